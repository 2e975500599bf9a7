/*
 * Holds a flat table of named int values and nothing else. No method reads or combines them;
 * callers read the public static fields by name. Every literal has the upper 16 bits 0x7f0d, and
 * the low 16 bits rise strictly down the list from 0x0000 to 0x03ac, so no two fields hold the
 * same number. The fields are not final, so the initializers set them once when the class is
 * initialized, and any later assignment by other code changes what every later read returns.
 */
package com.jalroria.classroom;

/**
 * The class is final and has only a private constructor, so it can't be subclassed or
 * instantiated. Every member is static and is reached as LayoutIds.name.
 */
public final class LayoutIds {
  /**
   * 0x7f0d0000 is 2131558400 in decimal. The top byte 0x7f is below 0x80, so the sign bit is
   * clear, and this and every later value is a positive int. Because the field isn't final, it
   * isn't a constant expression. Each use reads it at run time, and it can't be a case label in a
   * switch, so code that dispatches on these values needs if-else comparisons.
   */
  public static int _xpopup_adapter_text = 0x7f0d0000;

  /**
   * Low half 0x0001 is one above the previous field, giving 2131558401. From the first field
   * through activity_ac_country, the low halves run from 0 to 42 without skipping a value.
   */
  public static int _xpopup_adapter_text_match = 0x7f0d0001;

  public static int _xpopup_attach_impl_list = 0x7f0d0002;

  public static int _xpopup_attach_popup_view = 0x7f0d0003;

  /**
   * Java hex literals ignore letter case, so 0x7F0d0004 is the same int as 0x7f0d0004, namely
   * 2131558404. The upper-case prefix here and in later fields doesn't change any value.
   */
  public static int _xpopup_bottom_impl_list = 0x7F0d0004;

  public static int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static int _xpopup_center_impl_confirm = 0x7f0d0006;

  public static int _xpopup_center_impl_list = 0x7f0d0007;

  public static int _xpopup_center_impl_loading = 0x7f0d0008;

  public static int _xpopup_center_popup_view = 0x7f0d0009;

  /**
   * The a in 0x000a is the hex digit ten, so this field holds 2131558410, one above
   * _xpopup_center_popup_view at 0x0009.
   */
  public static int _xpopup_divider = 0x7f0d000a;

  public static int _xpopup_drawer_popup_view = 0x7f0d000b;

  public static int _xpopup_image_viewer_popup_view = 0x7f0d000c;

  public static int _xpopup_part_shadow_popup_view = 0x7f0d000d;

  /**
   * The abc_ group starts at 0x000e, right after the fourteen _xpopup_ fields at 0x0000 through
   * 0x000d. Its 28 fields fill 0x000e through 0x0029 without a gap.
   */
  public static int abc_action_bar_title_item = 0x7f0d000e;

  public static int abc_action_bar_up_container = 0x7f0d000f;

  public static int abc_action_menu_item_layout = 0x7f0d0010;

  public static int abc_action_menu_layout = 0x7f0d0011;

  public static int abc_action_mode_bar = 0x7f0d0012;

  public static int abc_action_mode_close_item_material = 0x7f0d0013;

  public static int abc_activity_chooser_view = 0x7f0d0014;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0015;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d0016;

  public static int abc_alert_dialog_material = 0x7f0d0017;

  public static int abc_alert_dialog_title_material = 0x7f0d0018;

  public static int abc_cascading_menu_item_layout = 0x7f0d0019;

  public static int abc_dialog_title_material = 0x7f0d001a;

  public static int abc_expanded_menu_layout = 0x7f0d001b;

  public static int abc_list_menu_item_checkbox = 0x7f0d001c;

  public static int abc_list_menu_item_icon = 0x7f0d001d;

  public static int abc_list_menu_item_layout = 0x7f0d001e;

  public static int abc_list_menu_item_radio = 0x7f0d001f;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0020;

  public static int abc_popup_menu_item_layout = 0x7f0d0021;

  public static int abc_screen_content_include = 0x7f0d0022;

  public static int abc_screen_simple = 0x7f0d0023;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0024;

  public static int abc_screen_toolbar = 0x7f0d0025;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d0026;

  public static int abc_search_view = 0x7f0d0027;

  public static int abc_select_dialog_material = 0x7f0d0028;

  public static int abc_tooltip = 0x7f0d0029;

  /**
   * 0x002a is 42, the last value of the unbroken run that began at 0x0000. The next field jumps to
   * 0x0031.
   */
  public static int activity_ac_country = 0x7f0d002a;

