/*
 * Binds the dark vehicle status layout, exposing its inner card, four DonutProgress views and four
 * LinearLayout rows as non-null public fields. inflate creates the layout and forwards its root to
 * bind, or bind can be called on an existing view. bind checks nine children in a fixed order,
 * throws naming the first absent one, and otherwise builds the binding through the private
 * constructor. Unlike the children, the root is not looked up by ID; it is cast to CardView.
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
 * Fields are final and assigned only in the constructor, so each binding is fixed to one inflated
 * tree.
 */
public final class DashboardVehicleStatusDarkBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Found by ID as a child of the root. This is a second card, separate from rootView, and the
     * two may be different views.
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
     * Private so that only bind constructs instances, after every view has passed its null check.
     */
    private DashboardVehicleStatusDarkBinding(@NonNull CardView rootView, @NonNull CardView donutCard,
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
    public static DashboardVehicleStatusDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation, while attaching happens through
     * addView afterwards. attachToParent true with a null parent therefore throws
     * NullPointerException.
     */
    @NonNull
    public static DashboardVehicleStatusDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_vehicle_status_dark, parent, false);
        if (attachToParent) {
            // Adding after inflation keeps root as the status card. The inflater with attach true
            // would return the parent instead.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardVehicleStatusDarkBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so a break leaves it at the first failing ID. For example,
        // if donut_progress_idle is missing, id is R.id.donut_progress_idle and the later lookups
        // are skipped.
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

            // The root is cast only here, after all nine lookups succeed. A root that is not a
            // CardView throws ClassCastException instead of the missing-view error.
            return new DashboardVehicleStatusDarkBinding((CardView) rootView, donutCard, donutProgressAll,
                    donutProgressIdle, donutProgressNotreachable, donutProgressRunning, status1, status2, status3,
                    status4);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its package-qualified
        // type/entry name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
