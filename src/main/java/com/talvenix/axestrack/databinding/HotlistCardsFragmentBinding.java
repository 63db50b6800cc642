/*
 * Binds the hotlist_cards_fragment layout's views to typed fields, with a FrameLayout as root
 * instead of a LinearLayout. inflate builds the tree and forwards the root to bind. bind requires
 * hotlist_container and toolbar and builds an instance only when it finds both. If either is
 * absent, bind throws a NullPointerException naming the first one missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class HotlistCardsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout hotlistContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind fills both child fields only after checking them, and they are never reassigned.
   */
  private HotlistCardsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout hotlistContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hotlistContainer = hotlistContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotlistCardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotlistCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.hotlist_cards_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotlistCardsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.hotlist_container;
      RelativeLayout hotlistContainer = rootView.findViewById(id);
      if (hotlistContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The AppCompat Toolbar type is enforced by the cast inside findViewById; a view of another
      // class under this id fails with a ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The top element must be a FrameLayout; a root of any other type fails this cast.
      return new HotlistCardsFragmentBinding((FrameLayout) rootView, hotlistContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
