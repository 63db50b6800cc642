/*
 * Hosts the profile and KYC screens in one container, choosing the fragment from the string extra
 * stored under TcomActivity.KEY on creation and on each new intent. A missing key opens
 * KycHomeFragment, codes 5011 and 5012 both open FilledKycListFragment, and any other value adds
 * nothing.
 */
package com.talvenix.axestrack.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talvenix.axestrack.Fragments.tcom.ProfileKyc.FilledKycListFragment;
import com.talvenix.axestrack.Fragments.tcom.ProfileKyc.KycHomeFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;

public class TcomProfileActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Static and overwritten by each onCreate; a separate field from TcomActivity.FM.
     */
    public static FragmentManager FM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcom_profile);
        initFragmentManager();

        String temp = getIntent().getStringExtra(TcomActivity.KEY);
        LogUtils.debug("--------- 3", "-------   " + temp + " --------------------------- ");
        setup(temp);
    }


    private void setup(String temp) {
        // A null key is the default route, so this activity can be opened without any extra,
        // unlike TcomActivity.
        if (temp == null) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, KycHomeFragment.newInstance("", ""), KycHomeFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase("5011")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, FilledKycListFragment.newInstance("", ""), FilledKycListFragment.class.getName(), false);
        } else if (temp.equalsIgnoreCase("5012")) {
            Utility.replaceFragment(FM, R.id.tcom_main_container, FilledKycListFragment.newInstance("", ""), FilledKycListFragment.class.getName(), false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the routing for the key carried by the new intent.
        setup(intent.getStringExtra(TcomActivity.KEY));
    }

    private void initFragmentManager() {
        FM = getSupportFragmentManager();
        FM.addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {

    }
}
