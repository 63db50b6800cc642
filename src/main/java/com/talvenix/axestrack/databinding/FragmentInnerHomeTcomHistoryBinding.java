/*
 * Binds the fragment_inner_home_tcom_history layout: a RelativeLayout root with a ProgressBar and
 * a RecyclerView. inflate builds the tree and passes it to bind. bind finds both children and
 * constructs the binding, or throws with the name of the first ID it could not find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentInnerHomeTcomHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInnerHomeTcomHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbr, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerHomeTcomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerHomeTcomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so only layout params come from the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_inner_home_tcom_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerHomeTcomHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If pbr is found but recyclerView is not, id still equals R.id.recyclerView when the break
    // leaves the block.
    missingId: {
      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentInnerHomeTcomHistoryBinding((RelativeLayout) rootView, pbr, recyclerView);
    }
    // Resolves the numeric ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
