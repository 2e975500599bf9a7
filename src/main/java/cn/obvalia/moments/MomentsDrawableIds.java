/*
 * Holds the integer drawable ids used by the moments screens, for example default_avatar, which
 * MemberInfoAdapter passes as the placeholder when it loads a circular avatar. Every id is a
 * public static int. No code reads or writes them through an instance. Related images sit side by
 * side as numbered frame sets, as normal/pressed pairs, or as size variants of one icon, and
 * callers choose among them by name.
 */
package cn.obvalia.moments;

/**
 * 圈子 图片资源
 */

public final class MomentsDrawableIds {
    /**
     * The private constructor means the class can't be instantiated, so the fields are only
     * reached statically.
     */
    private MomentsDrawableIds() {}

    /**
     * The fields are not final, so one assignment anywhere changes the value every later reader
     * sees. They are also not constant expressions, so they can't be used as switch case labels.
     */
    static public int icon_hw_magic = 2131755099;
    static public int black_point_banner = 2131755016;
    static public int white_point_banner = 2131755207;
    static public int seek_bar_thumb_bg = 2131755164;
    static public int add_note = 2131755008;

    /**
     * 红色圆点
     */
    static public int red_point = 2131755161;
    /**
     * 默认头像
     */
    static public int default_avatar = 2131755026;


    /**
     * The two podcast placeholder images differ only by the suffix on the second name.
     */
    static public int podcast_default_image = 2131755158;
    static public int podcast_default_image_roune = 2131755159;

    /**
     * Selected and unselected check box images form a pair that callers switch between on state.
     */
    static public int victor = 2131755171;
    static public int check_box_selected = 2131755021;
    static public int check_box_unselected = 2131755022;
    static public int play_number = 2131755155;
    /**
     * Right-side and left-side voice frames come in sets of three, 00 to 02, for each direction.
     */
    static public int voice_right_00 = 2131755201;
    static public int voice_right_01 = 2131755202;
    static public int voice_right_02 = 2131755203;
    static public int voice_left_00 = 2131755175;
    static public int voice_left_01 = 2131755176;
    static public int voice_left_02 = 2131755177;
    static public int search_icon = 2131755163;
    static public int voice_play = 2131755179;
    /**
     * The record-volume frames run from volume0 to volume9, ten levels in all. A caller mapping a
     * level to a frame has to keep its index within 0 to 9.
     */
    static public int voice_record_volume0 = 2131755190;
    static public int voice_record_volume1 = 2131755191;
    static public int voice_record_volume2 = 2131755192;
    static public int voice_record_volume3 = 2131755193;
    static public int voice_record_volume4 = 2131755194;
    static public int voice_record_volume5 = 2131755195;
    static public int voice_record_volume6 = 2131755196;
    static public int voice_record_volume7 = 2131755197;
    static public int voice_record_volume8 = 2131755198;
    static public int voice_record_volume9 = 2131755199;
    static public int voice_recording_flag = 2131755200;
    static public int voice_record_cancel_flag = 2131755189;
    static public int voice_message_downloading = 2131755178;
    static public int recording_bottom = 2131755160;

    static public int voice_play_loading = 2131755180;
    static public int voice_play_loading_small = 2131755181;

    static public int voice_play_pressed = 2131755182;
    /**
     * Each of the three playing frames has a small variant. Code that picks a frame by index also
     * has to pick the matching size.
     */
    static public int voice_playing0 = 2131755183;
    static public int voice_playing0_small = 2131755184;
    static public int voice_playing1 = 2131755185;
    static public int voice_playing1_small = 2131755186;
    static public int voice_playing2 = 2131755187;
    static public int voice_playing2_small = 2131755188;
    static public int voice_gray = 2131755174;
    static public int voice_stop = 2131755204;
    static public int start_text_message = 2131755165;
    static public int start_text_message_pressed = 2131755166;
    static public int start_voice_message = 2131755167;
    static public int start_voice_message_pressed = 2131755168;
    static public int icon_back_black = 2131755094;
    static public int icon_dialog_x = 2131755096;
    static public int norm_icon_dialog_teletext_x = 2131755140;
    static public int norm_icon_dialog_teletext_bg_bottom = 2131755138;
    static public int norm_icon_dialog_teletext_bg_bottom_land = 2131755139;

