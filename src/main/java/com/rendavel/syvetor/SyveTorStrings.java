/*
 * Holds 2144 named int values as public static fields of a final class with a private constructor,
 * so the only use of it is to read or assign SyveTorStrings.name; there are no methods. Down the
 * file the values climb from 2131951616 to 2131953764 by one per field, except that five values in
 * that span belong to no field. A value can therefore be computed from a field's position only
 * between those skips. The first read of any field initializes the class, which assigns all 2144
 * values together. The fields are not final, so they are ordinary variables rather than
 * compile-time constants.
 */
package com.rendavel.syvetor;

/**
 * The class is final and declares only fields and a private constructor, so nothing can extend it
 * or add behavior through it. Field names mostly run in alphabetical order, which is also value
 * order, but not strictly. A run of names beginning with rendavel sits between pakistan and
 * panama. Other rendavel names are out of place inside their prefix groups, such as
 * good_rendavel_teacher ahead of good_rating_rate and login_rendavel_login ahead of
 * login_picture_code_hint. Code that needs a value should name the field rather than rely on its
 * alphabetical position.
 */
public final class SyveTorStrings {

    /**
     * This private constructor is the only constructor, so no code outside the class can create an
     * instance. Every field is static, so an instance would carry no state of its own anyway.
     */
    private SyveTorStrings() {
    }

    /**
     * Until the first skipped value, each field holds 2131951616 plus its zero-based position in
     * the file: abc_action_bar_home_description is position 0 and holds 2131951616, and
     * abc_action_bar_up_description is position 1 and holds 2131951617. The 27 abc_ fields fill
     * 2131951616 through 2131951642, since 2131951642 − 2131951616 + 1 = 27. Because no two fields
     * share a value, a range test on those bounds selects exactly this group. Inserting a field
     * anywhere while keeping the one-per-field sequence would shift every later value by one.
     */
    public static int abc_action_bar_home_description = 2131951616;

    /**
     * Each field is static but not final, so its initializer does not make it a compile-time
     * constant. Other classes therefore read the field at run time rather than having the number
     * copied into them, and any code that assigns the field changes what later readers see. A
     * field also cannot appear as a case label in a switch, because it is not a constant
     * expression. Branching on these values needs if-else comparisons, or a map filled from the
     * values read at run time.
     */
    public static int abc_action_bar_up_description = 2131951617;

    public static int abc_action_menu_overflow_description = 2131951618;

    public static int abc_action_mode_done = 2131951619;

    public static int abc_activity_chooser_view_see_all = 2131951620;

    public static int abc_activitychooserview_choose_application = 2131951621;

    /**
     * abc_capital_off holds 2131951622 and abc_capital_on holds 2131951623, so on equals off plus
     * one. That relation comes only from their adjacency in the file. A field inserted between
     * them would break any arithmetic that relies on it, so each value should be taken from its
     * own field.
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
     * The six account_ fields span 2131951643 to 2131951648. account_auto_response_recording sits
     * at position 27, directly after the last abc_ field, which is why it holds 2131951616 + 27 =
     * 2131951643.
     */
    public static int account_auto_response_recording = 2131951643;

    public static int account_info_activity_title = 2131951644;

    public static int account_info_country = 2131951645;

    public static int account_info_full_name = 2131951646;

    public static int account_info_nickname = 2131951647;

    public static int account_name_confirm = 2131951648;

    /**
     * The 20 activity_ fields cover 2131951649 to 2131951668 and form three consecutive runs by
     * their second word. There are six advice fields (2131951649–2131951654), seven servicer
     * fields (2131951655–2131951661) and seven transfer fields (2131951662–2131951668); 6 + 7 + 7
     * = 20.
     */
    public static int activity_advice = 2131951649;

    public static int activity_advice_input_hint = 2131951650;

    public static int activity_advice_prompt2 = 2131951651;

    public static int activity_advice_score_prompt = 2131951652;

    public static int activity_advice_standard = 2131951653;

    public static int activity_advice_star_prompt = 2131951654;

    public static int activity_servicer_photo_count = 2131951655;

    public static int activity_servicer_picture = 2131951656;

    public static int activity_servicer_picture_delete_prompt = 2131951657;

    public static int activity_servicer_picture_edit = 2131951658;

    public static int activity_servicer_picture_num = 2131951659;

    public static int activity_servicer_picture_title = 2131951660;

    public static int activity_servicer_picture_title_student = 2131951661;

    public static int activity_transfer_amount_hint = 2131951662;

    public static int activity_transfer_detail_from = 2131951663;

    public static int activity_transfer_detail_received_student = 2131951664;

    public static int activity_transfer_detail_received_teacher = 2131951665;

    public static int activity_transfer_detail_success = 2131951666;

    public static int activity_transfer_detail_title = 2131951667;

    public static int activity_transfer_title = 2131951668;

    /**
     * Country-named fields are not grouped together; they are spread through the file in
     * alphabetical order among all the other names. afghanistan holds 2131951669 and albania holds
     * 2131951680. The ten values between them, 2131951670 to 2131951679, belong to the
     * after_class, age, agree and ai_dialog fields. Code that needs every country-named value
     * cannot take a single range and must list the fields one by one.
     */
    public static int afghanistan = 2131951669;

    public static int after_class_just_wait_tip_remind = 2131951670;

    /**
     * age, age_mon, age_mons and age_year hold four consecutive values, 2131951671 to 2131951674.
     * Their order is alphabetical, not by size of unit, which is why age_year comes after
     * age_mons.
     */
    public static int age = 2131951671;

    public static int age_mon = 2131951672;

    public static int age_mons = 2131951673;

    public static int age_year = 2131951674;

    /**
     * agree (2131951675) and agree2 (2131951676) are adjacent, as are disagree (2131952249) and
     * disagree2 (2131952250). The two pairs are 2131952249 − 2131951675 = 574 apart because
     * alphabetical placement separates them. There is therefore no fixed arithmetic link between a
     * field and its dis- counterpart.
     */
    public static int agree = 2131951675;

    public static int agree2 = 2131951676;

    public static int ai_dialog_note_entrance = 2131951677;

    public static int ai_dialog_status_connecting = 2131951678;

    public static int ai_dialog_status_listening = 2131951679;

    public static int albania = 2131951680;

    public static int album_share_title = 2131951681;

    public static int alert_dlg_default_title = 2131951682;

    public static int algeria = 2131951683;

    public static int ali_qr_pay = 2131951684;

    public static int all = 2131951685;

    /**
     * The eleven all_class_ fields run from all_class_class_report at 2131951686 to
     * all_class_preview at 2131951696. The seven all_class_my_ fields inside them hold 2131951689
     * to 2131951695. They are contiguous only because no other name sorts between them.
     */
    public static int all_class_class_report = 2131951686;

    public static int all_class_homework = 2131951687;

    public static int all_class_junior_replay = 2131951688;

    public static int all_class_my_class_absent = 2131951689;

    public static int all_class_my_class_make_up = 2131951690;

    public static int all_class_my_class_record = 2131951691;

    public static int all_class_my_class_stage_evaluation = 2131951692;

    public static int all_class_my_class_start_evaluation = 2131951693;

    public static int all_class_my_replay = 2131951694;

    public static int all_class_my_timetable = 2131951695;

    public static int all_class_preview = 2131951696;

    public static int all_course_title = 2131951697;

    public static int all_lessons = 2131951698;

    public static int all_pictures = 2131951699;

    public static int all_sections = 2131951700;

    public static int all_videos = 2131951701;

    public static int already_followed = 2131951702;

    public static int already_followed2 = 2131951703;

    public static int already_followed_each_other = 2131951704;

    /**
     * am holds 2131951705 while pm holds 2131953197, which is 2131953197 − 2131951705 = 1492
     * further on, because each sits at its own alphabetical place. Likewise material_timepicker_am
     * (2131952720) and material_timepicker_pm (2131952724) are four apart, with the clock-mode,
     * hour and minute fields between them. Choosing between either pair has to name both fields.
     */
    public static int am = 2131951705;

    public static int americansamoa = 2131951706;

    public static int andorra = 2131951707;

    public static int androidx_startup = 2131951708;

    public static int angola = 2131951709;

    public static int anguilla = 2131951710;

    public static int answer_pad_change_answer = 2131951711;

    public static int answer_pad_end_answer = 2131951712;

    public static int answer_pad_right_answer = 2131951713;

    public static int answer_pad_select_answer = 2131951714;

    public static int answer_pad_submit_answer = 2131951715;

    public static int answer_pad_title = 2131951716;

    public static int antiguaandbarbuda = 2131951717;

    /**
     * Worked check of the position rule: app_name is the 103rd field, position 102 counting from
     * zero, and 2131951616 + 102 = 2131951718, the value it holds.
     */
    public static int app_name = 2131951718;

    public static int appbar_scrolling_view_behavior = 2131951719;

    /**
     * The appointment_ prefix has 43 fields, from appointment_auto_schedule at 2131951720 to
     * appointment_tip_evaluation at 2131951762 (2131951762 − 2131951720 + 1 = 43). Other
     * appointment names, such as confirm_appointment_ or cancel_single_appointment_, sort under
     * their first word and lie outside this range.
     */
    public static int appointment_auto_schedule = 2131951720;

    public static int appointment_bind_we_chat = 2131951721;

    public static int appointment_buy_lesson_tip = 2131951722;

    public static int appointment_cancel_auto_schedule = 2131951723;

    public static int appointment_cancel_cancel_btn = 2131951724;

    public static int appointment_cancel_confirm_btn = 2131951725;

    public static int appointment_cancel_return = 2131951726;

    public static int appointment_class_success = 2131951727;

    public static int appointment_course_plan_adjust_progress = 2131951728;

    public static int appointment_course_plan_next_class = 2131951729;

    public static int appointment_course_plan_next_class2 = 2131951730;

    public static int appointment_course_scheduling = 2131951731;

    public static int appointment_current_schedule = 2131951732;

    public static int appointment_first_schedule = 2131951733;

    public static int appointment_fix_appointment_dlg_cancel = 2131951734;

    public static int appointment_free_talk = 2131951735;

    public static int appointment_guide_fixed_class_cancel = 2131951736;

    public static int appointment_guide_fixed_class_confirm = 2131951737;

    public static int appointment_guide_fixed_class_content = 2131951738;

    public static int appointment_improve_lesson_tip = 2131951739;

    public static int appointment_lesson_count_tip = 2131951740;

    public static int appointment_no_time_opened = 2131951741;

    public static int appointment_notes = 2131951742;

    public static int appointment_nothing_tip = 2131951743;

    public static int appointment_record_title = 2131951744;

    public static int appointment_schedule_now = 2131951745;

    public static int appointment_share_official_class = 2131951746;

    public static int appointment_single_appointment_tip = 2131951747;

    public static int appointment_single_class_success = 2131951748;

    public static int appointment_status_available = 2131951749;

    public static int appointment_status_describe = 2131951750;

    public static int appointment_status_occupied = 2131951751;

    public static int appointment_student_puid = 2131951752;

    public static int appointment_student_puid_copied = 2131951753;

    public static int appointment_success_confirm_button = 2131951754;

    public static int appointment_success_dlg_title = 2131951755;

    public static int appointment_success_more_button = 2131951756;

    public static int appointment_success_share_tip = 2131951757;

    public static int appointment_success_share_title = 2131951758;

    public static int appointment_success_tip = 2131951759;

    public static int appointment_success_tip_sub = 2131951760;

    public static int appointment_suggest_tip_singapore = 2131951761;

    public static int appointment_tip_evaluation = 2131951762;

    public static int argentina = 2131951763;

    public static int armenia = 2131951764;

    public static int ascension = 2131951765;

    /**
     * ask_for_help_ has five fields, 2131951766 to 2131951770. ask_for_help_word_limit_toast comes
     * last because "word" sorts after "toast".
     */
    public static int ask_for_help_button = 2131951766;

    public static int ask_for_help_hint = 2131951767;

    public static int ask_for_help_title = 2131951768;

    public static int ask_for_help_toast = 2131951769;

    public static int ask_for_help_word_limit_toast = 2131951770;

    public static int australia = 2131951771;

    public static int austria = 2131951772;

    public static int auto_appointment_tip = 2131951773;

    public static int auto_appointment_title = 2131951774;

    public static int azerbaijan = 2131951775;

    public static int back = 2131951776;

    public static int badges = 2131951777;

    public static int bahamas = 2131951778;

    public static int bahrain = 2131951779;

    public static int bangladesh = 2131951780;

    public static int barbados = 2131951781;

    public static int base_return = 2131951782;

    public static int base_share_screen_shot = 2131951783;

    public static int belarus = 2131951784;

    public static int belgium = 2131951785;

    public static int belize = 2131951786;

    public static int benin = 2131951787;

    public static int bermudais_ = 2131951788;

    public static int bind_study_plan_success = 2131951789;

    public static int bind_study_plan_success_remind = 2131951790;

    public static int bind_study_plan_success_to = 2131951791;

    public static int blank_white_board_title = 2131951792;

    /**
     * The seven block fields span 2131951793 to 2131951799. unblock (2131953687) and
     * unblock_success (2131953688) sit 2131953687 − 2131951793 = 1894 later, so no offset ties a
     * block field to its unblock counterpart.
     */
    public static int block = 2131951793;

    public static int block_confirm = 2131951794;

    public static int block_reason_title = 2131951795;

    public static int block_reason_title_hint = 2131951796;

    public static int block_student_prompt = 2131951797;

    public static int block_success = 2131951798;

    public static int block_teacher_prompt = 2131951799;

    public static int bolivia = 2131951800;

    public static int book_cover_radio = 2131951801;

    public static int bosniaandherzegovina = 2131951802;

    public static int botswana = 2131951803;

    /**
     * bottom_sheet_behavior (2131951804) and the five bottomsheet_ fields (2131951805–2131951809)
     * spell the same word two ways. A search or prefix filter on one spelling misses the other.
     * The underscored name comes first because an underscore sorts before a lowercase letter.
     */
    public static int bottom_sheet_behavior = 2131951804;

    public static int bottomsheet_action_collapse = 2131951805;

    public static int bottomsheet_action_expand = 2131951806;

    public static int bottomsheet_action_expand_halfway = 2131951807;

    public static int bottomsheet_drag_handle_clicked = 2131951808;

    public static int bottomsheet_drag_handle_content_description = 2131951809;

    public static int brazil = 2131951810;

    public static int brunei = 2131951811;

    public static int bulgaria = 2131951812;

    public static int burkinafaso = 2131951813;

    public static int burma = 2131951814;

    public static int burundi = 2131951815;

    public static int button_course_coupon_change = 2131951816;

    public static int button_virtual_background = 2131951817;

    /**
     * buy_course_ has 29 fields, from 2131951818 to 2131951846. Suffix digits here are not
     * offsets: buy_course_expired_in_days2 (2131951826) and buy_course_expired_in_hours2
     * (2131951827) are adjacent, and neither has a counterpart without the 2.
     */
    public static int buy_course_buy_total = 2131951818;

    public static int buy_course_completed = 2131951819;

    public static int buy_course_confirm = 2131951820;

    public static int buy_course_confirm_prompt = 2131951821;

    public static int buy_course_discount = 2131951822;

    public static int buy_course_expire_time_prompt = 2131951823;

    public static int buy_course_expired = 2131951824;

    public static int buy_course_expired_days = 2131951825;

    public static int buy_course_expired_in_days2 = 2131951826;

    public static int buy_course_expired_in_hours2 = 2131951827;

