/*
 * Ninja profile menu: the heading shows the stored user name, and the loading bar is hidden
 * because this screen loads nothing. The first two options and the back button share this fragment
 * as their click listener. Navigation uses the fragment manager held in the static field
 * NinjaProfileActivity.FM, so it goes through whatever manager that field holds at click time.
 * Each opened screen replaces ninja_main_container and is tagged with its class name.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.NinjaProfileActivity;
import com.talvenix.axestrack.Activities.Vehicle_Profile_Ninja;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

/**
 * Profile entry screen of a ninja user: option one opens the driver profile
 * (NinjaDriverFragment), option two the vehicle profiles (Vehicle_Profile_Ninja). The layout's
 * options three and four have no screen and stay hidden.
 */
public class NinjaHomeFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public NinjaHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the argument bundle so they survive recreation, and onCreate reads them
     * back.
     */
    public static NinjaHomeFragment newInstance(String param1, String param2) {
        NinjaHomeFragment fragment = new NinjaHomeFragment();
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
        View view = inflater.inflate(R.layout.fragment_ninja_home, container, false);
        TextView heading = view.findViewById(R.id.heading);
        // The user name comes from AxesTrackApplication at view creation, so a name changed later
        // shows only when the view is built again.
        heading.setText(AxesTrackApplication.getUserName(getActivity()));
        // The layout's progress bar is hidden because no request runs here.
        view.findViewById(R.id.pbr).setVisibility(View.GONE);
        view.findViewById(R.id.one).setOnClickListener(this);
        view.findViewById(R.id.two).setOnClickListener(this);
        view.findViewById(R.id.three).setVisibility(View.GONE);
        view.findViewById(R.id.four).setVisibility(View.GONE);
        // Back is handled in the same onClick as the options, through the activity's back
        // handling.
        view.findViewById(R.id.back).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The case is chosen by view id; the hidden options three and four have no listener and no
        // case.
        switch (v.getId()) {
            case R.id.one:
                // Opens the driver profile with two empty string arguments.
                Utility.replaceFragment(NinjaProfileActivity.FM, R.id.ninja_main_container,
                        NinjaDriverFragment.newInstance("", ""), NinjaDriverFragment.class.getName(), true);
                break;
            case R.id.two:
                // Opens the vehicle profiles through the same static manager and container as the
                // driver profile.
                Utility.replaceFragment(NinjaProfileActivity.FM, R.id.ninja_main_container,
                        Vehicle_Profile_Ninja.newInstance("", ""), Vehicle_Profile_Ninja.class.getName(), true);
                break;
            case R.id.back:
                getActivity().onBackPressed();
                break;
        }
    }
}
