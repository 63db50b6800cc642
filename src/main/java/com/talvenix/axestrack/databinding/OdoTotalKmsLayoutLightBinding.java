/*
 * Wraps the light variant of the odometer row, with the same LinearLayout root and the same three
 * child IDs as the odometer binding above. Both inflate paths hand the new root to bind, which
 * finds the line image and the date and kilometre texts and only then builds the instance. That
 * means any instance a caller receives has all three views present. Because the ID names match the
 * other variant, a caller can fill either row with the same field names.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class OdoTotalKmsLayoutLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView odoDate;

  @NonNull
  public final TextView odoKms;

  private OdoTotalKmsLayoutLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView line,
      @NonNull TextView odoDate, @NonNull TextView odoKms) {
    this.rootView = rootView;
    this.line = line;
    this.odoDate = odoDate;
    this.odoKms = odoKms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience form with no parent and no attach; the caller must add getRoot() to a container
   * later.
   */
  @NonNull
  public static OdoTotalKmsLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdoTotalKmsLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the parent when it attaches, so it is told not to attach. That keeps
    // the layout root in hand for bind, and the root still gets layout parameters built from the
    // parent.
    View root = inflater.inflate(R.layout.odo_total_kms_layout_light, parent, false);
    // Adding the view by hand after inflation gives the same result as inflating attached, but
    // requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdoTotalKmsLayoutLightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.odo_date;
      TextView odoDate = rootView.findViewById(id);
      if (odoDate == null) {
        break missingId;
      }

      id = R.id.odo_kms;
      TextView odoKms = rootView.findViewById(id);
      if (odoKms == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new OdoTotalKmsLayoutLightBinding((LinearLayout) rootView, line, odoDate, odoKms);
    }
    // The lookups run in the order line, odo_date, odo_kms, so the first absent one in that order
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
