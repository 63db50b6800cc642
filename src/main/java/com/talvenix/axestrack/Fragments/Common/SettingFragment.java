/*
 * Builds and runs a settings screen. It covers theme swatches, notification switches and ringtone,
 * a message-count limit, map type, landing page, live-map method, a push-registration check, and a
 * drag-to-reorder list of dashboard rows. onCreateView first inflates the dashboard rows in their
 * saved order, then looks up every view and wires listeners, so later handlers rely on fields set
 * there. Most choices go straight to preferences through Utility and AxesTrackApplication; theme,
 * landing page and dashboard order instead confirm in a dialog, save, and restart the start
 * activity. Dashboard order lives in the static textIndexmapping: it is filled from preferences,
 * rewritten by each drop, and checked and saved on Done. The registration check sends an app
 * registration request through Retrofit and stores the outcome as a string flag.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.DragShadowBuilder;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.DashboardSettingsActivity;
import com.talvenix.axestrack.Activities.EcomerceLoginActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.LicenceActivity;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Adapter.NavigationDrawerAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.FcmUpdateRequest;
import com.talvenix.axestrack.Model.LoginResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own listener for switches and buttons. onCheckedChanged and onClick dispatch on view
 * id, so a view registered with this must have a case there or its event does nothing.
 */
public class SettingFragment extends Fragment implements OnCheckedChangeListener, OnClickListener {

    /**
     * These three are static, so they outlive the fragment and point at the views of the most
     * recently created instance. The handler and the registration callbacks reach them through
     * these fields rather than through a captured view.
     */
    public static  Button troubleshooter;
    public static CheckBox ReRunCheck;
    public static  TextView chkNotification;
    Button mapSettingGrp;
    Spinner notificattionCount;
    /**
     * Holds the last limit chosen in the spinner, one of 500, 1000 or 5000. It is written to
     * preferences as a string at once, so the field only carries the value from the switch to that
     * write.
     */
    int maxMsgValue;
    private View root;
    Switch tutorials, notification, vibrate, sound, switch_mainpage;
    private Switch switch_ecomerce;
    TextView rintone;
    LinearLayout tutLayout, color, mapsettinglayout,notificationlayout,selectring,mainLandingpage;
    Button notificationGroup;
    TextView txtnotification,txtdisable,txtvibrate,txtsound;
    View setrootview;
    LinearLayout Oslibs;
    Button LandingPage;
    LinearLayout Landingpagelayout;
    RadioButton search_vehicle, vehicle_list, dashboardpage;
    TextView deviceId;

