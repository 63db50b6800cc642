/*
 * Binds the fragment_trip_analysis_row_2_light layout to a holder with the same twelve child
 * views, ids and types as FragmentTripAnalysisRow2Binding; only the inflated layout resource
 * differs. inflate builds the CardView tree and hands it to bind, which finds each child by id and
 * throws a NullPointerException naming the first missing one. The two holders share no type beyond
 * ViewBinding, so code that fills their views must be written against one of them or repeated for
 * both.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Every field is final and set once in the constructor, so a holder always refers to the views of
 * the tree it was bound to.
 */
public final class FragmentTripAnalysisRow2LightBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, and it is the same view that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Destination;

  @NonNull
  public final TextView Origin;

  @NonNull
  public final LinearLayout clickLl;

  @NonNull
  public final TextView consinee;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView onwarddistance;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView truckImg;

  @NonNull
  public final TextView vehicleName;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private FragmentTripAnalysisRow2LightBinding(@NonNull CardView rootView,
      @NonNull TextView Destination, @NonNull TextView Origin, @NonNull LinearLayout clickLl,
      @NonNull TextView consinee, @NonNull TextView dateEnd, @NonNull TextView dateStart,
      @NonNull TextView invoiceDate, @NonNull TextView onwarddistance, @NonNull TextView qty,
      @NonNull TextView status, @NonNull ImageView truckImg, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.Destination = Destination;
    this.Origin = Origin;
    this.clickLl = clickLl;
    this.consinee = consinee;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.invoiceDate = invoiceDate;
    this.onwarddistance = onwarddistance;
    this.qty = qty;
    this.status = status;
    this.truckImg = truckImg;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripAnalysisRow2LightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripAnalysisRow2LightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated card rather than parent. If
    // parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_trip_analysis_row_2_light, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripAnalysisRow2LightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this block it
    // names exactly the missing view. For example, with date_end absent the search stops after
    // consinee and reports date_end.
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

      id = R.id.date_end;
      TextView dateEnd = rootView.findViewById(id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_start;
      TextView dateStart = rootView.findViewById(id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = rootView.findViewById(id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.onwarddistance;
      TextView onwarddistance = rootView.findViewById(id);
      if (onwarddistance == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = rootView.findViewById(id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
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

      // The CardView cast happens only here, after all lookups. A root of the wrong type with
      // every id present therefore gives a ClassCastException rather than the missing-view error.
      return new FragmentTripAnalysisRow2LightBinding((CardView) rootView, Destination, Origin,
          clickLl, consinee, dateEnd, dateStart, invoiceDate, onwarddistance, qty, status, truckImg,
          vehicleName);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
