/*
 * Wraps the fragment_raise_transaction layout, a FrameLayout root, in typed fields for its inputs
 * (amt, txnEt, txnId, txnSpinner), its display views and a nested toolbar binding. Inflation runs
 * through the three-argument inflate, which hands the detached or attached root to bind. bind
 * finds each ID in turn. For the toolbar ID it passes the found view on to ToolbarBinding.bind and
 * stores that object rather than the raw view, so the included layout's own children are reached
 * through toolbar.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The constructor is private and is called only at the end of bind, after every lookup has
 * succeeded.
 */
public final class FragmentRaiseTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText amt;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout imageBox;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final SimpleDraweeView roundediv;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView textView1;

  /**
   * Holds a ToolbarBinding rather than a View. Its root view is the one found under R.id.toolbar
   * in bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EditText txnEt;

  @NonNull
  public final EditText txnId;

  @NonNull
  public final Spinner txnSpinner;

  private FragmentRaiseTransactionBinding(@NonNull FrameLayout rootView, @NonNull EditText amt,
      @NonNull TextView date, @NonNull LinearLayout imageBox, @NonNull ProgressBar pbr,
      @NonNull SimpleDraweeView roundediv, @NonNull ImageView submit, @NonNull TextView textView1,
      @NonNull ToolbarBinding toolbar, @NonNull EditText txnEt, @NonNull EditText txnId,
      @NonNull Spinner txnSpinner) {
    this.rootView = rootView;
    this.amt = amt;
    this.date = date;
    this.imageBox = imageBox;
    this.pbr = pbr;
    this.roundediv = roundediv;
    this.submit = submit;
    this.textView1 = textView1;
    this.toolbar = toolbar;
    this.txnEt = txnEt;
    this.txnId = txnId;
    this.txnSpinner = txnSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaiseTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaiseTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_raise_transaction, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches this dereference, so that combination needs
      // a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaiseTransactionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each ID is assigned before its lookup, so whichever check breaks first leaves id set to that
    // view's ID for the error below.
    missingId: {
      id = R.id.amt;
      EditText amt = rootView.findViewById(id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_box;
      LinearLayout imageBox = rootView.findViewById(id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.roundediv;
      SimpleDraweeView roundediv = rootView.findViewById(id);
      if (roundediv == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only used as the root handed to
      // ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before txn_et, txn_id and txn_spinner are checked. Anything thrown by
      // ToolbarBinding.bind therefore surfaces ahead of a missing-view error for those three.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txn_et;
      EditText txnEt = rootView.findViewById(id);
      if (txnEt == null) {
        break missingId;
      }

      id = R.id.txn_id;
      EditText txnId = rootView.findViewById(id);
      if (txnId == null) {
        break missingId;
      }

      id = R.id.txn_spinner;
      Spinner txnSpinner = rootView.findViewById(id);
      if (txnSpinner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here after all lookups have passed.
      return new FragmentRaiseTransactionBinding((FrameLayout) rootView, amt, date, imageBox, pbr,
          roundediv, submit, textView1, binding_toolbar, txnEt, txnId, txnSpinner);
    }
    // The message carries the full resource name, for example "com.talvenix.axestrack:id/amt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
