/*
 * Keeps every SliderImageView child above the other children, rechecking the whole stack after
 * each child is added.
 */
package com.rendavel.onlineclass.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.rendavel.classroom.base.widgets.SliderImageView;

public class ClassRoomRootLayout extends FrameLayout {
    public ClassRoomRootLayout(Context context) {
        super(context);
    }

    public ClassRoomRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassRoomRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClassRoomRootLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int count = getChildCount();
        // n counts one visit per child, while i advances only past non-sliders, because
        // bringToFront moves a slider to the end. For example, [S, A, B] becomes [A, B, S], and
        // sliders keep their relative order.
        for (int i = 0, n = 0; n < count; n++) {
            View view = getChildAt(i);
            if (view instanceof SliderImageView) {
                view.bringToFront();
            } else {
                i++;
            }
        }
    }
}
