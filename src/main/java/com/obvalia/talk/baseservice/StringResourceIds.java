/*
 * Supplies this module's integer string resource ids as public static int fields, one field per
 * named string. Blank lines in the source group related names, but the groups mean nothing to the
 * code. No method reads, combines or checks the fields. Each field gets its value from its own
 * literal when the class is initialized, and callers then read the field they need by name. The
 * fields are not final, so each use reads the live value, and any code that can see the class may
 * reassign it.
 */
package com.obvalia.talk.baseservice;

/** String resource ids of this module. */
public final class StringResourceIds {

    /**
     * Every field below is public static but not final, so none is a constant expression. A field
     * cannot be a switch case label or an annotation element value, and javac does not copy its
     * value into callers, so each read fetches the current value at run time. An assignment after
     * class initialization changes what every later reader sees. A thread that writes such a field
     * and another that reads it, with no synchronization between them, have no guarantee that the
     * reader sees the write.
     */
    public static int androidx_startup = 2131951708;
    /**
     * Values run from 2131951616 (abc_action_bar_home_description) to 2131953764 (zimbabwe). All
     * are positive and below Integer.MAX_VALUE, 2147483647. The largest is 15529883 under that
     * limit, so adding more than 15529883 to it wraps to a negative int.
     */
    public static int character_counter_content_description = 2131951909;
    public static int character_counter_overflowed_content_description = 2131951910;
    public static int character_counter_pattern = 2131951911;
    public static int material_clock_toggle_content_description = 2131952706;
    public static int material_hour_selection = 2131952708;
    public static int material_hour_suffix = 2131952709;
    public static int material_minute_selection = 2131952710;
    public static int material_minute_suffix = 2131952711;
    public static int material_slider_range_end = 2131952717;
    public static int material_slider_range_start = 2131952718;
    public static int material_timepicker_clock_mode_description = 2131952721;
    public static int material_timepicker_hour = 2131952722;
    public static int material_timepicker_minute = 2131952723;
    public static int material_timepicker_select_time = 2131952725;
    public static int material_timepicker_text_input_mode_description = 2131952726;
    /**
     * Declaration order and value order are independent.
     * material_timepicker_text_input_mode_description, just above, holds 2131952726, yet
     * identifier_hiad_str_2, declared right after it, holds the smaller 2131952534. Every
     * initializer is a plain literal and no field refers to another, so reordering declarations
     * leaves every value unchanged.
     */
    public static int identifier_hiad_str_2 = 2131952534;
    public static int identifier_hiad_str_3 = 2131952535;
    public static int rendavel_lib_audio_is_idle_or_recording = 2131953119;
    public static int rendavel_lib_upload_audio_fail_net_error = 2131953120;
    public static int app_name = 2131951718;
    public static int activity_transfer_title = 2131951668;
    /**
     * age_mon (2131951672), age_mons (2131951673) and age_year (2131951674) are separate fields.
     * The class does nothing to pick one of them for a given number; it only holds the three ids.
     */
    public static int age_mon = 2131951672;
    public static int age_mons = 2131951673;
    public static int age_year = 2131951674;
    public static int album_share_title = 2131951681;
    public static int alert_dlg_default_title = 2131951682;
    public static int appbar_scrolling_view_behavior = 2131951719;
    public static int bottomsheet_action_expand_halfway = 2131951807;
    public static int bottom_sheet_behavior = 2131951804;
    public static int call_notification_answer_action = 2131951855;
    public static int call_notification_answer_video_action = 2131951856;
    public static int call_notification_decline_action = 2131951857;
    public static int call_notification_hang_up_action = 2131951858;
    public static int call_notification_incoming_text = 2131951859;
    public static int call_notification_ongoing_text = 2131951860;
    public static int call_notification_screening_text = 2131951861;
    /**
     * The chet_message_* fields take values 2131951925 through 2131951930, and the chat_message_*
     * fields take 2131951913 through 2131951920. The two prefixes never share an id, so a
     * reference with one prefix yields a different value from any field with the other prefix.
     */
    public static int chet_message_note_share = 2131951927;
    public static int chet_message_podcast_share = 2131951929;
    public static int chet_message_share_teacher = 2131951930;
    public static int chet_message_direct_broadcasting_share = 2131951926;
    public static int chet_message_course_share = 2131951925;
    public static int chet_message_rendavel_link = 2131951928;
    public static int chat_message_check_in_prompt = 2131951913;
    public static int chat_message_shell_red_pager = 2131951917;
    public static int chat_message_shell_red_pager_notice = 2131951918;
    public static int chat_message_talent_show = 2131951919;
    public static int chat_message_check_in_red_paper = 2131951914;
    public static int chat_message_prepare_finish_prompt = 2131951916;
    public static int chat_message_picture_prompt = 2131951915;
    public static int chat_message_voice_prompt = 2131951920;
    public static int class_course_title = 2131951946;
    /**
     * confirm (2131952037), cancel (2131951875), ok (2131953037), mtrl_picker_confirm (2131952803)
     * and mtrl_picker_cancel (2131952802) are five fields with five different values. Swapping one
     * for another at a call site changes the id the caller receives, even where the names look
     * alike.
     */
    public static int confirm = 2131952037;
    public static int cancel = 2131951875;
    public static int clear_text_end_icon_content_description = 2131952020;
    /**
     * cookis_ and dominicarep_ keep their trailing underscore, as do bermudais_ and caymanis_
     * further down. Java matches identifiers character for character, so every reference must
     * spell them exactly this way.
     */
    public static int cookis_ = 2131952050;
    public static int default_personal_sign = 2131952187;
    public static int default_student_sign = 2131952189;
    public static int delete_data = 2131952191;
    public static int dominicarep_ = 2131952261;
    public static int downloaded = 2131952265;
    public static int error_icon_content_description = 2131952281;
    public static int exposed_dropdown_menu_content_description = 2131952351;
    public static int fab_transformation_scrim_behavior = 2131952354;
    public static int fab_transformation_sheet_behavior = 2131952355;
    public static int file_chooser = 2131952365;
    public static int hide_bottom_view_on_scroll_behavior = 2131952453;
    public static int hours = 2131952530;
    public static int icon_content_description = 2131952533;
    public static int im_camera = 2131952537;
    public static int im_group_invite = 2131952538;
    public static int im_photo = 2131952539;
    public static int item_view_role_description = 2131952556;
    public static int mins_unit = 2131952732;
    public static int moments_message_default_content = 2131952749;
    public static int moments_message_title = 2131952750;
    public static int msg_not_support_content = 2131952781;
    public static int mtrl_badge_numberless_content_description = 2131952782;
    public static int mtrl_chip_close_icon_content_description = 2131952794;
    public static int mtrl_exceed_max_badge_number_content_description = 2131952795;
    public static int mtrl_exceed_max_badge_number_suffix = 2131952796;
    /**
     * The mtrl_picker_* fields span 2131952797 to 2131952833 with gaps. No field in the class
     * holds 2131952799, 2131952801, 2131952808, 2131952813, 2131952822 or 2131952829, so adding
     * one to a field's value does not reliably give the next field's value.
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
    public static int ok = 2131953037;
    public static int official_course_title = 2131953033;
    public static int password_toggle_content_description = 2131953137;
    public static int path_password_eye = 2131953138;
    public static int path_password_eye_mask_strike_through = 2131953139;
    public static int path_password_eye_mask_visible = 2131953140;
    public static int path_password_strike_through = 2131953141;
    public static int permission_camera_deny = 2131953149;
    public static int permission_grant_audio_prompt = 2131953153;
    public static int permission_grant_confirm = 2131953154;
    public static int permission_require = 2131953161;
    public static int permission_storage_deny_for_picture = 2131953164;
    public static int permission_storage_deny_for_save = 2131953165;
    public static int permission_storage_take_photo = 2131953167;
    public static int podcast_comment_name = 2131953198;
    public static int product_share_title = 2131953218;
    public static int program_share_title = 2131953219;
    public static int pull_to_find_more = 2131953222;
    /**
     * The six pull_to_refresh_* fields hold consecutive values, 2131953224 through 2131953229, in
     * declaration order. pull_to_find_more (2131953222) and release_to_find_more (2131953307) fall
     * outside that run, and no field holds 2131953223. Nothing in the class keeps the run
     * consecutive, so code that derives one id from another by arithmetic depends only on the
     * current literals.
     */
    public static int pull_to_refresh_from_bottom_pull_label = 2131953224;
    public static int pull_to_refresh_from_bottom_refreshing_label = 2131953225;
    public static int pull_to_refresh_from_bottom_release_label = 2131953226;
    public static int pull_to_refresh_pull_label = 2131953227;
    public static int pull_to_refresh_refreshing_label = 2131953228;
    public static int pull_to_refresh_release_label = 2131953229;
    public static int release_to_find_more = 2131953307;
    public static int save_picture = 2131953349;
    public static int save_to = 2131953350;
    public static int search_menu_title = 2131953355;
    public static int splash_skip = 2131953500;
    /**
     * The seventeen srl_* fields hold 2131953502 through 2131953518 without a gap. The
     * srl_footer_* fields take 2131953504 to 2131953510 and the srl_header_* fields take
     * 2131953511 to 2131953518, each in declaration order.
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
    public static int status_bar_notification_info_overflow = 2131953525;
    /**
     * The numbers 6, 8, 16 and 20 exist only inside these field names. The class stores no length
     * limit that a check could read, and the values 2131953639 to 2131953642 are unrelated to
     * those lengths. tips_password_type_message is 2131953644, and no field holds 2131953643.
     */
    public static int tips_password_less_than_6 = 2131953639;
    public static int tips_password_less_than_8 = 2131953640;
    public static int tips_password_more_than_16 = 2131953641;
    public static int tips_password_more_than_20 = 2131953642;
    public static int tips_password_type_message = 2131953644;
    /**
     * The country-named fields begin here, and their values ignore declaration order. usa is
     * 2131953713, canada right after it is 2131951874, and ukraine is 2131953686, so sorting these
     * fields by value gives no meaningful country order.
     */
    public static int usa = 2131953713;
    public static int canada = 2131951874;
    public static int ukraine = 2131953686;

