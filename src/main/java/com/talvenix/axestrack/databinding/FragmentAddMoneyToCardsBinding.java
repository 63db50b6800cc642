/*
 * Gives typed access to the views of the add-money-to-cards layout: an amount field, two text
 * labels, a progress bar, a submit image and an included toolbar. Callers either use inflate,
 * which builds R.layout.fragment_add_money_to_cards and hands it to bind, or call bind on a view
 * they already hold. bind finds each required id under the root and constructs the object only
 * when all six are present. After that, getRoot returns the FrameLayout root.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentAddMoneyToCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText amtEdittext;

  @NonNull
  public final TextView avail;

  @NonNull
  public final TextView curr;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so each instance comes from bind after all six lookups have succeeded.
   */
  private FragmentAddMoneyToCardsBinding(@NonNull FrameLayout rootView,
      @NonNull EditText amtEdittext, @NonNull TextView avail, @NonNull TextView curr,
      @NonNull ProgressBar pbr, @NonNull ImageView submit, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.amtEdittext = amtEdittext;
    this.avail = avail;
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
  public static FragmentAddMoneyToCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMoneyToCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from parent.
    // When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_money_to_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMoneyToCardsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a break leaves it on the missing view. If avail and
    // pbr are both absent, avail is reported because it is looked up first.
    missingId: {
      id = R.id.amtEdittext;
      EditText amtEdittext = rootView.findViewById(id);
      if (amtEdittext == null) {
        break missingId;
      }

      id = R.id.avail;
      TextView avail = rootView.findViewById(id);
      if (avail == null) {
        break missingId;
      }

      id = R.id.curr;
      TextView curr = rootView.findViewById(id);
      if (curr == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentAddMoneyToCardsBinding((FrameLayout) rootView, amtEdittext, avail, curr,
          pbr, submit, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
