/*
 * Contract for a highlight target: gives its point, rectangle, backing View, and that view's size
 * and edge coordinates.
 */
package com.talvenix.axestrack.Vo.spotlight.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface Target {

    Point getPoint();

    Rect getRect();

    View getView();
    int getViewWidth();
    int getViewHeight();
    int getViewTop();
    int getViewBottom();
    int getViewLeft();
    int getViewRight();
}
