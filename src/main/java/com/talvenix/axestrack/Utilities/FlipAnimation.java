/*
 * Runs a 700 ms 3D flip about the vertical axis that swaps two views. Each frame turns a rotation
 * angle into the transformation matrix through a Camera, pivoting on the view's centre. At the
 * halfway point, when the view is edge-on, fromView is hidden and toView shown. reverse swaps the
 * two views and the turn direction, and must be called before the animation starts.
 */
package com.talvenix.axestrack.Utilities;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Helper class for 3D rotation animation between two views
 */
public class FlipAnimation extends Animation {

    private View fromView;
    private View toView;
    private float centerX;
    private float centerY;
    private boolean forward = true;
    private boolean card = false;

    private Camera camera;

    public FlipAnimation(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;

        card = false;

        setDuration(700);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void reverse() {
        forward = false;
        View switchView = toView;
        toView = fromView;
        fromView = switchView;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division, so a width of 101 gives a pivot at 50.
        centerX = width / 2;
        centerY = height / 2;
        // Created here, not in the constructor, so applyTransformation relies on initialize having
        // run first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {

        // The PI factors cancel, leaving interpolatedTime * 180.
        float degrees = (float) (interpolatedTime * Math.PI * 180.0 / Math.PI);
        // Trace going forward: t = 0.25 gives -45, and t = 0.75 gives 135 - 180 = -45, negated to
        // 45. So the angle runs from 0 to -90, jumps to 90 and comes back to 0.
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;
            // Set again on every frame from the halfway point on.
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }
        if (forward) {
            degrees = -degrees; //determines direction of rotation when flip begins
        }
        //rotating over the y-axis
        final Matrix matrix = transformation.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moves the pivot to the view's centre before the rotation and back after it.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
