/*
 * Lets the user type an amount to add to each of several fuel cards and sends them all in one
 * request, keeping the total within the wallet's available balance. onCreate drops cards whose
 * Status is 4. initialse then builds the list and a map of amounts keyed by list position, and
 * calls ApiCall() to fetch the wallet balance. Each edit to an amount updates the map, works out
 * what would remain, and hides the submit button if that would fall below zero. Confirming the
 * submit sends the non-zero entries as JSON through ApiCall(String); on a success reply initialse
 * runs again, which clears the map and fetches the balance again.
 */
package com.talvenix.axestrack.Fragments.tcom.fuel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.FuelCardsListAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.BulkLoadCards;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.Vo.tcom.DataGetWallet;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcomBulkLoadCardsFragment extends Fragment {

    private static final String ARG_PARAM1 = "ARG_PARAM1";
    public static String TYPE, LIST;
    View v;

    RecyclerView recyclerView;
    FuelCardsListAdapter fuelCardsListAdapter;
    ProgressBar pbr;
    String type;
    private FuelCardsListAdapter.FuelCardInterface listner;
    private Toolbar toolbar;

    ArrayList<Cards> arraylist;
    private String mydata;
    TextView curr, avail;
    private double fuelbal;
    /**
     * Maps the adapter position of each edited row to its BulkLoadCards entry, so editing a row
     * again overwrites its amount instead of adding a second entry.
     */
    HashMap<Integer, BulkLoadCards> listset = new HashMap<>();
    ImageView fab;


    public TcomBulkLoadCardsFragment() {
        // Required empty public constructor

    }

    /**
     * Only the card list is put in the arguments; param2 is not stored.
     */
    public static TcomBulkLoadCardsFragment newInstance(ArrayList<Cards> param1, String param2) {
        TcomBulkLoadCardsFragment fragment = new TcomBulkLoadCardsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arraylist = (ArrayList<Cards>) getArguments().getSerializable(ARG_PARAM1);

            ArrayList<Cards> removeddata = new ArrayList<>();
            // Only cards whose Status is not 4 are kept for display and entry.
            for (Cards items : arraylist) {
                if (items.Status != 4)
                    removeddata.add(items);
            }
            arraylist.clear();
            arraylist = removeddata;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.activity_tcom_bulk_load_cards, container, false);
        // Clears the amounts from any earlier view; initialse clears them again so that its own
        // reruns after a submit also start empty.
        listset = new HashMap<>();

        initialse(v);

        return v;
    }

    private void initialse(View v) {

        // Starting from an empty map here means a rebuilt screen never carries amounts from the
        // last submit.
        listset = new HashMap<>();
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        pbr = v.findViewById(R.id.pbr);
        curr = (TextView) v.findViewById(R.id.curr);
        avail = (TextView) v.findViewById(R.id.avail);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        toolbar.setTitle("Add Money to Cards");


        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        listner = new FuelCardsListAdapter.FuelCardInterface() {
            @Override
            public void onTextChangeCards(final Cards myvalues, View View, int pos, String amount) {

                // An empty field counts as zero, and a lone "." becomes "0." (which parses to
                // 0.0), so Float.parseFloat doesn't throw while the user is still typing.
                if (amount.length() == 0)
                    amount = "0";
                if (amount.length() == 1 && amount.equalsIgnoreCase("."))
                    amount = "0.";


                // For a row already in the map, only its Credit changes, and a parse failure
                // leaves the old amount in place.
                if (listset.keySet().contains(pos)) {
                    try {
                        listset.get(pos).Credit = Float.parseFloat(amount);
                        LogUtils.debug("listset.get(pos).Credit", "" + listset.get(pos).Credit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The first edit of a row creates its entry from the card's id, the login user
                    // name and the device's local IP address.
                    BulkLoadCards bulkLoadCards = new BulkLoadCards(myvalues.CardId, 0.0F, Float.parseFloat(amount), 1,
                            AxesTrackApplication.getUserName(getActivity()), Utility.getLocalIpAddress());

                    listset.put(pos, bulkLoadCards);
                }

                // A local copy shadows the field, so the wallet balance fetched by ApiCall() is
                // never changed by these edits.
                double fuelbal = TcomBulkLoadCardsFragment.this.fuelbal;
                float totalamount = 0;
                // The total covers every row in the map, not just the row being edited. Example:
                // balance 1000 with rows of 300 and 800 gives a total of 1100, so 1000 - 1100 =
                // -100.
                for (int position : listset.keySet()) {
                    totalamount = totalamount + listset.get(position).Credit;
                    LogUtils.debug("listset " + position, "" + listset.get(position).Credit);
                }

                fuelbal = fuelbal - totalamount;

                // If the result is negative, submit is hidden, the last character typed is removed
                // from the field, an alert is shown, and the shown balance is set to 0. Until the
                // balance reply arrives the field is 0, so any positive amount lands here.
                if (fuelbal < 0) {
                    fab.setVisibility(View.GONE);
                    try {

                        ((EditText) View).setText("" + amount.substring(0, amount.length() - 1));
                    } catch (Exception e) {

                    }

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Error")
                            .setMessage("Insufficient Balance in Fuel Wallet")

                            .show();

                    fuelbal = 0;
                } else {
                    fab.setVisibility(View.VISIBLE);
                }

                // Shows what would remain after every entered amount, using the same value that
                // decided whether submit is shown.
                avail.setText("Avail. Bal. \n" + "\u20B9 " + fuelbal);

            }

            @Override
            public void onClickMore(Cards myvalues, View v, int pos) {
            }
        };

        // The last argument turns on amount entry in the rows, which is what calls
        // onTextChangeCards.
        fuelCardsListAdapter = new FuelCardsListAdapter(getActivity(), arraylist, listner, true);
        recyclerView.setAdapter(fuelCardsListAdapter);

        fab = v.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(getActivity())
                        .setMessage("Are you sure you want to add money to these cards?")


                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logs each row's amount before the request is built.
                                for (int position : listset.keySet()) {
                                    LogUtils.debug("listset " + position, "" + listset.get(position).Credit);
                                }

                                ArrayList<BulkLoadCards> list = new ArrayList<>(listset.values());
                                ArrayList<BulkLoadCards> filteredlist = new ArrayList<>();

                                for (BulkLoadCards item : list) {
                                    LogUtils.debug("bulkload", "------   " + item.Credit);
                                    // Rows whose amount is zero are left out, so a field cleared
                                    // back to empty is not sent.
                                    if (item.Credit == 0 && item.Credit == 0.0)
                                        continue;
                                    filteredlist.add(item);

                                }
                                // The TypeToken gives Gson the full list type for serializing the
                                // entries as a JSON array.
                                String data = new Gson().toJson(filteredlist, new TypeToken<List<BulkLoadCards>>() {
                                }.getType());
                                LogUtils.debug("data", "" + data);

                                // The array is wrapped under a "Table" key, for example
                                // {"Table":[{...},{...}]}, and that string is the value sent.
                                String val = "{\"Table\":" + data + "}";
                                LogUtils.debug("val", "" + val);


                                ApiCall(val);
                            }
                        })

                        .setNegativeButton("No", null)

                        .show();

            }
        });
        // Fetches the wallet balance every time the screen is built, including after a successful
        // submit.
        ApiCall();
    }

    /**
     * Sends the wrapped entries with the login values and shows the result. The first Table row
     * decides the outcome: a null success means the error text is shown, otherwise the success
     * text is shown.
     */
    private void ApiCall(String val) {
        pbr.setVisibility(View.VISIBLE);

        ApiList apiList = Apis.getRetro(getActivity()).create(ApiList.class);
        Call<ResponseBody> res = apiList.moneyincards(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()), String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())), val,
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));


        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                LogUtils.debug("response", "response " + response);
                try {
                    // A null body makes this throw; the error is only printed, and mydata keeps
                    // its earlier value.
                    mydata = response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.debug("mydata", mydata);

                try {
                    DataGetStatus jsonToClassObject = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                    if (jsonToClassObject.Table.get(0).success == null) {
                        Utility.showAlerts(getActivity(), "Error", "" + jsonToClassObject.Table.get(0).error);
                    } else {
                        Utility.showAlerts(getActivity(), "Request Raised", "" + jsonToClassObject.Table.get(0).success);
                        utils.HideTheKeyboard(getActivity());
                        // After a success the keyboard is hidden and the screen is rebuilt, which
                        // clears the entered amounts and fetches the balance again.
                        initialse(v);
                    }


                } catch (Exception e) {
                    LogUtils.debug("exc", "" + e.getMessage());
                    // Any failure to parse the reply, or an empty Table, closes this screen with a
                    // back press.
                    getActivity().onBackPressed();
                }

                pbr.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The activity may already be gone when the callback runs, so it is checked before
                // the back press.
                if (getActivity() != null)
                    getActivity().onBackPressed();
                pbr.setVisibility(View.GONE);


            }
        });

    }

    /**
     * Fetches the wallet and sets both balance labels. The available balance is Fuel_Bal +
     * Pen_Fuel_Bal - Pen_FuelCard_Bal; for example 5000 + 200 - 1200 = 4000. The current balance
     * label shows Fuel_Bal alone.
     */
    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        ApiList apiList = Apis.getRetro(getActivity()).create(ApiList.class);
        Call<ResponseBody> res = apiList.getbal(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()), String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));

        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    mydata = response.body() != null ? response.body().string() : null;

                    try {

                        if (response.isSuccessful()) {


                            DataGetWallet jsonToClassObject = (DataGetWallet) Utility.getJsonToClassObject(mydata, DataGetWallet.class);
                            // This value is the limit that onTextChangeCards checks the entered
                            // total against.
                            fuelbal = jsonToClassObject.Table[0].Fuel_Bal + jsonToClassObject.Table[0].Pen_Fuel_Bal - jsonToClassObject.Table[0].Pen_FuelCard_Bal;
                            curr.setText("Curr. Bal. \n" + "\u20B9 " + jsonToClassObject.Table[0].Fuel_Bal);
                            avail.setText("Avail. Bal. \n" + "\u20B9 " + fuelbal);

                        } else {
                            // A reply that isn't successful closes the whole activity, not just
                            // this fragment.
                            getActivity().finish();
                            LogUtils.debug("response " + response.isSuccessful(), response.message() + "");
                        }
                    } catch (Exception e) {
                        LogUtils.debug("exc", "" + e.getMessage());
                    }


                    pbr.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also closes the activity, once it is confirmed to be still
                // attached.
                pbr.setVisibility(View.GONE);
                if (getActivity() != null)
                    getActivity().finish();

            }
        });
    }


}
