package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.talvenix.axestrack.Activities.CashFreeTestActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.BarChartDelay;
import com.talvenix.axestrack.Common.BarChartModel;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class VehicleListActivity extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut, TextToSpeech.OnInitListener {

    RecyclerView recyclerView;

    ProgressDialog dialogg;
    private LinearLayout myTabs;
    TextView number;
    public  Activity context;
    public ArrayList<VehicleInfo> vehicleList;
    public ArrayList<VehicleInfo> savelist;
    public ArrayList<VehicleInfo> OrgVehicleList = new ArrayList<>();
    public ArrayList<VehicleInfo> donut_list;

    float progress_idle;
    float progress_running;
    float progress_unreach;

    private AsyncTask<Void, Void, Void> asyncTaskGetVehicle;
    private DatabaseContentHelper databaseContentHelper;

    private ImageView refresh;
    /**
     * Static, so these views are shared by every instance of this fragment and keep their
     * references after the view is recreated.
     */
    static DonutProgress donutProgress_all, donutProgress_idle, donutProgress_running, donutProgress_unreachable;

    private VehicleListCardAdapter listAdapter;
    private VehicleListCardAdapter listAdapternew;
    private VehicleCardInterface mVehicleCardInterface;
    private TextToSpeech ttobj;
    private CardView cvPayment;
    private TextView tvPaymentMsg, tvAmount, tvDueDate, tvClose;
    int count = 0;
    static String message = "";
    static boolean needToShowPopup = false;
    static double amount = 0.00;
    static String dueDate = "";
    public static int flagExpired = -1;
    static int payId = 0;

    private static int positionForVoice = 0;


        public void openPaymentActivity() {
        Intent i = new Intent(VehicleListActivity.this.getContext(), CashFreeTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("payId", payId);
        bundle.putDouble("amount", amount);
        bundle.putString("message", message);
        bundle.putString("dueDate", dueDate);
        i.putExtras(bundle);
        // The payment screen's result returns with request code 712.
        startActivityForResult(i, 712);
    }
    public void showHidePaymentLayout() {
        if (needToShowPopup) {
            cvPayment.setVisibility(View.VISIBLE);
            tvPaymentMsg.setText(message);
            tvAmount.setText(amount + " INR");
            tvDueDate.setText(dueDate);
            // Any positive flagExpired hides the close button, so the card cannot be dismissed.
            // Only the value 1 also hides the tabs and the vehicle list and limits the drawer.
            if(flagExpired > 0)
                tvClose.setVisibility(View.GONE);
            else
                tvClose.setVisibility(View.VISIBLE);

            if (flagExpired == 1) {
                Home.getActivityInstance().showOnlyLogoutInDrawer(true, false);
                myTabs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
            else {
                if (Home.getActivityInstance() != null)
                    Home.getActivityInstance().showOnlyLogoutInDrawer(false, true);
                myTabs.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        else {
            cvPayment.setVisibility(View.GONE);
            myTabs.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            // Any exception from the drawer call is ignored, so the visibility changes above still
            // take effect.
            try {
                Home.getActivityInstance().showOnlyLogoutInDrawer(false, false);
            } catch (Exception ex) {
            }
        }
    }


    private OkHttpClient getOkHttpClient() {
        // The token is captured once when the client is built. A token that changes later is only
        // sent by a newly built client.
        final String authToken = AxesTrackApplication.getAuthToken(context);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the authtoken header added
        // below.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor);

        builder.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // header() replaces any existing value, so every request goes out with exactly these
            // two headers.
            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.header("authtoken", authToken);
            return chain.proceed(requestBuilder.build());
        });

        return builder.build();
    }

    public void getData() {
        asyncTaskGetVehicle = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialogg = new ProgressDialog(context);
                dialogg.setMessage("Please Wait...");
                dialogg.setCancelable(false);
                dialogg.show();
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                try {
                    savelist = databaseContentHelper.getVehicleListFromDB();
                    vehicleList.clear();
                    vehicleList.addAll(savelist);

                    // From here OrgVehicleList and vehicleList are the same list object, so a
                    // later clear or addAll on one (as the delay and idle branches of
                    // setdonutProgress do) changes the other too.
                    OrgVehicleList = vehicleList;

                    // doInBackground runs off the UI thread, so the count label is updated through
                    // the activity's UI thread.
                    requireActivity().runOnUiThread(() -> number.setText(vehicleList.size() + ""));

                    AxesTrackApplication.SetVehicleList(vehicleList);

                } catch (Exception ex) {
                    try {
                        Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                dialogg.dismiss();

                // An empty or failed database read leaves the current list and donuts as they
                // were; refresh runs only when rows were loaded.
                if (savelist != null && savelist.size() != 0) {
                    LogUtils.debug("VehicleList", "New Data here");
                    refresh();
                }
            }
        };
        // Without an attached activity the task is never started, so no progress dialog appears.
        if (getActivity() != null) {
            if (asyncTaskGetVehicle.getStatus() != AsyncTask.Status.RUNNING)
                asyncTaskGetVehicle.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    String all;
    String[] SpeakingWordsArray;

    /**
     * Speaks one word per call and advances count. Passing -1 keeps the previous row position.
     * Each call needs count and all to be reset before a new sentence starts.
     */
    private void RestartUntillEnd(final int i) {
        try {
            if (i != -1) {
                positionForVoice = i;
            }
            if (SpeakingWordsArray.length > count) {
                LogUtils.debug("check", SpeakingWordsArray.length + "   " + (count - 1));
                Utility.speak(ttobj, SpeakingWordsArray[count]);
                all = all + SpeakingWordsArray[count].trim() + " ";
                count = count + 1;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug("all " + all.length(), positionForVoice + " " + all);
                        // The adapter gets 0 once the last word has been spoken. Otherwise it gets
                        // the index of the trailing space after the words spoken so far.
                        listAdapter.setTTSNum(positionForVoice, (SpeakingWordsArray.length == count) ? 0 : all.length() - 1);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setdonutProgress(List<VehicleInfo> vehicleinfo) {
        try {
            int vehicleSize = vehicleinfo.size();
            int moving = 0;
            int idle = 0;
            int nodata = 0;
            for (int i = 0; i < vehicleSize; i++) {
                // A moving vehicle counts as running even if its no-data flag is set, so each
                // vehicle lands in exactly one bucket and the three counts sum to vehicleSize.
                if (vehicleinfo.get(i).getMoving() == 1) {
                    moving++;
                } else if (vehicleinfo.get(i).getNoDate() == 1) {
                    nodata++;
                } else {
                    idle++;
                }
            }
            // Integer division happens before the float assignment, so percentages are truncated.
            // For example, 1 idle of 3 gives 33, and three equal groups show 33+33+33=99. An empty
            // list throws ArithmeticException here, and the catch zeroes every donut.
            progress_idle = (idle * 100) / vehicleSize;
            progress_running = (moving * 100) / vehicleSize;
            progress_unreach = (nodata * 100) / vehicleSize;

            donutProgress_all.setProgress(100);
            donutProgress_all.setText(vehicleSize + "");

            donutProgress_idle.setProgress(Math.round(progress_idle));
            donutProgress_idle.setText(idle + "");

            donutProgress_running.setProgress(Math.round(progress_running));
            donutProgress_running.setText(moving + "");

            donutProgress_unreachable.setProgress(Math.round(progress_unreach));
            donutProgress_unreachable.setText(nodata + "");

            // Only one filter applies per call, tried in this order: donut code "1"–"4", then any
            // other donut value matched against GraphicalFilter.array3 trip statuses, then the
            // delay column, then the idle column. Code "4" keeps the full list.
            if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("1")) {
                filterbycolormethodDonut(0, 1, 3);
            } else if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("2")) {
                filterbycolormethodDonut(0, 0, 2);
            } else if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("3")) {
                filterbycolormethodDonut(1, 0, 1);
            } else if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("4")) {
                // no extra filter for donut "4"
            } else if (AxesTrackApplication.getDonut() != null) {
                addTripTitleFilter();
                for (int i = 0; i < GraphicalFilter.array3.length; i++) {
                    if (GraphicalFilter.array3[i].equalsIgnoreCase(AxesTrackApplication.getDonut())) {
                        filterbyTripStatusMethod(GraphicalFilter.array3[i]);
                        break;
                    }
                }
            } else if (AxesTrackApplication.getDelay() != null) {
                addDelayTitleFilter();
                final ArrayList<VehicleInfo> finalList = findVehicleListbyDelay(AxesTrackApplication.getDelay());
                donut_list.clear();
                donut_list.addAll(finalList);
                // The donuts are recomputed over the filtered vehicles only, so their totals
                // describe the selected bar rather than the whole fleet.
                setdonutProgressNew(donut_list);
                OrgVehicleList.clear();
                OrgVehicleList.addAll(finalList);
                listAdapternew = new VehicleListCardAdapter(context, finalList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapternew);
                listAdapternew.notifyDataSetChanged();
            } else if (AxesTrackApplication.getIdle() != null) {
                final ArrayList<VehicleInfo> finalList;
                finalList = findVehicleListbyIdle(AxesTrackApplication.getIdle());
                addIdleTitleFilter();

                donut_list.clear();
                donut_list.addAll(finalList);
                OrgVehicleList.clear();
                OrgVehicleList.addAll(finalList);
                setdonutProgressNew(donut_list);
                listAdapternew = new VehicleListCardAdapter(context, finalList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapternew);
                listAdapternew.notifyDataSetChanged();
            }
        } catch (ArithmeticException e) {
            donutProgress_all.setProgress(0);
            donutProgress_running.setProgress(0);
            donutProgress_unreachable.setProgress(0);
            donutProgress_idle.setProgress(0);
            donutProgress_all.setText(0 + "");
            donutProgress_running.setText(0 + "");
            donutProgress_unreachable.setText(0 + "");
            donutProgress_idle.setText(0 + "");
            e.printStackTrace();
        }

    }

    private ArrayList<VehicleInfo> findVehicleListbyDelay(String range) {
        int number = Integer.parseInt(AxesTrackApplication.getDelay_column());
        ArrayList<VehicleInfo> k = new ArrayList<>();
        HashMap map = BarChartDelay.time_vehicles_map;
        int j = 1;
        // HashMap key order decides which bucket is picked: the loop returns the vehicles of the
        // number-th key in iteration order, counting from 1. If number is 0, negative or larger
        // than the key count, the last copy has already been cleared and an empty list comes back.
        for (Integer i : (Set<Integer>) map.keySet()) {
            k = new ArrayList<>((Collection<VehicleInfo>) map.get(i));
            if (j == number)
                break;
            k.clear();
            j++;
        }

        return k;
    }

    private ArrayList<VehicleInfo> findVehicleListbyIdle(String range) {
        LogUtils.debug("Finding list ", "idle ? " + range);
        int number = Integer.parseInt(AxesTrackApplication.getIdle_column());
        ArrayList<VehicleInfo> k = new ArrayList<>();
        HashMap map = BarChartModel.time_vehicles_map;
        int j = 1;
        // Same positional lookup as findVehicleListbyDelay, over the idle chart's map. A number
        // outside 1..key count yields an empty list.
        for (Integer i : (Set<Integer>) map.keySet()) {
            k = new ArrayList<>((Collection<VehicleInfo>) map.get(i));
            if (j == number)
                break;
            k.clear();
            j++;
        }

        return k;
    }


    public void setdonutProgressNew(List<VehicleInfo> vehicleinfo) {
        try {
            int vehicleSize = vehicleinfo.size();
            int moving = 0;
            int idle = 0;
            int nodata = 0;
            for (int i = 0; i < vehicleSize; i++) {
                if (vehicleinfo.get(i).getMoving() == 1) {
                    moving++;
                } else if (vehicleinfo.get(i).getNoDate() == 1) {
                    nodata++;
                } else {
                    idle++;
                }
            }
            progress_idle = (idle * 100) / vehicleSize;
            progress_running = (moving * 100) / vehicleSize;
            progress_unreach = (nodata * 100) / vehicleSize;

            donutProgress_all.setProgress(100);
            donutProgress_all.setText(vehicleSize + "");

            donutProgress_idle.setProgress(Math.round(progress_idle));
            donutProgress_idle.setText(idle + "");

            donutProgress_running.setProgress(Math.round(progress_running));
            donutProgress_running.setText(moving + "");

            donutProgress_unreachable.setProgress(Math.round(progress_unreach));
            donutProgress_unreachable.setText(nodata + "");

        } catch (ArithmeticException e) {
            donutProgress_all.setProgress(0);
            donutProgress_running.setProgress(0);
            donutProgress_unreachable.setProgress(0);
            donutProgress_idle.setProgress(0);
            donutProgress_all.setText(0 + "");
            donutProgress_running.setText(0 + "");
            donutProgress_unreachable.setText(0 + "");
            donutProgress_idle.setText(0 + "");
            e.printStackTrace();
        }
    }
}
