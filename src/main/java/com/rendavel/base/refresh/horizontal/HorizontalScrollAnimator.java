/*
 * Scrolls the content horizontally in step with the header or footer animation when a refresh or
 * load finishes.
 */
package com.rendavel.base.refresh.horizontal;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;

public class HorizontalScrollAnimator extends RefreshContentWrapper {

    HorizontalScrollAnimator(View scrollableView) {
        super(scrollableView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scrolls by the change since the last frame; for example, a last value of -120 and a
        // value of -100 give a step of 20.
        int value = (int) animation.getAnimatedValue();
        try {
            if (mScrollableView instanceof AbsListView) {
                SmartUtil.scrollListBy((AbsListView) mScrollableView, value - mLastSpinner);
            } else {
                mScrollableView.scrollBy(value - mLastSpinner, 0);
            }
        } catch (Throwable e) {
            // ignore
        }
        // Updated even when the scroll threw, so the next frame's step starts from this value.
        mLastSpinner = value;
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner) {
        // A negative spinner needs room to the right and a positive one room to the left;
        // otherwise no listener is returned and the content does not move.
        if (mScrollableView != null
                && spinner != 0
                && (spinner < 0 && HorizontalRefreshHelper.canScrollRight(mScrollableView)
                || (spinner > 0 && HorizontalRefreshHelper.canScrollLeft(mScrollableView)))) {
            // The starting spinner is the baseline for the first frame's step.
            mLastSpinner = spinner;
            return this;
        }
        return null;
    }
}
