/*
 * Maps each drawable name to a fixed int id, all gathered as static fields on one final class that
 * cannot be instantiated, so callers read them by class name, for example
 * DrawableResources.loading. The class has no methods and does no lookup itself: it only hands out
 * ints, and whatever receives an int decides which drawable it means. The static initializers run
 * once, when the class is first initialized, and after that the fields are the only state the
 * class holds. No field depends on another and there is no required call order. Each value is
 * written out literally rather than computed, so an id changes only by editing its line here.
 */
package com.obvalia.base.appointment;

/**
* Holder for drawable resource ids.
*/
public final class DrawableResources {

    /**
     * The fields are public static but not final, so none of them is a compile-time constant. They
     * cannot be used as switch case labels or annotation values. Each read loads the field's
     * current value instead of having the number inlined at compile time, so an assignment made
     * anywhere at runtime is seen by every later reader in the program.
     */
    public static int _xpopup_loading_bg = 2131230760;

    public static int _xpopup_round3_bg = 2131230761;

    public static int _xpopup_round3_dark_bg = 2131230762;

    public static int _xpopup_round3_top_bg = 2131230763;

    public static int _xpopup_round3_top_dark_bg = 2131230764;

    public static int _xpopup_shadow = 2131230765;

    public static int abc_ab_share_pack_mtrl_alpha = 2131230766;

    public static int abc_action_bar_item_background_material = 2131230767;

    public static int abc_btn_borderless_material = 2131230768;

    public static int abc_btn_check_material = 2131230769;

    /**
     * The _000 and _015 suffixes do not step the ids by 15. abc_btn_check_to_on_mtrl_000 is
     * 2131230771 and abc_btn_check_to_on_mtrl_015 is 2131230772, one apart. Reach each one through
     * its own field rather than working it out from the number in its name.
     */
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

    /**
     * The ids are not contiguous, so no id can be derived by adding an offset to a neighbour.
     * abc_vector_test holds 2131230844 and the next field, add_photo_news, holds 2131230846,
     * skipping 2131230845. Adding 1 to one field's value can produce a number that no field in
     * this class holds.
     */
    public static int abc_vector_test = 2131230844;

    public static int add_photo_news = 2131230846;

    public static int advertise_dialog_close_button = 2131230848;

    public static int advertise_dialog_close_button_pad = 2131230849;

    public static int advertise_dialog_pad_di = 2131230850;

    public static int advertise_video_button_new = 2131230851;

    public static int appointment_card_view_ai_entrance = 2131230931;

    public static int appointment_card_view_ai_entrance_leo = 2131230932;

    public static int appointment_card_view_ai_entrance_mia = 2131230933;

    public static int appointment_card_view_cancel_button = 2131230934;

    public static int appointment_normal = 2131230942;

    public static int appointment_pressed = 2131230943;

    public static int appointment_record_icon = 2131230946;

    public static int appointment_timezone_icon = 2131230947;

    public static int arrorw_up = 2131230949;

    public static int arrow_down = 2131230950;

    public static int arrow_up = 2131230951;

    public static int audio_permission_alert = 2131230952;

    public static int avd_hide_password = 2131230953;

    public static int avd_show_password = 2131230954;

    public static int base_bg_corner_f8_20 = 2131230955;

    public static int base_dlg_notification_permission_bg = 2131230958;

    public static int base_dlg_notification_permission_close = 2131230959;

    public static int base_icon_close_white = 2131230962;

    /**
     * base_icon_picture_selected (2131230963) and icon_picture_selected (2131231985) have similar
     * names but different ids. Replacing one with the other in a call points at a different
     * resource, so copy the exact field name that the caller needs.
     */
    public static int base_icon_picture_selected = 2131230963;

    public static int base_icon_picture_unselect = 2131230964;

    public static int base_icon_select_video = 2131230965;

    public static int base_icon_take_photo = 2131230966;

    public static int base_icon_take_photo_press = 2131230967;

    public static int base_icon_vip = 2131230968;

    public static int base_icon_vip_grey = 2131230969;

    public static int base_input_background_selector = 2131230970;

    public static int base_more_horizontal = 2131230971;

    public static int base_more_horizontal_white = 2131230972;

    public static int base_nav_arrow_down = 2131230973;

    public static int base_nav_arrow_up = 2131230974;

    public static int base_nav_back = 2131230975;

    public static int base_nav_back_new = 2131230976;

    public static int base_nav_back_new_pad = 2131230977;

    public static int base_nav_back_new_white = 2131230978;

    public static int base_nav_icon_back = 2131230979;

    public static int base_nav_icon_back_black = 2131230980;

    public static int base_nav_red_point = 2131230981;

    public static int base_nav_search = 2131230982;

    public static int base_nav_search_icon = 2131230983;

    public static int base_nav_search_white = 2131230984;

    public static int base_nav_selected_thin_yellow = 2131230985;

    public static int base_nav_selected_yellow = 2131230986;

    public static int base_nav_selector_normal = 2131230987;

    public static int base_nav_share_new_white = 2131230988;

    public static int base_parent_check_dlg_close = 2131230989;

    public static int base_parent_check_dlg_head = 2131230990;

    public static int base_parent_check_hand = 2131230991;

    public static int base_search_icon = 2131230994;

    public static int base_seek_bar_yellow = 2131230995;

    /**
     * base_selected_img_mask (2131230996) is a separate id from icon_selected_img_mask
     * (2131232015) further down. Editing either value leaves the other unchanged.
     */
    public static int base_selected_img_mask = 2131230996;

    public static int base_selector_picture_background = 2131230997;

    public static int base_selector_picture_catalog = 2131230998;

    public static int base_selector_take_photo = 2131230999;

    public static int base_white_loading = 2131231000;

    public static int bg_agree_study_plan = 2131231003;

    public static int bg_appointment = 2131231008;

    public static int bg_appointment_action_green = 2131231009;

    public static int bg_appointment_teacher = 2131231010;

    public static int bg_black_60 = 2131231015;

    public static int bg_border_32d2ff_22 = 2131231021;

