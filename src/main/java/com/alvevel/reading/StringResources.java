/*
 * Holds a table of named integer identifiers as public static int fields of one final class, with
 * nothing else but a private constructor. There are no methods, so no data passes between members
 * and no call order applies; other code reads a field by name to get its number. Every initializer
 * is an int literal, and the values rise strictly in declaration order from 2131951616 to
 * 2131953764, so no two fields share a value and each number leads back to at most one name. The
 * fields are not final, which makes them shared mutable state: an assignment to any of them
 * changes what every later read of that field returns.
 */
package com.alvevel.reading;

/**
 * Fields from 2131951616 to 2131953764.
 */
public final class StringResources {
    /**
     * Together with the final class, this private constructor means no instance or subclass can be
     * made outside the class, so the fields are only reached statically, as in
     * StringResources.cancel. No code in the class calls the constructor either.
     */
    private StringResources() {}

    /**
     * Opens a run of 27 fields, ending with abc_toolbar_collapse_description, whose values are
     * consecutive: 2131951616, 2131951617 and so on up to 2131951642, each exactly one above the
     * field before. This value is the lower bound named in the class comment. Like every field
     * here it is not a compile-time constant, so each use reads the field when it runs, and it
     * cannot serve as a switch case label.
     */
    public static int abc_action_bar_home_description = 2131951616;

    public static int abc_action_bar_up_description = 2131951617;

    public static int abc_action_menu_overflow_description = 2131951618;

    public static int abc_action_mode_done = 2131951619;

    public static int abc_activity_chooser_view_see_all = 2131951620;

    public static int abc_activitychooserview_choose_application = 2131951621;

    public static int abc_capital_off = 2131951622;

    public static int abc_capital_on = 2131951623;

    public static int abc_menu_alt_shortcut_label = 2131951624;

    public static int abc_menu_ctrl_shortcut_label = 2131951625;

    public static int abc_menu_delete_shortcut_label = 2131951626;

    public static int abc_menu_enter_shortcut_label = 2131951627;

    public static int abc_menu_function_shortcut_label = 2131951628;

    public static int abc_menu_meta_shortcut_label = 2131951629;

    public static int abc_menu_shift_shortcut_label = 2131951630;

    public static int abc_menu_space_shortcut_label = 2131951631;

    public static int abc_menu_sym_shortcut_label = 2131951632;

    public static int abc_prepend_shortcut_label = 2131951633;

    public static int abc_search_hint = 2131951634;

    public static int abc_searchview_description_clear = 2131951635;

    public static int abc_searchview_description_query = 2131951636;

    public static int abc_searchview_description_search = 2131951637;

    public static int abc_searchview_description_submit = 2131951638;

    public static int abc_searchview_description_voice = 2131951639;

    public static int abc_shareactionprovider_share_with = 2131951640;

    public static int abc_shareactionprovider_share_with_application = 2131951641;

    public static int abc_toolbar_collapse_description = 2131951642;

    /**
     * Continues the unbroken numbering after the abc_ run: 2131951642 plus one gives 2131951643,
     * and account_info_activity_title then takes 2131951644.
     */
    public static int account_auto_response_recording = 2131951643;

    public static int account_info_activity_title = 2131951644;

    /**
     * Jumps 24 above the previous field's 2131951644, so no field in this class holds any of the
     * 23 values 2131951645 through 2131951667; code that turns a number back into a name here
     * finds nothing for them.
     */
    public static int activity_transfer_title = 2131951668;

    public static int afghanistan = 2131951669;

    /**
     * age_mon, age_mons and age_year take the three consecutive values 2131951672 to 2131951674;
     * the singular and plural forms are separate fields, and nothing in this class picks one of
     * them from a count, so the caller chooses.
     */
    public static int age_mon = 2131951672;

    public static int age_mons = 2131951673;

    public static int age_year = 2131951674;

    /**
     * agree and agree2 sit on adjacent values, 2131951675 and 2131951676, the same pattern as
     * disagree and disagree2 at 2131952249 and 2131952250; the digit suffix makes each a distinct
     * field with its own number, not an alias of the other.
     */
    public static int agree = 2131951675;

    public static int agree2 = 2131951676;

    public static int albania = 2131951680;

    public static int album_share_title = 2131951681;

    public static int alert_dlg_default_title = 2131951682;

    public static int algeria = 2131951683;

    public static int all_pictures = 2131951699;

    public static int all_videos = 2131951701;

    public static int already_followed = 2131951702;

    public static int already_followed_each_other = 2131951704;

    public static int americansamoa = 2131951706;

    public static int andorra = 2131951707;

    public static int androidx_startup = 2131951708;

    public static int angola = 2131951709;

    public static int anguilla = 2131951710;

    public static int antiguaandbarbuda = 2131951717;

    public static int app_name = 2131951718;

    public static int appbar_scrolling_view_behavior = 2131951719;

    public static int argentina = 2131951763;

    public static int armenia = 2131951764;

    public static int ascension = 2131951765;

    public static int australia = 2131951771;

    public static int austria = 2131951772;

    public static int azerbaijan = 2131951775;

    public static int bahamas = 2131951778;

    public static int bahrain = 2131951779;

    public static int bangladesh = 2131951780;

    public static int barbados = 2131951781;

    public static int belarus = 2131951784;

    public static int belgium = 2131951785;

    public static int belize = 2131951786;

    public static int benin = 2131951787;

    /**
     * The trailing underscore is part of the identifier, so references must spell bermudais_
     * exactly; caymanis_, cookis_ and dominicarep_ have the same form, and the name without the
     * underscore is not a field of this class.
     */
    public static int bermudais_ = 2131951788;

    public static int blank_white_board_title = 2131951792;

    public static int bolivia = 2131951800;

    public static int bosniaandherzegovina = 2131951802;

    public static int botswana = 2131951803;

    public static int bottom_sheet_behavior = 2131951804;

    public static int bottomsheet_action_expand_halfway = 2131951807;

    public static int brazil = 2131951810;

    public static int brunei = 2131951811;

    public static int bulgaria = 2131951812;

    public static int burkinafaso = 2131951813;

    public static int burma = 2131951814;

    public static int burundi = 2131951815;

