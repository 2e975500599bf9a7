/*
 * Maps readable names to integer resource identifiers, so calling code can name a string entry
 * instead of writing a raw number. The class has no methods and no per-object state; the JVM's
 * static initializer assigns all 775 fields when the class is first initialized. Every value
 * starts with the hex digits 0x7f13 and differs only in its low 16 bits. Read from top to bottom,
 * the values rise strictly and no two are equal. Nothing here checks that an identifier resolves
 * to a real entry; the value is simply handed to whatever API resolves identifiers.
 */
package cn.obvalia.talk.module.classroom.classroom;

/**
 * Declared final, so it cannot be subclassed. With the private constructor, the class serves only
 * as a namespace for static fields, reached as StringResourceIds.fieldName. The first read of any
 * one field initializes the class and assigns every field in a single pass.
 */
public final class StringResourceIds {
  /**
   * Private and empty, so no code outside the class can create an instance. An instance would hold
   * nothing anyway, because every member is static.
   */
  private StringResourceIds() {
  }

  /**
   * The fields are static but not final, so none is a compile-time constant. javac does not copy
   * their values into callers, and each use reads the field at run time. None can serve as a
   * switch case label or an annotation argument, both of which need constant expressions. Any code
   * with access can assign a new value, and every later reader sees it. In Android's
   * package-type-entry layout this value splits into package byte 0x7f, type byte 0x13 and entry
   * 0x0000, where 0x7f is the package byte for an application's own resources.
   */
  public static int abc_action_bar_home_description = 0x7f130000;

  public static int abc_action_bar_up_description = 0x7f130001;

  public static int abc_action_menu_overflow_description = 0x7f130002;

  public static int abc_action_mode_done = 0x7f130003;

  public static int abc_activity_chooser_view_see_all = 0x7f130004;

  public static int abc_activitychooserview_choose_application = 0x7f130005;

  public static int abc_capital_off = 0x7f130006;

  public static int abc_capital_on = 0x7f130007;

  public static int abc_menu_alt_shortcut_label = 0x7f130008;

  public static int abc_menu_ctrl_shortcut_label = 0x7f130009;

  public static int abc_menu_delete_shortcut_label = 0x7f13000a;

  public static int abc_menu_enter_shortcut_label = 0x7f13000b;

  public static int abc_menu_function_shortcut_label = 0x7f13000c;

  public static int abc_menu_meta_shortcut_label = 0x7f13000d;

  public static int abc_menu_shift_shortcut_label = 0x7f13000e;

  public static int abc_menu_space_shortcut_label = 0x7f13000f;

  public static int abc_menu_sym_shortcut_label = 0x7f130010;

  public static int abc_prepend_shortcut_label = 0x7f130011;

  /**
   * Worked split: in 0x7f130012 the low 16 bits are 0x0012, which is 18. This is the nineteenth
   * field, because the first nineteen fields use entries 0 through 18 with no skipped numbers. In
   * this opening run only, a field's position and its entry number coincide.
   */
  public static int abc_search_hint = 0x7f130012;

  public static int abc_searchview_description_clear = 0x7f130013;

  public static int abc_searchview_description_query = 0x7f130014;

  public static int abc_searchview_description_search = 0x7f130015;

  public static int abc_searchview_description_submit = 0x7f130016;

  public static int abc_searchview_description_voice = 0x7f130017;

  public static int abc_shareactionprovider_share_with = 0x7f130018;

  public static int abc_shareactionprovider_share_with_application = 0x7f130019;

  /**
   * Closes a run of 27 fields with the abc_ prefix, numbered 0x00 to 0x1a one apart. The next two
   * fields continue at 0x1b and 0x1c, so the first 29 values are contiguous.
   */
  public static int abc_toolbar_collapse_description = 0x7f13001a;

  public static int account_auto_response_recording = 0x7f13001b;

  public static int account_info_activity_title = 0x7f13001c;

  /**
   * The entry jumps here from 0x1c to 0x34, a step of 24 and the first break in the sequence. From
   * here on the numbering is sparse: 775 fields spread over entries 0 to 0x864 (2148).
   * Neighbouring fields can differ by any amount, so a field's value cannot be worked out from its
   * position.
   */
  public static int activity_transfer_title = 0x7f130034;

  /**
   * Country-named fields begin here. They are interleaved with all other names in one sequence
   * rather than kept in a block of their own. Declaration order follows the numeric value, and
   * that order matches the name order except in places such as the rendavel_ group further down.
   */
  public static int afghanistan = 0x7f130035;

  public static int age = 0x7f130037;

  public static int age_mon = 0x7f130038;

  public static int age_mons = 0x7f130039;

  public static int age_year = 0x7f13003a;

  public static int agree = 0x7f13003b;

  /**
   * A trailing digit in a name, as here after agree at 0x3b, marks a separate field with its own
   * value (0x3c). The second field is not derived from the first in any way.
   */
  public static int agree2 = 0x7f13003c;

  public static int albania = 0x7f130040;

  public static int album_share_title = 0x7f130041;

  public static int alert_dlg_default_title = 0x7f130042;

  public static int algeria = 0x7f130043;

  public static int all_pictures = 0x7f130053;

  public static int all_videos = 0x7f130055;

  public static int already_followed = 0x7f130056;

  public static int already_followed_each_other = 0x7f130058;

  public static int americansamoa = 0x7f13005a;

  public static int andorra = 0x7f13005b;

  public static int androidx_startup = 0x7f13005c;

  public static int angola = 0x7f13005d;

  public static int anguilla = 0x7f13005e;

  public static int antiguaandbarbuda = 0x7f130065;

  public static int app_name = 0x7f130066;

  public static int appbar_scrolling_view_behavior = 0x7f130067;

  /**
   * Step of 44 from the previous field at 0x67 to 0x93 here. The a-names before and after this
   * point therefore do not form one unbroken block of values.
   */
  public static int argentina = 0x7f130093;

  public static int armenia = 0x7f130094;

  public static int ascension = 0x7f130095;

  public static int ask_for_help_button = 0x7f130096;

  public static int australia = 0x7f13009b;

  public static int austria = 0x7f13009c;

  public static int azerbaijan = 0x7f13009f;

  public static int bahamas = 0x7f1300a2;

  public static int bahrain = 0x7f1300a3;

  public static int bangladesh = 0x7f1300a4;

  public static int barbados = 0x7f1300a5;

  public static int belarus = 0x7f1300a8;

  public static int belgium = 0x7f1300a9;

  public static int belize = 0x7f1300aa;

