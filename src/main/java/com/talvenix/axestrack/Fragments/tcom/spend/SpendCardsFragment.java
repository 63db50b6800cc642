/*
 * Shows spend transactions in a list fetched from the tcom spendtxn endpoint, for one card or for
 * all cards when none is given. newInstance stores the card in the arguments, onCreate reads it
 * back, and onCreateView binds the views and fires the first request. The date icon opens a dialog
 * whose callback repeats the request, so the list reloads in place. Each response either shows the
 * server's success or error text as an alert or replaces the list adapter with the returned rows.
 * Tapping a row opens a help dialog for that row's Id.
 */
package com.talvenix.axestrack.Fragments.tcom.spend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.FuelCardsListAdapter;
import com.talvenix.axestrack.Adapter.SpendCardsListAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.Fragments.DialogFragments.GetHelpDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataSpentTransactions;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpendCardsFragment extends Fragment {
    private static final String ARG_PARAM1 = "ARG_PARAM1";
    RecyclerView recyclerView;
    private Toolbar toolbar;
    ProgressBar pbr;
    SpendCardsListAdapter spendCardsListAdapter;
    /**
     * Card read from the arguments. It is null when none was given, which makes ApiCall send "-1"
     * as the card number.
     */
    private Cards mParam1;
    private String mydata;
    private FuelCardsListAdapter.FuelCardInterface listner;
    ImageView fab;
    SpendCardsListAdapter.FuelCardInterface fuelCardInterface;
    /**
     * Only the card goes into the arguments Bundle. Because it is stored as Serializable, it is
     * restored when the system recreates the fragment.
     */
    public static SpendCardsFragment newInstance(Cards cards,String stringfragment) {
        SpendCardsFragment fragment = new SpendCardsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, cards);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (Cards) getArguments().getSerializable(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tcom_spends_cards,container,false);
        // Binding happens before anything else because initialse also starts the first request,
        // and that request uses pbr and recyclerView.
        initialse(view);

        return view;
    }

    private void initialse(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        pbr=(ProgressBar)view.findViewById(R.id.pbr) ;

        fab =view.findViewById(R.id.date);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow delegates to the host activity's back handling instead of
                // removing this fragment directly.
                getActivity().onBackPressed();
            }
        });
        toolbar.setTitle("Spends");
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(spendCardsListAdapter);
        // Both shared date fields are emptied before the first request is issued.
        AxesTrackApplication.FromDateVehicleAnalysis = "";
        AxesTrackApplication.ToDateVehicleAnalysis = "";
        ApiCall();
        // The listener is assigned after ApiCall is enqueued but still in time. On Android,
        // Retrofit delivers callbacks on the main thread by default, and that cannot happen before
        // this method returns, so the adapter built in onResponse receives this listener.
        fuelCardInterface=new SpendCardsListAdapter.FuelCardInterface() {

            @Override
            public void onClick(DataSpentTransactions.SpendCards spendCards, View v, int i) {
                    // The row's numeric Id is turned into text by concatenation with "", so Id 42
                    // becomes "42". "BS" is passed as the dialog's second argument.
                    GetHelpDialogFragment getHelpDialogFragment = GetHelpDialogFragment.newInstance(spendCards.Id+"","BS");
                    getHelpDialogFragment.show(getChildFragmentManager(), GetHelpDialogFragment.class.getName());
            }
        };
        // This is a placeholder holding an empty list. A new adapter built from the returned rows
        // replaces it once a response arrives.
        spendCardsListAdapter=new SpendCardsListAdapter(getActivity(),new ArrayList<>(),fuelCardInterface);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 ConsineeDialogFragment consineeDialogFragment=
                         new ConsineeDialogFragment(getActivity(), new ConsineeDialogFragment.OnFragmentInteractionListener() {
                             @Override
                             public void onFragmentInteraction(String uri) {
                                 // The dialog's interaction reloads the list. The uri string is
                                 // ignored, and a fresh request is sent with whatever shared dates
                                 // are current.
                                 ApiCall();
                             }
                         });
                 consineeDialogFragment.show(getActivity().getSupportFragmentManager(),"hello");
            }
        });


    }

    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        String param;
    // With no card, the text "-1" is sent as cardnumber. Otherwise the card's number is sent as a
    // string.
    if(mParam1==null){
        param="-1";
    }else {
        param = String.valueOf(mParam1.CardNumber);
    }

        ApiList api = Apis.getRetro(getActivity()).create(ApiList.class);
        // This is a debug trace of the request as a URL with the password masked. The real call
        // below passes the values as separate parameters.
        LogUtils.debug("fleet.example", Axestrack.Url_Path
                + "tcom/spendtxn/?usr=" + AxesTrackApplication
                .getUserName(getActivity()) + "&pwd="
                + "****"
                + "&uid=" + String.valueOf(AxesTrackApplication.getCurrentUserId(getActivity()))
                + "&cid=" + String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity()))
                + "&cardnumber=" + param
                + "&fromdate=" + AxesTrackApplication.getToVehicleAnalysisDate()
                + "&todate=" + AxesTrackApplication.getFromVehicleAnalysisDate()
                + "&type=BPCL");
        api.spendtxn(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                param,
                AxesTrackApplication.getFromVehicleAnalysisDate(),
                AxesTrackApplication.getToVehicleAnalysisDate(),
                "BPCL",
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A response body can be read only once, so its text is kept in
                            // mydata. A null body leaves mydata null, the parse below then throws,
                            // and the inner catch logs it.
                            mydata = response.body() != null ? response.body().string() : null;
                            try {
                                if (response.isSuccessful()) {
                                    DataSpentTransactions allTrips;
                                    allTrips = (DataSpentTransactions) Utility.getJsonToClassObject(mydata, DataSpentTransactions.class);
                                    // Only the first row is checked. If it carries success or
                                    // error, that text is alerted. If it carries neither, the
                                    // whole Table becomes the list, including that first row.
                                    if (allTrips.Table.get(0).success != null) {
                                        Utility.showAlerts(getActivity(), "" + allTrips.Table.get(0).success);
                                    } else if (allTrips.Table.get(0).error != null) {
                                        Utility.showAlerts(getActivity(), "Error", "" + allTrips.Table.get(0).error);
                                    } else {
                                        spendCardsListAdapter = new SpendCardsListAdapter(getActivity(), allTrips.Table,fuelCardInterface);
                                        recyclerView.setAdapter(spendCardsListAdapter);
                                    }
                                } else {
                                    // A non-2xx response finishes the whole host activity, not
                                    // only this fragment.
                                    getActivity().finish();
                                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                                }
                            } catch (Exception ex) {
                                // Any parse or lookup failure, such as an empty Table, is only
                                // logged, and the list shown before stays unchanged.
                                LogUtils.debug("exc", "" + ex.getMessage());
                            }
                            pbr.setVisibility(View.GONE);

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
 // A network failure navigates back, but only while the fragment is still attached. The callback
 // may arrive after the user has already left.
 if (getActivity() != null) {
     getActivity().onBackPressed();
 }
                    }

                });
    }

}
