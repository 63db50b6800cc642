/*
 * Binds the views of the adapter layout: a CardView root holding a call ImageView and three
 * TextViews. inflate builds the tree and passes it to bind. bind finds each required child by id
 * and either returns an instance holding them or throws a NullPointerException naming the first
 * absent id.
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

public final class AdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView call;

  /**
   * Same object as rootView, because bind assigns the root directly instead of looking it up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView driverphone;

  @NonNull
  public final TextView mdrivername;

  @NonNull
  public final TextView mvehiclename;

  private AdapterBinding(@NonNull CardView rootView, @NonNull ImageView call,
      @NonNull CardView cardView, @NonNull TextView driverphone, @NonNull TextView mdrivername,
      @NonNull TextView mvehiclename) {
    this.rootView = rootView;
    this.call = call;
    this.cardView = cardView;
    this.driverphone = driverphone;
    this.mdrivername = mdrivername;
    this.mvehiclename = mvehiclename;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand below, so passing true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Checks run in the order call, driverphone, mdrivername, mvehiclename, and the first null
    // among them is the one reported.
    missingId: {
      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      // The root needs no lookup and so can never be reported as missing; a root that is not a
      // CardView fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.driverphone;
      TextView driverphone = rootView.findViewById(id);
      if (driverphone == null) {
        break missingId;
      }

      id = R.id.mdrivername;
      TextView mdrivername = rootView.findViewById(id);
      if (mdrivername == null) {
        break missingId;
      }

      id = R.id.mvehiclename;
      TextView mvehiclename = rootView.findViewById(id);
      if (mvehiclename == null) {
        break missingId;
      }

      return new AdapterBinding((CardView) rootView, call, cardView, driverphone, mdrivername,
          mvehiclename);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
