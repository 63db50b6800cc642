/*
 * Gives typed access to the views of the activity_cashfree_test layout, whose root is a
 * RelativeLayout. The two inflate overloads create the tree and hand it to bind. bind can also be
 * called directly on a tree that was inflated elsewhere. bind looks up sixteen views by id one
 * after another and throws at the first one that is missing. A returned binding therefore holds
 * non-null references to all sixteen views plus the root. Callers read the views through the
 * public final fields and reach the root through getRoot.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityCashfreeTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by its own id rather than taken from the root, even though it has the same
   * RelativeLayout type as rootView.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateLabel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentMsg;

  /**
   * The argument order in bind must follow this parameter list exactly. Nine of the parameters are
   * TextViews or EditTexts, so swapping two of them would compile but would bind, for example,
   * tvAmount to the label view.
   */
  private ActivityCashfreeTestBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPayment,
      @NonNull EditText editEmail, @NonNull EditText editPhone,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvPaymentHistory,
      @NonNull TableLayout tableLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvDueDate,
      @NonNull TextView tvDueDateLabel, @NonNull TextView tvPay, @NonNull TextView tvPaymentMsg) {
    this.rootView = rootView;
    this.cvPayment = cvPayment;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.rvPaymentHistory = rvPaymentHistory;
    this.tableLayout = tableLayout;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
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
  public static ActivityCashfreeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfreeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and returning the parent. The binding attaches the
    // root itself below, so bind always receives the layout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cashfree_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashfreeTestBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id that was looked up last as missing.
    int id;
    // Only the first missing view is reported. For example, if tv_pay and tv_payment_msg are both
    // absent, the lookup for tv_pay runs first, id then holds R.id.tv_pay, and the exception names
    // that resource.
    missingId: {
      id = R.id.cv_payment;
      CardView cvPayment = (CardView) rootView.findViewById(id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = (EditText) rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = (EditText) rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      // The resource id and the field share the same camel-case name here, unlike most ids in this
      // layout, which use underscores.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_payment_history;
      RecyclerView rvPaymentHistory = (RecyclerView) rootView.findViewById(id);
      if (rvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = (TableLayout) rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = (TextView) rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = (TextView) rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_label;
      TextView tvDueDateLabel = (TextView) rootView.findViewById(id);
      if (tvDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_msg;
      TextView tvPaymentMsg = (TextView) rootView.findViewById(id);
      if (tvPaymentMsg == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is some other view type,
      // even when all sixteen lookups succeeded.
      return new ActivityCashfreeTestBinding((RelativeLayout) rootView, cvPayment, editEmail,
          editPhone, horizontalScrollView, ivBack, nestedScrollView, progressBar, rlToolbar,
          rvPaymentHistory, tableLayout, tvAmount, tvAmountLabel, tvDueDate, tvDueDateLabel, tvPay,
          tvPaymentMsg);
    }
    // Converts the last looked-up id into its resource name, so the message names the missing view
    // instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
