/*
 * Holds a named int value for each animation entry, as public static fields on a class that cannot
 * be instantiated, so callers read each value straight off the class. The fields are not final, so
 * they are not compile-time constants: a reader gets the value current at the time of reading, any
 * code can reassign one, and none can be used as a switch case label.
 */
package cn.obvalia.junior.afterclass;

public final class AfterClassAnimRes {
    /**
     * The private constructor is the only one, so no instance can be created; the class serves
     * only as a holder for its static fields.
     */
    private AfterClassAnimRes() {}
    /**
     * Values rise with field order throughout this class; the twelve fields from here to
     * abc_tooltip_exit take the consecutive values 2130771968 to 2130771979.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * Values jump by 19, from abc_tooltip_exit at 2130771979 to 2130771998 here, and no field in
     * this class holds the numbers in between.
     */
    public static int anim_left_in = 2130771998;
    public static int anim_left_out = 2130771999;
    public static int anim_right_in = 2130772000;
    public static int anim_right_out = 2130772001;
    public static int anim_stay_300 = 2130772003;
    public static int anim_stay_50 = 2130772004;
    public static int anim_stay_500 = 2130772005;
    public static int anim_top_in = 2130772006;
    public static int anim_top_out = 2130772007;
    public static int base_anim_rotate_left_infinite = 2130772008;
    public static int base_slide_right_out = 2130772009;
    /**
     * The twelve button transition fields through btn_radio_to_on_mtrl_ring_outer_path_animation
     * run consecutively from 2130772012 to 2130772023, so each is the one before plus one.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130772012;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130772013;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130772014;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772015;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772016;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130772017;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130772018;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130772019;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772020;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130772021;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772022;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772023;
    public static int business_base_slide_right_out = 2130772024;
    public static int design_bottom_sheet_slide_in = 2130772025;
    public static int design_bottom_sheet_slide_out = 2130772026;
    public static int design_snackbar_in = 2130772027;
    public static int design_snackbar_out = 2130772028;
    public static int dlg_bottom_in = 2130772029;
    public static int dlg_bottom_out = 2130772030;
    public static int fragment_fast_out_extra_slow_in = 2130772031;
    /**
     * Another gap: fragment_fast_out_extra_slow_in is 2130772031 and this is 2130772046, so the 14
     * values between them match no field here.
     */
    public static int menu_hide = 2130772046;
    public static int menu_show = 2130772047;
    public static int mtrl_bottom_sheet_slide_in = 2130772048;
    public static int mtrl_bottom_sheet_slide_out = 2130772049;
    public static int mtrl_card_lowers_interpolator = 2130772050;
    public static int push_up_in = 2130772056;
    public static int push_up_out = 2130772057;
    public static int slide_in_from_bottom = 2130772058;
    public static int slide_in_from_top = 2130772059;
    public static int slide_out_to_bottom = 2130772060;
    public static int slide_out_to_top = 2130772061;
    public static int ucrop_loader_circle_path = 2130772062;
    public static int ucrop_loader_circle_scale = 2130772063;
    public static int umcsdk_anim_loading = 2130772064;
    public static int window_pop_down_hide = 2130772065;
    public static int window_pop_down_show = 2130772066;
    public static int window_pop_up_hide = 2130772067;
    public static int window_pop_up_hide_left = 2130772068;
    public static int window_pop_up_show = 2130772069;
    /**
     * This is the largest value in the class, and it is still below 2131755008, the smallest value
     * in AfterClassDrawableRes, so no value here equals one there.
     */
    public static int window_pop_up_show_left = 2130772070;
}
