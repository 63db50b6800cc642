/*
 * Gives typed access to the views of the activity_messages layout so callers reach them without
 * repeated lookups. Callers either inflate the layout, which passes the new view tree on to bind,
 * or hand an already inflated tree straight to bind. bind looks up five required children by id
 * and builds an instance only when all of them are found. Otherwise it throws an exception naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * an instance keeps the views it was bound with.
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

public final class ActivityMessagesBinding implements ViewBinding {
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

  private ActivityMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout messagecoordinator, @NonNull RecyclerView messagelist,
      @NonNull LinearLayout myTabs, @NonNull ProgressBar pbr, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.messagecoordinator = messagecoordinator;
    this.messagelist = messagelist;
    this.myTabs = myTabs;
    this.pbr = pbr;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked, then adds the root itself; parent
    // still supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.messagecoordinator;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than the missing-view message.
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

      // Reached only when all five lookups succeeded.
      return new ActivityMessagesBinding((RelativeLayout) rootView, messagecoordinator, messagelist,
          myTabs, pbr, tabs);
    }
    // getResourceName turns the id held at the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
