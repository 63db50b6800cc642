/*
 * Binds a RelativeLayout-rooted dialog_payment_confirmation tree and exposes seven TextViews:
 * tv_amount, tv_amount_label, tv_close, tv_due_date, tv_due_date_label, tv_pay and tv_payment_msg.
 * inflate creates the tree, optionally adds it to the given parent, and passes it to bind. bind
 * looks the seven ids up in declaration order. It either returns a holder with all of them set or
 * throws a NullPointerException naming the first absent id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DialogPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateLabel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentMsg;

  private DialogPaymentConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvClose,
      @NonNull TextView tvDueDate, @NonNull TextView tvDueDateLabel, @NonNull TextView tvPay,
      @NonNull TextView tvPaymentMsg) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvClose = tvClose;
    this.tvDueDate = tvDueDate;
    this.tvDueDateLabel = tvDueDateLabel;
    this.tvPay = tvPay;
    this.tvPaymentMsg = tvPaymentMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated on its own and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done below, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_label;
      TextView tvDueDateLabel = rootView.findViewById(id);
      if (tvDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_msg;
      TextView tvPaymentMsg = rootView.findViewById(id);
      if (tvPaymentMsg == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned views; the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new DialogPaymentConfirmationBinding((RelativeLayout) rootView, tvAmount,
          tvAmountLabel, tvClose, tvDueDate, tvDueDateLabel, tvPay, tvPaymentMsg);
    }
    // With tv_close and tv_pay both absent, the earlier break at tv_close leaves that id here, so
    // only tv_close is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
