/*
 * Shows the signed-in user's stored notification messages in a RecyclerView, with a category tab
 * row (All, Ignition On, Ignition off, Overspeed, Stoppage) and an action tab row for deleting
 * everything and, when commerce is enabled, opening the Sell and Buy screens. onCreateView checks
 * login, starts the push registration or messaging service, reads settings and schedules
 * loadOldMessages, which rebuilds the full list and splits it into per-category lists by keyword.
 * While resumed, a broadcast receiver for "mymessage" fetches one new message off the main thread
 * and puts it at the front of the matching lists. Tapping a card opens a single-marker map, a
 * truck booking screen or a "No Location" box, depending on the message's code type.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.SellProductsActivity;
import com.talvenix.axestrack.Activities.TruckBookingDetails;
import com.talvenix.axestrack.Adapter.NotificationCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.NotificationCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Fragments.Tcommerse.BuyProductFragment;
import com.talvenix.axestrack.Fragments.Tcommerse.SellProductsFragment;
import com.talvenix.axestrack.Listeners.HidingScrollListener;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Reciver.AxesRegistrationIntentServiceFcm;
import com.talvenix.axestrack.Reciver.AxesTrackFcmListenerService;
import com.talvenix.axestrack.Services.MessagingService;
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

/**
 * Registers itself in static slots of AxesTrackFcmListenerService and AxesTrackApplication so
 * other parts of the app can reach the live instance, and acts as the listener for
 * DialogMessageBox buttons.
 */
public class MessagesNinja extends Fragment implements DialogMessageBox.NoticeDialogListener {

