/*
 * Shows one string in a pager page. newInstance stores it in the arguments, onCreate reads it back
 * into mParam1, and onCreateView puts it in the ftv text view.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.R;

/**
 * One page of the search-category pager: shows the category name it is given.
 */
public class CatVpFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    public CatVpFragment() {
        // Required empty public constructor
    }

    /**
     * The value goes through the arguments Bundle rather than a constructor, so the system can
     * rebuild the page with the same text after recreation.
     */
    public static CatVpFragment newInstance(String param1) {
        CatVpFragment fragment = new CatVpFragment();
        Bundle args = new Bundle();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If there were no arguments, mParam1 stays null and the text view shows nothing.
        View view = inflater.inflate(R.layout.fragment_cat_vp, container, false);
        TextView ftv = view.findViewById(R.id.ftv);
        ftv.setText(mParam1);
        return view;
    }
}
