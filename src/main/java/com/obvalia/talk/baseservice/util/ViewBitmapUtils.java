package com.obvalia.talk.baseservice.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not on screen (e.g. inflated with no parent) into a bitmap.
 */
public class ViewBitmapUtils {

    /**
     * Lays the view out at exactly width x height and draws it over backgroundColor (0 leaves it
     * transparent).
     */
    public static Bitmap getBitmapFromView(View view, int width, int height, int backgroundColor) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }
}
