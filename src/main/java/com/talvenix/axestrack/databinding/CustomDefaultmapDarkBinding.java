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
public final class CustomDefaultmapDarkBinding implements ViewBinding {
  /**
   * The top of custom_defaultmap_dark is a CardView, and getRoot returns it with that type.
   * Callers can then use CardView methods without a cast.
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

  private CustomDefaultmapDarkBinding(@NonNull CardView rootView, @NonNull TextView cusMap, @NonNull TextView defMap, @NonNull LinearLayout radioMapView, @NonNull TextView title) {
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
   * Inflates, and Binds the result to a new instance of CustomDefaultmapDarkBinding.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new instance.
   */
  @NonNull
  public static CustomDefaultmapDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates  the result to a new instance of CustomDefaultmapDarkBinding.
   *
   * @param inflater The LayoutInflater.
   * @param parent The parent view that CustomDefaultmapDarkBinding
   *               will be attached to.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *                       parent.
   * @return The new instance.
   */
  @NonNull
  public static CustomDefaultmapDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params. The
    // addView below attaches only on request. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_defaultmap_dark, parent, false);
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
  public static CustomDefaultmapDarkBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the root is not a CardView. It runs only after
      // cusMap, defMap, radioMapView and title were all found.
      return new CustomDefaultmapDarkBinding((CardView) rootView, cusMap, defMap, radioMapView,
          title);
    }
    // id is left at the lookup that failed. The message therefore names the first missing view
    // among cusMap, defMap, radioMapView and title, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
