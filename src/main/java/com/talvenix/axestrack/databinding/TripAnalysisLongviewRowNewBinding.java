/*
 * Gives typed access to the sixteen text views of one trip row layout whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view to bind. Both paths end in bind, which looks up every view by ID and only
 * then calls the private constructor. Every reference is final, so an instance stays tied to the
 * one view tree it was built from. A lookup that finds nothing stops construction and throws an
 * exception naming the missing resource ID.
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

public final class TripAnalysisLongviewRowNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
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
   * Reached only from bind, which has already checked that every argument is non-null.
   */
  private TripAnalysisLongviewRowNewBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so layout attributes on the root element have no container to resolve
   * against until the caller attaches the view.
   */
  @NonNull
  public static TripAnalysisLongviewRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripAnalysisLongviewRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container, while false
    // keeps it from attaching; attaching separately below means bind always gets the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.trip_analysis_longview_row_new, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripAnalysisLongviewRowNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: a failed lookup breaks to the error path below and skips the constructor; the
    // return inside is reached only when all sixteen views were found.
    missingId: {
      // Lookups run in this fixed order and the first absent ID is the one reported; if both
      // doc_no and quantity are missing, the message names doc_no.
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

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new TripAnalysisLongviewRowNewBinding((ConstraintLayout) rootView, consigner,
          customerEntry, customerSegment, destination, docNo, etoa, invoiceDate, invoiceNo,
          onwardDistance, orderNo, origin, originExit, productName, quantity, transporterName,
          vehicleName);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the absent
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
