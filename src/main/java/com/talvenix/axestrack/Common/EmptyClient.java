/*
 * Streams live vehicle positions from a WebSocket server to a LiveMapModelSocket, posting every UI
 * change through the Home activity's UI thread. connect() picks up the Home instance and onOpen
 * sends a type-3 request. The first reply of each connection is sent back as a key in a type-5
 * message, and later replies are parsed as JSON arrays of points that are pinned on the map.
 * onClose hands off to reconnecting, which runs up to three reconnect attempts through
 * RepeatableTask, or shuts down when offline. State is shared through static fields here,
 * LiveMapModelSocket.onUserClosed and UUIDService.client1.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.LiveMapActivity;
import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;

import java.io.Serializable;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmptyClient extends WebSocketClient implements Serializable {
    /**
     * Static, so every instance shares one value and each use of the four-argument constructor
     * replaces it; getTextForliveMap and getImeiText read it.
     */
    private static String imei;

    /**
     * Counts points pinned on the UI thread. connect() sets it to 1 unless a reconnect has
     * happened, so the first pin raises it to 2 and starts playback: at 2 it calls
     * createHandlerNoData, slideDown, SetLiveMap and play, while later values 3, 4 and so on do
     * not.
     */
    public int i = 0;
    /**
     * Last accepted coordinates; 0.0, 0.0 means no point yet, so a point exactly at 0,0 is treated
     * as a first point again.
     */
    private double prevLat = 0.0;
    private double prevLng = 0.0;
    private boolean closedManually;
    private Timer timerInitial;
    private Home homeActivity;
    /**
     * Static list that the four-argument constructor replaces with a new empty list.
     */
    public static ArrayList<LiveMapDataNode> nodeList;
    private LiveMapModelSocket liveMapModelSocket;
    private Context context;
    /**
     * Set only by RepeatableTask before a reconnect attempt and never cleared here, so after any
     * retry connect() stops resetting i.
     */
    private boolean tryingtoreconnect = false;
    private Long currentTime = 0L;
    private int reconnectionAttempts = 0;
    /**
     * Non-null while a reconnect cycle is running; reconnecting only creates one when none exists,
     * and the first message of a new connection stops and clears it.
     */
    public RepeatableTask taskObject;
    private Timer reconnectTimer;
    private Timer timer;

    /**
     * homeActivity is not set here but in connect(), and the callbacks post through it, so
     * connect() must run and find a Home instance before events arrive.
     */
    public EmptyClient(URI serverUri, Context context, LiveMapModelSocket liveMapModelSocket,String imei) {
        super(serverUri);
        this.context = context;
        nodeList = new ArrayList<>();
        this.liveMapModelSocket = liveMapModelSocket;
        EmptyClient.imei = imei;
    }

    /**
     * Leaves context, liveMapModelSocket and homeActivity unset.
     */
    public EmptyClient(URI serverURI, Draft draft) {
        super(serverURI, draft);
    }

    /**
     * Besides reconnecting, raises LiveMapActivity.reconnected and shows "Reconnecting"; the
     * status update is posted to the UI thread because this can run on RepeatableTask's timer
     * thread.
     */
    @Override
    public void reconnect() {
        super.reconnect();
        LogUtils.debug("Reconnect ", "Reconnecting");
        LiveMapActivity.reconnected = true;
        homeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveMapModelSocket.setstatusText("Reconnecting");
            }
        });
    }

    /**
     * True until the first message of a connection arrives; onClose sets it back so each new
     * connection repeats the key exchange.
     */
    private Boolean firstTime = true;

    /**
     * Calls createHandlerNoData(false) when a map model is set, then immediately sends the type-3
     * request; the server's first answer is handled as the key in PrintLog.
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.debug("new connection opened", "");
        homeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(liveMapModelSocket!=null){
                    liveMapModelSocket.createHandlerNoData(false);
                }
            }
        });
        this.send(getTextForliveMap());
    }


    /**
     * reconnecting runs before firstTime is reset; the PrintLog call with closed set to true only
     * logs, since PrintLog acts only on messages from an open connection.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.debug("closed with exit code " + code + " additional info: " + reason, "");
        reconnecting();
        PrintLog("closed with exit code " + code + " additional info: " + reason,true);
        firstTime = true;
    }

    public boolean checkTheInternetSpeed(Context context) {
        boolean speedCheck = Utility.isConnectedFast(context);
        return speedCheck;
    }

    /**
     * Online and not closed by the user, this starts a three-attempt RepeatableTask unless one is
     * already running. Offline, closeSocket blocks further retries and Home is finished.
     */
    private void reconnecting() {
        LogUtils.debug("Reconnection ", " User closed? " + LiveMapModelSocket.onUserClosed);
        // A client that UUIDService has replaced was closed on purpose.
        if (UUIDService.client1 != this) return;
        if (Utility.isConnectedToInternet(context)) {
            /* If the user has closed the socket, don't reconnect from here. */
            if (!LiveMapModelSocket.onUserClosed) {
                LogUtils.debug("Reconnection ", "Attempting");
                if (taskObject == null) {
                    taskObject = new RepeatableTask(3);
                    taskObject.init();
                }
            }
        } else {
            LogUtils.debug("Internet", "Not Available");
            closeSocket();
            homeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    homeActivity.finish();
                }
            });
        }
    }

    /**
     * Messages are handled only while Home is neither finishing nor destroyed; others are logged
     * and dropped.
     */
    @Override
    public void onMessage(String message) {
        LogUtils.debug("EmptyClient", "received message::: " + message);

        if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
            PrintLog(message,false);
        } else {
            LogUtils.debug("Activity ", "No longer running");
        }

    }

    /**
     * Handles an open-connection message in two phases. The first after a connect reports
     * Connected, ends any reconnect cycle and answers with getImeiText, using the message as the
     * key. While retries remain, closedfromtimer is false, so stop only cancels the timer. Every
     * later message must be a JSON array of points.
     */
    private void PrintLog(String message,boolean closed) {

        LogUtils.debug("Socket ","message>>> "+message +" >>>"+closed);

        if (!closed) {
            if (firstTime) {
                homeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        liveMapModelSocket.setstatusText("Connected");
                    }
                });

                if (taskObject != null) {
                    taskObject.stop();
                    taskObject = null;
                }


                send(getImeiText(message));
                firstTime = false;
            } else {

                try {
                    // Example: [{"Lat":12.9,"Long":77.6,"T":"t","S":40,"Sts":"s"}] pins one point.
                    // Non-array text or a point missing a key throws JSONException, handled below;
                    // points before the failing one have already been posted for pinning.
                    JSONArray array = new JSONArray(message);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Double lat = object.getDouble("Lat");
                        Double lng = object.getDouble("Long");

                        // This first-point branch differs from the general branch below only by
                        // also setting the status to Connected.
                        if (prevLat == 0.0 && prevLng == 0.0) {
                            prevLat = lat;
                            prevLng = lng;

                            String dttime = object.getString("T");
                            int speed = object.getInt("S");

                            String status = object.getString("Sts");

                            LatLng pos =  new LatLng(lat,lng);

                            LogUtils.debug("Date " + dttime, "Speed " + speed);

                            // pos, dttime, speed and status are captured by the posted Runnable,
                            // so i is raised and checked on the UI thread in the order points were
                            // posted.
                            homeActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    liveMapModelSocket.setstatusText("Connected");
                                    EmptyClient.this.i++;

                                    LogUtils.debug("Play "," i== "+EmptyClient.this.i);

                                    liveMapModelSocket.pinTheCoordinatedOnMap(pos, dttime, speed, status);

                                    if (EmptyClient.this.i == 2) {
                                        liveMapModelSocket.createHandlerNoData(true);
                                        homeActivity.slideDown();
                                        liveMapModelSocket.SetLiveMap();
                                        liveMapModelSocket.play();
                                    }
                                }
                            });

                        } else if (prevLat == lat && prevLng == lng) {
                            // A point with the same coordinates as the last accepted one is
                            // dropped even if its time, speed or status changed.
                            LogUtils.debug("Same", "Points");
                        } else {
                            prevLat = lat;
                            prevLng = lng;

                            String dttime = object.getString("T");
                            int speed = object.getInt("S");

                            String status = object.getString("Sts");

                            LatLng pos =  new LatLng(lat,lng);

                            LogUtils.debug("Date " + dttime, "Speed " + speed);

                            homeActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EmptyClient.this.i++;

                                    LogUtils.debug("Play "," i== "+EmptyClient.this.i);

                                    liveMapModelSocket.pinTheCoordinatedOnMap(pos, dttime, speed, status);
                                    if (EmptyClient.this.i == 2) {
                                        liveMapModelSocket.createHandlerNoData(true);
                                        homeActivity.slideDown();
                                        liveMapModelSocket.SetLiveMap();
                                        liveMapModelSocket.play();
                                    }

                                }
                            });

                        }

                    }
                } catch (JSONException e) {


                    // Any parse failure shows the raw message as the no-data text and closes the
                    // socket, which also stops automatic reconnection.
                    homeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            homeActivity.setNoDataText(message);
                            closeSocket();
                        }
                    });
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Shares the timer field with createTimer, so calling either cancels whatever the other
     * scheduled. With time false, changingAnimations runs on the UI thread after 50 seconds; with
     * true, only the cancel happens.
     */
    private void createTimerFirst(boolean time) {
        if (timer != null) {
            timer.cancel();
        }

        if (!time) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    homeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveMapModelSocket.changingAnimations();
                        }
                    });

                }
            }, 50000);
        }

    }

    /**
     * After 130 seconds, marks the map Disconnected and sets onUserClosed, which keeps
     * reconnecting from starting new attempts.
     */
    private void createTimer(boolean time) {
        if (timer != null) {
            timer.cancel();
        }

        if (!time) {
            // A new Timer is made each time because a cancelled Timer cannot schedule tasks again.
            timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    homeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveMapModelSocket.setstatusText("Disconnected");
                            LogUtils.debug("Client", "second timer");
                            timer.cancel();
                            LiveMapModelSocket.onUserClosed = true;

                        }
                    });
                }
            }, 130000);
        }

    }

    /**
     * Posts to the UI thread: releases the map model's resources, shows Disconnected, cancels
     * timers and sets onUserClosed so reconnecting will not start new attempts.
     */
    private void closeSocket() {
        homeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveMapModelSocket.ReleaseAllResources(true);
                liveMapModelSocket.setstatusText("Disconnected");
                LogUtils.debug("Client", "Closed");

                clearTimers();

                if (timer != null) {
                    timer.cancel();
                }
                LiveMapModelSocket.onUserClosed = true;
            }
        });
    }

    /**
     * Builds [5, imei, key, "a"], taking the IMEI from the app's current vehicle if non-empty,
     * else the constructor value, else MapMergedActivity.imei; for example key "k" with vehicle
     * IMEI "X" gives [5,"X","k","a"].
     */
    private String getImeiText(String message) {
        JsonArray array = new JsonArray();
        array.add(5);
        if (!AxesTrackApplication.getVehicleInfo().getImei().equalsIgnoreCase("")) {
            LogUtils.debug("First ","Imei ");
            array.add(AxesTrackApplication.getVehicleInfo().getImei()); // Normal Imei
            array.add(message); //key
        }  else if (!imei.equalsIgnoreCase("")) {
            LogUtils.debug("Second ","Imei "+imei);
            array.add(imei);
            array.add(message);
        } else {
            LogUtils.debug("Third ","Imei "+MapMergedActivity.imei);
            array.add(MapMergedActivity.imei); // Normal Imei
            array.add(message); //key
        }

        array.add("a");

        String text = array.toString();
        LogUtils.debug("Empty Client ", "IMEI text>>> " + text);
        return text;
    }

    /**
     * Binary frames are only logged.
     */
    @Override
    public void onMessage(ByteBuffer message) {
        LogUtils.debug("received ByteBuffer", "" + message.toString());

    }

    /**
     * Errors are only logged; retries are driven from onClose.
     */
    @Override
    public void onError(Exception ex) {
        LogUtils.debug("an error occurred:" + ex, "");
    }

    /**
     * super.connect() does not wait for the handshake, so Connected is shown before onOpen runs.
     * An IllegalThreadStateException from starting the connection is handled by closeSocket.
     */
    @Override
    public void connect() {

        try {
            super.connect();

            homeActivity = Home.getActivityInstance();
            if (homeActivity != null) {
                homeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            liveMapModelSocket.setstatusText("Connected");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                LogUtils.debug("Socket ","Connected status>>> "+this.getConnection().isOpen());

                // Reset only for a fresh connect, so the first pin after it reaches 2 and starts
                // playback.
                if (!tryingtoreconnect)
                    i = 1;
            }
        } catch (IllegalThreadStateException e) {
            e.printStackTrace();
            closeSocket();
        }
    }

    /**
     * Builds [3, "companyId_userId", "|@|" + imei]; for example company 7, user 42 and imei X give
     * [3,"7_42","|@|X"].
     */
    private String getTextForliveMap() {
        JsonArray array = new JsonArray();
        array.add(3);
        array.add(AxesTrackApplication.getWebCompanyId(context) + "_" + AxesTrackApplication.getWebUserId(context));
        array.add("|@|"+imei);
        String text = array.toString();
        LogUtils.debug("Empty Client ", "First text " + text);
        return text;
    }

    private byte[] getByteForLiveMap() {
        JsonArray array = new JsonArray();
        array.add(3);
        array.add(AxesTrackApplication.getWebCompanyId(context) + "_" + AxesTrackApplication.getWebUserId(context));
        array.add(AxesTrackApplication.getPassword(context));
        String text = array.toString();
        LogUtils.debug("Empty Client ", "First text prepared");

        byte[] bytearr = text.getBytes(StandardCharsets.UTF_8);
        return bytearr;
    }

    /**
     * Cancels both timers when present; cancelling an already-cancelled Timer has no effect.
     */
    public void clearTimers() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerInitial != null)
            timerInitial.cancel();
    }

    /**
     * Owns its own Timer and runs at once, then every 20 seconds. With 3 repeats, attempts happen
     * at 0, 20 and 40 seconds. At 60 seconds repeats is 0, so it marks closedfromtimer, stops and
     * closes the socket.
     */
    class RepeatableTask extends TimerTask {
        int repeats;
        Timer time;
        boolean closedfromtimer = false;

        public RepeatableTask(int repeats) {
            this.repeats = repeats;
        }

        /**
         * A TimerTask can be scheduled only once, so init must be called at most once per
         * instance; reconnecting makes a new task for each cycle.
         */
        void init() {
            closedfromtimer = false;
            time = new Timer();
            time.schedule(this, 0, 20000);
        }

        /**
         * Cancels the timer; when retries ran out it also calls closeSocket so no further attempts
         * start.
         */
        void stop() {
            LogUtils.debug("Stopping ", "Time");
            time.cancel();

            if(closedfromtimer){
                closeSocket();
            }
        }

        @Override
        public void run() {
            try {
                if (homeActivity != null) {
                    // Attempts also stop early once Home is finishing or destroyed. If
                    // homeActivity is null, nothing happens and the timer keeps ticking.
                    if (repeats != 0 && !homeActivity.isDestroyed() && !homeActivity.isFinishing()) {
                        tryingtoreconnect = true;
                        LogUtils.debug("Timer Task ", "Trying to reconnect " + repeats);
                        reconnect();
                        // Lowered only after reconnect returns, so an attempt that throws is
                        // retried on the next tick without using up a repeat.
                        repeats--;
                    } else {
                        closedfromtimer = true;
                        stop();
                        LogUtils.debug("Timer  ", "Stop ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback for one received point with its time and speed.
     */
    public  interface coordinates extends Serializable {
        void pointsReceived(LatLng latLng, String dttime, int speed);
    }

}