  public static int benin = 0x7f1300ab;

  public static int bermudais_ = 0x7f1300ac;

  public static int blank_white_board_title = 0x7f1300b0;

  public static int bolivia = 0x7f1300b8;

  public static int bosniaandherzegovina = 0x7f1300ba;

  public static int botswana = 0x7f1300bb;

  public static int bottom_sheet_behavior = 0x7f1300bc;

  public static int bottomsheet_action_expand_halfway = 0x7f1300bf;

  public static int brazil = 0x7f1300c2;

  public static int brunei = 0x7f1300c3;

  public static int bulgaria = 0x7f1300c4;

  public static int burkinafaso = 0x7f1300c5;

  public static int burma = 0x7f1300c6;

  public static int burundi = 0x7f1300c7;

  public static int button_virtual_background = 0x7f1300c9;

  /**
   * Follows 0xc9 with a step of 36. The call_notification_ fields after it run from 0xef to 0xf5,
   * skipping 0xee, which lies between this field and the first of them.
   */
  public static int call_audio_permission_prompt = 0x7f1300ed;

  public static int call_notification_answer_action = 0x7f1300ef;

  public static int call_notification_answer_video_action = 0x7f1300f0;

  public static int call_notification_decline_action = 0x7f1300f1;

  public static int call_notification_hang_up_action = 0x7f1300f2;

  public static int call_notification_incoming_text = 0x7f1300f3;

  public static int call_notification_ongoing_text = 0x7f1300f4;

  public static int call_notification_screening_text = 0x7f1300f5;

  public static int call_start_pormpt_confirm = 0x7f1300f9;

  public static int cambodia = 0x7f1300fe;

  public static int cameroon = 0x7f1300ff;

  public static int canada = 0x7f130102;

  public static int cancel = 0x7f130103;

  public static int caymanis_ = 0x7f130120;

  public static int centralafricanrepublic = 0x7f130121;

  public static int chad = 0x7f130122;

  /**
   * Three character_counter_ fields hold consecutive values 0x125, 0x126 and 0x127. The
   * chat_message_ group then starts at 0x129, leaving one number between the groups.
   */
  public static int character_counter_content_description = 0x7f130125;

  public static int character_counter_overflowed_content_description = 0x7f130126;

  public static int character_counter_pattern = 0x7f130127;

  /**
   * Eight chat_message_ fields take 0x129 through 0x130 with no gap. The six chet_message_ fields
   * after them take 0x135 through 0x13a, so the two similarly named groups are five entries apart.
   */
  public static int chat_message_check_in_prompt = 0x7f130129;

  public static int chat_message_check_in_red_paper = 0x7f13012a;

  public static int chat_message_picture_prompt = 0x7f13012b;

  public static int chat_message_prepare_finish_prompt = 0x7f13012c;

  public static int chat_message_shell_red_pager = 0x7f13012d;

  public static int chat_message_shell_red_pager_notice = 0x7f13012e;

  public static int chat_message_talent_show = 0x7f13012f;

  public static int chat_message_voice_prompt = 0x7f130130;

  public static int chet_message_course_share = 0x7f130135;

  public static int chet_message_direct_broadcasting_share = 0x7f130136;

  public static int chet_message_note_share = 0x7f130137;

  public static int chet_message_rendavel_link = 0x7f130138;

  public static int chet_message_podcast_share = 0x7f130139;

  public static int chet_message_share_teacher = 0x7f13013a;

  public static int chile = 0x7f13013b;

  public static int china = 0x7f13013c;

  public static int choose_region = 0x7f13013d;

  /**
   * Next neighbour is 0x173, a step of 41 from this field's 0x14a, even though both names start
   * with class.
   */
  public static int class_course_title = 0x7f13014a;

  public static int class_room_set_level_dlg_title = 0x7f130173;

  public static int class_room_teacher_not_on_line = 0x7f130178;

  /**
   * The four classroom_enter_ fields run 0x189 to 0x18c. classroom_report_tip then lands on 0x18e,
   * so 0x18d falls between them.
   */
  public static int classroom_enter_failure_tip = 0x7f130189;

  public static int classroom_enter_record_tip = 0x7f13018a;

  public static int classroom_enter_tip = 0x7f13018b;

  public static int classroom_enter_tip_confirm = 0x7f13018c;

  public static int classroom_report_tip = 0x7f13018e;

  public static int clear_text_end_icon_content_description = 0x7f130194;

  public static int click_to_end = 0x7f130196;

  public static int click_to_record = 0x7f130197;

  public static int close_drawer = 0x7f130199;

  public static int close_sheet = 0x7f13019a;

  public static int collapsed = 0x7f1301a0;

  public static int colombia = 0x7f1301a1;

  public static int confirm = 0x7f1301a5;

  public static int congo = 0x7f1301af;

  public static int cookis_ = 0x7f1301b2;

  public static int copy = 0x7f1301b3;

  public static int copy_link = 0x7f1301b4;

  public static int copy_text_success = 0x7f1301b5;

  public static int costarica = 0x7f1301b6;

  /**
   * Comes right after costarica at 0x1b6 and sits at 0x21e. That step of 0x68 (104) is the widest
   * between any two neighbouring fields in the class.
   */
  public static int create_audio_podcast = 0x7f13021e;

  public static int create_podcast_successfully = 0x7f13021f;

  public static int croatia = 0x7f130220;

  public static int cuba = 0x7f130221;

  public static int cyprus = 0x7f130234;

  public static int czechrepublic = 0x7f130235;

  /**
   * Starts seven contiguous values, 0x23a through 0x240, which cover the four default_ fields,
   * delete, delete_data and denmark. dialog then jumps to 0x268, a step of 40.
   */
  public static int default_error_message = 0x7f13023a;

  public static int default_personal_sign = 0x7f13023b;

  public static int default_popup_window_title = 0x7f13023c;

  public static int default_student_sign = 0x7f13023d;

  public static int delete = 0x7f13023e;

  public static int delete_data = 0x7f13023f;

  public static int denmark = 0x7f130240;

  public static int dialog = 0x7f130268;

  public static int dialog_button_i_see = 0x7f130269;

  public static int disagree = 0x7f130279;

  public static int disagree2 = 0x7f13027a;

  public static int djibouti = 0x7f13027b;

  public static int dominicarep_ = 0x7f130285;

  public static int downloaded = 0x7f130289;

  public static int dropdown_menu = 0x7f13028a;

  public static int ecuador = 0x7f13028b;

  public static int egypt = 0x7f13028d;

