/*
 * Exposes the three LinearLayout entries of the fragment_main_insurance layout (applyForInsurance,
 * filed_insurance and instantInsurance) and its AppCompat Toolbar as fields of a binding rooted in
 * a LinearLayout. inflate creates the tree and hands the root to bind, which resolves the four ids
 * in order and builds the binding only if all exist. The first missing id is reported in a
 * NullPointerException.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentMainInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyForInsurance;

  @NonNull
  public final LinearLayout filedInsurance;

  @NonNull
  public final LinearLayout instantInsurance;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMainInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyForInsurance, @NonNull LinearLayout filedInsurance,
      @NonNull LinearLayout instantInsurance, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyForInsurance = applyForInsurance;
    this.filedInsurance = filedInsurance;
    this.instantInsurance = instantInsurance;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the layout root, not the parent. With
    // attachToParent true, the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_main_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case: the field filedInsurance maps to
      // R.id.filed_insurance, while the other fields keep their id spelling.
      id = R.id.applyForInsurance;
      LinearLayout applyForInsurance = rootView.findViewById(id);
      if (applyForInsurance == null) {
        break missingId;
      }

      id = R.id.filed_insurance;
      LinearLayout filedInsurance = rootView.findViewById(id);
      if (filedInsurance == null) {
        break missingId;
      }

      id = R.id.instantInsurance;
      LinearLayout instantInsurance = rootView.findViewById(id);
      if (instantInsurance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMainInsuranceBinding((LinearLayout) rootView, applyForInsurance,
          filedInsurance, instantInsurance, toolbar);
    }
    // id holds whichever of the four lookups failed first, for example R.id.toolbar when only the
    // toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
