/*
 * Hosts the geofence screens in a single container. It shows the report list when the "Type" extra
 * is 2 and the geofence home fragment otherwise. The fragment manager is published through a
 * static field so that other code can swap fragments in the same container, and this activity
 * registers itself as a back-stack listener with an empty callback.
 */
package com.talvenix.axestrack.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talvenix.axestrack.Fragments.Ninja.NinjaGeoFenceHomeFragment;
import com.talvenix.axestrack.Fragments.Ninja.NinjaGeoFenceReportList;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

public class NinjaGeoFenceActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    public static FragmentManager FM;
    private int frag = 1; //2 for report list, otherwise home

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninja_geo_fence);
        initFragmentManager();
        // A missing extra defaults to 1, which selects the home fragment.
        frag = getIntent().getIntExtra("Type", 1);
        if (frag == 2) {
            Utility.replaceFragment(FM, R.id.ninja_main_geocontainer, NinjaGeoFenceReportList.newInstance("", ""), NinjaGeoFenceReportList.class.getName(), false);
        } else {
            Utility.replaceFragment(FM, R.id.ninja_main_geocontainer, NinjaGeoFenceHomeFragment.newInstance("", ""), NinjaGeoFenceHomeFragment.class.getName(), false);
        }

    }

    private void initFragmentManager() {
        FM = getSupportFragmentManager();
        FM.addOnBackStackChangedListener(this);
    }
    @Override
    public void onBackStackChanged() {

    }
}
