/*
 * Shows the account name and three geofence menu rows: create a geofence, list geofences, and the
 * event report. Each row and the back view go through one onClick. That method swaps a new
 * fragment into ninja_main_geocontainer through the FM manager held by NinjaGeoFenceActivity.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.NinjaGeoFenceActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

public class NinjaGeoFenceHomeFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Menu rows. Each uses this fragment as its click listener, so onClick tells them apart by
     * view id.
     */
    LinearLayout creategeofences,viewgeofences ,georeport;

    private TextView heading;


    public static NinjaGeoFenceHomeFragment newInstance(String param1, String param2) {
        NinjaGeoFenceHomeFragment fragment = new NinjaGeoFenceHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NinjaGeoFenceHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the two arguments set by newInstance; without arguments, both stay null.
     */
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
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_ninja_geo_get, container, false);

        heading = view.findViewById(R.id.heading);
        // The heading shows the stored user name for the current activity's context.
        heading.setText(AxesTrackApplication.getUserName(getActivity()));

        creategeofences =view.findViewById(R.id.creategeofences);
        viewgeofences= view.findViewById(R.id.viewgeofences);
        georeport = view.findViewById(R.id.reportgeo);

        creategeofences.setOnClickListener(this);
        viewgeofences.setOnClickListener(this);
        georeport.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Each menu case passes a fresh instance with empty parameters and uses its class name as
        // the tag; an unmatched id does nothing.
        switch (v.getId())
        {
            case R.id.creategeofences:
                Utility.replaceFragment(NinjaGeoFenceActivity.FM, R.id.ninja_main_geocontainer, NinjaCreateGeoFenceFragment.newInstance("", ""), NinjaCreateGeoFenceFragment.class.getName(), true);
                break;

            case R.id.viewgeofences:
                Utility.replaceFragment(NinjaGeoFenceActivity.FM, R.id.ninja_main_geocontainer, NinjaGetGeoFences.newInstance("", ""), NinjaGetGeoFences.class.getName(), true);
                break;

            case R.id.reportgeo:
                // NinjaGeoEvents reuses its static event list, so opening the report again shows
                // the events already loaded rather than fetching anew.
                Utility.replaceFragment(NinjaGeoFenceActivity.FM, R.id.ninja_main_geocontainer, NinjaGeoEvents.newInstance("", ""), NinjaGeoEvents.class.getName(), true);
                break;

            case R.id.back:
                // The back view defers to the activity's own back handling.
                getActivity().onBackPressed();
                break;
        }
    }
}
