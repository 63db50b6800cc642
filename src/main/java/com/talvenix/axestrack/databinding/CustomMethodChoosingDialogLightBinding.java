/*
 * Holds typed references to the views of the custom_method_choosing_dialog_light layout: a
 * CardView root with two TextViews, a Switch, two RadioButtons and a LinearLayout. The fields, ids
 * and lookup order match CustomMethodChoosingDialogBinding, while inflate loads
 * custom_method_choosing_dialog_light instead. bind checks each id in sequence. It either returns
 * an immutable instance or throws NullPointerException naming the first absent view.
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

public final class CustomMethodChoosingDialogLightBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private CustomMethodChoosingDialogLightBinding(@NonNull CardView rootView,
      @NonNull TextView cusMap, @NonNull Switch methodSwitch, @NonNull RadioButton newMethodButton,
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
  public static CustomMethodChoosingDialogLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMethodChoosingDialogLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is what comes back; attachment, if
    // wanted, is done by addView below.
    View root = inflater.inflate(R.layout.custom_method_choosing_dialog_light, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMethodChoosingDialogLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cusMap;
      TextView cusMap = rootView.findViewById(id);
      if (cusMap == null) {
        break missingId;
      }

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

      // Reached only once all six lookups succeed; the root must also be a CardView for the cast
      // to succeed.
      return new CustomMethodChoosingDialogLightBinding((CardView) rootView, cusMap, methodSwitch,
          newMethodButton, oldMethodButton, radioMapView, title);
    }
    // For example, with newMethodButton absent, cusMap and method_switch pass, the break leaves id
    // at R.id.newMethodButton, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
