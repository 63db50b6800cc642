/*
 * Maps the fragment_request_cards layout, rooted in a FrameLayout, to typed fields: a history
 * ImageView, a ProgressBar, a submit TextView, a Spinner, the TextInputEditText vname and a nested
 * ToolbarBinding. inflate always inflates detached, optionally adds the root to the parent and
 * then calls bind. bind checks the six IDs in order and throws for the first one absent, so a
 * returned binding has every field set.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Can only be created through bind, because the constructor is private.
 */
public final class FragmentRequestCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextView submit;

  /**
   * Holds the sub-binding built from the view with ID toolbar, so that view's children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Spinner txnSpinner;

  @NonNull
  public final TextInputEditText vname;

  private FragmentRequestCardsBinding(@NonNull FrameLayout rootView, @NonNull ImageView history,
      @NonNull ProgressBar pbr, @NonNull TextView submit, @NonNull ToolbarBinding toolbar,
      @NonNull Spinner txnSpinner, @NonNull TextInputEditText vname) {
    this.rootView = rootView;
    this.history = history;
    this.pbr = pbr;
    this.submit = submit;
    this.toolbar = toolbar;
    this.txnSpinner = txnSpinner;
    this.vname = vname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this point; attachment is the next step's
    // job.
    View root = inflater.inflate(R.layout.fragment_request_cards, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestCardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break carries the missing view's ID
    // out of the block.
    missingId: {
      id = R.id.history;
      ImageView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding happens immediately after the toolbar check. An exception from ToolbarBinding.bind
      // therefore comes before txn_spinner and vname are looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txn_spinner;
      Spinner txnSpinner = rootView.findViewById(id);
      if (txnSpinner == null) {
        break missingId;
      }

      id = R.id.vname;
      TextInputEditText vname = rootView.findViewById(id);
      if (vname == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentRequestCardsBinding((FrameLayout) rootView, history, pbr, submit,
          binding_toolbar, txnSpinner, vname);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
