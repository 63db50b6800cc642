/*
 * Holds typed references to the views of the activity_lock_screen1 layout: a RelativeLayout root
 * with a floating back button, two image buttons and a toolbar. Callers either inflate the layout
 * through one of the inflate methods, which always end in bind, or pass an already inflated root
 * to bind directly. bind looks up each required view by id. It fails fast with a
 * NullPointerException naming the first id it cannot find, so a constructed instance always has
 * every field set.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLockScreen1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton backButtonLock;

  @NonNull
  public final ImageView buttonImmediateLock;

  @NonNull
  public final ImageView buttonUnlock;

  @NonNull
  public final Toolbar toolbarLock;

  private ActivityLockScreen1Binding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backButtonLock, @NonNull ImageView buttonImmediateLock,
      @NonNull ImageView buttonUnlock, @NonNull Toolbar toolbarLock) {
    this.rootView = rootView;
    this.backButtonLock = backButtonLock;
    this.buttonImmediateLock = buttonImmediateLock;
    this.buttonUnlock = buttonUnlock;
    this.toolbarLock = toolbarLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreen1Binding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that lookup's resource id. A break out of this block
    // therefore leaves the missing view's id for the error message below.
    missingId: {
      id = R.id.back_button_lock;
      FloatingActionButton backButtonLock = rootView.findViewById(id);
      if (backButtonLock == null) {
        break missingId;
      }

      id = R.id.buttonImmediateLock;
      ImageView buttonImmediateLock = rootView.findViewById(id);
      if (buttonImmediateLock == null) {
        break missingId;
      }

      id = R.id.buttonUnlock;
      ImageView buttonUnlock = rootView.findViewById(id);
      if (buttonUnlock == null) {
        break missingId;
      }

      id = R.id.toolbar_lock;
      Toolbar toolbarLock = rootView.findViewById(id);
      if (toolbarLock == null) {
        break missingId;
      }

      return new ActivityLockScreen1Binding((RelativeLayout) rootView, backButtonLock,
          buttonImmediateLock, buttonUnlock, toolbarLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
