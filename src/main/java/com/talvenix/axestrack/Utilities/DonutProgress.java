package com.talvenix.axestrack.Utilities;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The donut view under the name the layouts and bindings use. It is the same view as
 * com.ixrerio.donutprogress.DonutProgress, so adapters that cast the same ids to that class
 * get this one.
 */
public class DonutProgress extends com.ixrerio.donutprogress.DonutProgress {

    public DonutProgress(Context context) {
        super(context);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
