/*
 * Binds a layout with a RelativeLayout root, exposing a LinearLayout child, a Button and the root
 * itself under a second name. inflate creates the tree and passes it to bind. bind finds the two
 * children by ID and throws a NullPointerException naming whichever is missing first.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class TutoSampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Same object as the root; bind fills it by casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout oneLayout;

  @NonNull
  public final Button overlayRun;

  private TutoSampleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull RelativeLayout oneLayout, @NonNull Button overlayRun) {
    this.rootView = rootView;
    this.layout = layout;
    this.oneLayout = oneLayout;
    this.overlayRun = overlayRun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutoSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutoSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tuto_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutoSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup so the error path names the view that failed.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast before overlayRun is looked up, so a root of the wrong type throws
      // ClassCastException even if the button is also missing.
      RelativeLayout oneLayout = (RelativeLayout) rootView;

      id = R.id.overlayRun;
      Button overlayRun = rootView.findViewById(id);
      if (overlayRun == null) {
        break missingId;
      }

      return new TutoSampleBinding((RelativeLayout) rootView, layout, oneLayout, overlayRun);
    }
    // Reached only by a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
