/*
 * Loads the current vehicle's consignment trips for the stored analysis date range and shows them
 * in PodMainListFragment. The fetched list is kept in the static MainListFragment.tripAnalysises,
 * so fragments can read it. The ListFiledPod value from the launching intent goes to the fragment
 * unchanged. Every failure path, and a reply with no trips, shows a toast and closes the screen.
 * Back presses ask for confirmation while FilePodFragment is visible.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.services.s3.AmazonS3;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.TripAnalysis.MainListFragment;
import com.talvenix.axestrack.Fragments.pod.FilePodFragment;
import com.talvenix.axestrack.Fragments.pod.PodMainListFragment;
import com.talvenix.axestrack.Model.TripAnalysisRequest;
import com.talvenix.axestrack.Model.TripAnalysisResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PodActivity extends AppCompatActivity {

    AWSCredentials credentials;
    AmazonS3 s3;
    TransferObserver observer;
    ProgressBar pbr;
    File UPLOADING_IMAGE;
    int ListFiledPod = 0;
    private FragmentManager fm;
    private int backcount;

    /**
     * The MIME type comes from the URL's extension, for example "docs/photo.jpg" gives "jpg" and
     * so "image/jpeg". The result is null when the extension has no known mapping.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one. The posted runnable does no work. The only effect is that backcount becomes 0
     * after a two-second sleep, written from the background thread. An interrupt ends the sleep
     * early but still resets the counter.
     */
    public void DoBackDisable() {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
                backcount = 0;
            }
        };

        // Resets the back-press counter after two seconds on a background thread
        new Thread(runnable).start();
    }

    /**
     * Returns the cached manager, creating it on first use; onCreate also fills the cache, so
     * after onCreate this returns that same instance.
     */
    public FragmentManager getFragmentManagr() {
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        return fm;
    }

    private String TAG = "String";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Falls back to 0 when the launching intent has no such extra.
        ListFiledPod = getIntent().getIntExtra("ListFiledPod", 0);

        pbr = this.findViewById(R.id.pbr);

        fm = getSupportFragmentManager();


        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {

            }
        });

        // Runs last because its callbacks use pbr and fm, which are assigned above.
        FetchForTrips();
    }

    @Override
    public void onBackPressed() {
        // The fragment is found by its class name used as a tag. When it is showing, only the Yes
        // button leaves; dismissing the dialog keeps the screen open.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FilePodFragment.class.getName());
        if (fragment != null && fragment.isVisible()) {
            new AlertDialog.Builder(this)
                    .setTitle("Exit")
                    .setMessage("Do you want to exit P.O.D.")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PodActivity.super.onBackPressed();
                        }
                    })
                    .show();

        } else {
            super.onBackPressed();
        }


    }


    private void FetchForTrips() {


        ApiList apiService = ApiClient
                .getClient(PodActivity.this).create(ApiList.class);

        TripAnalysisRequest tripAnalysisRequest = new TripAnalysisRequest();

        tripAnalysisRequest.setCid(AxesTrackApplication.getWebCompanyId(PodActivity.this));
        tripAnalysisRequest.setDestination("");
        tripAnalysisRequest.setOrigin("");
        tripAnalysisRequest.setReporttype("consignts");
        tripAnalysisRequest.setStatus("-1");
        tripAnalysisRequest.setVname(AxesTrackApplication.getVehicleInfo().getVehicleName());
        tripAnalysisRequest.setShowrawdata(1);
        // The date range is read from application-wide state, so it must be set before this screen
        // opens.
        tripAnalysisRequest.setFdate(AxesTrackApplication.getFromVehicleAnalysisDate());
        tripAnalysisRequest.setTdate(AxesTrackApplication.getToVehicleAnalysisDate());


        Call<TripAnalysisResponse> call = apiService.getTripAnalysis(tripAnalysisRequest);
        call.enqueue(new Callback<TripAnalysisResponse>() {
            @Override
            public void onResponse(Call<TripAnalysisResponse> call, Response<TripAnalysisResponse> response) {
                if (response.isSuccessful()) {
                    TripAnalysisResponse tripAnalysisResponse = response.body();
                    // The progress bar is hidden on any successful HTTP reply, before the success
                    // flag is checked.
                    pbr.setVisibility(View.GONE);
                    if (tripAnalysisResponse.isSuccess()) {
                        // The static list is replaced before the empty check, so an empty reply
                        // still clears any earlier trips held there.
                        MainListFragment.tripAnalysises = tripAnalysisResponse.getData();
                        if (MainListFragment.tripAnalysises.isEmpty()) {
                            Toast.makeText(PodActivity.this, "No Trips Found", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            try {
                                // commitAllowingStateLoss lets the fragment replace happen even if
                                // the activity state was already saved; the transaction can then
                                // be lost on restore. Any exception from the commit is only
                                // logged.
                                fm.beginTransaction()
                                        .replace(R.id.container_pod, PodMainListFragment.newInstance(MainListFragment.tripAnalysises, ListFiledPod), PodMainListFragment.class.getName())
                                        .commitAllowingStateLoss();

                            } catch (Exception ex) {
                                LogUtils.debug("Exc", String.valueOf(ex));
                            }
                        }
                    } else {
                        Toast.makeText(PodActivity.this, "No Trips Found", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    // On an HTTP error or a failure, the progress bar is hidden, a message is
                    // shown and the screen closes.
                    pbr.setVisibility(View.GONE);
                    Toast.makeText(PodActivity.this, "Unable to load trips", Toast.LENGTH_SHORT).show();
                    finish();

                }

            }

            @Override
            public void onFailure(Call<TripAnalysisResponse> call, Throwable t) {
                pbr.setVisibility(View.GONE);
                Toast.makeText(PodActivity.this, "Unable to load trips", Toast.LENGTH_SHORT).show();
                finish();
            }
        });


    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

    }
}
