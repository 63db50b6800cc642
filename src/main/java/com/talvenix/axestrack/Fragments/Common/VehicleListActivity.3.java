package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.BarChartModel;
import com.talvenix.axestrack.Common.BounceInterpolatorr;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Fragments.DialogFragments.HomePageCardsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.orhanobut.dialogplus.DialogPlus;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Fragment that shows the vehicle list with four status donuts, a search box, a per-vehicle
 * options dialog and text-to-speech. It also receives view clicks, donut clicks from Home, dialog
 * results and TTS init.
 */
public class VehicleListActivity extends Fragment implements View.OnClickListener,Home.OnClickDonut,
        DialogMessageBox.NoticeDialogListener,TextToSpeech.OnInitListener
{
    View vehiclelistview;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    int count=0;
    SharedPreferences appPreferences;
    public ArrayList<VehicleInfo> vehicleList;
    public ArrayList<VehicleInfo> donut_list;
    private BlockingQueue<LiveMapDataNode> prodQueue;

    private ArrayList<String> groupArrayList = new ArrayList<>();
    private Socket mSocket;
    /**
     * Static, so every instance shares one map. It is reset in onCreateView and may be pointed at
     * BarChartModel's map.
     */
    private static HashMap<Integer,ArrayList<VehicleInfo>> idle_map;
    private VehicleListCardAdapter listAdapter;
    private VehicleListCardAdapter listAdapternew;
    EditText search;
    public ArrayList<VehicleInfo> savelist;
    String all;
    /**
     * Static views from the host activity, replaced each time onCreateView runs.
     */
    static DonutProgress donutProgress_running,donutProgress_all,donutProgress_idle,donutProgress_unreachable;
    public static ArrayList<String> groups_name_list;
    private GroupFilterForHomeFragment groupFilterForHomeFragment;
    private TripFilterForHomeFragment tripFilterForHomeFragment;
    private IdleFilterForHomeFragment idleFilterForHomeFragment;
    private DelayFilterForHomeFragment delayFilterForHomeFragment;
    String[] SpeakingWordsArray;
    private ArrayList<VListAXNmenu> menu = null;
    private DialogPlus dialog;
    ImageView dashboard,mapView,graphs,sortTv,filterTv;
    private TextToSpeech ttobj;
    private UtteranceProgressListener utteranceProgressListener;
    private Retrofit retrofit;
    LinearLayout overlayLinear;
    /**
     * Default used only until onCreateView replaces it with the screen height in pixels.
     */
    private int height = 750;
    private CardView vehicleinfoCard;
    private TextView txtStatus
                    ,tvPaymentMsg,tvAmount,tvDueDate,tvPay,tvClose;
    private View rootView;
    private SwipeRefreshLayout swipeContainer;
    TextView number,number_green,number_red,number_yellow;
    boolean isAppInstalled;
    private VehicleCardInterface mVehicleCardInterface;
    public Activity context;
    DatabaseHandler dataBase;
    private CardView cvPayment;
    ImageView refreshTv;
    public VehicleInfo vehicleInfo;

    private String VehicleNum="";
    String hintText;
    private boolean isTyping = false;
    public boolean isSortingToggled = false;
    public boolean visibleOneTime = false;
    private DatabaseContentHelper databaseContentHelper;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        vehiclelistview = rootView = inflater.inflate(R.layout.vehiclelist_expand, container, false);
        // The counters, donuts, search box and content root below are found through the activity,
        // not this fragment's layout. The host layout must already contain them, or the casts and
        // listener calls fail with a null reference.
        context = getActivity();
        setHasOptionsMenu(true);
        hideSoftKeyboard();
        visibleOneTime=true;
        groupArrayList=new ArrayList<>();

        try {
            // If the URI cannot be parsed, the exception is only logged and mSocket stays null.
            mSocket = IO.socket("http://203.0.113.20:8070");
        } catch (URISyntaxException e) {
            LogUtils.debug("Socket","Exception");
        }

        // Initialisation is asynchronous; this fragment gets the result through onInit.
        ttobj = new TextToSpeech(getActivity(), this);
        // Assigning shares BarChartModel's map instead of copying it. The fresh empty map is kept
        // only when that map is null or empty.
        idle_map=new LinkedHashMap<>();
        if(BarChartModel.time_vehicles_map !=null && BarChartModel.time_vehicles_map.size()>0 ){
            idle_map=BarChartModel.time_vehicles_map;
        }

        TextView app_version_name_text = vehiclelistview.findViewById(R.id.versioncode);
        savelist=new ArrayList<>();
        hintText=getActivity().getResources().getString(R.string.new_text);

        // Unbounded, so producers never block on put.
        prodQueue = new LinkedBlockingDeque<>();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // The scalars converter hands response bodies over as plain strings.
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        number = (TextView) getActivity().findViewById(R.id.numberofVeh);
        number.setVisibility(View.GONE);
        number_green = (TextView) getActivity().findViewById(R.id.numberofVehgreen);
        number_red = (TextView) getActivity().findViewById(R.id.numberofVehred);
        number_yellow = (TextView) getActivity().findViewById(R.id.numberofVehyellow);
        donutProgress_running = (DonutProgress) getActivity().findViewById(R.id.donut_progress_running);
        donutProgress_idle = (DonutProgress) getActivity().findViewById(R.id.donut_progress_idle);
        donutProgress_unreachable = (DonutProgress) getActivity().findViewById(R.id.donut_progress_unreachable);
        donutProgress_all = (DonutProgress) getActivity().findViewById(R.id.donut_progress_all);

        // Argument order is running, all, idle, unreachable, as the click handlers show. The
        // tapped donut grows to 150 (100 before Lollipop) and the rest stay at 120 (80).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            setDonutHeightWidthDynamically(120,120,120,120);
        }
        else
        {
            setDonutHeightWidthDynamically(80,80,80,80);
        }

        try
        {
            // Any failure here is only printed, so the rest of the view setup still runs.
            Home.getActivityInstance().hideDrawer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        myAnim.setInterpolator(new BounceInterpolatorr(0.2, 20));

        groupFilterForHomeFragment=new GroupFilterForHomeFragment();
        tripFilterForHomeFragment=new TripFilterForHomeFragment();
        idleFilterForHomeFragment=new IdleFilterForHomeFragment();
        delayFilterForHomeFragment=new DelayFilterForHomeFragment();
        groups_name_list=new ArrayList<>();
        // Created only when absent, so groups already collected by DashboardActivity are kept.
        if(DashboardActivity.groups_name==null)
        {
            DashboardActivity.groups_name = new ArrayList<>();
        }

        getActivity().findViewById(R.id.donut_progress_unreachable).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each donut passes its own argument triple: unreachable 0,1,3; idle 0,0,2;
                // running 1,0,1.
                isSortingToggled = false;
                filterbycolormethodDonut(0,1,3);

                LogUtils.debug("VehicleList","unreachable");
                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();

                // search is assigned further down, but clicks arrive only after onCreateView
                // returns. Clearing is harmless because afterTextChanged returns early on empty
                // text.
                search.setText("");

                donutProgress_running.clearAnimation();
                donutProgress_all.clearAnimation();
                donutProgress_idle.clearAnimation();
                donutProgress_unreachable.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(120,120,120,150);
                }
                else
                {
                    setDonutHeightWidthDynamically(80,80,80,100);
                }
            }
        });

        getActivity().findViewById(R.id.donut_progress_idle).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                isSortingToggled = false;
                filterbycolormethodDonut(0,0,2);
                LogUtils.debug("VehicleList","idle");
                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();
                search.setText("");

                donutProgress_running.clearAnimation();
                donutProgress_all.clearAnimation();
                donutProgress_unreachable.clearAnimation();
                donutProgress_idle.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(120,120,150,120);
                }
                else
                {
                    setDonutHeightWidthDynamically(80,80,100,80);
                }
            }
        });

        getActivity().findViewById(R.id.donut_progress_running).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                isSortingToggled = false;
                filterbycolormethodDonut(1,0,1);
                LogUtils.debug("VehicleList","running");
                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();
                search.setText("");

                donutProgress_idle.clearAnimation();
                donutProgress_all.clearAnimation();
                donutProgress_unreachable.clearAnimation();
                donutProgress_running.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(150,120,120,120);
                }
                else
                {
                    setDonutHeightWidthDynamically(100,80,80,80);
                }
            }
        });

        getActivity().findViewById(R.id.donut_progress_all).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                isSortingToggled = false;
                // Whichever of idle, delay or donut is set, the full list is restored from
                // donut_list into vehicleList and a fresh adapter is attached.
                if(AxesTrackApplication.getIdle()!=null)
                {
                    // clear then addAll works only while vehicleList and donut_list are different
                    // objects. If they were the same list, clear would empty both.
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);
                }
                else if(AxesTrackApplication.getDelay() !=null) {
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);

                }else if(AxesTrackApplication.getDonut()!=null){
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);
                }else{
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);
                }

                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();

                search.setText("");

                number_green.setVisibility(View.GONE);
                number_red.setVisibility(View.GONE);
                number_yellow.setVisibility(View.GONE);
                number.setVisibility(View.GONE);
                // The total is written even though the counter is hidden.
                number.setText(""+savelist.size());
                LogUtils.debug("VehicleList","all");
                donutProgress_running.clearAnimation();
                donutProgress_idle.clearAnimation();
                donutProgress_unreachable.clearAnimation();
                donutProgress_all.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(120,150,120,120);
                }
                else
                {
                    setDonutHeightWidthDynamically(80,100,80,80);
                }
            }
        });



        search = (EditText) getActivity().findViewById(R.id.vehicleListSearch);
        search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

                // Blank or whitespace-only text does nothing, so erasing the query leaves the last
                // filtered list on screen.
                if(s.toString().trim().isEmpty())
                {
                    return;
                }
                else

                if(vehicleList.size()==0)
                {
                    recyclerView.setAdapter(null);
                }
                else
                {
                    final String query= s.toString();
                    // Each edit posts its own search one second later and nothing cancels earlier
                    // posts. Typing "abc" quickly runs three searches in order, and the one for
                    // "abc" lands last.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            searchVehicle(query.toLowerCase());
                            search.requestFocus();
                        }
                    }, 1000);
                }

            }
        });

        final View activityRootView = getActivity().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        Rect r = new Rect();

                        //r will be populated with the coordinates of your view that area still visible.
                        activityRootView.getWindowVisibleDisplayFrame(r);

                        // Root height minus visible frame height. For example, a 1920 px root with
                        // a visible frame of 0 to 1100 gives 820, over the 100 px threshold, so
                        // the keyboard is taken as open.
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                            isTyping = true;
                            search.requestFocus();
                        }
                        else {
                            // Focus is cleared only on the change from typing to not typing, not
                            // on every layout pass.
                            if(isTyping)
                            {
                                isTyping = false;
                                search.clearFocus();
                            }
                        }
                    }
                });

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH); // Note: zero based!
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        // Only minutes are zero-padded: minute 5 prints as "05", while hour 9 and day 3 stay
        // single digits. The month index from Calendar is shifted by one, so 0 prints as 1.
        String minuteTime = "" + minute;

        if (minuteTime.length() == 1)
        {
            minuteTime = "0" + minute;
        }

        String str_2 = day + "/" + (month + 1) + "/" + year + " " + hour + ":" + minuteTime;
        LogUtils.debug(str_2, "date");

        // Only for login type 2. The stored time is written when nothing is stored yet, or when
        // getTimeShiftBody reports true for the stored value.
        if (AxesTrackApplication.getLoginType(getActivity()) == 2)
        {
            if (!Utility.getlastupdatetimeBody(getActivity()).isEmpty())
            {
                LogUtils.debug("if time Body", Utility.getlastupdatetimeBody(getActivity()));
                if (!getTimeShiftBody(Utility.getlastupdatetimeBody(getActivity())))
                {
                    LogUtils.debug("Body got The", "Old Data");
                }
                else
                {
                    LogUtils.debug("Body got The", "New Data");
                    Utility.setlastupdateTimeBody(getActivity(), str_2);
                }
            }
            else
            {
                Utility.setlastupdateTimeBody(getActivity(),str_2);
                LogUtils.debug("else time Body", Utility.getlastupdatetimeBody(getActivity()));
            }
        }

        // Runs only while the stored version code is below 262. The code is stored first, then the
        // version label is shown.
        if(262 > Utility.getVersionCode(context))
        {
            Utility.setVersionCode(context);
            app_version_name_text.setVisibility(View.VISIBLE);
            app_version_name_text.setText(R.string.ver);

        }

        vehicleinfoCard = (CardView) vehiclelistview.findViewById(R.id.vehicleinfoCard);
        txtStatus = (TextView) vehiclelistview.findViewById(R.id.txtStatus);
        this.recyclerView = (RecyclerView) vehiclelistview.findViewById(R.id.vehiclelistView);
        overlayLinear = (LinearLayout) rootView.findViewById(R.id.overlayLinear);
        refreshTv = (ImageView) rootView.findViewById(R.id.refreshTv);
        dashboard = (ImageView) rootView.findViewById(R.id.dashboard);
        mapView = (ImageView) rootView.findViewById(R.id.mapView);
        sortTv = (ImageView) rootView.findViewById(R.id.sortTv);
        filterTv = (ImageView) rootView.findViewById(R.id.filterTv);
        graphs = (ImageView) rootView.findViewById(R.id.graphs);
        appPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        isAppInstalled = appPreferences.getBoolean("isAppInstalled", false);
        setupTabBar(rootView);

        cvPayment = (CardView) rootView.findViewById(R.id.cv_payment);
        tvPaymentMsg = (TextView) cvPayment.findViewById(R.id.tv_payment_msg);
        tvAmount = (TextView) cvPayment.findViewById(R.id.tv_amount);
        tvDueDate = (TextView) cvPayment.findViewById(R.id.tv_due_date);
        tvPay = (TextView) cvPayment.findViewById(R.id.tv_pay);
        tvClose = (TextView) cvPayment.findViewById(R.id.tv_close);
        // Must run after the payment card's child views are looked up above.
        showHidePaymentLayout();


        cvPayment.setOnClickListener(view -> openPaymentActivity());
        tvPay.setOnClickListener(view -> openPaymentActivity());
        tvClose.setOnClickListener(view -> {
            cvPayment.setVisibility(View.GONE);
        });

        // menu and height are set before createDialog so the dialog is built from them.
        menu = utils.getMyMenuOfOptions(getActivity());
        utils.assignMaps(getActivity());

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        height = size.y;
        createDialog();
        mVehicleCardInterface = new VehicleCardInterface() {

            @Override
            public void callback(VehicleInfo vehicleInfo, View anchor) {

                // While the drawer is open, a card tap only closes it and returns without opening
                // the dialog.
                if(Home.getActivityInstance() != null) {
                    if(Home.getActivityInstance().isDrawerOpened()){
                        Home.getActivityInstance().hideDrawer();
                        Home.getActivityInstance().focusOut();
                        return;
                    }
                }

                VehicleListActivity.this.vehicleInfo = vehicleInfo;
                if(Home.getActivityInstance() != null) {
                    if (Home.getActivityInstance().search.hasFocus()) {
                        Home.getActivityInstance().search.clearFocus();
                        Home.getActivityInstance().focusOut();
                    }
                }

                // Dealer logins rebuild the menu and dialog on each tap, picking the non-GPS menu
                // when getNonGpsCheck is true. Other login types reuse the dialog built in
                // onCreateView.
                if(AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                    if (Utility.getNonGpsCheck(vehicleInfo)) {
                        menu = utils.getMyMenuOfOptionsforNONGPS(getActivity());
                        createDialog();
                    } else {
                        menu = utils.getMyMenuOfOptions(getActivity());
                        createDialog();
                    }
                }
                if (ttobj != null && ttobj.isSpeaking())
                    ttobj.stop();
                dialog.show();
                // The header is looked up after show, and the title and close button are set on
                // every tap.
                View headerView = dialog.getHeaderView();
               TextView txt_title = (TextView) headerView.findViewById(R.id.vehicle_header_name);
                txt_title.setText(vehicleInfo.getVehicleName() + "");
                View headerview = headerView.findViewById(R.id.closeHeader);
                headerview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
            }

            @Override
            public void texttoSpeech(final int pos, VehicleInfo c, View anchor)
            {
                    // Acts only for DEALER or ADVANCE logins; other login types ignore the speech
                    // request.
                    if(AxesTrackApplication.getLoginType(context)==utils.DEALER||AxesTrackApplication.getLoginType(context)==utils.ADVANCE)
                    {
                        vehicleInfo = c;
                        VehicleNum = c.getVehicleName();

                    // VehicleNum was just set to this vehicle's name, so the choice rests on
                    // isSpeaking. A tap while speech plays stops it; otherwise the user is asked
                    // before reading starts.
                    if ( VehicleNum.equalsIgnoreCase(c.getVehicleName()) &&ttobj.isSpeaking()) {
                        // Detached before stopping so progress callbacks no longer reach
                        // RestartUntillEnd and continue the reading.
                        ttobj.setOnUtteranceProgressListener(null);
                        ttobj.stop();
                        // The fragment may already be detached when this runs; without an activity
                        // there is no UI thread to post to.
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (listAdapter != null) {
                                    listAdapter.setTTSNumAll();
                                }
                            }
                        });
                        count = 0;
                    }
                    else{

                        new AlertDialog.Builder(context)
                                .setTitle("TTS")
                                .setMessage(getResources().getString(R.string.text))

// Specifying a listener allows you to take an action before dismissing the dialog.
// The dialog is automatically dismissed when a dialog button is clicked.
                                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (getActivity() == null)
                                            return;
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (listAdapter != null) {
                                                    listAdapter.setTTSNumAll();
                                                }
                                            }
                                        });
                                        // State is reset and the listener attached before the
                                        // first word is queued, so onDone can chain the remaining
                                        // words.
                                        count = 0;
                                        all = "";
                                        ttobj.setOnUtteranceProgressListener(utteranceProgressListener);
                                        // Splits the trimmed location on single spaces. Doubled
                                        // spaces yield empty entries in the array.
                                        SpeakingWordsArray = c.getLocation().trim().split(" ");
                                        RestartUntillEnd(pos);
                                    }
                                })