  public static int eisalvador = 0x7f13028e;

  public static int emergency_appointment_student = 0x7f13028f;

  /**
   * The four eng_ fields take 0x291 through 0x294 in order. error_icon_content_description then
   * resumes at 0x299.
   */
  public static int eng_data_error_content = 0x7f130291;

  public static int eng_data_error_share_content = 0x7f130292;

  public static int eng_no_data_content = 0x7f130293;

  public static int eng_no_network_content = 0x7f130294;

  public static int error_icon_content_description = 0x7f130299;

  public static int estonia = 0x7f13029a;

  public static int ethiopia = 0x7f13029b;

  /**
   * Opens the longest contiguous stretch: 57 fields from here to experience_star_count use entries
   * 0x2a2 to 0x2da. Since 0x2da minus 0x2a2 is 56, counting both ends gives 57 entries, exactly
   * one per field with none skipped.
   */
  public static int exo_controls_cc_disabled_description = 0x7f1302a2;

  public static int exo_controls_cc_enabled_description = 0x7f1302a3;

  public static int exo_controls_custom_playback_speed = 0x7f1302a4;

  public static int exo_controls_fastforward_description = 0x7f1302a5;

  public static int exo_controls_fullscreen_enter_description = 0x7f1302a6;

  public static int exo_controls_fullscreen_exit_description = 0x7f1302a7;

  public static int exo_controls_hide = 0x7f1302a8;

  public static int exo_controls_next_description = 0x7f1302a9;

  public static int exo_controls_overflow_hide_description = 0x7f1302aa;

  public static int exo_controls_overflow_show_description = 0x7f1302ab;

  public static int exo_controls_pause_description = 0x7f1302ac;

  public static int exo_controls_play_description = 0x7f1302ad;

  public static int exo_controls_playback_speed = 0x7f1302ae;

  public static int exo_controls_previous_description = 0x7f1302af;

  public static int exo_controls_repeat_all_description = 0x7f1302b0;

  public static int exo_controls_repeat_off_description = 0x7f1302b1;

  public static int exo_controls_repeat_one_description = 0x7f1302b2;

  public static int exo_controls_rewind_description = 0x7f1302b3;

  public static int exo_controls_seek_bar_description = 0x7f1302b4;

  public static int exo_controls_settings_description = 0x7f1302b5;

  public static int exo_controls_show = 0x7f1302b6;

  public static int exo_controls_shuffle_off_description = 0x7f1302b7;

  public static int exo_controls_shuffle_on_description = 0x7f1302b8;

  public static int exo_controls_stop_description = 0x7f1302b9;

  public static int exo_controls_time_placeholder = 0x7f1302ba;

  public static int exo_controls_vr_description = 0x7f1302bb;

  public static int exo_download_completed = 0x7f1302bc;

  public static int exo_download_description = 0x7f1302bd;

  public static int exo_download_downloading = 0x7f1302be;

  public static int exo_download_failed = 0x7f1302bf;

  public static int exo_download_notification_channel_name = 0x7f1302c0;

  public static int exo_download_paused = 0x7f1302c1;

  public static int exo_download_paused_for_network = 0x7f1302c2;

  public static int exo_download_paused_for_wifi = 0x7f1302c3;

  public static int exo_download_removing = 0x7f1302c4;

  public static int exo_item_list = 0x7f1302c5;

  public static int exo_track_bitrate = 0x7f1302c6;

  public static int exo_track_mono = 0x7f1302c7;

  public static int exo_track_resolution = 0x7f1302c8;

  public static int exo_track_role_alternate = 0x7f1302c9;

  public static int exo_track_role_closed_captions = 0x7f1302ca;

  public static int exo_track_role_commentary = 0x7f1302cb;

  public static int exo_track_role_supplementary = 0x7f1302cc;

  public static int exo_track_selection_auto = 0x7f1302cd;

  public static int exo_track_selection_none = 0x7f1302ce;

  public static int exo_track_selection_title_audio = 0x7f1302cf;

  public static int exo_track_selection_title_text = 0x7f1302d0;

  public static int exo_track_selection_title_video = 0x7f1302d1;

  public static int exo_track_stereo = 0x7f1302d2;

  public static int exo_track_surround = 0x7f1302d3;

  public static int exo_track_surround_5_point_1 = 0x7f1302d4;

  public static int exo_track_surround_7_point_1 = 0x7f1302d5;

  public static int exo_track_unknown = 0x7f1302d6;

  public static int exo_track_unknown_name = 0x7f1302d7;

  public static int expanded = 0x7f1302d8;

  public static int experience_collect = 0x7f1302d9;

  public static int experience_star_count = 0x7f1302da;

  /**
   * The stretch above stops at 0x2da, and this field resumes at 0x2df, leaving four numbers
   * between.
   */
  public static int exposed_dropdown_menu_content_description = 0x7f1302df;

  public static int fab_transformation_scrim_behavior = 0x7f1302e2;

  public static int fab_transformation_sheet_behavior = 0x7f1302e3;

  public static int facebook_share = 0x7f1302e4;

  public static int favourite = 0x7f1302e5;

  public static int fiji = 0x7f1302ec;

  public static int file_chooser = 0x7f1302ed;

  public static int file_compressing = 0x7f1302ee;

  public static int file_too_large = 0x7f1302ef;

  public static int file_upload_format = 0x7f1302f0;

  public static int finland = 0x7f1302f4;

  public static int forget_password = 0x7f130303;

  public static int france = 0x7f130304;

  public static int frenchguiana = 0x7f130312;

  public static int frenchpolynesia = 0x7f130313;

  public static int friday = 0x7f130314;

  public static int gabon = 0x7f130316;

  public static int gambia = 0x7f130317;

  public static int georgia = 0x7f13031a;

  public static int germany = 0x7f13031b;

  public static int get_country_code_activity_hint = 0x7f13031c;

  public static int get_country_code_activity_title = 0x7f13031d;

  public static int ghana = 0x7f13031e;

  public static int gibraltar = 0x7f13031f;

  public static int greece = 0x7f130328;

  public static int grenada = 0x7f130329;

  public static int group_notification = 0x7f130330;

  public static int guam = 0x7f130335;

  public static int guatemala = 0x7f130336;

  public static int guest_mode_login = 0x7f130337;

  public static int guinea = 0x7f13033f;

  public static int guyana = 0x7f130340;

  public static int haiti = 0x7f130341;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f130345;

  public static int hint_input_password = 0x7f130346;

  public static int hint_input_phone_number = 0x7f130347;

