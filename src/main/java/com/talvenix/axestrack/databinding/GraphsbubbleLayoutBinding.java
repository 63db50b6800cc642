/*
 * Binds the bubble graphs layout, which holds an AnyChartView, a back button and a progress bar
 * under a FrameLayout root. inflate reads R.layout.graphsbubble_layout and hands the root to bind.
 * bind resolves the three children by id in order and either returns a complete binding or throws
 * with the name of the first id it could not find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class GraphsbubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * anychart uses the same id name as in the graphs layout; each bind searches only the tree it is
   * given, so the shared id does not clash.
   */
  @NonNull
  public final AnyChartView anychart;

  @NonNull
  public final FloatingActionButton backBar;

  @NonNull
  public final ProgressBar progressBar;

  private GraphsbubbleLayoutBinding(@NonNull FrameLayout rootView, @NonNull AnyChartView anychart,
      @NonNull FloatingActionButton backBar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.anychart = anychart;
    this.backBar = backBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphsbubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphsbubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same manual attach as the other bindings: the view is inflated detached and added
    // to parent only when requested, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.graphsbubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphsbubbleLayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.anychart;
      AnyChartView anychart = rootView.findViewById(id);
      if (anychart == null) {
        break missingId;
      }

      id = R.id.backBar;
      FloatingActionButton backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      // This is the last lookup, so if only progress_bar is absent, the message names it after the
      // two earlier lookups succeed.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new GraphsbubbleLayoutBinding((FrameLayout) rootView, anychart, backBar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
