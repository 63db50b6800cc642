// Stand-in for the MapmyIndia map SDK's Marker (com.mmi.layers): an icon at a position,
// rotated and anchored as set. A tap that its click listener does not consume opens or closes
// its info window; with none set, a plain bubble shows the title and description.
package com.mmi.layers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mmi.MapView;
import com.mmi.util.GeoPoint;

public class Marker {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker, MapView mapView);
    }

    private final MapView mapView;
    private GeoPoint position = new GeoPoint(0, 0);
    private Drawable icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float rotation;
    private String title;
    private String description;
    private InfoWindow infoWindow;
    private OnMarkerClickListener onMarkerClickListener;
    private final Rect bounds = new Rect();

    public Marker(MapView mapView) {
        this.mapView = mapView;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
        if (infoWindow != null && infoWindow.isOpen()) {
            infoWindow.getView().setTag(position);
            mapView.requestLayout();
        }
    }

    public GeoPoint getPosition() {
        return position;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void showInfoWindow() {
        if (infoWindow == null) {
            TextView bubble = new TextView(mapView.getContext());
            bubble.setBackgroundColor(Color.WHITE);
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(16, 8, 16, 8);
            infoWindow = new InfoWindow(bubble, mapView) {
                @Override
                public void onOpen(Object item) {
                    bubble.setText(title + (description != null ? "\n" + description : ""));
                }

                @Override
                public void onClose() {
                }
            };
        }
        infoWindow.open(this, position);
    }

    public void closeInfoWindow() {
        if (infoWindow != null) {
            infoWindow.close();
        }
    }

    public void remove(MapView mapView) {
        closeInfoWindow();
        mapView.getOverlays().remove(this);
        mapView.invalidate();
    }

    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        Point p = mapView.toPixels(position, null);
        int w = icon != null ? Math.max(1, icon.getIntrinsicWidth()) : 24;
        int h = icon != null ? Math.max(1, icon.getIntrinsicHeight()) : 24;
        int left = Math.round(p.x - anchorU * w);
        int top = Math.round(p.y - anchorV * h);
        bounds.set(left, top, left + w, top + h);
        canvas.save();
        canvas.rotate(rotation, p.x, p.y);
        if (icon != null) {
            icon.setBounds(bounds);
            icon.draw(canvas);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), w / 2f, paint);
        }
        canvas.restore();
    }

    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        if (!bounds.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(this, mapView)) {
            return true;
        }
        if (infoWindow != null && infoWindow.isOpen()) {
            closeInfoWindow();
        } else {
            showInfoWindow();
        }
        return true;
    }
}