  public static int hold_to_record = 0x7f130349;

  /**
   * At 0x38f this field follows hold_to_record at 0x349, a step of 70. honduras and hongkong then
   * take consecutive values.
   */
  public static int honduras = 0x7f13038f;

  public static int hongkong = 0x7f130390;

  public static int hours = 0x7f130392;

  public static int hungary = 0x7f130393;

  public static int iceland = 0x7f130394;

  public static int icon_content_description = 0x7f130395;

  public static int identifier_hiad_str_2 = 0x7f130396;

  public static int identifier_hiad_str_3 = 0x7f130397;

  public static int im_apply_success_prompt = 0x7f130398;

  public static int im_camera = 0x7f130399;

  public static int im_group_invite = 0x7f13039a;

  public static int im_photo = 0x7f13039b;

  public static int in_progress = 0x7f13039c;

  public static int indeterminate = 0x7f13039d;

  public static int india = 0x7f13039e;

  public static int indonesia = 0x7f13039f;

  public static int invite_friend = 0x7f1303a2;

  public static int invite_msg_title = 0x7f1303a4;

  public static int iran = 0x7f1303a5;

  public static int ireland = 0x7f1303a6;

  public static int israel = 0x7f1303a7;

  public static int italy = 0x7f1303a8;

  public static int item_view_role_description = 0x7f1303ac;

  public static int ivorycoast = 0x7f1303ae;

  public static int jamaica = 0x7f1303af;

  public static int japan = 0x7f1303b0;

  public static int jordan = 0x7f1303b2;

  /**
   * Sits at 0x3ca, 24 past jordan at 0x3b2. kazakstan follows at 0x3df, another 21, so this lone
   * field lies alone between two gaps.
   */
  public static int junior_my_shopping = 0x7f1303ca;

  public static int kazakstan = 0x7f1303df;

  public static int kenya = 0x7f1303e0;

  public static int kingdomofsaudiarabia = 0x7f1303e1;

  public static int korea = 0x7f1303e2;

  public static int kuwait = 0x7f1303e3;

  public static int kyrgyzstan = 0x7f1303e4;

  public static int laos = 0x7f1303e5;

  public static int latvia = 0x7f1303e6;

  public static int lebanon = 0x7f1303e8;

  public static int lesotho = 0x7f1303e9;

  public static int liberia = 0x7f1303f2;

  public static int libya = 0x7f1303f3;

  public static int liechtenstein = 0x7f1303f4;

  public static int lithuania = 0x7f1303f6;

  public static int loading = 0x7f1303f8;

  public static int login_get_verify_code = 0x7f130409;

  /**
   * login_get_verify_code is 0x409 and this field is 0x425. The two login_ names are 28 apart and
   * are not adjacent in value.
   */
  public static int login_verify_code = 0x7f130425;

  public static int luxembourg = 0x7f130426;

  public static int macao = 0x7f130437;

  public static int madagascar = 0x7f130438;

  public static int malawi = 0x7f13043a;

  public static int malaysia = 0x7f13043b;

  public static int maldives = 0x7f13043c;

  public static int mali = 0x7f13043d;

  public static int malta = 0x7f13043e;

  public static int marianais = 0x7f13043f;

  public static int martinique = 0x7f130440;

  /**
   * The 20 material_ fields cover 0x441 through 0x456. That range spans 22 numbers, and 0x443 and
   * 0x44f are the two that fall between fields.
   */
  public static int material_clock_display_divider = 0x7f130441;

  public static int material_clock_toggle_content_description = 0x7f130442;

  public static int material_hour_selection = 0x7f130444;

  public static int material_hour_suffix = 0x7f130445;

  public static int material_minute_selection = 0x7f130446;

  public static int material_minute_suffix = 0x7f130447;

  public static int material_motion_easing_accelerated = 0x7f130448;

  public static int material_motion_easing_decelerated = 0x7f130449;

  public static int material_motion_easing_emphasized = 0x7f13044a;

  public static int material_motion_easing_linear = 0x7f13044b;

  public static int material_motion_easing_standard = 0x7f13044c;

  public static int material_slider_range_end = 0x7f13044d;

  public static int material_slider_range_start = 0x7f13044e;

  public static int material_timepicker_am = 0x7f130450;

  public static int material_timepicker_clock_mode_description = 0x7f130451;

  public static int material_timepicker_hour = 0x7f130452;

  public static int material_timepicker_minute = 0x7f130453;

  public static int material_timepicker_pm = 0x7f130454;

  public static int material_timepicker_select_time = 0x7f130455;

  public static int material_timepicker_text_input_mode_description = 0x7f130456;

  public static int mauritius = 0x7f130457;

  public static int mei_qia_app_id = 0x7f130459;

  public static int messenger_share = 0x7f13045a;

  public static int mexico = 0x7f13045b;

  public static int mins_unit = 0x7f13045c;

  public static int modify_recording_activity_title = 0x7f13045d;

  public static int moldovarepublicof = 0x7f13045e;

  /**
   * The moment_ and moments_ fields run from 0x45f to 0x472, stepping over 0x460, 0x46a, 0x46b,
   * 0x470 and 0x471. monaco then follows at 0x478.
   */
  public static int moment_followed = 0x7f13045f;

  public static int moment_grow_up = 0x7f130461;

  public static int moment_item_comment = 0x7f130462;

  public static int moment_item_like = 0x7f130463;

  public static int moment_liker_count = 0x7f130464;

  public static int moment_liker_list_title = 0x7f130465;

  public static int moment_recommend = 0x7f130466;

  public static int moments_create_error_hint_junior = 0x7f130467;

  public static int moments_create_hint = 0x7f130468;

  public static int moments_create_hint_junior = 0x7f130469;

  public static int moments_has_be_deleted = 0x7f13046c;

  public static int moments_message_default_content = 0x7f13046d;

  public static int moments_message_title = 0x7f13046e;

  public static int moments_no_fans_tip = 0x7f13046f;

  public static int moments_recommend_divider = 0x7f130472;

  public static int monaco = 0x7f130478;

  public static int monday = 0x7f130479;

  public static int mongolia = 0x7f13047b;

  public static int montenegro = 0x7f13047c;

  public static int montserratis = 0x7f13047d;

  public static int more_go = 0x7f13047f;

  public static int morocco = 0x7f130481;

  public static int mozambique = 0x7f130482;

  public static int msg_not_support_content = 0x7f13048d;

