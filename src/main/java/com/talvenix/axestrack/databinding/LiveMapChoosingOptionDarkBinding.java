/*
 * Binds the live_map_choosing_option_dark layout with the same four child ids and field types as
 * LiveMapChoosingOptionBinding. Code that uses cusMap, methodSwitch, newMethodButton and
 * oldMethodButton therefore works the same way against either layout. inflate creates the tree,
 * optionally attaches it to a parent, and calls bind. bind looks the children up in order and
 * throws on the first missing one.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class LiveMapChoosingOptionDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cusMap;

  @NonNull
  public final Switch methodSwitch;

  @NonNull
  public final RadioButton newMethodButton;

  @NonNull
  public final RadioButton oldMethodButton;

  private LiveMapChoosingOptionDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cusMap, @NonNull Switch methodSwitch,
      @NonNull RadioButton newMethodButton, @NonNull RadioButton oldMethodButton) {
    this.rootView = rootView;
    this.cusMap = cusMap;
    this.methodSwitch = methodSwitch;
    this.newMethodButton = newMethodButton;
    this.oldMethodButton = oldMethodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMapChoosingOptionDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapChoosingOptionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from LiveMapChoosingOptionBinding. Every id looked up in
    // bind must also exist in this layout, or binding fails.
    View root = inflater.inflate(R.layout.live_map_choosing_option_dark, parent, false);
    // addView is called on the parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapChoosingOptionDarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cusMap;
      TextView cusMap = (TextView) rootView.findViewById(id);
      if (cusMap == null) {
        break missingId;
      }

      id = R.id.method_switch;
      Switch methodSwitch = (Switch) rootView.findViewById(id);
      if (methodSwitch == null) {
        break missingId;
      }

      id = R.id.newMethodButton;
      RadioButton newMethodButton = (RadioButton) rootView.findViewById(id);
      if (newMethodButton == null) {
        break missingId;
      }

      id = R.id.oldMethodButton;
      RadioButton oldMethodButton = (RadioButton) rootView.findViewById(id);
      if (oldMethodButton == null) {
        break missingId;
      }

      // This binding requires a LinearLayout root; any other root type throws ClassCastException
      // at this cast.
      return new LiveMapChoosingOptionDarkBinding((LinearLayout) rootView, cusMap, methodSwitch,
          newMethodButton, oldMethodButton);
    }
    // id is the last value assigned before the break, for example R.id.newMethodButton if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
