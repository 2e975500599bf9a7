/*
 * Maps layout names to int ids, one public static field per name, with no methods that compute or
 * check anything. Callers read a field by name, for example LayoutIds.view_toast, and get its
 * value. Every value has the upper half 0x7F0D, and the lower half rises strictly from each field
 * to the next, so no two fields share a value. The fields are static but not final, so Java does
 * not inline them into calling classes as constants. Every read goes to the field at run time, and
 * any code that can see the field can assign it.
 */
package app.resources4;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside. It serves only as a namespace for the 326 static fields below.
 */
public final class LayoutIds {
  /**
   * Lowest id in the class. It and the next 41 fields count up by one each, with no value skipped,
   * through abc_tooltip at 0x7F0D0029. In that run the low half equals the field's position from
   * zero: _xpopup_divider is the eleventh field and holds 0x7F0D000A, which is 10.
   */
  public static int _xpopup_adapter_text = 0x7F0D0000;

  public static int _xpopup_adapter_text_match = 0x7F0D0001;

  public static int _xpopup_attach_impl_list = 0x7F0D0002;

  public static int _xpopup_attach_popup_view = 0x7F0D0003;

  public static int _xpopup_bottom_impl_list = 0x7F0D0004;

  public static int _xpopup_bottom_popup_view = 0x7F0D0005;

  public static int _xpopup_center_impl_confirm = 0x7F0D0006;

  public static int _xpopup_center_impl_list = 0x7F0D0007;

  public static int _xpopup_center_impl_loading = 0x7F0D0008;

  public static int _xpopup_center_popup_view = 0x7F0D0009;

  public static int _xpopup_divider = 0x7F0D000A;

  public static int _xpopup_drawer_popup_view = 0x7F0D000B;

  public static int _xpopup_image_viewer_popup_view = 0x7F0D000C;

  public static int _xpopup_part_shadow_popup_view = 0x7F0D000D;

  /**
   * The abc_ fields continue the unbroken run straight after the _xpopup_ fields: 0x7F0D000D plus
   * one gives 0x7F0D000E here.
   */
  public static int abc_action_bar_title_item = 0x7F0D000E;

  public static int abc_action_bar_up_container = 0x7F0D000F;

  public static int abc_action_menu_item_layout = 0x7F0D0010;

  public static int abc_action_menu_layout = 0x7F0D0011;

  public static int abc_action_mode_bar = 0x7F0D0012;

  public static int abc_action_mode_close_item_material = 0x7F0D0013;

  public static int abc_activity_chooser_view = 0x7F0D0014;

  public static int abc_activity_chooser_view_list_item = 0x7F0D0015;

  public static int abc_alert_dialog_button_bar_material = 0x7F0D0016;

  public static int abc_alert_dialog_material = 0x7F0D0017;

  public static int abc_alert_dialog_title_material = 0x7F0D0018;

  public static int abc_cascading_menu_item_layout = 0x7F0D0019;

  public static int abc_dialog_title_material = 0x7F0D001A;

  public static int abc_expanded_menu_layout = 0x7F0D001B;

  public static int abc_list_menu_item_checkbox = 0x7F0D001C;

  public static int abc_list_menu_item_icon = 0x7F0D001D;

  public static int abc_list_menu_item_layout = 0x7F0D001E;

  public static int abc_list_menu_item_radio = 0x7F0D001F;

  public static int abc_popup_menu_header_item_layout = 0x7F0D0020;

  public static int abc_popup_menu_item_layout = 0x7F0D0021;

  public static int abc_screen_content_include = 0x7F0D0022;

  public static int abc_screen_simple = 0x7F0D0023;

  public static int abc_screen_simple_overlay_action_mode = 0x7F0D0024;

  public static int abc_screen_toolbar = 0x7F0D0025;

  public static int abc_search_dropdown_item_icons_2line = 0x7F0D0026;

  public static int abc_search_view = 0x7F0D0027;

  public static int abc_select_dialog_material = 0x7F0D0028;

  public static int abc_tooltip = 0x7F0D0029;

  /**
   * Last field of the gap-free opening run: 0x2A is 42, one past abc_tooltip's 41.
   */
  public static int activity_ac_country = 0x7F0D002A;

  /**
   * Gaps begin here. 0x36 is 54, so the eleven values 43 through 53 have no field in this class.
   * Code that counts up from a known id cannot assume the next value is declared here.
   */
  public static int activity_chat_infos = 0x7F0D0036;

