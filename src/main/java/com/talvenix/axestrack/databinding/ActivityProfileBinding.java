/*
 * Binds the profile layout: a back image, heading text, an ObliqueView, two linear layouts and a
 * progress bar under a linear layout root. Callers go through the inflate methods or hand an
 * existing root to bind. bind looks up the six children by ID in the order of the fields and
 * returns an instance only when all of them are present. Otherwise it throws, naming the first one
 * missing.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final LinearLayout two;

  /**
   * Private, so the only way in is bind, which supplies each view after checking it for null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView heading, @NonNull ObliqueView obliqueView2, @NonNull LinearLayout one,
      @NonNull ProgressBar pbr, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.back = back;
    this.heading = heading;
    this.obliqueView2 = obliqueView2;
    this.one = one;
    this.pbr = pbr;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the addView below decides where it goes. A null
    // parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it is the one whose lookup returned null.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      // The generic result of findViewById is cast to ObliqueView at this assignment, so a view of
      // another type under this ID throws ClassCastException rather than breaking out.
      ObliqueView obliqueView2 = rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, back, heading, obliqueView2, one,
          pbr, two);
    }
    // For example, a layout missing both one and two reports one, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
