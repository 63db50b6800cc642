/*
 * Binds the alert_dialog_dark_map_view layout: a LinearLayout root with two TextViews, ok and txt.
 * inflate builds the tree and delegates to bind. bind finds both views by id and returns an
 * instance only if both exist; otherwise it throws a NullPointerException naming the absent id.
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

public final class AlertDialogDarkMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView txt;

  private AlertDialogDarkMapViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ok,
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
  public static AlertDialogDarkMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDarkMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent afterwards only when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.alert_dialog_dark_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDarkMapViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // ok is looked up before txt, so if both are absent the message names ok.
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

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new AlertDialogDarkMapViewBinding((LinearLayout) rootView, ok, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
