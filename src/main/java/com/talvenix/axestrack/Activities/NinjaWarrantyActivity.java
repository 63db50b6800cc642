/*
 * Hosts the warranty screen as a fragment. onCreate stores the fragment manager in the static FM,
 * registers itself as a back-stack listener with an empty callback, and places a
 * NinjaWarrantyFragment built with two empty arguments into ninja_main_container through
 * Utility.replaceFragment.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talvenix.axestrack.Fragments.Ninja.NinjaWarrantyFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;

public class NinjaWarrantyActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Public and static, so it holds the manager of the most recently created instance; each
     * onCreate replaces it.
     */
    public static FragmentManager FM;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninja_warranty);

        // FM is assigned here, so this call must come before replaceFragment uses it.
        initFragmentManager();

        Utility.replaceFragment(FM, R.id.ninja_main_container, NinjaWarrantyFragment.newInstance("",""),
                NinjaWarrantyFragment.class.getName(), false);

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