    public static int bg_bottom_corner_white_24 = 2131231022;

    public static int bg_check_box = 2131231025;

    public static int bg_check_white_green_15 = 2131231028;

    public static int bg_comment_more = 2131231036;

    public static int bg_comment_more_normal = 2131231037;

    public static int bg_comment_more_pressed = 2131231038;

    public static int bg_comment_reply = 2131231039;

    public static int bg_corner_00bcff = 2131231040;

    public static int bg_corner_02bd00_18 = 2131231044;

    public static int bg_corner_32d2ff = 2131231049;

    public static int bg_corner_32d2ff_23 = 2131231059;

    public static int bg_corner_32d2ff_24 = 2131231060;

    public static int bg_corner_32d2ff_28 = 2131231061;

    public static int bg_corner_576d96_18 = 2131231064;

    public static int bg_corner_5a73ff_23 = 2131231066;

    public static int bg_corner_90e6ff_28 = 2131231069;

    public static int bg_corner_92 = 2131231070;

    public static int bg_corner_999999_18 = 2131231071;

    public static int bg_corner_black30 = 2131231076;

    public static int bg_corner_black30_20 = 2131231078;

    public static int bg_corner_black60 = 2131231080;

    public static int bg_corner_black_16 = 2131231082;

    public static int bg_corner_black_35 = 2131231083;

    public static int bg_corner_black_70 = 2131231084;

    public static int bg_corner_blue_20 = 2131231086;

    public static int bg_corner_bottom_white_10 = 2131231088;

    public static int bg_corner_cdd5ff_23 = 2131231091;

    public static int bg_corner_content_20 = 2131231093;

    public static int bg_corner_d5d5d5_10_24 = 2131231094;

    public static int bg_corner_d6f6ff_23 = 2131231095;

    public static int bg_corner_e1ecf8_24 = 2131231097;

    public static int bg_corner_e5 = 2131231098;

    public static int bg_corner_e9edf2_8 = 2131231100;

    public static int bg_corner_eafaff_12 = 2131231101;

    public static int bg_corner_eafaff_23 = 2131231102;

    public static int bg_corner_eafaff_24 = 2131231103;

    public static int bg_corner_eafaff_8 = 2131231104;

    public static int bg_corner_f0 = 2131231109;

    public static int bg_corner_f0_10 = 2131231110;

    public static int bg_corner_f0f0f0_23 = 2131231115;

    public static int bg_corner_f47000_12 = 2131231117;

    public static int bg_corner_f9f9f9_15 = 2131231120;

    public static int bg_corner_f9f9f9_17 = 2131231121;

    public static int bg_corner_fafafa_12 = 2131231124;

    public static int bg_corner_fafafa_22 = 2131231125;

    public static int bg_corner_fafafa_8 = 2131231127;

    public static int bg_corner_ff4747_22 = 2131231129;

    public static int bg_corner_ff5532_10_24 = 2131231132;

    public static int bg_corner_ff5532_24 = 2131231137;

    public static int bg_corner_ff5532_white_24 = 2131231140;

    public static int bg_corner_ff5534_24 = 2131231141;

    public static int bg_corner_ff5c00_24 = 2131231142;

    public static int bg_corner_ff6600_2 = 2131231143;

    public static int bg_corner_ff6600_23 = 2131231144;

    public static int bg_corner_ff6600_23_10 = 2131231145;

    public static int bg_corner_ff6600_24 = 2131231146;

    public static int bg_corner_ff6646_21 = 2131231148;

    public static int bg_corner_ff8000_24 = 2131231151;

    public static int bg_corner_ff8000_white_24 = 2131231152;

    public static int bg_corner_ff9b37_25 = 2131231155;

    public static int bg_corner_ffd700_17 = 2131231157;

    public static int bg_corner_ffe1ca = 2131231159;

    public static int bg_corner_fff2e5_24 = 2131231163;

    public static int bg_corner_green_15 = 2131231173;

    public static int bg_corner_orange10_10 = 2131231176;

    public static int bg_corner_orange_25 = 2131231179;

    public static int bg_corner_orange_35 = 2131231180;

    public static int bg_corner_orange_50 = 2131231181;

    public static int bg_corner_parent_check = 2131231182;

    public static int bg_corner_rb_lt_orange = 2131231185;

    public static int bg_corner_rb_lt_yellow = 2131231186;

    public static int bg_corner_rt_lb_b2 = 2131231187;

    public static int bg_corner_rt_lb_red = 2131231188;

    public static int bg_corner_white_10 = 2131231195;

    public static int bg_corner_white_12 = 2131231197;

    public static int bg_corner_white_14 = 2131231198;

    public static int bg_corner_white_15 = 2131231199;

    public static int bg_corner_white_18 = 2131231201;

    public static int bg_corner_white_20 = 2131231202;

    public static int bg_corner_white_24 = 2131231203;

    public static int bg_corner_white_35 = 2131231208;

    public static int bg_corner_white_b2_30 = 2131231211;

    public static int bg_corner_white_ff6600_15 = 2131231217;

    public static int bg_corner_white_orange_18 = 2131231222;

    public static int bg_corner_white_orange_30 = 2131231223;

    public static int bg_corner_white_top_20 = 2131231224;

    public static int bg_corner_white_yellow_15 = 2131231225;

    public static int bg_corner_white_yellow_24 = 2131231226;

    public static int bg_corner_yellow_15 = 2131231231;

    public static int bg_corner_yellow_24 = 2131231233;

    public static int bg_custom_toast = 2131231235;

    public static int bg_dialog_appointment_teacher = 2131231237;

    public static int bg_dialog_bind_study_plan = 2131231238;

    public static int bg_dialog_wx_service = 2131231240;

    public static int bg_direct_broadcasting_detail_playback = 2131231241;

    public static int bg_edit_study_plan = 2131231243;

    public static int bg_eefbff_corner = 2131231244;

    public static int bg_f0_stroke_corner_24 = 2131231250;

    public static int bg_free_trail = 2131231257;

    public static int bg_green_selector = 2131231258;