  /**
   * Starts at 0x48e, and the next mtrl_ field jumps to 0x49a. The mtrl_picker_ fields that follow
   * reach 0x4c1, passing over 0x49f, 0x4a1, 0x4a8, 0x4ad, 0x4b6 and 0x4bd.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f13048e;

  public static int mtrl_chip_close_icon_content_description = 0x7f13049a;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f13049b;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f13049c;

  public static int mtrl_picker_a11y_next_month = 0x7f13049d;

  public static int mtrl_picker_a11y_prev_month = 0x7f13049e;

  public static int mtrl_picker_announce_current_selection = 0x7f1304a0;

  public static int mtrl_picker_cancel = 0x7f1304a2;

  public static int mtrl_picker_confirm = 0x7f1304a3;

  public static int mtrl_picker_date_header_selected = 0x7f1304a4;

  public static int mtrl_picker_date_header_title = 0x7f1304a5;

  public static int mtrl_picker_date_header_unselected = 0x7f1304a6;

  public static int mtrl_picker_day_of_week_column_header = 0x7f1304a7;

  public static int mtrl_picker_invalid_format = 0x7f1304a9;

  public static int mtrl_picker_invalid_format_example = 0x7f1304aa;

  public static int mtrl_picker_invalid_format_use = 0x7f1304ab;

  public static int mtrl_picker_invalid_range = 0x7f1304ac;

  public static int mtrl_picker_navigate_to_year_description = 0x7f1304ae;

  public static int mtrl_picker_out_of_range = 0x7f1304af;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f1304b0;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f1304b1;

  public static int mtrl_picker_range_header_selected = 0x7f1304b2;

  public static int mtrl_picker_range_header_title = 0x7f1304b3;

  public static int mtrl_picker_range_header_unselected = 0x7f1304b4;

  public static int mtrl_picker_save = 0x7f1304b5;

  public static int mtrl_picker_text_input_date_hint = 0x7f1304b7;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1304b8;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1304b9;

  public static int mtrl_picker_text_input_day_abbr = 0x7f1304ba;

  public static int mtrl_picker_text_input_month_abbr = 0x7f1304bb;

  public static int mtrl_picker_text_input_year_abbr = 0x7f1304bc;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1304be;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f1304bf;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1304c0;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f1304c1;

  public static int multi_selection = 0x7f1304cc;

  /**
   * At 0x4ed, 33 past multi_selection at 0x4cc. my_grow_up adds 25 more, and my_moment_detail
   * another 15.
   */
  public static int my_course_in_studying = 0x7f1304ed;

  public static int my_grow_up = 0x7f130506;

  public static int my_moment_detail = 0x7f130515;

  /**
   * From here to my_podcast_create, 16 fields take 0x516 through 0x525 with nothing skipped. 0x525
   * minus 0x516 is 15, plus one for both ends gives 16.
   */
  public static int my_moments = 0x7f130516;

  public static int my_moments_2 = 0x7f130517;

  public static int my_news_audio_prompt = 0x7f130518;

  public static int my_news_content_input_prompt = 0x7f130519;

  public static int my_news_create_add_recording = 0x7f13051a;

  public static int my_news_create_submit = 0x7f13051b;

  public static int my_news_detail = 0x7f13051c;

  public static int my_news_detail_comment_count = 0x7f13051d;

  public static int my_news_edit = 0x7f13051e;

  public static int my_news_no_news_prompt_servicer = 0x7f13051f;

  public static int my_news_reply = 0x7f130520;

  public static int my_news_share = 0x7f130521;

  public static int my_news_title_input_prompt = 0x7f130522;

  public static int my_news_title_input_prompt2 = 0x7f130523;

  public static int my_news_update_action_delete_prompt = 0x7f130524;

  public static int my_podcast_create = 0x7f130525;

  public static int namibia = 0x7f130540;

  public static int nauru = 0x7f130541;

  public static int navigation_menu = 0x7f130542;

  public static int nepal = 0x7f130543;

  public static int netheriandsantilles = 0x7f130544;

  public static int netherlands = 0x7f130545;

  public static int newzealand = 0x7f13054c;

  public static int nicaragua = 0x7f13054f;

  public static int niger = 0x7f130550;

  public static int nigeria = 0x7f130551;

  public static int no_wecom_available_share = 0x7f130559;

  public static int no_weibo_available_share = 0x7f13055a;

  public static int no_weixin_available_share = 0x7f13055b;

  public static int northkorea = 0x7f13055c;

  public static int northmacedonia = 0x7f13055d;

  public static int norway = 0x7f13055e;

  public static int not_selected = 0x7f13055f;

  /**
   * The eight notify_channel_ fields run 0x561 through 0x568 contiguously. official_course_title
   * then follows 33 later at 0x589.
   */
  public static int notify_channel_chat_msg_chan = 0x7f130561;

  public static int notify_channel_chat_msg_chan_desc = 0x7f130562;

  public static int notify_channel_pmsg_app_notice = 0x7f130563;

  public static int notify_channel_pmsg_app_notice_desc = 0x7f130564;

  public static int notify_channel_pmsg_interact = 0x7f130565;

  public static int notify_channel_pmsg_interact_desc = 0x7f130566;

  public static int notify_channel_pmsg_operate = 0x7f130567;

  public static int notify_channel_pmsg_operate_notice_desc = 0x7f130568;

  public static int official_course_title = 0x7f130589;

  public static int ok = 0x7f13058d;

  public static int oman = 0x7f13058e;

  public static int one_minute_appointment_confirm = 0x7f13058f;

  public static int one_minute_appointment_tip = 0x7f130590;

  public static int one_minute_appointment_title = 0x7f130591;

  public static int online_class_confirm = 0x7f130594;

  public static int onlineclass_device_not_support_x86 = 0x7f130595;

  /**
   * At 0x5d3, 62 past the previous field at 0x595. The 13 rendavel_ fields after it take 0x5d4 to
   * 0x5e0 and sit between pakistan and panama by value but not by name. panama resumes at 0x5e4.
   */
  public static int pakistan = 0x7f1305d3;

  public static int rendavel = 0x7f1305d4;

  public static int rendavel_class = 0x7f1305d5;

  public static int rendavel_junior_user_policy_dialog_content = 0x7f1305d6;

  public static int rendavel_junior_user_policy_dialog_content1 = 0x7f1305d7;

  public static int rendavel_junior_user_policy_dialog_content2 = 0x7f1305d8;

  public static int rendavel_junior_user_policy_dialog_content2_teacher = 0x7f1305d9;

  public static int rendavel_junior_user_policy_dialog_content3 = 0x7f1305da;

