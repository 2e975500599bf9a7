/*
 * Holds a flat table of named int identifiers, one public static field per name, in a class that
 * other code cannot instantiate and no class can extend. Callers read a field by name to get its
 * number; nothing here computes, looks up or validates anything. Every value shares the upper 16
 * bits 0x7f0d, and the lower 16 bits rise strictly from 0x0000 to 0x03ac in declaration order, so
 * no two fields hold the same value. Because the fields are static and not final, all code in the
 * process shares them, and each read fetches the field's current value rather than a value fixed
 * at compile time.
 */
package cn.obvalia.junior.afterclass;

/**
 * Declared final and given only a private constructor, so the class acts purely as a namespace for
 * the static fields below. It declares 478 fields whose lower halves span 0x0000 to 0x03ac. That
 * range holds 941 possible values, so 463 of them appear in no field here.
 */
public final class LayoutIds {

    /**
     * The lowest value in the table is 0x7f0d0000, which is 2131558400 in decimal. The top byte
     * 0x7f is below 0x80, so this value and every later one stays positive as a Java int. The
     * field is not final, so it is not a constant expression and cannot be used as a switch case
     * label; comparisons against it must use ordinary if/else tests.
     */
    public static int _xpopup_adapter_text = 0x7f0d0000;
    /**
     * Exactly one above the previous value (0x7f0d0000 + 1). Masking any value here with 0xFFFF
     * leaves only the varying lower half, which is 0x0001 in this case, and shifting right by 16
     * leaves 0x7f0d for every field.
     */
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
     * Continues the unbroken run from 0x29. The first 45 fields, from the first through
     * activity_advice_single_class, fill 0x0000 through 0x002c with no holes.
     */
    public static int activity_ac_country = 0x7f0d002a;

    public static int activity_advice = 0x7f0d002b;

    public static int activity_advice_single_class = 0x7f0d002c;

    /**
     * The first hole in the sequence comes here. The value jumps from 0x2c to 0x31 (49 decimal),
     * so the four values 0x2d to 0x30 belong to no field. Code that walks the numeric range cannot
     * assume that every value has a name here.
     */
    public static int activity_all_course = 0x7f0d0031;

    public static int activity_category_detail_multi_class = 0x7f0d0035;

    public static int activity_chat_infos = 0x7f0d0036;

    public static int activity_class_course_detail = 0x7f0d0037;

    public static int activity_class_course_history = 0x7f0d0038;

    /**
     * Jumps from 0x38 to 0x47 (71 decimal), so 14 values from 0x39 to 0x46 have no field.
     */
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
     * Jumps from 0x54 to 0x68, so 19 values from 0x55 to 0x67 have no field.
     */
    public static int activity_lesson_group_all = 0x7f0d0068;

    public static int activity_lesson_list = 0x7f0d0069;

    public static int activity_lesson_material = 0x7f0d006a;

    public static int activity_locked_picturebook_product = 0x7f0d006b;

    /**
     * Jumps from 0x6b to 0x76, so the ten values 0x6c to 0x75 have no field.
     */
    public static int activity_my_course = 0x7f0d0076;

    public static int activity_official_class_appointment_share = 0x7f0d0079;

    public static int activity_official_class_detail = 0x7f0d007a;

    public static int activity_official_course_detail = 0x7f0d007b;

    public static int activity_official_course_free_trial = 0x7f0d007c;

    public static int activity_official_course_level_select_new = 0x7f0d007e;

    /**
     * Single-value holes appear on each side of activity_official_course_level_select_new. 0x7d is
     * skipped between 0x7c and 0x7e, and 0x7f is skipped between 0x7e and this 0x80.
     */
    public static int activity_official_course_upload_photo = 0x7f0d0080;

    public static int activity_official_schedule_table = 0x7f0d0081;

    public static int activity_orders = 0x7f0d0082;

    public static int activity_photos_sort = 0x7f0d0084;

    public static int activity_picture_book_explain = 0x7f0d0085;

    public static int activity_rating = 0x7f0d0087;

    public static int activity_rating_detail_for_lesson = 0x7f0d0088;

    public static int activity_rating_detail_for_teacher = 0x7f0d0089;

    public static int activity_rating_single_class = 0x7f0d008a;

    public static int activity_read_book_pages = 0x7f0d008b;

    /**
     * Jumps from 0x8b to 0x90, so the four values 0x8c to 0x8f have no field.
     */
    public static int activity_reply_order = 0x7f0d0090;

