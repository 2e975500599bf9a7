package com.obvalia.talk.baseui;

import com.obvalia.talk.baselogic.R;

/**
 * Colour resource ids of the base UI widgets.
 */
public final class BasePictureDrawableIds {
    public static int bg_navbar = R.color.bg_navbar;
    public static int bg_picture_catalog_pressed = R.color.bg_picture_catalog_pressed;
    public static int black_8 = R.color.black_8;
    public static int text_color_22 = R.color.text_color_22;
    public static int text_color_b2 = R.color.text_color_b2;
    public static int transparent = R.color.transparent;

    private BasePictureDrawableIds() {}
}
