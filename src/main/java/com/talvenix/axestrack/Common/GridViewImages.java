/*
 * Lays out one to five child views as a collage whose height follows its width. onMeasure takes
 * the width from the parent's spec, picks the collage height and gives each child an exact size.
 * onLayout then places the children in index order using those sizes, and the last child in a row
 * reaches the edge, absorbing rounding pixels. With zero or more than five children only the
 * default measurement applies and nothing is placed.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridViewImages extends ViewGroup {

    public GridViewImages(Context context) {
        super(context);
    }

    public GridViewImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement sets a size from the specs; only its width is kept, and each
        // branch below replaces the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // One child: the height is half the width and the child fills it, so a width of 1000 gives
        // 1000 × 500.
        if (childCount == 1) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * .5f));
            View v = getChildAt(0);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                    View.MeasureSpec.EXACTLY);
            measureChild(v, widthSpec, heightSpec);
        } else if (childCount == 2) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * .5f));
            int widthSpec = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                    View.MeasureSpec.EXACTLY);
            measureChildren(widthSpec, heightSpec);
        } else if (childCount == 3) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
            View v = getChildAt(0);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight() * .5f),
                    View.MeasureSpec.EXACTLY);
            measureChild(v, widthSpec, heightSpec);
            v = getChildAt(1);
            int widthSpec1 = View.MeasureSpec.makeMeasureSpec(
                    (int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec1 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight() * .5f),
                    View.MeasureSpec.EXACTLY);
            measureChild(v, widthSpec1, heightSpec1);
            int widthSpec2 = View.MeasureSpec.makeMeasureSpec(
                    (int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec2 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight() * .5f),
                    View.MeasureSpec.EXACTLY);
            measureChild(getChildAt(2), widthSpec2, heightSpec2);
        } else if (childCount == 4) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
            int widthSpec = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight() * .5f),
                    View.MeasureSpec.EXACTLY);
            measureChildren(widthSpec, heightSpec);
        } else if (childCount == 5) {
            setMeasuredDimension(getMeasuredWidth(),
                    (int) ((getMeasuredWidth() * .5f) + (getMeasuredWidth() / 3.0f)));
            int widthSpec = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            measureChild(getChildAt(0), widthSpec, heightSpec);
            int widthSpec1 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec1 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * .5f),
                    View.MeasureSpec.EXACTLY);
            measureChild(getChildAt(1), widthSpec1, heightSpec1);
            int widthSpec2 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / 3.0f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec2 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / 3.0f),
                    View.MeasureSpec.EXACTLY);
            measureChild(getChildAt(2), widthSpec2, heightSpec2);
            int widthSpec3 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / 3.0f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec3 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / 3.0f),
                    View.MeasureSpec.EXACTLY);
            measureChild(getChildAt(3), widthSpec3, heightSpec3);
            int widthSpec4 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / 3.0f),
                    View.MeasureSpec.EXACTLY);
            int heightSpec4 = View.MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / 3.0f),
                    View.MeasureSpec.EXACTLY);
            measureChild(getChildAt(4), widthSpec4, heightSpec4);
        }
    }

    /**
     * Coordinates are relative to this view, so l, t, r and b go unused. The children must have
     * been measured by onMeasure with the same child count.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 1) {
            View v = getChildAt(0);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        } else if (childCount == 2) {
            View v = getChildAt(0);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v = getChildAt(1);
            // The second child runs from the first child's right edge to the full width, so a
            // rounding pixel lands here: a width of 1001 gives halves of 500 and this child spans
            // 500 to 1001.
            v.layout(getChildAt(0).getMeasuredWidth(), 0,
                    getMeasuredWidth(), v.getMeasuredHeight());
        } else if (childCount == 3) {
            View image = getChildAt(0);
            image.layout(0, 0, image.getMeasuredWidth(), image.getMeasuredHeight());
            image = getChildAt(1);
            // The bottom row starts under the first child's height and reaches the frame's bottom.
            image.layout(0, getChildAt(0).getMeasuredHeight(),
                    image.getMeasuredWidth(), getMeasuredHeight());
            image = getChildAt(2);
            image.layout(getChildAt(1).getMeasuredWidth(),
                    getChildAt(0).getMeasuredHeight(),
                    getMeasuredWidth(), getMeasuredHeight());
        } else if (childCount == 4) {
            View v = getChildAt(0);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v = getChildAt(1);
            v.layout(getChildAt(0).getMeasuredWidth(), 0,
                    getMeasuredWidth(), v.getMeasuredHeight());
            v = getChildAt(2);
            v.layout(0, getChildAt(0).getMeasuredHeight(),
                    v.getMeasuredWidth(), getMeasuredHeight());
            v = getChildAt(3);
            // The fourth child's top comes from the second child's height, which equals the first
            // child's in this case.
            v.layout(getChildAt(2).getMeasuredWidth(),
                    getChildAt(1).getMeasuredHeight(),
                    getMeasuredWidth(),
                    getMeasuredHeight());
        } else if (childCount == 5) {
            View image = getChildAt(0);
            image.layout(0, 0, image.getMeasuredWidth(), image.getMeasuredHeight());
            image = getChildAt(1);
            image.layout(getChildAt(0).getMeasuredWidth(), 0,
                    getMeasuredWidth(), image.getMeasuredHeight());
            image = getChildAt(2);
            image.layout(0, getChildAt(0).getMeasuredHeight(),
                    image.getMeasuredWidth(), getMeasuredHeight());
            image = getChildAt(3);
            // The fourth child sits beside the third and keeps its measured width.
            image.layout(getChildAt(2).getMeasuredWidth(),
                    getChildAt(0).getMeasuredHeight(),
                    getChildAt(2).getMeasuredWidth() + image.getMeasuredWidth(),
                    getMeasuredHeight());
            image = getChildAt(4);
            // The last child fills from the end of the third and fourth children to the right
            // edge. For a width of 1000 it spans 666 to 1000, 334 wide against a measured 333, and
            // its top is the second child's height, 500.
            image.layout(getChildAt(2).getMeasuredWidth() + getChildAt(3).getMeasuredWidth(),
                    getChildAt(1).getMeasuredHeight(),
                    getMeasuredWidth(),
                    getMeasuredHeight());
        }
    }
}
