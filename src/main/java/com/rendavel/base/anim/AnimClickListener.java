/*
 * Click listener that first calls clickBefore, then plays the shared press animation and calls
 * clickView only after it ends, printing any exception clickView throws instead of passing it on.
 */
package com.rendavel.base.anim;

import android.view.View;

/**
 * 具备点击动画的 ClickListener
 */
public abstract class AnimClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        clickBefore(v);

        ClickAnimManager.getInstance().clickAnim(v, new Runnable() {
            @Override
            public void run() {
                try {
                    clickView(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void clickBefore(View v) {
    }

    protected abstract void clickView(View v);
}
