/*
 * Holds direct references to the views of the messages layout, whose root is a RelativeLayout.
 * inflate builds the tree from R.layout.activity_tcom_messages and hands the root to bind. bind
 * finds four children by ID, in the order messagecoordinator, messagelist, pbr, toolbar, and
 * passes them to the private constructor.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTcomMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout messagecoordinator;

  @NonNull
  public final RecyclerView messagelist;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTcomMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout messagecoordinator, @NonNull RecyclerView messagelist,
      @NonNull ProgressBar pbr, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messagecoordinator = messagecoordinator;
    this.messagelist = messagelist;
    this.pbr = pbr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcomMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcomMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the returned view the layout's root,
    // which bind needs, and attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_tcom_messages, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcomMessagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break skips the constructor and lands on the throw below with id still set to the view not
    // found. If messagelist is missing, pbr and toolbar are never searched.
    missingId: {
      id = R.id.messagecoordinator;
      CoordinatorLayout messagecoordinator = rootView.findViewById(id);
      if (messagecoordinator == null) {
        break missingId;
      }

      id = R.id.messagelist;
      RecyclerView messagelist = rootView.findViewById(id);
      if (messagelist == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a RelativeLayout.
      return new ActivityTcomMessagesBinding((RelativeLayout) rootView, messagecoordinator,
          messagelist, pbr, toolbar);
    }
    // Converts the int ID to its resource name so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
