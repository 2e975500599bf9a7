package cn.obvalia.junior.afterclass;

/** Holds colour resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int c_555555 = R.color.c_555555;
    public static int c_904000 = R.color.c_904000;
    public static int c_999999 = R.color.c_999999;
    public static int c_aab9ca = R.color.c_aab9ca;
    public static int c_d1d9e6_40 = R.color.c_d1d9e6_40;
    public static int c_ff5532 = R.color.c_ff5532;
    public static int c_ff9b37 = R.color.c_ff9b37;
    public static int main_blue = R.color.main_blue;
    public static int main_green = R.color.main_green;
    public static int main_yellow = R.color.main_yellow;
    public static int text_color_339dff = R.color.text_color_339dff;
    public static int text_color_92 = R.color.text_color_92;
    public static int white = R.color.white;
}
