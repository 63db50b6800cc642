/*
 * Holds typed references to the views of the custom_geo_fence layout: a LinearLayout root
 * containing two Buttons, two TextViews and two EditTexts. The inflate overloads and direct
 * callers all pass through bind. bind finds each child by id in declaration order and either
 * returns one immutable instance or throws, naming the first view it could not find. Each field is
 * assigned once in the private constructor and never changes afterwards.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CustomGeoFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CancelKM;

  @NonNull
  public final TextView DialogBoxKMRadiusTextView;

  @NonNull
  public final EditText DialogBoxRadiusEditText;

  @NonNull
  public final EditText DialogBoxSiteNAme;

  @NonNull
  public final TextView DialogName;

  @NonNull
  public final Button SubmitOk;

  private CustomGeoFenceBinding(@NonNull LinearLayout rootView, @NonNull Button CancelKM,
      @NonNull TextView DialogBoxKMRadiusTextView, @NonNull EditText DialogBoxRadiusEditText,
      @NonNull EditText DialogBoxSiteNAme, @NonNull TextView DialogName,
      @NonNull Button SubmitOk) {
    this.rootView = rootView;
    this.CancelKM = CancelKM;
    this.DialogBoxKMRadiusTextView = DialogBoxKMRadiusTextView;
    this.DialogBoxRadiusEditText = DialogBoxRadiusEditText;
    this.DialogBoxSiteNAme = DialogBoxSiteNAme;
    this.DialogName = DialogName;
    this.SubmitOk = SubmitOk;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGeoFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value the layout root; with true, LayoutInflater would
    // return the parent instead, and that is not what bind expects.
    View root = inflater.inflate(R.layout.custom_geo_fence, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGeoFenceBinding bind(@NonNull View rootView) {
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

      id = R.id.DialogBoxSiteNAme;
      EditText DialogBoxSiteNAme = rootView.findViewById(id);
      if (DialogBoxSiteNAme == null) {
        break missingId;
      }

      id = R.id.DialogName;
      TextView DialogName = rootView.findViewById(id);
      if (DialogName == null) {
        break missingId;
      }

      id = R.id.SubmitOk;
      Button SubmitOk = rootView.findViewById(id);
      if (SubmitOk == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are absent only the first is
      // reported, for example CancelKM before SubmitOk. The root itself must be a LinearLayout for
      // this cast to succeed.
      return new CustomGeoFenceBinding((LinearLayout) rootView, CancelKM,
          DialogBoxKMRadiusTextView, DialogBoxRadiusEditText, DialogBoxSiteNAme, DialogName,
          SubmitOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