  /**
   * A wider jump: 0x94 minus 0x36 is 148 minus 54, so the 93 values in between have no field here.
   */
  public static int activity_select_pictures = 0x7F0D0094;

  public static int activity_show_big_picture = 0x7F0D009E;

  public static int activity_webview_lib = 0x7F0D00AB;

  public static int adapter_auto_appointment = 0x7F0D00AE;

  /**
   * From auto_click_dlg at 0xD5 through baseui_pull_to_lottie_header_vertical at 0xEB, each field
   * is exactly one above the one before, 23 fields in a row.
   */
  public static int auto_click_dlg = 0x7F0D00D5;

  public static int avatar_pendant_view = 0x7F0D00D6;

  public static int base_activity_base_binding = 0x7F0D00D7;

  public static int base_activity_country = 0x7F0D00D8;

  public static int base_activity_edit_text = 0x7F0D00D9;

  public static int base_activity_screen_shot = 0x7F0D00DA;

  public static int base_activity_video_player = 0x7F0D00DB;

  public static int base_back_title_view = 0x7F0D00DC;

  public static int base_back_title_view_pad = 0x7F0D00DD;

  public static int base_dlg_notification_permission = 0x7F0D00DE;

  public static int base_fragment_video_player = 0x7F0D00DF;

  public static int base_item_country = 0x7F0D00E0;

  public static int base_item_picture_catalog = 0x7F0D00E1;

  public static int base_layout_loading_dialog = 0x7F0D00E2;

  public static int base_view_eye_protection_dlg = 0x7F0D00E3;

  public static int base_view_navigation_bar = 0x7F0D00E4;

  public static int base_view_navigation_bar_new = 0x7F0D00E5;

  public static int base_view_screen_shot_bottom = 0x7F0D00E6;

  public static int base_view_screen_shot_bottom_horizontal = 0x7F0D00E7;

  public static int base_view_search_bar = 0x7F0D00E8;

  public static int baseui_hor_loading_lottie = 0x7F0D00E9;

  public static int baseui_loading_lottie = 0x7F0D00EA;

  public static int baseui_pull_to_lottie_header_vertical = 0x7F0D00EB;

  /**
   * 0xEF follows 0xEB, so the three values 0xEC through 0xEE are skipped before this field.
   */
  public static int bottom_white_red_button = 0x7F0D00EF;

  public static int bottombase_advertise_view = 0x7F0D00F0;

  public static int busisness_just_id = 0x7F0D00F1;

  public static int by_dialog = 0x7F0D00F2;

  public static int by_dialog_stand = 0x7F0D00F3;

  public static int by_dlg_oval_picdlg = 0x7F0D00F4;

  /**
   * 0xFE is ten above by_dlg_oval_picdlg's 0xF4, so nine values are skipped here. The next field,
   * custom_dialog at 0x100, skips 0xFF as well.
   */
  public static int compose_fragment_sample = 0x7F0D00FE;

  public static int custom_dialog = 0x7F0D0100;

  public static int custom_tab = 0x7F0D0101;

  /**
   * The design_ ids run without a gap from 0x108 to 0x116, fifteen fields in a row.
   */
  public static int design_bottom_navigation_item = 0x7F0D0108;

  public static int design_bottom_sheet_dialog = 0x7F0D0109;

  public static int design_layout_snackbar = 0x7F0D010A;

  public static int design_layout_snackbar_include = 0x7F0D010B;

  public static int design_layout_tab_icon = 0x7F0D010C;

  public static int design_layout_tab_text = 0x7F0D010D;

  public static int design_menu_item_action_area = 0x7F0D010E;

  public static int design_navigation_item = 0x7F0D010F;

  public static int design_navigation_item_header = 0x7F0D0110;

  public static int design_navigation_item_separator = 0x7F0D0111;

  public static int design_navigation_item_subheader = 0x7F0D0112;

  public static int design_navigation_menu = 0x7F0D0113;

  public static int design_navigation_menu_item = 0x7F0D0114;

  public static int design_text_input_end_icon = 0x7F0D0115;

  public static int design_text_input_start_icon = 0x7F0D0116;

  public static int dialog_hw_magic = 0x7F0D0119;

  public static int dialog_norm_dialogue = 0x7F0D011C;