  /**
   * Between 0x002a (42) and 0x0031 (49), the six low values 43 through 48 belong to no field here.
   * So the low halves aren't a dense index: subtracting 0x7f0d0000 and using the result as an
   * array position would leave holes.
   */
  public static int activity_all_course = 0x7f0d0031;

  public static int activity_category_detail_multi_class = 0x7f0d0035;

  public static int activity_chat_infos = 0x7f0d0036;

  public static int activity_class_course_detail = 0x7f0d0037;

  public static int activity_class_course_history = 0x7f0d0038;

  public static int activity_class_course_room = 0x7f0d0039;

  public static int activity_class_course_room_input_pop = 0x7f0d003a;

  public static int activity_class_course_room_new = 0x7f0d003b;

  public static int activity_class_course_room_picbook = 0x7f0d003c;

  public static int activity_class_course_room_portrait = 0x7f0d003d;

  public static int activity_class_course_room_record = 0x7f0d003e;

  /**
   * activity_class_course_record ends at 0x003e (62) and this field is 0x0045 (69), so 63 to 68
   * are unused in this class.
   */
  public static int activity_classroom_playback = 0x7f0d0045;

  public static int activity_classroom_test = 0x7f0d0046;

  public static int activity_course_category = 0x7f0d0047;

  public static int activity_course_category_more = 0x7f0d0048;

  public static int activity_course_class_input = 0x7f0d0049;

  public static int activity_course_concerned = 0x7f0d004a;

  public static int activity_course_create = 0x7f0d004b;

  public static int activity_course_detail = 0x7f0d004c;

  public static int activity_course_drawback = 0x7f0d004d;

  public static int activity_course_list = 0x7f0d004e;

  public static int activity_course_my_create = 0x7f0d004f;

  public static int activity_course_picture = 0x7f0d0050;

  public static int activity_course_purchased = 0x7f0d0051;

  public static int activity_course_sub_category_more = 0x7f0d0052;

  public static int activity_course_time_lenght = 0x7f0d0053;

  public static int activity_create_course_class_lesson_time = 0x7f0d0054;

  /**
   * Between 0x0054 (84) and 0x0068 (104), nineteen low values go unused.
   */
  public static int activity_lesson_group_all = 0x7f0d0068;

  public static int activity_lesson_list = 0x7f0d0069;

  public static int activity_official_class_appointment_share = 0x7f0d0079;

  public static int activity_official_class_detail = 0x7f0d007a;

  public static int activity_official_course_detail = 0x7f0d007b;

  public static int activity_official_course_free_trial = 0x7f0d007c;

  public static int activity_official_course_level_select = 0x7f0d007d;

  public static int activity_official_course_level_select_new = 0x7f0d007e;

  public static int activity_official_course_upload_photo = 0x7f0d0080;

  public static int activity_official_schedule_table = 0x7f0d0081;

  public static int activity_photos_sort = 0x7f0d0084;

  public static int activity_privacy_web = 0x7f0d0086;

  /**
   * activity_privacy_web sits at 0x0086 (134) and this field at 0x0091 (145), so ten values lie
   * between them.
   */
  public static int activity_search_course = 0x7f0d0091;

  public static int activity_select_course_ware = 0x7f0d0093;

  public static int activity_select_pictures = 0x7f0d0094;

  public static int activity_share_course_group_buy = 0x7f0d009d;

  public static int activity_show_big_picture = 0x7f0d009e;

  public static int activity_show_course_big_picture = 0x7f0d009f;

  public static int activity_single_class_detail = 0x7f0d00a0;

  public static int activity_student_list = 0x7f0d00a3;

  public static int activity_sub_category = 0x7f0d00a4;

  public static int activity_webview = 0x7f0d00aa;

  public static int activity_webview_lib = 0x7f0d00ab;

  /**
   * One of the widest jumps between neighbouring fields: 0x00ab (171) to 0x00d5 (213), which skips
   * 41 values.
   */
  public static int auto_click_dlg = 0x7f0d00d5;

  public static int avatar_pendant_view = 0x7f0d00d6;

  public static int base_activity_base_binding = 0x7f0d00d7;

  public static int base_activity_country = 0x7f0d00d8;

  public static int base_activity_edit_text = 0x7f0d00d9;

  public static int base_activity_video_player = 0x7f0d00db;

  public static int base_dlg_notification_permission = 0x7f0d00de;

  public static int base_fragment_video_player = 0x7f0d00df;

  public static int base_item_country = 0x7f0d00e0;

  public static int base_item_picture_catalog = 0x7f0d00e1;