    /**
     * Blank lines split the country fields into groups that exist only in the layout. The class
     * has no array, list or map over these fields, so code that needs every country field must
     * name each one.
     */
    public static int australia = 2131951771;
    public static int newzealand = 2131952972;
    public static int singapore = 2131953481;
    public static int india = 2131952542;
    public static int indonesia = 2131952543;
    public static int srilanka = 2131953501;
    public static int thailand = 2131953610;
    public static int japan = 2131952560;
    public static int philippines = 2131953174;
    public static int vietnam = 2131953724;
    public static int china = 2131951932;

    /**
     * This is the largest blank-line group, running from albania (2131951680) to
     * unitedarabemirates (2131953689). Its values are scattered across almost the whole range of
     * the class, not packed into a block.
     */
    public static int albania = 2131951680;
    public static int andorra = 2131951707;
    public static int austria = 2131951772;
    public static int azerbaijan = 2131951775;
    public static int belarus = 2131951784;
    public static int belgium = 2131951785;
    public static int bosniaandherzegovina = 2131951802;
    public static int bulgaria = 2131951812;
    public static int croatia = 2131952160;
    public static int cyprus = 2131952180;
    public static int czechrepublic = 2131952181;
    public static int denmark = 2131952192;
    public static int estonia = 2131952282;
    public static int finland = 2131952372;
    public static int france = 2131952388;
    public static int georgia = 2131952410;
    public static int germany = 2131952411;
    public static int greece = 2131952424;
    public static int hungary = 2131952531;
    public static int iceland = 2131952532;
    public static int ireland = 2131952550;
    public static int italy = 2131952552;
    public static int kazakstan = 2131952607;
    public static int latvia = 2131952614;
    public static int liechtenstein = 2131952628;
    public static int lithuania = 2131952630;
    public static int luxembourg = 2131952678;
    public static int malta = 2131952702;
    public static int moldovarepublicof = 2131952734;
    public static int monaco = 2131952760;
    public static int montenegro = 2131952764;
    public static int netherlands = 2131952965;
    public static int northmacedonia = 2131952989;
    public static int norway = 2131952990;
    public static int poland = 2131953200;
    public static int portugal = 2131953205;
    public static int romania = 2131953337;
    public static int russia = 2131953338;
    public static int sanmarino = 2131953344;
    public static int serbia = 2131953399;
    public static int slovakia = 2131953492;
    public static int slovenia = 2131953493;
    public static int spain = 2131953497;
    public static int sweden = 2131953564;
    public static int switzerland = 2131953566;
    public static int turkey = 2131953670;
    public static int uk = 2131953685;
    public static int unitedarabemirates = 2131953689;

