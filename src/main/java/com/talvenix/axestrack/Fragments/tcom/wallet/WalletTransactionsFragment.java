/*
 * Hosts three tabbed pages of wallet transactions for one wallet type and owns the toolbar they
 * share. onCreateView sets up the toolbar with a back arrow and the vehiclelist_menu menu, then
 * attaches a FragmentPagerAdapter built on the child fragment manager. That adapter creates one
 * TransactionChildFragment per position, giving each the wallet type from mParam1 and a status
 * code. The TabLayout is then tied to the pager so the tab titles come from getPageTitle.
 */
package com.talvenix.axestrack.Fragments.tcom.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvenix.axestrack.R;

/**
 * Wallet transactions of one wallet type (param1, e.g. "main") in three tabs, one
 * TransactionChildFragment per status: Success (5), In-Process (1) and Rejected (6). The
 * children put their search on this fragment's toolbar.
 */
public class WalletTransactionsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /** Read by the TransactionChildFragment pages through getParentFragment(). */
    public Toolbar toolbar;
    /**
     * Forwarded unchanged to every page as its wallet type; it is null if the fragment had no
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    public WalletTransactionsFragment() {
        // Required empty public constructor
    }

    public static WalletTransactionsFragment newInstance(String param1, String param2) {
        WalletTransactionsFragment fragment = new WalletTransactionsFragment();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallet_transactions, container, false);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle("Transactions");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // The menu is inflated once here on the shared toolbar, before any page exists.
        toolbar.inflateMenu(R.menu.vehiclelist_menu);

        TabLayout tabLayout = v.findViewById(R.id.tab_layout);
        ViewPager pager = v.findViewById(R.id.pager);
        // The child manager nests the pages under this fragment. FragmentPagerAdapter calls
        // getItem only for a position whose page is not already held by that manager, so each
        // position is built once per manager.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // Any index other than 0 or 1 falls through to status 6, which is safe because
            // getCount limits indexes to 0..2.
            @Override
            public Fragment getItem(int i) {
                // Position and status code stay in step with getPageTitle.
                if (i == 0)
                    return TransactionChildFragment.newInstance(mParam1, 5);
                else if (i == 1)
                    return TransactionChildFragment.newInstance(mParam1, 1);
                else
                    return TransactionChildFragment.newInstance(mParam1, 6);
            }

            @Override
            public int getCount() {
                // Must match the three branches in getItem and getPageTitle; raising it would map
                // extra pages to Rejected.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Index 0 is "Success", 1 is "In-Process", and anything else is "Rejected", in the
                // same order as the status codes in getItem.
                if (position == 0)
                    return "Success";
                else if (position == 1)
                    return "In-Process";
                else
                    return "Rejected";
            }
        });
        // Called after setAdapter so the tabs can be built from the adapter's count and titles;
        // re-tapping a tab switches the pager page.
        tabLayout.setupWithViewPager(pager);
        return v;
    }
}