    public static int buy_course_expired_tip = 2131951828;

    public static int buy_course_expired_tip2 = 2131951829;

    /**
     * buy_course_expired_title, title1 and title2 hold 2131951830, 2131951831 and 2131951832, so
     * here the suffix happens to match the offset from the unsuffixed field.
     * buy_course_expired_title_customer follows at 2131951833. A new title3 inserted in order
     * would take that value and push title_customer and every later field up by one.
     */
    public static int buy_course_expired_title = 2131951830;

    public static int buy_course_expired_title1 = 2131951831;

    public static int buy_course_expired_title2 = 2131951832;

    public static int buy_course_expired_title_customer = 2131951833;

    /**
     * buy_course_fee_confirm_prompt, prompt2 and prompt3 (2131951834–2131951836) have namesakes
     * prefixed with group_ at 2131952428–2131952430. Each group_ value currently equals its plain
     * counterpart plus 594. That offset holds only while the number of fields between the two runs
     * stays the same.
     */
    public static int buy_course_fee_confirm_prompt = 2131951834;

    public static int buy_course_fee_confirm_prompt2 = 2131951835;

    public static int buy_course_fee_confirm_prompt3 = 2131951836;

    public static int buy_course_finished = 2131951837;

    public static int buy_course_fold_title = 2131951838;

    public static int buy_course_never_expires = 2131951839;

    public static int buy_course_other_title = 2131951840;

    public static int buy_course_prompt = 2131951841;

    public static int buy_course_refunded = 2131951842;

    public static int buy_course_remains2 = 2131951843;

    public static int buy_course_success_prompt = 2131951844;

    public static int buy_course_title = 2131951845;

    public static int buy_course_total2 = 2131951846;

    public static int buy_lesson_tip_1 = 2131951847;

    /**
     * The 22 call_ fields run from 2131951848 to 2131951869. They break down as five
     * call_activity_prompt_ fields, call_audio_permission_prompt, call_duration, seven
     * call_notification_ fields, three call_session_status_ fields, call_start_pormpt_confirm and
     * four call_when_ fields: 5 + 1 + 1 + 7 + 3 + 1 + 4 = 22.
     */
    public static int call_activity_prompt_switch_camera = 2131951848;

    public static int call_activity_prompt_webcam_off = 2131951849;

    public static int call_activity_prompt_webcam_on = 2131951850;

    public static int call_activity_prompt_webcam_voice_off = 2131951851;

    public static int call_activity_prompt_webcam_voice_on = 2131951852;

    public static int call_audio_permission_prompt = 2131951853;

    public static int call_duration = 2131951854;

    /**
     * The seven call_notification_ fields hold 2131951855 to 2131951861. The three action names
     * (answer, answer_video, decline, hang_up) are followed by the three _text names, because that
     * is their alphabetical order.
     */
    public static int call_notification_answer_action = 2131951855;

    public static int call_notification_answer_video_action = 2131951856;

    public static int call_notification_decline_action = 2131951857;

    public static int call_notification_hang_up_action = 2131951858;

    public static int call_notification_incoming_text = 2131951859;

    public static int call_notification_ongoing_text = 2131951860;

    public static int call_notification_screening_text = 2131951861;

    public static int call_session_status_calling = 2131951862;

    public static int call_session_status_in_call = 2131951863;

    public static int call_session_status_reenter_call = 2131951864;

    public static int call_start_pormpt_confirm = 2131951865;

    public static int call_when_audio_device_down = 2131951866;

    public static int call_when_audio_device_silence = 2131951867;

    public static int call_when_on_telephone_student = 2131951868;

    public static int call_when_on_telephone_teacher = 2131951869;

    public static int cambodia = 2131951870;

    public static int cameroon = 2131951871;

    public static int can = 2131951872;

    public static int can_not = 2131951873;

    public static int canada = 2131951874;

    /**
     * cancel (2131951875) precedes 26 cancel_-prefixed fields (2131951876–2131951901) because a
     * name that is a prefix of another sorts first. Names with cancel later in them, such as
     * class_cancel (2131951934) and renew_cancel, lie outside this range.
     */
    public static int cancel = 2131951875;

    public static int cancel_and_close_schedule = 2131951876;

    public static int cancel_appointment_invite = 2131951877;

    public static int cancel_appointment_reason_btn = 2131951878;

    public static int cancel_appointment_reason_hint = 2131951879;

    public static int cancel_appointment_reason_hint_count_tip = 2131951880;

    public static int cancel_appointment_reason_title = 2131951881;

    public static int cancel_appointment_tip = 2131951882;

    public static int cancel_collect = 2131951883;

    public static int cancel_lesson_reason_btn = 2131951884;

    public static int cancel_lesson_reason_hint = 2131951885;

    public static int cancel_lesson_reason_title = 2131951886;

    public static int cancel_lesson_success_btn = 2131951887;

    public static int cancel_lesson_success_tip = 2131951888;

    /**
     * cancel_lesson_tip_1 to cancel_lesson_tip_4 hold 2131951889 to 2131951892, so each value here
     * is 2131951888 plus its suffix. For cancel_lesson_tip_3 that gives 2131951888 + 3 =
     * 2131951891.
     */
    public static int cancel_lesson_tip_1 = 2131951889;

    public static int cancel_lesson_tip_2 = 2131951890;

    public static int cancel_lesson_tip_3 = 2131951891;

    public static int cancel_lesson_tip_4 = 2131951892;

    public static int cancel_single_appointment_alert_title = 2131951893;

    public static int cancel_single_appointment_auto_hold_tip = 2131951894;

    public static int cancel_single_appointment_auto_hold_title = 2131951895;

    public static int cancel_single_appointment_hint_title = 2131951896;

    public static int cancel_single_appointment_lesson_date = 2131951897;

    public static int cancel_single_appointment_lesson_time = 2131951898;

    public static int cancel_single_appointment_reason_hint = 2131951899;

    public static int cancel_single_appointment_reason_title = 2131951900;

    public static int cancel_single_appointment_success = 2131951901;

    public static int card_big_class_look_class = 2131951902;

    public static int card_title_1v1_class = 2131951903;

    public static int caymanis_ = 2131951904;

    public static int centralafricanrepublic = 2131951905;

    public static int chad = 2131951906;

    public static int change = 2131951907;

    public static int change_teacher = 2131951908;

    public static int character_counter_content_description = 2131951909;

    public static int character_counter_overflowed_content_description = 2131951910;

    public static int character_counter_pattern = 2131951911;

    public static int chat = 2131951912;

    /**
     * chat_message_ has eight fields (2131951913–2131951920), and the similar chet_message_ run
     * has six (2131951925–2131951930). The four check fields between them (2131951921–2131951924)
     * keep the two runs from forming one range.
     */
    public static int chat_message_check_in_prompt = 2131951913;

    public static int chat_message_check_in_red_paper = 2131951914;

    public static int chat_message_picture_prompt = 2131951915;

    public static int chat_message_prepare_finish_prompt = 2131951916;

    public static int chat_message_shell_red_pager = 2131951917;

    public static int chat_message_shell_red_pager_notice = 2131951918;

    public static int chat_message_talent_show = 2131951919;

    public static int chat_message_voice_prompt = 2131951920;

    public static int check_in_failed = 2131951921;

    public static int check_in_success = 2131951922;

    public static int check_it_now = 2131951923;

    public static int checkin_group_prompt = 2131951924;

    public static int chet_message_course_share = 2131951925;

    public static int chet_message_direct_broadcasting_share = 2131951926;

    public static int chet_message_note_share = 2131951927;

    public static int chet_message_rendavel_link = 2131951928;

    public static int chet_message_podcast_share = 2131951929;

    public static int chet_message_share_teacher = 2131951930;

    public static int chile = 2131951931;

    /**
     * china holds 2131951932. Counting from zero it is field 316, and 2131951616 + 316 =
     * 2131951932, matching the position rule.
     */
    public static int china = 2131951932;

    public static int choose_region = 2131951933;

    public static int class_cancel = 2131951934;

    /**
     * class_course_ has 14 fields (2131951935–2131951948). Singular and plural names sit next to
     * each other, such as lesson_left at 2131951942 and lesson_lefts at 2131951943.
     * gift_class_course_lesson_left and _lefts repeat the pattern at 2131952416 and 2131952417.
     * Choosing between a pair by adding 0 or 1 to the singular value works only while the two stay
     * adjacent.
     */
    public static int class_course_buy_course_dialog_message = 2131951935;

    public static int class_course_buy_course_english_name_tip = 2131951936;

    public static int class_course_lesson_completed = 2131951937;

    public static int class_course_lesson_completeds = 2131951938;

    public static int class_course_lesson_count = 2131951939;

    public static int class_course_lesson_count2 = 2131951940;

    public static int class_course_lesson_counts = 2131951941;

    public static int class_course_lesson_left = 2131951942;

    public static int class_course_lesson_lefts = 2131951943;

    public static int class_course_select_class_tip = 2131951944;

    public static int class_course_select_class_title = 2131951945;

    public static int class_course_title = 2131951946;

    public static int class_course_title2 = 2131951947;

    public static int class_course_title3 = 2131951948;

    /**
     * class_room_ holds 52 fields, from 2131951949 to 2131952000 (2131952000 − 2131951949 + 1 =
     * 52). Its last field, class_room_web_refresh, is at position 384, and 2131951616 + 384 =
     * 2131952000.
     */
    public static int class_room_bad_network = 2131951949;

    public static int class_room_busy_tip = 2131951950;

    public static int class_room_camera_countdown = 2131951951;

    public static int class_room_class_prompt_success = 2131951952;

    public static int class_room_class_prompt_text = 2131951953;

    public static int class_room_close_audio = 2131951954;

    public static int class_room_close_pen = 2131951955;

    public static int class_room_comment_tip = 2131951956;

    public static int class_room_confirm_leave = 2131951957;

    public static int class_room_connecting = 2131951958;

    public static int class_room_count_down = 2131951959;

    public static int class_room_count_down_finished = 2131951960;

    public static int class_room_end_desc = 2131951961;

    public static int class_room_end_leave = 2131951962;

    public static int class_room_end_title = 2131951963;

    public static int class_room_exit_tip = 2131951964;

    public static int class_room_exit_tip2 = 2131951965;

    public static int class_room_exit_tip3 = 2131951966;

    public static int class_room_force_out_of_room = 2131951967;

    /**
     * The five class_room_help_option_ fields (2131951968–2131951972) are followed directly by
     * class_room_help_title at 2131951973, because "option" sorts before "title".
     */
    public static int class_room_help_option_courseware_lag = 2131951968;

    public static int class_room_help_option_draw = 2131951969;

    public static int class_room_help_option_other = 2131951970;

    public static int class_room_help_option_video = 2131951971;

    public static int class_room_help_option_voice = 2131951972;

    public static int class_room_help_title = 2131951973;

    public static int class_room_is_platform_up = 2131951974;

    public static int class_room_join_timeout = 2131951975;

    public static int class_room_late_minute = 2131951976;

    public static int class_room_leave_title = 2131951977;

    public static int class_room_multi_user_in_room_title = 2131951978;

    public static int class_room_net_exception_desc = 2131951979;

    public static int class_room_net_exception_title = 2131951980;

    public static int class_room_network_lost = 2131951981;

    public static int class_room_not_on_line = 2131951982;

    public static int class_room_not_open_camera = 2131951983;

    public static int class_room_open_audio = 2131951984;

    public static int class_room_open_pen = 2131951985;

    public static int class_room_send_star = 2131951986;

    public static int class_room_set_level_dlg_title = 2131951987;

    public static int class_room_set_level_list_title = 2131951988;

    public static int class_room_set_level_tip = 2131951989;

    public static int class_room_switch_background = 2131951990;

    public static int class_room_teacher_not_in_room = 2131951991;

    public static int class_room_teacher_not_on_line = 2131951992;

    public static int class_room_teacher_time = 2131951993;

    public static int class_room_time = 2131951994;

    public static int class_room_time_before = 2131951995;

    public static int class_room_video_block_button = 2131951996;

    public static int class_room_video_block_tip = 2131951997;

    public static int class_room_volum_too_small = 2131951998;

    public static int class_room_web_load_err = 2131951999;

    public static int class_room_web_refresh = 2131952000;

    /**
     * The seven class_time_ fields hold 2131952001 to 2131952007. Every name starting with class_
     * sorts before classmate (2131952008) because an underscore sorts before a letter.
     */
    public static int class_time_book_now = 2131952001;

    public static int class_time_course1_name = 2131952002;

    public static int class_time_course1_tips = 2131952003;

    public static int class_time_course2_name = 2131952004;

    public static int class_time_remain = 2131952005;

    public static int class_time_title = 2131952006;

    public static int class_time_used = 2131952007;

    public static int classmate = 2131952008;

    /**
     * The seven classroom_ fields (2131952009–2131952015) are separate from the 52 class_room_
     * fields, with class_time_ and classmate lying between them. A filter on one spelling finds
     * only its own group.
     */
    public static int classroom_enter_failure_tip = 2131952009;

    public static int classroom_enter_record_tip = 2131952010;

    public static int classroom_enter_tip = 2131952011;

    public static int classroom_enter_tip_confirm = 2131952012;

    public static int classroom_loading = 2131952013;

    public static int classroom_report_tip = 2131952014;

    public static int classroom_screen_capture_tip = 2131952015;

    public static int clear_all_day_appointment_tip = 2131952016;

    public static int clear_all_day_appointment_title = 2131952017;

    public static int clear_current_day_appointment_tip = 2131952018;

    public static int clear_current_day_appointment_tip2 = 2131952019;

    public static int clear_text_end_icon_content_description = 2131952020;

    public static int click_for_help = 2131952021;

    public static int click_to_end = 2131952022;

    public static int click_to_record = 2131952023;

    public static int click_to_see = 2131952024;

    public static int close_drawer = 2131952025;

    public static int close_sheet = 2131952026;

    /**
     * close_slot_reduce_ has five fields, 2131952027 to 2131952031: cancel, confirm, and three
     * tip_ variants ending in both, chance and score.
     */
    public static int close_slot_reduce_cancel = 2131952027;

    public static int close_slot_reduce_confirm = 2131952028;

    public static int close_slot_reduce_tip_both = 2131952029;

    public static int close_slot_reduce_tip_chance = 2131952030;

    public static int close_slot_reduce_tip_score = 2131952031;

    public static int collapsed = 2131952032;

    public static int colombia = 2131952033;

    public static int coming_soon = 2131952034;

    public static int commit = 2131952035;

    public static int common_exception = 2131952036;

    /**
     * confirm (2131952037) and confirm_1 (2131952038) are adjacent. Names that end in confirm,
     * such as tv_confirm at 2131953673, lie far away under their own first word.
     */
    public static int confirm = 2131952037;

    public static int confirm_1 = 2131952038;

    public static int confirm_appointment_approach_cancel = 2131952039;

    public static int confirm_appointment_approach_tip = 2131952040;

    public static int confirm_appointment_approach_tip_important = 2131952041;

    public static int confirm_appointment_time = 2131952042;

    public static int confirm_appointment_tips = 2131952043;

    public static int confirm_appointment_tips2 = 2131952044;

    public static int confirm_appointment_tips_important = 2131952045;

    public static int confirm_device_checkv = 2131952046;

    public static int congo = 2131952047;

    public static int continue_buy = 2131952048;

    public static int continue_upload = 2131952049;

    public static int cookis_ = 2131952050;

    public static int copy = 2131952051;

