/*
 * Shows two insurance form pages in a ViewPager and keeps a radio group and the pager on the same
 * page in both directions. onCreate reads the instant flag from the arguments, and onCreateView
 * then hands it to the pager adapter, so the flag has to be set through newInstance before the
 * view is built. Checking a button moves the pager; swiping to a page checks the matching button.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Adapter.InsurancePagerAdapter;
import com.talvenix.axestrack.R;

/**
 * The two insurance forms in a pager (InsurancePagerAdapter): page 0 third party, page 1
 * comprehensive, switched by the trd / comp radio buttons and kept in step with swipes.
 * param1 tells whether an instant quote is asked for.
 */
public class ApplyForInsuranceFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays false when the fragment is created without arguments, so the adapter then gets the
     * non-instant forms.
     */
    private boolean isInstant;
    private String mParam2;

    public ApplyForInsuranceFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the argument bundle rather than fields because the framework keeps that
     * bundle when it recreates the fragment, and onCreate reads them back from there.
     */
    public static ApplyForInsuranceFragment newInstance(boolean param1, String param2) {
        ApplyForInsuranceFragment fragment = new ApplyForInsuranceFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isInstant = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_for_insurance, container, false);
        final ViewPager viewpager = view.findViewById(R.id.viewpager);
        final RadioButton trd = view.findViewById(R.id.trd);
        final RadioButton comp = view.findViewById(R.id.comp);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        viewpager.setAdapter(new InsurancePagerAdapter(getChildFragmentManager(), isInstant));
        // Checked before either listener is attached, so this first check moves nothing; the pager
        // starts on page 0 anyway.
        trd.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than comp, trd included, maps to page 0; for example, checking comp
                // scrolls smoothly to page 1.
                viewpager.setCurrentItem(checkedId == R.id.comp ? 1 : 0, true);
            }
        });
        // A swipe to page 1 checks comp, which fires the radio listener and asks for page 1 again,
        // the page already shown; a button that is already checked fires no change, so the round
        // trip stops there.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? trd : comp).setChecked(true);
            }
        });
        return view;
    }
}
