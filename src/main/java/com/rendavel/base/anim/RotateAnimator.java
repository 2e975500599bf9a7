/*
 * Spins one view continuously and reports start and end to an optional listener. rotate starts an
 * endlessly repeating 0–360 degree animator unless one is already running, and stop ends it. The
 * end callback resets the rotation and clears the animator and the running flag, so rotate can
 * start it again afterwards.
 */
package com.rendavel.base.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 旋转动画
 */
public class RotateAnimator {
    private View view;
    private ValueAnimator animator;

    private RotateAnimListener animListener;

    private boolean isAniming;

    public RotateAnimator(View view) {
        this.view = view;
    }

    public boolean isAniming() {
        return isAniming;
    }

    /**
     * Ignored while isAniming is true, so repeated calls never stack animators.
     */
    public void rotate() {
        if (isAniming) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, 360);
        // Linear over 2000 ms with infinite repeats gives a steady 180 degrees per second.
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                view.setRotation(value);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animListener != null) {
                    animListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after stop() calls end(); the view returns to 0 degrees so the next rotate
                // starts upright.
                view.setRotation(0);
                animator = null;

                isAniming = false;

                if (animListener != null) {
                    animListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        isAniming = true;
    }

    public void setAnimListener(RotateAnimListener animListener) {
        this.animListener = animListener;
    }

    /**
     * Before rotate, or after the end callback has run, the animator is null and this does
     * nothing.
     */
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    public interface RotateAnimListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

}