    public static int argentina = 2131951763;
    public static int bolivia = 2131951800;
    public static int brazil = 2131951810;
    public static int chile = 2131951931;
    public static int colombia = 2131952033;
    public static int costarica = 2131952054;
    public static int cuba = 2131952161;
    public static int ecuador = 2131952267;
    public static int eisalvador = 2131952270;
    public static int guatemala = 2131952438;
    public static int haiti = 2131952449;
    public static int honduras = 2131952527;
    public static int mexico = 2131952731;
    public static int panama = 2131953124;
    public static int paraguay = 2131953126;
    public static int peru = 2131953173;
    public static int martinique = 2131952704;
    public static int uruguay = 2131953712;
    public static int venezuela = 2131953719;
    public static int trinidadandtobago = 2131953667;


    /**
     * A group's values do not form a contiguous block. This group spans bangladesh at 2131951780
     * to taiwan at 2131953572, which overlaps the values of the groups around it.
     */
    public static int israel = 2131952551;
    public static int pakistan = 2131953107;
    public static int taiwan = 2131953572;
    public static int bangladesh = 2131951780;
    public static int nepal = 2131952963;
    public static int kuwait = 2131952611;
    public static int malaysia = 2131952699;
    public static int hongkong = 2131952528;


    /**
     * Adding a field to a group, or moving one between groups, changes no value and no behaviour,
     * since the only thing that ties a field to its group is its position in the source.
     */
    public static int southafrica = 2131953496;
    public static int nigeria = 2131952977;
    public static int egypt = 2131952269;
    public static int liberia = 2131952626;
    public static int ethiopia = 2131952283;
    public static int barbados = 2131951781;
    public static int libya = 2131952627;
    public static int uganda = 2131953684;
    public static int mali = 2131952701;
    public static int kenya = 2131952608;
    public static int tunisia = 2131953669;
    public static int morocco = 2131952769;
    public static int zaire = 2131953762;
    public static int senegal = 2131953398;
    public static int togo = 2131953656;
    public static int ghana = 2131952414;
    public static int saotomeandprincipe = 2131953345;
    public static int benin = 2131951787;
    public static int burkinafaso = 2131951813;
    public static int madagascar = 2131952696;
    public static int mongolia = 2131952763;
    public static int tanzania = 2131953579;
    public static int zimbabwe = 2131953764;
    public static int cameroon = 2131951871;
    public static int zambia = 2131953763;
    public static int swaziland = 2131953563;
    public static int sierraleone = 2131953479;
    public static int lesotho = 2131952617;
    public static int algeria = 2131951683;

