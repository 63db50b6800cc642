/*
 * Shows a list of fuel cards and runs each card's action menu, either by opening another screen or
 * by calling the server. The card list comes in through the arguments, and onCreateView filters it
 * into newList. That list backs the adapter and is the source for every search. A tap on a row's
 * more button opens a pop-up grid, and the label picked there is dispatched by one of two switch
 * methods, chosen by the parent fragment type. Status changes are posted as Cards events on
 * EventBus, and onMessageEvent (registered only between onStart and onStop) patches matching rows.
 * Search is wired to the parent's toolbar, which onResume caches and setUserVisibleHint later
 * uses.
 */
package com.talvenix.axestrack.Fragments.tcom.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Adapter.FuelCardsListAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.HomePageCardsFragment;
import com.talvenix.axestrack.Fragments.DialogFragments.PopUpGridVIewFragment;
import com.talvenix.axestrack.Fragments.DialogFragments.VehicleCardsListFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.AddMoneyToCardsFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.FuelCardsListFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.FuelHistoryFragment;
import com.talvenix.axestrack.Fragments.tcom.fuel.TcomBulkLoadCardsFragment;
import com.talvenix.axestrack.Fragments.tcom.spend.SpendCardsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetCards;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Also implements PopupMenu.OnMenuItemClickListener, but its handler consumes nothing; card
 * actions arrive through the pop-up grid listener set up in onCreateView.
 */
public class HomeTcomChildFragment extends Fragment implements PopupMenu.OnMenuItemClickListener {
    /**
     * Replaced by a new instance on every search, so it always refers to the adapter currently
     * attached to recyclerView.
     */
    FuelCardsListAdapter fuelCardsListAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept as a field so that searchCards can give the same row callbacks to each adapter it
     * rebuilds.
     */
    private FuelCardsListAdapter.FuelCardInterface fuelCardInterface;
    /**
     * Set in onResume only when the parent really is a FuelCardsListFragment, and null otherwise;
     * a null here turns off search setup.
     */
    FuelCardsListFragment fuelCardsListFragment = null;
    /**
     * The parent's toolbar, copied in onResume; setupSearch attaches its listeners to it.
     */
    Toolbar toolbar = null;
    /**
     * Acts as a filter switch in onCreateView: an empty string keeps every card, and any other
     * value drops cards whose Status is 4.
     */
    private String mParam1;
    /**
     * The unfiltered card list from the arguments; newList is built from it.
     */
    private ArrayList<Cards> mParam2 = new ArrayList<>();
    private RecyclerView recyclerView;
    public FloatingActionButton fab;
    /**
     * The filtered list shown when no search is active; it is also the list handed to the
     * bulk-load screen and the base for searchCards.
     */
    ArrayList<Cards> newList = new ArrayList<>();
    /**
     * Holds the body of the allocation response read in ApiCallAllocation; mydata1 does the same
     * for the status-change calls.
     */
    private String mydata,mydata1;
    private ProgressBar pbr;
    /**
     * Index of the last label tapped in the pop-up grid; it is not the adapter position of the
     * card.
     */
    private int position = 0;
    /**
     * The first item of the toolbar's context menu, captured in setupSearch, and used by onResume
     * to collapse an open search.
     */
    private MenuItem searchicon;
    private SearchView searchview;

