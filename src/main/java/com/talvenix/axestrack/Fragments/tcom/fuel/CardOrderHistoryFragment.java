/*
 * Shows the order history returned by the getcardrequests endpoint as a list, and lets the user
 * filter it from a toolbar search field. onCreateView builds the toolbar and an empty adapter,
 * starts the asynchronous request, then wires the search listeners. The response callback replaces
 * mParam2 with the parsed Table rows and installs a new adapter. Searching always filters mParam2,
 * so queries only see rows after a request has succeeded, and each filter pass swaps in a fresh
 * CardHistoryAdapter instead of updating the existing one.
 */
package com.talvenix.axestrack.Fragments.tcom.fuel;

import android.os.Bundle;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.CardHistoryAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataOrderHistory;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardOrderHistoryFragment extends Fragment  implements PopupMenu.OnMenuItemClickListener {

    Toolbar toolbar = null;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView recyclerView;
    private ProgressBar pbr;
    CardHistoryAdapter cardHistoryAdapter;
    private MenuItem searchicon;
    private SearchView searchview;

    /**
     * Card passed in through newInstance under ARG_PARAM1; stays null when the fragment is created
     * without arguments.
     */
    private Cards mParam1 = null;
    /**
     * Full result of the last successful load, empty to begin with; searchCards filters from this
     * list, and the search item's visibility and query hint depend on its size.
     */
    private ArrayList<DataOrderHistory.OrderHistory> mParam2 = new ArrayList<>();
    /**
     * Raw text of the last response body, or null when the response carried no body.
     */
    private String mydata;
    FloatingActionButton fab;

    public CardOrderHistoryFragment() {
        // Required empty public constructor
    }


    /**
     * The card goes in with putSerializable, so Cards must be Serializable; the arguments survive
     * fragment recreation and are read back in onCreate.
     */
    public static CardOrderHistoryFragment newInstance(Cards param1, String param2) {
        CardOrderHistoryFragment fragment = new CardOrderHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_card_order_tcom_history, container, false);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle("Order History");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation is handed to the hosting activity.
                getActivity().onBackPressed();
            }
        });


        pbr = (ProgressBar) v.findViewById(R.id.pbr);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // An empty adapter is attached at once so the RecyclerView has an adapter before the
        // network response arrives.
        cardHistoryAdapter = new CardHistoryAdapter(getActivity(), new ArrayList<DataOrderHistory.OrderHistory>());
        recyclerView.setAdapter(cardHistoryAdapter);

        // The request is asynchronous, so setupSearch runs while mParam2 is still empty.
        ApiCall();
        setupSearch(toolbar);
        return v;
    }


    /**
     * Handler for PopupMenu clicks; returning false reports every item as not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    /**
     * Loads the history in the background through Retrofit; the progress bar is shown here and
     * hidden in the callbacks.
     */
    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        ApiList fuelRequestApiList = Apis.getRetro(getActivity()).create(ApiList.class);
        long cId=0;
        if(mParam1!=null)
         cId = mParam1.CardId;
        utils.HideTheKeyboard(getActivity());
        // Sends the stored user name, password and the web user, company and provider ids; the
        // numeric ids are turned into text with String.valueOf.
        Call<ResponseBody> call = fuelRequestApiList.getcardrequests(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        );

        LogUtils.debug("hello api ", "" + call.request().url().url().toString());
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // ResponseBody.string() consumes the stream, so the body is read once and kept
                    // in mydata; a missing body gives null, which then fails in the parse inside
                    // the inner try.
                    mydata = response.body() != null ? response.body().string() : null;
                    recyclerView.invalidate();
                    if (response.isSuccessful() == true) {
                        LogUtils.debug("mydata", "" + mydata);
                        try {
                            DataOrderHistory data = (DataOrderHistory) Utility.getJsonToClassObject(mydata, DataOrderHistory.class);

                            // The list reference is replaced, not appended to, so search sees only
                            // the latest result; if parsing throws, mParam2 keeps its previous
                            // contents.
                            mParam2 = data.Table;

                            // A new adapter is built instead of notifying the old one, the same
                            // way searchCards swaps adapters.
                            cardHistoryAdapter = new CardHistoryAdapter(getActivity(), mParam2);
                            recyclerView.setAdapter(cardHistoryAdapter);

                        } catch (Exception e) {
                            LogUtils.debug("exc", "" + e.getMessage());
                        }
                    } else {
                        LogUtils.debug("response " + response.isSuccessful(), "" + response.message().toString());
                    }
                    // Reached after both the successful and the unsuccessful branch.
                    pbr.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network or conversion failure only the progress bar is hidden, and the list
                // stays as it was.
                pbr.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Attaches a context-menu listener and a menu-click listener to the toolbar; does nothing when
     * tb is null.
     */
    private void setupSearch(Toolbar tb) {

        if (tb != null) {

            tb.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // The search action is looked up in the toolbar menu.
                    searchicon = tb.getMenu().findItem(R.id.searchView);
                    // The search item is shown only when mParam2 holds at least one row; a null or
                    // empty list hides it. Each time the context menu is built, the search view is
                    // reset to its collapsed, iconified state.
                    if (searchicon != null) {
                        if (mParam2 != null) {
                            if (mParam2.size() > 0) searchicon.setVisible(true);
                            else searchicon.setVisible(false);
                        } else
                            searchicon.setVisible(false);
                        searchview = (SearchView) searchicon.getActionView();

                        searchview.setIconified(true);
                        searchview.onActionViewCollapsed();
                    }
                }
            });
            // Returns true for every item, so the toolbar treats all menu clicks as consumed, even
            // ids other than the search item.
            tb.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    switch (item.getItemId()) {

                        case R.id.searchView: {
                            searchview = (SearchView) item.getActionView();

                            // Plain text input without keyboard suggestions.
                            searchview.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

                            // With no rows a toast is shown, but the query listener below is still
                            // attached.
                            if (mParam2.size() == 0) {
                                Toast.makeText(getActivity(), "There is no Cards in list", Toast.LENGTH_LONG).show();
                            }
                            if (mParam2.size() != 0) {
                                try {
                                    // The hint shows the row count; for example, 12 loaded rows
                                    // give "12 Cards".
                                    searchview.setQueryHint(mParam2.size() + " Cards");
                                } catch (Exception e) {
                                    searchview.setQueryHint((mParam2.size() - 1) + " Cards");
                                }
                            }
                            // Both a submit and every keystroke trigger a filter pass, so results
                            // update while typing; the text is lower-cased before searchCards
                            // compares it.
                            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String s) {
                                    searchCards(s.toLowerCase());
                                    return true;
                                }

                                @Override
                                public boolean onQueryTextChange(String s) {
                                    LogUtils.debug("new Text", "" + s);
                                    searchCards(s.toLowerCase());
                                    return true;
                                }
                            });
                        }
                        break;

                        default:
                            break;
                    }
                    return true;
                }
            });
            tb.invalidate();
        }
    }

    /**
     * Rebuilds the visible list from mParam2 for a query; an empty query restores the full list.
     */
    private void searchCards(String textToSearch) {

        if (textToSearch.length() == 0) {
            cardHistoryAdapter = new CardHistoryAdapter(getActivity(), mParam2);
            recyclerView.setAdapter(cardHistoryAdapter);
            return;
        }

        ArrayList<DataOrderHistory.OrderHistory> searchlist = new ArrayList<>();

        for (DataOrderHistory.OrderHistory model : mParam2) {
            // Case-insensitive substring match on CardName, Payment_Method and Column1. For
            // example, the query "vi" matches a Payment_Method of "VISA". String.valueOf turns a
            // null field into the text "null", so a query such as "nul" matches rows where any of
            // these fields is null.
            if (String.valueOf(model.CardName).toLowerCase().contains(textToSearch.toLowerCase()) ||
                    String.valueOf(model.Payment_Method).toLowerCase().contains(textToSearch.toLowerCase()) ||
                    String.valueOf(model.Column1).toLowerCase().contains(textToSearch.toLowerCase())) {

                searchlist.add(model);
            }
        }


        // Matches keep mParam2's order; when nothing matches, an empty adapter is shown.
        cardHistoryAdapter = new CardHistoryAdapter(getActivity(), searchlist);
        recyclerView.setAdapter(cardHistoryAdapter);
    }

}
