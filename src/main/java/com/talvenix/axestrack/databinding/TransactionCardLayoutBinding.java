/*
 * Binds a transaction card row under a LinearLayout root, with text views for amount, card type,
 * date, id and status plus a help icon. bind resolves the six children in field order, breaks at
 * the first one not found and reports its resource name. A returned instance therefore has all six
 * references set.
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

public final class TransactionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView help;

  /**
   * The field is named id, the same as the view ID R.id.id.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView status;

  private TransactionCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull TextView cardType, @NonNull TextView date, @NonNull ImageView help,
      @NonNull TextView id, @NonNull TextView status) {
    this.rootView = rootView;
    this.amt = amt;
    this.cardType = cardType;
    this.date = date;
    this.help = help;
    this.id = id;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionCardLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error naming its ID.
    int id;
    missingId: {
      // For example, if amt and card_type exist but date does not, id equals R.id.date at the
      // break and the exception names that resource.
      id = R.id.amt;
      TextView amt = rootView.findViewById(id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.id;
      // The int id that holds each resource ID takes the name id here, so the found view is kept
      // in id_ and passed to the constructor in the id position.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must still be a LinearLayout or this
      // cast throws.
      return new TransactionCardLayoutBinding((LinearLayout) rootView, amt, cardType, date, help,
          id_, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
