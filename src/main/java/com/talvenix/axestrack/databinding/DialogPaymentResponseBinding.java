/*
 * Binds a CardView-rooted dialog_payment_response tree and exposes its iv_payment_status ImageView
 * and the tv_ok and tv_payment_msg TextViews. Both inflate overloads end in bind. bind returns a
 * holder only when all three ids are found and otherwise throws a NullPointerException naming the
 * first missing one.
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

public final class DialogPaymentResponseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPaymentStatus;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPaymentMsg;

  private DialogPaymentResponseBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPaymentStatus, @NonNull TextView tvOk,
      @NonNull TextView tvPaymentMsg) {
    this.rootView = rootView;
    this.ivPaymentStatus = ivPaymentStatus;
    this.tvOk = tvOk;
    this.tvPaymentMsg = tvPaymentMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView below; a true attachToParent with a null parent throws
    // NullPointerException, while false returns an unattached root that still has the parent's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_payment_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentResponseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_payment_status;
      ImageView ivPaymentStatus = rootView.findViewById(id);
      if (ivPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_payment_msg;
      TextView tvPaymentMsg = rootView.findViewById(id);
      if (tvPaymentMsg == null) {
        break missingId;
      }

      return new DialogPaymentResponseBinding((CardView) rootView, ivPaymentStatus, tvOk,
          tvPaymentMsg);
    }
    // Reached only via a break: if iv_payment_status is found but tv_ok is not, id holds
    // R.id.tv_ok and tv_payment_msg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
