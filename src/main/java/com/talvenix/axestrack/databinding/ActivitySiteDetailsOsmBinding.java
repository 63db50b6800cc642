/*
 * Binds the OSM site-details layout: a LinearLayout root with a back ImageView, a heading
 * TextView, an osmdroid MapView, an ObliqueView and a ProgressBar. inflate builds the tree and
 * hands it to bind, which looks the five views up in declaration order. The binding is built only
 * when all five are present. A missing view makes bind throw a NullPointerException naming its ID,
 * so each field of a returned binding is non-null.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

import org.osmdroid.views.MapView;

public final class ActivitySiteDetailsOsmBinding implements ViewBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView heading;
    /**
     * Only the reference is held here; any map setup is left to the caller.
     */
    @NonNull
    public final MapView mapgeo;
    /**
     * ObliqueView comes from a library package outside android.widget, so that library must be on
     * the classpath for this class to load.
     */
    @NonNull
    public final ObliqueView obliqueView2;
    @NonNull
    public final ProgressBar pbr;
    @NonNull
    private final LinearLayout rootView;

    private ActivitySiteDetailsOsmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView heading, @NonNull MapView mapgeo, @NonNull ObliqueView obliqueView2,
            @NonNull ProgressBar pbr) {
        this.rootView = rootView;
        this.back = back;
        this.heading = heading;
        this.mapgeo = mapgeo;
        this.obliqueView2 = obliqueView2;
        this.pbr = pbr;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySiteDetailsOsmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySiteDetailsOsmBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        // The MapView and ObliqueView named in the layout are constructed during this inflation,
        // so a failure in either constructor surfaces here as an inflation error before bind runs.
        View root = layoutInflater.inflate(R.layout.activity_site_details_osm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySiteDetailsOsmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back != null) {
                id = R.id.heading;
                TextView heading = rootView.findViewById(id);
                if (heading != null) {
                    // mapgeo is checked third. If back is present but heading and mapgeo are both
                    // absent, the message names heading.
                    id = R.id.mapgeo;
                    MapView mapgeo = rootView.findViewById(id);
                    if (mapgeo != null) {
                        id = R.id.obliqueView2;
                        ObliqueView obliqueView2 = rootView.findViewById(id);
                        if (obliqueView2 != null) {
                            id = R.id.pbr;
                            ProgressBar pbr = rootView.findViewById(id);
                            if (pbr != null) {
                                // Reached only after all five lookups succeed; the cast requires
                                // the root to be a LinearLayout.
                                return new ActivitySiteDetailsOsmBinding((LinearLayout) rootView, back, heading, mapgeo,
                                        obliqueView2, pbr);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
