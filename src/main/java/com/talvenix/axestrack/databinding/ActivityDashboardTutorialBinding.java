/*
 * Binds the activity_dashboard_tutorial layout, a FrameLayout holding a background ImageView and a
 * proceed Button. inflate builds the tree and hands it to bind, which confirms both children exist
 * before constructing the binding, so a returned instance never has a null field.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityDashboardTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Button proceed;

  private ActivityDashboardTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView background, @NonNull Button proceed) {
    this.rootView = rootView;
    this.background = background;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: with a null parent the root gets no layout parameters from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is checked first, so when both children are absent the exception names
      // background, not proceed.
      id = R.id.background;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = (Button) rootView.findViewById(id);
      if (proceed == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise the cast throws ClassCastException after both
      // children have already been found.
      return new ActivityDashboardTutorialBinding((FrameLayout) rootView, background, proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
