package com.talvenix.axestrack.clusters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.osmdroid.bonuspack.clustering.MarkerClusterer;
import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Implementation of a marker clustering and visualization on a map view.
 * Groups markers lying within a radius of each other into "static" clusters.
 */
public class MarkerCluster extends MarkerClusterer {

    /**
     * the offset in X (0=left, 0.5=center, 1=right) of the center of the icon of a cluster marker.
     * By default: center-middle => .5f, .5f
     */
    public float mAnchorU = 0.5f;
    /**
     * the offset in Y (0=top, 0.5=center, 1=bottom) of the center of the icon of a cluster marker.
     * By default: center-middle => .5f, .5f
     */
    public float mAnchorV = 0.5f;
    /**
     * Fractions of the icon's width and height where the count text is centred. The defaults put
     * it in the middle.
     */
    public float mTextAnchorU = 0.5f;
    public float mTextAnchorV = 0.5f;

    protected Paint mTextPaint;

    /**
     * above this zoom level, don't try to make "static clusters": display markers individually
     */
    protected int mMaxClusteringZoomLevel = 17;
    /**
     * radius of a cluster in pixels. Default: 100px.
     */
    protected int mRadiusInPixels = 100;
    /**
     * Recomputed from mRadiusInPixels on every clusterer call, because metres per pixel change
     * with zoom.
     */
    protected double mRadiusInMeters;
    /**
     * working copy of the markers that have not been assigned to a cluster yet.
     */
    private ArrayList<Marker> mClonedMarkers;
    private String TAG = getClass().getSimpleName();
    private Context context;

    public MarkerCluster(Context context) {
        super();
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        // 15 is scaled by screen density. For example, density 2 gives 30px text.
        mTextPaint.setTextSize(15 * context.getResources().getDisplayMetrics().density);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);

        this.context = context;
        // The cast needs R.drawable.pin to be a BitmapDrawable, otherwise it throws
        // ClassCastException.
        Bitmap myIcon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.pin)).getBitmap();
        setIcon(myIcon);

    }

    public Paint getTextPaint() {
        return mTextPaint;
    }

    public void setRadius(int radius) {
        mRadiusInPixels = radius;
    }

    public void setMaxClusteringZoomLevel(int zoom) {
        mMaxClusteringZoomLevel = zoom;
    }

    /**
     * Cluster items and create a set of static clusters.
     */
    @Override
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> clusters = new ArrayList<StaticCluster>();
        // Must run before grouping, because createCluster compares distances against the radius in
        // metres for the current view.
        convertRadiusToMeters(mapView);
        LogUtils.debug(TAG, "In clusterer");
        mClonedMarkers = new ArrayList<Marker>(mItems);
        LogUtils.debug(TAG, "Cloned markers > " + mClonedMarkers.size());
        // Each createCluster call removes at least its seed marker, so this loop always ends. An
        // empty mItems gives an empty list.
        while (!mClonedMarkers.isEmpty()) {
            StaticCluster cluster = createCluster(mClonedMarkers.get(0), mapView);
            clusters.add(cluster);
        }
        return clusters;
    }

    /**
     * Greedy grouping. The seed marker's position becomes the cluster position, and other markers
     * join only if they lie within the radius of that seed. The order of mItems therefore decides
     * which markers group together.
     */
    private StaticCluster createCluster(Marker marker, MapView mapView) {
        GeoPoint position = marker.getPosition();
        StaticCluster cluster = new StaticCluster(position);
        cluster.add(marker);
        LogUtils.debug(TAG, "in create cluster ");
        mClonedMarkers.remove(marker);
        //above the max clustering zoom level, every marker stays on its own:
        if (mapView.getZoomLevel() > mMaxClusteringZoomLevel) {
            LogUtils.debug(TAG, "returning cluster");
            return cluster;
        }
        //scan all other markers to see if they would be part of the cluster
        Iterator<Marker> it = mClonedMarkers.iterator();
        while (it.hasNext()) {
            Marker marker2 = it.next();
            if (position.distanceToAsDouble(marker2.getPosition()) <= mRadiusInMeters) {
                cluster.add(marker2); //add to current cluster
                // Removed so a marker already placed in a cluster never seeds or joins another
                // one.
                it.remove(); //remove the clustered item completely
            }
        }
        return cluster;
    }

    @Override
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        LogUtils.debug(TAG, "build marker cluster");
        Marker m = new Marker(mapView);
        m.setPosition(cluster.getPosition());
        m.setInfoWindow(null);
        m.setAnchor(mAnchorU, mAnchorV);
        int size = cluster.getSize();
        LogUtils.debug(TAG, "static cluster size > " + cluster.getSize());

        // Icon by count: 1-9 cluster1, 10-49 cluster2, 50-99 cluster3, 100-499 cluster4, 500 and
        // up cluster5.
        if (size < 10) {
            mClusterIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.cluster1)).getBitmap();

        } else if (size >= 10 && size < 50) {
            mClusterIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.cluster2)).getBitmap();

        } else if (size >= 50 && size < 100) {
            mClusterIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.cluster3)).getBitmap();

        } else if (size >= 100 && size < 500) {
            mClusterIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.cluster4)).getBitmap();

        } else {
            mClusterIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.cluster5)).getBitmap();

        }


        // The count is drawn onto a new bitmap of the same size and config, not onto the bitmap
        // taken from the resource.
        Bitmap bitmap = Bitmap.createBitmap(mClusterIcon.getWidth(), mClusterIcon.getHeight(), mClusterIcon.getConfig());
//Get the mutable bitmap

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(mClusterIcon, 0, 0, null);
        String text = "" + cluster.getSize();
        // ascent is negative, so this sum is negative. Subtracting half of it moves the baseline
        // down so the text sits centred. For example, ascent -28 and descent 8 give -20, so y =
        // 0.5 * height + 10.
        int textHeight = (int) (mTextPaint.descent() + mTextPaint.ascent());
        canvas.drawText(text, mTextAnchorU * bitmap.getWidth(), mTextAnchorV * bitmap.getHeight() - textHeight / 2, mTextPaint);

        m.setIcon(new BitmapDrawable(mapView.getContext().getResources(), bitmap));
        return m;
    }

    @Override
    public void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView) {
        //Create needed markers from static clusters.
        LogUtils.debug(TAG, "renderer");
        for (StaticCluster cluster : clusters) {
            // A cluster of one shows that item's own marker instead of a count icon.
            if (cluster.getSize() == 1) { //as cluster of 1 elem., display the marker of this elem:
                cluster.setMarker((cluster.getItem(0)));
            } else { //build the appropriate marker for this cluster:
                cluster.setMarker(buildClusterMarker(cluster, mapView));
            }
        }
    }

    private void convertRadiusToMeters(MapView mapView) {
        //compute cluster size in meters, based an cluster size in pixel and MapView current zoom:
        Rect projectedScreenRect = mapView.getIntrinsicScreenRect(null);
        int screenWidth = projectedScreenRect.right - projectedScreenRect.left;
        int screenHeight = projectedScreenRect.bottom - projectedScreenRect.top;
        BoundingBox boundingBox = mapView.getBoundingBox();
        // Example: a 1080x1920 screen has a diagonal of about 2203px. If the visible box's
        // diagonal is 4406m, the factor is 2 m/px, so a 100px radius becomes 200m.
        double diagonalInPixels = Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
        double diagonalInMeters = boundingBox.getDiagonalLengthInMeters();
        double metersToPixelsConversionFactor = diagonalInMeters / diagonalInPixels;
        mRadiusInMeters = mRadiusInPixels * metersToPixelsConversionFactor;
    }


}
