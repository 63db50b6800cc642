/*
 * Binds the notification_card_layout_tcom layout: a CardView root, also exposed as messagecard,
 * with date, message and title TextViews looked up beneath it. Instances come only from bind,
 * called directly or through either inflate overload.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class NotificationCardLayoutTcomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final CardView messagecard;

  @NonNull
  public final TextView title;

  private NotificationCardLayoutTcomBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView message, @NonNull CardView messagecard, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.message = message;
    this.messagecard = messagecard;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCardLayoutTcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCardLayoutTcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the card itself; parent still
    // decides the type of its LayoutParams.
    View root = inflater.inflate(R.layout.notification_card_layout_tcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCardLayoutTcomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Set from the root between lookups and cannot fail the null check, so id still holds
      // R.id.message until the title step overwrites it.
      CardView messagecard = (CardView) rootView;

      // title is checked last, so a layout missing only title reaches the throw with this id and
      // gives a name ending in ":id/title".
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NotificationCardLayoutTcomBinding((CardView) rootView, date, message, messagecard,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
