/*
 * Holds typed references to the views of the custom_dialog_link layout: a CardView root with seven
 * TextViews and one LinearLayout inside it. Both inflate methods, and a direct call with an
 * existing root, end in bind. bind looks up each child by id in a fixed order and either builds
 * one immutable instance or throws on the first absent view. The public fields and getRoot then
 * give access without further lookups.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CustomDialogLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dateCreated;

  @NonNull
  public final TextView dateExpire;

  @NonNull
  public final LinearLayout llCreatedOn;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each view.
   */
  private CustomDialogLinkBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull TextView dateCreated, @NonNull TextView dateExpire,
      @NonNull LinearLayout llCreatedOn, @NonNull TextView share, @NonNull TextView status,
      @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dateCreated = dateCreated;
    this.dateExpire = dateExpire;
    this.llCreatedOn = llCreatedOn;
    this.share = share;
    this.status = status;
    this.title = title;
    this.url = url;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the call returns the inflated root rather than the parent;
    // a non-null parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.custom_dialog_link, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_created;
      TextView dateCreated = rootView.findViewById(id);
      if (dateCreated == null) {
        break missingId;
      }

      id = R.id.date_expire;
      TextView dateExpire = rootView.findViewById(id);
      if (dateExpire == null) {
        break missingId;
      }

      id = R.id.ll_created_on;
      LinearLayout llCreatedOn = rootView.findViewById(id);
      if (llCreatedOn == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here, even after all lookups pass.
      return new CustomDialogLinkBinding((CardView) rootView, cancel, dateCreated, dateExpire,
          llCreatedOn, share, status, title, url);
    }
    // Reached only through a break, with id holding the first lookup that returned null. If share
    // is absent, cancel through llCreatedOn pass, id stays R.id.share, and its package:type/entry
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
