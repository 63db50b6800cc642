/*
 * Binds the views of the kms_summary_list_item layout to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up the nine child views in a fixed order and
 * fails on the first one it cannot find. The fields are final and set once in the private
 * constructor, so an instance always refers to the view tree it was built from.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class KmsSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView monthkms;

  @NonNull
  public final ObliqueView obliqueView;

  @NonNull
  public final TextView odometer;

  @NonNull
  public final ImageView ribin;

  @NonNull
  public final TextView todaykms;

  @NonNull
  public final CardView vehicleinfoCard;

  @NonNull
  public final TextView vehiclenamekms;

  @NonNull
  public final TextView yesterdaykms;

  private KmsSummaryListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout left,
      @NonNull TextView monthkms, @NonNull ObliqueView obliqueView, @NonNull TextView odometer,
      @NonNull ImageView ribin, @NonNull TextView todaykms, @NonNull CardView vehicleinfoCard,
      @NonNull TextView vehiclenamekms, @NonNull TextView yesterdaykms) {
    this.rootView = rootView;
    this.left = left;
    this.monthkms = monthkms;
    this.obliqueView = obliqueView;
    this.odometer = odometer;
    this.ribin = ribin;
    this.todaykms = todaykms;
    this.vehicleinfoCard = vehicleinfoCard;
    this.vehiclenamekms = vehiclenamekms;
    this.yesterdaykms = yesterdaykms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmsSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmsSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. The parent still supplies
    // layout parameters, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.kms_summary_list_item, parent, false);
    // When attachToParent is true the parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmsSummaryListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.left;
      LinearLayout left = (LinearLayout) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.monthkms;
      TextView monthkms = (TextView) rootView.findViewById(id);
      if (monthkms == null) {
        break missingId;
      }

      id = R.id.obliqueView;
      ObliqueView obliqueView = (ObliqueView) rootView.findViewById(id);
      if (obliqueView == null) {
        break missingId;
      }

      id = R.id.odometer;
      TextView odometer = (TextView) rootView.findViewById(id);
      if (odometer == null) {
        break missingId;
      }

      id = R.id.ribin;
      ImageView ribin = (ImageView) rootView.findViewById(id);
      if (ribin == null) {
        break missingId;
      }

      id = R.id.todaykms;
      TextView todaykms = (TextView) rootView.findViewById(id);
      if (todaykms == null) {
        break missingId;
      }

      id = R.id.vehicleinfoCard;
      CardView vehicleinfoCard = (CardView) rootView.findViewById(id);
      if (vehicleinfoCard == null) {
        break missingId;
      }

      id = R.id.vehiclenamekms;
      TextView vehiclenamekms = (TextView) rootView.findViewById(id);
      if (vehiclenamekms == null) {
        break missingId;
      }

      id = R.id.yesterdaykms;
      TextView yesterdaykms = (TextView) rootView.findViewById(id);
      if (yesterdaykms == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only a view tree whose root is a
      // FrameLayout. Any other root type throws ClassCastException here, after all nine lookups
      // have succeeded.
      return new KmsSummaryListItemBinding((FrameLayout) rootView, left, monthkms, obliqueView,
          odometer, ribin, todaykms, vehicleinfoCard, vehiclenamekms, yesterdaykms);
    }
    // This line is reached only after a break, so id holds the last id assigned. For example, if
    // odometer is absent, id is R.id.odometer and getResourceName puts its full resource name into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
