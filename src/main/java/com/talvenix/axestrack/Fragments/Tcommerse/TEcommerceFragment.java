/*
 * Shows the TCommerce menu screen, where each of six rows either swaps a child fragment into the
 * activity's container_body with a back-stack entry, opens an activity, or asks to log out. On
 * creation it opens the login activity whenever the e-commerce flag is off, but it still goes on
 * to build its own view. After each tap, setName updates the toolbar title, choosing which toolbar
 * by the stored login type.
 */
package com.talvenix.axestrack.Fragments.Tcommerse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.EcomerceLoginActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.Home_Basic;
import com.talvenix.axestrack.Activities.InsuranceActivityNew;
import com.talvenix.axestrack.Activities.MainLandingActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TEcommerceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TEcommerceFragment extends Fragment implements View.OnClickListener{

    /**
     * Argument keys: newInstance writes both strings under them and onCreate reads them back from
     * the same Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Bound in initialise; this fragment is the click listener for every row, so onClick tells
     * them apart by view id.
     */
    RelativeLayout rv_about, rv_wish, rv_upload, rv_list,rv_insu,rv_logout;

    /**
     * The framework re-creates fragments through this no-argument constructor, so any input has to
     * travel in the arguments Bundle rather than as constructor parameters.
     */
    public TEcommerceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TEcommerceFragment.
     */
    public static TEcommerceFragment newInstance(String param1, String param2) {
        // Values put in the arguments Bundle survive the fragment being re-created, unlike plain
        // fields set here.
        TEcommerceFragment fragment = new TEcommerceFragment();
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
        // Runs on every creation. The login activity is started on top, but this fragment's
        // lifecycle continues, so the menu below is still built.
        if (!Utility.IsEcomerceEnabled(getContext())) {
            startActivity(new Intent(getActivity(), EcomerceLoginActivity.class));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tecommerce, container, false);
        // Sets the default title; a later tap in onClick replaces it with that row's label.
        setName("TCommerce");
        initialise(view);

        return view;
    }

    private void initialise(View view) {
        rv_about = (RelativeLayout) view.findViewById(R.id.rv_about);
        rv_wish = (RelativeLayout) view.findViewById(R.id.rv_wish);
        rv_upload = (RelativeLayout) view.findViewById(R.id.rv_upload);
        rv_list = (RelativeLayout) view.findViewById(R.id.rv_list);
        rv_insu = (RelativeLayout) view.findViewById(R.id.rv_insu);
        rv_logout = (RelativeLayout) view.findViewById(R.id.rv_logout);
        rv_about.setOnClickListener(this);
        rv_wish.setOnClickListener(this);
        rv_upload.setOnClickListener(this);
        rv_list.setOnClickListener(this);
        rv_insu.setOnClickListener(this);
        rv_logout.setOnClickListener(this);
    }

    /**
     * Every branch assigns label so setName always receives one. Example: tapping rv_wish replaces
     * container_body with WishListFragment under tag "TECommerce", records the back-stack entry
     * under the class name, and sets the title to "Wish List"; pressing back pops that transaction
     * and brings this menu back.
     */
    @Override
    public void onClick(View v) {
        String label;
        switch (v.getId()) {
            case R.id.rv_about:
                getFragmentManager().beginTransaction().replace(R.id.container_body, ProfileFragment.newInstance("", ""), "TECommerce")
                        .addToBackStack(ProfileFragment.class.getName()).commit();
                label = "My Profile";
                break;
            case R.id.rv_wish:
                // Only the wish-list transaction is wrapped; if it throws, the exception is logged
                // and the title is still set to "Wish List".
                try {
                    getFragmentManager().beginTransaction().replace(R.id.container_body, WishListFragment.newInstance("", ""), "TECommerce")
                            .addToBackStack(WishListFragment.class.getName()).commit();
                } catch (Exception e) {
                    LogUtils.debug("exception",""+e.getMessage());
                }

                label = "Wish List";
                break;
            case R.id.rv_upload:
                getFragmentManager().beginTransaction().replace(R.id.container_body, SellProductsFragment.newInstance("", ""), "TECommerce")
                        .addToBackStack(SellProductsFragment.class.getName()).commit();
                label = "Add Product";
                break;
            case R.id.rv_list:
                getFragmentManager().beginTransaction().replace(R.id.container_body, BuyProductFragment.newInstance("", ""), "TECommerce")
                        .addToBackStack(BuyProductFragment.class.getName()).commit();
                label = "Product List";
                break;
            // Insurance opens as a separate activity rather than in container_body, so the title
            // here goes back to "TCommerce".
            case R.id.rv_insu:
                Intent inIntent = new Intent(getActivity(), InsuranceActivityNew.class);
                getActivity().startActivity(inIntent);
                label = "TCommerce";
                break;
            case R.id.rv_logout:

                // show() does not block, so label is set right away, before the user answers;
                // choosing "No" just closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Logout")
                        .setMessage("Dou You Want to Log Out from TCommerce ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With the flag cleared, the next time this fragment is created
                                // onCreate sends the user to the login activity. Finishing the
                                // host afterwards means back does not return to this screen.
                                Utility.setEcomerceEnabled(getActivity(), false);
                                startActivity(new Intent(getActivity(), MainLandingActivity.class));
                                getActivity().finish();
                            }
                        }).setNegativeButton("No", null).show();

                label = "TCommerce";
                break;
            default:
                label = "TCommerce";
                break;
        }
        setName(label);
    }


    /**
     * Login types 0 and 1 both set the title on the static Home_Basic toolbar. Any other value
     * casts the host activity to Home, so that path only works while the fragment is attached to a
     * Home. The null checks skip the title when no toolbar is set yet.
     */
    public void setName(String label) {
        int type = AxesTrackApplication.getLoginType(getActivity());
        switch (type) {
            case 0:

                if (Home_Basic.mToolbar != null) {
                    Home_Basic.mToolbar.setTitle(label);
                }
                break;
            case 1:
                if (Home_Basic.mToolbar != null) {
                    Home_Basic.mToolbar.setTitle(label);
                }
                break;
            default:
                if (((Home) getActivity()).mToolbar != null) {
                    ((Home) getActivity()).mToolbar.setTitle(label);
                }
        }
    }

}
