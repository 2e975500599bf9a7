package cn.cydevex.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame whose content is clipped to rounded corners.
 */
public class CornerFrameLayout extends FrameLayout {
    private float mCornerPx;

    public CornerFrameLayout(Context context) {
        this(context, null);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerPx);
            }
        });
        setClipToOutline(true);
    }

    /**
     * The corner radius, in dp.
     */
    public void setCornerSize(int cornerDp) {
        mCornerPx = cornerDp * getResources().getDisplayMetrics().density;
        invalidateOutline();
    }
}