  public static int base_layout_loading_dialog = 0x7f0d00e2;

  public static int base_view_eye_protection_dlg = 0x7f0d00e3;

  public static int base_view_navigation_bar = 0x7f0d00e4;

  public static int base_view_navigation_bar_new = 0x7f0d00e5;

  public static int base_view_search_bar = 0x7f0d00e8;

  public static int baseui_hor_loading_lottie = 0x7f0d00e9;

  public static int baseui_loading_lottie = 0x7f0d00ea;

  public static int baseui_pull_to_lottie_header_vertical = 0x7f0d00eb;

  public static int bottom_white_red_button = 0x7f0d00ef;

  public static int bottombase_advertise_view = 0x7f0d00f0;

  public static int busisness_just_id = 0x7f0d00f1;

  public static int by_dialog = 0x7f0d00f2;

  public static int by_dialog_stand = 0x7f0d00f3;

  public static int by_dlg_oval_picdlg = 0x7f0d00f4;

  public static int capture = 0x7f0d00f5;

  public static int compose_fragment_sample = 0x7f0d00fe;

  public static int course_fragment_my_purchased_course = 0x7f0d00ff;

  /**
   * 0x0100 is 256, one past 0x00ff on the line above. The carry only moves into the third hex
   * digit, so the upper half 0x7f0d is unchanged and the ints keep increasing.
   */
  public static int custom_dialog = 0x7f0d0100;

  public static int custom_tab = 0x7f0d0101;

  /**
   * The value jumps from 0x0101 to 0x0108. After that, the design_ fields run from 0x0108 to
   * 0x0116 in single steps.
   */
  public static int design_bottom_navigation_item = 0x7f0d0108;

  public static int design_bottom_sheet_dialog = 0x7f0d0109;

  public static int design_layout_snackbar = 0x7f0d010a;

  public static int design_layout_snackbar_include = 0x7f0d010b;

  public static int design_layout_tab_icon = 0x7f0d010c;

  public static int design_layout_tab_text = 0x7f0d010d;

  public static int design_menu_item_action_area = 0x7f0d010e;

  public static int design_navigation_item = 0x7f0d010f;

  public static int design_navigation_item_header = 0x7f0d0110;

  public static int design_navigation_item_separator = 0x7f0d0111;

  public static int design_navigation_item_subheader = 0x7f0d0112;

  public static int design_navigation_menu = 0x7f0d0113;

  public static int design_navigation_menu_item = 0x7f0d0114;

  public static int design_text_input_end_icon = 0x7f0d0115;

  public static int design_text_input_start_icon = 0x7f0d0116;

  public static int dialog_classroom_progress_dialog = 0x7f0d0117;

  public static int dialog_date_time = 0x7f0d0118;

  public static int dialog_hw_magic = 0x7f0d0119;

  /**
   * dialog_hw_magic is 0x0119 and this field is 0x011c, so 0x011a and 0x011b are unused here.
   */
  public static int dialog_norm_dialogue = 0x7f0d011c;

  public static int dialog_norm_teletext = 0x7f0d011d;

  public static int dialog_norm_teletext_semiarc = 0x7f0d011e;

  public static int dialog_share = 0x7f0d0124;

  public static int dialog_share_preview_image = 0x7f0d0125;

  public static int divider_margin_10 = 0x7f0d0126;

  public static int dlg_ask_for_help = 0x7f0d012d;

  public static int dlg_audio_permission = 0x7f0d012e;

  public static int dlg_bind_wx_service = 0x7f0d0132;

  /**
   * 0x0132 (306) to 0x0149 (329) skips 22 values between dlg_bind_wx_service and this field.
   */
  public static int dlg_common_text = 0x7f0d0149;

  public static int dlg_course_level_set = 0x7f0d0152;

  public static int dlg_no_title = 0x7f0d015b;

  public static int dlg_picture = 0x7f0d0162;

  public static int dlg_popup_action_sheet = 0x7f0d0163;

  public static int dlg_share_teacher_after_class = 0x7f0d0169;

  public static int dlg_share_view = 0x7f0d016a;

  public static int dlg_simple = 0x7f0d016b;

  public static int dlg_user_pricacy_junior = 0x7f0d0173;

  public static int dlg_user_pricacy_teacher = 0x7f0d0174;

  public static int dlg_we_chat_share = 0x7f0d0175;

  public static int dlg_wxbind = 0x7f0d0176;

