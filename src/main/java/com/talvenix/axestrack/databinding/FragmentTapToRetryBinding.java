/*
 * Binds the tap-to-retry layout, whose root is a RelativeLayout holding an ImageView with id wifi.
 * inflate builds the tree detached, optionally adds it to a parent, then passes the root to bind.
 * bind exposes the root twice, as rootView and as mainlayout, plus the wifi view, and fails with a
 * NullPointerException naming the id when wifi is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentTapToRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final ImageView wifi;

  private FragmentTapToRetryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainlayout, @NonNull ImageView wifi) {
    this.rootView = rootView;
    this.mainlayout = mainlayout;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTapToRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTapToRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tap_to_retry, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTapToRetryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // mainlayout is the root itself rather than a looked-up child, so it is the same object as
      // rootView. A root of another type throws ClassCastException here, before any id is
      // recorded.
      RelativeLayout mainlayout = (RelativeLayout) rootView;

      id = R.id.wifi;
      ImageView wifi = rootView.findViewById(id);
      if (wifi == null) {
        break missingId;
      }

      return new FragmentTapToRetryBinding((RelativeLayout) rootView, mainlayout, wifi);
    }
    // Only the wifi lookup can break out, so id always holds R.id.wifi when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