    public static int bg_guest_corner_blue_24 = 2131231259;

    public static int bg_item_normal = 2131231260;

    public static int bg_item_normal_blue = 2131231261;

    public static int bg_item_pressed = 2131231262;

    public static int bg_item_pressed_blue = 2131231263;

    public static int bg_light_blue_btn = 2131231269;

    public static int bg_list_seek_bar = 2131231270;

    public static int bg_multiline_edit_selector = 2131231277;

    public static int bg_multiline_edit_selector_blue = 2131231278;

    public static int bg_multiline_edit_selector_clickable_text = 2131231279;

    public static int bg_multiline_edit_selector_divider = 2131231280;

    public static int bg_multiline_edit_selector_green = 2131231281;

    public static int bg_multiline_edit_selector_yellow = 2131231284;

    public static int bg_orange_corner_15 = 2131231287;

    public static int bg_orange_selector = 2131231288;

    public static int bg_orange_stroke_corner_24 = 2131231289;

    public static int bg_photo = 2131231291;

    public static int bg_privacy_junior_cancel = 2131231293;

    public static int bg_privacy_junior_confirm = 2131231294;

    public static int bg_privacy_teacher_cancel = 2131231295;

    public static int bg_privacy_teacher_confirm = 2131231296;

    public static int bg_rect_round_32d1ff = 2131231356;

    public static int bg_rect_round_homeerror = 2131231357;

    public static int bg_red = 2131231360;

    public static int bg_red_fe6300_corner_25 = 2131231361;

    public static int bg_reserve = 2131231366;

    public static int bg_reserve_selected = 2131231367;

    public static int bg_round_32d2ff = 2131231368;

    public static int bg_round_32d2ff_24 = 2131231369;

    public static int bg_selector_coupon = 2131231373;

    public static int bg_selector_orange_35 = 2131231374;

    public static int bg_selector_picture = 2131231375;

    public static int bg_selector_radio_button3 = 2131231376;

    public static int bg_selector_view = 2131231377;

    public static int bg_servicer_reserve_selected = 2131231378;

    public static int bg_servicer_reserve_selected_myself = 2131231379;

    public static int bg_servicer_reserve_selected_myself_customer = 2131231380;

    public static int bg_star_count = 2131231384;

    public static int bg_star_count_right = 2131231385;

    public static int bg_start_record_voice_message = 2131231386;

    public static int bg_start_text_message = 2131231387;

    public static int bg_start_voice_message = 2131231388;

    public static int bg_take_photo = 2131231391;

    public static int bg_take_photo_press = 2131231392;

    public static int bg_take_video = 2131231393;

    public static int bg_take_video_press = 2131231394;

    public static int bg_teacher_selected = 2131231395;

    public static int bg_teacher_selected_normal = 2131231396;

    public static int bg_teacher_selected_pressed = 2131231397;

    public static int bg_voice_control_view = 2131231399;

    public static int bg_voice_play = 2131231400;

    public static int bg_voice_stop = 2131231401;

    public static int bg_white_corner = 2131231404;

    public static int bg_white_corner_20 = 2131231406;

    public static int bg_white_corner_24 = 2131231407;

    public static int bg_white_corner_4 = 2131231408;

    public static int bg_white_large_round_corner = 2131231409;

    public static int bg_white_round_corner_25 = 2131231411;

    public static int bg_window_pop_down = 2131231412;

    public static int bg_window_pop_up = 2131231413;

    public static int bg_wx_service_button = 2131231414;

    public static int bg_yellow_selector = 2131231415;

    public static int bgbase_corner_ffda77 = 2131231416;

    public static int bgbase_yellow_corner_12 = 2131231417;

    public static int big_box_close = 2131231418;

    public static int big_box_open = 2131231419;

    public static int black_point_banner = 2131231421;

    public static int bn_blue_selector = 2131231423;

    public static int bn_green_selector = 2131231425;

    public static int bn_red_selector = 2131231426;

    public static int bn_select_image = 2131231427;

    public static int bn_select_video = 2131231428;

    public static int bn_yellow_selector = 2131231429;

    public static int box_close = 2131231432;

    public static int box_open = 2131231433;

    public static int btn_checkbox_checked_mtrl = 2131231435;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231436;

    public static int btn_checkbox_unchecked_mtrl = 2131231437;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231438;

    public static int btn_corner_bl_blue = 2131231439;

    public static int btn_corner_bl_tr_yellow = 2131231440;

    public static int btn_corner_br_lt_blue = 2131231441;

    public static int btn_corner_br_lt_yellow = 2131231442;

    public static int btn_corner_br_yellow = 2131231444;

    public static int btn_pause_white = 2131231446;

    public static int btn_picbook_unit = 2131231448;

    public static int btn_picbook_unit_pressed = 2131231449;

    public static int btn_play_white = 2131231450;

    public static int btn_radio_off_mtrl = 2131231455;

    public static int btn_radio_off_to_on_mtrl_animation = 2131231456;

    public static int btn_radio_on_mtrl = 2131231457;

    public static int btn_radio_on_to_off_mtrl_animation = 2131231458;

    public static int business_bg_white_line = 2131231462;

    public static int business_btn_close = 2131231463;

    public static int business_group_apply_info = 2131231464;

    public static int business_icon_radio_btn_gray = 2131231465;

    public static int business_icon_radio_btn_green = 2131231466;

    public static int business_icon_read_loading_white = 2131231467;

    public static int business_icon_search = 2131231468;

    public static int business_icon_search_white = 2131231469;

    public static int business_icon_share_dlg_circle = 2131231470;

    public static int business_icon_share_dlg_friend = 2131231471;

    public static int business_icon_share_dlg_rendavel = 2131231472;

    public static int business_icon_share_dlg_qq = 2131231473;

    public static int business_icon_share_dlg_weibo = 2131231474;

    /**
     * business_qq_logo (2131231475) and qq_logo (2131232462) are independent fields with unrelated
     * values, as are business_sina_logo and sina_logo. Changing one member of such a pair does not
     * change what code using the other receives.
     */
    public static int business_qq_logo = 2131231475;

