/*
 * Holds the views of fragment_event_view_listener: a LinearLayout root with a RelativeLayout app
 * bar, a ListView, a FloatingActionButton, an osmdroid MapView and an appcompat Toolbar, all five
 * required. inflate builds the tree and calls bind. bind finds the five children in field order
 * and either builds the binding or throws, naming the first id it could not find. Unlike the
 * bindings that use a nested ToolbarBinding, here the toolbar is a plain Toolbar found directly by
 * id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

public final class FragmentEventViewListenerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RelativeLayout found under the id app_bar_layout.
     */
    @NonNull
    public final RelativeLayout appBarLayout;

    /**
     * Found under the mixed-case id event_viewer_listView.
     */
    @NonNull
    public final ListView eventViewerListView;

    @NonNull
    public final FloatingActionButton fabBack;

    /**
     * The osmdroid MapView; the binding only keeps the reference and passes no lifecycle calls on
     * to the map.
     */
    @NonNull
    public final MapView mapview;

    /**
     * The androidx.appcompat Toolbar, found directly, not through an included binding.
     */
    @NonNull
    public final Toolbar toolbar;

    private FragmentEventViewListenerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appBarLayout, @NonNull ListView eventViewerListView,
            @NonNull FloatingActionButton fabBack, @NonNull MapView mapview,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.eventViewerListView = eventViewerListView;
        this.fabBack = fabBack;
        this.mapview = mapview;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventViewListenerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives layout params to the inflater; the root is added to it with addView only
     * when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentEventViewListenerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event_view_listener, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventViewListenerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups follow field order and stop at the first null: if appBarLayout,
        // eventViewerListView and fabBack are found but mapview is not, id becomes R.id.mapview
        // and toolbar is never looked up.
        missingId: {
            RelativeLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
            if (appBarLayout == null) {
                id = R.id.app_bar_layout;
                break missingId;
            }

            ListView eventViewerListView = rootView.findViewById(R.id.event_viewer_listView);
            if (eventViewerListView == null) {
                id = R.id.event_viewer_listView;
                break missingId;
            }

            FloatingActionButton fabBack = rootView.findViewById(R.id.fabBack);
            if (fabBack == null) {
                id = R.id.fabBack;
                break missingId;
            }

            MapView mapview = rootView.findViewById(R.id.mapview);
            if (mapview == null) {
                id = R.id.mapview;
                break missingId;
            }

            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            // Reached only when all five views were found; the cast needs the layout root to be a
            // LinearLayout.
            return new FragmentEventViewListenerBinding((LinearLayout) rootView, appBarLayout,
                    eventViewerListView, fabBack, mapview, toolbar);
        }
        // The missing id's resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
