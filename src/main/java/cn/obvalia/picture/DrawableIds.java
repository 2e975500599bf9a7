/*
 * Holds a flat table of named int values, one public static field per name, for other code to read
 * by field name; no method here reads, writes or returns any of them. The class is final and its
 * only constructor is private and empty, so it has no instances and no subclasses, and each value
 * lives in a static field set once during class initialization. The fields are not final, so they
 * are not compile-time constants: callers fetch each value at run time, cannot use one as a switch
 * case label or an annotation value, and would see any later reassignment.
 */
package cn.obvalia.picture;

/**
 * Being final blocks subclassing, and with the private constructor the type works only as a
 * namespace, so each value is reached as DrawableIds.name. Since no field here is a constant
 * variable, reading any of them triggers initialization of this class first, under the Java rules
 * for class initialization. The values are then taken from this class at run time rather than
 * copied into callers when they are compiled, so a changed literal here reaches callers once this
 * class is rebuilt.
 */
public final class DrawableIds {
    /**
     * Each initializer is a plain hex int literal. For example 0x7f080028 equals 2131230760 in
     * decimal, which is the form printed by Integer.toString or string concatenation. A search in
     * decimal therefore finds no literal in this table. Every literal here stays well below
     * Integer.MAX_VALUE (0x7fffffff), so adding a small offset to one cannot overflow.
     */
    public static int _xpopup_loading_bg = 0x7f080028;
    public static int _xpopup_round3_bg = 0x7f080029;
    public static int _xpopup_round3_dark_bg = 0x7f08002a;
    public static int _xpopup_round3_top_bg = 0x7f08002b;
    public static int _xpopup_round3_top_dark_bg = 0x7f08002c;
    public static int _xpopup_shadow = 0x7f08002d;
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002e;
    public static int abc_action_bar_item_background_material = 0x7f08002f;
    public static int abc_btn_borderless_material = 0x7f080030;
    public static int abc_btn_check_material = 0x7f080031;
    public static int abc_btn_check_material_anim = 0x7f080032;
    /**
     * The numeric suffixes in these two names do not give the distance between their values. _000
     * holds 0x7f080033 and _015 holds 0x7f080034, so the values differ by 1 while the suffixes
     * differ by 15. Code that builds one value from another must use the literals and not the
     * digits in the names.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080033;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080034;
    public static int abc_btn_colored_material = 0x7f080035;
    public static int abc_btn_default_mtrl_shape = 0x7f080036;
    public static int abc_btn_radio_material = 0x7f080037;
    public static int abc_btn_radio_material_anim = 0x7f080038;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080039;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08003a;
    /**
     * The same holds here: _00001 is 0x7f08003b and _00012 is 0x7f08003c. They are adjacent values
     * even though the suffixes differ by 11.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003b;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003c;
    public static int abc_cab_background_internal_bg = 0x7f08003d;
    public static int abc_cab_background_top_material = 0x7f08003e;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08003f;
    public static int abc_control_background_material = 0x7f080040;
    public static int abc_dialog_material_background = 0x7f080041;
    public static int abc_edit_text_material = 0x7f080042;
    public static int abc_ic_ab_back_material = 0x7f080043;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080044;
    public static int abc_ic_clear_material = 0x7f080045;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080046;
    public static int abc_ic_go_search_api_material = 0x7f080047;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080048;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080049;
    public static int abc_ic_menu_overflow_material = 0x7f08004a;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004b;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004c;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004d;
    public static int abc_ic_search_api_material = 0x7f08004e;
    public static int abc_ic_voice_search_api_material = 0x7f08004f;
    public static int abc_item_background_holo_dark = 0x7f080050;
    public static int abc_item_background_holo_light = 0x7f080051;
    public static int abc_list_divider_material = 0x7f080052;
    public static int abc_list_divider_mtrl_alpha = 0x7f080053;
    public static int abc_list_focused_holo = 0x7f080054;
    public static int abc_list_longpressed_holo = 0x7f080055;
    public static int abc_list_pressed_holo_dark = 0x7f080056;
    public static int abc_list_pressed_holo_light = 0x7f080057;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080058;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080059;
    public static int abc_list_selector_disabled_holo_dark = 0x7f08005a;
    public static int abc_list_selector_disabled_holo_light = 0x7f08005b;
    public static int abc_list_selector_holo_dark = 0x7f08005c;
    public static int abc_list_selector_holo_light = 0x7f08005d;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005e;
    public static int abc_popup_background_mtrl_mult = 0x7f08005f;
    public static int abc_ratingbar_indicator_material = 0x7f080060;
    public static int abc_ratingbar_material = 0x7f080061;
    public static int abc_ratingbar_small_material = 0x7f080062;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080063;
    /**
     * The _000 and _005 suffixes map to 0x7f080064 and 0x7f080065, which again are adjacent. The
     * step between suffixes has no bearing on the stored numbers.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080064;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080065;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080066;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080067;
    public static int abc_seekbar_thumb_material = 0x7f080068;
    public static int abc_seekbar_tick_mark_material = 0x7f080069;
    public static int abc_seekbar_track_material = 0x7f08006a;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08006b;
    public static int abc_spinner_textfield_background_material = 0x7f08006c;
    public static int abc_star_black_48dp = 0x7f08006d;
    public static int abc_star_half_black_48dp = 0x7f08006e;
    public static int abc_switch_thumb_material = 0x7f08006f;
    public static int abc_switch_track_mtrl_alpha = 0x7f080070;
    public static int abc_tab_indicator_material = 0x7f080071;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080072;
    public static int abc_text_cursor_material = 0x7f080073;
    public static int abc_text_select_handle_left_mtrl = 0x7f080074;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080075;
    public static int abc_text_select_handle_right_mtrl = 0x7f080076;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080077;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080078;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080079;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08007a;
    public static int abc_textfield_search_material = 0x7f08007b;
    public static int abc_vector_test = 0x7f08007c;
    public static int add_photo_news = 0x7f08007e;
    public static int advertise_dialog_close_button = 0x7f080080;
    public static int advertise_dialog_close_button_pad = 0x7f080081;
    public static int advertise_dialog_pad_di = 0x7f080082;
    public static int advertise_video_button_new = 0x7f080083;
    /**
     * arrorw_up (0x7f0800e5) and arrow_up (0x7f0800e7) hold different values, so neither is an
     * alias of the other. Swapping one name for the other at a call site changes which value the
     * caller gets. arrow_down sits between them at 0x7f0800e6.
     */
    public static int arrorw_up = 0x7f0800e5;
    public static int arrow_down = 0x7f0800e6;
    public static int arrow_up = 0x7f0800e7;
    public static int audio_permission_alert = 0x7f0800e8;
    public static int avd_hide_password = 0x7f0800e9;
    public static int avd_show_password = 0x7f0800ea;
    public static int base_bg_corner_f8_20 = 0x7f0800eb;
    public static int base_dlg_notification_permission_bg = 0x7f0800ee;
    public static int base_dlg_notification_permission_close = 0x7f0800ef;
    /**
     * Names that share words across prefixes are separate fields with separate values. For example
     * base_icon_take_photo is 0x7f0800f6, bg_take_photo is 0x7f08029f, base_selector_take_photo is
     * 0x7f080117 and selector_take_photo_bg is 0x7f080708. A caller has to pick the exact name; a
     * near match yields a different number.
     */
    public static int base_icon_close_white = 0x7f0800f2;
    /**
     * base_icon_picture_selected (0x7f0800f3) differs from icon_picture_selected (0x7f0804f1)
     * further down, though the names differ only by the base_ prefix. The same applies to the
     * unselect pair, 0x7f0800f4 against 0x7f0804f2.
     */
    public static int base_icon_picture_selected = 0x7f0800f3;
    public static int base_icon_picture_unselect = 0x7f0800f4;
    public static int base_icon_select_video = 0x7f0800f5;
    public static int base_icon_take_photo = 0x7f0800f6;
    public static int base_icon_take_photo_press = 0x7f0800f7;
    public static int base_icon_vip = 0x7f0800f8;
    public static int base_icon_vip_grey = 0x7f0800f9;
    public static int base_input_background_selector = 0x7f0800fa;
    public static int base_more_horizontal = 0x7f0800fb;
    public static int base_more_horizontal_white = 0x7f0800fc;
    public static int base_nav_arrow_down = 0x7f0800fd;
    public static int base_nav_arrow_up = 0x7f0800fe;
    public static int base_nav_back = 0x7f0800ff;
    public static int base_nav_back_new = 0x7f080100;
    public static int base_nav_back_new_pad = 0x7f080101;
    public static int base_nav_back_new_white = 0x7f080102;
    public static int base_nav_icon_back = 0x7f080103;
    public static int base_nav_icon_back_black = 0x7f080104;
    public static int base_nav_red_point = 0x7f080105;
    public static int base_nav_search = 0x7f080106;
    public static int base_nav_search_icon = 0x7f080107;
    public static int base_nav_search_white = 0x7f080108;
    public static int base_nav_selected_thin_yellow = 0x7f080109;
    public static int base_nav_selected_yellow = 0x7f08010a;
    public static int base_nav_selector_normal = 0x7f08010b;
    public static int base_nav_share_new_white = 0x7f08010c;
    public static int base_parent_check_dlg_close = 0x7f08010d;
    public static int base_parent_check_dlg_head = 0x7f08010e;
    public static int base_parent_check_hand = 0x7f08010f;
    public static int base_search_icon = 0x7f080112;
    public static int base_seek_bar_yellow = 0x7f080113;
    public static int base_selected_img_mask = 0x7f080114;
    public static int base_selector_picture_background = 0x7f080115;
    public static int base_selector_picture_catalog = 0x7f080116;
    public static int base_selector_take_photo = 0x7f080117;
    public static int base_white_loading = 0x7f080118;
    public static int bg_appointment_teacher = 0x7f080122;
    public static int bg_black_60 = 0x7f080127;
    public static int bg_border_32d2ff_22 = 0x7f08012d;
    public static int bg_bottom_corner_white_24 = 0x7f08012e;
    public static int bg_check_box = 0x7f080131;
    public static int bg_comment_reply = 0x7f08013f;
    public static int bg_corner_00bcff = 0x7f080140;
    public static int bg_corner_02bd00_18 = 0x7f080144;
    /**
     * The digits and letters inside names such as this one play no part in the stored value.
     * bg_corner_32d2ff is 0x7f080149, while its _23, _24 and _28 variants are 0x7f080153,
     * 0x7f080154 and 0x7f080155. Consecutive values there do not mean consecutive suffixes.
     */
    public static int bg_corner_32d2ff = 0x7f080149;
    public static int bg_corner_32d2ff_23 = 0x7f080153;
    public static int bg_corner_32d2ff_24 = 0x7f080154;
    public static int bg_corner_32d2ff_28 = 0x7f080155;
    public static int bg_corner_576d96_18 = 0x7f080158;
    public static int bg_corner_5a73ff_23 = 0x7f08015a;
    public static int bg_corner_90e6ff_28 = 0x7f08015d;
    public static int bg_corner_999999_18 = 0x7f08015f;
    public static int bg_corner_black30 = 0x7f080164;
    public static int bg_corner_black30_20 = 0x7f080166;
    public static int bg_corner_black60 = 0x7f080168;
    public static int bg_corner_black_16 = 0x7f08016a;
    public static int bg_corner_black_35 = 0x7f08016b;
    public static int bg_corner_black_70 = 0x7f08016c;
    public static int bg_corner_blue_20 = 0x7f08016e;
    public static int bg_corner_bottom_white_10 = 0x7f080170;
    public static int bg_corner_cdd5ff_23 = 0x7f080173;
    public static int bg_corner_content_20 = 0x7f080175;
    public static int bg_corner_d6f6ff_23 = 0x7f080177;
    public static int bg_corner_e1ecf8_24 = 0x7f080179;
    public static int bg_corner_e9edf2_8 = 0x7f08017c;
    public static int bg_corner_eafaff_23 = 0x7f08017e;
    public static int bg_corner_f0f0f0_23 = 0x7f08018b;
    public static int bg_corner_f47000_12 = 0x7f08018d;
    public static int bg_corner_f9f9f9_15 = 0x7f080190;
    public static int bg_corner_f9f9f9_17 = 0x7f080191;
    public static int bg_corner_fafafa_12 = 0x7f080194;
    public static int bg_corner_fafafa_22 = 0x7f080195;
    public static int bg_corner_ff5532_24 = 0x7f0801a1;
    public static int bg_corner_ff5532_white_24 = 0x7f0801a4;
    public static int bg_corner_ff5534_24 = 0x7f0801a5;
    public static int bg_corner_ff5c00_24 = 0x7f0801a6;
    public static int bg_corner_ff6600_2 = 0x7f0801a7;
    public static int bg_corner_ff6600_23 = 0x7f0801a8;
    public static int bg_corner_ff6600_23_10 = 0x7f0801a9;
    public static int bg_corner_ff6600_24 = 0x7f0801aa;
    public static int bg_corner_ff6646_21 = 0x7f0801ac;
    public static int bg_corner_ff8000_24 = 0x7f0801af;
    public static int bg_corner_ff8000_white_24 = 0x7f0801b0;
    public static int bg_corner_ff9b37_25 = 0x7f0801b3;
    public static int bg_corner_ffd700_17 = 0x7f0801b5;
    public static int bg_corner_ffe1ca = 0x7f0801b7;
    public static int bg_corner_fff2e5_24 = 0x7f0801bb;
    public static int bg_corner_orange_25 = 0x7f0801cb;
    public static int bg_corner_orange_35 = 0x7f0801cc;
    public static int bg_corner_orange_50 = 0x7f0801cd;
    public static int bg_corner_parent_check = 0x7f0801ce;
    public static int bg_corner_white_10 = 0x7f0801db;
    public static int bg_corner_white_12 = 0x7f0801dd;
    public static int bg_corner_white_14 = 0x7f0801de;
    public static int bg_corner_white_18 = 0x7f0801e1;
    public static int bg_corner_white_20 = 0x7f0801e2;
    public static int bg_corner_white_24 = 0x7f0801e3;
    public static int bg_corner_white_35 = 0x7f0801e8;
    public static int bg_corner_white_b2_30 = 0x7f0801eb;
    public static int bg_corner_white_ff6600_15 = 0x7f0801f1;
    public static int bg_corner_white_orange_18 = 0x7f0801f6;
    public static int bg_corner_white_orange_30 = 0x7f0801f7;
    public static int bg_corner_white_top_20 = 0x7f0801f8;
    public static int bg_corner_white_yellow_15 = 0x7f0801f9;
    public static int bg_corner_white_yellow_24 = 0x7f0801fa;
    public static int bg_corner_yellow_15 = 0x7f0801ff;
    public static int bg_corner_yellow_24 = 0x7f080201;
    public static int bg_custom_toast = 0x7f080203;
    public static int bg_dialog_wx_service = 0x7f080208;
    public static int bg_direct_broadcasting_detail_playback = 0x7f080209;
    public static int bg_f0_stroke_corner_24 = 0x7f080212;
    public static int bg_guest_corner_blue_24 = 0x7f08021b;
    public static int bg_item_normal = 0x7f08021c;
    public static int bg_item_normal_blue = 0x7f08021d;
    public static int bg_item_pressed = 0x7f08021e;
    public static int bg_item_pressed_blue = 0x7f08021f;
    public static int bg_light_blue_btn = 0x7f080225;
    public static int bg_list_seek_bar = 0x7f080226;
    public static int bg_multiline_edit_selector = 0x7f08022d;
    public static int bg_multiline_edit_selector_blue = 0x7f08022e;
    public static int bg_multiline_edit_selector_yellow = 0x7f080234;
    public static int bg_orange_corner_15 = 0x7f080237;
    public static int bg_orange_stroke_corner_24 = 0x7f080239;
    public static int bg_photo = 0x7f08023b;
    public static int bg_privacy_junior_cancel = 0x7f08023d;
    public static int bg_privacy_junior_confirm = 0x7f08023e;
    public static int bg_privacy_teacher_cancel = 0x7f08023f;
    public static int bg_privacy_teacher_confirm = 0x7f080240;
    public static int bg_rect_round_32d1ff = 0x7f08027c;
    public static int bg_rect_round_homeerror = 0x7f08027d;
    public static int bg_red = 0x7f080280;
    public static int bg_red_fe6300_corner_25 = 0x7f080281;
    public static int bg_round_32d2ff = 0x7f080288;
    public static int bg_round_32d2ff_24 = 0x7f080289;
    public static int bg_selector_orange_35 = 0x7f08028e;
    public static int bg_selector_picture = 0x7f08028f;
    public static int bg_star_count = 0x7f080298;
    public static int bg_star_count_right = 0x7f080299;
    public static int bg_start_record_voice_message = 0x7f08029a;
    public static int bg_start_text_message = 0x7f08029b;
    public static int bg_start_voice_message = 0x7f08029c;
    public static int bg_take_photo = 0x7f08029f;
    public static int bg_take_photo_press = 0x7f0802a0;
    public static int bg_take_video = 0x7f0802a1;
    public static int bg_take_video_press = 0x7f0802a2;
    public static int bg_voice_control_view = 0x7f0802a7;
    public static int bg_voice_play = 0x7f0802a8;
    public static int bg_voice_stop = 0x7f0802a9;
    public static int bg_white_corner_20 = 0x7f0802ae;
    public static int bg_white_large_round_corner = 0x7f0802b1;
    public static int bg_white_round_corner_25 = 0x7f0802b3;
    public static int bg_window_pop_down = 0x7f0802b4;
    public static int bg_window_pop_up = 0x7f0802b5;
    public static int bg_wx_service_button = 0x7f0802b6;
    public static int bgbase_corner_ffda77 = 0x7f0802b8;
    public static int bgbase_yellow_corner_12 = 0x7f0802b9;
    public static int big_box_close = 0x7f0802ba;
    public static int big_box_open = 0x7f0802bb;
    public static int black_point_banner = 0x7f0802bd;
    public static int bn_green_selector = 0x7f0802c1;
    public static int bn_select_image = 0x7f0802c3;
    public static int bn_select_video = 0x7f0802c4;
    public static int box_close = 0x7f0802c8;
    public static int box_open = 0x7f0802c9;
    /**
     * The four checkbox entries run 0x7f0802cb to 0x7f0802ce in the order written, with each
     * animation field set next to a static one. The radio group at 0x7f0802df to 0x7f0802e2 below
     * follows the same layout.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0802cb;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802cc;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0802cd;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802ce;
    public static int btn_pause_white = 0x7f0802d6;
    public static int btn_picbook_unit = 0x7f0802d8;
    public static int btn_picbook_unit_pressed = 0x7f0802d9;
    public static int btn_play_white = 0x7f0802da;
    public static int btn_radio_off_mtrl = 0x7f0802df;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0802e0;
    public static int btn_radio_on_mtrl = 0x7f0802e1;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0802e2;
    public static int business_bg_white_line = 0x7f0802e6;
    public static int business_btn_close = 0x7f0802e7;
    public static int business_group_apply_info = 0x7f0802e8;
    public static int business_icon_radio_btn_gray = 0x7f0802e9;
    public static int business_icon_radio_btn_green = 0x7f0802ea;
    public static int business_icon_read_loading_white = 0x7f0802eb;
    public static int business_icon_search = 0x7f0802ec;
    public static int business_icon_search_white = 0x7f0802ed;
    public static int business_icon_share_dlg_circle = 0x7f0802ee;
    public static int business_icon_share_dlg_friend = 0x7f0802ef;
    public static int business_icon_share_dlg_rendavel = 0x7f0802f0;
    public static int business_icon_share_dlg_qq = 0x7f0802f1;
    public static int business_icon_share_dlg_weibo = 0x7f0802f2;
    public static int business_qq_logo = 0x7f0802f3;
    public static int business_sina_logo = 0x7f0802f4;
    /**
     * The five check_box_ fields are distinct and not adjacent: checked 0x7f0802fb, selected
     * 0x7f0802fe, selector 0x7f080300, uncheck 0x7f080303 and unselected 0x7f080306.
     * Checked/uncheck and selected/unselected are separate pairs, not synonyms.
     */
    public static int check_box_checked = 0x7f0802fb;
    public static int check_box_selected = 0x7f0802fe;
    public static int check_box_selector = 0x7f080300;
    public static int check_box_uncheck = 0x7f080303;
    public static int check_box_unselected = 0x7f080306;
    public static int close_enter_classroom_gray = 0x7f080337;
    public static int close_picture = 0x7f080338;
    public static int color_corner = 0x7f08033d;
    public static int commodity_background = 0x7f08033e;
    public static int common_item_pressed = 0x7f08033f;
    public static int copy_link = 0x7f080345;
    public static int copy_link_round = 0x7f080346;
    public static int copy_link_round_blue = 0x7f080347;
    public static int course_ware_list_bg = 0x7f08035f;
    public static int customer_profile = 0x7f080366;
    public static int data_pick_icon_close = 0x7f080369;
    public static int default_avatar = 0x7f08036a;
    public static int default_ptr_flip = 0x7f08036f;
    public static int default_ptr_rotate = 0x7f080370;
    public static int design_fab_background = 0x7f080376;
    public static int design_ic_visibility = 0x7f080377;
    public static int design_ic_visibility_off = 0x7f080378;
    public static int design_password_eye = 0x7f080379;
    public static int design_snackbar_background = 0x7f08037a;
    public static int dialog_bg = 0x7f080390;
    public static int direct_broadcasting_close2 = 0x7f080392;
    public static int direct_broadcasting_detail_playback = 0x7f080393;
    public static int direct_broadcasting_detail_playback_pressed = 0x7f080394;
    public static int dlg_bg_white_vip = 0x7f080396;
    /**
     * dlg_item_bg_left (0x7f080398) and dlg_item_bg_left_ (0x7f080399) differ only by a trailing
     * underscore, yet they are separate fields with separate values. Dropping or adding the
     * underscore at a call site silently selects the other value. The right-hand trio below
     * repeats this at 0x7f08039b to 0x7f08039d.
     */
    public static int dlg_item_bg_left = 0x7f080398;
    public static int dlg_item_bg_left_ = 0x7f080399;
    public static int dlg_item_bg_left_pressed = 0x7f08039a;
    public static int dlg_item_bg_right = 0x7f08039b;
    public static int dlg_item_bg_right_ = 0x7f08039c;
    public static int dlg_item_bg_right_pressed = 0x7f08039d;
    public static int dlg_item_click_selector = 0x7f08039e;
    public static int dlg_item_normal = 0x7f08039f;
    public static int dlg_permission_arrow_blue = 0x7f0803a0;
    public static int dlg_permission_arrow_gray = 0x7f0803a1;
    public static int dlg_permission_camera = 0x7f0803a2;
    public static int dlg_permission_location = 0x7f0803a3;
    public static int dlg_permission_meiqia_camera = 0x7f0803a4;
    public static int dlg_permission_photo = 0x7f0803a5;
    public static int dlg_permission_record = 0x7f0803a6;
    public static int dlg_permission_second_location = 0x7f0803a7;
    public static int dlg_permission_second_manycamera = 0x7f0803a8;
    public static int dlg_permission_second_photo = 0x7f0803a9;
    public static int dlg_permission_second_record = 0x7f0803aa;
    public static int dlg_wxbind_bg = 0x7f0803ab;
    public static int download_progress_color = 0x7f0803ac;
    public static int empty_vice_course_list = 0x7f0803b7;
    public static int eng_data_error_icon = 0x7f0803b8;
    public static int eng_no_network_icon = 0x7f0803b9;
    public static int et_bg_blue_selector = 0x7f0803c0;
    public static int et_bg_normal = 0x7f0803c1;
    public static int et_bg_pressed = 0x7f0803c2;
    public static int et_bg_selector = 0x7f0803c3;
    /**
     * The exo_ block spans 0x7f0803d3 to 0x7f080423 and has several sub-prefixes that reuse the
     * same suffixes. fullscreen_enter, for example, appears four times with four values: exo_ic_
     * 0x7f0803da, exo_icon_ 0x7f0803e7, exo_legacy_controls_ 0x7f0803f6 and exo_styled_controls_
     * 0x7f08040f. The sub-prefix, not the suffix, decides the value.
     */
    public static int exo_edit_mode_logo = 0x7f0803d3;
    public static int exo_ic_audiotrack = 0x7f0803d4;
    public static int exo_ic_check = 0x7f0803d5;
    public static int exo_ic_chevron_left = 0x7f0803d6;
    public static int exo_ic_chevron_right = 0x7f0803d7;
    public static int exo_ic_default_album_image = 0x7f0803d8;
    public static int exo_ic_forward = 0x7f0803d9;
    public static int exo_ic_fullscreen_enter = 0x7f0803da;
    public static int exo_ic_fullscreen_exit = 0x7f0803db;
    public static int exo_ic_pause_circle_filled = 0x7f0803dc;
    public static int exo_ic_play_circle_filled = 0x7f0803dd;
    public static int exo_ic_rewind = 0x7f0803de;
    public static int exo_ic_settings = 0x7f0803df;
    public static int exo_ic_skip_next = 0x7f0803e0;
    public static int exo_ic_skip_previous = 0x7f0803e1;
    public static int exo_ic_speed = 0x7f0803e2;
    public static int exo_ic_subtitle_off = 0x7f0803e3;
    public static int exo_ic_subtitle_on = 0x7f0803e4;
    public static int exo_icon_circular_play = 0x7f0803e5;
    public static int exo_icon_fastforward = 0x7f0803e6;
    public static int exo_icon_fullscreen_enter = 0x7f0803e7;
    public static int exo_icon_fullscreen_exit = 0x7f0803e8;
    public static int exo_icon_next = 0x7f0803e9;
    public static int exo_icon_pause = 0x7f0803ea;
    public static int exo_icon_play = 0x7f0803eb;
    public static int exo_icon_previous = 0x7f0803ec;
    public static int exo_icon_repeat_all = 0x7f0803ed;
    public static int exo_icon_repeat_off = 0x7f0803ee;
    public static int exo_icon_repeat_one = 0x7f0803ef;
    public static int exo_icon_rewind = 0x7f0803f0;
    public static int exo_icon_shuffle_off = 0x7f0803f1;
    public static int exo_icon_shuffle_on = 0x7f0803f2;
    public static int exo_icon_stop = 0x7f0803f3;
    public static int exo_icon_vr = 0x7f0803f4;
    public static int exo_legacy_controls_fastforward = 0x7f0803f5;
    public static int exo_legacy_controls_fullscreen_enter = 0x7f0803f6;
    public static int exo_legacy_controls_fullscreen_exit = 0x7f0803f7;
    public static int exo_legacy_controls_next = 0x7f0803f8;
    public static int exo_legacy_controls_pause = 0x7f0803f9;
    public static int exo_legacy_controls_play = 0x7f0803fa;
    public static int exo_legacy_controls_previous = 0x7f0803fb;
    public static int exo_legacy_controls_repeat_all = 0x7f0803fc;
    public static int exo_legacy_controls_repeat_off = 0x7f0803fd;
    public static int exo_legacy_controls_repeat_one = 0x7f0803fe;
    public static int exo_legacy_controls_rewind = 0x7f0803ff;
    public static int exo_legacy_controls_shuffle_off = 0x7f080400;
    public static int exo_legacy_controls_shuffle_on = 0x7f080401;
    public static int exo_legacy_controls_vr = 0x7f080402;
    public static int exo_notification_fastforward = 0x7f080403;
    public static int exo_notification_next = 0x7f080404;
    public static int exo_notification_pause = 0x7f080405;
    public static int exo_notification_play = 0x7f080406;
    public static int exo_notification_previous = 0x7f080407;
    public static int exo_notification_rewind = 0x7f080408;
    public static int exo_notification_small_icon = 0x7f080409;
    public static int exo_notification_stop = 0x7f08040a;
    public static int exo_rounded_rectangle = 0x7f08040b;
    public static int exo_styled_controls_audiotrack = 0x7f08040c;
    public static int exo_styled_controls_check = 0x7f08040d;
    public static int exo_styled_controls_fastforward = 0x7f08040e;
    public static int exo_styled_controls_fullscreen_enter = 0x7f08040f;
    public static int exo_styled_controls_fullscreen_exit = 0x7f080410;
    public static int exo_styled_controls_next = 0x7f080411;
    public static int exo_styled_controls_overflow_hide = 0x7f080412;
    public static int exo_styled_controls_overflow_show = 0x7f080413;
    public static int exo_styled_controls_pause = 0x7f080414;
    public static int exo_styled_controls_play = 0x7f080415;
    public static int exo_styled_controls_previous = 0x7f080416;
    public static int exo_styled_controls_repeat_all = 0x7f080417;
    public static int exo_styled_controls_repeat_off = 0x7f080418;
    public static int exo_styled_controls_repeat_one = 0x7f080419;
    public static int exo_styled_controls_rewind = 0x7f08041a;
    public static int exo_styled_controls_settings = 0x7f08041b;
    public static int exo_styled_controls_shuffle_off = 0x7f08041c;
    public static int exo_styled_controls_shuffle_on = 0x7f08041d;
    public static int exo_styled_controls_simple_fastforward = 0x7f08041e;
    public static int exo_styled_controls_simple_rewind = 0x7f08041f;
    public static int exo_styled_controls_speed = 0x7f080420;
    public static int exo_styled_controls_subtitle_off = 0x7f080421;
    public static int exo_styled_controls_subtitle_on = 0x7f080422;
    public static int exo_styled_controls_vr = 0x7f080423;
    public static int facebook_logo = 0x7f080425;
    public static int growup_add_bg = 0x7f080441;
    public static int growup_fg_pic_publish = 0x7f080442;
    public static int ic_100tb = 0x7f080476;
    public static int ic_call_answer = 0x7f08047d;
    public static int ic_call_answer_low = 0x7f08047e;
    public static int ic_call_answer_video = 0x7f08047f;
    public static int ic_call_answer_video_low = 0x7f080480;
    public static int ic_call_decline = 0x7f080481;
    public static int ic_call_decline_low = 0x7f080482;
    public static int ic_check = 0x7f080488;
    public static int ic_clock_black_24dp = 0x7f08048a;
    public static int ic_close_white_border = 0x7f08048d;
    public static int ic_keyboard_black_24dp = 0x7f080495;
    /**
     * Like every field in this class, this one is public and not final, so any code can assign it
     * and later reads anywhere see the new value. It is not volatile either. A write made on one
     * thread is therefore not guaranteed visible to another thread unless both synchronize.
     */
    public static int ic_launcher = 0x7f080496;
    public static int ic_mtrl_checked_circle = 0x7f0804a2;
    public static int ic_mtrl_chip_checked_black = 0x7f0804a3;
    public static int ic_mtrl_chip_checked_circle = 0x7f0804a4;
    public static int ic_mtrl_chip_close_circle = 0x7f0804a5;
    public static int ic_number_check_edit_bg = 0x7f0804a7;
    public static int ic_parent_control_bg = 0x7f0804ac;
    public static int ic_parent_control_close = 0x7f0804ad;
    public static int ic_parent_control_gold = 0x7f0804ae;
    public static int ic_parent_control_note = 0x7f0804af;
    public static int icon_add = 0x7f0804bd;
    public static int icon_add_grow_up = 0x7f0804be;
    public static int icon_back = 0x7f0804c8;
    public static int icon_back_nav = 0x7f0804c9;
    public static int icon_black_back = 0x7f0804cb;
    public static int icon_close_dlg = 0x7f0804d0;
    public static int icon_country_select = 0x7f0804d3;
    public static int icon_download_round = 0x7f0804d5;
    public static int icon_head_cvip = 0x7f0804d7;
    public static int icon_head_not_vip = 0x7f0804d8;
    public static int icon_head_svip = 0x7f0804d9;
    public static int icon_head_vip = 0x7f0804da;
    public static int icon_hint = 0x7f0804db;
    public static int icon_lock_pop_close = 0x7f0804e3;
    public static int icon_paint_closed = 0x7f0804e9;
    public static int icon_picture_selected = 0x7f0804f1;
    public static int icon_picture_unselect = 0x7f0804f2;
    public static int icon_privacy_button = 0x7f0804f3;
    public static int icon_publish_delete = 0x7f0804f4;
    /**
     * These three values are consecutive: _1 is 0x7f0804f6 and _3 is 0x7f0804f8. So
     * icon_read_audio_play_1 + k equals the field with suffix 1 + k for k from 0 to 2. This holds
     * only while the literals stay consecutive.
     */
    public static int icon_read_audio_play_1 = 0x7f0804f6;
    public static int icon_read_audio_play_2 = 0x7f0804f7;
    public static int icon_read_audio_play_3 = 0x7f0804f8;
    public static int icon_read_like_gray = 0x7f0804ff;
    public static int icon_read_like_red = 0x7f080500;
    public static int icon_read_loading_white = 0x7f080501;
    public static int icon_read_record_idle = 0x7f080502;
    /**
     * The recording frames _1 to _4 hold 0x7f080503 to 0x7f080506. For example
     * icon_read_recording_1 + 3 is 0x7f080506, the value of icon_read_recording_4.
     * icon_read_record_idle, just above, is 0x7f080502 and so lies directly before the first
     * frame.
     */
    public static int icon_read_recording_1 = 0x7f080503;
    public static int icon_read_recording_2 = 0x7f080504;
    public static int icon_read_recording_3 = 0x7f080505;
    public static int icon_read_recording_4 = 0x7f080506;
    public static int icon_selected_img_mask = 0x7f08050f;
    public static int icon_share_right = 0x7f080511;
    public static int icon_share_round = 0x7f080512;
    public static int icon_share_we_chat_circle_round = 0x7f080514;
    public static int icon_share_we_chat_round = 0x7f080516;
    /**
     * Value order follows the order written here, not the size of the number in the name.
     * icon_star_108 has the lowest value of the six (0x7f080518), then _36 (0x7f080519), up to _96
     * (0x7f08051d). Sorting by the suffix as a number would put _108 last instead of first.
     */
    public static int icon_star_108 = 0x7f080518;
    public static int icon_star_36 = 0x7f080519;
    public static int icon_star_48 = 0x7f08051a;
    public static int icon_star_60 = 0x7f08051b;
    public static int icon_star_72 = 0x7f08051c;
    public static int icon_star_96 = 0x7f08051d;
    public static int icon_unlock_close = 0x7f080528;
    public static int icon_user_not_vip = 0x7f080529;
    public static int icon_user_vip = 0x7f08052a;
    public static int icon_wx_service_dialog_close = 0x7f080530;
    public static int indicator_arrow = 0x7f08053a;
    public static int indicator_bg = 0x7f08053b;
    public static int indicator_bg_bottom = 0x7f08053c;
    public static int indicator_bg_top = 0x7f08053d;
    public static int item_click_selector = 0x7f080540;
    public static int item_sheet_selector = 0x7f080543;
    public static int item_sheet_selector_night = 0x7f080544;
    public static int junior_home_ic_defaul_teacher = 0x7f080561;
    public static int junior_homepage_rendavel_server = 0x7f080563;
    public static int junior_order_item_shadow_bg = 0x7f080566;
    public static int lightbase2 = 0x7f080571;
    public static int little_fish = 0x7f080572;
    public static int load_fail = 0x7f080573;
    public static int loading = 0x7f080574;
    public static int loading_fish_holder = 0x7f080575;
    public static int login_input_phone_more_pad = 0x7f080579;
    public static int login_input_phone_more_phone = 0x7f08057a;
    public static int login_input_with_close_cursor = 0x7f08057b;
    public static int login_wx_logo_round_normal = 0x7f08057e;
    public static int login_wx_logo_round_pressed = 0x7f08057f;
    public static int material_cursor_drawable = 0x7f08058f;
    public static int material_ic_calendar_black_24dp = 0x7f080590;
    public static int material_ic_clear_black_24dp = 0x7f080591;
    public static int material_ic_edit_black_24dp = 0x7f080592;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080593;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080594;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080595;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080596;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080597;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f080598;
    public static int menu_select_icon = 0x7f0805ad;
    public static int messenger_logo = 0x7f0805ae;
    public static int mike = 0x7f0805af;
    public static int moment_video_play = 0x7f0805b6;
    public static int moment_video_play_banner = 0x7f0805b7;
    public static int moments_ic_play = 0x7f0805c6;
    public static int more_picture_arrow = 0x7f0805d9;
    public static int mtrl_dialog_background = 0x7f0805fa;
    public static int mtrl_dropdown_arrow = 0x7f0805fb;
    public static int mtrl_ic_arrow_drop_down = 0x7f0805fc;
    public static int mtrl_ic_arrow_drop_up = 0x7f0805fd;
    public static int mtrl_ic_cancel = 0x7f0805fe;
    public static int mtrl_ic_error = 0x7f080602;
    public static int mtrl_navigation_bar_item_background = 0x7f080604;
    public static int mtrl_popupmenu_background = 0x7f080605;
    public static int mtrl_tabs_default_indicator = 0x7f080613;
    public static int nav_back_blue = 0x7f08061c;
    public static int navigation_empty_icon = 0x7f08061f;
    /**
     * no_data, no_data_2 and no_data_3 are 0x7f080622, 0x7f080623 and 0x7f080624. The unsuffixed
     * name takes the first slot, so no_data + 1 is no_data_2.
     */
    public static int no_data = 0x7f080622;
    public static int no_data_2 = 0x7f080623;
    public static int no_data_3 = 0x7f080624;
    public static int no_network = 0x7f080625;
    public static int norm_bg_corner_shade_24 = 0x7f080626;
    public static int norm_button_contour_major = 0x7f080627;
    public static int norm_button_fill_gray = 0x7f080628;
    public static int norm_button_fill_major = 0x7f080629;
    /**
     * Within the norm_button_fill_major group, major_10 (0x7f08062d) comes after major3_10
     * (0x7f08062c), not next to major (0x7f080629). Its value follows its place in this listing
     * rather than the grouping its name suggests.
     */
    public static int norm_button_fill_major2 = 0x7f08062a;
    public static int norm_button_fill_major3 = 0x7f08062b;
    public static int norm_button_fill_major3_10 = 0x7f08062c;
    public static int norm_button_fill_major_10 = 0x7f08062d;
    public static int norm_button_fill_white = 0x7f08062e;
    public static int norm_toast_bg = 0x7f08062f;
    public static int notification_action_background = 0x7f080630;
    public static int notification_bg = 0x7f080631;
    public static int notification_bg_low = 0x7f080632;
    public static int notification_bg_low_normal = 0x7f080633;
    public static int notification_bg_low_pressed = 0x7f080634;
    public static int notification_bg_normal = 0x7f080635;
    public static int notification_bg_normal_pressed = 0x7f080636;
    public static int notification_icon_background = 0x7f080637;
    public static int notification_oversize_large_icon_bg = 0x7f080638;
    public static int notification_template_icon_bg = 0x7f080639;
    public static int notification_template_icon_low_bg = 0x7f08063a;
    public static int notification_tile_bg = 0x7f08063b;
    public static int notify_panel_notification_icon_bg = 0x7f08063c;
    public static int number_bg_red = 0x7f08063d;
    /**
     * Here the order of declaration follows the rising values 0x7f080660, 0x7f080665, 0x7f08066a
     * and 0x7f080674, not the spelling. That is why the rendavel_ names sit between
     * openad_shellcount_icon and parent_dlg_body_bg.
     */
    public static int openad_shellcount_icon = 0x7f080660;
    public static int rendavel_logo = 0x7f080665;
    public static int rendavel_webview_img_back = 0x7f08066a;
    public static int parent_dlg_body_bg = 0x7f080674;
    public static int pc_close_gray_icon = 0x7f080682;
    public static int pic_base_close = 0x7f080691;
    public static int pic_default = 0x7f080692;
    public static int pic_default_blur = 0x7f080693;
    public static int picbase_bg_corner_blue_29 = 0x7f0806b7;
    public static int picbase_light = 0x7f0806b8;
    public static int picbookbase_vipad_bg = 0x7f0806bc;
    public static int picture_book_vip_tip = 0x7f0806bd;
    public static int picture_catalog_selector = 0x7f0806be;
    public static int picture_download = 0x7f0806bf;
    public static int picture_share = 0x7f0806c0;
    public static int play_num_album = 0x7f0806c1;
    public static int play_number = 0x7f0806c2;
    public static int play_picture_book = 0x7f0806c4;
    public static int podcast_comment_message = 0x7f0806c5;
    public static int podcast_create_messge = 0x7f0806c6;
    public static int popup_action_sheet_bottom_arrow = 0x7f0806c7;
    public static int popup_action_sheet_top_arrow = 0x7f0806c8;
    public static int qq_logo = 0x7f0806ce;
    public static int qq_logo_round_normal = 0x7f0806cf;
    public static int qq_logo_round_pressed = 0x7f0806d0;
    public static int qzone_logo = 0x7f0806d1;
    public static int qzone_logo_round = 0x7f0806d2;
    public static int red_point = 0x7f0806e5;
    public static int refresh_moments = 0x7f0806e6;
    public static int register_pop = 0x7f0806e8;
    public static int retry_btn_default = 0x7f0806eb;
    public static int retry_btn_press = 0x7f0806ec;
    public static int retry_btn_selector = 0x7f0806ed;
    public static int select_image_normal = 0x7f0806f9;
    public static int select_image_pressed = 0x7f0806fa;
    public static int select_video_icon = 0x7f0806ff;
    public static int select_video_normal = 0x7f080700;
    public static int select_video_pressed = 0x7f080701;
    public static int selection_divider = 0x7f080702;
    public static int selector_add_photo = 0x7f080703;
    public static int selector_orange_round = 0x7f080705;
    public static int selector_radio_button_green = 0x7f080707;
    public static int selector_take_photo_bg = 0x7f080708;
    public static int selector_take_video_bg = 0x7f080709;
    public static int selector_transparent_blue_line = 0x7f08070a;
    public static int servicer_profile_unfollow = 0x7f080711;
    /**
     * The nine set_like_ fields are consecutive, 0x7f080713 to 0x7f08071b. So set_like_1 + (n - 1)
     * gives set_like_n for n from 1 to 9; for example set_like_1 + 8 = 0x7f08071b = set_like_9.
     */
    public static int set_like_1 = 0x7f080713;
    public static int set_like_2 = 0x7f080714;
    public static int set_like_3 = 0x7f080715;
    public static int set_like_4 = 0x7f080716;
    public static int set_like_5 = 0x7f080717;
    public static int set_like_6 = 0x7f080718;
    public static int set_like_7 = 0x7f080719;
    public static int set_like_8 = 0x7f08071a;
    public static int set_like_9 = 0x7f08071b;
    public static int shape_view_progress_hud = 0x7f080722;
    public static int shape_view_splash_skip = 0x7f080723;
    public static int shape_view_splash_skip_horizontal = 0x7f080724;
    public static int share_circle = 0x7f080725;
    public static int share_class_icon = 0x7f080726;
    public static int share_friend = 0x7f080727;
    public static int share_huiben = 0x7f080729;
    public static int share_open_box_tx = 0x7f08072a;
    public static int share_qqfriend = 0x7f08072b;
    public static int share_qzone = 0x7f08072c;
    public static int share_sina = 0x7f08072d;
    public static int sheet_bg = 0x7f08072f;
    public static int sheet_bg2 = 0x7f080730;
    public static int sheet_bg_night = 0x7f080731;
    public static int sina_logo = 0x7f080734;
    public static int sina_logo_round = 0x7f080735;
    public static int splash_view_mute = 0x7f08073d;
    public static int splash_view_sound = 0x7f08073e;
    public static int star_coin_middle = 0x7f08073f;
    public static int star_coin_middle_gray = 0x7f080740;
    public static int star_coin_small = 0x7f080741;
    public static int start_record_voice_message = 0x7f080747;
    public static int start_record_voice_message_pressed = 0x7f080748;
    /**
     * submarine_00 to submarine_09 hold 0x7f080751 to 0x7f08075a, one apart each. So submarine_00
     * + k equals submarine_0k for k from 0 to 9; with k = 9 that gives 0x7f080751 + 9 =
     * 0x7f08075a.
     */
    public static int submarine_00 = 0x7f080751;
    public static int submarine_01 = 0x7f080752;
    public static int submarine_02 = 0x7f080753;
    public static int submarine_03 = 0x7f080754;
    public static int submarine_04 = 0x7f080755;
    public static int submarine_05 = 0x7f080756;
    public static int submarine_06 = 0x7f080757;
    public static int submarine_07 = 0x7f080758;
    public static int submarine_08 = 0x7f080759;
    public static int submarine_09 = 0x7f08075a;
    public static int task_center_star_coin = 0x7f080774;
    public static int task_center_star_coin_num = 0x7f080775;
    public static int test_level_drawable = 0x7f08078e;
    public static int toast_background = 0x7f080791;
    public static int tooltip_frame_dark = 0x7f080793;
    public static int tooltip_frame_light = 0x7f080794;
    public static int twitter_logo = 0x7f080798;
    public static int ucrop_crop = 0x7f080799;
    public static int ucrop_ic_angle = 0x7f08079a;
    public static int ucrop_ic_crop = 0x7f08079b;
    public static int ucrop_ic_crop_unselected = 0x7f08079c;
    public static int ucrop_ic_cross = 0x7f08079d;
    public static int ucrop_ic_done = 0x7f08079e;
    public static int ucrop_ic_next = 0x7f08079f;
    public static int ucrop_ic_reset = 0x7f0807a0;
    public static int ucrop_ic_rotate = 0x7f0807a1;
    public static int ucrop_ic_rotate_unselected = 0x7f0807a2;
    public static int ucrop_ic_scale = 0x7f0807a3;
    public static int ucrop_ic_scale_unselected = 0x7f0807a4;
    public static int ucrop_rotate = 0x7f0807a5;
    public static int ucrop_scale = 0x7f0807a6;
    public static int ucrop_shadow_upside = 0x7f0807a7;
    public static int ucrop_vector_ic_crop = 0x7f0807a8;
    public static int ucrop_vector_loader = 0x7f0807a9;
    public static int ucrop_vector_loader_animated = 0x7f0807aa;
    public static int ucrop_wrapper_controls_shape = 0x7f0807ab;
    public static int umcsdk_check_image = 0x7f0807ac;
    public static int umcsdk_load_dot_white = 0x7f0807ad;
    public static int umcsdk_login_btn_bg = 0x7f0807ae;
    public static int umcsdk_mobile_logo = 0x7f0807af;
    public static int umcsdk_return_bg = 0x7f0807b0;
    public static int umcsdk_shanyan_authbackground = 0x7f0807b1;
    public static int umcsdk_shanyan_btn_normal = 0x7f0807b2;
    public static int umcsdk_shanyan_btn_press = 0x7f0807b3;
    public static int umcsdk_shanyan_loading_bg = 0x7f0807b4;
    public static int umcsdk_shanyan_progress_anim = 0x7f0807b5;
    public static int umcsdk_shanyan_progress_bar_states = 0x7f0807b6;
    public static int umcsdk_uncheck_image = 0x7f0807b7;
    /**
     * Values follow the order written, which puts _10 and _11 directly after _1: _1 is 0x7f0807ba,
     * _10 is 0x7f0807bb, _11 is 0x7f0807bc and _2 is 0x7f0807bd. So uploading_record_1 + 1 yields
     * uploading_record_10, not _2. To reach frame n by offset, a caller would need a mapping from
     * n to these positions rather than n - 1.
     */
    public static int uploading_record_1 = 0x7f0807ba;
    public static int uploading_record_10 = 0x7f0807bb;
    public static int uploading_record_11 = 0x7f0807bc;
    public static int uploading_record_2 = 0x7f0807bd;
    public static int uploading_record_3 = 0x7f0807be;
    public static int uploading_record_4 = 0x7f0807bf;
    public static int uploading_record_5 = 0x7f0807c0;
    public static int uploading_record_6 = 0x7f0807c1;
    public static int uploading_record_7 = 0x7f0807c2;
    public static int uploading_record_8 = 0x7f0807c3;
    public static int uploading_record_9 = 0x7f0807c4;
    public static int vertical_fish_small = 0x7f0807c6;
    public static int video_player_bg = 0x7f0807c8;
    public static int video_player_loading = 0x7f0807c9;
    public static int view_recyclerview_error_icon = 0x7f0807ca;
    public static int vipbase_bottom_icon_new = 0x7f0807cb;
    public static int voice_play_bg = 0x7f0807d9;
    public static int voice_play_loading = 0x7f0807da;
    public static int voice_play_order_bg = 0x7f0807db;
    /**
     * voice_playing0, 1 and 2 are 0x7f0807dc, 0x7f0807dd and 0x7f0807de, so voice_playing0 + k
     * selects frame k for k from 0 to 2.
     */
    public static int voice_playing0 = 0x7f0807dc;
    public static int voice_playing1 = 0x7f0807dd;
    public static int voice_playing2 = 0x7f0807de;
    public static int voice_record_bg = 0x7f0807df;
    public static int voice_record_cancel_flag = 0x7f0807e0;
    /**
     * The ten volume levels run 0x7f0807e1 to 0x7f0807ea without a break, so voice_record_volume0
     * + k equals voice_record_volumek for k from 0 to 9. For example, level 9 is 0x7f0807e1 + 9 =
     * 0x7f0807ea. The neighbouring fields voice_record_cancel_flag (0x7f0807e0) and
     * voice_recording_flag (0x7f0807eb) sit just outside that range, so an offset of -1 or 10
     * lands on them instead of failing.
     */
    public static int voice_record_volume0 = 0x7f0807e1;
    public static int voice_record_volume1 = 0x7f0807e2;
    public static int voice_record_volume2 = 0x7f0807e3;
    public static int voice_record_volume3 = 0x7f0807e4;
    public static int voice_record_volume4 = 0x7f0807e5;
    public static int voice_record_volume5 = 0x7f0807e6;
    public static int voice_record_volume6 = 0x7f0807e7;
    public static int voice_record_volume7 = 0x7f0807e8;
    public static int voice_record_volume8 = 0x7f0807e9;
    public static int voice_record_volume9 = 0x7f0807ea;
    public static int voice_recording_flag = 0x7f0807eb;
    public static int we_chat_share_dialog_title_bg = 0x7f0807ec;
    public static int we_chat_share_dialog_top = 0x7f0807ed;
    public static int web_full_screen_close = 0x7f0807ee;
    public static int web_icon_share_right = 0x7f0807ef;
    public static int web_icon_share_right_gold = 0x7f0807f0;
    public static int web_nav_back_blue = 0x7f0807f1;
    public static int web_navi_back_gold = 0x7f0807f2;
    public static int web_navi_back_white = 0x7f0807f3;
    public static int web_navi_share_right_white = 0x7f0807f4;
    public static int webview_pbar = 0x7f0807f5;
    public static int weibosdk_common_shadow_top = 0x7f0807f8;
    public static int weibosdk_empty_failed = 0x7f0807f9;
    public static int weixin_company_logo = 0x7f0807fa;
    public static int weixin_logo_round = 0x7f0807fb;
    public static int white_button_bg = 0x7f080803;
    public static int white_point_banner = 0x7f080806;
    /**
     * The four wwapi_ fields are consecutive, 0x7f080807 to 0x7f08080a, and lie directly before
     * the wx_ group that starts at 0x7f08080b.
     */
    public static int wwapi_top_bar_back_normal = 0x7f080807;
    public static int wwapi_top_bar_button_pressed_color = 0x7f080808;
    public static int wwapi_top_bar_button_stateful_color = 0x7f080809;
    public static int wwapi_transparent = 0x7f08080a;
    public static int wx_circle_logo = 0x7f08080b;
    public static int wx_circle_logo_round = 0x7f08080c;
    /**
     * wx_logo (0x7f08080d) differs from wx_circle_logo (0x7f08080b) and from the round
     * normal/pressed pair (0x7f08080e, 0x7f08080f). The pressed variant carries the highest value
     * in the table's final run.
     */
    public static int wx_logo = 0x7f08080d;
    public static int wx_logo_round_normal = 0x7f08080e;
    public static int wx_logo_round_pressed = 0x7f08080f;

    /**
     * Private and empty, so no code outside this class can create an instance, and nothing inside
     * creates one. The fields are therefore only ever reached through the class name.
     */
    private DrawableIds() {
    }
}
