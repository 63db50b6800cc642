/*
 * Shows one wallet's transaction list, fetched from the server, inside a parent
 * WalletTransactionsFragment, and filters it from the parent's toolbar search. The wallet type
 * string and an integer status come in through newInstance and are read in onCreate. onCreateView
 * builds the list and starts the request, and the asynchronous response fills either the "main" or
 * the "FUEL" list before installing the matching adapter. onResume takes the toolbar from the
 * parent and installs the search listeners, which pass each query to searchCards to rebuild the
 * adapter over a filtered copy. mParam1 picks the branch everywhere, and the two list fields
 * always hold the full result that search starts from.
 */
package com.talvenix.axestrack.Fragments.tcom.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.FuelTransactionAdapter;
import com.talvenix.axestrack.Adapter.TransactionAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.myInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.GetHelpDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.DataGetFuelTransactions;
import com.talvenix.axestrack.Vo.tcom.DataGetTransactions;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionChildFragment extends Fragment {


    /**
     * Bundle keys shared by newInstance and onCreate; param1 carries the wallet type and param2
     * the status.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public RecyclerView recyclerView;
    public SearchView searchview;
    public MenuItem searchicon;
    Toolbar toolbar = null;
    WalletTransactionsFragment walletTransactionsFragment;
    private String mParam1;
    /**
     * Status value, sent to the server as its decimal string, for example 2 becomes "2".
     */
    private int mParam2;
    private String mydata;
    /**
     * Row click handler handed to every adapter this fragment creates; it opens a help dialog for
     * the clicked row's Id with the tag "WL", whichever of the two row types was clicked.
     */
    private myInterface fuelhistoryInterface;
    private ProgressBar pbr;
    /**
     * Full fuel-wallet rows from the last successful response; searchCards only reads it, so
     * clearing the query always restores every row.
     */
    private ArrayList<DataGetFuelTransactions.Transaction> fuelTransactionList = new ArrayList<DataGetFuelTransactions.Transaction>();
    /**
     * Full main-wallet rows, replaced by the parsed server table and kept unfiltered for the same
     * reason as the fuel list.
     */
    private ArrayList<DataGetTransactions.Transaction> TransactionList = new ArrayList<DataGetTransactions.Transaction>();
    /**
     * Typed as Object because it holds either a TransactionAdapter or a FuelTransactionAdapter,
     * and each use casts it to the kind just created.
     */
    Object currentAdapter;

    public TransactionChildFragment() {
        // Required empty public constructor
    }

    /**
     * Required way to create this page: param1 is compared case-insensitively with "main" and
     * "FUEL", and ApiCall, search and the menu listeners all dereference it, so it must not be
     * null.
     */
    public static TransactionChildFragment newInstance(String param1, int param2) {
        TransactionChildFragment fragment = new TransactionChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_transaction_child, container, false);
        // initialise must run first because ApiCall shows the progress bar, and its callback sets
        // adapters on the RecyclerView, both of which initialise looks up.
        initialise(v);
        ApiCall();
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The 300 ms delay leaves time for onResume to find the parent and its toolbar; if the
        // parent is still unknown when the runnable fires, or the page is not visible, nothing
        // happens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleToUser) {
                    if (walletTransactionsFragment != null) {
                        setupSearch(toolbar);
                    }

                }
            }
        }, 300);


    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // A parent that is not a WalletTransactionsFragment fails the cast, and a missing
            // parent fails at f.toolbar; both are caught, and the cleared reference stops
            // setupSearch from running.
            WalletTransactionsFragment f = (WalletTransactionsFragment) getParentFragment();
            walletTransactionsFragment = f;
            toolbar = f.toolbar;
        } catch (Exception e) {
            walletTransactionsFragment = null;
            LogUtils.debug("ex", "" + e.getMessage());
        }


        if (walletTransactionsFragment != null) {
            setupSearch(toolbar);
        }

        // searchicon exists only after the toolbar's context-menu listener has run once; the
        // search view and the toolbar's action view are then collapsed each time this page
        // resumes.
        if (searchicon != null) {
            searchview = (SearchView) searchicon.getActionView();
            searchview.setIconified(true);
            searchview.onActionViewCollapsed();
            toolbar.collapseActionView();
        }

    }


    /**
     * Wires up the progress bar, the vertical list and the row click handler that every later
     * adapter reuses.
     */
    private void initialise(View v) {

        pbr = (ProgressBar) v.findViewById(R.id.pbr);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fuelhistoryInterface = new myInterface() {
            @Override
            public void onclick(Object s, View v) {
                if (s instanceof DataGetFuelTransactions.Transaction) {
                    GetHelpDialogFragment.newInstance((((DataGetFuelTransactions.Transaction) s).Id), "WL").show(getChildFragmentManager(), GetHelpDialogFragment.class.getName());
                }
                if (s instanceof DataGetTransactions.Transaction) {
                    GetHelpDialogFragment.newInstance((((DataGetTransactions.Transaction) s).Id), "WL").show(getChildFragmentManager(), GetHelpDialogFragment.class.getName());
                }

            }

        };
        // Starts with a fuel adapter over the empty list whatever the wallet type, so the list has
        // an adapter before the response replaces it.
        currentAdapter = new FuelTransactionAdapter(getActivity(), fuelTransactionList, fuelhistoryInterface);
        recyclerView.setAdapter((FuelTransactionAdapter) currentAdapter);
    }


    /**
     * Replaces both listeners on the parent's toolbar, so the toolbar's search follows whichever
     * child page last called this; a null toolbar leaves it untouched.
     */
    private void setupSearch(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // The search entry is looked up in the toolbar menu. It is shown only when this
                    // page's list has rows. Wallet types other than "main" and "FUEL" leave its
                    // visibility as it was.
                    searchicon = toolbar.getMenu().findItem(R.id.searchView);
                    if (searchicon != null) {
                        if (mParam1.equalsIgnoreCase("main")) {
                            if (TransactionList != null && TransactionList.size() > 0) {
                                searchicon.setVisible(true);
                            } else {
                                searchicon.setVisible(false);
                            }
                        } else if (mParam1.equalsIgnoreCase("FUEL")) {
                            if (fuelTransactionList != null && fuelTransactionList.size() > 0) {
                                searchicon.setVisible(true);
                            } else {
                                searchicon.setVisible(false);
                            }
                        }

                    }


                }
            });
            // Returns true for every item, so this listener consumes all toolbar menu clicks, not
            // only search.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.searchView) {
                        // The hint shows the full row count, for example 12 rows gives "12
                        // Transactions"; an empty list shows a toast instead and keeps the old
                        // hint.
                        searchview = (SearchView) item.getActionView();
                        {
                            if (mParam1.equalsIgnoreCase("main")) {
                                if (TransactionList.size() == 0) {
                                    Toast.makeText(getActivity(), "There is no Transactions" + " in list", Toast.LENGTH_LONG).show();
                                }
                                if (TransactionList.size() != 0) {
                                    try {
                                        searchview.setQueryHint(TransactionList.size() + " Transactions");
                                    } catch (Exception e) {
                                        searchview.setQueryHint(TransactionList.size() - 1 + " Transactions");

                                    }

                                }
                            } else if (mParam1.equalsIgnoreCase("FUEL")) {
                                if (fuelTransactionList.size() == 0) {
                                    Toast.makeText(getActivity(), "There is no Transactions" + " in list", Toast.LENGTH_LONG).show();
                                }
                                if (fuelTransactionList.size() != 0) {
                                    try {
                                        searchview.setQueryHint(fuelTransactionList.size() + " Transactions");
                                    } catch (Exception e) {
                                        searchview.setQueryHint(fuelTransactionList.size() - 1 + " Transactions");

                                    }

                                }
                            }

                            // A fresh query listener is set on each tap of the search item; both
                            // submit and every text change filter, using lowercased input.
                            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    searchCards(query.toLowerCase());
                                    return true;
                                }

                                @Override
                                public boolean onQueryTextChange(String newText) {
                                    searchCards(newText.toLowerCase());
                                    return true;
                                }
                            });
                        }


                    }

                    return true;
                }
            });
        }
    }

    /**
     * An empty query rebuilds the adapter over the full list. Any other text keeps a row when one
     * of four fields, turned into a string and lowercased, contains the text; String.valueOf turns
     * a null field into "null". Example: "cash" matches Payment_Method "Cash", and "150" matches
     * an amount shown as 1500. Any exception is logged and leaves the current adapter in place.
     */
    private void searchCards(String text) {

        if (mParam1.equalsIgnoreCase("main")) {
            try {
                if (text.length() == 0) {
                    currentAdapter = new TransactionAdapter(getActivity(), TransactionList, fuelhistoryInterface);
                    recyclerView.setAdapter((TransactionAdapter) currentAdapter);
                } else {
                    ArrayList<DataGetTransactions.Transaction> filteredList = new ArrayList<>();
                    for (final DataGetTransactions.Transaction myobj : TransactionList) {
                        // Main-wallet rows are matched on deposit amount, created date, payment
                        // method and transaction id.
                        if (String.valueOf(myobj.DepositAmount).toLowerCase().contains(text.toLowerCase()) ||
                                String.valueOf(myobj.Created_Date).toLowerCase().contains(text.toLowerCase()) ||
                                String.valueOf(myobj.Payment_Method).toLowerCase().contains(text.toLowerCase()) ||
                                String.valueOf(myobj.TransactionId).toLowerCase().contains(text.toLowerCase())) {
                            filteredList.add(myobj);
                        }

                    }
                    // show the filtered result, also when nothing matches
                    currentAdapter = new TransactionAdapter(getActivity(), filteredList, fuelhistoryInterface);
                    recyclerView.setAdapter((TransactionAdapter) currentAdapter);
                }
            } catch (Exception e) {
                LogUtils.debug("exc", "" + e.getMessage());
            }
        } else if (mParam1.equalsIgnoreCase("FUEL")) {
            try {
                if (text.length() == 0) {
                    currentAdapter = new FuelTransactionAdapter(getActivity(), fuelTransactionList, fuelhistoryInterface);
                    recyclerView.setAdapter((FuelTransactionAdapter) currentAdapter);
                } else {
                    ArrayList<DataGetFuelTransactions.Transaction> filteredList = new ArrayList<>();
                    for (final DataGetFuelTransactions.Transaction myobj : fuelTransactionList) {
                        // Fuel rows are matched on payment method, amount, card name and created
                        // date instead.
                        if (String.valueOf(myobj.Payment_Method).toLowerCase().contains(text.toLowerCase()) ||
                                String.valueOf(myobj.Amount).toLowerCase().contains(text.toLowerCase()) ||
                                String.valueOf(myobj.Card_Name).toLowerCase().contains(text.toLowerCase()) ||
                                String.valueOf(myobj.Created_Date).toLowerCase().contains(text.toLowerCase())) {
                            filteredList.add(myobj);
                        }

                    }
                    // show the filtered result, also when nothing matches
                    currentAdapter = new FuelTransactionAdapter(getActivity(), filteredList, fuelhistoryInterface);
                    recyclerView.setAdapter((FuelTransactionAdapter) currentAdapter);
                }
            } catch (Exception e) {
                LogUtils.debug("exc", "" + e.getMessage());
            }
        }


    }

    /**
     * Shows the spinner, then sends the credentials, the ids, the lowercased wallet type and the
     * status; the result only arrives in the callback.
     */
    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        new FormBody.Builder()
                .add("usr", AxesTrackApplication.getUserName(getActivity()))
                .add("pwd", AxesTrackApplication.getPassword(getActivity()))
                .add("uId", String.valueOf(AxesTrackApplication.getCurrentUserId(getActivity())))
                .add("cId", String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())))
                .add("walletType", mParam1.toLowerCase())
                .add("status", "" + mParam2).build();

        // Retrofit enqueue runs the request off the main thread and delivers onResponse or
        // onFailure later, after onCreateView has already returned.
        ApiList apiInterface = Apis.getRetro(getActivity()).create(ApiList.class);
        Call<ResponseBody> dataCall;
        dataCall = apiInterface.txndetails(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                mParam1.toLowerCase(), "" + mParam2,
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));


        dataCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body stream is read once into mydata; an empty body leaves it null.
                    mydata = response.body() != null ? response.body().string() : null;
                    recyclerView.invalidate();
                    // A non-success status is only logged, so the list and its adapter stay as
                    // they were.
                    if (response.isSuccessful()) {
                        if (mParam1.equalsIgnoreCase("main")) {
                            try {
                                DataGetTransactions user = (DataGetTransactions) Utility.getJsonToClassObject(mydata, DataGetTransactions.class);
                                // Replacing the field here means later searches and the search
                                // icon's visibility use the new rows; a parse failure is logged
                                // and keeps the old list.
                                TransactionList = user.Table;
                                currentAdapter = new TransactionAdapter(getActivity(), TransactionList, fuelhistoryInterface);
                                recyclerView.setAdapter((TransactionAdapter) currentAdapter);
                            } catch (Exception e) {
                                LogUtils.debug("exc", "" + e.getMessage());
                            }

                        } else if (mParam1.equalsIgnoreCase("FUEL")) {

                            try {
                                DataGetFuelTransactions user = (DataGetFuelTransactions) Utility.getJsonToClassObject(mydata, DataGetFuelTransactions.class);
                                // Same as the main branch, but for fuel rows and
                                // FuelTransactionAdapter.
                                fuelTransactionList = user.Table;
                                currentAdapter = new FuelTransactionAdapter(getActivity(), fuelTransactionList, fuelhistoryInterface);
                                recyclerView.setAdapter((FuelTransactionAdapter) currentAdapter);
                            } catch (Exception e) {
                                LogUtils.debug("exc", "" + e.getMessage());
                            }
                        }

                    } else {
                        LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                    }

                    // Hidden for both success and non-success status codes once the body has been
                    // handled.
                    pbr.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure hides the spinner, and shows the error toast only while the
                // fragment is still attached to an activity.
                pbr.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

}
