/*
 * Holds named int identifiers for the app's text entries, so other code can pass a symbol instead
 * of a raw number wherever text is looked up by id. Every field is a public static int set once by
 * its own initializer, and the class has no other state and no methods. Values are distinct and
 * rise strictly from the first field to the last, so declaration order is also numeric order.
 * Because the fields are not final, each use is a runtime read of this class's field, not a
 * compile-time constant copied into the caller.
 */
package com.obvalia.talk.baseui;

/**
 * Declared final with only a private constructor, so it works purely as a namespace of static
 * fields: it cannot be subclassed or instantiated, and members are reached as
 * StringResources.name.
 */
public final class StringResources {
    /**
     * The empty private constructor is the only constructor, so no code outside this class can
     * create an instance.
     */
    private StringResources() {
    }

    /**
     * The first and smallest value in the class. The abc_ run that starts here steps by exactly
     * one through 2131951642, 27 consecutive values. That spacing does not hold everywhere: the
     * next field, account_info_activity_title, is 2131951644, not 2131951643. Callers must
     * therefore never compute one id by adding an offset to another.
     */
    public static int abc_action_bar_home_description = 2131951616;

    public static int abc_action_bar_up_description = 2131951617;

    public static int abc_action_menu_overflow_description = 2131951618;

    public static int abc_action_mode_done = 2131951619;

    public static int abc_activity_chooser_view_see_all = 2131951620;

    public static int abc_activitychooserview_choose_application = 2131951621;

    /**
     * abc_capital_off and abc_capital_on differ by one (2131951622 and 2131951623). Code that
     * picks between them should name the field it wants, not derive it by arithmetic.
     */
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
     * A gap of two follows the abc_ run (2131951642 to 2131951644), and larger jumps occur further
     * on, such as 2131951644 to 2131951668. Neither a field's position nor its neighbour's value
     * predicts its own value.
     */
    public static int account_info_activity_title = 2131951644;

    public static int activity_transfer_title = 2131951668;

    /**
     * age_mon, age_mons and age_year are three separate ids (2131951672 to 2131951674). Choosing
     * singular or plural is the caller's job: it picks one field, and nothing here selects one by
     * count.
     */
    public static int age_mon = 2131951672;

    public static int age_mons = 2131951673;

    public static int age_year = 2131951674;

    public static int album_share_title = 2131951681;

    public static int alert_dlg_default_title = 2131951682;

    public static int all_pictures = 2131951699;

    public static int already_followed = 2131951702;

    public static int already_followed_each_other = 2131951704;

    /**
     * No initializer reads another field, so reordering declarations would not change any value.
     * All of them are assigned together when the class is first initialized, which any first read
     * of a field triggers.
     */
    public static int androidx_startup = 2131951708;

    public static int app_name = 2131951718;

    public static int appbar_scrolling_view_behavior = 2131951719;

    public static int bottom_sheet_behavior = 2131951804;

    public static int bottomsheet_action_expand_halfway = 2131951807;

    /**
     * The call_ ids run from 2131951853 with a jump to 2131951855, then step by one through
     * 2131951861. Grouping by name prefix is a naming habit, not a numeric range that code can
     * test with bounds.
     */
    public static int call_audio_permission_prompt = 2131951853;

    public static int call_notification_answer_action = 2131951855;

    public static int call_notification_answer_video_action = 2131951856;

    public static int call_notification_decline_action = 2131951857;

    public static int call_notification_hang_up_action = 2131951858;

    public static int call_notification_incoming_text = 2131951859;

    public static int call_notification_ongoing_text = 2131951860;

    public static int call_notification_screening_text = 2131951861;

    /**
     * cancel, confirm and ok are plain static ints, not constant variables. A Java switch over ids
     * therefore cannot use them as case labels and fails to compile if it tries; branch with
     * if-else or a map keyed by these values instead.
     */
    public static int cancel = 2131951875;

    public static int character_counter_content_description = 2131951909;

    public static int character_counter_overflowed_content_description = 2131951910;

    public static int character_counter_pattern = 2131951911;

    /**
     * The chat_message_ fields run 2131951913 to 2131951920, and the chet_message_ fields start at
     * 2131951925 right after. The two spellings are distinct fields with distinct values, so each
     * must be referred to exactly as written.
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

    public static int class_course_title = 2131951946;

    /**
     * After the chet_message_ run the values jump from 2131951946 to 2131952020. A range check
     * such as "between the first and last chat id" cannot be used to classify an id by feature.
     */
    public static int clear_text_end_icon_content_description = 2131952020;