  public static int rendavel_junior_user_policy_dialog_content_junior = 0x7f1305db;

  public static int rendavel_junior_user_policy_dialog_content_junior_internation = 0x7f1305dc;

  public static int rendavel_junior_user_policy_dialog_content_teacher = 0x7f1305dd;

  public static int rendavel_junior_user_policy_dialog_title = 0x7f1305de;

  public static int rendavel_lib_audio_is_idle_or_recording = 0x7f1305df;

  public static int rendavel_lib_upload_audio_fail_net_error = 0x7f1305e0;

  public static int panama = 0x7f1305e4;

  public static int papuanewcuinea = 0x7f1305e5;

  public static int paraguay = 0x7f1305e6;

  public static int parent_check_button = 0x7f1305e7;

  public static int parent_check_close_tip = 0x7f1305e8;

  public static int parent_check_tip = 0x7f1305e9;

  public static int parent_check_title = 0x7f1305ea;

  public static int parent_number_check_tip = 0x7f1305eb;

  public static int parent_number_check_title = 0x7f1305ec;

  public static int parent_update_check_button = 0x7f1305ef;

  public static int parents_complain = 0x7f1305f0;

  public static int password_toggle_content_description = 0x7f1305f1;

  public static int path_password_eye = 0x7f1305f2;

  public static int path_password_eye_mask_strike_through = 0x7f1305f3;

  public static int path_password_eye_mask_visible = 0x7f1305f4;

  public static int path_password_strike_through = 0x7f1305f5;

  /**
   * The permission_ fields run from 0x5f8 to 0x614. The numbers 0x5fa, 0x600, 0x608, 0x60b and
   * 0x611 fall between them, so consecutive permission fields are not always one apart.
   */
  public static int permission_bluetooth_name = 0x7f1305f8;

  public static int permission_bluetooth_tip = 0x7f1305f9;

  public static int permission_calendar_name = 0x7f1305fb;

  public static int permission_calendar_tip = 0x7f1305fc;

  public static int permission_camera_deny = 0x7f1305fd;

  public static int permission_camera_name = 0x7f1305fe;

  public static int permission_camera_tip = 0x7f1305ff;

  public static int permission_grant_audio_prompt = 0x7f130601;

  public static int permission_grant_confirm = 0x7f130602;

  public static int permission_mic_deny_for_speaking = 0x7f130603;

  public static int permission_mic_deny_for_video = 0x7f130604;

  public static int permission_notification = 0x7f130605;

  public static int permission_notification_btn = 0x7f130606;

  public static int permission_notification_title = 0x7f130607;

  public static int permission_require = 0x7f130609;

  public static int permission_storage_deny_for_audio = 0x7f13060a;

  public static int permission_storage_deny_for_picture = 0x7f13060c;

  public static int permission_storage_deny_for_save = 0x7f13060d;

  public static int permission_storage_name = 0x7f13060e;

  public static int permission_storage_take_photo = 0x7f13060f;

  public static int permission_storage_tip = 0x7f130610;

  public static int permission_unknown_source_app_install = 0x7f130612;

  public static int permission_voice_name = 0x7f130613;

  public static int permission_voice_tip = 0x7f130614;

  public static int peru = 0x7f130615;

  public static int philippines = 0x7f130616;

  public static int photo_upload_failed_message = 0x7f130618;

  public static int picbase_click_to_refresh = 0x7f130619;

  public static int picbase_server_error = 0x7f13061a;

  public static int picbase_server_error_click_retry = 0x7f13061b;

  /**
   * At 0x625, 10 past picbase_server_error_click_retry at 0x61b. The three playback_error fields
   * then take 0x625 to 0x627.
   */
  public static int playback_error = 0x7f130625;

  public static int playback_error2 = 0x7f130626;

  public static int playback_error_network = 0x7f130627;

  public static int please_add_content = 0x7f130629;

  public static int please_add_recording = 0x7f13062a;

  public static int please_add_subject = 0x7f13062b;

  public static int please_add_video = 0x7f13062c;

  public static int podcast_comment_name = 0x7f13062e;

  public static int podcast_not_exists = 0x7f13062f;

  public static int poland = 0x7f130630;

  public static int portugal = 0x7f130635;

  /**
   * Begins 17 contiguous values, 0x642 through 0x652, ending at range_start. read_network_error
   * then jumps 34 to 0x674.
   */
  public static int product_share_title = 0x7f130642;

  public static int program_share_title = 0x7f130643;

  public static int prompt = 0x7f130644;

  public static int puertorico = 0x7f130645;

  public static int pull_to_find_more = 0x7f130646;

  public static int pull_to_refresh = 0x7f130647;

  public static int pull_to_refresh_from_bottom_pull_label = 0x7f130648;

  public static int pull_to_refresh_from_bottom_refreshing_label = 0x7f130649;

  public static int pull_to_refresh_from_bottom_release_label = 0x7f13064a;

  public static int pull_to_refresh_pull_label = 0x7f13064b;

  public static int pull_to_refresh_refreshing_label = 0x7f13064c;

  public static int pull_to_refresh_release_label = 0x7f13064d;

  public static int q_zone = 0x7f13064e;

  public static int qatar = 0x7f13064f;

  public static int qq = 0x7f130650;

  public static int range_end = 0x7f130651;

  public static int range_start = 0x7f130652;

  public static int read_network_error = 0x7f130674;

  public static int read_recording2 = 0x7f13067d;

  public static int read_submit = 0x7f130683;

  public static int record_audio_permission_tip_content = 0x7f13068a;

  public static int record_failed = 0x7f13068b;

  public static int record_has_not_start = 0x7f13068c;

  public static int record_time_too_short = 0x7f13068e;

  public static int record_video_permission_tip_content = 0x7f130690;

  public static int record_view_release_to_cancel = 0x7f130691;

  public static int record_view_slide_up_to_cancel = 0x7f130692;

  public static int recording_save_prompt = 0x7f130693;

  public static int refresh = 0x7f130695;

  public static int refresh_failed = 0x7f130696;

  public static int refresh_successfully = 0x7f130697;

  public static int refreshing = 0x7f130698;

  public static int release_to_cancel = 0x7f130699;

  public static int release_to_end = 0x7f13069a;

  public static int release_to_find_more = 0x7f13069b;

  public static int release_to_refresh = 0x7f13069c;

  public static int rename_file_failed = 0x7f13069d;

  public static int reply_to_title = 0x7f1306a2;

