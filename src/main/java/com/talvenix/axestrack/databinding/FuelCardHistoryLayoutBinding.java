/*
 * Wraps the fuel_card_history_layout tree, a LinearLayout root holding a date TextView and a
 * RecyclerView. Inflation goes through bind, which checks both ids in turn and throws a
 * NullPointerException naming the first one that is absent. Otherwise bind fixes the found views
 * into final fields.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FuelCardHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recyclerView;

  private FuelCardHistoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.date = date;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root element have no container to
    // resolve against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_card_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCardHistoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // This lookup is reached only when date was found, so if both views are missing the
      // exception names date.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FuelCardHistoryLayoutBinding((LinearLayout) rootView, date, recyclerView);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.talvenix.axestrack:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