    /**
     * The call_ fields use 2131951853 and then 2131951855 through 2131951861 without a break, with
     * call_start_pormpt_confirm at 2131951865; no field holds 2131951854 or 2131951862 to
     * 2131951864.
     */
    public static int call_audio_permission_prompt = 2131951853;

    public static int call_notification_answer_action = 2131951855;

    public static int call_notification_answer_video_action = 2131951856;

    public static int call_notification_decline_action = 2131951857;

    public static int call_notification_hang_up_action = 2131951858;

    public static int call_notification_incoming_text = 2131951859;

    public static int call_notification_ongoing_text = 2131951860;

    public static int call_notification_screening_text = 2131951861;

    public static int call_start_pormpt_confirm = 2131951865;

    public static int cambodia = 2131951870;

    public static int cameroon = 2131951871;

    public static int canada = 2131951874;

    /**
     * cancel, mtrl_picker_cancel, to_cancel and xpopup_cancel are four fields with four distinct
     * values, 2131951875, 2131952802, 2131953652 and 2131953758; swapping one for another in
     * calling code changes the number read, however alike the names look.
     */
    public static int cancel = 2131951875;

    public static int caymanis_ = 2131951904;

    public static int centralafricanrepublic = 2131951905;

    public static int chad = 2131951906;

    public static int character_counter_content_description = 2131951909;

    public static int character_counter_overflowed_content_description = 2131951910;

    public static int character_counter_pattern = 2131951911;

    /**
     * The eight chat_message_ fields run from 2131951913 to 2131951920 in a row, and the six
     * chet_message_ fields follow at 2131951925 to 2131951930; the two prefixes are spelled
     * differently and the fields are not interchangeable.
     */
    public static int chat_message_check_in_prompt = 2131951913;

    public static int chat_message_check_in_red_paper = 2131951914;

    public static int chat_message_picture_prompt = 2131951915;

    public static int chat_message_prepare_finish_prompt = 2131951916;

    public static int chat_message_shell_red_pager = 2131951917;

    public static int chat_message_shell_red_pager_notice = 2131951918;

    public static int chat_message_talent_show = 2131951919;

    public static int chat_message_voice_prompt = 2131951920;

    public static int chet_message_course_share = 2131951925;

    public static int chet_message_direct_broadcasting_share = 2131951926;

    public static int chet_message_note_share = 2131951927;

    public static int chet_message_rendavel_link = 2131951928;

    public static int chet_message_podcast_share = 2131951929;

    public static int chet_message_share_teacher = 2131951930;

    public static int chile = 2131951931;

    public static int china = 2131951932;

    public static int choose_region = 2131951933;

    public static int class_course_title = 2131951946;

    /**
     * Sits 74 above class_course_title at 2131951946, the widest step up to this point in the
     * table; no field here holds 2131951947 through 2131952019.
     */
    public static int clear_text_end_icon_content_description = 2131952020;

    public static int click_to_end = 2131952022;

    public static int click_to_record = 2131952023;

    public static int close_drawer = 2131952025;

    public static int close_sheet = 2131952026;

    public static int collapsed = 2131952032;

    public static int colombia = 2131952033;

    public static int confirm = 2131952037;

    public static int congo = 2131952047;

    public static int cookis_ = 2131952050;

    public static int copy = 2131952051;

    public static int copy_link = 2131952052;

    public static int copy_text_success = 2131952053;

    public static int costarica = 2131952054;

    /**
     * Lies 104 above costarica at 2131952054, and create_podcast_successfully takes the next
     * value; a field declared between those two would need a number inside that span to keep the
     * values rising in declaration order.
     */
    public static int create_audio_podcast = 2131952158;

    public static int create_podcast_successfully = 2131952159;

    public static int croatia = 2131952160;

    public static int cuba = 2131952161;

    public static int cyprus = 2131952180;

    public static int czechrepublic = 2131952181;

    public static int default_error_message = 2131952186;

    public static int default_personal_sign = 2131952187;

    public static int default_popup_window_title = 2131952188;

    public static int default_student_sign = 2131952189;

    public static int delete = 2131952190;

    public static int delete_data = 2131952191;

    public static int denmark = 2131952192;

    /**
     * dialog, dialog_button_i_see and the three dictionary_ fields occupy 2131952232 to
     * 2131952236, five consecutive values, after a step of 40 from delete_data at 2131952192.
     */
    public static int dialog = 2131952232;

    public static int dialog_button_i_see = 2131952233;

    public static int dictionary_process_failed = 2131952234;

    public static int dictionary_processing = 2131952235;

    public static int dictionary_result_phonetic_symbol = 2131952236;

    public static int disagree = 2131952249;

    public static int disagree2 = 2131952250;

    public static int djibouti = 2131952251;

    public static int dominicarep_ = 2131952261;

    public static int downloaded = 2131952265;

    public static int dropdown_menu = 2131952266;

    public static int ecuador = 2131952267;

    public static int egypt = 2131952269;

    public static int eisalvador = 2131952270;

    public static int eng_data_error_content = 2131952273;

    public static int eng_data_error_share_content = 2131952274;

    public static int eng_no_data_content = 2131952275;

    public static int eng_no_network_content = 2131952276;

    public static int error_icon_content_description = 2131952281;

    public static int estonia = 2131952282;

    public static int ethiopia = 2131952283;

    /**
     * Begins 26 consecutive exo_controls_ fields, from 2131952290 up to
     * exo_controls_vr_description at 2131952315, and the numbering stays unbroken through the
     * exo_download_ fields and exo_item_list on to exo_track_selection_title_audio at 2131952335,
     * 46 values in all.
     */
    public static int exo_controls_cc_disabled_description = 2131952290;

    public static int exo_controls_cc_enabled_description = 2131952291;

    public static int exo_controls_custom_playback_speed = 2131952292;

    public static int exo_controls_fastforward_description = 2131952293;

    public static int exo_controls_fullscreen_enter_description = 2131952294;

    public static int exo_controls_fullscreen_exit_description = 2131952295;

    public static int exo_controls_hide = 2131952296;

    public static int exo_controls_next_description = 2131952297;

    public static int exo_controls_overflow_hide_description = 2131952298;

    public static int exo_controls_overflow_show_description = 2131952299;

