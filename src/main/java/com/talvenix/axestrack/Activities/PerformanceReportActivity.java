/*
 * Shows a monthly performance report for the vehicle held in AxesTrackApplication, fetched with
 * one Retrofit call. onCreate inflates a theme-dependent layout, binds the views, sets up the
 * toolbar and then requests the report while a blocking progress dialog is shown. A successful
 * reply with at least one record is passed to setDataToView, which fills the distance, speed and
 * idle-time views and later attaches the stoppage list. Any other outcome closes the dialog and
 * shows a toast.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.PerformanceReportListAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.PerformanceRequest;
import com.talvenix.axestrack.Model.PerformanceResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.model.PerformanceReportModel;
import com.talvenix.axestrack.Vo.model.Stoppage;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PerformanceReportActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rv;
    private DonutProgress donutMax,donutMin,donutAvg;
    private TextView today,day,week,month,idleDays,idleHoures,idleMinutes,stoppageCounts,vehicleName;
    private Toolbar toolbar;
    private ProgressDialog progressBar;
    private ApiList api;
    private PerformanceReportModel responseData;
    /**
     * Renders a report sent as a Message whose arg1 is 1; obj must then be a
     * PerformanceReportModel or the cast throws. Other arg1 values are ignored.
     */
    private android.os.Handler handler = new android.os.Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                PerformanceReportModel rrr = (PerformanceReportModel) msg.obj;
                setDataToView(rrr);
            }
        }
    };
    private AsyncTask<Void, Void, Void> async;


    /**
     * The order matters: the layout must be set before getIds looks up views, the views must exist
     * before the toolbar and list are configured, and getDataFromApi runs last because it uses
     * those views and creates the dialog that the callbacks dismiss.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        getIds();
        setUpToolBar();
        handleListeners();
        initializations();
        getDataFromApi();

    }

    private void setLayout() {

        // Theme value 0 selects the dark layout; any other value uses the standard one. Both
        // layouts must contain every id read in getIds.
        if (AxesTrackApplication.getThemenew(PerformanceReportActivity.this) == 0)
            setContentView(R.layout.fragment_performance_report_dark_layout);
        else
        setContentView(R.layout.fragment_performance_report);
    }

    private void handleListeners() {

    }

    private void initializations() {
        // Turns off nested scrolling on the stoppage list so it does not send nested scroll events
        // to a scrolling parent.
        rv.setNestedScrollingEnabled(false);


    }

    private void getIds() {
        rv= findViewById(R.id.rv_stopages);
        toolbar= findViewById(R.id.toolbar);

        today= findViewById(R.id.tv_today);
        day= findViewById(R.id.tv_day);
        week= findViewById(R.id.tv_week);
        month= findViewById(R.id.tv_month);

        idleDays= findViewById(R.id.tv_days);
        idleHoures= findViewById(R.id.tv_hours);
        idleMinutes= findViewById(R.id.tv_minutes);
        vehicleName= findViewById(R.id.vehicle_name);

        stoppageCounts= findViewById(R.id.tv_stoppages);
        donutAvg= findViewById(R.id.donut_progress_avg);
        donutMin= findViewById(R.id.donut_progress_min);
        donutMax= findViewById(R.id.donut_progress_max);

    }

    private void setUpToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Monthly Performance");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        // The navigation icon closes the screen rather than navigating up.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getDataFromApi() {

        // A NullPointerException while reading the vehicle name is caught and logged, so the label
        // keeps its layout text and loading continues.
        try {
            vehicleName.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // The vehicle name is drawn in a highlight colour only when the user type is "2" and the
        // login type is not utils.DEALER.
        if (AxesTrackApplication.getUserType(PerformanceReportActivity.this).equals("2") && AxesTrackApplication.getLoginType(PerformanceReportActivity.this) != utils.DEALER) {
            vehicleName.setTextColor(Color.parseColor("#F5BE17"));
        }

        // The dialog is created here, before the call is queued, so every callback can read
        // progressBar.
        showDailog();
        ApiList apiList = ApiClient.getClient(PerformanceReportActivity.this).create(ApiList.class);
        PerformanceRequest performanceRequest = new PerformanceRequest();
        performanceRequest.setCid(AxesTrackApplication.getWebCompanyId(PerformanceReportActivity.this));
        performanceRequest.setVid(AxesTrackApplication.getVehicleInfo().getVehicleWebID());
        performanceRequest.setGroupid(-1);

        apiList.getPerformance(performanceRequest).enqueue(new Callback<PerformanceResponse>() {
            @Override
            public void onResponse(Call<PerformanceResponse> call, Response<PerformanceResponse> response) {
                if (response.isSuccessful()) {
                    PerformanceResponse setData = response.body();
                    // Only the first record of the returned list is shown; an empty list or a
                    // false success flag shows the server's message instead.
                    if (setData.isSuccess() && !setData.getData().isEmpty()) {
                        responseData = setData.getData().get(0);
                        setDataToView(responseData);

                    } else {
                        if (progressBar.isShowing())
                            progressBar.dismiss();
                        Toast.makeText(PerformanceReportActivity.this, setData.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (progressBar.isShowing())
                        progressBar.dismiss();
                    Toast.makeText(PerformanceReportActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PerformanceResponse> call, Throwable t) {
                if (progressBar.isShowing())
                    progressBar.dismiss();
                Toast.makeText(PerformanceReportActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();

                progressBar.dismiss();
            }
        });
    }

    /**
     * Distances are rounded to whole numbers, with a blank string read as 0; for example "12.6"
     * shows as 13. Each donut gets a rounded progress value but keeps the server's raw text as its
     * label, so "42.6" draws an arc of 43 labelled "42.6". Minimum and maximum speed come from the
     * first element of their lists. A NullPointerException from any missing field stops filling
     * the rest of the views and only closes the dialog.
     */
    private void setDataToView(PerformanceReportModel data) {

        try {
            today.setText("" + Math.round(Float.parseFloat(data.getTodayKms().trim().equals("") ? "0" : data.getTodayKms().trim())));
            day.setText("" + Math.round(Float.parseFloat(data.getLast24HourKMS().trim().equals("") ? "0" : data.getLast24HourKMS().trim())));
            week.setText("" + Math.round(Float.parseFloat(data.getLast7DaysKms().trim().equals("") ? "0" : data.getLast7DaysKms().trim())));
            month.setText("" + Math.round(Float.parseFloat(data.getCurrentMonthKms().trim().equals("") ? "0" : data.getCurrentMonthKms().trim())));
            donutAvg.setProgress(Math.round(Float.parseFloat((data.getFltAvgSpeed().trim().equals("") ? "0.00" : data.getFltAvgSpeed()))));
            donutMin.setProgress(Math.round(Float.parseFloat((data.getMinSpeed().get(0).getSpeedValue().trim().equals("") ? "0.00" : data.getMinSpeed().get(0).getSpeedValue()))));
            donutMax.setProgress(Math.round(Float.parseFloat((!data.getMaxSpeed().get(0).getSpeedValue().trim().equals("") ? data.getMaxSpeed().get(0).getSpeedValue() : "0.00"))));

            donutAvg.setText(data.getFltAvgSpeed().trim().equals("") ? "0" : data.getFltAvgSpeed());
            donutMin.setText(data.getMinSpeed().get(0).getSpeedValue().trim().equals("") ? "0" : data.getMinSpeed().get(0).getSpeedValue());
            donutMax.setText(data.getMaxSpeed().get(0).getSpeedValue().trim().equals("") ? "0" : data.getMaxSpeed().get(0).getSpeedValue());

            // Idle time arrives in seconds and is split into whole days, leftover hours and
            // leftover minutes. For 90061 s: toDays gives 1, toHours gives 25 so hours = 25 − 24 =
            // 1, and toMinutes gives 1501 so minutes = 1501 − 25·60 = 1.
            long secs = Long.parseLong(!data.getTotIdleTime().trim().equals("") ? data.getTotIdleTime() : "0");
            int days = (int) TimeUnit.SECONDS.toDays(secs);
            long hours = TimeUnit.SECONDS.toHours(secs) - (days * 24);
            long minutes = TimeUnit.SECONDS.toMinutes(secs) - (TimeUnit.SECONDS.toHours(secs) * 60);
            long second = TimeUnit.SECONDS.toSeconds(secs);
            long min = TimeUnit.SECONDS.toMinutes(secs);

            idleDays.setText("" + days);
            idleHoures.setText("" + hours);
            idleMinutes.setText("" + minutes);
            stoppageCounts.setText("STOPPAGES ( " + data.getStoppages().size() + " )");

            // The listener keeps a reference to this report, so the toast shows the count from the
            // data that was rendered.
            stoppageCounts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(PerformanceReportActivity.this, "Total number of stoppages in this month are " + data.getStoppages().size(), Toast.LENGTH_SHORT).show();
                }
            });

            // The list is attached 300 ms later on the main thread, while the dialog is dismissed
            // immediately below, so the dialog can close before the stoppages appear.
            new Handler(Looper.getMainLooper()).postDelayed(() -> setAdapter(data.getStoppages()), 300);
            if (progressBar.isShowing())
                progressBar.dismiss();
        }catch (NullPointerException e){
            e.printStackTrace();
            if (progressBar.isShowing())
                progressBar.dismiss();
        }


    }

    /**
     * Each call builds a new vertical layout manager and a new adapter, replacing whatever the
     * list showed before.
     */
    private void setAdapter(ArrayList<Stoppage> stoppages) {

        LogUtils.debug("Performance>>> ", "size>>> "+stoppages.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PerformanceReportActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        PerformanceReportListAdapter listAdapter = new PerformanceReportListAdapter(this, stoppages);
        rv.setAdapter(listAdapter);
    }

    /**
     * Each call creates a new dialog and overwrites progressBar. Because it cannot be cancelled by
     * back or by an outside touch, only the API callbacks or setDataToView close it.
     */
    private void showDailog() {
        progressBar = new ProgressDialog(PerformanceReportActivity.this);
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setCancelable(false);
        progressBar.setMax(100);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
    }
}
