/*
 * Adapts a platform Toast to the IToast interface. The constructor creates one Toast with empty
 * text, and each setter forwards to it and returns this so calls chain, as makeText does. Setters
 * that touch the toast's view do nothing when the Toast has no view, so their effect depends on
 * the platform supplying one. show and cancel pass straight through to the wrapped Toast.
 */
package com.obvalia.utils.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velraria.utils.DeviceUtils;

import java.lang.reflect.Field;

public class CompatToast  implements IToast {
    private Toast mToast;
    private Context mContext;
    /**
     * Message TextView inside the toast's view, found by android.R.id.message on the first text
     * styling call and reused after that.
     */
    private TextView textView;

    public CompatToast(Context context) {
        mContext = context;
        // The short length is only a starting value; setDuration replaces it.
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
    }

    /**
     * Text is set before duration and gravity; gravity puts the toast at the bottom with no x
     * offset and a y offset from DeviceUtils.dpToPx(80f, context).
     */
    public static IToast makeText(Context context, String text, long durationMillis) {
        return new CompatToast(context)
                .setText(text)
                .setDuration(durationMillis)
                .setGravity(Gravity.BOTTOM, 0, DeviceUtils.dpToPx(80f,context));
    }

    private static void reflectTNHandler(Toast toast) {
        try {
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            if (tn == null) {
                return;
            }
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new TnHandler(tn));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    public IToast setBackground(Drawable drawable) {
        if (mToast.getView() != null) {
            mToast.getView().setBackground(drawable);
        }
        return this;
    }

    @Override
    public IToast setBackgroundColor(int backgroundColor) {
        if (mToast.getView() != null) {
            mToast.getView().setBackgroundColor(backgroundColor);
        }
        return this;
    }

    @Override
    public IToast setDuration(long durationMillis) {
        // The long is cast to int and handed to Toast.setDuration, which expects the LENGTH_SHORT
        // or LENGTH_LONG constants rather than milliseconds.
        mToast.setDuration((int) durationMillis);
        return this;
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mToast.setMargin(horizontalMargin, verticalMargin);
        return this;
    }

    @Override
    public IToast setPadding(int verticalPaddingInPx, int horizontalPaddingInPx) {
        // Padding goes to the message TextView inside the toast's view; ToastViewUtils returns at
        // once when getView() is null.
        ToastViewUtils.setToastViewPadding(mToast.getView(), verticalPaddingInPx, horizontalPaddingInPx);
        return this;
    }

    @Override
    public IToast setText(String text) {
        mToast.setText(text);
        return this;
    }

    @Override
    public IToast setTextColor(int textColor) {
        // The lookup repeats on each call until a view is present, and is skipped once the
        // TextView is cached.
        if (textView == null && mToast.getView() != null)
        {
            textView = mToast.getView().findViewById(android.R.id.message);
        }
        if (textView !=null)
        {
            textView.setTextColor(textColor);
        }
        return this;
    }

    @Override
    public IToast setTextSizeInPx(int textSizeInPx) {
        if (textView == null && mToast.getView() != null)
        {
            textView = mToast.getView().findViewById(android.R.id.message);
        }
        if (textView != null)
        {
            // COMPLEX_UNIT_PX takes the size as raw pixels, so no density or font scaling is
            // applied.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx);
        }
        return this;
    }

    @Override
    public IToast setView(View view) {
        mToast.setView(view);
        return this;
    }

    @Override
    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }
}
