/*
 * Fetches trip-analysis records for the selected vehicle and date range, then shows them in a
 * fragment inside trip_analysis_container. onCreate creates the shared progress dialog and starts
 * the request. The callback drops trips that have not left their origin (except for dealer
 * logins), puts the list in the static MainListFragment.tripAnalysises, and picks a fragment by
 * how many trips remain. Static helpers turn JSON into lists through Gson and run a repeating
 * bounce animation on a map marker. The helpers share static fields, so showProgress depends on
 * onCreate having created the dialog.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.EmptyFragment;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Fragments.TripAnalysis.InnerViewPagerFragment;
import com.talvenix.axestrack.Fragments.TripAnalysis.MainListFragment;
import com.talvenix.axestrack.Model.TripAnalysisRequest;
import com.talvenix.axestrack.Model.TripAnalysisResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LatLongData;
import com.talvenix.axestrack.Vo.Pod_recieved;
import com.talvenix.axestrack.Vo.TripAnalysis;
import com.talvenix.axestrack.Vo.TripAnalysis2;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripAnalysisActivity extends AppCompatActivity {
    /**
     * Created in onCreate; showProgress uses it without a null check, so an instance must have
     * been created first.
     */
    private static ProgressDialog progress;
    public static FragmentManager FM;
    /**
     * Only the marker stored here keeps animating; each running loop compares itself against this
     * field on every frame.
     */
    private static Marker bouncingMarker;
    /**
     * Replaced by the server data in the request callback and then filtered in place.
     */
    ArrayList<TripAnalysis> tripAnalysises = new ArrayList<TripAnalysis>();
    private Context context;
    ProgressBar pbr;

    /**
     * Parses a JSON array string into TripAnalysis objects. Any parse exception returns an empty
     * list, while Gson returns null for null or empty input, which is why the check below tests
     * for null.
     */
    public static ArrayList<TripAnalysis> getModalFromGson(String loginDetails, Context context) {
        ArrayList<TripAnalysis> tripAnalysises = new ArrayList<TripAnalysis>();
        try {
            Gson gson = new GsonBuilder().serializeNulls().create();
            Type type = new TypeToken<ArrayList<TripAnalysis>>() {
            }.getType();
            LogUtils.debug("_+_++__+_+", "" + loginDetails);
            tripAnalysises = (ArrayList<TripAnalysis>) gson.fromJson(loginDetails, type);
        } catch (Exception e) {
            LogUtils.debug("return", e.getMessage());
            return new ArrayList<TripAnalysis>();
        }

        // Logs the first docnum only when there is at least one parsed entry.
        if (tripAnalysises != null && !tripAnalysises.isEmpty()) {
            LogUtils.debug("Tag ", "doc " + tripAnalysises.get(0).docnum);
        }
        return tripAnalysises;
    }

    /**
     * Same parsing pattern for Pod_recieved: a parse error gives an empty list, and null can still
     * come back from Gson.
     */
    public static ArrayList<Pod_recieved> getModalFromGsonpod_recieved(String loginDetails, Context context) {
        ArrayList<Pod_recieved> tripAnalysises = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().serializeNulls().create();
            Type type = new TypeToken<ArrayList<Pod_recieved>>() {
            }.getType();
            LogUtils.debug("_+_++__+_+", "" + loginDetails);
            tripAnalysises = (ArrayList<Pod_recieved>) gson.fromJson(loginDetails, type);
        } catch (Exception e) {
            LogUtils.debug("return", e.getMessage());
            return new ArrayList<>();
        }
        return tripAnalysises;
    }

    /**
     * Same parsing pattern for TripAnalysis2 entries.
     */
    public static ArrayList<TripAnalysis2> getModalFromGsonSmall(String loginDetails, Context context) {
        ArrayList<TripAnalysis2> tripAnalysises = new ArrayList<TripAnalysis2>();
        try {
            Gson gson = new GsonBuilder().serializeNulls().create();
            Type type = new TypeToken<ArrayList<TripAnalysis2>>() {
            }.getType();
            LogUtils.debug("_+_++__+_+", "" + loginDetails);
            tripAnalysises = (ArrayList<TripAnalysis2>) gson.fromJson(loginDetails, type);
        } catch (Exception e) {
            LogUtils.debug("return", e.getMessage());
            return new ArrayList<TripAnalysis2>();
        }
        return tripAnalysises;
    }

    /**
     * Converts the JSONArray to text first because Gson parses strings here; a failure returns an
     * empty list and is not logged.
     */
    public static ArrayList<LatLongData> getModalSingleFromGson(JSONArray loginDetails, Context context) {
        ArrayList<LatLongData> tripAnalysises = new ArrayList<LatLongData>();
        try {
            Gson gson = new GsonBuilder().serializeNulls().create();
            Type type = new TypeToken<ArrayList<LatLongData>>() {
            }.getType();
            String json = loginDetails.toString();
            LogUtils.debug("_+_++__+_+", "" + json);
            tripAnalysises = (ArrayList<LatLongData>) gson.fromJson(json, type);
        } catch (Exception e) {
            return new ArrayList<LatLongData>();
        }
        return tripAnalysises;
    }

    /**
     * Shows an indeterminate dialog that back or outside taps cannot cancel; hideProgress or
     * onBackPressed must close it.
     */
    public static void showProgress() {
        progress.setMessage("Data retrieving..");
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * Checks for null and for a visible dialog, so callbacks can call it whatever state the dialog
     * is in.
     */
    public static void hideProgress() {
        if (progress != null && progress.isShowing())
            progress.dismiss();
    }

    /**
     * Drops the marker from one marker-height up with a bounce over 2000 ms, one frame every 16
     * ms, on a Handler tied to the calling thread's looper. t = max(1 - bounce(elapsed/2000), 0):
     * at 0 ms t = 1, so the anchor is 1.0 + 1 = 2.0; at 2000 ms t = 0, so the anchor is 1.0 and
     * the marker rests on its point.
     */
    public static void setMarkerBounce(final Marker marker) {
        bouncingMarker = marker;

        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The loop stops once another marker takes over or onDestroy sets the field to
                // null.
                if (marker != bouncingMarker) {
                    return;
                }
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float t = Math.max(1 - interpolator.getInterpolation((float) elapsed / 2000), 0);
                marker.setAnchor(0.5f, 1.0f + t);

                if (t > 0.0) {
                    handler.postDelayed(this, 16);
                } else {
                    // The bounce restarts on the same marker as soon as it settles, until another
                    // marker bounces or the activity is destroyed.
                    setMarkerBounce(marker);
                }
            }
        });
    }

    private String TAG = "String";

    @Override
    protected void onDestroy() {
        // Cleared before super so that any running bounce loop exits on its next frame.
        bouncingMarker = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_analysis);
        // Static, so other classes use the fragment manager of the latest instance.
        FM = getSupportFragmentManager();
        FM.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
            }
        });

        pbr = (ProgressBar) findViewById(R.id.pbr);
        progress = new ProgressDialog(this);
        context = this;
        GetVehicleByVolley();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * When online, requests report type "consignts" with status "-1", raw data on, and empty
     * origin and destination, for the company, vehicle and date range stored in
     * AxesTrackApplication. When offline, it puts a TapToRetry fragment into container_body and
     * adds it to the back stack.
     */
    public void GetVehicleByVolley() {
        if (Utility.isConnectedToInternet(this)) {
            final ApiList apiList = ApiClient.getClient(this).create(ApiList.class);
            TripAnalysisRequest tripAnalysisRequest = new TripAnalysisRequest();
            tripAnalysisRequest.setCid(AxesTrackApplication.getWebCompanyId(this));
            tripAnalysisRequest.setDestination("");
            tripAnalysisRequest.setOrigin("");
            tripAnalysisRequest.setReporttype("consignts");
            tripAnalysisRequest.setStatus("-1");
            tripAnalysisRequest.setVname(AxesTrackApplication.getVehicleInfo().getVehicleName());
            tripAnalysisRequest.setShowrawdata(1);
            tripAnalysisRequest.setFdate(AxesTrackApplication.getFromVehicleAnalysisDate());
            tripAnalysisRequest.setTdate(AxesTrackApplication.getToVehicleAnalysisDate());
            Callback<TripAnalysisResponse> tripAnalysisResponseCallback = new Callback<TripAnalysisResponse>() {
                @Override
                public void onResponse(Call<TripAnalysisResponse> call, Response<TripAnalysisResponse> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        TripAnalysisResponse tripAnalysisResponse = response.body();
                        if (tripAnalysisResponse.isSuccess()) {
                            tripAnalysises = tripAnalysisResponse.getData();
                            // For every login type except dealer, trips with no origin exit time
                            // are removed before the count is checked.
                            if (AxesTrackApplication.getLoginType(TripAnalysisActivity.this) != utils.DEALER) {
                                iteratorTodeleteUnStartedTrip();
                            }
                            // An empty list after filtering finishes the activity and shows a
                            // toast.
                            if (tripAnalysises.size() > 0) {
                                LogUtils.debug("hello", "" + tripAnalysises.size());
                                pbr.setVisibility(View.GONE);
                                try {
                                    // The chosen fragments read the trips from this static field.
                                    MainListFragment.tripAnalysises = tripAnalysises;

                                    if (MainListFragment.tripAnalysises.size() == 0 && AxesTrackApplication.getLoginType(TripAnalysisActivity.this) == 3) {
                                        FM.beginTransaction().replace(R.id.trip_analysis_container, EmptyFragment.newInstance("", ""),
                                                EmptyFragment.class.getName()).commitAllowingStateLoss();
                                    } else if (MainListFragment.tripAnalysises.size() == 1) {
                                        // With exactly one trip, the detail pager for index 0
                                        // opens directly; with more, the list is shown.
                                        // commitAllowingStateLoss lets the swap go through even
                                        // when the reply arrives after state has been saved.
                                        FM.beginTransaction().replace(R.id.trip_analysis_container, InnerViewPagerFragment.newInstance(0, ""),
                                                InnerViewPagerFragment.class.getName()).commitAllowingStateLoss();
                                    } else {
                                        FM.beginTransaction().replace(R.id.trip_analysis_container, MainListFragment.newInstance(tripAnalysises,
                                                "" + AxesTrackApplication.getVehicleInfo().getVehicleName()), MainListFragment.class.getName()).
                                                commitAllowingStateLoss();
                                    }
                                } catch (Exception e) {
                                    LogUtils.debug("Exceotion", "" + e.getMessage());
                                }
                            } else {
                                finish();
                                Toast.makeText(TripAnalysisActivity.this, "You have No Data For This Vehicle", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(TripAnalysisActivity.this, "You have No Data For This Vehicle", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // A non-2xx reply finishes the activity with the same "no data" toast.
                        finish();
                        pbr.setVisibility(View.GONE);
                        Toast.makeText(TripAnalysisActivity.this, "You have No Data For This Vehicle", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<TripAnalysisResponse> call, Throwable t) {
                    // On a network failure the progress bar stays visible and the activity stays
                    // open.
                    hideProgress();
                }
            };
            apiList.getTripAnalysis(tripAnalysisRequest).enqueue(tripAnalysisResponseCallback);
        } else {
            TapToRetry tapToRetry = new TapToRetry();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container_body, tapToRetry);
            fragmentTransaction.commit();
        }
    }

    /**
     * Removes the first trip with a null originexitdt, recurses to scan again from the start, and
     * breaks; each level removes one entry. Example: [a(null), b, c(null)] becomes [b, c], then
     * [b], and the last call finds nothing to remove.
     */
    private void iteratorTodeleteUnStartedTrip() {
        for (int i = 0; i < tripAnalysises.size(); i++) {
            try {
                if (tripAnalysises.get(i).originexitdt == null) {
                    tripAnalysises.remove(i);
                    iteratorTodeleteUnStartedTrip();
                    break;
                }
            } catch (Exception e) {
                LogUtils.debug("loop", "removed tripAnalysises " + e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible progress dialog, and only a second press leaves the screen.
        if (progress.isShowing()) {
            progress.dismiss();
        } else
            super.onBackPressed();
    }
}
