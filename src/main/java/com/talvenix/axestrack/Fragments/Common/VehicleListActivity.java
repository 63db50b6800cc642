package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.OpenStreetMapActivity;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.GroupModel;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.github.florent37.tutoshowcase.TutoShowcase;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.dialogplus.DialogPlus;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Retrofit;

public class VehicleListActivity extends Fragment implements   View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut,    TextToSpeech.OnInitListener {



    private TripFilterForHomeFragment tripFilterForHomeFragment;
    private IdleFilterForHomeFragment idleFilterForHomeFragment;
    private GroupFilterForHomeFragment groupFilterForHomeFragment;
    private DelayFilterForHomeFragment delayFilterForHomeFragment;
    public  static Map<String, String> VehicleMapList = new HashMap<>();

    static String dueDate = "";

    // progress on view
    private ProgressDialog progressBar;
    ProgressDialog progressDialog;
    public ArrayList<VehicleInfo> savelist;


    public ArrayList<VehicleInfo> donut_list;
    public Activity context;
    public static ArrayList<String> groups_name_list;

    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ImageView refresh;
    ImageView mapView, dashboard, graphs;
    View vehiclelistview;
    private Socket mSocket;
    public static String param1;
    public static String param2;
    String all;
    public VehicleInfo vehicleInfo;
    List<LiveMapDataNode> nodeList;
    private static int positionForVoice = 0;
    private ProgressDialog dialog_link;
    private AsyncTask<Void, Void, Void> async;
    private AsyncTask<Void, Void, Void> asyncTaskGetVehicle;
    String[] SpeakingWordsArray;
    private TextToSpeech ttobj;
    private UtteranceProgressListener utteranceProgressListener;
    DatabaseHandler dataBase;
    private DatabaseContentHelper databaseContentHelper;
    SharedPreferences appPreferences;


    public static String TutStartLate = "TutStartLate";
    private Retrofit retrofit;
    private Retrofit.Builder builder;
    private ProgressDialog progressDialogForStoring;
    private DialogPlus dialog;
    private LinearLayout myTabs;


    public ArrayList<VehicleInfo> OrgVehicleList = new ArrayList<>();


    public ArrayList<VehicleInfo> vehicleList ;
    public ArrayList<VehicleInfo> searchList;


    public static boolean reportClickedFromVehicleList = false;

    private BlockingQueue<LiveMapDataNode> prodQueue;


    float progress_idle;
    float progress_running;
    float progress_unreach;
    TextView number, number_red, number_yellow, number_green;
    static DonutProgress donutProgress_running, donutProgress_unreachable, donutProgress_idle, donutProgress_all;

    public static VehicleListActivity newInstance(String param1, String param2, String param3) {
        VehicleListActivity fragment = new VehicleListActivity();
        return fragment;
    }


    private static HashMap<Integer, ArrayList<VehicleInfo>> idle_map;
    private View rootView;


    EditText search;
    private TabLayout tabs;

    int count = 0;

    boolean isAppInstalled;

    static  String message = "";
    String hintText;
    static  boolean needToShowPopup = false;
    static  double amount = 0;
    public static  int flagExpired = -1;
    static  int payId = 0;
    /*Payment Detail*/
    private CardView cvPayment;
    private TextView tvAmount, tvDueDate, tvPaymentMsg, tvPay, tvClose;
    private AlertDialog dialog1;
    ProgressDialog dialogg;
    private AlertDialog alertDialog1;
    LinearLayout overlayLinear;

    private CardView vehicleinfoCard;
    private TextView txtStatus;

    ImageView sortTv, filterTv, refreshTv;
    private SwipeRefreshLayout swipeContainer;
    private VehicleCardInterface mVehicleCardInterface;
    private ArrayList<String> groupArrayList = new ArrayList<>();
    private String messageShowBuffer = "";
    private ArrayList<GroupModel> arrayList1 = new ArrayList<>();
    private ArrayList<GroupModel> arrayListIdle = new ArrayList<>();
    private ArrayList<VehicleInfo> arraylistFromApi = new ArrayList<>();
    private ArrayList<VListAXNmenu> menu = null;
    private int height = 750;
    private JSONArray jarray = new JSONArray();

    private VehicleListCardAdapter listAdapter, listAdapternew;
    private ArrayList<String> tripStatusArrayList = new ArrayList<>();
    private String lastDateTime = null;
    private String VehicleNum = "";
    private boolean isTyping = false;
    private boolean checkIdAppUpdated = false;
    private boolean firstTime = false;
    public boolean isSortingToggled = false;
    public boolean isFilterToggled = false;
    public boolean visibleOneTime = false;

    private SearchView searchview;

