/*
 * Gives typed access to the views of the activity_home_very_basic layout, so callers need no
 * findViewById calls of their own. inflate builds the tree and always ends in bind. bind checks
 * each required id under the root in turn and fails with the first missing id's name; otherwise it
 * builds the binding through the private constructor. The root is cast to DrawerLayout both for
 * getRoot and for the drawerLayout field. The view with id toolbar is wrapped by
 * ToolbarBinding.bind and kept as that binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;

public final class ActivityHomeVeryBasicBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from the root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final DonutProgress donutProgressAll;

  @NonNull
  public final DonutProgress donutProgressIdle;

  @NonNull
  public final DonutProgress donutProgressRunning;

  @NonNull
  public final DonutProgress donutProgressUnreachable;

  /**
   * Filled from the root by a cast, not by a lookup, so it has no missing-id check.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView numberofVeh;

  @NonNull
  public final TextView numberofVehgreen;

  @NonNull
  public final TextView numberofVehred;

  @NonNull
  public final TextView numberofVehyellow;

  @NonNull
  public final RelativeLayout relativeLayoutDonuts;

  /**
   * A ToolbarBinding built from the toolbar view; callers reach that part of the tree through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EditText vehicleListSearch;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * was found.
   */
  private ActivityHomeVeryBasicBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull DonutProgress donutProgressAll,
      @NonNull DonutProgress donutProgressIdle, @NonNull DonutProgress donutProgressRunning,
      @NonNull DonutProgress donutProgressUnreachable, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llSearch, @NonNull TextView numberofVeh,
      @NonNull TextView numberofVehgreen, @NonNull TextView numberofVehred,
      @NonNull TextView numberofVehyellow, @NonNull RelativeLayout relativeLayoutDonuts,
      @NonNull ToolbarBinding toolbar, @NonNull EditText vehicleListSearch) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.donutProgressAll = donutProgressAll;
    this.donutProgressIdle = donutProgressIdle;
    this.donutProgressRunning = donutProgressRunning;
    this.donutProgressUnreachable = donutProgressUnreachable;
    this.drawerLayout = drawerLayout;
    this.llSearch = llSearch;
    this.numberofVeh = numberofVeh;
    this.numberofVehgreen = numberofVehgreen;
    this.numberofVehred = numberofVehred;
    this.numberofVehyellow = numberofVehyellow;
    this.relativeLayoutDonuts = relativeLayoutDonuts;
    this.toolbar = toolbar;
    this.vehicleListSearch = vehicleListSearch;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVeryBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVeryBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so inflate always returns the layout root itself,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_home_very_basic, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVeryBasicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves id set to the view that was missing, so the code after the block
    // knows which one to report.
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.donut_progress_all;
      DonutProgress donutProgressAll = rootView.findViewById(id);
      if (donutProgressAll == null) {
        break missingId;
      }

      id = R.id.donut_progress_idle;
      DonutProgress donutProgressIdle = rootView.findViewById(id);
      if (donutProgressIdle == null) {
        break missingId;
      }

      id = R.id.donut_progress_running;
      DonutProgress donutProgressRunning = rootView.findViewById(id);
      if (donutProgressRunning == null) {
        break missingId;
      }

      id = R.id.donut_progress_unreachable;
      DonutProgress donutProgressUnreachable = rootView.findViewById(id);
      if (donutProgressUnreachable == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout fails here with ClassCastException, not with the
      // missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.numberofVeh;
      TextView numberofVeh = rootView.findViewById(id);
      if (numberofVeh == null) {
        break missingId;
      }

      id = R.id.numberofVehgreen;
      TextView numberofVehgreen = rootView.findViewById(id);
      if (numberofVehgreen == null) {
        break missingId;
      }

      id = R.id.numberofVehred;
      TextView numberofVehred = rootView.findViewById(id);
      if (numberofVehred == null) {
        break missingId;
      }

      id = R.id.numberofVehyellow;
      TextView numberofVehyellow = rootView.findViewById(id);
      if (numberofVehyellow == null) {
        break missingId;
      }

      id = R.id.relative_layout_donuts;
      RelativeLayout relativeLayoutDonuts = rootView.findViewById(id);
      if (relativeLayoutDonuts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View, since it is only handed to ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before vehicleListSearch is checked; if that check fails, this nested binding is
      // thrown away.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.vehicleListSearch;
      EditText vehicleListSearch = rootView.findViewById(id);
      if (vehicleListSearch == null) {
        break missingId;
      }

      return new ActivityHomeVeryBasicBinding((DrawerLayout) rootView, containerBody,
          donutProgressAll, donutProgressIdle, donutProgressRunning, donutProgressUnreachable,
          drawerLayout, llSearch, numberofVeh, numberofVehgreen, numberofVehred, numberofVehyellow,
          relativeLayoutDonuts, binding_toolbar, vehicleListSearch);
    }
    // getResourceName puts the id's resource name, not its int value, into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