  /**
   * The four empty_ fields take 0x0177 through 0x017a, straight after dlg_wxbind at 0x0176. Then
   * 0x017b is skipped before eng_error_data_view at 0x017c.
   */
  public static int empty_no_data = 0x7f0d0177;

  public static int empty_no_data_view_2 = 0x7f0d0178;

  public static int empty_no_data_view_3 = 0x7f0d0179;

  public static int empty_no_network_view = 0x7f0d017a;

  public static int eng_error_data_view = 0x7f0d017c;

  public static int eng_error_no_network_view = 0x7f0d017d;

  /**
   * The exo_ fields from here down run from 0x017e to 0x018b, fourteen consecutive values.
   * exp_open_box takes the next value, 0x018c.
   */
  public static int exo_legacy_player_control_view = 0x7f0d017e;

  public static int exo_list_divider = 0x7f0d017f;

  public static int exo_player_control_ffwd_button = 0x7f0d0180;

  public static int exo_player_control_rewind_button = 0x7f0d0181;

  public static int exo_player_control_view = 0x7f0d0182;

  public static int exo_player_view = 0x7f0d0183;

  public static int exo_styled_player_control_ffwd_button = 0x7f0d0184;

  public static int exo_styled_player_control_rewind_button = 0x7f0d0185;

  public static int exo_styled_player_control_view = 0x7f0d0186;

  public static int exo_styled_player_view = 0x7f0d0187;

  public static int exo_styled_settings_list = 0x7f0d0188;

  public static int exo_styled_settings_list_item = 0x7f0d0189;

  public static int exo_styled_sub_settings_list_item = 0x7f0d018a;

  public static int exo_track_selection_dialog = 0x7f0d018b;

  public static int exp_open_box = 0x7f0d018c;

  public static int fragment_course_concerned = 0x7f0d0197;

  public static int fragment_date = 0x7f0d019a;

  public static int fragment_select_course_photos = 0x7f0d01ae;

  public static int fragment_select_pictures = 0x7f0d01af;

  public static int fragment_show_big_picture = 0x7f0d01b1;

  public static int fragment_time = 0x7f0d01b3;

  public static int fragment_webview = 0x7f0d01b4;

  public static int fragment_webview_lib = 0x7f0d01b5;

  public static int guest_dia_layout = 0x7f0d01b7;

  public static int ime_base_split_test_activity = 0x7f0d01c7;

  public static int ime_secondary_split_test_activity = 0x7f0d01c8;

  public static int input_image_verify_code_view = 0x7f0d01d2;

  /**
   * item_order_deadline is 0x01ee (494), following 0x01d2 (466), so 27 values are skipped.
   */
  public static int item_order_deadline = 0x7f0d01ee;

  /**
   * 0x7F0d01f9 has low half 505. A stretch of literals from here uses the upper-case 0x7F prefix,
   * which leaves the numbers the same as lower case would.
   */
  public static int item_share = 0x7F0d01f9;

  public static int item_sticker = 0x7F0d01fa;

  public static int item_textview_menu = 0x7F0d01fe;

  public static int junior_activity_country_pad = 0x7F0d01ff;

  /**
   * just_id at 0x0217 (535) follows junior_activity_country_pad at 0x01ff (511), skipping 23
   * values.
   */
  public static int just_id = 0x7F0d0217;

  /**
   * The seven layout_activity_class_course_room_ fields take 0x0218 through 0x021e, one apart.
   */
  public static int layout_activity_class_course_room_content = 0x7F0d0218;

  public static int layout_activity_class_course_room_content_portrait = 0x7F0d0219;

  public static int layout_activity_class_course_room_content_white_board = 0x7F0d021a;

  public static int layout_activity_class_course_room_control_buttons = 0x7F0d021b;

  public static int layout_activity_class_course_room_portrait_bottom_bar = 0x7F0d021c;

  public static int layout_activity_class_course_room_portrait_title_bar = 0x7F0d021d;

  public static int layout_activity_class_course_room_title_bar = 0x7F0d021e;

  public static int layout_ar_control = 0x7F0d021f;

  public static int layout_ar_control_portrait = 0x7F0d0220;

  public static int layout_custom_toast = 0x7F0d0222;

  public static int layout_shanyan_loading_item = 0x7F0d0224;

  public static int layout_shanyan_login = 0x7F0d0225;

  public static int layout_shanyan_navigationbar_item = 0x7F0d0226;

  public static int layout_shanyan_privacy = 0x7F0d0227;

  public static int layout_shanyan_privacy_item = 0x7F0d0228;

  public static int layout_toast_common = 0x7F0d0229;

  public static int layout_toast_success = 0x7F0d022a;

