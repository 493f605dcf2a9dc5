package com.brivora.student.view;

import android.view.animation.Interpolator;

/**
 * Interpolator that overshoots and settles like a spring. factor is the length of one swing as
 * a fraction of the animation; a smaller factor gives more swings.
 */
public class SpringInterpolator implements Interpolator {

    private final float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
