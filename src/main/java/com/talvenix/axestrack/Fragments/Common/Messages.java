/*
 * Lists the current user's stored notification messages from the local database in a RecyclerView,
 * with text search, a delete-all tab and, for e-commerce users, Sell and Buy tabs. onCreate
 * registers the fragment with the FCM listener service. onCreateView checks login, builds the card
 * tap callback, starts messaging or FCM registration, loads settings and then the list. While
 * resumed, a broadcast receiver for "mymessage" reads one message off the main thread and appends
 * it when it matches the current search; onPause unregisters it. The fields messages, searchList,
 * adapter, searchString and maxMsgValue are shared across these paths, and loadOldMessages
 * rebuilds the adapter each time it runs.
 */
package com.talvenix.axestrack.Fragments.Common;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
 * Also handles DialogMessageBox clicks: on a positive click, box type 1 clears all messages and
 * type 2 logs out.
 */
public class Messages extends Fragment implements DialogMessageBox.NoticeDialogListener {
   private View rootview;
   private ProgressBar pbr;
   private FloatingActionButton deleteall;
   public Context context;
   RecyclerView messagelist;
   View messageview;
   /**
    * Gets a clone of every loaded message appended on each load. RefreshDB replaces it with an
    * empty list, which then becomes the adapter's data.
    */
   ArrayList<CustomMessage> custMsgList = new ArrayList<CustomMessage>();
   private LinearLayout myTabs;
   /**
    * Current search text, where empty means no filter. The broadcast receiver checks new messages
    * against it.
    */
   private String searchString = "";
   private String userNamevalue = null, passwordValue = null;
   /**
    * Cap on stored messages, set by LoadSettingsAtStartup. loadOldMessages deletes the excess from
    * the database.
    */
   private int maxMsgValue = 0;
   NotificationCardAdapter adapter;

   /**
    * messages holds the full list as last loaded, in reversed order; searchList holds the subset
    * matching the last non-empty query.
    */
   ArrayList<CustomMessage> messages, searchList;
   NotificationCardInterface mNotificationCardInterface;
   private Handler handler = new Handler() {
      @Override
      public void handleMessage(Message message) {
         // Only arg1 == 0 shows obj as a message box; other values are ignored.
         if (message.arg1 == 0) {
            Utility.MessageBox((String) message.obj, null);
         }
      }
   };
   private BroadcastReceiver onBroadcast = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {

         LogUtils.debug("message", "Called");
         // Registered in onResume for the "mymessage" action and unregistered in onPause, so it
         // only runs while the fragment is visible.
         DatabaseHandler dbHandler = DatabaseHandler.getInstance(messageview.getContext());
         final DatabaseContentHelper dbHlpr = new DatabaseContentHelper(
                 messageview.getContext());
         // The database read runs on the thread pool, and onPostExecute runs on the main thread,
         // so the adapter is changed only there.
         new AsyncTask<Void, Void, CustomMessage>() {
            @Override
            protected CustomMessage doInBackground(Void... voids) {
               return dbHlpr.get1Message();
            }

            @Override
            protected void onPostExecute(CustomMessage customMessage) {
               super.onPostExecute(customMessage);
               // Before the first load the adapter is still null and the message is dropped; a
               // null result is also ignored.
               if (adapter != null && customMessage != null) {
                  boolean addmssage = addMessagetolist(customMessage);
                  LogUtils.debug("Add", "Add " + addmssage);
                  if (addmssage)
                     adapter.Add(customMessage);
               }

            }

            private boolean addMessagetolist(CustomMessage customMessage) {


               // Case-sensitive substring test, unlike searchVehicle's case-insensitive match.
               // With searchString "ign", a new "Ignition on" is not added here, though
               // searchVehicle would list it.
               return searchString.equalsIgnoreCase("") || customMessage.getMessage().contains(searchString);
            }

         }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
   };
   SearchView searchview;
   private TabLayout tabs;

