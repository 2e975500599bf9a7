/*
 * A ViewPager whose page-change animation length can be scaled, capped or fixed per call, and
 * whose touch handling tolerates two kinds of exception thrown by the superclass. init swaps
 * ViewPager's private scroller for FixedScroller through reflection and keeps ViewPager's own
 * interpolator. setCurrentItem sets a custom duration on the scroller only for that call and then
 * restores the marker value. Other scrolls therefore fall back to the requested duration times the
 * factor, capped at SCROLL_DURATION_MAX.
 */
package cn.cydevex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.velraria.utils.DebugLog;

import java.lang.reflect.Field;

public class ViewPagerFixed extends ViewPager {

    public static int SCROLL_DURATION_CUSTOM = 1000;
    /**
     * Equals FixedScroller.SCROLL_DURATION_SYSTEM, which is never assigned and so holds 0; it
     * marks that no custom duration is set.
     */
    public static final int SCROLL_DURATION_SYSTEM = FixedScroller.SCROLL_DURATION_SYSTEM;

    private static class FixedScroller extends Scroller {

        public static int SCROLL_DURATION_MAX = 1300;
        public static int SCROLL_DURATION_SYSTEM;

        private double mScrollFactor = 1.0;
        private int mCustomizeDuration = SCROLL_DURATION_SYSTEM;

        FixedScroller(Context context) {
            super(context);
        }

        @SuppressLint("NewApi")
        FixedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        FixedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setCustomizeDuration(int duration) {
            this.mCustomizeDuration = duration;
        }

        // if you need disable animate just set factor to 0
        public void setScrollDurationFactor(double scrollFactor) {
            mScrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // With no custom duration, the requested time is scaled and then capped: 600 ms with
            // factor 3 gives 1800, cut to 1300, and factor 0 makes the move instant. Otherwise the
            // custom duration replaces the request outright.
            if (mCustomizeDuration == SCROLL_DURATION_SYSTEM) {
                int fixedDuration = (int) (duration * mScrollFactor);
                if (fixedDuration > SCROLL_DURATION_MAX) {
                    fixedDuration = SCROLL_DURATION_MAX;
                }
                super.startScroll(startX, startY, dx, dy, fixedDuration);
            }
            else {
                super.startScroll(startX, startY, dx, dy, mCustomizeDuration);
            }
        }
    }

    private FixedScroller mScroller = null;
    private int mCustomizeDuration = SCROLL_DURATION_SYSTEM;

    public ViewPagerFixed(Context context) {
        super(context);
        init();
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * If either private field is missing, the error is logged and mScroller stays null, so the
     * duration setters do nothing and the default scroller is kept.
     */
    private void init() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // Reuses ViewPager's static interpolator, so only the timing changes.
            mScroller = new FixedScroller(getContext(), (Interpolator) interpolator.get(null));
            field.set(this, mScroller);
        }
        catch (Exception ex) {
            DebugLog.error("cannot get scroller: " + ex.getMessage());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // IllegalArgumentException and ArrayIndexOutOfBoundsException from the superclass are
        // printed, and the event is treated as unhandled; other exceptions propagate. The two
        // touch overrides below do the same.
        try {
            return super.dispatchTouchEvent(ev);
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The custom duration lasts only for this call, because the scroll starts inside
        // super.setCurrentItem; restoring the marker afterwards sends drags and flings back to the
        // factor path.
        if (mCustomizeDuration != SCROLL_DURATION_SYSTEM && mScroller != null) {
            mScroller.setCustomizeDuration(mCustomizeDuration);
        }
        super.setCurrentItem(item);
        if (mScroller != null) {
            mScroller.setCustomizeDuration(SCROLL_DURATION_SYSTEM);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mCustomizeDuration != SCROLL_DURATION_SYSTEM && mScroller != null) {
            mScroller.setCustomizeDuration(mCustomizeDuration);
        }
        super.setCurrentItem(item, smoothScroll);
        if (mScroller != null) {
            mScroller.setCustomizeDuration(SCROLL_DURATION_SYSTEM);
        }
    }

    /**
     * Passing 0, the marker value, turns the custom duration off.
     */
    public void setCustomizeScrollDuration(int duration) {
        mCustomizeDuration = duration;
    }

    /**
     * The int factor is widened to double, so only whole multiples can be set through this method.
     */
    public void setScrollDurationFactor(final int durationFactor)
    {
        if (mScroller != null) {
            mScroller.setScrollDurationFactor(durationFactor);
        }
    }
}