    public static int business_sina_logo = 2131231476;

    public static int change_page = 2131231481;

    public static int change_teacher_mask = 2131231482;

    public static int check_box_checked = 2131231483;

    public static int check_box_checked_39 = 2131231484;

    public static int check_box_checked_yellow = 2131231485;

    public static int check_box_selected = 2131231486;

    public static int check_box_selector = 2131231488;

    public static int check_box_selector_39 = 2131231489;

    public static int check_box_selector_yellow = 2131231490;

    public static int check_box_uncheck = 2131231491;

    public static int check_box_unchecked_39 = 2131231492;

    public static int check_box_unchecked_yellow = 2131231493;

    public static int check_box_unselected = 2131231494;

    public static int chinese_teacher_avatar = 2131231500;

    public static int clear_reserve_time = 2131231541;

    public static int close_enter_classroom_gray = 2131231543;

    public static int close_picture = 2131231544;

    public static int close_question = 2131231545;

    public static int color_corner = 2131231549;

    public static int commodity_background = 2131231550;

    public static int common_item_pressed = 2131231551;

    public static int copy_link = 2131231557;

    public static int copy_link_round = 2131231558;

    public static int copy_link_round_blue = 2131231559;

    public static int course_category_multi_class = 2131231576;

    public static int course_categroy_more = 2131231577;

    public static int course_class_detail_not_exists = 2131231578;

    public static int course_class_icon = 2131231579;

    public static int course_ware_list_bg = 2131231583;

    public static int customer_profile = 2131231590;

    public static int customer_reserve_class = 2131231592;

    public static int data_pick_icon_close = 2131231593;

    public static int default_avatar = 2131231594;

    public static int default_ptr_flip = 2131231599;

    public static int default_ptr_rotate = 2131231600;

    public static int design_fab_background = 2131231606;

    public static int design_ic_visibility = 2131231607;

    public static int design_ic_visibility_off = 2131231608;

    public static int design_password_eye = 2131231609;

    public static int design_snackbar_background = 2131231610;

    public static int dialog_bg = 2131231632;

    public static int direct_broadcasting_close2 = 2131231634;

    public static int direct_broadcasting_detail_playback = 2131231635;

    public static int direct_broadcasting_detail_playback_pressed = 2131231636;

    public static int dlg_bg_white_vip = 2131231638;

    public static int dlg_item_bg_left = 2131231640;

    public static int dlg_item_bg_left_ = 2131231641;

    public static int dlg_item_bg_left_pressed = 2131231642;

    public static int dlg_item_bg_right = 2131231643;

    public static int dlg_item_bg_right_ = 2131231644;

    public static int dlg_item_bg_right_pressed = 2131231645;

    public static int dlg_item_click_selector = 2131231646;

    public static int dlg_item_normal = 2131231647;

    public static int dlg_permission_arrow_blue = 2131231648;

    public static int dlg_permission_arrow_gray = 2131231649;

    public static int dlg_permission_camera = 2131231650;

    public static int dlg_permission_location = 2131231651;

    public static int dlg_permission_meiqia_camera = 2131231652;

    public static int dlg_permission_photo = 2131231653;

    public static int dlg_permission_record = 2131231654;

    public static int dlg_permission_second_location = 2131231655;

    public static int dlg_permission_second_manycamera = 2131231656;

    public static int dlg_permission_second_photo = 2131231657;

    public static int dlg_permission_second_record = 2131231658;

    public static int dlg_wxbind_bg = 2131231659;

    public static int download_progress_color = 2131231660;

    public static int empty_vice_course_list = 2131231671;

    public static int eng_data_error_icon = 2131231672;

    public static int eng_no_network_icon = 2131231673;

    public static int enter_classroom = 2131231677;

    public static int enter_classsroom_white = 2131231678;

    public static int et_bg_blue_selector = 2131231680;

    public static int et_bg_normal = 2131231681;

    public static int et_bg_pressed = 2131231682;

    public static int et_bg_selector = 2131231683;

    public static int exo_edit_mode_logo = 2131231699;

    public static int exo_ic_audiotrack = 2131231700;

    public static int exo_ic_check = 2131231701;

    public static int exo_ic_chevron_left = 2131231702;

    public static int exo_ic_chevron_right = 2131231703;

    public static int exo_ic_default_album_image = 2131231704;

    public static int exo_ic_forward = 2131231705;

    public static int exo_ic_fullscreen_enter = 2131231706;

    public static int exo_ic_fullscreen_exit = 2131231707;

    public static int exo_ic_pause_circle_filled = 2131231708;

    public static int exo_ic_play_circle_filled = 2131231709;

    public static int exo_ic_rewind = 2131231710;

    public static int exo_ic_settings = 2131231711;

    public static int exo_ic_skip_next = 2131231712;

    public static int exo_ic_skip_previous = 2131231713;

    public static int exo_ic_speed = 2131231714;

    public static int exo_ic_subtitle_off = 2131231715;

    public static int exo_ic_subtitle_on = 2131231716;

    public static int exo_icon_circular_play = 2131231717;

    public static int exo_icon_fastforward = 2131231718;

    public static int exo_icon_fullscreen_enter = 2131231719;

    public static int exo_icon_fullscreen_exit = 2131231720;

    public static int exo_icon_next = 2131231721;

    public static int exo_icon_pause = 2131231722;

    public static int exo_icon_play = 2131231723;

    public static int exo_icon_previous = 2131231724;

    public static int exo_icon_repeat_all = 2131231725;

    public static int exo_icon_repeat_off = 2131231726;

    public static int exo_icon_repeat_one = 2131231727;

    public static int exo_icon_rewind = 2131231728;

    public static int exo_icon_shuffle_off = 2131231729;

    public static int exo_icon_shuffle_on = 2131231730;

    public static int exo_icon_stop = 2131231731;

    public static int exo_icon_vr = 2131231732;

    public static int exo_legacy_controls_fastforward = 2131231733;

