/*
 * Wraps the notification_card_layout layout, whose root is a CardView, in an object that exposes
 * that card and its date and message TextViews. The inflate overloads build the tree and hand its
 * root to bind, which is the only way to construct an instance.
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

public final class NotificationCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final CardView messagecard;

  private NotificationCardLayoutBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView message, @NonNull CardView messagecard) {
    this.rootView = rootView;
    this.date = date;
    this.message = message;
    this.messagecard = messagecard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand so that the returned view is the card itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCardLayoutBinding bind(@NonNull View rootView) {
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

      // The card is the root rather than a child, so it is taken by a cast with no lookup and no
      // missing-view check; messagecard and getRoot() therefore return the same object.
      CardView messagecard = (CardView) rootView;

      return new NotificationCardLayoutBinding((CardView) rootView, date, message, messagecard);
    }
    // Only date or message can lead here; a missing message gives a name ending in ":id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
