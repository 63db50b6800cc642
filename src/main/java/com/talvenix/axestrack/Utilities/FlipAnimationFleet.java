/*
 * Rotates one view about its vertical axis over 700 ms without changing any view's visibility.
 * Instead it calls the listener with the eased time on every frame, so the caller decides what to
 * swap and when. clockwise picks the turn direction, and the Camera and the centre pivot are set
 * up in initialize.
 */
package com.talvenix.axestrack.Utilities;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.talvenix.axestrack.Adapter.GridMenuAdapter;

/**
 * Helper class for 3D flip animation of a view, reporting progress to a listener
 */
public class FlipAnimationFleet extends Animation {

    private final animate listener;
    private View fromView;
    private boolean clockwise;
    private float centerX;
    private float centerY;
    private boolean forward = true;
    private boolean card = false;
    private GridMenuAdapter adapter;
    private Camera camera;

    public FlipAnimationFleet(View fromView, GridMenuAdapter adapter,
                              animate listener, boolean clockwise) {
        this.fromView = fromView;
        this.adapter = adapter;
        this.clockwise = clockwise;
        this.listener = listener;

        card = false;

        setDuration(700);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void reverse() {
        forward = false;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Same angle as FlipAnimation: t * 180, minus 180 from t = 0.5 on. At the midpoint, when
        // the view is edge-on, it jumps from 90 to -90, or from -90 to 90 when clockwise.
        float degrees = (float) (interpolatedTime * Math.PI * 180.0 / Math.PI);
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;
        }
        if (clockwise) {
            degrees = -degrees; //determines direction of rotation when flip begins
        }
        //rotating over the y-axis
        final Matrix matrix = transformation.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        // Called once per frame after the matrix is set, with the interpolator's output; the
        // listener must not be null.
        listener.transform(interpolatedTime);
    }

    /**
     * Lets the caller act during the flip, for example swapping content once interpolatedTime
     * reaches 0.5.
     */
    public interface animate {
        void transform(float interpolatedTime);
    }
}