    public static int exo_legacy_controls_fullscreen_enter = 2131231734;

    public static int exo_legacy_controls_fullscreen_exit = 2131231735;

    public static int exo_legacy_controls_next = 2131231736;

    public static int exo_legacy_controls_pause = 2131231737;

    public static int exo_legacy_controls_play = 2131231738;

    public static int exo_legacy_controls_previous = 2131231739;

    public static int exo_legacy_controls_repeat_all = 2131231740;

    public static int exo_legacy_controls_repeat_off = 2131231741;

    public static int exo_legacy_controls_repeat_one = 2131231742;

    public static int exo_legacy_controls_rewind = 2131231743;

    public static int exo_legacy_controls_shuffle_off = 2131231744;

    public static int exo_legacy_controls_shuffle_on = 2131231745;

    public static int exo_legacy_controls_vr = 2131231746;

    public static int exo_notification_fastforward = 2131231747;

    public static int exo_notification_next = 2131231748;

    public static int exo_notification_pause = 2131231749;

    public static int exo_notification_play = 2131231750;

    public static int exo_notification_previous = 2131231751;

    public static int exo_notification_rewind = 2131231752;

    public static int exo_notification_small_icon = 2131231753;

    public static int exo_notification_stop = 2131231754;

    public static int exo_rounded_rectangle = 2131231755;

    public static int exo_styled_controls_audiotrack = 2131231756;

    public static int exo_styled_controls_check = 2131231757;

    public static int exo_styled_controls_fastforward = 2131231758;

    public static int exo_styled_controls_fullscreen_enter = 2131231759;

    public static int exo_styled_controls_fullscreen_exit = 2131231760;

    public static int exo_styled_controls_next = 2131231761;

    public static int exo_styled_controls_overflow_hide = 2131231762;

    public static int exo_styled_controls_overflow_show = 2131231763;

    public static int exo_styled_controls_pause = 2131231764;

    public static int exo_styled_controls_play = 2131231765;

    public static int exo_styled_controls_previous = 2131231766;

    public static int exo_styled_controls_repeat_all = 2131231767;

    public static int exo_styled_controls_repeat_off = 2131231768;

    public static int exo_styled_controls_repeat_one = 2131231769;

    public static int exo_styled_controls_rewind = 2131231770;

    public static int exo_styled_controls_settings = 2131231771;

    public static int exo_styled_controls_shuffle_off = 2131231772;

    public static int exo_styled_controls_shuffle_on = 2131231773;

    public static int exo_styled_controls_simple_fastforward = 2131231774;

    public static int exo_styled_controls_simple_rewind = 2131231775;

    public static int exo_styled_controls_speed = 2131231776;

    public static int exo_styled_controls_subtitle_off = 2131231777;

    public static int exo_styled_controls_subtitle_on = 2131231778;

    public static int exo_styled_controls_vr = 2131231779;

    public static int facebook_logo = 2131231781;

    public static int female_icon = 2131231786;

    public static int filter_down_black = 2131231787;

    public static int filter_down_green = 2131231788;

    public static int filter_normal = 2131231790;

    public static int filter_up_black = 2131231792;

    public static int filter_up_green = 2131231793;

    public static int flag_status_online = 2131231795;

    public static int foreign_teacher_avatar = 2131231799;

    public static int free_trail_normal = 2131231801;

    public static int free_trail_pressed = 2131231802;

    public static int free_trial_arrow = 2131231803;

    public static int free_trial_call_icon = 2131231804;

    public static int free_trial_reserve_icon = 2131231805;

    public static int group_add = 2131231808;

    public static int growup_add_bg = 2131231809;

    public static int growup_fg_pic_publish = 2131231810;

    public static int ic_100tb = 2131231862;

    public static int ic_approach_tip = 2131231864;

    public static int ic_call_answer = 2131231869;

    public static int ic_call_answer_low = 2131231870;

    public static int ic_call_answer_video = 2131231871;

    public static int ic_call_answer_video_low = 2131231872;

    public static int ic_call_decline = 2131231873;

    public static int ic_call_decline_low = 2131231874;

    public static int ic_check = 2131231880;

    public static int ic_clock_black_24dp = 2131231882;

    public static int ic_close_red = 2131231884;

    public static int ic_close_white_border = 2131231885;

    public static int ic_keyboard_black_24dp = 2131231893;

    public static int ic_launcher = 2131231894;

    public static int ic_mtrl_checked_circle = 2131231906;

    public static int ic_mtrl_chip_checked_black = 2131231907;

    public static int ic_mtrl_chip_checked_circle = 2131231908;

    public static int ic_mtrl_chip_close_circle = 2131231909;

    public static int ic_number_check_edit_bg = 2131231911;

    public static int ic_parent_control_bg = 2131231916;

    public static int ic_parent_control_close = 2131231917;

    public static int ic_parent_control_gold = 2131231918;

    public static int ic_parent_control_note = 2131231919;

    public static int ic_remind_renew_tips = 2131231922;

    public static int icon_add = 2131231933;

    public static int icon_add_grow_up = 2131231934;

    public static int icon_appointment_foot = 2131231935;

    public static int icon_appointment_rendavel_succession = 2131231937;

    public static int icon_appointment_rendavel_tips = 2131231938;

    public static int icon_appointment_success = 2131231939;

    public static int icon_back = 2131231944;

    public static int icon_back_nav = 2131231945;

    public static int icon_black_back = 2131231947;

    public static int icon_close_dlg = 2131231952;

    public static int icon_country_select = 2131231955;

    public static int icon_download_round = 2131231957;

    public static int icon_head_cvip = 2131231959;

    public static int icon_head_not_vip = 2131231960;

    public static int icon_head_svip = 2131231961;

    public static int icon_head_vip = 2131231962;

    public static int icon_hint = 2131231963;

    public static int icon_lock_pop_close = 2131231971;

    public static int icon_paint_closed = 2131231977;

    public static int icon_picture_selected = 2131231985;

    public static int icon_picture_unselect = 2131231986;

    public static int icon_privacy_button = 2131231987;

