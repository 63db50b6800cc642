/*
 * Pages through trip analysis records, one TripAnalysisRowFragment per record, with the page count
 * equal to the list size.
 */
package com.talvenix.axestrack.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvenix.axestrack.Fragments.TripAnalysis.TripAnalysisRowFragment;
import com.talvenix.axestrack.Vo.TripAnalysis;

import java.util.ArrayList;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter
{
    private int                       NUM_PAGES = 5;
    private ArrayList<TripAnalysis>   tripAnalysises;

    public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<TripAnalysis>   tripAnalysises)
    {
        super(fm);
        this.tripAnalysises=tripAnalysises;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Each page receives its record and an empty second argument; positions map directly to
        // list indices.
        return TripAnalysisRowFragment.newInstance(tripAnalysises.get(position),"");
    }

    @Override
    public int getCount()
    {
        return tripAnalysises.size();
    }
}
