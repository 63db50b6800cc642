/*
 * Shows a line chart of the kilometres run per day by one vehicle and lets the user pick which
 * vehicle to show. newInstance parks its data in static fields, and onCreateView renders one of
 * three states chosen by the "msg" argument: "7" for readings, "8" for an error text and "9" for a
 * zero total. Choosing a vehicle, from the spinner or from the searchable dialog, calls
 * getOdoReading, which caches the returned days in the database and posts Messages to the handler.
 * The handler redraws the chart and mirrors the result into DashboardActivity's static fields,
 * which other screens read.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.DashBoardHomeActivity;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Adapter.VehicleNameAndStatusAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.LineChartOdo;
import com.talvenix.axestrack.Common.OdoReadingsModel;
import com.talvenix.axestrack.Common.OdoSpinner;
import com.talvenix.axestrack.CustomObserver.ViewPagerInterface;
import com.talvenix.axestrack.DashboardClasses.DashboardMainClass;
import com.talvenix.axestrack.Model.GetVehicleDayKmRequest;
import com.talvenix.axestrack.Model.GetVehicleDayKmResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Only "msg" travels in the arguments Bundle; models, message and vehiclelist are static, so every
 * instance shares them and the latest newInstance call wins.
 */
public class LineChartOdoFragment extends Fragment implements OdoTotalKmsFragment.Updateable, ViewPagerInterface {
    private TextView no_result_odo;
    public Spinner spinnerodo;
    private LineChart lineChart;
    private LineChartOdo lineChartOdo;
    /**
     * Holds the list last drawn by the handler's code-7 branch; onCreateView resets it to an empty
     * list.
     */
    private static ArrayList<OdoReadingsModel> odoReadingsModelList;
    /**
     * Readings drawn by the "7" state; replaced by the database cache when null or empty.
     */
    public static List<OdoReadingsModel> models;
    private TextView heading;
    private Context context;
    private List<OdoSpinner> spinner_odo_list;
    private DatabaseContentHelper databaseContentHelper;
    /**
     * Full vehicle list behind the search dialog, its filter and setLineChart; indexes in
     * clickPosition refer to this list.
     */
    private static List<VehicleInfo> vehiclelist = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Name of the vehicle picked last; copied into DashboardActivity.vehicle_name whenever a state
     * is rendered.
     */
    public static String vehName;
    private VehicleNameAndStatusAdapter vehicleNameAndStatusAdapter;

