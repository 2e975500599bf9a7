package com.rendavel.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A Lottie animation clipped to a circle.
 */
public class RoundLottieView extends LottieAnimationView {

    public RoundLottieView(Context context) {
        this(context, null);
    }

    public RoundLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(RoundImageView.CIRCLE);
        setClipToOutline(true);
    }
}
