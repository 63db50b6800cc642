/*
 * Shows the trip analysis records for one vehicle as a vertical list of cards under a themed
 * toolbar whose title carries the vehicle name and whose back arrow returns to the previous
 * screen. The records are not put in the argument bundle: newInstance stores them in a static
 * field that every instance reads, so they are not restored from saved state. Tapping a card swaps
 * the trip analysis container for a pager fragment opened at the tapped position and pushes that
 * swap on the back stack.
 */
package com.talvenix.axestrack.Fragments.TripAnalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Adapter.TripAnalysisListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.TripAnalysis;

import java.util.ArrayList;

public class MainListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Shared by every instance and set only by newInstance; when it is still null, onCreateView
     * hands the adapter an empty list instead.
     */
    public static ArrayList<TripAnalysis> tripAnalysises;

    public MainListFragment() {
    }

    /**
     * Only param1 goes into the bundle and comes back in onCreate; the toolbar title uses it as
     * the vehicle name.
     */
    public static MainListFragment newInstance(ArrayList<TripAnalysis> data, String param1) {
        MainListFragment fragment = new MainListFragment();
        Bundle args = new Bundle();
        tripAnalysises = data;
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView;
        // A theme value of 0 selects the dark layout and toolbar colours; any other value selects
        // the light ones.
        if(AxesTrackApplication.getThemenew(getActivity())==0){
            convertView = inflater.inflate(R.layout.fragment_main_list, container, false);
        }else{
            convertView = inflater.inflate(R.layout.fragment_main_list_light, container, false);
        }
        Toolbar toolbar = (Toolbar) convertView.findViewById(R.id.toolbar);
        if(AxesTrackApplication.getThemenew(getActivity())==0) {
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setBackgroundColor(Color.parseColor("#30333D"));
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        }else{
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
            toolbar.setBackgroundColor(Color.parseColor("#59b2bf"));
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        }
        toolbar.setTitle("Vehicle Name : " + mParam1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through the host activity's normal back handling.
                getActivity().onBackPressed();
            }
        });
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(new TripAnalysisListCardAdapter(getActivity(), tripAnalysises == null ? new ArrayList<TripAnalysis>() : tripAnalysises, new TripAnalysisListCardAdapter.TripAnalysisCardInterface() {
            @Override
            public void callback(TripAnalysis data, View view, int pos) {
                // The tapped position is passed to the pager so it opens on the same record;
                // adding the transaction to the back stack lets back return to this list.
                TripAnalysisActivity.FM.beginTransaction().replace(R.id.trip_analysis_container, InnerViewPagerFragment.newInstance(pos, ""), InnerViewPagerFragment.class.getName()).addToBackStack(InnerViewPagerFragment.class.getName()).commit();
            }
        }));


        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
