/*
 * Binds the alert_message_item_light layout: a CardView root whose children date, imagealert and
 * message are found by id. Instances come only from bind, called directly or through inflate. bind
 * tries the three ids in order and either returns an instance whose messagecard field is the root
 * card or throws a NullPointerException naming the id that was not found.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class AlertMessageItemLightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imagealert;

  @NonNull
  public final TextView message;

  /**
   * Not a separate view: bind passes the root here, so messagecard and getRoot return the same
   * object.
   */
  @NonNull
  public final CardView messagecard;

  private AlertMessageItemLightBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull ImageView imagealert, @NonNull TextView message, @NonNull CardView messagecard) {
    this.rootView = rootView;
    this.date = date;
    this.imagealert = imagealert;
    this.message = message;
    this.messagecard = messagecard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_message_item_light, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageItemLightBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imagealert;
      // The result is cast to ImageView on assignment, so a view of another type under imagealert
      // throws ClassCastException instead of being reported as missing.
      ImageView imagealert = rootView.findViewById(id);
      if (imagealert == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      CardView messagecard = (CardView) rootView;

      return new AlertMessageItemLightBinding((CardView) rootView, date, imagealert, message,
          messagecard);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
