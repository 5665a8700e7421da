// Stand-in for the GeTui push SDK (com.igexin.sdk, not served by any registry). Push is a device service: this
// plain stand-in starts the app's push service; no push server is reached.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service (a PushService subclass registered in its manifest). */
    public void initialize(Context context, Class<? extends PushService> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
    }

    /**
     * The service that receives the client id and the messages pushed to this device. With no push server here,
     * nothing is delivered to it.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
    }
}