    public static int click_to_end = 2131952022;

    public static int click_to_record = 2131952023;

    public static int confirm = 2131952037;

    public static int copy = 2131952051;

    public static int copy_text_success = 2131952053;

    public static int create_audio_podcast = 2131952158;

    public static int create_podcast_successfully = 2131952159;

    public static int default_personal_sign = 2131952187;

    public static int delete = 2131952190;

    public static int delete_data = 2131952191;

    /**
     * Each value appears only once in the class. Any map or set keyed by these ids gets one entry
     * per field, with no collision among fields declared here.
     */
    public static int downloaded = 2131952265;

    public static int error_icon_content_description = 2131952281;

    public static int experience_collect = 2131952345;

    public static int experience_star_count = 2131952346;

    public static int exposed_dropdown_menu_content_description = 2131952351;

    public static int fab_transformation_scrim_behavior = 2131952354;

    public static int fab_transformation_sheet_behavior = 2131952355;

    public static int favourite = 2131952357;

    public static int file_chooser = 2131952365;

    public static int file_compressing = 2131952366;

    public static int file_too_large = 2131952367;

    public static int file_upload_format = 2131952368;

    public static int get_country_code_activity_hint = 2131952412;

    public static int get_country_code_activity_title = 2131952413;

    public static int group_notification = 2131952432;

    public static int hide_bottom_view_on_scroll_behavior = 2131952453;

    public static int hint_input_password = 2131952454;

    public static int hint_input_phone_number = 2131952455;

    public static int hold_to_record = 2131952457;

    public static int hours = 2131952530;

    public static int icon_content_description = 2131952533;

    /**
     * identifier_hiad_str_2 and identifier_hiad_str_3 are ordinary ids like the rest (2131952534
     * and 2131952535). Their names say nothing checkable about their content, so treat them only
     * by name.
     */
    public static int identifier_hiad_str_2 = 2131952534;

    public static int identifier_hiad_str_3 = 2131952535;

    public static int im_apply_success_prompt = 2131952536;

    public static int im_camera = 2131952537;

    public static int im_group_invite = 2131952538;

    public static int im_photo = 2131952539;

    public static int invite_friend = 2131952546;

    public static int invite_msg_title = 2131952548;

    public static int item_view_role_description = 2131952556;

    public static int junior_my_shopping = 2131952586;

    /**
     * The material_ fields are not contiguous: 2131952705 and 2131952706 are followed by
     * 2131952708, and 2131952718 by 2131952720. Only the relative order of declared fields is
     * reliable.
     */
    public static int material_clock_display_divider = 2131952705;

    public static int material_clock_toggle_content_description = 2131952706;

    public static int material_hour_selection = 2131952708;

    public static int material_hour_suffix = 2131952709;

    public static int material_minute_selection = 2131952710;

    public static int material_minute_suffix = 2131952711;

    /**
     * The five material_motion_easing_ ids are consecutive, 2131952712 through 2131952716. They
     * are plain ints here like every other field, whatever form the text they identify takes.
     */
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

    /**
     * mei_qia_app_id is declared exactly like the display-text fields, as an int id (2131952729).
     * Code that needs the text behind it must resolve it through the same lookup as any other
     * entry.
     */
    public static int mei_qia_app_id = 2131952729;

    public static int mins_unit = 2131952732;

    public static int modify_recording_activity_title = 2131952733;

    public static int moment_followed = 2131952735;

    public static int moment_grow_up = 2131952737;

    public static int moment_item_comment = 2131952738;

    public static int moment_item_like = 2131952739;

    public static int moment_liker_count = 2131952740;

    public static int moment_liker_list_title = 2131952741;

    public static int moment_recommend = 2131952742;

    /**
     * moments_ follows moment_ in both name and value (2131952742 then 2131952743). Within this
     * stretch alphabetical name order and numeric order agree.
     */
    public static int moments_create_error_hint_junior = 2131952743;

    public static int moments_create_hint = 2131952744;

    public static int moments_create_hint_junior = 2131952745;

    public static int moments_has_be_deleted = 2131952748;

    public static int moments_message_default_content = 2131952749;

    public static int moments_message_title = 2131952750;

    public static int moments_no_fans_tip = 2131952751;

    public static int moments_recommend_divider = 2131952754;

    public static int more_go = 2131952767;

    public static int msg_not_support_content = 2131952781;

