package com.talvenix.axestrack.Activities;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModel;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.MapHistoryModel;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Model.CheckPendingPaymentRequest;
import com.talvenix.axestrack.Model.CheckPendingPaymentResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Map screen that switches between live tracking, polled or socket-fed, and history. The static
 * mode fields below are shared by every instance and steer onPause.
 */
public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>, GoogleMap.OnInfoWindowClickListener {
    /**
     * 1 while live tracking runs, 2 while history is shown, 0 otherwise. onPause, timer timeouts
     * and socket callbacks read and reset it.
     */
    public static int selected = 0;
    /**
     * 0 polls the server for live points. Any other value uses the socket service, as set before
     * GetCoordinates runs.
     */
    public static int chosen = 0;
    private final BroadcastReceiver LogOut;
    public myCurrentLocation glocation;
    public LiveMapModelSocket modelSocket;
    FloatingActionButton refreshMap;
    FloatingActionButton navigate;
    ProgressDialog progressDialog;
    private Context context;
    private ArcProgress speed;
    private TextView txtLiveTime;
    private LiveMapModel model;
    private MapHistoryModel.TrackingHistory trackingHistoryTask;
    private LiveMapDataFetching liveData;
    private CountDownTimer time_serverSyncLiveNodes;
    private GoogleMap mMap;
    private VehicleInfo myvehicleInfo;
    private LinearLayout livemapslayout;
    private LinearLayout layout_socket;
    private RelativeLayout mapContainer;
    private LinearLayout log_layout;
    private TextView connection_status, points_in_queue, current_head, idle_since;
    private CardView socket_card, connected, disconnected, reconnecting;
    private ImageView white_line, connected_image, disconnected_image, reconnecting_image;
    private ImageView film;
    private LoadingDots dots;
    private FrameLayout frameLayout;
    private boolean taskrunning;
    private String lastDateTime;
    private BlockingQueue<LiveMapDataNode> prodQueue;
    private List<LiveMapDataNode> nodeList;
    private Boolean isbackpressed;
    private boolean firstTime;
    private MapHistoryModel mapHistoryModel;
    private FrameLayout beta_layout;

    /**
     * Returns false if the vehicle list fragment had a filter active, and clears that filter as a
     * side effect. Returns true if there is no such fragment, no filter, or the tag maps to
     * another fragment type.
     */
    private boolean checkIfFilterApplied() {
        VehicleListActivity vehicleListActivity = null;
        try {
            vehicleListActivity = (VehicleListActivity) getSupportFragmentManager()
                    .findFragmentByTag("VehicleListActivity");
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        if (vehicleListActivity != null) {
            // A saved list longer or shorter than the shown list means a text filter is active. It
            // is restored and reported as applied.
            if (vehicleListActivity.savelist.size() != vehicleListActivity.vehicleList.size()) {
                vehicleListActivity.refreshTheListContent();
                return false;
            } else {
                // With no group list, the group filter check is skipped and the result falls
                // through to true.
                if (vehicleListActivity.donut_list != null) {
                    if (vehicleListActivity.donut_list.size() != vehicleListActivity.vehicleList.size()) {
                        vehicleListActivity.removeGroupFilterView();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions and results are parallel arrays. An empty result array means the request was
        // interrupted, so nothing is acted on.
        if (requestCode == 10 && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.debug("msg", "location granted");
                        mapView();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please give location permission for map", Toast.LENGTH_SHORT).show();
                    }
                } else if (permissions[i].equals(Manifest.permission.CALL_PHONE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.debug("msg", "location granted");
                        AxesTrackApplication.ReachUs(this);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please give call permission", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any failure while getting the location or reading the intent is only logged, so receiver
        // registration and the payment check below still run.
        try {
            glocation = new myCurrentLocation();
            glocation.getLocation();
            Intent in = getIntent();
            if (in.getBooleanExtra(Messages.class.getName(), false)) {
                DoOption(1);
            }
        } catch (Exception w) {
            LogUtils.debug("hello", w.getMessage() + "");
        }
        try {
            // Registered on every resume and unregistered in onPause, which keeps the two paired
            // across the lifecycle.
            registerReceiver(LogOut, new IntentFilter("LogOut"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        checkForPendingPayment(0);

    }

    /**
     * Asynchronous. Only a successful response with success set updates VehicleListActivity.
     * Network failures, error codes and unsuccessful bodies leave its previous values untouched.
     */
    public void checkForPendingPayment(int forceDb) {
        ApiList apiList = ApiClient.getClient(Home.this).create(ApiList.class);
        CheckPendingPaymentRequest request = new CheckPendingPaymentRequest();
        request.setcId(String.valueOf(AxesTrackApplication.getWebCompanyId(Home.this)));
        request.setForceDb(forceDb);
        request.setIsAmount(0);
        Call<CheckPendingPaymentResponse> getPendingPayment = apiList.getPendingPayment(request);
        getPendingPayment.enqueue(new retrofit2.Callback<CheckPendingPaymentResponse>() {

            @Override
            public void onResponse(@NonNull Call<CheckPendingPaymentResponse> call, @NonNull Response<CheckPendingPaymentResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        CheckPendingPaymentResponse pendingPaymentResponse = response.body();
                        if (pendingPaymentResponse != null) {
                            if (pendingPaymentResponse.getSuccess()) {
                                // Only the first pending entry is passed on. An empty list clears
                                // the pending state.
                                if (pendingPaymentResponse.getData().size() > 0) {
                                    VehicleListActivity.setValues(true, (CheckPendingPaymentResponse.PendingData) pendingPaymentResponse.getData().get(0));
                                } else {
                                    VehicleListActivity.setValues(false, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckPendingPaymentResponse> call, @NonNull Throwable t) {
            }
        });
    }

    private OkHttpClient getHeaders(Context context) {
        final String auth = AxesTrackApplication.getAuthToken(context);
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
            requestBuilder.header("AuthToken", auth);
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }).build();
    }

    /**
     * Starts live point delivery in the mode given by chosen, after clearing the first-time flag
     * and re-enabling rendering.
     */
    private void GetCoordinates() {
        firstTime = false;
        LiveMapModel.stoprendering = false;
        // chosen 0 polls the server for live points; otherwise points come through the socket service
        if (chosen == 0) {
            // A 30 s window ticking every 1 s, so up to about 30 chances to start a fetch. If a
            // fetch is still running when the window ends, it counts as a timeout.
            time_serverSyncLiveNodes = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long l) {
                    // The flag keeps later ticks from starting a second fetch while one is marked
                    // running.
                    if (!taskrunning) {
                        // AsyncTask has to be started from the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug("Live In List", "Fetching data");
                                liveData = new LiveMapDataFetching(prodQueue);
                                // The pool executor keeps this fetch from waiting behind other
                                // AsyncTasks on the default serial queue.
                                liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                taskrunning = true;
                            }
                        });
                    }
                }

                @Override
                public void onFinish() {
                    // If the fetch already finished, nothing happens. Otherwise it is cancelled,
                    // the mode returns to 0, the panel closes and the user is told.
                    if (liveData != null) {
                        if (liveData.getStatus() == AsyncTask.Status.RUNNING) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            liveData.cancel(true);
                            taskrunning = false;
                            selected = 0;
                            slideUp(null);
                            Toast.makeText(context, "Unable to start live maps, Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            time_serverSyncLiveNodes.start();
        } else {
            // Socket mode. The dialog is built but not shown here. It is passed to
            // LiveMapModelSocket along with the status views it updates.
            refreshMap.setVisibility(View.GONE);
            navigate.setVisibility(View.GONE);
            dots.setVisibility(View.VISIBLE);
            film.setVisibility(View.VISIBLE);
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
            beta_layout.setVisibility(View.VISIBLE);
            modelSocket = new LiveMapModelSocket(context, mMap, speed, txtLiveTime, myvehicleInfo, new LiveMapModelSocket.updateMap() {
                @Override
                public void error() {
                    LogUtils.debug("Home ", " issue error>>>  " + progressDialog.isShowing());
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void finish(Boolean r) {
                    // Success restores the normal map controls and leaves live mode. A failure
                    // only acts after a back press, by hiding the map container.
                    if (r) {
                        livemapslayout.setVisibility(View.GONE);
                        slideUp(null);
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        refreshMap.setVisibility(View.VISIBLE);
                        navigate.setVisibility(View.VISIBLE);
                        selected = 0;
                    } else if (isbackpressed) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        mapContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void updateMap(LatLng latLng, String s, int status) {
                }

                @Override
                public void updatespeed(int i) {

                }
            }, livemapslayout, log_layout, connection_status, points_in_queue, current_head, idle_since, progressDialog, connected, connected_image, disconnected, disconnected_image, reconnecting, reconnecting_image, layout_socket, white_line, socket_card, film, dots);
            // Requires a current vehicle in AxesTrackApplication, since its IMEI is read here.
            Intent i = new Intent(this, UUIDService.class);
            i.putExtra("mapType", "Google");
            i.putExtra("imei", AxesTrackApplication.getVehicleInfo().getImei());
            startService(i);
        }
    }

    @Override
    protected void onPause() {
        // Leaving the live map ends it. Resources are released, the timer is stopped, buffered
        // nodes and the last timestamp are cleared so the next run starts fresh, and the activity
        // finishes.
        super.onPause();
        if (selected == 1) {
            if (model != null) {
                model.ReleaseAllResources();
            }
            if (time_serverSyncLiveNodes != null) {
                time_serverSyncLiveNodes.cancel();
                taskrunning = false;
            }
            if (nodeList != null) {
                if (nodeList.size() > 0) {
                    nodeList.clear();
                    lastDateTime = null;
                }
            }
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            finish();
        } else if (selected == 2) {
            // Only a running history task is cancelled. One that already finished is left as is.
            if (mapHistoryModel != null) {
                if (trackingHistoryTask != null && trackingHistoryTask.getStatus() == AsyncTask.Status.RUNNING) {
                    LogUtils.debug("MapMerged", "Running");
                    trackingHistoryTask.cancel(true);
                } else {
                    LogUtils.debug("MapMerged", "Not Running");
                }
            }
        } else if (selected != 0) {
            unregisterReceiver(LogOut);
            AxesTrackApplication.getInstance(this).cancelAllPandingRequests();
        }
        // Always attempted. The exception for a receiver that is not registered is caught.
        try {
            unregisterReceiver(LogOut);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Offered when the socket route is not used. Ok falls back to polling, with selected 1 and
     * chosen 0. The dialog cannot be dismissed without picking a button.
     */
    public void showOldMethodDialog(Context ctx) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        builder.setMessage("Do you want to continue with the old method?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.debug("Start ", "Old Method");
                selected = 1;
                chosen = 0;
                film.setVisibility(View.GONE);
                dots.setVisibility(View.GONE);
                GetCoordinates();
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                film.setVisibility(View.GONE);
                dots.setVisibility(View.GONE);
                slideUp(null);
            }
        });
        builder.show();
    }

    /**
     * Switches the layout to history: the main panel slides down, the history frame slides in, and
     * the live map buttons are hidden.
     */
    private void setHistory() {
        slideDown();
        slideleft(frameLayout);
        refreshMap.setVisibility(View.GONE);

        navigate.setVisibility(View.GONE);
    }

    public void showNavigationDialog() {
        // Both coordinates must be numeric strings. They are parsed before the dialog appears,
        // outside the try below.
        double lat = Double.parseDouble(myvehicleInfo.getLatitude());
        double log = Double.parseDouble(myvehicleInfo.getLongitude());
        new AlertDialog.Builder(Home.this).setMessage("Do you want to navigate to respective point ?")
                .setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {

                            // For example, 28.6 and 77.2 give "google.navigation:q=28.6,77.2". If
                            // no app handles it, the catch shows a toast.
                            Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("google.navigation:q=" + lat + "," + log));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                        } catch (Exception e) {
                            Toast.makeText(Home.this, "Navigation not found in your device", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
