/*
 * Builds the event-log report screen for the vehicle held by the application. The user picks a
 * preset window (24 hours, 7 days or one month) or a custom from/to date and time, types stoppage
 * and overspeed thresholds, toggles filter chips, and taps view report. onClick records the
 * selection in boolean flags, and the static picker dialogs write custom dates and times into
 * static fields. getEventRequest turns that state into a GetEventLogRequest, and
 * GetEventDataProcess sends it with Retrofit and converts the reply to EventInfo rows. The
 * main-thread handler then passes the list, through static fields, to a fragment or activity that
 * shows it.
 */
package com.talvenix.axestrack.Fragments.Common;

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
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.EventViewerListActivity;
import com.talvenix.axestrack.Activities.EventViewerListActivityGoogle;
import com.talvenix.axestrack.Activities.Home;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in instance flags plus static date and time fields. The static fields outlive
 * the view and are shared with the nested picker dialogs and with any other instance of this
 * fragment.
 */
public class EventViewerFragment extends Fragment implements View.OnClickListener {
	private LinearLayout llSevendays, ll24Hr, llOneMonth, llCustom,
			llFromDate, llToDate;

	private CardView firstCard;
	private CardView timeCard;

	private EditText etStoppage, etOverspeed;
	private TextView vehiclename;
	private TextView tvLocation, tvLocality, tvSite, tvRouteDevAll,
			tvRouteDevAssign, tvNotReachable, tvRestrictedRoute, tvViewReport;
	/**
	 * Only StartDatePicker sets these, to midnight of the picked day, and the toolbar back arrow
	 * clears them in custom mode. View report only checks that both are set; the request itself is
	 * built from the int fields below.
	 */
	public static Date fromDate, toDate;

	// From Date
	private static TextView tvFromDateMonthe, tvFromYear, tvFromHr, tvFromMin;

	// To Date
	private static TextView tvToDateMonth, tvToYear, tvToHr, tvToMin;

	/**
	 * Text forms of the picked times, written by TimePickerFragment1 without zero padding: hour 9
	 * and minute 5 give "9:5".
	 */
	public static String fmin = "00:00", tmin = "23:59";
	private String fminOne;

	/**
	 * Picked hour (0 to 23) and minute for each end. They stay 0 until a time is chosen, and
	 * getEventRequest reads them for a custom range.
	 */
	private static int fromHour, fromMin, toHour, toMin;
	/**
	 * Tells the shared StartDatePicker and TimePickerFragment1 which end is being edited: 1 for
	 * from, 2 for to, and 0 makes their callbacks do nothing. It must be set before the dialog is
	 * shown.
	 */
	public static int selectionType;
	/**
	 * Loaded from shared preferences in initializations. For non-advance logins, its getReports()
	 * value picks the activity that shows the results.
	 */
	MapsModel object;

	/**
	 * Holds the current date as it was when the class loaded. startYear, startMonth and startDay
	 * seed the to-date picker and are overwritten when a to date is picked. The month is
	 * zero-based, as in Calendar.
	 */
	static Calendar calendar = Calendar.getInstance();
	static int startYear = calendar.get(Calendar.YEAR);
	static int startMonth = calendar.get(Calendar.MONTH);
	static int startDay = calendar.get(Calendar.DAY_OF_MONTH);
	Toolbar toolbar;

	/**
	 * Seed for the from-date picker. onCreateView resets it to yesterday each time the view is
	 * built, and onDateSet overwrites it with the picked day.
	 */
	static int fromStartYear = calendar.get(Calendar.YEAR);
	static int fromStartMonth = calendar.get(Calendar.MONTH);
	static int fromStartDay = calendar.get(Calendar.DAY_OF_MONTH);

	public Thread getEventListThread;
    /**
     * Created in initializations and shown by GetEventDataProcess before each request; the handler
     * cancels it when a result arrives.
     */
    ProgressDialog process;

