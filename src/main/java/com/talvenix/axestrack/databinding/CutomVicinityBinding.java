/*
 * Holds typed references to the views of the cutom_vicinity layout: a RelativeLayout root with two
 * Buttons, a TextView and an EditText. Its four ids are four of the six looked up by
 * CustomGeoFenceBinding, but the layout differs and its root is a RelativeLayout. Inflation and
 * direct binding both end in bind, which returns an immutable instance or throws on the first
 * absent view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CutomVicinityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field here, set once in the constructor and non-null from then on.
   */
  @NonNull
  public final Button CancelKM;

  @NonNull
  public final TextView DialogBoxKMRadiusTextView;

  @NonNull
  public final EditText DialogBoxRadiusEditText;

  @NonNull
  public final Button SubmitOk;

  private CutomVicinityBinding(@NonNull RelativeLayout rootView, @NonNull Button CancelKM,
      @NonNull TextView DialogBoxKMRadiusTextView, @NonNull EditText DialogBoxRadiusEditText,
      @NonNull Button SubmitOk) {
    this.rootView = rootView;
    this.CancelKM = CancelKM;
    this.DialogBoxKMRadiusTextView = DialogBoxKMRadiusTextView;
    this.DialogBoxRadiusEditText = DialogBoxRadiusEditText;
    this.SubmitOk = SubmitOk;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutomVicinityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutomVicinityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value instead of the parent.
    View root = inflater.inflate(R.layout.cutom_vicinity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutomVicinityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.CancelKM;
      Button CancelKM = rootView.findViewById(id);
      if (CancelKM == null) {
        break missingId;
      }

      id = R.id.DialogBoxKMRadiusTextView;
      TextView DialogBoxKMRadiusTextView = rootView.findViewById(id);
      if (DialogBoxKMRadiusTextView == null) {
        break missingId;
      }

      id = R.id.DialogBoxRadiusEditText;
      EditText DialogBoxRadiusEditText = rootView.findViewById(id);
      if (DialogBoxRadiusEditText == null) {
        break missingId;
      }

      id = R.id.SubmitOk;
      Button SubmitOk = rootView.findViewById(id);
      if (SubmitOk == null) {
        break missingId;
      }

      return new CutomVicinityBinding((RelativeLayout) rootView, CancelKM,
          DialogBoxKMRadiusTextView, DialogBoxRadiusEditText, SubmitOk);
    }
    // If SubmitOk alone were absent, the three earlier lookups pass, id stays R.id.SubmitOk, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