    public static int activity_search_course = 0x7f0d0091;

    public static int activity_select_course_ware = 0x7f0d0093;

    public static int activity_select_pictures = 0x7f0d0094;

    /**
     * Jumps from 0x94 to 0x9b, so the six values 0x95 to 0x9a have no field.
     */
    public static int activity_share_check_in_record = 0x7f0d009b;

    public static int activity_share_check_in_success = 0x7f0d009c;

    public static int activity_share_course_group_buy = 0x7f0d009d;

    public static int activity_show_big_picture = 0x7f0d009e;

    public static int activity_show_course_big_picture = 0x7f0d009f;

    public static int activity_single_class_detail = 0x7f0d00a0;

    public static int activity_student_list = 0x7f0d00a3;

    public static int activity_sub_category = 0x7f0d00a4;

    public static int activity_webview_lib = 0x7f0d00ab;

    /**
     * Jumps from 0xab to 0xaf, so the three values 0xac to 0xae have no field.
     */
    public static int after_class_dlg_10times_privilege_5course = 0x7f0d00af;

    public static int after_class_dlg_highlight_share = 0x7f0d00b0;

    public static int after_class_dlg_highlight_video = 0x7f0d00b1;

    public static int after_class_header = 0x7f0d00b2;

    public static int after_class_header_global = 0x7f0d00b3;

    public static int after_class_header_pad = 0x7f0d00b4;

    /**
     * Starts an unbroken run from 0xb5 through 0xc7 that ends at
     * after_class_item_vice_course_record_training. It is 19 consecutive values, each one above
     * the previous.
     */
    public static int after_class_item_absence_record = 0x7f0d00b5;

    public static int after_class_item_absence_record_global = 0x7f0d00b6;

    public static int after_class_item_absence_record_pad = 0x7f0d00b7;

    public static int after_class_item_absence_record_singapore = 0x7f0d00b8;

    public static int after_class_item_absence_record_sinology = 0x7f0d00b9;

    public static int after_class_item_absence_record_training = 0x7f0d00ba;

    public static int after_class_item_order = 0x7f0d00bb;

    public static int after_class_item_order_global = 0x7f0d00bc;

    public static int after_class_item_order_pad = 0x7f0d00bd;

    public static int after_class_item_order_singapore = 0x7f0d00be;

    public static int after_class_item_order_sinology = 0x7f0d00bf;

    public static int after_class_item_order_training = 0x7f0d00c0;

    public static int after_class_item_unit_exam = 0x7f0d00c1;

    public static int after_class_item_vice_course_record = 0x7f0d00c2;

    public static int after_class_item_vice_course_record_global = 0x7f0d00c3;

    public static int after_class_item_vice_course_record_pad = 0x7f0d00c4;

    public static int after_class_item_vice_course_record_singapore = 0x7f0d00c5;

    public static int after_class_item_vice_course_record_sinology = 0x7f0d00c6;

    public static int after_class_item_vice_course_record_training = 0x7f0d00c7;

    /**
     * Jumps from 0xc7 to 0xd5, so 13 values from 0xc8 to 0xd4 have no field.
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

    public static int book_view = 0x7f0d00ee;

    public static int bottom_white_red_button = 0x7f0d00ef;

    public static int bottombase_advertise_view = 0x7f0d00f0;

    public static int busisness_just_id = 0x7f0d00f1;

    public static int by_dialog = 0x7f0d00f2;

    public static int by_dialog_stand = 0x7f0d00f3;

    public static int by_dlg_oval_picdlg = 0x7f0d00f4;

    /**
     * Jumps from 0xf4 to 0xfe, so nine values from 0xf5 to 0xfd have no field.
     */
    public static int compose_fragment_sample = 0x7f0d00fe;

    public static int course_fragment_my_purchased_course = 0x7f0d00ff;

    /**
     * The step from 0xff to 0x100 (256 decimal) is a plain +1 with no hole, even though the lower
     * half now needs a third hex digit. The value is still well inside the lower 16 bits.
     */
    public static int custom_dialog = 0x7f0d0100;

    public static int custom_tab = 0x7f0d0101;

    public static int customer_after_class_item_absence_record = 0x7f0d0102;

    public static int customer_after_class_item_order = 0x7f0d0103;

    public static int customer_after_class_item_vice_course_record = 0x7f0d0104;

    public static int customer_view_junior_order_fragment = 0x7f0d0105;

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

