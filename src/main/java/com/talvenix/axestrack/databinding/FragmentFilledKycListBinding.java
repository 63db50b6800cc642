/*
 * Binds the fragment_filled_kyc_list layout, whose root is a RelativeLayout, to a progress bar, a
 * RecyclerView and a nested ToolbarBinding. The inflate overloads hand the inflated root to bind.
 * bind checks the three ids in order and throws naming the first one that is missing.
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

public final class FragmentFilledKycListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a binding rather than a View, because bind builds it from the view with id toolbar
   * through ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentFilledKycListBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbr,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilledKycListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilledKycListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_filled_kyc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilledKycListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.toolbar;
      // Looked up as a plain View, since its concrete type is ToolbarBinding's concern. Only its
      // presence is checked here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates out of this bind unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new FragmentFilledKycListBinding((RelativeLayout) rootView, pbr, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
