/*
 * Wraps the fragment_kyc_home layout, rooted in a LinearLayout, in a binding that exposes its back
 * image, heading, progress bar, an ObliqueView and three LinearLayouts named one, two and three.
 * Callers obtain it through inflate, which delegates to bind, or call bind directly on a view tree
 * inflated elsewhere. bind resolves the seven ids in sequence and either constructs the binding or
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentKycHomeBinding implements ViewBinding {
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
  public final LinearLayout three;

  @NonNull
  public final LinearLayout two;

  private FragmentKycHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView heading, @NonNull ObliqueView obliqueView2, @NonNull LinearLayout one,
      @NonNull ProgressBar pbr, @NonNull LinearLayout three, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.back = back;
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
  public static FragmentKycHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps the returned root
    // equal to the layout root. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_kyc_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      // findViewById's generic return lets this compile without a cast. A view of another type
      // under this id therefore fails at run time with ClassCastException.
      id = R.id.obliqueView2;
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

      id = R.id.three;
      LinearLayout three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      return new FragmentKycHomeBinding((LinearLayout) rootView, back, heading, obliqueView2, one,
          pbr, three, two);
    }
    // Reached only by break. For example, if back and heading exist but obliqueView2 does not, id
    // still holds R.id.obliqueView2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
