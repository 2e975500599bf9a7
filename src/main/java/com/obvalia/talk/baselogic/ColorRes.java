package com.obvalia.talk.baselogic;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int black_10 = R.color.black_10;
    public static int main_blue = R.color.main_blue;
    public static int main_red = R.color.main_red;
    public static int norm_c_major = R.color.norm_c_major;
    public static int text_color_50 = R.color.text_color_50;
    public static int text_color_92 = R.color.text_color_92;
    public static int white = R.color.white;
}
