// Stand-in for the MapmyIndia map SDK's InfoWindow (com.mmi.layers): a bubble view shown on
// the map above a marker while open.
package com.mmi.layers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mmi.MapView;
import com.mmi.util.GeoPoint;

public abstract class InfoWindow {
    private final View view;
    private final MapView mapView;
    private boolean open;

    public InfoWindow(int layoutResId, MapView mapView) {
        this(LayoutInflater.from(mapView.getContext()).inflate(layoutResId, mapView, false), mapView);
    }

    InfoWindow(View view, MapView mapView) {
        this.view = view;
        this.mapView = mapView;
    }

    public View getView() {
        return view;
    }

    public abstract void onOpen(Object item);

    public abstract void onClose();

    boolean isOpen() {
        return open;
    }

    /**
     * This is package-private here and takes no pixel offsets; MapView lays the view out a fixed
     * 40 pixels above the marker.
     */
    void open(Object item, GeoPoint position) {
        close();
        onOpen(item);
        view.setTag(position);
        mapView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        open = true;
    }

    void close() {
        if (open) {
            open = false;
            mapView.removeView(view);
            onClose();
        }
    }
}
