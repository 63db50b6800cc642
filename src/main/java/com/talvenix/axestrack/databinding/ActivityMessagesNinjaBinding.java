/*
 * Gives typed access to the views of the activity_messages_ninja layout: the same five children as
 * the messages binding plus a second TabLayout. inflate builds the tree and passes it to bind, or
 * callers pass an existing tree to bind directly. bind searches for six ids in field order and
 * stops at the first one it cannot find, throwing with that id's resource name. Otherwise the
 * private constructor stores the six views along with the root. Fields are final, so a binding
 * never points at a different tree after creation.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMessagesNinjaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout messagecoordinator;

  @NonNull
  public final RecyclerView messagelist;

  @NonNull
  public final LinearLayout myTabs;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TabLayout viewNinja;

  private ActivityMessagesNinjaBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout messagecoordinator, @NonNull RecyclerView messagelist,
      @NonNull LinearLayout myTabs, @NonNull ProgressBar pbr, @NonNull TabLayout tabs,
      @NonNull TabLayout viewNinja) {
    this.rootView = rootView;
    this.messagecoordinator = messagecoordinator;
    this.messagelist = messagelist;
    this.myTabs = myTabs;
    this.pbr = pbr;
    this.tabs = tabs;
    this.viewNinja = viewNinja;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesNinjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesNinjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflating with attach false, which keeps the
    // return value the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_messages_ninja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesNinjaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom and a null stops the rest; if both pbr and view_ninja are absent,
    // id still holds R.id.pbr at the break, so only pbr is named.
    missingId: {
      id = R.id.messagecoordinator;
      CoordinatorLayout messagecoordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (messagecoordinator == null) {
        break missingId;
      }

      id = R.id.messagelist;
      RecyclerView messagelist = (RecyclerView) rootView.findViewById(id);
      if (messagelist == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = (LinearLayout) rootView.findViewById(id);
      if (myTabs == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = (ProgressBar) rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_ninja;
      // The cast requires the view under view_ninja to be a TabLayout; any other class throws
      // ClassCastException here.
      TabLayout viewNinja = (TabLayout) rootView.findViewById(id);
      if (viewNinja == null) {
        break missingId;
      }

      // All six views were found; the root must itself be a RelativeLayout for this cast to
      // succeed.
      return new ActivityMessagesNinjaBinding((RelativeLayout) rootView, messagecoordinator,
          messagelist, myTabs, pbr, tabs, viewNinja);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
