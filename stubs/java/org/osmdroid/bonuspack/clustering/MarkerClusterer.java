// Stand-in for osmbonuspack's MarkerClusterer (org.osmdroid.bonuspack.clustering): an osmdroid
// overlay that groups its markers with the subclass's clusterer(), lets renderer() pick each
// cluster's marker, draws those markers and passes taps to them.
package org.osmdroid.bonuspack.clustering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

public abstract class MarkerClusterer extends Overlay {
    protected Bitmap mClusterIcon;
    protected ArrayList<Marker> mItems = new ArrayList<>();
    private ArrayList<StaticCluster> mClusters = new ArrayList<>();
    private double mLastZoomLevel = -1;
    private int mLastItemCount = -1;

    public MarkerClusterer() {
        super();
    }

    public void setIcon(Bitmap icon) {
        mClusterIcon = icon;
    }

    public void add(Marker marker) {
        mItems.add(marker);
    }

    public abstract ArrayList<StaticCluster> clusterer(MapView mapView);

    public abstract Marker buildClusterMarker(StaticCluster cluster, MapView mapView);

    public abstract void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView);

    /**
     * Unlike osmbonuspack, where markers added later appear only after invalidate() or a zoom
     * change reclusters, a changed marker count alone reclusters here; markers moved or replaced
     * at the same count and zoom keep old clusters.
     */
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        // Clusters are rebuilt when the zoom or the number of markers changes.
        if (mapView.getZoomLevelDouble() != mLastZoomLevel || mItems.size() != mLastItemCount) {
            mClusters = clusterer(mapView);
            renderer(mClusters, canvas, mapView);
            mLastZoomLevel = mapView.getZoomLevelDouble();
            mLastItemCount = mItems.size();
        }
        for (StaticCluster cluster : mClusters) {
            Marker marker = cluster.getMarker();
            if (marker != null) {
                marker.draw(canvas, mapView, false);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = mClusters.size() - 1; i >= 0; i--) {
            Marker marker = mClusters.get(i).getMarker();
            if (marker != null && marker.onSingleTapConfirmed(event, mapView)) {
                return true;
            }
        }
        return false;
    }
}