    /**
     * Both fetch paths skip the request while this task reports RUNNING.
     */
    public AsyncTask<Void, Void, Void> asyncodo;
    ProgressDialog dialogodo;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. arg1
     * selects the branch: 7 carries a reading list, 8 an error text and 9 the total km value.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {

            if (msg.arg1 == 7) {
                odoReadingsModelList = (ArrayList<OdoReadingsModel>) msg.obj;
                no_result_odo.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                lineChartOdo = new LineChartOdo(odoReadingsModelList, lineChart, context);
                lineChartOdo.createLineChartOdo();
                if (odoReadingsModelList != null)
                    heading.setText("Last " + odoReadingsModelList.size() + " Days KM Run");

                // model_list gets a copy of the readings through clear and addAll, while
                // odoReadingsModels ends up holding the same list object as odoReadingsModelList.
                if (DashboardActivity.model_list == null) {
                    DashboardActivity.model_list = new ArrayList<>();
                }

                DashboardActivity.model_list.clear();
                DashboardActivity.model_list.addAll(odoReadingsModelList);
                DashboardActivity.vehicle_name = vehName;
                DashboardActivity.odoReadingsModels = new ArrayList<>();
                DashboardActivity.odoReadingsModels = odoReadingsModelList;

            } else if (msg.arg1 == 8) {
                // An error clears model_list to null, so readers of DashboardActivity see no data
                // rather than the previous vehicle's days.
                String message = msg.obj.toString();
                DashboardActivity.model_list = null;
                DashboardActivity.vehicle_name = vehName;
                heading.setText("Last 0 Days KM Run");
                lineChart.setVisibility(View.GONE);
                no_result_odo.setVisibility(View.VISIBLE);
                no_result_odo.setText("" + message);
            } else if (msg.arg1 == 9) {
                // Total km arrives as a separate message, sent right after the code-7 message, so
                // the chart is drawn before the total is stored.
                DashboardActivity.totalKms = msg.obj.toString();
            }

        }


    };
    /**
     * Error text shown by the "8" state; set only through newInstance.
     */
    private static String message;
    /**
     * Index into vehiclelist of the last vehicle picked in the dialog; stays -1 until the first
     * pick, and a later name with no match leaves the old index in place.
     */
    private int clickPosition = -1;


    public static LineChartOdoFragment newInstance(String msg, List<OdoReadingsModel> modelList, String message1, ArrayList<VehicleInfo> vehicleInfos) {
        LineChartOdoFragment lineChartOdoFragment = new LineChartOdoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        models = modelList;
        message = message1;
        vehiclelist = vehicleInfos;
        lineChartOdoFragment.setArguments(bundle);
        LogUtils.debug("Line Chart Odo  ", "New Instance" + models.size());
        return lineChartOdoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutInflated;
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            layoutInflated = inflater.inflate(R.layout.dashboard_line_chart_odo, container, false);
        } else {
            layoutInflated = inflater.inflate(R.layout.dashboard_line_chart_odo_light, container, false);
        }
        ((ImageView) layoutInflated.findViewById(R.id.search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVehicleDialog(vehiclelist);
            }
        });
        no_result_odo = layoutInflated.findViewById(R.id.no_result_odo);
        lineChart = layoutInflated.findViewById(R.id.odo_line_chart);
        spinnerodo = layoutInflated.findViewById(R.id.spinnerodo);
        heading = layoutInflated.findViewById(R.id.heading);
        context = getActivity();
        DashboardMainClass dashboardMainClass = new DashboardMainClass(getActivity());

        spinner_odo_list = new ArrayList<>();

        databaseContentHelper = new DatabaseContentHelper(context);
        // The list is empty at this point, so the "7" branch first sets the heading to "Last 0
        // Days KM Run" and then overwrites it with models.size().
        odoReadingsModelList = new ArrayList<>();
        // Falls back to the readings that getOdoReading stored with insertOdoReadings, so the
        // chart can be drawn from the cache.
        if (models == null || models.size() == 0) {
            models = new ArrayList<>();
            models = databaseContentHelper.getOdoReadings();
        }
        // The returned list maps spinner positions to IMEI, vehicle ID and name for the selection
        // listener.
        spinner_odo_list = dashboardMainClass.setOdoSpinner(vehiclelist, spinnerodo);

        if (models != null) {
            heading.setText(String.format("Last %d Days KM Run", models.size()));
        }
        // One listener serves both touch and selection, so its userSelect flag decides whether a
        // selection fetches data.
        SpinnerInteractionListener spinnerInteractionListener = new SpinnerInteractionListener();
        spinnerodo.setOnTouchListener(spinnerInteractionListener);
        spinnerodo.setOnItemSelectedListener(spinnerInteractionListener);
        // Every branch below calls equalsIgnoreCase on this value, so the argument must be
        // present.
        final String msg = getArguments().getString("msg");

        if (msg.equalsIgnoreCase("7")) {
            if (odoReadingsModelList != null)
                heading.setText(String.format("Last %d Days KM Run", odoReadingsModelList.size()));

            if (DashboardActivity.model_list == null) {
                DashboardActivity.model_list = new ArrayList<>();
            }

            DashboardActivity.model_list.clear();
            DashboardActivity.model_list.addAll(models);
            DashboardActivity.vehicle_name = vehName;
            DashboardActivity.odoReadingsModels = new ArrayList<>();
            DashboardActivity.odoReadingsModels.addAll(models);
            LogUtils.debug("Line chart", "First IMEI " + AxesTrackApplication.getfirstImeiPosition(context));
            // The selection is posted so it runs after the current layout pass; since userSelect
            // is false, the callback only records the vehicle name and starts no fetch.
            spinnerodo.post(new Runnable() {
                @Override
                public void run() {
                    spinnerodo.setSelection(AxesTrackApplication.getfirstImeiPosition(context));
                }
            });
            no_result_odo.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            heading.setText(String.format("Last %d Days KM Run", models.size()));
            lineChartOdo = new LineChartOdo(models, lineChart, getActivity());
            lineChartOdo.createLineChartOdo();
        } else if (msg.equalsIgnoreCase("8")) {
            DashboardActivity.model_list = null;
            DashboardActivity.vehicle_name = vehName;
            lineChart.setVisibility(View.GONE);
            no_result_odo.setVisibility(View.VISIBLE);
            no_result_odo.setText(String.format("%s", message));
            if (vehiclelist.size() > 0) {
                spinnerInteractionListener.userSelect = true;
                spinnerodo.setSelection(0);

            }
        } else if (msg.equalsIgnoreCase("9")) {
            DashboardActivity.totalKms = "0.0";
        }

        return layoutInflated;

    }

    /**
     * imei and pos are only stored as the "first IMEI" on success, and vID is only used to pick a
     * retry. The request's vehicle id comes from AxesTrackApplication.getVehicleId, while the
     * callers write "vehicleId" to shared preferences just before calling. Without a connection it
     * returns without a dialog or a message.
     */
    public void getOdoReading(final String imei, final int pos, final String vID) {
        if (Utility.isConnectedToInternet(context)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
            ApiList apiList = new Retrofit.Builder().baseUrl(Axestrack.Url_Path).client(httpClient)
                    .addConverterFactory(ScalarsConverterFactory.create()).build().create(ApiList.class);
            LogUtils.debug("GetOdo Reading", "odo Api " + apiList);
            // The request uses the client from ApiClient; the locally built Retrofit instance only
            // appears in the debug log.
            apiList = ApiClient.getClient(context).create(ApiList.class);
            GetVehicleDayKmRequest getVehicleDayKmRequest = new GetVehicleDayKmRequest();
            getVehicleDayKmRequest.setFromDate(utils.getCurrentDay());
            getVehicleDayKmRequest.setToDate(utils.getSaveDayBack());
            getVehicleDayKmRequest.setVid(AxesTrackApplication.getVehicleId(context));
            dialogodo = new ProgressDialog(context);
            dialogodo.setMessage("Please wait fetching kms data..");
            dialogodo.setIndeterminate(true);
            dialogodo.setCancelable(false);
            // A final copy lets the callback dismiss the dialog it opened, even if a later call
            // replaces dialogodo.
            final ProgressDialog progress = dialogodo;
            // The dialog only shows while DashBoardHomeActivity.active; dismiss is still called on
            // a dialog that was never shown.
            if (DashBoardHomeActivity.active)
                dialogodo.show();

            apiList.getVehicleDayKm(getVehicleDayKmRequest).enqueue(new Callback<GetVehicleDayKmResponse>() {
                @Override
                public void onResponse(Call<GetVehicleDayKmResponse> call, Response<GetVehicleDayKmResponse> response) {
                    progress.dismiss();
                    // An unsuccessful response, or a body whose isSuccess is false, posts nothing,
                    // so the chart stays as cleared by the caller.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        String errorString;
                        // Recorded before parsing; the "7" state of onCreateView later reselects
                        // this spinner position.
                        AxesTrackApplication.setFirstImei(context, imei, pos);
                        try {
                            // Only the first entry of data is used; an empty data list makes
                            // get(0) throw, which lands in the catch below.
                            List<OdoReadingsModel> modelList = new ArrayList<>(response.body().getData().get(0).getKmdata());
                            if (modelList.size() > 0) {
                                databaseContentHelper.insertOdoReadings(modelList);
                            }
                            Message message1 = new Message();

                            // Two messages go out in order, 7 with the days and then 9 with the
                            // total. Zero days instead gives code 8 with "Vehicle data did not
                            // found".
                            if (modelList.size() > 0) {
                                message1.obj = modelList;
                                message1.arg1 = 7;
                                handler.sendMessage(message1);

                                message1 = new Message();
                                message1.obj = response.body().getData().get(0).getTotalkm();
                                message1.arg1 = 9;
                                handler.sendMessage(message1);
                            } else {
                                errorString = "Vehicle data did not found";
                                message1.obj = errorString;
                                message1.arg1 = 8;
                                handler.sendMessage(message1);
                            }
                        } catch (Exception e) {
                            // When no vehicle ID was given, it retries with spinner entry 0 and
                            // still posts an error. For example, an empty data list posts "Vehicle
                            // data did not found"; any other failure posts the try-again text.
                            e.printStackTrace();
                            // no vehicle id given: retry with the first vehicle of the spinner
                            if (vID.isEmpty()) {
                                getOdoReading(spinner_odo_list.get(0).getImei(), pos, "" + spinner_odo_list.get(0).getVehicleID());
                            }
                            if (response.body().getData().isEmpty())
                                errorString = "Vehicle data did not found";
                            else {
                                errorString = "Unable to fetch data at this moment... Please try again later";
                            }
                            Message message1 = new Message();
                            message1.obj = errorString;
                            message1.arg1 = 8;
                            handler.sendMessage(message1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetVehicleDayKmResponse> call, Throwable t) {
                    progress.dismiss();
                    LogUtils.debug("Odo readings", "Failed");
                }
            });
        }
    }

    /**
     * Touches on the spinner are consumed, so its own dropdown never opens; the search dialog
     * opens instead and picks are pushed back through setSelection.
     */
    public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        /**
         * One-shot flag, set only by the "8" state in onCreateView; while it is false, a selection
         * just records the vehicle name.
         */
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LogUtils.debug("Spinner", "Touched");
            // Counter i blocks a second dialog while one is open; the dialog's dismiss listener
            // sets it back to 0.
            if (i == 0) {
                i++;
                showVehicleDialog(vehiclelist);
            }
            return true;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
            // The flag is cleared after use, so later programmatic selections, such as dialog
            // picks, do not fetch a second time.
            if (userSelect) {
                vehName = spinner_odo_list.get(position).getVehicleName();
                LogUtils.debug("Dashboard ", "veh name ? " + vehName);
                lineChart.clear();
                if (!(asyncodo != null && asyncodo.getStatus() == AsyncTask.Status.RUNNING)) {
                    SharedPreferences.Editor editor = Utility.GetSharedPreferences(context).edit();
                    // The spinner path stores getVehicleID under "vehicleId", while setLineChart
                    // stores getVehicleWebID.
                    editor.putString("vehicleId", spinner_odo_list.get(position).getVehicleID());
                    editor.apply();
                    getOdoReading(spinner_odo_list.get(position).getImei(), position, "" + spinner_odo_list.get(position).getVehicleID());
                }
                userSelect = false;
            } else try {
                DashboardActivity.vehicle_name = spinner_odo_list.get(position).getVehicleName();
                LogUtils.debug("Dashboard ", "veh name ? " + spinner_odo_list.get(position).getVehicleName() + " Imei " + spinner_odo_list.get(position).getImei() + " position " + position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void update(TextView textView, TextView kmDate, RecyclerView dialog) {
        textView.setText("Imagine Dragons");
        kmDate.setText("Imagine Dragons");
    }

    @Override
    public void onPauseFragment() {
        Log.i("Line Chart ODO", "onPauseFragment()");
    }

    @Override
    public void onResumeFragment() {
        LogUtils.debug("Line Chart ODO", "onResumeFragment()");
    }

    /**
     * Opens a 700 by 700 pixel dialog with a transparent window. Typing filters the list on each
     * change, and a tap on the right drawable clears the text or, when it is already empty, hides
     * the keyboard and closes the dialog.
     */
    private void showVehicleDialog(List<VehicleInfo> vehiclelist) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(700, 700);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.vehicle_list_layout);
        recyclerView = dialog.findViewById(R.id.recyclerView);
        CardView card = dialog.findViewById(R.id.odo_dialog_card);
        LinearLayout layout = dialog.findViewById(R.id.dialog_layout);
        final EditText searchET = dialog.findViewById(R.id.search);
        if (AxesTrackApplication.getThemenew(context) != 0) {
            card.setCardBackgroundColor(Color.WHITE);
            layout.setBackgroundColor(Color.WHITE);
            recyclerView.setBackgroundColor(Color.WHITE);
        }
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filter(text);
            }
        });

        searchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, in the order left, top,
                // right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Counts as a tap on the icon when x falls within one drawable width of the
                    // right edge; this needs a right drawable set in vehicle_list_layout.
                    if (event.getX() >= (searchET.getRight() - searchET.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (searchET.getText().toString().trim().length() > 0) {
                            searchET.setText("");
                        } else {
                            hideSoftKeyboard(searchET);
                            dialog.dismiss();
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        setAdapter(vehiclelist, dialog);
        dialog.show();
        // Registered after show, yet it still runs on any later dismiss and reopens the gate for
        // the next spinner touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                i = 0;
            }
        });

    }

    /**
     * Case-insensitive substring match on vehicle names, skipping null names; empty text matches
     * every named vehicle, so clearing the box restores the list. Example: "ab" keeps "Truck AB12"
     * and drops "Van 07".
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<VehicleInfo> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (int s = 0; s < vehiclelist.size(); s++) {
            //if the existing elements contains the search input
            if (vehiclelist.get(s).getVehicleName() != null && vehiclelist.get(s).getVehicleName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(vehiclelist.get(s));
            }
        }

        //calling a method of the adapter class and passing the filtered list
        vehicleNameAndStatusAdapter.filterList(filterdNames);
    }

    /**
     * The adapter may show a filtered list, so a pick is resolved by name against the full
     * vehiclelist rather than by the clicked position.
     */
    private void setAdapter(List<VehicleInfo> vehiclelist, final Dialog dialog) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        vehicleNameAndStatusAdapter = new VehicleNameAndStatusAdapter(getActivity(), vehiclelist) {
            @Override
            public void onClickVehicle(int pos, String vName) {
                dialog.dismiss();
                // The first vehicle whose name matches case-insensitively wins; the same index is
                // applied to the spinner while userSelect is false, so only setLineChart fetches.
                for (int i = 0; i < vehiclelist.size(); i++) {
                    if (vehiclelist.get(i).getVehicleName() != null && vehiclelist.get(i).getVehicleName().equalsIgnoreCase(vName)) {
                        spinnerodo.setSelection(i);
                        clickPosition = i;
                        break;
                    }
                }
                if (clickPosition != -1)
                    setLineChart();
            }
        };
        recyclerView.setAdapter(vehicleNameAndStatusAdapter);
    }

    /**
     * Closes the on-screen keyboard opened for the search field, using that field's window token.
     */
    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) getActivity()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Fetches for vehiclelist[clickPosition], passing the web ID both as the stored "vehicleId"
     * and as vID; a non-empty web ID rules out the retry in getOdoReading.
     */
    private void setLineChart() {
        vehName = vehiclelist.get(clickPosition).getVehicleName();
        LogUtils.debug("Dashboard ", "veh name ? " + vehName);
        lineChart.clear();
        if (!(asyncodo != null && asyncodo.getStatus() == AsyncTask.Status.RUNNING)) {
            SharedPreferences.Editor editor = Utility.GetSharedPreferences(context).edit();
            editor.putString("vehicleId", vehiclelist.get(clickPosition).getVehicleWebID());
            editor.apply();
            getOdoReading(vehiclelist.get(clickPosition).getImei(), clickPosition, vehiclelist.get(clickPosition).getVehicleWebID());
        }
    }

    /**
     * Dialog gate: 0 means no search dialog is open.
     */
    int i = 0;
}
