// Stand-in for the MapmyIndia map SDK's MapView (com.mmi): a plain map with no tiles. It holds
// its overlays (markers, paths), places them with a Web Mercator projection of the centre and
// zoom, draws them on a light background with a graticule, shows open info windows above their
// markers and passes taps to the markers.
package com.mmi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mmi.layers.Marker;
import com.mmi.layers.PathOverlay;
import com.mmi.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final int TILE_SIZE = 256;
    private final List<Object> overlays = new ArrayList<>();
    private final Paint gridPaint = new Paint();
    private GeoPoint center = new GeoPoint(0, 0);
    private int zoom = 2;
    private boolean multiTouchControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gridPaint.setColor(0xFFCFD8DC);
        gridPaint.setStrokeWidth(1);
    }

    public List<Object> getOverlays() {
        return overlays;
    }

    public void setCenter(GeoPoint point) {
        center = point;
        requestLayout();
        invalidate();
    }

    /**
     * The map jumps straight to the point here; the SDK's animateTo moves it there gradually.
     */
    public void animateTo(GeoPoint point) {
        setCenter(point);
    }

    public void setZoom(int zoomLevel) {
        zoom = Math.max(0, Math.min(21, zoomLevel));
        requestLayout();
        invalidate();
    }

    /**
     * The flag is only stored: this stub has no pinch zoom or drag panning at all, since its touch
     * handling only turns a finger lift into a marker tap or click.
     */
    public void setMultiTouchControls(boolean enabled) {
        multiTouchControls = enabled;
    }

    /** Screen pixel of a point at the current centre and zoom. */
    public Point toPixels(GeoPoint point, Point out) {
        Point result = out != null ? out : new Point();
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        result.x = (int) Math.round(getWidth() / 2.0 + (mercatorX(point) - mercatorX(center)) * worldSize);
        result.y = (int) Math.round(getHeight() / 2.0 + (mercatorY(point) - mercatorY(center)) * worldSize);
        return result;
    }

    private static double mercatorX(GeoPoint point) {
        return (point.getLongitude() + 180.0) / 360.0;
    }

    private static double mercatorY(GeoPoint point) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, point.getLatitude())));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEEF3E6);
        // A line every 10 degrees of latitude and longitude.
        Point p = new Point();
        for (int lon = -180; lon <= 180; lon += 10) {
            toPixels(new GeoPoint(0, lon), p);
            canvas.drawLine(p.x, 0, p.x, getHeight(), gridPaint);
        }
        for (int lat = -80; lat <= 80; lat += 10) {
            toPixels(new GeoPoint(lat, 0), p);
            canvas.drawLine(0, p.y, getWidth(), p.y, gridPaint);
        }
        // Paths are drawn before markers whatever their order in the overlay list, unlike the SDK,
        // which draws overlays in list order.
        for (Object overlay : new ArrayList<>(overlays)) {
            if (overlay instanceof PathOverlay) {
                ((PathOverlay) overlay).draw(canvas, this, false);
            }
        }
        for (Object overlay : new ArrayList<>(overlays)) {
            if (overlay instanceof Marker) {
                ((Marker) overlay).draw(canvas, this, false);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // An open info window's view carries its marker's position as tag: it sits above it.
        Point p = new Point();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof GeoPoint) {
                toPixels((GeoPoint) child.getTag(), p);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                child.layout(p.x - w / 2, p.y - h - 40, p.x - w / 2 + w, p.y - 40);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = overlays.size() - 1; i >= 0; i--) {
                Object overlay = overlays.get(i);
                if (overlay instanceof Marker && ((Marker) overlay).onSingleTapConfirmed(event, this)) {
                    return true;
                }
            }
            return performClick();
        }
        return super.onTouchEvent(event);
    }
}
