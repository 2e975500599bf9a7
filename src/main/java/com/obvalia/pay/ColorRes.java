package com.obvalia.pay;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int black_7 = R.color.black_7;
    public static int c_32d2ff = R.color.c_32d2ff;
    public static int c_555555 = R.color.c_555555;
    public static int c_5a73ff = R.color.c_5a73ff;
    public static int main_green = R.color.main_green;
    public static int main_yellow = R.color.main_yellow;
    public static int text_color_50 = R.color.text_color_50;
    public static int text_color_66 = R.color.text_color_66;
    public static int text_color_80 = R.color.text_color_80;
    public static int text_color_92 = R.color.text_color_92;
    public static int text_color_clickable = R.color.text_color_clickable;
    public static int white = R.color.white;
}