	/**
	 * Assigned inside the user-type check in initializations, then used for every Toast and
	 * login-type lookup after that.
	 */
	public Context context;
	private View view;
	private VehicleInfo myvehicleInfo;
	/**
	 * Bound to the main looper, so results posted from the Retrofit callback are handled on the UI
	 * thread. It acts only on messages with arg1 == 1 and an ArrayList<EventInfo> in obj.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(android.os.Message message) {
			// Once the fragment is detached or the activity is destroyed nothing below runs, and
			// the progress dialog is left as it is.
			if(getActivity() == null || getActivity().isDestroyed()){
				return;
			}
			// The dialog is cancelled before the list is checked, so it also closes on empty
			// results.
			if (process.isShowing()) {
				process.cancel();
			}
			if (message.arg1 == 1) {

				ArrayList<EventInfo> logList = (ArrayList<EventInfo>) message.obj;
				// A non-2xx reply and a network failure both arrive here as an empty list, so each
				// shows this same toast.
				if (logList == null || logList.size() == 0) {
					Toast.makeText(context,
							"No data found in the search criteria",
							Toast.LENGTH_SHORT).show();
				} else {
					// Advance logins stay inside Home: the list goes into a static field first,
					// then Home swaps in the list fragment.
					if (AxesTrackApplication.getLoginType(context) == utils.ADVANCE) {
						EventViewerListFragmentGoogle.eventInfoList = (ArrayList<EventInfo>) message.obj;
						Home.getActivityInstance().replaceEventFragment();
					} else {
							try {
								// The target activity is named at run time from the stored
								// MapsModel: a getReports() value of "X" opens
								// com.talvenix.axestrack.Activities.X. The list goes over through a
								// static field, which must be set before startActivity.
								String strActivityName = ".Activities." + object.getReports();
								Intent intent = new Intent();
									intent.setClassName("com.talvenix.axestrack",  "com.talvenix.axestrack" + strActivityName);
									// The name match ignores case; any other report name hands the
									// list over through EventViewerListActivityGoogle's field.
									if(object.getReports().equalsIgnoreCase(EventViewerListActivity.class.getSimpleName())){
										EventViewerListActivity.eventInfoList = (ArrayList<EventInfo>) message.obj;
									}
									else {
										EventViewerListActivityGoogle.eventInfoList = (ArrayList<EventInfo>) message.obj;
									}
									startActivity(intent);
							}
							catch (NullPointerException npe){
								Toast.makeText(context, "A change has been made in the app. Please logout and login again", Toast.LENGTH_SHORT).show();
							}

					}
				}
			}
		}

	};

	private boolean mfirst = true;
	/**
	 * The three preset flags exclude each other. When all three are false, the custom range is
	 * used. onClick toggles them.
	 */
	private boolean is24Hr = false, isSevenDay = false, isOneMonth = false;
	/**
	 * Filter chip states toggled in onClick. getEventRequest sends isSite and isNotReachable as
	 * 0/1 flags.
	 */
	private boolean isLocation = false, isLocality = false, isSite = false,
			isRouteDevAll = false, isRouteDevAssign = false,
			isNotReachable = false, isRestrictedRoute = false;

	ImageView fromcal, tocal;
	LinearLayout formlayout;
	static TextView fromtxt, totext;
	private static TextView timefromtxt, timetotxt;
	FloatingActionButton backbutton;
	CollapsingToolbarLayout collapsingToolbarLayout;
	private ImageView imageContiner;

	int[] MyArray = new int[13];

	/**
	 * Fills all thirteen slots of MyArray, indexes 0 to 12, with drawable resource IDs.
	 */
	public EventViewerFragment() {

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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// A theme value of 0 selects the dark layout and any other value the light one; the same
		// test picks drawables throughout the class.
		if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
			view = inflater.inflate(R.layout.report_layout_dark, container, false);
		} else {
			view = inflater.inflate(R.layout.report_layout_new_light, container, false);
		}
		// Yesterday becomes the from-picker default, one day before the to-picker default of
		// today.
		Calendar init = Calendar.getInstance();
		init.setTime(new Date());
		init.add(Calendar.DAY_OF_YEAR, -1);

		fromStartYear = init.get(Calendar.YEAR);
		fromStartMonth = init.get(Calendar.MONTH);
		fromStartDay = init.get(Calendar.DAY_OF_MONTH);

