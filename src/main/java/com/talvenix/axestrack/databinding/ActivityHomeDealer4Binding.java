/*
 * Holds typed references to the views of the activity_home_dealer_4 layout: a DrawerLayout with a
 * content frame, four DonutProgress views, vehicle counters, a search field and a toolbar. inflate
 * builds the tree and bind resolves it. bind checks ids in declaration order, wraps the toolbar
 * view with Toolbar4Binding, and throws a NullPointerException naming the first id it cannot find.
 * The private constructor is reached only from bind, so a live instance means every looked-up view
 * was present when it was bound.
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

public final class ActivityHomeDealer4Binding implements ViewBinding {
  /**
   * Same object as drawerLayout: bind casts the one root view into both.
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
   * Counters here are TextView, unlike the EditText fields in ActivityHomeBasicBinding for the
   * same ids.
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
   * A nested binding, not a view: bind finds the view with id toolbar and hands it to
   * Toolbar4Binding.bind.
   */
  @NonNull
  public final Toolbar4Binding toolbar;

  @NonNull
  public final EditText vehicleListSearch;

  private ActivityHomeDealer4Binding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull DonutProgress donutProgressAll,
      @NonNull DonutProgress donutProgressIdle, @NonNull DonutProgress donutProgressRunning,
      @NonNull DonutProgress donutProgressUnreachable, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llSearch, @NonNull TextView numberofVeh,
      @NonNull TextView numberofVehgreen, @NonNull TextView numberofVehred,
      @NonNull TextView numberofVehyellow, @NonNull RelativeLayout relativeLayoutDonuts,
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
    // getRoot is the ViewBinding entry point for the whole screen and returns the DrawerLayout
    // cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityHomeDealer4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDealer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind must cast to
    // DrawerLayout; parent, if given, only supplies layout params, and the attach happens below on
    // request.
    View root = inflater.inflate(R.layout.activity_home_dealer_4, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDealer4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break lands after this block, where id still names the lookup that failed; the return
    // inside means the code after the block runs only on a missing view.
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

      // The root is the drawer, so no lookup is needed; a root of another type fails with
      // ClassCastException at this point, once the five lookups above have passed.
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
      // Found as a plain View so it can be wrapped by Toolbar4Binding rather than stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar4Binding binding_toolbar = Toolbar4Binding.bind(toolbar);

      id = R.id.vehicleListSearch;
      EditText vehicleListSearch = rootView.findViewById(id);
      if (vehicleListSearch == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as drawerLayout.
      return new ActivityHomeDealer4Binding((DrawerLayout) rootView, containerBody,
          donutProgressAll, donutProgressIdle, donutProgressRunning, donutProgressUnreachable,
          drawerLayout, llSearch, numberofVeh, numberofVehgreen, numberofVehred, numberofVehyellow,
          relativeLayoutDonuts, binding_toolbar, vehicleListSearch);
    }
    // For example, a missing search bar gives "Missing required view with ID:
    // com.talvenix.axestrack:id/ll_search".
    String missingId = rootView.getResources().getResourceName(id);
    // If every view is present except numberofVehred, the checks through numberofVehgreen pass,
    // the red check breaks with id set to R.id.numberofVehred, and that name is thrown;
    // relative_layout_donuts and later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
