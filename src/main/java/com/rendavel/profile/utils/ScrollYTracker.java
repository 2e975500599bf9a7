/*
 * Estimates the total vertical scroll offset of an AbsListView, which the list does not report
 * directly. On each scroll callback it records the height and top of the first visible child under
 * that item's position. It then reports the sum of the recorded heights above that position minus
 * the child's top. Positions never seen as the first visible item count as height 0, so the value
 * can undercount until the user has scrolled past them.
 */
package com.rendavel.profile.utils;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * 跟踪AbsListView(如ListView,GridView)的垂直滚动距离.
 */
public abstract class ScrollYTracker implements AbsListView.OnScrollListener {
    /**
     * Maps an adapter position to the last height and top recorded while that item was the first
     * visible child.
     */
    private SparseArray<ItemRecord> recordSp;

    public ScrollYTracker() {
        recordSp = new SparseArray<>(0);
    }

    /**
     * 当前滚动距离.
     *
     * @param top 滚动的距离
     */
    public abstract void onScrollY(int top);

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * Example: with items 0 and 1 recorded at heights 100 and 80, and item 2 first visible at top
     * -30, the result is 180 - (-30) = 210.
     */
    private int getScrollY(int firstVisibleItem) {
        int top = 0;
        for (int iPos = 0; iPos < firstVisibleItem; iPos++) {
            final ItemRecord record = recordSp.get(iPos);
            top += record != null ? record.getHeight() : 0;
        }
        ItemRecord firstRecord = recordSp.get(firstVisibleItem);
        if (firstRecord == null) {
            firstRecord = new ItemRecord();
        }

        return top - firstRecord.getTop();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list has no child at index 0, so nothing is recorded and onScrollY is not
        // called.
        View c = absListView == null ? null : absListView.getChildAt(0);

        if (c == null) {
            return;
        }

        ItemRecord itemRecord = recordSp.get(firstVisibleItem);
        if (itemRecord == null) {
            itemRecord = new ItemRecord();
        }
        itemRecord.setHeight(c.getHeight());
        itemRecord.setTop(c.getTop());
        // SparseArray.append falls back to put when the key already exists, so a revisited
        // position replaces its old entry.
        recordSp.append(firstVisibleItem, itemRecord);
        onScrollY(getScrollY(firstVisibleItem));
    }

    public final class ItemRecord {
        private int height;
        private int top;

        public final int getHeight() {
            return height;
        }

        public final int getTop() {
            return top;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setTop(int top) {
            this.top = top;
        }
    }
}