    public static int copy_link = 2131952052;

    public static int copy_text_success = 2131952053;

    public static int costarica = 2131952054;

    /**
     * coupon_ has 17 fields (2131952055–2131952071), but fields about coupons with other first
     * words are scattered. course_coupon_ occupies 2131952095–2131952099, my_coupon_ occupies
     * 2131952854–2131952863, new_coupon_ occupies 2131952966–2131952969, and no_coupon_available
     * holds 2131952979.
     */
    public static int coupon_adapter_combined = 2131952055;

    public static int coupon_card_number_toast = 2131952056;

    public static int coupon_exchange_failed_invalid = 2131952057;

    public static int coupon_exchange_failed_overdue = 2131952058;

    public static int coupon_exchange_failed_tip_invalid = 2131952059;

    public static int coupon_exchange_failed_used = 2131952060;

    public static int coupon_exchange_success = 2131952061;

    public static int coupon_has_available = 2131952062;

    public static int coupon_no_use = 2131952063;

    public static int coupon_not_available = 2131952064;

    public static int coupon_number_toast = 2131952065;

    public static int coupon_plus_title = 2131952066;

    public static int coupon_select_available = 2131952067;

    public static int coupon_select_available_list = 2131952068;

    public static int coupon_select_coupon = 2131952069;

    public static int coupon_title = 2131952070;

    public static int coupon_title_change = 2131952071;

    /**
     * course_ has 84 fields, from course_buy_limit_tip at 2131952072 to course_unit at 2131952155
     * (2131952155 − 2131952072 + 1 = 84). It contains the course_coupon_, course_create_ and
     * course_group_ subgroups, each of them contiguous.
     */
    public static int course_buy_limit_tip = 2131952072;

    public static int course_can_buy_limit = 2131952073;

    public static int course_can_buy_more = 2131952074;

    public static int course_can_buy_time_limit = 2131952075;

    public static int course_category_more = 2131952076;

    public static int course_class_add_class_tip = 2131952077;

    public static int course_class_create = 2131952078;

    public static int course_class_delete_class_tip = 2131952079;

    public static int course_class_duration = 2131952080;

    public static int course_class_faq_button = 2131952081;

    public static int course_class_list_student_count = 2131952082;

    public static int course_class_list_student_count_history = 2131952083;

    public static int course_class_list_student_count_no = 2131952084;

    public static int course_class_list_title = 2131952085;

    public static int course_class_list_title_history = 2131952086;

    public static int course_class_no_class_available = 2131952087;

    public static int course_class_student_count = 2131952088;

    public static int course_class_student_total = 2131952089;

    public static int course_class_time_duration = 2131952090;

    public static int course_class_time_length_unit = 2131952091;

    public static int course_class_together_time = 2131952092;

    public static int course_collect = 2131952093;

    public static int course_collect_success = 2131952094;

    public static int course_coupon_card_number_hint = 2131952095;

    public static int course_coupon_exchange_success = 2131952096;

    public static int course_coupon_number_hint = 2131952097;

    public static int course_coupon_title = 2131952098;

    public static int course_coupon_title_change = 2131952099;

    public static int course_create = 2131952100;

    /**
     * course_create_class_ has 24 fields (2131952101–2131952124). They break down as ten add_
     * fields (2131952101–2131952110), two duration_ fields (2131952111–2131952112), ten schedule_
     * fields (2131952113–2131952122) and two set_schedule_ fields (2131952123–2131952124): 10 + 2
     * + 10 + 2 = 24.
     */
    public static int course_create_class_add_class = 2131952101;

    public static int course_create_class_add_class2 = 2131952102;

    public static int course_create_class_add_class_hint = 2131952103;

    public static int course_create_class_add_class_hint2 = 2131952104;

    public static int course_create_class_add_schedule = 2131952105;

    public static int course_create_class_add_schedule_click_set_time = 2131952106;

    public static int course_create_class_add_schedule_hint = 2131952107;

    public static int course_create_class_add_schedule_prompt = 2131952108;

    public static int course_create_class_add_schedule_tip = 2131952109;

    public static int course_create_class_add_schedule_title = 2131952110;

    public static int course_create_class_duration_hint = 2131952111;

    public static int course_create_class_duration_title = 2131952112;

    public static int course_create_class_schedule_add = 2131952113;

    public static int course_create_class_schedule_add_prompt = 2131952114;

    public static int course_create_class_schedule_complete_tip = 2131952115;

    public static int course_create_class_schedule_count = 2131952116;

    public static int course_create_class_schedule_default_title = 2131952117;

    public static int course_create_class_schedule_hint = 2131952118;

    public static int course_create_class_schedule_input_title = 2131952119;

    public static int course_create_class_schedule_input_title_exit_tip = 2131952120;

    public static int course_create_class_schedule_prompt = 2131952121;

    public static int course_create_class_schedule_title = 2131952122;

    public static int course_create_class_set_schedule_button = 2131952123;

    public static int course_create_class_set_schedule_no = 2131952124;

    public static int course_create_description_dir = 2131952125;

    public static int course_create_price_and_duration_tip = 2131952126;

    public static int course_create_price_hint2 = 2131952127;

    public static int course_create_price_title = 2131952128;

    public static int course_create_privilege_tip = 2131952129;

    public static int course_detail_call = 2131952130;

    public static int course_detail_with_buy = 2131952131;

    public static int course_detail_with_gift = 2131952132;

    /**
     * course_group_ has 16 fields, 2131952133 to 2131952148 (2131952148 − 2131952133 + 1 = 16).
     */
    public static int course_group_buy_limit = 2131952133;

    public static int course_group_buy_success = 2131952134;

    public static int course_group_buy_text = 2131952135;

    public static int course_group_buy_text2 = 2131952136;

    public static int course_group_buy_text3 = 2131952137;

    public static int course_group_direct_buy = 2131952138;

    public static int course_group_invite_button = 2131952139;

    public static int course_group_invite_button2 = 2131952140;

    public static int course_group_invite_left = 2131952141;

    public static int course_group_invite_time = 2131952142;

    public static int course_group_invite_tip = 2131952143;

    public static int course_group_purchased_btn = 2131952144;

    public static int course_group_rule = 2131952145;

    public static int course_group_success = 2131952146;

    public static int course_group_success_tip = 2131952147;

    public static int course_group_title = 2131952148;

    public static int course_pic_free_trial_title = 2131952149;

    public static int course_pic_title = 2131952150;

    public static int course_recommend = 2131952151;

    public static int course_tab_my_recording = 2131952152;

    public static int course_type_not_support = 2131952153;

    public static int course_uncollect = 2131952154;

    public static int course_unit = 2131952155;

    public static int cover = 2131952156;

    public static int create = 2131952157;

    public static int create_audio_podcast = 2131952158;

    public static int create_podcast_successfully = 2131952159;

    public static int croatia = 2131952160;

    public static int cuba = 2131952161;

    public static int customer_download_classroom_tips = 2131952162;

    public static int customer_open_classroom_tips = 2131952163;

    /**
     * customer_profile_ has 16 fields, 2131952164 to 2131952179. The two vip_type_ fields close
     * the run at 2131952178 and 2131952179.
     */
    public static int customer_profile_achieve_ment = 2131952164;

    public static int customer_profile_brief_introduction = 2131952165;

    public static int customer_profile_certification = 2131952166;

    public static int customer_profile_classroom = 2131952167;

    public static int customer_profile_classroom_empty = 2131952168;

    public static int customer_profile_followers = 2131952169;

    public static int customer_profile_followings = 2131952170;

    public static int customer_profile_grow_up = 2131952171;

    public static int customer_profile_introduction = 2131952172;

    public static int customer_profile_label = 2131952173;

    public static int customer_profile_lesson_num = 2131952174;

    public static int customer_profile_moments = 2131952175;

    public static int customer_profile_moments_empty = 2131952176;

    public static int customer_profile_picture = 2131952177;

    public static int customer_profile_vip_type_captain = 2131952178;

    public static int customer_profile_vip_type_official_account = 2131952179;

    public static int cyprus = 2131952180;

    public static int czechrepublic = 2131952181;

    public static int daily_check_in = 2131952182;

    /**
     * day_unit (2131952183) and days_unit (2131952184) are adjacent. The other unit-named fields
     * are spread out: course_unit is 2131952155, mins_unit 2131952732, money_unit 2131952762,
     * price_unit 2131953216 and rmb_unit 2131953336.
     */
    public static int day_unit = 2131952183;

    public static int days_unit = 2131952184;

    public static int decode_qr = 2131952185;

    public static int default_error_message = 2131952186;

    public static int default_personal_sign = 2131952187;

    public static int default_popup_window_title = 2131952188;

    public static int default_student_sign = 2131952189;

    public static int delete = 2131952190;

    public static int delete_data = 2131952191;

    public static int denmark = 2131952192;

    public static int detail = 2131952193;

    /**
     * device_ has 38 fields (2131952194–2131952231), of which 27 are device_check_ fields
     * (2131952196–2131952222). Two device_camera_ fields come before them. Three device_mic_, four
     * device_net_ and two device_speaker_ fields come after: 2 + 27 + 3 + 4 + 2 = 38.
     */
    public static int device_camera_check_bottom_tips = 2131952194;

    public static int device_camera_check_tips = 2131952195;

    public static int device_check_camera_bad_desc = 2131952196;

    public static int device_check_camera_bad_title = 2131952197;

    public static int device_check_camera_ok_title = 2131952198;

    public static int device_check_error_title = 2131952199;

    public static int device_check_mic_bad_desc = 2131952200;

    public static int device_check_mic_bad_title = 2131952201;

    public static int device_check_mic_ok_title = 2131952202;

    public static int device_check_net_bad_desc = 2131952203;

    public static int device_check_net_bad_title = 2131952204;

    public static int device_check_net_ok_title = 2131952205;

    public static int device_check_notify_get_permission_desc = 2131952206;

    public static int device_check_ok_desc = 2131952207;

    public static int device_check_open_permission_setting = 2131952208;

    public static int device_check_quit = 2131952209;

    public static int device_check_request_desc = 2131952210;

    public static int device_check_request_title = 2131952211;

    public static int device_check_result_battery_ok_desc = 2131952212;

    public static int device_check_result_net_ok_desc = 2131952213;

    public static int device_check_result_ok_tips = 2131952214;

    public static int device_check_result_ok_title = 2131952215;

    public static int device_check_result_preview_ok_desc = 2131952216;

    public static int device_check_result_user_ok_desc = 2131952217;

    public static int device_check_retry = 2131952218;

    public static int device_check_speaker_bad_desc = 2131952219;

    public static int device_check_speaker_bad_title = 2131952220;

    public static int device_check_speaker_ok_title = 2131952221;

    public static int device_check_title = 2131952222;

    public static int device_mic_check_bottom_tips = 2131952223;

    public static int device_mic_check_tips = 2131952224;

    public static int device_mic_check_tips_1 = 2131952225;

    public static int device_net_check_ing = 2131952226;

    public static int device_net_check_tips = 2131952227;

    public static int device_net_work_connect = 2131952228;

    public static int device_net_work_lost = 2131952229;

    public static int device_speaker_check_bottom_tips = 2131952230;

    public static int device_speaker_check_tips = 2131952231;

    public static int dialog = 2131952232;

    public static int dialog_button_i_see = 2131952233;

    public static int dictionary_process_failed = 2131952234;

    public static int dictionary_processing = 2131952235;

    public static int dictionary_result_phonetic_symbol = 2131952236;

    /**
     * direct_broadcasting_ has nine fields (2131952237–2131952245). They are one buy_confirm_btn,
     * three buy_confirm_text fields, three buy_playback_confirm_text fields, one input_cover_toast
     * and one recommend_list.
     */
    public static int direct_broadcasting_buy_confirm_btn = 2131952237;

    public static int direct_broadcasting_buy_confirm_text = 2131952238;

    public static int direct_broadcasting_buy_confirm_text2 = 2131952239;

    public static int direct_broadcasting_buy_confirm_text3 = 2131952240;

    public static int direct_broadcasting_buy_playback_confirm_text = 2131952241;

    public static int direct_broadcasting_buy_playback_confirm_text2 = 2131952242;

    public static int direct_broadcasting_buy_playback_confirm_text3 = 2131952243;

    public static int direct_broadcasting_input_cover_toast = 2131952244;

    public static int direct_broadcasting_recommend_list = 2131952245;

    public static int direct_class = 2131952246;

    public static int direct_class2 = 2131952247;

    public static int direct_course_cover_size = 2131952248;

    public static int disagree = 2131952249;

    public static int disagree2 = 2131952250;

    public static int djibouti = 2131952251;

    /**
     * dlg_ has eight fields, 2131952252 to 2131952259. Three learning_setting fields come first,
     * then five study_plan_intro fields.
     */
    public static int dlg_learning_setting_tips = 2131952252;

    public static int dlg_learning_setting_tips_1 = 2131952253;

    public static int dlg_learning_setting_title = 2131952254;

    public static int dlg_study_plan_intro_tip1_content = 2131952255;

    public static int dlg_study_plan_intro_tip1_title = 2131952256;

    public static int dlg_study_plan_intro_tip2_content = 2131952257;

    public static int dlg_study_plan_intro_tip2_title = 2131952258;

    public static int dlg_study_plan_intro_title = 2131952259;

    public static int do_continue = 2131952260;

    public static int dominicarep_ = 2131952261;

    public static int done = 2131952262;

    public static int double_desc = 2131952263;

    public static int download_finished = 2131952264;

    public static int downloaded = 2131952265;

    public static int dropdown_menu = 2131952266;

    public static int ecuador = 2131952267;

    public static int edit_avatar = 2131952268;

    public static int egypt = 2131952269;

    public static int eisalvador = 2131952270;

    public static int emergency_appointment_student = 2131952271;

    public static int empty_result = 2131952272;

    public static int eng_data_error_content = 2131952273;

    public static int eng_data_error_share_content = 2131952274;

    public static int eng_no_data_content = 2131952275;

    public static int eng_no_network_content = 2131952276;

    public static int enjoy_set_confirm_tip = 2131952277;

    public static int err_btn_text = 2131952278;

    public static int err_desc = 2131952279;

    public static int error_a11y_label = 2131952280;

    public static int error_icon_content_description = 2131952281;

    public static int estonia = 2131952282;

    public static int ethiopia = 2131952283;

    public static int evaluate_courseware_label = 2131952284;

    public static int evaluate_feedback_hint = 2131952285;

    public static int evaluate_label = 2131952286;

    public static int evaluate_network_label = 2131952287;

    public static int evaluate_other_comments = 2131952288;

    public static int evaluate_title = 2131952289;

    /**
     * exo_ holds 54 fields (2131952290–2131952343). They are 26 exo_controls_ fields, 9
     * exo_download_ fields, exo_item_list and 18 exo_track_ fields: 26 + 9 + 1 + 18 = 54.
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
     * The nine exo_download_ fields hold 2131952316 to 2131952324. The three paused variants are
     * consecutive at 2131952321–2131952323.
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

    /**
     * The 18 exo_track_ fields hold 2131952326 to 2131952343, and exo_item_list at 2131952325
     * separates them from the download fields. Inside the run, the four role_ fields
     * (2131952329–2131952332) and the five selection_ fields (2131952333–2131952337) form
     * sub-runs.
     */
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

    public static int exo_track_selection_title_text = 2131952336;

    public static int exo_track_selection_title_video = 2131952337;

    public static int exo_track_stereo = 2131952338;