    public static int burma = 2131951814;
    public static int mozambique = 2131952770;
    public static int malawi = 2131952698;
    public static int niger = 2131952976;
    public static int djibouti = 2131952251;
    public static int gabon = 2131952406;
    public static int namibia = 2131952960;
    public static int ivorycoast = 2131952558;
    public static int mauritius = 2131952727;
    public static int ascension = 2131951765;
    public static int chad = 2131951906;
    public static int guinea = 2131952447;
    public static int gambia = 2131952407;
    public static int somali = 2131953495;
    public static int rwanda = 2131953339;
    public static int burundi = 2131951815;
    public static int botswana = 2131951803;
    public static int congo = 2131952047;
    public static int centralafricanrepublic = 2131951905;

    public static int armenia = 2131951764;
    public static int tajikstan = 2131953573;
    public static int kyrgyzstan = 2131952612;
    public static int afghanistan = 2131951669;

    public static int kingdomofsaudiarabia = 2131952609;
    public static int lebanon = 2131952616;
    public static int jordan = 2131952562;
    public static int oman = 2131953038;
    public static int qatar = 2131953231;
    public static int maldives = 2131952700;
    public static int syria = 2131953567;
    public static int bahrain = 2131951779;
    public static int yemen = 2131953761;
    public static int turkmenistan = 2131953671;
    public static int iran = 2131952549;
    public static int sudan = 2131953560;
    public static int uzbekistan = 2131953717;


    /**
     * korea (2131952610) and northkorea (2131952988) are two separate fields whose values are far
     * apart. One cannot be found from the other by position or arithmetic.
     */
    public static int guam = 2131952437;
    public static int marianais = 2131952703;
    public static int brunei = 2131951811;
    public static int northkorea = 2131952988;
    public static int korea = 2131952610;
    public static int cambodia = 2131951870;
    public static int laos = 2131952613;