    static public int ic_floating_feedback_close = 2131755048;
    static public int more = 2131755128;
    static public int icon_more = 2131755105;
    static public int voice_stop_pressed = 2131755205;
    static public int play_transparent = 2131755156;
    static public int play_transparent_pressed = 2131755157;
    static public int voice_close = 2131755173;
    static public int icon_fold = 2131755098;
    static public int close = 2131755024;
    static public int cancel = 2131755018;
    static public int delete_photo = 2131755027;
    static public int icon_picture_selected = 2131755108;
    static public int icon_picture_unselect = 2131755109;
    static public int icon_back = 2131755093;
    static public int icon_add_photo = 2131755060;
    static public int icon_add_photo_oval_press = 2131755062;
    static public int icon_add_photo_oval = 2131755061;

    static public int img_navbar_share = 2131755117;
    static public int notify_pause = 2131755142;
    static public int notify_play = 2131755143;
    static public int notify_close = 2131755141;
    /**
     * The status flags cover three states, busy, offline and online, and each state has three
     * variants: plain, profile and small.
     */
    static public int flag_status_busy = 2131755030;
    static public int flag_status_busy_profile = 2131755031;
    static public int flag_status_busy_small = 2131755032;
    static public int flag_status_offline = 2131755033;
    static public int flag_status_offline_profile = 2131755034;
    static public int flag_status_offline_small = 2131755035;
    static public int flag_status_online = 2131755036;
    static public int flag_status_online_profile = 2131755037;
    static public int flag_status_online_small = 2131755038;

    static public int bounes_share_logo = 2131755017;

    static public int arrow_up = 2131755011;
    static public int arrow_down = 2131755010;

    static public int toast_success_icon = 2131755169;
    static public int toast_tip_icon = 2131755170;

    static public int ic_base_nav_search = 2131755046;
    static public int comment_num = 2131755025;

    static public int flower2 = 2131755039;

    static public int more_horizontal_black_teacher = 2131755130;
    static public int more_horizontal_white_teacher = 2131755131;

    static public int norm_icon_dialog_dialogue_x = 2131755137;

    /**
     * The thirty equalizer frames, 0 to 29, are declared in string order, not numeric order, and
     * their values rise in that declared order. So eq_1 is 2131755064, the next value 2131755065
     * is eq_10, and eq_2 is 2131755075. A frame must be picked by its name, never by adding an
     * index to eq_0.
     */
    static public int icon_audio_play_eq_0 = 2131755063;
    static public int icon_audio_play_eq_1 = 2131755064;
    static public int icon_audio_play_eq_10 = 2131755065;
    static public int icon_audio_play_eq_11 = 2131755066;
    static public int icon_audio_play_eq_12 = 2131755067;
    static public int icon_audio_play_eq_13 = 2131755068;
    static public int icon_audio_play_eq_14 = 2131755069;
    static public int icon_audio_play_eq_15 = 2131755070;
    static public int icon_audio_play_eq_16 = 2131755071;
    static public int icon_audio_play_eq_17 = 2131755072;
    static public int icon_audio_play_eq_18 = 2131755073;
    static public int icon_audio_play_eq_19 = 2131755074;
    static public int icon_audio_play_eq_2 = 2131755075;
    static public int icon_audio_play_eq_20 = 2131755076;
    static public int icon_audio_play_eq_21 = 2131755077;
    static public int icon_audio_play_eq_22 = 2131755078;
    static public int icon_audio_play_eq_23 = 2131755079;
    static public int icon_audio_play_eq_24 = 2131755080;
    static public int icon_audio_play_eq_25 = 2131755081;
    static public int icon_audio_play_eq_26 = 2131755082;
    static public int icon_audio_play_eq_27 = 2131755083;
    static public int icon_audio_play_eq_28 = 2131755084;
    static public int icon_audio_play_eq_29 = 2131755085;
    static public int icon_audio_play_eq_3 = 2131755086;
    static public int icon_audio_play_eq_4 = 2131755087;
    static public int icon_audio_play_eq_5 = 2131755088;
    static public int icon_audio_play_eq_6 = 2131755089;
    static public int icon_audio_play_eq_7 = 2131755090;
    static public int icon_audio_play_eq_8 = 2131755091;
    static public int icon_audio_play_eq_9 = 2131755092;
    static public int moments_ic_add = 2131755126;
    static public int moments_ic_delete = 2131755127;

}
