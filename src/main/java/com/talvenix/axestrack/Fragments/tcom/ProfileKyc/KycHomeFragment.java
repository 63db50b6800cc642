/*
 * Shows the KYC home screen, with the user's name as the heading, three tappable sections and a
 * back control, and handles all four taps in one click handler. The first section opens a
 * profile-type picker. Choosing Individual asks a yes/no question and then opens
 * KycIndividualFragment. Any other type opens Pvt_ltdFragment with the chosen label. The other two
 * sections swap in KycProfileFragment and FilledKycListFragment, and every screen change goes
 * through Utility.replaceFragment into R.id.tcom_main_container on TcomProfileActivity.FM.
 */
package com.talvenix.axestrack.Fragments.tcom.ProfileKyc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.TcomProfileActivity;
import com.talvenix.axestrack.Adapter.ProfileTypeAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

import java.util.ArrayList;

public class KycHomeFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    TextView heading;
    LinearLayout one, two, three;

    /**
     * These profile-type labels fill the picker. KycIndividualFragment compares Individual
     * case-insensitively to decide its back arrow, whether to parse its first argument as JSON,
     * and whether to press back a second time.
     */
    public static final String Private_Limited = "Private Limited";
    public static final String Partnership = "Partnership";
    public static final String Proprietor = "Proprietor";
    public static final String Individual = "Individual";


    public KycHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the argument bundle, and onCreate reads them back from there instead of
     * taking them as constructor parameters.
     */
    public static KycHomeFragment newInstance(String param1, String param2) {
        KycHomeFragment fragment = new KycHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments set, for example when the empty constructor is used directly, both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kyc_home, container, false);
        heading = (TextView) view.findViewById(R.id.heading);
        heading.setText(AxesTrackApplication.getUserName(getActivity()));

        one = (LinearLayout) view.findViewById(R.id.one);
        two = (LinearLayout) view.findViewById(R.id.two);
        three = (LinearLayout) view.findViewById(R.id.three);


        // The fragment itself listens on all four views, and onClick tells them apart by view id.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one:
                // The add order fixes the picker positions: which = 0..3 maps to Private Limited,
                // Partnership, Proprietor and Individual, so the dialog callback reads the label
                // back with hello.get(which).
                ArrayList<String> hello = new ArrayList<>();
                hello.add(Private_Limited);
                hello.add(Partnership);
                hello.add(Proprietor);
                hello.add(Individual);
                ProfileTypeAdapter userbaseAdapter = new ProfileTypeAdapter(getActivity(), R.layout.user_type_row, R.id.userType, hello);
                new AlertDialog.Builder(getActivity()).setTitle("Select Profile type").setAdapter(userbaseAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, tapping the fourth row gives which = 3, which is
                        // "Individual", so the picker is dismissed and a second dialog asks before
                        // navigating. Rows 0 to 2 go straight to Pvt_ltdFragment with their label
                        // as the first argument and an empty second argument.
                        if (hello.get(which).equalsIgnoreCase(Individual)) {
                            dialog.dismiss();
                            new AlertDialog.Builder(getActivity()).setMessage("Are you an existing user of BPCL fleet cards?")
                                    .setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Yes opens the individual form with empty first and second
                                    // arguments, type Individual and "true" as the fourth
                                    // argument, which that fragment passes unchanged into its KYC
                                    // JSON.
                                    Utility.replaceFragment(TcomProfileActivity.FM, R.id.tcom_main_container, KycIndividualFragment.newInstance("", "", Individual, "true"), KycIndividualFragment.class.getName(), true);
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // No differs from Yes only in the fourth argument string.
                                    Utility.replaceFragment(TcomProfileActivity.FM, R.id.tcom_main_container, KycIndividualFragment.newInstance("", "", Individual, "flase"), KycIndividualFragment.class.getName(), true);
                                }
                            }).show();
                        } else
                            Utility.replaceFragment(TcomProfileActivity.FM, R.id.tcom_main_container, Pvt_ltdFragment.newInstance(hello.get(which), ""), Pvt_ltdFragment.class.getName(), true);


                    }
                }).show();
                break;
            case R.id.two:
                // Each navigation uses the target class name as its tag and passes true as the
                // last flag, the same as the other calls here.
                Utility.replaceFragment(TcomProfileActivity.FM, R.id.tcom_main_container, KycProfileFragment.newInstance("", ""), KycProfileFragment.class.getName(), true);
                break;
            case R.id.three:
                Utility.replaceFragment(TcomProfileActivity.FM, R.id.tcom_main_container, FilledKycListFragment.newInstance("", ""), FilledKycListFragment.class.getName(), true);
                break;
            case R.id.back:
                try {
                    // Back defers to the activity's normal back handling, and if that throws, the
                    // activity is finished instead.
                    getActivity().onBackPressed();
                } catch (Exception e) {
                    getActivity().finish();
                }
                break;
        }
    }
}
