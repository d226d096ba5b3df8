/*
 * Animation interpolator that returns 1 - e^(-t/amplitude)·cos(frequency·t): 0 at t = 0, then
 * bouncing around 1.
 */
package com.syleto.Custome;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    /**
     * Amplitude acts as the decay time: with amplitude 0.2, the swing has shrunk to e^-5, under
     * 1%, by t = 1.
     */
    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    // Damped cosine: oscillates around 1 with decaying amplitude
    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
