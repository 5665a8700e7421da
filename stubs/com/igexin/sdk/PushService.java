// Stand-in for the GeTui push SDK (com.igexin.sdk, not served by any registry): the push connection's service,
// which the app subclasses and registers. Plain stand-in: it keeps no connection.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
