package cn.callerio.news.utils;

import android.view.animation.Interpolator;

/**
 * A breathing curve: rises quickly, holds, and sinks slowly back to 0 within one period.
 */
public class BreatheInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // Half a sine wave on a time axis stretched toward the end: 0 -> 1 -> 0.
        double t = Math.pow(input, 0.75);
        return (float) Math.sin(Math.PI * t);
    }
}
