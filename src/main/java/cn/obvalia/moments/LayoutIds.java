/*
 * Maps each layout name to one int identifier through public static fields, so other code can name
 * a layout instead of writing a literal number. Every value begins with 0x7f0d. The values rise
 * strictly from the first field to the last, so no two fields hold the same number. The fields are
 * not final, so callers read them at run time instead of having them folded in when they compile,
 * and any code with access can reassign one. The class itself writes each field only once, in its
 * static initializer, in declaration order.
 */
package cn.obvalia.moments;

/**
 * Serves only as a holder: it has no methods, and its only state is the static fields below. These
 * are all set the first time any one of them is read, because reading a non-constant static field
 * triggers class initialization.
 */
public final class LayoutIds {

    /**
     * Starts the lowest run of values: the low digits go up by exactly one per field from here
     * through abc_tooltip at 0x7f0d0029. Within this run a field's value is this one plus its
     * position, e.g. _xpopup_divider, ten fields down, is 0x7f0d0000 + 10 = 0x7f0d000a.
     */
    public static int _xpopup_adapter_text = 0x7f0d0000;
    public static int _xpopup_adapter_text_match = 0x7f0d0001;
    public static int _xpopup_attach_impl_list = 0x7f0d0002;
    public static int _xpopup_attach_popup_view = 0x7f0d0003;
    public static int _xpopup_bottom_impl_list = 0x7f0d0004;
    public static int _xpopup_bottom_popup_view = 0x7f0d0005;
    public static int _xpopup_center_impl_confirm = 0x7f0d0006;
    public static int _xpopup_center_impl_list = 0x7f0d0007;
    public static int _xpopup_center_impl_loading = 0x7f0d0008;
    public static int _xpopup_center_popup_view = 0x7f0d0009;
    public static int _xpopup_divider = 0x7f0d000a;
    public static int _xpopup_drawer_popup_view = 0x7f0d000b;
    public static int _xpopup_image_viewer_popup_view = 0x7f0d000c;
    public static int _xpopup_part_shadow_popup_view = 0x7f0d000d;
    /**
     * Fields starting with abc_ continue the same unbroken run from 0x7f0d000e to 0x7f0d0029.
     * Adding a field here with a number already taken would give two names the same value.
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
     * The values stop being consecutive here: the next field jumps from 0x7f0d002a to 0x7f0d0036,
     * and gaps like this recur down the list. One layout's id must never be worked out by adding
     * to another's; for example, 0x7f0d002a + 1 = 0x7f0d002b matches no field in this class.
     */
    public static int activity_ac_country = 0x7f0d002a;
    public static int activity_chat_infos = 0x7f0d0036;
    public static int activity_photos_sort = 0x7f0d0084;
    public static int activity_select_pictures = 0x7f0d0094;
    public static int activity_show_big_picture = 0x7f0d009e;
    public static int activity_webview_lib = 0x7f0d00ab;
    /**
     * These are not constant expressions because they lack final, so a switch statement cannot use
     * them as case labels. Code that branches on a layout id has to compare with == in an if/else
     * chain.
     */
    public static int auto_click_dlg = 0x7f0d00d5;
    public static int avatar_pendant_view = 0x7f0d00d6;
    /**
     * Several names here look alike but hold different values, e.g. base_activity_country is
     * 0x7f0d00d8 while activity_ac_country is 0x7f0d002a. A caller must pick the exact field name
     * and cannot assume similar names are the same layout.
     */
    public static int base_activity_base_binding = 0x7f0d00d7;
    public static int base_activity_country = 0x7f0d00d8;
    public static int base_activity_edit_text = 0x7f0d00d9;
    public static int base_activity_video_player = 0x7f0d00db;
    public static int base_dlg_notification_permission = 0x7f0d00de;
    public static int base_fragment_video_player = 0x7f0d00df;
    /**
     * 国家
     */
    public static int base_item_country = 0x7f0d00e0;
    public static int base_item_picture_catalog = 0x7f0d00e1;
    public static int base_layout_loading_dialog = 0x7f0d00e2;
    public static int base_view_eye_protection_dlg = 0x7f0d00e3;
    /**
     * base_view_navigation_bar (0x7f0d00e4) and base_view_navigation_bar_new (0x7f0d00e5) are
     * adjacent but separate values. Switching a caller from one to the other changes which layout
     * id it passes.
     */
    public static int base_view_navigation_bar = 0x7f0d00e4;
    public static int base_view_navigation_bar_new = 0x7f0d00e5;
    /**
     * base_view_search_bar holds 0x7f0d00e8, while view_search_bar further down holds 0x7f0d0381.
     * The two are distinct fields and cannot stand in for each other.
     */
    public static int base_view_search_bar = 0x7f0d00e8;
    public static int baseui_hor_loading_lottie = 0x7f0d00e9;
    public static int baseui_loading_lottie = 0x7f0d00ea;
    public static int baseui_pull_to_lottie_header_vertical = 0x7f0d00eb;
    public static int bottom_white_red_button = 0x7f0d00ef;
    public static int bottombase_advertise_view = 0x7f0d00f0;
    /**
     * busisness_just_id (0x7f0d00f1) and just_id (0x7f0d0217) are separate fields with different
     * numbers, despite the shared ending in their names.
     */
    public static int busisness_just_id = 0x7f0d00f1;
    public static int by_dialog = 0x7f0d00f2;
    public static int by_dialog_stand = 0x7f0d00f3;
    public static int by_dlg_oval_picdlg = 0x7f0d00f4;
    public static int compose_fragment_sample = 0x7f0d00fe;
    /**
     * The numbering skips 0x7f0d00ff between compose_fragment_sample and this field, which is
     * another gap with no field behind it.
     */
    public static int custom_dialog = 0x7f0d0100;
    public static int custom_tab = 0x7f0d0101;
    /**
     * Fields starting with design_ form an unbroken run of fifteen values, 0x7f0d0108 through
     * 0x7f0d0116. Within it, design_navigation_item is 0x7f0d0108 + 7 = 0x7f0d010f.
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
    public static int dialog_hw_magic = 0x7f0d0119;
    public static int dialog_norm_dialogue = 0x7f0d011c;
    public static int dialog_norm_teletext = 0x7f0d011d;
    public static int dialog_norm_teletext_semiarc = 0x7f0d011e;
    public static int dialog_share = 0x7f0d0124;
    public static int dialog_share_preview_image = 0x7f0d0125;
    public static int divider_margin_10 = 0x7f0d0126;
    public static int dlg_add_podcast_success = 0x7f0d0127;
    public static int dlg_audio_permission = 0x7f0d012e;
    public static int dlg_bind_wx_service = 0x7f0d0132;
    public static int dlg_common_text = 0x7f0d0149;
    /**
     * The two commented fields right below are adjacent values, 0x7f0d0162 and 0x7f0d0163, but
     * each is looked up by its own name.
     */
    public static int dlg_no_title = 0x7f0d015b;
    /**
     * 图片预览
     */
    public static int dlg_picture = 0x7f0d0162;
    /**
     * 弹出列表对话框
     */
    public static int dlg_popup_action_sheet = 0x7f0d0163;
    /**
     * Five numbers are skipped between dlg_popup_action_sheet (0x7f0d0163) and this field
     * (0x7f0d0168), so list position and value cannot be mapped onto each other.
     */
    public static int dlg_report_moment = 0x7f0d0168;
    public static int dlg_share_view = 0x7f0d016a;
    public static int dlg_simple = 0x7f0d016b;
    public static int dlg_user_pricacy_junior = 0x7f0d0173;
    public static int dlg_user_pricacy_teacher = 0x7f0d0174;
    public static int dlg_we_chat_share = 0x7f0d0175;
    public static int dlg_wxbind = 0x7f0d0176;
    /**
     * Three empty-state names follow in consecutive values, 0x7f0d0177 to 0x7f0d0179. The suffixes
     * _2 and _3 are only part of the names and play no part in working out the values.
     */
    public static int empty_no_data = 0x7f0d0177;
    public static int empty_no_data_view_2 = 0x7f0d0178;
    public static int empty_no_data_view_3 = 0x7f0d0179;
    public static int empty_no_network_view = 0x7f0d017a;
    public static int eng_error_data_view = 0x7f0d017c;
    public static int eng_error_no_network_view = 0x7f0d017d;
    /**
     * Fields starting with exo_ are not one run: after exo_player_view at 0x7f0d0183 the next
     * jumps to 0x7f0d0188.
     */
    public static int exo_legacy_player_control_view = 0x7f0d017e;
    public static int exo_list_divider = 0x7f0d017f;
    public static int exo_player_control_ffwd_button = 0x7f0d0180;
    public static int exo_player_control_rewind_button = 0x7f0d0181;
    public static int exo_player_control_view = 0x7f0d0182;
    public static int exo_player_view = 0x7f0d0183;
    public static int exo_styled_settings_list = 0x7f0d0188;
    public static int exo_styled_settings_list_item = 0x7f0d0189;
    public static int exo_styled_sub_settings_list_item = 0x7f0d018a;
    public static int exo_track_selection_dialog = 0x7f0d018b;
    public static int exp_open_box = 0x7f0d018c;
    public static int fragment_date = 0x7f0d019a;
    public static int fragment_select_pictures = 0x7f0d01af;
    public static int fragment_show_big_picture = 0x7f0d01b1;
    public static int fragment_time = 0x7f0d01b3;
    public static int fragment_webview_lib = 0x7f0d01b5;
    public static int guest_dia_layout = 0x7f0d01b7;
    public static int ime_base_split_test_activity = 0x7f0d01c7;
    public static int ime_secondary_split_test_activity = 0x7f0d01c8;
    public static int input_image_verify_code_view = 0x7f0d01d2;
    public static int item_share = 0x7f0d01f9;
    public static int item_textview_menu = 0x7f0d01fe;
    public static int junior_activity_country_pad = 0x7f0d01ff;
    public static int just_id = 0x7f0d0217;
    /**
     * Several toast layouts exist under different names and values: this one, the three
     * layout_toast_ fields at 0x7f0d0229 to 0x7f0d022b, and view_toast at 0x7f0d0393. Callers must
     * name the exact one they inflate.
     */
    public static int layout_custom_toast = 0x7f0d0222;
    public static int layout_shanyan_loading_item = 0x7f0d0224;
    public static int layout_shanyan_login = 0x7f0d0225;
    public static int layout_shanyan_navigationbar_item = 0x7f0d0226;
    public static int layout_shanyan_privacy = 0x7f0d0227;
    public static int layout_shanyan_privacy_item = 0x7f0d0228;
    public static int layout_toast_common = 0x7f0d0229;
    public static int layout_toast_success = 0x7f0d022a;
    public static int layout_toast_tip = 0x7f0d022b;
    public static int login_input_phone_round_view = 0x7f0d022e;
    public static int login_input_round_view = 0x7f0d022f;
    public static int login_verify_code_round_view = 0x7f0d0230;
    /**
     * Fields starting with material_ form an unbroken run of fourteen values, 0x7f0d0236 through
     * 0x7f0d0243. The moments_ fields then continue directly from 0x7f0d0244.
     */
    public static int material_chip_input_combo = 0x7f0d0236;
    public static int material_clock_display = 0x7f0d0237;
    public static int material_clock_display_divider = 0x7f0d0238;
    public static int material_clock_period_toggle = 0x7f0d0239;
    public static int material_clock_period_toggle_land = 0x7f0d023a;
    public static int material_clockface_textview = 0x7f0d023b;
    public static int material_clockface_view = 0x7f0d023c;
    public static int material_radial_view_group = 0x7f0d023d;
    public static int material_textinput_timepicker = 0x7f0d023e;
    public static int material_time_chip = 0x7f0d023f;
    public static int material_time_input = 0x7f0d0240;
    public static int material_timepicker = 0x7f0d0241;
    public static int material_timepicker_dialog = 0x7f0d0242;
    public static int material_timepicker_textinput_display = 0x7f0d0243;
    /**
     * Fields starting with moments_ form one gap-free run of 33 values, 0x7f0d0244 through
     * 0x7f0d0264. Because that range is used up, adding a field in this group without renumbering
     * means picking a value outside it.
     */
    public static int moments_activity_comment_for_header = 0x7f0d0244;
    public static int moments_activity_customer_profile = 0x7f0d0245;
    public static int moments_activity_moments = 0x7f0d0246;
    public static int moments_activity_my_podcast = 0x7f0d0247;
    public static int moments_activity_poadcast_recording = 0x7f0d0248;
    public static int moments_activity_podcast_edit = 0x7f0d0249;
    public static int moments_activity_share = 0x7f0d024a;
    public static int moments_activity_student_list = 0x7f0d024b;
    public static int moments_activity_topic_monments = 0x7f0d024c;
    public static int moments_customer_profile_detail_fragment = 0x7f0d024d;
    public static int moments_fragment_comment_for_header = 0x7f0d024e;
    public static int moments_fragment_customer_info = 0x7f0d024f;
    public static int moments_fragment_customer_profile = 0x7f0d0250;
    public static int moments_fragment_moments = 0x7f0d0251;
    public static int moments_fragment_topic_monments = 0x7f0d0252;
    public static int moments_item_profile_page_photo = 0x7f0d0253;
    public static int moments_layout_add_moments_podcast_tips = 0x7f0d0254;
    public static int moments_layout_add_moments_tips = 0x7f0d0255;
    public static int moments_layout_list_empty = 0x7f0d0256;
    public static int moments_layout_share_panel = 0x7f0d0257;
    public static int moments_popup_podcast_detail = 0x7f0d0258;
    public static int moments_view_badge = 0x7f0d0259;
    public static int moments_view_header_all_moments = 0x7f0d025a;
    public static int moments_view_header_growup_moments = 0x7f0d025b;
    public static int moments_view_header_podcast_detail = 0x7f0d025c;
    public static int moments_view_header_podcast_detail_audio = 0x7f0d025d;
    public static int moments_view_item_member_info = 0x7f0d025e;
    public static int moments_view_item_moments = 0x7f0d025f;
    public static int moments_view_item_podcast_like = 0x7f0d0260;
    public static int moments_view_item_user_group = 0x7f0d0261;
    public static int moments_view_podcast_fragment = 0x7f0d0262;
    public static int moments_view_servicer_profile_detail_fragment = 0x7f0d0263;
    public static int moments_view_servicer_profile_detail_head = 0x7f0d0264;
    /**
     * After the last moments_ value, 0x7f0d0264, the numbering resumes at 0x7f0d026a, leaving five
     * unused numbers.
     */
    public static int mtrl_alert_dialog = 0x7f0d026a;
    public static int mtrl_alert_dialog_actions = 0x7f0d026b;
    public static int mtrl_alert_dialog_title = 0x7f0d026c;
    public static int mtrl_alert_select_dialog_item = 0x7f0d026d;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d026e;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d026f;
    /**
     * The value 0x7f0d0270 is skipped between the previous field (0x7f0d026f) and this one
     * (0x7f0d0271).
     */
    public static int mtrl_calendar_day = 0x7f0d0271;
    public static int mtrl_calendar_day_of_week = 0x7f0d0272;
    public static int mtrl_calendar_days_of_week = 0x7f0d0273;
    public static int mtrl_calendar_horizontal = 0x7f0d0274;
    public static int mtrl_calendar_month = 0x7f0d0275;
    public static int mtrl_calendar_month_labeled = 0x7f0d0276;
    public static int mtrl_calendar_month_navigation = 0x7f0d0277;
    public static int mtrl_calendar_months = 0x7f0d0278;
    public static int mtrl_calendar_vertical = 0x7f0d0279;
    public static int mtrl_calendar_year = 0x7f0d027a;
    public static int mtrl_layout_snackbar = 0x7f0d027b;
    public static int mtrl_layout_snackbar_include = 0x7f0d027c;
    public static int mtrl_navigation_rail_item = 0x7f0d027d;
    public static int mtrl_picker_actions = 0x7f0d027e;
    public static int mtrl_picker_dialog = 0x7f0d027f;
    public static int mtrl_picker_fullscreen = 0x7f0d0280;
    public static int mtrl_picker_header_dialog = 0x7f0d0281;
    public static int mtrl_picker_header_fullscreen = 0x7f0d0282;
    public static int mtrl_picker_header_selection_text = 0x7f0d0283;
    public static int mtrl_picker_header_title_text = 0x7f0d0284;
    public static int mtrl_picker_header_toggle = 0x7f0d0285;
    public static int mtrl_picker_text_input_date = 0x7f0d0286;
    public static int mtrl_picker_text_input_date_range = 0x7f0d0287;
    public static int navigator_bar_view = 0x7f0d028a;
    /**
     * Fields starting with notification_ run without gaps from 0x7f0d028b to 0x7f0d0299.
     * notify_download_update_apk then takes the next value, 0x7f0d029a, even though its name
     * starts differently.
     */
    public static int notification_action = 0x7f0d028b;
    public static int notification_action_tombstone = 0x7f0d028c;
    public static int notification_media_action = 0x7f0d028d;
    public static int notification_media_cancel_action = 0x7f0d028e;
    public static int notification_template_big_media = 0x7f0d028f;
    public static int notification_template_big_media_custom = 0x7f0d0290;
    public static int notification_template_big_media_narrow = 0x7f0d0291;
    public static int notification_template_big_media_narrow_custom = 0x7f0d0292;
    public static int notification_template_custom_big = 0x7f0d0293;
    public static int notification_template_icon_group = 0x7f0d0294;
    public static int notification_template_lines_media = 0x7f0d0295;
    public static int notification_template_media = 0x7f0d0296;
    public static int notification_template_media_custom = 0x7f0d0297;
    public static int notification_template_part_chronometer = 0x7f0d0298;
    public static int notification_template_part_time = 0x7f0d0299;
    public static int notify_download_update_apk = 0x7f0d029a;
    /**
     * The numbering jumps from 0x7f0d029a to 0x7f0d02bf here, the largest gap in the class, 36
     * numbers wide.
     */
    public static int picbase_recyclerview_data_empty = 0x7f0d02bf;
    public static int picbase_recyclerview_data_error = 0x7f0d02c0;
    public static int picbase_recyclerview_refresh = 0x7f0d02c1;
    public static int picbase_recyclerview_refresh_footer_error = 0x7f0d02c2;
    public static int picbase_recyclerview_refresh_head = 0x7f0d02c3;
    public static int picturebook_view_navigation_bar = 0x7f0d02c6;
    public static int pull_to_discover_header_vertical = 0x7f0d02cb;
    public static int pull_to_refresh_header_horizontal = 0x7f0d02cc;
    public static int pull_to_refresh_header_vertical = 0x7f0d02cd;
    public static int refresh_empty_layout = 0x7f0d02ce;
    /**
     * 安全对话框
     */
    public static int safe_alert_dlg = 0x7f0d02d0;
    /**
     * Three select_dialog_ fields take 0x7f0d02d1 to 0x7f0d02d3, directly after the commented
     * safe_alert_dlg at 0x7f0d02d0.
     */
    public static int select_dialog_item_material = 0x7f0d02d1;
    public static int select_dialog_multichoice_material = 0x7f0d02d2;
    public static int select_dialog_singlechoice_material = 0x7f0d02d3;
    public static int sensors_analytics_debug_mode_dialog_content = 0x7f0d02d4;
    public static int sensors_analytics_dialog_loading = 0x7f0d02d5;
    public static int share_chat_info_item = 0x7f0d02d6;
    public static int share_class_layout = 0x7f0d02d7;
    public static int share_dlg_new = 0x7f0d02d8;
    /**
     * 选择日期和时间
     */
    public static int slide_date_time_picker = 0x7f0d02d9;
    public static int srl_classics_footer = 0x7f0d02dc;
    public static int srl_classics_header = 0x7f0d02dd;
    public static int support_simple_spinner_dropdown_item = 0x7f0d02df;
    /**
     * Fields starting with ucrop_ form a run of seven values, 0x7f0d02e4 through 0x7f0d02ea. The
     * view_action_sheet fields follow directly after.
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
    /**
     * 图片广告
     */
    public static int view_advertise_pop_up_dlg = 0x7f0d02ed;
    public static int view_advertise_pop_up_pad_dlg = 0x7f0d02ee;
    public static int view_alert_dlg = 0x7f0d02f0;
    public static int view_banner = 0x7f0d02f2;
    /**
     * 聊天输入
     */
    public static int view_chat_input = 0x7f0d02f4;
    public static int view_comment = 0x7f0d02f8;
    /**
     * view_edit_sheet and view_edit_sheet_item are consecutive (0x7f0d0301, 0x7f0d0302), in the
     * same way as view_action_sheet and view_action_sheet_item above.
     */
    public static int view_edit_sheet = 0x7f0d0301;
    public static int view_edit_sheet_item = 0x7f0d0302;
    public static int view_flip_book_loading_dialog = 0x7f0d0303;
    public static int view_header_podcast_detail_moment = 0x7f0d030e;
    public static int view_header_podcast_detail_video = 0x7f0d030f;
    public static int view_important_notice = 0x7f0d0317;
    public static int view_input_alert_dlg = 0x7f0d0318;
    public static int view_item_advertise = 0x7f0d031a;
    public static int view_item_banner_view = 0x7f0d0321;
    public static int view_item_comment = 0x7f0d0328;
    public static int view_item_country = 0x7f0d0329;
    /**
     * 内部图片
     */
    public static int view_item_innerphoto_thumbnail = 0x7f0d0337;
    /**
     * From here the value order does not follow alphabetical name order: this field at 0x7f0d0346
     * comes before view_item_podcast_photo at 0x7f0d0347. Sorting the fields by name would
     * therefore not give them in value order.
     */
    public static int view_item_rendavel_share_chat_info = 0x7f0d0346;
    public static int view_item_podcast_photo = 0x7f0d0347;
    public static int view_item_popup_sheet = 0x7f0d0348;
    public static int view_item_sort_photo = 0x7f0d0356;
    /**
     * 列表空布局
     */
    public static int view_list_empty = 0x7f0d0360;
    /**
     * view_list_footer and view_list_header take 0x7f0d0361 and 0x7f0d0362, right after the
     * commented view_list_empty at 0x7f0d0360.
     */
    public static int view_list_footer = 0x7f0d0361;
    public static int view_list_header = 0x7f0d0362;
    public static int view_load_fail = 0x7f0d0363;
    public static int view_navigation_bar_lib = 0x7f0d0368;
    public static int view_num_indicator = 0x7f0d0369;
    public static int view_number_check = 0x7f0d036a;
    public static int view_operation = 0x7f0d036e;
    /**
     * 需家长长时间检测视图
     */
    public static int view_parent_long_press_check_dlg = 0x7f0d0376;
    /**
     * 需要家长可以过的验证视图
     */
    public static int view_parent_number_check_dlg = 0x7f0d0377;
    /**
     * The two commented parent-check fields just above are adjacent, 0x7f0d0376 and 0x7f0d0377,
     * and this field continues at 0x7f0d0378.
     */
    public static int view_pic_book_like_button = 0x7f0d0378;
    public static int view_picture_catalog_item = 0x7f0d0379;
    public static int view_picture_catalogs = 0x7f0d037a;
    public static int view_progress_for_white = 0x7f0d037c;
    public static int view_progress_hud = 0x7f0d037d;
    /**
     * 远端图片
     */
    public static int view_remote_photo = 0x7f0d037e;
    /**
     * 搜索Bar
     */
    public static int view_search_bar = 0x7f0d0381;
    /**
     * The numbering skips 0x7f0d0382 and 0x7f0d0383 between view_search_bar and this field.
     */
    public static int view_select_remote_photo_fragment = 0x7f0d0384;
    public static int view_select_sheet_lib = 0x7f0d0385;
    /**
     * 分享视图
     */
    public static int view_share_items = 0x7f0d038a;
    public static int view_single_picture_dlg = 0x7f0d038b;
    /**
     * 横向闪屏页
     */
    public static int view_splash_pad_horizontal = 0x7f0d038c;
    /**
     * 纵向闪屏页
     */
    public static int view_splash_vertical = 0x7f0d038d;
    public static int view_text = 0x7f0d038f;
    /**
     * 通用提示语
     */
    public static int view_tips_dlg = 0x7f0d0392;
    public static int view_toast = 0x7f0d0393;
    /**
     * Fields starting with view_voice_ run without gaps from here, 0x7f0d0396, through 0x7f0d03a1,
     * twelve values in all.
     */
    public static int view_voice_close = 0x7f0d0396;
    public static int view_voice_control = 0x7f0d0397;
    public static int view_voice_control_simple = 0x7f0d0398;
    /**
     * The left and right message layouts are separate, consecutive values (0x7f0d0399 and
     * 0x7f0d039a). Passing one where the other is meant gives a different layout id without any
     * error.
     */
    public static int view_voice_message_left = 0x7f0d0399;
    public static int view_voice_message_right = 0x7f0d039a;
    public static int view_voice_order_view = 0x7f0d039b;
    public static int view_voice_play = 0x7f0d039c;
    public static int view_voice_play_control = 0x7f0d039d;
    public static int view_voice_play_small_control = 0x7f0d039e;
    /**
     * view_voice_record_click (0x7f0d039f) and view_voice_record_hold (0x7f0d03a0) are distinct
     * ids despite sharing the view_voice_record_ prefix.
     */
    public static int view_voice_record_click = 0x7f0d039f;
    public static int view_voice_record_hold = 0x7f0d03a0;
    public static int view_voice_system_control = 0x7f0d03a1;
    /**
     * 加载条数据
     */
    public static int view_waving_process_dialog = 0x7f0d03a2;
    /**
     * The numbering jumps from 0x7f0d03a2 to 0x7f0d03aa here, skipping seven numbers.
     */
    public static int window_more_menu = 0x7f0d03aa;
    public static int wwapi_activity_h5_layout = 0x7f0d03ab;
    /**
     * This field holds 0x7f0d03ac, the highest value in the class. Keeping new fields above it
     * preserves the rising order, while reusing any number listed above would make two names refer
     * to the same id.
     */
    public static int zoom_image_layout = 0x7f0d03ac;

    /**
     * The private, empty constructor stops any instance being made outside the class. Together
     * with the final class, that leaves static field access as the only way to use these values.
     */
    private LayoutIds() {
    }
}
