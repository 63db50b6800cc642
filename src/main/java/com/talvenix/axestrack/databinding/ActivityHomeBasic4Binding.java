/*
 * Binds the activity_home_basic_4 layout, rooted at a DrawerLayout, to typed references. These
 * cover its content frame, four DonutProgress views, several EditTexts and an included toolbar
 * exposed as a nested Toolbar4Binding. Callers inflate through either overload or pass a view to
 * bind. bind resolves the views in a fixed order, wraps the toolbar view in its own binding, and
 * either returns the finished object or throws a NullPointerException naming the first missing ID.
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

/**
 * Every field is final and non-null once built, because only bind calls the private constructor
 * and it returns only after all checks pass.
 */
public final class ActivityHomeBasic4Binding implements ViewBinding {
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
   * Same object as the private root: bind takes it from a cast of the root instead of a lookup, so
   * drawerLayout and getRoot return one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llSearch;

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

  /**
   * Holds a nested binding rather than a view; the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final Toolbar4Binding toolbar;

  @NonNull
  public final EditText vehicleListSearch;

  private ActivityHomeBasic4Binding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull DonutProgress donutProgressAll,
      @NonNull DonutProgress donutProgressIdle, @NonNull DonutProgress donutProgressRunning,
      @NonNull DonutProgress donutProgressUnreachable, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llSearch, @NonNull EditText numberofVeh,
      @NonNull EditText numberofVehgreen, @NonNull EditText numberofVehred,
      @NonNull EditText numberofVehyellow, @NonNull RelativeLayout relativeLayoutDonuts,
      @NonNull Toolbar4Binding toolbar, @NonNull EditText vehicleListSearch) {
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
  public static ActivityHomeBasic4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBasic4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below attaches it when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_basic_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBasic4Binding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so that a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = (FrameLayout) rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.donut_progress_all;
      DonutProgress donutProgressAll = (DonutProgress) rootView.findViewById(id);
      if (donutProgressAll == null) {
        break missingId;
      }

      id = R.id.donut_progress_idle;
      DonutProgress donutProgressIdle = (DonutProgress) rootView.findViewById(id);
      if (donutProgressIdle == null) {
        break missingId;
      }

      id = R.id.donut_progress_running;
      DonutProgress donutProgressRunning = (DonutProgress) rootView.findViewById(id);
      if (donutProgressRunning == null) {
        break missingId;
      }

      id = R.id.donut_progress_unreachable;
      DonutProgress donutProgressUnreachable = (DonutProgress) rootView.findViewById(id);
      if (donutProgressUnreachable == null) {
        break missingId;
      }

      // This cast comes after the container and four donut lookups, so if one of those is missing,
      // that is reported first; a root that is not a DrawerLayout fails with ClassCastException
      // only once all of them have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.numberofVeh;
      EditText numberofVeh = (EditText) rootView.findViewById(id);
      if (numberofVeh == null) {
        break missingId;
      }

      id = R.id.numberofVehgreen;
      EditText numberofVehgreen = (EditText) rootView.findViewById(id);
      if (numberofVehgreen == null) {
        break missingId;
      }

      id = R.id.numberofVehred;
      EditText numberofVehred = (EditText) rootView.findViewById(id);
      if (numberofVehred == null) {
        break missingId;
      }

      id = R.id.numberofVehyellow;
      EditText numberofVehyellow = (EditText) rootView.findViewById(id);
      if (numberofVehyellow == null) {
        break missingId;
      }

      id = R.id.relative_layout_donuts;
      RelativeLayout relativeLayoutDonuts = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayoutDonuts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because this ID marks the included toolbar layout's root; only
      // its presence is checked here before it goes to the nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before vehicleListSearch is checked, so Toolbar4Binding.bind runs even when that
      // later lookup then fails.
      Toolbar4Binding toolbarBinding = Toolbar4Binding.bind(toolbar);

      id = R.id.vehicleListSearch;
      EditText vehicleListSearch = (EditText) rootView.findViewById(id);
      if (vehicleListSearch == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as drawerLayout.
      return new ActivityHomeBasic4Binding((DrawerLayout) rootView, containerBody,
          donutProgressAll, donutProgressIdle, donutProgressRunning, donutProgressUnreachable,
          drawerLayout, llSearch, numberofVeh, numberofVehgreen, numberofVehred, numberofVehyellow,
          relativeLayoutDonuts, toolbarBinding, vehicleListSearch);
    }
    // Example: if vehicleListSearch is missing, every earlier check and the toolbar binding
    // succeed, id is R.id.vehicleListSearch at the break, and the message carries that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
