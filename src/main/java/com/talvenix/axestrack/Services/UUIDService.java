/*
 * Opens the live-tracking WebSocket for one device and keeps a single shared client in the static
 * client1. The intent's mapType picks the client: "google", in any case, builds an EmptyClient
 * bound to the Home activity's model socket. Any other non-null value builds an EmptyClientOsm
 * bound to LiveMapFragmentDashboardNew's model socket, and null does nothing. The new client
 * connects before the previous one is closed.
 */
package com.talvenix.axestrack.Services;

import android.app.IntentService;
import android.content.Intent;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.EmptyClient;
import com.talvenix.axestrack.Common.EmptyClientOsm;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.LiveMapModelSocketOsm;
import com.talvenix.axestrack.Fragments.Common.LiveMapFragmentDashboardNew;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;

public class UUIDService extends IntentService implements Serializable {

    private LiveMapModelSocket mapModelSocket;
    private LiveMapModelSocketOsm mapModelSocketOsm;
    /**
     * Static, so every handled intent and other classes share one client reference, which each
     * intent here replaces.
     */
    public static WebSocketClient client1 = null;

    /**
     * The system creates the service through this no-argument constructor; the string names the
     * worker thread.
     */
    public UUIDService() {
        super("MyIntentService");

    }

    public UUIDService(String name) {
        super(name);
    }

    /**
     * Runs on the IntentService worker thread one intent at a time, so two replacements of client1
     * made here never interleave.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            String mapType = intent.getStringExtra("mapType");
            LogUtils.debug("UUID Service ", "Started " + mapType);
            if(mapType != null && mapType.equalsIgnoreCase("google")){
                try {
                    mapModelSocket = Home.getActivityInstance().modelSocket;
                    // This branch reads the device id from the extra imei, while the other branch
                    // reads Imei; callers must use the key that matches the map type.
                    String deviceID = intent.getStringExtra("imei");
                    WebSocketClient old = client1;
                    client1 = new EmptyClient(new URI("wss://live-socket.example/websocket/" + AxesTrackApplication.getAuthToken(getApplicationContext())), getApplicationContext(), mapModelSocket,deviceID);
                    // Sets a 10-second connection-lost check before connecting.
                    client1.setConnectionLostTimeout(10);
                    client1.connect();
                    // The replaced client is closed after client1 names the new one, so its onClose
                    // starts no reconnect (EmptyClient.reconnecting).
                    if (old != null) { old.close(); }
                }catch (Exception e){
                    // Any failure in the google branch, including a bad URI or a missing Home
                    // instance, is logged here and leaves client1 unchanged if it happened before
                    // the assignment.
                    e.printStackTrace();
                }

            }else{
                if(mapType != null){
                    mapModelSocketOsm = LiveMapFragmentDashboardNew.modelSocket;
                    String deviceID = intent.getStringExtra("Imei");
                    WebSocketClient old = client1;
                    client1 = new EmptyClientOsm(new URI("wss://live-socket.example/websocket/" + AxesTrackApplication.getAuthToken(getApplicationContext())), getApplicationContext(), mapModelSocketOsm,deviceID);
                    client1.setConnectionLostTimeout(10);
                    client1.connect();
                    if (old != null) { old.close(); }
                }

            }

        } catch (URISyntaxException e) {
            // This catch covers only URISyntaxException from the non-google branch; other
            // exceptions there leave the method.
            e.printStackTrace();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("UUID ", "Service Destroyed");

    }

}