    public static int exo_controls_pause_description = 2131952300;

    public static int exo_controls_play_description = 2131952301;

    public static int exo_controls_playback_speed = 2131952302;

    public static int exo_controls_previous_description = 2131952303;

    public static int exo_controls_repeat_all_description = 2131952304;

    public static int exo_controls_repeat_off_description = 2131952305;

    public static int exo_controls_repeat_one_description = 2131952306;

    public static int exo_controls_rewind_description = 2131952307;

    public static int exo_controls_seek_bar_description = 2131952308;

    public static int exo_controls_settings_description = 2131952309;

    public static int exo_controls_show = 2131952310;

    public static int exo_controls_shuffle_off_description = 2131952311;

    public static int exo_controls_shuffle_on_description = 2131952312;

    public static int exo_controls_stop_description = 2131952313;

    public static int exo_controls_time_placeholder = 2131952314;

    public static int exo_controls_vr_description = 2131952315;

    /**
     * The nine exo_download_ fields take 2131952316 to 2131952324, continuing directly from
     * exo_controls_vr_description at 2131952315; within the run the values follow name order, so
     * exo_download_paused at 2131952321 precedes its two variants ending in _for_network and
     * _for_wifi.
     */
    public static int exo_download_completed = 2131952316;

    public static int exo_download_description = 2131952317;

    public static int exo_download_downloading = 2131952318;

    public static int exo_download_failed = 2131952319;

    public static int exo_download_notification_channel_name = 2131952320;

    public static int exo_download_paused = 2131952321;

    public static int exo_download_paused_for_network = 2131952322;

    public static int exo_download_paused_for_wifi = 2131952323;

    public static int exo_download_removing = 2131952324;

    public static int exo_item_list = 2131952325;

    public static int exo_track_bitrate = 2131952326;

    public static int exo_track_mono = 2131952327;

    public static int exo_track_resolution = 2131952328;

    public static int exo_track_role_alternate = 2131952329;

    public static int exo_track_role_closed_captions = 2131952330;

    public static int exo_track_role_commentary = 2131952331;

    public static int exo_track_role_supplementary = 2131952332;

    public static int exo_track_selection_auto = 2131952333;

    public static int exo_track_selection_none = 2131952334;

    public static int exo_track_selection_title_audio = 2131952335;

    /**
     * Resumes two values after exo_track_selection_title_audio at 2131952335, so 2131952336 and
     * 2131952337 belong to no field here; the exo_track_ fields then rise one at a time up to
     * exo_track_unknown_name at 2131952343.
     */
    public static int exo_track_stereo = 2131952338;

    public static int exo_track_surround = 2131952339;

    /**
     * The digits in the surround_5_point_1 and surround_7_point_1 names are plain identifier text;
     * the two fields take 2131952340 and 2131952341, right after exo_track_surround at 2131952339.
     */
    public static int exo_track_surround_5_point_1 = 2131952340;

    public static int exo_track_surround_7_point_1 = 2131952341;

    public static int exo_track_unknown = 2131952342;

    public static int exo_track_unknown_name = 2131952343;

    public static int expanded = 2131952344;

    public static int experience_collect = 2131952345;

    public static int experience_star_count = 2131952346;

    /**
     * The four explain_picturebook_ fields take 2131952347 to 2131952350 in the order lock_num,
     * locked, unlock, unlock_num; lock_num precedes locked because the character '_' (0x5F) is
     * below 'e' (0x65).
     */
    public static int explain_picturebook_lock_num = 2131952347;

    public static int explain_picturebook_locked = 2131952348;

    public static int explain_picturebook_unlock = 2131952349;

    public static int explain_picturebook_unlock_num = 2131952350;

    public static int exposed_dropdown_menu_content_description = 2131952351;

    public static int fab_transformation_scrim_behavior = 2131952354;

    public static int fab_transformation_sheet_behavior = 2131952355;

    public static int facebook_share = 2131952356;

    public static int favourite = 2131952357;

    public static int fiji = 2131952364;

    public static int file_chooser = 2131952365;

    public static int file_compressing = 2131952366;

    public static int file_too_large = 2131952367;

    public static int file_upload_format = 2131952368;

    public static int finland = 2131952372;

    public static int forget_password = 2131952387;

    public static int france = 2131952388;

    public static int frenchguiana = 2131952402;

    public static int frenchpolynesia = 2131952403;

    /**
     * The weekday fields follow name order, not calendar order: friday 2131952404, monday
     * 2131952761, saturday 2131953346, sunday 2131953561, thursday 2131953611, tuesday 2131953668,
     * wednesday 2131953749. Stepping from one day to the next by adding one does not work; monday
     * plus one is 2131952762, which no field holds.
     */
    public static int friday = 2131952404;

    public static int gabon = 2131952406;

    public static int gambia = 2131952407;

    public static int georgia = 2131952410;

    public static int germany = 2131952411;

    /**
     * The two get_country_code_activity_ fields are adjacent, 2131952412 for the hint and
     * 2131952413 for the title, since _hint sorts before _title.
     */
    public static int get_country_code_activity_hint = 2131952412;

    public static int get_country_code_activity_title = 2131952413;

    public static int ghana = 2131952414;

    public static int gibraltar = 2131952415;

    public static int greece = 2131952424;

    public static int grenada = 2131952425;

    public static int group_notification = 2131952432;

    public static int guam = 2131952437;

    public static int guatemala = 2131952438;

    public static int guest_mode_login = 2131952439;

    public static int guinea = 2131952447;

    public static int guyana = 2131952448;

    public static int haiti = 2131952449;

    public static int hide_bottom_view_on_scroll_behavior = 2131952453;

    public static int hint_input_password = 2131952454;

    public static int hint_input_phone_number = 2131952455;

    public static int hold_to_record = 2131952457;

    /**
     * Lies 70 above hold_to_record at 2131952457, so no field here holds 2131952458 through
     * 2131952526.
     */
    public static int honduras = 2131952527;

    public static int hongkong = 2131952528;

    /**
     * hours at 2131952530 and mins_unit at 2131952732 are 202 apart with unrelated fields between,
     * so neither can be derived from the other by an offset.
     */
    public static int hours = 2131952530;

    public static int hungary = 2131952531;

