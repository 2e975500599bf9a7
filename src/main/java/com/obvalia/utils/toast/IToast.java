/*
 * Fluent toast contract: each setter returns the toast so calls chain, show displays or queues it,
 * and cancel hides it; setDuration takes milliseconds or the Toast length constants.
 */
package com.obvalia.utils.toast;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface IToast {

    void cancel();

    IToast setBackground(Drawable drawable);

    IToast setBackgroundColor(int backgroundColor);

    IToast setDuration(long durationMillis);

    IToast setGravity(int gravity, int xOffset, int yOffset);

    IToast setMargin(float horizontalMargin, float verticalMargin);

    IToast setPadding(int verticalPaddingInPx, int horizontalPaddingInPx);

    IToast setText(String text);

    IToast setTextColor(int textColor);

    IToast setTextSizeInPx(int textSizeInPx);

    IToast setView(View view);

    void show();

}
