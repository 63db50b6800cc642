/*
 * Hosts the support home screen as a fragment. onCreate saves this activity's fragment manager in
 * the static FM, registers itself as a back-stack listener (whose callback is empty), reads the
 * "Type" extra into frag (default 1), and places a NinjaSupportHomeFragment built with two empty
 * arguments into ninja_main_supportcontainer through Utility.replaceFragment.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talvenix.axestrack.Fragments.Ninja.NinjaSupportHomeFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;

public class NinjaSupportActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Public and static so code elsewhere can reach the manager; each onCreate overwrites it with
     * the newest instance's manager.
     */
    public static FragmentManager FM;
    private int frag=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninja_support2);

        // Must run before replaceFragment, which is handed FM.
        initFragmentManager();

        // Only logged here; it does not change which fragment is shown.
        frag = getIntent().getIntExtra("Type", 1);
        LogUtils.debug("geo ", "frag value is >> " + frag);
        Utility.replaceFragment(FM, R.id.ninja_main_supportcontainer,
                NinjaSupportHomeFragment.newInstance("",""),
                NinjaSupportHomeFragment.class.getName(),false);

    }

    private void initFragmentManager() {
        FM = getSupportFragmentManager();
        FM.addOnBackStackChangedListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onBackStackChanged() {

    }
}
