/*
 * Easing curve 1 − e^(−t/amplitude)·cos(frequency·t): it starts at 0 and oscillates around 1 with
 * a shrinking swing; the constructor values replace the field defaults.
 */
package com.talvenix.axestrack.Common;

import android.view.animation.Interpolator;

public class BounceInterpolatorr implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public BounceInterpolatorr(double amplitude,double frequency){

        this.mAmplitude = amplitude;
        this.mFrequency = frequency;
    }


    @Override
    public float getInterpolation(float input) {
        return  (float) (-1 * Math.pow(Math.E, -input/ mAmplitude) *Math.cos(mFrequency * input) + 1);
    }
}