    /**
     * exo_track_surround, exo_track_surround_5_point_1 and exo_track_surround_7_point_1 hold
     * 2131952339, 2131952340 and 2131952341. The digits in the names are not offsets, since 5 and
     * 7 map to consecutive values.
     */
    public static int exo_track_surround = 2131952339;

    public static int exo_track_surround_5_point_1 = 2131952340;

    public static int exo_track_surround_7_point_1 = 2131952341;

    public static int exo_track_unknown = 2131952342;

    public static int exo_track_unknown_name = 2131952343;

    public static int expanded = 2131952344;

    public static int experience_collect = 2131952345;

    public static int experience_star_count = 2131952346;

    public static int explain_picturebook_lock_num = 2131952347;

    public static int explain_picturebook_locked = 2131952348;

    public static int explain_picturebook_unlock = 2131952349;

    public static int explain_picturebook_unlock_num = 2131952350;

    public static int exposed_dropdown_menu_content_description = 2131952351;

    public static int extend_reading_book_list = 2131952352;

    public static int extend_reading_lock_title = 2131952353;

    public static int fab_transformation_scrim_behavior = 2131952354;

    public static int fab_transformation_sheet_behavior = 2131952355;

    public static int facebook_share = 2131952356;

    /**
     * favourite (2131952357) and favourite2 (2131952358) come before the four
     * favourite_class_style_setting_ fields (2131952359–2131952362) and favourite_recommend
     * (2131952363). This is because a digit sorts before an underscore.
     */
    public static int favourite = 2131952357;

    public static int favourite2 = 2131952358;

    public static int favourite_class_style_setting_hint = 2131952359;

    public static int favourite_class_style_setting_select = 2131952360;

    public static int favourite_class_style_setting_tip = 2131952361;

    public static int favourite_class_style_setting_title = 2131952362;

    public static int favourite_recommend = 2131952363;

    public static int fiji = 2131952364;

    public static int file_chooser = 2131952365;

    public static int file_compressing = 2131952366;

    public static int file_too_large = 2131952367;

    public static int file_upload_format = 2131952368;

    public static int finish = 2131952369;

    public static int finish_class_preview = 2131952370;

    public static int finish_record = 2131952371;

    public static int finland = 2131952372;

    public static int first_time_benefit = 2131952373;

    public static int fix_appointment_tip = 2131952374;

    public static int fix_appointment_title = 2131952375;

    public static int fixed_desc = 2131952376;

    public static int fixed_time_close_tip = 2131952377;

    public static int folder_all_media = 2131952378;

    public static int folder_all_picture = 2131952379;

    public static int folder_all_video = 2131952380;

    public static int follow_classmate_moment_tip = 2131952381;

    public static int follow_followed_student_empty = 2131952382;

    public static int follow_followed_teacher_empty = 2131952383;

    public static int follow_followed_teacher_title = 2131952384;

    public static int follow_student_moment_tip = 2131952385;

    public static int foreigner_only = 2131952386;

    public static int forget_password = 2131952387;

    public static int france = 2131952388;

    public static int free_talk_order_tip = 2131952389;

    public static int free_talk_payment = 2131952390;

    /**
     * free_trial_ has eleven fields, 2131952391 to 2131952401. Four reserve_dialog_ fields come
     * first, then seven schedule_ fields.
     */
    public static int free_trial_reserve_dialog_call_tip = 2131952391;

    public static int free_trial_reserve_dialog_call_tip2 = 2131952392;

    public static int free_trial_reserve_dialog_reserve_tip = 2131952393;

    public static int free_trial_reserve_dialog_reserve_tip2 = 2131952394;

    public static int free_trial_schedule_chinese_teacher = 2131952395;

    public static int free_trial_schedule_confirm_dialog_content = 2131952396;

    public static int free_trial_schedule_confirm_dialog_title = 2131952397;

    public static int free_trial_schedule_foreign_teacher = 2131952398;

    public static int free_trial_schedule_success_dialog_content = 2131952399;

    public static int free_trial_schedule_success_dialog_title = 2131952400;

    public static int free_trial_schedule_table_title = 2131952401;

    public static int frenchguiana = 2131952402;

    public static int frenchpolynesia = 2131952403;

    /**
     * Weekday-named fields keep alphabetical order, not calendar order: friday 2131952404, monday
     * 2131952761, saturday 2131953346, sunday 2131953561, thursday 2131953611, tuesday 2131953668,
     * wednesday 2131953749. Mapping a day number to a value therefore needs a seven-entry table.
     * monday plus one is 2131952762, which is the value of money_unit.
     */
    public static int friday = 2131952404;

    public static int fully_voted = 2131952405;

    public static int gabon = 2131952406;

    public static int gambia = 2131952407;

    /**
     * gender_female holds 2131952408 and gender_male holds 2131952409. The
     * select_teacher_fragment_gender_female and _male pair repeats the same order at 2131953375
     * and 2131953376.
     */
    public static int gender_female = 2131952408;

    public static int gender_male = 2131952409;

    public static int georgia = 2131952410;

    public static int germany = 2131952411;

    public static int get_country_code_activity_hint = 2131952412;

    public static int get_country_code_activity_title = 2131952413;

    public static int ghana = 2131952414;

    public static int gibraltar = 2131952415;

    public static int gift_class_course_lesson_left = 2131952416;

    public static int gift_class_course_lesson_lefts = 2131952417;

    public static int go_in_class_room = 2131952418;

    public static int go_in_class_room2 = 2131952419;

    public static int go_on_learn = 2131952420;

    public static int good_rendavel_teacher = 2131952421;

    public static int good_rating_rate = 2131952422;

    public static int good_rating_rate2 = 2131952423;

    public static int greece = 2131952424;

    public static int grenada = 2131952425;

    public static int group_buy_course_confirm_prompt = 2131952426;

    public static int group_buy_course_expire_time_prompt = 2131952427;

    public static int group_buy_course_fee_confirm_prompt = 2131952428;

    public static int group_buy_course_fee_confirm_prompt2 = 2131952429;

    public static int group_buy_course_fee_confirm_prompt3 = 2131952430;

    public static int group_create = 2131952431;

    public static int group_notification = 2131952432;

    public static int growup_cancel = 2131952433;

    public static int growup_delete = 2131952434;

    public static int growup_fold = 2131952435;

    public static int growup_report = 2131952436;

    public static int guam = 2131952437;

    public static int guatemala = 2131952438;

    public static int guest_mode_login = 2131952439;

    /**
     * guide_cancel_ has seven fields, 2131952440 to 2131952446. Four fixed_appointment_ fields
     * come first, then three single_appointment_ fields.
     */
    public static int guide_cancel_fixed_appointment_cancel = 2131952440;

    public static int guide_cancel_fixed_appointment_confirm = 2131952441;

    public static int guide_cancel_fixed_appointment_content = 2131952442;

    public static int guide_cancel_fixed_appointment_time_prefix = 2131952443;

    public static int guide_cancel_single_appointment_cancel = 2131952444;

    public static int guide_cancel_single_appointment_content = 2131952445;

    public static int guide_cancel_single_appointment_title = 2131952446;

    public static int guinea = 2131952447;

    public static int guyana = 2131952448;

    public static int haiti = 2131952449;

    public static int hand_pick_lesson_buyer_count = 2131952450;

    public static int has_know = 2131952451;

    public static int has_taken = 2131952452;

    public static int hide_bottom_view_on_scroll_behavior = 2131952453;

    public static int hint_input_password = 2131952454;

    public static int hint_input_phone_number = 2131952455;

    public static int hint_input_something = 2131952456;

    public static int hold_to_record = 2131952457;

    /**
     * home_ has 69 fields, 2131952458 to 2131952526 (2131952526 − 2131952458 + 1 = 69). Of these,
     * 31 begin with home_work_: 24 home_work_ai_ fields and 7 home_work_pic_ fields.
     */
    public static int home_action_after_class_practice = 2131952458;

    public static int home_action_course_evaluate = 2131952459;

    public static int home_action_course_report = 2131952460;

    public static int home_action_homework_camera = 2131952461;

    public static int home_action_more_reading = 2131952462;

    public static int home_all_course = 2131952463;

    public static int home_analysis_title = 2131952464;

    public static int home_class_room_setting = 2131952465;

    public static int home_foreign_teacher = 2131952466;

    public static int home_junior_type = 2131952467;

    public static int home_logout = 2131952468;

    public static int home_metric_days_learned = 2131952469;

    public static int home_metric_lecture_count = 2131952470;

    public static int home_metric_live_duration = 2131952471;

    public static int home_metric_overall_rating = 2131952472;

    /**
     * The twelve home_more_ fields hold 2131952473 to 2131952484.
     */
    public static int home_more_all_class_time = 2131952473;

    public static int home_more_class_left_time = 2131952474;

    public static int home_more_class_time = 2131952475;

    public static int home_more_class_tips = 2131952476;

    public static int home_more_class_used_time = 2131952477;

    public static int home_more_current_version = 2131952478;

    public static int home_more_device_check = 2131952479;

    public static int home_more_functions = 2131952480;

    public static int home_more_help_center = 2131952481;

    public static int home_more_my_order = 2131952482;

    public static int home_more_privacy = 2131952483;

    public static int home_more_unregister = 2131952484;

    public static int home_my_feedback = 2131952485;

    public static int home_my_introduce = 2131952486;

    public static int home_my_mrd = 2131952487;

    public static int home_my_reading = 2131952488;

    public static int home_my_teacher = 2131952489;

    public static int home_register_logout = 2131952490;

    public static int home_register_title = 2131952491;

    public static int home_schedule_demo = 2131952492;

    public static int home_share_growth = 2131952493;

    public static int home_update_nick_name = 2131952494;

    public static int home_update_nick_name_hint = 2131952495;

    /**
     * The 24 home_work_ai_ fields hold 2131952496 to 2131952519. They include five dimension_
     * fields at 2131952499–2131952503.
     */
    public static int home_work_ai_analysis = 2131952496;

    public static int home_work_ai_composition = 2131952497;

    public static int home_work_ai_correct = 2131952498;

    public static int home_work_ai_dimension_content = 2131952499;

    public static int home_work_ai_dimension_grammar = 2131952500;

    public static int home_work_ai_dimension_rating = 2131952501;

    public static int home_work_ai_dimension_task = 2131952502;

    public static int home_work_ai_dimension_vocabulary = 2131952503;

    public static int home_work_ai_highlight_praise = 2131952504;

    public static int home_work_ai_history_record = 2131952505;

    public static int home_work_ai_improvement_tips = 2131952506;

    public static int home_work_ai_making = 2131952507;

    public static int home_work_ai_making_1 = 2131952508;

    public static int home_work_ai_material_time = 2131952509;

    public static int home_work_ai_my_composition = 2131952510;

    public static int home_work_ai_other_comments = 2131952511;

    public static int home_work_ai_practice = 2131952512;

    public static int home_work_ai_reupload = 2131952513;

    public static int home_work_ai_rewrite_advanced = 2131952514;

    public static int home_work_ai_rewrite_basic = 2131952515;

    public static int home_work_ai_sample_composition = 2131952516;

    public static int home_work_ai_score_detail = 2131952517;

    public static int home_work_ai_suggestion = 2131952518;

    public static int home_work_ai_total_comment = 2131952519;

    public static int home_work_pic_button_text = 2131952520;

    /**
     * home_work_pic_top_tips_2 to _6 hold 2131952521 to 2131952525, so each equals 2131952519 plus
     * its suffix: for tips_4, 2131952519 + 4 = 2131952523. There is no tips_1 field.
     * home_work_pic_button_text takes 2131952520, directly before them.
     */
    public static int home_work_pic_top_tips_2 = 2131952521;

    public static int home_work_pic_top_tips_3 = 2131952522;

    public static int home_work_pic_top_tips_4 = 2131952523;

    public static int home_work_pic_top_tips_5 = 2131952524;

    public static int home_work_pic_top_tips_6 = 2131952525;

    public static int home_work_pic_up_load_text = 2131952526;

    public static int honduras = 2131952527;

    public static int hongkong = 2131952528;

    public static int hot_desc = 2131952529;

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

    public static int interview_lesson_title = 2131952545;

    public static int invite_friend = 2131952546;

    public static int invite_group_by = 2131952547;

    public static int invite_msg_title = 2131952548;

    public static int iran = 2131952549;

    public static int ireland = 2131952550;

    public static int israel = 2131952551;

    public static int italy = 2131952552;

    public static int item_change_teacher = 2131952553;

    public static int item_order_288_tip = 2131952554;

    public static int item_try_get_free = 2131952555;

    public static int item_view_role_description = 2131952556;

    public static int item_visit_teacher = 2131952557;

    public static int ivorycoast = 2131952558;

    public static int jamaica = 2131952559;

    public static int japan = 2131952560;

    public static int join_course = 2131952561;

    public static int jordan = 2131952562;

    /**
     * junior_ has 44 fields, from 2131952563 to 2131952606 (2131952606 − 2131952563 + 1 = 44).
     */
    public static int junior_after_class_ai_entrance_name = 2131952563;

    /**
     * junior_afterclass_comment_star_1 to _3 hold 2131952564 to 2131952566, so each is 2131952563
     * plus its suffix. junior_afterclass_comment_teacher_no_star follows at 2131952567.
     */
    public static int junior_afterclass_comment_star_1 = 2131952564;

    public static int junior_afterclass_comment_star_2 = 2131952565;

    public static int junior_afterclass_comment_star_3 = 2131952566;

    public static int junior_afterclass_comment_teacher_no_star = 2131952567;

    public static int junior_appointment_ai_classroom = 2131952568;

    public static int junior_appointment_ai_classroom_empty = 2131952569;

    /**
     * The four status fields done, lock, unknown and unlock hold 2131952570 to 2131952573 in
     * alphabetical order. Because unknown sorts between them, lock and unlock are not adjacent.
     */
    public static int junior_appointment_ai_classroom_status_done = 2131952570;

    public static int junior_appointment_ai_classroom_status_lock = 2131952571;

    public static int junior_appointment_ai_classroom_status_unknown = 2131952572;

    public static int junior_appointment_ai_classroom_status_unlock = 2131952573;

    public static int junior_appointment_ai_classroom_teacher = 2131952574;

    public static int junior_appointment_ai_entrance_name = 2131952575;

    public static int junior_appointment_appointment_success = 2131952576;

    public static int junior_appointment_back_home = 2131952577;

    public static int junior_appointment_calendar_week_title = 2131952578;

    public static int junior_appointment_confirm_appointment = 2131952579;

    public static int junior_appointment_confirm_appointment_tips = 2131952580;

    public static int junior_appointment_confirm_appointment_title = 2131952581;

    public static int junior_appointment_studyplan_records = 2131952582;

    public static int junior_classroom_star_reward_get = 2131952583;

    public static int junior_classroom_star_reward_great = 2131952584;

    public static int junior_homepage_rendavel_teachers = 2131952585;

    public static int junior_my_shopping = 2131952586;

    public static int junior_mycourse_audition_report = 2131952587;

    public static int junior_mycourse_class_after_practice = 2131952588;

    public static int junior_mycourse_class_report = 2131952589;

    public static int junior_mycourse_evaluation_report = 2131952590;

    public static int junior_mycourse_finished = 2131952591;

    public static int junior_mycourse_generate_report = 2131952592;

    public static int junior_mycourse_no_practice = 2131952593;

    public static int junior_mycourse_review = 2131952594;

    public static int junior_mycourse_textbook_information = 2131952595;

    public static int junior_mycourse_undone = 2131952596;