  /**
   * The report fields run 0x6a3 through 0x6b3. Two numbers, 0x6ac and 0x6ad, fall between
   * report_issue_reason_hint3 and report_issue_reason_success.
   */
  public static int report = 0x7f1306a3;

  public static int report_issue_button = 0x7f1306a4;

  public static int report_issue_general_issues = 0x7f1306a5;

  public static int report_issue_general_issues2 = 0x7f1306a6;

  public static int report_issue_hint = 0x7f1306a7;

  public static int report_issue_reason_edit_hint = 0x7f1306a8;

  public static int report_issue_reason_hint = 0x7f1306a9;

  public static int report_issue_reason_hint2 = 0x7f1306aa;

  public static int report_issue_reason_hint3 = 0x7f1306ab;

  public static int report_issue_reason_success = 0x7f1306ae;

  public static int report_issue_reason_title = 0x7f1306af;

  public static int report_issue_reason_title1 = 0x7f1306b0;

  public static int report_issue_success = 0x7f1306b1;

  public static int report_issue_tip = 0x7f1306b2;

  public static int report_issue_title = 0x7f1306b3;

  public static int reunion = 0x7f1306b7;

  public static int romania = 0x7f1306b9;

  public static int russia = 0x7f1306ba;

  public static int rwanda = 0x7f1306bb;

  public static int saintlueia = 0x7f1306bc;

  public static int saintvincent = 0x7f1306bd;

  public static int samoaeastern = 0x7f1306be;

  public static int samoawestern = 0x7f1306bf;

  public static int sanmarino = 0x7f1306c0;

  public static int saotomeandprincipe = 0x7f1306c1;

  public static int saturday = 0x7f1306c2;

  public static int save = 0x7f1306c3;

  public static int save_picture = 0x7f1306c5;

  public static int save_to = 0x7f1306c6;

  public static int search = 0x7f1306ca;

  public static int search_menu_title = 0x7f1306cb;

  public static int select_one_pic_at_least = 0x7f1306d3;

  public static int select_pictures = 0x7f1306d5;

  /**
   * Follows select_pictures at 0x6d5 with a step of 25 to 0x6ee. The next three fields, 0x6ef and
   * 0x6f0 up to selected, are consecutive.
   */
  public static int select_x_pics_at_most = 0x7f1306ee;

  public static int select_x_videos_at_most = 0x7f1306ef;

  public static int selected = 0x7f1306f0;

  public static int send = 0x7f1306f2;

  public static int send_failed = 0x7f1306f3;

  public static int send_num = 0x7f1306f4;

  public static int send_success = 0x7f1306f5;

  public static int senegal = 0x7f1306f6;

  public static int serbia = 0x7f1306f7;

  public static int service_search = 0x7f1306fa;

  public static int servicer_follow_success = 0x7f1306fb;

  /**
   * At 0x727, 44 past servicer_follow_success at 0x6fb. The names differ by a prefix, yet the
   * values are far apart, so related names say nothing about nearness of values.
   */
  public static int servicer_unfollow_success = 0x7f130727;

  public static int seychelles = 0x7f13072b;

  public static int share = 0x7f13072c;

  public static int share_count_limit = 0x7f13072f;

  public static int share_err = 0x7f130730;

  public static int share_fail = 0x7f130731;

  public static int share_moment_to_attract_more = 0x7f130732;

  public static int share_moment_to_attract_more2 = 0x7f130733;

  public static int share_open_box = 0x7f130734;

  public static int share_podcast_title = 0x7f130736;

  public static int share_podcast_to_attract_more = 0x7f130737;

  public static int share_podcast_to_attract_more2 = 0x7f130738;

  public static int share_succ = 0x7f130739;

  public static int share_time_fail = 0x7f13073a;

  public static int share_to = 0x7f130740;

  public static int share_weixin_gen_pic_err = 0x7f130742;

  public static int sierraleone = 0x7f130747;

  public static int sina = 0x7f130748;

  public static int singapore = 0x7f130749;

  public static int single_selection = 0x7f130752;

  public static int slovakia = 0x7f130754;

  public static int slovenia = 0x7f130755;

  public static int solomonis = 0x7f130756;

  public static int somali = 0x7f130757;

  public static int southafrica = 0x7f130758;

  public static int spain = 0x7f130759;

  /**
   * Starts 27 contiguous values, 0x75c through 0x776, ending at sticker. Within them the 17 srl_
   * fields hold 0x75e to 0x76e.
   */
  public static int splash_skip = 0x7f13075c;

  public static int srilanka = 0x7f13075d;

  public static int srl_component_falsify = 0x7f13075e;

  public static int srl_content_empty = 0x7f13075f;

  public static int srl_footer_failed = 0x7f130760;

  public static int srl_footer_finish = 0x7f130761;

  public static int srl_footer_loading = 0x7f130762;

  public static int srl_footer_nothing = 0x7f130763;

  public static int srl_footer_pulling = 0x7f130764;

  public static int srl_footer_refreshing = 0x7f130765;

  public static int srl_footer_release = 0x7f130766;

  public static int srl_header_failed = 0x7f130767;

  public static int srl_header_finish = 0x7f130768;

  public static int srl_header_loading = 0x7f130769;

  public static int srl_header_pulling = 0x7f13076a;

  public static int srl_header_refreshing = 0x7f13076b;

  public static int srl_header_release = 0x7f13076c;

  public static int srl_header_secondary = 0x7f13076d;

  public static int srl_header_update = 0x7f13076e;

  public static int start_downloading = 0x7f13076f;

  public static int start_install = 0x7f130770;

  public static int start_record_failed = 0x7f130771;

  public static int state_empty = 0x7f130772;

  public static int state_off = 0x7f130773;

  public static int state_on = 0x7f130774;

  public static int status_bar_notification_info_overflow = 0x7f130775;

  public static int sticker = 0x7f130776;

  /**
   * At 0x797, 33 past sticker at 0x776. It then starts a short contiguous stretch through tab at
   * 0x7a0.
   */
  public static int success = 0x7f130797;

  public static int sudan = 0x7f130798;

  public static int sunday = 0x7f130799;

  public static int suriname = 0x7f13079a;

  public static int swaziland = 0x7f13079b;

  public static int sweden = 0x7f13079c;

  public static int switch_role = 0x7f13079d;

  public static int switzerland = 0x7f13079e;

  public static int syria = 0x7f13079f;

  public static int tab = 0x7f1307a0;

  public static int taiwan = 0x7f1307a4;

  public static int tajikstan = 0x7f1307a5;

