/*
 * Holds typed references to the views of the fragment_insurance_quote_dialog layout, whose root is
 * a FrameLayout. Both inflate overloads end in bind. bind looks up the progress bar, the quotes
 * list, the included toolbar and the proceed text by id, and throws a NullPointerException naming
 * the first one it cannot find. The toolbar is wrapped in its own ToolbarBinding, so callers reach
 * it through that nested binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentInsuranceQuoteDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView rvQuotes;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvProceed;

  private FragmentInsuranceQuoteDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbr, @NonNull RecyclerView rvQuotes, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvProceed) {
    this.rootView = rootView;
    this.pbr = pbr;
    this.rvQuotes = rvQuotes;
    this.toolbar = toolbar;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceQuoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceQuoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_insurance_quote_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceQuoteDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.rv_quotes;
      RecyclerView rvQuotes = rootView.findViewById(id);
      if (rvQuotes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed to ToolbarBinding.bind, so the toolbar field holds a
      // nested binding rather than a view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_proceed;
      TextView tvProceed = rootView.findViewById(id);
      if (tvProceed == null) {
        break missingId;
      }

      return new FragmentInsuranceQuoteDialogBinding((FrameLayout) rootView, pbr, rvQuotes,
          binding_toolbar, tvProceed);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, with
    // pbr present and rv_quotes absent, the message ends in id/rv_quotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
