/*
 * Binds the activity_livemap layout, whose FrameLayout root holds fourteen required children. It
 * shares the back, play, map-type, overlay, loading and speed views with the other live-map
 * bindings. It adds TextViews for live time, time and points in queue, a navLive ImageView and a
 * title FrameLayout, and binds no map view. inflate builds the tree and delegates to bind. bind
 * resolves all fourteen IDs in field order and throws on the first one missing, so a returned
 * binding never holds a null view.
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

/**
 * ViewBinding for {@code R.layout.activity_livemap}.
 */
public final class ActivityLivemapBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; it is the view passed to bind, cast to FrameLayout.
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
     * Bound from id live_time_text, separate from the time field bound from id time. Both are
     * required TextViews.
     */
    @NonNull
    public final TextView liveTimeText;
    @NonNull
    public final ImageView navLive;
    @NonNull
    public final FrameLayout overlayLive;
    /**
     * Bound from id pointsinqueue; the field keeps the ID's name unchanged.
     */
    @NonNull
    public final TextView pointsinqueue;
    @NonNull
    public final ProgressBar progressBarForMapLoading;
    @NonNull
    public final ArcProgress speed;
    @NonNull
    public final TextView speedTv;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * A FrameLayout from id title_layout, distinct from the title TextView; bind requires both to
     * exist.
     */
    @NonNull
    public final FrameLayout titleLayout;

    /**
     * Fifteen parameters stored in field order with no checks. They are safe to dereference only
     * because bind has already rejected any missing view.
     */
    private ActivityLivemapBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView backLive,
                                   @NonNull RelativeLayout flag,
                                   @NonNull ImageView liveMapPlay,
                                   @NonNull ImageView liveMapType,
                                   @NonNull TextView liveTimeText,
                                   @NonNull ImageView navLive,
                                   @NonNull FrameLayout overlayLive,
                                   @NonNull TextView pointsinqueue,
                                   @NonNull ProgressBar progressBarForMapLoading,
                                   @NonNull ArcProgress speed,
                                   @NonNull TextView speedTv,
                                   @NonNull TextView time,
                                   @NonNull TextView title,
                                   @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.backLive = backLive;
        this.flag = flag;
        this.liveMapPlay = liveMapPlay;
        this.liveMapType = liveMapType;
        this.liveTimeText = liveTimeText;
        this.navLive = navLive;
        this.overlayLive = overlayLive;
        this.pointsinqueue = pointsinqueue;
        this.progressBarForMapLoading = progressBarForMapLoading;
        this.speed = speed;
        this.speedTv = speedTv;
        this.time = time;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivemapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement of getRoot() to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivemapBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the root is added below, so
        // parent must not be null on that path.
        final View view = inflater.inflate(R.layout.activity_livemap, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLivemapBinding bind(@NonNull View rootView) {
        int id;
        // The fourteen lookups run in field order, and each throws on its own. For example, a
        // layout missing both id/time and id/title_layout reports only id/time.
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
        // Underscore IDs become camel-case fields: live_time_text becomes liveTimeText and
        // title_layout becomes titleLayout. Searching the layout for the field name will not find
        // these IDs.
        id = R.id.live_time_text;
        final TextView liveTimeText = rootView.findViewById(id);
        if (liveTimeText == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.navLive;
        final ImageView navLive = rootView.findViewById(id);
        if (navLive == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.overlayLive;
        final FrameLayout overlayLive = rootView.findViewById(id);
        if (overlayLive == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.pointsinqueue;
        final TextView pointsinqueue = rootView.findViewById(id);
        if (pointsinqueue == null) {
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
        id = R.id.time;
        final TextView time = rootView.findViewById(id);
        if (time == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title;
        final TextView title = rootView.findViewById(id);
        if (title == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title_layout;
        final FrameLayout titleLayout = rootView.findViewById(id);
        if (titleLayout == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast requires this layout's FrameLayout root; the fourteen views are then
        // passed by position in field order.
        return new ActivityLivemapBinding((FrameLayout) rootView, backLive, flag, liveMapPlay,
                liveMapType, liveTimeText, navLive, overlayLive, pointsinqueue,
                progressBarForMapLoading, speed, speedTv, time, title, titleLayout);
    }
}