  public static int layout_toast_tip = 0x7F0d022b;

  public static int login_input_phone_round_view = 0x7F0d022e;

  public static int login_input_round_view = 0x7F0d022f;

  public static int login_verify_code_round_view = 0x7F0d0230;

  /**
   * The fourteen material_ fields fill 0x0236 through 0x0243 (566 to 579) without a gap.
   */
  public static int material_chip_input_combo = 0x7F0d0236;

  public static int material_clock_display = 0x7F0d0237;

  public static int material_clock_display_divider = 0x7F0d0238;

  public static int material_clock_period_toggle = 0x7F0d0239;

  public static int material_clock_period_toggle_land = 0x7F0d023a;

  public static int material_clockface_textview = 0x7F0d023b;

  public static int material_clockface_view = 0x7F0d023c;

  public static int material_radial_view_group = 0x7F0d023d;

  public static int material_textinput_timepicker = 0x7F0d023e;

  public static int material_time_chip = 0x7F0d023f;

  public static int material_time_input = 0x7F0d0240;

  public static int material_timepicker = 0x7F0d0241;

  public static int material_timepicker_dialog = 0x7F0d0242;

  public static int material_timepicker_textinput_display = 0x7F0d0243;

  /**
   * 0x0243 (579) to 0x026a (618) skips 38 values before the mtrl_alert_ fields.
   */
  public static int mtrl_alert_dialog = 0x7F0d026a;

  public static int mtrl_alert_dialog_actions = 0x7F0d026b;

  public static int mtrl_alert_dialog_title = 0x7F0d026c;

  public static int mtrl_alert_select_dialog_item = 0x7F0d026d;

  public static int mtrl_alert_select_dialog_multichoice = 0x7F0d026e;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7F0d026f;

  /**
   * mtrl_calendar_day skips 0x0270. From here the calendar and picker fields step by one, through
   * twenty-three values, up to 0x0287 (647).
   */
  public static int mtrl_calendar_day = 0x7F0d0271;

  public static int mtrl_calendar_day_of_week = 0x7F0d0272;

  public static int mtrl_calendar_days_of_week = 0x7F0d0273;

  public static int mtrl_calendar_horizontal = 0x7F0d0274;

  public static int mtrl_calendar_month = 0x7F0d0275;

  public static int mtrl_calendar_month_labeled = 0x7F0d0276;

  public static int mtrl_calendar_month_navigation = 0x7F0d0277;

  public static int mtrl_calendar_months = 0x7F0d0278;

  public static int mtrl_calendar_vertical = 0x7F0d0279;

  public static int mtrl_calendar_year = 0x7F0d027a;

  public static int mtrl_layout_snackbar = 0x7F0d027b;

  public static int mtrl_layout_snackbar_include = 0x7F0d027c;

  public static int mtrl_navigation_rail_item = 0x7F0d027d;

  public static int mtrl_picker_actions = 0x7F0d027e;

  public static int mtrl_picker_dialog = 0x7F0d027f;

  public static int mtrl_picker_fullscreen = 0x7F0d0280;

  public static int mtrl_picker_header_dialog = 0x7F0d0281;

  public static int mtrl_picker_header_fullscreen = 0x7F0d0282;

  public static int mtrl_picker_header_selection_text = 0x7F0d0283;

  public static int mtrl_picker_header_title_text = 0x7F0d0284;

  public static int mtrl_picker_header_toggle = 0x7F0d0285;

  public static int mtrl_picker_text_input_date = 0x7F0d0286;

  public static int mtrl_picker_text_input_date_range = 0x7F0d0287;

  /**
   * navigator_bar_view is 0x028a. The fifteen notification_ fields below it fill 0x028b through
   * 0x0299 in single steps.
   */
  public static int navigator_bar_view = 0x7F0d028a;

  public static int notification_action = 0x7F0d028b;

  public static int notification_action_tombstone = 0x7F0d028c;

  public static int notification_media_action = 0x7F0d028d;

  public static int notification_media_cancel_action = 0x7F0d028e;

  public static int notification_template_big_media = 0x7F0d028f;

  public static int notification_template_big_media_custom = 0x7F0d0290;

  public static int notification_template_big_media_narrow = 0x7F0d0291;

  public static int notification_template_big_media_narrow_custom = 0x7F0d0292;

  public static int notification_template_custom_big = 0x7F0d0293;

  public static int notification_template_icon_group = 0x7F0d0294;

  public static int notification_template_lines_media = 0x7F0d0295;

  public static int notification_template_media = 0x7F0d0296;

