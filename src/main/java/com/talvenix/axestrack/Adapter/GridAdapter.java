/*
 * An ArrayAdapter of strings that adds nothing beyond the base class's constructor.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class GridAdapter extends ArrayAdapter<String> {

    public GridAdapter(Context ctxt, int resource) {
    super(ctxt, resource);
  }
}
