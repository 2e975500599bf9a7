/*
 * Holds a fixed table of named integer identifiers as public static fields on a class that cannot
 * be instantiated, so callers read them directly as DrawableIds.name. No method computes anything.
 * Each field gets its value from its initializer when the class is first initialized, and any code
 * may reassign it afterwards because none is final. Values rise strictly from the first field to
 * the last with no duplicates, so each name maps to its own number. The gaps between some
 * neighbours mean the table is not one dense range.
 */
package com.obvalia.talk.baseui;

/**
 * Declared final so no subclass can exist; together with the private constructor, the class serves
 * only as a static namespace for the fields below.
 */
public final class DrawableIds {

    /**
     * Private and empty, so no outside code can create an instance; every field is static, and
     * reading one needs no object.
     */
    private DrawableIds() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants. A reference
     * such as DrawableIds._xpopup_loading_bg is read from the field at run time rather than copied
     * into the caller, and a write anywhere in the process changes what every later reader sees.
     * For the same reason they cannot serve as case labels in a switch statement, which requires
     * constant expressions.
     */
    public static int _xpopup_loading_bg = 2131230760;
    public static int _xpopup_round3_bg = 2131230761;
    public static int _xpopup_round3_dark_bg = 2131230762;
    public static int _xpopup_round3_top_bg = 2131230763;
    public static int _xpopup_round3_top_dark_bg = 2131230764;
    public static int _xpopup_shadow = 2131230765;
    /**
     * With the six fields above, every line from the top of the table down to abc_vector_test is
     * exactly one more than the line before it: 85 values, from 2131230760 to 2131230844.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230766;
    public static int abc_action_bar_item_background_material = 2131230767;
    public static int abc_btn_borderless_material = 2131230768;
    public static int abc_btn_check_material = 2131230769;
    public static int abc_btn_check_material_anim = 2131230770;
    /**
     * The numeric suffix of a name is not an offset. These two names end in 000 and 015, yet their
     * values 2131230771 and 2131230772 differ by one, not by fifteen.
     */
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
     * The unbroken run ends here. abc_vector_test is 2131230844 and this field is 2131230848, so
     * 2131230845 to 2131230847 belong to no name in this table, and stepping from an ID to the
     * next by adding one can land on a value with no field.
     */
    public static int advertise_dialog_close_button = 2131230848;
    public static int advertise_dialog_close_button_pad = 2131230849;
    public static int advertise_dialog_pad_di = 2131230850;
    public static int advertise_video_button_new = 2131230851;
    /**
     * Another gap: advertise_video_button_new is 2131230851 and this field is 2131230950, so 98
     * values in between have no field here.
     */
    public static int arrow_down = 2131230950;
    public static int arrow_up = 2131230951;
    public static int avd_hide_password = 2131230953;
    public static int avd_show_password = 2131230954;
    public static int base_bg_corner_f8_20 = 2131230955;
    public static int base_dlg_notification_permission_bg = 2131230958;
    public static int base_dlg_notification_permission_close = 2131230959;
    public static int base_icon_close_white = 2131230962;
    public static int base_icon_picture_selected = 2131230963;
    public static int base_icon_picture_unselect = 2131230964;
    public static int base_icon_select_video = 2131230965;
    public static int base_icon_take_photo = 2131230966;
    public static int base_icon_take_photo_press = 2131230967;
    public static int base_input_background_selector = 2131230970;
    public static int base_more_horizontal = 2131230971;
    public static int base_more_horizontal_white = 2131230972;
    public static int base_nav_arrow_down = 2131230973;
    public static int base_nav_arrow_up = 2131230974;
    /**
     * base_nav_arrow_up is 2131230974 and this field is 2131230976, so even the base_ names do not
     * form one solid block; 2131230975 has no field.
     */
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
    public static int base_selected_img_mask = 2131230996;
    public static int base_selector_picture_background = 2131230997;
    public static int base_selector_picture_catalog = 2131230998;
    public static int base_selector_take_photo = 2131230999;
    /**
     * The bg_ names are sparse. Steps between neighbours vary from one, as bg_corner_32d2ff_23 to
     * _24 (2131231059 to 2131231060), to large jumps such as bg_photo at 2131231291 to bg_red at
     * 2131231360.
     */
    public static int bg_appointment_teacher = 2131231010;
    public static int bg_black_60 = 2131231015;
    public static int bg_border_32d2ff_22 = 2131231021;
    public static int bg_bottom_corner_white_24 = 2131231022;
    public static int bg_check_box = 2131231025;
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
    public static int bg_corner_999999_18 = 2131231071;
    public static int bg_corner_black30 = 2131231076;
    public static int bg_corner_black30_20 = 2131231078;
    public static int bg_corner_black60 = 2131231080;
    public static int bg_corner_bottom_white_10 = 2131231088;
    public static int bg_corner_cdd5ff_23 = 2131231091;
    public static int bg_corner_d6f6ff_23 = 2131231095;
    public static int bg_corner_e1ecf8_24 = 2131231097;
    public static int bg_corner_e9edf2_8 = 2131231100;
    public static int bg_corner_eafaff_23 = 2131231102;
    public static int bg_corner_f0f0f0_23 = 2131231115;
    public static int bg_corner_f47000_12 = 2131231117;
    public static int bg_corner_f9f9f9_15 = 2131231120;
    public static int bg_corner_f9f9f9_17 = 2131231121;
    public static int bg_corner_fafafa_12 = 2131231124;
    public static int bg_corner_fafafa_22 = 2131231125;
    public static int bg_corner_ff5532_24 = 2131231137;
    public static int bg_corner_ff5532_white_24 = 2131231140;
    public static int bg_corner_ff5534_24 = 2131231141;
    public static int bg_corner_ff5c00_24 = 2131231142;
    public static int bg_corner_ff6600_2 = 2131231143;
    public static int bg_corner_ff6600_23 = 2131231144;
    /**
     * bg_corner_ff6600_23_10 at 2131231145 differs from bg_corner_ff6600_23 at 2131231144 only by
     * its trailing suffix. They are separate fields, and using one in place of the other still
     * compiles.
     */
    public static int bg_corner_ff6600_23_10 = 2131231145;
    public static int bg_corner_ff6600_24 = 2131231146;
    public static int bg_corner_ff6646_21 = 2131231148;
    public static int bg_corner_ff8000_24 = 2131231151;
    public static int bg_corner_ff8000_white_24 = 2131231152;
    public static int bg_corner_ffd700_17 = 2131231157;
    public static int bg_corner_ffe1ca = 2131231159;
    public static int bg_corner_fff2e5_24 = 2131231163;
    public static int bg_corner_parent_check = 2131231182;
    public static int bg_corner_white_10 = 2131231195;
    public static int bg_corner_white_12 = 2131231197;
    public static int bg_corner_white_18 = 2131231201;
    public static int bg_corner_white_20 = 2131231202;
    public static int bg_corner_white_24 = 2131231203;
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
    /**
     * bg_dialog_wx_service and bg_direct_broadcasting_detail_playback are consecutive, while the
     * similarly named direct_broadcasting_detail_playback sits much later at 2131231635. A shared
     * stem across prefixes does not place values near each other.
     */
    public static int bg_dialog_wx_service = 2131231240;
    public static int bg_direct_broadcasting_detail_playback = 2131231241;
    public static int bg_f0_stroke_corner_24 = 2131231250;
    public static int bg_item_normal = 2131231260;
    public static int bg_item_normal_blue = 2131231261;
    public static int bg_item_pressed = 2131231262;
    public static int bg_item_pressed_blue = 2131231263;
    public static int bg_list_seek_bar = 2131231270;
    public static int bg_multiline_edit_selector = 2131231277;
    public static int bg_multiline_edit_selector_blue = 2131231278;
    public static int bg_multiline_edit_selector_yellow = 2131231284;
    public static int bg_orange_stroke_corner_24 = 2131231289;
    public static int bg_photo = 2131231291;
    public static int bg_red = 2131231360;
    public static int bg_round_32d2ff = 2131231368;
    public static int bg_round_32d2ff_24 = 2131231369;
    public static int bg_selector_orange_35 = 2131231374;
    public static int bg_selector_picture = 2131231375;
    public static int bg_star_count = 2131231384;
    public static int bg_star_count_right = 2131231385;
    public static int bg_start_record_voice_message = 2131231386;
    public static int bg_start_text_message = 2131231387;
    public static int bg_start_voice_message = 2131231388;
    public static int bg_voice_control_view = 2131231399;
    public static int bg_voice_play = 2131231400;
    public static int bg_voice_stop = 2131231401;
    public static int bg_white_corner_20 = 2131231406;
    public static int bg_wx_service_button = 2131231414;
    public static int bn_green_selector = 2131231425;
    public static int bn_select_image = 2131231427;
    public static int bn_select_video = 2131231428;
    /**
     * The four btn_checkbox_ names hold 2131231435 through 2131231438 in name order, each one
     * above the last.
     */
    public static int btn_checkbox_checked_mtrl = 2131231435;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231436;
    public static int btn_checkbox_unchecked_mtrl = 2131231437;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231438;
    public static int btn_pause_white = 2131231446;
    public static int btn_picbook_unit = 2131231448;
    public static int btn_picbook_unit_pressed = 2131231449;
    public static int btn_play_white = 2131231450;
    /**
     * The btn_radio_ names likewise run from 2131231455 to 2131231458 with no gap.
     */
    public static int btn_radio_off_mtrl = 2131231455;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231456;
    public static int btn_radio_on_mtrl = 2131231457;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231458;
    public static int check_box_checked = 2131231483;
    public static int check_box_selector = 2131231488;
    public static int check_box_uncheck = 2131231491;
    public static int close_enter_classroom_gray = 2131231543;
    public static int color_corner = 2131231549;
    public static int common_item_pressed = 2131231551;
    public static int customer_profile = 2131231590;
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
    public static int dlg_item_bg_left = 2131231640;
    /**
     * dlg_item_bg_left_ (2131231641) and dlg_item_bg_left (2131231640) differ only by a trailing
     * underscore, as do the right-side pair at 2131231644 and 2131231643. Each name is its own
     * field with its own value.
     */
    public static int dlg_item_bg_left_ = 2131231641;
    public static int dlg_item_bg_left_pressed = 2131231642;
    public static int dlg_item_bg_right = 2131231643;
    public static int dlg_item_bg_right_ = 2131231644;
    public static int dlg_item_bg_right_pressed = 2131231645;
    public static int dlg_item_click_selector = 2131231646;
    public static int dlg_item_normal = 2131231647;
    public static int empty_vice_course_list = 2131231671;
    public static int et_bg_blue_selector = 2131231680;
    public static int et_bg_normal = 2131231681;
    public static int et_bg_pressed = 2131231682;
    public static int et_bg_selector = 2131231683;
    /**
     * Each ic_call_ name is followed by its _low variant one higher, 2131231869 and 2131231870 for
     * answer through 2131231873 and 2131231874 for decline, so the six values are consecutive.
     */
    public static int ic_call_answer = 2131231869;
    public static int ic_call_answer_low = 2131231870;
    public static int ic_call_answer_video = 2131231871;
    public static int ic_call_answer_video_low = 2131231872;
    public static int ic_call_decline = 2131231873;
    public static int ic_call_decline_low = 2131231874;
    public static int ic_check = 2131231880;
    public static int ic_clock_black_24dp = 2131231882;
    public static int ic_close_white_border = 2131231885;
    public static int ic_keyboard_black_24dp = 2131231893;
    public static int ic_mtrl_checked_circle = 2131231906;
    public static int ic_mtrl_chip_checked_black = 2131231907;
    public static int ic_mtrl_chip_checked_circle = 2131231908;
    public static int ic_mtrl_chip_close_circle = 2131231909;
    public static int icon_add_grow_up = 2131231934;
    public static int icon_lock_pop_close = 2131231971;
    public static int icon_paint_closed = 2131231977;
    /**
     * The three icon_read_audio_play_ names hold 2131231990, 2131231991 and 2131231992, so for n
     * from 1 to 3 the value equals icon_read_audio_play_1 plus n minus 1. This holds only within
     * these three, since icon_read_loading_white jumps to 2131232001.
     */
    public static int icon_read_audio_play_1 = 2131231990;
    public static int icon_read_audio_play_2 = 2131231991;
    public static int icon_read_audio_play_3 = 2131231992;
    public static int icon_read_loading_white = 2131232001;
    public static int icon_read_record_idle = 2131232002;
    /**
     * icon_read_recording_1 through _4 hold 2131232003 to 2131232006, one apart, starting right
     * after icon_read_record_idle at 2131232002. Adding 0 to 3 to the first one gives the other
     * three.
     */
    public static int icon_read_recording_1 = 2131232003;
    public static int icon_read_recording_2 = 2131232004;
    public static int icon_read_recording_3 = 2131232005;
    public static int icon_read_recording_4 = 2131232006;
    public static int icon_share_right = 2131232017;
    public static int icon_share_we_chat_circle_round = 2131232020;
    public static int icon_share_we_chat_round = 2131232022;
    /**
     * Values follow the text order of names, not the number inside them. icon_star_108 is
     * 2131232024 and comes before icon_star_36 at 2131232025 because "1" sorts before "3", so the
     * sizes 108, 36, 48, 60, 72 and 96 map to 2131232024 through 2131232029 in that order.
     */
    public static int icon_star_108 = 2131232024;
    public static int icon_star_36 = 2131232025;
    public static int icon_star_48 = 2131232026;
    public static int icon_star_60 = 2131232027;
    public static int icon_star_72 = 2131232028;
    public static int icon_star_96 = 2131232029;
    public static int icon_unlock_close = 2131232040;
    public static int icon_wx_service_dialog_close = 2131232048;
    public static int indicator_arrow = 2131232058;
    public static int indicator_bg_bottom = 2131232060;
    public static int indicator_bg_top = 2131232061;
    public static int item_click_selector = 2131232064;
    public static int item_sheet_selector = 2131232067;
    public static int item_sheet_selector_night = 2131232068;
    public static int junior_home_ic_defaul_teacher = 2131232097;
    public static int junior_order_item_shadow_bg = 2131232102;
    public static int load_fail = 2131232115;
    public static int loading = 2131232116;
    public static int loading_fish_holder = 2131232117;
    public static int login_wx_logo_round_normal = 2131232126;
    public static int login_wx_logo_round_pressed = 2131232127;
    /**
     * The ten material_ names occupy 2131232143 through 2131232152 without a break. The next
     * field, menu_select_icon, jumps to 2131232173.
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
    public static int menu_select_icon = 2131232173;
    public static int mike = 2131232175;
    public static int moment_video_play = 2131232182;
    public static int moment_video_play_banner = 2131232183;
    public static int moments_ic_play = 2131232198;
    public static int mtrl_dialog_background = 2131232250;
    public static int mtrl_dropdown_arrow = 2131232251;
    public static int mtrl_ic_arrow_drop_down = 2131232252;
    public static int mtrl_ic_arrow_drop_up = 2131232253;
    public static int mtrl_ic_cancel = 2131232254;
    /**
     * The four mtrl_ names above step by one from 2131232250 to 2131232253, then mtrl_ic_cancel is
     * 2131232254 and this field is 2131232258, leaving three values with no field.
     */
    public static int mtrl_ic_error = 2131232258;
    public static int mtrl_navigation_bar_item_background = 2131232260;
    public static int mtrl_popupmenu_background = 2131232261;
    public static int mtrl_tabs_default_indicator = 2131232275;
    public static int navigation_empty_icon = 2131232287;
    /**
     * From here to number_bg_red at 2131232317 the run is unbroken: 24 names, each one above the
     * last, crossing from the norm_ names into the notification_ names.
     */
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
    /**
     * This name stands out of alphabetical place between number_bg_red and parent_dlg_body_bg. Its
     * value 2131232362 still lies between theirs, 2131232317 and 2131232372, so the table stays in
     * ascending value order even where the names do not.
     */
    public static int rendavel_webview_img_back = 2131232362;
    public static int parent_dlg_body_bg = 2131232372;
    public static int pic_default = 2131232402;
    public static int pic_default_blur = 2131232403;
    public static int play_num_album = 2131232449;
    public static int play_picture_book = 2131232452;
    public static int podcast_comment_message = 2131232453;
    public static int podcast_create_messge = 2131232454;
    public static int refresh_moments = 2131232486;
    public static int select_image_normal = 2131232505;
    public static int select_image_pressed = 2131232506;
    public static int select_video_normal = 2131232512;
    public static int select_video_pressed = 2131232513;
    public static int selector_add_photo = 2131232515;
    public static int servicer_profile_unfollow = 2131232529;
    public static int shape_view_progress_hud = 2131232546;
    public static int shape_view_splash_skip = 2131232547;
    public static int shape_view_splash_skip_horizontal = 2131232548;
    public static int sheet_bg = 2131232559;
    public static int sheet_bg2 = 2131232560;
    public static int sheet_bg_night = 2131232561;
    /**
     * splash_view_mute, splash_view_sound and the three star_coin_ names form a run of five
     * consecutive values, 2131232573 to 2131232577.
     */
    public static int splash_view_mute = 2131232573;
    public static int splash_view_sound = 2131232574;
    public static int star_coin_middle = 2131232575;
    public static int star_coin_middle_gray = 2131232576;
    public static int star_coin_small = 2131232577;
    public static int start_record_voice_message = 2131232583;
    public static int start_record_voice_message_pressed = 2131232584;
    /**
     * The ten submarine_ fields hold 2131232593 through 2131232602 in order, so submarine_00 plus
     * k equals submarine_0k for k from 0 to 9. The next value, 2131232603, has no field here, and
     * the next listed one, task_center_star_coin, is 2131232628.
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
    public static int test_level_drawable = 2131232654;
    public static int toast_background = 2131232657;
    public static int tooltip_frame_dark = 2131232659;
    public static int tooltip_frame_light = 2131232660;
    public static int vertical_fish_small = 2131232710;
    public static int video_player_bg = 2131232712;
    public static int video_player_loading = 2131232713;
    public static int voice_play_bg = 2131232729;
    public static int voice_play_order_bg = 2131232731;
    public static int voice_record_bg = 2131232735;
    /**
     * The two we_chat_share_dialog_ names at 2131232748 and 2131232749 join the web_ names, which
     * run unbroken from 2131232750 to webview_pbar at 2131232757, making ten consecutive values.
     */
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
    /**
     * Last field and largest value, 2131232763. The smallest is _xpopup_loading_bg at 2131230760,
     * so every value here falls within those two bounds, though many numbers inside that range
     * have no field.
     */
    public static int weixin_logo_round = 2131232763;
}
