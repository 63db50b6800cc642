/*
 * Shows the locally stored notifications in a RecyclerView and routes a tapped card to a map,
 * another fragment or a profile screen, chosen by its code type. onCreateView inflates the layout,
 * sends a logged-out user to MainActivity, builds the tap callback and loads the list. onResume
 * registers a receiver for the "mymessage" broadcast and reloads, and onPause unregisters it. A
 * load reads every notification from DatabaseContentHelper, reverses the order and installs a
 * fresh adapter; each broadcast fetches one notification on a background thread and adds it to the
 * current adapter.
 */
package com.talvenix.axestrack.Fragments.tcom.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Activities.TcomProfileActivity;
import com.talvenix.axestrack.Adapter.TcomNotificationCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.NotificationCardInterface;
import com.talvenix.axestrack.Fragments.tcom.earnings.EarningsFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.FuelCardsListFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.FuelHistoryFragment;
import com.talvenix.axestrack.Fragments.tcom.spend.SpendCardsFragment;
import com.talvenix.axestrack.Fragments.tcom.wallet.WalletTransactionsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.CustomMessage;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class tcom_notification_list extends Fragment {


    /**
     * Replaced on every load and every search, so a broadcast adds to whichever adapter is
     * current, including a filtered search adapter.
     */
    TcomNotificationCardAdapter adapter;

    RecyclerView messagelist;

    private View rootview;

    private TabLayout tabs;
    private Toolbar toolbar;

public Context context;

View messageview;
    FloatingActionButton deleteall;

    NotificationCardInterface mNotificationCardInterface;

    ArrayList<CustomMessage> custMsgList=new ArrayList<>();
    /**
     * searchList holds the latest search result and is rebuilt on each call; messages holds the
     * full loaded list in reversed order and is what search filters.
     */
    ArrayList<CustomMessage> searchList=new ArrayList<>();
    ArrayList<CustomMessage> messages=new ArrayList<>();
    SearchView searchview;
  private ProgressBar pbr;
    private String userNamevalue = null;
    private String passwordValue = null;
    private int maxMsgValue = 0;
    private boolean isBulkLoadRunning = false;
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Only a message whose arg1 is 0 is shown, using its obj as the text of a message box.
            if(msg.arg1 == 0)
            {
                Utility.MessageBox((String)msg.obj, null);
            }
        }
    };




    private LinearLayout myTabs;

    public tcom_notification_list() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootview and messageview both keep this inflated layout; later view lookups and contexts
        // go through messageview.
        View view =inflater.inflate(R.layout.activity_tcom_messages, container, false);

        rootview=view;
        messageview=view;

        toolbar=view.findViewById(R.id.toolbar);

        // Assumes the host is an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        AppCompatActivity appCompatActivity=(AppCompatActivity)getActivity();
        appCompatActivity.setSupportActionBar(toolbar);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setTitle("Notifications");


        // The application context is kept for preferences and adapters, while messageview's own
        // context is used for intents and dialogs.
        this.context = messageview.getContext().getApplicationContext();
        messagelist= (RecyclerView)messageview.findViewById(R.id.messagelist);
        pbr = (ProgressBar)messageview.findViewById(R.id.pbr);



        setHasOptionsMenu(true);

        SharedPreferences sp = Utility.GetSharedPreferences(this.context);
        // Starts as true so a failure while reading keeps the user logged in, but parseBoolean
        // turns a missing key (default "") into false, so an absent flag counts as logged out.
        boolean loggedIn = true;
        try
        {
            loggedIn = Boolean.parseBoolean(sp.getString("isLoggedIn", "").toString());
        }
        catch(Exception ex)
        {
        }
        // A logged-out user gets isCpUser cleared and MainActivity started in a new task;
        // returning null leaves the fragment without a view and skips the callback setup and load
        // below.
        if(!loggedIn) {
            MainActivity.isCpUser = false;
            Intent mainActivity = new Intent(messageview.getContext(), MainActivity.class);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainActivity);
            return null;
        }



        mNotificationCardInterface=new NotificationCardInterface() {
            @Override
            public void callback(CustomMessage message, View view) {
                // Code type -1 with both coordinates non-empty opens the single-marker map; the
                // text before the first '-' is the vehicle number, so "AB12-Overspeed" gives
                // vehicle "AB12" and text "Overspeed", while text with no '-' gives an empty
                // vehicle and, via substring(0), the whole message.
                if(message.getCodeType()==-1&&!message.getLatitude().equals("")&&!message.getLongitude().equals("")){

                    int startPosition=message.getMessage().indexOf('-');
                    String vehicleNumber=startPosition<0?"":message.getMessage().substring(0,startPosition);
                    String messageValue=message.getMessage().substring(startPosition+1);

                    // Only the vehicle number, coordinates and message text carry data here; the
                    // map screen receives this object through the application-wide setter instead
                    // of an intent extra.
                    VehicleInfo vehicleInfo = new VehicleInfo(0,vehicleNumber,"",message.getLatitude(), message.getLongitude(),"", "", messageValue, 0,0,0,"","","","","","","","",0,"","",new ArrayList<>(),0,"", 0.0,0.0,0, "",0);
                    AxesTrackApplication.setVehicleInfo(vehicleInfo);
                    Intent intent = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);

                    startActivity(intent);
                }else if(message.getCodeType()>0){
                    // The code is turned into its decimal string, so every branch below is a
                    // string comparison; each match swaps tcom_main_container in TcomActivity.FM
                    // for the target fragment, passing true as the last argument.
                    String codeType=""+message.getCodeType();
                    if(codeType.equalsIgnoreCase("5000")){
                        Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                                WalletTransactionsFragment.newInstance("main",""), WalletTransactionsFragment.class.getName(), true);
                    }else if(codeType.equalsIgnoreCase("5002")||codeType.equalsIgnoreCase("50018")){

                        Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                                FuelHistoryFragment.newInstance(null,""), FuelHistoryFragment.class.getName(), true);
                    }else if(codeType.equalsIgnoreCase("5004")){
                        Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                                SpendCardsFragment.newInstance(null,""), SpendCardsFragment.class.getName(), true);
                    }else if(codeType.equalsIgnoreCase("5008")||codeType.equalsIgnoreCase("5005")||codeType.equalsIgnoreCase("5010")){

                        Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                                FuelCardsListFragment.newInstance("",""), FuelCardsListFragment.class.getName(), true);
                    }
                    else if(codeType.equalsIgnoreCase("5013")){

                        Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                                EarningsFragment.newInstance("",""), EarningsFragment.class.getName(), true);
                    }
                    else if(message.getCodeType()>5010&&message.getCodeType()<5013){
                        Intent intent = new Intent(context, TcomProfileActivity.class);
                        intent.putExtra("TcomActivity_intent", ""+codeType);
                        startActivity(intent);
                    }
                }else {
                    Utility.MessageBox("No Location", messageview.getContext());
                }
                isBulkLoadRunning=false;

            }
        };


                // closeIt becomes true only when the "closeIt" argument equals "close"; missing
                // arguments or a missing key throw inside the try, so closeIt stays false and the
                // list loads.
                boolean closeIt = false;
                try
                {
                    String closeItStr = getArguments().getString("closeIt");
                    if(closeItStr.equals("close"))
                        closeIt = true;
                    else
                        closeIt = false;
                }
                catch(Exception ex)
                {
                }
                if(closeIt == false)
                {
                    loadOldMessages();


                }else{

                    // A "close" argument leaves the fragment with no view at all.
                    return null;
                }




                return messageview;


    }

    @Override
    public void  onCreateOptionsMenu(Menu menu,MenuInflater menuInflater){
        // Reuses the vehicle list menu for its searchView item.
        menuInflater.inflate(R.menu.vehiclelist_menu,menu);
        super.onCreateOptionsMenu(menu,menuInflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        int id = item.getItemId();

        // The query listener is attached when the search item is selected; the empty-list toast
        // does not stop the listener being attached.
        if (id == R.id.searchView) {
            searchview=(SearchView) item.getActionView();
            if(messages.size()==0) {
                Toast.makeText(getActivity(), "There is no items in the list", Toast.LENGTH_LONG).show();
            }
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchVehicle(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    searchVehicle(newText);
                    return true;
                }
            });
        }

        // Returning true for every item consumes all menu selections, not only the search item.
        return true;
    }

    /**
     * Every '*' is removed, then the query is compiled as a case-insensitive regex; an invalid
     * pattern such as "(" falls back to a literal quoted match. For example "fu*el" becomes "fuel"
     * and matches "Fuel card topped", and an empty query matches every message, restoring the full
     * list.
     */
    public void searchVehicle(String match){

        if(match.contains("*")){
            match=match.replace("*","");
        }
        searchList=new ArrayList<>();
        for(int i=0;i<messages.size();i++){
            String vvcompare = messages.get(i).getMessage();
            String userpatt = match;
            Pattern patrnnn;
            try {
                patrnnn = Pattern.compile(userpatt, Pattern.CASE_INSENSITIVE);
            } catch (PatternSyntaxException ex) {
                patrnnn = Pattern.compile(Pattern.quote(userpatt), Pattern.CASE_INSENSITIVE);
            }
            Matcher compMach = patrnnn.matcher(vvcompare);
            if(compMach.find()) {
                searchList.add(messages.get(i));
            }
            // Runs once per message inside the loop, so the last pass installs the final filtered
            // list; with no messages loaded the loop never runs and the previous adapter stays on
            // screen.
            adapter=new TcomNotificationCardAdapter(context,searchList,mNotificationCardInterface,this);
            messagelist.setAdapter(adapter);
        }
    }



    @Override
    public void onPause(){
        super.onPause();
        AxesTrackApplication.activityPaused();// On Pause notify the Application
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(onBroadcast);
    }
    @Override
    public void onResume(){
        super.onResume();
        getActivity().registerReceiver(onBroadcast , new IntentFilter("mymessage"));
        // Runs on every resume, so on first display the list is loaded both here and in
        // onCreateView.
        loadOldMessages();
    }


    /**
     * The runnable is posted with zero delay to a Handler bound to the calling thread's looper, so
     * it runs on that thread after the current message finishes, which means the database read
     * happens there too. If the read fails, messages stays an empty list and an empty adapter is
     * shown.
     */
    private void loadOldMessages()
    {

        DatabaseHandler db = DatabaseHandler.getInstance(messageview.getContext());
        final DatabaseContentHelper dbHelper = new DatabaseContentHelper(messageview.getContext());
        Handler hndler = new Handler();
        Runnable r = new Runnable() {
            public void run()
            {
                isBulkLoadRunning = true;
                messages=new ArrayList<>();
                 messages = new ArrayList<CustomMessage>();
                try {
                    messages = dbHelper.getTcomNotification();
                } catch (Exception ex) {
                    LogUtils.debug("Exception Mesages", ex.getMessage().toLowerCase());
                }
                // Each load adds a clone of every message to custMsgList without clearing it
                // first.
                for(CustomMessage currentMessage : messages) {
                    CustomMessage newMessage = currentMessage.clone(currentMessage);
                    custMsgList.add(newMessage);
                }
                // Reversing puts the last row returned by getTcomNotification at the top of the
                // list.
                Collections.reverse(messages);
                LinearLayoutManager llm = new LinearLayoutManager(messageview.getContext());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                messagelist.setLayoutManager(llm);
                adapter=new TcomNotificationCardAdapter(context,messages,mNotificationCardInterface,tcom_notification_list.this);
                messagelist.setAdapter(adapter);
                isBulkLoadRunning = false;
            }
        };
        hndler.postDelayed(r, 0);


    }


    /**
     * Runs the shared logout task with the application context and then closes the host activity.
     */
    public void Logout()
    {
        Utility.Logout_Task(context);
        getActivity().finish();
    }


    /**
     * For each "mymessage" broadcast, a single notification is read on the shared AsyncTask thread
     * pool, and onPostExecute then adds it on the main thread, but only when both an adapter and a
     * notification exist. A read failure is printed and yields null, so nothing is added.
     */
    private BroadcastReceiver onBroadcast =new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {


            LogUtils.debug("message","Called");
            DatabaseHandler db = DatabaseHandler.getInstance(messageview.getContext());
            final DatabaseContentHelper dbHelper = new DatabaseContentHelper(messageview.getContext());


            AsyncTask<Void, Void, CustomMessage> _task = new AsyncTask<Void, Void, CustomMessage>() {
                @Override
                protected CustomMessage doInBackground(Void... params) {

                    CustomMessage notification=null;
                    try
                    {

                        notification = dbHelper.get1TcomNotification();

                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    return notification;
                }


                @Override
                protected void onPostExecute(CustomMessage notification) {
                    super.onPostExecute(notification);
                    if(adapter!=null&&notification!=null)
                        adapter.Add(notification);
                }
            };
            _task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    };





}