    public static int junior_mycourse_video_practice = 2131952597;

    public static int junior_order_highlight = 2131952598;

    public static int junior_order_no_buy_prompt = 2131952599;

    public static int junior_order_no_schedule_prompt = 2131952600;

    public static int junior_order_start_free_trial = 2131952601;

    public static int junior_order_unVip = 2131952602;

    public static int junior_order_unit_exam_button = 2131952603;

    public static int junior_order_unit_exam_subtitle = 2131952604;

    public static int junior_order_unit_exam_title = 2131952605;

    public static int junior_renew = 2131952606;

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

    /**
     * The five lesson_material_ fields hold 2131952618 to 2131952622. The bare
     * lesson_material_title at 2131952620 sits between the textbook pair and the workbook pair.
     */
    public static int lesson_material_textbook_subtitle = 2131952618;

    public static int lesson_material_textbook_title = 2131952619;

    public static int lesson_material_title = 2131952620;

    public static int lesson_material_workbook_subtitle = 2131952621;

    public static int lesson_material_workbook_title = 2131952622;

    public static int lesson_no_collect_prompt = 2131952623;

    public static int lessons = 2131952624;

    public static int lessons_you_may_like = 2131952625;

    public static int liberia = 2131952626;

    public static int libya = 2131952627;

    public static int liechtenstein = 2131952628;

    public static int like = 2131952629;

    public static int lithuania = 2131952630;

    public static int live_schedule_title = 2131952631;

    public static int loading = 2131952632;

    public static int loading_tips = 2131952633;

    public static int loading_with_progress = 2131952634;

    public static int local_picture = 2131952635;

    /**
     * login_ has 42 fields, 2131952636 to 2131952677 (2131952677 − 2131952636 + 1 = 42).
     */
    public static int login_account_login = 2131952636;

    public static int login_account_login_tips = 2131952637;

    public static int login_and = 2131952638;

    public static int login_ask_child_family_desc = 2131952639;

    public static int login_ask_child_family_title = 2131952640;

    public static int login_by_other_phone = 2131952641;

    public static int login_child_has_14 = 2131952642;

    public static int login_child_not_14 = 2131952643;

    public static int login_child_protected_desc = 2131952644;

    public static int login_child_protected_title = 2131952645;

    public static int login_country_code = 2131952646;

    public static int login_error_verify_code = 2131952647;

    public static int login_get_code = 2131952648;

    public static int login_get_verify_code = 2131952649;

    public static int login_input_phone = 2131952650;

    public static int login_input_verify_code = 2131952651;

    public static int login_login = 2131952652;

    public static int login_logout_confirm_title = 2131952653;

    public static int login_one_key_login = 2131952654;

    public static int login_one_key_login_exception = 2131952655;

    public static int login_rendavel_login = 2131952656;

    public static int login_picture_code_hint = 2131952657;

    public static int login_please_check_policy = 2131952658;

    public static int login_please_input_phone = 2131952659;

    public static int login_please_input_verify_code = 2131952660;

    /**
     * The eleven login_policy_ fields hold 2131952661 to 2131952671.
     */
    public static int login_policy_child_shan_yan = 2131952661;

    public static int login_policy_child_terms = 2131952662;

    public static int login_policy_end_tips = 2131952663;

    public static int login_policy_i_agree = 2131952664;

    public static int login_policy_login = 2131952665;

    public static int login_policy_login_dot = 2131952666;

    public static int login_policy_login_dot_1 = 2131952667;

    public static int login_policy_login_shan_yan = 2131952668;

    public static int login_policy_terms_of_use = 2131952669;

    public static int login_policy_terms_of_use_shan_yan = 2131952670;

    public static int login_policy_tips = 2131952671;

    public static int login_privacy_notice = 2131952672;

    public static int login_reget_verify_code = 2131952673;

    public static int login_unregister_confirm = 2131952674;

    public static int login_unregister_desc = 2131952675;

    public static int login_unregister_title = 2131952676;

    public static int login_verify_code = 2131952677;

    public static int luxembourg = 2131952678;

    /**
     * m3_ has 16 fields, 2131952679 to 2131952694. They are one exceed_max field, four
     * ref_typeface_ fields and eleven sys_motion_easing_ fields: 1 + 4 + 11 = 16.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131952679;

    public static int m3_ref_typeface_brand_medium = 2131952680;

    public static int m3_ref_typeface_brand_regular = 2131952681;

    public static int m3_ref_typeface_plain_medium = 2131952682;

    public static int m3_ref_typeface_plain_regular = 2131952683;

    public static int m3_sys_motion_easing_emphasized = 2131952684;

    public static int m3_sys_motion_easing_emphasized_accelerate = 2131952685;

    public static int m3_sys_motion_easing_emphasized_decelerate = 2131952686;

    public static int m3_sys_motion_easing_emphasized_path_data = 2131952687;

    public static int m3_sys_motion_easing_legacy = 2131952688;

    public static int m3_sys_motion_easing_legacy_accelerate = 2131952689;

    public static int m3_sys_motion_easing_legacy_decelerate = 2131952690;

    public static int m3_sys_motion_easing_linear = 2131952691;

    public static int m3_sys_motion_easing_standard = 2131952692;

    public static int m3_sys_motion_easing_standard_accelerate = 2131952693;

    public static int m3_sys_motion_easing_standard_decelerate = 2131952694;

    public static int macao = 2131952695;

    public static int madagascar = 2131952696;

    public static int main_tab_appointment = 2131952697;

    public static int malawi = 2131952698;

    public static int malaysia = 2131952699;

    public static int maldives = 2131952700;

    public static int mali = 2131952701;

    public static int malta = 2131952702;

    public static int marianais = 2131952703;

    public static int martinique = 2131952704;

    /**
     * material_ has 22 fields, 2131952705 to 2131952726. Its five material_motion_easing_ fields
     * (2131952712–2131952716) are separate from the m3_sys_motion_easing_ run.
     */
    public static int material_clock_display_divider = 2131952705;

    public static int material_clock_toggle_content_description = 2131952706;

    public static int material_hour_24h_suffix = 2131952707;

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

    public static int material_slider_value = 2131952719;

    public static int material_timepicker_am = 2131952720;

    public static int material_timepicker_clock_mode_description = 2131952721;

    public static int material_timepicker_hour = 2131952722;

    public static int material_timepicker_minute = 2131952723;

    public static int material_timepicker_pm = 2131952724;

    public static int material_timepicker_select_time = 2131952725;

    public static int material_timepicker_text_input_mode_description = 2131952726;

    public static int mauritius = 2131952727;

    public static int media_preview = 2131952728;

    public static int mei_qia_app_id = 2131952729;

    public static int messenger_share = 2131952730;

    public static int mexico = 2131952731;

    public static int mins_unit = 2131952732;

    public static int modify_recording_activity_title = 2131952733;

    public static int moldovarepublicof = 2131952734;

    /**
     * moment_ and moments_ together span 25 fields, 2131952735 to 2131952759. There are eight
     * moment_ fields (2131952735–2131952742) and seventeen moments_ fields
     * (2131952743–2131952759).
     */
    public static int moment_followed = 2131952735;

    public static int moment_fragment_title = 2131952736;

    public static int moment_grow_up = 2131952737;

    public static int moment_item_comment = 2131952738;

    public static int moment_item_like = 2131952739;

    public static int moment_liker_count = 2131952740;

    public static int moment_liker_list_title = 2131952741;

    public static int moment_recommend = 2131952742;

    public static int moments_create_error_hint_junior = 2131952743;

    public static int moments_create_hint = 2131952744;

    public static int moments_create_hint_junior = 2131952745;

    public static int moments_create_title = 2131952746;

    public static int moments_create_video_podcast = 2131952747;

    public static int moments_has_be_deleted = 2131952748;

    public static int moments_message_default_content = 2131952749;

    public static int moments_message_title = 2131952750;

    public static int moments_no_fans_tip = 2131952751;

    public static int moments_no_fans_tip_junior = 2131952752;

    public static int moments_nothing_to_show = 2131952753;

    public static int moments_recommend_divider = 2131952754;

    public static int moments_report = 2131952755;

    public static int moments_report_illegality = 2131952756;

    public static int moments_report_shield = 2131952757;

    public static int moments_report_shield_user = 2131952758;

    public static int moments_report_unlike = 2131952759;

    public static int monaco = 2131952760;

    public static int monday = 2131952761;

    public static int money_unit = 2131952762;

    public static int mongolia = 2131952763;

    public static int montenegro = 2131952764;

    public static int montserratis = 2131952765;

    public static int more = 2131952766;

    public static int more_go = 2131952767;

    public static int more_go2 = 2131952768;

    public static int morocco = 2131952769;

    public static int mozambique = 2131952770;

    /**
     * The nine mrd_ fields hold 2131952771 to 2131952779.
     */
    public static int mrd_dialog_play_set_loop_time_title = 2131952771;

    public static int mrd_play_loop = 2131952772;

    public static int mrd_play_no_set_loop_time = 2131952773;

    public static int mrd_play_one = 2131952774;

    public static int mrd_play_random = 2131952775;

    public static int mrd_play_set_loop_time = 2131952776;

    public static int mrd_play_set_loop_time_1 = 2131952777;

    public static int mrd_play_speed = 2131952778;

    public static int mrd_set_loop_time = 2131952779;

    public static int msg_amount_limit = 2131952780;

    public static int msg_not_support_content = 2131952781;

    /**
     * mtrl_ has 62 fields, 2131952782 to 2131952843. They are 1 badge field, 11 checkbox fields, 1
     * chip field, 2 exceed fields, 37 picker fields, 8 switch fields and 2 timepicker fields: 1 +
     * 11 + 1 + 2 + 37 + 8 + 2 = 62.
     */
    public static int mtrl_badge_numberless_content_description = 2131952782;

    public static int mtrl_checkbox_button_icon_path_checked = 2131952783;

    public static int mtrl_checkbox_button_icon_path_group_name = 2131952784;

    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131952785;

    public static int mtrl_checkbox_button_icon_path_name = 2131952786;

    public static int mtrl_checkbox_button_path_checked = 2131952787;

    public static int mtrl_checkbox_button_path_group_name = 2131952788;

    public static int mtrl_checkbox_button_path_name = 2131952789;

    public static int mtrl_checkbox_button_path_unchecked = 2131952790;

    public static int mtrl_checkbox_state_description_checked = 2131952791;

    public static int mtrl_checkbox_state_description_indeterminate = 2131952792;

    public static int mtrl_checkbox_state_description_unchecked = 2131952793;

    public static int mtrl_chip_close_icon_content_description = 2131952794;

    public static int mtrl_exceed_max_badge_number_content_description = 2131952795;

    public static int mtrl_exceed_max_badge_number_suffix = 2131952796;

    /**
     * The 37 mtrl_picker_ fields hold 2131952797 to 2131952833 (2131952833 − 2131952797 + 1 = 37).
     */
    public static int mtrl_picker_a11y_next_month = 2131952797;

    public static int mtrl_picker_a11y_prev_month = 2131952798;

    public static int mtrl_picker_announce_current_range_selection = 2131952799;

    public static int mtrl_picker_announce_current_selection = 2131952800;

    public static int mtrl_picker_announce_current_selection_none = 2131952801;

    public static int mtrl_picker_cancel = 2131952802;

    public static int mtrl_picker_confirm = 2131952803;

    public static int mtrl_picker_date_header_selected = 2131952804;

    public static int mtrl_picker_date_header_title = 2131952805;

    public static int mtrl_picker_date_header_unselected = 2131952806;

    public static int mtrl_picker_day_of_week_column_header = 2131952807;

    public static int mtrl_picker_end_date_description = 2131952808;

    public static int mtrl_picker_invalid_format = 2131952809;

    public static int mtrl_picker_invalid_format_example = 2131952810;

    public static int mtrl_picker_invalid_format_use = 2131952811;

    public static int mtrl_picker_invalid_range = 2131952812;

    public static int mtrl_picker_navigate_to_current_year_description = 2131952813;

    public static int mtrl_picker_navigate_to_year_description = 2131952814;

    public static int mtrl_picker_out_of_range = 2131952815;

    public static int mtrl_picker_range_header_only_end_selected = 2131952816;

    public static int mtrl_picker_range_header_only_start_selected = 2131952817;

    public static int mtrl_picker_range_header_selected = 2131952818;

    public static int mtrl_picker_range_header_title = 2131952819;

    public static int mtrl_picker_range_header_unselected = 2131952820;

    public static int mtrl_picker_save = 2131952821;

    public static int mtrl_picker_start_date_description = 2131952822;

    public static int mtrl_picker_text_input_date_hint = 2131952823;

    public static int mtrl_picker_text_input_date_range_end_hint = 2131952824;

    public static int mtrl_picker_text_input_date_range_start_hint = 2131952825;

    public static int mtrl_picker_text_input_day_abbr = 2131952826;

    public static int mtrl_picker_text_input_month_abbr = 2131952827;

    public static int mtrl_picker_text_input_year_abbr = 2131952828;

    public static int mtrl_picker_today_description = 2131952829;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952830;

    public static int mtrl_picker_toggle_to_day_selection = 2131952831;

    public static int mtrl_picker_toggle_to_text_input_mode = 2131952832;

    public static int mtrl_picker_toggle_to_year_selection = 2131952833;

    public static int mtrl_switch_thumb_group_name = 2131952834;

    public static int mtrl_switch_thumb_path_checked = 2131952835;

    public static int mtrl_switch_thumb_path_morphing = 2131952836;

    public static int mtrl_switch_thumb_path_name = 2131952837;

    public static int mtrl_switch_thumb_path_pressed = 2131952838;

    public static int mtrl_switch_thumb_path_unchecked = 2131952839;

    public static int mtrl_switch_track_decoration_path = 2131952840;

    public static int mtrl_switch_track_path = 2131952841;

    public static int mtrl_timepicker_cancel = 2131952842;

    public static int mtrl_timepicker_confirm = 2131952843;

    public static int multi_selection = 2131952844;

    /**
     * The my_ fields span 2131952845 to 2131952959, which is 115 values, but there are only 114
     * my_ fields. One value inside the range, 2131952940, belongs to no field, so subtracting the
     * bounds and counting the fields give different answers here.
     */
    public static int my_activity_buy_check_in = 2131952845;

    public static int my_activity_buy_check_in_desc = 2131952846;

    public static int my_activity_buy_check_in_desc2 = 2131952847;

    public static int my_activity_buy_check_in_good = 2131952848;

    public static int my_activity_title = 2131952849;

    public static int my_appointment_cancel_content = 2131952850;

    public static int my_appointment_cancel_tip = 2131952851;

    public static int my_appointment_cancel_tip_junior = 2131952852;

    public static int my_appointment_cancel_title = 2131952853;

    public static int my_coupon_available = 2131952854;

    public static int my_coupon_date_gap = 2131952855;

    public static int my_coupon_input_hint = 2131952856;

    public static int my_coupon_never_expires = 2131952857;

    public static int my_coupon_overdue = 2131952858;

    public static int my_coupon_overdue2 = 2131952859;

    public static int my_coupon_remains = 2131952860;

    public static int my_coupon_share_for_badge = 2131952861;

    public static int my_coupon_used = 2131952862;

    public static int my_coupon_used2 = 2131952863;

    public static int my_course = 2131952864;

    public static int my_course_add_extend_limit = 2131952865;

    public static int my_course_add_extend_price = 2131952866;

    public static int my_course_btn_add_extend_price = 2131952867;

