package com.alvevel.business.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded rectangles filled with one colour, optionally with a border of the same colour.
 */
public class DrawableFactory {

    public static GradientDrawable getGradientDrawable(int radius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    public static GradientDrawable getGradientStrokeDrawable(int radius, String color, int strokeWidth) {
        GradientDrawable drawable = getGradientDrawable(radius, color);
        drawable.setStroke(strokeWidth, Color.parseColor(color));
        return drawable;
    }
}