    public static int papuanewcuinea = 2131953125;
    public static int fiji = 2131952364;
    public static int solomonis = 2131953494;
    public static int tonga = 2131953658;
    public static int samoaeastern = 2131953342;
    public static int samoawestern = 2131953343;
    public static int americansamoa = 2131951706;
    public static int frenchguiana = 2131952402;
    public static int frenchpolynesia = 2131952403;
    public static int nauru = 2131952961;

    /**
     * This last country group also holds two names with a trailing underscore, bermudais_ and
     * caymanis_. Their values, 2131951788 and 2131951904, are ordinary ids like the rest.
     */
    public static int bermudais_ = 2131951788;
    public static int caymanis_ = 2131951904;
    public static int bahamas = 2131951778;
    public static int antiguaandbarbuda = 2131951717;
    public static int belize = 2131951786;
    public static int grenada = 2131952425;
    public static int guyana = 2131952448;
    public static int jamaica = 2131952559;
    public static int montserratis = 2131952765;
    public static int netheriandsantilles = 2131952964;
    public static int puertorico = 2131953221;
    public static int saintlueia = 2131953340;
    public static int saintvincent = 2131953341;
    public static int suriname = 2131953562;
    public static int nicaragua = 2131952975;

    /**
     * The 27 abc_* fields hold consecutive values, 2131951616 through 2131951642, in declaration
     * order. That run includes the smallest value in the class.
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
     * angola, anguilla, gibraltar and macao are declared here, and reunion and seychelles a few
     * lines below, outside the blank-line country groups. Code that takes those groups as the full
     * set of country fields would miss these six.
     */
    public static int angola = 2131951709;
    public static int anguilla = 2131951710;
    public static int gibraltar = 2131952415;
    public static int group_notification = 2131952432;
    public static int invite_msg_title = 2131952548;
    public static int macao = 2131952695;
    public static int material_clock_display_divider = 2131952705;
    /**
     * The five material_motion_easing_* fields hold consecutive values, 2131952712 through
     * 2131952716. Like every field here, each holds only an id and no other data.
     */
    public static int material_motion_easing_accelerated = 2131952712;
    public static int material_motion_easing_decelerated = 2131952713;
    public static int material_motion_easing_emphasized = 2131952714;
    public static int material_motion_easing_linear = 2131952715;
    public static int material_motion_easing_standard = 2131952716;
    public static int material_timepicker_am = 2131952720;
    public static int material_timepicker_pm = 2131952724;
    /**
     * Each notify_channel_* name pairs with a description field whose value is one higher:
     * 2131952993 with 2131952994, 2131952995 with 2131952996, 2131952997 with 2131952998, and
     * notify_channel_pmsg_operate at 2131952999 with notify_channel_pmsg_operate_notice_desc at
     * 2131953000. The fourth description field has an extra _notice in its name, so its name
     * cannot be built by appending _desc.
     */
    public static int notify_channel_chat_msg_chan = 2131952993;
    public static int notify_channel_chat_msg_chan_desc = 2131952994;
    public static int notify_channel_pmsg_app_notice = 2131952995;
    public static int notify_channel_pmsg_app_notice_desc = 2131952996;
    public static int notify_channel_pmsg_interact = 2131952997;
    public static int notify_channel_pmsg_interact_desc = 2131952998;
    public static int notify_channel_pmsg_operate = 2131952999;
    public static int notify_channel_pmsg_operate_notice_desc = 2131953000;
    public static int reunion = 2131953335;
    public static int seychelles = 2131953451;
    /**
     * text_today (2131953601) and text_tomorrow (2131953602) hold only ids; the class computes no
     * dates.
     */
    public static int text_today = 2131953601;
    public static int text_tomorrow = 2131953602;
    /**
     * The three view_download_manager_* fields hold consecutive values, 2131953726 through
     * 2131953728, in declaration order.
     */
    public static int view_download_manager_downloading = 2131953726;
    public static int view_download_manager_downloading_app = 2131953727;
    public static int view_download_manager_failure = 2131953728;

    /**
     * The private constructor stops code outside the class from creating an instance. With no
     * instance members, an instance would hold nothing anyway, so the static fields are the only
     * way to use the class.
     */
    private StringResourceIds() {}
}
