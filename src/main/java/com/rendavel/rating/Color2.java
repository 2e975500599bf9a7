package com.rendavel.rating;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class Color2 {
    private Color2() {
    }

    public static int main_green = R.color.main_green;
    public static int main_orange = R.color.main_orange;
    public static int main_red = R.color.main_red;
    public static int main_yellow = R.color.main_yellow;
    public static int orange = R.color.orange;
    public static int text_color_32d1ff = R.color.text_color_32d1ff;
    public static int text_color_33 = R.color.text_color_33;
    public static int text_color_50 = R.color.text_color_50;
    public static int text_color_92 = R.color.text_color_92;
    public static int text_color_99 = R.color.text_color_99;
    public static int text_color_b2 = R.color.text_color_b2;
    public static int text_color_clickable = R.color.text_color_clickable;
    public static int white = R.color.white;
}
