/*
 * Insurance menu screen with a back toolbar and three tiles. The fragment itself listens for
 * clicks on all three tiles, and onClick tells them apart by view id and picks the fragment to
 * open. Each new screen goes through the activity's support fragment manager into
 * container_insurance, tagged with the class name of the opened fragment. Instant quote and apply
 * open the same form fragment and differ only in the boolean passed to it.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

/**
 * Insurance home: instant quote and apply both open ApplyForInsuranceFragment (instant or not),
 * filed insurance opens CheckFileSinsFragment. Each goes into container_insurance.
 */
public class MainInsuranceFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public MainInsuranceFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings are kept in the argument bundle so they survive recreation, and onCreate reads
     * them back.
     */
    public static MainInsuranceFragment newInstance(String param1, String param2) {
        MainInsuranceFragment fragment = new MainInsuranceFragment();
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
        View view = inflater.inflate(R.layout.fragment_main_insurance, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The title is set in code, so it does not depend on the layout's toolbar settings.
        toolbar.setTitle("Insurance");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow takes the same path as the system back key, handled by the host
                // activity.
                getActivity().onBackPressed();
            }
        });
        // The three tiles share one listener, this fragment; a tile whose id is not in the switch
        // in onClick would do nothing.
        view.findViewById(R.id.instantInsurance).setOnClickListener(this);
        view.findViewById(R.id.applyForInsurance).setOnClickListener(this);
        view.findViewById(R.id.filed_insurance).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The case is chosen by view id; a click from any other view matches no case and is
        // ignored.
        switch (v.getId()) {
            case R.id.instantInsurance:
                // Passes true so the form pages are built for an instant quote; the second
                // argument is an empty string.
                Utility.replaceFragment(getActivity().getSupportFragmentManager(), R.id.container_insurance,
                        ApplyForInsuranceFragment.newInstance(true, ""), ApplyForInsuranceFragment.class.getName(), true);
                break;
            case R.id.applyForInsurance:
                // The same form fragment as the instant tile, but with false, so the pages are
                // built without the instant quote.
                Utility.replaceFragment(getActivity().getSupportFragmentManager(), R.id.container_insurance,
                        ApplyForInsuranceFragment.newInstance(false, ""), ApplyForInsuranceFragment.class.getName(), true);
                break;
            case R.id.filed_insurance:
                // Opens the list of filed insurances instead of a form, with two empty string
                // arguments.
                Utility.replaceFragment(getActivity().getSupportFragmentManager(), R.id.container_insurance,
                        CheckFileSinsFragment.newInstance("", ""), CheckFileSinsFragment.class.getName(), true);
                break;
        }
    }
}