    public static int my_course_category = 2131952868;

    public static int my_course_category_select = 2131952869;

    public static int my_course_create_title = 2131952870;

    public static int my_course_delete_course = 2131952871;

    public static int my_course_desc = 2131952872;

    public static int my_course_desc_empty_prompt = 2131952873;

    public static int my_course_desc_input_prompt = 2131952874;

    public static int my_course_desc_prompt = 2131952875;

    public static int my_course_detail_title = 2131952876;

    public static int my_course_in_studying = 2131952877;

    public static int my_course_learn_how_to_write_intro = 2131952878;

    public static int my_course_photo_limit_tip = 2131952879;

    public static int my_course_pic_input_title = 2131952880;

    public static int my_course_select_course_category_tip = 2131952881;

    public static int my_course_select_course_price_and_duration_tip = 2131952882;

    public static int my_course_select_course_sub_category_tip = 2131952883;

    public static int my_course_share_course = 2131952884;

    public static int my_course_shut = 2131952885;

    public static int my_course_sold = 2131952886;

    public static int my_course_subcategory = 2131952887;

    public static int my_course_success = 2131952888;

    public static int my_course_time_hour = 2131952889;

    public static int my_course_time_length_title = 2131952890;

    public static int my_course_time_num = 2131952891;

    public static int my_course_time_unit = 2131952892;

    public static int my_course_title = 2131952893;

    public static int my_course_title_empty_prompt = 2131952894;

    public static int my_course_title_input_prompt = 2131952895;

    public static int my_course_unshut = 2131952896;

    public static int my_course_update_action_delete_prompt = 2131952897;

    public static int my_course_update_course = 2131952898;

    public static int my_favourite_title = 2131952899;

    public static int my_favourite_title_student = 2131952900;

    public static int my_favourite_title_teacher = 2131952901;

    public static int my_grow_up = 2131952902;

    public static int my_homework = 2131952903;

    public static int my_homework_all = 2131952904;

    public static int my_homework_done = 2131952905;

    public static int my_homework_not_finished = 2131952906;

    public static int my_lesson_audit_not_passed = 2131952907;

    public static int my_lesson_free_refund = 2131952908;

    public static int my_lesson_purchase_expire_tip = 2131952909;

    public static int my_lesson_title_collect = 2131952910;

    public static int my_lesson_title_drawback = 2131952911;

    public static int my_lesson_title_extend_validity = 2131952912;

    public static int my_lesson_title_extend_validity_prompt = 2131952913;

    public static int my_lesson_title_extend_validity_success = 2131952914;

    public static int my_lesson_title_purchase_again = 2131952915;

    public static int my_lesson_title_purchase_tip = 2131952916;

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
     * The ten my_reserve_ fields cover 2131952934 to 2131952944, which is eleven values because of
     * the skip inside them.
     */
    public static int my_reserve_apply_to_every_day_close = 2131952934;

    public static int my_reserve_apply_to_every_week_close = 2131952935;

    public static int my_reserve_apply_to_select_day_close = 2131952936;

    public static int my_reserve_cancel_failed = 2131952937;

    public static int my_reserve_cancel_successfully = 2131952938;

    public static int my_reserve_reserve_successfully = 2131952939;

    /**
     * First skipped value: the field before this one holds 2131952939 and this one holds
     * 2131952941, so 2131952940 belongs to no field. From here on, value equals 2131951617 plus
     * zero-based position. my_reserve_time_add is at position 1324, and 2131951617 + 1324 =
     * 2131952941.
     */
    public static int my_reserve_time_add = 2131952941;

    public static int my_reserve_time_manage = 2131952942;

    public static int my_reserve_time_prompt = 2131952943;

    public static int my_reserve_time_schedule = 2131952944;

    /**
     * The fifteen my_wallet_ fields hold 2131952945 to 2131952959, the last values of the my_
     * range.
     */
    public static int my_wallet_no_we_chat_installed_prompt = 2131952945;

    public static int my_wallet_other_money = 2131952946;

    public static int my_wallet_paypal_recharge_message = 2131952947;

    public static int my_wallet_paypal_recharge_message_cancel = 2131952948;

    public static int my_wallet_paypal_recharge_message_confirm = 2131952949;

    public static int my_wallet_recharge = 2131952950;

    public static int my_wallet_recharge_ali_pay = 2131952951;

    public static int my_wallet_recharge_ali_pay_subhead = 2131952952;

    public static int my_wallet_recharge_drawback = 2131952953;

    public static int my_wallet_recharge_drawback_chat = 2131952954;

    public static int my_wallet_recharge_pay_pal = 2131952955;

    public static int my_wallet_recharge_pay_pal_subhead = 2131952956;

    public static int my_wallet_recharge_weixin_pay = 2131952957;

    public static int my_wallet_set_amount_hint = 2131952958;

    public static int my_wallet_wrong_money_amount = 2131952959;

    public static int namibia = 2131952960;

    public static int nauru = 2131952961;

    public static int navigation_menu = 2131952962;

    public static int nepal = 2131952963;

    public static int netheriandsantilles = 2131952964;

    public static int netherlands = 2131952965;

    public static int new_coupon_button = 2131952966;

    public static int new_coupon_exchange = 2131952967;

    public static int new_coupon_exchange_btn = 2131952968;

    public static int new_coupon_title = 2131952969;

    public static int new_target_input_goal = 2131952970;

    public static int new_target_input_type = 2131952971;

    public static int newzealand = 2131952972;

    public static int next = 2131952973;

    public static int next_step = 2131952974;

    public static int nicaragua = 2131952975;

    public static int niger = 2131952976;

    public static int nigeria = 2131952977;

    public static int no_appointment_prompt = 2131952978;

    public static int no_coupon_available = 2131952979;

    public static int no_course_infor = 2131952980;

    public static int no_data = 2131952981;

    public static int no_fans_student_tip = 2131952982;

    public static int no_fans_teacher_tip = 2131952983;

    public static int no_we_chat_tips = 2131952984;

    public static int no_wecom_available_share = 2131952985;

    public static int no_weibo_available_share = 2131952986;

    public static int no_weixin_available_share = 2131952987;

    public static int northkorea = 2131952988;

    public static int northmacedonia = 2131952989;

    public static int norway = 2131952990;

    public static int not_selected = 2131952991;

    public static int notes = 2131952992;

    /**
     * notify_channel_ has eight fields, 2131952993 to 2131953000, in four pairs where each _desc
     * field is its partner plus one. The pairs are chat_msg_chan at 2131952993/2131952994,
     * pmsg_app_notice at 2131952995/2131952996, pmsg_interact at 2131952997/2131952998, and
     * pmsg_operate at 2131952999 with pmsg_operate_notice_desc at 2131953000.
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
     * official_ has 36 fields, 2131953001 to 2131953036. Five official_class_ fields come first,
     * then 31 official_course_ fields: 5 + 31 = 36.
     */
    public static int official_class_cancel_tip = 2131953001;

    public static int official_class_course_title = 2131953002;

    public static int official_class_reserve_button = 2131953003;

    public static int official_class_reserve_tip = 2131953004;

    public static int official_class_reserve_title = 2131953005;

    public static int official_course_change_level_prompt = 2131953006;

    public static int official_course_choose_level = 2131953007;

    public static int official_course_filter_country = 2131953008;

    public static int official_course_filter_gender = 2131953009;

    public static int official_course_filter_selected = 2131953010;

    public static int official_course_filter_time = 2131953011;

    public static int official_course_filter_title = 2131953012;

    public static int official_course_filter_title2 = 2131953013;

    public static int official_course_free_trail = 2131953014;

    public static int official_course_free_trial_busy = 2131953015;

    public static int official_course_free_trial_level_tip = 2131953016;

    public static int official_course_free_trial_level_tip2 = 2131953017;

    public static int official_course_free_trial_offline = 2131953018;

    public static int official_course_free_trial_prompt = 2131953019;

    public static int official_course_free_trial_success = 2131953020;

    public static int official_course_free_trial_title2 = 2131953021;

    public static int official_course_free_trial_title3 = 2131953022;

    public static int official_course_introduction = 2131953023;

    public static int official_course_level_title = 2131953024;

    public static int official_course_level_unselected = 2131953025;

    public static int official_course_no_prepare_tip = 2131953026;

    public static int official_course_prepare = 2131953027;

    public static int official_course_select_level = 2131953028;

    public static int official_course_select_picture_title = 2131953029;

    public static int official_course_select_teacher = 2131953030;

    public static int official_course_talked_teacher = 2131953031;

    public static int official_course_teacher = 2131953032;

    public static int official_course_title = 2131953033;

    public static int official_course_title2 = 2131953034;

    public static int official_course_trail = 2131953035;

    public static int official_course_upload_photo = 2131953036;

    public static int ok = 2131953037;

    public static int oman = 2131953038;

    public static int one_minute_appointment_confirm = 2131953039;

    public static int one_minute_appointment_tip = 2131953040;

    public static int one_minute_appointment_title = 2131953041;

    public static int one_to_one = 2131953042;

    public static int one_vs_one_course = 2131953043;

    public static int online_class_confirm = 2131953044;

    public static int onlineclass_device_not_support_x86 = 2131953045;

    public static int open = 2131953046;

    public static int open_camera_error = 2131953047;

    public static int open_failed = 2131953048;

    /**
     * order_ has 46 fields, 2131953049 to 2131953094 (2131953094 − 2131953049 + 1 = 46).
     */
    public static int order_advice_student = 2131953049;

    public static int order_all = 2131953050;

    public static int order_assessment_title = 2131953051;

    public static int order_check_reporter = 2131953052;

    public static int order_class_recorder_title = 2131953053;

    public static int order_commit = 2131953054;

    public static int order_commit_reply = 2131953055;

    public static int order_commit_teacher = 2131953056;

    public static int order_connect_pal_fish = 2131953057;

    public static int order_connect_pal_fish_title = 2131953058;

    public static int order_course_ware = 2131953059;

    public static int order_data_class_room_status = 2131953060;

    public static int order_data_homework = 2131953061;

    public static int order_data_open_mouth_times = 2131953062;

    public static int order_data_rating_teacher = 2131953063;

    public static int order_data_rating_teacher_math = 2131953064;

    public static int order_data_talk_duration = 2131953065;

    public static int order_delete_prompt = 2131953066;

    public static int order_go_check_homework = 2131953067;

    public static int order_go_do_homework = 2131953068;

    public static int order_home_work = 2131953069;

    public static int order_homework_checked = 2131953070;

    public static int order_homework_go_check = 2131953071;

    public static int order_item_can_not_evalute = 2131953072;

    public static int order_item_translate = 2131953073;

    public static int order_item_translate_hide = 2131953074;

    public static int order_junior = 2131953075;

    public static int order_lesson_record_empty = 2131953076;

    public static int order_lesson_record_tip = 2131953077;

    public static int order_my_commit = 2131953078;

    public static int order_preview = 2131953079;

    public static int order_replay_error = 2131953080;

    public static int order_share_content = 2131953081;

    public static int order_share_title1 = 2131953082;

    public static int order_share_title2 = 2131953083;

    public static int order_teacher_advice_title = 2131953084;

    public static int order_teacher_advice_title2 = 2131953085;

    public static int order_teacher_rating_update_alert = 2131953086;

    public static int order_teacher_rating_update_cancel = 2131953087;

    public static int order_teacher_rating_update_confirm = 2131953088;

    public static int order_treat_reporter = 2131953089;

    public static int order_trial_feedback = 2131953090;

    public static int order_trial_feedback_write = 2131953091;

    public static int order_trial_feedback_write_option = 2131953092;

    public static int order_trial_title = 2131953093;

    public static int order_video_record = 2131953094;

    /**
     * The eight orders_ fields (2131953095–2131953102) come after every order_ field, because an
     * underscore sorts before the letter s.
     */
    public static int orders_activity_title = 2131953095;

    public static int orders_record_comment = 2131953096;

    public static int orders_record_comment_content = 2131953097;

    public static int orders_record_comment_content2 = 2131953098;

    public static int orders_record_show_in_servicer_profile = 2131953099;

    public static int orders_record_show_in_servicer_profile_success = 2131953100;

    public static int orders_record_unshow_in_servicer_profile = 2131953101;

    public static int orders_record_unshow_in_servicer_profile_success = 2131953102;

    public static int other_recharge_ways = 2131953103;

    public static int pad_appointment_free_trial_english = 2131953104;

    public static int pad_appointment_free_trial_math = 2131953105;

    public static int pad_appointment_preview = 2131953106;

    public static int pakistan = 2131953107;

    /**
     * Sixteen fields named rendavel or starting with rendavel_ (2131953108–2131953123) sit between
     * pakistan (2131953107) and panama (2131953124), out of alphabetical order. The values around
     * them still stay consecutive.
     */
    public static int rendavel = 2131953108;

    public static int rendavel_class = 2131953109;

    public static int rendavel_junior_user_policy_dialog_content = 2131953110;

    public static int rendavel_junior_user_policy_dialog_content1 = 2131953111;

    public static int rendavel_junior_user_policy_dialog_content2 = 2131953112;

    public static int rendavel_junior_user_policy_dialog_content2_teacher = 2131953113;

    public static int rendavel_junior_user_policy_dialog_content3 = 2131953114;

    public static int rendavel_junior_user_policy_dialog_content_junior = 2131953115;

    public static int rendavel_junior_user_policy_dialog_content_junior_internation = 2131953116;

    public static int rendavel_junior_user_policy_dialog_content_teacher = 2131953117;

    public static int rendavel_junior_user_policy_dialog_title = 2131953118;

    public static int rendavel_lib_audio_is_idle_or_recording = 2131953119;

    public static int rendavel_lib_upload_audio_fail_net_error = 2131953120;

    public static int rendavel_name = 2131953121;

    public static int rendavel_official_course = 2131953122;

    public static int rendavel_teacher = 2131953123;

    public static int panama = 2131953124;

    public static int papuanewcuinea = 2131953125;

    public static int paraguay = 2131953126;

    /**
     * The nine parent_ fields hold 2131953127 to 2131953135, and parents_complain follows directly
     * at 2131953136.
     */
    public static int parent_check_button = 2131953127;

    public static int parent_check_close_tip = 2131953128;

    public static int parent_check_tip = 2131953129;

    public static int parent_check_title = 2131953130;

    public static int parent_number_check_tip = 2131953131;

    public static int parent_number_check_title = 2131953132;

    public static int parent_permission_tip_junior = 2131953133;

    public static int parent_permission_tip_teacher = 2131953134;

    public static int parent_update_check_button = 2131953135;

    public static int parents_complain = 2131953136;

    public static int password_toggle_content_description = 2131953137;

    public static int path_password_eye = 2131953138;

    public static int path_password_eye_mask_strike_through = 2131953139;

    public static int path_password_eye_mask_visible = 2131953140;

    public static int path_password_strike_through = 2131953141;

    public static int pay_broadcasting_buy_confirm_btn = 2131953142;

    public static int pay_top_up = 2131953143;

    /**
     * permission_ has 29 fields, 2131953144 to 2131953172. The eight universal_permissions_ fields
     * are far away at 2131953690–2131953697.
     */
    public static int permission_bluetooth_name = 2131953144;

    public static int permission_bluetooth_tip = 2131953145;

    public static int permission_btn_know = 2131953146;

    public static int permission_calendar_name = 2131953147;

    public static int permission_calendar_tip = 2131953148;

    public static int permission_camera_deny = 2131953149;

    public static int permission_camera_name = 2131953150;

