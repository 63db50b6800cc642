/*
 * Binds an earnings layout with five text views, for amount, cashback, deposit date, month and
 * year, under a FrameLayout root. inflate loads the layout unattached, optionally adds it to a
 * parent and calls bind. bind looks the children up in the order Amount, Cashback, DepositDate,
 * Month, Year and stops at the first absent one, so an instance is built only when all five are
 * present.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class TcomEarningsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is named exactly like its view ID; for example R.id.Amount feeds Amount.
   */
  @NonNull
  public final TextView Amount;

  @NonNull
  public final TextView Cashback;

  @NonNull
  public final TextView DepositDate;

  @NonNull
  public final TextView Month;

  @NonNull
  public final TextView Year;

  private TcomEarningsLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView Amount,
      @NonNull TextView Cashback, @NonNull TextView DepositDate, @NonNull TextView Month,
      @NonNull TextView Year) {
    this.rootView = rootView;
    this.Amount = Amount;
    this.Cashback = Cashback;
    this.DepositDate = DepositDate;
    this.Month = Month;
    this.Year = Year;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TcomEarningsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcomEarningsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.tcom_earnings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcomEarningsLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error naming its ID.
    int id;
    missingId: {
      // If Amount is found but Month is missing, id is R.id.Month when the break happens and the
      // message names that resource.
      id = R.id.Amount;
      TextView Amount = rootView.findViewById(id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id.Cashback;
      TextView Cashback = rootView.findViewById(id);
      if (Cashback == null) {
        break missingId;
      }

      id = R.id.DepositDate;
      TextView DepositDate = rootView.findViewById(id);
      if (DepositDate == null) {
        break missingId;
      }

      id = R.id.Month;
      TextView Month = rootView.findViewById(id);
      if (Month == null) {
        break missingId;
      }

      id = R.id.Year;
      TextView Year = rootView.findViewById(id);
      if (Year == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException even though all
      // children were found.
      return new TcomEarningsLayoutBinding((FrameLayout) rootView, Amount, Cashback, DepositDate,
          Month, Year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
