/*
 * Shows a fuel card's add-money history as three tabs, Success, In-Process and Rejected, each an
 * InnerFragment that fetches and lists its own rows. The outer fragment reads the card from its
 * arguments, sets up the toolbar and a date button, and setup attaches a pager whose pages are
 * each built with that card and a fixed code string for the tab. Each page sends its code, the
 * card id, the login values and the date range from AxesTrackApplication in one request, then
 * parses the reply into CardHistory rows for its list. Picking a date in the dialog runs setup
 * again, which puts a new adapter on the pager.
 */
package com.talvenix.axestrack.Fragments.tcom.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Adapter.FuelCardsHistoryListAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.CardHistory;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelHistoryFragment extends Fragment implements PopupMenu.OnMenuItemClickListener {

    /**
     * Bundle keys for the card and the second string; InnerFragment uses the same two keys, so
     * pages read their arguments the same way.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Cards mParam;
    private String mydata;
    ViewPager viewpager;
    FuelCardsListFragment fuelCardsListFragment = null;
    FloatingActionButton fab;
    private MenuItem searchicon;
    private SearchView searchview;
    Toolbar toolbar = null;
    private ImageView date;

    public FuelHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * The card goes in as Serializable and the second string is also stored, but onCreate reads
     * back only the card.
     */
    public static FuelHistoryFragment newInstance(Cards param1, String param2) {
        FuelHistoryFragment fragment = new FuelHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mParam stays null, and each page then sends card id "-1" in its
        // request.
        if (getArguments() != null) {
            mParam = (Cards) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home_tcom_history, container, false);
        toolbar = v.findViewById(R.id.toolbar);
        date = v.findViewById(R.id.date);
        toolbar.setTitle("Add Money History");


        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The shared static date fields are reset to empty strings each time this view is created.
        AxesTrackApplication.FromDateVehicleAnalysis = "";
        AxesTrackApplication.ToDateVehicleAnalysis = "";

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener ignores the string it receives and calls setup with v, the
                // fragment's root layout, because the click's own parameter is named view; setup
                // then finds the tab layout and pager in that same layout.
                ConsineeDialogFragment dialogFragment = new ConsineeDialogFragment(getActivity(), new ConsineeDialogFragment.OnFragmentInteractionListener() {
                    @Override
                    public void onFragmentInteraction(String frommmMMyyy) {
                        setup(v);
                    }
                });
                // "hello" is only the tag the dialog is registered under in the activity's
                // fragment manager.
                dialogFragment.show(getActivity().getSupportFragmentManager(), "hello");

            }
        });

        setup(v);

        return v;
    }

    private void setup(View v) {

        TabLayout tabLayout = v.findViewById(R.id.tab_layout);
        viewpager = v.findViewById(R.id.viewpager);
        // The pager uses the child fragment manager, so its pages belong to this fragment rather
        // than to the activity.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Each position maps to one code: position 0 (Success) gets "5", position 1
                // (In-Process) gets "1", and every other position (Rejected) gets "6".
                if (i == 0)
                    return InnerFragment.newInstance(mParam, "5");
                else if (i == 1)
                    return InnerFragment.newInstance(mParam, "1");
                else
                    return InnerFragment.newInstance(mParam, "6");
            }

            @Override
            public int getCount() {
                // getItem and getPageTitle fall through to the third tab for any position above 1,
                // so this count must stay in step with both of them.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {

                if (position == 0)
                    return "Success";
                else if (position == 1)
                    return "In-Process";
                else
                    return "Rejected";
            }
        });


        // Tab labels come from getPageTitle, and selecting a tab moves the pager.
        tabLayout.setupWithViewPager(viewpager);
        // The limit equals the page count (3), so all three pages are created at once, and each
        // one's request starts when the pager is set up, not when its tab is first shown.
        viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());


    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false tells the popup menu that the click was not handled here.
        return false;
    }

    /**
     * One tab page, which loads the transactions for a single card and code and shows them in a
     * list.
     */
    public static class InnerFragment extends Fragment {
        FuelCardsHistoryListAdapter fuelCardsHistoryListAdapter;
        private Cards mParam1 = null;
        private String val;
        private String mydata;
        private ProgressBar pbr;
        private RecyclerView recyclerView;
        private FuelCardsHistoryListAdapter.OnClickInterface myinterface;
        /**
         * Holds the rows from the last parsed reply; it stays empty until a reply parses.
         */
        private ArrayList<CardHistory.Model> mParam2 = new ArrayList<>();

        public static InnerFragment newInstance(Cards param1, String param2) {
            InnerFragment fragment = new InnerFragment();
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
                // val is the tab's code ("5", "1" or "6"), and ApiCall sends it as is.
                val = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_inner_home_tcom_history, container, false);

            pbr = view.findViewById(R.id.pbr);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


            // Row clicks are accepted but do nothing.
            myinterface = new FuelCardsHistoryListAdapter.OnClickInterface() {
                @Override
                public void onclick(CardHistory.Model myvalues, View v) {
                }
            };


            // The list first gets an adapter with an empty list, so it shows nothing until the
            // request returns and a new adapter replaces this one.
            fuelCardsHistoryListAdapter = new FuelCardsHistoryListAdapter(getActivity(), new ArrayList<CardHistory.Model>(), myinterface);
            recyclerView.setAdapter(fuelCardsHistoryListAdapter);

            // The request runs every time this page's view is created.
            ApiCall();
            return view;
        }

        /**
         * Shows the spinner, builds the request from the stored login values, the card id, the tab
         * code and the shared date range, and sends it without blocking; the callback parses the
         * reply into rows.
         */
        private void ApiCall() {
            pbr.setVisibility(View.VISIBLE);
            ApiList apiList = Apis.getRetro(getActivity()).create(ApiList.class);
            // "-1" is sent when the page was created without a card.
            String cardId = "-1";
            if (mParam1 != null)
                cardId = mParam1.CardId + "";
            Call<ResponseBody> res = apiList.cardtxndetails(AxesTrackApplication.getUserName(getActivity()),
                    AxesTrackApplication.getPassword(getActivity()), String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                    String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())), cardId, val,
                    AxesTrackApplication.getFromVehicleAnalysisDate(), AxesTrackApplication.getToVehicleAnalysisDate(),
                    String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
            // Logs the full request URL, including the query values, at debug level.
            LogUtils.debug("hello api ", "" + res.request().url().url().toString());

            res.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The body can be read only once, so the text is kept in mydata for both
                        // logging and parsing.
                        mydata = response.isSuccessful() ? response.body().string() : null;
                        recyclerView.invalidate();

                        if (response.isSuccessful()) {
                            LogUtils.debug("mydata", "" + mydata);
                            try {

                                CardHistory jsonToClassObject = (CardHistory) Utility.getJsonToClassObject(mydata, CardHistory.class);
                                // Table from the parsed reply becomes the page's row list.
                                mParam2 = jsonToClassObject.Table;
                                // Each reply gets a new adapter rather than an update to the old
                                // one.
                                fuelCardsHistoryListAdapter = new FuelCardsHistoryListAdapter(getActivity(), mParam2, myinterface);
                                recyclerView.setAdapter(fuelCardsHistoryListAdapter);

                            } catch (Exception e) {
                                // A reply that fails to parse is only logged, so the list keeps
                                // the rows it already showed.
                                LogUtils.debug("exc", "" + e.getMessage());
                            }
                        } else {
                            LogUtils.debug("response " + response.isSuccessful(), response.message() + "");
                        }
                        // The spinner is hidden only after the reply has been handled, whether it
                        // succeeded or not.
                        pbr.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the spinner is hidden and the list is left unchanged.
                    pbr.setVisibility(View.GONE);
                }
            });
        }
    }
}