   public Messages() {
   }


   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Lets the FCM listener service reach this instance; onResume sets it again.
      AxesTrackFcmListenerService.message_Reference = this;
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      LogUtils.debug("notify", "here");
      rootview = inflater.inflate(R.layout.activity_messages, container, false);
      messageview = rootview;
      // The application context is kept for adapters and preferences.
      context = messageview.getContext().getApplicationContext();
      messagelist = (RecyclerView) messageview.findViewById(R.id.messagelist);
      myTabs = (LinearLayout) messageview.findViewById(R.id.myTabs);
      setBackgroundColor();
      pbr = (ProgressBar) messageview.findViewById(R.id.pbr);
      setHasOptionsMenu(true);
      boolean isLoggedIn = true;
      SharedPreferences settings = Utility.GetSharedPreferences(context);
      try {
         // Boolean.parseBoolean returns false for anything but "true" (ignoring case), so a
         // missing key counts as logged out. The default true only survives if reading throws.
         isLoggedIn = Boolean.parseBoolean(settings.getString("isLoggedIn", ""));
      } catch (Exception ex) {
      }
      // Hides the host activity's four vehicle-count badges while messages are shown.
      getActivity().findViewById(R.id.numberofVeh).setVisibility(View.GONE);
      getActivity().findViewById(R.id.numberofVehyellow).setVisibility(View.GONE);
      getActivity().findViewById(R.id.numberofVehred).setVisibility(View.GONE);
      getActivity().findViewById(R.id.numberofVehgreen).setVisibility(View.GONE);
      // When logged out, it starts MainActivity in a new task and returns no view, so the
      // callback, services and list setup are all skipped.
      if (!isLoggedIn) {
         MainActivity.isCpUser = false;
         Intent intent = new Intent(messageview.getContext(), MainActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(intent);
         return null;
      }
      mNotificationCardInterface = new NotificationCardInterface() {
         @Override
         public void callback(CustomMessage msg, View v) {
            // codeType -1 with both coordinates set opens a map. The text is split at its first
            // '-', and the part after it goes into VehicleInfo; for example "MH12-Overspeed" gives
            // "MH12" and "Overspeed". The text must contain '-', and getVehName must be an integer
            // string, or these calls throw.
            if (msg.getCodeType() == -1 && !msg.getLatitude().equals("") &&
                    !msg.getLongitude().equals("")) {


               String tempMsg = msg.getMessage();
               String[] strArray = new String[2];
               strArray[0] = tempMsg.substring(0, tempMsg.indexOf('-'));
               strArray[1] = tempMsg.substring(tempMsg.indexOf('-') + 1);

               int len1 = strArray[0].length();
               int len2 = strArray[1].length();

               VehicleInfo vehicleInfo = new VehicleInfo(Integer.parseInt(msg.getVehName()), "", "", msg.getLatitude(),
                       msg.getLongitude(), "", "", strArray[1], 0, 0,
                       0, "", "", "", "", "", "", "", "", 0, "", "", new ArrayList<>(), 0, "", 0.00, 0.00,
                       0, "", 0);
               // The vehicle is handed to the map activity through AxesTrackApplication; the
               // intent itself carries no extras.
               AxesTrackApplication.setVehicleInfo(vehicleInfo);
               Intent intent = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
               startActivity(intent);
            } else if (msg.getCodeType() > 0) {
               // 786 marks a truck booking message
               if (msg.getCodeType() == 786) {
                  // The order id is stored globally and also sent as the "OrdeID" extra.
                  AxesTrackApplication.SetOrderIdForTruckBooking(msg.getOrderId());
                  Intent bookIntent = new Intent(messageview.getContext(), TruckBookingDetails.class);
                  bookIntent.putExtra("OrdeID", msg.getOrderId());
                  bookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  getActivity().startActivity(bookIntent);

               }
            } else {

               // Reached for codeType 0, for other negatives, and for -1 with an empty latitude or
               // longitude. Positive codes other than 786 do nothing.
               Utility.MessageBox("No Location", messageview.getContext());
            }
            // Cleared after every tap, whatever branch ran.
            isBulkLoadRunning = false;
         }
      };

      AxesTrackApplication.setMessagesActivity(this);
      // Needs the view's context, so it runs only after inflation.
      RegistrationWork(messageview.getContext());
      boolean flag = true;
      try {
         // A "closeIt" argument equal to "close" makes the fragment return no view. Missing
         // arguments or a missing key throw; that is caught, and flag stays true.
         String flagString = getArguments().getString("closeIt");
         flag = flagString.equals("close") ? false : true;
      } catch (Exception ex) {
      }
      if (flag) {

         // When NumberOfMessage or UserId does not parse, the first load is skipped here. onResume
         // still calls loadOldMessages.
         if (LoadSettingsAtStartup())
            loadOldMessages();
         setupTabBar(rootview);

         return messageview;
      } else
         return null;

   }