  public static int dialog_norm_teletext = 0x7F0D011D;

  public static int dialog_norm_teletext_semiarc = 0x7F0D011E;

  public static int dialog_share = 0x7F0D0124;

  public static int dialog_share_preview_image = 0x7F0D0125;

  /**
   * 0x126 is followed by 0x128, so 0x127 has no field. Single-value holes like this recur
   * throughout, so fields that sit next to each other do not always hold adjacent ids.
   */
  public static int divider_margin_10 = 0x7F0D0126;

  public static int dlg_app_download_progress = 0x7F0D0128;

  public static int dlg_app_download_progress_pad = 0x7F0D0129;

  public static int dlg_app_force_update = 0x7F0D012A;

  public static int dlg_app_force_update_pad = 0x7F0D012B;

  public static int dlg_audio_permission = 0x7F0D012E;

  public static int dlg_auto_appointment = 0x7F0D012F;

  public static int dlg_auto_more_appointment = 0x7F0D0130;

  public static int dlg_bind_wx_service = 0x7F0D0132;

  /**
   * The largest step in the dlg_ block: 0x149 is 329 and the previous field's 0x132 is 306, so 22
   * values in between have no field.
   */
  public static int dlg_common_text = 0x7F0D0149;

  public static int dlg_new_user_share = 0x7F0D015A;

  public static int dlg_no_title = 0x7F0D015B;

  public static int dlg_picture = 0x7F0D0162;

  public static int dlg_popup_action_sheet = 0x7F0D0163;

  public static int dlg_share_view = 0x7F0D016A;

  public static int dlg_simple = 0x7F0D016B;

  public static int dlg_user_pricacy_junior = 0x7F0D0173;

  public static int dlg_user_pricacy_teacher = 0x7F0D0174;

  public static int dlg_we_chat_share = 0x7F0D0175;

  public static int dlg_wxbind = 0x7F0D0176;

  public static int empty_no_data = 0x7F0D0177;

  public static int empty_no_data_view_2 = 0x7F0D0178;

  public static int empty_no_data_view_3 = 0x7F0D0179;

  public static int empty_no_network_view = 0x7F0D017A;

  public static int eng_error_data_view = 0x7F0D017C;

  public static int eng_error_no_network_view = 0x7F0D017D;

  /**
   * 0x17E through 0x183 are consecutive. After that, the four values 0x184 to 0x187 are skipped
   * before exo_styled_settings_list at 0x188.
   */
  public static int exo_legacy_player_control_view = 0x7F0D017E;

  public static int exo_list_divider = 0x7F0D017F;

  public static int exo_player_control_ffwd_button = 0x7F0D0180;

  public static int exo_player_control_rewind_button = 0x7F0D0181;

  public static int exo_player_control_view = 0x7F0D0182;

  public static int exo_player_view = 0x7F0D0183;

  public static int exo_styled_settings_list = 0x7F0D0188;

  public static int exo_styled_settings_list_item = 0x7F0D0189;

  public static int exo_styled_sub_settings_list_item = 0x7F0D018A;

  public static int exo_track_selection_dialog = 0x7F0D018B;

  public static int exp_open_box = 0x7F0D018C;

  public static int fragment_date = 0x7F0D019A;

  /**
   * 0x1B3 is 435 and fragment_date's 0x19A is 410, so 24 values are skipped between these two
   * adjacent fields.
   */
  public static int fragment_time = 0x7F0D01B3;

  public static int fragment_webview_lib = 0x7F0D01B5;

  public static int guest_dia_layout = 0x7F0D01B7;

  public static int ime_base_split_test_activity = 0x7F0D01C7;

  public static int ime_secondary_split_test_activity = 0x7F0D01C8;

  public static int include_base_loading = 0x7F0D01CB;

  public static int input_image_verify_code_view = 0x7F0D01D2;

  public static int item_share = 0x7F0D01F9;

  public static int item_textview_menu = 0x7F0D01FE;

  public static int junior_activity_country_pad = 0x7F0D01FF;

  /**
   * 0x217 is 535 and the previous field's 0x1FF is 511, so 23 values are skipped.
   * busisness_just_id, further up, is a separate field with its own id, 0xF1.
   */
  public static int just_id = 0x7F0D0217;

  public static int layout_custom_toast = 0x7F0D0222;

  public static int layout_shanyan_loading_item = 0x7F0D0224;

