/*
 * Binds the fragment_ninja_home layout to its LinearLayout root plus eight required child views,
 * four of them LinearLayouts named one through four. Both inflate overloads funnel into bind, the
 * sole caller of the private constructor, so a returned binding has every field set. The first
 * view that cannot be found ends binding with a NullPointerException that names that view's
 * resource.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentNinjaHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final LinearLayout two;

  /**
   * Private so that only bind, after checking all eight views, can build an instance.
   */
  private FragmentNinjaHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout four, @NonNull TextView heading, @NonNull ObliqueView obliqueView2,
      @NonNull LinearLayout one, @NonNull ProgressBar pbr, @NonNull LinearLayout three,
      @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.back = back;
    this.four = four;
    this.heading = heading;
    this.obliqueView2 = obliqueView2;
    this.one = one;
    this.pbr = pbr;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNinjaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNinjaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in this call and handled by hand below, so attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ninja_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNinjaHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the exception reports only one
    // missing ID. If both one and two are absent, only one is named, because its lookup comes
    // first.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.four;
      LinearLayout four = (LinearLayout) rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = (ObliqueView) rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = (LinearLayout) rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = (ProgressBar) rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = (LinearLayout) rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = (LinearLayout) rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. A view whose ID matched but whose type differs would
      // already have thrown ClassCastException at its own cast.
      return new FragmentNinjaHomeBinding((LinearLayout) rootView, back, four, heading,
          obliqueView2, one, pbr, three, two);
    }
    // Uses the id left in place by the failed step to build a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
