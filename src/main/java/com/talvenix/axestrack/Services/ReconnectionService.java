/*
 * Bound-only service whose onBind asks UUIDService.client1 to reconnect and then returns no
 * binder. Binding therefore triggers the reconnect but gives the caller no interface.
 */
package com.talvenix.axestrack.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talvenix.axestrack.Utilities.LogUtils;

public class ReconnectionService extends Service {


    public ReconnectionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.debug("Reconnection Service", "Client " + UUIDService.client1);
        UUIDService.client1.reconnect();
        return null;
    }
}
