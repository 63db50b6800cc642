/*
 * Support menu with two choices and a back button. The heading shows the stored user name, and the
 * loading bar is hidden. All three views use this fragment as their click listener, and onClick
 * picks the target by view id. Both screens are opened through the static NinjaSupportActivity.FM
 * into ninja_main_supportcontainer, tagged with their class names, so they are resolved through
 * whatever manager that field holds when the click happens.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.NinjaSupportActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

/**
 * Support entry screen: raise a ticket (NinjaRaiseTicketFragment) or see the tickets raised
 * (NinjaTicketStatusFragment).
 */
public class NinjaSupportHomeFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public NinjaSupportHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the argument bundle so they survive recreation.
     */
    public static NinjaSupportHomeFragment newInstance(String param1, String param2) {
        NinjaSupportHomeFragment fragment = new NinjaSupportHomeFragment();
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
        View view = inflater.inflate(R.layout.fragment_support_home, container, false);
        TextView heading = view.findViewById(R.id.heading);
        // The user name is read once, when the view is built.
        heading.setText(AxesTrackApplication.getUserName(getActivity()));
        // Hidden because this menu starts no request.
        view.findViewById(R.id.pbr).setVisibility(View.GONE);
        view.findViewById(R.id.raise_ticket).setOnClickListener(this);
        view.findViewById(R.id.ticket_status).setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Views with no case, if any got this listener, would do nothing.
        switch (v.getId()) {
            case R.id.raise_ticket:
                // Opens the ticket form with two empty string arguments.
                Utility.replaceFragment(NinjaSupportActivity.FM, R.id.ninja_main_supportcontainer,
                        NinjaRaiseTicketFragment.newInstance("", ""), NinjaRaiseTicketFragment.class.getName(), true);
                break;
            case R.id.ticket_status:
                // Opens the list of raised tickets in the same container.
                Utility.replaceFragment(NinjaSupportActivity.FM, R.id.ninja_main_supportcontainer,
                        NinjaTicketStatusFragment.newInstance("", ""), NinjaTicketStatusFragment.class.getName(), true);
                break;
            case R.id.back:
                // Goes through the host activity's back handling.
                getActivity().onBackPressed();
                break;
        }
    }
}