    public static int iceland = 2131952532;

    public static int icon_content_description = 2131952533;

    public static int identifier_hiad_str_2 = 2131952534;

    public static int identifier_hiad_str_3 = 2131952535;

    public static int im_apply_success_prompt = 2131952536;

    public static int im_camera = 2131952537;

    public static int im_group_invite = 2131952538;

    public static int im_photo = 2131952539;

    public static int in_progress = 2131952540;

    public static int indeterminate = 2131952541;

    public static int india = 2131952542;

    public static int indonesia = 2131952543;

    public static int interprete_guide_confirm = 2131952544;

    public static int invite_friend = 2131952546;

    public static int invite_msg_title = 2131952548;

    public static int iran = 2131952549;

    public static int ireland = 2131952550;

    public static int israel = 2131952551;

    public static int italy = 2131952552;

    public static int item_view_role_description = 2131952556;

    public static int ivorycoast = 2131952558;

    public static int jamaica = 2131952559;

    public static int japan = 2131952560;

    public static int jordan = 2131952562;

    /**
     * junior_my_shopping at 2131952586 is followed by kazakstan at 2131952607, 21 higher; the run
     * from kazakstan to lesotho then fills 2131952607 to 2131952617 without a break.
     */
    public static int junior_my_shopping = 2131952586;

    public static int kazakstan = 2131952607;

    public static int kenya = 2131952608;

    public static int kingdomofsaudiarabia = 2131952609;

    public static int korea = 2131952610;

    public static int kuwait = 2131952611;

    public static int kyrgyzstan = 2131952612;

    public static int laos = 2131952613;

    public static int latvia = 2131952614;

    public static int leave = 2131952615;

    public static int lebanon = 2131952616;

    public static int lesotho = 2131952617;

    public static int liberia = 2131952626;

    public static int libya = 2131952627;

    public static int liechtenstein = 2131952628;

    public static int lithuania = 2131952630;

    public static int loading = 2131952632;

    public static int login_get_verify_code = 2131952649;

    public static int login_verify_code = 2131952677;

    public static int luxembourg = 2131952678;

    public static int macao = 2131952695;

    public static int madagascar = 2131952696;

    public static int malawi = 2131952698;

    public static int malaysia = 2131952699;

    public static int maldives = 2131952700;

    public static int mali = 2131952701;

    public static int malta = 2131952702;

    public static int marianais = 2131952703;

    public static int martinique = 2131952704;

    /**
     * The material_ fields start at 2131952705; the run skips 2131952707 and 2131952719, so
     * material_hour_selection is 2131952708 and material_timepicker_am is 2131952720, and it ends
     * with material_timepicker_text_input_mode_description at 2131952726.
     */
    public static int material_clock_display_divider = 2131952705;

    public static int material_clock_toggle_content_description = 2131952706;

    public static int material_hour_selection = 2131952708;

    public static int material_hour_suffix = 2131952709;

    public static int material_minute_selection = 2131952710;

    public static int material_minute_suffix = 2131952711;

    public static int material_motion_easing_accelerated = 2131952712;

    public static int material_motion_easing_decelerated = 2131952713;

    public static int material_motion_easing_emphasized = 2131952714;

    public static int material_motion_easing_linear = 2131952715;

    public static int material_motion_easing_standard = 2131952716;

    public static int material_slider_range_end = 2131952717;

    public static int material_slider_range_start = 2131952718;

    public static int material_timepicker_am = 2131952720;

    public static int material_timepicker_clock_mode_description = 2131952721;

    public static int material_timepicker_hour = 2131952722;

    public static int material_timepicker_minute = 2131952723;

    public static int material_timepicker_pm = 2131952724;

    public static int material_timepicker_select_time = 2131952725;

    public static int material_timepicker_text_input_mode_description = 2131952726;

    public static int mauritius = 2131952727;

    public static int mei_qia_app_id = 2131952729;

    public static int messenger_share = 2131952730;

    public static int mexico = 2131952731;

    public static int mins_unit = 2131952732;

    public static int modify_recording_activity_title = 2131952733;

    public static int moldovarepublicof = 2131952734;

    public static int moment_followed = 2131952735;

    /**
     * The moment_ names come before the moments_ names because '_' (0x5F) is below 's' (0x73), and
     * the values keep that order: moment_recommend is 2131952742 and
     * moments_create_error_hint_junior is the next value, 2131952743.
     */
    public static int moment_grow_up = 2131952737;

    public static int moment_item_comment = 2131952738;

    public static int moment_item_like = 2131952739;

    public static int moment_liker_count = 2131952740;

    public static int moment_liker_list_title = 2131952741;

    public static int moment_recommend = 2131952742;

    public static int moments_create_error_hint_junior = 2131952743;

    public static int moments_create_hint = 2131952744;

    public static int moments_create_hint_junior = 2131952745;

    public static int moments_has_be_deleted = 2131952748;

    public static int moments_message_default_content = 2131952749;

    public static int moments_message_title = 2131952750;

    public static int moments_no_fans_tip = 2131952751;

    public static int moments_recommend_divider = 2131952754;

    public static int monaco = 2131952760;

    public static int monday = 2131952761;

    public static int mongolia = 2131952763;

    public static int montenegro = 2131952764;

    public static int montserratis = 2131952765;

    public static int more_go = 2131952767;

    public static int more_go2 = 2131952768;

    public static int morocco = 2131952769;

    public static int mozambique = 2131952770;

    public static int msg_not_support_content = 2131952781;

    /**
     * mtrl_badge_numberless_content_description at 2131952782 is followed by
     * mtrl_chip_close_icon_content_description at 2131952794, so values 2131952783 to 2131952793
     * have no field in this class.
     */
    public static int mtrl_badge_numberless_content_description = 2131952782;

    public static int mtrl_chip_close_icon_content_description = 2131952794;

    public static int mtrl_exceed_max_badge_number_content_description = 2131952795;

    public static int mtrl_exceed_max_badge_number_suffix = 2131952796;

    /**
     * The mtrl_picker_ fields run from 2131952797 to 2131952833 but skip 2131952799, 2131952801,
     * 2131952808, 2131952813, 2131952822 and 2131952829, so positions within the run cannot be
     * computed from the first value by counting fields.
     */
    public static int mtrl_picker_a11y_next_month = 2131952797;

