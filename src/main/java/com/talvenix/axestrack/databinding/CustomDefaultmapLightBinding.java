package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Exposes all the {@link View}s with ids in the given root.
 */
public final class CustomDefaultmapLightBinding implements ViewBinding {
  /**
   * The top of custom_defaultmap_light is a CardView, so getRoot returns that type. The fields
   * mirror the dark binding one for one, so both layouts must keep the same four ids.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The fields for this binding. This contains direct references to all IDed views.
   */

  @NonNull
  public final TextView cusMap;

  @NonNull
  public final TextView defMap;

  @NonNull
  public final LinearLayout radioMapView;

  @NonNull
  public final TextView title;

  private CustomDefaultmapLightBinding(@NonNull CardView rootView, @NonNull TextView cusMap, @NonNull TextView defMap, @NonNull LinearLayout radioMapView, @NonNull TextView title) {
    this.rootView = rootView;

    this.cusMap = cusMap;
    this.defMap = defMap;
    this.radioMapView = radioMapView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates, and Binds the result to a new instance of CustomDefaultmapLightBinding.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new instance.
   */
  @NonNull
  public static CustomDefaultmapLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates  the result to a new instance of CustomDefaultmapLightBinding.
   *
   * @param inflater The LayoutInflater.
   * @param parent The parent view that CustomDefaultmapLightBinding
   *               will be attached to.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *                       parent.
   * @return The new instance.
   */
  @NonNull
  public static CustomDefaultmapLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params. Attaching happens through
    // addView, and only when asked. attachToParent true with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_defaultmap_light, parent, false);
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
  public static CustomDefaultmapLightBinding bind(@NonNull View rootView) {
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

      // The root must be a CardView or this cast throws ClassCastException. The cast is reached
      // only after all four lookups succeed.
      return new CustomDefaultmapLightBinding((CardView) rootView, cusMap, defMap, radioMapView,
          title);
    }
    // id holds the lookup that failed. The exception names the first missing view among cusMap,
    // defMap, radioMapView and title, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