		// The order of these calls matters. Views are looked up before listeners are attached and
		// styled, and performClick below reaches onClick only because handleListeners has already
		// set it.
		getIds(view);
		handleListeners();
		setUpToolBar();
		initializations();
		// performClick runs onClick synchronously. is24Hr starts false, so this call selects the
		// 24-hour preset and highlights it.
		ll24Hr.performClick(); // setting default option as 24hr

		return view;
	}

	/**
	 * Applies the unselected theme backgrounds, shows the vehicle name, loads the stored MapsModel
	 * and builds the progress dialog. It must run before any click reaches GetEventDataProcess or
	 * the handler, because both use process and context.
	 */
	private void initializations() {


		if (AxesTrackApplication.getThemenew(getActivity()) == 0){
			ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
			llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
			llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));

			tvLocation.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
			tvLocality.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
			tvSite.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
			tvRouteDevAll.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
			tvRouteDevAssign.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
			tvNotReachable.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
			tvRestrictedRoute.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
		} else{
			ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
			llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
			llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));

			tvLocation.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
			tvLocality.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
			tvSite.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
			tvRouteDevAll.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
			tvRouteDevAssign.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
			tvNotReachable.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
			tvRestrictedRoute.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
		}


		// The vehicle chosen elsewhere in the app. getEventRequest and the response parsing
		// dereference it, so it must be non-null by the time a report is requested.
		myvehicleInfo = AxesTrackApplication.getVehicleInfo();
		if (vehiclename != null && myvehicleInfo != null
				&& myvehicleInfo.getVehicleName() != null
				&& !myvehicleInfo.getVehicleName().equals(""))
			vehiclename.setText(myvehicleInfo.getVehicleName());

		// The assignment to context sits inside this condition, so context is set on every call
		// whatever the condition's outcome.
		if (AxesTrackApplication.getUserType(context = getActivity().getBaseContext()).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
			vehiclename.setTextColor(getResources().getColor(R.color.color_darkgrey));
		}
		// Padding is set after the backgrounds because setBackground can replace the view's
		// padding with the drawable's own.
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

		getActivity()
				.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getActivity().setProgressBarIndeterminateVisibility(false);

		// A missing key yields an empty string, which Gson parses to null, leaving object null.
		SharedPreferences mPrefs = Utility.GetSharedPreferences(getActivity());
		Gson gson = new Gson();
		String json = mPrefs.getString("MyObject", "");

		LogUtils.debug("VehicleList", "json ?" + json);
		object = gson.fromJson(json, MapsModel.class);

		LogUtils.debug("EventViewer", "Object ? " + object);

		// Process dialog creation and message setup
		process = new ProgressDialog(getActivity());
		// Because the dialog is not cancelable, only the handler's cancel closes it.
		process.setCancelable(false);
		process.setIndeterminate(true);
		process.setMessage("Please Wait for getting data");
	}

	/**
	 * The navigation arrow first steps back from the custom-time card to the first card, and
	 * leaves the screen only when that card is not shown.
	 */
	private void setUpToolBar() {
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timeCard.isShown()) {
					// Leaving custom mode discards the picked dates, so view report needs them
					// picked again. The static int time fields keep their values.
					fromDate = null;
					toDate = null;
					firstCard.setVisibility(View.VISIBLE);
					timeCard.setVisibility(View.GONE);
				} else {
					getActivity().onBackPressed();
				}
			}
		});
	}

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
	}

	/**
	 * Looks up every view used later. The date and time labels go into static fields so the static
	 * picker dialogs can update them.
	 */
	private void getIds(View view) {
		firstCard = (CardView) view.findViewById(R.id.cv_top);
		timeCard = (CardView) view.findViewById(R.id.cv_time);

		// Time
		ll24Hr = (LinearLayout) view.findViewById(R.id.ll_24_hr);
		llSevendays = (LinearLayout) view.findViewById(R.id.ll_seven_days);
		llOneMonth = (LinearLayout) view.findViewById(R.id.ll_one_month);
		llCustom = (LinearLayout) view.findViewById(R.id.ll_custom);
		llFromDate = (LinearLayout) view.findViewById(R.id.ll_from_date);
		llToDate = (LinearLayout) view.findViewById(R.id.ll_to_date);

		etStoppage = (EditText) view.findViewById(R.id.et_stoppage);
		etStoppage.setCursorVisible(false);
		// The cursor stays hidden until the field is first touched. Returning false lets the
		// EditText still handle the touch.
		etStoppage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View touchedView, MotionEvent event) {
				etStoppage.setCursorVisible(true);
				return false;
			}
		});
		etOverspeed = (EditText) view.findViewById(R.id.et_overspeed);

		tvFromDateMonthe = (TextView) view
				.findViewById(R.id.tv_from_date_monthe);
		tvFromYear = (TextView) view.findViewById(R.id.tv_from_year);
		tvFromHr = (TextView) view.findViewById(R.id.tv_from_hr);
		tvFromMin = (TextView) view.findViewById(R.id.tv_from_min);
		tvToDateMonth = (TextView) view.findViewById(R.id.tv_to_date_month);
		tvToYear = (TextView) view.findViewById(R.id.tv_to_year);
		tvToHr = (TextView) view.findViewById(R.id.tv_to_hr);
		tvToMin = (TextView) view.findViewById(R.id.tv_to_min);

		// Second Card
		tvLocation = (TextView) view.findViewById(R.id.tv_location);
		tvLocality = (TextView) view.findViewById(R.id.tv_locality);
		tvSite = (TextView) view.findViewById(R.id.site);
		tvRouteDevAll = (TextView) view.findViewById(R.id.tv_route_dev_all);
		tvRouteDevAssign = (TextView) view
				.findViewById(R.id.tv_route_dev_assign);
		tvNotReachable = (TextView) view.findViewById(R.id.tv_not_reachable);
		tvRestrictedRoute = (TextView) view
				.findViewById(R.id.tv_restricted_route);
		tvViewReport = (TextView) view.findViewById(R.id.tv_view_report);
		vehiclename = (TextView) view.findViewById(R.id.vehicle_name);
	}

	/**
	 * A single listener serves every control, dispatched by view ID.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_24_hr:
				// Tapping an unselected preset selects it and clears the other two. Tapping it
				// again deselects it, leaving no preset set, so view report then falls back to the
				// custom dates.
				if (!is24Hr) {
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					} else {
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					}

					is24Hr = true;
					isSevenDay = false;
					isOneMonth = false;
				} else {
					is24Hr = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					} else {
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					}
				}
				// Padding is re-applied on every branch because the background swaps above can
				// reset it.
				ll24Hr.setPadding(40, 40, 40, 40);
				llSevendays.setPadding(40, 40, 40, 40);
				llOneMonth.setPadding(40, 40, 40, 40);
				break;

			case R.id.ll_seven_days:
				if (!isSevenDay) {
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					} else {
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					}
					is24Hr = false;
					isSevenDay = true;
					isOneMonth = false;
				} else {
					isSevenDay = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					} else {
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					}
				}
				ll24Hr.setPadding(40, 40, 40, 40);
				llSevendays.setPadding(40, 40, 40, 40);
				llOneMonth.setPadding(40, 40, 40, 40);
				break;

			case R.id.ll_one_month:
				if (!isOneMonth) {
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					} else {
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
						llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
						ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					}
					isOneMonth = true;
					is24Hr = false;
					isSevenDay = false;
				} else {
					isOneMonth = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					} else {
						llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					}
				}
				ll24Hr.setPadding(40, 40, 40, 40);
				llSevendays.setPadding(40, 40, 40, 40);
				llOneMonth.setPadding(40, 40, 40, 40);
				break;

			// Choosing custom clears all presets and swaps the first card for the time card.
			// fromDate and toDate keep any earlier values.
			case R.id.ll_custom :
				if (AxesTrackApplication.getThemenew(getActivity()) == 0){
					llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
					ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
				} else{
					llOneMonth.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					llSevendays.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
					ll24Hr.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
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

			case R.id.ll_from_date :
				//  Opens From Date
				showDatePickerFrom();
				break;

			case R.id.ll_to_date :
				//Opens To Date
				showDatePickerTo();
				break;

			// Each filter chip toggles on its own. When selected it shows the light card
			// background with white text; when unselected it returns to the theme's default look.
			case R.id.tv_location :
				if (!isLocation) {
					tvLocation.setBackground(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
					isLocation = true;
					tvLocation.setTextColor(getResources().getColor(R.color.white));
				} else {
					isLocation = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						tvLocation.setTextColor(getResources().getColor(R.color.white));
						tvLocation.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
					} else {
						tvLocation.setTextColor(getResources().getColor(R.color.grayfilter));
						tvLocation.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
					}
				}
				tvLocation.setPadding(0, 25, 0, 25);
				break;

			case R.id.tv_locality :
				if (!isLocality) {
					tvLocality.setBackground(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
					isLocality = true;
					tvLocality.setTextColor(getResources().getColor(R.color.white));
				} else {
					isLocality = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						tvLocality.setTextColor(getResources().getColor(R.color.white));
						tvLocality.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
					} else {
						tvLocality.setTextColor(getResources().getColor(R.color.grayfilter));
						tvLocality.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
					}
				}
				tvLocality.setPadding(0, 25, 0, 25);
				break;

			case R.id.site :
				if (!isSite) {
					tvSite.setBackground(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
					isSite = true;
					tvSite.setTextColor(getResources().getColor(R.color.white));
				} else {
					isSite = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						tvSite.setTextColor(getResources().getColor(R.color.white));
						tvSite.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
					} else {
						tvSite.setTextColor(getResources().getColor(R.color.grayfilter));
						tvSite.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
					}
				}
				tvSite.setPadding(0, 25, 0, 25);
				break;

			case R.id.tv_route_dev_all :
				if (!isRouteDevAll) {
					tvRouteDevAll.setBackground(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
					isRouteDevAll = true;
					tvRouteDevAll.setTextColor(getResources().getColor(R.color.white));

				} else {
					isRouteDevAll = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						tvRouteDevAll.setTextColor(getResources().getColor(R.color.white));
						tvRouteDevAll.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
					} else {
						tvRouteDevAll.setTextColor(getResources().getColor(R.color.grayfilter));
						tvRouteDevAll.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
					}
				}
				tvRouteDevAll.setPadding(0, 25, 0, 25);
				break;

			case R.id.tv_route_dev_assign :
				if (!isRouteDevAssign) {
					tvRouteDevAssign.setBackground(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
					isRouteDevAssign = true;
					tvRouteDevAssign.setTextColor(getResources().getColor(R.color.white));
				} else {
					isRouteDevAssign = false;
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						tvRouteDevAssign.setTextColor(getResources().getColor(R.color.white));
						tvRouteDevAssign.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
					} else {
						tvRouteDevAssign.setTextColor(getResources().getColor(R.color.grayfilter));
						tvRouteDevAssign.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
					}
				}
				tvRouteDevAssign.setPadding(0, 25, 0, 25);
				break;

			case R.id.tv_not_reachable :
				if (!isNotReachable) {
					tvNotReachable.setBackground(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
					isNotReachable = true;
					tvNotReachable.setTextColor(getResources().getColor(R.color.white));
				} else {
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						tvNotReachable.setTextColor(getResources().getColor(R.color.white));
						tvNotReachable.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
					} else {
						tvNotReachable.setTextColor(getResources().getColor(R.color.grayfilter));
						tvNotReachable.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
					}

					isNotReachable = false;
				}
				tvNotReachable.setPadding(0, 25, 0, 25);
				break;

			case R.id.tv_restricted_route :
				if (!isRestrictedRoute) {
					tvRestrictedRoute.setBackground(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
					isRestrictedRoute = true;
					tvRestrictedRoute.setTextColor(getResources().getColor(R.color.white));
				} else {
					if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
						tvRestrictedRoute.setTextColor(getResources().getColor(R.color.white));
						tvRestrictedRoute.setBackground(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
					} else {
						tvRestrictedRoute.setTextColor(getResources().getColor(R.color.grayfilter));
						tvRestrictedRoute.setBackground(getResources().getDrawable(R.drawable.rounded_inner_white));
					}

					isRestrictedRoute = false;
				}
				tvRestrictedRoute.setPadding(50, 30, 50, 30);
				break;

			// A preset skips the date checks. Otherwise both custom dates must be set, and the
			// toast names whichever one is missing.
			case R.id.tv_view_report:
				if(is24Hr) {
					GetEventDataProcess();
				}
				else if(isSevenDay){
					GetEventDataProcess();
				}
				else if (isOneMonth){
					GetEventDataProcess();
				}
				else if (toDate != null && fromDate != null) {
					GetEventDataProcess();
				} else if (toDate == null && fromDate == null) {
					Toast.makeText(context, "Please enter valid From Date and To Date", Toast.LENGTH_SHORT).show();
				} else if (toDate == null) {
					Toast.makeText(context, "Please enter valid To Date", Toast.LENGTH_SHORT).show();
				} else if (fromDate == null) {
					Toast.makeText(context, "Please enter valid From Date", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Time dialog that opens after a date pick. It writes the chosen hour and minute into the
	 * outer static fields and labels for the end given by selectiontype.
	 */
	@SuppressWarnings("deprecation")
	public static class TimePickerFragment1 extends DialogFragment implements
			TimePickerDialog.OnTimeSetListener {

		/**
		 * Set only through setselectiontype before showing. If left at 0, onTimeSet does nothing.
		 */
		private int selectiontype;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current time as the default values for the picker
			final Calendar c = Calendar.getInstance();
			int hour = c.get(Calendar.HOUR_OF_DAY);
			// The false passed below requests the 12-hour picker layout; the hour delivered to
			// onTimeSet is still 0 to 23.
			int minute = c.get(Calendar.MINUTE);

			// Create a new instance of TimePickerDialog and return it
			return new TimePickerDialog(getActivity(), this, hour, minute,
					false);
		}

		@Override
		public void onTimeSet(TimePicker view, int hour, int minute) {
			LogUtils.debug("selectiontype", selectiontype + "");
			switch (selectiontype) {
				case 0:
					break;
				case 1:
					fmin = "" + hour + ":" + minute;
					fromMin = minute;
					fromHour = hour;
					LogUtils.debug("fmin = ", fmin);
					tvFromHr.setText("" + hour);
					// Only the minute is zero-padded: a time of 9:05 shows hour "9" and minute
					// "05".
					if (minute < 10)
						tvFromMin.setText("0" + minute);
					else
						tvFromMin.setText("" + minute);
					break;
				case 2:
					tmin = "" + hour + ":" + minute;
					toMin = minute;
					toHour = hour;
					LogUtils.debug("tmin = ", tmin);
					tvToHr.setText("" + hour);
					if (minute < 10)
						tvToMin.setText("0" + minute);
					else
						tvToMin.setText("" + minute);
					break;
			}
		}

		public TimePickerFragment1 setselectiontype(int selectiontype) {
			this.selectiontype = selectiontype;
			return this;
		}
	}

	/**
	 * Date dialog shared by both ends. The static selectionType picks which seed it opens on and
	 * which fields onDateSet writes, and a time dialog for the same end follows.
	 */
	public static class StartDatePicker extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			LogUtils.debug("onCreateDialog ", "Here>>> ");

			if (selectionType == 1)
			{
				// Create a new instance of DatePickerDialog and return it
				return new DatePickerDialog(getActivity(), this, fromStartYear,
						fromStartMonth, fromStartDay);
			}
			else
			{
				// Create a new instance of DatePickerDialog and return it
				return new DatePickerDialog(getActivity(), this, startYear,
						startMonth, startDay);
			}
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// The month arrives zero-based and is passed unchanged to mdy_to_date, whose
			// GregorianCalendar uses the same convention.
			switch (selectionType) {
				case 0:
					break;
				case 1:
					fromStartYear = year;
					fromStartMonth = month;
					fromStartDay = day;
					// Stored at midnight of the picked day. The time chosen next goes into the int
					// fields, not into this Date.
					fromDate = mdy_to_date(day, month, year);

					String date = date_to_str(fromDate, "dd MMM");
					tvFromDateMonthe.setText(date);

					tvFromYear.setText(" " + fromStartYear);
					break;
				case 2:
					startYear = year;
					startMonth = month;
					startDay = day;
					toDate = mdy_to_date(day, month, year);
					String date1 = date_to_str(toDate, "dd MMM");
					tvToDateMonth.setText(date1);
					tvToYear.setText(" " + startYear);
					break;
			}
			// Opened for the same end on every date pick, so each date choice is followed by a
			// time choice.
			TimePickerFragment1 pickerFragment = new TimePickerFragment1();
			pickerFragment.setselectiontype(selectionType).show(
					getFragmentManager(), "time");
		}
	}

	/**
	 * Builds the request from the current selection. Presets are checked in the order 24 hours, 7
	 * days, one month, and the custom int fields are used only when none is set. Needs
	 * myvehicleInfo to be non-null and throws NumberFormatException on bad threshold text.
	 */
	public GetEventLogRequest getEventRequest()
	{
		GetEventLogRequest getEventLogRequest= new GetEventLogRequest();
		getEventLogRequest.setReportType("eventlog");
		getEventLogRequest.setcId(myvehicleInfo.getCompanyId());
		getEventLogRequest.setvId(myvehicleInfo.getVehicleWebID());
		getEventLogRequest.setForApp(1);

		StringBuilder stringBuilder = new StringBuilder();

		if (is24Hr) {
			// Each preset passes a negative day count to utils.getPreviousDate and ends the window
			// at utils.getTodayDate.
			getEventLogRequest.setfDate(utils.getPreviousDate(-1));
			getEventLogRequest.settDate(utils.getTodayDate());
		} else if (isSevenDay) {
			getEventLogRequest.setfDate(utils.getPreviousDate(-7));
			getEventLogRequest.settDate(utils.getTodayDate());
		}
		else if (isOneMonth){
			// The day count is the real length of the last calendar month. Step back one month
			// from now and divide the gap by 86,400,000 ms per day: after a 31-day month this
			// gives 31, and after February in a non-leap year 28. Rounding absorbs a
			// daylight-saving hour, so 29.958 days becomes 30.
			Calendar monthAgo = Calendar.getInstance();
			long nowMillis = monthAgo.getTimeInMillis();
			monthAgo.add(Calendar.MONTH, -1);
			int monthDays = (int) Math.round((nowMillis - monthAgo.getTimeInMillis()) / 86400000.0);
			getEventLogRequest.setfDate(utils.getPreviousDate(-monthDays));
			getEventLogRequest.settDate(utils.getTodayDate());
		}
		else {
			// intToDate takes minute, hour, day, month and year in that order. The hour and minute
			// stay 0 until a time is picked.
			Date _fromDate = utils.intToDate(fromMin, fromHour, fromStartDay,
					fromStartMonth, fromStartYear);
			Date _toDate = utils.intToDate(toMin, toHour, startDay, startMonth,
					startYear);

			getEventLogRequest.setfDate(date_to_str(_fromDate,"yyyy-MM-dd HH:mm:ss"));
			getEventLogRequest.settDate(date_to_str(_toDate,"yyyy-MM-dd HH:mm:ss"));
		}
		// Both fields must hold a plain integer. Empty or non-numeric text throws
		// NumberFormatException here, which GetEventDataProcess reports before showing the
		// progress dialog.
		getEventLogRequest.setStoppage(Integer.parseInt(etStoppage.getText().toString().trim()));
		getEventLogRequest.setOverSpeed(Integer.parseInt(etOverspeed.getText().toString().trim()));
		// Stoppage, overspeed and the route flag are sent as 1 on every request; the site and
		// not-reachable flags follow their chips.
		getEventLogRequest.setCbStoppage(1);
		getEventLogRequest.setCbOverSpeed(1);
		getEventLogRequest.setCbRouteSpc(1);
		if (isSite)
			getEventLogRequest.setCbSite(1);
		else
			getEventLogRequest.setCbSite(0);

		if (isRouteDevAll)
			stringBuilder.append("&" + "cbrouteall=true");

		getEventLogRequest.setGroupId(-1);

		if (isNotReachable)
			getEventLogRequest.setCbNotReach(1);
		else
			getEventLogRequest.setCbNotReach(0);

		return getEventLogRequest;
	}

	public void GetEventDataProcess() {
		GetEventLogRequest eventLogRequest;
		// Building the request first means bad thresholds stop here with a toast, before the
		// dialog appears or any call is made.
		try {
			eventLogRequest = getEventRequest();
		} catch (NumberFormatException nfe) {
			Toast.makeText(context, "Please enter valid Stoppage and Overspeed values", Toast.LENGTH_SHORT).show();
			return;
		}
		process.show();
		HideTheKeyboard();
		// requireActivity and requireContext throw IllegalStateException if the fragment is no
		// longer attached.
		requireActivity().setProgressBarIndeterminateVisibility(true);
		Call<GetEventLogResponse> call1 = ApiClient.getClient(requireContext()).create(ApiList.class).getEventLogs((eventLogRequest));
		// enqueue runs the call asynchronously. Success, an error reply and a failure all end in
		// an arg1 == 1 message, so the dialog is closed in one place.
		call1.enqueue(new Callback<GetEventLogResponse>() {
			@Override
			public void onResponse(@NonNull Call<GetEventLogResponse> call, @NonNull Response<GetEventLogResponse> response) {
				if(response.isSuccessful()) {
					GetEventLogResponse getEventLogResponse = response.body();
					ArrayList<EventInfo> logList = new ArrayList<>();
					String dateTime;
					String event;
					String nearestLocation;
					String nearestSite;
					String duration;
					String lat;
					String lng;
					// A 2xx reply whose body reports failure still sends an empty list, so the
					// user sees the no-data toast.
					if (getEventLogResponse.isSuccess()) {
						for (int i = 0; i < getEventLogResponse.getData().size(); i++) {
							GetEventLogResponse.DataItem dataItem = getEventLogResponse.getData().get(i);
							dateTime = dataItem.getDateTime();
							event = dataItem.getEvent();
							nearestLocation = dataItem.getNearestLocation();
							nearestSite = dataItem.getNearestSite();
							duration = dataItem.getDuration();
							lat = dataItem.getLat();
							lng = dataItem.getLngt();
							// Rows are numbered from 1 in server order, and each carries the
							// current vehicle's name and web ID.
							EventInfo eventInfo = new EventInfo((i + 1), dateTime, event, nearestLocation, nearestSite, duration,
									"-", lat, lng, myvehicleInfo.getVehicleName(), myvehicleInfo.getVehicleWebID());
							logList.add(eventInfo);

						}
					}
					Message message = new Message();
					message.obj = logList;
					message.arg1 = 1;
					handler.sendMessage(message);
				}
				else
				{
					// A non-2xx reply sends an empty list.
					Message message = new Message();
					message.obj = new ArrayList<EventInfo>();
					message.arg1 = 1;
					handler.sendMessage(message);
				}
			}

			@Override
			public void onFailure(@NonNull Call<GetEventLogResponse> call, @NonNull Throwable t) {
				Message message = new Message();
				message.obj = new ArrayList<EventInfo>();
				message.arg1 = 1;
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * selectionType is set before show because the dialog reads it while building itself. The
	 * platform fragment manager is used because StartDatePicker extends
	 * android.app.DialogFragment.
	 */
	private void showDatePickerTo() {
		HideTheKeyboard();
		selectionType = 2;
		StartDatePicker dp = new StartDatePicker();

		dp.show(getActivity().getFragmentManager(), "end_date_picker");

	}

	/**
	 * Mirrors showDatePickerTo for the from end, using selectionType 1.
	 */
	private void showDatePickerFrom() {
		LogUtils.debug("onCreateDialog ", "Here>>> ");
		HideTheKeyboard();
		selectionType = 1;
		StartDatePicker dp = new StartDatePicker();

		dp.show(getActivity().getFragmentManager(), "start_date_picker");
	}

	/**
	 * A new SimpleDateFormat on each call keeps no state shared between callers. Locale.ENGLISH
	 * keeps month abbreviations, such as those from "dd MMM", the same whatever the device
	 * language.
	 */
	public static String date_to_str(final Date date, final String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
		return formatter.format(date);
	}

	/**
	 * Returns midnight of that day in the default time zone. The calendar is lenient, so day 32 of
	 * a 31-day month rolls into the next month.
	 */
	public static Date mdy_to_date(final int day, final int month, final int year) {
		return new GregorianCalendar(year, month, day).getTime();
	}


	/**
	 * Does nothing when no view has focus, because the window token comes from the focused view.
	 */
	private void HideTheKeyboard() {
		View view = getActivity().getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