    public static int mtrl_picker_a11y_prev_month = 2131952798;

    public static int mtrl_picker_announce_current_selection = 2131952800;

    public static int mtrl_picker_cancel = 2131952802;

    public static int mtrl_picker_confirm = 2131952803;

    public static int mtrl_picker_date_header_selected = 2131952804;

    public static int mtrl_picker_date_header_title = 2131952805;

    public static int mtrl_picker_date_header_unselected = 2131952806;

    public static int mtrl_picker_day_of_week_column_header = 2131952807;

    public static int mtrl_picker_invalid_format = 2131952809;

    public static int mtrl_picker_invalid_format_example = 2131952810;

    public static int mtrl_picker_invalid_format_use = 2131952811;

    public static int mtrl_picker_invalid_range = 2131952812;

    public static int mtrl_picker_navigate_to_year_description = 2131952814;

    public static int mtrl_picker_out_of_range = 2131952815;

    public static int mtrl_picker_range_header_only_end_selected = 2131952816;

    public static int mtrl_picker_range_header_only_start_selected = 2131952817;

    public static int mtrl_picker_range_header_selected = 2131952818;

    public static int mtrl_picker_range_header_title = 2131952819;

    public static int mtrl_picker_range_header_unselected = 2131952820;

    public static int mtrl_picker_save = 2131952821;

    public static int mtrl_picker_text_input_date_hint = 2131952823;

    public static int mtrl_picker_text_input_date_range_end_hint = 2131952824;

    public static int mtrl_picker_text_input_date_range_start_hint = 2131952825;

    public static int mtrl_picker_text_input_day_abbr = 2131952826;

    public static int mtrl_picker_text_input_month_abbr = 2131952827;

    public static int mtrl_picker_text_input_year_abbr = 2131952828;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952830;

    public static int mtrl_picker_toggle_to_day_selection = 2131952831;

    public static int mtrl_picker_toggle_to_text_input_mode = 2131952832;

    public static int mtrl_picker_toggle_to_year_selection = 2131952833;

    public static int multi_selection = 2131952844;

    public static int my_course_in_studying = 2131952877;

    public static int my_grow_up = 2131952902;

    public static int my_moment_detail = 2131952917;

    public static int my_moments = 2131952918;

    public static int my_moments_2 = 2131952919;

    /**
     * The thirteen my_news_ fields fill 2131952920 to 2131952932, and my_podcast_create continues
     * at 2131952933, giving fourteen consecutive values across the two prefixes.
     */
    public static int my_news_audio_prompt = 2131952920;

    public static int my_news_content_input_prompt = 2131952921;

    public static int my_news_create_add_recording = 2131952922;

    public static int my_news_create_submit = 2131952923;

    public static int my_news_detail = 2131952924;

    public static int my_news_detail_comment_count = 2131952925;

    public static int my_news_edit = 2131952926;

    public static int my_news_no_news_prompt_servicer = 2131952927;

    public static int my_news_reply = 2131952928;

    public static int my_news_share = 2131952929;

    public static int my_news_title_input_prompt = 2131952930;

    public static int my_news_title_input_prompt2 = 2131952931;

    public static int my_news_update_action_delete_prompt = 2131952932;

    public static int my_podcast_create = 2131952933;

    public static int namibia = 2131952960;

    public static int nauru = 2131952961;

    public static int navigation_menu = 2131952962;

    public static int nepal = 2131952963;

    public static int netheriandsantilles = 2131952964;

    public static int netherlands = 2131952965;

    public static int newzealand = 2131952972;

    public static int nicaragua = 2131952975;

    public static int niger = 2131952976;

    public static int nigeria = 2131952977;

    public static int no_wecom_available_share = 2131952985;

    public static int no_weibo_available_share = 2131952986;

    public static int no_weixin_available_share = 2131952987;

    public static int northkorea = 2131952988;

    public static int northmacedonia = 2131952989;

    public static int norway = 2131952990;

    public static int not_selected = 2131952991;

    /**
     * Each notify_channel_ name is followed at the next value by a partner ending in _desc:
     * 2131952993 and 2131952994, 2131952995 and 2131952996, 2131952997 and 2131952998, 2131952999
     * and 2131953000. The last partner is notify_channel_pmsg_operate_notice_desc, so appending
     * _desc to the base name does not reach it.
     */
    public static int notify_channel_chat_msg_chan = 2131952993;

    public static int notify_channel_chat_msg_chan_desc = 2131952994;

    public static int notify_channel_pmsg_app_notice = 2131952995;

    public static int notify_channel_pmsg_app_notice_desc = 2131952996;

    public static int notify_channel_pmsg_interact = 2131952997;

    public static int notify_channel_pmsg_interact_desc = 2131952998;

    public static int notify_channel_pmsg_operate = 2131952999;

    public static int notify_channel_pmsg_operate_notice_desc = 2131953000;

    /**
     * official_course_title at 2131953033 and ok at 2131953037 are four apart; ok, oman and the
     * three one_minute_appointment_ fields then fill 2131953037 to 2131953041.
     */
    public static int official_course_title = 2131953033;

    public static int ok = 2131953037;

    public static int oman = 2131953038;

    public static int one_minute_appointment_confirm = 2131953039;

    public static int one_minute_appointment_tip = 2131953040;

    public static int one_minute_appointment_title = 2131953041;

    public static int pakistan = 2131953107;

    /**
     * Breaks the alphabetical name order, coming after pakistan (2131953107) and before panama
     * (2131953124), yet its value 2131953108 still rises; across the whole table rising value is
     * the ordering that holds, not name order.
     */
    public static int rendavel = 2131953108;

    public static int rendavel_class = 2131953109;

    public static int rendavel_junior_user_policy_dialog_content = 2131953110;

    public static int rendavel_junior_user_policy_dialog_content1 = 2131953111;

    public static int rendavel_junior_user_policy_dialog_content2 = 2131953112;

    public static int rendavel_junior_user_policy_dialog_content2_teacher = 2131953113;

    public static int rendavel_junior_user_policy_dialog_content3 = 2131953114;

    public static int rendavel_junior_user_policy_dialog_content_junior = 2131953115;

