/*
 * Binds the activity_live_map_osm layout to a holder of eleven required views under a FrameLayout
 * root, with the map typed as the osmdroid MapView. inflate creates the view tree and passes it to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first ID not
 * found; only when all eleven are present does it call the private constructor. Apart from the map
 * type, its IDs and field names match the MMI binding, plus a second loading ProgressBar,
 * progressBarForMapLoading1.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.ArcProgress;

import org.osmdroid.views.MapView;

/**
 * ViewBinding for {@code R.layout.activity_live_map_osm}.
 */
public final class ActivityLiveMapOsmBinding implements ViewBinding {

    /**
     * Exposed through getRoot as the exact view bind received, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backLive;
    @NonNull
    public final RelativeLayout flag;
    @NonNull
    public final ImageView liveMapPlay;
    @NonNull
    public final ImageView liveMapType;
    /**
     * The osmdroid MapView. The layout's map2 element must be that class or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final MapView map2;
    @NonNull
    public final FrameLayout overlayLive;
    @NonNull
    public final ProgressBar progressBarForMapLoading;
    /**
     * A second ProgressBar bound separately from progressBarForMapLoading. Both are required, so a
     * layout that contains only one of them fails in bind.
     */
    @NonNull
    public final ProgressBar progressBarForMapLoading1;
    @NonNull
    public final ArcProgress speed;
    @NonNull
    public final TextView speedTv;
    @NonNull
    public final TextView title;

    /**
     * Twelve parameters, taken by position in the same order as the fields. bind is the only
     * caller, and it calls this only after every lookup has passed.
     */
    private ActivityLiveMapOsmBinding(@NonNull FrameLayout rootView,
                                      @NonNull ImageView backLive,
                                      @NonNull RelativeLayout flag,
                                      @NonNull ImageView liveMapPlay,
                                      @NonNull ImageView liveMapType,
                                      @NonNull MapView map2,
                                      @NonNull FrameLayout overlayLive,
                                      @NonNull ProgressBar progressBarForMapLoading,
                                      @NonNull ProgressBar progressBarForMapLoading1,
                                      @NonNull ArcProgress speed,
                                      @NonNull TextView speedTv,
                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.backLive = backLive;
        this.flag = flag;
        this.liveMapPlay = liveMapPlay;
        this.liveMapType = liveMapType;
        this.map2 = map2;
        this.overlayLive = overlayLive;
        this.progressBarForMapLoading = progressBarForMapLoading;
        this.progressBarForMapLoading1 = progressBarForMapLoading1;
        this.speed = speed;
        this.speedTv = speedTv;
        this.title = title;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveMapOsmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveMapOsmBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only informs LayoutParams here. Attaching happens below and requires parent
        // to be non-null when attachToParent is true.
        final View view = inflater.inflate(R.layout.activity_live_map_osm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLiveMapOsmBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.backLive;
        final ImageView backLive = rootView.findViewById(id);
        if (backLive == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.flag;
        final RelativeLayout flag = rootView.findViewById(id);
        if (flag == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.live_map_play;
        final ImageView liveMapPlay = rootView.findViewById(id);
        if (liveMapPlay == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.live_map_type;
        final ImageView liveMapType = rootView.findViewById(id);
        if (liveMapType == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.map2;
        final MapView map2 = rootView.findViewById(id);
        if (map2 == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.overlayLive;
        final FrameLayout overlayLive = rootView.findViewById(id);
        if (overlayLive == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The two progress bar lookups are independent. If only progressBarForMapLoading1 is
        // missing, the first check passes and the error names id/progressBarForMapLoading1.
        id = R.id.progressBarForMapLoading;
        final ProgressBar progressBarForMapLoading = rootView.findViewById(id);
        if (progressBarForMapLoading == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.progressBarForMapLoading1;
        final ProgressBar progressBarForMapLoading1 = rootView.findViewById(id);
        if (progressBarForMapLoading1 == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.speed;
        final ArcProgress speed = rootView.findViewById(id);
        if (speed == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.speedTv;
        final TextView speedTv = rootView.findViewById(id);
        if (speedTv == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title;
        final TextView title = rootView.findViewById(id);
        if (title == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast requires the FrameLayout root of this layout; the twelve values are passed
        // in field order.
        return new ActivityLiveMapOsmBinding((FrameLayout) rootView, backLive, flag, liveMapPlay,
                liveMapType, map2, overlayLive, progressBarForMapLoading, progressBarForMapLoading1,
                speed, speedTv, title);
    }
}
