/*
 * Dialog that collects a search text and, for user type "2", a search category chosen by swiping a
 * five-page pager, then hands both to the listener given in the constructor. Selecting a page sets
 * cattype to V, O, D, CR or CN and changes the input hint to match. For any other user type the
 * pager and indicator are hidden and cattype is the string "null". Search passes the EditText and
 * cattype to onSearchButtonClick and closes; Cancel only closes.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Fragments.Common.CatVpFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.eftimoff.viewpagertransformers.AccordionTransformer;

import me.relex.circleindicator.CircleIndicator;

/**
 * Interface - VehicleLitePagerInterface
 * Interface Method - onSearchButtonClick
 *
 */

public class ViewPagerElementFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Page labels; their order must match the cases in onPageSelected, e.g. index 3 is "Consignor"
     * and gives "CR".
     */
    final String[] arr = {"Vehicle", "Origin", "Destination", "Consignor", "Consignee"};
    VehicleLitePagerInterface vehicleLite;
    private String mParam1;
    private String mParam2;
    private EditText vehiclename;
    private CircleIndicator indicator;
    private String userType = "";
    private String cattype;


    public ViewPagerElementFragment() {

    }

    /**
     * Concatenating with "" turns a null user type into "null", so the equals check below never
     * sees null.
     */
    public ViewPagerElementFragment(String userType, VehicleLitePagerInterface vehiclelite) {
        this.userType = ("" + userType);
        this.vehicleLite = vehiclelite;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system through the no-arg constructor, it has no listener to search
        // with, so it closes; the search is opened again from the list.
        if (vehicleLite == null) {
            dismiss();
        }
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.input_vehicle_name, null, false);
        //initialise views
        vehiclename = (EditText) rootView.findViewById(R.id.vehicle_input);
        ViewPager catselector = (ViewPager) rootView.findViewById(R.id.pager);
        indicator = (CircleIndicator) rootView.findViewById(R.id.indicator);




        // Only user type "2" gets the category pager; the comparison is on the exact string.
        if (userType.equals("2")) {
            catselector.setPageMargin(20);
            try {
                catselector.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return CatVpFragment.newInstance("" + arr[position]);

                    }

                    @Override
                    public int getCount() {
                        return arr.length;
                    }
                });

            } catch (Exception e) {
                LogUtils.debug("exception", "" + e.getMessage());
            }
            indicator.setViewPager(catselector);
            catselector.setPageTransformer(true, new AccordionTransformer());
            // Opens on the last page, then after 500 ms scrolls back to page 0; that selection
            // runs onPageSelected, which sets cattype to "V" and the hint to "Vehicle".
            catselector.setCurrentItem(4, true);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    catselector.setCurrentItem(0, true);
                }
            }, 500);

            catselector.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    switch (i) {
                        case 0:
                            cattype = "V";
                            vehiclename.setHint("Vehicle");
                            break;
                        case 1:
                            cattype = "O";
                            vehiclename.setHint("Origin");
                            break;
                        case 2:
                            cattype = "D";
                            vehiclename.setHint("Destination");
                            break;
                        case 3:
                            cattype = "CR";
                            vehiclename.setHint("Consignor");
                            break;
                        case 4:
                            cattype = "CN";
                            vehiclename.setHint("Consignee");
                            break;
                        default:
                            cattype = "V";
                            vehiclename.setHint("Vehicle");

                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } else {
            catselector.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            // The literal text "null" is what the listener receives as the category here.
            cattype = "null";
        }


        Button vehicleSearch = (Button) rootView.findViewById(R.id.vehicleSearch);
        Button cancel = (Button) rootView.findViewById(R.id.cancel);

        vehicleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText itself is passed, so the listener reads its text; the dialog closes
                // right after the call.
                vehicleLite.onSearchButtonClick(vehiclename, cattype);
                ViewPagerElementFragment.this.dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPagerElementFragment.this.dismiss();
            }
        });


        // Sets the title of the dialog window created by DialogFragment.
        getDialog().setTitle("Search Vehicle");
        return rootView;
    }


    public interface VehicleLitePagerInterface {
        public void onSearchButtonClick(EditText v, String cattype);
    }

}
