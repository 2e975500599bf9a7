/*
 * Shows a remote image at the size and position a SliderInfo gives, inside a parent view.
 * installSlider creates the view and installs it, while install can also re-place an existing one.
 */
package com.rendavel.classroom.base.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;

import cn.cydevex.ui.ViewFinderUtils;

import com.rendavel.classroom.base.utils.ViewHelper;

import lb.SliderInfo;

public class SliderImageView extends ImageView {
    public SliderImageView(Context context) {
        super(context);
    }

    public SliderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SliderImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static SliderImageView installSlider(ViewGroup parent, SliderInfo sliderInfo) {
        SliderImageView view = new SliderImageView(parent.getContext());
        view.install(parent, sliderInfo);
        return view;
    }

    public void install(ViewGroup parent, SliderInfo sliderInfo) {
        // The params are FrameLayout.LayoutParams, so the margins position the image when the
        // parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sliderInfo.width, sliderInfo.height);
        layoutParams.leftMargin = sliderInfo.left;
        layoutParams.topMargin = sliderInfo.top;
        setLayoutParams(layoutParams);

        // addView throws IllegalStateException for a view that already has a parent, so
        // reinstalling relies on this call coming first.
        ViewHelper.removeFromParent(this);

        ViewFinderUtils.setViewVisibility(sliderInfo.visible, this);

        parent.addView(this);

        // The image is loaded after the view is attached, even when it is set hidden.
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(sliderInfo.url, this);
    }
}