   private void setBackgroundColor() {
      // Theme 0 gets the dark colours; any other value gets the light ones.
      if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
         messagelist.setBackgroundColor(getResources().getColor(R.color.black2));
         myTabs.setBackgroundColor(getResources().getColor(R.color.blackTransparent));
      } else {
         messagelist.setBackgroundColor(getResources().getColor(R.color.white));
         myTabs.setBackgroundColor(getResources().getColor(R.color.grayTranparent));

      }
   }

   private void setupTabBar(View rootview) {

      tabs = null;

      // Tab 0, the delete-all tab, always exists. Tabs 1 and 2 are added only when e-commerce is
      // enabled and the commerce user string is non-empty.
      tabs = (TabLayout) rootview.findViewById(R.id.tabs);
      tabs.addTab(tabs.newTab());
      tabs.getTabAt(0).setCustomView(R.layout.tab_layout);

      if (Utility.IsEcomerceEnabled(getActivity()) && Utility.getTheTCommerceUser
              (getActivity()).length() > 0) {
         tabs.addTab(tabs.newTab());
         tabs.addTab(tabs.newTab());
         tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
         tabs.getTabAt(1).setIcon(R.drawable.w_wish);
         tabs.getTabAt(2).setIcon(R.drawable.w_buy);
         tabs.getTabAt(1).setText("Sell");
         tabs.getTabAt(2).setText("Buy");
      }
      // Tab 0 asks for confirmation and then calls RefreshDB. Tabs 1 and 2 replace container_body
      // with the sell or buy fragment, tagged "TECommerce", and add the change to the back stack.
      tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {


            switch (tab.getPosition()) {
               case 0:
                  new AlertDialog.Builder(getActivity())
                          .setMessage("Delete All Notification?")
                          .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getContext().getApplicationContext(), "Messages Deleting...", Toast.LENGTH_SHORT).show();
                                RefreshDB();
                             }
                          })
                          .setNegativeButton("Cancel", null)
                          .show();

                  break;
               case 1:
                  FragmentTransaction transaction = getFragmentManager().beginTransaction();
                  transaction.replace(R.id.container_body, SellProductsFragment.newInstance("", "")
                          , "TECommerce").addToBackStack(SellProductsFragment.class.getName()).commit();
                  break;
               case 2:
                  FragmentTransaction transactionBuy = getFragmentManager().beginTransaction();
                  transactionBuy.replace(R.id.container_body, BuyProductFragment.newInstance("", "")
                          , "TECommerce").addToBackStack(BuyProductFragment.class.getName()).commit();
                  break;
            }
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {

         }


         // TabLayout selects the first added tab by itself, so tapping tab 0 at first fires only
         // onTabReselected. That is why the same actions are repeated here.
         @Override
         public void onTabReselected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
               case 0:
                  new AlertDialog.Builder(getActivity())
                          .setMessage("Delete All Notification?")
                          .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getContext().getApplicationContext(), "Messages Deleting...", Toast.LENGTH_SHORT).show();
                                RefreshDB();
                             }
                          })
                          .setNegativeButton("Cancel", null)
                          .show();

                  break;
               case 1:
                  FragmentTransaction transaction = getFragmentManager().beginTransaction();
                  transaction.replace(R.id.container_body, SellProductsFragment.newInstance("", "")
                          , "TECommerce").addToBackStack(SellProductsActivity.class.getName()).commit();
                  break;
               case 2:
                  FragmentTransaction transactionBuy = getFragmentManager().beginTransaction();
                  transactionBuy.replace(R.id.container_body, BuyProductFragment.newInstance("", "")
                          , "TECommerce").addToBackStack(BuyProductFragment.class.getName()).commit();
                  break;
            }
         }
      });

      messagelist.addOnScrollListener(new HidingScrollListener() {
         @Override
         public void onHide() {
            // Slides the tab bar down by its own height while scrolling hides it, and back to 0
            // when it shows.
            myTabs.animate().translationY(myTabs.getHeight()).setInterpolator(new AccelerateInterpolator(2));

         }

         @Override
         public void onShow() {
            myTabs.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
         }
      });
   }

   public void RegistrationWork(Context c) {
      try {

         // A registration id that is neither empty nor the literal "null" starts MessagingService.
         // Otherwise the FCM registration service is started with "Work" = "Registration". Any
         // exception is printed and swallowed.
         if (!AxesTrackApplication.getRegistrationId(c).equals("") && !AxesTrackApplication.getRegistrationId(c).equals("null")) {

            c.startService(new Intent(c, MessagingService.class));


         } else {
            // Start IntentService to register this application with FCM.
            Intent intent = new Intent(c, AxesRegistrationIntentServiceFcm.class);
            intent.putExtra("Work", "Registration");
            c.startService(intent);
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.vehiclelist_menu, menu);
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {

      int id = item.getItemId();

      // The SearchView listener is attached when the search item is selected. Every submit or text
      // change then calls searchVehicle.
      if (id == R.id.searchView) {

         searchview = (SearchView) item.getActionView();
         EditText searchEditText = (EditText) searchview.findViewById(R.id.search_src_text);
         searchEditText.setTextColor(getResources().getColor(R.color.white));
         searchEditText.setHintTextColor(getResources().getColor(R.color.white));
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

      // Returns true for every item, so all menu items count as handled here.
      return true;
   }

   /**
    * An empty query reloads the full list from the database. Otherwise '*' characters are removed
    * and messages are matched case-insensitively as literal text; for example "*ign" becomes "ign"
    * and matches "Ignition ON". The messages list must already be loaded.
    */
   public void searchVehicle(String query) {
      searchString = query;

      if (query.equalsIgnoreCase("")) {
         LogUtils.debug("Search ", "Empty ");
         loadOldMessages();
      } else {
         if (query.contains("*"))
            query = query.replace("*", "");
         searchList = new ArrayList<CustomMessage>();
         for (int i = 0; i < messages.size(); i++) {
            String strValue = messages.get(i).getMessage();
            // Pattern.quote makes regex characters in the query match literally.
            Pattern p = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(strValue);
            if (m.find())
               searchList.add(messages.get(i));
            adapter = new NotificationCardAdapter(context, searchList, mNotificationCardInterface, this);
            messagelist.setAdapter(adapter);

         }
      }
   }

   public void updateList() {
      LogUtils.debug("notification ", "hit-------------inner");
      // May be called off the main thread, so the reload is posted to the UI thread.
      getActivity().runOnUiThread(new Runnable() {
         @Override
         public void run() {
            loadOldMessages();
         }
      });

   }


   @Override
   public void onPause() {
      super.onPause();
      AxesTrackApplication.activityPaused();
      getActivity().unregisterReceiver(onBroadcast);
   }

   @Override
   public void onResume() {
      super.onResume();
      AxesTrackFcmListenerService.message_Reference = this;
      getActivity().registerReceiver(onBroadcast, new IntentFilter("mymessage"));
      // When a search result is showing, only the settings are reloaded, so the filtered list
      // stays. Otherwise the full list is reloaded as well.
      if (searchList != null && searchList.size() > 0) {
         LoadSettingsAtStartup();
      } else {
         LoadSettingsAtStartup();
         loadOldMessages();
      }


   }

   public boolean LoadSettingsAtStartup() {
      // Returns true only when both NumberOfMessage and UserId parse as integers. parseInt("")
      // throws for a missing key, which returns false and leaves maxMsgValue at 1000. Fields after
      // the failing line are not read.
      SharedPreferences settings = Utility.GetSharedPreferences(messageview.getContext());

      maxMsgValue = 1000;
      try {
         maxMsgValue = Integer.parseInt(settings.getString("NumberOfMessage", ""));
         userNamevalue = settings.getString("UserName", "");
         passwordValue = settings.getString("Password", "");
         String companyName = settings.getString("webCompanyId", "");
         String userName = settings.getString("webUserId", "");
         AxesTrackApplication.setCurrentUserId(Integer.parseInt(settings.getString("UserId", "")));
         return true;

      } catch (Exception e) {
         return false;
      }

   }


   /**
    * True while loadOldMessages rebuilds the list; the card tap callback also clears it.
    */
   private boolean isBulkLoadRunning = false;

   private void loadOldMessages() {

      final DatabaseContentHelper dbHlpr = new DatabaseContentHelper(
              messageview.getContext());
      // The count is read on the calling thread before the runnable is posted. The runnable runs
      // on this thread's looper after the current work, even with a 0 delay.
      final int totalMessagesInDB = dbHlpr.getMessagesCount();
      new Handler().postDelayed(new Runnable() {


         @Override
         public void run() {

            isBulkLoadRunning = true;
            messages = new ArrayList<>();
            // Trims the database to maxMsgValue. With 1200 stored and a cap of 1000, 200 are
            // deleted. With 800 stored it is -200, and that value is passed to deleteMessages
            // unchanged.
            int toDelete = totalMessagesInDB - maxMsgValue;
            LogUtils.debug("Total " + totalMessagesInDB, " Max value " + maxMsgValue + "Messages to delete " + toDelete);
            dbHlpr.deleteMessages(toDelete);
            messages = new ArrayList<CustomMessage>();
            try {
               // If the read throws, messages stays the empty list set just above.
               messages = dbHlpr.getMessage();
            } catch (Exception ex) {
               LogUtils.debug("Exception Mesages", ex.getMessage().toLowerCase());
            }
            for (CustomMessage msg : messages) {
               // custMsgList is appended to here and is not cleared, so each reload adds another
               // set of clones.
               custMsgList.add(msg.clone(msg));
            }
            // Reverses the database order before display.
            Collections.reverse(messages);
            LinearLayoutManager layoutManager = new LinearLayoutManager(messageview.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            messagelist.setLayoutManager(layoutManager);
            // A new adapter over messages each time. adapter.Add from the broadcast receiver
            // therefore appends to the latest list.
            adapter = new NotificationCardAdapter(context, messages, mNotificationCardInterface, Messages.this);
            messagelist.setAdapter(adapter);
            isBulkLoadRunning = false;

         }
      }, 0);


   }


   @Override
   public void onDialogPositiveClick(DialogMessageBox dialog) {
      // Only box types 1 and 2 act; any other type is ignored.
      int flag = dialog.getMessageBoxType();
      switch (flag) {
         case 1:
            RefreshDB();
            break;
         case 2:
            Logout();
            break;

      }
   }

   @Override
   public void onDialogNegativeClick(DialogMessageBox dialog) {

   }

   public void RefreshDB() {
      DatabaseHandler dbHandler = DatabaseHandler.getInstance(messageview.getContext());
      final DatabaseContentHelper dbHlpr = new DatabaseContentHelper(
              messageview.getContext());

      // Deletes the current user's rows first, then empties all three lists. The new adapter is
      // bound to custMsgList, so later adds go there.
      dbHlpr.deleteAllMessagesForCurrentUser(messageview.getContext());
      custMsgList = new ArrayList<>();
      searchList = new ArrayList<>();
      messages = new ArrayList<>();
      try {
         adapter = new NotificationCardAdapter(context, custMsgList, mNotificationCardInterface, this);
         messagelist.setAdapter(adapter);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void Logout() {
      // Logs out with the application context, then closes the host activity.
      Utility.Logout_Task(context);
      getActivity().finish();
   }

   /**
    * Ignores msg and only tells the adapter its data changed, so the adapter must already exist.
    */
   public void AddItems(CustomMessage msg) {
      adapter.notifyDataSetChanged();
   }

}
