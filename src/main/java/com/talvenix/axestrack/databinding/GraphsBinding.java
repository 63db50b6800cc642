/*
 * Binds the graphs layout, which holds an AnyChartView and a floating action button under a
 * FrameLayout root. inflate reads R.layout.graphs and hands the root to bind. bind finds anychart
 * and then backMap by id, and throws with the name of the first one missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class GraphsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnyChartView anychart;

  @NonNull
  public final FloatingActionButton backMap;

  private GraphsBinding(@NonNull FrameLayout rootView, @NonNull AnyChartView anychart,
      @NonNull FloatingActionButton backMap) {
    this.rootView = rootView;
    this.anychart = anychart;
    this.backMap = backMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attachment, when requested, happens
    // in the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.graphs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphsBinding bind(@NonNull View rootView) {

    // Tracks the id being resolved; if anychart is found but backMap is not, it holds R.id.backMap
    // when the throw runs.
    int id;
    missingId: {
      id = R.id.anychart;
      AnyChartView anychart = rootView.findViewById(id);
      if (anychart == null) {
        break missingId;
      }

      id = R.id.backMap;
      FloatingActionButton backMap = rootView.findViewById(id);
      if (backMap == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root, and both children have been checked non-null by this
      // point.
      return new GraphsBinding((FrameLayout) rootView, anychart, backMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
