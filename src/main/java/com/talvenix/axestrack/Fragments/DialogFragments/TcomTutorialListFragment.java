/*
 * Presents a list of tutorial cards as swipeable pages in a borderless dialog, with dot indicators
 * and a close button. The list travels as a Serializable argument from newInstance to onCreate.
 * initialise hands it to TcomPagerAdapter on the child fragment manager and ties the
 * CircleIndicator to the pager. If no list arrived, it sends the activity back.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Adapter.TcomPagerAdapter;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.tcom.DataTutorialCards;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class TcomTutorialListFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Starts empty, but onCreate replaces it with whatever the arguments hold, which can be null.
     */
    private ArrayList<DataTutorialCards.TutorialCards> list = new ArrayList<>();
    private int mParam2;

    public static TcomTutorialListFragment newInstance(ArrayList<DataTutorialCards.TutorialCards> param1, int param2) {
        TcomTutorialListFragment fragment = new TcomTutorialListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TcomTutorialListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the argument has to be the ArrayList that newInstance stored.
            list = (ArrayList<DataTutorialCards.TutorialCards>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tcom_popup_viewpager, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initialise(v);
        return v;
    }

    private void initialise(View v) {
        if (list != null) {
            ViewPager viewpager = (ViewPager) v.findViewById(R.id.viewpager);
            // The child fragment manager makes this dialog the owner of the page fragments, so
            // they are removed along with it.
            TcomPagerAdapter adapter = new TcomPagerAdapter(getChildFragmentManager(), list);
            viewpager.setAdapter(adapter);
            CircleIndicator indicator = (CircleIndicator) v.findViewById(R.id.indicator);
            indicator.setViewPager(viewpager);
            // The offscreen limit equals the page count, so each page stays built once created and
            // swiping back never rebuilds it; e.g. with 5 cards, all 5 stay alive.
            viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
            v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            // With no list there is nothing to page through, so the host activity handles back
            // instead.
            getActivity().onBackPressed();
        }
    }
}
