package com.obvalia.course;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int bg_content = R.color.bg_content;
    public static int color_d0 = R.color.color_d0;
    public static int main_blue = R.color.main_blue;
    public static int main_green = R.color.main_green;
    public static int main_red = R.color.main_red;
    public static int main_yellow = R.color.main_yellow;
    public static int norm_c_major = R.color.norm_c_major;
    public static int norm_c_minor1 = R.color.norm_c_minor1;
    public static int text_color_22 = R.color.text_color_22;
    public static int text_color_50 = R.color.text_color_50;
    public static int text_color_80 = R.color.text_color_80;
    public static int text_color_92 = R.color.text_color_92;
    public static int text_color_b2 = R.color.text_color_b2;
    public static int text_color_clickable = R.color.text_color_clickable;
    public static int text_color_e5 = R.color.text_color_e5;
    public static int white = R.color.white;
}
