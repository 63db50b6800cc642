/*
 * Wraps the activity_main_landing layout in a binding with eight RelativeLayouts, named one to
 * eight, and eight ImageViews, o1 to o8, under a RelativeLayout root. The single-argument inflate
 * calls the three-argument one with no parent. That overload inflates the resource and passes the
 * root to bind, which performs the sixteen id lookups before invoking the private constructor. A
 * missing view aborts binding with a NullPointerException carrying that view's resource name.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityMainLandingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, unlike the public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout eight;

  @NonNull
  public final RelativeLayout five;

  @NonNull
  public final RelativeLayout four;

  @NonNull
  public final ImageView o1;

  @NonNull
  public final ImageView o2;

  @NonNull
  public final ImageView o3;

  @NonNull
  public final ImageView o4;

  @NonNull
  public final ImageView o5;

  @NonNull
  public final ImageView o6;

  @NonNull
  public final ImageView o7;

  @NonNull
  public final ImageView o8;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final RelativeLayout seven;

  @NonNull
  public final RelativeLayout six;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final RelativeLayout two;

  /**
   * Parameter order matches the alphabetical order in which bind resolves views, not numeric
   * order: eight, five, four, then o1 to o8, then one, seven, six, three, two.
   */
  private ActivityMainLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout eight, @NonNull RelativeLayout five, @NonNull RelativeLayout four,
      @NonNull ImageView o1, @NonNull ImageView o2, @NonNull ImageView o3, @NonNull ImageView o4,
      @NonNull ImageView o5, @NonNull ImageView o6, @NonNull ImageView o7, @NonNull ImageView o8,
      @NonNull RelativeLayout one, @NonNull RelativeLayout seven, @NonNull RelativeLayout six,
      @NonNull RelativeLayout three, @NonNull RelativeLayout two) {
    this.rootView = rootView;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.o1 = o1;
    this.o2 = o2;
    this.o3 = o3;
    this.o4 = o4;
    this.o5 = o5;
    this.o6 = o6;
    this.o7 = o7;
    this.o8 = o8;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the attachToParent branch in the overload is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the root detached while still letting
    // parent generate its layout parameters.
    View root = inflater.inflate(R.layout.activity_main_landing, parent, false);
    // Requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLandingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip straight to the error path; id keeps the
    // resource id of the view that came back null.
    missingId: {
      id = R.id.eight;
      RelativeLayout eight = rootView.findViewById(id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      RelativeLayout five = rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      RelativeLayout four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.o1;
      ImageView o1 = rootView.findViewById(id);
      if (o1 == null) {
        break missingId;
      }

      id = R.id.o2;
      ImageView o2 = rootView.findViewById(id);
      if (o2 == null) {
        break missingId;
      }

      id = R.id.o3;
      ImageView o3 = rootView.findViewById(id);
      if (o3 == null) {
        break missingId;
      }

      id = R.id.o4;
      ImageView o4 = rootView.findViewById(id);
      if (o4 == null) {
        break missingId;
      }

      id = R.id.o5;
      ImageView o5 = rootView.findViewById(id);
      if (o5 == null) {
        break missingId;
      }

      id = R.id.o6;
      ImageView o6 = rootView.findViewById(id);
      if (o6 == null) {
        break missingId;
      }

      id = R.id.o7;
      ImageView o7 = rootView.findViewById(id);
      if (o7 == null) {
        break missingId;
      }

      id = R.id.o8;
      ImageView o8 = rootView.findViewById(id);
      if (o8 == null) {
        break missingId;
      }

      // Checked after all eight ImageViews, so a layout lacking both one and o5 reports o5.
      id = R.id.one;
      RelativeLayout one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      RelativeLayout seven = rootView.findViewById(id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      RelativeLayout six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      RelativeLayout three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      RelativeLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the cast to RelativeLayout
      // can still fail if the root is another view type.
      return new ActivityMainLandingBinding((RelativeLayout) rootView, eight, five, four, o1, o2,
          o3, o4, o5, o6, o7, o8, one, seven, six, three, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