  public static int notification_template_media_custom = 0x7F0d0297;

  public static int notification_template_part_chronometer = 0x7F0d0298;

  public static int notification_template_part_time = 0x7F0d0299;

  public static int notify_download_update_apk = 0x7F0d029a;

  public static int online_class_dialog_attention = 0x7F0d029c;

  public static int online_class_dialog_classroom_help = 0x7F0d029d;

  public static int online_class_dialog_report_item = 0x7F0d029e;

  public static int online_class_dialog_report_new = 0x7F0d029f;

  public static int online_class_dialog_set_level = 0x7F0d02a0;

  public static int online_class_dialog_teacher_absent = 0x7F0d02a1;

  public static int online_class_dialog_virtual_dialog = 0x7F0d02a2;

  public static int online_class_dialog_warning_list = 0x7F0d02a3;

  public static int online_class_item_classroom_help = 0x7F0d02a4;

  public static int online_class_item_classroom_warning = 0x7F0d02a5;

  public static int online_class_room_drag_view = 0x7F0d02a6;

  public static int online_class_room_hands_up_layout = 0x7F0d02a7;

  public static int online_class_room_input_pop = 0x7F0d02a8;

  public static int online_class_room_user_view = 0x7F0d02a9;

  /**
   * Name order breaks here. This name sorts after the picbase_ fields below, yet its value 0x02ab
   * (683) is below theirs, which start at 0x02bf (703). The list follows value order rather than
   * name order.
   */
  public static int rendavel_course_view_item_class_lesson = 0x7F0d02ab;

  /**
   * Since the values are distinct and increasing, a field added between two neighbours has to take
   * an unused low half between theirs. Otherwise two names would compare equal with ==.
   */
  public static int picbase_recyclerview_data_empty = 0x7F0d02bf;

  public static int picbase_recyclerview_data_error = 0x7F0d02c0;

  public static int picbase_recyclerview_refresh = 0x7F0d02c1;

  public static int picbase_recyclerview_refresh_footer_error = 0x7F0d02c2;

  public static int picbase_recyclerview_refresh_head = 0x7F0d02c3;

  public static int picturebook_view_navigation_bar = 0x7F0d02c6;

  public static int pull_to_discover_header_vertical = 0x7F0d02cb;

  public static int pull_to_refresh_header_horizontal = 0x7F0d02cc;

  public static int pull_to_refresh_header_vertical = 0x7F0d02cd;

  public static int refresh_empty_layout = 0x7F0d02ce;

  /**
   * The literal switches back to lower-case 0x7f for this field and the next, then upper case
   * returns for the two select_dialog_ choice fields. The ints don't change.
   */
  public static int safe_alert_dlg = 0x7f0d02d0;

  public static int select_dialog_item_material = 0x7f0d02d1;

  public static int select_dialog_multichoice_material = 0x7F0d02d2;

  public static int select_dialog_singlechoice_material = 0x7F0d02d3;

  public static int sensors_analytics_debug_mode_dialog_content = 0x7f0d02d4;

  public static int sensors_analytics_dialog_loading = 0x7f0d02d5;

  public static int share_chat_info_item = 0x7f0d02d6;

  public static int share_class_layout = 0x7f0d02d7;

  public static int share_dlg_new = 0x7f0d02d8;

  public static int slide_date_time_picker = 0x7f0d02d9;

  public static int srl_classics_footer = 0x7f0d02dc;

  public static int srl_classics_header = 0x7f0d02dd;

  public static int sticker_layout = 0x7f0d02de;

  public static int support_simple_spinner_dropdown_item = 0x7f0d02df;

  /**
   * The seven ucrop_ fields occupy 0x02e4 through 0x02ea consecutively.
   */
  public static int ucrop_activity_photobox = 0x7f0d02e4;

  public static int ucrop_aspect_ratio = 0x7f0d02e5;

  public static int ucrop_controls = 0x7f0d02e6;

  public static int ucrop_fragment_photobox = 0x7f0d02e7;

  public static int ucrop_layout_rotate_wheel = 0x7f0d02e8;

  public static int ucrop_layout_scale_wheel = 0x7f0d02e9;

  public static int ucrop_view = 0x7f0d02ea;

  public static int view_action_sheet = 0x7f0d02eb;

  public static int view_action_sheet_item = 0x7f0d02ec;

  public static int view_advertise_pop_up_dlg = 0x7f0d02ed;

  public static int view_advertise_pop_up_pad_dlg = 0x7f0d02ee;

