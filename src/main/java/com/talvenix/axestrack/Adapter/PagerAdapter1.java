/*
 * Gives a view pager one HomeTcomChildFragment per tab. Each page pairs the tab title at a
 * position with the card list at the same index of mParam1. The page count comes from the number
 * passed in, not from either collection.
 */
package com.talvenix.axestrack.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvenix.axestrack.Fragments.tcom.home.HomeTcomChildFragment;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.tcom.Cards;

import java.util.ArrayList;
import java.util.Set;

public class PagerAdapter1 extends FragmentStatePagerAdapter {

    private Set tabTitles;
    int mNumOfTabs;
    private  ArrayList<ArrayList<Cards>> mParam1;

    public PagerAdapter1(FragmentManager fm, int NumOfTabs,Set tabTitles , ArrayList<ArrayList<Cards>> mParam1) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.tabTitles = tabTitles;
        this.mParam1 = mParam1;
        // The constructor reads mParam1.get(0), so the list must hold at least one element.
        LogUtils.debug("0----0","   "+mParam1.get(0).size());

    }

    @Override
    public Fragment getItem(int position) {

        LogUtils.debug("   ---  ","hello getItem");
        // The title is taken by position from the Set's iteration order, so titles and card lists
        // must come in matching order.
        return HomeTcomChildFragment.newInstance(tabTitles.toArray()[position].toString(),mParam1.get(position));
    }

    public ArrayList<ArrayList<Cards>> getCardList() {
        return mParam1;
    }




    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
