/*
 * Binds the fragment_trip_analysis_row layout, whose root is a CardView, to a holder for its text
 * views, marker container, truck image and clickable LinearLayout. inflate creates the tree and
 * calls bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The card field is not looked up: it is the root itself, so
 * card and getRoot() return the same object.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentTripAnalysisRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Destination;

  @NonNull
  public final TextView Origin;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout clickLl;

  @NonNull
  public final TextView consinee;

  @NonNull
  public final TextView dateStartEnd;

  @NonNull
  public final RelativeLayout imageviewmarker;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView truckImg;

  @NonNull
  public final TextView vehicleName;

  /**
   * Only bind calls this, and it passes the root twice, once as rootView and once as card.
   */
  private FragmentTripAnalysisRowBinding(@NonNull CardView rootView,
      @NonNull TextView Destination, @NonNull TextView Origin, @NonNull CardView card,
      @NonNull LinearLayout clickLl, @NonNull TextView consinee, @NonNull TextView dateStartEnd,
      @NonNull RelativeLayout imageviewmarker, @NonNull TextView status, @NonNull TextView text,
      @NonNull ImageView truckImg, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.Destination = Destination;
    this.Origin = Origin;
    this.card = card;
    this.clickLl = clickLl;
    this.consinee = consinee;
    this.dateStartEnd = dateStartEnd;
    this.imageviewmarker = imageviewmarker;
    this.status = status;
    this.text = text;
    this.truckImg = truckImg;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripAnalysisRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripAnalysisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the card as the returned view, and parent only supplies layout
    // parameters until the addView below.
    View root = inflater.inflate(R.layout.fragment_trip_analysis_row, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripAnalysisRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the last id tried, and the code after the block reports it.
    missingId: {
      id = R.id.Destination;
      TextView Destination = rootView.findViewById(id);
      if (Destination == null) {
        break missingId;
      }

      id = R.id.Origin;
      TextView Origin = rootView.findViewById(id);
      if (Origin == null) {
        break missingId;
      }

      // card gets no id check because it is the root cast to CardView here. A root that is not a
      // CardView fails with ClassCastException as soon as Destination and Origin have been found,
      // before the remaining lookups run.
      CardView card = (CardView) rootView;

      id = R.id.click_ll;
      LinearLayout clickLl = rootView.findViewById(id);
      if (clickLl == null) {
        break missingId;
      }

      id = R.id.consinee;
      TextView consinee = rootView.findViewById(id);
      if (consinee == null) {
        break missingId;
      }

      id = R.id.date_start_end;
      TextView dateStartEnd = rootView.findViewById(id);
      if (dateStartEnd == null) {
        break missingId;
      }

      id = R.id.imageviewmarker;
      RelativeLayout imageviewmarker = rootView.findViewById(id);
      if (imageviewmarker == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.truckImg;
      ImageView truckImg = rootView.findViewById(id);
      if (truckImg == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier one has succeeded.
      return new FragmentTripAnalysisRowBinding((CardView) rootView, Destination, Origin, card,
          clickLl, consinee, dateStartEnd, imageviewmarker, status, text, truckImg, vehicleName);
    }
    // Reached only through a break, and names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
