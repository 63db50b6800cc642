/*
 * Provides direct, non-null references to the children of the light vehicle status layout: an
 * inner CardView, four DonutProgress views and four LinearLayout rows. Either inflate overload
 * inflates that layout and hands the root to bind, and bind can also take a view inflated
 * elsewhere. bind resolves the nine children in a fixed order, throws with the resource name of
 * the first missing one, and otherwise calls the private constructor. The root is required to be a
 * CardView, which is checked by a cast rather than by lookup.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;

/**
 * Each field is final and set once, so a binding cannot be redirected to another view tree.
 */
public final class DashboardVehicleStatusLightBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Looked up by ID inside the root, so it is a child card. It is not the same reference as
     * rootView unless the layout says otherwise.
     */
    @NonNull
    public final CardView donutCard;

    @NonNull
    public final DonutProgress donutProgressAll;

    @NonNull
    public final DonutProgress donutProgressIdle;

    @NonNull
    public final DonutProgress donutProgressNotreachable;

    @NonNull
    public final DonutProgress donutProgressRunning;

    @NonNull
    public final LinearLayout status1;

    @NonNull
    public final LinearLayout status2;

    @NonNull
    public final LinearLayout status3;

    @NonNull
    public final LinearLayout status4;

    /**
     * Only bind reaches this constructor, so every argument has already been checked for null.
     */
    private DashboardVehicleStatusLightBinding(@NonNull CardView rootView, @NonNull CardView donutCard,
            @NonNull DonutProgress donutProgressAll, @NonNull DonutProgress donutProgressIdle,
            @NonNull DonutProgress donutProgressNotreachable, @NonNull DonutProgress donutProgressRunning,
            @NonNull LinearLayout status1, @NonNull LinearLayout status2, @NonNull LinearLayout status3,
            @NonNull LinearLayout status4) {
        this.rootView = rootView;
        this.donutCard = donutCard;
        this.donutProgressAll = donutProgressAll;
        this.donutProgressIdle = donutProgressIdle;
        this.donutProgressNotreachable = donutProgressNotreachable;
        this.donutProgressRunning = donutProgressRunning;
        this.status1 = status1;
        this.status2 = status2;
        this.status3 = status3;
        this.status4 = status4;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardVehicleStatusLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to generate layout parameters and never attaches. addView does
     * that afterwards. Requesting attachment without a parent leads to NullPointerException at
     * addView.
     */
    @NonNull
    public static DashboardVehicleStatusLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_vehicle_status_light, parent, false);
        if (attachToParent) {
            // Manual attachment keeps root pointing at the status card. The inflater's own attach
            // mode would return the parent instead.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardVehicleStatusLightBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Each ID is stored in id before its lookup, so after a break it names the failing view.
        // For instance, if status3 is absent, the first seven lookups pass, id becomes
        // R.id.status3, and status4 is never searched.
        missingId: {
            id = R.id.donut_card;
            CardView donutCard = rootView.findViewById(id);
            if (donutCard == null) {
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

            id = R.id.donut_progress_notreachable;
            DonutProgress donutProgressNotreachable = rootView.findViewById(id);
            if (donutProgressNotreachable == null) {
                break missingId;
            }

            id = R.id.donut_progress_running;
            DonutProgress donutProgressRunning = rootView.findViewById(id);
            if (donutProgressRunning == null) {
                break missingId;
            }

            id = R.id.status1;
            LinearLayout status1 = rootView.findViewById(id);
            if (status1 == null) {
                break missingId;
            }

            id = R.id.status2;
            LinearLayout status2 = rootView.findViewById(id);
            if (status2 == null) {
                break missingId;
            }

            id = R.id.status3;
            LinearLayout status3 = rootView.findViewById(id);
            if (status3 == null) {
                break missingId;
            }

            id = R.id.status4;
            LinearLayout status4 = rootView.findViewById(id);
            if (status4 == null) {
                break missingId;
            }

            // The cast of the root happens only after all nine children are found. If the root is
            // not a CardView, a ClassCastException is thrown rather than the missing-view
            // exception.
            return new DashboardVehicleStatusLightBinding((CardView) rootView, donutCard, donutProgressAll,
                    donutProgressIdle, donutProgressNotreachable, donutProgressRunning, status1, status2, status3,
                    status4);
        }
        // Only a break reaches this point. The ID is converted to its package-qualified type/entry
        // name so that the NullPointerException message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
