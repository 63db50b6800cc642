/*
 * Binds the kyc_row_card_layout views to final fields: a LinearLayout root holding three TextViews
 * and a SimpleDraweeView. inflate creates the tree, may attach it to a parent, then defers to
 * bind. bind checks Comment, roundediv, textView1 and upload in that order and throws on the first
 * one not found.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class KycRowCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Comment;

  @NonNull
  public final SimpleDraweeView roundediv;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView upload;

  private KycRowCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Comment,
      @NonNull SimpleDraweeView roundediv, @NonNull TextView textView1, @NonNull TextView upload) {
    this.rootView = rootView;
    this.Comment = Comment;
    this.roundediv = roundediv;
    this.textView1 = textView1;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycRowCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycRowCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens only through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kyc_row_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycRowCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.Comment;
      TextView Comment = (TextView) rootView.findViewById(id);
      if (Comment == null) {
        break missingId;
      }

      id = R.id.roundediv;
      SimpleDraweeView roundediv = (SimpleDraweeView) rootView.findViewById(id);
      if (roundediv == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = (TextView) rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new KycRowCardLayoutBinding((LinearLayout) rootView, Comment, roundediv, textView1,
          upload);
    }
    // id still holds the id of the failed lookup, so a missing upload view reports the resource
    // name of R.id.upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