    /**
     * Under the character-code ordering this name follows
     * rendavel_junior_user_policy_dialog_content3, because '_' (0x5F) is greater than '3' (0x33).
     * The two neighbouring values, 2131953114 and 2131953115, keep that same order.
     */
    public static int rendavel_junior_user_policy_dialog_content_junior_internation = 2131953116;

    public static int rendavel_junior_user_policy_dialog_content_teacher = 2131953117;

    public static int rendavel_junior_user_policy_dialog_title = 2131953118;

    public static int rendavel_lib_audio_is_idle_or_recording = 2131953119;

    /**
     * Closes the rendavel_ block at 2131953120, after which panama resumes at 2131953124, so no
     * field holds 2131953121 to 2131953123.
     */
    public static int rendavel_lib_upload_audio_fail_net_error = 2131953120;

    public static int panama = 2131953124;

    public static int papuanewcuinea = 2131953125;

    public static int paraguay = 2131953126;

    /**
     * The six parent_ check fields take 2131953127 to 2131953132; parent_update_check_button then
     * skips to 2131953135, and parents_complain follows at 2131953136 because 's' sorts after '_'.
     */
    public static int parent_check_button = 2131953127;

    public static int parent_check_close_tip = 2131953128;

    public static int parent_check_tip = 2131953129;

    public static int parent_check_title = 2131953130;

    public static int parent_number_check_tip = 2131953131;

    public static int parent_number_check_title = 2131953132;

    public static int parent_update_check_button = 2131953135;

    public static int parents_complain = 2131953136;

    public static int password_toggle_content_description = 2131953137;

    /**
     * The four path_password_ fields fill 2131953138 to 2131953141; the eye_mask_ variants sit
     * between path_password_eye and path_password_strike_through because 'e' sorts before 's'.
     */
    public static int path_password_eye = 2131953138;

    public static int path_password_eye_mask_strike_through = 2131953139;

    public static int path_password_eye_mask_visible = 2131953140;

    public static int path_password_strike_through = 2131953141;

    /**
     * The permission_ fields run from 2131953144 to 2131953172 with no field at 2131953146,
     * 2131953152, 2131953160, 2131953163 or 2131953169, so name and tip pairs are adjacent only
     * within each subgroup, as with permission_bluetooth_name and permission_bluetooth_tip.
     */
    public static int permission_bluetooth_name = 2131953144;

    public static int permission_bluetooth_tip = 2131953145;

    public static int permission_calendar_name = 2131953147;

    public static int permission_calendar_tip = 2131953148;

    public static int permission_camera_deny = 2131953149;

    public static int permission_camera_name = 2131953150;

    public static int permission_camera_tip = 2131953151;

    public static int permission_grant_audio_prompt = 2131953153;

    public static int permission_grant_confirm = 2131953154;

    public static int permission_mic_deny_for_speaking = 2131953155;

    public static int permission_mic_deny_for_video = 2131953156;

    public static int permission_notification = 2131953157;

    public static int permission_notification_btn = 2131953158;

    public static int permission_notification_title = 2131953159;

    public static int permission_require = 2131953161;

    public static int permission_storage_deny_for_audio = 2131953162;

    public static int permission_storage_deny_for_picture = 2131953164;

    public static int permission_storage_deny_for_save = 2131953165;

    public static int permission_storage_name = 2131953166;

    public static int permission_storage_take_photo = 2131953167;

    public static int permission_storage_tip = 2131953168;

    public static int permission_unknown_source_app_install = 2131953170;

    public static int permission_voice_name = 2131953171;

    public static int permission_voice_tip = 2131953172;

    public static int peru = 2131953173;

    public static int philippines = 2131953174;

    public static int photo_upload_failed_message = 2131953176;

    public static int picbase_click_to_refresh = 2131953177;

    public static int picbase_server_error = 2131953178;

    public static int picbase_server_error_click_retry = 2131953179;

    public static int picture_book_explain = 2131953188;

    /**
     * playback_error, playback_error2 and playback_error_network take 2131953189 to 2131953191;
     * the digit '2' (0x32) sorts before '_' (0x5F), which puts playback_error2 second.
     */
    public static int playback_error = 2131953189;

    public static int playback_error2 = 2131953190;

    public static int playback_error_network = 2131953191;

    public static int please_add_content = 2131953193;

    public static int please_add_recording = 2131953194;

    public static int please_add_subject = 2131953195;

    public static int please_add_video = 2131953196;

    public static int podcast_comment_name = 2131953198;

    public static int podcast_not_exists = 2131953199;

    public static int poland = 2131953200;

    public static int portugal = 2131953205;

    public static int product_share_title = 2131953218;

    public static int program_share_title = 2131953219;

    public static int prompt = 2131953220;

    public static int puertorico = 2131953221;

    public static int pull_to_find_more = 2131953222;

    /**
     * The seven pull_to_refresh_ fields take 2131953223 to 2131953229, with the from_bottom_
     * labels first because 'f' sorts before 'p' and 'r'.
     */
    public static int pull_to_refresh = 2131953223;

    public static int pull_to_refresh_from_bottom_pull_label = 2131953224;

    public static int pull_to_refresh_from_bottom_refreshing_label = 2131953225;

    public static int pull_to_refresh_from_bottom_release_label = 2131953226;

    public static int pull_to_refresh_pull_label = 2131953227;

    public static int pull_to_refresh_refreshing_label = 2131953228;

    public static int pull_to_refresh_release_label = 2131953229;

    public static int q_zone = 2131953230;

    public static int qatar = 2131953231;

    public static int qq = 2131953232;

    public static int range_end = 2131953233;

    public static int range_start = 2131953234;

    /**
     * Begins 21 read_ fields with consecutive values from 2131953264 to read_submit_success at
     * 2131953284, each one above the last.
     */
    public static int read_auto_play_off = 2131953264;

    public static int read_auto_play_on = 2131953265;

    public static int read_leave_confirm = 2131953266;

    public static int read_my_audio = 2131953267;

    public static int read_network_error = 2131953268;

    public static int read_origin_audio = 2131953269;

    public static int read_publish = 2131953270;

    public static int read_publish_success = 2131953271;

