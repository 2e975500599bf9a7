/*
 * Exposes 305 named int ids as public static fields and does nothing else: there are no methods,
 * no lookups and no computed values. Values rise strictly from the first field, 2131558400, to the
 * last, so no two fields share one. There are gaps, though, so the 305 ids are spread over a span
 * of 941 possible values. None of the fields is final, so each read loads whatever the field holds
 * at that moment, and an assignment from any code changes it for all later readers. Java sets
 * every field, in textual order, when the class is first initialized.
 */
package cn.obvalia.picture;

/**
 * Being final and having only a private constructor, the class can be neither subclassed nor
 * instantiated and serves purely as a holder of statics. Field names run in string sort order,
 * where an underscore sorts before any lowercase letter; that is why the names with a leading
 * underscore come first and base_view_search_bar precedes baseui_hor_loading_lottie. One pair
 * further down breaks the name order while the values keep ascending.
 */
public final class LayoutIds {

    /**
     * Nothing inside the class calls this, and being private it is closed to every other class, so
     * ordinary code cannot create a LayoutIds object.
     */
    private LayoutIds() {
    }

    /**
     * Opens the longest unbroken run in the class: the 43 fields from here through
     * activity_ac_country take every value from 2131558400 to 2131558442, each one above the field
     * before it.
     */
    public static int _xpopup_adapter_text = 2131558400;
    public static int _xpopup_adapter_text_match = 2131558401;
    public static int _xpopup_attach_impl_list = 2131558402;
    public static int _xpopup_attach_popup_view = 2131558403;
    public static int _xpopup_bottom_impl_list = 2131558404;
    public static int _xpopup_bottom_popup_view = 2131558405;
    public static int _xpopup_center_impl_confirm = 2131558406;
    public static int _xpopup_center_impl_list = 2131558407;
    public static int _xpopup_center_impl_loading = 2131558408;
    public static int _xpopup_center_popup_view = 2131558409;
    public static int _xpopup_divider = 2131558410;
    public static int _xpopup_drawer_popup_view = 2131558411;
    public static int _xpopup_image_viewer_popup_view = 2131558412;
    public static int _xpopup_part_shadow_popup_view = 2131558413;
    /**
     * Inside that run an id equals 2131558400 plus the field's zero-based position. This is the
     * 15th field, at position 14, so 2131558400 + 14 = 2131558414. The rule holds only up to
     * activity_ac_country and fails after the first gap.
     */
    public static int abc_action_bar_title_item = 2131558414;
    public static int abc_action_bar_up_container = 2131558415;
    public static int abc_action_menu_item_layout = 2131558416;
    public static int abc_action_menu_layout = 2131558417;
    public static int abc_action_mode_bar = 2131558418;
    public static int abc_action_mode_close_item_material = 2131558419;
    public static int abc_activity_chooser_view = 2131558420;
    public static int abc_activity_chooser_view_list_item = 2131558421;
    public static int abc_alert_dialog_button_bar_material = 2131558422;
    public static int abc_alert_dialog_material = 2131558423;
    public static int abc_alert_dialog_title_material = 2131558424;
    public static int abc_cascading_menu_item_layout = 2131558425;
    public static int abc_dialog_title_material = 2131558426;
    public static int abc_expanded_menu_layout = 2131558427;
    public static int abc_list_menu_item_checkbox = 2131558428;
    public static int abc_list_menu_item_icon = 2131558429;
    public static int abc_list_menu_item_layout = 2131558430;
    public static int abc_list_menu_item_radio = 2131558431;
    public static int abc_popup_menu_header_item_layout = 2131558432;
    public static int abc_popup_menu_item_layout = 2131558433;
    public static int abc_screen_content_include = 2131558434;
    public static int abc_screen_simple = 2131558435;
    public static int abc_screen_simple_overlay_action_mode = 2131558436;
    public static int abc_screen_toolbar = 2131558437;
    public static int abc_search_dropdown_item_icons_2line = 2131558438;
    public static int abc_search_view = 2131558439;
    public static int abc_select_dialog_material = 2131558440;
    public static int abc_tooltip = 2131558441;
    public static int activity_ac_country = 2131558442;
    /**
     * First gap: the value jumps by 12, from 2131558442 to 2131558454, and no field here holds any
     * of the eleven values in between.
     */
    public static int activity_chat_infos = 2131558454;
    /**
     * Widest step between neighbouring fields in the class: 2131558532 − 2131558454 = 78, so 77
     * values in between belong to no field.
     */
    public static int activity_photos_sort = 2131558532;
    public static int activity_select_pictures = 2131558548;
    public static int activity_show_big_picture = 2131558558;
    public static int activity_webview_lib = 2131558571;
    /**
     * After a step of 42 from 2131558571, the five fields from here through
     * base_activity_edit_text hold 2131558613 to 2131558617 in unbroken sequence.
     */
    public static int auto_click_dlg = 2131558613;
    public static int avatar_pendant_view = 2131558614;
    public static int base_activity_base_binding = 2131558615;
    public static int base_activity_country = 2131558616;
    public static int base_activity_edit_text = 2131558617;
    /**
     * No field holds 2131558618, so this value is two above the field before it; counting
     * positions from auto_click_dlg stops giving the id at this point.
     */
    public static int base_activity_video_player = 2131558619;
    /**
     * Eight consecutive values, 2131558622 to 2131558629, run from here to
     * base_view_navigation_bar_new.
     */
    public static int base_dlg_notification_permission = 2131558622;
    public static int base_fragment_video_player = 2131558623;
    public static int base_item_country = 2131558624;
    public static int base_item_picture_catalog = 2131558625;
    public static int base_layout_loading_dialog = 2131558626;
    public static int base_view_eye_protection_dlg = 2131558627;
    public static int base_view_navigation_bar = 2131558628;
    public static int base_view_navigation_bar_new = 2131558629;
    public static int base_view_search_bar = 2131558632;
    public static int baseui_hor_loading_lottie = 2131558633;
    public static int baseui_loading_lottie = 2131558634;
    public static int baseui_pull_to_lottie_header_vertical = 2131558635;
    public static int bottom_white_red_button = 2131558639;
    public static int bottombase_advertise_view = 2131558640;
    public static int busisness_just_id = 2131558641;
    public static int by_dialog = 2131558642;
    public static int by_dialog_stand = 2131558643;
    public static int by_dlg_oval_picdlg = 2131558644;
    public static int compose_fragment_sample = 2131558654;
    public static int custom_dialog = 2131558656;
    public static int custom_tab = 2131558657;
    /**
     * Starts a run of 15 fields, through design_text_input_start_icon, holding 2131558664 to
     * 2131558678. For example, design_navigation_item sits at position 7 of the run, so its value
     * is 2131558664 + 7 = 2131558671.
     */
    public static int design_bottom_navigation_item = 2131558664;
    public static int design_bottom_sheet_dialog = 2131558665;
    public static int design_layout_snackbar = 2131558666;
    public static int design_layout_snackbar_include = 2131558667;
    public static int design_layout_tab_icon = 2131558668;
    public static int design_layout_tab_text = 2131558669;
    public static int design_menu_item_action_area = 2131558670;
    public static int design_navigation_item = 2131558671;
    public static int design_navigation_item_header = 2131558672;
    public static int design_navigation_item_separator = 2131558673;
    public static int design_navigation_item_subheader = 2131558674;
    public static int design_navigation_menu = 2131558675;
    public static int design_navigation_menu_item = 2131558676;
    public static int design_text_input_end_icon = 2131558677;
    public static int design_text_input_start_icon = 2131558678;
    public static int dialog_hw_magic = 2131558681;
    public static int dialog_norm_dialogue = 2131558684;
    public static int dialog_norm_teletext = 2131558685;
    public static int dialog_norm_teletext_semiarc = 2131558686;
    public static int dialog_share = 2131558692;
    public static int dialog_share_preview_image = 2131558693;
    public static int divider_margin_10 = 2131558694;
    public static int dlg_audio_permission = 2131558702;
    public static int dlg_bind_wx_service = 2131558706;
    /**
     * Steps of 23 and then 18 separate dlg_bind_wx_service, this field and dlg_no_title, so
     * neighbouring names in this stretch can sit far apart in value.
     */
    public static int dlg_common_text = 2131558729;
    public static int dlg_no_title = 2131558747;
    public static int dlg_picture = 2131558754;
    public static int dlg_popup_action_sheet = 2131558755;
    public static int dlg_share_view = 2131558762;
    public static int dlg_simple = 2131558763;
    /**
     * Begins an eight-field run, 2131558771 to 2131558778, that ends at empty_no_network_view. No
     * field holds 2131558779, the value just before eng_error_data_view.
     */
    public static int dlg_user_pricacy_junior = 2131558771;
    public static int dlg_user_pricacy_teacher = 2131558772;
    public static int dlg_we_chat_share = 2131558773;
    public static int dlg_wxbind = 2131558774;
    public static int empty_no_data = 2131558775;
    public static int empty_no_data_view_2 = 2131558776;
    public static int empty_no_data_view_3 = 2131558777;
    public static int empty_no_network_view = 2131558778;
    /**
     * Eight consecutive values follow, 2131558780 to 2131558787, through exo_player_view, and then
     * a step of five leads to 2131558792.
     */
    public static int eng_error_data_view = 2131558780;
    public static int eng_error_no_network_view = 2131558781;
    public static int exo_legacy_player_control_view = 2131558782;
    public static int exo_list_divider = 2131558783;
    public static int exo_player_control_ffwd_button = 2131558784;
    public static int exo_player_control_rewind_button = 2131558785;
    public static int exo_player_control_view = 2131558786;
    public static int exo_player_view = 2131558787;
    public static int exo_styled_settings_list = 2131558792;
    public static int exo_styled_settings_list_item = 2131558793;
    public static int exo_styled_sub_settings_list_item = 2131558794;
    public static int exo_track_selection_dialog = 2131558795;
    public static int exp_open_box = 2131558796;
    public static int fragment_date = 2131558810;
    public static int fragment_select_pictures = 2131558831;
    public static int fragment_show_big_picture = 2131558833;
    public static int fragment_time = 2131558835;
    public static int fragment_webview_lib = 2131558837;
    public static int guest_dia_layout = 2131558839;
    public static int ime_base_split_test_activity = 2131558855;
    public static int ime_secondary_split_test_activity = 2131558856;
    public static int input_image_verify_code_view = 2131558866;
    /**
     * A step of 39 leads from input_image_verify_code_view, at 2131558866, to 2131558905. The same
     * width recurs just before mtrl_alert_dialog.
     */
    public static int item_share = 2131558905;
    public static int item_textview_menu = 2131558910;
    public static int junior_activity_country_pad = 2131558911;
    public static int just_id = 2131558935;
    public static int layout_custom_toast = 2131558946;
    /**
     * Eight fields from here through layout_toast_tip take 2131558948 to 2131558955. No field
     * holds 2131558947, which separates this run from layout_custom_toast.
     */
    public static int layout_shanyan_loading_item = 2131558948;
    public static int layout_shanyan_login = 2131558949;
    public static int layout_shanyan_navigationbar_item = 2131558950;
    public static int layout_shanyan_privacy = 2131558951;
    public static int layout_shanyan_privacy_item = 2131558952;
    public static int layout_toast_common = 2131558953;
    public static int layout_toast_success = 2131558954;
    public static int layout_toast_tip = 2131558955;
    public static int login_input_phone_round_view = 2131558958;
    public static int login_input_round_view = 2131558959;
    public static int login_verify_code_round_view = 2131558960;
    /**
     * Fourteen consecutive values, 2131558966 to 2131558979, run from here through
     * material_timepicker_textinput_display.
     */
    public static int material_chip_input_combo = 2131558966;
    public static int material_clock_display = 2131558967;
    public static int material_clock_display_divider = 2131558968;
    public static int material_clock_period_toggle = 2131558969;
    public static int material_clock_period_toggle_land = 2131558970;
    public static int material_clockface_textview = 2131558971;
    public static int material_clockface_view = 2131558972;
    public static int material_radial_view_group = 2131558973;
    public static int material_textinput_timepicker = 2131558974;
    public static int material_time_chip = 2131558975;
    public static int material_time_input = 2131558976;
    public static int material_timepicker = 2131558977;
    public static int material_timepicker_dialog = 2131558978;
    public static int material_timepicker_textinput_display = 2131558979;
    public static int mtrl_alert_dialog = 2131559018;
    public static int mtrl_alert_dialog_actions = 2131559019;
    public static int mtrl_alert_dialog_title = 2131559020;
    public static int mtrl_alert_select_dialog_item = 2131559021;
    public static int mtrl_alert_select_dialog_multichoice = 2131559022;
    public static int mtrl_alert_select_dialog_singlechoice = 2131559023;
    /**
     * After 2131559024 is skipped, the 23 fields up to mtrl_picker_text_input_date_range take
     * 2131559025 to 2131559047 without a break, the second longest run in the class.
     */
    public static int mtrl_calendar_day = 2131559025;
    public static int mtrl_calendar_day_of_week = 2131559026;
    public static int mtrl_calendar_days_of_week = 2131559027;
    public static int mtrl_calendar_horizontal = 2131559028;
    public static int mtrl_calendar_month = 2131559029;
    public static int mtrl_calendar_month_labeled = 2131559030;
    public static int mtrl_calendar_month_navigation = 2131559031;
    public static int mtrl_calendar_months = 2131559032;
    public static int mtrl_calendar_vertical = 2131559033;
    public static int mtrl_calendar_year = 2131559034;
    public static int mtrl_layout_snackbar = 2131559035;
    public static int mtrl_layout_snackbar_include = 2131559036;
    public static int mtrl_navigation_rail_item = 2131559037;
    public static int mtrl_picker_actions = 2131559038;
    public static int mtrl_picker_dialog = 2131559039;
    public static int mtrl_picker_fullscreen = 2131559040;
    public static int mtrl_picker_header_dialog = 2131559041;
    public static int mtrl_picker_header_fullscreen = 2131559042;
    public static int mtrl_picker_header_selection_text = 2131559043;
    public static int mtrl_picker_header_title_text = 2131559044;
    public static int mtrl_picker_header_toggle = 2131559045;
    public static int mtrl_picker_text_input_date = 2131559046;
    public static int mtrl_picker_text_input_date_range = 2131559047;
    /**
     * Opens a 17-field run, 2131559050 to 2131559066, that ends at notify_download_update_apk. The
     * next step, to picbase_recyclerview_data_empty, is 37.
     */
    public static int navigator_bar_view = 2131559050;
    public static int notification_action = 2131559051;
    public static int notification_action_tombstone = 2131559052;
    public static int notification_media_action = 2131559053;
    public static int notification_media_cancel_action = 2131559054;
    public static int notification_template_big_media = 2131559055;
    public static int notification_template_big_media_custom = 2131559056;
    public static int notification_template_big_media_narrow = 2131559057;
    public static int notification_template_big_media_narrow_custom = 2131559058;
    public static int notification_template_custom_big = 2131559059;
    public static int notification_template_icon_group = 2131559060;
    public static int notification_template_lines_media = 2131559061;
    public static int notification_template_media = 2131559062;
    public static int notification_template_media_custom = 2131559063;
    public static int notification_template_part_chronometer = 2131559064;
    public static int notification_template_part_time = 2131559065;
    public static int notify_download_update_apk = 2131559066;
    public static int picbase_recyclerview_data_empty = 2131559103;
    public static int picbase_recyclerview_data_error = 2131559104;
    public static int picbase_recyclerview_refresh = 2131559105;
    public static int picbase_recyclerview_refresh_footer_error = 2131559106;
    public static int picbase_recyclerview_refresh_head = 2131559107;
    public static int picturebook_view_navigation_bar = 2131559110;
    public static int pull_to_discover_header_vertical = 2131559115;
    public static int pull_to_refresh_header_horizontal = 2131559116;
    public static int pull_to_refresh_header_vertical = 2131559117;
    public static int refresh_empty_layout = 2131559118;
    public static int safe_alert_dlg = 2131559120;
    public static int select_dialog_item_material = 2131559121;
    public static int select_dialog_multichoice_material = 2131559122;
    public static int select_dialog_singlechoice_material = 2131559123;
    public static int sensors_analytics_debug_mode_dialog_content = 2131559124;
    public static int sensors_analytics_dialog_loading = 2131559125;
    public static int share_chat_info_item = 2131559126;
    public static int share_class_layout = 2131559127;
    public static int share_dlg_new = 2131559128;
    public static int slide_date_time_picker = 2131559129;
    public static int srl_classics_footer = 2131559132;
    public static int srl_classics_header = 2131559133;
    public static int support_simple_spinner_dropdown_item = 2131559135;
    /**
     * Eleven fields from here through view_advertise_pop_up_pad_dlg take 2131559140 to 2131559150
     * in order, and then 2131559151 is skipped.
     */
    public static int ucrop_activity_photobox = 2131559140;
    public static int ucrop_aspect_ratio = 2131559141;
    public static int ucrop_controls = 2131559142;
    public static int ucrop_fragment_photobox = 2131559143;
    public static int ucrop_layout_rotate_wheel = 2131559144;
    public static int ucrop_layout_scale_wheel = 2131559145;
    public static int ucrop_view = 2131559146;
    public static int view_action_sheet = 2131559147;
    public static int view_action_sheet_item = 2131559148;
    public static int view_advertise_pop_up_dlg = 2131559149;
    public static int view_advertise_pop_up_pad_dlg = 2131559150;
    public static int view_alert_dlg = 2131559152;
    public static int view_banner = 2131559154;
    public static int view_chat_input = 2131559156;
    public static int view_comment = 2131559160;
    public static int view_edit_sheet = 2131559169;
    public static int view_edit_sheet_item = 2131559170;
    public static int view_flip_book_loading_dialog = 2131559171;
    public static int view_important_notice = 2131559191;
    public static int view_input_alert_dlg = 2131559192;
    public static int view_item_advertise = 2131559194;
    public static int view_item_banner_view = 2131559201;
    public static int view_item_comment = 2131559208;
    public static int view_item_country = 2131559209;
    public static int view_item_innerphoto_thumbnail = 2131559223;
    /**
     * Here name order and value order part ways. view_item_rendavel_share_chat_info sorts after
     * view_item_podcast_photo by name, yet it holds 2131559238, one less than the podcast field's
     * 2131559239. Values still rise through the whole class, so any search that depends on order
     * must go by value, not by name.
     */
    public static int view_item_rendavel_share_chat_info = 2131559238;
    public static int view_item_podcast_photo = 2131559239;
    public static int view_item_popup_sheet = 2131559240;
    public static int view_item_sort_photo = 2131559254;
    public static int view_list_empty = 2131559264;
    public static int view_list_footer = 2131559265;
    public static int view_list_header = 2131559266;
    public static int view_load_fail = 2131559267;
    public static int view_navigation_bar_lib = 2131559272;
    public static int view_num_indicator = 2131559273;
    public static int view_number_check = 2131559274;
    public static int view_operation = 2131559278;
    public static int view_parent_long_press_check_dlg = 2131559286;
    public static int view_parent_number_check_dlg = 2131559287;
    public static int view_pic_book_like_button = 2131559288;
    public static int view_picture_catalog_item = 2131559289;
    public static int view_picture_catalogs = 2131559290;
    public static int view_progress_for_white = 2131559292;
    public static int view_progress_hud = 2131559293;
    public static int view_remote_photo = 2131559294;
    public static int view_search_bar = 2131559297;
    public static int view_select_remote_photo_fragment = 2131559300;
    public static int view_select_sheet_lib = 2131559301;
    public static int view_share_items = 2131559306;
    public static int view_single_picture_dlg = 2131559307;
    public static int view_splash_pad_horizontal = 2131559308;
    public static int view_splash_vertical = 2131559309;
    public static int view_text = 2131559311;
    public static int view_tips_dlg = 2131559314;
    public static int view_toast = 2131559315;
    /**
     * Thirteen fields from here through view_waving_process_dialog hold 2131559318 to 2131559330
     * without a gap.
     */
    public static int view_voice_close = 2131559318;
    public static int view_voice_control = 2131559319;
    public static int view_voice_control_simple = 2131559320;
    public static int view_voice_message_left = 2131559321;
    public static int view_voice_message_right = 2131559322;
    public static int view_voice_order_view = 2131559323;
    public static int view_voice_play = 2131559324;
    public static int view_voice_play_control = 2131559325;
    public static int view_voice_play_small_control = 2131559326;
    public static int view_voice_record_click = 2131559327;
    public static int view_voice_record_hold = 2131559328;
    public static int view_voice_system_control = 2131559329;
    public static int view_waving_process_dialog = 2131559330;
    public static int window_more_menu = 2131559338;
    /**
     * The class ends on a three-field run, 2131559338 to 2131559340. Every value lies within
     * 15924307 of Integer.MAX_VALUE (2147483647 − 2131559340 = 15924307). The difference of any
     * two ids here therefore fits easily in an int, but the sum of any two wraps to a negative
     * number, for example 2 × 2131558400 − 2^32 = −31850496.
     */
    public static int wwapi_activity_h5_layout = 2131559339;
    /**
     * Highest value in this class, 2131559340. It stays below the lowest value in MipmapIds,
     * 2131755008, so the two tables share no value.
     */
    public static int zoom_image_layout = 2131559340;
}