    /**
     * The mtrl_ run is broken in several places, for example 2131952782 to 2131952794 and
     * 2131952800 to 2131952802. Code iterating ids by incrementing from the first mtrl_ value
     * would reach numbers no field here declares.
     */
    public static int mtrl_badge_numberless_content_description = 2131952782;

    public static int mtrl_chip_close_icon_content_description = 2131952794;

    public static int mtrl_exceed_max_badge_number_content_description = 2131952795;

    public static int mtrl_exceed_max_badge_number_suffix = 2131952796;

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

    /**
     * A jump from the last mtrl_picker_ value, 2131952833, to 2131952877 separates the picker
     * group from the my_ group. The my_news_ entries after that run consecutively from 2131952920
     * to 2131952933.
     */
    public static int my_course_in_studying = 2131952877;

    public static int my_grow_up = 2131952902;

    public static int my_moment_detail = 2131952917;

    public static int my_moments = 2131952918;

    public static int my_moments_2 = 2131952919;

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

    /**
     * The notify_channel_ fields come in name-and-description pairs, each description exactly one
     * above its name: 2131952993 and 2131952994, up to 2131952999 and 2131953000. Still select
     * each by field, since the ids carry no rule that enforces this pairing.
     */
    public static int notify_channel_chat_msg_chan = 2131952993;

    public static int notify_channel_chat_msg_chan_desc = 2131952994;

    public static int notify_channel_pmsg_app_notice = 2131952995;

    public static int notify_channel_pmsg_app_notice_desc = 2131952996;

    public static int notify_channel_pmsg_interact = 2131952997;

    public static int notify_channel_pmsg_interact_desc = 2131952998;

    public static int notify_channel_pmsg_operate = 2131952999;

    public static int notify_channel_pmsg_operate_notice_desc = 2131953000;

    public static int official_course_title = 2131953033;

    public static int ok = 2131953037;

    public static int one_minute_appointment_confirm = 2131953039;

    public static int one_minute_appointment_tip = 2131953040;

    public static int one_minute_appointment_title = 2131953041;

    /**
     * rendavel_lib_ names sit between one_minute_ and parent_ even though they are not in
     * alphabetical order. Their values 2131953119 and 2131953120 fall between 2131953041 and
     * 2131953127. This confirms the class keeps ascending value order, not name order.
     */
    public static int rendavel_lib_audio_is_idle_or_recording = 2131953119;

    public static int rendavel_lib_upload_audio_fail_net_error = 2131953120;

    public static int parent_check_button = 2131953127;

    public static int parent_check_close_tip = 2131953128;

    public static int parent_check_tip = 2131953129;

    public static int parent_check_title = 2131953130;

    public static int parent_number_check_tip = 2131953131;

    public static int parent_number_check_title = 2131953132;

    public static int parent_update_check_button = 2131953135;

    public static int parents_complain = 2131953136;

    public static int password_toggle_content_description = 2131953137;

    public static int path_password_eye = 2131953138;

    public static int path_password_eye_mask_strike_through = 2131953139;

    public static int path_password_eye_mask_visible = 2131953140;

    public static int path_password_strike_through = 2131953141;

    /**
     * The permission_ values skip some numbers, for example 2131953145 to 2131953147 and
     * 2131953159 to 2131953161. Every declared value still increases on the one before.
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

    public static int permission_storage_deny_for_picture = 2131953164;

    public static int permission_storage_deny_for_save = 2131953165;

    public static int permission_storage_name = 2131953166;

    public static int permission_storage_take_photo = 2131953167;

    public static int permission_storage_tip = 2131953168;

    public static int permission_voice_name = 2131953171;

    public static int permission_voice_tip = 2131953172;

    public static int photo_upload_failed_message = 2131953176;

    /**
     * playback_error, playback_error2 and playback_error_network are three separate consecutive
     * ids (2131953189 to 2131953191). The numeric suffix in a name is part of the identifier, not
     * an index.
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

    public static int product_share_title = 2131953218;

    public static int program_share_title = 2131953219;

    public static int prompt = 2131953220;

    public static int pull_to_find_more = 2131953222;

    /**
     * The pull_to_refresh_ block is consecutive from 2131953223 to 2131953229, seven fields in
     * all. As elsewhere, that contiguity describes what is declared here and is not something to
     * compute over.
     */
    public static int pull_to_refresh = 2131953223;

    public static int pull_to_refresh_from_bottom_pull_label = 2131953224;

