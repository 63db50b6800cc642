/*
 * Binds the sos_type_row layout, a LinearLayout row with a TextView editSos and an EditText
 * sosNumber. bind finds editSos first, then sosNumber, and throws with the failing id's resource
 * name when either is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SosTypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under R.id.edit_sos.
   */
  @NonNull
  public final TextView editSos;

  /**
   * Must be an EditText; any other view class under R.id.sos_number throws ClassCastException in
   * bind.
   */
  @NonNull
  public final EditText sosNumber;

  private SosTypeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView editSos,
      @NonNull EditText sosNumber) {
    this.rootView = rootView;
    this.editSos = editSos;
    this.sosNumber = sosNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SosTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SosTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment is done below by addView when requested.
    View root = inflater.inflate(R.layout.sos_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosTypeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_sos;
      TextView editSos = rootView.findViewById(id);
      if (editSos == null) {
        break missingId;
      }

      id = R.id.sos_number;
      EditText sosNumber = rootView.findViewById(id);
      if (sosNumber == null) {
        break missingId;
      }

      return new SosTypeRowBinding((LinearLayout) rootView, editSos, sosNumber);
    }
    // Reached only through break, with id set to whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
