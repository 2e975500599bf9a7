/*
 * Holds a table of named int fields, each a string resource identifier, with no behavior of its
 * own; callers read the static fields directly by name. Values rise strictly from the first field
 * to the last, so no two names share an identifier, and related names sit together in runs that
 * share a prefix. The fields are static but not final, so each read happens at run time rather
 * than being folded into the caller as a constant.
 */
package com.weldalor.account;

/**
 * String resource identifiers.
 */
public final class StringResources {

  /**
   * Private and empty so that no instance can be created; every member is static, so an instance
   * would carry nothing of its own.
   */
  private StringResources() {
  }

  /**
   * The abc_ identifiers run without gaps from 2131951616 here to 2131951642 at
   * abc_toolbar_collapse_description, 27 values in all. Because the field is not final, it cannot
   * serve as a case label in a switch statement; compare it with if tests instead.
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
   * After 2131951642 the sequence jumps to 2131951672, so the 29 values in between belong to no
   * field in this class; code must not assume identifiers are consecutive across groups.
   */
  public static int age_mon = 2131951672;

  public static int age_mons = 2131951673;

  public static int age_year = 2131951674;

  public static int alert_dlg_default_title = 2131951682;

  public static int app_name = 2131951718;

  public static int appbar_scrolling_view_behavior = 2131951719;

  public static int bottom_sheet_behavior = 2131951804;

  public static int bottomsheet_action_expand_halfway = 2131951807;

  /**
   * The seven call_notification_ identifiers are consecutive, 2131951855 through 2131951861, and
   * keep the same order as their names.
   */
  public static int call_notification_answer_action = 2131951855;

  public static int call_notification_answer_video_action = 2131951856;

  public static int call_notification_decline_action = 2131951857;

  public static int call_notification_hang_up_action = 2131951858;

  public static int call_notification_incoming_text = 2131951859;

  public static int call_notification_ongoing_text = 2131951860;

  public static int call_notification_screening_text = 2131951861;

  public static int cancel = 2131951875;

  public static int character_counter_content_description = 2131951909;

  public static int character_counter_overflowed_content_description = 2131951910;

  public static int character_counter_pattern = 2131951911;

  /**
   * Between character_counter_pattern at 2131951911 and this field at 2131952020 lie 108 values
   * that no field here uses.
   */
  public static int clear_text_end_icon_content_description = 2131952020;

  public static int confirm = 2131952037;

  public static int default_personal_sign = 2131952187;

  public static int delete_data = 2131952191;

  public static int downloaded = 2131952265;

  public static int error_icon_content_description = 2131952281;

  public static int exposed_dropdown_menu_content_description = 2131952351;

  public static int fab_transformation_scrim_behavior = 2131952354;

  public static int fab_transformation_sheet_behavior = 2131952355;

  public static int file_chooser = 2131952365;

  public static int hide_bottom_view_on_scroll_behavior = 2131952453;

  public static int hours = 2131952530;

  public static int icon_content_description = 2131952533;

  /**
   * These two fields are consecutive, 2131952534 and 2131952535, and fall between
   * icon_content_description at 2131952533 and im_camera at 2131952537, which keeps the table in
   * increasing order.
   */
  public static int identifier_hiad_str_2 = 2131952534;

  public static int identifier_hiad_str_3 = 2131952535;

  public static int im_camera = 2131952537;

  public static int im_photo = 2131952539;

  public static int item_view_role_description = 2131952556;

  /**
   * The material_ run is not continuous like abc_: it skips 2131952707 and 2131952719, so stepping
   * from one identifier to the next by adding one would reach a value that no field in this class
   * holds.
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
   * The mtrl_picker_ fields span 2131952797 to 2131952833, but only 31 of those 37 values appear
   * here; 2131952799, 2131952801, 2131952808, 2131952813, 2131952822 and 2131952829 are absent.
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

  public static int ok = 2131953037;

  /**
   * The two rendavel_lib_ entries sit between ok and password_toggle_content_description, out of
   * alphabetical order, because the fields follow increasing value rather than name: 2131953037,
   * then 2131953119 and 2131953120, then 2131953137.
   */
  public static int rendavel_lib_audio_is_idle_or_recording = 2131953119;

