/*
 * Hosts MainInsuranceFragment in container_insurance under a toolbar action bar. The fragment is
 * added only on first creation, since after recreation the fragment manager restores it. The
 * activity registers itself for back-stack changes, and its handler does nothing.
 */
package com.talvenix.axestrack.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Fragments.Insurance.MainInsuranceFragment;
import com.talvenix.axestrack.R;

public class InsuranceActivityNew extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {
    public static final int STATUS_INSTANT_THIRDPARTY = 1;
    public static final int STATUS_APPLY_THIRDPARTY = 2;
    public static final int STATUS_INSTANT_COMPREHENSIVE = 3;
    public static final int STATUS_APPLY_COMPREHENSIVE = 4;

    public final FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_new);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // A saved state means the fragment manager is restoring the fragment, and adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.container_insurance, MainInsuranceFragment.newInstance("", ""));
            ft.commit();
        }
        fragmentManager.addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {
    }
}