  public static int layout_shanyan_login = 0x7F0D0225;

  public static int layout_shanyan_navigationbar_item = 0x7F0D0226;

  public static int layout_shanyan_privacy = 0x7F0D0227;

  public static int layout_shanyan_privacy_item = 0x7F0D0228;

  public static int layout_toast_common = 0x7F0D0229;

  public static int layout_toast_success = 0x7F0D022A;

  public static int layout_toast_tip = 0x7F0D022B;

  public static int login_input_phone_round_view = 0x7F0D022E;

  public static int login_input_round_view = 0x7F0D022F;

  public static int login_verify_code_round_view = 0x7F0D0230;

  /**
   * The m3_ and material_ fields form one unbroken run from 0x231 to 0x243, nineteen ids.
   */
  public static int m3_alert_dialog = 0x7F0D0231;

  public static int m3_alert_dialog_actions = 0x7F0D0232;

  public static int m3_alert_dialog_title = 0x7F0D0233;

  public static int m3_auto_complete_simple_item = 0x7F0D0234;

  public static int m3_side_sheet_dialog = 0x7F0D0235;

  public static int material_chip_input_combo = 0x7F0D0236;

  public static int material_clock_display = 0x7F0D0237;

  public static int material_clock_display_divider = 0x7F0D0238;

  public static int material_clock_period_toggle = 0x7F0D0239;

  public static int material_clock_period_toggle_land = 0x7F0D023A;

  public static int material_clockface_textview = 0x7F0D023B;

  public static int material_clockface_view = 0x7F0D023C;

  public static int material_radial_view_group = 0x7F0D023D;

  public static int material_textinput_timepicker = 0x7F0D023E;

  public static int material_time_chip = 0x7F0D023F;

  public static int material_time_input = 0x7F0D0240;

  public static int material_timepicker = 0x7F0D0241;

  public static int material_timepicker_dialog = 0x7F0D0242;

  public static int material_timepicker_textinput_display = 0x7F0D0243;

  /**
   * The mtrl_ ids restart at 0x26A, which is 618, against the previous field's 0x243, which is
   * 579. That leaves 38 values with no field.
   */
  public static int mtrl_alert_dialog = 0x7F0D026A;

  public static int mtrl_alert_dialog_actions = 0x7F0D026B;

  public static int mtrl_alert_dialog_title = 0x7F0D026C;

  public static int mtrl_alert_select_dialog_item = 0x7F0D026D;

  public static int mtrl_alert_select_dialog_multichoice = 0x7F0D026E;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7F0D026F;

  public static int mtrl_auto_complete_simple_item = 0x7F0D0270;

  public static int mtrl_calendar_day = 0x7F0D0271;

  public static int mtrl_calendar_day_of_week = 0x7F0D0272;

  public static int mtrl_calendar_days_of_week = 0x7F0D0273;

  public static int mtrl_calendar_horizontal = 0x7F0D0274;

  public static int mtrl_calendar_month = 0x7F0D0275;

  public static int mtrl_calendar_month_labeled = 0x7F0D0276;

  public static int mtrl_calendar_month_navigation = 0x7F0D0277;

  public static int mtrl_calendar_months = 0x7F0D0278;

  public static int mtrl_calendar_vertical = 0x7F0D0279;

  public static int mtrl_calendar_year = 0x7F0D027A;

  public static int mtrl_layout_snackbar = 0x7F0D027B;

  public static int mtrl_layout_snackbar_include = 0x7F0D027C;

  public static int mtrl_navigation_rail_item = 0x7F0D027D;

  public static int mtrl_picker_actions = 0x7F0D027E;

  public static int mtrl_picker_dialog = 0x7F0D027F;

  public static int mtrl_picker_fullscreen = 0x7F0D0280;

  public static int mtrl_picker_header_dialog = 0x7F0D0281;

  public static int mtrl_picker_header_fullscreen = 0x7F0D0282;

  public static int mtrl_picker_header_selection_text = 0x7F0D0283;

  public static int mtrl_picker_header_title_text = 0x7F0D0284;

  public static int mtrl_picker_header_toggle = 0x7F0D0285;

  public static int mtrl_picker_text_input_date = 0x7F0D0286;

  public static int mtrl_picker_text_input_date_range = 0x7F0D0287;

  public static int mtrl_search_bar = 0x7F0D0288;

  public static int mtrl_search_view = 0x7F0D0289;

