/*
 * Shows a dialog that splits one vehicle's fleet cards into tabs by CardType, with one ViewPager
 * page per type. newInstance packs the vehicle into the arguments and onCreate reads it back.
 * onCreateView then groups the cards, adds a tab for each type and links the tabs and pager so
 * each follows the other.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Adapter.PagerAdapter1;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class HomePageCardsFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The vehicle from the arguments. onCreateView reads its fleet cards directly, so the fragment
     * must be created through newInstance with a non-null vehicle.
     */
    private VehicleInfo mParam1;
    private String mParam2;
    Set<String> cardTypes;

    public HomePageCardsFragment() {
        // Required empty public constructor
    }

    public static HomePageCardsFragment newInstance(VehicleInfo param1, String param2) {
        HomePageCardsFragment fragment = new HomePageCardsFragment();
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
            mParam1 = (VehicleInfo) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_cards_fragment, null, false);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        // A HashSet keeps one tab per distinct CardType, in no fixed order. Tabs and the list of
        // card lists are built in the same loop, so index i in each belongs to the same type.
        cardTypes = new HashSet<>();
        LogUtils.debug("getFleetCards ", "  " + mParam1.getFleetCards().size());
        for (Cards cards : mParam1.getFleetCards()) {
            cardTypes.add(cards.CardType);
        }
        ArrayList<ArrayList<Cards>> arrayList = new ArrayList<>();
        for (String type : cardTypes) {
            LogUtils.debug("Hello ", "  " + type);
            ArrayList<Cards> cardList = new ArrayList<>();
            tabLayout.addTab(tabLayout.newTab().setText(type));
            for (Cards cards : mParam1.getFleetCards()) {
                // Matching here ignores case while the set does not, so the types "Fuel" and
                // "fuel" become two tabs that each hold both cards.
                if (cards.CardType.equalsIgnoreCase(type)) {
                    cardList.add(cards);
                }
            }
            arrayList.add(cardList);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // With no cards there are no tabs and the pager gets no adapter, so the dialog shows an
        // empty pager.
        if (cardTypes.size() > 0) {
            final ViewPager viewPager= rootView.findViewById(R.id.pager);
            final PagerAdapter1 adapter = new PagerAdapter1(getChildFragmentManager(), tabLayout.getTabCount(), cardTypes, arrayList);
            LogUtils.debug("tabLayout.getTabCount() ", "  " + tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            // The page listener moves the tab indicator when the user swipes, and the tab listener
            // below moves the pager when a tab is tapped, which keeps the two in step.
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
        }
        return rootView;
    }
}
