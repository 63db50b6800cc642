/*
 * Profile screen that places the home fragment into its single container as soon as it is created.
 * The fragment manager is exposed through a static field so that fragments can replace each other
 * in that container, and the activity listens to back-stack changes with an empty callback.
 */
package com.talvenix.axestrack.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talvenix.axestrack.Fragments.Ninja.NinjaHomeFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

public class NinjaProfileActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Reassigned on every onCreate, so it refers to the most recently created instance.
     */
    public static FragmentManager FM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninja_profile);
        initFragmentManager();
        Utility.replaceFragment(FM, R.id.ninja_main_container, NinjaHomeFragment.newInstance("", ""), NinjaHomeFragment.class.getName(), false);
    }

    private void initFragmentManager() {
        FM = getSupportFragmentManager();
        FM.addOnBackStackChangedListener(this);
    }
    @Override
    public void onBackStackChanged() {

    }
}