    public static int icon_publish_delete = 2131231988;

    /**
     * icon_read_audio_play_1 to _3 hold the consecutive values 2131231990 to 2131231992. For
     * example, icon_read_audio_play_1 + 2 gives 2131231992, the value of icon_read_audio_play_3.
     * That arithmetic only matches the field values as they stand here, and other numbered groups
     * in this class do not line up the same way.
     */
    public static int icon_read_audio_play_1 = 2131231990;

    public static int icon_read_audio_play_2 = 2131231991;

    public static int icon_read_audio_play_3 = 2131231992;

    public static int icon_read_like_gray = 2131231999;

    public static int icon_read_like_red = 2131232000;

    public static int icon_read_loading_white = 2131232001;

    public static int icon_read_record_idle = 2131232002;

    /**
     * icon_read_recording_1 to _4 run from 2131232003 to 2131232006, one apart, and lie directly
     * after icon_read_record_idle (2131232002). Code that picks one by index should still name
     * each field, because the spacing holds only while every value in the group stays exactly as
     * written.
     */
    public static int icon_read_recording_1 = 2131232003;

    public static int icon_read_recording_2 = 2131232004;

    public static int icon_read_recording_3 = 2131232005;

    public static int icon_read_recording_4 = 2131232006;

    public static int icon_reserve_multi_select = 2131232008;

    public static int icon_reserved = 2131232009;

    public static int icon_selected_img_mask = 2131232015;

    public static int icon_share_right = 2131232017;

    public static int icon_share_round = 2131232018;

    public static int icon_share_we_chat_circle_round = 2131232020;

    public static int icon_share_we_chat_round = 2131232022;

    /**
     * A larger number in the suffix does not mean a larger id. icon_star_108 is 2131232024, which
     * is below icon_star_36 at 2131232025, and the _36, _48, _60, _72 and _96 fields follow at
     * 2131232025 to 2131232029. Sorting these fields by their int values therefore puts _108
     * first.
     */
    public static int icon_star_108 = 2131232024;

    public static int icon_star_36 = 2131232025;

    public static int icon_star_48 = 2131232026;

    public static int icon_star_60 = 2131232027;

    public static int icon_star_72 = 2131232028;

    public static int icon_star_96 = 2131232029;

    public static int icon_study_plan_dialog_close = 2131232031;

    public static int icon_study_plan_recommendation = 2131232033;

    public static int icon_time_manager_advised = 2131232035;

    public static int icon_time_manager_selected = 2131232036;

    public static int icon_time_manager_unselect = 2131232037;

    public static int icon_unlock_close = 2131232040;

    public static int icon_user_not_vip = 2131232041;

    public static int icon_user_vip = 2131232042;

    public static int icon_valid_period_selector = 2131232043;

    public static int icon_wx_service_dialog_close = 2131232048;

    public static int img_circle_place_holder = 2131232049;

    public static int img_selected3 = 2131232055;

    public static int indicator_arrow = 2131232058;

    public static int indicator_bg = 2131232059;

    public static int indicator_bg_bottom = 2131232060;

    public static int indicator_bg_top = 2131232061;

    public static int item_click_selector = 2131232064;

    public static int item_sheet_selector = 2131232067;

    public static int item_sheet_selector_night = 2131232068;

    public static int junior_home_ic_defaul_teacher = 2131232097;

    public static int junior_homepage_rendavel_server = 2131232099;

    public static int junior_order_item_shadow_bg = 2131232102;

    public static int junior_order_no_buy = 2131232103;

    public static int launch_sign = 2131232109;

    public static int lightbase2 = 2131232113;

    public static int little_fish = 2131232114;

    public static int load_fail = 2131232115;

    public static int loading = 2131232116;

    public static int loading_fish_holder = 2131232117;

    public static int login_input_phone_more_pad = 2131232121;

    public static int login_input_phone_more_phone = 2131232122;

    public static int login_input_with_close_cursor = 2131232123;

    public static int login_user_privacy_selector = 2131232125;

    public static int login_wx_logo_round_normal = 2131232126;

    public static int login_wx_logo_round_pressed = 2131232127;

    public static int male_icon = 2131232141;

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

    public static int menu_select_icon = 2131232173;

    public static int messenger_logo = 2131232174;

    public static int mike = 2131232175;

    public static int moment_video_play = 2131232182;

    public static int moment_video_play_banner = 2131232183;

    public static int moments_ic_play = 2131232198;

    public static int more_picture_arrow = 2131232217;

    public static int mtrl_dialog_background = 2131232250;

    public static int mtrl_dropdown_arrow = 2131232251;

    public static int mtrl_ic_arrow_drop_down = 2131232252;

    public static int mtrl_ic_arrow_drop_up = 2131232253;

    public static int mtrl_ic_cancel = 2131232254;

    public static int mtrl_ic_error = 2131232258;

    public static int mtrl_navigation_bar_item_background = 2131232260;

    public static int mtrl_popupmenu_background = 2131232261;

    public static int mtrl_tabs_default_indicator = 2131232275;

    public static int mute = 2131232276;

    public static int nav_back_blue = 2131232284;

    public static int navigation_empty_icon = 2131232287;

    public static int no_class_icon = 2131232289;

    public static int no_data = 2131232290;

    public static int no_data_2 = 2131232291;

    public static int no_data_3 = 2131232292;

    public static int no_network = 2131232293;

    public static int norm_bg_corner_shade_24 = 2131232294;

    public static int norm_button_contour_major = 2131232295;

    public static int norm_button_fill_gray = 2131232296;

    public static int norm_button_fill_major = 2131232297;

    public static int norm_button_fill_major2 = 2131232298;

    public static int norm_button_fill_major3 = 2131232299;

    public static int norm_button_fill_major3_10 = 2131232300;

    public static int norm_button_fill_major_10 = 2131232301;

    public static int norm_button_fill_white = 2131232302;

    public static int norm_toast_bg = 2131232303;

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

    public static int number_bg_red = 2131232317;

    public static int official_class_icon = 2131232318;

    public static int official_course_icon = 2131232319;

