/*
 * Binds the layout R.layout.report_layout_new_light to typed fields for its CardView root and 29
 * descendant views. It follows the same field set, id list and lookup order as
 * ReportLayoutDarkBinding; the two classes differ only in the layout resource that inflate loads.
 * The inflate overloads create the tree and hand it to bind, while bind alone can wrap a tree
 * built elsewhere. bind succeeds only when every id resolves, so callers never see a null field;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ReportLayoutNewLightBinding implements ViewBinding {
    /**
     * The private root, returned by getRoot and never exposed as a field.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Set from R.id.cv_time; this and the other 28 public fields are final and hold the exact
     * objects found in the tree, not copies.
     */
    @NonNull
    public final CardView cvTime;

    @NonNull
    public final CardView cvTop;

    /**
     * Typed EditText, so the view under R.id.et_overspeed must be an EditText or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText etOverspeed;

    @NonNull
    public final EditText etStoppage;

    /**
     * Maps to R.id.ll_24_hr; the field name drops the underscores and capitalises each following
     * word.
     */
    @NonNull
    public final LinearLayout ll24Hr;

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
    public final TextView site;

    /**
     * Uses the appcompat Toolbar class, not the platform one, so the layout must declare the same
     * class under R.id.toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The field keeps the spelling of its id, R.id.tv_from_date_monthe; renaming the id in the
     * layout would require changing both the lookup in bind and this field.
     */
    @NonNull
    public final TextView tvFromDateMonthe;

    @NonNull
    public final TextView tvFromHr;

    @NonNull
    public final TextView tvFromMin;

    @NonNull
    public final TextView tvFromYear;

    @NonNull
    public final TextView tvLocality;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNotReachable;

    @NonNull
    public final TextView tvRestrictedRoute;

    @NonNull
    public final TextView tvRouteDevAll;

    @NonNull
    public final TextView tvRouteDevAssign;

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
     * Callable only from bind, after all 29 lookups have returned non-null views; each argument is
     * stored unchanged in the field of the same name.
     */
    private ReportLayoutNewLightBinding(@NonNull CardView rootView, @NonNull CardView cvTime,
                                        @NonNull CardView cvTop, @NonNull EditText etOverspeed,
                                        @NonNull EditText etStoppage, @NonNull LinearLayout ll24Hr,
                                        @NonNull LinearLayout llCustom,
                                        @NonNull LinearLayout llFromDate,
                                        @NonNull LinearLayout llOneMonth,
                                        @NonNull LinearLayout llSevenDays,
                                        @NonNull LinearLayout llToDate,
                                        @NonNull LinearLayout llToFromDate,
                                        @NonNull TextView site, @NonNull Toolbar toolbar,
                                        @NonNull TextView tvFromDateMonthe,
                                        @NonNull TextView tvFromHr, @NonNull TextView tvFromMin,
                                        @NonNull TextView tvFromYear,
                                        @NonNull TextView tvLocality,
                                        @NonNull TextView tvLocation,
                                        @NonNull TextView tvNotReachable,
                                        @NonNull TextView tvRestrictedRoute,
                                        @NonNull TextView tvRouteDevAll,
                                        @NonNull TextView tvRouteDevAssign,
                                        @NonNull TextView tvToDateMonth, @NonNull TextView tvToHr,
                                        @NonNull TextView tvToMin, @NonNull TextView tvToYear,
                                        @NonNull TextView tvViewReport,
                                        @NonNull TextView vehicleName) {
        this.rootView = rootView;
        this.cvTime = cvTime;
        this.cvTop = cvTop;
        this.etOverspeed = etOverspeed;
        this.etStoppage = etStoppage;
        this.ll24Hr = ll24Hr;
        this.llCustom = llCustom;
        this.llFromDate = llFromDate;
        this.llOneMonth = llOneMonth;
        this.llSevenDays = llSevenDays;
        this.llToDate = llToDate;
        this.llToFromDate = llToFromDate;
        this.site = site;
        this.toolbar = toolbar;
        this.tvFromDateMonthe = tvFromDateMonthe;
        this.tvFromHr = tvFromHr;
        this.tvFromMin = tvFromMin;
        this.tvFromYear = tvFromYear;
        this.tvLocality = tvLocality;
        this.tvLocation = tvLocation;
        this.tvNotReachable = tvNotReachable;
        this.tvRestrictedRoute = tvRestrictedRoute;
        this.tvRouteDevAll = tvRouteDevAll;
        this.tvRouteDevAssign = tvRouteDevAssign;
        this.tvToDateMonth = tvToDateMonth;
        this.tvToHr = tvToHr;
        this.tvToMin = tvToMin;
        this.tvToYear = tvToYear;
        this.tvViewReport = tvViewReport;
        this.vehicleName = vehicleName;
    }

    /**
     * Gives back the CardView that bind was called with; after inflate this is the root of
     * report_layout_new_light.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent, no layout params from a container
     * and no attaching, so the caller places getRoot into a hierarchy.
     */
    @NonNull
    public static ReportLayoutNewLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach branch calls addView
     * on it.
     */
    @NonNull
    public static ReportLayoutNewLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root with params from
        // parent if present; attaching here would make it return parent instead, which is not the
        // CardView bind expects.
        View root = inflater.inflate(R.layout.report_layout_new_light, parent, false);
        // Attaching happens before bind, so if a view is missing the root stays in parent although
        // this method throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // All checks live in bind, so both inflate overloads and direct bind calls enforce the
        // same rules.
        return bind(root);
    }

    /**
     * rootView must be the CardView root, not a child or an outer container, because bind casts it
     * to CardView after the lookups.
     */
    @NonNull
    public static ReportLayoutNewLightBinding bind(@NonNull View rootView) {
        // Records the id under test; only the one that failed is read after the block.
        int id;
        // Labelled block: every break jumps straight to the exception at its end, and the return
        // inside is reached only when all lookups succeed.
        missingId: {
            id = R.id.cv_time;
            CardView cvTime = rootView.findViewById(id);
            // A null from findViewById means no view with this id exists anywhere under rootView;
            // the break then stops all later lookups.
            if (cvTime == null) {
                break missingId;
            }

            id = R.id.cv_top;
            CardView cvTop = rootView.findViewById(id);
            if (cvTop == null) {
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

            id = R.id.tv_not_reachable;
            TextView tvNotReachable = rootView.findViewById(id);
            if (tvNotReachable == null) {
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

            id = R.id.tv_to_date_month;
            TextView tvToDateMonth = rootView.findViewById(id);
            if (tvToDateMonth == null) {
                break missingId;
            }

            // Example: if only tv_to_hr is missing, the 24 lookups before it succeed, id is set to
            // R.id.tv_to_hr, and the break leads to an exception naming tv_to_hr.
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

            id = R.id.vehicle_name;
            TextView vehicleName = rootView.findViewById(id);
            if (vehicleName == null) {
                break missingId;
            }

            // Reached only when all 29 locals are non-null; the root cast comes last, so a wrong
            // root type is reported only after every child was found.
            return new ReportLayoutNewLightBinding((CardView) rootView, cvTime, cvTop, etOverspeed,
                    etStoppage, ll24Hr, llCustom, llFromDate, llOneMonth, llSevenDays, llToDate,
                    llToFromDate, site, toolbar, tvFromDateMonthe, tvFromHr, tvFromMin, tvFromYear,
                    tvLocality, tvLocation, tvNotReachable, tvRestrictedRoute, tvRouteDevAll,
                    tvRouteDevAssign, tvToDateMonth, tvToHr, tvToMin, tvToYear, tvViewReport,
                    vehicleName);
        }
        // Converts the integer id into its package:type/entry name so the message can be matched
        // against the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name, thrown for the first absent view in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
