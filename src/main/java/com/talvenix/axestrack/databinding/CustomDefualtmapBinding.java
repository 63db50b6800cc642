package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Exposes all the {@link View}s with ids in the given root.
 */
public final class CustomDefualtmapBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and it is also the radioMapView field. Both refer to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields for this binding. This contains direct references to all IDed views.
   */

  @NonNull
  public final TextView cusMap;

  @NonNull
  public final TextView defMap;

  @NonNull
  public final LinearLayout radioMapView;

  private CustomDefualtmapBinding(@NonNull LinearLayout rootView, @NonNull TextView cusMap, @NonNull TextView defMap, @NonNull LinearLayout radioMapView) {
    this.rootView = rootView;

    this.cusMap = cusMap;
    this.defMap = defMap;
    this.radioMapView = radioMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates, and Binds the result to a new instance of CustomDefualtmapBinding.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new instance.
   */
  @NonNull
  public static CustomDefualtmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates  the result to a new instance of CustomDefualtmapBinding.
   *
   * @param inflater The LayoutInflater.
   * @param parent The parent view that CustomDefualtmapBinding
   *               will be attached to.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *                       parent.
   * @return The new instance.
   */
  @NonNull
  public static CustomDefualtmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. addView
    // attaches afterwards only on request. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_defualtmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the result to the given root.
   *
   * @param rootView The view hierarchy to bind to.
   * @return The new instance.
   */
  @NonNull
  public static CustomDefualtmapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cusMap;
      TextView cusMap = rootView.findViewById(id);
      if (cusMap == null) {
        break missingId;
      }

      id = R.id.defMap;
      TextView defMap = rootView.findViewById(id);
      if (defMap == null) {
        break missingId;
      }

      // radioMapView is the root itself, so it needs no lookup and can never be reported missing.
      // Its cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout radioMapView = (LinearLayout) rootView;

      return new CustomDefualtmapBinding((LinearLayout) rootView, cusMap, defMap, radioMapView);
    }
    // Only cusMap or defMap can be named here, since they are the only views looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