  public static int tanzania = 0x7f1307ab;

  public static int target_discard_tip = 0x7f1307ac;

  public static int task_center_title = 0x7f1307ad;

  public static int teacher = 0x7f1307ae;

  public static int teacher_advice_classroom_ar_tip = 0x7f1307af;

  public static int teacher_advice_classroom_ar_tip_confirm = 0x7f1307b0;

  public static int teacher_school_video_title = 0x7f1307b9;

  public static int template_percent = 0x7f1307bb;

  public static int text_today = 0x7f1307c1;

  public static int text_tomorrow = 0x7f1307c2;

  /**
   * The seven text_virtual_background_ fields take 0x7c3 to 0x7c9. thailand and thursday continue
   * without a gap at 0x7ca and 0x7cb.
   */
  public static int text_virtual_background_blue_sea = 0x7f1307c3;

  public static int text_virtual_background_classroom = 0x7f1307c4;

  public static int text_virtual_background_dream_sky = 0x7f1307c5;

  public static int text_virtual_background_empty = 0x7f1307c6;

  public static int text_virtual_background_green_field = 0x7f1307c7;

  public static int text_virtual_background_sky_city = 0x7f1307c8;

  public static int text_virtual_background_title = 0x7f1307c9;

  public static int thailand = 0x7f1307ca;

  public static int thursday = 0x7f1307cb;

  /**
   * The tips_password_ fields take 0x7e6 to 0x7ec in a row. Digits inside these names are part of
   * the identifier only; the values carry no such numbers.
   */
  public static int tips_password_input = 0x7f1307e6;

  public static int tips_password_less_than_6 = 0x7f1307e7;

  public static int tips_password_less_than_8 = 0x7f1307e8;

  public static int tips_password_more_than_16 = 0x7f1307e9;

  public static int tips_password_more_than_20 = 0x7f1307ea;

  public static int tips_password_type_hint = 0x7f1307eb;

  public static int tips_password_type_message = 0x7f1307ec;

  public static int tips_save_photo_failed = 0x7f1307ee;

  public static int title_input_password = 0x7f1307f1;

  public static int to_cancel = 0x7f1307f4;

  public static int to_set = 0x7f1307f5;

  public static int today_sing = 0x7f1307f7;

  public static int togo = 0x7f1307f8;

  public static int tomorrow_sing = 0x7f1307f9;

  public static int tonga = 0x7f1307fa;

  public static int tooltip_description = 0x7f1307fb;

  public static int tooltip_label = 0x7f1307fc;

  public static int trinidadandtobago = 0x7f130803;

  public static int tuesday = 0x7f130804;

  public static int tunisia = 0x7f130805;

  public static int turkey = 0x7f130806;

  public static int turkmenistan = 0x7f130807;

  /**
   * Starts 12 contiguous values, 0x80b to 0x816, covering this field, the eight ucrop_ fields,
   * uganda, uk and ukraine.
   */
  public static int twitter_share = 0x7f13080b;

  public static int ucrop_crop = 0x7f13080c;

  public static int ucrop_error_input_data_is_absent = 0x7f13080d;

  public static int ucrop_label_edit_photo = 0x7f13080e;

  public static int ucrop_label_original = 0x7f13080f;

  public static int ucrop_menu_crop = 0x7f130810;

  public static int ucrop_mutate_exception_hint = 0x7f130811;

  public static int ucrop_rotate = 0x7f130812;

  public static int ucrop_scale = 0x7f130813;

  public static int uganda = 0x7f130814;

  public static int uk = 0x7f130815;

  public static int ukraine = 0x7f130816;

  public static int unitedarabemirates = 0x7f130819;

  /**
   * The eight universal_permissions_ fields take 0x81a through 0x821. uploading then follows 14
   * later at 0x82f.
   */
  public static int universal_permissions_tip_camera = 0x7f13081a;

  public static int universal_permissions_tip_mic = 0x7f13081b;

  public static int universal_permissions_tip_notice = 0x7f13081c;

  public static int universal_permissions_tip_storage = 0x7f13081d;

  public static int universal_permissions_title_camera = 0x7f13081e;

  public static int universal_permissions_title_mic = 0x7f13081f;

  public static int universal_permissions_title_notice = 0x7f130820;

  public static int universal_permissions_title_storage = 0x7f130821;

  public static int uploading = 0x7f13082f;

  public static int uruguay = 0x7f130830;

  public static int usa = 0x7f130831;

  public static int user_agreement = 0x7f130832;

  public static int user_privacy = 0x7f130833;

  public static int user_privacy_child = 0x7f130834;

  public static int uzbekistan = 0x7f130835;

  public static int venezuela = 0x7f130837;

  public static int vietnam = 0x7f13083c;

  public static int view_download_manager_downloading = 0x7f13083e;

  public static int view_download_manager_downloading_app = 0x7f13083f;

  public static int view_download_manager_failure = 0x7f130840;

  public static int voice_close_title_podcast = 0x7f130841;

  /**
   * Starts 12 contiguous values, 0x84a to 0x855, ending at wednesday, including every webview_
   * field.
   */
  public static int we_com = 0x7f13084a;

  public static int web_record_is_reccrding = 0x7f13084b;

  public static int webview_camera = 0x7f13084c;

  public static int webview_camera_permission = 0x7f13084d;

  public static int webview_decode_qr = 0x7f13084e;

  public static int webview_file_chooser = 0x7f13084f;

  public static int webview_file_size_limit = 0x7f130850;

  public static int webview_file_upload_format = 0x7f130851;

  public static int webview_permission_require = 0x7f130852;

  public static int webview_photo = 0x7f130853;

  public static int webview_save_picture = 0x7f130854;

  public static int wednesday = 0x7f130855;

  public static int weibo = 0x7f130858;

  public static int wx_circle = 0x7f13085c;

  public static int wx_friend = 0x7f13085d;

  public static int xpopup_cancel = 0x7f13085e;

  public static int xpopup_ok = 0x7f13085f;

  public static int xpopup_save = 0x7f130860;

  public static int yemen = 0x7f130861;

  public static int zaire = 0x7f130862;

  public static int zambia = 0x7f130863;

  /**
   * Last and largest value: 0x7f130864 is 127 × 16777216 + 19 × 65536 + 2148 = 2131953764. That is
   * below Integer.MAX_VALUE (2147483647), so the hex literal is a positive int. The smallest
   * value, 0x7f130000, is 2131951616, so every field lies between these two numbers and none is 0.
   */
  public static int zimbabwe = 0x7f130864;
}
