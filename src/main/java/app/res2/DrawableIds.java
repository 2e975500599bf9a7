/*
 * Holds a table of named int identifiers as public static fields of a final class that cannot be
 * instantiated, so callers read a field by name to get its number. No field is final, so any code
 * can reassign one at runtime and every later read sees the new value. Because they are not
 * compile-time constants, they cannot be used as switch case labels. Values rise strictly in
 * declaration order and no two are equal, though the sequence has gaps between groups.
 */
package app.res2;

public final class DrawableIds {
    /**
     * The private constructor blocks instantiation and the final class blocks subclassing, so the
     * fields are only ever reached statically.
     */
    private DrawableIds() {
    }

    /**
     * The following 79 fields hold consecutive values from 2131230766 to 2131230844, each one
     * above the field before it. For example, abc_btn_check_material is 2131230769, three past
     * this first field. Any value added inside this run must not repeat one already used.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230766;

    public static int abc_action_bar_item_background_material = 2131230767;

    public static int abc_btn_borderless_material = 2131230768;

    public static int abc_btn_check_material = 2131230769;

    public static int abc_btn_check_material_anim = 2131230770;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230771;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230772;

    public static int abc_btn_colored_material = 2131230773;

    public static int abc_btn_default_mtrl_shape = 2131230774;

    public static int abc_btn_radio_material = 2131230775;

    public static int abc_btn_radio_material_anim = 2131230776;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230777;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230778;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230779;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230780;

    public static int abc_cab_background_internal_bg = 2131230781;

    public static int abc_cab_background_top_material = 2131230782;

    public static int abc_cab_background_top_mtrl_alpha = 2131230783;

    public static int abc_control_background_material = 2131230784;

    public static int abc_dialog_material_background = 2131230785;

    public static int abc_edit_text_material = 2131230786;

    public static int abc_ic_ab_back_material = 2131230787;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230788;

    public static int abc_ic_clear_material = 2131230789;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230790;

    public static int abc_ic_go_search_api_material = 2131230791;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230792;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230793;

    public static int abc_ic_menu_overflow_material = 2131230794;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230795;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230796;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230797;

    public static int abc_ic_search_api_material = 2131230798;

    public static int abc_ic_voice_search_api_material = 2131230799;

    public static int abc_item_background_holo_dark = 2131230800;

    public static int abc_item_background_holo_light = 2131230801;

    public static int abc_list_divider_material = 2131230802;

    public static int abc_list_divider_mtrl_alpha = 2131230803;

    public static int abc_list_focused_holo = 2131230804;

    public static int abc_list_longpressed_holo = 2131230805;

    public static int abc_list_pressed_holo_dark = 2131230806;

    public static int abc_list_pressed_holo_light = 2131230807;

    public static int abc_list_selector_background_transition_holo_dark = 2131230808;

    public static int abc_list_selector_background_transition_holo_light = 2131230809;

    public static int abc_list_selector_disabled_holo_dark = 2131230810;

    public static int abc_list_selector_disabled_holo_light = 2131230811;

    public static int abc_list_selector_holo_dark = 2131230812;

    public static int abc_list_selector_holo_light = 2131230813;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230814;

    public static int abc_popup_background_mtrl_mult = 2131230815;

    public static int abc_ratingbar_indicator_material = 2131230816;

    public static int abc_ratingbar_material = 2131230817;

    public static int abc_ratingbar_small_material = 2131230818;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230819;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230820;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230821;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230822;

    public static int abc_scrubber_track_mtrl_alpha = 2131230823;

    public static int abc_seekbar_thumb_material = 2131230824;

    public static int abc_seekbar_tick_mark_material = 2131230825;

    public static int abc_seekbar_track_material = 2131230826;

    public static int abc_spinner_mtrl_am_alpha = 2131230827;

    public static int abc_spinner_textfield_background_material = 2131230828;

    public static int abc_star_black_48dp = 2131230829;

    public static int abc_star_half_black_48dp = 2131230830;

    public static int abc_switch_thumb_material = 2131230831;

    public static int abc_switch_track_mtrl_alpha = 2131230832;

    public static int abc_tab_indicator_material = 2131230833;

    public static int abc_tab_indicator_mtrl_alpha = 2131230834;

    public static int abc_text_cursor_material = 2131230835;

    public static int abc_text_select_handle_left_mtrl = 2131230836;

    public static int abc_text_select_handle_middle_mtrl = 2131230837;

    public static int abc_text_select_handle_right_mtrl = 2131230838;

    public static int abc_textfield_activated_mtrl_alpha = 2131230839;

    public static int abc_textfield_default_mtrl_alpha = 2131230840;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230841;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230842;

    public static int abc_textfield_search_material = 2131230843;

    public static int abc_vector_test = 2131230844;

    /**
     * This value leaves a gap after the previous run: 2131230953 minus abc_vector_test's
     * 2131230844 is 109, so no field here holds the numbers in between.
     */
    public static int avd_hide_password = 2131230953;

