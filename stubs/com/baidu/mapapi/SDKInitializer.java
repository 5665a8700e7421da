// Stand-in for the Baidu map/location SDK (com.baidu.*), which no registry serves.
// Keeps the application context for the other stand-ins; coordinates are left as given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static void setCoordType(CoordType type) {
    }

    public static Context getContext() {
        return context;
    }
}
