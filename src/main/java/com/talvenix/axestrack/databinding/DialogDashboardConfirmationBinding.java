/*
 * Binds the FrameLayout-rooted dialog_dashboard_confirmation tree and exposes its gotit and
 * mainImage ImageViews. Either inflate overload hands the new tree to bind. bind builds the holder
 * only when both ids are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DialogDashboardConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gotit;

  @NonNull
  public final ImageView mainImage;

  private DialogDashboardConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView gotit, @NonNull ImageView mainImage) {
    this.rootView = rootView;
    this.gotit = gotit;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashboardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so the parent only
    // shapes layout params; a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dashboard_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashboardConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gotit;
      ImageView gotit = rootView.findViewById(id);
      if (gotit == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      // Reached only when gotit and mainImage were both found, and the root must itself be a
      // FrameLayout or the cast throws ClassCastException. If gotit is absent, mainImage is never
      // looked up.
      return new DialogDashboardConfirmationBinding((FrameLayout) rootView, gotit, mainImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