  public static int navigator_bar_view = 0x7F0D028A;

  public static int notification_action = 0x7F0D028B;

  public static int notification_action_tombstone = 0x7F0D028C;

  public static int notification_media_action = 0x7F0D028D;

  public static int notification_media_cancel_action = 0x7F0D028E;

  public static int notification_template_big_media = 0x7F0D028F;

  public static int notification_template_big_media_custom = 0x7F0D0290;

  public static int notification_template_big_media_narrow = 0x7F0D0291;

  public static int notification_template_big_media_narrow_custom = 0x7F0D0292;

  public static int notification_template_custom_big = 0x7F0D0293;

  public static int notification_template_icon_group = 0x7F0D0294;

  public static int notification_template_lines_media = 0x7F0D0295;

  public static int notification_template_media = 0x7F0D0296;

  public static int notification_template_media_custom = 0x7F0D0297;

  public static int notification_template_part_chronometer = 0x7F0D0298;

  public static int notification_template_part_time = 0x7F0D0299;

  /**
   * Closes the longest gap-free run in the class: every value from 0x26A to 0x29A has a field, 49
   * in all, running through the mtrl_, navigator_bar_view and notification_ fields.
   */
  public static int notify_download_update_apk = 0x7F0D029A;

  /**
   * 0x2B6 is 28 above 0x29A, so 27 values are skipped.
   */
  public static int pay_result = 0x7F0D02B6;

  public static int permission_tips_view_land = 0x7F0D02BD;

  public static int permission_tips_view_land_pad = 0x7F0D02BE;

  public static int picbase_recyclerview_data_empty = 0x7F0D02BF;

  public static int picbase_recyclerview_data_error = 0x7F0D02C0;

  public static int picbase_recyclerview_refresh = 0x7F0D02C1;

  public static int picbase_recyclerview_refresh_footer_error = 0x7F0D02C2;

  public static int picbase_recyclerview_refresh_head = 0x7F0D02C3;

  public static int picturebook_view_navigation_bar = 0x7F0D02C6;

  public static int pull_to_discover_header_vertical = 0x7F0D02CB;

  public static int pull_to_refresh_header_horizontal = 0x7F0D02CC;

  public static int pull_to_refresh_header_vertical = 0x7F0D02CD;

  public static int refresh_empty_layout = 0x7F0D02CE;

  /**
   * From here through splash_ad2 at 0x2DA the ids are again consecutive, eleven fields.
   */
  public static int safe_alert_dlg = 0x7F0D02D0;

  public static int select_dialog_item_material = 0x7F0D02D1;

  public static int select_dialog_multichoice_material = 0x7F0D02D2;

  public static int select_dialog_singlechoice_material = 0x7F0D02D3;

  public static int sensors_analytics_debug_mode_dialog_content = 0x7F0D02D4;

  public static int sensors_analytics_dialog_loading = 0x7F0D02D5;

  public static int share_chat_info_item = 0x7F0D02D6;

  public static int share_class_layout = 0x7F0D02D7;

  public static int share_dlg_new = 0x7F0D02D8;

  public static int slide_date_time_picker = 0x7F0D02D9;

  public static int splash_ad2 = 0x7F0D02DA;

  public static int srl_classics_footer = 0x7F0D02DC;

  public static int srl_classics_header = 0x7F0D02DD;

  public static int support_simple_spinner_dropdown_item = 0x7F0D02DF;

  /**
   * 0x2E4 is five above support_simple_spinner_dropdown_item's 0x2DF, so four values are skipped.
   * From here the ids run unbroken through view_advertise_pop_up_pad_dlg at 0x2EE.
   */
  public static int ucrop_activity_photobox = 0x7F0D02E4;

  public static int ucrop_aspect_ratio = 0x7F0D02E5;

  public static int ucrop_controls = 0x7F0D02E6;

  public static int ucrop_fragment_photobox = 0x7F0D02E7;

  public static int ucrop_layout_rotate_wheel = 0x7F0D02E8;

  public static int ucrop_layout_scale_wheel = 0x7F0D02E9;

  public static int ucrop_view = 0x7F0D02EA;

  public static int view_action_sheet = 0x7F0D02EB;

  public static int view_action_sheet_item = 0x7F0D02EC;

  public static int view_advertise_pop_up_dlg = 0x7F0D02ED;

