/*
 * Hosts a HomeTcomChildFragment in a full-screen dialog to show a card list. newInstance puts the
 * cards into the arguments as a Serializable, onCreate reads them back, and onCreateView adds the
 * child built from them to hotlist_container. The toolbar's back arrow dismisses the dialog.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.talvenix.axestrack.Fragments.tcom.home.HomeTcomChildFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.tcom.Cards;

import java.util.ArrayList;

/**
 * Full-screen dialog listing the hotlisted cards it is given, in a HomeTcomChildFragment.
 */
public class HotlistCardslistFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Starts as an empty list, so it is not null when the fragment has no arguments.
     */
    private ArrayList<Cards> mParam1 = new ArrayList<>();
    private String mParam2;

    public HotlistCardslistFragment() {
        // Required empty public constructor
    }

    public static HotlistCardslistFragment newInstance(ArrayList<Cards> param1, String param2) {
        HotlistCardslistFragment fragment = new HotlistCardslistFragment();
        Bundle args = new Bundle();
        // The list is stored as a Serializable, so each Cards in it has to be serializable for the
        // arguments to be saved with the fragment state.
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen light theme with no action bar; the layout's toolbar takes its place.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar);
        if (getArguments() != null) {
            mParam1 = (ArrayList<Cards>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hotlist_cards_fragment, container, false);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setTitle("Hotlisted Cards");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // An empty first argument makes the child keep every card, hotlisted ones included.
        if (savedInstanceState == null) {
            // This runs only on first creation: after recreation, the child fragment manager
            // restores the earlier child itself, and replacing again would build a second one.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.hotlist_container, HomeTcomChildFragment.newInstance("", mParam1))
                    .commit();
        }
        return v;
    }
}
