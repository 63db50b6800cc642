/*
 * Binds the activity_bar_code_scan layout, a LinearLayout root holding a barcode EditText, a
 * register Button, a FrameLayout and a TextView. inflate builds the tree and passes its root to
 * bind. bind finds the four views by ID and either returns the binding or throws, naming the first
 * one missing.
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

public final class ActivityBarCodeScanBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText barCode;

  @NonNull
  public final Button barCodeRegister;

  @NonNull
  public final FrameLayout contentBarcode;

  @NonNull
  public final TextView emptyBar;

  /**
   * Only bind calls this, after all four views have been found.
   */
  private ActivityBarCodeScanBinding(@NonNull LinearLayout rootView, @NonNull EditText barCode,
      @NonNull Button barCodeRegister, @NonNull FrameLayout contentBarcode,
      @NonNull TextView emptyBar) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.barCodeRegister = barCodeRegister;
    this.contentBarcode = contentBarcode;
    this.emptyBar = emptyBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params; attaching is left to
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bar_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup means a break leaves id on the first view not found. For
    // example, if content_barcode is absent, the empty_Bar lookup never runs.
    missingId: {
      id = R.id.bar_code;
      EditText barCode = rootView.findViewById(id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.barCode_register;
      Button barCodeRegister = rootView.findViewById(id);
      if (barCodeRegister == null) {
        break missingId;
      }

      id = R.id.content_barcode;
      FrameLayout contentBarcode = rootView.findViewById(id);
      if (contentBarcode == null) {
        break missingId;
      }

      id = R.id.empty_Bar;
      TextView emptyBar = rootView.findViewById(id);
      if (emptyBar == null) {
        break missingId;
      }

      return new ActivityBarCodeScanBinding((LinearLayout) rootView, barCode, barCodeRegister,
          contentBarcode, emptyBar);
    }
    // Turns the failed ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
