package cn.cydevex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Lays its children out in rows, starting a new row when one is full.
 */
public class FlowLayout extends FlexboxLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    /**
     * Drops every item, so the layout can be filled afresh.
     */
    public void reset() {
        removeAllViews();
    }

    /**
     * Rows are not limited, so every item shows and none is left to load.
     */
    public boolean canLoadMore() {
        return false;
    }

    /**
     * Shows the view after the items.
     */
    public void setLoadMoreView(View view) {
        addView(view);
    }
}
