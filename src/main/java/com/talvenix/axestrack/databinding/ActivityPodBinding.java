/*
 * Wraps the pod layout: its root frame is exposed as containerPod next to a single progress bar.
 * bind casts the root and looks up the progress bar, throwing with the resource name if it is not
 * there. The inflate methods inflate the layout resource and then go through bind.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityPodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerPod;

  @NonNull
  public final ProgressBar pbr;

  private ActivityPodBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerPod,
      @NonNull ProgressBar pbr) {
    this.rootView = rootView;
    this.containerPod = containerPod;
    this.pbr = pbr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodBinding bind(@NonNull View rootView) {
    // The cast runs outside the labeled block, so a root of another type fails with
    // ClassCastException rather than the missing-view error.
    FrameLayout containerPod = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      return new ActivityPodBinding((FrameLayout) rootView, containerPod, pbr);
    }
    // pbr is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
