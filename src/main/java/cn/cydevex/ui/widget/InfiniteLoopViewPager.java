/*
 * Wraps a caller's pager adapter so a ViewPager seems to loop without end and can page forward on
 * a timer. WrappedPagerAdapter exposes twice INFINITE_PAGE virtual positions and maps each one to
 * position modulo the real count. The pager starts near INFINITE_PAGE, and when a scroll goes idle
 * past it, the pager jumps back one cycle without animation. A private page-change listener
 * installed on the superclass drives the timer: it pauses on drag or settle, restarts at idle, and
 * forwards events to the caller's listeners with real positions. Reflection swaps in a scroller
 * whose duration is fixed.
 */
package cn.cydevex.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class InfiniteLoopViewPager extends ViewPager {

    private final static int DEFAULT_INTERVAL = 6000;
    private final static String TAG = "InfinitLoopViewPager";

    /**
     * Half the virtual page count, and the base from which the starting position is found;
     * getCount and resetCurrentItem read it anew on each call.
     */
    private int INFINITE_PAGE = 100;

    /**
     * The caller's single listener; the superclass's own slot holds the PageChangeForwarder set in
     * init, so setOnPageChangeListener stores the listener here instead.
     */
    private OnPageChangeListener mListener = null;
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private int mInterval = DEFAULT_INTERVAL;
    private AutoPlayRunnable mNextPlayer = new AutoPlayRunnable();
    private boolean mPlaying = false;
    private boolean mAutoPlay = true;
    /**
     * When true, an idle pager sitting past INFINITE_PAGE is moved back by one real cycle, which
     * keeps forward auto-play from reaching the end of the virtual range.
     */
    private boolean mPageScrollSetCurrent = true;
    /**
     * LoopScroller uses this duration for every scroll, whatever duration the pager asks for.
     */
    private int mScrollDurationMills = 1000;
    private WrappedPagerAdapter mWrappedPagerAdapter = null;
    private PagerAdapter mPagerAdapter = null;

    /**
     * Posted with postDelayed; each run moves one virtual page forward if the pager is shown and,
     * while still playing, posts itself again.
     */
    private class AutoPlayRunnable implements Runnable {

        @Override
        public void run() {
            if (mPlaying) {
                if (InfiniteLoopViewPager.this.isShown()) {
                    // The superclass item is the virtual position, so the step does not go through
                    // the modulo applied by getCurrentItem.
                    int current = InfiniteLoopViewPager.super.getCurrentItem();
                    setCurrentItem(current + 1, true);
                }

                // The smooth scroll just started reports SCROLL_STATE_SETTLING, whose handler
                // calls pausePlay and clears mPlaying; the next post then comes from startPlay
                // once the scroll is idle. This branch reposts only when no scroll started, such
                // as while the pager is hidden.
                if (mPlaying) {
                    playNextAfterInterval();
                }
            }
        }
    }

    /**
     * Must run from each constructor. It replaces ViewPager's private mScroller through
     * reflection; if the field is missing or cannot be set, the exception is printed, the default
     * scroller stays and setScrollDuration has no effect.
     */
    private void init() {
        super.setOnPageChangeListener(new PageChangeForwarder());
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            LoopScroller scroller = new LoopScroller(getContext());
            field.set(InfiniteLoopViewPager.this, scroller);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removing the pending callback stops a run that is already queued from firing after play is
     * paused.
     */
    private void pausePlay() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        removeCallbacks(mNextPlayer);
    }

    private void playNextAfterInterval() {
        postDelayed(mNextPlayer, mInterval);
    }

    /**
     * Moves without animation to the first multiple of the real count at or above INFINITE_PAGE,
     * so the shown page is real page 0 with room to scroll both ways. For INFINITE_PAGE 100 and 3
     * pages, the loop stops at 102, and 102 % 3 is 0. A single page uses position 0, since the
     * wrapper then reports a count of 1.
     */
    private void resetCurrentItem() {
        if (mPagerAdapter == null) {
            return;
        }
        int realItemCount = mPagerAdapter.getCount();
        if (realItemCount == 0) {
            return;
        }
        if (realItemCount == 1) {
            setCurrentItem(0, false);
            return;
        }
        int position = INFINITE_PAGE;
        while ((position % realItemCount) != 0) {
            ++position;
        }
        setCurrentItem(position, false);
    }

    /**
     * Needs at least two real pages, since with fewer there is nothing to cycle. The callback is
     * removed before posting so that only one run is queued.
     */
    private void startPlay() {
        if (mPlaying) {
            return;
        }
        if (mPagerAdapter == null) {
            return;
        }
        int realItemCount = mPagerAdapter.getCount();
        if (realItemCount < 2) {
            return;
        }
        mPlaying = true;
        removeCallbacks(mNextPlayer);
        playNextAfterInterval();
    }

    /**
     * Maps a virtual position to a real one by modulo, and returns 0 when there is no adapter or
     * it is empty. For example, virtual 104 with 3 pages gives 1.
     */
    private int translatePosition(int position) {
        int realItemCount = (mPagerAdapter == null) ? 0 : mPagerAdapter.getCount();
        if (realItemCount == 0) {
            return 0;
        }
        return (position % realItemCount);
    }

    private class PageChangeForwarder implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Any drag or animated move pauses the timer, so the interval is counted from the
            // moment the pager comes to rest.
            if (state == SCROLL_STATE_DRAGGING || state == SCROLL_STATE_SETTLING) {
                pausePlay();
            }
            else if (state == SCROLL_STATE_IDLE) {
                int current = InfiniteLoopViewPager.super.getCurrentItem();
                // Example with INFINITE_PAGE 100 and 3 pages: idle at 103 jumps to 100, which
                // shows the same real page 1. Positions at or below INFINITE_PAGE are left as they
                // are.
                if (current > INFINITE_PAGE) {
                    if (mPageScrollSetCurrent) {
                        int realItemCount = mPagerAdapter.getCount();
                        setCurrentItem(current - realItemCount, false);
                    }
                }
                if (mAutoPlay) {
                    startPlay();
                }
            }
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener != null) {
                mListener.onPageScrolled(translatePosition(position), positionOffset, positionOffsetPixels);
            }
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onPageScrolled(translatePosition(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mListener != null) {
                mListener.onPageSelected(translatePosition(position));
            }
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onPageSelected(translatePosition(position));
            }
        }
    }

    /**
     * Ignores the requested duration, so every animated page change, whether set in code, by
     * auto-play or after a drag, takes mScrollDurationMills.
     */
    private class LoopScroller extends Scroller {

        LoopScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mScrollDurationMills);
        }
    }

    /**
     * Presents the caller's adapter as a long virtual range. Page creation, destruction, primary
     * item and width calls are reduced modulo the real count before delegating; the other calls
     * pass through.
     */
    private class WrappedPagerAdapter extends PagerAdapter {

        class WrappedAdapterObserver extends DataSetObserver {

            @Override
            public void onChanged() {
                // The new count is read before notifyDataSetChanged so that ViewPager sizes the
                // range with it, but mBuiltCount is updated only afterwards, so old pages
                // destroyed during that call are mapped with the count they were created under.
                // The pager then returns to real page 0, and auto-play restarts if it had stopped.
                mAdapterCount = mAdapter.getCount();
                WrappedPagerAdapter.this.notifyDataSetChanged();
                mBuiltCount = mAdapterCount;
                resetCurrentItem();
                if (mAutoPlay && !mPlaying) {
                    startPlay();
                }
            }

            @Override
            public void onInvalidated() {
                // Same refresh as onChanged, except that auto-play is not restarted.
                mAdapterCount = mAdapter.getCount();
                WrappedPagerAdapter.this.notifyDataSetChanged();
                mBuiltCount = mAdapterCount;
                resetCurrentItem();
            }
        }

        private PagerAdapter mAdapter;
        private WrappedAdapterObserver mObserver;
        private int mAdapterCount = 0;
        // Count the shown pages were built with; it lags mAdapterCount only while a change is
        // being applied.
        private int mBuiltCount = 0;

        WrappedPagerAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
            mAdapterCount = mAdapter.getCount();
            mBuiltCount = mAdapterCount;
            mObserver = new WrappedAdapterObserver();
            mAdapter.registerDataSetObserver(mObserver);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mBuiltCount == 0) {
                return;
            }
            position %= mBuiltCount;
            mAdapter.destroyItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mAdapter.finishUpdate(container);
        }

        @Override
        public int getCount() {
            // With fewer than two real pages there is no looping and the count passes through;
            // otherwise the size is fixed at twice INFINITE_PAGE, which is 200 with the default.
            if (mAdapterCount < 2) {
                return mAdapterCount;
            }
            return INFINITE_PAGE * 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy every page on notifyDataSetChanged, since a
            // virtual position may now map to a different real page.
            return POSITION_NONE; // recreate each time
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mAdapter.getPageTitle(position);
        }

        @Override
        public float getPageWidth(int position) {
            // When the adapter is empty, the position is passed unchanged to avoid a modulo by
            // zero.
            return mAdapter.getPageWidth(mAdapterCount == 0 ? position : position % mAdapterCount);
        }

        public PagerAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mAdapterCount == 0) {
                return null;
            }
            position %= mAdapterCount;
            return mAdapter.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        /**
         * Re-registers only if onDetachedFromWindow cleared the observer; the pager's own attach
         * hook calls this.
         */
        protected void onAttachedToWindow() {
            if (mAdapter != null) {
                if (mObserver == null) {
                    mObserver = new WrappedAdapterObserver();
                    mAdapter.registerDataSetObserver(mObserver);
                    // Changes made while detached were not observed, so the count is read again.
                    mAdapterCount = mAdapter.getCount();
                    notifyDataSetChanged();
                    mBuiltCount = mAdapterCount;
                }
            }
        }

        /**
         * setAdapter also calls this on the old wrapper, so the replaced adapter stops driving
         * this pager.
         */
        protected void onDetachedFromWindow() {
            if (mAdapter != null) {
                if (mObserver != null) {
                    mAdapter.unregisterDataSetObserver(mObserver);
                    mObserver = null;
                }
            }
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mAdapter.restoreState(state, loader);
        }

        @Override
        public Parcelable saveState() {
            return mAdapter.saveState();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (mAdapterCount == 0) {
                return;
            }
            position %= mAdapterCount;
            mAdapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mAdapter.startUpdate(container);
        }

    }

    public InfiniteLoopViewPager(Context context) {
        super(context);
        init();
    }

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Unregisters ViewPager's internal data set observer from the wrapped adapter.
     */
    void detachDataSetObserverFromWindowForSuper() {
        // Reads ViewPager's private mObserver through reflection and clears the field after
        // unregistering it, even when it was already null; reflection failures are printed and
        // skipped.
        if (super.getAdapter() == null) {
            return;
        }
        try {
            Field field = ViewPager.class.getDeclaredField("mObserver");
            field.setAccessible(true);
            DataSetObserver observer = (DataSetObserver) field.get(this);
            if (observer != null) {
                super.getAdapter().unregisterDataSetObserver(observer);
            }
            field.set(InfiniteLoopViewPager.this, null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Any exception the superclass throws while dispatching is swallowed, and the event is
        // reported as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        }
        catch (Exception ex) {
            return false;
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the wrapper the superclass holds.
        if (mPagerAdapter == null) {
            return null;
        }
        return mWrappedPagerAdapter.getWrappedAdapter();
    }


    @Override
    public int getCurrentItem() {
        int current = super.getCurrentItem();
        if (mPagerAdapter == null) {
            return current;
        }
        // Below two pages, the wrapper maps positions one to one, so no translation is needed.
        if (mPagerAdapter.getCount() < 2) {
            return current;
        }
        return translatePosition(current);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            startPlay();
        }
        if (mWrappedPagerAdapter != null) {
            mWrappedPagerAdapter.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer and detaches both the superclass's and the wrapper's observers, so
        // changes made while detached reach neither; the wrapper re-reads the count on attach.
        super.onDetachedFromWindow();
        pausePlay();
        detachDataSetObserverFromWindowForSuper();
        if (mWrappedPagerAdapter != null) {
            mWrappedPagerAdapter.onDetachedFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus pauses play; regaining it resumes play only when auto-play is
        // enabled.
        if (hasWindowFocus) {
            if (mAutoPlay) {
                Log.d(TAG, "start auto-play on window focus");
                startPlay();
            }
        }
        else {
            Log.d(TAG, "pause auto-play on window lose focus");
            pausePlay();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The old wrapper's observer is removed first, so later changes in the replaced adapter
        // cannot reset this pager.
        if (mWrappedPagerAdapter != null) {
            mWrappedPagerAdapter.onDetachedFromWindow();
        }
        mPagerAdapter = adapter;
        pausePlay();
        if (adapter == null) {
            super.setAdapter(null);
            mWrappedPagerAdapter = null;
            return;
        }
        mWrappedPagerAdapter = new WrappedPagerAdapter(mPagerAdapter);
        super.setAdapter(mWrappedPagerAdapter);
        // Places the pager near INFINITE_PAGE before play starts.
        resetCurrentItem();
        if (mAutoPlay) {
            startPlay();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // Takes effect at the next attach, focus gain, idle or data change; a timer that is
        // already running is not stopped here.
        mAutoPlay = autoPlay;
    }

    /**
     * @param infinitePage the infinitePage to set
     */
    public void setInfinitePage(int infinitePage) {
        // ViewPager picks up the new range only when it next refreshes from the adapter, such as
        // after a data change or setAdapter.
        this.INFINITE_PAGE = infinitePage;
    }

    /**
     * @param interval in millseconds
     */
    public void setIntervalMillSeconds(int interval) {
        // A run that is already posted keeps its old delay; the new interval applies from the next
        // post.
        this.mInterval = interval;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Stored locally; the superclass keeps the forwarder, which relays events to this listener
        // with real positions.
        mListener = listener;
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Duplicates are kept, and each copy is called.
        mListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        mListeners.clear();
    }

    /**
     * @param setCurrentOnScrolled the setCurrentOnScrolled to set
     */
    public void setPageScrollSetCurrent(boolean setCurrentOnScrolled) {
        this.mPageScrollSetCurrent = setCurrentOnScrolled;
    }

    /**
     * @param scrollDurationMills the scrollDurationMills to set
     */
    public void setScrollDuration(int scrollDurationMills) {
        // LoopScroller reads this at each scroll start, so the change applies from the next
        // scroll.
        this.mScrollDurationMills = scrollDurationMills;
    }
}