    public static int avd_show_password = 2131230954;

    /**
     * These bg_ values are not consecutive, so no value in this group can be derived from another
     * by a fixed offset.
     */
    public static int bg_bottom_corner_white_24 = 2131231022;

    public static int bg_custom_toast = 2131231235;

    public static int bg_f0_stroke_corner_24 = 2131231250;

    public static int bg_item_normal = 2131231260;

    public static int bg_item_pressed = 2131231262;

    public static int bg_orange_stroke_corner_24 = 2131231289;

    /**
     * The four btn_checkbox fields take the consecutive values 2131231435 to 2131231438, and the
     * four btn_radio fields below take 2131231455 to 2131231458.
     */
    public static int btn_checkbox_checked_mtrl = 2131231435;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231436;

    public static int btn_checkbox_unchecked_mtrl = 2131231437;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231438;

    public static int btn_radio_off_mtrl = 2131231455;

    public static int btn_radio_off_to_on_mtrl_animation = 2131231456;

    public static int btn_radio_on_mtrl = 2131231457;

    public static int btn_radio_on_to_off_mtrl_animation = 2131231458;

    public static int check_box_checked = 2131231483;

    public static int check_box_selector = 2131231488;

    public static int check_box_uncheck = 2131231491;

    public static int common_item_pressed = 2131231551;

    public static int default_avatar = 2131231594;

    public static int default_ptr_flip = 2131231599;

    public static int default_ptr_rotate = 2131231600;

    public static int design_fab_background = 2131231606;

    public static int design_ic_visibility = 2131231607;

    public static int design_ic_visibility_off = 2131231608;

    public static int design_password_eye = 2131231609;

    public static int design_snackbar_background = 2131231610;

    public static int dialog_bg = 2131231632;

    /**
     * The eight dlg_item fields run consecutively from 2131231640 to 2131231647. dlg_item_bg_left_
     * is a separate field from dlg_item_bg_left and holds a value exactly one higher, 2131231641,
     * and the same holds for the right pair.
     */
    public static int dlg_item_bg_left = 2131231640;

    public static int dlg_item_bg_left_ = 2131231641;

    public static int dlg_item_bg_left_pressed = 2131231642;

    public static int dlg_item_bg_right = 2131231643;

    public static int dlg_item_bg_right_ = 2131231644;

    public static int dlg_item_bg_right_pressed = 2131231645;

    public static int dlg_item_click_selector = 2131231646;

    public static int dlg_item_normal = 2131231647;

    public static int et_bg_blue_selector = 2131231680;

    public static int et_bg_normal = 2131231681;

    public static int et_bg_pressed = 2131231682;

    /**
     * The six ic_call fields run consecutively from 2131231869 to 2131231874, with each low
     * variant one above its plain partner.
     */
    public static int ic_call_answer = 2131231869;

    public static int ic_call_answer_low = 2131231870;

    public static int ic_call_answer_video = 2131231871;

    public static int ic_call_answer_video_low = 2131231872;

    public static int ic_call_decline = 2131231873;

    public static int ic_call_decline_low = 2131231874;

    public static int ic_check = 2131231880;

    public static int ic_clock_black_24dp = 2131231882;

    public static int ic_keyboard_black_24dp = 2131231893;

    public static int ic_mtrl_checked_circle = 2131231906;

    public static int ic_mtrl_chip_checked_black = 2131231907;

    public static int ic_mtrl_chip_checked_circle = 2131231908;

    public static int ic_mtrl_chip_close_circle = 2131231909;

    public static int icon_share_right = 2131232017;

    public static int icon_unlock_close = 2131232040;

    public static int indicator_arrow = 2131232058;

    public static int indicator_bg_bottom = 2131232060;

    public static int indicator_bg_top = 2131232061;

    public static int item_sheet_selector = 2131232067;

    public static int item_sheet_selector_night = 2131232068;

    public static int load_fail = 2131232115;

    public static int loading = 2131232116;

    public static int loading_fish_holder = 2131232117;

    /**
     * The material_ fields hold ten consecutive values from 2131232143 to 2131232152.
     */
    public static int material_cursor_drawable = 2131232143;

