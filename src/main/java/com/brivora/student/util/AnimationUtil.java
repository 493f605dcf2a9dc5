/*
 * Starts scale animations on a view: a one-shot spring pop-in, and an endless pulse that is
 * returned so the caller can stop it.
 */
package com.brivora.student.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import com.brivora.student.view.SpringInterpolator;

/**
 * 动画工具类
 */

public class AnimationUtil {
    /**
     * These static fields are overwritten by each call to animation, so they hold only the last
     * view's animators.
     */
    private static ObjectAnimator scaleXAnimator;
    private static ObjectAnimator scaleYAnimator;

    public static void animation(View view){
        AnimatorSet animatorSet = new AnimatorSet();
        scaleXAnimator = ObjectAnimator.ofFloat(view,"scaleX",0.7f,1.0f);
        scaleYAnimator = ObjectAnimator.ofFloat(view,"scaleY",0.7f,1.0f);
        animatorSet.playTogether(scaleXAnimator,scaleYAnimator);
        animatorSet.setDuration(1000);
        // Both axes grow from 70% to full size over one second, with the spring interpolator
        // shaping the bounce.
        animatorSet.setInterpolator(new SpringInterpolator(0.3f));
        animatorSet.start();
    }
    public static AnimatorSet heartAnimation(View view){
        ObjectAnimator  scaleXAnimator = ObjectAnimator.ofFloat(view,"scaleX",1.0f,0.8f);
        // Infinite repeat with the default restart mode means each one-second cycle shrinks from
        // full size to 80% and then jumps back. The animation only stops when the caller cancels
        // the returned set.
        scaleXAnimator.setRepeatCount(Animation.INFINITE);
        ObjectAnimator  scaleYAnimator = ObjectAnimator.ofFloat(view,"scaleY",1.0f,0.8f);
        scaleYAnimator.setRepeatCount(Animation.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
        return animatorSet;
    }
}
