/*
 * Maps each mipmap name to an int id through public static fields that callers read directly, with
 * a private constructor so the class only holds them. Fields are declared in ASCII name order and
 * their values rise strictly along that order, but with gaps. Id arithmetic is therefore sound
 * only inside the contiguous runs noted on the fields below, and only while no field has been
 * reassigned.
 */
package com.jalroria.classroom;

/**
 * Name-to-id table for mipmaps. The fields are static but not final, so they are not
 * compile-time constants. Callers read the current value at run time, any code may overwrite one
 * for every later reader, and none can serve as a switch case label.
 */
public final class MipmapIds {
    /**
     * Gaps such as the one between add_note and arrow_down mean these numbers are not a dense
     * index. Look an id up by its name rather than by counting from this first field.
     */
    public static int add_note = 2131755008;
    public static int arrow_down = 2131755010;
    public static int arrow_up = 2131755011;
    public static int avatar_outline = 2131755012;
    public static int black_point_banner = 2131755016;
    public static int bounes_share_logo = 2131755017;
    public static int cancel = 2131755018;
    public static int check_box_selected = 2131755021;
    public static int check_box_unselected = 2131755022;
    public static int classroom_rotate = 2131755023;
    public static int close = 2131755024;
    public static int comment_num = 2131755025;
    public static int default_avatar = 2131755026;
    public static int delete_photo = 2131755027;
    public static int direct_broadcasting_title_mask = 2131755028;
    /**
     * The nine flag_status fields run contiguously from busy to online_small, three per status in
     * the order plain, profile, small. The same suffix therefore sits three ids apart from one
     * status to the next, e.g. flag_status_offline minus flag_status_busy is 3.
     */
    public static int flag_status_busy = 2131755030;
    public static int flag_status_busy_profile = 2131755031;
    public static int flag_status_busy_small = 2131755032;
    public static int flag_status_offline = 2131755033;
    public static int flag_status_offline_profile = 2131755034;
    public static int flag_status_offline_small = 2131755035;
    public static int flag_status_online = 2131755036;
    public static int flag_status_online_profile = 2131755037;
    public static int flag_status_online_small = 2131755038;
    public static int flower2 = 2131755039;
    /**
     * ic_valid_period_down and ic_valid_period_up are the only adjacent pair among the ic_ fields,
     * one value apart; the other ic_ ids are separated by gaps.
     */
    public static int ic_base_nav_search = 2131755046;
    public static int ic_floating_feedback_close = 2131755048;
    public static int ic_valid_period_down = 2131755057;
    public static int ic_valid_period_up = 2131755058;
    public static int icon_add_photo = 2131755060;
    public static int icon_add_photo_oval = 2131755061;
    public static int icon_add_photo_oval_press = 2131755062;
    /**
     * The audio eq frames sort by name as text, so eq_10 through eq_19 come before eq_2, and the
     * values follow that text order rather than the frame number. For example, eq_2 is eq_0 plus
     * 12 and eq_9 is eq_0 plus 29. Adding a frame number to eq_0 gives the right image only for
     * frames 0 and 1.
     */
    public static int icon_audio_play_eq_0 = 2131755063;
    public static int icon_audio_play_eq_1 = 2131755064;
    public static int icon_audio_play_eq_10 = 2131755065;
    public static int icon_audio_play_eq_11 = 2131755066;
    public static int icon_audio_play_eq_12 = 2131755067;
    public static int icon_audio_play_eq_13 = 2131755068;
    public static int icon_audio_play_eq_14 = 2131755069;
    public static int icon_audio_play_eq_15 = 2131755070;
    public static int icon_audio_play_eq_16 = 2131755071;
    public static int icon_audio_play_eq_17 = 2131755072;
    public static int icon_audio_play_eq_18 = 2131755073;
    public static int icon_audio_play_eq_19 = 2131755074;
    public static int icon_audio_play_eq_2 = 2131755075;
    public static int icon_audio_play_eq_20 = 2131755076;
    public static int icon_audio_play_eq_21 = 2131755077;
    public static int icon_audio_play_eq_22 = 2131755078;
    public static int icon_audio_play_eq_23 = 2131755079;
    public static int icon_audio_play_eq_24 = 2131755080;
    public static int icon_audio_play_eq_25 = 2131755081;
    public static int icon_audio_play_eq_26 = 2131755082;
    public static int icon_audio_play_eq_27 = 2131755083;
    public static int icon_audio_play_eq_28 = 2131755084;
    public static int icon_audio_play_eq_29 = 2131755085;
    public static int icon_audio_play_eq_3 = 2131755086;
    public static int icon_audio_play_eq_4 = 2131755087;
    public static int icon_audio_play_eq_5 = 2131755088;
    public static int icon_audio_play_eq_6 = 2131755089;
    public static int icon_audio_play_eq_7 = 2131755090;
    public static int icon_audio_play_eq_8 = 2131755091;
    public static int icon_audio_play_eq_9 = 2131755092;
    public static int icon_back = 2131755093;
    public static int icon_back_black = 2131755094;
    public static int icon_call_green = 2131755095;
    public static int icon_dialog_x = 2131755096;
    public static int icon_fold = 2131755098;
    public static int icon_hw_magic = 2131755099;
    public static int icon_more = 2131755105;
    public static int icon_picbook_new_crown = 2131755107;
    public static int icon_picture_selected = 2131755108;
    public static int icon_picture_unselect = 2131755109;
    public static int icon_reward_star_big = 2131755111;
    public static int icon_reward_star_orange = 2131755112;
    public static int icon_start_call = 2131755115;
    public static int icon_volume = 2131755116;
    public static int img_navbar_share = 2131755117;
    public static int img_selected = 2131755118;
    public static int img_un_select = 2131755120;
    public static int launch_sign = 2131755124;
    public static int moments_ic_add = 2131755126;
    public static int moments_ic_delete = 2131755127;
    public static int more = 2131755128;
    public static int more_horizontal_black_teacher = 2131755130;
    public static int more_horizontal_white_teacher = 2131755131;
    public static int mute_off = 2131755135;
    public static int mute_on = 2131755136;
    public static int norm_icon_dialog_dialogue_x = 2131755137;
    public static int norm_icon_dialog_teletext_bg_bottom = 2131755138;
    public static int norm_icon_dialog_teletext_bg_bottom_land = 2131755139;
    public static int norm_icon_dialog_teletext_x = 2131755140;
    /**
     * notify_close, notify_pause and notify_play hold three consecutive values in name order, so
     * pause comes before play.
     */
    public static int notify_close = 2131755141;
    public static int notify_pause = 2131755142;
    public static int notify_play = 2131755143;
    public static int online_class_delete_photo = 2131755145;
    public static int online_class_help_arrow = 2131755146;
    public static int online_class_icon_reward_star_orange = 2131755147;
    public static int online_class_large_group_coin = 2131755148;
    public static int online_class_large_group_flower = 2131755149;
    public static int online_class_level_change_page = 2131755150;
    public static int online_class_report_arrow_down = 2131755151;
    public static int online_class_report_arrow_up = 2131755152;
    public static int pen_green = 2131755154;
    public static int play_number = 2131755155;
    public static int play_transparent = 2131755156;
    public static int play_transparent_pressed = 2131755157;
    public static int podcast_default_image = 2131755158;
    public static int podcast_default_image_roune = 2131755159;
    public static int recording_bottom = 2131755160;
    public static int red_point = 2131755161;
    public static int reserve_add = 2131755162;
    public static int search_icon = 2131755163;
    public static int seek_bar_thumb_bg = 2131755164;
    public static int start_text_message = 2131755165;
    public static int start_text_message_pressed = 2131755166;
    public static int start_voice_message = 2131755167;
    public static int start_voice_message_pressed = 2131755168;
    public static int toast_success_icon = 2131755169;
    public static int toast_tip_icon = 2131755170;
    public static int victor = 2131755171;
    public static int vip = 2131755172;
    public static int voice_close = 2131755173;
    public static int voice_gray = 2131755174;
    /**
     * voice_left_00 to voice_left_02 are three consecutive values, so frame n is voice_left_00
     * plus n for n from 0 to 2. voice_right_00 to voice_right_02 further down form the same kind
     * of run.
     */
    public static int voice_left_00 = 2131755175;
    public static int voice_left_01 = 2131755176;
    public static int voice_left_02 = 2131755177;
    public static int voice_message_downloading = 2131755178;
    public static int voice_play = 2131755179;
    public static int voice_play_loading = 2131755180;
    public static int voice_play_loading_small = 2131755181;
    public static int voice_play_pressed = 2131755182;
    /**
     * The playing frames interleave with their small variants by name. So voice_playing1 is
     * voice_playing0 plus 2, not plus 1, and the small frames likewise step by 2 from
     * voice_playing0_small.
     */
    public static int voice_playing0 = 2131755183;
    public static int voice_playing0_small = 2131755184;
    public static int voice_playing1 = 2131755185;
    public static int voice_playing1_small = 2131755186;
    public static int voice_playing2 = 2131755187;
    public static int voice_playing2_small = 2131755188;
    public static int voice_record_cancel_flag = 2131755189;
    /**
     * voice_record_volume0 to voice_record_volume9 are ten consecutive values, so a level n from 0
     * to 9 maps to voice_record_volume0 plus n. A level of 10 would land on voice_recording_flag
     * instead.
     */
    public static int voice_record_volume0 = 2131755190;
    public static int voice_record_volume1 = 2131755191;
    public static int voice_record_volume2 = 2131755192;
    public static int voice_record_volume3 = 2131755193;
    public static int voice_record_volume4 = 2131755194;
    public static int voice_record_volume5 = 2131755195;
    public static int voice_record_volume6 = 2131755196;
    public static int voice_record_volume7 = 2131755197;
    public static int voice_record_volume8 = 2131755198;
    public static int voice_record_volume9 = 2131755199;
    public static int voice_recording_flag = 2131755200;
    public static int voice_right_00 = 2131755201;
    public static int voice_right_01 = 2131755202;
    public static int voice_right_02 = 2131755203;
    public static int voice_stop = 2131755204;
    public static int voice_stop_pressed = 2131755205;
    public static int white_point_banner = 2131755207;

    /**
     * Private so that no instance is created; every field is reached statically as MipmapIds.name.
     */
    private MipmapIds() {
    }
}
