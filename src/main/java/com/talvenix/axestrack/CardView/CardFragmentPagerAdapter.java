package com.talvenix.axestrack.CardView;

/**
 * Type of the unused mFragmentCardAdapter fields of CardViewActivity and CardViewFragment;
 * the card pages are served by CardPagerAdapter.
 */
public class CardFragmentPagerAdapter {
}