    /**
     * Packs the filter string and the card list into the argument Bundle, so that both are
     * restored by onCreate when the system recreates the fragment. An ArrayList is Serializable,
     * so putSerializable accepts it.
     */
    public static HomeTcomChildFragment newInstance(String param1, ArrayList<Cards> cardList) {
        LogUtils.debug("hello ","HomeTcomChildFragment");
        HomeTcomChildFragment fragment = new HomeTcomChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, cardList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called on the main thread for every Cards object posted to EventBus, including the ones
     * posted by block and pin_block here. Each adapter row whose id equals the event's CardId is
     * replaced with the event object. The loop does not stop at the first match, so duplicate rows
     * are all updated, and a card missing from the current (possibly filtered) adapter is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Cards event) {
        LogUtils.debug("onMessageEvent", position+"  "+event.CardNumber);
        for (int n = 0; n < fuelCardsListAdapter.getItemCount(); n++){
            if (event.CardId==fuelCardsListAdapter.getItemId(n)){
                fuelCardsListAdapter.update_Item(n,event);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null and mParam2 stays the empty list created at its
        // declaration.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2= (ArrayList<Cards>) getArguments().getSerializable(ARG_PARAM2);
            LogUtils.debug("mParam2",""+mParam2.size());

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug("onStart",mParam1+"  "+HomeTcomChildFragment.class.getName());
        // Registration lasts only while the fragment is started, so hidden or stopped instances
        // get no card updates; the matching unregister in onStop keeps each register call paired,
        // since EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.debug("onDestroy",mParam1+"  "+HomeTcomChildFragment.class.getName());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_tcom_child, container, false);

        // newList is reset before filling so that a recreated view does not add the cards a second
        // time. Example: statuses [1, 4, 5] give all three cards when mParam1 is "", and only the
        // cards with 1 and 5 otherwise.
        newList = new ArrayList<>();
        for (Cards cards : mParam2) {
            if (mParam1.equalsIgnoreCase("")) {
                newList.add(cards);
            } else if (cards.Status != 4) {
                newList.add(cards);
            }
        }
        LogUtils.debug("0--------00------------0", mParam1+"   "+mParam2.size());
        pbr = view.findViewById(R.id.pbr);
        fab = view.findViewById(R.id.fab);
        // The floating button starts hidden, and no code here ever shows it again; its click would
        // open the bulk-load screen with the current newList.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, TcomBulkLoadCardsFragment.newInstance(newList, ""), TcomBulkLoadCardsFragment.class.getName(), true);
            }
        });

        if (getParentFragment() instanceof HomePageCardsFragment) {
            fab.setVisibility(View.GONE);
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row callbacks shared by this adapter and every adapter that searchCards builds later.
        fuelCardInterface = new FuelCardsListAdapter.FuelCardInterface() {
            @Override
            public void onClickMore(Cards c, View itemView, int position) {
                PopUpGridVIewFragment im = PopUpGridVIewFragment.newInstance(c, "");
                im.addListner(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        // Stores the grid index in the field; the local position parameter, and
                        // not this field, is what the switch methods get as the row.
                        HomeTcomChildFragment.this.position = i;
                        // Under HomePageCardsFragment, actions open a new TcomActivity; in every
                        // other case they swap fragments inside TcomActivity's container.
                        if (getParentFragment() instanceof HomePageCardsFragment) {
                            inVehicleListFragment(parent, c, view,position, i);
                        } else {
                            intcomFragment(parent, c, view, position,i);
                        }
                        // The grid closes only after the action has been started, so any dialog
                        // opened by the action appears once the grid is gone.
                        im.dismiss();
                    }
                }).show(getChildFragmentManager(),HomeTcomChildFragment.class.getName());

            }