    public static int permission_camera_tip = 2131953151;

    public static int permission_exception = 2131953152;

    public static int permission_grant_audio_prompt = 2131953153;

    public static int permission_grant_confirm = 2131953154;

    public static int permission_mic_deny_for_speaking = 2131953155;

    public static int permission_mic_deny_for_video = 2131953156;

    public static int permission_notification = 2131953157;

    public static int permission_notification_btn = 2131953158;

    public static int permission_notification_title = 2131953159;

    public static int permission_request_install = 2131953160;

    public static int permission_require = 2131953161;

    public static int permission_storage_deny_for_audio = 2131953162;

    public static int permission_storage_deny_for_install = 2131953163;

    public static int permission_storage_deny_for_picture = 2131953164;

    public static int permission_storage_deny_for_save = 2131953165;

    public static int permission_storage_name = 2131953166;

    public static int permission_storage_take_photo = 2131953167;

    public static int permission_storage_tip = 2131953168;

    public static int permission_tip_footer = 2131953169;

    public static int permission_unknown_source_app_install = 2131953170;

    public static int permission_voice_name = 2131953171;

    public static int permission_voice_tip = 2131953172;

    public static int peru = 2131953173;

    public static int philippines = 2131953174;

    public static int photo_sort = 2131953175;

    public static int photo_upload_failed_message = 2131953176;

    public static int picbase_click_to_refresh = 2131953177;

    public static int picbase_server_error = 2131953178;

    public static int picbase_server_error_click_retry = 2131953179;

    /**
     * The eight pickerview_ fields hold 2131953180 to 2131953187 in alphabetical order: cancel,
     * day, hours, minutes, month, seconds, submit, year. The time units therefore do not appear in
     * order of size.
     */
    public static int pickerview_cancel = 2131953180;

    public static int pickerview_day = 2131953181;

    public static int pickerview_hours = 2131953182;

    public static int pickerview_minutes = 2131953183;

    public static int pickerview_month = 2131953184;

    public static int pickerview_seconds = 2131953185;

    public static int pickerview_submit = 2131953186;

    public static int pickerview_year = 2131953187;

    public static int picture_book_explain = 2131953188;

    public static int playback_error = 2131953189;

    public static int playback_error2 = 2131953190;

    public static int playback_error_network = 2131953191;

    public static int playback_trans_coding = 2131953192;

    public static int please_add_content = 2131953193;

    public static int please_add_recording = 2131953194;

    public static int please_add_subject = 2131953195;

    public static int please_add_video = 2131953196;

    public static int pm = 2131953197;

    public static int podcast_comment_name = 2131953198;

    public static int podcast_not_exists = 2131953199;

    public static int poland = 2131953200;

    public static int popup_select_time_clear = 2131953201;

    public static int popup_select_time_hint = 2131953202;

    public static int popup_select_time_ok = 2131953203;

    public static int popup_select_time_start_time = 2131953204;

    public static int portugal = 2131953205;

    public static int practice_hour = 2131953206;

    /**
     * preview_play_ has six fields but spans eight values, 2131953207 to 2131953214. The first
     * five are consecutive, 2131953207 to 2131953211.
     */
    public static int preview_play_end = 2131953207;

    public static int preview_play_end_great = 2131953208;

    public static int preview_play_end_reward = 2131953209;

    public static int preview_play_language_chinese = 2131953210;

    public static int preview_play_language_english = 2131953211;

    /**
     * Second skip: 2131953212 and 2131953213 belong to no field. From here on, value equals
     * 2131951619 plus zero-based position. preview_play_once_again is at position 1595, and
     * 2131951619 + 1595 = 2131953214.
     */
    public static int preview_play_once_again = 2131953214;

    public static int preview_title = 2131953215;

    public static int price_unit = 2131953216;

    public static int product_score = 2131953217;

    public static int product_share_title = 2131953218;

    public static int program_share_title = 2131953219;

    public static int prompt = 2131953220;

    public static int puertorico = 2131953221;

    public static int pull_to_find_more = 2131953222;

    /**
     * The seven pull_to_refresh fields hold 2131953223 to 2131953229. The three from_bottom_
     * labels (2131953224–2131953226) come before the three plain labels (2131953227–2131953229).
     * pull_to_find_more holds 2131953222, just before the run.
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
     * rating_ has 29 fields, 2131953235 to 2131953263 (2131953263 − 2131953235 + 1 = 29).
     */
    public static int rating = 2131953235;

    public static int rating_activity_tips_rating = 2131953236;

    public static int rating_cau_time_tip = 2131953237;

    public static int rating_check_in = 2131953238;

    public static int rating_detail_average = 2131953239;

    public static int rating_detail_no_average = 2131953240;

    public static int rating_detail_title = 2131953241;

    public static int rating_detail_title_teacher = 2131953242;

    public static int rating_hint_input_something = 2131953243;

    public static int rating_info = 2131953244;

    public static int rating_lesson_detail_title = 2131953245;

    /**
     * The five rating_level_ fields are in alphabetical order: five 2131953246, four 2131953247,
     * one 2131953248, three 2131953249, two 2131953250. Level one does not hold the lowest value.
     * Mapping a level number to a value needs a lookup table, not an offset added to a base.
     */
    public static int rating_level_five = 2131953246;

    public static int rating_level_four = 2131953247;

    public static int rating_level_one = 2131953248;

    public static int rating_level_three = 2131953249;

    public static int rating_level_two = 2131953250;

    public static int rating_price_prompt = 2131953251;

    public static int rating_score_single_class_title = 2131953252;

    public static int rating_score_title = 2131953253;

    public static int rating_share_check_in = 2131953254;

    public static int rating_single_class_title = 2131953255;

    public static int rating_single_comment_hint = 2131953256;

    public static int rating_single_comment_hint_math = 2131953257;

    public static int rating_single_label_select_tip = 2131953258;

    public static int rating_single_network_title = 2131953259;

    public static int rating_single_photo_title = 2131953260;

    public static int rating_single_teacher_title = 2131953261;

    public static int rating_success = 2131953262;

    public static int rating_tip = 2131953263;

    /**
     * read_ has 21 fields, 2131953264 to 2131953284. They include four read_score_ask_dialog_
     * fields at 2131953278–2131953281.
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

    public static int reading_level_col_left = 2131953285;

    public static int reading_level_col_right = 2131953286;

    public static int reading_level_desc = 2131953287;

    public static int reading_level_recommend_placeholder = 2131953288;

    public static int reading_level_recommend_tips = 2131953289;

    public static int record_audio_permission_tip_content = 2131953290;

    public static int record_failed = 2131953291;

    public static int record_has_not_start = 2131953292;

    public static int record_lesson = 2131953293;

    public static int record_time_too_short = 2131953294;

    public static int record_tips = 2131953295;

    public static int record_video_permission_tip_content = 2131953296;

    public static int record_view_release_to_cancel = 2131953297;

    public static int record_view_slide_up_to_cancel = 2131953298;

    public static int recording_save_prompt = 2131953299;

    public static int recording_tips = 2131953300;

    public static int refresh = 2131953301;

    public static int refresh_failed = 2131953302;

    public static int refresh_successfully = 2131953303;

    public static int refreshing = 2131953304;

    public static int release_to_cancel = 2131953305;

    public static int release_to_end = 2131953306;

    public static int release_to_find_more = 2131953307;

    public static int release_to_refresh = 2131953308;

    public static int rename_file_failed = 2131953309;

    public static int renew_cancel = 2131953310;

    public static int renew_ok = 2131953311;

    public static int renew_title = 2131953312;

    public static int replay_video = 2131953313;

    public static int reply_to_title = 2131953314;

    public static int report = 2131953315;

    /**
     * report_issue_ has 14 fields but spans 16 values, 2131953316 to 2131953331, because of the
     * skip within it.
     */
    public static int report_issue_button = 2131953316;

    public static int report_issue_general_issues = 2131953317;

    public static int report_issue_general_issues2 = 2131953318;

    public static int report_issue_hint = 2131953319;

    public static int report_issue_reason_edit_hint = 2131953320;

    public static int report_issue_reason_hint = 2131953321;

    public static int report_issue_reason_hint2 = 2131953322;

    public static int report_issue_reason_hint3 = 2131953323;

    /**
     * Third skip: 2131953324 and 2131953325 belong to no field. From here on, value equals
     * 2131951621 plus zero-based position. report_issue_reason_success is at position 1705, and
     * 2131951621 + 1705 = 2131953326. The three skips together account for 1 + 2 + 2 = 5 unused
     * values.
     */
    public static int report_issue_reason_success = 2131953326;

    public static int report_issue_reason_title = 2131953327;

    public static int report_issue_reason_title1 = 2131953328;

    public static int report_issue_success = 2131953329;

    public static int report_issue_tip = 2131953330;

    public static int report_issue_title = 2131953331;

    public static int reserve_no_followed_teacher = 2131953332;

    public static int reserve_no_followed_teacher_select = 2131953333;

    public static int reserved = 2131953334;

    public static int reunion = 2131953335;

    public static int rmb_unit = 2131953336;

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

    public static int save_and_share = 2131953348;

    public static int save_picture = 2131953349;

    public static int save_to = 2131953350;

    public static int save_to_gallery = 2131953351;

    public static int schedule_tip = 2131953352;

    public static int score = 2131953353;

    public static int search = 2131953354;

    public static int search_menu_title = 2131953355;

    public static int searchbar_scrolling_view_behavior = 2131953356;

    public static int searchview_clear_text_content_description = 2131953357;

    public static int searchview_navigation_content_description = 2131953358;

    public static int select = 2131953359;

    public static int select_course_courseremaining = 2131953360;

    public static int select_course_type = 2131953361;

    public static int select_more_picture = 2131953362;

    public static int select_one_pic_at_least = 2131953363;

    public static int select_photo = 2131953364;

    public static int select_pictures = 2131953365;

    /**
     * select_teacher_ has 24 fields, 2131953366 to 2131953389. Fourteen of them are
     * select_teacher_fragment_ fields, at 2131953369–2131953382.
     */
    public static int select_teacher_current_time = 2131953366;

    public static int select_teacher_empty_hint = 2131953367;

    public static int select_teacher_favourite = 2131953368;

    public static int select_teacher_fragment_button_change = 2131953369;

    public static int select_teacher_fragment_filter_confirm = 2131953370;

    public static int select_teacher_fragment_filter_gender = 2131953371;

    public static int select_teacher_fragment_filter_nation = 2131953372;

    public static int select_teacher_fragment_filter_reset = 2131953373;

    public static int select_teacher_fragment_filter_voice = 2131953374;

    public static int select_teacher_fragment_gender_female = 2131953375;

    public static int select_teacher_fragment_gender_male = 2131953376;

    public static int select_teacher_fragment_nation_chinese = 2131953377;

    public static int select_teacher_fragment_nation_foreign = 2131953378;

    public static int select_teacher_fragment_occuppied = 2131953379;

    public static int select_teacher_fragment_title = 2131953380;

    public static int select_teacher_fragment_voice_american = 2131953381;

    public static int select_teacher_fragment_voice_englend = 2131953382;

    public static int select_teacher_hot = 2131953383;

    public static int select_teacher_item_perfile = 2131953384;

    public static int select_teacher_next_time = 2131953385;

    public static int select_teacher_pre_time = 2131953386;

    public static int select_teacher_preferred = 2131953387;

    public static int select_teacher_select = 2131953388;

    public static int select_teacher_selected = 2131953389;

    public static int select_x_pics_at_most = 2131953390;

    public static int select_x_videos_at_most = 2131953391;

    public static int selected = 2131953392;

    public static int self_no_course_tip = 2131953393;

    public static int send = 2131953394;

    public static int send_failed = 2131953395;

    public static int send_num = 2131953396;

    public static int send_success = 2131953397;

    public static int senegal = 2131953398;

    public static int serbia = 2131953399;

    public static int server_points = 2131953400;

    public static int service_hour = 2131953401;

    public static int service_search = 2131953402;

    /**
     * servicer_ has 45 fields, 2131953403 to 2131953447. Thirty-four of them are servicer_profile_
     * fields, at 2131953405–2131953438.
     */
    public static int servicer_follow_success = 2131953403;

    public static int servicer_price = 2131953404;

    public static int servicer_profile_activity_purchase2 = 2131953405;

    public static int servicer_profile_activity_start_call = 2131953406;

    public static int servicer_profile_all_comment2 = 2131953407;

    public static int servicer_profile_appointment_free_trial = 2131953408;

    public static int servicer_profile_appointment_other_small_text = 2131953409;

    public static int servicer_profile_appointment_other_text = 2131953410;

    public static int servicer_profile_audit_not_carried = 2131953411;

    public static int servicer_profile_audit_not_passed3 = 2131953412;

    public static int servicer_profile_call_free = 2131953413;

    public static int servicer_profile_cancel_notify = 2131953414;

    public static int servicer_profile_followers = 2131953415;

    public static int servicer_profile_followers1 = 2131953416;

    public static int servicer_profile_format_rating_info = 2131953417;

    public static int servicer_profile_format_rating_info_go = 2131953418;

    public static int servicer_profile_format_rating_info_official2 = 2131953419;

    public static int servicer_profile_format_rating_info_sub = 2131953420;

    public static int servicer_profile_format_rating_point = 2131953421;

    public static int servicer_profile_format_rating_point2 = 2131953422;

    public static int servicer_profile_junior_moments = 2131953423;

    public static int servicer_profile_junior_rating = 2131953424;

    public static int servicer_profile_junior_talked_students = 2131953425;

    public static int servicer_profile_junior_teacher_info = 2131953426;

    public static int servicer_profile_no_followers = 2131953427;

    public static int servicer_profile_notify = 2131953428;

    public static int servicer_profile_rating_detail = 2131953429;

    public static int servicer_profile_reserve = 2131953430;

    public static int servicer_profile_reserve_servicer = 2131953431;

    public static int servicer_profile_reviews = 2131953432;

    public static int servicer_profile_schedule_dlg_appointment = 2131953433;

    public static int servicer_profile_schedule_dlg_title = 2131953434;

    public static int servicer_profile_share = 2131953435;

    public static int servicer_profile_sign_title = 2131953436;

    public static int servicer_profile_title_homepage = 2131953437;

    public static int servicer_profile_your_own_price = 2131953438;

    public static int servicer_reverse_cancel_title = 2131953439;

    public static int servicer_reverse_confirm_prompt = 2131953440;

    public static int servicer_reverse_confirm_prompt2 = 2131953441;

    public static int servicer_reverse_no_prompt = 2131953442;

    public static int servicer_search_course = 2131953443;

    public static int servicer_search_item_time2 = 2131953444;

    public static int servicer_search_prompt = 2131953445;

    public static int servicer_search_teacher_hint = 2131953446;

    public static int servicer_unfollow_success = 2131953447;

    public static int set = 2131953448;

    public static int set_alias = 2131953449;

    public static int set_alias_hint = 2131953450;

    public static int seychelles = 2131953451;

    /**
     * share_ and the bare share field together cover 23 values, 2131953452 to 2131953474. The bare
     * share comes first because it is a prefix of the others.
     */
    public static int share = 2131953452;

    public static int share_award = 2131953453;

    public static int share_content_picture_book = 2131953454;

    public static int share_count_limit = 2131953455;

    public static int share_err = 2131953456;

    public static int share_fail = 2131953457;

    public static int share_moment_to_attract_more = 2131953458;

    public static int share_moment_to_attract_more2 = 2131953459;

    public static int share_open_box = 2131953460;