    public static int dialog_date_time = 0x7f0d0118;

    public static int dialog_hw_magic = 0x7f0d0119;

    public static int dialog_norm_dialogue = 0x7f0d011c;

    public static int dialog_norm_teletext = 0x7f0d011d;

    public static int dialog_norm_teletext_semiarc = 0x7f0d011e;

    public static int dialog_share = 0x7f0d0124;

    public static int dialog_share_preview_image = 0x7f0d0125;

    public static int divider_margin_10 = 0x7f0d0126;

    public static int dlg_audio_permission = 0x7f0d012e;

    public static int dlg_bind_wx_service = 0x7f0d0132;

    /**
     * Jumps from 0x132 to 0x148, so 21 values from 0x133 to 0x147 have no field.
     */
    public static int dlg_classroom_star = 0x7f0d0148;

    public static int dlg_common_text = 0x7f0d0149;

    /**
     * Jumps from 0x149 to 0x155, so 11 values from 0x14a to 0x154 have no field.
     */
    public static int dlg_dictionary_query_result = 0x7f0d0155;

    public static int dlg_no_title = 0x7f0d015b;

    public static int dlg_picture = 0x7f0d0162;

    public static int dlg_popup_action_sheet = 0x7f0d0163;

    public static int dlg_share_view = 0x7f0d016a;

    public static int dlg_simple = 0x7f0d016b;

    public static int dlg_study_diary_share_message = 0x7f0d016e;

    public static int dlg_user_pricacy_junior = 0x7f0d0173;

    public static int dlg_user_pricacy_teacher = 0x7f0d0174;

    public static int dlg_we_chat_share = 0x7f0d0175;

    public static int dlg_wxbind = 0x7f0d0176;

    public static int empty_no_data = 0x7f0d0177;

    public static int empty_no_data_view_2 = 0x7f0d0178;

    public static int empty_no_data_view_3 = 0x7f0d0179;

    public static int empty_no_network_view = 0x7f0d017a;

    public static int eng_error_data_view = 0x7f0d017c;

    public static int eng_error_no_network_view = 0x7f0d017d;

    /**
     * Starts an unbroken run from 0x17e through 0x18b, 14 consecutive values ending at
     * exo_track_selection_dialog.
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

    /**
     * Jumps from 0x18c to 0x196, so nine values from 0x18d to 0x195 have no field.
     */
    public static int fragment_check_in_share = 0x7f0d0196;

    public static int fragment_course_concerned = 0x7f0d0197;

    public static int fragment_customer_orders = 0x7f0d0199;

    public static int fragment_date = 0x7f0d019a;

    public static int fragment_junior_pad_orders = 0x7f0d01a0;

    public static int fragment_rating_detail_for_teacher = 0x7f0d01a9;

    public static int fragment_rating_single_class = 0x7f0d01aa;

    public static int fragment_read_picturebook_end_page = 0x7f0d01ab;

    public static int fragment_read_picturebook_page = 0x7f0d01ac;

    public static int fragment_select_pictures = 0x7f0d01af;

    public static int fragment_show_big_picture = 0x7f0d01b1;

    public static int fragment_time = 0x7f0d01b3;

    public static int fragment_webview_lib = 0x7f0d01b5;

    public static int guest_dia_layout = 0x7f0d01b7;

    /**
     * Jumps from 0x1b7 to 0x1c7, so 15 values from 0x1b8 to 0x1c6 have no field.
     */
    public static int ime_base_split_test_activity = 0x7f0d01c7;

    public static int ime_secondary_split_test_activity = 0x7f0d01c8;

    public static int input_image_verify_code_view = 0x7f0d01d2;

    public static int interpreter_guide_image = 0x7f0d01d3;

    /**
     * Jumps from 0x1d3 to 0x1ee, so 26 values from 0x1d4 to 0x1ed have no field.
     */
    public static int item_order_deadline = 0x7f0d01ee;

    public static int item_share = 0x7f0d01f9;

    public static int item_textview_menu = 0x7f0d01fe;

    public static int junior_activity_country_pad = 0x7f0d01ff;

    public static int junior_afterclass_dlg_enjoy_set = 0x7f0d0200;

    public static int junior_afterclass_dlg_vice_course_feedback = 0x7f0d0201;

    public static int junior_afterclass_view_item_vice_course_record = 0x7f0d0202;

    /**
     * Jumps from 0x202 to 0x212, so 15 values from 0x203 to 0x211 have no field.
     */
    public static int junior_dlg_order_remind_renew = 0x7f0d0212;