    public static int material_ic_calendar_black_24dp = 2131232144;

    public static int material_ic_clear_black_24dp = 2131232145;

    public static int material_ic_edit_black_24dp = 2131232146;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131232147;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131232148;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232149;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131232150;

    public static int material_ic_menu_arrow_down_black_24dp = 2131232151;

    public static int material_ic_menu_arrow_up_black_24dp = 2131232152;

    /**
     * The mtrl_ fields run consecutively from 2131232250 to 2131232254. The next one,
     * mtrl_ic_error, jumps to 2131232258, leaving a gap of four.
     */
    public static int mtrl_dialog_background = 2131232250;

    public static int mtrl_dropdown_arrow = 2131232251;

    public static int mtrl_ic_arrow_drop_down = 2131232252;

    public static int mtrl_ic_arrow_drop_up = 2131232253;

    public static int mtrl_ic_cancel = 2131232254;

    public static int mtrl_ic_error = 2131232258;

    public static int mtrl_navigation_bar_item_background = 2131232260;

    public static int mtrl_popupmenu_background = 2131232261;

    public static int mtrl_tabs_default_indicator = 2131232275;

    public static int navigation_empty_icon = 2131232287;

    /**
     * The notification fields and notify_panel_notification_icon_bg together hold 13 consecutive
     * values from 2131232304 to 2131232316.
     */
    public static int notification_action_background = 2131232304;

    public static int notification_bg = 2131232305;

    public static int notification_bg_low = 2131232306;

    public static int notification_bg_low_normal = 2131232307;

    public static int notification_bg_low_pressed = 2131232308;

    public static int notification_bg_normal = 2131232309;

    public static int notification_bg_normal_pressed = 2131232310;

    public static int notification_icon_background = 2131232311;

    public static int notification_oversize_large_icon_bg = 2131232312;

    public static int notification_template_icon_bg = 2131232313;

    public static int notification_template_icon_low_bg = 2131232314;

    public static int notification_tile_bg = 2131232315;

    public static int notify_panel_notification_icon_bg = 2131232316;

    /**
     * This field breaks the alphabetical order of the names, but its value 2131232362 still falls
     * between 2131232316 above and 2131232402 below, so ascending order by value is kept.
     */
    public static int rendavel_webview_img_back = 2131232362;

    public static int pic_default = 2131232402;

    public static int pic_default_blur = 2131232403;

    /**
     * The three shape_view fields run consecutively from 2131232546 to 2131232548, and the three
     * sheet_bg fields below run from 2131232559 to 2131232561.
     */
    public static int shape_view_progress_hud = 2131232546;

    public static int shape_view_splash_skip = 2131232547;

    public static int shape_view_splash_skip_horizontal = 2131232548;

    public static int sheet_bg = 2131232559;

    public static int sheet_bg2 = 2131232560;

    public static int sheet_bg_night = 2131232561;

    public static int splash_view_mute = 2131232573;

    public static int splash_view_sound = 2131232574;

    /**
     * The ten submarine fields hold consecutive values, so the field with suffix n equals
     * 2131232593 plus n. For example, submarine_05 is 2131232593 + 5 = 2131232598, and
     * submarine_09 is 2131232602. This offset holds only while all ten keep their current values,
     * since none of them is final.
     */
    public static int submarine_00 = 2131232593;

    public static int submarine_01 = 2131232594;

    public static int submarine_02 = 2131232595;

    public static int submarine_03 = 2131232596;

    public static int submarine_04 = 2131232597;

    public static int submarine_05 = 2131232598;

    public static int submarine_06 = 2131232599;

    public static int submarine_07 = 2131232600;

    public static int submarine_08 = 2131232601;

    public static int submarine_09 = 2131232602;

    /**
     * These four fields are not consecutive: 2131232654, 2131232657, 2131232659 and 2131232660.
     */
    public static int test_level_drawable = 2131232654;

    public static int toast_background = 2131232657;

    public static int tooltip_frame_dark = 2131232659;

    public static int tooltip_frame_light = 2131232660;

    /**
     * The web_ fields run consecutively from 2131232750 to 2131232756. webview_pbar follows at
     * 2131232757, the largest value in the table.
     */
    public static int web_full_screen_close = 2131232750;

    public static int web_icon_share_right = 2131232751;

    public static int web_icon_share_right_gold = 2131232752;

    public static int web_nav_back_blue = 2131232753;

    public static int web_navi_back_gold = 2131232754;

    public static int web_navi_back_white = 2131232755;

    public static int web_navi_share_right_white = 2131232756;

    public static int webview_pbar = 2131232757;
}
