/*
 * Binds the img_card2 layout's views to typed fields on a RelativeLayout root. inflate builds the
 * tree and hands the root to bind. bind requires the pbr ProgressBar and the sp_iv ImageView, in
 * that order. It returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ImgCard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final ImageView spIv;

  /**
   * Private, so instances come only from bind with both children already found.
   */
  private ImgCard2Binding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbr,
      @NonNull ImageView spIv) {
    this.rootView = rootView;
    this.pbr = pbr;
    this.spIv = spIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgCard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to addView below, which throws a NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.img_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgCard2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If both children are missing, the break after the pbr lookup fires first, so the message
    // names pbr.
    missingId: {
      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.sp_iv;
      ImageView spIv = rootView.findViewById(id);
      if (spIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ImgCard2Binding((RelativeLayout) rootView, pbr, spIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
