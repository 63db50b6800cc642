/*
 * Fetches the user's fuel cards, groups them by card type, and shows one ViewPager page per type,
 * with a TabLayout kept in step with the pager. initialise wires the toolbar, the two action
 * buttons and the tab/pager sync, then starts the request. The response callback fills set with
 * the distinct CardType values and fills cardlist with one list per type in the same iteration
 * order, then builds the tabs and a PagerAdapter1 from them. The floating button and the add-money
 * text both read the list for the currently selected page, so they work on data only once the
 * response has built the pager.
 */
package com.talvenix.axestrack.Fragments.tcom.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Adapter.PagerAdapter1;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.HotlistCardslistFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetCards;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelCardsListFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Parsed response; stays null until a successful response is parsed.
     */
    DataGetCards d = null;
    /**
     * One inner list per card type, stored in the order set was iterated, so index i matches tab i
     * and pager page i.
     */
    ArrayList<ArrayList<Cards>> cardlist = new ArrayList<>();
    /**
     * Distinct CardType values from the last successful response. A HashSet has no defined order,
     * but this same instance is iterated for cardlist, for the tabs and by the adapter, so all
     * three agree.
     */
    private Set<String> set;
    public static FloatingActionButton ic_fab_btn;
    TextView send_to_add_money;
    public Toolbar toolbar;
    private MenuItem searchicon;
    private SearchView searchview;

    private View pbr;
    private String mydata;
    TabLayout tabLayout;
    ViewPager viewPager;

    public FuelCardsListFragment() {
        // Required empty public constructor
    }

    View v;

    /**
     * Both strings are stored under ARG_PARAM1 and ARG_PARAM2 and read back in onCreate.
     */
    public static FuelCardsListFragment newInstance(String param1, String param2) {
        FuelCardsListFragment fragment = new FuelCardsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Lets this fragment take part in the options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        v = inflater.inflate(R.layout.fragment_fuel_cards_list, container, false);

        initialise(v);

        return v;
    }

    private void initialise(View v) {
        pbr = v.findViewById(R.id.pbr);

        ic_fab_btn = v.findViewById(R.id.ic_fab_btn);
        send_to_add_money = v.findViewById(R.id.send_to_add_money);

        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        ic_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<Cards> hotlisted = new ArrayList<>();
                ArrayList<Cards> cardlist1 = null;
                try {
                    // Asks the pager adapter for the list behind the current page. Before an
                    // adapter is set, getAdapter returns null, the call throws, and the empty
                    // fallback is used.
                    cardlist1 = ((PagerAdapter1) viewPager.getAdapter()).getCardList().get(viewPager.getCurrentItem());
                } catch (Exception e) {
                    cardlist1 = new ArrayList<>();
                }
                if (cardlist1 == null) {
                    cardlist1 = new ArrayList<>();
                }
                for (Cards card : cardlist1) {
                    // Only cards whose Status equals 4 are collected; for example, a page with
                    // cards of status 1, 4 and 4 passes two cards to the dialog.
                    if (card.Status == 4) {
                        hotlisted.add(card);
                    }
                }
                LogUtils.debug("hotlisted.size()", "hotlisted - > " + hotlisted.size());
                if (hotlisted.size() == 0) {
                    // A page with no matching cards, or no page at all, shows an alert instead of
                    // the dialog.
                    Utility.showAlerts(getActivity(), "No Hotlisted Cards");
                } else {
                    // The dialog is shown through the child fragment manager, so it is tied to
                    // this fragment.
                    HotlistCardslistFragment.newInstance(hotlisted, "").show(getChildFragmentManager(), HotlistCardslistFragment.class.getName());
                }
            }
        });
        // Puts vehiclelist_menu items directly on this toolbar.
        toolbar.inflateMenu(R.menu.vehiclelist_menu);
        send_to_add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Pops the activity's back stack, then replaces the main container with the
                    // bulk-load screen for the current tab's cards; the cardlist index lines up
                    // with the pager position. Before any data has loaded, cardlist.get throws and
                    // the exception is only logged.
                    TcomActivity.FM.popBackStack();
                    Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, TcomBulkLoadCardsFragment.newInstance(cardlist.get(viewPager.getCurrentItem()), ""), TcomBulkLoadCardsFragment.class.getName() + "new", true);
                } catch (Exception e) {
                    LogUtils.debug("exc", "-----" + e.getMessage());
                }
            }
        });
        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        // The pager and tabs are kept in sync both ways: swiping a page selects its tab, and
        // tapping a tab moves the pager.
        viewPager = (ViewPager) v.findViewById(R.id.pager);
        // Adding onTabSelectedListener to switch
        // to respective tab when a tab is
        // selected
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Started last, once pbr, tabLayout and viewPager are assigned, because the callback uses
        // all three.
        ApiCall();
    }

    private void ApiCall() {

        pbr.setVisibility(View.VISIBLE);
        ApiList fuelRequestApiList = Apis.getRetro(getActivity()).create(ApiList.class);

        // Sends the stored credentials and ids, with the literal "FUEL" placed between the company
        // id and the provider id.
        Call<ResponseBody> call = fuelRequestApiList.fetchcardinfo(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                "FUEL",
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        );

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws here and is caught below, which leaves d unchanged.
                    mydata = response.body().string();
                    if (response.isSuccessful() == true) {
                        d = (DataGetCards) Utility.getJsonToClassObject(mydata, DataGetCards.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Second try block: if d is still null, d.Table throws and the outer catch hides
                // the progress bar.
                try {
                    if (response.isSuccessful() == true) {
                        set = new HashSet<>();
                        LogUtils.debug("getFleetCards ", "  " + d.Table.size());
                        for (Cards card : d.Table) {
                            // The set removes duplicates case-sensitively, but the grouping below
                            // uses equalsIgnoreCase. So types "Diesel" and "DIESEL" give two tabs,
                            // and each of those tabs lists the cards of both spellings.
                            set.add(card.CardType);
                        }
                        cardlist = new ArrayList<>();
                        for (String st : set) {
                            LogUtils.debug("Hello ", "  " + st);
                            ArrayList<Cards> cardsOfType = new ArrayList<>();
                            // Each type rescans the whole table, so the work grows with the number
                            // of types times the number of cards.
                            for (Cards candidate : d.Table) {
                                if (candidate.CardType.equalsIgnoreCase(st)) {
                                    LogUtils.debug("-----00----", "-- " + candidate.CardNumber + "  " + candidate.Status);
                                    cardsOfType.add(candidate);
                                }
                            }
                            cardlist.add(cardsOfType);
                        }
                    }
                    if (response.isSuccessful() == true) {
                        try {
                            for (String st : set) {
                                // Tabs are appended in set order, matching the cardlist indices.
                                tabLayout.addTab(tabLayout.newTab().setText(st));
                            }

                            // With no cards the set is empty and no adapter is installed, so the
                            // pager stays empty.
                            if (set.size() > 0) {
                                LogUtils.debug("cardlist -- ", "  = " + cardlist.get(0).size());
                                LogUtils.debug("tabLayout.getTabCount() ", "  " + tabLayout.getTabCount());

                                try {
                                    // Built after the tabs are added, so getTabCount equals the
                                    // number of distinct types; page 0 is selected first.
                                    viewPager.setAdapter(new PagerAdapter1(getChildFragmentManager(), tabLayout.getTabCount(), set, cardlist));
                                    viewPager.setCurrentItem(0);
                                } catch (Exception e) {
                                    LogUtils.debug("exc", "----------- " + e.getMessage());
                                }

                            }
                        } catch (Exception e) {
                            LogUtils.debug("exc", "" + e.getMessage());
                        }
                    } else {
                        // For an unsuccessful HTTP status nothing is parsed or shown; only the
                        // message is logged.
                        LogUtils.debug("response " + response.isSuccessful(), "" + response.message().toString());
                    }
                    pbr.setVisibility(View.GONE);
                } catch (Exception e) {
                    pbr.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // After a failure the tabs and the pager stay empty.
                pbr.setVisibility(View.GONE);
            }
        });
    }

}
