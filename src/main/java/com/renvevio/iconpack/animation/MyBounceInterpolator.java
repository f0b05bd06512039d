/*
 * Maps animation progress to a decaying oscillation that settles at 1, giving an
 * overshoot-and-settle bounce.
 */
package com.renvevio.iconpack.animation;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * Computes 1 - e^(-t/amplitude)·cos(frequency·t). With 0.2 and 20, t=0 gives 0 and t=1 gives
     * about 0.997.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
