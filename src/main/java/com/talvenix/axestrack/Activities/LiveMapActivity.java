/*
 * Shows one vehicle's live position on a Google map and animates a marker along the points it
 * receives. Points arrive three ways. The intent's node list seeds coordProducerConsumerQueue. A
 * socket.io listener for "IMEILiveData" adds each pushed fix through pinTheCoordinatedOnMap. The
 * play button starts either an HTTP polling task, when chosen is 0, or a LiveMapModelSocket plus
 * UUIDService otherwise. LiveMapProgressRendering drains the queue on the main thread: every 16 ms
 * it moves the marker between consecutive points, turns the camera and extends a trail, and it
 * switches to a pulsing waiting state when the queue runs dry. Shared flags coordinate these
 * parts, and ReleaseAllResources either tears them down or asks the service client to reconnect.
 */
package com.talvenix.axestrack.Activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.EmptyClient;
import com.talvenix.axestrack.Common.LiveMapModel;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.neovisionaries.ws.client.ProxySettings;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * Acts as the map callback through onMapReady and as an EmptyClient.coordinates receiver, whose
 * pointsReceived does nothing here; live points enter through the socket listener instead.
 */
public class LiveMapActivity extends FragmentActivity implements OnMapReadyCallback, Serializable, EmptyClient.coordinates {


    /**
     * Filled in onPostExecute by draining the fetch task's queue; this is the list passed on as
     * "NodeList" or handed to LiveMapModel.
     */
    private List<LiveMapDataNode> nodeList;
    /**
     * Set to the newest instance in onCreate and returned by getActivityInstance.
     */
    private static LiveMapActivity liveMapActivityInstance;
    /**
     * Green start marker placed by zoomtofirstPoint.
     */
    private Marker firstMarker = null;
    private String imei;
    /**
     * Created by GetCoordinates only when chosen is not 0.
     */
    public LiveMapModelSocket modelSocket;
    private LiveMapModel model;
    /**
     * Static; the stop dialog sets it before calling ReleaseAllResources, so that call takes the
     * full teardown branch instead of reconnecting.
     */
    public static boolean onUserClosed = false;
    /**
     * Static mode switch read by GetCoordinates: 0 picks the HTTP polling task and any other value
     * the LiveMapModelSocket path. The value 1 also makes the delayed setup press play by itself,
     * about 300 ms after creation.
     */
    public static int chosen = 0;
    /**
     * Static state flag: set to 1 when tracking starts, and back to 0 on a polling timeout, a
     * not-moving result or a model finish(true).
     */
    public static int selected = 0;
    /**
     * Static; while true, pinTheCoordinatedOnMap presses play again for every queued point and
     * skips the firstZoom auto-start. ReleaseAllResources has a parameter of the same name that
     * hides this field inside that method.
     */
    public static boolean reconnected;
    private ClusterManager<VehicleClusterInfo> mClusterManager;
    private Marker selectedMarker;
    private EmptyClient client;
    private EmptyClient.coordinates listener;
    private WebSocketFactory webSocketFactory;
    private ProxySettings proxySettings;
    private WebSocket webSocket;
    private OkHttpClient okHttpClient;
    /**
     * socket.io client whose "IMEILiveData" events feed onNewResponse; it is disconnected and
     * closed on an early idle status and in ReleaseAllResources.
     */
    private Socket mSocket;
    /**
     * Last parsed socket message. It is not reset between messages, so a message that fails to
     * parse leaves the earlier one in place.
     */
    private JSONObject object = null;
    /**
     * Its single slot holds the last parsed socket message, written back out as text.
     */
    final String[] response = {""};
    ImageView play;
    private boolean fromlist = true;
    private TextView txtLiveTime;
    /**
     * True until the socket reports a status other than "idle"; an "idle" status shuts the socket
     * down only while this is still true.
     */
    private boolean idle = true;
    /**
     * Point queue for LiveMapProgressRendering: seeded from the intent's node list, added to by
     * pinTheCoordinatedOnMap and taken from by the renderer. It is unbounded, so put never waits.
     */
    private BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue;
    private List<LiveMapDataNode> nodelist = new ArrayList<>();
    VehicleInfo myvehicleInfo;

    View overlay;
    ImageView back;
    private ImageView navLive;
    TextView speedTv;
    TextView pointsinqueue;
    TextView time;
    private GoogleMap gMap = null;
    /**
     * Time cursor sent to the server as dttime. Null becomes "EMPTY" before the first request,
     * each parsed point moves it to that point's dttime, and a not-moving result resets it to
     * null.
     */
    private String lastDateTime = null;
    /**
     * False while the renderer is moving the marker; true sends the next frames into the waiting
     * display. Kill and stopLiveRendering set it.
     */
    private boolean notifyTheDataAndRenderer = false;
    private boolean notifyTheBlueMarker = false;
    private LiveMapProgressRendering liveRender = null;
    /**
     * Text shown as the tracking marker's snippet in the waiting state. The fetch task sets it for
     * slow, lost or empty results, and the renderer fills in a default when it is empty.
     */
    private String messageShowBuffer = "";
    /**
     * False until a fetch completes; while false, onPreExecute shows the blocking progress dialog
     * and onPostExecute dismisses it. GetCoordinates resets it at the start of each session.
     */
    private boolean firstTime = false;
    /**
     * True until pinTheCoordinatedOnMap auto-starts play on the second point. While true,
     * getDisplayPulseRadius uses a fixed scale of 5 instead of the camera zoom.
     */
    private boolean firstZoom = true;
    ProgressDialog progressDialog;
    private MapFragment mapFragment;
    private ArcProgress speed;
    private TextView title;
    final int movementDetector = 0;
    FrameLayout overlayout;
    /**
     * Target value and direction toggle for the needle swing in blink.
     */
    int myTempSpeed;
    Boolean myTempSpeedBoolean = false;
    private ProgressBar progressBarForLoading;
    /**
     * True from the moment a fetch task starts until onPostExecute or the timeout ends it; it
     * stops each countdown tick from launching another task.
     */
    private boolean taskrunning = false;
    ImageView maptype;
    /**
     * Index of the checked item in the map type dialog, so reopening the dialog shows the current
     * choice.
     */
    int maptypeselection = 0;
    private LiveMapDataFetching liveData = null;
    private boolean isOverlayOpen;
    /**
     * 30-second countdown that bounds a single polling request.
     */
    private CountDownTimer time_serverSyncLiveNodes;
    /**
     * Producer queue given to LiveMapDataFetching. It is created in the 200 ms delayed setup,
     * before the play listener exists.
     */
    private BlockingQueue<LiveMapDataNode> prodQueue;
    private Timer _t_ForServerSyncForLiveNodes;
    /**
     * Main-looper handler that carries the renderer's 16 ms frames; removing liveRender's
     * callbacks from it stops the animation loop.
     */
    private final Handler mLiveRendererHandler = new Handler();

    /**
     * Marker currently shown in the waiting state. The camera listener pulses it again when the
     * zoom changes, and null means no marker is waiting.
     */
    private Marker trackingMarkeryellow = null;
    private Marker trackingMarkerBlue = null;

    MediaPlayer axesSoundPlayer;

