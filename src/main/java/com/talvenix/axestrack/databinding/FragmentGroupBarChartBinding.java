/*
 * Binds the fragment_group_bar_chart layout, whose root is a CardView holding two TextViews and a
 * RecyclerView. Both inflate overloads end in bind. bind looks up the three children in order and
 * builds the binding only if every one is found; otherwise it throws with the name of the first
 * missing ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentGroupBarChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chartsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalGroup;

  private FragmentGroupBarChartBinding(@NonNull CardView rootView,
      @NonNull TextView chartsTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView totalGroup) {
    this.rootView = rootView;
    this.chartsTitle = chartsTitle;
    this.recyclerView = recyclerView;
    this.totalGroup = totalGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the parent only lends layout params and
    // addView attaches when asked. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_group_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBarChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if charts_title is found but recyclerView is not, id still equals
    // R.id.recyclerView at the break, and total_group is never looked up.
    missingId: {
      id = R.id.charts_title;
      TextView chartsTitle = rootView.findViewById(id);
      if (chartsTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_group;
      TextView totalGroup = rootView.findViewById(id);
      if (totalGroup == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type throws ClassCastException
      // here.
      return new FragmentGroupBarChartBinding((CardView) rootView, chartsTitle, recyclerView,
          totalGroup);
    }
    // Only a break reaches this line. The numeric ID is turned into its resource name, and the
    // exception replaces any return value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
