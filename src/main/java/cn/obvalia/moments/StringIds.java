/*
 * Copies the int held by each same-named field of R.string into a public static field of a holder
 * class that cannot be instantiated, so callers can read StringIds.name in place of R.string.name.
 * The class has no methods; each member after the constructor is a field whose initializer reads
 * exactly one R.string field of the identical name. The copies are made once, in textual order,
 * when StringIds is first initialized, and no initializer reads another StringIds field. The
 * fields are public and not final, so any code can overwrite them later, and such a write changes
 * only the copy held here.
 */
package cn.obvalia.moments;

/**
 * Declared final so no subclass can add members or hide these fields. Together with the private
 * constructor, this leaves the class as a namespace for static values reached as StringIds.name.
 */
public final class StringIds {
    /**
     * Private and empty, so code outside the class cannot create an instance, and nothing inside
     * creates one. The body needs no work because all state lives in static fields that are set
     * during class initialization, not per object.
     */
    private StringIds() {
    }
    /**
     * Not final, so StringIds.abc_action_bar_home_description is not a constant expression. It
     * cannot be a switch case label or an annotation element value, and each read is a run-time
     * field load rather than a number fixed into the caller when it is compiled. The same holds
     * for every field below.
     */
    public static int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    /**
     * All of these initializers run together in the class initializer, top to bottom, on the first
     * read or write of any field here. The JVM's class initialization lock makes each thread that
     * reads a field after that point see the copied value, with no extra synchronization.
     */
    public static int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    /**
     * If any R.string read in this initializer threw, the whole of StringIds would fail with
     * ExceptionInInitializerError, and later uses would raise NoClassDefFoundError. All fields
     * fail together, not one at a time, because they share one initializer.
     */
    public static int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static int abc_action_mode_done = R.string.abc_action_mode_done;
    public static int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    /**
     * Each left-hand name matches its source letter for letter, run-together words such as
     * activitychooserview included. Renaming a field here does not rename its R.string source. The
     * right-hand name must still exist in R.string or this file stops compiling.
     */
    public static int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static int abc_capital_off = R.string.abc_capital_off;
    public static int abc_capital_on = R.string.abc_capital_on;
    public static int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    /**
     * abc_prepend_shortcut_label follows the abc_menu_*_shortcut_label run but is copied on its
     * own. Being next to each other in the list creates no group, array or lookup, so each value
     * is reached only through its own field name.
     */
    public static int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static int abc_search_hint = R.string.abc_search_hint;
    public static int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * Fields are listed in mostly alphabetical order, so the account_ entries sort after the abc_
     * block. The order has no effect on any value, since no initializer depends on an earlier one.
     * Moving a line changes only which R.string field is read first during initialization.
     */
    public static int account_auto_response_recording = R.string.account_auto_response_recording;
    public static int account_info_activity_title = R.string.account_info_activity_title;
    public static int activity_servicer_picture_num = R.string.activity_servicer_picture_num;
    public static int activity_transfer_title = R.string.activity_transfer_title;
    public static int afghanistan = R.string.afghanistan;
    /**
     * age_mon and age_mons are two separate fields with separate sources. The trailing s is part
     * of the name, and nothing in this class chooses between them by a count such as 1 versus 2.
     */
    public static int age_mon = R.string.age_mon;
    public static int age_mons = R.string.age_mons;
    public static int age_year = R.string.age_year;
    public static int agree = R.string.agree;
    /**
     * agree2 is its own R.string name, not agree plus an offset. StringIds.agree2 equals
     * R.string.agree2 at initialization and has no computed relation to StringIds.agree. The same
     * applies to disagree2 further down.
     */
    public static int agree2 = R.string.agree2;
    public static int albania = R.string.albania;
    public static int album_share_title = R.string.album_share_title;
    public static int alert_dlg_default_title = R.string.alert_dlg_default_title;
    public static int algeria = R.string.algeria;
    public static int all_pictures = R.string.all_pictures;
    public static int all_videos = R.string.all_videos;
    public static int already_followed = R.string.already_followed;
    public static int already_followed_each_other = R.string.already_followed_each_other;
    public static int americansamoa = R.string.americansamoa;
    public static int andorra = R.string.andorra;
    /**
     * Names beginning androidx_ or appbar_ are handled exactly like the others: one copy per
     * field, no special handling by prefix, and no difference in type or access.
     */
    public static int androidx_startup = R.string.androidx_startup;
    public static int angola = R.string.angola;
    public static int anguilla = R.string.anguilla;
    public static int antiguaandbarbuda = R.string.antiguaandbarbuda;
    /**
     * app_name is an ordinary int field like the rest. Code that assigns to StringIds.app_name
     * changes what later readers of this field get, but R.string.app_name keeps its value.
     */
    public static int app_name = R.string.app_name;
    public static int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static int argentina = R.string.argentina;
    public static int armenia = R.string.armenia;
    public static int ascension = R.string.ascension;
    public static int australia = R.string.australia;
    public static int austria = R.string.austria;
    public static int azerbaijan = R.string.azerbaijan;
    public static int badges = R.string.badges;
    public static int bahamas = R.string.bahamas;
    public static int bahrain = R.string.bahrain;
    public static int bangladesh = R.string.bangladesh;
    public static int barbados = R.string.barbados;
    public static int belarus = R.string.belarus;
    public static int belgium = R.string.belgium;
    public static int belize = R.string.belize;
    public static int benin = R.string.benin;
    /**
     * bermudais_ keeps its trailing underscore, which Java allows in identifiers. The field and
     * its source must both carry it, so StringIds.bermudais without the underscore would not
     * compile. The same rule covers caymanis_, cookis_ and dominicarep_ further down.
     */
    public static int bermudais_ = R.string.bermudais_;
    public static int blank_white_board_title = R.string.blank_white_board_title;
    public static int block = R.string.block;
    public static int block_confirm = R.string.block_confirm;
    public static int block_student_prompt = R.string.block_student_prompt;
    public static int block_success = R.string.block_success;
    public static int block_teacher_prompt = R.string.block_teacher_prompt;
    public static int bolivia = R.string.bolivia;
    public static int bosniaandherzegovina = R.string.bosniaandherzegovina;
    public static int botswana = R.string.botswana;
    /**
     * bottom_sheet_behavior holds an int like every other field. The class stores no text or
     * objects, so readers of this field get only the number copied from
     * R.string.bottom_sheet_behavior, whatever the name suggests.
     */
    public static int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public static int bottomsheet_action_expand_halfway = R.string.bottomsheet_action_expand_halfway;
    public static int brazil = R.string.brazil;
    public static int brunei = R.string.brunei;
    public static int bulgaria = R.string.bulgaria;
    public static int burkinafaso = R.string.burkinafaso;
    public static int burma = R.string.burma;
    public static int burundi = R.string.burundi;
    /**
     * The call_ fields are copied independently of each other. The shared prefix forms no grouping
     * that code could iterate over, and each must be read by its full name.
     */
    public static int call_audio_permission_prompt = R.string.call_audio_permission_prompt;
    public static int call_notification_answer_action = R.string.call_notification_answer_action;
    public static int call_notification_answer_video_action = R.string.call_notification_answer_video_action;
    public static int call_notification_decline_action = R.string.call_notification_decline_action;
    public static int call_notification_hang_up_action = R.string.call_notification_hang_up_action;
    public static int call_notification_incoming_text = R.string.call_notification_incoming_text;
    public static int call_notification_ongoing_text = R.string.call_notification_ongoing_text;
    public static int call_notification_screening_text = R.string.call_notification_screening_text;
    /**
     * The name call_start_pormpt_confirm is kept exactly as its source is written. Changing the
     * left side alone leaves the value intact but breaks every caller that reads the old field
     * name.
     */
    public static int call_start_pormpt_confirm = R.string.call_start_pormpt_confirm;
    public static int cambodia = R.string.cambodia;
    public static int cameroon = R.string.cameroon;
    public static int canada = R.string.canada;
    public static int cancel = R.string.cancel;
    public static int caymanis_ = R.string.caymanis_;
    public static int centralafricanrepublic = R.string.centralafricanrepublic;
    public static int chad = R.string.chad;
    /**
     * character_counter_pattern, like template_percent below, is copied as an int. No text pattern
     * is stored, applied or checked in this class.
     */
    public static int character_counter_content_description = R.string.character_counter_content_description;
    public static int character_counter_overflowed_content_description = R.string.character_counter_overflowed_content_description;
    public static int character_counter_pattern = R.string.character_counter_pattern;
    /**
     * chat is a plain field with a short name. A local variable or parameter named chat in a
     * caller can shadow a static import of it, so qualified reads such as StringIds.chat avoid
     * ambiguity.
     */
    public static int chat = R.string.chat;
    public static int chat_message_check_in_prompt = R.string.chat_message_check_in_prompt;
    public static int chat_message_check_in_red_paper = R.string.chat_message_check_in_red_paper;
    public static int chat_message_picture_prompt = R.string.chat_message_picture_prompt;
    public static int chat_message_prepare_finish_prompt = R.string.chat_message_prepare_finish_prompt;
    public static int chat_message_shell_red_pager = R.string.chat_message_shell_red_pager;
    public static int chat_message_shell_red_pager_notice = R.string.chat_message_shell_red_pager_notice;
    public static int chat_message_talent_show = R.string.chat_message_talent_show;
    public static int chat_message_voice_prompt = R.string.chat_message_voice_prompt;
    /**
     * The chet_message_ run is not in strict alphabetical order: chet_message_rendavel_link comes
     * before chet_message_podcast_share. Because each line stands alone, this changes no value.
     */
    public static int chet_message_course_share = R.string.chet_message_course_share;
    public static int chet_message_direct_broadcasting_share = R.string.chet_message_direct_broadcasting_share;
    public static int chet_message_note_share = R.string.chet_message_note_share;
    public static int chet_message_rendavel_link = R.string.chet_message_rendavel_link;
    public static int chet_message_podcast_share = R.string.chet_message_podcast_share;
    public static int chet_message_share_teacher = R.string.chet_message_share_teacher;
    public static int chile = R.string.chile;
    public static int china = R.string.china;
    public static int choose_region = R.string.choose_region;
    /**
     * class_course_title and official_course_title, later on, are unrelated fields. Similar
     * endings create no link between them, and each copies its own source.
     */
    public static int class_course_title = R.string.class_course_title;
    public static int clear_text_end_icon_content_description = R.string.clear_text_end_icon_content_description;
    public static int click_to_end = R.string.click_to_end;
    public static int click_to_record = R.string.click_to_record;
    public static int close_drawer = R.string.close_drawer;
    public static int close_sheet = R.string.close_sheet;
    public static int collapsed = R.string.collapsed;
    public static int colombia = R.string.colombia;
    /**
     * commit and confirm sit next to each other alphabetically and are independent. Reassigning
     * one does not change the other.
     */
    public static int commit = R.string.commit;
    public static int confirm = R.string.confirm;
    public static int congo = R.string.congo;
    /**
     * cookis_ needs its trailing underscore in every reference, as described for bermudais_.
     */
    public static int cookis_ = R.string.cookis_;
    public static int copy = R.string.copy;
    public static int copy_link = R.string.copy_link;
    public static int copy_text_success = R.string.copy_text_success;
    public static int costarica = R.string.costarica;
    public static int create_audio_podcast = R.string.create_audio_podcast;
    public static int create_podcast_successfully = R.string.create_podcast_successfully;
    public static int croatia = R.string.croatia;
    public static int cuba = R.string.cuba;
    /**
     * The customer_profile_ fields are a run of separate copies. Nothing here counts or validates
     * them, so customer_profile_lesson_num holds the int copied from its source, not a lesson
     * number.
     */
    public static int customer_profile_followers = R.string.customer_profile_followers;
    public static int customer_profile_followings = R.string.customer_profile_followings;
    public static int customer_profile_grow_up = R.string.customer_profile_grow_up;
    public static int customer_profile_lesson_num = R.string.customer_profile_lesson_num;
    public static int customer_profile_moments = R.string.customer_profile_moments;
    public static int customer_profile_moments_empty = R.string.customer_profile_moments_empty;
    public static int customer_profile_picture = R.string.customer_profile_picture;
    public static int cyprus = R.string.cyprus;
    public static int czechrepublic = R.string.czechrepublic;
    /**
     * decode_qr stores no decoder or setting. It is one int copied during class initialization,
     * like its neighbours.
     */
    public static int decode_qr = R.string.decode_qr;
    /**
     * The default_ entries are not fallbacks applied by this class. No field is read when another
     * is absent, and an absent source name shows up as a compile error, not as a default value.
     */
    public static int default_error_message = R.string.default_error_message;
    public static int default_personal_sign = R.string.default_personal_sign;
    public static int default_popup_window_title = R.string.default_popup_window_title;
    public static int default_student_sign = R.string.default_student_sign;
    public static int delete = R.string.delete;
    /**
     * delete and delete_data are separate fields. One name being a prefix of the other has no
     * effect, since Java resolves each reference by its exact name.
     */
    public static int delete_data = R.string.delete_data;
    public static int denmark = R.string.denmark;
    public static int dialog = R.string.dialog;
    public static int dialog_button_i_see = R.string.dialog_button_i_see;
    public static int disagree = R.string.disagree;
    public static int disagree2 = R.string.disagree2;
    public static int djibouti = R.string.djibouti;
    /**
     * dominicarep_ keeps its trailing underscore and must be referenced with it.
     */
    public static int dominicarep_ = R.string.dominicarep_;
    public static int downloaded = R.string.downloaded;
    public static int dropdown_menu = R.string.dropdown_menu;
    public static int ecuador = R.string.ecuador;
    public static int egypt = R.string.egypt;
    public static int eisalvador = R.string.eisalvador;
    /**
     * The eng_ fields are copied like all others. The prefix leads to no locale or language choice
     * here, because the class has no code that picks between fields.
     */
    public static int eng_data_error_content = R.string.eng_data_error_content;
    public static int eng_data_error_share_content = R.string.eng_data_error_share_content;
    public static int eng_no_data_content = R.string.eng_no_data_content;
    public static int eng_no_network_content = R.string.eng_no_network_content;
    public static int error_icon_content_description = R.string.error_icon_content_description;
    public static int estonia = R.string.estonia;
    public static int ethiopia = R.string.ethiopia;
    /**
     * The exo_ block is read like the rest. The class draws no line between names with different
     * prefixes, and all of them are set in the same single pass of the class initializer.
     */
    public static int exo_controls_cc_disabled_description = R.string.exo_controls_cc_disabled_description;
    public static int exo_controls_cc_enabled_description = R.string.exo_controls_cc_enabled_description;
    public static int exo_controls_custom_playback_speed = R.string.exo_controls_custom_playback_speed;
    public static int exo_controls_fastforward_description = R.string.exo_controls_fastforward_description;
    public static int exo_controls_fullscreen_enter_description = R.string.exo_controls_fullscreen_enter_description;
    public static int exo_controls_fullscreen_exit_description = R.string.exo_controls_fullscreen_exit_description;
    public static int exo_controls_hide = R.string.exo_controls_hide;
    public static int exo_controls_next_description = R.string.exo_controls_next_description;
    public static int exo_controls_overflow_hide_description = R.string.exo_controls_overflow_hide_description;
    public static int exo_controls_overflow_show_description = R.string.exo_controls_overflow_show_description;
    public static int exo_controls_pause_description = R.string.exo_controls_pause_description;
    public static int exo_controls_play_description = R.string.exo_controls_play_description;
    public static int exo_controls_playback_speed = R.string.exo_controls_playback_speed;
    public static int exo_controls_previous_description = R.string.exo_controls_previous_description;
    public static int exo_controls_repeat_all_description = R.string.exo_controls_repeat_all_description;
    public static int exo_controls_repeat_off_description = R.string.exo_controls_repeat_off_description;
    public static int exo_controls_repeat_one_description = R.string.exo_controls_repeat_one_description;
    public static int exo_controls_rewind_description = R.string.exo_controls_rewind_description;
    public static int exo_controls_seek_bar_description = R.string.exo_controls_seek_bar_description;
    public static int exo_controls_settings_description = R.string.exo_controls_settings_description;
    public static int exo_controls_show = R.string.exo_controls_show;
    public static int exo_controls_shuffle_off_description = R.string.exo_controls_shuffle_off_description;
    public static int exo_controls_shuffle_on_description = R.string.exo_controls_shuffle_on_description;
    public static int exo_controls_stop_description = R.string.exo_controls_stop_description;
    /**
     * exo_controls_time_placeholder holds an int, not a time. Nothing in this class formats or
     * parses time.
     */
    public static int exo_controls_time_placeholder = R.string.exo_controls_time_placeholder;
    public static int exo_controls_vr_description = R.string.exo_controls_vr_description;
    public static int exo_download_completed = R.string.exo_download_completed;
    public static int exo_download_description = R.string.exo_download_description;
    public static int exo_download_downloading = R.string.exo_download_downloading;
    public static int exo_download_failed = R.string.exo_download_failed;
    public static int exo_download_notification_channel_name = R.string.exo_download_notification_channel_name;
    public static int exo_download_paused = R.string.exo_download_paused;
    public static int exo_download_paused_for_network = R.string.exo_download_paused_for_network;
    public static int exo_download_paused_for_wifi = R.string.exo_download_paused_for_wifi;
    public static int exo_download_removing = R.string.exo_download_removing;
    public static int exo_item_list = R.string.exo_item_list;
    /**
     * exo_track_bitrate and exo_track_resolution store no bitrate or resolution. Each is only the
     * int read from the matching R.string field.
     */
    public static int exo_track_bitrate = R.string.exo_track_bitrate;
    public static int exo_track_mono = R.string.exo_track_mono;
    public static int exo_track_resolution = R.string.exo_track_resolution;
    public static int exo_track_role_alternate = R.string.exo_track_role_alternate;
    public static int exo_track_role_closed_captions = R.string.exo_track_role_closed_captions;
    public static int exo_track_role_commentary = R.string.exo_track_role_commentary;
    public static int exo_track_role_supplementary = R.string.exo_track_role_supplementary;
    public static int exo_track_selection_auto = R.string.exo_track_selection_auto;
    public static int exo_track_selection_none = R.string.exo_track_selection_none;
    public static int exo_track_selection_title_audio = R.string.exo_track_selection_title_audio;
    public static int exo_track_stereo = R.string.exo_track_stereo;
    public static int exo_track_surround = R.string.exo_track_surround;
    /**
     * In exo_track_surround_5_point_1 and exo_track_surround_7_point_1 the digits are part of the
     * identifiers. The fields hold the copied R.string ints, not 5, 7 or 1.
     */
    public static int exo_track_surround_5_point_1 = R.string.exo_track_surround_5_point_1;
    public static int exo_track_surround_7_point_1 = R.string.exo_track_surround_7_point_1;
    public static int exo_track_unknown = R.string.exo_track_unknown;
    public static int exo_track_unknown_name = R.string.exo_track_unknown_name;
    public static int expanded = R.string.expanded;
    /**
     * experience_star_count holds no count. It is an int copied once at class initialization and
     * stays the same unless code assigns to the field.
     */
    public static int experience_collect = R.string.experience_collect;
    public static int experience_star_count = R.string.experience_star_count;
    public static int exposed_dropdown_menu_content_description = R.string.exposed_dropdown_menu_content_description;
    public static int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
    public static int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
    /**
     * facebook_share and the other share-related fields store no handler or state. They are plain
     * ints, and no field here changes when one of them is read.
     */
    public static int facebook_share = R.string.facebook_share;
    public static int favourite = R.string.favourite;
    public static int fiji = R.string.fiji;
    public static int file_chooser = R.string.file_chooser;
    public static int file_compressing = R.string.file_compressing;
    public static int file_too_large = R.string.file_too_large;
    public static int file_upload_format = R.string.file_upload_format;
    public static int finland = R.string.finland;
    public static int forget_password = R.string.forget_password;
    public static int france = R.string.france;
    public static int frenchguiana = R.string.frenchguiana;
    public static int frenchpolynesia = R.string.frenchpolynesia;
    /**
     * friday is one of seven weekday-named fields spread through the alphabetical list: friday,
     * monday, saturday, sunday, thursday, tuesday and wednesday. There is no array or index to go
     * from a day number to one of them.
     */
    public static int friday = R.string.friday;
    public static int gabon = R.string.gabon;
    public static int gambia = R.string.gambia;
    public static int georgia = R.string.georgia;
    public static int germany = R.string.germany;
    /**
     * get_country_code_activity_hint and get_country_code_activity_title are two unrelated fields
     * that share a prefix. Each is read from its own same-named source.
     */
    public static int get_country_code_activity_hint = R.string.get_country_code_activity_hint;
    public static int get_country_code_activity_title = R.string.get_country_code_activity_title;
    public static int ghana = R.string.ghana;
    public static int gibraltar = R.string.gibraltar;
    public static int greece = R.string.greece;
    public static int grenada = R.string.grenada;
    public static int group_create = R.string.group_create;
    public static int group_notification = R.string.group_notification;
    public static int guam = R.string.guam;
    public static int guatemala = R.string.guatemala;
    /**
     * guest_mode_login is a static field with no state beyond its int. Reading it has no side
     * effect other than triggering class initialization on the first access.
     */
    public static int guest_mode_login = R.string.guest_mode_login;
    public static int guinea = R.string.guinea;
    public static int guyana = R.string.guyana;
    public static int haiti = R.string.haiti;
    public static int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
    public static int hint_input_password = R.string.hint_input_password;
    public static int hint_input_phone_number = R.string.hint_input_phone_number;
    public static int hold_to_record = R.string.hold_to_record;
    public static int honduras = R.string.honduras;
    public static int hongkong = R.string.hongkong;
    /**
     * hours, like mins_unit later, holds no duration. Both are plain copies, and no unit
     * conversion happens here.
     */
    public static int hours = R.string.hours;
    public static int hungary = R.string.hungary;
    public static int iceland = R.string.iceland;
    public static int icon_content_description = R.string.icon_content_description;
    /**
     * identifier_hiad_str_2 and identifier_hiad_str_3 are copied independently. The trailing
     * digits are part of each name, and nothing in this class goes through them in sequence.
     */
    public static int identifier_hiad_str_2 = R.string.identifier_hiad_str_2;
    public static int identifier_hiad_str_3 = R.string.identifier_hiad_str_3;
    public static int im_apply_success_prompt = R.string.im_apply_success_prompt;
    public static int im_camera = R.string.im_camera;
    public static int im_group_invite = R.string.im_group_invite;
    public static int im_photo = R.string.im_photo;
    public static int in_progress = R.string.in_progress;
    /**
     * indeterminate is just an int field. Its value is determined as soon as the class initializer
     * has run.
     */
    public static int indeterminate = R.string.indeterminate;
    public static int india = R.string.india;
    public static int indonesia = R.string.indonesia;
    public static int invite_friend = R.string.invite_friend;
    public static int invite_msg_title = R.string.invite_msg_title;
    public static int iran = R.string.iran;
    public static int ireland = R.string.ireland;
    public static int israel = R.string.israel;
    public static int italy = R.string.italy;
    public static int item_view_role_description = R.string.item_view_role_description;
    public static int ivorycoast = R.string.ivorycoast;
    public static int jamaica = R.string.jamaica;
    public static int japan = R.string.japan;
    public static int jordan = R.string.jordan;
    /**
     * junior_my_shopping is an int copy like the others. The junior part of the name has no effect
     * on how it is set or read.
     */
    public static int junior_my_shopping = R.string.junior_my_shopping;
    public static int kazakstan = R.string.kazakstan;
    public static int kenya = R.string.kenya;
    public static int kingdomofsaudiarabia = R.string.kingdomofsaudiarabia;
    public static int korea = R.string.korea;
    public static int kuwait = R.string.kuwait;
    public static int kyrgyzstan = R.string.kyrgyzstan;
    public static int laos = R.string.laos;
    public static int latvia = R.string.latvia;
    public static int lebanon = R.string.lebanon;
    public static int lesotho = R.string.lesotho;
    public static int liberia = R.string.liberia;
    public static int libya = R.string.libya;
    public static int liechtenstein = R.string.liechtenstein;
    public static int lithuania = R.string.lithuania;
    /**
     * loading is public and not final. A write such as StringIds.loading = 0 changes only this
     * field, and code reading R.string.loading directly still gets the original value. The field
     * is not volatile, so a write made after initialization is visible to other threads only
     * through separate synchronization.
     */
    public static int loading = R.string.loading;
    public static int local_picture = R.string.local_picture;
    public static int login_get_verify_code = R.string.login_get_verify_code;
    public static int login_verify_code = R.string.login_verify_code;
    public static int luxembourg = R.string.luxembourg;
    public static int macao = R.string.macao;
    public static int madagascar = R.string.madagascar;
    public static int malawi = R.string.malawi;
    public static int malaysia = R.string.malaysia;
    public static int maldives = R.string.maldives;
    public static int mali = R.string.mali;
    public static int malta = R.string.malta;
    public static int marianais = R.string.marianais;
    public static int martinique = R.string.martinique;
    /**
     * The material_ block is copied in the same pass. Names that suggest motion or time pickers
     * still store only ints, and no easing or clock logic lives here.
     */
    public static int material_clock_display_divider = R.string.material_clock_display_divider;
    public static int material_clock_toggle_content_description = R.string.material_clock_toggle_content_description;
    public static int material_hour_selection = R.string.material_hour_selection;
    public static int material_hour_suffix = R.string.material_hour_suffix;
    public static int material_minute_selection = R.string.material_minute_selection;
    public static int material_minute_suffix = R.string.material_minute_suffix;
    public static int material_motion_easing_accelerated = R.string.material_motion_easing_accelerated;
    public static int material_motion_easing_decelerated = R.string.material_motion_easing_decelerated;
    /**
     * material_motion_easing_emphasized, like its easing neighbours, is a plain int. This class
     * stores no curve or timing data.
     */
    public static int material_motion_easing_emphasized = R.string.material_motion_easing_emphasized;
    public static int material_motion_easing_linear = R.string.material_motion_easing_linear;
    public static int material_motion_easing_standard = R.string.material_motion_easing_standard;
    public static int material_slider_range_end = R.string.material_slider_range_end;
    public static int material_slider_range_start = R.string.material_slider_range_start;
    public static int material_timepicker_am = R.string.material_timepicker_am;
    public static int material_timepicker_clock_mode_description = R.string.material_timepicker_clock_mode_description;
    public static int material_timepicker_hour = R.string.material_timepicker_hour;
    public static int material_timepicker_minute = R.string.material_timepicker_minute;
    public static int material_timepicker_pm = R.string.material_timepicker_pm;
    public static int material_timepicker_select_time = R.string.material_timepicker_select_time;
    public static int material_timepicker_text_input_mode_description = R.string.material_timepicker_text_input_mode_description;
    public static int mauritius = R.string.mauritius;
    /**
     * mei_qia_app_id is the int read from R.string.mei_qia_app_id, the same kind of value as every
     * other line. This class holds no text for it.
     */
    public static int mei_qia_app_id = R.string.mei_qia_app_id;
    public static int messenger_share = R.string.messenger_share;
    public static int mexico = R.string.mexico;
    public static int mins_unit = R.string.mins_unit;
    public static int modify_recording_activity_title = R.string.modify_recording_activity_title;
    public static int moldovarepublicof = R.string.moldovarepublicof;
    /**
     * moment_ and moments_ are different prefixes. StringIds.moment_grow_up and
     * StringIds.my_grow_up are separate fields, each copied from its own source, and neither
     * derives from the other.
     */
    public static int moment_followed = R.string.moment_followed;
    public static int moment_grow_up = R.string.moment_grow_up;
    public static int moment_item_comment = R.string.moment_item_comment;
    public static int moment_item_like = R.string.moment_item_like;
    public static int moment_liker_count = R.string.moment_liker_count;
    public static int moment_liker_list_title = R.string.moment_liker_list_title;
    public static int moment_recommend = R.string.moment_recommend;
    /**
     * moments_create_error_hint_junior and moments_create_hint_junior sit beside their non-junior
     * forms. No variant is chosen here, and a caller gets exactly the field it names.
     */
    public static int moments_create_error_hint_junior = R.string.moments_create_error_hint_junior;
    public static int moments_create_hint = R.string.moments_create_hint;
    public static int moments_create_hint_junior = R.string.moments_create_hint_junior;
    public static int moments_create_title = R.string.moments_create_title;
    public static int moments_create_video_podcast = R.string.moments_create_video_podcast;
    public static int moments_has_be_deleted = R.string.moments_has_be_deleted;
    public static int moments_message_default_content = R.string.moments_message_default_content;
    public static int moments_message_title = R.string.moments_message_title;
    public static int moments_no_fans_tip = R.string.moments_no_fans_tip;
    public static int moments_no_fans_tip_junior = R.string.moments_no_fans_tip_junior;
    public static int moments_nothing_to_show = R.string.moments_nothing_to_show;
    public static int moments_recommend_divider = R.string.moments_recommend_divider;
    /**
     * The moments_report_ fields are separate copies. None reads moments_report, so reassigning
     * that field leaves these unchanged.
     */
    public static int moments_report = R.string.moments_report;
    public static int moments_report_illegality = R.string.moments_report_illegality;
    public static int moments_report_shield = R.string.moments_report_shield;
    public static int moments_report_shield_user = R.string.moments_report_shield_user;
    public static int moments_report_unlike = R.string.moments_report_unlike;
    public static int monaco = R.string.monaco;
    public static int monday = R.string.monday;
    public static int mongolia = R.string.mongolia;
    public static int montenegro = R.string.montenegro;
    public static int montserratis = R.string.montserratis;
    public static int more_go = R.string.more_go;
    public static int morocco = R.string.morocco;
    public static int mozambique = R.string.mozambique;
    public static int msg_not_support_content = R.string.msg_not_support_content;
    /**
     * The mtrl_ block follows the same rule: one field per source, copied once, with no link to
     * the material_ fields above.
     */
    public static int mtrl_badge_numberless_content_description = R.string.mtrl_badge_numberless_content_description;
    public static int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
    public static int mtrl_exceed_max_badge_number_content_description = R.string.mtrl_exceed_max_badge_number_content_description;
    /**
     * mtrl_exceed_max_badge_number_suffix holds no maximum. Nothing here caps, counts or compares
     * numbers.
     */
    public static int mtrl_exceed_max_badge_number_suffix = R.string.mtrl_exceed_max_badge_number_suffix;
    public static int mtrl_picker_a11y_next_month = R.string.mtrl_picker_a11y_next_month;
    public static int mtrl_picker_a11y_prev_month = R.string.mtrl_picker_a11y_prev_month;
    public static int mtrl_picker_announce_current_selection = R.string.mtrl_picker_announce_current_selection;
    public static int mtrl_picker_cancel = R.string.mtrl_picker_cancel;
    public static int mtrl_picker_confirm = R.string.mtrl_picker_confirm;
    public static int mtrl_picker_date_header_selected = R.string.mtrl_picker_date_header_selected;
    public static int mtrl_picker_date_header_title = R.string.mtrl_picker_date_header_title;
    public static int mtrl_picker_date_header_unselected = R.string.mtrl_picker_date_header_unselected;
    public static int mtrl_picker_day_of_week_column_header = R.string.mtrl_picker_day_of_week_column_header;
    public static int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
    public static int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
    public static int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;
    public static int mtrl_picker_invalid_range = R.string.mtrl_picker_invalid_range;
    public static int mtrl_picker_navigate_to_year_description = R.string.mtrl_picker_navigate_to_year_description;
    public static int mtrl_picker_out_of_range = R.string.mtrl_picker_out_of_range;
    public static int mtrl_picker_range_header_only_end_selected = R.string.mtrl_picker_range_header_only_end_selected;
    public static int mtrl_picker_range_header_only_start_selected = R.string.mtrl_picker_range_header_only_start_selected;
    public static int mtrl_picker_range_header_selected = R.string.mtrl_picker_range_header_selected;
    public static int mtrl_picker_range_header_title = R.string.mtrl_picker_range_header_title;
    public static int mtrl_picker_range_header_unselected = R.string.mtrl_picker_range_header_unselected;
    public static int mtrl_picker_save = R.string.mtrl_picker_save;
    public static int mtrl_picker_text_input_date_hint = R.string.mtrl_picker_text_input_date_hint;
    public static int mtrl_picker_text_input_date_range_end_hint = R.string.mtrl_picker_text_input_date_range_end_hint;
    public static int mtrl_picker_text_input_date_range_start_hint = R.string.mtrl_picker_text_input_date_range_start_hint;
    public static int mtrl_picker_text_input_day_abbr = R.string.mtrl_picker_text_input_day_abbr;
    public static int mtrl_picker_text_input_month_abbr = R.string.mtrl_picker_text_input_month_abbr;
    public static int mtrl_picker_text_input_year_abbr = R.string.mtrl_picker_text_input_year_abbr;
    public static int mtrl_picker_toggle_to_calendar_input_mode = R.string.mtrl_picker_toggle_to_calendar_input_mode;
    public static int mtrl_picker_toggle_to_day_selection = R.string.mtrl_picker_toggle_to_day_selection;
    public static int mtrl_picker_toggle_to_text_input_mode = R.string.mtrl_picker_toggle_to_text_input_mode;
    public static int mtrl_picker_toggle_to_year_selection = R.string.mtrl_picker_toggle_to_year_selection;
    /**
     * multi_selection and single_selection are independent ints. No selection mode is stored or
     * switched by this class.
     */
    public static int multi_selection = R.string.multi_selection;
    public static int my_course_in_studying = R.string.my_course_in_studying;
    public static int my_grow_up = R.string.my_grow_up;
    public static int my_moment_detail = R.string.my_moment_detail;
    public static int my_moments = R.string.my_moments;
    /**
     * my_moments and my_moments_2 are distinct names with distinct sources. The _2 suffix does not
     * point back to my_moments.
     */
    public static int my_moments_2 = R.string.my_moments_2;
    public static int my_news_audio_prompt = R.string.my_news_audio_prompt;
    public static int my_news_content_input_prompt = R.string.my_news_content_input_prompt;
    public static int my_news_create_add_recording = R.string.my_news_create_add_recording;
    public static int my_news_create_submit = R.string.my_news_create_submit;
    public static int my_news_detail = R.string.my_news_detail;
    public static int my_news_detail_comment_count = R.string.my_news_detail_comment_count;
    public static int my_news_edit = R.string.my_news_edit;
    public static int my_news_no_news_prompt_servicer = R.string.my_news_no_news_prompt_servicer;
    public static int my_news_reply = R.string.my_news_reply;
    public static int my_news_share = R.string.my_news_share;
    public static int my_news_title_input_prompt = R.string.my_news_title_input_prompt;
    /**
     * my_news_title_input_prompt2 is a separate name from my_news_title_input_prompt. The digit
     * belongs to the identifier and is not an index.
     */
    public static int my_news_title_input_prompt2 = R.string.my_news_title_input_prompt2;
    public static int my_news_update_action_delete_prompt = R.string.my_news_update_action_delete_prompt;
    public static int my_podcast_create = R.string.my_podcast_create;
    public static int namibia = R.string.namibia;
    public static int nauru = R.string.nauru;
    public static int navigation_menu = R.string.navigation_menu;
    public static int nepal = R.string.nepal;
    /**
     * netheriandsantilles is written exactly as its source is named, and references to the field
     * must use that spelling.
     */
    public static int netheriandsantilles = R.string.netheriandsantilles;
    public static int netherlands = R.string.netherlands;
    public static int newzealand = R.string.newzealand;
    public static int nicaragua = R.string.nicaragua;
    public static int niger = R.string.niger;
    public static int nigeria = R.string.nigeria;
    public static int no_wecom_available_share = R.string.no_wecom_available_share;
    public static int no_weibo_available_share = R.string.no_weibo_available_share;
    public static int no_weixin_available_share = R.string.no_weixin_available_share;
    public static int northkorea = R.string.northkorea;
    public static int northmacedonia = R.string.northmacedonia;
    public static int norway = R.string.norway;
    public static int not_selected = R.string.not_selected;
    /**
     * Several notify_channel_ names come in pairs with a _desc form, but the pairing exists only
     * in the names. For example, notify_channel_pmsg_operate matches by name with
     * notify_channel_pmsg_operate_notice_desc, which follows a different pattern from the other
     * _desc fields.
     */
    public static int notify_channel_chat_msg_chan = R.string.notify_channel_chat_msg_chan;
    public static int notify_channel_chat_msg_chan_desc = R.string.notify_channel_chat_msg_chan_desc;
    public static int notify_channel_pmsg_app_notice = R.string.notify_channel_pmsg_app_notice;
    public static int notify_channel_pmsg_app_notice_desc = R.string.notify_channel_pmsg_app_notice_desc;
    public static int notify_channel_pmsg_interact = R.string.notify_channel_pmsg_interact;
    public static int notify_channel_pmsg_interact_desc = R.string.notify_channel_pmsg_interact_desc;
    public static int notify_channel_pmsg_operate = R.string.notify_channel_pmsg_operate;
    public static int notify_channel_pmsg_operate_notice_desc = R.string.notify_channel_pmsg_operate_notice_desc;
    /**
     * official_course_title and ok are plain copies. The short name ok reads the same way as any
     * long one.
     */
    public static int official_course_title = R.string.official_course_title;
    public static int ok = R.string.ok;
    public static int oman = R.string.oman;
    public static int one_minute_appointment_confirm = R.string.one_minute_appointment_confirm;
    public static int one_minute_appointment_tip = R.string.one_minute_appointment_tip;
    public static int one_minute_appointment_title = R.string.one_minute_appointment_title;
    public static int pakistan = R.string.pakistan;
    /**
     * The rendavel entries sit between pakistan and panama, out of alphabetical order. The
     * placement has no effect on values, because each initializer reads only R.string and never a
     * field above it.
     */
    public static int rendavel = R.string.rendavel;
    public static int rendavel_class = R.string.rendavel_class;
    public static int rendavel_junior_user_policy_dialog_content = R.string.rendavel_junior_user_policy_dialog_content;
    /**
     * rendavel_junior_user_policy_dialog_content1, content2 and content3 carry numbered suffixes,
     * but nothing here walks them in order. content2_teacher is yet another independent field, not
     * a variant of content2 chosen at run time.
     */
    public static int rendavel_junior_user_policy_dialog_content1 = R.string.rendavel_junior_user_policy_dialog_content1;
    public static int rendavel_junior_user_policy_dialog_content2 = R.string.rendavel_junior_user_policy_dialog_content2;
    public static int rendavel_junior_user_policy_dialog_content2_teacher = R.string.rendavel_junior_user_policy_dialog_content2_teacher;
    public static int rendavel_junior_user_policy_dialog_content3 = R.string.rendavel_junior_user_policy_dialog_content3;
    public static int rendavel_junior_user_policy_dialog_content_junior = R.string.rendavel_junior_user_policy_dialog_content_junior;
    /**
     * rendavel_junior_user_policy_dialog_content_junior_internation is a single long identifier.
     * It must be referenced in full, since Java has no partial-name matching.
     */
    public static int rendavel_junior_user_policy_dialog_content_junior_internation = R.string.rendavel_junior_user_policy_dialog_content_junior_internation;
    public static int rendavel_junior_user_policy_dialog_content_teacher = R.string.rendavel_junior_user_policy_dialog_content_teacher;
    public static int rendavel_junior_user_policy_dialog_title = R.string.rendavel_junior_user_policy_dialog_title;
    public static int rendavel_lib_audio_is_idle_or_recording = R.string.rendavel_lib_audio_is_idle_or_recording;
    public static int rendavel_lib_upload_audio_fail_net_error = R.string.rendavel_lib_upload_audio_fail_net_error;
    /**
     * panama resumes the alphabetical run that the rendavel block interrupted.
     */
    public static int panama = R.string.panama;
    public static int papuanewcuinea = R.string.papuanewcuinea;
    public static int paraguay = R.string.paraguay;
    public static int parent_check_button = R.string.parent_check_button;
    public static int parent_check_close_tip = R.string.parent_check_close_tip;
    public static int parent_check_tip = R.string.parent_check_tip;
    public static int parent_check_title = R.string.parent_check_title;
    public static int parent_number_check_tip = R.string.parent_number_check_tip;
    public static int parent_number_check_title = R.string.parent_number_check_title;
    public static int parent_update_check_button = R.string.parent_update_check_button;
    public static int parents_complain = R.string.parents_complain;
    public static int password_toggle_content_description = R.string.password_toggle_content_description;
    /**
     * The path_password_ fields are ints like the rest. Nothing here holds path or drawing data,
     * despite the names.
     */
    public static int path_password_eye = R.string.path_password_eye;
    public static int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static int path_password_strike_through = R.string.path_password_strike_through;
    /**
     * Reading a permission_ field grants, checks or requests no permission. Each is a plain int
     * copied during class initialization.
     */
    public static int permission_bluetooth_name = R.string.permission_bluetooth_name;
    public static int permission_bluetooth_tip = R.string.permission_bluetooth_tip;
    public static int permission_calendar_name = R.string.permission_calendar_name;
    public static int permission_calendar_tip = R.string.permission_calendar_tip;
    public static int permission_camera_deny = R.string.permission_camera_deny;
    public static int permission_camera_name = R.string.permission_camera_name;
    public static int permission_camera_tip = R.string.permission_camera_tip;
    public static int permission_grant_audio_prompt = R.string.permission_grant_audio_prompt;
    public static int permission_grant_confirm = R.string.permission_grant_confirm;
    public static int permission_mic_deny_for_speaking = R.string.permission_mic_deny_for_speaking;
    public static int permission_mic_deny_for_video = R.string.permission_mic_deny_for_video;
    public static int permission_notification = R.string.permission_notification;
    public static int permission_notification_btn = R.string.permission_notification_btn;
    public static int permission_notification_title = R.string.permission_notification_title;
    public static int permission_require = R.string.permission_require;
    /**
     * permission_storage_deny_for_audio, _for_picture and _for_save are three independent fields.
     * No code here chooses among them by purpose.
     */
    public static int permission_storage_deny_for_audio = R.string.permission_storage_deny_for_audio;
    public static int permission_storage_deny_for_picture = R.string.permission_storage_deny_for_picture;
    public static int permission_storage_deny_for_save = R.string.permission_storage_deny_for_save;
    public static int permission_storage_name = R.string.permission_storage_name;
    public static int permission_storage_take_photo = R.string.permission_storage_take_photo;
    public static int permission_storage_tip = R.string.permission_storage_tip;
    public static int permission_unknown_source_app_install = R.string.permission_unknown_source_app_install;
    public static int permission_voice_name = R.string.permission_voice_name;
    public static int permission_voice_tip = R.string.permission_voice_tip;
    public static int peru = R.string.peru;
    public static int philippines = R.string.philippines;
    public static int photo_sort = R.string.photo_sort;
    public static int photo_upload_failed_message = R.string.photo_upload_failed_message;
    /**
     * The picbase_ fields are copied like all others, and picbase_server_error_click_retry does
     * not depend on picbase_server_error.
     */
    public static int picbase_click_to_refresh = R.string.picbase_click_to_refresh;
    public static int picbase_server_error = R.string.picbase_server_error;
    public static int picbase_server_error_click_retry = R.string.picbase_server_error_click_retry;
    /**
     * playback_error and playback_error2 are separate sources, as with agree2.
     * playback_error_network is a third, unrelated name.
     */
    public static int playback_error = R.string.playback_error;
    public static int playback_error2 = R.string.playback_error2;
    public static int playback_error_network = R.string.playback_error_network;
    public static int please_add_content = R.string.please_add_content;
    public static int please_add_recording = R.string.please_add_recording;
    public static int please_add_subject = R.string.please_add_subject;
    public static int please_add_video = R.string.please_add_video;
    public static int podcast_comment_name = R.string.podcast_comment_name;
    public static int podcast_not_exists = R.string.podcast_not_exists;
    public static int poland = R.string.poland;
    public static int portugal = R.string.portugal;
    public static int product_share_title = R.string.product_share_title;
    public static int program_share_title = R.string.program_share_title;
    public static int prompt = R.string.prompt;
    public static int puertorico = R.string.puertorico;
    public static int pull_to_find_more = R.string.pull_to_find_more;
    public static int pull_to_refresh = R.string.pull_to_refresh;
    /**
     * Six pull_to_refresh_*_label fields are listed: three with from_bottom in the name and three
     * without. Any pairing between them exists only by name, and each is copied on its own.
     */
    public static int pull_to_refresh_from_bottom_pull_label = R.string.pull_to_refresh_from_bottom_pull_label;
    public static int pull_to_refresh_from_bottom_refreshing_label = R.string.pull_to_refresh_from_bottom_refreshing_label;
    public static int pull_to_refresh_from_bottom_release_label = R.string.pull_to_refresh_from_bottom_release_label;
    public static int pull_to_refresh_pull_label = R.string.pull_to_refresh_pull_label;
    public static int pull_to_refresh_refreshing_label = R.string.pull_to_refresh_refreshing_label;
    public static int pull_to_refresh_release_label = R.string.pull_to_refresh_release_label;
    /**
     * q_zone and qq are independent short-named fields. Neither is derived from the other.
     */
    public static int q_zone = R.string.q_zone;
    public static int qatar = R.string.qatar;
    public static int qq = R.string.qq;
    public static int range_end = R.string.range_end;
    public static int range_start = R.string.range_start;
    public static int read_network_error = R.string.read_network_error;
    public static int read_recording2 = R.string.read_recording2;
    public static int read_submit = R.string.read_submit;
    public static int record_audio_permission_tip_content = R.string.record_audio_permission_tip_content;
    public static int record_failed = R.string.record_failed;
    public static int record_has_not_start = R.string.record_has_not_start;
    /**
     * record_time_too_short holds no duration threshold. No recording time is measured or compared
     * in this class.
     */
    public static int record_time_too_short = R.string.record_time_too_short;
    public static int record_video_permission_tip_content = R.string.record_video_permission_tip_content;
    public static int record_view_release_to_cancel = R.string.record_view_release_to_cancel;
    public static int record_view_slide_up_to_cancel = R.string.record_view_slide_up_to_cancel;
    public static int recording_save_prompt = R.string.recording_save_prompt;
    public static int refresh = R.string.refresh;
    public static int refresh_failed = R.string.refresh_failed;
    public static int refresh_successfully = R.string.refresh_successfully;
    public static int refreshing = R.string.refreshing;
    /**
     * release_to_cancel and release_to_end sit near pull_to_refresh_release_label but share
     * nothing with it. Each field copies only its own source.
     */
    public static int release_to_cancel = R.string.release_to_cancel;
    public static int release_to_end = R.string.release_to_end;
    public static int release_to_find_more = R.string.release_to_find_more;
    public static int release_to_refresh = R.string.release_to_refresh;
    public static int rename_file_failed = R.string.rename_file_failed;
    public static int reply_to_title = R.string.reply_to_title;
    public static int report = R.string.report;
    public static int reunion = R.string.reunion;
    public static int romania = R.string.romania;
    public static int russia = R.string.russia;
    public static int rwanda = R.string.rwanda;
    /**
     * saintlueia is written exactly as its source is named, and callers must use that spelling.
     */
    public static int saintlueia = R.string.saintlueia;
    public static int saintvincent = R.string.saintvincent;
    public static int samoaeastern = R.string.samoaeastern;
    public static int samoawestern = R.string.samoawestern;
    public static int sanmarino = R.string.sanmarino;
    public static int saotomeandprincipe = R.string.saotomeandprincipe;
    public static int saturday = R.string.saturday;
    /**
     * save, save_picture, save_to and save_to_gallery are four separate fields. Shared leading
     * letters have no meaning to Java, which resolves each reference by its full name.
     */
    public static int save = R.string.save;
    public static int save_picture = R.string.save_picture;
    public static int save_to = R.string.save_to;
    public static int save_to_gallery = R.string.save_to_gallery;
    public static int search = R.string.search;
    public static int search_menu_title = R.string.search_menu_title;
    public static int select_more_picture = R.string.select_more_picture;
    public static int select_one_pic_at_least = R.string.select_one_pic_at_least;
    public static int select_photo = R.string.select_photo;
    public static int select_pictures = R.string.select_pictures;
    /**
     * select_x_pics_at_most and select_x_videos_at_most hold no limit. The x is part of the names,
     * and no maximum is stored or enforced here.
     */
    public static int select_x_pics_at_most = R.string.select_x_pics_at_most;
    public static int select_x_videos_at_most = R.string.select_x_videos_at_most;
    public static int selected = R.string.selected;
    public static int send = R.string.send;
    public static int send_failed = R.string.send_failed;
    /**
     * send_num holds the int copied from R.string.send_num, not a count of anything sent.
     */
    public static int send_num = R.string.send_num;
    public static int send_success = R.string.send_success;
    public static int senegal = R.string.senegal;
    public static int serbia = R.string.serbia;
    public static int service_search = R.string.service_search;
    public static int servicer_follow_success = R.string.servicer_follow_success;
    public static int servicer_profile_sign_title = R.string.servicer_profile_sign_title;
    public static int servicer_unfollow_success = R.string.servicer_unfollow_success;
    public static int seychelles = R.string.seychelles;
    public static int share = R.string.share;
    /**
     * share_count_limit holds no limit value. Nothing in this class counts shares or stops at a
     * limit.
     */
    public static int share_count_limit = R.string.share_count_limit;
    public static int share_err = R.string.share_err;
    public static int share_fail = R.string.share_fail;
    public static int share_moment_to_attract_more = R.string.share_moment_to_attract_more;
    public static int share_moment_to_attract_more2 = R.string.share_moment_to_attract_more2;
    public static int share_open_box = R.string.share_open_box;
    public static int share_picture = R.string.share_picture;
    public static int share_podcast_title = R.string.share_podcast_title;
    public static int share_podcast_to_attract_more = R.string.share_podcast_to_attract_more;
    public static int share_podcast_to_attract_more2 = R.string.share_podcast_to_attract_more2;
    public static int share_succ = R.string.share_succ;
    public static int share_time_fail = R.string.share_time_fail;
    public static int share_to = R.string.share_to;
    /**
     * share_weixin_gen_pic_err is a plain copy, and reading it triggers no sharing or image
     * generation.
     */
    public static int share_weixin_gen_pic_err = R.string.share_weixin_gen_pic_err;
    public static int sierraleone = R.string.sierraleone;
    public static int sina = R.string.sina;
    public static int singapore = R.string.singapore;
    public static int single_selection = R.string.single_selection;
    public static int slovakia = R.string.slovakia;
    public static int slovenia = R.string.slovenia;
    public static int solomonis = R.string.solomonis;
    public static int somali = R.string.somali;
    public static int southafrica = R.string.southafrica;
    public static int spain = R.string.spain;
    public static int splash_skip = R.string.splash_skip;
    public static int srilanka = R.string.srilanka;
    /**
     * The srl_ fields form header and footer sets by name only. The footer side has
     * srl_footer_nothing, and the header side has srl_header_secondary and srl_header_update.
     * Nothing here requires the two sets to match.
     */
    public static int srl_component_falsify = R.string.srl_component_falsify;
    public static int srl_content_empty = R.string.srl_content_empty;
    public static int srl_footer_failed = R.string.srl_footer_failed;
    public static int srl_footer_finish = R.string.srl_footer_finish;
    public static int srl_footer_loading = R.string.srl_footer_loading;
    public static int srl_footer_nothing = R.string.srl_footer_nothing;
    public static int srl_footer_pulling = R.string.srl_footer_pulling;
    public static int srl_footer_refreshing = R.string.srl_footer_refreshing;
    public static int srl_footer_release = R.string.srl_footer_release;
    public static int srl_header_failed = R.string.srl_header_failed;
    public static int srl_header_finish = R.string.srl_header_finish;
    public static int srl_header_loading = R.string.srl_header_loading;
    public static int srl_header_pulling = R.string.srl_header_pulling;
    public static int srl_header_refreshing = R.string.srl_header_refreshing;
    public static int srl_header_release = R.string.srl_header_release;
    public static int srl_header_secondary = R.string.srl_header_secondary;
    public static int srl_header_update = R.string.srl_header_update;
    public static int start_downloading = R.string.start_downloading;
    public static int start_install = R.string.start_install;
    public static int start_record_failed = R.string.start_record_failed;
    /**
     * state_empty, state_off and state_on hold no state. Each is a fixed int unless code assigns
     * to it.
     */
    public static int state_empty = R.string.state_empty;
    public static int state_off = R.string.state_off;
    public static int state_on = R.string.state_on;
    /**
     * status_bar_notification_info_overflow refers to no numeric overflow. It is one int copy like
     * the rest.
     */
    public static int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static int success = R.string.success;
    public static int sudan = R.string.sudan;
    public static int sunday = R.string.sunday;
    public static int suriname = R.string.suriname;
    public static int swaziland = R.string.swaziland;
    public static int sweden = R.string.sweden;
    public static int switch_role = R.string.switch_role;
    public static int switzerland = R.string.switzerland;
    public static int syria = R.string.syria;
    public static int tab = R.string.tab;
    public static int taiwan = R.string.taiwan;
    public static int tajikstan = R.string.tajikstan;
    public static int tanzania = R.string.tanzania;
    public static int target_discard_tip = R.string.target_discard_tip;
    public static int task_center_title = R.string.task_center_title;
    public static int teacher = R.string.teacher;
    public static int teacher_school_video_title = R.string.teacher_school_video_title;
    /**
     * template_percent holds no percentage. The class does no arithmetic on any field.
     */
    public static int template_percent = R.string.template_percent;
    public static int text_today = R.string.text_today;
    public static int text_tomorrow = R.string.text_tomorrow;
    public static int thailand = R.string.thailand;
    public static int thursday = R.string.thursday;
    public static int time_zone_prompt = R.string.time_zone_prompt;
    public static int tips_change_nick_name = R.string.tips_change_nick_name;
    public static int tips_password_input = R.string.tips_password_input;
    /**
     * tips_password_less_than_6 holds the int copied from R.string, not 6. The same goes for
     * less_than_8, more_than_16 and more_than_20. No password length is checked in this class.
     */
    public static int tips_password_less_than_6 = R.string.tips_password_less_than_6;
    public static int tips_password_less_than_8 = R.string.tips_password_less_than_8;
    public static int tips_password_more_than_16 = R.string.tips_password_more_than_16;
    public static int tips_password_more_than_20 = R.string.tips_password_more_than_20;
    public static int tips_password_type_hint = R.string.tips_password_type_hint;
    public static int tips_password_type_message = R.string.tips_password_type_message;
    public static int tips_save_photo_failed = R.string.tips_save_photo_failed;
    public static int title_input_password = R.string.title_input_password;
    public static int to_cancel = R.string.to_cancel;
    public static int to_set = R.string.to_set;
    /**
     * today_sing and tomorrow_sing are distinct from text_today and text_tomorrow above. The two
     * pairs share no values by construction.
     */
    public static int today_sing = R.string.today_sing;
    public static int togo = R.string.togo;
    public static int tomorrow_sing = R.string.tomorrow_sing;
    public static int tonga = R.string.tonga;
    public static int tooltip_description = R.string.tooltip_description;
    public static int tooltip_label = R.string.tooltip_label;
    public static int trinidadandtobago = R.string.trinidadandtobago;
    public static int tuesday = R.string.tuesday;
    public static int tunisia = R.string.tunisia;
    public static int turkey = R.string.turkey;
    public static int turkmenistan = R.string.turkmenistan;
    public static int twitter_share = R.string.twitter_share;
    /**
     * The ucrop_ fields store no crop, rotate or scale settings. Each is one int from its
     * same-named source.
     */
    public static int ucrop_crop = R.string.ucrop_crop;
    public static int ucrop_error_input_data_is_absent = R.string.ucrop_error_input_data_is_absent;
    public static int ucrop_label_edit_photo = R.string.ucrop_label_edit_photo;
    public static int ucrop_label_original = R.string.ucrop_label_original;
    public static int ucrop_menu_crop = R.string.ucrop_menu_crop;
    public static int ucrop_mutate_exception_hint = R.string.ucrop_mutate_exception_hint;
    public static int ucrop_rotate = R.string.ucrop_rotate;
    public static int ucrop_scale = R.string.ucrop_scale;
    public static int uganda = R.string.uganda;
    public static int uk = R.string.uk;
    public static int ukraine = R.string.ukraine;
    public static int unblock = R.string.unblock;
    public static int unblock_success = R.string.unblock_success;
    public static int unitedarabemirates = R.string.unitedarabemirates;
    /**
     * The universal_permissions_ fields come in tip and title forms for camera, mic, notice and
     * storage, four of each. No structure joins a tip to its title; they are eight independent
     * fields.
     */
    public static int universal_permissions_tip_camera = R.string.universal_permissions_tip_camera;
    public static int universal_permissions_tip_mic = R.string.universal_permissions_tip_mic;
    public static int universal_permissions_tip_notice = R.string.universal_permissions_tip_notice;
    public static int universal_permissions_tip_storage = R.string.universal_permissions_tip_storage;
    public static int universal_permissions_title_camera = R.string.universal_permissions_title_camera;
    public static int universal_permissions_title_mic = R.string.universal_permissions_title_mic;
    public static int universal_permissions_title_notice = R.string.universal_permissions_title_notice;
    public static int universal_permissions_title_storage = R.string.universal_permissions_title_storage;
    public static int uploading = R.string.uploading;
    public static int uruguay = R.string.uruguay;
    public static int usa = R.string.usa;
    public static int user_agreement = R.string.user_agreement;
    public static int user_privacy = R.string.user_privacy;
    public static int user_privacy_child = R.string.user_privacy_child;
    public static int uzbekistan = R.string.uzbekistan;
    public static int venezuela = R.string.venezuela;
    public static int vietnam = R.string.vietnam;
    /**
     * view_download_manager_downloading and view_download_manager_downloading_app are separate
     * names. The longer one does not extend the shorter one's value.
     */
    public static int view_download_manager_downloading = R.string.view_download_manager_downloading;
    public static int view_download_manager_downloading_app = R.string.view_download_manager_downloading_app;
    public static int view_download_manager_failure = R.string.view_download_manager_failure;
    public static int voice_close_title_podcast = R.string.voice_close_title_podcast;
    public static int voice_notify_recording_introduction = R.string.voice_notify_recording_introduction;
    public static int we_com = R.string.we_com;
    /**
     * web_record_is_reccrding must be referenced exactly as written. A text search for the name
     * has to use this spelling to find the field and its source.
     */
    public static int web_record_is_reccrding = R.string.web_record_is_reccrding;
    public static int webview_permission_require = R.string.webview_permission_require;
    public static int wednesday = R.string.wednesday;
    public static int weibo = R.string.weibo;
    public static int wx_circle = R.string.wx_circle;
    public static int wx_friend = R.string.wx_friend;
    /**
     * xpopup_cancel, xpopup_ok and xpopup_save are separate from the cancel, ok and save fields
     * earlier. Similar names share nothing, and the values can differ.
     */
    public static int xpopup_cancel = R.string.xpopup_cancel;
    public static int xpopup_ok = R.string.xpopup_ok;
    public static int xpopup_save = R.string.xpopup_save;
    public static int yemen = R.string.yemen;
    public static int zaire = R.string.zaire;
    public static int zambia = R.string.zambia;
    /**
     * zimbabwe is the last field. A new entry can go anywhere in the list, but it needs an
     * R.string source with the same name and its own initializer line. No count or registry
     * elsewhere in this class has to be updated.
     */
    public static int zimbabwe = R.string.zimbabwe;
}
