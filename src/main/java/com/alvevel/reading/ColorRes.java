package com.alvevel.reading;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int c_32d2ff = R.color.c_32d2ff;
    public static int dark_blue = R.color.dark_blue;
    public static int green_text = R.color.green_text;
    public static int red_text = R.color.red_text;
}
