/*
 * Binds the light trip row layout, a ConstraintLayout holding sixteen text views, and exposes each
 * view as a typed final field. Both inflate overloads build the view tree and hand the root to
 * bind. bind resolves every child by ID in a set order before the private constructor runs. An ID
 * with no matching view ends binding with a NullPointerException whose message carries that ID's
 * resource name, so a partly bound instance never exists.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class TripAnalysisLongviewRowNewLightBinding implements ViewBinding {
  /**
   * Private root reference; getRoot returns it with the narrower ConstraintLayout type instead of
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consigner;

  @NonNull
  public final TextView customerEntry;

  @NonNull
  public final TextView customerSegment;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView docNo;

  @NonNull
  public final TextView etoa;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNo;

  @NonNull
  public final TextView onwardDistance;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView originExit;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView transporterName;

  @NonNull
  public final TextView vehicleName;

  /**
   * Only bind calls this, and only after confirming each view is present, so the non-null
   * annotations hold for every field.
   */
  private TripAnalysisLongviewRowNewLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consigner, @NonNull TextView customerEntry,
      @NonNull TextView customerSegment, @NonNull TextView destination, @NonNull TextView docNo,
      @NonNull TextView etoa, @NonNull TextView invoiceDate, @NonNull TextView invoiceNo,
      @NonNull TextView onwardDistance, @NonNull TextView orderNo, @NonNull TextView origin,
      @NonNull TextView originExit, @NonNull TextView productName, @NonNull TextView quantity,
      @NonNull TextView transporterName, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.consigner = consigner;
    this.customerEntry = customerEntry;
    this.customerSegment = customerSegment;
    this.destination = destination;
    this.docNo = docNo;
    this.etoa = etoa;
    this.invoiceDate = invoiceDate;
    this.invoiceNo = invoiceNo;
    this.onwardDistance = onwardDistance;
    this.orderNo = orderNo;
    this.origin = origin;
    this.originExit = originExit;
    this.productName = productName;
    this.quantity = quantity;
    this.transporterName = transporterName;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripAnalysisLongviewRowNewLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing the returned root
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripAnalysisLongviewRowNewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; the inflater is told not to attach, so
    // the call returns the row root itself.
    View root = inflater.inflate(R.layout.trip_analysis_longview_row_new_light, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripAnalysisLongviewRowNewLightBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which ID failed.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; normal
    // completion returns from inside it.
    missingId: {
      // Views are checked in declaration order, so with several missing the message names the
      // earliest; for example, an absent consigner is reported before any later field.
      id = R.id.consigner;
      TextView consigner = rootView.findViewById(id);
      if (consigner == null) {
        break missingId;
      }

      id = R.id.customer_entry;
      TextView customerEntry = rootView.findViewById(id);
      if (customerEntry == null) {
        break missingId;
      }

      id = R.id.customer_segment;
      TextView customerSegment = rootView.findViewById(id);
      if (customerSegment == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.doc_no;
      TextView docNo = rootView.findViewById(id);
      if (docNo == null) {
        break missingId;
      }

      id = R.id.etoa;
      TextView etoa = rootView.findViewById(id);
      if (etoa == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = rootView.findViewById(id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_no;
      TextView invoiceNo = rootView.findViewById(id);
      if (invoiceNo == null) {
        break missingId;
      }

      id = R.id.onward_distance;
      TextView onwardDistance = rootView.findViewById(id);
      if (onwardDistance == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.origin;
      TextView origin = rootView.findViewById(id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.origin_exit;
      TextView originExit = rootView.findViewById(id);
      if (originExit == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.transporter_name;
      TextView transporterName = rootView.findViewById(id);
      if (transporterName == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view of another type fails with
      // ClassCastException rather than the missing-ID error.
      return new TripAnalysisLongviewRowNewLightBinding((ConstraintLayout) rootView, consigner,
          customerEntry, customerSegment, destination, docNo, etoa, invoiceDate, invoiceNo,
          onwardDistance, orderNo, origin, originExit, productName, quantity, transporterName,
          vehicleName);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message; the failure
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
