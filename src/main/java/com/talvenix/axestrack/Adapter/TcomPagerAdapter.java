/*
 * Gives a ViewPager one TcomSampleFragment per tutorial card, passing the card and its index. As a
 * FragmentStatePagerAdapter it may destroy off-screen pages, so getItem builds a new fragment each
 * time it is asked.
 */
package com.talvenix.axestrack.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvenix.axestrack.Fragments.tcom.TcomSampleFragment;
import com.talvenix.axestrack.Vo.tcom.DataTutorialCards;

import java.util.ArrayList;

public class TcomPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, so the page count follows the list's current size.
     */
    final private ArrayList<DataTutorialCards.TutorialCards> tripAnalysises;

    public TcomPagerAdapter(FragmentManager fm, ArrayList<DataTutorialCards.TutorialCards> tripAnalysises) {


        super(fm);


        this.tripAnalysises = tripAnalysises;
    }

    @Override
    public Fragment getItem(int position) {


        return TcomSampleFragment.newInstance(tripAnalysises.get(position), position);
    }

    @Override
    public int getCount() {
        return tripAnalysises.size();
    }


}
