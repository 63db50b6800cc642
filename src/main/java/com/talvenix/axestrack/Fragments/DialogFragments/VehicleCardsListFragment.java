/*
 * Shows the vehicles fetched for the signed-in user and company so one fuel card can be allotted
 * to, de-allotted from or moved to a vehicle the user taps and confirms. newInstance packs the
 * card and a mode number into the arguments, and onCreate reads them back. initialise builds the
 * toolbar, the tap handler and then starts the vehicle download. The downloaded table is kept in
 * vehicleList, which the toolbar search filters into fresh adapters. A successful allocation posts
 * the card returned by the server on the default EventBus and closes the dialog.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.VehicleTcomListAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetCards;
import com.talvenix.axestrack.Vo.tcom.DatagetVehilcle;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mode values: 0 allots, 1 de-allots and 2 moves; the same number picks the toolbar title and the
 * confirmation text, and is sent to the server.
 */
public class VehicleCardsListFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tap handler given to every adapter built here; it must exist before any response arrives,
     * because each response builds an adapter with it.
     */
    VehicleTcomListAdapter.VehicleTcomInterface vehicleTcomInterface;
    RecyclerView recyclerView;
    Toolbar toolbar;
    VehicleTcomListAdapter fuelCardsListAdapter;
    /**
     * Card being acted on; its CardNumber, CardId, VehicleName and VehicleId feed the texts, the
     * request and the move filter.
     */
    private Cards mParam1;
    private int mParam2;
    /**
     * Raw body text of the latest response; both network callbacks write it before parsing.
     */
    private String mydata;
    private View pbr;
    private final String[] val = {"Allot", "delink", "move"};
    /**
     * Starts empty so the search and menu checks can run before the download finishes; the
     * download replaces it with the parsed table.
     */
    private ArrayList<DatagetVehilcle.Vehicle> vehicleList = new ArrayList<>();
    private MenuItem searchicon;
    private SearchView searchview;

    public VehicleCardsListFragment() {
    }

    /**
     * Put values in the argument Bundle rather than in fields so they survive the system
     * recreating the fragment; the card must therefore be Serializable.
     */
    public static VehicleCardsListFragment newInstance(Cards param1, int mode) {
        VehicleCardsListFragment fragment = new VehicleCardsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the card stays null and the mode stays 0.
        if (getArguments() != null) {
            mParam1 = (Cards) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel_cards_vehicle_list, container, false);
        initialise(view);
        return view;

    }

    private void initialise(View v) {
        pbr = v.findViewById(R.id.pbr);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        String title = "";
        // A mode other than 0, 1 or 2 leaves the title empty.
        switch (mParam2) {
            case 0:
                title = "Allot To Vehicle      ";
                break;
            case 1:
                title = "De-allot from Vehicle      ";
                break;
            case 2:
                title = "Move Cards       ";
                break;
        }
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Listeners are attached before the menu is inflated; they only act on later clicks, so
        // the order does not matter to them.
        setupSearch(toolbar);

        toolbar.inflateMenu(R.menu.vehiclelist_tcom_menu);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Example: in mode 2 with the card on vehicle A and vehicle B tapped, the text reads "Do
        // you want to move card <number> from vehicle A to B".
        vehicleTcomInterface = new VehicleTcomListAdapter.VehicleTcomInterface() {
            @Override
            public void gotoClick(final DatagetVehilcle.Vehicle vehicle, View view) {
                String alertText = "";
                switch (mParam2) {
                    case 0:
                        alertText = "Do you want to allot this card " +
                                mParam1.CardNumber + " to vehicle " +
                                vehicle.VehicleName;
                        break;
                    case 1:
                        alertText = "Do you want to De-allot this card " +
                                mParam1.CardNumber + "  from vehicle " +
                                vehicle.VehicleName;
                        break;
                    case 2:
                        alertText = "Do you want to move card " +
                                mParam1.CardNumber +
                                " from vehicle " +
                                mParam1.VehicleName +
                                " to " +
                                vehicle.VehicleName;
                        break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage(alertText)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Ids and mode go out as strings built by concatenation, e.g.
                                // CardId 15, VehicleId 7, mode 2 give "15", "7" and "2". "No" only
                                // closes the alert.
                                ApiCallAllocation("" + mParam1.CardId, "" + vehicle.VehicleId, "" + mParam2);
                            }
                        })
                        .setNegativeButton("No", null);
                builder.show();
            }
        };

        // Called last so the tap handler is set before the response builds the adapter.
        ApiCall();


    }

    private void setupSearch(Toolbar toolbar) {

        if (toolbar != null) {
            // Shows the first menu item only once vehicles are loaded.
            toolbar.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // An empty menu leaves searchicon null.
                    searchicon = menu.size() > 0 ? menu.getItem(0) : null;
                    if (searchicon != null) {
                        if (vehicleList != null && vehicleList.size() > 0) {
                            searchicon.setVisible(true);
                        } else {
                            searchicon.setVisible(false);
                        }
                    }
                }
            });

            // Handles toolbar menu taps; true is returned for every item, so each tap counts as
            // consumed.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    LogUtils.debug("item ", "" + item.getTitle().toString());
                    int id = item.getItemId();
                    switch (id) {
                        // Closes this list first, then opens the non-GPS vehicle form with the
                        // same card and mode; any exception while showing it is only logged.
                        case R.id.add:
                            dismiss();
                            LogUtils.debug("vehicle non", "gps called");

                            try {
                                AddNonGPSVehiclesFragment.newInstance(mParam1, mParam2)
                                        .show(getActivity().getSupportFragmentManager(),
                                                AddNonGPSVehiclesFragment.class.getName());

                            } catch (Exception e) {
                                LogUtils.debug("hie", "" + e.getMessage());
                            }

                            break;
                        case R.id.searchView:

                            // Each tap on the search item fetches the action view and sets a new
                            // query listener, replacing the one set before.
                            searchview = (SearchView) item.getActionView();
                            // An empty list only shows a toast; the query listener is still
                            // attached below.
                            if (vehicleList.size() == 0) {
                                Toast.makeText(getActivity(), "There is no Cards in list", Toast.LENGTH_LONG).show();

                            }


                            if (vehicleList.size() != 0) {
                                try {
                                    // Hint shows the loaded count, e.g. 12 vehicles gives "12
                                    // Vehicles".
                                    searchview.setQueryHint(vehicleList.size() + " Vehicles");
                                } catch (Exception e) {
                                    searchview.setQueryHint(vehicleList.size() - 1 + " Vehicles");

                                }
                            }

                            // Both submit and every keystroke filter the list with the lowercased
                            // query.
                            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String s) {
                                    searchCards(s.toLowerCase());
                                    return true;
                                }

                                @Override
                                public boolean onQueryTextChange(String s) {
                                    LogUtils.debug("new Text", s);
                                    searchCards(s.toLowerCase());
                                    return true;
                                }
                            });

                            break;
                    }

                    return true;
                }
            });
        }
    }

    /**
     * An empty query restores the full list; otherwise the match is a case-insensitive substring
     * test on VehicleName, e.g. "ka" matches "KA01AB". String.valueOf turns a null name into
     * "null", so that name can still match.
     */
    private void searchCards(String s) {
        LogUtils.debug("String " + s, "" + vehicleList.size());
        if (s.length() == 0) {
            fuelCardsListAdapter = new VehicleTcomListAdapter(getActivity(), vehicleList, vehicleTcomInterface);
            recyclerView.setAdapter(fuelCardsListAdapter);
            return;
        }

        ArrayList<DatagetVehilcle.Vehicle> search = new ArrayList<>();
        for (DatagetVehilcle.Vehicle c : vehicleList) {
            if (String.valueOf(c.VehicleName).toLowerCase().contains(s.toLowerCase()))
                search.add(c);
        }


        // A new adapter is built for each query instead of updating the old one; the full
        // vehicleList itself is never changed here.
        VehicleCardsListFragment.this.fuelCardsListAdapter = new VehicleTcomListAdapter(getActivity(), search, vehicleTcomInterface);
        VehicleCardsListFragment.this.recyclerView.setAdapter(fuelCardsListAdapter);
    }

    /**
     * Shows the progress view, then requests the vehicle list with the stored username, password,
     * web user id, company id and provider id.
     */
    private void ApiCall() {

        pbr.setVisibility(View.VISIBLE);

        FormBody f = new FormBody.Builder()
                .add("usr", AxesTrackApplication.getUserName(getActivity()))
                .add("pwd", AxesTrackApplication.getPassword(getActivity()))
                .add("uId", String.valueOf(AxesTrackApplication.getCurrentUserId(getActivity())))
                .add("cId", String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())))
                .build();
        // Retrofit's enqueue runs the request in the background and delivers the result to the
        // callback; on Android that callback runs on the main thread, so views can be touched
        // there.
        Apis.getRetro(getActivity())
                .create(ApiList.class).vehdetails(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))

        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                LogUtils.debug("url", "" + call.request().url().url());
                try {
                    ResponseBody body = response.body();
                    // The body can be read only once, so its text is kept in mydata; a missing
                    // body gives null.
                    mydata = body != null ? body.string() : null;
                    if (response.isSuccessful()) {
                        try {
                            // Any parse or list error is caught and logged, which leaves the
                            // previous list on screen.
                            DatagetVehilcle dataGetFcards = (DatagetVehilcle) Utility.
                                    getJsonToClassObject(mydata, DatagetVehilcle.class);
                            // moving a card: the card's current vehicle is not a valid target
                            if (mParam2 == 2) {
                                for (int i = 0; i < dataGetFcards.Table.size(); i++) {
                                    if (dataGetFcards.Table.get(i).VehicleId == mParam1.VehicleId) {
                                        dataGetFcards.Table.remove(i);
                                    }
                                }
                            }
                            // vehicleList and the adapter share the same list instance, so the
                            // search reads exactly what is shown.
                            vehicleList=dataGetFcards.Table;

                            fuelCardsListAdapter = new VehicleTcomListAdapter(getActivity(),
                                    dataGetFcards.Table, vehicleTcomInterface);
                            recyclerView.setAdapter(fuelCardsListAdapter);

                        } catch (Exception e) {

                            LogUtils.debug("exc", "" + e.getMessage());

                        }
                    } else {
                        LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                    }
                    pbr.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure only the progress view is hidden; the list stays as it was.
                pbr.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends card id, the device's local IP from Utility, vehicle id, mode and provider id,
     * together with the stored username, password, web user id and company id.
     */
    private void ApiCallAllocation(String cardId, String vehicleId, String mode) {
        pbr.setVisibility(View.VISIBLE);

        try {
            Apis.getRetro(getActivity())
                    .create(ApiList.class).allotfleetcards(
                    AxesTrackApplication.getUserName(getActivity()),
                    AxesTrackApplication.getPassword(getActivity()),
                    String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                    String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                    cardId,
                    Utility.getLocalIpAddress(),
                    vehicleId,
                    mode,
                    String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))

            )
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            LogUtils.debug("url", "" + call.request().url().url());
                            try {
                                ResponseBody body = response.body();
                                // Body text is read once into mydata before the success check so
                                // it can be logged either way.
                                mydata = body != null ? body.string() : null;

                                LogUtils.debug("Data", "" + mydata);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // The first row of the returned table is taken as the updated card.
                            if (response.isSuccessful()) {
                                try {
                                    DataGetCards fuelCardsList = (DataGetCards) Utility.getJsonToClassObject(mydata, DataGetCards.class);

                                    String alertTitle = "";

                                    // Mode 0 reports "Alloted"; modes 1 and 2 both report
                                    // "re-Alloted".
                                    switch (mParam2) {
                                        case 0:
                                            alertTitle = "Alloted";
                                            break;
                                        default:
                                            alertTitle = "re-Alloted";
                                            break;
                                    }
                                    // A null first row shows an error alert and keeps the list
                                    // open for another choice.
                                    if (fuelCardsList.Table.get(0) == null) {
                                        Utility.showAlerts(getActivity(), "Error", "Card can not be " + alertTitle);

                                    } else {

                                        // Posting the card on the default EventBus lets
                                        // subscribers elsewhere refresh; the dialog then closes
                                        // and the message names the card's new vehicle.
                                        Cards message=fuelCardsList.Table.get(0);
                                        EventBus.getDefault().post(message);
                                        dismiss();
                                        Utility.showAlerts(getActivity(), "Card Successfully " + alertTitle+" to "+message.VehicleName);

                                    }
                                } catch (Exception e) {

                                    // Any parse error, including an empty table, closes the dialog
                                    // without a message.
                                    LogUtils.debug("exc", "" + e.getMessage());
                                    dismiss();
                                }
                            } else {
                                LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                            }
                            pbr.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            mydata = null;
                            try {
                                try {
                                    DataGetCards fuelCardsList = (DataGetCards) Utility.getJsonToClassObject(mydata, DataGetCards.class);

                                    String alertTitle = "";

                                    // Mode 0 reports "added"; every other mode reports "moved".
                                    switch (mParam2) {
                                        case 0:
                                            alertTitle = "added";
                                            break;
                                        default:
                                            alertTitle = "moved";
                                            break;
                                    }
                                    if (fuelCardsList.Table.get(0) == null) {
                                        Utility.showAlerts(getActivity(), "Error", "Card can not be " + alertTitle);
                                    } else {
                                        dismiss();
                                        Utility.showAlerts(getActivity(), "Card Successfully " + alertTitle);

                                    }


                                } catch (Exception e) {

                                    LogUtils.debug("exc", "" + e.getMessage());
                                    dismiss();
                                }

                                pbr.setVisibility(View.GONE);
                            } catch (Exception e) {

                                LogUtils.debug("exc", "" + e.getMessage());
                                dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