    /**
     * Created without an explicit Looper, so messages run on the thread that builds the fragment.
     * arg1 selects the payload: 1 is a refreshed vehicle list and 2 is a kms summary list, both
     * carried in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }

            // The check above has just stopped refreshing, so this block runs for every message.
            // For a non-zero login type, the overlay is shown with the toolbar icons hidden only
            // on the first login, whose flag is cleared here. Otherwise the overlay is removed.
            if (!swipeContainer.isRefreshing()) {
                int utype = AxesTrackApplication.getLoginType(context);
                if (utype != 0) {
                    if (Utility.IsFirstLogin(context)) {
                        Utility.setFirstLogin(context,false);

                        overlayLinear.setVisibility(View.INVISIBLE);

                        if (dashboard != null) {
                            dashboard.setVisibility(View.INVISIBLE);
                        }
                        if (mapView != null) {
                            mapView.setVisibility(View.INVISIBLE);
                        }
                        refreshTv.setVisibility(View.INVISIBLE);
                        sortTv.setVisibility(View.INVISIBLE);
                        filterTv.setVisibility(View.INVISIBLE);
                        graphs.setVisibility(View.INVISIBLE);
                    } else {
                            overlayLinear.setVisibility(View.GONE);
                    }
                }
            }

            if (msg.arg1 == 1) {


                String date, year, hour, minute, second;
                Calendar calendar = Calendar.getInstance();
                int year1 = calendar.get(Calendar.YEAR);
                int month1 = calendar.get(Calendar.MONTH);
                int date1 = calendar.get(Calendar.DAY_OF_MONTH);
                int hour1 = calendar.get(Calendar.HOUR_OF_DAY);
                int minute1 = calendar.get(Calendar.MINUTE);


                //Converting all int vars to String
                date = date1+"";
                year = year1+"";

                hour = hour1+"";

                second = calendar.get(Calendar.SECOND) + "";

                minute = minute1+"";

                // Only the minute is zero-padded: minute 7 becomes "07", while hour 9 stays "9".
                // Calendar months start at 0, hence the +1 below, so January is written as 1.
                minute = minute.length()==1 ? "0"+minute : minute;

                LogUtils.debug(date + "/" + (month1 + 1) + "/" + year + " " + hour + ":" + minute, "date");
                Utility.setlastupdateTime(vehiclelistview.getContext(),date+ "/" + (month1 + 1) + "/" + year + " " + hour + ":" + minute);


                // OrgVehicleList gets its own list object, so reordering or filtering vehicleList
                // later leaves it intact. The VehicleInfo elements themselves are still shared.
                ArrayList<VehicleInfo> vehicleList_1 = new ArrayList<>((ArrayList) msg.obj);
                vehicleList = (ArrayList) msg.obj ;
                // savelist and donut_list must already be non-null. Their contents are replaced
                // rather than the references, so other holders of these lists see the new data.
                savelist.clear();
                savelist.addAll(vehicleList);
                OrgVehicleList = vehicleList_1;

                saveHashMap(Home.vehicleidMap);
                donut_list.clear();
                donut_list.addAll(vehicleList);

                // A fresh adapter is set for every refresh. The sort and filter flags are then
                // reset below because the new list is shown unsorted and unfiltered.
                listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);

                setTextViewColor(4, vehicleList.size());
                setdonutProgressNew(donut_list);

                isSortingToggled = false;

                isFilterToggled = false;

                if (swipeContainer.isRefreshing()) {
                    swipeContainer.setRefreshing(false);
                }

                // Jumps straight to the map screen only when at least one vehicle came back and
                // the home-screen preference flag is set or the user is a dealer. Failures here
                // are only logged.
                try {
                    Boolean firstlogin = Utility.GetSharedPreferences(getActivity()).getBoolean("UserRole_HomeScreenCheck", false);
                    int userType = AxesTrackApplication.getLoginType(getActivity());
                    if (vehicleList.size() > 0) {
                        if (firstlogin || userType == utils.DEALER) {
                            Intent in = new Intent(getActivity(), OpenStreetMapActivity.class);
                            context.startActivity(in);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.debug("log", String.valueOf(e.getMessage()));
                }
            }else if (msg.arg1 == 2) {
                // The list travels through an application-level holder rather than the Intent, so
                // it must be set before the activity starts.
                AxesTrackApplication.setKmsSummaryList((ArrayList) msg.obj);
                Intent inn = new Intent(context, KmsSummaryActivity.class);
                inn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inn);
            }

        }
    };


    /**
     * Stores the id map as one JSON string under "My_map", with keys turned into strings. A null
     * preferences object skips the save.
     */
    private void saveHashMap(HashMap<Integer,String> hashMap)
    {
        Map<String,String> map = getConvertedMap(hashMap);

        try {
            SharedPreferences pref = Utility.GetSharedPreferences(getActivity());

                if (pref != null) {
                    String hashMapString = new JSONObject(map).toString();
                    SharedPreferences.Editor editor = pref.edit();

                    // The old entry is removed and committed first, then the new string is written
                    // under the same key.
                    editor.remove("My_map").apply();
                    editor.putString("My_map", hashMapString);

                    editor.apply();

                }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A ConcurrentHashMap rejects null values. A null value therefore throws, the catch stops the
     * loop, and only the entries copied so far are returned. A null input yields an empty map.
     */
    private Map<String, String> getConvertedMap(HashMap<Integer, String> hashMap) {

        Map<String, String> m = new ConcurrentHashMap<>();
        try {
            for (int i : hashMap.keySet()) {
                m.put(String.valueOf(i), hashMap.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return m;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels with interruption. Any error is only logged, so destruction always completes.
        try {
            if (async != null)
                async.cancel(true);
        } catch (Exception e) {
            LogUtils.debug("Executor", "hello " + e.getMessage());
        }
    }



    /**
     * Re-runs the tutorial on request for non-zero login types. The re-run flag is cleared first
     * so each request plays the tutorial once. The graphs variant is used for ADVANCE users or
     * login type 2.
     */
    private BroadcastReceiver tut_bcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent in) {
            LogUtils.debug("tut", "recalled");
            int utype = AxesTrackApplication.getLoginType(context);
            if (utype != 0) {
                if (Utility.IsReRunEnable(context)) {
                    Utility.setReRunTut(context,false);

                    overlayLinear.setVisibility(View.INVISIBLE);
                    refreshTv.setVisibility(View.INVISIBLE);
                    if (dashboard != null) {
                        dashboard.setVisibility(View.INVISIBLE);
                    }
                    if (mapView != null) {
                        mapView.setVisibility(View.INVISIBLE);
                    }

                    sortTv.setVisibility(View.INVISIBLE);
                    filterTv.setVisibility(View.INVISIBLE);
                    graphs.setVisibility(View.INVISIBLE);

                    if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                        startTutNewGraphs(rootView);
                    } else {
                        startTutNew(rootView);
                    }
                } else {
                    overlayLinear.setVisibility(View.GONE);
                }
            }
            // Login types 1 and 2 also get the notification tutorial until registration is stored
            // as "true".
            int userType = AxesTrackApplication.getLoginType(getActivity());
            if ((userType == 1 || userType == 2) && !AxesTrackApplication.getRegisterSuccessful(getActivity()).equals("true")) {
                displayNotiTut();
            }
        }
    };


    public void displayNotiTut() {


        com.github.florent37.tutoshowcase.TutoShowcase tuto = TutoShowcase.from(getActivity())

                .setContentView(R.layout.tuto_sample_new);

        tuto.show();

    }



    /**
     * Expects "response" to hold a JSON array and reads only its first object. A status of 0 signs
     * the user out and closes the app. A positive status with a non-empty msg shows it in the
     * banner. Negative statuses and parse errors are ignored.
     */
    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String data = intent.getStringExtra("response");
            Log.d("My_Tag_", "onReceive : "+intent.getStringExtra("response"));

            if (!data.isEmpty()) {

                try {
                    JsonObject jsonObject = JsonParser.parseString(intent.getStringExtra("response")).getAsJsonArray().get(0).getAsJsonObject();
                    if (jsonObject.get("status").getAsInt() == 0)
                    {
                        Utility.deleteTokenFromServer(getContext().getApplicationContext());
                        Utility.RemoveEveryThingByNotification(context);
                        Utility.CloseTHisApp(getActivity());
                        // A duration of 1 matches Toast.LENGTH_LONG.
                        Toast.makeText(context, jsonObject.get("msg").getAsString(), 1).show();
                    } else if (jsonObject.get("status").getAsInt() > 0) {

                        if (!jsonObject.get("msg").getAsString().isEmpty()) {

                            vehicleinfoCard.setVisibility(View.VISIBLE);
                            txtStatus.setText(jsonObject.get("msg").getAsString());
                            txtStatus.setSelected(true);
                        }
                    }
                } catch (Exception ex) {

                }
            } else {
                // An empty response hides the banner unless a saved banner message exists, in
                // which case that message is shown instead.
                vehicleinfoCard.setVisibility(View.GONE);


                if (!AxesTrackApplication.getBannerMassage(requireContext()).isEmpty()){
                    vehicleinfoCard.setVisibility(View.VISIBLE);
                    txtStatus.setText(AxesTrackApplication.getBannerMassage(requireContext()));
                    txtStatus.setSelected(true);
                }
            }
        }
    };


}
