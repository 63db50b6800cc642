/*
 * Builds the no-trips screen: a toolbar with a back arrow, titled with the vehicle name held by
 * AxesTrackApplication, above a fixed message.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;

/**
 * Shown in place of the trip list when there are no trips: a toolbar with back and a message.
 */
public class EmptyFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public EmptyFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings are kept in the arguments Bundle so they survive the fragment being recreated;
     * onCreate copies them into mParam1 and mParam2.
     */
    public static EmptyFragment newInstance(String param1, String param2) {
        EmptyFragment fragment = new EmptyFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // With no stored vehicle, the toolbar keeps whatever title the layout gives it, so a
        // missing selection does not throw here.
        if (AxesTrackApplication.getVehicleInfo() != null) {
            toolbar.setTitle(AxesTrackApplication.getVehicleInfo().getVehicleName());
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the activity's own back handling, so leaving this screen
                // behaves like the system back key, popping or finishing as the activity decides.
                getActivity().onBackPressed();
            }
        });
        TextView emptyText = view.findViewById(R.id.empty_text);
        // The message is set in code, whatever arguments were given.
        emptyText.setText("No trips found");
        return view;
    }
}
