/*
 * Gives direct, typed references to the views of the activity_home_basic layout, whose root is a
 * DrawerLayout. Both inflate methods build the view tree and pass its root to bind. bind is the
 * one place that looks up each required id, wraps the toolbar subtree in a ToolbarBinding and
 * calls the private constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so every view field set from a lookup is non-null. All fields
 * are final and set once, so the object keeps the tree it was bound to.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;

public final class ActivityHomeBasicBinding implements ViewBinding {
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

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The four counters are typed EditText in this binding, while ActivityHomeDealerBinding types
   * the same ids as TextView; since EditText extends TextView, code meant for both screens can
   * rely only on TextView members.
   */
  @NonNull
  public final EditText numberofVeh;

  @NonNull
  public final EditText numberofVehgreen;

  @NonNull
  public final EditText numberofVehred;

  @NonNull
  public final EditText numberofVehyellow;

  @NonNull
  public final RelativeLayout relativeLayoutDonuts;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EditText vehicleListSearch;

  /**
   * Private, so bind is the only way in and an instance exists only after all lookups have passed;
   * it copies references without checking them.
   */
  private ActivityHomeBasicBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull DonutProgress donutProgressAll,
      @NonNull DonutProgress donutProgressIdle, @NonNull DonutProgress donutProgressRunning,
      @NonNull DonutProgress donutProgressUnreachable, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llSearch, @NonNull EditText numberofVeh,
      @NonNull EditText numberofVehgreen, @NonNull EditText numberofVehred,
      @NonNull EditText numberofVehyellow, @NonNull RelativeLayout relativeLayoutDonuts,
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
  public static ActivityHomeBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attachToRoot is false, so the inflater uses parent only to build layout
    // params for the root and returns the layout's own DrawerLayout, which bind needs; with true
    // it would return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_home_basic, parent, false);
    // attachToParent true needs a non-null parent, or addView here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block works as a jump: each null check breaks to the code after it with id still
    // holding the failed id, and full success returns from inside, so the throw below runs only
    // when a lookup returned null.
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

      // drawerLayout is the root itself, so it is cast rather than looked up; a root of another
      // type throws ClassCastException here, after the first five lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.numberofVeh;
      EditText numberofVeh = rootView.findViewById(id);
      if (numberofVeh == null) {
        break missingId;
      }

      id = R.id.numberofVehgreen;
      EditText numberofVehgreen = rootView.findViewById(id);
      if (numberofVehgreen == null) {
        break missingId;
      }

      id = R.id.numberofVehred;
      EditText numberofVehred = rootView.findViewById(id);
      if (numberofVehred == null) {
        break missingId;
      }

      id = R.id.numberofVehyellow;
      EditText numberofVehyellow = rootView.findViewById(id);
      if (numberofVehyellow == null) {
        break missingId;
      }

      id = R.id.relative_layout_donuts;
      RelativeLayout relativeLayoutDonuts = rootView.findViewById(id);
      if (relativeLayoutDonuts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.vehicleListSearch;
      EditText vehicleListSearch = rootView.findViewById(id);
      if (vehicleListSearch == null) {
        break missingId;
      }

      return new ActivityHomeBasicBinding((DrawerLayout) rootView, containerBody,
          donutProgressAll, donutProgressIdle, donutProgressRunning, donutProgressUnreachable,
          drawerLayout, llSearch, numberofVeh, numberofVehgreen, numberofVehred, numberofVehyellow,
          relativeLayoutDonuts, binding_toolbar, vehicleListSearch);
    }
    // getResourceName gives the full name, for example "com.talvenix.axestrack:id/ll_search".
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: with container_body and donut_progress_all present but donut_progress_idle
    // absent, the third check breaks out, id equals R.id.donut_progress_idle, and that name goes
    // into the message; no later view is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