  public static int rendavel_lib_upload_audio_fail_net_error = 2131953120;

  public static int password_toggle_content_description = 2131953137;

  /**
   * The four path_password_ identifiers are consecutive, 2131953138 through 2131953141, directly
   * after password_toggle_content_description at 2131953137.
   */
  public static int path_password_eye = 2131953138;

  public static int path_password_eye_mask_strike_through = 2131953139;

  public static int path_password_eye_mask_visible = 2131953140;

  public static int path_password_strike_through = 2131953141;

  /**
   * The permission_ fields are spread out, 2131953149 to 2131953167, with gaps between most of
   * them, so their values cannot be derived from one another.
   */
  public static int permission_camera_deny = 2131953149;

  public static int permission_grant_audio_prompt = 2131953153;

  public static int permission_grant_confirm = 2131953154;

  public static int permission_require = 2131953161;

  public static int permission_storage_deny_for_picture = 2131953164;

  public static int permission_storage_deny_for_save = 2131953165;

  public static int permission_storage_take_photo = 2131953167;

  public static int pull_to_find_more = 2131953222;

  /**
   * The six pull_to_refresh_ identifiers run from 2131953224 to 2131953229 without gaps, while
   * pull_to_find_more at 2131953222 and release_to_find_more at 2131953307 fall outside that run.
   */
  public static int pull_to_refresh_from_bottom_pull_label = 2131953224;

  public static int pull_to_refresh_from_bottom_refreshing_label = 2131953225;

  public static int pull_to_refresh_from_bottom_release_label = 2131953226;

  public static int pull_to_refresh_pull_label = 2131953227;

  public static int pull_to_refresh_refreshing_label = 2131953228;

  public static int pull_to_refresh_release_label = 2131953229;

  public static int release_to_find_more = 2131953307;

  public static int save_picture = 2131953349;

  public static int save_to = 2131953350;

  public static int search_menu_title = 2131953355;

  public static int splash_skip = 2131953500;

  /**
   * The srl_ identifiers form one unbroken run of 17 values, 2131953502 through 2131953518, with
   * footer names before header names.
   */
  public static int srl_component_falsify = 2131953502;

  public static int srl_content_empty = 2131953503;

  public static int srl_footer_failed = 2131953504;

  public static int srl_footer_finish = 2131953505;

  public static int srl_footer_loading = 2131953506;

  public static int srl_footer_nothing = 2131953507;

  public static int srl_footer_pulling = 2131953508;

  public static int srl_footer_refreshing = 2131953509;

  public static int srl_footer_release = 2131953510;

  public static int srl_header_failed = 2131953511;

  public static int srl_header_finish = 2131953512;

  public static int srl_header_loading = 2131953513;

  public static int srl_header_pulling = 2131953514;

  public static int srl_header_refreshing = 2131953515;

  public static int srl_header_release = 2131953516;

  public static int srl_header_secondary = 2131953517;

  public static int srl_header_update = 2131953518;

  public static int status_bar_notification_info_overflow = 2131953525;

  /**
   * text_today and text_tomorrow are consecutive, 2131953601 and 2131953602.
   */
  public static int text_today = 2131953601;

  public static int text_tomorrow = 2131953602;

  /**
   * The three view_download_manager_ identifiers, 2131953726 to 2131953728, are the highest in the
   * table; a field added after them keeps the increasing order only if its value is above
   * 2131953728.
   */
  public static int view_download_manager_downloading = 2131953726;

  public static int view_download_manager_downloading_app = 2131953727;

  public static int view_download_manager_failure = 2131953728;
}
