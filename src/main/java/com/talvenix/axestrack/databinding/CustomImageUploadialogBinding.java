/*
 * Holds typed references to the views of the custom_image_uploadialog layout: a LinearLayout root
 * with a RelativeLayout, a TextView and a ProgressBar inside it. Creation through either inflate
 * overload, or a direct call with a root that already exists, goes through bind. bind checks the
 * three ids in order and returns an immutable instance or throws on the first one absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CustomImageUploadialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutDialogContent;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ProgressBar progressBarUpload;

  private CustomImageUploadialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutDialogContent, @NonNull TextView percentageText,
      @NonNull ProgressBar progressBarUpload) {
    this.rootView = rootView;
    this.layoutDialogContent = layoutDialogContent;
    this.percentageText = percentageText;
    this.progressBarUpload = progressBarUpload;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageUploadialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageUploadialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root, not the parent, is returned; a parent still
    // lends its layout params.
    View root = inflater.inflate(R.layout.custom_image_uploadialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageUploadialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_dialog_content;
      RelativeLayout layoutDialogContent = rootView.findViewById(id);
      if (layoutDialogContent == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = rootView.findViewById(id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.progressBarUpload;
      ProgressBar progressBarUpload = rootView.findViewById(id);
      if (progressBarUpload == null) {
        break missingId;
      }

      return new CustomImageUploadialogBinding((LinearLayout) rootView, layoutDialogContent,
          percentageText, progressBarUpload);
    }
    // id still holds the failing lookup. With only progressBarUpload absent, the first two lookups
    // pass and the message names R.id.progressBarUpload by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
