/*
 * Binds the QR code scan layout under a linear layout root: a content frame, a text view for the
 * empty-code case, an edit text for manual entry and a register button. bind finds the four
 * children in that order and throws with the resource name of the first one absent. The inflate
 * methods reach the same bind after inflating the layout resource.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView emptyCode;

  @NonNull
  public final EditText qrManual;

  @NonNull
  public final Button qrRegister;

  private ActivityQrCodeScanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull TextView emptyCode, @NonNull EditText qrManual, @NonNull Button qrRegister) {
    this.rootView = rootView;
    this.content = content;
    this.emptyCode = emptyCode;
    this.qrManual = qrManual;
    this.qrRegister = qrRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null; attachToParent is applied separately
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception after the block can name the view that
    // failed.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The emptyCode field is read from the resource ID empty_Code, so the layout has to keep
      // that exact ID, casing included, for this lookup to succeed.
      id = R.id.empty_Code;
      TextView emptyCode = rootView.findViewById(id);
      if (emptyCode == null) {
        break missingId;
      }

      id = R.id.qr_manual;
      EditText qrManual = rootView.findViewById(id);
      if (qrManual == null) {
        break missingId;
      }

      id = R.id.qr_register;
      Button qrRegister = rootView.findViewById(id);
      if (qrRegister == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type throws
      // ClassCastException even after every child was found.
      return new ActivityQrCodeScanBinding((LinearLayout) rootView, content, emptyCode, qrManual,
          qrRegister);
    }
    // Example: if qr_manual and qr_register are both missing, the message names qr_manual, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
