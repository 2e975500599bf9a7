package cn.obvalia.junior.appointment;

/** Holds colour resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int black_05 = R.color.black_05;
    public static int black_10 = R.color.black_10;
    public static int black_4 = R.color.black_4;
    public static int black_40 = R.color.black_40;
    public static int c_006F90_4 = R.color.c_006F90_4;
    public static int c_00bcff = R.color.c_00bcff;
    public static int c_32d2ff = R.color.c_32d2ff;
    public static int c_32d2ff_1 = R.color.c_32d2ff_1;
    public static int c_32d2ff_40 = R.color.c_32d2ff_40;
    public static int c_333333 = R.color.c_333333;
    public static int c_54607e = R.color.c_54607e;
    public static int c_555555 = R.color.c_555555;
    public static int c_5a73ff = R.color.c_5a73ff;
    public static int c_999999 = R.color.c_999999;
    public static int c_b2b2b2 = R.color.c_b2b2b2;
    public static int c_d1d9e6_40 = R.color.c_d1d9e6_40;
    public static int c_e1ecf8 = R.color.c_e1ecf8;
    public static int c_eafaff = R.color.c_eafaff;
    public static int c_f0f0f0 = R.color.c_f0f0f0;
    public static int c_f5f5f5 = R.color.c_f5f5f5;
    public static int c_fafafa = R.color.c_fafafa;
    public static int c_ff5532 = R.color.c_ff5532;
    public static int junior_appointment_black_4 = R.color.junior_appointment_black_4;
    public static int main_blue = R.color.main_blue;
    public static int main_green = R.color.main_green;
    public static int main_red = R.color.main_red;
    public static int main_yellow = R.color.main_yellow;
    public static int norm_c_major = R.color.norm_c_major;
    public static int text_color_33 = R.color.text_color_33;
    public static int text_color_963c00 = R.color.text_color_963c00;
    public static int white = R.color.white;
}
