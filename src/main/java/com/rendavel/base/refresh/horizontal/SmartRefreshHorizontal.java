package com.rendavel.base.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.kernel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A refresh layout for horizontally scrolling content: refresh at the left edge, load more at the
 * right edge. The vertical kernel works turned a quarter left (its top at the screen's left, its
 * footer at the right), so a finger's sideways drag is a drag along the kernel; the content is
 * turned back and scrolled sideways by HorizontalScrollAnimator.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollBoundaryDecider(new HorizontalRefreshHelper());
        setRotation(-90);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // a pull opens a refresh or a load that only a header or footer ends
        if (mRefreshHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (mRefreshFooter == null) setRefreshFooter(new ClassicsFooter(getContext()));
        if (mRefreshContent != null && !(mRefreshContent instanceof HorizontalScrollAnimator)) {
            mRefreshContent = new HorizontalScrollAnimator(mRefreshContent.getView());
            mRefreshContent.setScrollBoundaryDecider(mScrollBoundaryDecider);
            mRefreshContent.setEnableLoadMoreWhenContentNotFull(mEnableLoadMoreWhenContentNotFull);
            mRefreshContent.setUpComponent(mKernel, null, null);
            mRefreshContent.getView().setRotation(90);
        }
    }

    /** The content is measured in the screen's frame (width by height), header and footer in the kernel's (turned). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        tagContent(false);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        tagContent(true);
        super.onMeasure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    private boolean turned;

    /** The kernel's frame is the parent's box turned about its centre: as tall as the box is wide. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!turned) {
            int left = l + (r - l - (b - t)) / 2;
            int top = t + (b - t - (r - l)) / 2;
            turned = true;
            layout(left, top, left + b - t, top + r - l);
            turned = false;
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        setMeasuredDimension(height, width);
        super.onLayout(changed, l, t, r, b);
        setMeasuredDimension(width, height);
        if (mRefreshContent != null) {
            View content = mRefreshContent.getView();
            int left = (getWidth() - content.getMeasuredWidth()) / 2;
            int top = (getHeight() - content.getMeasuredHeight()) / 2;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    /** Marks the content, or every other child, as one the kernel's measure and layout pass over. */
    private void tagContent(boolean kernelFrame) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = mRefreshContent != null && child == mRefreshContent.getView();
            child.setTag(R.id.srl_tag, content == kernelFrame ? "GONE" : null);
        }
    }
}