  public static int view_advertise_pop_up_pad_dlg = 0x7F0D02EE;

  public static int view_alert_dlg = 0x7F0D02F0;

  public static int view_banner = 0x7F0D02F2;

  public static int view_chat_input = 0x7F0D02F4;

  public static int view_comment = 0x7F0D02F8;

  public static int view_edit_sheet = 0x7F0D0301;

  public static int view_edit_sheet_item = 0x7F0D0302;

  public static int view_flip_book_loading_dialog = 0x7F0D0303;

  public static int view_important_notice = 0x7F0D0317;

  public static int view_input_alert_dlg = 0x7F0D0318;

  public static int view_item_advertise = 0x7F0D031A;

  public static int view_item_banner_view = 0x7F0D0321;

  public static int view_item_comment = 0x7F0D0328;

  public static int view_item_country = 0x7F0D0329;

  public static int view_item_innerphoto_thumbnail = 0x7F0D0337;

  /**
   * Field order and id order agree everywhere in this class, but name order does not. This name
   * sorts after view_item_podcast_photo yet holds the lower id, 0x346 against 0x347. An id cannot
   * be inferred from where its name would sort.
   */
  public static int view_item_rendavel_share_chat_info = 0x7F0D0346;

  public static int view_item_podcast_photo = 0x7F0D0347;

  public static int view_item_popup_sheet = 0x7F0D0348;

  public static int view_list_empty = 0x7F0D0360;

  public static int view_list_footer = 0x7F0D0361;

  public static int view_list_header = 0x7F0D0362;

  public static int view_load_fail = 0x7F0D0363;

  public static int view_navigation_bar_lib = 0x7F0D0368;

  public static int view_num_indicator = 0x7F0D0369;

  public static int view_number_check = 0x7F0D036A;

  public static int view_operation = 0x7F0D036E;

  public static int view_parent_long_press_check_dlg = 0x7F0D0376;

  public static int view_parent_number_check_dlg = 0x7F0D0377;

  public static int view_pic_book_like_button = 0x7F0D0378;

  public static int view_picture_catalog_item = 0x7F0D0379;

  public static int view_picture_catalogs = 0x7F0D037A;

  public static int view_progress_for_white = 0x7F0D037C;

  public static int view_progress_hud = 0x7F0D037D;

  public static int view_search_bar = 0x7F0D0381;

  public static int view_select_sheet_lib = 0x7F0D0385;

  public static int view_share_items = 0x7F0D038A;

  public static int view_single_picture_dlg = 0x7F0D038B;

  public static int view_splash_pad_horizontal = 0x7F0D038C;

  public static int view_splash_vertical = 0x7F0D038D;

  public static int view_text = 0x7F0D038F;

  public static int view_tips_dlg = 0x7F0D0392;

  public static int view_toast = 0x7F0D0393;

  /**
   * The view_voice_ fields take thirteen consecutive ids, 0x396 through 0x3A2. The
   * view_waving_process_dialog field that follows them is not consecutive with widget_view_err at
   * 0x3A9.
   */
  public static int view_voice_close = 0x7F0D0396;

  public static int view_voice_control = 0x7F0D0397;

  public static int view_voice_control_simple = 0x7F0D0398;

  public static int view_voice_message_left = 0x7F0D0399;

  public static int view_voice_message_right = 0x7F0D039A;

  public static int view_voice_order_view = 0x7F0D039B;

  public static int view_voice_play = 0x7F0D039C;

  public static int view_voice_play_control = 0x7F0D039D;

  public static int view_voice_play_small_control = 0x7F0D039E;

  public static int view_voice_record_click = 0x7F0D039F;

  public static int view_voice_record_hold = 0x7F0D03A0;

  public static int view_voice_system_control = 0x7F0D03A1;

  public static int view_waving_process_dialog = 0x7F0D03A2;

  public static int widget_view_err = 0x7F0D03A9;

  public static int window_more_menu = 0x7F0D03AA;

  public static int wwapi_activity_h5_layout = 0x7F0D03AB;

  /**
   * Highest id in the class, with 940 in the low half. Of the 941 values from 0 to 940, the 326
   * fields use 326, so 615 values in that range have no field.
   */
  public static int zoom_image_layout = 0x7F0D03AC;

  /**
   * Private and empty so the class cannot be instantiated. Every member is static and is reached
   * through the class name.
   */
  private LayoutIds() {}
}
