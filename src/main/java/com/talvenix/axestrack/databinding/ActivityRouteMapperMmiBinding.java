/*
 * Binds the route mapper layout to one object with typed, non-null references to its
 * CoordinatorLayout root and thirty-five descendant views. These include app bar parts, four
 * floating action buttons, four text labels, three images, nine checkboxes, two edit texts, a map
 * view, a seek bar and several layouts. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves each id in a fixed order, stops at the first absent one and throws with
 * its resource name. When all are found, the private constructor stores them, and the fields never
 * change afterwards.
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
import com.mmi.MapmyIndiaMapView;

public final class ActivityRouteMapperMmiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). Unlike the report binding, no public field here refers to the
   * root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
   * Declared with the map library's view class, so the layout must use exactly that class, or a
   * subclass, for the osm_routemapper id.
   */
  @NonNull
  public final MapmyIndiaMapView osmRoutemapper;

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
   * Arguments arrive positionally, in the same order as the field declarations. Several neighbours
   * share a type (nine CheckBox, four FloatingActionButton, four TextView, four LinearLayout), so
   * swapping two of them in bind's call would still compile but bind the wrong views.
   */
  private ActivityRouteMapperMmiBinding(@NonNull CoordinatorLayout rootView,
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
      @NonNull FloatingActionButton mapTypeRouter, @NonNull MapmyIndiaMapView osmRoutemapper,
      @NonNull FrameLayout overlayRouter, @NonNull FloatingActionButton routerMapPlay,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar seekBarRouteMapperSpeed,
      @NonNull LinearLayout seekbarlayout, @NonNull TextView timefromtxt,
      @NonNull TextView timetotxt, @NonNull Toolbar toolbar, @NonNull Button viewEventRoute) {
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the narrowed CoordinatorLayout type instead of View, so callers need no cast to use
    // coordinator methods.
    return rootView;
  }

  @NonNull
  public static ActivityRouteMapperMmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching. The caller is then responsible for placing
    // the root, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteMapperMmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but attaching with false lets layout params come from parent while keeping
    // the add under this method's control.
    View root = inflater.inflate(R.layout.activity_route_mapper_mmi, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteMapperMmiBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on any break, it holds the id that failed; the
    // resource-name lookup after the block reads it.
    int id;
    // The return sits at the end of this labelled block, so leaving it by any break leads only to
    // the exception below.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the whole tree under rootView. Each cast in this block throws
      // ClassCastException if its id names a view of a different class.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button_route;
      FloatingActionButton backButtonRoute = (FloatingActionButton) rootView.findViewById(id);
      if (backButtonRoute == null) {
        break missingId;
      }

      id = R.id.backRouter;
      FloatingActionButton backRouter = (FloatingActionButton) rootView.findViewById(id);
      if (backRouter == null) {
        break missingId;
      }

      id = R.id.calfromtxt;
      TextView calfromtxt = (TextView) rootView.findViewById(id);
      if (calfromtxt == null) {
        break missingId;
      }

      id = R.id.calimg;
      ImageView calimg = (ImageView) rootView.findViewById(id);
      if (calimg == null) {
        break missingId;
      }

      id = R.id.caltoimg;
      ImageView caltoimg = (ImageView) rootView.findViewById(id);
      if (caltoimg == null) {
        break missingId;
      }

      id = R.id.caltotxt;
      TextView caltotxt = (TextView) rootView.findViewById(id);
      if (caltotxt == null) {
        break missingId;
      }

      // Every checkbox is required. A layout that lacks any one of these nine ids makes bind throw
      // rather than return a partial binding.
      id = R.id.checkBoxLocality_route;
      CheckBox checkBoxLocalityRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxLocalityRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxLocation_route;
      CheckBox checkBoxLocationRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxLocationRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxNotReachable_route;
      CheckBox checkBoxNotReachableRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxNotReachableRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxOverSpeed_route;
      CheckBox checkBoxOverSpeedRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxOverSpeedRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxRestrictedRouteEntry_route;
      CheckBox checkBoxRestrictedRouteEntryRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxRestrictedRouteEntryRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxRouteDevAll_route;
      CheckBox checkBoxRouteDevAllRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxRouteDevAllRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxRouteDevAssign_route;
      CheckBox checkBoxRouteDevAssignRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxRouteDevAssignRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxSite_route;
      CheckBox checkBoxSiteRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxSiteRoute == null) {
        break missingId;
      }

      id = R.id.checkBoxStoppage_route;
      CheckBox checkBoxStoppageRoute = (CheckBox) rootView.findViewById(id);
      if (checkBoxStoppageRoute == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The cast is to the material CollapsingToolbarLayout class, so the layout must declare that
      // class, or a subclass, for this id.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divmap;
      RelativeLayout divmap = (RelativeLayout) rootView.findViewById(id);
      if (divmap == null) {
        break missingId;
      }

      id = R.id.editTextOverSpeed_route;
      EditText editTextOverSpeedRoute = (EditText) rootView.findViewById(id);
      if (editTextOverSpeedRoute == null) {
        break missingId;
      }

      id = R.id.editTextStoppage_route;
      EditText editTextStoppageRoute = (EditText) rootView.findViewById(id);
      if (editTextStoppageRoute == null) {
        break missingId;
      }

      id = R.id.imageContiner;
      ImageView imageContiner = (ImageView) rootView.findViewById(id);
      if (imageContiner == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutOverSpeed;
      LinearLayout layoutOverSpeed = (LinearLayout) rootView.findViewById(id);
      if (layoutOverSpeed == null) {
        break missingId;
      }

      id = R.id.layoutStoppage;
      LinearLayout layoutStoppage = (LinearLayout) rootView.findViewById(id);
      if (layoutStoppage == null) {
        break missingId;
      }

      id = R.id.map_type_router;
      FloatingActionButton mapTypeRouter = (FloatingActionButton) rootView.findViewById(id);
      if (mapTypeRouter == null) {
        break missingId;
      }

      // bind only finds and casts the map view; it calls nothing on it, so any setup the map needs
      // happens after bind returns.
      id = R.id.osm_routemapper;
      MapmyIndiaMapView osmRoutemapper = (MapmyIndiaMapView) rootView.findViewById(id);
      if (osmRoutemapper == null) {
        break missingId;
      }

      id = R.id.overlayRouter;
      FrameLayout overlayRouter = (FrameLayout) rootView.findViewById(id);
      if (overlayRouter == null) {
        break missingId;
      }

      id = R.id.router_map_play;
      FloatingActionButton routerMapPlay = (FloatingActionButton) rootView.findViewById(id);
      if (routerMapPlay == null) {
        break missingId;
      }

      // The id is named scrollView, but the cast requires a NestedScrollView. A plain ScrollView
      // with this id would throw ClassCastException here.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBarRouteMapperSpeed;
      SeekBar seekBarRouteMapperSpeed = (SeekBar) rootView.findViewById(id);
      if (seekBarRouteMapperSpeed == null) {
        break missingId;
      }

      id = R.id.seekbarlayout;
      LinearLayout seekbarlayout = (LinearLayout) rootView.findViewById(id);
      if (seekbarlayout == null) {
        break missingId;
      }

      id = R.id.timefromtxt;
      TextView timefromtxt = (TextView) rootView.findViewById(id);
      if (timefromtxt == null) {
        break missingId;
      }

      id = R.id.timetotxt;
      TextView timetotxt = (TextView) rootView.findViewById(id);
      if (timetotxt == null) {
        break missingId;
      }

      // The cast targets the androidx Toolbar imported above. A framework android.widget.Toolbar
      // with this id is a different class and would throw ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The last of the thirty-five lookups: a break here means all thirty-four earlier ids
      // resolved.
      id = R.id.viewEvent_route;
      Button viewEventRoute = (Button) rootView.findViewById(id);
      if (viewEventRoute == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root of the wrong type
      // therefore surfaces as ClassCastException only once all thirty-five ids were found, never
      // in place of a missing-view error.
      return new ActivityRouteMapperMmiBinding((CoordinatorLayout) rootView, appBarLayout,
          backButtonRoute, backRouter, calfromtxt, calimg, caltoimg, caltotxt,
          checkBoxLocalityRoute, checkBoxLocationRoute, checkBoxNotReachableRoute,
          checkBoxOverSpeedRoute, checkBoxRestrictedRouteEntryRoute, checkBoxRouteDevAllRoute,
          checkBoxRouteDevAssignRoute, checkBoxSiteRoute, checkBoxStoppageRoute, collapsingToolbar,
          divmap, editTextOverSpeedRoute, editTextStoppageRoute, imageContiner, layoutInfo,
          layoutOverSpeed, layoutStoppage, mapTypeRouter, osmRoutemapper, overlayRouter,
          routerMapPlay, scrollView, seekBarRouteMapperSpeed, seekbarlayout, timefromtxt,
          timetotxt, toolbar, viewEventRoute);
    }
    // Reached only through a break. The message holds the full resource name, for example
    // "com.talvenix.axestrack:id/viewEvent_route" when that button is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