  public static int view_alert_dlg = 0x7f0d02f0;

  /**
   * view_banner is 0x02f2. view_alert_dlg above it is 0x02f0, and 0x02ef and 0x02f1 are unused in
   * this class.
   */
  public static int view_banner = 0x7f0d02f2;

  public static int view_category_detail_fragment = 0x7f0d02f3;

  public static int view_chat_input = 0x7f0d02f4;

  public static int view_class_room_white_board_controller = 0x7f0d02f5;

  public static int view_classroom_color_button = 0x7f0d02f6;

  public static int view_classroom_star = 0x7f0d02f7;

  public static int view_comment = 0x7f0d02f8;

  public static int view_course_class_dialog = 0x7f0d02f9;

  public static int view_course_class_room_floating_view = 0x7f0d02fa;

  public static int view_course_class_room_user = 0x7f0d02fb;

  public static int view_course_picture_book_user = 0x7f0d02fd;

  public static int view_course_record_user = 0x7f0d02fe;

  public static int view_date_picker = 0x7f0d0300;

  public static int view_edit_sheet = 0x7f0d0301;

  public static int view_edit_sheet_item = 0x7f0d0302;

  public static int view_flip_book_loading_dialog = 0x7f0d0303;

  public static int view_free_trial_reserve_dlg = 0x7f0d0304;

  public static int view_header_category_detail = 0x7f0d0305;

  public static int view_header_course_create = 0x7f0d0306;

  public static int view_header_course_detail = 0x7f0d0307;

  public static int view_header_official_class_detail = 0x7f0d0309;

  public static int view_header_official_course_detail = 0x7f0d030a;

  public static int view_header_official_course_upload_photo = 0x7f0d030b;

  public static int view_header_servicer_profile_course = 0x7f0d0313;

  public static int view_header_single_class_detail = 0x7f0d0316;

  public static int view_important_notice = 0x7f0d0317;

  public static int view_input_alert_dlg = 0x7f0d0318;

  public static int view_item_advertise = 0x7f0d031a;

  public static int view_item_banner_view = 0x7f0d0321;

  /**
   * Because each value appears once, an int compared against these fields with == matches at most
   * one of them. The result depends on no field having been reassigned.
   */
  public static int view_item_category = 0x7f0d0325;

  public static int view_item_category_lesson = 0x7f0d0326;

  public static int view_item_class_course = 0x7f0d0327;

  public static int view_item_comment = 0x7f0d0328;

  public static int view_item_country = 0x7f0d0329;

  public static int view_item_course_class_input = 0x7f0d032c;

  public static int view_item_course_create_class = 0x7f0d032d;

  public static int view_item_course_history_class = 0x7f0d032e;

  public static int view_item_course_level = 0x7f0d032f;

  public static int view_item_course_level_new = 0x7f0d0330;

  public static int view_item_course_member_info = 0x7f0d0331;

  public static int view_item_course_ware_list = 0x7f0d0332;

  public static int view_item_create_course_class_lesson_time = 0x7f0d0333;

  public static int view_item_horizontal_lesson_category = 0x7f0d0336;

  public static int view_item_innerphoto_thumbnail = 0x7f0d0337;

  public static int view_item_lesson = 0x7f0d0338;

  public static int view_item_lesson_category = 0x7f0d0339;

  public static int view_item_lesson_group = 0x7f0d033a;

  public static int view_item_my_lesson = 0x7f0d033c;

  public static int view_item_my_purchased_course = 0x7f0d033d;

  public static int view_item_my_purchased_course_costomer = 0x7f0d033e;

  public static int view_item_official_class_desc_photo = 0x7f0d0340;

  public static int view_item_other_purchased_lesson = 0x7f0d0345;

  /**
   * The name order breaks again: view_item_rendavel_share_chat_info (0x0346) comes before
   * view_item_podcast_photo (0x0347), though p sorts before r.
   */
  public static int view_item_rendavel_share_chat_info = 0x7f0d0346;

  public static int view_item_podcast_photo = 0x7f0d0347;

  public static int view_item_popup_sheet = 0x7f0d0348;

  public static int view_item_problem_type = 0x7f0d0349;

  public static int view_item_schedule_item_other = 0x7f0d034d;

  public static int view_item_schedule_table = 0x7f0d034f;

  public static int view_item_set_extend_price = 0x7f0d0353;

  public static int view_item_show_extend_price = 0x7f0d0354;

  public static int view_item_show_extend_price_vertical = 0x7f0d0355;

  public static int view_item_sort_photo = 0x7f0d0356;

