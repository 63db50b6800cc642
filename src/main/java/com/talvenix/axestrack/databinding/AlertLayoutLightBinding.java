/*
 * Binds the alert_layout_light layout, a LinearLayout root with the TextViews ok and txt, so
 * callers reach both through fields. The tree comes either from inflate, which builds it and
 * passes it on, or from bind applied to a tree built elsewhere. Either way, bind checks both ids
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class AlertLayoutLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView txt;

  private AlertLayoutLightBinding(@NonNull LinearLayout rootView, @NonNull TextView ok,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.ok = ok;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree is left detached, and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutLightBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Checks run ok, then txt, and id keeps whichever one failed.
    missingId: {
      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new AlertLayoutLightBinding((LinearLayout) rootView, ok, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