    /**
     * Holds the application context taken from the inflated view, so it outlives the hosting
     * activity; it is what the adapters are built with.
     */
    public Context context;
    RecyclerView messagelist;
    SearchView searchview;
    FloatingActionButton deleteall;
    /**
     * Only the All-tab adapter is made during setup; each category adapter stays null until its
     * tab is first selected, which is why the receiver checks each one for null.
     */
    NotificationCardAdapter adapter,ignitionOnadapter,ignitionOffadapter,overspeedAdapter,stoppageAdapter;
    private ProgressBar pbr;
    /**
     * The All-tab list plus one list per category; loadOldMessages refills them with separate
     * clones of each message, so the lists never share objects with each other or with messages.
     */
    ArrayList<CustomMessage> custMsgList=new ArrayList<>();
    ArrayList<CustomMessage> ignitiononList=new ArrayList<>();
    ArrayList<CustomMessage> ignitionOffList=new ArrayList<>();
    ArrayList<CustomMessage> overSpeedList=new ArrayList<>();
    ArrayList<CustomMessage> stoppageList=new ArrayList<>();
    /**
     * Messages as last loaded from the database; the search filters this list, not the per-tab
     * lists.
     */
    ArrayList<CustomMessage> messages = new ArrayList<>();
    ArrayList<CustomMessage> searchList;
    NotificationCardInterface mNotificationCardInterface;
    private String userNamevalue = null;
    private String passwordValue = null;
    /**
     * Set from the "NumberOfMessage" preference, falling back to 100 when that value is missing or
     * not a number.
     */
    private int maxMsgValue = 0;
    private TabLayout tabs;
    /**
     * Set to true while the delayed reload builds the lists, and set back to false when it ends
     * and after each card tap.
     */
    private boolean isBulkLoadRunning = false;
    private View rootview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set here and again in onResume so the FCM listener keeps pointing at the instance that
        // is currently on screen.
        AxesTrackFcmListenerService.message_Reference_Ninja = this;
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment; a message
     * with arg1 of 0 shows msg.obj as a message box, and any other arg1 is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {

                Utility.MessageBox((String)msg.obj,null);
            }

        }
    };

    private LinearLayout myTabs;
    private TabLayout tabLayout;
    View messageview;

    public MessagesNinja() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.debug("notify ninja","here");
        rootview=inflater.inflate(R.layout.activity_messages_ninja, container, false);
        messageview=rootview;
        // The application context is kept in the field, while dialogs and intents below use the
        // view's own context.
        context= messageview.getContext().getApplicationContext();
        messagelist=(RecyclerView) messageview.findViewById(R.id.messagelist);
        pbr=(ProgressBar)messageview.findViewById(R.id.pbr);
        setHasOptionsMenu(true);

        SharedPreferences prefs = Utility.GetSharedPreferences(context);
        boolean isLoggedIn = true;
        try {
            // parseBoolean gives true only for "true" in any case, so a missing key (default "")
            // counts as logged out; only an exception leaves the value at true.
            isLoggedIn = Boolean.parseBoolean(prefs.getString("isLoggedIn", "").toString());
        } catch (Exception ex) {
            isLoggedIn = true;
        }

        // A logged-out user is sent to MainActivity with the CP flag cleared, and a null view is
        // returned so none of the setup below runs.
        if (!isLoggedIn) {
             MainActivity.isCpUser = false;

            Intent intent = new Intent(messageview.getContext(), MainActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            return null;
        }

        // Handles a tap on a notification card; the branch depends on the code type, and the flag
        // reset at the end runs after every branch.
        mNotificationCardInterface = new NotificationCardInterface() {
            @Override
            public void callback(CustomMessage msg, View view) {

                // Code type -1 counts as a location message only when both coordinates are
                // non-empty strings; otherwise it falls through to the "No Location" branch.
                if (msg.getCodeType()==-1 && !msg.getLatitude().equals("") && !msg.getLongitude().equals("")) {

                    // The text must contain '-': it is split at the first one, e.g. "MH12-Ignition
                    // On" gives "MH12" and "Ignition On". Without a '-', substring(0, -1) throws.
                    String input = msg.getMessage();
                    String firstWord = input.substring(0, input.indexOf('-'));
                    String lastWord = input.substring(input.indexOf('-') + 1);

                    final int N = firstWord.length();

                    int n = lastWord.length();

                    // Only the second argument (text before the dash), the coordinates and the
                    // eighth argument (text after the dash) carry data; every other argument is
                    // zero, empty or an empty list.
                    VehicleInfo vehicleInfo = new VehicleInfo(0,firstWord,"",msg.getLatitude(),msg.getLongitude(),
                            "","", lastWord,0,0,0,"",
                            "","","","","","",
                            "",0,"","",new ArrayList<>(),
                            0,"",0.0,0.0,0,"",0);
                    // The built VehicleInfo is stored through the application class, and no extra
                    // is put on the intent, before the single-marker map activity starts.
                    AxesTrackApplication.setVehicleInfo(vehicleInfo);

                    Intent intent = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
                    startActivity(intent);
                } else if(msg.getCodeType() > 0){
                    // Among positive code types only 786 has an action; any other positive code
                    // does nothing on tap.
                    if(msg.getCodeType() == 786)
                    {
                        // The order id is both stored in the application class and sent as the
                        // "OrdeID" extra before TruckBookingDetails starts.
                        AxesTrackApplication.SetOrderIdForTruckBooking(msg.getOrderId());
                        Intent i = new Intent(messageview.getContext(), TruckBookingDetails.class);
                        i.putExtra("OrdeID",msg.getOrderId());
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(i);
                    }
                }else {
                    // Reached for code type 0, for types below -1, and for -1 when a coordinate is
                    // empty.
                    Utility.MessageBox("No Location", messageview.getContext());
                }

                isBulkLoadRunning = false;
            }
        };

        AxesTrackApplication.setMessagesActivityNinja(MessagesNinja.this);

        // Runs on every view creation, so it starts either the registration service or the
        // messaging service each time.
        RegistrationWork(messageview.getContext());


        boolean isNotFromSetting = true;

        try {
            // With no arguments, or no "closeIt" key, this throws; the exception is swallowed and
            // the flag stays true. Only the exact value "close" skips the setup and returns a null
            // view.
            isNotFromSetting = !getArguments().getString("closeIt").equals("close");
        } catch (Exception ex) {
        }

        if (isNotFromSetting) {
            // The reload is scheduled only when every preference parses; on failure the lists stay
            // as they are.
            if (LoadSettingsAtStartup()) {


                // loadOldMessages posts its work with a zero delay, so the work runs after
                // onCreateView returns and its adapter replaces the one set a few lines below.
                loadOldMessages();
            }
            // setupTabBar needs messagelist, which was found earlier, and setupTabBarNinja must
            // run before the listener below is added, because it assigns tabLayout.
            setupTabBar(rootview);
            setupTabBarNinja(rootview);
            adapter = new NotificationCardAdapter(context, custMsgList,mNotificationCardInterface,this);
            messagelist.setAdapter(adapter);
            // Tab positions match the order in which setupTabBarNinja adds the tabs; each
            // selection builds a new adapter over that category's current list.
            tabLayout.addOnTabSelectedListener (new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    switch (tab.getPosition())
                    {
                        case 0:
                            adapter = new NotificationCardAdapter(context, custMsgList,mNotificationCardInterface,MessagesNinja.this);
                            messagelist.setAdapter(adapter);
                            break;
                        case 1:
                            ignitionOnadapter = new NotificationCardAdapter(context, ignitiononList,mNotificationCardInterface,MessagesNinja.this);
                            messagelist.setAdapter(ignitionOnadapter);
                            break;
                        case 2:
                            ignitionOffadapter = new NotificationCardAdapter(context, ignitionOffList,mNotificationCardInterface,MessagesNinja.this);
                            messagelist.setAdapter(ignitionOffadapter);
                            break;

                        case 3:
                            overspeedAdapter = new NotificationCardAdapter(context, overSpeedList,mNotificationCardInterface,MessagesNinja.this);
                            messagelist.setAdapter(overspeedAdapter);
                            break;
                        case 4:
                            stoppageAdapter = new NotificationCardAdapter(context, stoppageList,mNotificationCardInterface,MessagesNinja.this);
                            messagelist.setAdapter(stoppageAdapter);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            return messageview;
        }


        return null;
    }

    /**
     * Builds the five category tabs in a scrollable TabLayout; the order of the addTab calls fixes
     * the positions used by the selection switch in onCreateView.
     */
    private void setupTabBarNinja(View view) {
        //Setting the TabLayout
        tabLayout = null;
        tabLayout = (TabLayout) view.findViewById(R.id.view_ninja);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.getTabAt(0).setText("All");
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_notification);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.getTabAt(1).setText("Ignition On");
        tabLayout.getTabAt(1).setIcon(R.drawable.key);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.getTabAt(2).setText("Ignition off");
        tabLayout.getTabAt(2).setIcon(R.drawable.key1);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.getTabAt(3).setText("Overspeed");
        tabLayout.getTabAt(3).setIcon(R.drawable.overspeed_new);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.getTabAt(4).setText("Stoppage");
        tabLayout.getTabAt(4).setIcon(R.drawable.stop);

        tabLayout.setSelectedTabIndicatorHeight(20);
    }

    /**
     * Builds the action tab row and the scroll behaviour that slides that row out of sight while
     * the list is scrolled.
     */
    private void setupTabBar(View view) {
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);

        tabs = null;
        tabs = (TabLayout) view.findViewById(R.id.tabs);

        // Delete is always at position 0; Sell and Buy take positions 1 and 2, and they exist only
        // when commerce is enabled and the commerce user string is non-empty.
        tabs.addTab(tabs.newTab());
        tabs.getTabAt(0).setIcon(R.drawable.w_delete);
        tabs.getTabAt(0).setText("Delete");

        if (Utility.IsEcomerceEnabled(this.getActivity()) && Utility.getTheTCommerceUser(this.getActivity()).length() > 0) {
            tabs.addTab(tabs.newTab());
            tabs.addTab(tabs.newTab());
            tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
            tabs.getTabAt(1).setIcon(R.drawable.w_wish);
            tabs.getTabAt(2).setIcon(R.drawable.w_buy);

            tabs.getTabAt(1).setText("Sell");
            tabs.getTabAt(2).setText("Buy");
        }

        // Selection and reselection run the same actions; TabLayout selects the first tab that is
        // added, so the first tap on Delete arrives as a reselection.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Nothing is deleted until the user confirms; Cancel just closes the
                        // dialog.
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Delete All Notification?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(getContext().getApplicationContext(),"Messages Deleting...",Toast.LENGTH_SHORT).show();
                                        RefreshDB();
                                    }
                                })
                                .setNegativeButton("Cancel",null).show();
                        break;
                    case 1:
                        // The Sell and Buy screens replace the content of container_body and go on
                        // the back stack, so Back returns to the messages.
                        SellProductsFragment fragment = SellProductsFragment.newInstance("", "");
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body, fragment, "TECommerce")
                                .addToBackStack(SellProductsFragment.class.getName()).commit();
                        break;
                    case 2:
                        BuyProductFragment sellFragment = BuyProductFragment.newInstance("", "");
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body, sellFragment, "TECommerce")
                                .addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Needed because the tab that is already selected, Delete at start, reports taps only
            // through this callback.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Delete All Notification?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(getContext().getApplicationContext(),"Messages Deleting...",Toast.LENGTH_SHORT).show();
                                        RefreshDB();
                                    }
                                })
                                .setNegativeButton("Cancel",null).show();
                        break;
                    case 1:
                        SellProductsFragment fragment = SellProductsFragment.newInstance("", "");
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body, fragment, "TECommerce")
                                .addToBackStack(SellProductsActivity.class.getName()).commit();
                        break;
                    case 2:
                        BuyProductFragment sellFragment = BuyProductFragment.newInstance("", "");
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body, sellFragment, "TECommerce")
                                .addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                }
            }
        });

        messagelist.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                // Moving the row down by its own height takes it just off its resting position;
                // onShow moves it back to zero.
                myTabs.animate().translationY(myTabs.getHeight())
                        .setInterpolator(new AccelerateInterpolator(2));
            }

            @Override
            public void onShow() {
                myTabs.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            }
        });
    }

    /**
     * A registration id that is empty or the literal text "null" counts as missing and starts the
     * FCM registration service with Work set to "Registration"; otherwise the messaging service is
     * started.
     */
    public void RegistrationWork(final Context ctx) {
        if (AxesTrackApplication.getRegistrationId(ctx).equals("") || AxesTrackApplication.getRegistrationId((ctx)).equals("null")) {
            Intent intent = new Intent(ctx, AxesRegistrationIntentServiceFcm.class);
            intent.putExtra("Work", "Registration");
            ctx.startService(intent);

        } else {
            ctx.startService(new Intent(ctx, MessagingService.class));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater){
        inflater.inflate(R.menu.vehiclelist_menu,menu);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int itemid=item.getItemId();
        // The query listener is attached only when the search item itself is selected; the method
        // reports true for every menu item.
        if(itemid==R.id.searchView){
            searchview=(SearchView)item.getActionView();
            // Submitting and typing both filter, so the list follows each keystroke.
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    searchVehicle(s);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    searchVehicle(s);
                    return true;
                }
            });
        }
        return true;
    }

    /**
     * Filters messages by a case-insensitive substring search on the message text and shows the
     * matches through a new adapter.
     */
    public void searchVehicle(String query){
        // Every '*' is removed, e.g. "MH*12" becomes "MH12". Pattern.quote makes regex characters
        // literal. An empty query matches every message.
        if(query.contains("*")){
            String filter= query.replace("*","");
            query=filter;
        }
        // A new result list is made on each call, so earlier searches do not pile up; e.g. "ign"
        // matches "Ignition On" because the pattern ignores case.
        searchList=new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            String msg = messages.get(i).getMessage();
            // match the query as literal text
            Pattern pattern = Pattern.compile(Pattern.quote(query),Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(msg);

            if(matcher.find()){
                searchList.add(messages.get(i));
            }
            adapter = new NotificationCardAdapter(context, searchList,mNotificationCardInterface,this);
            messagelist.setAdapter(adapter);
        }
    }

    /**
     * Lets a caller on any thread trigger a reload; loadOldMessages creates a Handler, which needs
     * a Looper thread, so running it on the UI thread matters. getActivity() must be non-null, so
     * the fragment has to be attached.
     */
    public void updateList() {
        LogUtils.debug("notification ","hit-------------inner");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadOldMessages();
            }
        });
    }

    /**
     * Puts cm at index 0 of the given list, so the newest message comes first.
     */
    public void AddDataToList(CustomMessage cm, ArrayList<CustomMessage> arrayList) {

        for (int i = arrayList.size(); i < 0; i--) {
            arrayList.add(i, arrayList.get(i - 1));
        }

        arrayList.add(0, cm);
    }

    /**
     * Pairs with the registration in onResume; unregistering a receiver that is not registered
     * throws, so the two calls must stay balanced.
     */
    @Override
    public void onPause() {
        super.onPause();

        AxesTrackApplication.activityPaused();
        getActivity().unregisterReceiver(onBroadcast);
    }
    @Override
    public void onResume() {
        super.onResume();

        AxesTrackFcmListenerService.message_Reference_Ninja = this;
        // Only broadcasts with the action "mymessage" reach the receiver, and only between
        // onResume and onPause.
        getActivity().registerReceiver(onBroadcast, new IntentFilter("mymessage"));
    }

    /**
     * Reads the stored settings and the current user id; it returns true only when both
     * NumberOfMessage and UserId parse as integers.
     */
    public boolean LoadSettingsAtStartup(){
        SharedPreferences prefs = Utility.GetSharedPreferences(messageview.getContext());
        // Set before parsing, so the default of 100 survives a missing or bad NumberOfMessage
        // value.
        maxMsgValue = 100;
        try {
            maxMsgValue = Integer.parseInt(prefs.getString("NumberOfMessage", "").toString());
            userNamevalue = prefs.getString("UserName", "").toString();
            passwordValue = prefs.getString("Password", "").toString();
            String webCompIdstr = prefs.getString("webCompanyId", "").toString();
            String webCompUsrIdstr = prefs.getString("webUserId", "").toString();
            // UserId is parsed last; if only this fails, the count and credentials are already
            // read but the method still returns false.
            AxesTrackApplication.setCurrentUserId(Integer.parseInt(prefs.getString("UserId", "").toString()));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * On each broadcast it fetches one message from the database on a pool thread, then files it
     * into the lists on the main thread.
     */
    private BroadcastReceiver onBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug("message","Called");
            DatabaseHandler.getInstance(messageview.getContext());
            DatabaseContentHelper dbHelper = new DatabaseContentHelper(messageview.getContext());
            new AsyncTask<Void, Void, CustomMessage>() {
                @Override
                protected CustomMessage doInBackground(Void... param) {
                    CustomMessage customMessage = null;
                    try {
                        // A database error is printed and leaves the result null, which the
                        // main-thread step then ignores.
                        customMessage = dbHelper.get1Message();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return customMessage;
                }

                @Override
                protected void onPostExecute(CustomMessage msg) {
                    super.onPostExecute(msg);
                    // Nothing is added before the All adapter exists or when no message came back.
                    if (adapter != null && msg != null) {
                        adapter.Add(msg);
                        // The message goes into the All list and then into at most one category
                        // list: the first keyword that matches, checked in the same order as in
                        // loadOldMessages, wins. contains is case-sensitive, so "Ignition on"
                        // matches no category.
                        AddDataToList(msg,custMsgList);
                        // category adapters exist only once their tab has been opened
                        if(msg.getMessage().contains("Ignition On")) {
                            if (ignitionOnadapter != null) ignitionOnadapter.Add(msg);
                            AddDataToList(msg,ignitiononList);
                        }
                        else if(msg.getMessage().contains("Ignition Off")) {
                            if (ignitionOffadapter != null) ignitionOffadapter.Add(msg);
                            AddDataToList(msg,ignitionOffList);
                        }
                        else if(msg.getMessage().contains("Overspeed")) {
                            if (overspeedAdapter != null) overspeedAdapter.Add(msg);
                            AddDataToList(msg,overSpeedList);
                        }
                        else if(msg.getMessage().contains("Stoppage")) {
                            if (stoppageAdapter != null) stoppageAdapter.Add(msg);
                            AddDataToList(msg,stoppageList);
                        }



                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    /**
     * Reloads all stored messages, rebuilds the All and category lists from them and sets a
     * vertical layout manager with a fresh All adapter.
     */
    private void loadOldMessages() {

        int totalMessagesInDB = DatabaseHandler.getInstance(messageview.getContext()).getMessagesCount();
        // A Handler built with no arguments uses the calling thread's Looper, and a zero delay
        // runs the work after the current message has been handled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBulkLoadRunning = true;
                messages = new ArrayList<>();
                int recordsToFetch = maxMsgValue ;

                messages = new DatabaseContentHelper(messageview.getContext()).getMessage();
                // The order that getMessage returns is reversed before the lists are built.
                Collections.reverse(messages);

                // The lists are cleared in place, so the same list objects are kept and refilled
                // rather than swapped out.
                custMsgList.clear();
                ignitiononList.clear();
                ignitionOffList.clear();
                overSpeedList.clear();
                stoppageList.clear();

                for(CustomMessage msgs : messages){
                    // Each list gets its own clone, so the All list, the category lists and
                    // messages hold separate objects.
                    custMsgList.add(msgs.clone(msgs));

                    // A message falls into at most one category; with no keyword match it stays
                    // only in the All list.
                    if(msgs.getMessage().contains("Ignition On"))
                    {

                        ignitiononList.add(msgs.clone(msgs));
                    }
                    else if(msgs.getMessage().contains("Ignition Off"))
                    {
                        ignitionOffList.add(msgs.clone(msgs));
                    }
                    else if(msgs.getMessage().contains("Overspeed"))
                    {

                        overSpeedList.add(msgs.clone(msgs));
                    }
                    else if(msgs.getMessage().contains("Stoppage"))
                    {

                        stoppageList.add(msgs.clone(msgs));
                    }


                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(messageview.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                messagelist.setLayoutManager(layoutManager);
                // The All adapter here is built over messages, the same list that searchVehicle
                // filters.
                adapter = new NotificationCardAdapter(context, messages,mNotificationCardInterface,MessagesNinja.this);
                messagelist.setAdapter(adapter);

                isBulkLoadRunning = false;
            }
        }, 0);
    }

    /**
     * Type 1 clears all messages, type 2 logs out, and any other type is ignored.
     */
    @Override
    public void onDialogPositiveClick(DialogMessageBox dialog) {
        switch (dialog.getMessageBoxType()) {
            case 1:
                RefreshDB();
                break;
            case 2:
                Logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialog) {

    }

    /**
     * Deletes the current user's stored messages, then shows an empty list through a new All
     * adapter.
     */
    public void RefreshDB() {

        // The rows are removed from the database first, so they are gone even if showing the empty
        // adapter throws.
        DatabaseHandler.getInstance(messageview.getContext()).deleteAllMessagesForCurrentUser(messageview.getContext());
        // New empty list objects are assigned here rather than clearing the old ones.
        custMsgList = new ArrayList<>();
        ignitionOffList = new ArrayList<>();
        ignitiononList = new ArrayList<>();
        overSpeedList = new ArrayList<>();
        stoppageList = new ArrayList<>();
        // A failure while setting the adapter is printed and swallowed.
        try {
            adapter = new NotificationCardAdapter(context, custMsgList,mNotificationCardInterface,this);
            messagelist.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the logout task with the application context and then closes the hosting activity.
     */
    public void Logout() {
        Utility.Logout_Task(context);
        getActivity().finish();
    }

    /**
     * cstmsg is not used; this only asks the current All adapter to redraw, so adapter must
     * already be set.
     */
    public void AddItems(CustomMessage cstmsg) {
        adapter.notifyDataSetChanged();
    }
}