    public static int junior_dlg_study_diary_share = 0x7f0d0213;

    public static int junior_dlg_study_diary_share_invite = 0x7f0d0214;

    public static int junior_picbook_unlock_alert = 0x7f0d0216;

    public static int just_id = 0x7f0d0217;

    /**
     * Jumps from 0x217 to 0x222, so ten values from 0x218 to 0x221 have no field.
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
     * This is the widest hole in the table. The value jumps from 0x243 to 0x26a (618 decimal), so
     * 38 values from 0x244 to 0x269 have no field.
     */
    public static int mtrl_alert_dialog = 0x7f0d026a;

    public static int mtrl_alert_dialog_actions = 0x7f0d026b;

    public static int mtrl_alert_dialog_title = 0x7f0d026c;

    public static int mtrl_alert_select_dialog_item = 0x7f0d026d;

    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d026e;

    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d026f;

    /**
     * Skips the single value 0x270 between 0x26f and 0x271.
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
     * Starts an unbroken run from 0x28b through 0x29a, 16 consecutive values ending at
     * notify_download_update_apk.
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
     * Jumps from 0x29a to 0x2ab, so 16 values from 0x29b to 0x2aa have no field.
     */
    public static int rendavel_course_view_item_class_lesson = 0x7f0d02ab;

    /**
     * Jumps from 0x2ab to 0x2bf, so 19 values from 0x2ac to 0x2be have no field. The ascending
     * order of the values holds here even where the field names do not follow alphabetical order.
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

    public static int safe_alert_dlg = 0x7f0d02d0;

    public static int select_dialog_item_material = 0x7f0d02d1;

    public static int select_dialog_multichoice_material = 0x7f0d02d2;

    public static int select_dialog_singlechoice_material = 0x7f0d02d3;

    public static int sensors_analytics_debug_mode_dialog_content = 0x7f0d02d4;

    public static int sensors_analytics_dialog_loading = 0x7f0d02d5;

    public static int share_chat_info_item = 0x7f0d02d6;

    public static int share_class_layout = 0x7f0d02d7;

    public static int share_dlg_new = 0x7f0d02d8;

    public static int slide_date_time_picker = 0x7f0d02d9;

    public static int srl_classics_footer = 0x7f0d02dc;

    public static int srl_classics_header = 0x7f0d02dd;

    public static int support_simple_spinner_dropdown_item = 0x7f0d02df;

    /**
     * Jumps from 0x2df to 0x2e4, so the four values 0x2e0 to 0x2e3 have no field.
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

    public static int view_advice_word_sentences = 0x7f0d02ef;

    public static int view_alert_dlg = 0x7f0d02f0;

    public static int view_banner = 0x7f0d02f2;

    public static int view_category_detail_fragment = 0x7f0d02f3;

    public static int view_chat_input = 0x7f0d02f4;

    public static int view_classroom_star = 0x7f0d02f7;

    public static int view_comment = 0x7f0d02f8;

    public static int view_course_class_dialog = 0x7f0d02f9;

    /**
     * Jumps from 0x2f9 to 0x300, so the six values 0x2fa to 0x2ff have no field.
     */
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

    public static int view_header_picture_book_explain = 0x7f0d030d;

    public static int view_header_rating_detail_for_lesson = 0x7f0d0310;

    public static int view_header_rating_detail_for_teacher = 0x7f0d0311;

    public static int view_header_servicer_profile_course = 0x7f0d0313;

    public static int view_header_single_class_detail = 0x7f0d0316;

    public static int view_important_notice = 0x7f0d0317;

    public static int view_input_alert_dlg = 0x7f0d0318;

    public static int view_item_advertise = 0x7f0d031a;

    /**
     * Jumps from 0x31a to 0x321, so the six values 0x31b to 0x320 have no field.
     */
    public static int view_item_banner_view = 0x7f0d0321;

    public static int view_item_category = 0x7f0d0325;

    public static int view_item_category_lesson = 0x7f0d0326;

    public static int view_item_class_course = 0x7f0d0327;

    public static int view_item_comment = 0x7f0d0328;

    public static int view_item_country = 0x7f0d0329;

    public static int view_item_course_class_input = 0x7f0d032c;

    public static int view_item_course_create_class = 0x7f0d032d;

    public static int view_item_course_history_class = 0x7f0d032e;

    public static int view_item_course_level_new = 0x7f0d0330;

