package cn.obvalia.moments;

/** Holds colour resource IDs copied from the generated R.color class, one field per resource. */
public final class MomentsColorRes {
    private MomentsColorRes() {
    }

    public static int bg_content = R.color.bg_content;
    public static int c_1ce1a8 = R.color.c_1ce1a8;
    public static int c_32d2ff = R.color.c_32d2ff;
    public static int c_ff5532 = R.color.c_ff5532;
    public static int c_ffffffff = R.color.c_ffffffff;
    public static int moments_base_color = R.color.moments_base_color;
    public static int moments_base_text_color = R.color.moments_base_text_color;
    public static int moments_base_tip_text_color = R.color.moments_base_tip_text_color;
    public static int text_color_33 = R.color.text_color_33;
    public static int text_color_b4 = R.color.text_color_b4;
}