    public static int read_record_failed = 2131953272;

    public static int read_record_leave_confirm = 2131953273;

    public static int read_record_replace_tip = 2131953274;

    public static int read_record_too_short = 2131953275;

    public static int read_record_uploading = 2131953276;

    public static int read_recording2 = 2131953277;

    public static int read_score_ask_dialog_content = 2131953278;

    public static int read_score_ask_dialog_no = 2131953279;

    public static int read_score_ask_dialog_title = 2131953280;

    public static int read_score_ask_dialog_yes = 2131953281;

    public static int read_start_record_failed = 2131953282;

    public static int read_submit = 2131953283;

    public static int read_submit_success = 2131953284;

    public static int record_audio_permission_tip_content = 2131953290;

    public static int record_failed = 2131953291;

    public static int record_has_not_start = 2131953292;

    /**
     * record_time_too_short at 2131953294 and record_video_permission_tip_content at 2131953296
     * leave 2131953295 without a field; the record_view_ pair and recording_save_prompt then
     * continue one apart to 2131953299.
     */
    public static int record_time_too_short = 2131953294;

    public static int record_video_permission_tip_content = 2131953296;

    public static int record_view_release_to_cancel = 2131953297;

    public static int record_view_slide_up_to_cancel = 2131953298;

    public static int recording_save_prompt = 2131953299;

    public static int refresh = 2131953301;

    public static int refresh_failed = 2131953302;

    public static int refresh_successfully = 2131953303;

    public static int refreshing = 2131953304;

    public static int release_to_cancel = 2131953305;

    public static int release_to_end = 2131953306;

    public static int release_to_find_more = 2131953307;

    public static int release_to_refresh = 2131953308;

    public static int rename_file_failed = 2131953309;

    public static int reply_to_title = 2131953314;

    public static int report = 2131953315;

    public static int reunion = 2131953335;

    public static int romania = 2131953337;

    public static int russia = 2131953338;

    public static int rwanda = 2131953339;

    public static int saintlueia = 2131953340;

    public static int saintvincent = 2131953341;

    public static int samoaeastern = 2131953342;

    public static int samoawestern = 2131953343;

    public static int sanmarino = 2131953344;

    public static int saotomeandprincipe = 2131953345;

    public static int saturday = 2131953346;

    public static int save = 2131953347;

    public static int save_picture = 2131953349;

    public static int save_to = 2131953350;

    public static int search = 2131953354;

    public static int search_menu_title = 2131953355;

    public static int select_one_pic_at_least = 2131953363;

    public static int select_pictures = 2131953365;

    /**
     * select_x_pics_at_most sits 25 above select_pictures at 2131953365, and
     * select_x_videos_at_most takes the next value; the letter x here is part of the field names.
     */
    public static int select_x_pics_at_most = 2131953390;

    public static int select_x_videos_at_most = 2131953391;

    public static int selected = 2131953392;

    public static int send = 2131953394;

    public static int send_failed = 2131953395;

    public static int send_num = 2131953396;

    public static int send_success = 2131953397;

    public static int senegal = 2131953398;

    public static int serbia = 2131953399;

    public static int service_search = 2131953402;

    public static int servicer_follow_success = 2131953403;

    /**
     * Lies 44 above servicer_follow_success at 2131953403, so the follow and unfollow fields
     * cannot be paired by a fixed small offset.
     */
    public static int servicer_unfollow_success = 2131953447;

    public static int seychelles = 2131953451;

    /**
     * The share_ fields run from 2131953452 to share_weixin_gen_pic_err at 2131953474 with no
     * field at 2131953453, 2131953461, 2131953468 or 2131953473.
     */
    public static int share = 2131953452;

    public static int share_content_picture_book = 2131953454;

    public static int share_count_limit = 2131953455;

    public static int share_err = 2131953456;

    public static int share_fail = 2131953457;

    public static int share_moment_to_attract_more = 2131953458;

    public static int share_moment_to_attract_more2 = 2131953459;

    public static int share_open_box = 2131953460;

    public static int share_podcast_title = 2131953462;

    public static int share_podcast_to_attract_more = 2131953463;

    public static int share_podcast_to_attract_more2 = 2131953464;

    public static int share_succ = 2131953465;

    public static int share_time_fail = 2131953466;

    public static int share_tip = 2131953467;

    public static int share_title_listen_mode = 2131953469;

    public static int share_title_read_mode = 2131953470;

    public static int share_title_read_mode_score = 2131953471;

    public static int share_to = 2131953472;

    public static int share_weixin_gen_pic_err = 2131953474;

    public static int sierraleone = 2131953479;

    public static int sina = 2131953480;

    public static int singapore = 2131953481;

    public static int single_selection = 2131953490;

    public static int slovakia = 2131953492;

    public static int slovenia = 2131953493;

    public static int solomonis = 2131953494;

    public static int somali = 2131953495;

    public static int southafrica = 2131953496;

    public static int spain = 2131953497;

    /**
     * From splash_skip at 2131953500 to status_bar_notification_info_overflow at 2131953525 the
     * values run unbroken, 26 fields taking 26 consecutive values.
     */
    public static int splash_skip = 2131953500;

    public static int srilanka = 2131953501;

    /**
     * The srl_ fields take 17 consecutive values, 2131953502 to 2131953518. The footer and header
     * sets are not parallel: srl_footer_nothing has no header partner, while srl_header_secondary
     * and srl_header_update have no footer partner, so the offset between matching footer and
     * header names changes along the run.
     */
    public static int srl_component_falsify = 2131953502;

    public static int srl_content_empty = 2131953503;

    public static int srl_footer_failed = 2131953504;

    public static int srl_footer_finish = 2131953505;

    public static int srl_footer_loading = 2131953506;

    public static int srl_footer_nothing = 2131953507;

    public static int srl_footer_pulling = 2131953508;

    public static int srl_footer_refreshing = 2131953509;

    public static int srl_footer_release = 2131953510;

    public static int srl_header_failed = 2131953511;

    public static int srl_header_finish = 2131953512;

    public static int srl_header_loading = 2131953513;

    public static int srl_header_pulling = 2131953514;

    public static int srl_header_refreshing = 2131953515;

    public static int srl_header_release = 2131953516;

