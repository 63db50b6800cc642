/*
 * Binds the activity_home_dealer layout, a screen rooted in a DrawerLayout, to one object of
 * final, typed view fields. Callers either use inflate, which builds the tree and passes its root
 * on, or call bind directly on an existing root. bind resolves each id in field order, wraps the
 * toolbar view in ToolbarBinding, and constructs the object. The first absent id ends the search
 * with a NullPointerException that names it, so no partly filled instance is ever returned.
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

public final class ActivityHomeDealerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root in drawerLayout too.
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

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The counters are TextView in this layout; ActivityHomeBasicBinding declares the same ids as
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
   * Holds a ToolbarBinding, as ActivityHomeBasicBinding does, whereas the dealer_4 and main_4
   * bindings use Toolbar4Binding for the same id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EditText vehicleListSearch;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor itself stores
   * references and validates nothing.
   */
  private ActivityHomeDealerBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityHomeDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is detached and its root has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, because attaching there
    // would make inflate return parent instead of the layout's DrawerLayout root; attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.activity_home_dealer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and a null parent, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDealerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null; breaking out of the label skips the
    // return, so the lines after the block only handle the failure, with id still set to the
    // failed lookup.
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

      // Cast, not found: the root must be a DrawerLayout, or a ClassCastException is thrown here,
      // before ll_search and the later ids are checked.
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
      // Kept as a View, since only ToolbarBinding.bind uses it.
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

      // rootView and drawerLayout are passed as one object.
      return new ActivityHomeDealerBinding((DrawerLayout) rootView, containerBody,
          donutProgressAll, donutProgressIdle, donutProgressRunning, donutProgressUnreachable,
          drawerLayout, llSearch, numberofVeh, numberofVehgreen, numberofVehred, numberofVehyellow,
          relativeLayoutDonuts, binding_toolbar, vehicleListSearch);
    }
    // Turns the numeric id into "package:type/entry", for example
    // "com.talvenix.axestrack:id/container_body".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking only vehicleListSearch passes the first twelve checks and binds
    // the toolbar, then breaks with id set to R.id.vehicleListSearch, so the exception names that
    // last id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