    public static int pull_to_refresh_from_bottom_refreshing_label = 2131953225;

    public static int pull_to_refresh_from_bottom_release_label = 2131953226;

    public static int pull_to_refresh_pull_label = 2131953227;

    public static int pull_to_refresh_refreshing_label = 2131953228;

    public static int pull_to_refresh_release_label = 2131953229;

    public static int read_recording2 = 2131953277;

    public static int read_submit = 2131953283;

    public static int record_audio_permission_tip_content = 2131953290;

    public static int record_failed = 2131953291;

    public static int record_has_not_start = 2131953292;

    public static int record_time_too_short = 2131953294;

    public static int record_video_permission_tip_content = 2131953296;

    public static int record_view_release_to_cancel = 2131953297;

    public static int record_view_slide_up_to_cancel = 2131953298;

    public static int recording_save_prompt = 2131953299;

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

    /**
     * save (2131953347) and xpopup_save (2131953760) are different ids. Two fields whose names end
     * alike are not interchangeable, and the lookup result depends on which field is passed.
     */
    public static int save = 2131953347;

    public static int save_picture = 2131953349;

    public static int save_to = 2131953350;

    public static int search_menu_title = 2131953355;

    public static int select_x_pics_at_most = 2131953390;

    public static int send = 2131953394;

    public static int service_search = 2131953402;

    public static int servicer_follow_success = 2131953403;

    public static int servicer_unfollow_success = 2131953447;

    public static int share_moment_to_attract_more = 2131953458;

    public static int share_moment_to_attract_more2 = 2131953459;

    public static int share_podcast_title = 2131953462;

    public static int share_podcast_to_attract_more = 2131953463;

    public static int share_podcast_to_attract_more2 = 2131953464;

    public static int splash_skip = 2131953500;

    /**
     * The srl_ block is the longest unbroken run after the abc_ one: 17 values from 2131953502 to
     * 2131953518, footer entries first and header entries after.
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

    public static int start_record_failed = 2131953521;

    public static int status_bar_notification_info_overflow = 2131953525;

    public static int target_discard_tip = 2131953580;

    public static int task_center_title = 2131953581;

    public static int teacher = 2131953582;

    public static int teacher_school_video_title = 2131953593;

    public static int text_today = 2131953601;

    public static int text_tomorrow = 2131953602;

    /**
     * The tips_password_ ids are 2131953638, 2131953640, 2131953641, 2131953643 and 2131953644.
     * They are gapped like much of the class, so they too should be referenced only by field name.
     */
    public static int tips_password_input = 2131953638;

    public static int tips_password_less_than_8 = 2131953640;

    public static int tips_password_more_than_16 = 2131953641;

    public static int tips_password_type_hint = 2131953643;

    public static int tips_password_type_message = 2131953644;

    public static int title_input_password = 2131953649;

    public static int to_cancel = 2131953652;

    public static int to_set = 2131953653;

    /**
     * The universal_permissions_ tip ids run 2131953690 to 2131953693 and the title ids 2131953694
     * to 2131953697. For the same suffix, a tip and its title differ by four, but no code here
     * enforces that spacing.
     */
    public static int universal_permissions_tip_camera = 2131953690;

    public static int universal_permissions_tip_mic = 2131953691;

    public static int universal_permissions_tip_notice = 2131953692;

    public static int universal_permissions_tip_storage = 2131953693;

    public static int universal_permissions_title_camera = 2131953694;

    public static int universal_permissions_title_mic = 2131953695;

    public static int universal_permissions_title_notice = 2131953696;

    public static int universal_permissions_title_storage = 2131953697;

    public static int uploading = 2131953711;

    public static int view_download_manager_downloading = 2131953726;

    public static int view_download_manager_downloading_app = 2131953727;

    public static int view_download_manager_failure = 2131953728;

    public static int voice_close_title_podcast = 2131953729;

    /**
     * web_record_is_reccrding is spelled this way in the field name. References must match it
     * character for character, or compilation fails.
     */
    public static int web_record_is_reccrding = 2131953739;

    public static int xpopup_cancel = 2131953758;

    public static int xpopup_ok = 2131953759;

    /**
     * The last and largest value. The span from the first field is 2131953760 - 2131951616 = 2144,
     * so subtracting any two ids from this class cannot overflow an int. Adding two of them would
     * overflow, since each is above half of Integer.MAX_VALUE, 2147483647.
     */
    public static int xpopup_save = 2131953760;
}
