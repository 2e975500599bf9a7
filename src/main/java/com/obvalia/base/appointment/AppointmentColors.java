package com.obvalia.base.appointment;

/** Holds colour resource ids from the generated R.color class, one field per resource. */
public final class AppointmentColors {
    private AppointmentColors() {
    }

    public static int c_00bcff = R.color.c_00bcff;
    public static int c_cccccc = R.color.c_cccccc;
    public static int c_ff5532 = R.color.c_ff5532;
    public static int main_green = R.color.main_green;
    public static int main_red = R.color.main_red;
    public static int main_yellow = R.color.main_yellow;
    public static int norm_c_major = R.color.norm_c_major;
    public static int text_color_22 = R.color.text_color_22;
    public static int text_color_50 = R.color.text_color_50;
    public static int text_color_80 = R.color.text_color_80;
    public static int white = R.color.white;
}
