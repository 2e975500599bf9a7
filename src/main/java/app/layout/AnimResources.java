/*
 * Holds a fixed table of named int identifiers for animation entries as static fields of a class
 * that cannot be instantiated, so each value has one shared copy that callers read through the
 * class name. The values rise strictly in declaration order, from 2130771968 to 2130772061. Some
 * runs are consecutive and others are split by gaps that no field here fills. The only method is a
 * private constructor, so the class is plain data for other code to look up by name.
 */
package app.layout;

public final class AnimResources {
    /**
     * Private and empty, so no instance can exist; every field is static and is reached through
     * the class itself.
     */
    private AnimResources() {}

    /**
     * These fields are static but not final, so none is a compile-time constant. None can serve as
     * a switch case label, and an assignment from anywhere changes the value every later reader
     * sees.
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
     * The star fields follow the string order of their names, not their numeric suffixes:
     * anim_gloria_star_1 is 2130771982, _10 is 2130771983 and _2 is 2130771984, so a value cannot
     * be worked out from the suffix. The jump from 2130771979 above leaves 2130771980 and
     * 2130771981 with no field here.
     */
    public static int anim_gloria_star_1 = 2130771982;
    public static int anim_gloria_star_10 = 2130771983;
    public static int anim_gloria_star_2 = 2130771984;
    public static int anim_gloria_star_3 = 2130771985;
    public static int anim_gloria_star_4 = 2130771986;
    public static int anim_gloria_star_5 = 2130771987;
    public static int anim_gloria_star_6 = 2130771988;
    public static int anim_gloria_star_7 = 2130771989;
    public static int anim_gloria_star_8 = 2130771990;
    public static int anim_gloria_star_9 = 2130771991;
    public static int anim_gloria_star_prompt = 2130771992;
    public static int anim_gloria_star_prompt2 = 2130771993;
    /**
     * No field in this class takes 2130771994 through 2130771997, so code that walks a numeric
     * range of these values must allow for missing numbers.
     */
    public static int anim_left_in = 2130771998;
    public static int anim_left_out = 2130771999;
    public static int anim_right_in = 2130772000;
    public static int anim_right_out = 2130772001;
    public static int anim_rotate_left_infinite = 2130772002;
    public static int anim_stay_300 = 2130772003;
    public static int anim_stay_50 = 2130772004;
    public static int anim_stay_500 = 2130772005;
    public static int anim_top_in = 2130772006;
    public static int anim_top_out = 2130772007;
    public static int base_slide_right_out = 2130772009;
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
    public static int design_bottom_sheet_slide_in = 2130772025;
    public static int design_bottom_sheet_slide_out = 2130772026;
    public static int design_snackbar_in = 2130772027;
    public static int design_snackbar_out = 2130772028;
    public static int fragment_fast_out_extra_slow_in = 2130772031;
    /**
     * loading_animation is 2130772036 and menu_hide is 2130772046, so the nine values between them
     * belong to no field here.
     */
    public static int loading_animation = 2130772036;
    public static int menu_hide = 2130772046;
    public static int menu_show = 2130772047;
    public static int mtrl_bottom_sheet_slide_in = 2130772048;
    public static int mtrl_bottom_sheet_slide_out = 2130772049;
    public static int mtrl_card_lowers_interpolator = 2130772050;
    public static int picbook_send_star_translate = 2130772051;
    public static int slide_in_from_bottom = 2130772058;
    public static int slide_in_from_top = 2130772059;
    public static int slide_out_to_bottom = 2130772060;
    public static int slide_out_to_top = 2130772061;
}
