/*
 * Gives pager cards their views by position, a count and a base elevation.
 */
package com.talvenix.axestrack.CardView;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
