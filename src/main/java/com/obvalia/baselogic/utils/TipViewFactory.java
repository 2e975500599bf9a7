/*
 * Builds a white, full-width block holding a centered tip text, for showing a message inside a
 * list.
 */
package com.obvalia.baselogic.utils;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvalia.talk.baselogic.ColorRes;
import com.obvalia.talk.baselogic.DimenRes;
import com.velraria.utils.DeviceUtils;

import v2.ResourceUtils;

public class TipViewFactory {
    public static ViewGroup createTipView(Context context, CharSequence tip) {
        FrameLayout layout = new FrameLayout(context);
        // AbsListView.LayoutParams is the layout params type of list view children, so the block
        // can be added to such a list.
        AbsListView.LayoutParams lParam = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lParam);
        layout.setBackgroundColor(context.getResources().getColor(ColorRes.white));

        TextView tvTip = new TextView(context);
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both views wrap their content, so the 15 dp margins above and below the text set the
        // block's height around it.
        flParam.setMargins(0,
                DeviceUtils.dpToPx(15, context),
                0,
                DeviceUtils.dpToPx(15, context));
        tvTip.setLayoutParams(flParam);
        // LinkMovementMethod makes clickable spans inside tip respond to taps.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setTextColor(context.getResources().getColor(ColorRes.text_color_92));
        tvTip.setBackgroundColor(context.getResources().getColor(ColorRes.white));
        // The size is set on the TextView's paint rather than through setTextSize.
        tvTip.getPaint().setTextSize(ResourceUtils.getDimension(context, DimenRes.text_size_14));
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setText(tip);
        layout.addView(tvTip);

        return layout;
    }
}
