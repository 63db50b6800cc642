/*
 * Holds typed references to the views of the custom_method_choosing_dialog layout: a CardView root
 * holding two TextViews, a Switch, two RadioButtons and a LinearLayout. Every way of creating an
 * instance ends in bind, which finds each view by id in order. It then either builds the immutable
 * binding or throws on the first absent id. The fields and ids match those of
 * CustomMethodChoosingDialogLightBinding; only the inflated layout differs.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CustomMethodChoosingDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cusMap;

  @NonNull
  public final Switch methodSwitch;

  @NonNull
  public final RadioButton newMethodButton;

  @NonNull
  public final RadioButton oldMethodButton;

  @NonNull
  public final LinearLayout radioMapView;

  @NonNull
  public final TextView title;

  private CustomMethodChoosingDialogBinding(@NonNull CardView rootView, @NonNull TextView cusMap,
      @NonNull Switch methodSwitch, @NonNull RadioButton newMethodButton,
      @NonNull RadioButton oldMethodButton, @NonNull LinearLayout radioMapView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cusMap = cusMap;
    this.methodSwitch = methodSwitch;
    this.newMethodButton = newMethodButton;
    this.oldMethodButton = oldMethodButton;
    this.radioMapView = radioMapView;
    this.title = title;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMethodChoosingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMethodChoosingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; true here would make LayoutInflater return
    // the parent instead.
    View root = inflater.inflate(R.layout.custom_method_choosing_dialog, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, when parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMethodChoosingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cusMap;
      TextView cusMap = rootView.findViewById(id);
      if (cusMap == null) {
        break missingId;
      }

      // The id is method_switch while the field is methodSwitch; a failure message for this lookup
      // uses the id form.
      id = R.id.method_switch;
      Switch methodSwitch = rootView.findViewById(id);
      if (methodSwitch == null) {
        break missingId;
      }

      id = R.id.newMethodButton;
      RadioButton newMethodButton = rootView.findViewById(id);
      if (newMethodButton == null) {
        break missingId;
      }

      id = R.id.oldMethodButton;
      RadioButton oldMethodButton = rootView.findViewById(id);
      if (oldMethodButton == null) {
        break missingId;
      }

      id = R.id.radioMapView;
      LinearLayout radioMapView = rootView.findViewById(id);
      if (radioMapView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires a CardView root; any other root type fails this cast with ClassCastException.
      return new CustomMethodChoosingDialogBinding((CardView) rootView, cusMap, methodSwitch,
          newMethodButton, oldMethodButton, radioMapView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
