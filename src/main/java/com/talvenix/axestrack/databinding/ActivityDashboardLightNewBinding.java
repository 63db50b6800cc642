/*
 * Holds typed references to the views of the activity_dashboard_light_new layout. The inflate
 * overloads build the view tree and pass its root to bind, which checks each required child by id
 * before filling the final fields through the private constructor.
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

public final class ActivityDashboardLightNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same FrameLayout
   * object that getRoot returns.
   */
  @NonNull
  public final FrameLayout mainLinear;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityDashboardLightNewBinding(@NonNull FrameLayout rootView,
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
  public static ActivityDashboardLightNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardLightNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // happens on the next lines instead; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dashboard_light_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardLightNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; for
    // example, if mainlayout is found but scrollView is not, the exception names the scrollView
    // resource.
    missingId: {
      FrameLayout mainLinear = (FrameLayout) rootView;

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

      return new ActivityDashboardLightNewBinding((FrameLayout) rootView, mainLinear, mainlayout,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
