/*
 * Keeps a WebSocket link that streams one vehicle's live positions onto a map model, and tries to
 * restore the link when it drops. After connect(), onOpen sends a login array built from stored
 * settings. The first text reply is taken as a session id and answered with an array holding the
 * IMEI and that id. Every later reply is parsed as a JSON point and handed to the map model on the
 * UI thread of the Home activity. onClose starts a RepeatableTask that calls reconnect() up to
 * three times, 20 seconds apart, and shuts everything down if no session id arrives; connect()
 * must run first because it fetches the Home activity that every callback posts to.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.LiveMapActivity;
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
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

public class EmptyClientOsm extends WebSocketClient implements Serializable {

    /**
     * Callback shape for a received position: coordinates, the time text and the speed as an int.
     */
    public interface coordinates extends Serializable {
        void pointsReceived(LatLng latlng, String dateTime, int speed);
    }

    private coordinates listener;

    private Timer timer;
    private Timer timerInitial;
    private Timer reconnectTimer;
    /**
     * True until the first text message after opening, which is then read as the session id;
     * onClose sets it back to true so a restored link repeats that handshake.
     */
    private Boolean firstTime = true;
    /**
     * Counts pinned points. connect() sets it to 1 on a fresh connection, so the first pinned
     * point makes it 2, and that is when the live map is set up and playback starts.
     */
    public int i = 0;
    private String imei;
    private Context context;

    /**
     * Set by the retry task; while it is true, connect() does not reset i, so the count carries
     * over a reconnect.
     */
    private boolean tryingtoreconnect = false;
    private Long currentTime = Long.valueOf(0);
    private Home dashBoardHomeActivity;
    private boolean closedManually;
    private int reconnectionAttempts = 0;
    RepeatableTask taskObject;
    /**
     * Shared by all instances; the four-argument constructor replaces it with an empty list.
     */
    public static ArrayList<LiveMapDataNode> nodeList;
    private LiveMapModelSocketOsm liveMapModelSocket;
    /**
     * Last accepted coordinates; both at 0 means no point has arrived yet, which sends the next
     * message down the first-point branch in PrintLog.
     */
    private double prevLat = 0;
    private double prevLng = 0;


    public EmptyClientOsm(URI serverUri, Context context, LiveMapModelSocketOsm liveMapModelSocket, String imei) {
        super(serverUri);
        this.context = context;
        nodeList = new ArrayList<>();
        this.liveMapModelSocket = liveMapModelSocket;
        this.imei = imei;
    }

    /**
     * Leaves the context, map model and IMEI null, and the handshake and map updates below read
     * all three.
     */
    public EmptyClientOsm(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    @Override
    public void reconnect() {
        // When RepeatableTask calls this it runs on that task's Timer thread, so the status change
        // is posted through the Home activity rather than made here.
        super.reconnect();
        LogUtils.debug("Reconnect ", "Reconnecting");
        LiveMapActivity.reconnected = true;
        dashBoardHomeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveMapModelSocket.setstatusText("Reconnecting");
            }
        });
    }


    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.debug("new connection opened", "");
        // The map's no-data handler is set up with false before the login array goes out; the
        // server's answer to that array is the session id handled in PrintLog.
        dashBoardHomeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveMapModelSocket.createHandlerNoData(false);
            }
        });
        send(getTextForliveMap());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.debug("closed with exit code " + code + " additional info: " + reason, "");
        // reconnecting() may start the retry task, and PrintLog with true only logs. firstTime is
        // reset last so the first message after a reconnect is again read as the session id.
        reconnecting();
        PrintLog("closed with exit code " + code + " additional info: " + reason, true);
        firstTime = true;
    }

    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    private void reconnecting() {
        LogUtils.debug("Reconnection ", " User closed?? " + LiveMapModelSocketOsm.onUserClosed);
        // A client that UUIDService has replaced was closed on purpose.
        if (UUIDService.client1 != this) return;
        // With a network, a retry task starts only if the user did not close the map and no task
        // is already running, so repeated closes during retries don't stack tasks. Without a
        // network the socket is shut and the Home activity finished.
        if (Utility.isConnectedToInternet(context)) {
            if (!LiveMapModelSocketOsm.onUserClosed) {
                LogUtils.debug("Reconnection ", "Attempting");
                if (taskObject == null) {
                    taskObject = new RepeatableTask(3);
                    taskObject.init();
                }
            }
        } else {
            LogUtils.debug("Internet", "Not Available");
            closeSocket();
            dashBoardHomeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dashBoardHomeActivity.finish();
                }
            });
        }
    }


    @Override
    public void onMessage(String message) {
        LogUtils.debug("received message: " + message, "");
        PrintLog(message, false);
    }

    /**
     * Handles each text message. The first one after opening is the session id; later ones are
     * JSON points with keys Lat, Long, T (read as the time text), S (speed) and Sts (status).
     */
    private void PrintLog(String message, boolean fromOnClose) {
        LogUtils.debug("Socket ", "UUID " + message);
        if (!fromOnClose) {
            if (firstTime) {
                dashBoardHomeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        liveMapModelSocket.setstatusText("Connected");
                    }
                });
                // A session id means the link is back, so the retry task is stopped without
                // closing. Clearing taskObject lets a later close start a fresh task.
                if (taskObject != null) {
                    taskObject.stop();
                    taskObject = null;
                }
                // The IMEI array is sent before firstTime is cleared.
                send(getImeiText(message));
                firstTime = false;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    Double lat = jsonObject.getDouble("Lat");
                    Double lng = jsonObject.getDouble("Long");
                    // Both previous values at 0 marks the first point; it is always pinned and
                    // also sets the status to Connected.
                    if (prevLat == 0 && prevLng == 0) {
                        prevLat = lat;
                        prevLng = lng;
                        String dttime = jsonObject.getString("T");
                        int speed = jsonObject.getInt("S");
                        String status = jsonObject.getString("Sts");
                        GeoPoint pos = new GeoPoint(lat.doubleValue(), lng.doubleValue());
                        LogUtils.debug("Date " + dttime, "Speed " + speed);
                        // The counter and the map change inside the posted runnable. With i at 1
                        // from connect(), this point makes it 2, which sets up the live map and
                        // starts playback.
                        dashBoardHomeActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                liveMapModelSocket.setstatusText("Connected");
                                i++;
                                LogUtils.debug("Play ", " i== " + i);
                                liveMapModelSocket.pinTheCoordinatedOnMap(pos, dttime, speed, status);
                                if (i == 2) {
                                    liveMapModelSocket.createHandlerNoData(true);
                                    liveMapModelSocket.SetLiveMap();
                                    liveMapModelSocket.play();
                                }
                            }
                        });
                    } else {
                        // Exact equality with the last point drops repeats. After (12.5, 77.5),
                        // another (12.5, 77.5) is only logged, while (12.6, 77.5) is stored and
                        // pinned.
                        if (prevLat == lat && prevLng == lng) {
                            LogUtils.debug("Same", "Points");
                        } else {
                            prevLat = lat;
                            prevLng = lng;
                            String dttime = jsonObject.getString("T");
                            int speed = jsonObject.getInt("S");
                            String status = jsonObject.getString("Sts");
                            GeoPoint pos = new GeoPoint(lat.doubleValue(), lng.doubleValue());
                            LogUtils.debug("Date " + dttime, "Speed " + speed);
                            dashBoardHomeActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    i++;
                                    LogUtils.debug("Play ", " i== " + i);
                                    liveMapModelSocket.pinTheCoordinatedOnMap(pos, dttime, speed, status);
                                    if (i == 2) {
                                        liveMapModelSocket.createHandlerNoData(true);
                                        liveMapModelSocket.SetLiveMap();
                                        liveMapModelSocket.play();
                                    }
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    // A text that is not a JSON point, or that lacks one of the keys, is shown as
                    // the no-data text and the socket is shut down.
                    dashBoardHomeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveMapModelSocket.setNoDataText(message);
                            closeSocket();
                        }
                    });
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cancels the shared timer and, unless clear is true, schedules one call to changingAnimations
     * on the UI thread after 50 seconds. It shares the timer field with createTimer, so whichever
     * runs last replaces the other.
     */
    private void createTimerFirst(boolean clear) {
        if (timer != null)
            timer.cancel();
        if (!clear) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    dashBoardHomeActivity.runOnUiThread(new Runnable() {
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
     * Same pattern with a 130-second delay, after which the status shows Disconnected and
     * LiveMapModelSocket.onUserClosed is set.
     */
    private void createTimer(boolean clear) {
        if (timer != null)
            timer.cancel();
        if (!clear) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    dashBoardHomeActivity.runOnUiThread(new Runnable() {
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
     * All steps run on the UI thread. Resources are released, timers cancelled and onUserClosed
     * set before close(), so the onClose that follows does not start another retry task.
     */
    private void closeSocket() {
        dashBoardHomeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveMapModelSocket.ReleaseAllResources(true);
                liveMapModelSocket.setstatusText("Disconnected");
                LogUtils.debug("Client", "Closed");
                clearTimers();
                if (timer != null) timer.cancel();
                LiveMapModelSocketOsm.onUserClosed = true;
                close();
            }
        });
    }

    @Override
    public void onMessage(ByteBuffer message) {
        LogUtils.debug("received ByteBuffer", "" + message.toString());
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.debug("an error occurred:" + ex, "");

    }

    /**
     * Builds the answer to the session id as a JSON array of 5, the IMEI, the id and the letter a,
     * for example [5,"<imei>","<id>","a"].
     */
    private String getImeiText(String uuid) {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(5);
        jsonArray.add(imei);
        jsonArray.add(uuid);
        jsonArray.add("a");
        String textToBeSent = jsonArray.toString();
        LogUtils.debug("Empty Client ", "IMEI text " + textToBeSent);
        return textToBeSent;
    }

    @Override
    public void connect() {
        try {
            super.connect();
            dashBoardHomeActivity = Home.getActivityInstance();
            dashBoardHomeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    liveMapModelSocket.setstatusText("Connected");
                }
            });
            LogUtils.debug("Socket ", "Connected" + getConnection().isOpen());
            // Only a fresh connection resets i to 1; during retries the count carries over.
            if (!tryingtoreconnect) {
                i = 1;
            }
        } catch (IllegalThreadStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Login array sent on open: 3, then the web company id and web user id joined by an
     * underscore, then the stored password, all read from application settings through the
     * context.
     */
    private String getTextForliveMap() {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(3);
        jsonArray.add(AxesTrackApplication.getWebCompanyId(context) + "_" + AxesTrackApplication.getWebUserId(context));
        jsonArray.add(AxesTrackApplication.getPassword(context));
        String textToBeSent = jsonArray.toString();
        LogUtils.debug("Empty Client ", "First text prepared");
        return textToBeSent;
    }

    /**
     * Builds the same array as getTextForliveMap, encoded as UTF-8 bytes.
     */
    private byte[] getByteForLiveMap() {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(3);
        jsonArray.add(AxesTrackApplication.getWebCompanyId(context) + "_" + AxesTrackApplication.getWebUserId(context));
        jsonArray.add(AxesTrackApplication.getPassword(context));
        String textToBeSent = jsonArray.toString();
        LogUtils.debug("Empty Client ", "First text prepared");
        return textToBeSent.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Cancels whichever of the two timers exist. A cancelled Timer can't take new tasks, which is
     * why createTimer and createTimerFirst make a new one each time.
     */
    public void clearTimers() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerInitial != null) {
            timerInitial.cancel();
        }
    }

    /**
     * Makes three reconnect() calls at 0, 20 and 40 seconds, counting repeats down 3, 2, 1. The
     * run at 60 seconds finds 0, marks closedfromtimer and stops, which shuts the socket. A
     * TimerTask can be scheduled only once, so each retry cycle needs a new instance.
     */
    class RepeatableTask extends TimerTask {

        int repeats;
        Timer time;
        boolean closedfromtimer = false;

        public RepeatableTask(int repeats) {
            this.repeats = repeats;
        }

        void init() {
            closedfromtimer = false;
            time = new Timer();
            time.schedule(this, 0, 20000);  // first attempt runs immediately, then every 20 seconds
        }

        /**
         * closedfromtimer is true only when the count has run out, so a stop from PrintLog after a
         * session id arrives cancels without closing.
         */
        void stop() {
            time.cancel();
            if (closedfromtimer) {
                closeSocket();
            }
        }

        @Override
        public void run() {
            if (repeats == 0) {
                closedfromtimer = true;
                stop();
                LogUtils.debug("Timer  ", "Stop ");
                return;
            }
            // Set before reconnect() so connect() no longer resets i.
            tryingtoreconnect = true;
            LogUtils.debug("Timer Task ", "Trying to reconnect " + repeats);
            reconnect();
            repeats--;
        }
    }
}