  public static int view_item_spec_course = 0x7f0d0357;

  public static int view_item_subcategory = 0x7f0d0358;

  public static int view_item_talked_student = 0x7f0d0359;

  public static int view_item_translation_language = 0x7f0d035b;

  /**
   * view_list_empty is 0x0360 (864), after view_item_translation_language at 0x035b (859). Four
   * values lie between them.
   */
  public static int view_list_empty = 0x7f0d0360;

  public static int view_list_footer = 0x7f0d0361;

  public static int view_list_header = 0x7f0d0362;

  public static int view_load_fail = 0x7f0d0363;

  public static int view_make_appointment_dlg = 0x7f0d0364;

  public static int view_my_course = 0x7f0d0365;

  public static int view_navigation_bar_lib = 0x7f0d0368;

  public static int view_num_indicator = 0x7f0d0369;

  public static int view_number_check = 0x7f0d036a;

  public static int view_official_avatar = 0x7f0d036b;

  public static int view_official_class_schedule_header = 0x7f0d036c;

  public static int view_official_course_teacher = 0x7f0d036d;

  public static int view_operation = 0x7f0d036e;

  public static int view_parent_long_press_check_dlg = 0x7f0d0376;

  public static int view_parent_number_check_dlg = 0x7f0d0377;

  public static int view_pic_book_like_button = 0x7f0d0378;

  public static int view_picture_catalog_item = 0x7f0d0379;

  public static int view_picture_catalogs = 0x7f0d037a;

  public static int view_progress_for_white = 0x7f0d037c;

  public static int view_progress_hud = 0x7f0d037d;

  public static int view_remote_photo = 0x7f0d037e;

  public static int view_search_bar = 0x7f0d0381;

  public static int view_select_course_level_dlg = 0x7f0d0382;

  public static int view_select_remote_photo_fragment = 0x7f0d0384;

  public static int view_select_sheet_lib = 0x7f0d0385;

  public static int view_servicer_photo = 0x7f0d0386;

  public static int view_servicer_profile_course_fragment = 0x7f0d0387;

  public static int view_share_items = 0x7f0d038a;

  public static int view_single_picture_dlg = 0x7f0d038b;

  public static int view_splash_pad_horizontal = 0x7f0d038c;

  public static int view_splash_vertical = 0x7f0d038d;

  public static int view_text = 0x7f0d038f;

  public static int view_time_picker = 0x7f0d0391;

  public static int view_tips_dlg = 0x7f0d0392;

  public static int view_toast = 0x7f0d0393;

  public static int view_together_info_dlg = 0x7f0d0394;

  /**
   * view_voice_close is 0x0396 (918), skipping 0x0395. The view_voice_ fields then climb one at a
   * time through twelve values to 0x03a1 (929).
   */
  public static int view_voice_close = 0x7f0d0396;

  public static int view_voice_control = 0x7f0d0397;

  public static int view_voice_control_simple = 0x7f0d0398;

  public static int view_voice_message_left = 0x7f0d0399;

  public static int view_voice_message_right = 0x7f0d039a;

  public static int view_voice_order_view = 0x7f0d039b;

  public static int view_voice_play = 0x7f0d039c;

  public static int view_voice_play_control = 0x7f0d039d;

  public static int view_voice_play_small_control = 0x7f0d039e;

  public static int view_voice_record_click = 0x7f0d039f;

  public static int view_voice_record_hold = 0x7f0d03a0;

  public static int view_voice_system_control = 0x7f0d03a1;

  public static int view_waving_process_dialog = 0x7f0d03a2;

  public static int view_white_board_tools = 0x7f0d03a3;

  public static int webview_fragment_webview2 = 0x7f0d03a4;

  public static int webview_select_sheet = 0x7f0d03a5;

  public static int webview_select_sheet_item = 0x7f0d03a6;

  /**
   * window_more_menu is 0x03aa, after 0x03a6 above, leaving 0x03a7 to 0x03a9 unused. The last
   * three fields then step by one.
   */
  public static int window_more_menu = 0x7f0d03aa;

  public static int wwapi_activity_h5_layout = 0x7f0d03ab;

  /**
   * This is the last and largest value: 0x03ac is 940, so the field holds 2131559340. The 454
   * fields spread over the 941 low values 0 through 940, leaving 487 of them unused by this class.
   */
  public static int zoom_image_layout = 0x7f0d03ac;

  /**
   * The constructor is private and empty, so no outside code can create an instance, and the class
   * doesn't create one itself. The type only groups the static fields.
   */
  private LayoutIds() {}
}