    public static int view_item_course_member_info = 0x7f0d0331;

    public static int view_item_course_ware_list = 0x7f0d0332;

    public static int view_item_create_course_class_lesson_time = 0x7f0d0333;

    public static int view_item_explain_product = 0x7f0d0334;

    public static int view_item_horizontal_lesson_category = 0x7f0d0336;

    public static int view_item_innerphoto_thumbnail = 0x7f0d0337;

    public static int view_item_lesson = 0x7f0d0338;

    public static int view_item_lesson_category = 0x7f0d0339;

    public static int view_item_lesson_group = 0x7f0d033a;

    public static int view_item_my_lesson = 0x7f0d033c;

    public static int view_item_my_purchased_course = 0x7f0d033d;

    public static int view_item_my_purchased_course_costomer = 0x7f0d033e;

    public static int view_item_official_class_desc_photo = 0x7f0d0340;

    /**
     * Jumps from 0x340 to 0x344, so the three values 0x341 to 0x343 have no field.
     */
    public static int view_item_order = 0x7f0d0344;

    public static int view_item_other_purchased_lesson = 0x7f0d0345;

    public static int view_item_rendavel_share_chat_info = 0x7f0d0346;

    public static int view_item_podcast_photo = 0x7f0d0347;

    public static int view_item_popup_sheet = 0x7f0d0348;

    public static int view_item_rating = 0x7f0d034b;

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

    public static int view_item_unlock_explain_product = 0x7f0d035c;

    /**
     * Starts an unbroken run of eight values, 0x35e through 0x365, ending at view_my_course.
     */
    public static int view_junior_order_fragment = 0x7f0d035e;

    public static int view_lesson_material_voice_play = 0x7f0d035f;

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

    public static int view_order_banner_empty = 0x7f0d036f;

    public static int view_order_button = 0x7f0d0370;

    public static int view_order_empty = 0x7f0d0371;

    public static int view_order_sinapore_empty = 0x7f0d0372;

    public static int view_order_sinapore_vip_empty = 0x7f0d0373;

    /**
     * Jumps from 0x373 to 0x376, so the two values 0x374 and 0x375 have no field.
     */
    public static int view_parent_long_press_check_dlg = 0x7f0d0376;

    public static int view_parent_number_check_dlg = 0x7f0d0377;

    public static int view_pic_book_like_button = 0x7f0d0378;

    public static int view_picture_catalog_item = 0x7f0d0379;

    public static int view_picture_catalogs = 0x7f0d037a;

    public static int view_progress_for_white = 0x7f0d037c;

    public static int view_progress_hud = 0x7f0d037d;

    public static int view_remote_photo = 0x7f0d037e;

    public static int view_score = 0x7f0d0380;

    public static int view_search_bar = 0x7f0d0381;

    public static int view_select_remote_photo_fragment = 0x7f0d0384;

    public static int view_select_sheet_lib = 0x7f0d0385;

    public static int view_servicer_photo = 0x7f0d0386;

    public static int view_servicer_profile_course_fragment = 0x7f0d0387;

    public static int view_share_items = 0x7f0d038a;

    public static int view_single_picture_dlg = 0x7f0d038b;

    public static int view_splash_pad_horizontal = 0x7f0d038c;

    public static int view_splash_vertical = 0x7f0d038d;

    public static int view_star_do_rating = 0x7f0d038e;

    public static int view_text = 0x7f0d038f;

    public static int view_time_picker = 0x7f0d0391;

    public static int view_tips_dlg = 0x7f0d0392;

    public static int view_toast = 0x7f0d0393;

    public static int view_transcript = 0x7f0d0395;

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

    /**
     * Jumps from 0x3a2 to 0x3aa, so the seven values 0x3a3 to 0x3a9 have no field.
     */
    public static int window_more_menu = 0x7f0d03aa;

    public static int wwapi_activity_h5_layout = 0x7f0d03ab;

    /**
     * This is the highest value in the table. 0x7f0d03ac minus 0x7f0d0000 is 0x3ac, or 940, so the
     * fields span 941 possible values from the first entry through this one.
     */
    public static int zoom_image_layout = 0x7f0d03ac;

    /**
     * Being private, this constructor stops every other class from writing new LayoutIds().
     * Together with the final modifier, that leaves static access such as LayoutIds.just_id as the
     * only way to use the class. Any code that assigns one of these non-final static fields
     * changes the value every later reader sees.
     */
    private LayoutIds() {}

}