            @Override
            public void onTextChangeCards(Cards cards, View view, int position, String charSequence) {
            }


        };
        fuelCardsListAdapter = new FuelCardsListAdapter(getActivity(), newList, fuelCardInterface);
        recyclerView.setAdapter(fuelCardsListAdapter);
        return view;
    }

    /**
     * Turns a grid label into an action when hosted by HomePageCardsFragment. Screen actions start
     * TcomActivity with the target fragment's class name and the card as extras, instead of
     * replacing a fragment directly. Labels must match exactly, including case; an unknown label
     * does nothing.
     */
    private void inVehicleListFragment(AdapterView<?> parent, final Cards c, View view, int position, int i) {
        switch (parent.getItemAtPosition(i).toString()) {
            case "Allot":
                // Mode 0 opens the vehicle picker for a first allotment, and Move below uses mode
                // 2 with the same picker.
                VehicleCardsListFragment.newInstance(c, 0).show(getChildFragmentManager(), VehicleCardsListFragment.class.getName());
                break;
            case "Add Money": {
                Intent intent = new Intent(getActivity(), TcomActivity.class);
                // The "C" suffix on the class name tells the target screen to add money, and
                // Withdraw uses "D" on the same screen; this mirrors the mode passed to
                // AddMoneyToCardsFragment.newInstance in intcomFragment.
                intent.putExtra("TcomActivity_intent", AddMoneyToCardsFragment.class.getName() + "C");
                intent.putExtra("TcomActivity_intent_cards", c);
                getActivity().startActivity(intent);
            }
            break;

            case "DeAllot": {
                new AlertDialog.Builder(getActivity()).setMessage("Do you want to De-allot this cards from vehicle " + c.VehicleName).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Allocation type "1" is the de-allot request. CardId and VehicleId are
                        // passed as strings, and position is the adapter row to refresh when the
                        // call succeeds.
                        ApiCallAllocation(c.CardId + "", c.VehicleId + "", "1", position);
                    }
                }).setNegativeButton("No", null).show();
            }
            break;

            case "Move":
                VehicleCardsListFragment.newInstance(c, 2).show(getChildFragmentManager(), VehicleCardsListFragment.class.getName());
                break;
            case "History": {
                Intent intent = new Intent(getActivity(), TcomActivity.class);
                intent.putExtra("TcomActivity_intent", FuelHistoryFragment.class.getName());
                intent.putExtra("TcomActivity_intent_cards", c);
                getActivity().startActivity(intent);
            }
            break;

            case "Location":
                getLocation(c);
                break;

            case "Spend History": {
                Intent intent = new Intent(getActivity(), TcomActivity.class);
                intent.putExtra("TcomActivity_intent", SpendCardsFragment.class.getName());
                intent.putExtra("TcomActivity_intent_cards", c);
                getActivity().startActivity(intent);
            }
            break;

            case "HotList":
                block(c);
                break;

            case "Withdraw": {
                Intent intent = new Intent(getActivity(), TcomActivity.class);
                intent.putExtra("TcomActivity_intent", AddMoneyToCardsFragment.class.getName() + "D");
                intent.putExtra("TcomActivity_intent_cards", c);
                getActivity().startActivity(intent);
            }
            break;
            case "Pin Unblock":
                pin_block(c);

                break;
        }

    }

    /**
     * Same labels and server actions as inVehicleListFragment, but screen actions replace the
     * fragment in R.id.tcom_main_container through TcomActivity.FM. This assumes the fragment is
     * hosted inside TcomActivity.
     */
    private void intcomFragment(AdapterView<?> parent, final Cards c, View view, int position, int i) {
        switch (parent.getItemAtPosition(i).toString()) {
            case "Allot":
                VehicleCardsListFragment.newInstance(c, 0).show(getChildFragmentManager(), VehicleCardsListFragment.class.getName());
                break;
            case "Add Money":
                // "C" opens the money screen in add mode, and "D" under Withdraw opens it in
                // withdraw mode.
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, AddMoneyToCardsFragment.newInstance(c, "C"), AddMoneyToCardsFragment.class.getName(), true);
                break;

            case "DeAllot": {
                new AlertDialog.Builder(getActivity()).setMessage("Do you want to De-allot this cards from vehicle " + c.VehicleName).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiCallAllocation(c.CardId + "", c.VehicleId + "", "1", position);
                    }
                }).setNegativeButton("No", null).show();
            }
            break;

            case "Move":
                VehicleCardsListFragment.newInstance(c, 2).show(getChildFragmentManager(), VehicleCardsListFragment.class.getName());
                break;
            case "History":
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, FuelHistoryFragment.newInstance(c, ""), FuelHistoryFragment.class.getName(), true);

                break;
            case "Location":
                getLocation(c);
                break;

            case "Spend History":
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, SpendCardsFragment.newInstance(c, ""), SpendCardsFragment.class.getName(), true);
                break;

            case "HotList":
                block(c);
                break;

            case "Withdraw":
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, AddMoneyToCardsFragment.newInstance(c, "D"), AddMoneyToCardsFragment.class.getName(), true);
                break;
            case "Pin Unblock":
                pin_block(c);
                break;
        }
    }

    /**
     * Asks for confirmation, then sends a status-change request with code "5" for the card. On
     * success the card gets Status 5 and an empty VehicleName, and is posted on EventBus so every
     * started list showing it refreshes the row. A reply whose first Table entry has a null
     * success shows that entry's error text. Parse failures, such as an empty Table, are only
     * logged.
     */
    private void block(Cards c) {
        new AlertDialog.Builder(getActivity()).setMessage("Are you sure you want to block card " + c.CardNumber).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pbr.setVisibility(View.VISIBLE);
                dialog.dismiss();
                ApiList api = Apis.getRetro(getActivity()).create(ApiList.class);
                api.changecardstatus(AxesTrackApplication.getUserName(getActivity()), AxesTrackApplication.getPassword(getActivity()), String.valueOf(AxesTrackApplication.getWebUserId(getActivity())), String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())), String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())), String.valueOf(c.CardId), "5", Utility.getLocalIpAddress()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtils.debug("call ", "" + call.request().url().url());
                        try {
                            // The body is read once and kept, because an OkHttp ResponseBody can
                            // be consumed only once. A missing body becomes "", which then fails
                            // parsing and only gets logged.
                            mydata1 = response.body() != null ? response.body().string() : "";
                            LogUtils.debug("mydata", mydata1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (response.isSuccessful()) {
                            try {
                                DataGetStatus jsonToClassObject = (DataGetStatus) Utility.getJsonToClassObject(mydata1, DataGetStatus.class);
                                if (jsonToClassObject.Table.get(0).success == null) {
                                    Utility.showAlerts(getActivity(), "Error", "" + jsonToClassObject.Table.get(0).error);
                                } else {
                                    // The same Cards object is changed in place before posting, so
                                    // the adapter row that holds it already shows the new values.
                                    c.Status = 5;
                                    c.VehicleName = "";
                                    EventBus.getDefault().post(c);
                                    Utility.showAlerts(getActivity(), "Request Raised", "" + jsonToClassObject.Table.get(0).success);
                                }
                            } catch (Exception e) {
                                LogUtils.debug("exc", e.getMessage() + "");
                            }
                        } else {
                            LogUtils.debug("response " + response.isSuccessful(), response.message().toString());

                        }
                        // The progress bar is hidden on every path that does not throw: success,
                        // server error and parse failure; onFailure hides it for network errors.
                        pbr.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        pbr.setVisibility(View.GONE);
                    }
                });

            }
        }).setNegativeButton("No",null).show();
  }

    /**
     * Works like block, but sends status code "6" for a pin unblock request. On success it sets
     * Status 6 and keeps the vehicle name, since only block clears it.
     */
    private void pin_block(Cards c) {
        new AlertDialog.Builder(getActivity()).setMessage("Are you sure you want to Raise pin block Request on card " + c.CardNumber).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pbr.setVisibility(View.VISIBLE);
                dialog.dismiss();
                ApiList api = Apis.getRetro(getActivity()).create(ApiList.class);
                api.changecardstatus(AxesTrackApplication.getUserName(getActivity()), AxesTrackApplication.getPassword(getActivity()), String.valueOf(AxesTrackApplication.getWebUserId(getActivity())), String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())), String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())), String.valueOf(c.CardId), "6", Utility.getLocalIpAddress()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtils.debug("call ", "" + call.request().url().url());
                        try {
                            mydata1 = response.body() != null ? response.body().string() : "";
                            LogUtils.debug("mydata", mydata1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (response.isSuccessful()) {
                            try {
                                DataGetStatus jsonToClassObject = (DataGetStatus) Utility.getJsonToClassObject(mydata1, DataGetStatus.class);
                                if (jsonToClassObject.Table.get(0).success == null) {
                                    Utility.showAlerts(getActivity(), "Error", "" + jsonToClassObject.Table.get(0).error);
                                } else {
                                    c.Status = 6;
                                    EventBus.getDefault().post(c);
                                    Utility.showAlerts(getActivity(), "Request Raised", "" + jsonToClassObject.Table.get(0).success);
                                }
                            } catch (Exception e) {
                                LogUtils.debug("exc", e.getMessage() + "");
                            }
                        } else {
                            LogUtils.debug("response " + response.isSuccessful(), response.message().toString());

                        }
                        pbr.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        pbr.setVisibility(View.GONE);

                    }
                });

            }
        }).setNegativeButton("No",null).show();
    }


    /**
     * Fetches the last known position of the card's device, looked up by the card's IMEI. It uses
     * its own Retrofit client with the scalars converter, so the reply arrives as raw text and is
     * parsed by hand. Only the first element of the returned JSON array is used. The result is
     * passed to the map screen through AxesTrackApplication.setVehicleInfo and not through intent
     * extras.
     */
    private void getLocation(final Cards c) {
        pbr.setVisibility(View.VISIBLE);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(Axestrack.Url_Path + "axestrack/").client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        ApiList service = retrofit.create(ApiList.class);
        service.vehlastlocation(AxesTrackApplication.getUserName(getActivity()), AxesTrackApplication.getPassword(getActivity()), String.valueOf(c.IMEI), String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Hidden first, so the spinner also clears when parsing later throws.
                    pbr.setVisibility(View.GONE);
                    LogUtils.debug("url", "" + call.request().url().url().toString());
                    String s = response.body() != null ? response.body().string().toString() : "";
                    LogUtils.debug("response", s + "");
                    JSONArray jsonArray = new JSONArray(s);
                    LogUtils.debug("response", jsonArray + "");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    // Only the name, time, latitude, longitude, IMEI and location come from the
                    // reply; every other VehicleInfo field gets a zero, empty or default value.
                    // Latitude and longitude use get().toString(), so both numeric and string JSON
                    // values are accepted.
                    VehicleInfo vehicleInfo = new VehicleInfo(0, jsonObject.getString("vehicle_name"), jsonObject.getString("dttime"), jsonObject.get("latitude").toString(), jsonObject.get("longitude").toString(), String.valueOf(c.IMEI), "", jsonObject.getString("location"), 0, 0, 0, "", "", "", "", "", "", "", "", 0, "", "",new ArrayList<>(),0,"",0.0,0.0,0,"",0);

                    AxesTrackApplication.setVehicleInfo(vehicleInfo);
                    startActivity(new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class));

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pbr.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.debug("-----------------", " ----  " + isVisibleToUser + "      " + mParam1);
        // The 300 ms delay gives onResume time to cache the parent and toolbar before the check
        // runs. The child that becomes visible re-attaches the toolbar listeners, so search always
        // filters the page on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleToUser && fuelCardsListFragment != null) {
                    setupSearch(toolbar);
                }

            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast throws when the parent is not a FuelCardsListFragment, and dereferencing a
        // missing parent throws too; both cases end with fuelCardsListFragment set to null, which
        // turns search off for this instance.
        try {
            LogUtils.debug("instance", getParentFragment() + "");
            LogUtils.debug("instance", getParentFragment().getClass().getName());
            fuelCardsListFragment = (FuelCardsListFragment) getParentFragment();
            toolbar = fuelCardsListFragment.toolbar;
        } catch (Exception e) {
            fuelCardsListFragment = null;
            LogUtils.debug("ex", "" + e.getMessage());
        }
        // When a search icon was captured earlier, returning to the fragment resets the search
        // view and the toolbar to their collapsed state.
        if (searchicon != null) {
            searchview = (SearchView) searchicon.getActionView();
            searchview.setIconified(true);
            searchview.onActionViewCollapsed();
            toolbar.collapseActionView();

        }
    }

    /**
     * Takes over the given toolbar's context-menu and menu-item listeners, replacing whatever
     * another page set before. The first context-menu item is treated as the search action, and it
     * is visible only when newList has cards. A null toolbar leaves everything unchanged.
     */
    private void setupSearch(Toolbar toolbar) {
        if (toolbar != null) {

            toolbar.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    try {
                        // Any failure here, such as an empty menu or an item without a SearchView,
                        // is caught and printed, and leaves searchicon as it was.
                        searchicon = menu.getItem(0);

                        if (searchicon != null)
                            if (newList != null && newList.size() > 0) {
                                searchicon.setVisible(true);
                            } else {
                                searchicon.setVisible(false);
                            }
                        searchview = (SearchView) searchicon.getActionView();
                        searchview.setIconified(true);
                        searchview.onActionViewCollapsed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.debug("-----------", "------------------");
                }
            });
            // Returns true for every item, so this listener consumes all toolbar menu clicks, not
            // only the search item.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    //noinspection SimplifiableIfStatement
                    if (id == R.id.searchView) {
                        // While search is expanded under FuelCardsListFragment, the toolbar turns
                        // white with elevation 4; on collapse it goes back to transparent with
                        // elevation 0.
                        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                            @Override
                            public boolean onMenuItemActionExpand(MenuItem item) {
                                LogUtils.debug("onMenuItemActionExpand", "onMenuItemActionExpand");
                                return true;
                            }

                            @Override
                            public boolean onMenuItemActionCollapse(MenuItem item) {
                                LogUtils.debug("onMenuItemActionCollapse", "onMenuItemActionCollapse");
                                if (getParentFragment() instanceof FuelCardsListFragment) {
                                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                                    ViewCompat.setElevation(toolbar, 0f);
                                }
                                return true;
                            }
                        });
                        searchview = (SearchView) item.getActionView();
                        if (getParentFragment() instanceof FuelCardsListFragment) {
                            ViewCompat.setElevation(toolbar, 4f);
                            toolbar.setBackgroundColor(Color.WHITE);
                            LogUtils.debug("setBackgroundColor", "setBackgroundColor");
                        }
                        searchview.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        // With no cards, only a toast is shown, but the query listener is still
                        // attached, and searching an empty list simply shows nothing.
                        if (newList.size() == 0) {
                            Toast.makeText(getActivity(), "There is no Cards in list", Toast.LENGTH_LONG).show();
                        }
                        if (newList.size() != 0) {
                            try {
                                // The hint shows the size of the full filtered list, for example
                                // "12 Cards".
                                searchview.setQueryHint(newList.size() + " Cards");
                            } catch (Exception e) {
                                searchview.setQueryHint((newList.size() - 1) + " Cards");
                            }
                        }
                        // Submitting and typing both filter the list, so results follow each
                        // keystroke; queries are lowercased before matching.
                        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                searchCards(query.toLowerCase());
                                return true;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                LogUtils.debug("new Text", newText);
                                searchCards(newText.toLowerCase());
                                return true;
                            }
                        });


                    }
                    return true;
                }
            });
            toolbar.invalidate();
        }

    }


    /**
     * An empty query restores the full newList. Any other query keeps the cards whose Balance,
     * CardNumber or VehicleName contains it as a case-insensitive substring; for example, "12"
     * matches a balance of 120.0 or a card number containing 12. String.valueOf turns a null
     * VehicleName into "null", which the query "null" would match. A new adapter is created on
     * every call, so the row indexes that callbacks report refer to the list being shown.
     */
    private void searchCards(String query) {
        if (query.length() == 0) {
            fuelCardsListAdapter = new FuelCardsListAdapter(getActivity(), newList, fuelCardInterface);
            recyclerView.setAdapter(fuelCardsListAdapter);
        } else {
            ArrayList<Cards> tempList = new ArrayList<>();
            for (Cards l : newList) {
                if (String.valueOf(l.Balance).toLowerCase().contains(query.toLowerCase()) || String.valueOf(l.CardNumber).toLowerCase().contains(query.toLowerCase()) || String.valueOf(l.VehicleName).toLowerCase().contains(query.toLowerCase())) {
                    tempList.add(l);
                }
            }
            fuelCardsListAdapter = new FuelCardsListAdapter(getActivity(), tempList, fuelCardInterface);
            recyclerView.setAdapter(fuelCardsListAdapter);
        }
    }

    /**
     * Sends an allocation request for a card and vehicle. The callers in this class pass CardId,
     * VehicleId and type "1" for de-allotment. On success, the row at itemPosition in the current
     * adapter is replaced by the first card in the reply. A parse failure is logged and also
     * triggers the activity's back action.
     */
    private void ApiCallAllocation(String cardNumber, String vehicleNumber, String allocationType,int itemPosition) {
        pbr.setVisibility(View.VISIBLE);
        ApiList apiList = Apis.getRetro(getActivity()).create(ApiList.class);
        apiList.allotfleetcards(AxesTrackApplication.getUserName(getActivity()), AxesTrackApplication.getPassword(getActivity()), String.valueOf(AxesTrackApplication.getWebUserId(getActivity())), String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())), cardNumber,Utility.getLocalIpAddress(), vehicleNumber, allocationType, String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    mydata = response.body() != null ? response.body().string() : "";
                    LogUtils.debug("Data", mydata + "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    try {
                        DataGetCards jsonToClassObject = (DataGetCards) Utility.getJsonToClassObject(mydata, DataGetCards.class);
                        // Only a null first entry counts as a refusal; an empty Table throws
                        // instead and takes the back-press path in the catch.
                        if (jsonToClassObject.Table.get(0) == null) {
                            Utility.showAlerts(getActivity(), "Error", "Unable to De-allot");
                        } else {
                            fuelCardsListAdapter.update_Item(itemPosition,jsonToClassObject.Table.get(0));
                            Utility.showAlerts(getActivity(), "Card " + jsonToClassObject.Table.get(0).CardNumber + " has been successfully de-alloted");
                        }
                    } catch (Exception e) {
                        LogUtils.debug("exc", e.getMessage() + "");
                        getActivity().onBackPressed();
                    }
                } else {
                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                }
                // The progress bar is hidden for both success and HTTP error replies; onFailure
                // hides it when the request never completes.
                pbr.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pbr.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns false, so no popup menu item is handled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
