/*
 * Wraps the odometer row layout, whose root is a LinearLayout, and holds its line image and its
 * date and kilometre text views as final fields. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by ID before the private constructor runs, so a built instance never holds
 * a null view.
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

public final class OdoTotalKmsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView odoDate;

  @NonNull
  public final TextView odoKms;

  private OdoTotalKmsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView line,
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
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static OdoTotalKmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdoTotalKmsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the layout's own root and not the parent,
    // which is what bind needs; passing the parent still gives the root that parent's layout
    // parameters.
    View root = inflater.inflate(R.layout.odo_total_kms_layout, parent, false);
    // A true flag with a null parent fails on the next line with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdoTotalKmsLayoutBinding bind(@NonNull View rootView) {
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

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new OdoTotalKmsLayoutBinding((LinearLayout) rootView, line, odoDate, odoKms);
    }
    // Only the last ID tried is named: if odo_date and odo_kms are both absent, the lookups stop
    // at odo_date, so the message names only that ID, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
