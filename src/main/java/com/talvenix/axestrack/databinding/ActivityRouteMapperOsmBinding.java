/*
 * Binds the views of the route mapper screen layout to typed fields, so callers don't have to look
 * up views themselves. The usual path is inflate, which builds the view tree from
 * R.layout.activity_route_mapper_osm and hands its root to bind. bind looks up each required child
 * by id, in a fixed order, and stops at the first one it can't find. Only when all 35 lookups
 * succeed does the private constructor store the results, so every public field of a built binding
 * holds a view. Callers that already have the inflated tree can call bind directly and skip
 * inflate.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

/**
 * Holds one reference per required view of the layout plus the root, and all of them are fixed
 * once the object is built. Any change to the layout's ids or view types has to be matched here in
 * the fields, the constructor and bind, or bind will throw at runtime.
 */
public final class ActivityRouteMapperOsmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which gives callers the layout's outer
   * CoordinatorLayout to pass to setContentView or to a parent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is final and is set exactly once by the constructor from a
   * lookup in bind that was checked for null, so the NonNull annotation holds for any instance
   * bind returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton backButtonRoute;

  @NonNull
  public final FloatingActionButton backRouter;

  @NonNull
  public final TextView calfromtxt;

  @NonNull
  public final ImageView calimg;

  @NonNull
  public final ImageView caltoimg;

  @NonNull
  public final TextView caltotxt;

  @NonNull
  public final CheckBox checkBoxLocalityRoute;

  @NonNull
  public final CheckBox checkBoxLocationRoute;

  @NonNull
  public final CheckBox checkBoxNotReachableRoute;

  @NonNull
  public final CheckBox checkBoxOverSpeedRoute;

  @NonNull
  public final CheckBox checkBoxRestrictedRouteEntryRoute;

  @NonNull
  public final CheckBox checkBoxRouteDevAllRoute;

  @NonNull
  public final CheckBox checkBoxRouteDevAssignRoute;

  @NonNull
  public final CheckBox checkBoxSiteRoute;

  @NonNull
  public final CheckBox checkBoxStoppageRoute;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout divmap;

  @NonNull
  public final EditText editTextOverSpeedRoute;

  @NonNull
  public final EditText editTextStoppageRoute;

  @NonNull
  public final ImageView imageContiner;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutOverSpeed;

  @NonNull
  public final LinearLayout layoutStoppage;

  @NonNull
  public final FloatingActionButton mapTypeRouter;

  /**
   * The osmdroid map widget inside the layout, found by id in bind like any other child view.
   */
  @NonNull
  public final MapView osmRoutemapper;

  @NonNull
  public final FrameLayout overlayRouter;

  @NonNull
  public final FloatingActionButton routerMapPlay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBarRouteMapperSpeed;

  @NonNull
  public final LinearLayout seekbarlayout;

  @NonNull
  public final TextView timefromtxt;

  @NonNull
  public final TextView timetotxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button viewEventRoute;

  /**
   * Private, so a binding can only be built through bind, which is the one place that checks each
   * of the 36 arguments against null first.
   */
  private ActivityRouteMapperOsmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton backButtonRoute,
      @NonNull FloatingActionButton backRouter, @NonNull TextView calfromtxt,
      @NonNull ImageView calimg, @NonNull ImageView caltoimg, @NonNull TextView caltotxt,
      @NonNull CheckBox checkBoxLocalityRoute, @NonNull CheckBox checkBoxLocationRoute,
      @NonNull CheckBox checkBoxNotReachableRoute, @NonNull CheckBox checkBoxOverSpeedRoute,
      @NonNull CheckBox checkBoxRestrictedRouteEntryRoute,
      @NonNull CheckBox checkBoxRouteDevAllRoute, @NonNull CheckBox checkBoxRouteDevAssignRoute,
      @NonNull CheckBox checkBoxSiteRoute, @NonNull CheckBox checkBoxStoppageRoute,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout divmap,
      @NonNull EditText editTextOverSpeedRoute, @NonNull EditText editTextStoppageRoute,
      @NonNull ImageView imageContiner, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutOverSpeed, @NonNull LinearLayout layoutStoppage,
      @NonNull FloatingActionButton mapTypeRouter, @NonNull MapView osmRoutemapper,
      @NonNull FrameLayout overlayRouter, @NonNull FloatingActionButton routerMapPlay,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar seekBarRouteMapperSpeed,
      @NonNull LinearLayout seekbarlayout, @NonNull TextView timefromtxt,
      @NonNull TextView timetotxt, @NonNull Toolbar toolbar, @NonNull Button viewEventRoute) {
    // Plain field assignments, one per parameter in declaration order; a new view added to the
    // layout needs a parameter here and a matching line in this list.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButtonRoute = backButtonRoute;
    this.backRouter = backRouter;
    this.calfromtxt = calfromtxt;
    this.calimg = calimg;
    this.caltoimg = caltoimg;
    this.caltotxt = caltotxt;
    this.checkBoxLocalityRoute = checkBoxLocalityRoute;
    this.checkBoxLocationRoute = checkBoxLocationRoute;
    this.checkBoxNotReachableRoute = checkBoxNotReachableRoute;
    this.checkBoxOverSpeedRoute = checkBoxOverSpeedRoute;
    this.checkBoxRestrictedRouteEntryRoute = checkBoxRestrictedRouteEntryRoute;
    this.checkBoxRouteDevAllRoute = checkBoxRouteDevAllRoute;
    this.checkBoxRouteDevAssignRoute = checkBoxRouteDevAssignRoute;
    this.checkBoxSiteRoute = checkBoxSiteRoute;
    this.checkBoxStoppageRoute = checkBoxStoppageRoute;
    this.collapsingToolbar = collapsingToolbar;
    this.divmap = divmap;
    this.editTextOverSpeedRoute = editTextOverSpeedRoute;
    this.editTextStoppageRoute = editTextStoppageRoute;
    this.imageContiner = imageContiner;
    this.layoutInfo = layoutInfo;
    this.layoutOverSpeed = layoutOverSpeed;
    this.layoutStoppage = layoutStoppage;
    this.mapTypeRouter = mapTypeRouter;
    this.osmRoutemapper = osmRoutemapper;
    this.overlayRouter = overlayRouter;
    this.routerMapPlay = routerMapPlay;
    this.scrollView = scrollView;
    this.seekBarRouteMapperSpeed = seekBarRouteMapperSpeed;
    this.seekbarlayout = seekbarlayout;
    this.timefromtxt = timefromtxt;
    this.timetotxt = timetotxt;
    this.toolbar = toolbar;
    this.viewEventRoute = viewEventRoute;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, narrowed to that type, so callers don't
   * need to cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root then gets no
   * layout parameters from a parent, which suits setContentView, since that call supplies its own.
   */
  @NonNull
  public static ActivityRouteMapperOsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly. When a parent is given but attachToParent is false, the parent is used only to work
   * out the root's layout parameters.
   */
  @NonNull
  public static ActivityRouteMapperOsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. With false,
    // inflate returns the layout's own root rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_route_mapper_osm, parent, false);
    // The attaching is done by hand after inflating, so the returned binding still points at the
    // layout root while the root also sits inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the inflated layout lacks one of the required ids. If attachToParent was
    // true, the root has already been added to the parent by the time that happens.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. The root itself must be a
   * CoordinatorLayout, because of the cast in the final return. A found view of the wrong type
   * fails with a ClassCastException at its assignment, not with the NullPointerException below.
   */
  @NonNull
  public static ActivityRouteMapperOsmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A labelled block is used as a shared failure exit. Any break skips past the return at the
    // end of the block and lands on the code that builds the error message, using whatever value
    // id holds at that moment.
    missingId: {
      // id is written just before each lookup. Moving a lookup without moving its id assignment
      // would make the error name the wrong view.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button_route;
      FloatingActionButton backButtonRoute = rootView.findViewById(id);
      if (backButtonRoute == null) {
        break missingId;
      }

      id = R.id.backRouter;
      FloatingActionButton backRouter = rootView.findViewById(id);
      if (backRouter == null) {
        break missingId;
      }

      id = R.id.calfromtxt;
      TextView calfromtxt = rootView.findViewById(id);
      if (calfromtxt == null) {
        break missingId;
      }

      id = R.id.calimg;
      ImageView calimg = rootView.findViewById(id);
      if (calimg == null) {
        break missingId;
      }

      id = R.id.caltoimg;
      ImageView caltoimg = rootView.findViewById(id);
      if (caltoimg == null) {
        break missingId;
      }

      id = R.id.caltotxt;
      TextView caltotxt = rootView.findViewById(id);
      if (caltotxt == null) {
        break missingId;
      }

      id = R.id.checkBoxLocality_route;
      CheckBox checkBoxLocalityRoute = rootView.findViewById(id);
      if (checkBoxLocalityRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxLocation_route;
      CheckBox checkBoxLocationRoute = rootView.findViewById(id);
      if (checkBoxLocationRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxNotReachable_route;
      CheckBox checkBoxNotReachableRoute = rootView.findViewById(id);
      if (checkBoxNotReachableRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxOverSpeed_route;
      CheckBox checkBoxOverSpeedRoute = rootView.findViewById(id);
      if (checkBoxOverSpeedRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxRestrictedRouteEntry_route;
      CheckBox checkBoxRestrictedRouteEntryRoute = rootView.findViewById(id);
      if (checkBoxRestrictedRouteEntryRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxRouteDevAll_route;
      CheckBox checkBoxRouteDevAllRoute = rootView.findViewById(id);
      if (checkBoxRouteDevAllRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxRouteDevAssign_route;
      CheckBox checkBoxRouteDevAssignRoute = rootView.findViewById(id);
      if (checkBoxRouteDevAssignRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxSite_route;
      CheckBox checkBoxSiteRoute = rootView.findViewById(id);
      if (checkBoxSiteRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxStoppage_route;
      CheckBox checkBoxStoppageRoute = rootView.findViewById(id);
      if (checkBoxStoppageRoute == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divmap;
      RelativeLayout divmap = rootView.findViewById(id);
      if (divmap == null) {
        break missingId;
      }

      id = R.id.editTextOverSpeed_route;
      EditText editTextOverSpeedRoute = rootView.findViewById(id);
      if (editTextOverSpeedRoute == null) {
        break missingId;
      }

      id = R.id.editTextStoppage_route;
      EditText editTextStoppageRoute = rootView.findViewById(id);
      if (editTextStoppageRoute == null) {
        break missingId;
      }

      id = R.id.imageContiner;
      ImageView imageContiner = rootView.findViewById(id);
      if (imageContiner == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutOverSpeed;
      LinearLayout layoutOverSpeed = rootView.findViewById(id);
      if (layoutOverSpeed == null) {
        break missingId;
      }

      id = R.id.layoutStoppage;
      LinearLayout layoutStoppage = rootView.findViewById(id);
      if (layoutStoppage == null) {
        break missingId;
      }

      id = R.id.map_type_router;
      FloatingActionButton mapTypeRouter = rootView.findViewById(id);
      if (mapTypeRouter == null) {
        break missingId;
      }

      // If this lookup returns null, every view checked earlier was found. id now holds
      // R.id.osm_routemapper, and the break sends that id to the error message.
      id = R.id.osm_routemapper;
      MapView osmRoutemapper = rootView.findViewById(id);
      if (osmRoutemapper == null) {
        break missingId;
      }

      id = R.id.overlayRouter;
      FrameLayout overlayRouter = rootView.findViewById(id);
      if (overlayRouter == null) {
        break missingId;
      }

      id = R.id.router_map_play;
      FloatingActionButton routerMapPlay = rootView.findViewById(id);
      if (routerMapPlay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBarRouteMapperSpeed;
      SeekBar seekBarRouteMapperSpeed = rootView.findViewById(id);
      if (seekBarRouteMapperSpeed == null) {
        break missingId;
      }

      id = R.id.seekbarlayout;
      LinearLayout seekbarlayout = rootView.findViewById(id);
      if (seekbarlayout == null) {
        break missingId;
      }

      id = R.id.timefromtxt;
      TextView timefromtxt = rootView.findViewById(id);
      if (timefromtxt == null) {
        break missingId;
      }

      id = R.id.timetotxt;
      TextView timetotxt = rootView.findViewById(id);
      if (timetotxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the line after this check means all 35 views were found,
      // so the only way out of the block from here is the return.
      id = R.id.viewEvent_route;
      Button viewEventRoute = rootView.findViewById(id);
      if (viewEventRoute == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order. Several neighbours
      // share a type, such as the nine CheckBox arguments, so a swap would still compile but would
      // bind the wrong view to a field.
      return new ActivityRouteMapperOsmBinding((CoordinatorLayout) rootView, appBarLayout,
          backButtonRoute, backRouter, calfromtxt, calimg, caltoimg, caltotxt,
          checkBoxLocalityRoute, checkBoxLocationRoute, checkBoxNotReachableRoute,
          checkBoxOverSpeedRoute, checkBoxRestrictedRouteEntryRoute, checkBoxRouteDevAllRoute,
          checkBoxRouteDevAssignRoute, checkBoxSiteRoute, checkBoxStoppageRoute, collapsingToolbar,
          divmap, editTextOverSpeedRoute, editTextStoppageRoute, imageContiner, layoutInfo,
          layoutOverSpeed, layoutStoppage, mapTypeRouter, osmRoutemapper, overlayRouter,
          routerMapPlay, scrollView, seekBarRouteMapperSpeed, seekbarlayout, timefromtxt,
          timetotxt, toolbar, viewEventRoute);
    }
    // Reached only through a break. getResourceName turns the failing int id into a readable name
    // in package:type/entry form. If the id were unknown to the resources, this call would itself
    // throw a Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a null toolbar lookup gives a message ending in the toolbar id's resource name.
    // This makes a layout that doesn't match this class fail at bind time, rather than later when
    // a caller uses a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
