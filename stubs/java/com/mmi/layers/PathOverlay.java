// Stand-in for the MapmyIndia map SDK's PathOverlay (com.mmi.layers): a line through its
// points, drawn by MapView.
package com.mmi.layers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.mmi.MapView;
import com.mmi.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class PathOverlay {
    private final List<GeoPoint> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathOverlay(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF1565C0);
        paint.setStrokeWidth(2f);
    }

    public List<GeoPoint> getPoints() {
        return points;
    }

    public void setPoints(List<GeoPoint> newPoints) {
        points.clear();
        points.addAll(newPoints);
    }

    public void setWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || points.size() < 2) {
            return;
        }
        Path path = new Path();
        Point p = new Point();
        for (int i = 0; i < points.size(); i++) {
            mapView.toPixels(points.get(i), p);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
