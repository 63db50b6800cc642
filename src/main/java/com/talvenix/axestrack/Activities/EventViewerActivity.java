/*
 * Collects the settings for a vehicle event-log report and requests it from the server. The time
 * range can be a preset (last 24 hours, 7 days or one month) or a custom from/to range, plus
 * filter toggles and stoppage and overspeed thresholds. Custom dates and times are picked through
 * static nested dialog fragments that write into static fields, which getEventRequest later reads.
 * The date picker always opens a time picker next, and selectionType must be set before either
 * dialog is shown. GetEventDataProcess sends the request with Retrofit and turns the response into
 * EventInfo rows. It passes them to a Handler, which puts the list in a static field of a list
 * activity and then starts that activity.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.MapsModel;
import com.talvenix.axestrack.Model.GetEventLogRequest;
import com.talvenix.axestrack.Model.GetEventLogResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.EventInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class EventViewerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds thirteen drawable resource ids, indices 0 to 12, filled by the constructor.
     */
    int[] MyArray = new int[13];

    FloatingActionButton backbutton;
    Toolbar toolbar;
    ImageView fromcal;
    ImageView tocal;
    LinearLayout formlayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    MapsModel object;
    ProgressDialog process;
    public Context context;

    private LinearLayout ll24Hr;
    private LinearLayout llSevendays;
    private LinearLayout llOneMonth;
    private LinearLayout llCustom;
    private LinearLayout llFromDate;
    private LinearLayout llToDate;
    private TextView tvViewReport;

    /**
     * These are static so the static nested dialog fragments can write into them. getIds reassigns
     * them on every creation, so they refer to the views of the most recently created instance.
     */
    private static TextView tvFromDateMonthe;
    private static TextView tvFromYear;
    private static TextView tvFromHr;
    private static TextView tvFromMin;
    private static TextView tvToDateMonth;
    private static TextView tvToYear;
    private static TextView tvToHr;
    private static TextView tvToMin;

    private EditText etStoppage;
    private EditText etOverspeed;

    private TextView tvLocation;
    private TextView tvLocality;
    private TextView tvSite;
    private TextView tvRouteDevAll;
    private TextView tvRouteDevAssign;
    private TextView tvNotReachable;
    private TextView tvRestrictedRoute;

    private boolean mfirst=true;
    private CardView firstCard;
    private CardView timeCard;
    private VehicleInfo myvehicleInfo;
    private TextView vehiclename;


    private ImageView imageContiner;

    /**
     * Runs when the object is constructed, before onCreate. R.drawable ids are compile-time
     * constants, so no Context is needed to fill MyArray.
     */
    public EventViewerActivity() {
        MyArray[0] = R.drawable.geofence_101;
        MyArray[1] = R.drawable.geofence_102;
        MyArray[2] = R.drawable.geofence_103;
        MyArray[3] = R.drawable.geofence_104;
        MyArray[4] = R.drawable.geofence_105;
        MyArray[5] = R.drawable.geofence_106;
        MyArray[6] = R.drawable.geofence_108;
        MyArray[7] = R.drawable.geofence_110;
        MyArray[8] = R.drawable.geofence_111;
        MyArray[9] = R.drawable.geofence_114;
        MyArray[10] = R.drawable.geofence_115;
        MyArray[11] = R.drawable.geofence_116;
        MyArray[12] = R.drawable.geofences3;
    }

    /**
     * StartDatePicker sets these when a date is picked, and back navigation from the custom card
     * clears them. The View report click checks them for null only when no preset is selected.
     * Because they are static, they keep their values across instances for the life of the
     * process.
     */
    public static Date fromDate;
    public static Date toDate;
    /**
     * 1 means the From side and 2 means the To side. showDatePickerFrom and showDatePickerTo set
     * it before a dialog is shown, and StartDatePicker.onDateSet reads it when a date is picked.
     */
    public static int selectionType;
    static TextView fromtxt;
    static TextView totext;
    /**
     * The Calendar is read once, when the class is initialised. The start* fields (the To side,
     * written by case 2 of onDateSet) and the fromStart* fields start on that day. Months are
     * zero-based as Calendar.MONTH gives them, and "+ 0" leaves the value unchanged.
     * DatePickerDialog and GregorianCalendar also use zero-based months, so values pass between
     * them without conversion.
     */
    static Calendar calendar = Calendar.getInstance();
    static int startYear = calendar.get(Calendar.YEAR);
    static int startMonth = calendar.get(Calendar.MONTH) + 0;
    static int startDay = calendar.get(Calendar.DAY_OF_MONTH);
    static int fromStartYear = calendar.get(Calendar.YEAR);
    static int fromStartMonth = calendar.get(Calendar.MONTH) + 0;
    static int fromStartDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Static ints default to 0, so a custom range whose time was never picked uses hour 0 and
     * minute 0 in getEventRequest.
     */
    private static int fromHour, fromMin, toHour, toMin;
    /**
     * The time picker overwrites these with hourOfDay + ":" + minute, with no zero padding. For
     * example, 9:05 becomes "9:5".
     */
    public static String fmin = "00:00";
    public static String tmin = "23:59";
    private static TextView timefromtxt;
    private static TextView timetotxt;


    private String fminOne;
    /**
     * Retrofit callbacks post messages here. They are handled on the looper of the thread that
     * constructed the activity, so handleMessage can touch views and start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // sanity check
            if (isDestroyed()) {
                // Returning early leaves the views of a destroyed activity untouched and does not
                // start any activity from it.
                return;
            }
            // dismiss the progressbar after receiving the message
            if (process.isShowing()) {
                process.cancel();
            }

            // Only arg1 == 1 is handled. The progress dialog above is still dismissed for any
            // other value.
            switch (msg.arg1) {
                case 1:
                    ArrayList<EventInfo> eventInfoList = (ArrayList<EventInfo>) msg.obj;
                    // Failed calls and non-2xx responses also arrive here as empty lists, so the
                    // user sees the same toast for errors and for empty results.
                    if (eventInfoList == null || eventInfoList.size() == 0) {
                        Toast.makeText(context, "No data found in the search criteria", Toast.LENGTH_SHORT).show();
                    } else {
                        // An ADVANCE login always goes to EventViewerListActivityGoogle, and the
                        // stored report name is not consulted.
                        if (AxesTrackApplication.getLoginType(context) == utils.ADVANCE) {
                            Intent in = new Intent(EventViewerActivity.this, EventViewerListActivityGoogle.class);
                            // The list travels through a static field rather than intent extras.
                            // It is assigned before startActivity so it is already in place when
                            // the target starts.
                            EventViewerListActivityGoogle.eventInfoList = (ArrayList<EventInfo>) msg.obj;
                            startActivity(in);
                        } else {
                            try {
                                // The target activity name comes from the stored MapsModel's
                                // getReports(). It is resolved under the
                                // com.talvenix.axestrack.Activities package, so it must be a simple
                                // class name in that package.
                                String intentString = ".Activities" + "." + object.getReports();
                                // For example, if getReports() returns "EventViewerListActivity",
                                // the class name becomes
                                // "com.talvenix.axestrack.Activities.EventViewerListActivity".
                                Intent intent = new Intent();
                                intent.setClassName("com.talvenix.axestrack", "com.talvenix.axestrack" + intentString);
                                // The match is case-insensitive. Any other report name puts the
                                // list in EventViewerListActivityGoogle's field, while the intent
                                // still targets the named class.
                                if (object.getReports().equalsIgnoreCase(EventViewerListActivity.class.getSimpleName())) {
                                    EventViewerListActivity.eventInfoList = (ArrayList<EventInfo>) msg.obj;
                                } else {
                                    EventViewerListActivityGoogle.eventInfoList = (ArrayList<EventInfo>) msg.obj;
                                }
                                startActivity(intent);
                            } catch (NullPointerException e) {
                                Toast.makeText(context, "A change has been made in the app. Please logout and login again", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                    break;
            }
        }
    };

    /**
     * The three period flags are set one at a time: selecting one clears the other two. When all
     * three are false, the custom range is used. The remaining flags are independent toggles, one
     * per filter chip.
     */
    private boolean is24Hr = false;
    private boolean isSevenDay = false;
    private boolean isOneMonth = false;
    private boolean isLocation = false;
    private boolean isLocality = false;
    private boolean isSite = false;
    private boolean isRouteDevAll = false;
    private boolean isRouteDevAssign = false;
    private boolean isNotReachable = false;
    private boolean isRestrictedRoute = false;

    /**
     * The order matters. The content view must exist before getIds can find views, and views must
     * be found before listeners are attached. handleListeners clicks the 24-hour tile, and
     * initializations then sets context, object and process, which later clicks and the handler
     * need.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        getIds();
        handleListeners();
        setUpToolBar();
        initializations();
    }

    /**
     * Applies theme-dependent backgrounds and loads the current vehicle. It also reads the
     * MapsModel stored as JSON under "MyObject" and creates the progress dialog.
     * GetEventDataProcess and the handler rely on myvehicleInfo, object and process being set
     * here.
     */
    private void initializations() {
        if (AxesTrackApplication.getThemenew(this) == 0) {
            ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
            llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
            llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));

            tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
        } else {
            ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
            llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
            llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));

            tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
        }

        // myvehicleInfo is used later by getEventRequest and when building EventInfo rows.
        // getVehicleName() must not be null here, because equals is called on it.
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        if (vehiclename != null) {
            if (!myvehicleInfo.getVehicleName().equals("")) {
                vehiclename.setText(myvehicleInfo.getVehicleName());
            }
        }

        // The assignment inside the call sets the context field to the base context. Every Toast
        // in the class uses it.
        if (AxesTrackApplication.getUserType(context = getBaseContext()).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER)
            vehiclename.setTextColor((getResources().getColor(R.color.color_darkgrey)));

        // Setting a background drawable applies the drawable's own padding to the view. That is
        // why padding is set again after the backgrounds, here and after every background change
        // in onClick.
        ll24Hr.setPadding(40, 40, 40, 40);
        llSevendays.setPadding(40, 40, 40, 40);
        llOneMonth.setPadding(40, 40, 40, 40);
        tvLocation.setPadding(0, 25, 0, 25);
        tvLocality.setPadding(0, 25, 0, 25);
        tvSite.setPadding(0, 25, 0, 25);
        tvRouteDevAll.setPadding(0, 25, 0, 25);
        tvRouteDevAssign.setPadding(0, 25, 0, 25);
        tvNotReachable.setPadding(0, 25, 0, 25);
        tvRestrictedRoute.setPadding(40, 30, 40, 30);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setProgressBarIndeterminateVisibility(false);
        SharedPreferences settings = Utility.GetSharedPreferences(this);
        Gson gson = new Gson();
        // Falls back to an empty string when nothing has been stored under "MyObject".
        String json = settings.getString("MyObject", "");
        LogUtils.debug("VehicleList", "json ?" + json);
        object = gson.fromJson(json, MapsModel.class);
        LogUtils.debug("EventViewer", "Object ? " + object);


        // Made non-cancelable so the user cannot dismiss it while a request is running. Only the
        // handler cancels it.
        process = new ProgressDialog(this);
        process.setCancelable(false);
        process.setIndeterminate(true);
        process.setMessage("Please Wait for getting data");
    }

    /**
     * The navigation icon behaves like onBackPressed. While the custom card is showing, it clears
     * both dates and returns to the first card. Otherwise it finishes the activity.
     */
    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only when timeCard and all its ancestors are visible, which here
                // means the custom range card is on screen.
                if (!timeCard.isShown()) {
                    finish();
                } else {
                    fromDate = null;
                    toDate = null;
                    firstCard.setVisibility(View.VISIBLE);
                    timeCard.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Routes every tile, chip and the View report button to onClick.
     */
    private void handleListeners() {

        ll24Hr.setOnClickListener(this);
        llSevendays.setOnClickListener(this);
        llOneMonth.setOnClickListener(this);
        llCustom.setOnClickListener(this);
        llFromDate.setOnClickListener(this);
        llToDate.setOnClickListener(this);

        tvLocation.setOnClickListener(this);
        tvLocality.setOnClickListener(this);
        tvSite.setOnClickListener(this);
        tvRouteDevAll.setOnClickListener(this);
        tvRouteDevAssign.setOnClickListener(this);
        tvNotReachable.setOnClickListener(this);
        tvRestrictedRoute.setOnClickListener(this);
        tvViewReport.setOnClickListener(this);
        // This must come after the listeners are attached, or no handler would run. It selects the
        // 24-hour preset as the default, so is24Hr starts true.
        ll24Hr.performClick();
    }

    /**
     * All controls share this one switch. The period tiles act like a radio group, and tapping the
     * selected tile again deselects it. The filter chips toggle on their own. Custom clears the
     * presets and swaps the cards. View report validates the range and then starts the request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_24_hr:
                // Tapping the already selected tile clears is24Hr, leaving no preset. View report
                // then treats the range as custom and requires both dates.
                if (!is24Hr) {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                    is24Hr = true;
                    isSevenDay = false;
                    isOneMonth = false;
                } else {
                    is24Hr = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                // Padding is set again because the background changes above replace it with the
                // drawable's padding.
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;
            case R.id.ll_seven_days:
                if (!isSevenDay) {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                    is24Hr = false;
                    isSevenDay = true;
                    isOneMonth = false;
                } else {
                    isSevenDay = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;
            case R.id.ll_one_month:
                if (!isOneMonth) {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                    isOneMonth = true;
                    is24Hr = false;
                    isSevenDay = false;
                } else {
                    isOneMonth = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;
            // Clearing all presets makes View report use the custom branch. This needs both
            // fromDate and toDate to be set through the pickers shown on timeCard.
            case R.id.ll_custom:
                if (AxesTrackApplication.getThemenew(this) == 0) {
                    llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                } else {
                    llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                }
                isOneMonth = false;
                is24Hr = false;
                isSevenDay = false;
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                firstCard.setVisibility(View.GONE);
                timeCard.setVisibility(View.VISIBLE);
                break;
            // These open the date picker for one side. The time picker for the same side follows
            // automatically once a date is chosen.
            case R.id.ll_from_date:
                showDatePickerFrom();
                break;
            case R.id.ll_to_date:
                showDatePickerTo();
                break;

            // Each chip follows the same toggle: when on, it shows a light card with white text.
            // When off, it goes back to the theme's default background and text color.
            case R.id.tv_location:
                if (!isLocation) {
                    tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isLocation = true;
                    tvLocation.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isLocation = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvLocation.setTextColor(getResources().getColor(R.color.white));
                        tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvLocation.setTextColor(getResources().getColor(R.color.grayfilter));
                        tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvLocation.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_locality:
                if (!isLocality) {
                    tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isLocality = true;
                    tvLocality.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isLocality = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvLocality.setTextColor(getResources().getColor(R.color.white));
                        tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvLocality.setTextColor(getResources().getColor(R.color.grayfilter));
                        tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvLocality.setPadding(0, 25, 0, 25);
                break;
            case R.id.site:
                if (!isSite) {
                    tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isSite = true;
                    tvSite.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isSite = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvSite.setTextColor(getResources().getColor(R.color.white));
                        tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvSite.setTextColor(getResources().getColor(R.color.grayfilter));
                        tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvSite.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_route_dev_all:
                if (!isRouteDevAll) {
                    tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRouteDevAll = true;
                    tvRouteDevAll.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isRouteDevAll = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvRouteDevAll.setTextColor(getResources().getColor(R.color.white));
                        tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRouteDevAll.setTextColor(getResources().getColor(R.color.grayfilter));
                        tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvRouteDevAll.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_route_dev_assign:
                if (!isRouteDevAssign) {
                    tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRouteDevAssign = true;
                    tvRouteDevAssign.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isRouteDevAssign = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvRouteDevAssign.setTextColor(getResources().getColor(R.color.white));
                        tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRouteDevAssign.setTextColor(getResources().getColor(R.color.grayfilter));
                        tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvRouteDevAssign.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_not_reachable:
                if (!isNotReachable) {
                    tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isNotReachable = true;
                    tvNotReachable.setTextColor(getResources().getColor(R.color.white));
                } else {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvNotReachable.setTextColor(getResources().getColor(R.color.white));
                        tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvNotReachable.setTextColor(getResources().getColor(R.color.grayfilter));
                        tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                    isNotReachable = false;
                }
                tvNotReachable.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_restricted_route:
                if (!isRestrictedRoute) {
                    tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRestrictedRoute = true;
                    tvRestrictedRoute.setTextColor(getResources().getColor(R.color.white));
                } else {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvRestrictedRoute.setTextColor(getResources().getColor(R.color.white));
                        tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRestrictedRoute.setTextColor(getResources().getColor(R.color.grayfilter));
                        tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                    isRestrictedRoute = false;
                }
                tvRestrictedRoute.setPadding(50, 30, 50, 30);
                break;
            // Any preset skips date validation. For a custom range, the toasts distinguish which
            // date is missing. For example, a From date set with no To date gives "Please enter
            // valid To Date".
            case R.id.tv_view_report:
                if (is24Hr) {
                    GetEventDataProcess();
                } else if (isSevenDay) {
                    GetEventDataProcess();
                } else if (isOneMonth) {
                    GetEventDataProcess();
                } else {
                    if (toDate == null && fromDate == null) {
                        Toast.makeText(context, "Please enter valid From Date and To Date", Toast.LENGTH_SHORT).show();
                    } else if (toDate == null) {
                        Toast.makeText(context, "Please enter valid To Date", Toast.LENGTH_SHORT).show();
                    } else if (fromDate == null) {
                        Toast.makeText(context, "Please enter valid From Date", Toast.LENGTH_SHORT).show();
                    } else {
                        GetEventDataProcess();
                    }
                }
                break;
        }
    }

    /**
     * Time picker that opens on the current time in 12-hour display (the false argument). The
     * picked hour and minute go into the From or To static fields, chosen by selectiontype.
     */
    public static class TimePickerFragment1 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

        /**
         * Set with setselectiontype before show. The default 0 matches no case in onTimeSet, so a
         * pick then changes nothing.
         */
        private int selectiontype;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            return new TimePickerDialog(getActivity(), this, hour, minute, false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            LogUtils.debug("selectiontype", "" + selectiontype);

            // hourOfDay is always 0 to 23, whatever display mode the dialog uses. Case 1 writes
            // the From hour and minute, case 2 the To hour and minute.
            switch (selectiontype) {
                case 1:
                    fromMin = minute;
                    fromHour = hourOfDay;
                    fmin = hourOfDay + ":" + minute;
                    LogUtils.debug("fmin = ", fmin);
                    tvFromHr.setText("" + hourOfDay);
                    // Only the minute is zero-padded. For example, 9:05 shows hour "9" and minute
                    // "05".
                    if (minute < 10) {
                        tvFromMin.setText("0" + minute);
                    } else {
                        tvFromMin.setText("" + minute);
                    }
                    break;
                case 2:
                    toMin = minute;
                    toHour = hourOfDay;
                    tmin = hourOfDay + ":" + minute;
                    LogUtils.debug("tmin = ", tmin);
                    tvToHr.setText("" + hourOfDay);
                    if (minute < 10) {
                        tvToMin.setText("0" + minute);
                    } else {
                        tvToMin.setText("" + minute);
                    }
                    break;
            }
        }

        /**
         * Returns this so it can be chained directly into show().
         */
        public TimePickerFragment1 setselectiontype(int selectiontype) {
            this.selectiontype = selectiontype;
            return this;
        }
    }

    //Start date picker
    public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Both sides open on startYear/startMonth/startDay. That is the last picked To date,
            // or the class-load date if none has been picked.
            return new DatePickerDialog(getActivity(), this,
                    startYear, startMonth, startDay);
        }

        /**
         * month arrives zero-based. For example, picking 5 March gives month 2, fromDate at local
         * midnight, and "05 Mar" from the "dd MMM" format. Every pick, even with an unmatched
         * selectionType, then opens the time picker for the same side.
         */
        public void onDateSet(DatePicker view, int year,
                              int month, int day) {
            switch (selectionType) {
                case 1:
                    fromStartYear = year;
                    fromStartMonth = month;
                    fromStartDay = day;
                    fromDate = mdy_to_date(day, month, year);
                    String fromDatestr = date_to_str(fromDate, "dd MMM");
                    tvFromDateMonthe.setText(fromDatestr);
                    tvFromYear.setText(" " + fromStartYear);
                    break;
                case 2:
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    toDate = mdy_to_date(day, month, year);
                    String toDatestr = date_to_str(toDate, "dd MMM");
                    tvToDateMonth.setText(toDatestr);
                    tvToYear.setText(" " + startYear);
                    break;
                default:
                    break;
            }
            // getFragmentManager here returns the manager this fragment is attached to, so the
            // time picker is shown in the same activity.
            new TimePickerFragment1().setselectiontype(selectionType).show(getFragmentManager(), "time");
        }
    }

    /**
     * The keyboard is hidden first because the stoppage or overspeed field may have focus.
     * selectionType must be set before show, since onDateSet reads it only when a date is picked.
     */
    private void showDatePickerTo() {
        HideTheKeyboard();
        selectionType = 2;
        new StartDatePicker().show(getFragmentManager(), "end_date_picker");
    }

    private void showDatePickerFrom() {
        HideTheKeyboard();
        selectionType = 1;
        new StartDatePicker().show(getFragmentManager(), "start_date_picker");

    }

    /**
     * GregorianCalendar takes a zero-based month and uses the default time zone. The result is
     * midnight local time on that day.
     */
    public static Date mdy_to_date(int day, int month,
                                   int year) {
        return new GregorianCalendar(year, month, day).getTime();
    }

    /**
     * Locale.ENGLISH keeps month names such as "Mar" in English whatever the device locale is. A
     * new SimpleDateFormat is made on each call because instances are not thread-safe.
     */
    public static String date_to_str(Date date, String format) {
        return new SimpleDateFormat(format,
                Locale.ENGLISH).format(date);
    }

    /**
     * super is not called, so finish() is what closes the activity. With the custom card showing,
     * back clears the dates and returns to the first card instead.
     */
    @Override
    public void onBackPressed() {

        if (!timeCard.isShown()) {
            finish();
        } else {
            fromDate = null;
            toDate = null;
            firstCard.setVisibility(View.VISIBLE);
            timeCard.setVisibility(View.GONE);
        }

    }

    /**
     * Must run after setLayout, because findViewById searches the content view. Both themed
     * layouts must therefore contain every id looked up here.
     */
    private void getIds() {
        firstCard = (CardView) findViewById(R.id.cv_top);
        timeCard = (CardView) findViewById(R.id.cv_time);

        ll24Hr = (LinearLayout) findViewById(R.id.ll_24_hr);
        llSevendays = (LinearLayout) findViewById(R.id.ll_seven_days);
        llOneMonth = (LinearLayout) findViewById(R.id.ll_one_month);
        llCustom = (LinearLayout) findViewById(R.id.ll_custom);
        llFromDate = (LinearLayout) findViewById(R.id.ll_from_date);
        llToDate = (LinearLayout) findViewById(R.id.ll_to_date);

        etStoppage = (EditText) findViewById(R.id.et_stoppage);
        // The cursor stays hidden until the first touch. The listener returns false so the touch
        // is still handled normally (focus and keyboard).
        etStoppage.setCursorVisible(false);
        etStoppage.setOnTouchListener((view, motionEvent) -> {
            etStoppage.setCursorVisible(true);
            return false;
        });
        etOverspeed = (EditText) findViewById(R.id.et_overspeed);

        tvFromDateMonthe = (TextView) findViewById(R.id.tv_from_date_monthe);
        tvFromYear = (TextView) findViewById(R.id.tv_from_year);
        tvFromHr = (TextView) findViewById(R.id.tv_from_hr);
        tvFromMin = (TextView) findViewById(R.id.tv_from_min);

        tvToDateMonth = (TextView) findViewById(R.id.tv_to_date_month);
        tvToYear = (TextView) findViewById(R.id.tv_to_year);
        tvToHr = (TextView) findViewById(R.id.tv_to_hr);
        tvToMin = (TextView) findViewById(R.id.tv_to_min);

        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvLocality = (TextView) findViewById(R.id.tv_locality);
        tvSite = (TextView) findViewById(R.id.site);
        tvRouteDevAll = (TextView) findViewById(R.id.tv_route_dev_all);
        tvRouteDevAssign = (TextView) findViewById(R.id.tv_route_dev_assign);
        tvNotReachable = (TextView) findViewById(R.id.tv_not_reachable);
        tvRestrictedRoute = (TextView) findViewById(R.id.tv_restricted_route);

        tvViewReport = (TextView) findViewById(R.id.tv_view_report);
        vehiclename = (TextView) findViewById(R.id.vehicle_name);
    }

    /**
     * A theme value of 0 selects the dark layout, and any other value selects the light one.
     */
    private void setLayout() {
        if (AxesTrackApplication.getThemenew(this) == 0) {
            setContentView(R.layout.report_layout_dark);
        } else {
            setContentView(R.layout.report_layout_new_light);
        }
    }

    /**
     * Builds the request from the selected period, the picked custom components and the form
     * fields. Integer.parseInt throws NumberFormatException for empty or non-numeric stoppage or
     * overspeed text, and GetEventDataProcess catches it.
     */
    public GetEventLogRequest getEventRequest() {
        GetEventLogRequest request = new GetEventLogRequest();
        request.setReportType("eventlog");
        request.setcId(myvehicleInfo.getCompanyId());
        request.setvId(myvehicleInfo.getVehicleWebID());
        request.setForApp(1);
        StringBuilder cbDataStr = new StringBuilder();
        if (is24Hr) {
            // The preset offsets passed to getPreviousDate are -1, -7 and the number of days
            // since the same date one month ago. The end is always today.
            request.setfDate(utils.getPreviousDate(-1));
            request.settDate(utils.getTodayDate());
        }else if(isSevenDay){
            request.setfDate(utils.getPreviousDate(-7));
            request.settDate(utils.getTodayDate());
        }else if(isOneMonth){
            // Finds how many days back "one month ago" is. On 15 March of a non-leap year, it
            // moves to 15 February, 28 days earlier, giving getPreviousDate(-28). On 31 March,
            // Calendar clamps to 28 February, giving 31 days. Math.round absorbs a daylight-saving
            // hour: 27.96 days rounds to 28. The constant 86400000.0 is the number of milliseconds
            // in a day.
            Calendar monthAgo = Calendar.getInstance();
            long nowMillis = monthAgo.getTimeInMillis();
            monthAgo.add(Calendar.MONTH, -1);
            request.setfDate(utils.getPreviousDate(-(int) Math.round((nowMillis - monthAgo.getTimeInMillis()) / 86400000.0)));
            request.settDate(utils.getTodayDate());
        }else{
            // The custom range passes the components exactly as picked, with zero-based months
            // from the date picker, to utils.intToDate. The resulting Date is formatted as
            // "yyyy-MM-dd HH:mm:ss". The To side uses the start* fields.
            request.setfDate(date_to_str(utils.intToDate(fromMin, fromHour, fromStartDay, fromStartMonth, fromStartYear), "yyyy-MM-dd HH:mm:ss"));
            request.settDate(date_to_str(utils.intToDate(toMin, toHour, startDay, startMonth, startYear), "yyyy-MM-dd HH:mm:ss"));
        }
        request.setCbStoppage(1);
        // The text is trimmed before parsing, so " 10 " gives 10, while "" or "10.5" throws.
        request.setStoppage(Integer.parseInt(etStoppage.getText().toString().trim()));
        request.setCbOverSpeed(1);
        request.setOverSpeed(Integer.parseInt(etOverspeed.getText().toString().trim()));
        request.setCbRouteSpc(1);
        // Booleans are sent as 1 or 0.
        request.setCbNotReach(isNotReachable ? 1 : 0);
        request.setCbSite(isSite ? 1 : 0);
        request.setGroupId(-1);

        if (isRouteDevAll)
            cbDataStr.append("&").append("cbrouteall=true");

        return request;
    }

    public Thread getEventListThread;

    /**
     * It make a network call and get the events list for the device
     */
    public void GetEventDataProcess() {
        // The request is built before the dialog is shown. Invalid threshold text then shows a
        // toast and returns without leaving a progress dialog open. The call runs asynchronously.
        // Each of the three callback paths sends an arg1 = 1 message, and the handler dismisses
        // the dialog and opens the list.
        GetEventLogRequest eventRequest;
        try {
            eventRequest = getEventRequest();
        } catch (NumberFormatException e) {
            Toast.makeText(context, "Please enter valid Stoppage and Overspeed values", Toast.LENGTH_SHORT).show();
            return;
        }
        process.show();
        HideTheKeyboard();
        // The callback runs later. Until the handler receives its message, the non-cancelable
        // dialog blocks input.
        setProgressBarIndeterminateVisibility(true);
        ApiList apiList = ApiClient.getClient(this).create(ApiList.class);
        Call<GetEventLogResponse> getEventLogResponseCall = apiList.getEventLogs(eventRequest);
        getEventLogResponseCall.enqueue(new retrofit2.Callback<GetEventLogResponse>() {
            @Override
            public void onResponse(Call<GetEventLogResponse> call, Response<GetEventLogResponse> response) {
                // isSuccessful means an HTTP 2xx status. Other statuses fall through to the
                // empty-list message below.
                if (response.isSuccessful()) {
                    GetEventLogResponse reportResponse = response.body();
                    ArrayList<EventInfo> eventInfoList = new ArrayList<>();
                    // When the server reports isSuccess false, the empty list is still sent, which
                    // gives the "No data found" toast.
                    if (reportResponse.isSuccess()) {
                        int i = 0;
                        while (i < reportResponse.getData().size()) {
                            GetEventLogResponse.DataItem dataItem = reportResponse.getData().get(i);
                            String date = dataItem.getDateTime();
                            String event = dataItem.getEvent();
                            String location = dataItem.getNearestLocation();
                            String site = dataItem.getNearestSite();
                            String speed = "-";
                            String duration = dataItem.getDuration();
                            String lat = dataItem.getLat();
                            String lng = dataItem.getLngt();
                            // ++i advances the loop and also gives 1-based serial numbers: the
                            // item at index 0 gets 1. Speed is always "-", and the vehicle name
                            // and web id come from myvehicleInfo.
                            eventInfoList.add(new EventInfo(++i, date, event, location, site, duration, speed, lat, lng, myvehicleInfo.getVehicleName(), myvehicleInfo.getVehicleWebID()));
                        }
                    }
                    Message msg = new Message();
                    msg.obj = eventInfoList;
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.obj = new ArrayList<EventInfo>();
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<GetEventLogResponse> call, Throwable t) {
                Message msg = new Message();
                msg.obj = new ArrayList<EventInfo>();
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Falls back to the decor view when nothing has focus, so there is always a window token to
     * pass. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
     */
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
