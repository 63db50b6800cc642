/*
 * Binds the live_map_choosing_option layout, a LinearLayout root holding the cusMap TextView, a
 * Switch and two RadioButtons, to final public fields. Callers either call inflate, which creates
 * the tree, optionally attaches it to a non-null parent and binds it, or call bind directly on a
 * tree they already have. bind looks up the four children in field order. It stops at the first
 * absent one with a NullPointerException naming its id.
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

public final class LiveMapChoosingOptionBinding implements ViewBinding {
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

  private LiveMapChoosingOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView cusMap,
      @NonNull Switch methodSwitch, @NonNull RadioButton newMethodButton,
      @NonNull RadioButton oldMethodButton) {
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
  public static LiveMapChoosingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapChoosingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the root. The parent only lends layout
    // parameters, and attachment is done by addView below.
    View root = inflater.inflate(R.layout.live_map_choosing_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapChoosingOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cusMap;
      TextView cusMap = (TextView) rootView.findViewById(id);
      if (cusMap == null) {
        break missingId;
      }

      // The field is methodSwitch but the layout id is method_switch, so renaming only one of them
      // breaks this lookup.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LiveMapChoosingOptionBinding((LinearLayout) rootView, cusMap, methodSwitch,
          newMethodButton, oldMethodButton);
    }
    // If, say, oldMethodButton is absent, id is R.id.oldMethodButton and getResourceName supplies
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
