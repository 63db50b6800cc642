/*
 * Binds the fragment_ninja_geo_get layout: it inflates that layout or takes an already inflated
 * root, then looks up seven required child views by ID and holds them as final fields beside the
 * root. Both inflate overloads lead into bind, and bind is the only caller of the private
 * constructor, so an instance exists only once every lookup has succeeded. If a view is missing,
 * binding stops with a NullPointerException that names the resource. A root that is not a
 * LinearLayout fails the cast instead.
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

public final class FragmentNinjaGeoGetBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the layout's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout creategeofences;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final LinearLayout reportgeo;

  @NonNull
  public final LinearLayout viewgeofences;

  private FragmentNinjaGeoGetBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout creategeofences, @NonNull TextView heading,
      @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr,
      @NonNull LinearLayout reportgeo, @NonNull LinearLayout viewgeofences) {
    this.rootView = rootView;
    this.back = back;
    this.creategeofences = creategeofences;
    this.heading = heading;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.reportgeo = reportgeo;
    this.viewgeofences = viewgeofences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNinjaGeoGetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNinjaGeoGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; the parent only supplies layout params. Attaching happens
    // below when attachToParent is true, and that case needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_ninja_geo_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNinjaGeoGetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the ID that was not found. For example, if back exists but creategeofences does
    // not, the block exits with id equal to R.id.creategeofences.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.creategeofences;
      LinearLayout creategeofences = (LinearLayout) rootView.findViewById(id);
      if (creategeofences == null) {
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

      id = R.id.pbr;
      ProgressBar pbr = (ProgressBar) rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.reportgeo;
      LinearLayout reportgeo = (LinearLayout) rootView.findViewById(id);
      if (reportgeo == null) {
        break missingId;
      }

      id = R.id.viewgeofences;
      LinearLayout viewgeofences = (LinearLayout) rootView.findViewById(id);
      if (viewgeofences == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      return new FragmentNinjaGeoGetBinding((LinearLayout) rootView, back, creategeofences, heading,
          obliqueView2, pbr, reportgeo, viewgeofences);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
