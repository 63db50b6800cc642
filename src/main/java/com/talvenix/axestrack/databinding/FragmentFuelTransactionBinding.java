/*
 * Binds the fragment_fuel_transaction layout, exposing an EditText, two TextViews, a ProgressBar
 * and a nested ToolbarBinding for the included toolbar. inflate creates the view tree and
 * delegates to bind. bind looks up the five IDs in a fixed order and builds the binding only when
 * all exist; otherwise it throws with the first missing ID's resource name.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentFuelTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The generic result of findViewById is assigned to this declared type in bind, so a view with
   * the right ID but an incompatible class fails there with ClassCastException.
   */
  @NonNull
  public final EditText amt;

  @NonNull
  public final TextView curr;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextView submit;

  /**
   * A nested binding rather than a Toolbar view; the toolbar's own views are reached as fields of
   * this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentFuelTransactionBinding(@NonNull FrameLayout rootView, @NonNull EditText amt,
      @NonNull TextView curr, @NonNull ProgressBar pbr, @NonNull TextView submit,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.amt = amt;
    this.curr = curr;
    this.pbr = pbr;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fuel_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amt;
      EditText amt = rootView.findViewById(R.id.amt);
      if (amt == null) {
        break missingId;
      }

      id = R.id.curr;
      TextView curr = rootView.findViewById(R.id.curr);
      if (curr == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(R.id.pbr);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the toolbar root was found, so ToolbarBinding.bind always receives a
      // non-null view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting to FrameLayout assumes the layout root type.
      return new FragmentFuelTransactionBinding((FrameLayout) rootView, amt, curr, pbr, submit,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
