/*
 * Binds one payment history card: a CardView root with a status image and text views for the
 * amount, the date and time, and a message. inflate passes the new card to bind. bind resolves the
 * four children in a fixed order and calls the private constructor only once all four are found.
 * This lets a list adapter fill each row through plain final fields with no null checks.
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

public final class PaymentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMsg;

  private PaymentHistoryItemBinding(@NonNull CardView rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvAmount, @NonNull TextView tvDateTime, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the card layout parameters suited to
    // that parent. In a list, this also leaves the card for the list to add, since the flag is
    // false.
    View root = inflater.inflate(R.layout.payment_history_item, parent, false);
    if (attachToParent) {
      // If the flag is true and the parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_status;
      // The result is assigned to an ImageView, so if the iv_status view is of another type, this
      // assignment throws ClassCastException.
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast to CardView throws ClassCastException if the layout root is of another type.
      return new PaymentHistoryItemBinding((CardView) rootView, ivStatus, tvAmount, tvDateTime,
          tvMsg);
    }
    // The lookups stop at the first absent ID. If tv_amount and tv_msg are both absent, iv_status
    // is found, tv_amount fails, and only tv_amount is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
