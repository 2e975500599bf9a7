/*
 * Plays a short shrink-and-restore scale animation on a clicked view and runs a callback once it
 * ends. One lazily created instance holds a single animator shared by all views, so starting a
 * click on any view cancels the one in progress. clickAnim posts the work to the view's message
 * queue, and postClickAnim builds and starts the animator there.
 */
package com.rendavel.base.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 控制各个 view 的点击动画，点击瞬间变小
 */
public class ClickAnimManager {
    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile ClickAnimManager instance;

    private ValueAnimator animator;

    private ClickAnimManager() {

    }

    public static ClickAnimManager getInstance() {
        if (instance == null) {
            synchronized (ClickAnimManager.class) {
                if (instance == null) {
                    instance = new ClickAnimManager();
                }
            }
        }
        return instance;
    }

    private void postClickAnim(final View view, final Runnable runnable) {
        if (animator != null) {
            // Cancelling a running ValueAnimator also fires its end listener, so the interrupted
            // click still resets its view's scale and runs its action.
            animator.cancel();
            animator = null;
        }

        // Integer division: a 101-pixel wide view gets pivot 50.
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);

        // Scale goes 1 → 0.7 → 1 over 150 ms, easing in and out.
        animator = ValueAnimator.ofFloat(1,0.7f,1);
        animator.setDuration(150);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                view.setScaleX(value);
                view.setScaleY(value);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(1);
                view.setScaleY(1);

                runnable.run();
                ClickAnimManager.this.animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void clickAnim(final View view, final Runnable runnable) {
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    postClickAnim(view, runnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