    public static int srl_header_secondary = 2131953517;

    public static int srl_header_update = 2131953518;

    public static int start_downloading = 2131953519;

    public static int start_install = 2131953520;

    public static int start_record_failed = 2131953521;

    public static int state_empty = 2131953522;

    public static int state_off = 2131953523;

    public static int state_on = 2131953524;

    public static int status_bar_notification_info_overflow = 2131953525;

    public static int study_count = 2131953527;

    /**
     * Lies 32 above study_count at 2131953527; success through tab then fill 2131953559 to
     * 2131953568.
     */
    public static int success = 2131953559;

    public static int sudan = 2131953560;

    public static int sunday = 2131953561;

    public static int suriname = 2131953562;

    public static int swaziland = 2131953563;

    public static int sweden = 2131953564;

    public static int switch_role = 2131953565;

    public static int switzerland = 2131953566;

    public static int syria = 2131953567;

    public static int tab = 2131953568;

    public static int taiwan = 2131953572;

    public static int tajikstan = 2131953573;

    public static int tanzania = 2131953579;

    public static int target_discard_tip = 2131953580;

    public static int task_center_title = 2131953581;

    public static int teacher = 2131953582;

    public static int teacher_school_video_title = 2131953593;

    public static int template_percent = 2131953595;

    public static int text_today = 2131953601;

    public static int text_tomorrow = 2131953602;

    public static int thailand = 2131953610;

    public static int thursday = 2131953611;

    /**
     * The seven tips_password_ fields fill 2131953638 to 2131953644; tips_save_photo_failed
     * follows at 2131953646, leaving 2131953645 without a field.
     */
    public static int tips_password_input = 2131953638;

    public static int tips_password_less_than_6 = 2131953639;

    public static int tips_password_less_than_8 = 2131953640;

    public static int tips_password_more_than_16 = 2131953641;

    public static int tips_password_more_than_20 = 2131953642;

    public static int tips_password_type_hint = 2131953643;

    public static int tips_password_type_message = 2131953644;

    public static int tips_save_photo_failed = 2131953646;

    public static int title_input_password = 2131953649;

    public static int to_cancel = 2131953652;

    public static int to_set = 2131953653;

    public static int today_sing = 2131953655;

    public static int togo = 2131953656;

    public static int tomorrow_sing = 2131953657;

    public static int tonga = 2131953658;

    public static int tooltip_description = 2131953659;

    public static int tooltip_label = 2131953660;

    public static int trinidadandtobago = 2131953667;

    public static int tuesday = 2131953668;

    public static int tunisia = 2131953669;

    public static int turkey = 2131953670;

    public static int turkmenistan = 2131953671;

    public static int twitter_share = 2131953675;

    /**
     * The eight ucrop_ fields fill 2131953676 to 2131953683, and uganda, uk and ukraine continue
     * the same run at 2131953684 to 2131953686.
     */
    public static int ucrop_crop = 2131953676;

    public static int ucrop_error_input_data_is_absent = 2131953677;

    public static int ucrop_label_edit_photo = 2131953678;

    public static int ucrop_label_original = 2131953679;

    public static int ucrop_menu_crop = 2131953680;

    public static int ucrop_mutate_exception_hint = 2131953681;

    public static int ucrop_rotate = 2131953682;

    public static int ucrop_scale = 2131953683;

    public static int uganda = 2131953684;

    public static int uk = 2131953685;

    public static int ukraine = 2131953686;

    public static int unitedarabemirates = 2131953689;

    /**
     * The four universal_permissions_tip_ fields take 2131953690 to 2131953693 and the four
     * universal_permissions_title_ fields take 2131953694 to 2131953697, in the same suffix order,
     * so each title is exactly 4 above its tip; camera is 2131953690 and 2131953694.
     */
    public static int universal_permissions_tip_camera = 2131953690;

    public static int universal_permissions_tip_mic = 2131953691;

    public static int universal_permissions_tip_notice = 2131953692;

    public static int universal_permissions_tip_storage = 2131953693;

    public static int universal_permissions_title_camera = 2131953694;

    public static int universal_permissions_title_mic = 2131953695;

    public static int universal_permissions_title_notice = 2131953696;

    public static int universal_permissions_title_storage = 2131953697;

    /**
     * The six unlock_ fields fill 2131953698 to 2131953703; uploading then resumes at 2131953711.
     */
    public static int unlock_share = 2131953698;

    public static int unlock_share_content = 2131953699;

    public static int unlock_share_tip = 2131953700;

    public static int unlock_share_title = 2131953701;

    public static int unlock_sign_in = 2131953702;

    public static int unlock_sign_in_tip = 2131953703;

    public static int uploading = 2131953711;

    public static int uruguay = 2131953712;

    public static int usa = 2131953713;

    public static int user_agreement = 2131953714;

    public static int user_privacy = 2131953715;

    public static int user_privacy_child = 2131953716;

    public static int uzbekistan = 2131953717;

    public static int venezuela = 2131953719;

    public static int vietnam = 2131953724;

    public static int view_download_manager_downloading = 2131953726;

    public static int view_download_manager_downloading_app = 2131953727;

    public static int view_download_manager_failure = 2131953728;

    public static int voice_close_title_podcast = 2131953729;

    public static int we_com = 2131953738;

    /**
     * The spelling reccrding is part of the field name and must be used exactly as written.
     */
    public static int web_record_is_reccrding = 2131953739;

    public static int webview_permission_require = 2131953746;

    public static int wednesday = 2131953749;

    public static int weibo = 2131953752;

    public static int wx_circle = 2131953756;

    public static int wx_friend = 2131953757;

    /**
     * The three xpopup_ fields are consecutive, 2131953758 to 2131953760, and distinct from
     * cancel, ok and save elsewhere in the table.
     */
    public static int xpopup_cancel = 2131953758;

    public static int xpopup_ok = 2131953759;

    public static int xpopup_save = 2131953760;

    public static int yemen = 2131953761;

    public static int zaire = 2131953762;

    public static int zambia = 2131953763;

    /**
     * Holds the highest value, 2131953764, which is the upper bound stated in the class comment; a
     * field declared after this one with a larger value would move that bound.
     */
    public static int zimbabwe = 2131953764;
}