    Button ColorThemes;
    ImageView color1, color2, color3, color4, color5, color6, color7, color8;
    RadioButton normal, hybrid, terrain, satellite;
    /**
     * Receives a message from sendTokenToServer after a successful registration. True stops the
     * blink on the troubleshooter button and on the drawer's settings entry, resets their
     * backgrounds and switches the label back. A false value does nothing. Both targets are static
     * and are null-checked before use.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Senders must put a non-null Boolean in msg.obj for this cast and unboxing to work.
            Boolean value = (Boolean) msg.obj;
            if (value) {
                LogUtils.debug("Settings", "Handler" + msg.obj);
                if (NavigationDrawerAdapter.settinglayout != null) {
                    NavigationDrawerAdapter.settinglayout.clearAnimation();
                    NavigationDrawerAdapter.settinglayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }
                if(troubleshooter != null){
                    troubleshooter.clearAnimation();
                    troubleshooter.setBackgroundColor(Color.parseColor("#d2d2d2"));
                }
                if(chkNotification != null){
                    chkNotification.setText(R.string.check);
                }
            }
        }
    };
    /**
     * Filled from the package info in onCreateView, and sent by both registration requests. The
     * troubleshooter only starts a new registration when the name is non-null and the code is
     * non-zero.
     */
    private int version_number;
    private String version_name;
	private LinearLayout llDashboardMain,llTripDelay,llVehicleIdleTime,llVehicleStatus,llLastSevenDaysKmRun,llVehicleMap,llLastSevenDaysFuelPrices,llTodaysFuelPrices,llGroupFilters,llMain,llTripStatus;
	private Button dashboardButton;
	private TextView btnDone;
	private TextView etLastSevenDaysFuelPrices;
	private TextView etTodaysFuelPrices;
	private TextView etGroupFilters;
	private TextView etTripStatus;
	private TextView etTripDelay;
	private TextView etVehicleIdleTime;
	private TextView etVehicleStatus;
	private TextView etLastSevenDaysKmRun;
	private TextView etVehicleMap;
	private Switch enableDashboardswitch;
	private TextView dashboardtextview;
	/**
	 * Working copies of each dashboard row position as decimal strings. The save methods set them,
	 * and the duplicate checks and their dialog callbacks read them, so they hold the values from
	 * the last Done tap.
	 */
	private String strTripStatus = "",strTripDelay = "",strVehicleIdleTime = "",strVehicleStatus = "",strLastSevenDaysKmRun = "",strVehicleMap = "",strLastSevenDaysFuelPrices="",strTodaysFuelPrices ="",strGroupFilter="";
    private ImageView imagetripsstatus,imagetripdelay,imagevehicleidle,imageveh_status,imagesevendays,imagesevendaysfuel,imagetodayfuelprice,imagegroupfilters,imagevehmap;
    private TextView texttripsstatus,texttripdelay,textvehicleidle,textveh_status,textsevendays,textsevendaysfuel,texttodayfuelprice,textgroupfilters,textvehmap;
    /**
     * Maps an upper-case label fragment of each dashboard row to that row's position string. It is
     * static, recreated on every onCreateView, and changed only by ImageTextMapping and by drops
     * in MyDragListener.
     */
    public static HashMap<String,String> textIndexmapping;
    /**
     * Result of the last duplicate scan; each check resets it to false before looping.
     */
    private boolean hasSamevalue = false;
    public static boolean isReRun;
    public SettingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the process-wide StrictMode VM policy with one built from a new builder. The
        // policy applies to the whole app process, not only to this fragment.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Theme value 0 selects the dark layout and any other value the light one. The same test
		// picks dark or light dashboard rows and the spinner text colour.
		if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            root = inflater.inflate(R.layout.settings_dark_layout, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_setting, container, false);
        }
        // setrootview and llMain must be set before setDashBoardLayout. That method adds rows to
        // llMain and then looks up their views through setrootview.
        setrootview = root;
        llMain = root.findViewById(R.id.ll_main);
        setDashBoardLayout();
        // The map is created after the rows are inflated but before any drop can happen.
        // ImageTextMapping fills it with the saved positions as starting values.
        textIndexmapping = new HashMap<>();
        ImageTextMapping();
		// Must follow setDashBoardLayout, because getIds, which that method calls, assigns
		// dashboardButton and btnDone.
		handleListeners();
		initialseColors(root);
		notificationlayout = setrootview.findViewById(R.id.notification_layout);
		selectring = setrootview.findViewById(R.id.selectrintone);
		mainLandingpage = setrootview.findViewById(R.id.mainLandingpage);
		// The notification section and the ringtone row start collapsed each time the view is
		// built.
		notificationlayout.setVisibility(View.GONE);
		selectring.setVisibility(View.GONE);
        // The main-page switch is looked up only when its row is shown. It stores 1 or 0 in the
        // provider setting, and any non-zero stored value shows as on.
        if (AxesTrackApplication.getShowTcomHomePageSetting(getActivity()) == 0) {
            mainLandingpage.setVisibility(View.GONE);
        }else{
            mainLandingpage.setVisibility(View.VISIBLE);
            switch_mainpage = setrootview.findViewById(R.id.switch_mainpage);
            switch_mainpage.setChecked(AxesTrackApplication.getTCOmmerceProvider(getActivity())!=0);
            switch_mainpage.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AxesTrackApplication.setTCOmmerceProvider(isChecked ? 1 :0,getActivity());
                }
            });
        }
        // These four views belong to the host activity, so its layout must contain them; they are
        // hidden while settings are shown.
        getActivity().findViewById(R.id.numberofVeh).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehyellow).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehred).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehgreen).setVisibility(View.GONE);
        notificationGroup = setrootview.findViewById(R.id.buttonGroup1);
        txtdisable = setrootview.findViewById(R.id.txtnotificationdisable);
        txtvibrate = setrootview.findViewById(R.id.txtvibrate);
        txtnotification = setrootview.findViewById(R.id.txtringtone);
        txtsound = setrootview.findViewById(R.id.txtsound);

        // Expands or collapses the notification section and the ringtone row together and swaps
        // the arrow icon to match. Only the notification layout's visibility decides which way it
        // goes.
        notificationGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                if (notificationlayout.getVisibility() == View.GONE) {
                    notificationlayout.setVisibility(View.VISIBLE);
                    selectring.setVisibility(View.VISIBLE);
                    notificationGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_up, 0);
                } else {
                    notificationlayout.setVisibility(View.GONE);
                    selectring.setVisibility(View.GONE);
                    notificationGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_down, 0);

                }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        notification = setrootview.findViewById(R.id.switch_disable_notification);
        vibrate = setrootview.findViewById(R.id.switch_vibrate);
        switch_ecomerce = setrootview.findViewById(R.id.switch_ecomerce);
        sound = setrootview.findViewById(R.id.switch_sound);
        rintone = setrootview.findViewById(R.id.switch_ringtone);
        deviceId = setrootview.findViewById(R.id.device_id);
        tutLayout = setrootview.findViewById(R.id.tutLayout);
        Oslibs = setrootview.findViewById(R.id.Oslibs);
        Oslibs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LicenceActivity.class));
            }
        });
        // The tutorial row keeps the visibility the layout gives it and is made visible for any
        // non-zero login type; nothing here hides it.
        if (AxesTrackApplication.getLoginType(setrootview.getContext())!=0) {
            tutLayout.setVisibility(View.VISIBLE);
        }
        ReRunCheck = setrootview.findViewById(R.id.reRunCheck);
        dashboardtextview = setrootview.findViewById(R.id.dashboardtextview);
        // These listeners are attached before the setChecked calls below. So a setChecked that
        // changes a switch's state runs onCheckedChanged, which writes the same value back and
        // also sets the enabled state of the dependent controls.
        notification.setOnCheckedChangeListener(this);
        vibrate.setOnCheckedChangeListener(this);
        sound.setOnCheckedChangeListener(this);
        vibrate.setChecked(Utility.IsVibrationEnabled(setrootview.getContext()));
        switch_ecomerce.setChecked(Utility.IsEcomerceEnabled(setrootview.getContext()));
        // The e-commerce switch gets its listener only after its state is restored, so restoring a
        // checked state does not open the login screen.
        switch_ecomerce.setOnCheckedChangeListener(this);
        sound.setChecked(Utility.IsSoundEnabled(setrootview.getContext()));
        notification.setChecked(Utility.IsNotificationsEnabled(setrootview.getContext()));
        // Copies the URL-encoded device id to the clipboard, the same form shown in deviceId.
        // Returning false leaves the long click unconsumed, so the view's other long-click
        // handling can still run.
        deviceId.setOnLongClickListener(v -> {
           ClipboardManager clipboard = (ClipboardManager) setrootview.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
           ClipData clip=null;
            try {
                clip = ClipData.newPlainText("Device Id", URLEncoder.encode(AxesTrackApplication.GetDeviceId(setrootview.getContext()),"UTF-8"));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "Device Id copied to clipboard!", Toast.LENGTH_LONG).show();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

           return false;
       });
        try {
            // The id is shown in its URL-encoded form, so characters outside letters, digits and a
            // few marks appear escaped.
            deviceId.setText(URLEncoder.encode(AxesTrackApplication.GetDeviceId(setrootview.getContext()),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Sets the starting enabled state of the sound, vibrate and ringtone controls from the
        // saved notification flag. onCheckedChanged repeats these two blocks whenever the
        // notification switch changes.
        if (!Utility.IsNotificationsEnabled(setrootview.getContext())) {
            txtsound.setEnabled(false);
            txtdisable.setEnabled(false);
            txtdisable.setText(R.string.disabled);
            txtvibrate.setEnabled(false);
            txtnotification.setEnabled(false);
            vibrate.setEnabled(false);
            sound.setEnabled(false);
            rintone.setEnabled(false);
            selectring.setEnabled(false);
        } else {
            txtsound.setEnabled(true);
            txtdisable.setEnabled(true);
            txtdisable.setText(R.string.enable);
            txtvibrate.setEnabled(true);
            txtnotification.setEnabled(true);
            vibrate.setEnabled(true);
            sound.setEnabled(true);
            rintone.setEnabled(true);
            selectring.setEnabled(true);
        }
        // Shows the title of the saved ringtone, or of the system default notification sound when
        // none is saved. A null Ringtone leaves the layout's own text in place.
        Uri notifSound = Utility.GetCurrentSelectedRingtone(setrootview.getContext(), null);
        if (notifSound != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(setrootview.getContext(), notifSound);
            if (ringtone != null) {
                rintone.setText(ringtone.getTitle(setrootview.getContext()));
            }
        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(setrootview.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null){
                rintone.setText(ringtone.getTitle(setrootview.getContext()));
            }
        }
        // Opens the system ringtone picker for notification sounds, with silent hidden and default
        // shown. It preselects the system default tone, not the saved one. Request code 999 is the
        // one onActivityResult matches.
        selectring.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri currentTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select ringtone for notifications:");
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, currentTone);

                SettingFragment.this.startActivityForResult(intent, 999);

            }
        });
        // Shared by the spinner listener and both live-map radio listeners below, which capture
        // it.
        SharedPreferences settings = Utility.GetSharedPreferences(setrootview.getContext());
        notificattionCount = setrootview.findViewById(R.id.No_of_notification);
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(
                setrootview.getContext(), R.array.message_counts, android.R.layout.simple_spinner_item);
        spinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        notificattionCount.setAdapter(spinnerAdapter);
        String savedCount = settings.getString("NumberOfMessage", "1000");
        // The count is stored as a string, "1000" when nothing is saved. The string maps to a
        // spinner index: "500" to 0, "5000" to 2, and "1000" or any other string to 1. For
        // example, a saved "2000" shows index 1, and the listener then stores "1000".
        notificattionCount.setSelection("500".equals(savedCount) ? 0 : "5000".equals(savedCount) ? 2 : 1);
        // A Spinner reports the selection during layout, so this listener also runs for the
        // initial index and stores its value every time the view is created.
        notificattionCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getChildAt(0) is the selected item's view; its text colour is reset on every
                // selection to suit the theme.
                if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#57B5BF"));
                }
                // The index-to-value order must match R.array.message_counts and the index chosen
                // above. An index outside 0 to 2 falls back to 1000.
                switch (position) {
                    case 0:
                        maxMsgValue = 500;
                        break;
                    case 1:
                        maxMsgValue = 1000;
                        break;
                    case 2:
                        maxMsgValue = 5000;
                        break;
                    default:
                        maxMsgValue = 1000;
                        break;
                }
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("NumberOfMessage", Integer.toString(maxMsgValue));
                editor.apply();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        chkNotification = setrootview.findViewById(R.id.chkNotificationText);
        troubleshooter = setrootview.findViewById(R.id.runTroubleshooter);

        // The registration flag is a string, and only exactly "true" counts as registered.
        // Anything else highlights the troubleshooter and starts the blink, which the handler
        // clears after a later successful registration.
        if (!AxesTrackApplication.getRegisterSuccessful(setrootview.getContext().getApplicationContext()).equals("true")) {
            troubleshooter.setBackgroundColor(getResources().getColor(R.color.card_sky_color));
            chkNotification.setText(R.string.run);
            Animation anim = AnimationUtils.loadAnimation(setrootview.getContext(), R.anim.blink);
            // The text turns white while the blink runs and returns to the accent colour when it
            // ends.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                    troubleshooter.setTextColor(Color.parseColor("#ffffff"));
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    troubleshooter.setTextColor(Color.parseColor("#57B5BF"));
                }
            });
            troubleshooter.startAnimation(anim);
        }

        // Any change of the checkbox, on or off, resets the spotlight sequence. Each of the two
        // preference writes runs only when its matching read is false, and an exception from them
        // is logged instead of thrown.
        ReRunCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpotlightSequence.resetSpotlights(getActivity());

                try{
                    if(!Utility.IsReRunEnable(getActivity())){
                        Utility.setReRunTut(getActivity(), false);
                    }
                    if(!Utility.IsFirstOpenNav(getActivity())){
                        Utility.setFirstOpenNav(getActivity(),false);
                    }
                }catch (Exception e){
                    LogUtils.debug("Exception",""+e.getMessage());
                }
            }
        });


        try {
            // The troubleshooter click listener is set inside this try, so if the package lookup
            // throws, the button gets no click action.
            PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version_name = pinfo.versionName;
            version_number = pinfo.versionCode;
            troubleshooter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unregistered devices send a new registration. Registered ones re-sync
                    // through checkValidFromServer, which shows a confirmation on success.
                    if(!AxesTrackApplication.getRegisterSuccessful(setrootview.getContext().getApplicationContext()).equals("true")){
                        if(version_name !=null && version_number != 0){
                            sendTokenToServer();
                        }else{
                            Toast.makeText(getActivity(),"Unable to register. Please Logout and Login again",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        checkValidFromServer();
                    }
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        mapSettingGrp = setrootview.findViewById(R.id.mapSetting);
        mapsettinglayout = setrootview.findViewById(R.id.mapSettingLayout);
        mapsettinglayout.setVisibility(View.GONE);
        normal = setrootview.findViewById(R.id.radio_normal_setting);
        hybrid = setrootview.findViewById(R.id.radio_hybrid_setting);
        terrain = setrootview.findViewById(R.id.radio_terrain_setting);
        satellite = setrootview.findViewById(R.id.radio_satellite_setting);
        Landingpagelayout = setrootview.findViewById(R.id.landingpageLayout);
        LandingPage = setrootview.findViewById(R.id.buttonLandingPage);
        search_vehicle = setrootview.findViewById(R.id.search_vhicle_radio);
        vehicle_list = setrootview.findViewById(R.id.vehicle_list_radio);
        dashboardpage = setrootview.findViewById(R.id.dashboard_list_radio);
        // The landing-page group shows only for login type 2, and its dashboard choice also needs
        // Lollipop or later.
        if (AxesTrackApplication.getLoginType(getActivity()) == 2) {
            LandingPage.setVisibility(View.VISIBLE);
        } else {
            LandingPage.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || AxesTrackApplication.getLoginType(getActivity()) != 2) {
            dashboardpage.setVisibility(View.GONE);
        }

        // Opening the group checks the radio that matches the saved page, 0 to 2. Any other saved
        // value leaves all three radios as they were.
        LandingPage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (Landingpagelayout.getVisibility() == View.VISIBLE) {
                    LandingPage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_down, 0);
                    Landingpagelayout.setVisibility(View.GONE);
                } else {
                    LandingPage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_up, 0);
                    Landingpagelayout.setVisibility(View.VISIBLE);
                    int landpage = Utility.getDefaultpage(getActivity());
                    switch (landpage) {
                        case 0:
                            search_vehicle.setChecked(true);
                            break;
                        case 1:
                            vehicle_list.setChecked(true);
                            break;
                        case 2:
                            dashboardpage.setChecked(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        // Page indexes 0, 1 and 2 here must match the labels in setlandingAlert and the cases that
        // read getDefaultpage.
        search_vehicle.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setlandingAlert(0);

            }
        });
        vehicle_list.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setlandingAlert(1);

            }
        });
        dashboardpage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setlandingAlert(2);

            }
        });

        // Map settings are hidden for login types 1 and 4 and shown for every other type.
        if(AxesTrackApplication.getLoginType(getActivity()) != 4 && AxesTrackApplication.getLoginType(getActivity()) != 1){
            mapSettingGrp.setVisibility(View.VISIBLE);
        }else{
			mapSettingGrp.setVisibility(View.GONE);
        }

        // Opening the group checks the radio whose name equals the saved map type. These strings
        // must match exactly those written by the four radio listeners below; an unknown value
        // checks none.
        mapSettingGrp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mapsettinglayout.getVisibility() == View.GONE) {
                    mapsettinglayout.setVisibility(View.VISIBLE);
                    mapSettingGrp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_up, 0);
                    String settingmap = Utility.getDefaultMap(setrootview.getContext());
                    switch (settingmap) {
                        case "Normal":
                            normal.setChecked(true);
                            break;
                        case "Hybrid":
                            hybrid.setChecked(true);
                            break;
                        case "Terrain":
                            terrain.setChecked(true);
                            break;
                        case "Satellite":
                            satellite.setChecked(true);
                            break;
                        default:
                            break;
                    }
                } else {
                    mapsettinglayout.setVisibility(View.GONE);
                    mapSettingGrp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_down, 0);
                }
            }
        });
        // Each radio saves its map type at once, with no confirmation dialog.
        normal.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Utility.setDefaultMap(setrootview.getContext(), "Normal");

            }
        });
        hybrid.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Utility.setDefaultMap(setrootview.getContext(), "Hybrid");
            }
        });
        satellite.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Utility.setDefaultMap(setrootview.getContext(), "Satellite");

            }
        });
        terrain.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Utility.setDefaultMap(setrootview.getContext(), "Terrain");

            }
        });


        // Home.chosen is a static value, 1 for the new method and 0 for the old one. It sets the
        // radios here, and the radios write it back together with the livemap preference.
        final RadioButton oldradioButton = setrootview.findViewById(R.id.oldMethodButton);
        final RadioButton newradioButton = setrootview.findViewById(R.id.newMethodButton);
        if (Home.chosen == 1) {
            newradioButton.setChecked(true);
            oldradioButton.setChecked(false);

        } else {
            newradioButton.setChecked(false);
            oldradioButton.setChecked(true);
        }


        // Both radios are set by hand, since their states are switched here directly. The static
        // value changes at once; only the preference write is skipped when settings is null.
        newradioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.debug("Choosing method", "Socket");
                newradioButton.setChecked(true);
                oldradioButton.setChecked(false);
                Home.chosen = 1;
                if (settings != null) {
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }
                Toast.makeText(getActivity(),"New Method Chosen",Toast.LENGTH_LONG).show();
            }
        });

        oldradioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                LogUtils.debug("Choosing method", "API");
                newradioButton.setChecked(false);
                oldradioButton.setChecked(true);
                Home.chosen = 0;
                if (settings != null) {
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }
                Toast.makeText(getActivity(),"Old Method Chosen",Toast.LENGTH_LONG).show();

            }
        });

        return setrootview;
    }

	/**
	 * Needs getIds to have run first, since both views are found there; onClick handles their
	 * taps.
	 */
	private void handleListeners() {
		dashboardButton.setOnClickListener(this);
		btnDone.setOnClickListener(this);
	}

	/**
	 * Writes each dashboard row's saved position into its position text. Each optional row is
	 * filled under the same condition that inflated it and assigned its fields in getIds, because
	 * otherwise those fields are null. The conditions are user type "2" for the trip rows, country
	 * "IN" for the fuel rows, and a non-empty group list for the group row.
	 */
	private void initializationWithTripDetail() {
		if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")){
			llTripDelay.setVisibility(View.VISIBLE);
			llTripStatus.setVisibility(View.VISIBLE);
			etTripStatus.setText(Utility.getTripStatus(getActivity()));
			etTripDelay.setText(Utility.getTripDelay(getActivity()));
		}
		etVehicleIdleTime.setText(Utility.getVehicleIdleTime(getActivity()));
		etVehicleStatus.setText(Utility.getVehicleStatus(getActivity()));
		etLastSevenDaysKmRun.setText(Utility.getlastSevenDayKmRun(getActivity()));
		etVehicleMap.setText(Utility.getvehicleMap(getActivity()));
		if(AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
			llLastSevenDaysFuelPrices.setVisibility(View.VISIBLE);
			llTodaysFuelPrices.setVisibility(View.VISIBLE);
			etLastSevenDaysFuelPrices.setText(Utility.getlastSevenDayFuelPrice(getActivity()));
			etTodaysFuelPrices.setText(Utility.gettodayFuelPrices(getActivity()));
		}
		if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0)
		{
			etGroupFilters.setText(Utility.getGroupsDashboard(getActivity()));
		}
	}

	/**
	 * Looks up the dashboard row views once setDashBoardLayout has inflated them. Every shown row
	 * gets a touch listener, which starts a drag, and a drag listener, which accepts a drop. The
	 * same three conditions as in setDashBoardLayout guard each optional row, so a lookup only
	 * runs for a row that exists.
	 */
	private void getIds(View view) {

		dashboardButton=view.findViewById(R.id.btn_dashboard);
		// The dashboard settings button shows only above API 19 and for login type 2.
		if(Build.VERSION.SDK_INT > 19) {
			if(AxesTrackApplication.getLoginType(getActivity()) == 2) {
				dashboardButton.setVisibility(View.VISIBLE);
			}else{
				dashboardButton.setVisibility(View.GONE);
			}
		}else{
			dashboardButton.setVisibility(View.GONE);
		}
		llDashboardMain = (LinearLayout)view.findViewById(R.id.ll_dashboard_main);
		if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")){
			llTripStatus = (LinearLayout)view.findViewById(R.id.ll_trip_status);
			llTripDelay = (LinearLayout)view.findViewById(R.id.ll_trip_delay);
		}
		llVehicleIdleTime = (LinearLayout)view.findViewById(R.id.ll_cehicle_idle_time);
		llVehicleStatus = (LinearLayout)view.findViewById(R.id.ll_vehicle_status);
		llLastSevenDaysKmRun = (LinearLayout)view.findViewById(R.id.ll_last_seven_days_km_sun);
		llVehicleMap = (LinearLayout)view.findViewById(R.id.ll_vehicle_map);
		if(AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
			llLastSevenDaysFuelPrices = (LinearLayout) view.findViewById(R.id.ll_last_seven_days_fuel_prices);
			llTodaysFuelPrices = (LinearLayout) view.findViewById(R.id.ll_today_fuel_prices);
		}
		if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0)
		{
			llGroupFilters = (LinearLayout) view.findViewById(R.id.ll_group_filter);
		}

        // images
        if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")){
            imagetripsstatus = (ImageView)view.findViewById(R.id.imagetripsstatus);
            imagetripdelay = (ImageView)view.findViewById(R.id.imagetripdelay);
        }
        imagevehicleidle = (ImageView)view.findViewById(R.id.imagevehicleidle);
        imageveh_status = (ImageView)view.findViewById(R.id.imageveh_status);
        imagesevendays = (ImageView)view.findViewById(R.id.imagesevendays);
        imagevehmap = (ImageView)view.findViewById(R.id.imagevehmap);
        if(AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
           imagesevendaysfuel = (ImageView) view.findViewById(R.id.imagesevendaysfuel);
           imagetodayfuelprice = (ImageView) view.findViewById(R.id.imagetodayfuelprice);
        }
        if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0)
        {
            imagegroupfilters = (ImageView) view.findViewById(R.id.imagegroupfilters);
        }

        if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")){
            texttripsstatus = (TextView)view.findViewById(R.id.texttripsstatus);
            texttripdelay = (TextView)view.findViewById(R.id.texttripdelay);
        }
        textvehicleidle = (TextView)view.findViewById(R.id.textvehicleidle);
        textveh_status = (TextView)view.findViewById(R.id.textveh_status);
        textsevendays = (TextView)view.findViewById(R.id.textsevendays);
        textvehmap = (TextView)view.findViewById(R.id.textvehmap);
        if(AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
           textsevendaysfuel = (TextView) view.findViewById(R.id.textsevendaysfuel);
           texttodayfuelprice = (TextView) view.findViewById(R.id.texttodayfuelprice);
        }
        if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0)
        {
            textgroupfilters = (TextView) view.findViewById(R.id.textgroupfilters);
        }

		// setting touch listener for layouts
        if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
           // Each row gets its own listener object; neither listener class keeps any state.
           llTripStatus.setOnTouchListener(new MyTouchListener());
           llTripDelay.setOnTouchListener(new MyTouchListener());
        }
        llVehicleIdleTime.setOnTouchListener(new MyTouchListener());
        llVehicleStatus.setOnTouchListener(new MyTouchListener());
        llLastSevenDaysKmRun.setOnTouchListener(new MyTouchListener());
        llVehicleMap.setOnTouchListener(new MyTouchListener());
        if (AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
            llLastSevenDaysFuelPrices.setOnTouchListener(new MyTouchListener());
            llTodaysFuelPrices.setOnTouchListener(new MyTouchListener());
        }
        if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0) {
            llGroupFilters.setOnTouchListener(new MyTouchListener());
        }

        // setting drag listener for layouts
        if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
           llTripStatus.setOnDragListener(new MyDragListener());
           llTripDelay.setOnDragListener(new MyDragListener());
        }
        llVehicleIdleTime.setOnDragListener(new MyDragListener());
        llVehicleStatus.setOnDragListener(new MyDragListener());
        llLastSevenDaysKmRun.setOnDragListener(new MyDragListener());
        llVehicleMap.setOnDragListener(new MyDragListener());
        if (AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
            llLastSevenDaysFuelPrices.setOnDragListener(new MyDragListener());
            llTodaysFuelPrices.setOnDragListener(new MyDragListener());
        }
        if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0) {
            llGroupFilters.setOnDragListener(new MyDragListener());
        }

		if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
			etTripStatus = (TextView)view.findViewById(R.id.et_trip_status);
			etTripDelay = (TextView)view.findViewById(R.id.et_trip_delay);
		}
		etVehicleIdleTime = (TextView)view.findViewById(R.id.et_vehicle_idle_time);
		etVehicleStatus = (TextView)view.findViewById(R.id.vehicle_status);
		etLastSevenDaysKmRun = (TextView)view.findViewById(R.id.et_last_seven_days_km_run);
		etVehicleMap = (TextView)view.findViewById(R.id.et_vehicle_map);
        if(AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
	        etLastSevenDaysFuelPrices = (TextView) view.findViewById(R.id.et_last_seven_days_fuel_prices);
	        etTodaysFuelPrices = (TextView) view.findViewById(R.id.et_todays_fuel_prices);
        }
        if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0)
		{
			etGroupFilters = (TextView)view.findViewById(R.id.et_group_filters);
		}
		// The Done button is looked up for every user type; handleListeners registers it
		// afterwards.
		btnDone = (TextView)view.findViewById(R.id.btnDone);
	}

    /**
     * Wires the theme dropdown and its eight swatches to onClick and marks the current theme's
     * swatch with a tick. Theme values 0 to 7 map to color1 to color8 in order; any other value
     * marks none.
     */
    private void initialseColors(View view) {
        ColorThemes = view.findViewById(R.id.Colorthemes);
        color = view.findViewById(R.id.color);

        color1 = view.findViewById(R.id.color1);
        color2 = view.findViewById(R.id.color2);
        color3 = view.findViewById(R.id.color3);
        color4 = view.findViewById(R.id.color4);
        color5 = view.findViewById(R.id.color5);
        color6 = view.findViewById(R.id.color6);
        color7 = view.findViewById(R.id.color7);
        color8 = view.findViewById(R.id.color8);

        ColorThemes.setOnClickListener(this);
        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        color5.setOnClickListener(this);
        color6.setOnClickListener(this);
        color7.setOnClickListener(this);
        color8.setOnClickListener(this);

        int theme = AxesTrackApplication.getTheme(getActivity());

        switch (theme)
        {
            case 0:
                color1.setImageResource(R.drawable.ic_done_black_24dp);
                break;

            case 1:
                color2.setImageResource(R.drawable.ic_done_black_24dp);
                break;

            case 2:
                color3.setImageResource(R.drawable.ic_done_black_24dp);
                break;

            case 3:
                color4.setImageResource(R.drawable.ic_done_black_24dp);
                break;

            case 4:
                color5.setImageResource(R.drawable.ic_done_black_24dp);
                break;

            case 5:
                color6.setImageResource(R.drawable.ic_done_black_24dp);
                break;

            case 6:
                color7.setImageResource(R.drawable.ic_done_black_24dp);
                break;

            case 7:
                color8.setImageResource(R.drawable.ic_done_black_24dp);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only the ringtone picker's code 999 when data is present. The picked URI is
		// saved as a string, and its title replaces the shown ringtone name.
		if (requestCode == 999 && data != null) {
			Object uri = data.getExtras().get(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			String pickedString = uri.toString();
			Utility.SetSelectedRingtone(setrootview.getContext(), pickedString);
			Ringtone ringtone = RingtoneManager.getRingtone(setrootview.getContext(), Uri.parse(pickedString));
			rintone.setText(ringtone.getTitle(setrootview.getContext()));
		}
	}

    /**
     * Shared handler for the notification, vibrate, sound and e-commerce switches, chosen by view
     * id. The notification switch saves its flag and enables or disables every control that
     * depends on it. The sound switch does the same for the ringtone controls only.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int id = compoundButton.getId();
        switch (id) {
            case R.id.switch_disable_notification: {
                Utility.setNotificationEnabled(setrootview.getContext(), checked);
                if (!checked) {
                    txtsound.setEnabled(false);
                    txtdisable.setEnabled(false);
                    txtdisable.setText(R.string.disabled);
                    txtvibrate.setEnabled(false);
                    txtnotification.setEnabled(false);
                    vibrate.setEnabled(false);
                    sound.setEnabled(false);
                    rintone.setEnabled(false);
                    selectring.setEnabled(false);
                } else {
                    txtsound.setEnabled(true);
                    txtdisable.setEnabled(true);
                    txtdisable.setText(R.string.enable);
                    txtvibrate.setEnabled(true);
                    txtnotification.setEnabled(true);
                    vibrate.setEnabled(true);
                    sound.setEnabled(true);
                    rintone.setEnabled(true);
                    selectring.setEnabled(true);
                }
                break;
            }

            case R.id.switch_vibrate:
                Utility.setVibrationEnabled(setrootview.getContext(), checked);
                break;

            case R.id.switch_sound:
                Utility.setsoundEnable(setrootview.getContext(), checked);
                if (checked) {
                    rintone.setEnabled(true);
                    selectring.setEnabled(true);
                    txtnotification.setEnabled(true);
                } else {
                    rintone.setEnabled(false);
                    selectring.setEnabled(false);
                    txtnotification.setEnabled(false);
                }
                break;

            // Only turning the switch on opens the login screen; turning it off saves nothing
            // here.
            case R.id.switch_ecomerce:
                if (checked) {
                    startActivity(new Intent(getActivity(), EcomerceLoginActivity.class));
                }
                break;



            default:
                break;
        }
    }

    /**
     * Dispatches taps on the swatches, the theme dropdown, Done and the dashboard button. Swatch
     * colorN maps to theme index N minus one, the index setcolorAlert expects.
     */
    @Override
	public void onClick(View v) {
		Intent intent;

        switch (v.getId()) {
            case R.id.color1:
                setcolorAlert(0);
                break;
            case R.id.color2:
                setcolorAlert(1);
                break;
            case R.id.color3:
                setcolorAlert(2);
                break;
            case R.id.color4:
                setcolorAlert(3);
                break;
            case R.id.color5:
                setcolorAlert(4);
                break;
            case R.id.color6:
                setcolorAlert(5);
                break;
            case R.id.color7:
                setcolorAlert(6);
                break;
            case R.id.color8:
                setcolorAlert(7);
                break;
            case R.id.Colorthemes:
                // The arrow is chosen from the state before the toggle, so it points up when the
                // swatches open and down when they close.
                if (color.getVisibility() == View.VISIBLE) {
                    ColorThemes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_down, 0);
                } else {
                    ColorThemes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_up, 0);
                }
                color.setVisibility(color.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btnDone:
                // User type "2" has the two trip rows, so it uses the nine-position save; every
                // other user uses the seven-position one.
                if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2"))
                {
                    saveDashBoardWithTripDetail();
                }else{
                    saveDashboardWithOutTripDetail();
                }
                break;
            case R.id.btn_dashboard:
                intent = new Intent(getActivity(), DashboardSettingsActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }


	/**
	 * Reads the current positions from textIndexmapping; the fuel and group rows fall back to
	 * their saved values when those rows are not shown. The checks run in screen order and stop at
	 * the first empty or "0" position, with a toast naming that row. Only when all seven pass does
	 * the duplicate check run.
	 */
	public void saveDashboardWithOutTripDetail() {
	    strVehicleIdleTime = textIndexmapping.get("VEHICLE IDLE");
        strVehicleStatus = textIndexmapping.get("VEHICLE STATUS");
        strLastSevenDaysKmRun = textIndexmapping.get("KM RUN");
        strVehicleMap = textIndexmapping.get("VEHICLE MAP");
        strLastSevenDaysFuelPrices = textIndexmapping.containsKey("DAYS FUEL") ? textIndexmapping.get("DAYS FUEL") : Utility.getlastSevenDayFuelPrice(getActivity());
        strTodaysFuelPrices = textIndexmapping.containsKey("TODAY'S") ? textIndexmapping.get("TODAY'S") : Utility.gettodayFuelPrices(getActivity());
        strGroupFilter = textIndexmapping.containsKey("GROUPS") ? textIndexmapping.get("GROUPS") : Utility.getGroupsDashboard(getActivity());

	    if(!strVehicleIdleTime.equals("") && !strVehicleIdleTime.equals("0")){
			if(!strVehicleStatus.equals("") && !strVehicleStatus.equals("0")){
				if(!strLastSevenDaysKmRun.equals("") && !strLastSevenDaysKmRun.equals("0")){
					if(!strVehicleMap.equals("") && !strVehicleMap.equals("0")){
                        if(!strLastSevenDaysFuelPrices.equals("") && !strLastSevenDaysFuelPrices.equals("0")){
							if(!strTodaysFuelPrices.equals("") && !strTodaysFuelPrices.equals("0")){
								if(!strGroupFilter.equals("") && !strGroupFilter.equals("0")){
									checkForDuplicateentriesinWithoutTripDetail();
								}else{
									Toast.makeText(getActivity(), "please enter Group Filter Price position", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(getActivity(), "please enter Todays Fuel Prices position", Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(getActivity(), "please enter Last Seven Days Fuel Prices position", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(getActivity(), "please enter vehicle map position", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(getActivity(), "please enter Last Seven Days Km Run position", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity(), "please enter vehicle status position", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(getActivity(), "please enter vehicle idle time position", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * this is used to display message if user wants to save return yes save logic
	 */
	private void checkForDuplicateentriesinWithoutTripDetail() {
		// All seven positions are parsed to int and compared pairwise, 21 pairs in all, and the
		// scan does not stop at the first match. For example, 1,2,3,4,5,6,7 passes, while
		// 1,2,3,3,5,6,7 sets hasSamevalue and shows the toast.
		int values[] = new int[]{Integer.valueOf(strVehicleIdleTime),Integer.valueOf(strVehicleStatus),Integer.valueOf(strLastSevenDaysKmRun),Integer.valueOf(strVehicleMap),Integer.valueOf(strLastSevenDaysFuelPrices),Integer.valueOf(strTodaysFuelPrices),Integer.valueOf(strGroupFilter)};

		hasSamevalue = false;
		for (int i = 0; i < values.length; i++) {
			for (int j = i + 1; j < values.length; j++)
				if (values[i] == values[j]) {
					hasSamevalue = true;
				}
		}

		if(!hasSamevalue){
			// Yes saves all seven positions, then finishes the host and starts the start activity
			// with CLEAR_TOP, so the new order is read again from preferences when rows are
			// rebuilt. Cancel only closes the dialog.
			new AlertDialog.Builder(getActivity()).setTitle("Positions").setMessage(getResources().getString(R.string.set) + " " + "positions").setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					Utility.setVehicleIdleTime(strVehicleIdleTime, getActivity());
					Utility.setVehicleStatus(strVehicleStatus, getActivity());
					Utility.setlastSevenDayKmRun(strLastSevenDaysKmRun, getActivity());
					Utility.setvehicleMap(strVehicleMap, getActivity());
					Utility.setlastSevenDayFuelPrice(strLastSevenDaysFuelPrices, getActivity());
					Utility.settodayFuelPrices(strTodaysFuelPrices, getActivity());
					Utility.setGroupsDashboard(strGroupFilter, getActivity());
					Toast.makeText(getActivity(), "positions saved", Toast.LENGTH_SHORT).show();
					getActivity().finish();
					Intent intent = new Intent(getActivity(), MainActivity.getStartclass(getActivity()));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					getActivity().startActivity(intent);
				}
			}).setNegativeButton(R.string.can, null).show();
		}else{
			Toast.makeText(getActivity(), "can't enter sane position", Toast.LENGTH_SHORT).show();
		}



	}
	/**
	 * this method is used for Saving DashBoard values
	 */
	public void saveDashBoardWithTripDetail() {
        // These are the positions as left by drag and drop; a row not shown keeps its saved
        // position from preferences.
        strTripStatus = textIndexmapping.get("TRIP STATUS");
        strTripDelay = textIndexmapping.get("TRIP DELAY");
        strVehicleIdleTime = textIndexmapping.get("VEHICLE IDLE");
        strVehicleStatus = textIndexmapping.get("VEHICLE STATUS");
        strLastSevenDaysKmRun = textIndexmapping.get("KM RUN");
        strVehicleMap = textIndexmapping.get("VEHICLE MAP");
        strLastSevenDaysFuelPrices = textIndexmapping.containsKey("DAYS FUEL") ? textIndexmapping.get("DAYS FUEL") : Utility.getlastSevenDayFuelPrice(getActivity());
        strTodaysFuelPrices = textIndexmapping.containsKey("TODAY'S") ? textIndexmapping.get("TODAY'S") : Utility.gettodayFuelPrices(getActivity());
        strGroupFilter = textIndexmapping.containsKey("GROUPS") ? textIndexmapping.get("GROUPS") : Utility.getGroupsDashboard(getActivity());
        LogUtils.debug("index","seven day fuel"+strLastSevenDaysFuelPrices);
		// Nested checks in display order, starting with trip status. The first empty or "0"
		// position gets its own toast, and nothing is saved.
		if(!strTripStatus.equals("") && !strTripStatus.equals("0")){
			if(!strTripDelay.equals("") && !strTripDelay.equals("0")){
				if(!strVehicleIdleTime.equals("") && !strVehicleIdleTime.equals("0")){
					if(!strVehicleStatus.equals("") && !strVehicleStatus.equals("0")){
						if(!strLastSevenDaysKmRun.equals("") && !strLastSevenDaysKmRun.equals("0")){
							if(!strVehicleMap.equals("") && !strVehicleMap.equals("0")){
								if(!strLastSevenDaysFuelPrices.equals("") && !strLastSevenDaysFuelPrices.equals("0")){
									if(!strTodaysFuelPrices.equals("") && !strTodaysFuelPrices.equals("0")){
										if(!strGroupFilter.equals("") && !strGroupFilter.equals("0")){
											checkForDuplicateentriesinWithTripDetail();
										}else{
											Toast.makeText(getActivity(), "please enter Group Filter position", Toast.LENGTH_SHORT).show();
										}
									}else{
										Toast.makeText(getActivity(), "please enter Todays Fuel Prices position", Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(getActivity(), "please enter Last Seven Days Fuel Prices position", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(getActivity(), "please enter vehicle map position", Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(getActivity(), "please enter Last Seven Days Km Run position", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(getActivity(), "please enter vehicle status position", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(getActivity(), "please enter vehicle idle time position", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity(), "please enter trip delay position", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(getActivity(), "please enter trip status position", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * this is used to display message if user wants to save return yes save value
	 */
	private void checkForDuplicateentriesinWithTripDetail() {
		// Nine positions give 36 pairs. Equal numbers anywhere block saving; for example, trip
		// status and vehicle map both at 2 lead to the toast.
		int values[] = new int[]{Integer.valueOf(strTripStatus),Integer.valueOf(strTripDelay),Integer.valueOf(strVehicleIdleTime),Integer.valueOf(strVehicleStatus),Integer.valueOf(strLastSevenDaysKmRun),Integer.valueOf(strVehicleMap),Integer.valueOf(strLastSevenDaysFuelPrices),Integer.valueOf(strTodaysFuelPrices),Integer.valueOf(strGroupFilter)};

		hasSamevalue = false;
		for (int i = 0; i < values.length; i++) {
			LogUtils.debug("Values",""+values[i]);
			for (int j = i + 1; j < values.length; j++)
				if (values[i] == values[j]) {
					hasSamevalue = true;
				}
		}

		if(!hasSamevalue){
			// Same confirmation as the seven-row save, with the trip status and trip delay writes
			// added before the restart.
			new AlertDialog.Builder(getActivity()).setTitle("Positions").setMessage(getResources().getString(R.string.set) + " " + "positions").setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					Utility.setTripStatus(strTripStatus, getActivity());
					Utility.setTripDelay(strTripDelay, getActivity());
					Utility.setVehicleIdleTime(strVehicleIdleTime, getActivity());
					Utility.setVehicleStatus(strVehicleStatus, getActivity());
					Utility.setlastSevenDayKmRun(strLastSevenDaysKmRun, getActivity());
					Utility.setvehicleMap(strVehicleMap, getActivity());
					Utility.setlastSevenDayFuelPrice(strLastSevenDaysFuelPrices, getActivity());
					Utility.settodayFuelPrices(strTodaysFuelPrices, getActivity());
					Utility.setGroupsDashboard(strGroupFilter, getActivity());
					Toast.makeText(getActivity(), "positions saved", Toast.LENGTH_SHORT).show();
					getActivity().finish();
					Intent intent = new Intent(getActivity(), MainActivity.getStartclass(getActivity()));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					getActivity().startActivity(intent);
				}
			}).setNegativeButton(R.string.can, null).show();
		}else{
			Toast.makeText(getActivity(), "can't enter same position", Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * Confirms a theme before applying it. colorAlert indexes themeValue, so it must be 0 to 7,
     * the same indexes onClick passes. On Yes the theme is saved and the activity is finished and
     * restarted with CLEAR_TOP, since this screen picks its layouts by theme only when its views
     * are created.
     */
    public void setcolorAlert(final int colorAlert) {
        String themeValue[] = {"Dark", "Light", "Green", "Blue", "Purple", "Yellow", "Orange", "Brown"};
        Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Theme Chooser");
        alert.setMessage(getResources().getString(R.string.set) + " " + themeValue[colorAlert] + " " + getResources().getString(R.string.theme)).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AxesTrackApplication.setThemeNew(getActivity(), colorAlert);
                getActivity().finish();

                Intent intent = new Intent(getActivity(), MainActivity.getStartclass(getActivity()));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
            }
        })
                .setNegativeButton(R.string.can, null).show();
    }
    /**
     * Confirms a landing page: 0 for search, 1 for the list, 2 for the dashboard. Yes saves it and
     * restarts the start activity, here without CLEAR_TOP. Cancel re-checks the radio for the
     * saved page, undoing the check the tap already made.
     */
    public void setlandingAlert(final int page) {
        String themeValue[] = {"Search Vehicle", "Vehicle List", "Dashboard"};
        Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Landing Page");
        alert.setMessage("Do you want to set " + themeValue[page] + " as your landing page?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Utility.setlandingpage(getActivity(), page);
                getActivity().finish();
                getActivity().startActivity(new Intent(getActivity(), MainActivity.getStartclass(getActivity())));

            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int landpage = Utility.getDefaultpage(getActivity());
                        switch (landpage) {
                            case 0:
                                search_vehicle.setChecked(true);
                                break;
                            case 1:
                                vehicle_list.setChecked(true);
                                break;
                            case 2:
                                dashboardpage.setChecked(true);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }
    /**
     * Re-sends the app registration for a device already marked as registered, and shows a dialog
     * on success. The token request finishes asynchronously, so the request built below carries
     * the registration id already stored; a new token is only saved for later calls. A successful
     * HTTP reply sets the flag to "true" or "false" from the body. An HTTP error or a network
     * failure only closes the progress dialog.
     */
    public void checkValidFromServer(){
      FirebaseMessaging.getInstance().getToken()
               .addOnCompleteListener(task -> {
                   if (task.isSuccessful()) {
                       AxesTrackApplication.setRegistrationId(task.getResult(), setrootview.getContext());
                   }
               });
        // The dialog is cancelable, so the user can close it early; the callback still runs and
        // dismisses it again.
        final ProgressDialog registerProgess = new ProgressDialog(setrootview.getContext());
        registerProgess.setIndeterminate(true);
        registerProgess.setCancelable(true);
        registerProgess.setMessage(getResources().getString(R.string.ser));
        registerProgess.show();
        ApiList registerService = ApiClient.getClient(setrootview.getContext()).create(ApiList.class);
        FcmUpdateRequest fcmRequest = new FcmUpdateRequest();
        // The request carries a fixed app id of 1 and device type "android", the stored
        // registration id, the device id, and the version name and code read in onCreateView.
        fcmRequest.setAppid(1);
        fcmRequest.setAppregid(AxesTrackApplication.getRegistrationId(setrootview.getContext()));
        fcmRequest.setDevicetype("android");
        fcmRequest.setImei(AxesTrackApplication.GetDeviceId(setrootview.getContext()));
        fcmRequest.setVersion(version_name);
        fcmRequest.setVersionNo(String.valueOf(version_number));
        Call<LoginResponse> response = registerService.syncAppRegistration(fcmRequest);
        response.enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                registerProgess.dismiss();
                if(response.isSuccessful()){
                    if(response.body().isSuccess()){
                        AxesTrackApplication.setRegisterSuccessful(setrootview.getContext(),"true");
                        new android.app.AlertDialog.Builder(setrootview.getContext())
                                .setMessage(getResources().getString(R.string.noti)).setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog, int which) {

                            }
                        }).show();
                    }else{
                        AxesTrackApplication.setRegisterSuccessful(setrootview.getContext(),"false");
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                registerProgess.dismiss();
            }
        });
    }
    /**
     * Sends the same registration request as checkValidFromServer, used while the device is not
     * yet registered. On success it sets the flag and, only if the troubleshooter is still
     * animating, sends true to handler to stop the blink. No dialog is shown.
     */
    public void sendTokenToServer(){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        AxesTrackApplication.setRegistrationId(task.getResult(), setrootview.getContext());
                    }
                });
        final ProgressDialog registerProgess = new ProgressDialog(setrootview.getContext());
        registerProgess.setIndeterminate(true);
        registerProgess.setCancelable(true);
        registerProgess.setMessage(getResources().getString(R.string.ser));
        registerProgess.show();

        ApiList registerService = ApiClient.getClient(setrootview.getContext()).create(ApiList.class);

        FcmUpdateRequest fcmRequest = new FcmUpdateRequest();
        fcmRequest.setAppid(1);
        fcmRequest.setAppregid(AxesTrackApplication.getRegistrationId(setrootview.getContext()));
        fcmRequest.setDevicetype("android");
        fcmRequest.setImei(AxesTrackApplication.GetDeviceId(setrootview.getContext()));
        fcmRequest.setVersion(version_name);
        fcmRequest.setVersionNo(String.valueOf(version_number));

        Call<LoginResponse> response = registerService.syncAppRegistration(fcmRequest);
        response.enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                registerProgess.dismiss();
                if (response.isSuccessful()) {
                    boolean status = response.body().isSuccess();
                    if (status) {
                        AxesTrackApplication.setRegisterSuccessful(setrootview.getContext(), "true");
                        // Going through handler runs the animation and text changes on the looper
                        // thread the handler was created with.
                        if (troubleshooter.getAnimation() != null) {
                            Message msg = new Message();
                            msg.obj = true;
                            handler.sendMessage(msg);
                        }
                    } else {
                        AxesTrackApplication.setRegisterSuccessful(setrootview.getContext(), "false");
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable e) {
                registerProgess.dismiss();
            }
        });
    }
	/**
	 * Builds the dashboard row list from saved positions. Each shown row's key gets its saved
	 * position as an int, the map is sorted ascending by position, and each key inflates its dark
	 * or light row into llMain in that order. For example, idle 3, status 1, km run 4 and map 2
	 * add status, map, idle, then km run. The row views exist only after this, so getIds and
	 * initializationWithTripDetail run at the end.
	 */
	private void setDashBoardLayout() {
        HashMap<String, Integer> map = new HashMap<>();
        if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
           // Integer.valueOf needs each saved position to be a decimal string. These keys must
           // match the names that inflateLayoutDark and inflateLayoutlight compare against.
           map.put("tripStatus", Integer.valueOf(Utility.getTripStatus(getActivity())));
           map.put("tripDelay", Integer.valueOf(Utility.getTripDelay(getActivity())));
        }
        map.put("vehicleIdleTime", Integer.valueOf(Utility.getVehicleIdleTime(getActivity())));
        map.put("vehicleStatus", Integer.valueOf(Utility.getVehicleStatus(getActivity())));
        map.put("lastSevenDaysKmRun", Integer.valueOf(Utility.getlastSevenDayKmRun(getActivity())));
        map.put("vehicleMap", Integer.valueOf(Utility.getvehicleMap(getActivity())));
        if(AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
          map.put("lastSevendaysFuelPrices", Integer.valueOf(Utility.getlastSevenDayFuelPrice(getActivity())));
          map.put("TodayFuelPrices", Integer.valueOf(Utility.gettodayFuelPrices(getActivity())));
        }
        if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0)
        {
            map.put("Groups", Integer.valueOf(Utility.getGroupsDashboard(getActivity())));
        }

        Map<String, Integer> newMap = sortByValue(map);

        // inflate the dashboard rows in their saved order
        Iterator it = newMap.entrySet().iterator();
        while (it.hasNext()) {
            Object o = it.next();
            Map.Entry entry = (Map.Entry) o;
            System.out.println(entry.getKey() + " = " + entry.getValue());
            if(AxesTrackApplication.getThemenew(getActivity()) == 0){
                inflateLayoutDark((String) entry.getKey());
            }else {
                inflateLayoutlight((String) entry.getKey());
            }
            // Removing each entry empties the sorted copy as the loop goes; that map is not used
            // afterwards.
            it.remove();
        }
		    getIds(setrootview);
		    initializationWithTripDetail();
	}
	/**
	 * Inflates the light layout for one row key and appends it to llMain. "Groups" is matched
	 * ignoring case and the other keys exactly; an unknown key adds nothing. Inflating with a null
	 * parent drops the row root's layout attributes, so addView gives it default ones.
	 */
	private void inflateLayoutlight(String value) {
		// The country code is read only for this log line; it does not affect which row is
		// inflated.
		String setting_Code=AxesTrackApplication.getCountryCode(getContext());
		LogUtils.debug("TAG", "setting_Code>> "+setting_Code);
		View view;
        if (value.equals("tripStatus")) {
           view = getLayoutInflater().inflate(R.layout.settings_donuts_trips_light, null);
           llMain.addView(view);
        } else if (value.equals("tripDelay")) {
           view = getLayoutInflater().inflate(R.layout.setting_dashboard_trip_delay_light, null);
           llMain.addView(view);
        } else if (value.equals("vehicleIdleTime")) {
            view = getLayoutInflater().inflate(R.layout.settings_dashboard_vehicle_idle_time_light, null);
            llMain.addView(view);
        } else if (value.equals("vehicleStatus")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_vehicle_status_light, null);
            llMain.addView(view);
        } else if (value.equals("lastSevenDaysKmRun")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_last_seven_days_km_run_light, null);
            llMain.addView(view);
        } else if (value.equals("vehicleMap")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_vehicle_map_light, null);
            llMain.addView(view);
        } else if (value.equals("lastSevendaysFuelPrices")) {
           view = getLayoutInflater().inflate(R.layout.setting_dashboard_last_seven_days_fuel_price_light, null);
           llMain.addView(view);
        } else if (value.equals("TodayFuelPrices")) {
           view = getLayoutInflater().inflate(R.layout.setting_dashboard_todays_fuel_price_light, null);
           llMain.addView(view);
        } else if (value.equalsIgnoreCase("Groups"))
        {
            view = getLayoutInflater().inflate(R.layout.settings_group_filter_light, null);
            llMain.addView(view);
        }
	}
	/**
	 * Dark counterpart of inflateLayoutlight, with the same keys and matching rules. The km run,
	 * today's fuel and group rows use layout names without a dark suffix.
	 */
	private void inflateLayoutDark(String value) {
		View view;
        if (value.equals("tripStatus")) {
           view = getLayoutInflater().inflate(R.layout.settings_donuts_trips_dark, null);
           llMain.addView(view);
        } else if (value.equals("tripDelay")) {
           view = getLayoutInflater().inflate(R.layout.setting_dashboard_trip_delay_dark, null);
           llMain.addView(view);
        } else if (value.equals("vehicleIdleTime")) {
            view = getLayoutInflater().inflate(R.layout.settings_dashboard_vehicle_idle_time_dark, null);
            llMain.addView(view);
        } else if (value.equals("vehicleStatus")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_vehicle_status_dark, null);
            llMain.addView(view);
        } else if (value.equals("lastSevenDaysKmRun")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_last_seven_days_km_run, null);
            llMain.addView(view);
        } else if (value.equals("vehicleMap")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_vehicle_map_dark, null);
            llMain.addView(view);
        } else if (value.equals("lastSevendaysFuelPrices")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_last_seven_days_fuel_price_dark, null);
            llMain.addView(view);
        } else if (value.equals("TodayFuelPrices")) {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_todays_fuel_price, null);
            llMain.addView(view);
        } else if (value.equalsIgnoreCase("Groups"))
        {
            view = getLayoutInflater().inflate(R.layout.setting_dashboard_group_filter, null);
            llMain.addView(view);
        }
    }
    /**
     * Returns a LinkedHashMap, typed as HashMap, whose iteration order follows ascending values.
     * Collections.sort is stable, so keys with equal values keep the order the source HashMap gave
     * them, and HashMap does not define that order. The input map is not changed.
     */
    public static HashMap<String, Integer> sortByValue(HashMap<String, Integer> unsortMap) {
        List<Map.Entry<String, Integer>> list = new LinkedList<Map.Entry<String, Integer>>(unsortMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            public int compare(Map.Entry<String, Integer> o1,
                               Map.Entry<String, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });
        HashMap<String, Integer> sortedMap = new LinkedHashMap<String, Integer>();
        for (Map.Entry<String, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }
    /**
     * Seeds textIndexmapping with each shown row's saved position string. The keys are upper-case
     * fragments that the drop handler looks for inside row labels with contains, so each must
     * appear in its own row's label. The same conditions as in setDashBoardLayout decide which
     * keys exist.
     */
    private void ImageTextMapping()
    {
        if(AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
            textIndexmapping.put("TRIP STATUS", Utility.getTripStatus(getActivity()));
            textIndexmapping.put("TRIP DELAY", Utility.getTripDelay(getActivity()));
        }
        textIndexmapping.put("VEHICLE IDLE", Utility.getVehicleIdleTime(getActivity()));
        textIndexmapping.put("VEHICLE STATUS", Utility.getVehicleStatus(getActivity()));
        textIndexmapping.put("KM RUN",Utility.getlastSevenDayKmRun(getActivity()));
        textIndexmapping.put("VEHICLE MAP", Utility.getvehicleMap(getActivity()));
        if(AxesTrackApplication.getCountryCode(getActivity()).equals("IN")) {
            textIndexmapping.put("DAYS FUEL", Utility.getlastSevenDayFuelPrice(getActivity()));
            textIndexmapping.put("TODAY'S", Utility.gettodayFuelPrices(getActivity()));
        }
        if (DashboardActivity.groups_name != null && DashboardActivity.groups_name.size() > 0)
        {
            textIndexmapping.put("GROUPS", Utility.getGroupsDashboard(getActivity()));
        }
    }

    private void settingvaluesfrommap(){
    }


    /**
     * Starts a system drag on touch down, with an empty clip and the row itself as local state,
     * then hides the row so only the drag shadow shows. Touch up shows the row again if it is
     * still hidden. Returns true for down and up and false for any other action.
     */
    private final class MyTouchListener implements OnTouchListener {

        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                DragShadowBuilder shadowBuilder = new DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                view.setVisibility(View.INVISIBLE);
                LogUtils.debug("Touch", "Action Down");
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (view.getVisibility() == View.INVISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                LogUtils.debug("Touch", "Action Up");
                return true;
            }
            return false;
        }
    }
    /**
     * Attached to every dashboard row, so each row can receive a drop and also sees the start and
     * end of every drag. Returning true for each event, including DRAG_STARTED, keeps the row
     * receiving the rest of that drag.
     */
    class MyDragListener implements OnDragListener {

        public boolean onDrag(View v, DragEvent event) {
            int dragEvent = event.getAction();
            final View view = (View) event.getLocalState();
            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    // A row the drag shadow leaves is made visible again.
                    v.setVisibility(View.VISIBLE);
                    LogUtils.debug("Drag ", "Exited");
                    break;
                case DragEvent.ACTION_DROP:
                    // swap image and label between the drop target and the dragged row, then update the positions map
                    LinearLayout view1 = (LinearLayout) v;
                    // Each row must be a LinearLayout with the icon ImageView at child 0 and a
                    // LinearLayout at child 1. That inner layout holds the label TextView at 0 and
                    // the position TextView at 1, whose text must parse as an int.
                    LinearLayout textlayout = (LinearLayout) view1.getChildAt(1);
                    ImageView container = (ImageView) view1.getChildAt(0);
                    TextView index = (TextView) textlayout.getChildAt(1);
                    TextView txt = (TextView) textlayout.getChildAt(0);
                    int dragIndex = Integer.parseInt(index.getText().toString());
                    LinearLayout view2 = (LinearLayout) event.getLocalState();
                    LinearLayout text = (LinearLayout) view2.getChildAt(1);
                    ImageView secondcontainer = (ImageView) view2.getChildAt(0);
                    TextView secondindex = (TextView) text.getChildAt(1);
                    TextView secondtext = (TextView) text.getChildAt(0);
                    int secondIndex = Integer.parseInt(secondindex.getText().toString());
                    Drawable tmpImage = secondcontainer.getDrawable();
                    Drawable container1_backup = container.getDrawable();
                    String tmpValueString = secondtext.getText().toString().trim();
                    String container1_text = txt.getText().toString().trim();
                    // Only icons and labels move; the position texts stay put, so each slot keeps
                    // its index and takes the other row's content.
                    container.setImageDrawable(tmpImage);
                    secondcontainer.setImageDrawable(container1_backup);
                    secondtext.setText("" + container1_text);
                    txt.setText("" + tmpValueString);
                    LogUtils.debug("Indexes ", "Target ?" + dragIndex + " Dragged? " + secondIndex);
                    // Labels may wrap over two lines. The line separator is replaced by a space in
                    // the dragged label, or, only when that label has none, in the target label,
                    // so keys written with a space can still match.
                    String newLine = System.getProperty("line.separator");
                    if (tmpValueString.contains(newLine)) {
                        LogUtils.debug("Setting dragged", "True");
                        tmpValueString = tmpValueString.replace(newLine, " ");
                    } else if (container1_text.contains(newLine)) {
                        LogUtils.debug("Setting target", "True");
                        container1_text = container1_text.replace(newLine, " ");
                    } else {
                        LogUtils.debug("Setting ", "false");
                    }
                    // Each key found in the dragged label takes the target's index, and each key
                    // found only in the target label takes the dragged row's index. For example,
                    // dragging the VEHICLE MAP row at 4 onto the KM RUN row at 2 sets VEHICLE MAP
                    // to 2 and KM RUN to 4. A key found in neither keeps its value. Only existing
                    // keys are overwritten, which is not a structural change, so writing during
                    // the key loop is allowed.
                    for (String key : textIndexmapping.keySet()) {
                        Log.d("Entries", "Key ? " + key + " " + key.length() + " Dragged " + tmpValueString + " " + tmpValueString.length() + " Target " + container1_text + container1_text.length());
                        if (tmpValueString.contains(key)) {
                            textIndexmapping.put(key, String.valueOf(dragIndex));
                            LogUtils.debug("Entries in map dragged ", "Key " + key + " Index " + dragIndex);
                        } else if (container1_text.contains(key)) {
                            textIndexmapping.put(key, String.valueOf(secondIndex));
                            LogUtils.debug("Entries in map target ", "Key " + key + " Index " + secondIndex);
                        }
                    }
                    break;
                // Every row's listener gets this event, so the dragged row is made visible once
                // per row. Posting defers the change to a later pass of the message loop. The case
                // then falls through to default, which only breaks.
                case DragEvent.ACTION_DRAG_ENDED:
                    LogUtils.debug("Drag ", "Ended");
                    if (view != null)
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setVisibility(View.VISIBLE);
                            }
                        });
                default:
                    break;
            }
            return true;
        }
    }

}
