package com.rendavel.profile;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int c_32d1ff = R.color.c_32d1ff;
    public static int c_32d2ff = R.color.c_32d2ff;
    public static int c_333333_6 = R.color.c_333333_6;
    public static int c_666666 = R.color.c_666666;
    public static int main_yellow = R.color.main_yellow;
    public static int text_color_50 = R.color.text_color_50;
    public static int transparent = R.color.transparent;
    public static int white = R.color.white;
}