// A null listener allows the button to dismiss the dialog and take no further action.
                                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create()
                                .show();
                    }
                }
            }

            @Override
            public void cardClick(int adapterPositionPos, VehicleInfo vehicleInfo, View anchor) {
                HomePageCardsFragment.newInstance(vehicleInfo, "").show(getChildFragmentManager(), HomePageCardsFragment.class.getName());


            }

        };



        utteranceProgressListener = new UtteranceProgressListener() {
            @Override
            public void onDone(String text) {
                LogUtils.debug("onDone",text);
                // -1 asks RestartUntillEnd to continue from where it left off rather than start
                // from a card position.
                RestartUntillEnd(-1);
            }

            @Override
            public void onError(String text) {

                LogUtils.debug("onError",text);
            }

            @Override
            public void onStart(String text) {

            }
        };
        // 1f is the normal speaking rate.
        ttobj.setSpeechRate(1f);

        dataBase = DatabaseHandler.getInstance(getActivity());
        databaseContentHelper = new DatabaseContentHelper(context);
        // These lists are created after the listeners above are registered. That is enough because
        // those listeners fire only after onCreateView returns.
        donut_list=new ArrayList<>();
        vehicleList = new ArrayList<>();
        // Replaces the instance created earlier, so anything added to the old one is dropped.
        savelist = new ArrayList<>();
        // Built with the application context, so the layout manager holds no reference to the
        // activity.
        layoutManager = new LinearLayoutManager(vehiclelistview.getContext().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        swipeContainer = (SwipeRefreshLayout) vehiclelistview.findViewById(R.id.AxestrackSwipeContainer);
        // Must follow the swipeContainer lookup just above.
        setTheRefreshToPullEnabled();
        return vehiclelistview;
    }

}
