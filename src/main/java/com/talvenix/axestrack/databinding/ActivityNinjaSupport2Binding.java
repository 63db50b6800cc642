/*
 * Binds the activity_ninja_support2 layout, whose root RelativeLayout is the only view it exposes.
 * bind checks for a null root, casts it, and stores it twice: as rootView and as
 * ninjaMainSupportcontainer. inflate creates the tree and hands it to bind.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityNinjaSupport2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ninjaMainSupportcontainer;

  private ActivityNinjaSupport2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ninjaMainSupportcontainer) {
    this.rootView = rootView;
    this.ninjaMainSupportcontainer = ninjaMainSupportcontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNinjaSupport2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNinjaSupport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root to parent only when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ninja_support2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNinjaSupport2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RelativeLayout fails here with ClassCastException.
    RelativeLayout ninjaMainSupportcontainer = (RelativeLayout) rootView;

    return new ActivityNinjaSupport2Binding((RelativeLayout) rootView, ninjaMainSupportcontainer);
  }
}
