/*
 * Binds the activity_live_map_mmi layout, whose FrameLayout root holds ten required children: two
 * RelativeLayout and FrameLayout containers, three ImageViews, the map view typed as
 * MapmyIndiaMapView, a loading ProgressBar, an ArcProgress and two TextViews. inflate builds the
 * view tree and hands it to bind. bind resolves each child by ID in a fixed order and aborts at
 * the first gap, and only then calls the private constructor. The result is a holder whose public
 * final fields let callers reach every view without further lookups.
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
import com.mmi.MapmyIndiaMapView;

/**
 * ViewBinding for {@code R.layout.activity_live_map_mmi}.
 */
public final class ActivityLiveMapMmiBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object bind received, cast to FrameLayout.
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
     * Declared with the map library's view class, so the layout element with id map2 must be that
     * class or a subclass. Any other class under that ID makes bind throw ClassCastException.
     */
    @NonNull
    public final MapmyIndiaMapView map2;
    @NonNull
    public final FrameLayout overlayLive;
    @NonNull
    public final ProgressBar progressBarForMapLoading;
    /**
     * Typed as the project's ArcProgress, so bind accepts only a view of that class, or a
     * subclass, for id speed.
     */
    @NonNull
    public final ArcProgress speed;
    @NonNull
    public final TextView speedTv;
    @NonNull
    public final TextView title;

    /**
     * Parameters follow the field order and bind passes them by position. Adding a view therefore
     * means updating the field, the parameter, the assignment and the bind call together.
     */
    private ActivityLiveMapMmiBinding(@NonNull FrameLayout rootView,
                                      @NonNull ImageView backLive,
                                      @NonNull RelativeLayout flag,
                                      @NonNull ImageView liveMapPlay,
                                      @NonNull ImageView liveMapType,
                                      @NonNull MapmyIndiaMapView map2,
                                      @NonNull FrameLayout overlayLive,
                                      @NonNull ProgressBar progressBarForMapLoading,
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
    public static ActivityLiveMapMmiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the map stays off screen until the caller attaches
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveMapMmiBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The root is added below instead, which
        // needs a non-null parent.
        final View view = inflater.inflate(R.layout.activity_live_map_mmi, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLiveMapMmiBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. For example, if both map2 and speed are missing, the
        // exception names only id/map2, because map2 is checked first.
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
        // The generic result is cast on assignment, so a view with id map2 of a different class
        // throws ClassCastException rather than reaching the null check.
        final MapmyIndiaMapView map2 = rootView.findViewById(id);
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
        id = R.id.progressBarForMapLoading;
        final ProgressBar progressBarForMapLoading = rootView.findViewById(id);
        if (progressBarForMapLoading == null) {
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

        // The root cast succeeds only when bind was handed the FrameLayout root of this layout;
        // any other class throws ClassCastException.
        return new ActivityLiveMapMmiBinding((FrameLayout) rootView, backLive, flag, liveMapPlay,
                liveMapType, map2, overlayLive, progressBarForMapLoading, speed, speedTv, title);
    }
}