    // Handles the live coordinates pushed by the socket server
    private Emitter.Listener onNewResponse = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The text reply only shows a toast and leaves object as it was.
                    if (args[0].equals("No Data Found")) {
                        Toast.makeText(LiveMapActivity.this, "No data", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            object = new JSONObject((String) args[0]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        response[0] = object.toString();
                    }
                    // Runs whenever any message has parsed so far, including right after a "No
                    // Data Found" reply.
                    if (object != null) {
                        try {
                            String latitude = object.getString("Lat");
                            String longitude = object.getString("Long");
                            String speedValue = object.getString("S");
                            String timeValue = object.getString("T");
                            String status = object.getString("Sts");
                            // Before the first moving fix, an "idle" status ends the session: the
                            // socket is shut down, the wait dialog is closed and a toast is shown.
                            // After one non-idle fix, every later message is pinned whatever its
                            // status.
                            if (idle) {
                                if (status.equalsIgnoreCase("idle")) {
                                    mSocket.disconnect();
                                    mSocket.close();
                                    try {
                                        if (progressDialog != null) {
                                            progressDialog.cancel();
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        LogUtils.debug("Exception", "" + e.getMessage());
                                    }
                                    Toast.makeText(getApplicationContext(), "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
                                } else {
                                    idle = false;
                                    // Lat and Long must parse as doubles and S as an integer;
                                    // other text raises NumberFormatException at these calls.
                                    LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                    pinTheCoordinatedOnMap(point, timeValue, Integer.parseInt(speedValue));
                                }
                            } else {
                                idle = false;
                                LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                pinTheCoordinatedOnMap(point, timeValue, Integer.parseInt(speedValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        LogUtils.debug("Live Map Thread ", "Response ?" + String.valueOf(object));
                    }
                }
            });
        }
    };

    /**
     * Reveals the time label and the speed gauge, then sweeps the gauge arc open to 270 degrees
     * over 800 ms, slowing toward the end. The attached listener reacts to no event.
     */
    public void setArcProgress() {

        txtLiveTime.setVisibility(View.VISIBLE);
        speed.setVisibility(View.VISIBLE);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(speed, "arcAngle", 270);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();


        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }


        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        firstTime = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_livemap);

        // The flag panel stays visible only when the stored country code is "IN".
        if (!AxesTrackApplication.getCountryCode(LiveMapActivity.this).equals("IN")) {
            RelativeLayout flag = (RelativeLayout) findViewById(R.id.flag);
            flag.setVisibility(View.GONE);
        }
        liveMapActivityInstance = this;

        try {
            // The host comes from the system property axestrack.live.host, with a fixed default,
            // on port 8070. On a malformed URI only a log line is written and mSocket stays null.
            mSocket = IO.socket("http://" + System.getProperty("axestrack.live.host", "203.0.113.10") + ":8070");
        } catch (URISyntaxException e) {
            LogUtils.debug("Socket", "Exception");
        }
        okHttpClient = new OkHttpClient();
        nodeList = new ArrayList<>();
        webSocketFactory = new WebSocketFactory();
        proxySettings = webSocketFactory.getProxySettings();
        // Hostname checking is turned on for any WebSocket this factory opens.
        webSocketFactory.setVerifyHostname(true);
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Placeholder receiver that only logs each call.
        listener = new EmptyClient.coordinates() {
            @Override
            public void pointsReceived(LatLng latLng, String time, int speed) {
                LogUtils.debug("Pinning ", "Points");
            }
        };


        // Starts UUIDService for the IMEI of the application-wide vehicle info, not the IMEI from
        // the intent.
        Intent service = new Intent(this, UUIDService.class);
        service.putExtra("mapType", "google");
        service.putExtra("imei", AxesTrackApplication.getVehicleInfo().getImei());
        startService(service);

        final FrameLayout vehNmae = (FrameLayout) findViewById(R.id.title_layout);
        // User type "2" with any login other than dealer gets the yellow title background; the
        // delayed setup repeats this check.
        if (AxesTrackApplication.getUserType(LiveMapActivity.this).equals("2") && AxesTrackApplication.getLoginType(LiveMapActivity.this) != utils.DEALER) {
            vehNmae.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_yellow_2));

        }

        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);


        Typeface tfSpeedo = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        maptype = (ImageView) findViewById(R.id.live_map_type);
        overlayout = (FrameLayout) findViewById(R.id.overlayLive);
        speedTv = (TextView) findViewById(R.id.speedTv);
        pointsinqueue = (TextView) findViewById(R.id.pointsinqueue);
        time = (TextView) findViewById(R.id.time);
        navLive = (ImageView) findViewById(R.id.navLive);
        title = (TextView) findViewById(R.id.title);
        speed = (ArcProgress) findViewById(R.id.speed);
        // The gauge scale tops out at 120.
        speed.setMax(120);
        txtLiveTime = (TextView) findViewById(R.id.live_time_text);

        imei = getIntent().getStringExtra("IMEI");
        //initializing the Queue to handle the data coming from the server
        coordProducerConsumerQueue = new LinkedBlockingQueue<>();
        // The intent must carry a non-null "NodeList", or addAll throws. Its nodes are queued
        // first, so the renderer starts from history before any live fix arrives. "LastTime" may
        // be absent, and the cursor then starts as null.
        nodelist = (List<LiveMapDataNode>) getIntent().getSerializableExtra("NodeList");
        coordProducerConsumerQueue.addAll(nodelist);
        lastDateTime = getIntent().getStringExtra("LastTime");

        back = (ImageView) findViewById(R.id.backLive);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showStopDialog();

            }
        });


        speedTv.setTypeface(tfSpeedo);
        play = (ImageView) findViewById(R.id.live_map_play);
        progressBarForLoading = (ProgressBar) findViewById(R.id.progressBarForMapLoading);
        progressBarForLoading.setVisibility(View.VISIBLE);
        // Keeps the display on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        title.setText(String.valueOf(myvehicleInfo.getVehicleName()));

        // Only reports a Play Services problem; the activity carries on either way.
        int isSetup = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (isSetup != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(isSetup)) {
                GooglePlayServicesUtil.getErrorDialog(isSetup, this, 0).show();
            } else {
                Toast.makeText(this, "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
            }
        }

        overlayout.setVisibility(View.GONE);

        maptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LiveMapActivity.this);

                // A choice applies only once gMap exists; before that, a tap changes nothing and
                // leaves the dialog open. Items 1 and 3 both select the hybrid type.
                alertDialogBuilder.setSingleChoiceItems(R.array.mapType, maptypeselection, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (gMap != null) {
                            maptypeselection = which;
                            switch (which) {
                                case 0:
                                    gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                    break;
                                case 1:
                                    gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                    break;
                                case 2:
                                    gMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                                    break;
                                case 3:
                                    gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                    break;
                            }
                            dialog.dismiss();
                        }


                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        });

        navLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNavigationDialog();

            }
        });

        progressDialog = new ProgressDialog(this);
        // Registers onNewResponse for "IMEILiveData" pushes; mSocket must be non-null here.
        mSocket.on("IMEILiveData", onNewResponse);

        _t_ForServerSyncForLiveNodes = new Timer();

        // Runs 200 ms after creation. It wipes the map and cluster items, refreshes the vehicle
        // info and title, creates prodQueue, runs onMapReady again, centres on the first intent
        // node, then wires the play button. The play listener is installed only here, so no fetch
        // can start before prodQueue exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gMap != null)
                    gMap.clear();
                if (mClusterManager != null)
                    mClusterManager.clearItems();
                myvehicleInfo = AxesTrackApplication.getVehicleInfo();
                if (AxesTrackApplication.getUserType(LiveMapActivity.this).equals("2") && AxesTrackApplication.getLoginType(LiveMapActivity.this) != utils.DEALER) {
                    vehNmae.setBackground(ContextCompat.getDrawable(LiveMapActivity.this, R.drawable.bg_round_yellow_2));

                }
                if (myvehicleInfo != null) {
                    title.setText(myvehicleInfo.getVehicleName());

                }
                prodQueue = new LinkedBlockingDeque<>();


                if (gMap != null) {
                    onMapReady(gMap);
                    // Needs a non-empty intent node list; get(0) throws on an empty one.
                    OnCameraMoveLocation(nodelist.get(0).getPoint().getLatitude(),nodelist.get(0).getPoint().getLongitude());
                }

                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reference comparison works because the tag is set from the same
                        // interned "STOP" literal. Any other tag, including "Play" or none, starts
                        // tracking.
                        if (view.getTag() == "STOP") {
                            try {
                                showStopDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            // Switches the button to its stop state before fetching, so a second
                            // tap opens the stop dialog instead of starting another session.
                            selected = 1;

                            play.setTag("STOP");

                            play.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop));
                            txtLiveTime.setVisibility(View.VISIBLE);
                            speed.setVisibility(View.VISIBLE);
                            GetCoordinates();
                        }

                    }
                });


                MapsInitializer.initialize(getApplicationContext());

                overlayout.setVisibility(View.GONE);
                play.setTag("Play");

                // Another 100 ms later, chosen == 1 starts tracking without a tap by clicking play
                // through its listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (chosen == 1) {
                            if (gMap != null)
                                gMap.clear();
                            selected = 1;
                            play.performClick();
                        }

                    }
                }, 100);

            }
        }, 200);


    }

    /**
     * Animates to a close, tilted view (zoom 18, tilt 70) of the point and drops a green vehicle
     * marker there. gMap must be set, which the caller in the delayed setup checks.
     */
    private void OnCameraMoveLocation(double latitude, double longitude) {

        CameraUpdate center;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude)).zoom(18).tilt(70).build();
        center = CameraUpdateFactory.newCameraPosition(cameraPosition);
        gMap.animateCamera(center);


        gMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))).setIcon(VehicleIcons.bitmapDescriptorFromVector(this, "Green", 0));

    }


    /**
     * Starts one tracking session. LiveMapModel.stoprendering is cleared and firstTime reset, so
     * the next fetch shows its progress dialog again.
     */
    private void GetCoordinates() {
        firstTime = false;
        LiveMapModel.stoprendering = false;
        if (chosen == 0) {
            //Start off a timer which waits for 30 seconds for the live data to be fetched
            time_serverSyncLiveNodes = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Ticks are skipped while a task is pending, so at most one request is in
                    // flight.
                    if (!taskrunning)
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                LogUtils.debug("Live In List", "Fetching data");
                                liveData = new LiveMapDataFetching(prodQueue);

                                liveData.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
                                taskrunning = true;

                            }
                        });
                }

                @Override
                public void onFinish() {
                    // Stop the task currently running
                    if (liveData != null && liveData.getStatus() == AsyncTask.Status.RUNNING) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();


                        liveData.cancel(true);
                        taskrunning = false;
                        selected = 0;
                        Toast.makeText(LiveMapActivity.this, "Unable to start live maps, Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                }
            }.start();

        } else {

            // Socket path: the dialog is built here but only passed to LiveMapModelSocket. The
            // error and finish(true) callbacks dismiss it if it is showing; the empty position and
            // speed callbacks leave drawing to the model.
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");

            modelSocket = new LiveMapModelSocket(this, gMap, speed, txtLiveTime, myvehicleInfo, new LiveMapModelSocket.updateMap() {
                @Override
                public void updateMap(LatLng point, String time, int speed) {

                }

                @Override
                public void updatespeed(int speed) {

                }

                @Override
                public void error() {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                @Override
                public void finish(Boolean result) {
                    if (result)
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                }
            }, null, null, null, null, null, null, progressDialog, null, null, null, null, null, null, null, null, null, null, null);
            // Starts UUIDService again for this session, this time with mapType "Google".
            Intent whole = new Intent(this, UUIDService.class);
            whole.putExtra("mapType", "Google");
            whole.putExtra("imei", AxesTrackApplication.getVehicleInfo().getImei());
            startService(whole);
        }

    }

    /**
     * Marks where the vehicle starts: a green marker at the node's marker position, an animated
     * move to zoom 16, and a green pulse. Because firstZoom is set, the pulse uses the fixed
     * scale: 9 × 5 × 1.5 = 67.5 m.
     */
    private void zoomtofirstPoint(LiveMapDataNode node) {
        LogUtils.debug("Live ", " Only one point " + gMap);
        if (gMap != null) {
            LatLng temp = node.getTheMarker().getPosition();
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.vehicle_green);
            firstMarker = gMap.addMarker(new MarkerOptions().position(temp).icon(icon));
            LogUtils.debug("first lat  " + temp.latitude, "first long " + temp.longitude);
            navigateToPoint(temp, true);
            firstZoom = true;

            addPulsatingEffectfirst(temp, "#0CC60C");

            play.setTag("Play");


        }
    }

    public static LiveMapActivity getActivityInstance() {
        return liveMapActivityInstance;
    }

    /**
     * Hands the vehicle's last known position to an external turn-by-turn app through a navigation
     * intent. Latitude and longitude must be numeric strings, or parseDouble throws before the
     * dialog appears. A device with no handler is caught and reported by a toast.
     */
    public void showNavigationDialog() {
        final double lat = Double.parseDouble(myvehicleInfo.getLatitude());
        final double log = Double.parseDouble(myvehicleInfo.getLongitude());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to navigate to respective point ?")
                .setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("google.navigation:q=" + lat + "," + log));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(LiveMapActivity.this, "Navigation not found in your device", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Delegates the fast-connection test to Utility. onMapReady uses it to warn about slow links,
     * and the fetch task uses it to pick its error marker.
     */
    public boolean checkTheInternetSpeed(Context context) {

        return Utility.isConnectedFast(context);

    }


    /**
     * Confirming sets onUserClosed first, so ReleaseAllResources(false) takes its full teardown
     * branch. Renderer and client errors are caught separately, so finish() is reached either way.
     * The dialog has no negative button and simply closes when cancelled.
     */
    public void showStopDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage("Do you want to stop the Live Map Tracking for " + myvehicleInfo.getVehicleName() + " !");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        try {
                            onUserClosed = true;
                            LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                            // Kill stops the frame loop, empties the queue and clears the map
                            // before the wider teardown.
                            liveRender.Kill();
                            ReleaseAllResources(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The service client may already have been closed by ReleaseAllResources;
                        // any error from closing it again is caught.
                        try{
                            UUIDService.client1.close();
                            setstatusText("Disconnected");
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        finish();
                    }
                });

        alertDialogBuilder.setCancelable(true);
        // show alert
        alertDialogBuilder.show();
    }

    /**
     * Shown by onMapReady on a slow link. The renderer is created only after Confirm, so until
     * then liveRender stays unset.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder
                .setMessage(message);
        alertDialogBuilder.setPositiveButton("Confirm",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        // Shows the stop icon while the tag stays "Play", so the next tap still
                        // starts tracking.
                        play.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop));
                        play.setTag("Play");
                        SetLiveMap();
                        if (gMap == null) {
                            Toast.makeText(getApplicationContext(), "Sorry Unable To Load Live Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            if (gMap != null) {
                                gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            }
                            gMap.setBuildingsEnabled(true);
                            liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
                            dialog.dismiss();
                        }
                    }
                });
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.show();
    }

    void SetLiveMap() {
        if (gMap == null) {
            if (gMap != null) {
                gMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        return null;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        View myContentsView = null;

                        try {
                            myContentsView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.view_custom_marker, null);
                            TextView tvTitle = ((TextView) myContentsView.findViewById(R.id.title));
                            TextView tvSnippet = ((TextView) myContentsView.findViewById(R.id.loc));
                            ImageView imageView = (ImageView) myContentsView.findViewById(R.id.imagealert);

                            tvTitle.setText(myvehicleInfo.getVehicleName());
                            tvSnippet.setText(myvehicleInfo.getLocation());
                            utils.setDrawable(LiveMapActivity.this, imageView, R.drawable.switch50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return myContentsView;
                    }
                });

                gMap.clear();


            } else {
                Toast.makeText(getApplicationContext(), "Sorry Unable To Load Live Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("", "LiveMap onResume");

    }

    /**
     * Any pause ends the screen. Unless the user already confirmed stop,
     * ReleaseAllResources(false) only asks the service client to reconnect, and finish() follows.
     */
    @Override
    protected void onPause() {

        super.onPause();
        try {
            LogUtils.debug("", "LiveMap Pause");
            ReleaseAllResources(false);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back goes through the stop confirmation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        showStopDialog();

    }

    /**
     * With onUserClosed or the argument true, the session is torn down in full: the timer, queues,
     * frame loop, dialog, socket, gauge, markers and service client. Otherwise the UUIDService
     * client is only asked to reconnect. Example: onPause, with onUserClosed false, passes false
     * and just reconnects.
     */
    public void ReleaseAllResources(boolean reconnected){
        if(onUserClosed || reconnected) {
            _t_ForServerSyncForLiveNodes.cancel();
            _t_ForServerSyncForLiveNodes.purge();
            coordProducerConsumerQueue.clear();
            nodelist.clear();
            nodelist.clear();
            mLiveRendererHandler.removeCallbacks(liveRender);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            mSocket.disconnect();
            mSocket.close();
            txtLiveTime.setVisibility(View.GONE);
            speed.setVisibility(View.GONE);
            play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            play.setTag("Play");
            clearMarkers();
            // The not-moving toast appears only when the caller, not the user, asked for the
            // teardown.
            if(!onUserClosed){
                Toast.makeText(getApplicationContext(), "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
            }
            if(UUIDService.client1 != null) {
                UUIDService.client1.close();
                setstatusText("Disconnected");
            }
        }else{
            if(UUIDService.client1 != null) {
                UUIDService.client1.reconnect();
            }
        }
    }

    /**
     * Returns the initial bearing from start to end in degrees east of true north, about 90 for a
     * point due east. It drives marker rotation and camera heading.
     */
    private float setTheBearingForLatLng(LatLng startPosition, LatLng endLatLng) {

        Location startLoc = convertLatLngToLocation(startPosition);
        Location endLoc = convertLatLngToLocation(endLatLng);
        float bearing = startLoc.bearingTo(endLoc);
        return bearing;
    }

    private Location convertLatLngToLocation(LatLng latlng) {

        // The provider name is only a label; only latitude and longitude are set.
        Location location = new Location("axesLoc");
        location.setLatitude(latlng.latitude);
        location.setLongitude(latlng.longitude);
        return location;
    }

    /**
     * GoogleMap.clear removes every marker, circle and polyline, including the tracking marker and
     * the pulse circles.
     */
    public void clearMarkers() {
        if (gMap != null)
            gMap.clear();
    }

    /**
     * Always forces the green icon and the pulse reset; the second argument only decides whether
     * the info window opens.
     */
    private void colorTheMarker(Marker theMarker, int showTheInfoWindow) {
        LightUpMarker(theMarker, 1, showTheInfoWindow);
    }

    /**
     * Zoom 16 at the point; b picks an animated move instead of an instant jump.
     */
    public void navigateToPoint(LatLng latLng, boolean b) {
        CameraPosition position;
        position = new CameraPosition.Builder().target(latLng).zoom(16).build();

        changeCameraPosition(position, b);
    }

    private void changeCameraPosition(CameraPosition position, boolean b) {
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(position);
        if (b)
            gMap.animateCamera(camera);
        else
            gMap.moveCamera(camera);
    }

    // Makes the speedometer needle wobble around the current speed, repeating itself
    private void blink() {
        // Must be called on a looper thread, because the handler binds to the caller's looper.
        // Each round sleeps 2.3 s on a worker thread, then on the handler nudges the gauge 3 up or
        // down and calls blink again. Each call therefore starts an endless chain of rounds.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int progress = speed.getProgress();
                        // Example: at 50 with the toggle false, the target is 53 and the toggle
                        // flips; the next round reads 53 and targets 50. At 4 or below, the target
                        // stays the previous myTempSpeed, which starts at 0.
                        if (progress > 4) {
                            if (myTempSpeedBoolean)
                                progress -= 3;
                            else
                                progress += 3;
                            myTempSpeed = progress;
                            myTempSpeedBoolean = !myTempSpeedBoolean;
                        }
                        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(speed, "progress", myTempSpeed);
                        objectAnimator.setDuration(2300);
                        objectAnimator.setInterpolator(new DecelerateInterpolator());
                        objectAnimator.start();
                        blink();
                    }
                });
            }
        }).start();
    }

    /**
     * Runs one POST for points newer than lastDateTime. Problems come back as marker strings
     * ("Hell Slow", "Hell NoCoverage", "Task Cancelled"); other text is parsed as a JSON array
     * into the queue given to the constructor.
     */
    public class LiveMapDataFetching extends android.os.AsyncTask<String, Void, String> {
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching(final BlockingQueue<LiveMapDataNode> producerQueue) {
            this.producerQueue = producerQueue;
        }

        @Override
        protected String doInBackground(String... strings) {
            LogUtils.debug("Queue ? " + producerQueue.size(), "And ? ");
            StringBuilder buffer = new StringBuilder();


            // Checked before the request, but the result is read only in the branch for a task
            // cancelled before it started.
            boolean checkForSpeed = checkTheInternetSpeed(LiveMapActivity.this);
            if (!isCancelled()) {
                //start downloading the latest data from the server
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    //connecting to the server
                    URL url = new URL("http://vehicletrack.example/api/mobilelivetrack/");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connect and read may each wait up to 120000 ms (two minutes), longer than
                    // the 30 s countdown that can cancel the task.
                    conn.setConnectTimeout(120000);
                    conn.setReadTimeout(120000);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded;");
                    conn.setUseCaches(false);
                    conn.connect();
                    DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                    //checking if it's a first request if it's just add a DEFAULT string
                    if (lastDateTime == null) {
                        lastDateTime = "EMPTY";
                    }
                    LogUtils.debug("", "LastDateTime:" + lastDateTime);
                    //sending the last time stamp to the server
                    String postData = "imei=" + URLEncoder.encode(myvehicleInfo.getImei(), "UTF-8")
                            + "&dttime=" + lastDateTime;
                    LogUtils.debug("LiveMap", "postData > " + postData);
                    wr.writeBytes(postData);
                    wr.flush();
                    wr.close();
                    //Reading the response from the server
                    InputStream inputStream = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String inputLine;
                    //Updating the buffer as response gets updated
                    while ((inputLine = reader.readLine()) != null)
                        buffer.append(inputLine);

                    //closing the reader once incoming stream got finished
                    try {
                        reader.close();
                    } catch (IOException iox) {
                        buffer.append("Hell Slow");
                        iox.printStackTrace();
                    }

                } catch (Exception e) {
                    // Any failure appends the slow-link marker to whatever was already read.
                    // onPostExecute recognises the marker only when nothing else was read.
                    buffer.append("Hell Slow");
                    e.printStackTrace();
                }

            } else {
                //if any one of them punches, set the return string properly return the buffer to onPostExecute
                boolean checkForNetConnectivity = Utility.isConnectedToInternet(LiveMapActivity.this);

                if (!checkForNetConnectivity) {
                    buffer.append("Hell NoCoverage");
                    return buffer.toString();
                }
                if (!checkForSpeed) {
                    buffer.append("Hell Slow");
                    return buffer.toString();
                }
                if (isCancelled()) {
                    buffer.append("Task Cancelled");
                    return buffer.toString();
                }
            }
            return buffer.toString();
        }

        @Override
        protected void onPreExecute() {

            // Only the first fetch of a session blocks the screen with a dialog.
            if (!firstTime) {
                progressDialog = new ProgressDialog(LiveMapActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }

        }

        @Override
        protected void onPostExecute(String result) {

            LogUtils.debug("livemap first", "Data Fetching PostExecute");
            //step 1 - if the progress bar of the first fetch is showing, dismiss it.


            try {
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            firstTime = true;
            //step 2 - Looking for the errors sent over by doInBackground. If no errors and no points, update messageShowBuffer as NOT MOVING!
            //based on the text in the messageShowBuffer, the marker shows the appropriate message.
            if (result.equalsIgnoreCase("Hell Slow")) {
                // An error marker must match the whole result, ignoring case. It sets the snippet
                // message and shows the same text as a toast; no points are added.
                synchronized (messageShowBuffer) {

                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(LiveMapActivity.this, "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(LiveMapActivity.this, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else {
                //step 3- if the response received from the server here is good..
                try {

                    LogUtils.debug("Response", "IS ? " + result);
                    // Text that is not a JSON array throws here and is only logged, leaving the
                    // queue unchanged.
                    JSONArray responseArray = new JSONArray(result);

                    synchronized (messageShowBuffer) {
                        // An empty array sets the "Not Moving!" snippet.
                        if (responseArray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");

                        }

                    }

                    if (responseArray.length() > 0) {

                        // Each element needs lat, lng, dttime and speed; a missing key stops the
                        // loop at that element and keeps the points already queued. lastDateTime
                        // ends at the last element's dttime, so the next request asks only for
                        // newer points.
                        for (int i = 0; i < responseArray.length(); i++) {
                            JSONObject jsonObject = responseArray.getJSONObject(i);

                            double lat = jsonObject.getDouble("lat");
                            double lng = jsonObject.getDouble("lng");
                            String time = jsonObject.getString("dttime");
                            int speed = jsonObject.getInt("speed");

                            final GeoPoint points = new GeoPoint(lat, lng);
                            LogUtils.debug("Latitude", "is >> " + lat);
                            LiveMapDataNode livePoint = new LiveMapDataNode(points, time, speed);

                            producerQueue.put(livePoint);

                            lastDateTime = time;

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onPostExecute(result);
            LogUtils.debug("NINJA MAP", "SIZE is queue > " + producerQueue.size() + " and " + prodQueue.size());
            // Two points are the minimum for a moving segment. Example: three points drain into a
            // three-item nodeList and are handed on; a single point is discarded as not moving and
            // the cursor resets.
            if (producerQueue.size() >= 2) {
                time_serverSyncLiveNodes.cancel();
                taskrunning = false;
                nodeList = new ArrayList<LiveMapDataNode>();

                // The bound is read once, so exactly the queued items are taken and take never
                // waits.
                for (int i = 0, ie = producerQueue.size(); i < ie; i++) {

                    try {
                        LiveMapDataNode temp = producerQueue.take();

                        nodeList.add(temp);
                        LogUtils.debug("VehicleList", "queue size >> " + producerQueue.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                AxesTrackApplication.setVehicleInfo(myvehicleInfo);
                // The hand-off happens only while OnClearFromRecentService.running is true;
                // otherwise the drained points are not used.
                if(OnClearFromRecentService.running){
                // Basic logins continue on LiveMapOsmNinja with the drained points and the cursor.
                // Other logins render here through LiveMapModel on the cleared Google map.
                if (AxesTrackApplication.getLoginType(LiveMapActivity.this) == utils.BASIC) {

                    Intent socket = new Intent(LiveMapActivity.this, LiveMapOsmNinja.class);
                    LogUtils.debug("vehicleList", "List size" + nodeList.size());
                    socket.putExtra("NodeList", (Serializable) nodeList);
                    socket.putExtra("LastTime", lastDateTime);

                    socket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(socket);
                } else {

                    gMap.clear();
                    if (myvehicleInfo != null)
                         model = new LiveMapModel(LiveMapActivity.this, nodeList, lastDateTime, myvehicleInfo, new LiveMapModel.updateMap() {
                            @Override
                            public void updateMap(LatLng point, String time, int speed) {

                            }

                            @Override
                            public void updatespeed(int speed) {

                            }


                            @Override
                            public void finish(Boolean result) {
                                if (result) {
                                    selected = 0;
                                }

                            }
                        }, gMap, speed, txtLiveTime);
                    else {
                        // Without vehicle info the screen closes.
                        finish();
                    }



                    // The model's timer is scheduled and its map prepared first; play starts 1 s
                    // later.
                    model.scheduleTimer(LiveMapActivity.this, 30);

                    model.SetLiveMap();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            model.play();
                        }
                    }, 1000);

                    LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                    LogUtils.debug("vehicleList", "List size" + nodeList.size());
                }
            }
            }
            else {
                // Fewer than two points: the cursor goes back to null, so the next request sends
                // "EMPTY" and starts over.
                time_serverSyncLiveNodes.cancel();
                taskrunning = false;
                lastDateTime = null;
                producerQueue.clear();
                Toast.makeText(LiveMapActivity.this, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();

                selected = 0;
            }

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * A positive forceColorOrNot turns the marker green and ends any waiting pulse. The animator
     * is cancelled and lastUserCircle is parked at 0,0 rather than removed, so addPulsatingEffect
     * can reuse it. A positive forceInfoOrNot opens the info window.
     */
    private void LightUpMarker(Marker LiveMarker, int forceColorOrNot, int forceInfoOrNot) {

        if (forceColorOrNot > 0) {
            LiveMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(this, "Green", 0));
            trackingMarkeryellow = null;
            if (lastPulseAnimator != null) {
                lastPulseAnimator.cancel();
                if (lastUserCircle != null)
                    lastUserCircle.setCenter(new LatLng(0, 0));
            }
        }
        if (forceInfoOrNot > 0) {

            LiveMarker.showInfoWindow();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        gMap = googleMap;

        // A zoom change restarts the waiting marker's pulse, so its radius is recomputed for the
        // new zoom. previousZoomLevel starts at -1, so the first move always counts as a change.
        // Pans at constant zoom do nothing.
        gMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

                if (previousZoomLevel != gMap.getCameraPosition().zoom) {
                    isZooming = true;
                    if (trackingMarkeryellow != null)
                        addPulsatingEffect(trackingMarkeryellow.getPosition(), "#000000", trackingMarkeryellow);
                }
                previousZoomLevel = gMap.getCameraPosition().zoom;
            }
        });

        // On a slow link, the renderer is created only after the user confirms the warning; on a
        // fast link, right away. The delayed setup calls this method again, and each call builds a
        // fresh LiveMapProgressRendering over the same queue.
        if (!checkTheInternetSpeed(getApplicationContext())) {

            showMessageDialog("Live Map requires good internet speed for rendering.So please make sure that you are using 3G connection or highspeed internet.Live Map may not work perfectly in 2G/Slow Internet");
        } else {

            play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            play.setTag("Play");


            SetLiveMap();

            if (gMap != null) {
                gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


                gMap.setBuildingsEnabled(true);


                liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
            } else {

                Toast.makeText(this, "Please check your Google Play Services in order to run this feature", Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Turns the marker yellow and records it as the waiting marker, then restarts the shared
     * pulse: a circle grows from 0 to the zoom-scaled radius each second, repeating. The circle is
     * created on the first animation frame when none exists; after that it is only moved and
     * resized.
     */
    private void addPulsatingEffect(LatLng latLng, String Colour, Marker marker) {
        if (marker != null) {
            marker.setIcon(VehicleIcons.bitmapDescriptorFromVector(getApplicationContext(), "Yellow", 0));
            trackingMarkeryellow = marker;
        }
        final LatLng finalPos = latLng;
        CircleOptions circleOptions = new CircleOptions()
                .center(finalPos)
                .radius(getDisplayPulseRadius(9))
                .strokeColor(Color.parseColor(Colour))
                .fillColor(Color.parseColor(Colour));
        LogUtils.debug("Live Map", "Color ? " + Colour);
        if (lastPulseAnimator != null)
            lastPulseAnimator.cancel();
        if (lastUserCircle != null)
            lastUserCircle.setCenter(finalPos);
        lastPulseAnimator = valueAnimate(getDisplayPulseRadius(9), pulseDuration, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (lastUserCircle != null) {

                    Float animatedFraction = (Float) animation.getAnimatedValue();

                    lastUserCircle.setRadius(animatedFraction);
                } else {
                    lastUserCircle = gMap.addCircle(circleOptions);
                }
            }
        });

    }

    /**
     * Same pulse as addPulsatingEffect, but around lastUserCircleFirst and without touching any
     * marker. Both methods share lastPulseAnimator, so starting one stops the other's animation.
     */
    private void addPulsatingEffectfirst(LatLng latLng, String Colour) {
        final LatLng finalPos = latLng;
        CircleOptions circleOptions = new CircleOptions()
                .center(finalPos)
                .radius(getDisplayPulseRadius(9))
                .strokeColor(Color.parseColor(Colour))
                .fillColor(Color.parseColor(Colour));
        LogUtils.debug("Live Map", "Color ? " + Colour);
        if (lastPulseAnimator != null)
            lastPulseAnimator.cancel();
        if (lastUserCircleFirst != null)
            lastUserCircleFirst.setCenter(finalPos);
        lastPulseAnimator = valueAnimate(getDisplayPulseRadius(9), pulseDuration, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (lastUserCircleFirst != null) {

                    Float animatedFraction = (Float) animation.getAnimatedValue();

                    lastUserCircleFirst.setRadius(animatedFraction);
                } else {
                    lastUserCircleFirst = gMap.addCircle(circleOptions);
                }
            }
        });

    }

    /**
     * Picks a circle radius in metres that stays visible as the camera zooms out. maxScale is the
     * number of zoom levels left before the maximum, fixed at 5 while firstZoom is true; each band
     * multiplies the base radius by a larger factor.
     */
    protected float getDisplayPulseRadius(float BASE_LIGHT_RADIUS) {
        float maxScale;

        if (firstZoom) {
            maxScale = 5;
        } else
            maxScale = gMap.getMaxZoomLevel() - gMap.getCameraPosition().zoom;

        LogUtils.debug("Display Pulse radius ", ": " + maxScale);
        // Worked values with base 9: maxScale 2 gives 9; 3 gives 9 × 1.5 = 13.5; 5 gives 67.5; 9
        // gives 810; 20 gives 9 × 20 × 80 = 14400.
        if (maxScale < 3)
            return BASE_LIGHT_RADIUS;
        else if (maxScale < 3.7)
            return BASE_LIGHT_RADIUS * (maxScale / 2);
        else if (maxScale < 4.5)
            return BASE_LIGHT_RADIUS * maxScale;
        else if (maxScale < 5.5)
            return BASE_LIGHT_RADIUS * maxScale * 1.5f;
        else if (maxScale < 7)
            return BASE_LIGHT_RADIUS * maxScale * 2;
        else if (maxScale < 7.8)
            return BASE_LIGHT_RADIUS * maxScale * 3.5f;
        else if (maxScale < 8.5)
            return BASE_LIGHT_RADIUS * maxScale * 5;
        else if (maxScale < 10)
            return BASE_LIGHT_RADIUS * maxScale * 10;
        else if (maxScale < 12)
            return BASE_LIGHT_RADIUS * maxScale * 18;
        else if (maxScale < 13)
            return BASE_LIGHT_RADIUS * maxScale * 28;
        else if (maxScale < 16)
            return BASE_LIGHT_RADIUS * maxScale * 40;
        else if (maxScale < 18)
            return BASE_LIGHT_RADIUS * maxScale * 60;
        else
            return BASE_LIGHT_RADIUS * maxScale * 80;
    }

    /**
     * Sentinel below any real zoom, so the first camera move counts as a zoom change.
     */
    private float previousZoomLevel = -1;
    private boolean isZooming = false;
    /**
     * Length of one pulse growth cycle, in ms.
     */
    private long pulseDuration = 1000;
    /**
     * Single animator shared by both pulse methods; the renderer and pinTheCoordinatedOnMap also
     * cancel it.
     */
    private ValueAnimator lastPulseAnimator;
    private Circle lastUserCircle;
    private Circle lastUserCircleFirst;

    /**
     * Starts at once and repeats from 0 to radius forever; callers keep the returned animator so
     * they can cancel it.
     */
    protected ValueAnimator valueAnimate(float radius, long duration, ValueAnimator.AnimatorUpdateListener updateListener) {

        LogUtils.debug("valueAnimate: ", "called");
        ValueAnimator animator = ValueAnimator.ofFloat(0, radius);
        animator.setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        return animator;
    }

    /**
     * Runs on the UI thread for each pushed fix. A hidden marker is added at the point only to
     * carry its position, because the renderer reads positions from node markers. If adding fails,
     * the node holds a null marker.
     */
    public void pinTheCoordinatedOnMap(LatLng point, String pattern, int speed) {

        if (lastPulseAnimator != null)
            lastPulseAnimator.cancel();
        speedTv.setText("Speed: " + speed);
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this.speed, "progress", speed);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
        Marker finalTracking = null;

        try {
            finalTracking = gMap.addMarker(new MarkerOptions().position(point));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (finalTracking != null) {
            finalTracking.setVisible(false);
        }

        LiveMapDataNode livePoint = new LiveMapDataNode(finalTracking, pattern, speed);

        try {
            // The queue is unbounded, so put returns at once.
            coordProducerConsumerQueue.put(livePoint);
            LogUtils.debug("Live Map", "Queue size after insertion > " + coordProducerConsumerQueue.size());
            pointsinqueue.setText("Points in queue " + coordProducerConsumerQueue.size());
            time.setText("Time : " + livePoint.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The wait dialog closes once two points are queued, the minimum for a segment.
            if (progressDialog != null)
            if (coordProducerConsumerQueue.size() >= 2) {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("Exception", "" + e.getMessage());
        }

        // Example with an empty starting queue: the first fix leaves size 1 and nothing happens;
        // the second makes size 2, presses play once and clears firstZoom. Seeded intent nodes
        // count toward these sizes.
        if (firstZoom) {
            if (coordProducerConsumerQueue.size() > 1 && !reconnected) {
                LogUtils.debug("After point one ", " Performing click");
                play.performClick();
                firstZoom = false;
            }
        }

        // While reconnected is set, every fix restarts tracking: the tag is reset to "Play" and
        // play is pressed.
        if (reconnected) {
            if (coordProducerConsumerQueue.size() >= 1) {
                play.setTag("Play");
                play.performClick();
            }

        }
    }

    /**
     * Shows a connection state in the speed label.
     */
    public void setstatusText(final String state){
        speedTv.setText("" + state);
    }


    @Override
    public void pointsReceived(LatLng latLng, String time, int speed) {
    }

    /**
     * Frame loop posted on mLiveRendererHandler. Each run places trackingMarker on a linear mix of
     * beginLatLng and endLatLng by elapsed time. When a segment ends, it takes the next node, and
     * the old end becomes the new begin. With an empty queue it shows the waiting state and polls
     * every 16 ms until 10 minutes after the last segment started.
     */
    public class LiveMapProgressRendering implements Runnable {

        /**
         * Camera turn length in ms. SLOW and FAST are both 8500 ms and NORMAL is 10000 ms per
         * segment.
         */
        private static final int ANIMATE_SPEED_TURN = 5000;
        private static final int ANIMATE_SPEED_SLOW = 8500;
        private static final int ANIMATE_SPEED_FAST = 8500;
        /**
         * Degrees added to the travel bearing to set the camera heading.
         */
        private static final int BEARING_OFFSET = 20;
        private static final int ANIMATE_SPEED_NORMAL = 10000;
        private final BlockingQueue<LiveMapDataNode> consumerQueue;
        private final Interpolator interpolator = new LinearInterpolator();
        private Polyline polyLine;
        private Marker trackingMarker;
        /**
         * Counts the segments completed since the last StartOverAgain.
         */
        int currentIndex = 0;

        float tilt = 90;
        float zoom = 15.5f;
        boolean upward = true;
        /**
         * Uptime at the start of the current segment; t is measured from here.
         */
        long start = SystemClock.uptimeMillis();

        LatLng endLatLng = null;
        LatLng beginLatLng = null;
        boolean showPolyline = false;
        private int nextRunSlowOrFast = 0; // 0 Stop 1 Slow 2 Fast
        /**
         * Despite the names, predecessorLatLng holds the current segment's end and successorLatLng
         * its start, and fetchEndLatLngFromQueue and fetchBeginLatLngFromQueue return them in that
         * sense.
         */
        private LatLng predecessorLatLng = null;
        private LatLng successorLatLng = null;
        private LiveMapDataNode firstNode = null;
        private LiveMapDataNode secondNode = null;
        boolean blue = false;

        /**
         * True while the waiting display is up; the first moving frame after it restores the green
         * icon and hides the info window.
         */
        private boolean hideInfoWindowMarker = false;
        /**
         * These options are reused across warm-ups, so each new trail includes every earlier start
         * point.
         */
        private PolylineOptions rectOptions;

        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> cQueue) {
            rectOptions = new PolylineOptions().width(3).color(Color.BLUE);
            consumerQueue = cQueue;
        }

        private void setTheFirstLiveNode(LiveMapDataNode node) {
            firstNode = node;
        }

        private void setTheSecondLiveNode(LiveMapDataNode node) {
            secondNode = node;
        }

        private LiveMapDataNode getTheFirstLiveMapNode() {
            return firstNode;
        }

        private LiveMapDataNode getTheSecondLiveMapNode() {
            return secondNode;
        }

        private LatLng fetchEndLatLngFromQueue() {
            return predecessorLatLng;
        }

        private LatLng fetchBeginLatLngFromQueue() {
            return successorLatLng;
        }

        /**
         * Resets the timing and reloads the segment ends. DoTheWarmUp calls it before the first
         * two nodes are stored, and the camera callback calls it again afterwards. Only the second
         * call gives run() non-null ends, so run must not execute before it.
         */
        public void StartOverAgain()
        {
            notifyTheDataAndRenderer = false;
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = fetchEndLatLngFromQueue();
            beginLatLng = fetchBeginLatLngFromQueue();
        }

        /**
         * Removes the tracking marker, drops the posted frames of liveRender, sets the waiting
         * flag, empties the shared queue and clears the map.
         */
        public void Kill() {
            if(trackingMarker != null)
                trackingMarker.remove();
            mLiveRendererHandler.removeCallbacks(liveRender);
            notifyTheDataAndRenderer = true;
            consumerQueue.clear();
            clearMarkers();
        }

        /**
         * The queue must hold at least two nodes, as startLiveRendering checks, because take
         * blocks the main thread on an empty queue. The head is peeked for a start marker and an
         * optional trail. The first two nodes are then taken; they form the first segment and the
         * camera move that starts the loop.
         */
        public void DoTheWarmUp(boolean willTheLineBeDrawn) {

            StartOverAgain();
            showPolyline = willTheLineBeDrawn;
            Marker matrixMarker = null;
            LogUtils.debug("Live Map Activity", "Queue peek ?" + consumerQueue.size());
            LiveMapDataNode poppedNode = consumerQueue.peek();
            try {
                // Uses the node's stored point, while the segment ends below come from node
                // markers.
                matrixMarker = gMap.addMarker(new MarkerOptions()
                        .position(new LatLng(poppedNode.getPoint().getLatitude(), poppedNode.getPoint().getLongitude()))
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            colorTheMarker(matrixMarker, 0);
            if (willTheLineBeDrawn)
                polyLine = createThePolyLine(matrixMarker);

            LiveMapDataNode poppedNodeOne = null;
            LiveMapDataNode poppedNodeTwo = null;

            try {
                LogUtils.debug("Live Map Activity", "Queue take first ?" + consumerQueue.size());
                poppedNodeOne = consumerQueue.take();
                setTheFirstLiveNode(poppedNodeOne);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                LogUtils.debug("Live Map Activity", "Queue take second ?" + consumerQueue.size());
                poppedNodeTwo = consumerQueue.take();
                speedTv.setText("Speed: " + poppedNodeTwo.getTheSpeed());
                setTheSecondLiveNode(poppedNodeTwo);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LatLng one = poppedNodeOne.getTheMarker().getPosition();
            LatLng two = poppedNodeTwo.getTheMarker().getPosition();
            // The second node's position becomes the segment end and the first node's the start,
            // in line with the swapped names of these fields.
            predecessorLatLng = getTheSecondLiveMapNode().getTheMarker().getPosition();
            successorLatLng = getTheFirstLiveMapNode().getTheMarker().getPosition();

            setupCameraPositionForMovement(one, two);
        }

        /**
         * Creates the flat, centre-anchored tracking marker at the start point, turns it toward
         * the second point, clears any pulse and points the camera along the path. The == test
         * compares references, not coordinates.
         */
        private void setupCameraPositionForMovement(LatLng markerPoint, LatLng secondPoint) {

            float bearing = 0;
            if (markerPoint == secondPoint) {
                LogUtils.debug("Same lat ", "Here 3");
                bearing = 0;
            } else
                bearing = setTheBearingForLatLng(markerPoint, secondPoint);

            CameraPosition cameraPosition = null;

            trackingMarker = gMap.addMarker(new MarkerOptions().position(markerPoint).flat(true).anchor(0.5f, 0.5f));
            trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(getApplicationContext(), "Green", 0));
            trackingMarkeryellow = null;
            trackingMarkerBlue = null;
            // Rotation is applied only when the two latitudes differ.
            if (markerPoint.latitude != secondPoint.latitude)
                trackingMarker.setRotation(bearing);
            if (lastPulseAnimator != null) {
                lastPulseAnimator.cancel();
                if (lastUserCircle != null) {
                    // Circles are parked at 0,0 instead of removed, so the pulse methods can reuse
                    // them.
                    lastUserCircle.setCenter(new LatLng(0, 0));
                }
                if (lastUserCircleFirst != null) {
                    lastUserCircleFirst.setCenter(new LatLng(0, 0));
                }
            }

            // The camera looks along the bearing plus 20 degrees, tilted 70 at zoom 16; travel due
            // east gives heading 110.
            cameraPosition = new CameraPosition.Builder().target(markerPoint).bearing(bearing + BEARING_OFFSET).tilt(70).zoom(16).build();

            // The frame loop begins only when the 5000 ms turn finishes: the callback reloads the
            // segment ends and posts the renderer. If the camera animation is cancelled, the loop
            // never starts from here.
            if (markerPoint != secondPoint) {
                gMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATE_SPEED_TURN,
                        new GoogleMap.CancelableCallback() {

                            @Override
                            public void onFinish() {
                                liveRender.StartOverAgain();

                                new Handler().post(liveRender);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }

        /**
         * rectOptions keeps its points, so each warm-up adds one more point to the same options
         * and draws a new polyline from all of them.
         */
        private Polyline createThePolyLine(Marker matrixMarker) {
            rectOptions.add(matrixMarker.getPosition());
            return gMap.addPolyline(rectOptions);
        }

        /**
         * Appends one point per moving frame; a 10 s segment at 16 ms frames adds up to about 625
         * points.
         */
        private void updatePolyLine(LatLng latLng) {
            List<LatLng> points = polyLine.getPoints();
            points.add(latLng);
            polyLine.setPoints(points);
        }

        /**
         * Ends rendering once the waiting state has lasted past the 10-minute limit in run.
         */
        public void stopLiveRendering() {

            notifyTheDataAndRenderer = true;
            liveRender.Kill();
        }

        /**
         * Two queued nodes are needed so the warm-up's take calls never block; with fewer, nothing
         * starts.
         */
        public void startLiveRendering(boolean line) {
            if (consumerQueue.size() >= 2) {
                liveRender.DoTheWarmUp(line);
            }
        }

        @Override
        public void run() {

            // Example: with an empty queue a segment lasts 10000 ms, so at 2500 ms t is 0.25 and
            // the marker sits a quarter of the way from begin to end. The size is read every
            // frame, so a fix arriving at 5000 ms switches to 8500 ms and t jumps from 0.5 to
            // about 0.59. t is not clamped, so the last frame can land slightly past the end.
            long elapsed = SystemClock.uptimeMillis() - start;
            int count = consumerQueue.size();
            double t = 0.0f;
            switch (count) {
                case 0:
                    t = interpolator.getInterpolation(elapsed / (ANIMATE_SPEED_NORMAL + 0.0f));
                    break;
                case 1:
                    t = interpolator.getInterpolation(elapsed / (ANIMATE_SPEED_NORMAL + 0.0f));
                    break;
                case 2:
                    t = interpolator.getInterpolation(elapsed / (ANIMATE_SPEED_SLOW + 0.0f));
                    break;
                default:
                    t = interpolator.getInterpolation(elapsed / (ANIMATE_SPEED_FAST + 0.0f));
                    break;
            }


            double lng = t * endLatLng.longitude + (1 - t) * (beginLatLng.longitude);
            double lat = t * endLatLng.latitude + (1 - t) * (beginLatLng.latitude);
            LatLng will = new LatLng(lat, lng);

            float bearing = 0;
            // This is a reference test, so distinct objects with equal coordinates still go
            // through bearingTo.
            if (beginLatLng == endLatLng) {
                LogUtils.debug("Same lat ", "Here 2");
                bearing = 0;
            } else
                bearing = setTheBearingForLatLng(beginLatLng, endLatLng);

            // Moving state: leaving a waiting display restores the green icon and closes the info
            // window; any pulse is stopped; the marker is moved and turned.
            if (!notifyTheDataAndRenderer) {
                if (hideInfoWindowMarker) {
                    trackingMarker.hideInfoWindow();
                    trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(getApplicationContext(), "Green", 0));
                    trackingMarkeryellow = null;
                    trackingMarkerBlue = null;
                }
                hideInfoWindowMarker = false;
                if (lastPulseAnimator != null) {
                    lastPulseAnimator.cancel();
                    if (lastUserCircle != null) {
                        lastUserCircle.setCenter(new LatLng(0, 0));
                    }
                    if (lastUserCircleFirst != null) {
                        lastUserCircleFirst.setCenter(new LatLng(0, 0));
                    }
                }


                trackingMarker.setFlat(true);
                trackingMarker.setPosition(will);
                if (beginLatLng.latitude != endLatLng.latitude)
                    trackingMarker.setRotation(bearing);
                blue = false;
            } else {
                if (notifyTheDataAndRenderer) {
                    // The waiting state is drawn once per message: when it is entered, or when
                    // messageShowBuffer differs from the snippet already shown. An empty message
                    // becomes the waiting-for-server text.
                    if (!hideInfoWindowMarker || (messageShowBuffer != null && !messageShowBuffer.equals(trackingMarker.getSnippet()))) {
                        synchronized (messageShowBuffer) {
                            if (messageShowBuffer != null && messageShowBuffer.length() == 0) {
                                messageShowBuffer = "Waiting for data from the server!!";
                            }
                        }
                        trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(getApplicationContext(), "Green", 0));
                        // Recorded as the waiting marker so the zoom listener can pulse it again;
                        // that path switches it to the yellow icon.
                        trackingMarkeryellow = trackingMarker;

                        addPulsatingEffectfirst(trackingMarker.getPosition(), "#FFC30B");

                        trackingMarker.setTitle(myvehicleInfo.getVehicleName());
                        trackingMarker.setSnippet(messageShowBuffer);
                        speed.setProgress(0);
                        blue = false;

                    }
                    hideInfoWindowMarker = true;

                }
            }


            // The trail grows only while the marker is moving.
            if (!notifyTheDataAndRenderer && showPolyline)
                updatePolyLine(will);
            // While t is under 1, the next frame follows in 16 ms, about 60 per second.
            if (t < 1.0) {
                mLiveRendererHandler.postDelayed(this, 16);
            } else {

                // The segment is done and a node is waiting. The old end becomes the new begin; it
                // is read through fetchEndLatLngFromQueue before predecessorLatLng is overwritten.
                // The new node's marker gives the new end.
                if (consumerQueue.size() >= 1) {
                    currentIndex++;
                    notifyTheDataAndRenderer = false;
                    LogUtils.debug("", "Data Rendering Change Camera");
                    LiveMapDataNode previousSecond = getTheSecondLiveMapNode(),
                            newSecond = null;

                    try {
                        LogUtils.debug("Live Map Activity", "Queue take 3 ?" + consumerQueue.size());
                        // Cannot block: the size check and this take run back to back on the main
                        // thread.
                        newSecond = consumerQueue.take();

                        pointsinqueue.setText("Points in queue " + consumerQueue.size());
                        time.setText("Time : " + newSecond.getTime());
                        speedTv.setText("Speed: " + newSecond.getTheSpeed());
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    endLatLng = newSecond.getTheMarker().getPosition();
                    beginLatLng = fetchEndLatLngFromQueue();
                    predecessorLatLng = endLatLng;
                    successorLatLng = beginLatLng;
                    start = SystemClock.uptimeMillis();

                    fetchBeginLatLngFromQueue();
                    LatLng finalLatLng2 = fetchEndLatLngFromQueue();

                    float bearingData = 0;
                    if (successorLatLng == predecessorLatLng) {
                        LogUtils.debug("Same lat ", "Here 1");
                        bearingData = 0;
                    } else
                        bearingData = setTheBearingForLatLng(successorLatLng, predecessorLatLng);
                    // Flipping the colors when the rendering moves

                    colorTheMarker(getTheSecondLiveMapNode().getTheMarker(), 0);

                    setTheFirstLiveNode(previousSecond);
                    setTheSecondLiveNode(newSecond);

                    // The camera aims at the new end, ahead of the marker, so the view leads the
                    // motion.
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(finalLatLng2).bearing(bearingData + BEARING_OFFSET).tilt(70).zoom(16).build();


                    if (this.endLatLng != this.beginLatLng) {
                        gMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), LiveMapProgressRendering.ANIMATE_SPEED_TURN, null);
                    }
                    start = SystemClock.uptimeMillis();

                    // The speed bands only set nextRunSlowOrFast (under 40 gives 0, 40 to 65 gives
                    // 1, over 65 gives 2); every band posts the next frame after 16 ms. Example:
                    // speed 50 gives 1.
                    if (newSecond.getTheSpeed() < 40) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);

                        nextRunSlowOrFast = 0;

                    } else if (newSecond.getTheSpeed() >= 40 && newSecond.getTheSpeed() <= 65) {

                        mLiveRendererHandler.postDelayed(liveRender, 16);

                        nextRunSlowOrFast = 1;

                    } else if (newSecond.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);

                        nextRunSlowOrFast = 2;
                    } else {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }

                } else {

                    // The queue is empty, so the gauge animates to 0. This repeats on each waiting
                    // frame, because t stays at or above 1.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofInt(speed, "progress", 0);
                    objectAnimator.setDuration(500);
                    objectAnimator.setInterpolator(new DecelerateInterpolator());
                    objectAnimator.start();
                    // start is not reset while waiting. With no new fixes, rendering stops 600000
                    // ms (10 minutes) after the last segment began; a fix that arrives earlier is
                    // taken on the next frame.
                    if (elapsed >= 600000)
                        stopLiveRendering();
                    else {
                        notifyTheDataAndRenderer = true;
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                    }

                }
            }
        }
    }
}
