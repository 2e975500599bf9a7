/*
 * Holds named int values for strings as public static fields of a class with no instances, read by
 * callers as StringResources.name. Nothing here computes or checks the values: they are set in
 * declaration order when the class initializes, then only read or reassigned by other code, since
 * the fields are not final. Being non-final, they are not compile-time constants, so a switch
 * statement cannot use them as case labels and each read takes the field's value at run time.
 * Names are in alphabetical order and the values rise with them, in runs of consecutive numbers
 * split by gaps.
 */
package app.res;

/**
 * Some names repeat ones in LayoutResources with a different value. For example,
 * material_clock_display_divider is 2131952705 here against 2131558968 there, so a bare name
 * without its class is ambiguous.
 */
public final class StringResources {
    /**
     * The 27 abc_ fields are consecutive, 2131951616 to 2131951642, and 2131951616 is the smallest
     * value in this class.
     */
    public static int abc_action_bar_home_description = 2131951616;
    public static int abc_action_bar_up_description = 2131951617;
    public static int abc_action_menu_overflow_description = 2131951618;
    public static int abc_action_mode_done = 2131951619;
    public static int abc_activity_chooser_view_see_all = 2131951620;
    public static int abc_activitychooserview_choose_application = 2131951621;
    public static int abc_capital_off = 2131951622;
    public static int abc_capital_on = 2131951623;
    public static int abc_menu_alt_shortcut_label = 2131951624;
    public static int abc_menu_ctrl_shortcut_label = 2131951625;
    public static int abc_menu_delete_shortcut_label = 2131951626;
    public static int abc_menu_enter_shortcut_label = 2131951627;
    public static int abc_menu_function_shortcut_label = 2131951628;
    public static int abc_menu_meta_shortcut_label = 2131951629;
    public static int abc_menu_shift_shortcut_label = 2131951630;
    public static int abc_menu_space_shortcut_label = 2131951631;
    public static int abc_menu_sym_shortcut_label = 2131951632;
    public static int abc_prepend_shortcut_label = 2131951633;
    public static int abc_search_hint = 2131951634;
    public static int abc_searchview_description_clear = 2131951635;
    public static int abc_searchview_description_query = 2131951636;
    public static int abc_searchview_description_search = 2131951637;
    public static int abc_searchview_description_submit = 2131951638;
    public static int abc_searchview_description_voice = 2131951639;
    public static int abc_shareactionprovider_share_with = 2131951640;
    public static int abc_shareactionprovider_share_with_application = 2131951641;
    public static int abc_toolbar_collapse_description = 2131951642;
    /**
     * The three age_ values are adjacent, 2131951672 to 2131951674. Because of the gap after
     * 2131951642, no field here holds 2131951643 through 2131951671.
     */
    public static int age_mon = 2131951672;
    public static int age_mons = 2131951673;
    public static int age_year = 2131951674;
    public static int alert_dlg_default_title = 2131951682;
    public static int app_name = 2131951718;
    public static int appbar_scrolling_view_behavior = 2131951719;
    public static int bottom_sheet_behavior = 2131951804;
    /**
     * bottomsheet_action_expand_halfway is 2131951807, three above bottom_sheet_behavior at
     * 2131951804, another point where neighbouring names are not one apart.
     */
    public static int bottomsheet_action_expand_halfway = 2131951807;
    /**
     * The seven call_notification_ fields run without a gap from 2131951855 to 2131951861.
     */
    public static int call_notification_answer_action = 2131951855;
    public static int call_notification_answer_video_action = 2131951856;
    public static int call_notification_decline_action = 2131951857;
    public static int call_notification_hang_up_action = 2131951858;
    public static int call_notification_incoming_text = 2131951859;
    public static int call_notification_ongoing_text = 2131951860;
    public static int call_notification_screening_text = 2131951861;
    public static int cancel = 2131951875;
    /**
     * The three character_counter_ fields are consecutive, 2131951909 to 2131951911.
     */
    public static int character_counter_content_description = 2131951909;
    public static int character_counter_overflowed_content_description = 2131951910;
    public static int character_counter_pattern = 2131951911;
    public static int clear_text_end_icon_content_description = 2131952020;
    public static int confirm = 2131952037;
    public static int default_personal_sign = 2131952187;
    public static int delete_data = 2131952191;
    public static int error_icon_content_description = 2131952281;
    public static int exposed_dropdown_menu_content_description = 2131952351;
    public static int fab_transformation_scrim_behavior = 2131952354;
    public static int fab_transformation_sheet_behavior = 2131952355;
    public static int hide_bottom_view_on_scroll_behavior = 2131952453;
    public static int hours = 2131952530;
    public static int icon_content_description = 2131952533;
    /**
     * The two identifier_hiad_str_ fields hold adjacent values 2131952534 and 2131952535, directly
     * after icon_content_description at 2131952533.
     */
    public static int identifier_hiad_str_2 = 2131952534;
    public static int identifier_hiad_str_3 = 2131952535;
    public static int item_view_role_description = 2131952556;
    /**
     * The material_ fields mostly step by one but skip 2131952707 after the toggle description and
     * 2131952719 after material_slider_range_start. The eleven values from 2131952708 to
     * 2131952718 therefore form one run, and the timepicker group from 2131952720 to 2131952726
     * forms another.
     */
    public static int material_clock_display_divider = 2131952705;
    public static int material_clock_toggle_content_description = 2131952706;
    public static int material_hour_selection = 2131952708;
    public static int material_hour_suffix = 2131952709;
    public static int material_minute_selection = 2131952710;
    public static int material_minute_suffix = 2131952711;
    public static int material_motion_easing_accelerated = 2131952712;
    public static int material_motion_easing_decelerated = 2131952713;
    public static int material_motion_easing_emphasized = 2131952714;
    public static int material_motion_easing_linear = 2131952715;
    public static int material_motion_easing_standard = 2131952716;
    public static int material_slider_range_end = 2131952717;
    public static int material_slider_range_start = 2131952718;
    public static int material_timepicker_am = 2131952720;
    public static int material_timepicker_clock_mode_description = 2131952721;
    public static int material_timepicker_hour = 2131952722;
    public static int material_timepicker_minute = 2131952723;
    public static int material_timepicker_pm = 2131952724;
    public static int material_timepicker_select_time = 2131952725;
    public static int material_timepicker_text_input_mode_description = 2131952726;
    public static int mins_unit = 2131952732;
    public static int mtrl_badge_numberless_content_description = 2131952782;
    public static int mtrl_chip_close_icon_content_description = 2131952794;
    public static int mtrl_exceed_max_badge_number_content_description = 2131952795;
    public static int mtrl_exceed_max_badge_number_suffix = 2131952796;
    /**
     * The mtrl_picker_ group is split into short runs by skipped values: 2131952799, 2131952801,
     * 2131952808, 2131952813, 2131952822 and 2131952829 belong to no field here.
     */
    public static int mtrl_picker_a11y_next_month = 2131952797;
    public static int mtrl_picker_a11y_prev_month = 2131952798;
    public static int mtrl_picker_announce_current_selection = 2131952800;
    public static int mtrl_picker_cancel = 2131952802;
    public static int mtrl_picker_confirm = 2131952803;
    public static int mtrl_picker_date_header_selected = 2131952804;
    public static int mtrl_picker_date_header_title = 2131952805;
    public static int mtrl_picker_date_header_unselected = 2131952806;
    public static int mtrl_picker_day_of_week_column_header = 2131952807;
    public static int mtrl_picker_invalid_format = 2131952809;
    public static int mtrl_picker_invalid_format_example = 2131952810;
    public static int mtrl_picker_invalid_format_use = 2131952811;
    public static int mtrl_picker_invalid_range = 2131952812;
    public static int mtrl_picker_navigate_to_year_description = 2131952814;
    public static int mtrl_picker_out_of_range = 2131952815;
    public static int mtrl_picker_range_header_only_end_selected = 2131952816;
    public static int mtrl_picker_range_header_only_start_selected = 2131952817;
    public static int mtrl_picker_range_header_selected = 2131952818;
    public static int mtrl_picker_range_header_title = 2131952819;
    public static int mtrl_picker_range_header_unselected = 2131952820;
    public static int mtrl_picker_save = 2131952821;
    public static int mtrl_picker_text_input_date_hint = 2131952823;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131952824;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131952825;
    public static int mtrl_picker_text_input_day_abbr = 2131952826;
    public static int mtrl_picker_text_input_month_abbr = 2131952827;
    public static int mtrl_picker_text_input_year_abbr = 2131952828;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952830;
    public static int mtrl_picker_toggle_to_day_selection = 2131952831;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131952832;
    public static int mtrl_picker_toggle_to_year_selection = 2131952833;
    /**
     * ok at 2131953037 lies 204 above mtrl_picker_toggle_to_year_selection (2131952833), the
     * widest gap between neighbouring fields in this class.
     */
    public static int ok = 2131953037;
    /**
     * The five password_ and path_password_ fields are consecutive, 2131953137 to 2131953141.
     */
    public static int password_toggle_content_description = 2131953137;
    public static int path_password_eye = 2131953138;
    public static int path_password_eye_mask_strike_through = 2131953139;
    public static int path_password_eye_mask_visible = 2131953140;
    public static int path_password_strike_through = 2131953141;
    /**
     * The permission_ values are not one run. The first two are adjacent (2131953153 and
     * 2131953154), and permission_storage_take_photo sits 13 higher at 2131953167.
     */
    public static int permission_grant_audio_prompt = 2131953153;
    public static int permission_grant_confirm = 2131953154;
    public static int permission_storage_take_photo = 2131953167;
    public static int search_menu_title = 2131953355;
    public static int status_bar_notification_info_overflow = 2131953525;
    /**
     * text_today and text_tomorrow hold adjacent values, 2131953601 and 2131953602.
     */
    public static int text_today = 2131953601;
    public static int text_tomorrow = 2131953602;
    /**
     * The three view_download_manager_ fields are consecutive and end the class at 2131953728, its
     * largest value.
     */
    public static int view_download_manager_downloading = 2131953726;
    public static int view_download_manager_downloading_app = 2131953727;
    public static int view_download_manager_failure = 2131953728;

    /**
     * Private so the class cannot be instantiated. With the final modifier, the static fields are
     * its only use.
     */
    private StringResources() {}
}
