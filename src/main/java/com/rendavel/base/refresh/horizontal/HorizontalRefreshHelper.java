/*
 * Decides, for horizontal refreshing, whether the content is at its left edge, where refresh is
 * allowed, or at its right edge, where load more is allowed. The instance overrides pass the
 * decider's stored touch point and load-more flag to static checks. Those checks look at the
 * content first, then recurse into the child under the touch point, so a nested scroller can block
 * the gesture.
 */
package com.rendavel.base.refresh.horizontal;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class HorizontalRefreshHelper extends SimpleBoundaryDecider {

    /**
     * canScrollHorizontally(-1) is true while there is more content to the left, that is, while
     * the view is not at its left edge.
     */
    public static boolean canScrollLeft(View targetView) {
        return targetView.canScrollHorizontally(-1);
    }

    public static boolean canScrollRight(View targetView) {
        return targetView.canScrollHorizontally(1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return canLoadMore(content, mActionEvent, mEnableLoadMoreWhenContentNotFull);
    }

    @Override
    public boolean canRefresh(View content) {
        return canRefresh(content, mActionEvent);
    }

    public static boolean canLoadMore(View content, PointF actionEvent, boolean isLoadMoreWhenContentNotFull) {
        // A visible view that can still scroll right is not at its right edge, so load more is
        // refused without looking at its children.
        if (canScrollRight(content) && content.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (content instanceof ViewGroup && actionEvent != null) {
            // A view that SmartUtil treats as scrollable is judged on its own scroll state, not
            // its children's.
            if (!SmartUtil.isScrollableView(content)) {
                ViewGroup viewGroup = (ViewGroup) content;
                int childCount = viewGroup.getChildCount();
                View child;
                PointF point = new PointF();
                for (int i = 0; i < childCount; i++) {
                    child = viewGroup.getChildAt(i);
                    if (SmartUtil.isTransformedTouchPointInView(viewGroup, child, actionEvent.x, actionEvent.y, point)) {
                        // A child tagged "fixed" under the touch point blocks the gesture.
                        if ("fixed".equals(child.getTag())) {
                            return false;
                        }
                        // Shifts the shared touch point into the child's coordinates for the
                        // recursive check, then back, so the caller's point is unchanged.
                        actionEvent.offset(point.x, point.y);
                        boolean canLoadMore = HorizontalRefreshHelper.canLoadMore(child, actionEvent, isLoadMoreWhenContentNotFull);
                        actionEvent.offset(-point.x, -point.y);
                        return canLoadMore;
                    }
                }
            }
        }
        // Reached when the view cannot scroll right. If it can scroll left, it overflows and sits
        // at its right end; if it cannot scroll either way, it is not full and the flag decides.
        return isLoadMoreWhenContentNotFull || canScrollLeft(content);
    }

    public static boolean canRefresh(View content, PointF actionEvent) {
        if (canScrollLeft(content) && content.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (content instanceof ViewGroup && actionEvent != null) {
            ViewGroup viewGroup = (ViewGroup) content;
            int childCount = viewGroup.getChildCount();
            View child;
            PointF point = new PointF();
            // Children are searched from last to first, so the last child that contains the point
            // is checked.
            for (int i = childCount; i > 0; i--) {
                child = viewGroup.getChildAt(i - 1);
                if (SmartUtil.isTransformedTouchPointInView(viewGroup, child, actionEvent.x, actionEvent.y, point)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    actionEvent.offset(point.x, point.y);
                    boolean canRefresh = HorizontalRefreshHelper.canRefresh(child, actionEvent);
                    actionEvent.offset(-point.x, -point.y);
                    return canRefresh;
                }
            }
        }
        // No room to scroll left and no blocking child under the point means the content is at its
        // left edge.
        return true;
    }
}
