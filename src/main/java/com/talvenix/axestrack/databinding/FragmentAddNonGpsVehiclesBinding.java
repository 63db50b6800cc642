/*
 * Exposes the add-non-GPS-vehicle layout as typed fields: a progress bar, a submit text view, an
 * included toolbar, a spinner and a text-input field. inflate builds
 * R.layout.fragment_add_non_gps_vehicles and passes it to bind, and bind can also be called on an
 * existing view. bind checks each id in turn and returns a new instance only when every lookup
 * succeeds. Otherwise it throws, naming the first missing id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAddNonGpsVehiclesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Spinner txnSpinner;

  @NonNull
  public final TextInputEditText vname;

  private FragmentAddNonGpsVehiclesBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbr,
      @NonNull TextView submit, @NonNull ToolbarBinding toolbar, @NonNull Spinner txnSpinner,
      @NonNull TextInputEditText vname) {
    this.rootView = rootView;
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
  public static FragmentAddNonGpsVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNonGpsVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. Attachment, when asked for, happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_non_gps_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNonGpsVehiclesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // The toolbar is wrapped through ToolbarBinding.bind before txn_spinner and vname are
      // checked. Anything that call throws therefore surfaces ahead of a missing spinner or name
      // field.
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

      return new FragmentAddNonGpsVehiclesBinding((FrameLayout) rootView, pbr, submit,
          binding_toolbar, txnSpinner, vname);
    }
    // getResources().getResourceName turns the numeric id into its resource name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
