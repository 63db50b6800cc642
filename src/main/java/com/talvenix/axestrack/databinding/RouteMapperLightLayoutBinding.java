/*
 * Binds the views of the route_mapper_light_layout resource to typed final fields so callers can
 * reach them without repeated lookups. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or by calling bind directly on a root view
 * they already hold. bind looks up every child by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. Only when all 58 lookups succeed does it
 * call the private constructor, so every public field is set and non-null. The root view must be a
 * CardView, and getRoot returns it.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RouteMapperLightLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is reachable only through getRoot. bind casts it to
   * CardView, so a layout with a different root type fails with ClassCastException, and only after
   * every child lookup has passed.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id entry. The
   * fields are final and set once in the constructor, so a binding never switches to a different
   * view later.
   */
  @NonNull
  public final FloatingActionButton backRouter;

  @NonNull
  public final FloatingActionButton chartRouter;

  /**
   * findViewById also checks rootView itself, so if the root card carried this id, cvTime would be
   * the same object that getRoot returns.
   */
  @NonNull
  public final CardView cvTime;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final RelativeLayout divmap;

  /**
   * Typed EditText. If the view under this id is some other class, bind throws ClassCastException
   * at the assignment and never builds the binding.
   */
  @NonNull
  public final EditText etOverspeed;

  @NonNull
  public final EditText etStoppage;

  @NonNull
  public final LinearLayout ll24Hr;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llFromDate;

  @NonNull
  public final LinearLayout llOneMonth;

  @NonNull
  public final LinearLayout llSevenDays;

  @NonNull
  public final LinearLayout llToDate;

  @NonNull
  public final LinearLayout llToFromDate;

  @NonNull
  public final FloatingActionButton mapTypeRouter;

  @NonNull
  public final FrameLayout overlayRouter;

  @NonNull
  public final FloatingActionButton routerMapPlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBarRouteMapperSpeed;

  @NonNull
  public final LinearLayout seekbarlayout;

  @NonNull
  public final TextView site;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, and the two classes are
   * unrelated, so the layout must use the AppCompat class or a subclass under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvFromDateMonthe;

  @NonNull
  public final TextView tvFromHr;

  @NonNull
  public final TextView tvFromMin;

  @NonNull
  public final TextView tvFromYear;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvLocality;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNotReachable;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvRestrictedRoute;

  @NonNull
  public final TextView tvRouteDevAll;

  @NonNull
  public final TextView tvRouteDevAssign;

  @NonNull
  public final TextView tvTitleFrom;

  @NonNull
  public final TextView tvTitleHr;

  @NonNull
  public final TextView tvTitleKmph;

  @NonNull
  public final TextView tvTitleMinute;

  @NonNull
  public final TextView tvTitleOverSpeed;

  @NonNull
  public final TextView tvTitleStoppage;

  @NonNull
  public final TextView tvTitleTo;

  @NonNull
  public final TextView tvTitleToHr;

  @NonNull
  public final TextView tvTitleToMin;

  @NonNull
  public final TextView tvTitlemin;

  @NonNull
  public final TextView tvToDateMonth;

  @NonNull
  public final TextView tvToHr;

  @NonNull
  public final TextView tvToMin;

  @NonNull
  public final TextView tvToYear;

  @NonNull
  public final TextView tvViewReport;

  /**
   * Filled by the last lookup in bind, which is reached only after every other id has been found.
   */
  @NonNull
  public final TextView vehicleName;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for each parameter.
   * The call in bind must list its arguments in exactly this order: many adjacent parameters share
   * the TextView type, so a swap would still compile and bind the wrong view.
   */
  private RouteMapperLightLayoutBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton backRouter, @NonNull FloatingActionButton chartRouter,
      @NonNull CardView cvTime, @NonNull CardView cvTop, @NonNull RelativeLayout divmap,
      @NonNull EditText etOverspeed, @NonNull EditText etStoppage, @NonNull LinearLayout ll24Hr,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llFromDate, @NonNull LinearLayout llOneMonth,
      @NonNull LinearLayout llSevenDays, @NonNull LinearLayout llToDate,
      @NonNull LinearLayout llToFromDate, @NonNull FloatingActionButton mapTypeRouter,
      @NonNull FrameLayout overlayRouter, @NonNull FloatingActionButton routerMapPlay,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBarRouteMapperSpeed,
      @NonNull LinearLayout seekbarlayout, @NonNull TextView site, @NonNull Toolbar toolbar,
      @NonNull TextView tv01, @NonNull TextView tv07, @NonNull TextView tv24, @NonNull TextView tvAdd,
      @NonNull TextView tvCustom, @NonNull TextView tvDays, @NonNull TextView tvFromDateMonthe,
      @NonNull TextView tvFromHr, @NonNull TextView tvFromMin, @NonNull TextView tvFromYear,
      @NonNull TextView tvHr, @NonNull TextView tvLocality, @NonNull TextView tvLocation,
      @NonNull TextView tvMonth, @NonNull TextView tvNotReachable, @NonNull TextView tvPlus,
      @NonNull TextView tvRestrictedRoute, @NonNull TextView tvRouteDevAll,
      @NonNull TextView tvRouteDevAssign, @NonNull TextView tvTitleFrom,
      @NonNull TextView tvTitleHr, @NonNull TextView tvTitleKmph, @NonNull TextView tvTitleMinute,
      @NonNull TextView tvTitleOverSpeed, @NonNull TextView tvTitleStoppage,
      @NonNull TextView tvTitleTo, @NonNull TextView tvTitleToHr, @NonNull TextView tvTitleToMin,
      @NonNull TextView tvTitlemin, @NonNull TextView tvToDateMonth, @NonNull TextView tvToHr,
      @NonNull TextView tvToMin, @NonNull TextView tvToYear, @NonNull TextView tvViewReport,
      @NonNull TextView vehicleName) {
    // These are plain assignments with no checks. The non-null guarantee on the fields rests
    // entirely on bind having rejected any missing view first.
    this.rootView = rootView;
    this.backRouter = backRouter;
    this.chartRouter = chartRouter;
    this.cvTime = cvTime;
    this.cvTop = cvTop;
    this.divmap = divmap;
    this.etOverspeed = etOverspeed;
    this.etStoppage = etStoppage;
    this.ll24Hr = ll24Hr;
    this.llContainer = llContainer;
    this.llCustom = llCustom;
    this.llFromDate = llFromDate;
    this.llOneMonth = llOneMonth;
    this.llSevenDays = llSevenDays;
    this.llToDate = llToDate;
    this.llToFromDate = llToFromDate;
    this.mapTypeRouter = mapTypeRouter;
    this.overlayRouter = overlayRouter;
    this.routerMapPlay = routerMapPlay;
    this.scrollView = scrollView;
    this.seekBarRouteMapperSpeed = seekBarRouteMapperSpeed;
    this.seekbarlayout = seekbarlayout;
    this.site = site;
    this.toolbar = toolbar;
    this.tv01 = tv01;
    this.tv07 = tv07;
    this.tv24 = tv24;
    this.tvAdd = tvAdd;
    this.tvCustom = tvCustom;
    this.tvDays = tvDays;
    this.tvFromDateMonthe = tvFromDateMonthe;
    this.tvFromHr = tvFromHr;
    this.tvFromMin = tvFromMin;
    this.tvFromYear = tvFromYear;
    this.tvHr = tvHr;
    this.tvLocality = tvLocality;
    this.tvLocation = tvLocation;
    this.tvMonth = tvMonth;
    this.tvNotReachable = tvNotReachable;
    this.tvPlus = tvPlus;
    this.tvRestrictedRoute = tvRestrictedRoute;
    this.tvRouteDevAll = tvRouteDevAll;
    this.tvRouteDevAssign = tvRouteDevAssign;
    this.tvTitleFrom = tvTitleFrom;
    this.tvTitleHr = tvTitleHr;
    this.tvTitleKmph = tvTitleKmph;
    this.tvTitleMinute = tvTitleMinute;
    this.tvTitleOverSpeed = tvTitleOverSpeed;
    this.tvTitleStoppage = tvTitleStoppage;
    this.tvTitleTo = tvTitleTo;
    this.tvTitleToHr = tvTitleToHr;
    this.tvTitleToMin = tvTitleToMin;
    this.tvTitlemin = tvTitlemin;
    this.tvToDateMonth = tvToDateMonth;
    this.tvToHr = tvToHr;
    this.tvToMin = tvToMin;
    this.tvToYear = tvToYear;
    this.tvViewReport = tvViewReport;
    this.vehicleName = vehicleName;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods without
   * casting. Every call returns the same instance.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere. The caller must add it to a view hierarchy, for example through setContentView.
   */
  @NonNull
  public static RouteMapperLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static RouteMapperLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning the layout's own root rather than parent. bind needs that root so it
    // can cast it to CardView.
    View root = inflater.inflate(R.layout.route_mapper_light_layout, parent, false);
    // Attaching by hand keeps root pointing at the card. With attachToRoot true, inflate would
    // return parent instead, and bind would search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so when an id is missing the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, so the 58 ids may sit at any depth. rootView itself
   * must still be a CardView for the final cast to succeed.
   */
  @NonNull
  public static RouteMapperLightLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // This is a labeled block. Every break skips the return at its end and lands on the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both backRouter and vehicle_name are missing, only R.id.backRouter appears in the message.
      id = R.id.backRouter;
      FloatingActionButton backRouter = rootView.findViewById(id);
      if (backRouter == null) {
        break missingId;
      }

      id = R.id.chart_router;
      FloatingActionButton chartRouter = rootView.findViewById(id);
      if (chartRouter == null) {
        break missingId;
      }

      id = R.id.cv_time;
      CardView cvTime = rootView.findViewById(id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.cv_top;
      CardView cvTop = rootView.findViewById(id);
      if (cvTop == null) {
        break missingId;
      }

      // If the id exists but names a view of another class, the generic findViewById result fails
      // its implicit cast here with ClassCastException, not with the missing-view exception below.
      id = R.id.divmap;
      RelativeLayout divmap = rootView.findViewById(id);
      if (divmap == null) {
        break missingId;
      }

      id = R.id.et_overspeed;
      EditText etOverspeed = rootView.findViewById(id);
      if (etOverspeed == null) {
        break missingId;
      }

      id = R.id.et_stoppage;
      EditText etStoppage = rootView.findViewById(id);
      if (etStoppage == null) {
        break missingId;
      }

      id = R.id.ll_24_hr;
      LinearLayout ll24Hr = rootView.findViewById(id);
      if (ll24Hr == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_from_date;
      LinearLayout llFromDate = rootView.findViewById(id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.ll_one_month;
      LinearLayout llOneMonth = rootView.findViewById(id);
      if (llOneMonth == null) {
        break missingId;
      }

      id = R.id.ll_seven_days;
      LinearLayout llSevenDays = rootView.findViewById(id);
      if (llSevenDays == null) {
        break missingId;
      }

      id = R.id.ll_to_date;
      LinearLayout llToDate = rootView.findViewById(id);
      if (llToDate == null) {
        break missingId;
      }

      id = R.id.ll_to_from_date;
      LinearLayout llToFromDate = rootView.findViewById(id);
      if (llToFromDate == null) {
        break missingId;
      }

      id = R.id.map_type_router;
      FloatingActionButton mapTypeRouter = rootView.findViewById(id);
      if (mapTypeRouter == null) {
        break missingId;
      }

      // Typed FrameLayout, so a view of any FrameLayout subclass under this id also passes the
      // cast.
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

      // The view under this id must be a ScrollView or a subclass of it. A NestedScrollView or
      // HorizontalScrollView extends FrameLayout instead and would fail the cast.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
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

      id = R.id.site;
      TextView site = rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Each findViewById walks the subtree again. Binding once and reusing the fields avoids
      // repeating that walk every time a view is needed.
      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_07;
      TextView tv07 = rootView.findViewById(id);
      if (tv07 == null) {
        break missingId;
      }

      id = R.id.tv_24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_from_date_monthe;
      TextView tvFromDateMonthe = rootView.findViewById(id);
      if (tvFromDateMonthe == null) {
        break missingId;
      }

      id = R.id.tv_from_hr;
      TextView tvFromHr = rootView.findViewById(id);
      if (tvFromHr == null) {
        break missingId;
      }

      id = R.id.tv_from_min;
      TextView tvFromMin = rootView.findViewById(id);
      if (tvFromMin == null) {
        break missingId;
      }

      id = R.id.tv_from_year;
      TextView tvFromYear = rootView.findViewById(id);
      if (tvFromYear == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      TextView tvHr = rootView.findViewById(id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_locality;
      TextView tvLocality = rootView.findViewById(id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_not_reachable;
      TextView tvNotReachable = rootView.findViewById(id);
      if (tvNotReachable == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_restricted_route;
      TextView tvRestrictedRoute = rootView.findViewById(id);
      if (tvRestrictedRoute == null) {
        break missingId;
      }

      id = R.id.tv_route_dev_all;
      TextView tvRouteDevAll = rootView.findViewById(id);
      if (tvRouteDevAll == null) {
        break missingId;
      }

      id = R.id.tv_route_dev_assign;
      TextView tvRouteDevAssign = rootView.findViewById(id);
      if (tvRouteDevAssign == null) {
        break missingId;
      }

      // Each lookup names its R.id constant directly, so renaming or removing an id in the layout
      // stops this lookup from compiling rather than failing at run time.
      id = R.id.tvTitleFrom;
      TextView tvTitleFrom = rootView.findViewById(id);
      if (tvTitleFrom == null) {
        break missingId;
      }

      id = R.id.tvTitleHr;
      TextView tvTitleHr = rootView.findViewById(id);
      if (tvTitleHr == null) {
        break missingId;
      }

      id = R.id.tvTitleKmph;
      TextView tvTitleKmph = rootView.findViewById(id);
      if (tvTitleKmph == null) {
        break missingId;
      }

      id = R.id.tvTitleMinute;
      TextView tvTitleMinute = rootView.findViewById(id);
      if (tvTitleMinute == null) {
        break missingId;
      }

      id = R.id.tvTitleOverSpeed;
      TextView tvTitleOverSpeed = rootView.findViewById(id);
      if (tvTitleOverSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitleStoppage;
      TextView tvTitleStoppage = rootView.findViewById(id);
      if (tvTitleStoppage == null) {
        break missingId;
      }

      id = R.id.tvTitleTo;
      TextView tvTitleTo = rootView.findViewById(id);
      if (tvTitleTo == null) {
        break missingId;
      }

      id = R.id.tvTitleToHr;
      TextView tvTitleToHr = rootView.findViewById(id);
      if (tvTitleToHr == null) {
        break missingId;
      }

      id = R.id.tvTitleToMin;
      TextView tvTitleToMin = rootView.findViewById(id);
      if (tvTitleToMin == null) {
        break missingId;
      }

      id = R.id.tvTitlemin;
      TextView tvTitlemin = rootView.findViewById(id);
      if (tvTitlemin == null) {
        break missingId;
      }

      id = R.id.tv_to_date_month;
      TextView tvToDateMonth = rootView.findViewById(id);
      if (tvToDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_to_hr;
      TextView tvToHr = rootView.findViewById(id);
      if (tvToHr == null) {
        break missingId;
      }

      id = R.id.tv_to_min;
      TextView tvToMin = rootView.findViewById(id);
      if (tvToMin == null) {
        break missingId;
      }

      id = R.id.tv_to_year;
      TextView tvToYear = rootView.findViewById(id);
      if (tvToYear == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      TextView tvViewReport = rootView.findViewById(id);
      if (tvViewReport == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 58 views were found.
      id = R.id.vehicle_name;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a wrong root type shows up as
      // ClassCastException after every child lookup has succeeded.
      return new RouteMapperLightLayoutBinding((CardView) rootView, backRouter, chartRouter,
          cvTime, cvTop, divmap, etOverspeed, etStoppage, ll24Hr, llContainer, llCustom,
          llFromDate, llOneMonth, llSevenDays, llToDate, llToFromDate, mapTypeRouter, overlayRouter,
          routerMapPlay, scrollView, seekBarRouteMapperSpeed, seekbarlayout, site, toolbar, tv01,
          tv07, tv24, tvAdd, tvCustom, tvDays, tvFromDateMonthe, tvFromHr, tvFromMin, tvFromYear,
          tvHr, tvLocality, tvLocation, tvMonth, tvNotReachable, tvPlus, tvRestrictedRoute,
          tvRouteDevAll, tvRouteDevAssign, tvTitleFrom, tvTitleHr, tvTitleKmph, tvTitleMinute,
          tvTitleOverSpeed, tvTitleStoppage, tvTitleTo, tvTitleToHr, tvTitleToMin, tvTitlemin,
          tvToDateMonth, tvToHr, tvToMin, tvToYear, tvViewReport, vehicleName);
    }
    // getResourceName turns the numeric id into its package:type/entry form through the root's
    // Resources, so the message names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name appended to a fixed prefix. For example, a
    // missing chart_router view is reported by its full resource name after the colon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
