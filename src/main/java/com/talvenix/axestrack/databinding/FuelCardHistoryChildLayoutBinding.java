/*
 * Binds the fuel_card_history_child_layout tree, rooted at a LinearLayout, to fields for four
 * TextViews and one ImageView. Either inflate overload passes its new root to bind, which searches
 * the tree for the five ids in declaration order. bind stops at the first miss with a
 * NullPointerException carrying that view's resource name. Only a complete lookup reaches the
 * private constructor, so callers can use the fields without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FuelCardHistoryChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView TxnTime;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView cd;

  @NonNull
  public final ImageView help;

  private FuelCardHistoryChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Status, @NonNull TextView TxnTime, @NonNull TextView cardNum,
      @NonNull TextView cd, @NonNull ImageView help) {
    this.rootView = rootView;
    this.Status = Status;
    this.TxnTime = TxnTime;
    this.cardNum = cardNum;
    this.cd = cd;
    this.help = help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCardHistoryChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCardHistoryChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here, and attachment happens
    // in the next step. A null parent with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.fuel_card_history_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCardHistoryChildLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that returned
    // null. If several views are absent, reordering these steps changes which one the exception
    // reports.
    missingId: {
      id = R.id.Status;
      TextView Status = rootView.findViewById(id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.TxnTime;
      TextView TxnTime = rootView.findViewById(id);
      if (TxnTime == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.cd;
      TextView cd = rootView.findViewById(id);
      if (cd == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all five
      // child ids were found.
      return new FuelCardHistoryChildLayoutBinding((LinearLayout) rootView, Status, TxnTime,
          cardNum, cd, help);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
