/*
 * Binds the fragment_file_pod layout, whose root is a FrameLayout, to typed final references for
 * its 32 named child views, so callers need no findViewById calls of their own. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id once, in a fixed
 * order, and then either builds the binding through the private constructor or throws an exception
 * naming the first id it could not find. The binding holds no other state, and every field points
 * into the tree returned by getRoot.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The constructor is private, so bind is the only way to get an instance. Because every field is
 * final, a binding stays tied to one view tree, and a new tree needs a new inflate or bind call.
 */
public final class FragmentFilePodBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView Destination;

  @NonNull
  public final TextView Origin;

  @NonNull
  public final TextView ReceivedDateTime;

  @NonNull
  public final EditText Remarks;

  @NonNull
  public final RadioButton bad;

  @NonNull
  public final EditText badQltyQtyEt;

  @NonNull
  public final ImageView clearandclose;

  @NonNull
  public final EditText differentQtyEt;

  @NonNull
  public final RadioButton good;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final ImageView ivSmily;

  @NonNull
  public final EditText openQtyEt;

  @NonNull
  public final EditText othersQtyEt;

  @NonNull
  public final LinearLayout othersQtyLl;

  @NonNull
  public final ProgressBar pbr;

  /**
   * The five pod image views are separate fields rather than an array, so code that handles all of
   * them must name each field.
   */
  @NonNull
  public final SimpleDraweeView podIv1;

  @NonNull
  public final SimpleDraweeView podIv2;

  @NonNull
  public final SimpleDraweeView podIv3;

  @NonNull
  public final SimpleDraweeView podIv4;

  @NonNull
  public final SimpleDraweeView podIv5;

  @NonNull
  public final TextView qtyNum;

  /**
   * Declared as AppCompatRatingBar, so the view with this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final LinearLayout receivedIssues;

  @NonNull
  public final ImageView receivedNo;

  @NonNull
  public final LinearLayout recieveContainer;

  @NonNull
  public final EditText recievedQtyEt;

  @NonNull
  public final ImageView recievedYes;

  @NonNull
  public final EditText shortQtyEt;

  @NonNull
  public final ImageView signatureIv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView vehicle;

  /**
   * Parameters follow the order in which bind passes them. Adding a view means adding a field, a
   * parameter here and a lookup in bind, all in step.
   */
  private FragmentFilePodBinding(@NonNull FrameLayout rootView, @NonNull TextView Destination,
      @NonNull TextView Origin, @NonNull TextView ReceivedDateTime, @NonNull EditText Remarks,
      @NonNull RadioButton bad, @NonNull EditText badQltyQtyEt, @NonNull ImageView clearandclose,
      @NonNull EditText differentQtyEt, @NonNull RadioButton good, @NonNull TextView invoice,
      @NonNull TextView invoiceDate, @NonNull ImageView ivSmily, @NonNull EditText openQtyEt,
      @NonNull EditText othersQtyEt, @NonNull LinearLayout othersQtyLl, @NonNull ProgressBar pbr,
      @NonNull SimpleDraweeView podIv1, @NonNull SimpleDraweeView podIv2,
      @NonNull SimpleDraweeView podIv3, @NonNull SimpleDraweeView podIv4,
      @NonNull SimpleDraweeView podIv5, @NonNull TextView qtyNum,
      @NonNull AppCompatRatingBar ratingbar, @NonNull LinearLayout receivedIssues,
      @NonNull ImageView receivedNo, @NonNull LinearLayout recieveContainer,
      @NonNull EditText recievedQtyEt, @NonNull ImageView recievedYes, @NonNull EditText shortQtyEt,
      @NonNull ImageView signatureIv, @NonNull TextView submit, @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.Destination = Destination;
    this.Origin = Origin;
    this.ReceivedDateTime = ReceivedDateTime;
    this.Remarks = Remarks;
    this.bad = bad;
    this.badQltyQtyEt = badQltyQtyEt;
    this.clearandclose = clearandclose;
    this.differentQtyEt = differentQtyEt;
    this.good = good;
    this.invoice = invoice;
    this.invoiceDate = invoiceDate;
    this.ivSmily = ivSmily;
    this.openQtyEt = openQtyEt;
    this.othersQtyEt = othersQtyEt;
    this.othersQtyLl = othersQtyLl;
    this.pbr = pbr;
    this.podIv1 = podIv1;
    this.podIv2 = podIv2;
    this.podIv3 = podIv3;
    this.podIv4 = podIv4;
    this.podIv5 = podIv5;
    this.qtyNum = qtyNum;
    this.ratingbar = ratingbar;
    this.receivedIssues = receivedIssues;
    this.receivedNo = receivedNo;
    this.recieveContainer = recieveContainer;
    this.recievedQtyEt = recievedQtyEt;
    this.recievedYes = recievedYes;
    this.shortQtyEt = shortQtyEt;
    this.signatureIv = signatureIv;
    this.submit = submit;
    this.vehicle = vehicle;
  }

  /**
   * The covariant return type narrows ViewBinding's View to the FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. LayoutInflater then gives the root no layout params from a
   * parent, and the view is left unattached.
   */
  @NonNull
  public static FragmentFilePodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilePodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only so it can build layout params for the root, with
    // attachToRoot kept false. With true, inflate would return the parent rather than the layout
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_file_pod, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any layout change that drops one of the 32 ids makes this call throw rather than return.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids, including one inflated elsewhere. The root
   * itself must be a FrameLayout because of the cast at the end.
   */
  @NonNull
  public static FragmentFilePodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break jumps past the return straight to the throw below. At that point id still holds
    // the last id tried. For example, if Destination and Origin are found but Received_date_time
    // is not, the message names Received_date_time.
    missingId: {
      id = R.id.Destination;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared type at assignment, so a view of another class throws ClassCastException here.
      TextView Destination = rootView.findViewById(id);
      if (Destination == null) {
        break missingId;
      }

      id = R.id.Origin;
      TextView Origin = rootView.findViewById(id);
      if (Origin == null) {
        break missingId;
      }

      id = R.id.Received_date_time;
      TextView ReceivedDateTime = rootView.findViewById(id);
      if (ReceivedDateTime == null) {
        break missingId;
      }

      id = R.id.Remarks;
      EditText Remarks = rootView.findViewById(id);
      if (Remarks == null) {
        break missingId;
      }

      id = R.id.bad;
      RadioButton bad = rootView.findViewById(id);
      if (bad == null) {
        break missingId;
      }

      id = R.id.bad_qlty_qty_et;
      EditText badQltyQtyEt = rootView.findViewById(id);
      if (badQltyQtyEt == null) {
        break missingId;
      }

      id = R.id.clearandclose;
      ImageView clearandclose = rootView.findViewById(id);
      if (clearandclose == null) {
        break missingId;
      }

      id = R.id.different_qty_et;
      EditText differentQtyEt = rootView.findViewById(id);
      if (differentQtyEt == null) {
        break missingId;
      }

      id = R.id.good;
      RadioButton good = rootView.findViewById(id);
      if (good == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = rootView.findViewById(id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = rootView.findViewById(id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.iv_smily;
      ImageView ivSmily = rootView.findViewById(id);
      if (ivSmily == null) {
        break missingId;
      }

      id = R.id.open_qty_et;
      EditText openQtyEt = rootView.findViewById(id);
      if (openQtyEt == null) {
        break missingId;
      }

      id = R.id.others_qty_et;
      EditText othersQtyEt = rootView.findViewById(id);
      if (othersQtyEt == null) {
        break missingId;
      }

      id = R.id.others_qty_ll;
      LinearLayout othersQtyLl = rootView.findViewById(id);
      if (othersQtyLl == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.pod_iv1;
      // If pod_iv3 is missing, podIv1 and podIv2 are already found but thrown away, because
      // nothing is built unless every lookup succeeds.
      SimpleDraweeView podIv1 = rootView.findViewById(id);
      if (podIv1 == null) {
        break missingId;
      }

      id = R.id.pod_iv2;
      SimpleDraweeView podIv2 = rootView.findViewById(id);
      if (podIv2 == null) {
        break missingId;
      }

      id = R.id.pod_iv3;
      SimpleDraweeView podIv3 = rootView.findViewById(id);
      if (podIv3 == null) {
        break missingId;
      }

      id = R.id.pod_iv4;
      SimpleDraweeView podIv4 = rootView.findViewById(id);
      if (podIv4 == null) {
        break missingId;
      }

      id = R.id.pod_iv5;
      SimpleDraweeView podIv5 = rootView.findViewById(id);
      if (podIv5 == null) {
        break missingId;
      }

      id = R.id.qty_num;
      TextView qtyNum = rootView.findViewById(id);
      if (qtyNum == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.received_issues;
      LinearLayout receivedIssues = rootView.findViewById(id);
      if (receivedIssues == null) {
        break missingId;
      }

      id = R.id.received_no;
      ImageView receivedNo = rootView.findViewById(id);
      if (receivedNo == null) {
        break missingId;
      }

      id = R.id.recieve_container;
      LinearLayout recieveContainer = rootView.findViewById(id);
      if (recieveContainer == null) {
        break missingId;
      }

      id = R.id.recieved_qty_et;
      EditText recievedQtyEt = rootView.findViewById(id);
      if (recievedQtyEt == null) {
        break missingId;
      }

      id = R.id.recieved_yes;
      ImageView recievedYes = rootView.findViewById(id);
      if (recievedYes == null) {
        break missingId;
      }

      id = R.id.short_qty_et;
      EditText shortQtyEt = rootView.findViewById(id);
      if (shortQtyEt == null) {
        break missingId;
      }

      id = R.id.signature_iv;
      ImageView signatureIv = rootView.findViewById(id);
      if (signatureIv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = rootView.findViewById(id);
      if (vehicle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 32 lookups succeed. A root of another type that
      // holds every id therefore fails here with ClassCastException, not with a missing-view
      // message.
      return new FragmentFilePodBinding((FrameLayout) rootView, Destination, Origin,
          ReceivedDateTime, Remarks, bad, badQltyQtyEt, clearandclose, differentQtyEt, good,
          invoice, invoiceDate, ivSmily, openQtyEt, othersQtyEt, othersQtyLl, pbr, podIv1, podIv2,
          podIv3, podIv4, podIv5, qtyNum, ratingbar, receivedIssues, receivedNo, recieveContainer,
          recievedQtyEt, recievedYes, shortQtyEt, signatureIv, submit, vehicle);
    }
    // getResourceName returns the full "package:type/entry" form of the id, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a missing view surfaces at inflate or bind time and not
    // at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
