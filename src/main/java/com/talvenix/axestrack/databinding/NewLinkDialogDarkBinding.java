/*
 * Wraps the inflated new_link_dialog_dark layout, whose root must be a CardView, and keeps eight
 * required children, seven TextViews and one LinearLayout, as final fields. Either inflate
 * overload passes the root to bind. bind finds each child by id in order and builds the object
 * only if none is missing, otherwise throwing a NullPointerException that names the missing id.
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

public final class NewLinkDialogDarkBinding implements ViewBinding {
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
   * Private; instances come only from bind once all eight views are known to exist.
   */
  private NewLinkDialogDarkBinding(@NonNull CardView rootView, @NonNull TextView cancel,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLinkDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLinkDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only decides the root's LayoutParams,
    // and addView below attaches it when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.new_link_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLinkDialogDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: a layout lacking date_expire passes the cancel and date_created lookups, breaks at
    // the third with id set to date_expire, and the exception names it.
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

      // The root is cast to CardView only after every child is found, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new NewLinkDialogDarkBinding((CardView) rootView, cancel, dateCreated, dateExpire,
          llCreatedOn, share, status, title, url);
    }
    // getResourceName turns the id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
