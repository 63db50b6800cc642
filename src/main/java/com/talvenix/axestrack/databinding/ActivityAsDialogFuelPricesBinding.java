/*
 * Binds the activity_as_dialog_fuel_prices layout, whose root is a CardView, to fields for two
 * back images, two title texts, a header LinearLayout, a RecyclerView and counter, date and total
 * texts. inflate builds the view tree and hands its root to bind. bind finds all nine child views
 * by ID in a fixed order. If any is absent, no binding is made and a NullPointerException names
 * the first missing ID; otherwise every field is set once and never changes.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityAsDialogFuelPricesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to CardView, so the layout's top element
   * must be a CardView or binding fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final TextView chartsTitle;

  @NonNull
  public final TextView chartsTitle1;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView lvExp;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so a binding exists only after bind has found all nine views.
   */
  private ActivityAsDialogFuelPricesBinding(@NonNull CardView rootView, @NonNull ImageView back,
      @NonNull ImageView back1, @NonNull TextView chartsTitle, @NonNull TextView chartsTitle1,
      @NonNull LinearLayout headerContainer, @NonNull RecyclerView lvExp,
      @NonNull TextView tvCounter, @NonNull TextView tvDate, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.back = back;
    this.back1 = back1;
    this.chartsTitle = chartsTitle;
    this.chartsTitle1 = chartsTitle1;
    this.headerContainer = headerContainer;
    this.lvExp = lvExp;
    this.tvCounter = tvCounter;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsDialogFuelPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsDialogFuelPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_as_dialog_fuel_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsDialogFuelPricesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a break it holds the first missing view's ID.
    // For example, if lvExp is missing, the counter, date and total lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back1;
      ImageView back1 = rootView.findViewById(id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.charts_title;
      TextView chartsTitle = rootView.findViewById(id);
      if (chartsTitle == null) {
        break missingId;
      }

      id = R.id.charts_title1;
      TextView chartsTitle1 = rootView.findViewById(id);
      if (chartsTitle1 == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lvExp;
      RecyclerView lvExp = rootView.findViewById(id);
      if (lvExp == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Only reached when none of the nine lookups returned null.
      return new ActivityAsDialogFuelPricesBinding((CardView) rootView, back, back1, chartsTitle,
          chartsTitle1, headerContainer, lvExp, tvCounter, tvDate, tvTotal);
    }
    // Resolves the failed numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