    public static int open_to_official = 2131232350;

    public static int openad_shellcount_icon = 2131232352;

    public static int rendavel_course_logo = 2131232356;

    public static int rendavel_logo = 2131232357;

    public static int rendavel_service = 2131232358;

    public static int rendavel_setting_select_current = 2131232359;

    public static int rendavel_setting_select_none = 2131232360;

    public static int rendavel_teacher = 2131232361;

    public static int rendavel_webview_img_back = 2131232362;

    public static int parent_dlg_body_bg = 2131232372;

    public static int pc_close_gray_icon = 2131232386;

    public static int pen_white = 2131232387;

    public static int pic_base_close = 2131232401;

    public static int pic_default = 2131232402;

    public static int pic_default_blur = 2131232403;

    public static int picbase_bg_corner_blue_29 = 2131232439;

    public static int picbase_light = 2131232440;

    public static int picbookbase_vipad_bg = 2131232444;

    public static int picture_book_vip_tip = 2131232445;

    public static int picture_catalog_selector = 2131232446;

    public static int picture_download = 2131232447;

    public static int picture_share = 2131232448;

    public static int play_num_album = 2131232449;

    public static int play_number = 2131232450;

    public static int play_picture_book = 2131232452;

    public static int podcast_comment_message = 2131232453;

    public static int podcast_create_messge = 2131232454;

    public static int popup_action_sheet_bottom_arrow = 2131232455;

    public static int popup_action_sheet_top_arrow = 2131232456;

    public static int qq_logo = 2131232462;

    public static int qq_logo_round_normal = 2131232463;

    public static int qq_logo_round_pressed = 2131232464;

    public static int qzone_logo = 2131232465;

    public static int qzone_logo_round = 2131232466;

    public static int red_point = 2131232485;

    public static int refresh_moments = 2131232486;

    public static int register_pop = 2131232488;

    public static int reserve_class = 2131232489;

    public static int retry_btn_default = 2131232491;

    public static int retry_btn_press = 2131232492;

    public static int retry_btn_selector = 2131232493;

    public static int round_hat_fish = 2131232495;

    public static int schedule_instruction_avatar = 2131232497;

    public static int schedule_schedule_item_double = 2131232499;

    public static int schedule_schedule_item_hot = 2131232500;

    public static int schedule_schedule_item_triple = 2131232501;

    public static int select_image_normal = 2131232505;

    public static int select_image_pressed = 2131232506;

    public static int select_video_icon = 2131232511;

    public static int select_video_normal = 2131232512;

    public static int select_video_pressed = 2131232513;

    public static int selection_divider = 2131232514;

    public static int selector_add_photo = 2131232515;

    public static int selector_orange_round = 2131232517;

    public static int selector_radio_button_green = 2131232519;

    public static int selector_take_photo_bg = 2131232520;

    public static int selector_take_video_bg = 2131232521;

    public static int selector_transparent_blue_line = 2131232522;

    public static int servicer_profile_unfollow = 2131232529;

    /**
     * set_like_1 to set_like_9 hold 2131232531 to 2131232539, so the value of set_like_n equals
     * set_like_1 + n - 1. For example, set_like_5 is 2131232531 + 4 = 2131232535. This holds only
     * for the values as written on these nine lines.
     */
    public static int set_like_1 = 2131232531;

    public static int set_like_2 = 2131232532;

    public static int set_like_3 = 2131232533;

    public static int set_like_4 = 2131232534;

    public static int set_like_5 = 2131232535;

    public static int set_like_6 = 2131232536;

    public static int set_like_7 = 2131232537;

    public static int set_like_8 = 2131232538;

    public static int set_like_9 = 2131232539;

    public static int shape_recommend_tag_bg = 2131232544;

    public static int shape_view_progress_hud = 2131232546;

    public static int shape_view_splash_skip = 2131232547;

    public static int shape_view_splash_skip_horizontal = 2131232548;

    public static int share_circle = 2131232549;

    public static int share_class_icon = 2131232550;

    public static int share_friend = 2131232551;

    public static int share_group_buy_top = 2131232552;

    public static int share_huiben = 2131232553;

    public static int share_open_box_tx = 2131232554;

    public static int share_qqfriend = 2131232555;

    public static int share_qzone = 2131232556;

    public static int share_sina = 2131232557;

    public static int sheet_bg = 2131232559;

    public static int sheet_bg2 = 2131232560;

    public static int sheet_bg_night = 2131232561;

    public static int sina_logo = 2131232564;

    public static int sina_logo_round = 2131232565;

    public static int splash_view_mute = 2131232573;

    public static int splash_view_sound = 2131232574;

    public static int star_coin_middle = 2131232575;

    public static int star_coin_middle_gray = 2131232576;

    public static int star_coin_small = 2131232577;

    public static int start_call = 2131232582;

    public static int start_record_voice_message = 2131232583;

    public static int start_record_voice_message_pressed = 2131232584;

    public static int subcategroy_more = 2131232592;

