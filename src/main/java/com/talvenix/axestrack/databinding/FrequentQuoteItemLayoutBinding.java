/*
 * Holds typed references into the frequent_quote_item_layout view tree, whose root is a CardView.
 * Both inflate overloads end in bind, which can also wrap a root that is already inflated. bind
 * resolves the item LinearLayout and the two TextViews once. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds a null view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FrequentQuoteItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llItemLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvText;

  private FrequentQuoteItemLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llItemLayout, @NonNull TextView tvAmount, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llItemLayout = llItemLayout;
    this.tvAmount = tvAmount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentQuoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentQuoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the CardView itself rather than the
    // parent. The parent only supplies layout params, and it must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.frequent_quote_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentQuoteItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_item_layout;
      LinearLayout llItemLayout = rootView.findViewById(id);
      if (llItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new FrequentQuoteItemLayoutBinding((CardView) rootView, llItemLayout, tvAmount,
          tvText);
    }
    // Turns the failing id into its full resource name, for example
    // com.talvenix.axestrack:id/tv_amount when the amount view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
