/*
 * Supplies two pages, each a ThirdPartyInsuranceFragment built with the same isInstant flag. Only
 * the second argument differs: true for the first page and false for the second.
 */
package com.talvenix.axestrack.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvenix.axestrack.Fragments.Insurance.ThirdPartyInsuranceFragment;

public class InsurancePagerAdapter extends FragmentStatePagerAdapter {

    boolean isInstant ;
    public InsurancePagerAdapter(FragmentManager fm,boolean isInstant) {
        super(fm);
        this.isInstant = isInstant;
    }

    @Override
    public Fragment getItem(int index) {
        if(index ==0)
            return ThirdPartyInsuranceFragment.newInstance(isInstant,true,false);
        return   ThirdPartyInsuranceFragment.newInstance(isInstant,false,false);
    }

    @Override
    public int getCount() {
        // Fixed at two pages; getItem gives the second-page form to any index other than 0.
        return 2;
    }
}