    /**
     * submarine_00 to submarine_09 run from 2131232593 to 2131232602 with no gap. For example,
     * submarine_07 = submarine_00 + 7 = 2131232600. Any change to one of these values breaks that
     * relation for code that computes an id from an index.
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

    public static int task_center_star_coin = 2131232628;

    public static int task_center_star_coin_num = 2131232629;

    public static int teacher_select_control_button = 2131232638;

    public static int teacher_select_control_excluded = 2131232639;

    public static int teacher_select_control_selected = 2131232640;

    public static int test_level_drawable = 2131232654;

    public static int time_icon = 2131232655;

    public static int time_radio_button_selector = 2131232656;

    public static int toast_background = 2131232657;

    public static int tooltip_frame_dark = 2131232659;

    public static int tooltip_frame_light = 2131232660;

    public static int twitter_logo = 2131232664;

    public static int ucrop_crop = 2131232665;

    public static int ucrop_ic_angle = 2131232666;

    public static int ucrop_ic_crop = 2131232667;

    public static int ucrop_ic_crop_unselected = 2131232668;

    public static int ucrop_ic_cross = 2131232669;

    public static int ucrop_ic_done = 2131232670;

    public static int ucrop_ic_next = 2131232671;

    public static int ucrop_ic_reset = 2131232672;

    public static int ucrop_ic_rotate = 2131232673;

    public static int ucrop_ic_rotate_unselected = 2131232674;

    public static int ucrop_ic_scale = 2131232675;

    public static int ucrop_ic_scale_unselected = 2131232676;

    public static int ucrop_rotate = 2131232677;

    public static int ucrop_scale = 2131232678;

    public static int ucrop_shadow_upside = 2131232679;

    public static int ucrop_vector_ic_crop = 2131232680;

    public static int ucrop_vector_loader = 2131232681;

    public static int ucrop_vector_loader_animated = 2131232682;

    public static int ucrop_wrapper_controls_shape = 2131232683;

    public static int umcsdk_check_image = 2131232684;

    public static int umcsdk_load_dot_white = 2131232685;

    public static int umcsdk_login_btn_bg = 2131232686;

    public static int umcsdk_mobile_logo = 2131232687;

    public static int umcsdk_return_bg = 2131232688;

    public static int umcsdk_shanyan_authbackground = 2131232689;

    public static int umcsdk_shanyan_btn_normal = 2131232690;

    public static int umcsdk_shanyan_btn_press = 2131232691;

    public static int umcsdk_shanyan_loading_bg = 2131232692;

    public static int umcsdk_shanyan_progress_anim = 2131232693;

    public static int umcsdk_shanyan_progress_bar_states = 2131232694;

    public static int umcsdk_uncheck_image = 2131232695;

    /**
     * In this group the ids follow the text order of the suffixes, not their numeric order.
     * uploading_record_1 is 2131232698, _10 is 2131232699, _11 is 2131232700 and _2 is 2131232701.
     * So uploading_record_1 + 1 gives the value of _10, not _2, and the frame for index n has to
     * be taken from its named field.
     */
    public static int uploading_record_1 = 2131232698;

    public static int uploading_record_10 = 2131232699;

    public static int uploading_record_11 = 2131232700;

    public static int uploading_record_2 = 2131232701;

    public static int uploading_record_3 = 2131232702;

    public static int uploading_record_4 = 2131232703;

    public static int uploading_record_5 = 2131232704;

    public static int uploading_record_6 = 2131232705;

    public static int uploading_record_7 = 2131232706;

    public static int uploading_record_8 = 2131232707;

    public static int uploading_record_9 = 2131232708;

    public static int vertical_fish_small = 2131232710;

    public static int video_player_bg = 2131232712;

    public static int video_player_loading = 2131232713;

    public static int view_recyclerview_error_icon = 2131232714;

    public static int vipbase_bottom_icon_new = 2131232715;

    public static int voice_play_bg = 2131232729;

    public static int voice_play_loading = 2131232730;

    public static int voice_play_order_bg = 2131232731;

    /**
     * voice_playing0 to voice_playing2 hold 2131232732 to 2131232734, right after
     * voice_play_order_bg at 2131232731. Because the count starts at 0, voice_playing0 + k equals
     * voice_playingk for k from 0 to 2 with these values.
     */
    public static int voice_playing0 = 2131232732;

    public static int voice_playing1 = 2131232733;

    public static int voice_playing2 = 2131232734;

    public static int voice_record_bg = 2131232735;

    public static int voice_record_cancel_flag = 2131232736;

    /**
     * voice_record_volume0 to voice_record_volume9 hold 2131232737 to 2131232746. For example, a
     * level of 3 gives 2131232737 + 3 = 2131232740, the value of voice_record_volume3. A level
     * outside 0 to 9 would give 2131232736 or less (the value of voice_record_cancel_flag) or
     * 2131232747 or more (voice_recording_flag onward), which are other fields' ids and not volume
     * frames.
     */
    public static int voice_record_volume0 = 2131232737;

    public static int voice_record_volume1 = 2131232738;

    public static int voice_record_volume2 = 2131232739;

    public static int voice_record_volume3 = 2131232740;

    public static int voice_record_volume4 = 2131232741;

    public static int voice_record_volume5 = 2131232742;

    public static int voice_record_volume6 = 2131232743;

    public static int voice_record_volume7 = 2131232744;

    public static int voice_record_volume8 = 2131232745;

    public static int voice_record_volume9 = 2131232746;

    public static int voice_recording_flag = 2131232747;

    public static int we_chat_share_dialog_title_bg = 2131232748;

    public static int we_chat_share_dialog_top = 2131232749;

    public static int web_full_screen_close = 2131232750;

    public static int web_icon_share_right = 2131232751;

    public static int web_icon_share_right_gold = 2131232752;

    public static int web_nav_back_blue = 2131232753;

    public static int web_navi_back_gold = 2131232754;

    public static int web_navi_back_white = 2131232755;

    public static int web_navi_share_right_white = 2131232756;

    public static int webview_pbar = 2131232757;

    public static int weibosdk_common_shadow_top = 2131232760;

    public static int weibosdk_empty_failed = 2131232761;

    public static int weixin_company_logo = 2131232762;

    public static int weixin_logo_round = 2131232763;

    public static int white_button_bg = 2131232771;

    public static int white_point_banner = 2131232774;

    public static int wwapi_top_bar_back_normal = 2131232775;

    public static int wwapi_top_bar_button_pressed_color = 2131232776;

    public static int wwapi_top_bar_button_stateful_color = 2131232777;

    public static int wwapi_transparent = 2131232778;

    public static int wx_circle_logo = 2131232779;

    public static int wx_circle_logo_round = 2131232780;

    public static int wx_logo = 2131232781;

    public static int wx_logo_round_normal = 2131232782;

    public static int wx_logo_round_pressed = 2131232783;

    /**
     * With this constructor private and the only one declared, and the class final, no instance or
     * subclass can be created outside this class. Every field is therefore reached statically
     * through the class name.
     */
    private DrawableResources() {
        // Prevent instantiation
    }
}
