/*
 * Holds the views of one insurence_quote_item_layout card, a CardView root with an amount TextView
 * and a text TextView, so code can fill both without repeated lookups. inflate creates the card
 * from the layout resource, and bind finds both TextViews, throwing if either is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class InsurenceQuoteItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvText;

  private InsurenceQuoteItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsurenceQuoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is neither sized for a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsurenceQuoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is attached below when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.insurence_quote_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsurenceQuoteItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_amount is checked before tv_text, so when both are missing the message names tv_amount.
    missingId: {
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      // The cast requires the layout's top element to be a CardView.
      return new InsurenceQuoteItemLayoutBinding((CardView) rootView, tvAmount, tvText);
    }
    // Converts the stored numeric ID into its resource name so the exception names the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
