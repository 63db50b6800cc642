/*
 * Binds the activity_dashboard_dark layout, whose root is a FrameLayout, to typed references for a
 * linear layout and a scroll view found by id. The mainLinear field is the root itself rather than
 * a looked-up child. Both inflate overloads end in bind, which throws with the resource name of
 * the first id it cannot find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityDashboardDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout mainLinear;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityDashboardDarkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLinear, @NonNull LinearLayout mainlayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.mainLinear = mainLinear;
    this.mainlayout = mainlayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root. Attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardDarkBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id that was looked up last as missing.
    int id;
    missingId: {
      // The root stands in for mainLinear, with no findViewById call. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // mainlayout is checked before scrollView, so if both are missing the exception names
      // mainlayout.
      id = R.id.mainlayout;
      LinearLayout mainlayout = (LinearLayout) rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as mainLinear.
      return new ActivityDashboardDarkBinding((FrameLayout) rootView, frameLayout, mainlayout,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
