/*
 * Gives typed access to the views of the activity_home_main_4 layout: a DrawerLayout root with an
 * account text view, a content frame, four DonutProgress views, vehicle counters, a search field
 * and a toolbar. inflate creates the tree and passes its root to bind. bind looks each id up in
 * field order, starting with accountInfo, wraps the toolbar view in Toolbar4Binding and calls the
 * private constructor. A missing id stops bind with a NullPointerException naming it, so only
 * fully resolved instances reach callers.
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

public final class ActivityHomeMain4Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The one view this binding has beyond ActivityHomeDealer4Binding, and the first id bind checks,
   * so a layout without it fails before any other lookup.
   */
  @NonNull
  public final TextView accountInfo;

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
   * Counters are typed TextView, as in the dealer bindings; ActivityHomeBasicBinding uses
   * EditText.
   */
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
   * A Toolbar4Binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final Toolbar4Binding toolbar;

  @NonNull
  public final EditText vehicleListSearch;

  /**
   * Argument order matches the fields, with accountInfo right after the root; only bind calls
   * this, once every lookup has succeeded.
   */
  private ActivityHomeMain4Binding(@NonNull DrawerLayout rootView,
      @NonNull TextView accountInfo, @NonNull FrameLayout containerBody,
      @NonNull DonutProgress donutProgressAll, @NonNull DonutProgress donutProgressIdle,
      @NonNull DonutProgress donutProgressRunning,
      @NonNull DonutProgress donutProgressUnreachable, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llSearch, @NonNull TextView numberofVeh,
      @NonNull TextView numberofVehgreen, @NonNull TextView numberofVehred,
      @NonNull TextView numberofVehyellow, @NonNull RelativeLayout relativeLayoutDonuts,
      @NonNull Toolbar4Binding toolbar, @NonNull EditText vehicleListSearch) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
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
    // The same DrawerLayout that drawerLayout refers to.
    return rootView;
  }

  @NonNull
  public static ActivityHomeMain4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent only
    // lends layout params, and the optional attach is done below.
    View root = inflater.inflate(R.layout.activity_home_main_4, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMain4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every exit from this block is either the return at its end or a break on a null lookup, so
    // the code after it runs only for a missing view, with id still set to that view's id.
    missingId: {
      id = R.id.accountInfo;
      TextView accountInfo = rootView.findViewById(id);
      if (accountInfo == null) {
        break missingId;
      }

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

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after the six lookups above have passed.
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
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field stores this wrapper rather than the View just found.
      Toolbar4Binding binding_toolbar = Toolbar4Binding.bind(toolbar);

      id = R.id.vehicleListSearch;
      EditText vehicleListSearch = rootView.findViewById(id);
      if (vehicleListSearch == null) {
        break missingId;
      }

      // The cast root fills both rootView and drawerLayout.
      return new ActivityHomeMain4Binding((DrawerLayout) rootView, accountInfo, containerBody,
          donutProgressAll, donutProgressIdle, donutProgressRunning, donutProgressUnreachable,
          drawerLayout, llSearch, numberofVeh, numberofVehgreen, numberofVehred, numberofVehyellow,
          relativeLayoutDonuts, binding_toolbar, vehicleListSearch);
    }
    // Example message: "Missing required view with ID: com.talvenix.axestrack:id/accountInfo".
    String missingId = rootView.getResources().getResourceName(id);
    // If only relative_layout_donuts is absent, the eleven checks before it pass, the twelfth
    // breaks with id at R.id.relative_layout_donuts, and the toolbar is never bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
