/*
 * Gives typed, non-null references to the root CardView and the 58 child views of the
 * activity_routemapper layout, so callers can reach each view without doing their own id lookups.
 * Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * looks up every child id under the root and calls the private constructor only when all of them
 * are found. The resulting object keeps no state beyond these view references, and getRoot hands
 * back the root so an activity or container can display it. If any id is absent, bind throws a
 * NullPointerException naming that id, so a partly filled binding is never returned.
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

/**
 * Immutable once built: every field is final and set exactly once in the constructor, so an
 * instance always refers to the one view tree it was bound from; binding a fresh inflation needs a
 * new instance rather than reuse of an old one.
 */
public final class ActivityRoutemapperBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to CardView there, so the layout's top-level element must be a CardView for binding to
   * succeed.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The public view fields are read directly by callers; each is a descendant of rootView found by
   * its id in bind, and none can be null in an existing instance because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final FloatingActionButton backRouter;

  @NonNull
  public final FloatingActionButton chartRouter;

  @NonNull
  public final CardView cvTime;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final RelativeLayout divmap;

  /**
   * etOverspeed and etStoppage are the binding's only EditText fields; the binding just holds the
   * references, so reading, parsing or validating their text is entirely up to the calling code.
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

  /**
   * Only the reference is stored; no range, progress or change listener is set anywhere in this
   * class, so any configuration of the bar must be done by the caller after binding.
   */
  @NonNull
  public final SeekBar seekBarRouteMapperSpeed;

  @NonNull
  public final LinearLayout seekbarlayout;

  @NonNull
  public final TextView site;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the view with this id in
   * the layout must be that class or a subclass, otherwise the assignment in bind fails with a
   * ClassCastException.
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

  @NonNull
  public final TextView vehicleName;

  /**
   * Only bind calls this constructor. Most parameters share the TextView type, so the argument
   * order in bind must match this parameter list exactly; swapping two TextView arguments would
   * still compile but would silently point fields at the wrong views.
   */
  private ActivityRoutemapperBinding(@NonNull CardView rootView,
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
      @NonNull TextView tv01, @NonNull TextView tv07, @NonNull TextView tv24,
      @NonNull TextView tvAdd, @NonNull TextView tvCustom, @NonNull TextView tvDays,
      @NonNull TextView tvFromDateMonthe, @NonNull TextView tvFromHr, @NonNull TextView tvFromMin,
      @NonNull TextView tvFromYear, @NonNull TextView tvHr, @NonNull TextView tvLocality,
      @NonNull TextView tvLocation, @NonNull TextView tvMonth, @NonNull TextView tvNotReachable,
      @NonNull TextView tvPlus, @NonNull TextView tvRestrictedRoute,
      @NonNull TextView tvRouteDevAll, @NonNull TextView tvRouteDevAssign,
      @NonNull TextView tvTitleFrom, @NonNull TextView tvTitleHr, @NonNull TextView tvTitleKmph,
      @NonNull TextView tvTitleMinute, @NonNull TextView tvTitleOverSpeed,
      @NonNull TextView tvTitleStoppage, @NonNull TextView tvTitleTo,
      @NonNull TextView tvTitleToHr, @NonNull TextView tvTitleToMin, @NonNull TextView tvTitlemin,
      @NonNull TextView tvToDateMonth, @NonNull TextView tvToHr, @NonNull TextView tvToMin,
      @NonNull TextView tvToYear, @NonNull TextView tvViewReport, @NonNull TextView vehicleName) {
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
   * Satisfies ViewBinding while narrowing the return type to CardView, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutemapperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container and is
    // not added anywhere; the caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * with addView.
   */
  @NonNull
  public static ActivityRoutemapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build suitable layout params for the root, and because attaching is left to
    // the caller, inflate returns the layout's own root here, which bind requires; with attaching
    // enabled it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_routemapper, parent, false);
    // Attaching happens manually after inflation; with a null parent and attachToParent true, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the root has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as rootView is the CardView root of
   * this layout; the tree is only searched, never changed.
   */
  @NonNull
  public static ActivityRoutemapperBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Mechanism behind the check: each successful lookup falls through to the next, and a null
    // result uses break to leave the labelled block with id still holding the failed lookup's id.
    // The return statement is reached only when all 58 lookups succeed, and anything after the
    // block runs only on failure.
    missingId: {
      // The id is stored before each lookup so that, after a break, it names the view that was not
      // found rather than the last view that was.
      id = R.id.backRouter;
      // findViewById is generic and its result is cast to the declared local type here; a view
      // that exists under this id but has an incompatible class throws a ClassCastException
      // instead of reaching the null check.
      FloatingActionButton backRouter = rootView.findViewById(id);
      if (backRouter == null) {
        break missingId;
      }

      // Resource ids mix camelCase and snake_case names; each R.id constant has to match the
      // android:id in the layout exactly, so renaming an id in the layout requires changing the
      // matching lookup here.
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

      // The ScrollView is looked up by id like every other child, so a root that is not itself
      // inside this id's view still binds correctly, and its position in the hierarchy does not
      // matter.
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

      // Looked up under the root like the rest; the binding only references it, so making it the
      // activity's action bar must be done by the caller.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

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

      // Last lookup in the chain; if it succeeds, every required view has been found and the
      // constructor below receives them all.
      id = R.id.vehicle_name;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // The cast of rootView to CardView happens only after every child has been found, so a
      // layout whose root is not a CardView but contains all the ids fails here with a
      // ClassCastException rather than the missing-view exception.
      return new ActivityRoutemapperBinding((CardView) rootView, backRouter, chartRouter, cvTime,
          cvTop, divmap, etOverspeed, etStoppage, ll24Hr, llContainer, llCustom, llFromDate,
          llOneMonth, llSevenDays, llToDate, llToFromDate, mapTypeRouter, overlayRouter,
          routerMapPlay, scrollView, seekBarRouteMapperSpeed, seekbarlayout, site, toolbar, tv01,
          tv07, tv24, tvAdd, tvCustom, tvDays, tvFromDateMonthe, tvFromHr, tvFromMin, tvFromYear,
          tvHr, tvLocality, tvLocation, tvMonth, tvNotReachable, tvPlus, tvRestrictedRoute,
          tvRouteDevAll, tvRouteDevAssign, tvTitleFrom, tvTitleHr, tvTitleKmph, tvTitleMinute,
          tvTitleOverSpeed, tvTitleStoppage, tvTitleTo, tvTitleToHr, tvTitleToMin, tvTitlemin,
          tvToDateMonth, tvToHr, tvToMin, tvToYear, tvViewReport, vehicleName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name; for example, if backRouter and chart_router are found but cv_time is not, id still
    // holds R.id.cv_time and the message ends with id/cv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception and no binding is returned, so callers never
    // see an instance built from a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
