/*
 * Binds the popup layout: a relative layout root holding two image views and a message container.
 * The inflate methods build the root from the layout resource and hand it to bind. bind checks
 * close, imageid and messagecard in that order and throws on the first one it cannot find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageid;

  @NonNull
  public final RelativeLayout messagecard;

  private ActivityPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageid, @NonNull RelativeLayout messagecard) {
    this.rootView = rootView;
    this.close = close;
    this.imageid = imageid;
    this.messagecard = messagecard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The optional addView below does the attaching and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupBinding bind(@NonNull View rootView) {
    // Unlike the frame-rooted bindings, this one keeps no separate field for the root; only
    // getRoot returns it.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageid;
      ImageView imageid = rootView.findViewById(id);
      if (imageid == null) {
        break missingId;
      }

      id = R.id.messagecard;
      RelativeLayout messagecard = rootView.findViewById(id);
      if (messagecard == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three children were found, so a
      // wrong root type shows up only once the lookups have succeeded.
      return new ActivityPopupBinding((RelativeLayout) rootView, close, imageid, messagecard);
    }
    // Turns the numeric ID left in id into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