    public static int share_picture = 2131953461;

    public static int share_podcast_title = 2131953462;

    public static int share_podcast_to_attract_more = 2131953463;

    public static int share_podcast_to_attract_more2 = 2131953464;

    public static int share_succ = 2131953465;

    public static int share_time_fail = 2131953466;

    public static int share_tip = 2131953467;

    public static int share_tips_1 = 2131953468;

    public static int share_title_listen_mode = 2131953469;

    public static int share_title_read_mode = 2131953470;

    public static int share_title_read_mode_score = 2131953471;

    public static int share_to = 2131953472;

    public static int share_to_wx_circle = 2131953473;

    public static int share_weixin_gen_pic_err = 2131953474;

    public static int shoot_picture = 2131953475;

    public static int shoot_video = 2131953476;

    public static int side_sheet_accessibility_pane_title = 2131953477;

    public static int side_sheet_behavior = 2131953478;

    public static int sierraleone = 2131953479;

    public static int sina = 2131953480;

    public static int singapore = 2131953481;

    public static int singapore_appointment_nothing_tip = 2131953482;

    public static int singapore_order_no_buy_prompt = 2131953483;

    public static int singapore_order_start_free_trial = 2131953484;

    public static int single_appointment_tip = 2131953485;

    public static int single_appointment_title = 2131953486;

    public static int single_class_cancel_reason_toast = 2131953487;

    public static int single_class_cancel_tip = 2131953488;

    public static int single_class_cancel_tip_24 = 2131953489;

    public static int single_selection = 2131953490;

    public static int skip = 2131953491;

    public static int slovakia = 2131953492;

    public static int slovenia = 2131953493;

    public static int solomonis = 2131953494;

    public static int somali = 2131953495;

    public static int southafrica = 2131953496;

    public static int spain = 2131953497;

    public static int spec_detail_more = 2131953498;

    public static int special_promotion = 2131953499;

    public static int splash_skip = 2131953500;

    public static int srilanka = 2131953501;

    /**
     * srl_ has 17 fields: two single fields, seven footer_ fields (2131953504–2131953510) and
     * eight header_ fields (2131953511–2131953518). The offset between matching names is not
     * uniform. header_failed is footer_failed plus 7 (2131953504 + 7 = 2131953511), but
     * header_pulling is footer_pulling plus 6 (2131953508 + 6 = 2131953514), because
     * footer_nothing has no header twin.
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

    /**
     * state_empty, state_off and state_on hold 2131953522 to 2131953524. As with abc_capital_off
     * and abc_capital_on, the on value here is the off value plus one.
     */
    public static int state_empty = 2131953522;

    public static int state_off = 2131953523;

    public static int state_on = 2131953524;

    public static int status_bar_notification_info_overflow = 2131953525;

    public static int sticker = 2131953526;

    public static int study_count = 2131953527;

    public static int study_diary_share_message_button = 2131953528;

    /**
     * study_plan_ has 27 fields, 2131953529 to 2131953555 (2131953555 − 2131953529 + 1 = 27).
     */
    public static int study_plan_add = 2131953529;

    public static int study_plan_cancel_dialog_cancel = 2131953530;

    public static int study_plan_cancel_dialog_confirm = 2131953531;

    public static int study_plan_cancel_dialog_content = 2131953532;

    public static int study_plan_cancel_dialog_title = 2131953533;

    public static int study_plan_close_time_dialog_tip = 2131953534;

    public static int study_plan_close_time_title = 2131953535;

    public static int study_plan_close_tip = 2131953536;

    public static int study_plan_closed_all_dialog_tip = 2131953537;

    public static int study_plan_closed_all_title = 2131953538;

    public static int study_plan_closed_all_week = 2131953539;

    public static int study_plan_closed_time_week = 2131953540;

    public static int study_plan_edit_title = 2131953541;

    public static int study_plan_empty_tip = 2131953542;

    public static int study_plan_hint_dialog_confirm = 2131953543;

    public static int study_plan_hint_dialog_content = 2131953544;

    public static int study_plan_hint_dialog_content_exist = 2131953545;

    public static int study_plan_hint_dialog_title = 2131953546;

    public static int study_plan_item_time = 2131953547;

    public static int study_plan_list_tip_title = 2131953548;

    public static int study_plan_no_teacher_time_notes = 2131953549;

    public static int study_plan_no_teacher_time_notes_with_intraday = 2131953550;

    public static int study_plan_remove = 2131953551;

    public static int study_plan_start = 2131953552;

    public static int study_plan_start_time_dialog_tip = 2131953553;

    public static int study_plan_start_time_title = 2131953554;

    public static int study_plan_title = 2131953555;

    public static int study_ranking = 2131953556;

    public static int submit = 2131953557;

    public static int submit_anonymous = 2131953558;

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

    public static int table_sheet_banner_appointment = 2131953569;

    public static int table_sheet_banner_fixappointment = 2131953570;

    public static int table_sheet_banner_record = 2131953571;

    public static int taiwan = 2131953572;

    public static int tajikstan = 2131953573;

    public static int talk_income_prompt = 2131953574;

    public static int talk_junior_receive_love = 2131953575;

    public static int talk_junior_receive_love_reward = 2131953576;

    public static int talk_junior_send_to_teacher = 2131953577;

    public static int talk_time = 2131953578;

    public static int tanzania = 2131953579;

    public static int target_discard_tip = 2131953580;

    public static int task_center_title = 2131953581;

    public static int teacher = 2131953582;

    /**
     * The nine teacher_advice_ fields hold 2131953583 to 2131953591.
     */
    public static int teacher_advice_classroom_ar_tip = 2131953583;

    public static int teacher_advice_classroom_ar_tip_confirm = 2131953584;

    public static int teacher_advice_sentence_late_tips = 2131953585;

    public static int teacher_advice_sentence_tip = 2131953586;

    public static int teacher_advice_sentence_tip2 = 2131953587;

    public static int teacher_advice_sentence_title = 2131953588;

    public static int teacher_advice_word_tip = 2131953589;

    public static int teacher_advice_word_tip2 = 2131953590;

    public static int teacher_advice_word_title = 2131953591;

    public static int teacher_no_course_tip = 2131953592;

    public static int teacher_school_video_title = 2131953593;

    public static int teachers = 2131953594;

    public static int template_percent = 2131953595;

    public static int test_lesson = 2131953596;

    public static int text_guide_follow_ems_cnpl_button = 2131953597;

    public static int text_guide_follow_ems_cnpl_content = 2131953598;

    public static int text_guide_follow_ems_cnpl_title = 2131953599;

    public static int text_recharge = 2131953600;

    /**
     * text_today (2131953601) and text_tomorrow (2131953602) are adjacent. today (2131953654),
     * today_sing (2131953655) and tomorrow_sing (2131953657) are further on, with togo at
     * 2131953656 between the two _sing fields.
     */
    public static int text_today = 2131953601;

    public static int text_tomorrow = 2131953602;

    /**
     * The seven text_virtual_background_ fields hold 2131953603 to 2131953609, with the title
     * field last. button_virtual_background is far away at 2131951817.
     */
    public static int text_virtual_background_blue_sea = 2131953603;

    public static int text_virtual_background_classroom = 2131953604;

    public static int text_virtual_background_dream_sky = 2131953605;

    public static int text_virtual_background_empty = 2131953606;

    public static int text_virtual_background_green_field = 2131953607;

    public static int text_virtual_background_sky_city = 2131953608;

    public static int text_virtual_background_title = 2131953609;

    public static int thailand = 2131953610;

    public static int thursday = 2131953611;

    public static int time = 2131953612;

    /**
     * The nine time_manage_ fields (2131953613–2131953621) and the six time_slice_ fields
     * (2131953622–2131953627) are adjacent, together covering fifteen values.
     */
    public static int time_manage_multi_can_not_select_opened = 2131953613;

    public static int time_manage_multi_close = 2131953614;

    public static int time_manage_multi_nothing_selected = 2131953615;

    public static int time_manage_multi_select = 2131953616;

    public static int time_manage_open = 2131953617;

    public static int time_manage_show_all = 2131953618;

    public static int time_manage_show_all_tip = 2131953619;

    public static int time_manage_show_default = 2131953620;

    public static int time_manage_show_default_tip = 2131953621;

    public static int time_slice_applied = 2131953622;

    public static int time_slice_applied_detail = 2131953623;

    public static int time_slice_applied_ok = 2131953624;

    public static int time_slice_applied_title = 2131953625;

    public static int time_slice_only_for_all = 2131953626;

    public static int time_slice_only_for_official = 2131953627;

    public static int time_zone_beijing = 2131953628;

    public static int time_zone_prompt = 2131953629;

    public static int tip_record_child_no_come = 2131953630;

    public static int tip_record_no_playback = 2131953631;

    public static int tip_record_playback = 2131953632;

    public static int tip_record_playbacking = 2131953633;

    public static int tips_call_time_short_no_billing = 2131953634;

    public static int tips_change_nick_name = 2131953635;

    public static int tips_download = 2131953636;

    public static int tips_open = 2131953637;

    /**
     * The seven tips_password_ fields hold 2131953638 to 2131953644. The numbers in their names
     * (6, 8, 16, 20) belong to the fields at 2131953639–2131953642, so those digits are not
     * offsets.
     */
    public static int tips_password_input = 2131953638;

    public static int tips_password_less_than_6 = 2131953639;

    public static int tips_password_less_than_8 = 2131953640;

    public static int tips_password_more_than_16 = 2131953641;

    public static int tips_password_more_than_20 = 2131953642;

    public static int tips_password_type_hint = 2131953643;

    public static int tips_password_type_message = 2131953644;

    public static int tips_phone_invalid = 2131953645;

    public static int tips_save_photo_failed = 2131953646;

    public static int title_class_time = 2131953647;

    public static int title_course_name = 2131953648;

    public static int title_input_password = 2131953649;

    public static int title_pay_money = 2131953650;

    public static int title_pay_way = 2131953651;

    public static int to_cancel = 2131953652;

    public static int to_set = 2131953653;

    public static int today = 2131953654;

    public static int today_sing = 2131953655;

    public static int togo = 2131953656;

    public static int tomorrow_sing = 2131953657;

    public static int tonga = 2131953658;

    public static int tooltip_description = 2131953659;

    public static int tooltip_label = 2131953660;

    public static int top = 2131953661;

    public static int top_up = 2131953662;

    public static int top_up_reward = 2131953663;

    public static int topped_successfully = 2131953664;

    public static int treat_report_time_out = 2131953665;

    public static int treat_report_with_in = 2131953666;

    public static int trinidadandtobago = 2131953667;

    public static int tuesday = 2131953668;

    public static int tunisia = 2131953669;

    public static int turkey = 2131953670;

    public static int turkmenistan = 2131953671;

    public static int tv_cancel = 2131953672;

    public static int tv_confirm = 2131953673;

    public static int tv_date_time_title = 2131953674;

    public static int twitter_share = 2131953675;

    /**
     * The eight ucrop_ fields hold 2131953676 to 2131953683.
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

    public static int unblock = 2131953687;

    public static int unblock_success = 2131953688;

    public static int unitedarabemirates = 2131953689;

    /**
     * universal_permissions_ has eight fields. Four tip_ fields (2131953690–2131953693) are
     * followed by four title_ fields (2131953694–2131953697), both sets in the order camera, mic,
     * notice, storage. Each title value is therefore its tip value plus 4; for camera, 2131953690
     * + 4 = 2131953694.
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
     * The six unlock_ fields hold 2131953698 to 2131953703.
     */
    public static int unlock_share = 2131953698;

    public static int unlock_share_content = 2131953699;

    public static int unlock_share_tip = 2131953700;

    public static int unlock_share_title = 2131953701;

    public static int unlock_sign_in = 2131953702;

    public static int unlock_sign_in_tip = 2131953703;

    /**
     * The seven update_ fields hold 2131953704 to 2131953710. The three update_force_ fields are
     * among them, at 2131953706–2131953708.
     */
    public static int update_download_start = 2131953704;

    public static int update_download_tips = 2131953705;

    public static int update_force_desc = 2131953706;

    public static int update_force_start = 2131953707;

    public static int update_force_tips = 2131953708;

    public static int update_next_time = 2131953709;

    public static int update_now = 2131953710;

    public static int uploading = 2131953711;

    public static int uruguay = 2131953712;

    public static int usa = 2131953713;

    public static int user_agreement = 2131953714;

    public static int user_privacy = 2131953715;

    public static int user_privacy_child = 2131953716;

    public static int uzbekistan = 2131953717;

    public static int vacate_appointment_reason_btn = 2131953718;

    public static int venezuela = 2131953719;

    public static int vice_course_appointment_success = 2131953720;

    public static int vice_course_cancel_tip = 2131953721;

    public static int vice_course_footer_title = 2131953722;

    public static int vice_course_unselected_time = 2131953723;

    public static int vietnam = 2131953724;

    public static int view_all = 2131953725;

    public static int view_download_manager_downloading = 2131953726;

    public static int view_download_manager_downloading_app = 2131953727;

    public static int view_download_manager_failure = 2131953728;

    /**
     * The seven voice_ fields hold 2131953729 to 2131953735. voice_nofity_lesson_recording sorts
     * before the two voice_notify_ fields on its spelling as written.
     */
    public static int voice_close_title_podcast = 2131953729;

    public static int voice_close_title_recording = 2131953730;

    public static int voice_close_title_teacher = 2131953731;

    public static int voice_nofity_lesson_recording = 2131953732;

    public static int voice_notify_recording_introduction = 2131953733;

    public static int voice_notify_teacher_record = 2131953734;

    public static int voice_too_small_toast = 2131953735;

    public static int warm_tips = 2131953736;

    public static int we_chat_bind_prompt_bind = 2131953737;

    public static int we_com = 2131953738;

    public static int web_record_is_reccrding = 2131953739;

    /**
     * The nine webview_ fields hold 2131953740 to 2131953748.
     */
    public static int webview_camera = 2131953740;

    public static int webview_camera_permission = 2131953741;

    public static int webview_decode_qr = 2131953742;

    public static int webview_file_chooser = 2131953743;

    public static int webview_file_size_limit = 2131953744;

    public static int webview_file_upload_format = 2131953745;

    public static int webview_permission_require = 2131953746;

    public static int webview_photo = 2131953747;

    public static int webview_save_picture = 2131953748;

    public static int wednesday = 2131953749;

    public static int weekly = 2131953750;

    public static int weekly_desc = 2131953751;

    public static int weibo = 2131953752;

    public static int weixin_qr_pay = 2131953753;

    public static int white_board_first_photo = 2131953754;

    public static int white_board_last_photo = 2131953755;

    public static int wx_circle = 2131953756;

    public static int wx_friend = 2131953757;

    /**
     * The three xpopup_ fields hold 2131953758 to 2131953760. They are the last prefix group
     * before the country-named fields that close the file.
     */
    public static int xpopup_cancel = 2131953758;

    public static int xpopup_ok = 2131953759;

    public static int xpopup_save = 2131953760;

    public static int yemen = 2131953761;

    public static int zaire = 2131953762;

    public static int zambia = 2131953763;

    /**
     * zimbabwe closes the file at position 2143 with 2131953764, and 2131951621 + 2143 =
     * 2131953764 matches the offset that applies after the third skip. Over the whole file,
     * 2131953764 − 2131951616 + 1 = 2149 values hold 2144 fields. The difference of five is the
     * total of the skipped values.
     */
    public static int zimbabwe = 2131953764;

}
