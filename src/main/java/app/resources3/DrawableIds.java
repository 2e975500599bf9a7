/*
 * Holds a flat table of named integer ids for drawables, each a public static int whose value is
 * fixed in the source and read by other code through the class name. Every value shares the upper
 * 16 bits 0x7f08 and differs only in the low 16 bits, which rise strictly from 0x002e on the first
 * field to 0x080d on the last, so no two fields hold the same value. The class has no methods and
 * cannot be instantiated, so reading these static fields is its whole use. Because the fields are
 * not final, they are ordinary static variables, assigned when the class initializes and open to
 * reassignment afterward.
 */
package app.resources3;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated from outside, and all access is a static read such as DrawableIds.loading. The
 * fields are plain static ints, not static final constants, so the compiler does not inline them
 * into callers. Every read therefore fetches the current value, and none of them can serve as a
 * case label in a switch statement. Code that branches on these ids has to use if/else chains or a
 * map keyed by the values.
 */
public final class DrawableIds {
  /**
   * 0x7f08002e is 2130706432 + 524288 + 46 = 2131230766 in decimal. The top byte 0x7f keeps the
   * sign bit clear, so every value in this table is a positive int. From this field through
   * abc_vector_test the low bits form one unbroken run, 0x002e to 0x007c, which is 79 consecutive
   * values for 79 fields.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002e;
  public static int abc_action_bar_item_background_material = 0x7f08002f;
  public static int abc_btn_borderless_material = 0x7f080030;
  public static int abc_btn_check_material = 0x7f080031;
  public static int abc_btn_check_material_anim = 0x7f080032;
  /**
   * The numeric suffixes here are part of the names and say nothing about the values. The _000 and
   * _015 fields differ by exactly 1 (0x0033 and 0x0034), and the switch pair _00001 and _00012
   * below do the same. A suffix number cannot be turned into an id by arithmetic.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080033;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080034;
  public static int abc_btn_colored_material = 0x7f080035;
  public static int abc_btn_default_mtrl_shape = 0x7f080036;
  public static int abc_btn_radio_material = 0x7f080037;
  public static int abc_btn_radio_material_anim = 0x7f080038;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080039;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08003a;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003b;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003c;
  public static int abc_cab_background_internal_bg = 0x7f08003d;
  public static int abc_cab_background_top_material = 0x7f08003e;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f08003f;
  public static int abc_control_background_material = 0x7f080040;
  public static int abc_dialog_material_background = 0x7f080041;
  public static int abc_edit_text_material = 0x7f080042;
  public static int abc_ic_ab_back_material = 0x7f080043;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080044;
  public static int abc_ic_clear_material = 0x7f080045;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080046;
  public static int abc_ic_go_search_api_material = 0x7f080047;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080048;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080049;
  public static int abc_ic_menu_overflow_material = 0x7f08004a;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004b;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004c;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004d;
  public static int abc_ic_search_api_material = 0x7f08004e;
  public static int abc_ic_voice_search_api_material = 0x7f08004f;
  public static int abc_item_background_holo_dark = 0x7f080050;
  public static int abc_item_background_holo_light = 0x7f080051;
  public static int abc_list_divider_material = 0x7f080052;
  public static int abc_list_divider_mtrl_alpha = 0x7f080053;
  public static int abc_list_focused_holo = 0x7f080054;
  public static int abc_list_longpressed_holo = 0x7f080055;
  public static int abc_list_pressed_holo_dark = 0x7f080056;
  public static int abc_list_pressed_holo_light = 0x7f080057;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080058;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080059;
  public static int abc_list_selector_disabled_holo_dark = 0x7f08005a;
  public static int abc_list_selector_disabled_holo_light = 0x7f08005b;
  public static int abc_list_selector_holo_dark = 0x7f08005c;
  public static int abc_list_selector_holo_light = 0x7f08005d;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005e;
  public static int abc_popup_background_mtrl_mult = 0x7f08005f;
  public static int abc_ratingbar_indicator_material = 0x7f080060;
  public static int abc_ratingbar_material = 0x7f080061;
  public static int abc_ratingbar_small_material = 0x7f080062;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080063;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080064;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080065;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080066;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080067;
  public static int abc_seekbar_thumb_material = 0x7f080068;
  public static int abc_seekbar_tick_mark_material = 0x7f080069;
  public static int abc_seekbar_track_material = 0x7f08006a;
  public static int abc_spinner_mtrl_am_alpha = 0x7f08006b;
  public static int abc_spinner_textfield_background_material = 0x7f08006c;
  public static int abc_star_black_48dp = 0x7f08006d;
  public static int abc_star_half_black_48dp = 0x7f08006e;
  public static int abc_switch_thumb_material = 0x7f08006f;
  public static int abc_switch_track_mtrl_alpha = 0x7f080070;
  public static int abc_tab_indicator_material = 0x7f080071;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f080072;
  public static int abc_text_cursor_material = 0x7f080073;
  public static int abc_text_select_handle_left_mtrl = 0x7f080074;
  public static int abc_text_select_handle_middle_mtrl = 0x7f080075;
  public static int abc_text_select_handle_right_mtrl = 0x7f080076;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080077;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080078;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080079;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f08007a;
  public static int abc_textfield_search_material = 0x7f08007b;
  public static int abc_vector_test = 0x7f08007c;
  /**
   * From this field on the low bits stop running consecutively: 0x007c is followed by 0x007e and
   * then 0x00e5. Ids that fall in those gaps are not declared in this class. The distance between
   * two neighboring fields therefore says nothing about how far apart other pairs are.
   */
  public static int add_photo_news = 0x7f08007e;
  public static int arrorw_up = 0x7f0800e5;
  public static int arrow_down = 0x7f0800e6;
  public static int audio_permission_alert = 0x7f0800e8;
  public static int avd_hide_password = 0x7f0800e9;
  public static int avd_show_password = 0x7f0800ea;
  public static int base_icon_vip = 0x7f0800f8;
  public static int base_icon_vip_grey = 0x7f0800f9;
  public static int base_white_loading = 0x7f080118;
  public static int bg_bottom_corner_white_24 = 0x7f08012e;
  public static int bg_check_box = 0x7f080131;
  public static int bg_corner_black_16 = 0x7f08016a;
  public static int bg_corner_black_35 = 0x7f08016b;
  public static int bg_corner_black_70 = 0x7f08016c;
  public static int bg_corner_blue_20 = 0x7f08016e;
  public static int bg_corner_content_20 = 0x7f080175;
  public static int bg_corner_ff9b37_25 = 0x7f0801b3;
  public static int bg_corner_orange_25 = 0x7f0801cb;
  public static int bg_corner_orange_35 = 0x7f0801cc;
  public static int bg_corner_orange_50 = 0x7f0801cd;
  public static int bg_corner_white_12 = 0x7f0801dd;
  public static int bg_corner_white_14 = 0x7f0801de;
  public static int bg_corner_white_24 = 0x7f0801e3;
  public static int bg_corner_white_35 = 0x7f0801e8;
  public static int bg_custom_toast = 0x7f080203;
  public static int bg_f0_stroke_corner_24 = 0x7f080212;
  public static int bg_guest_corner_blue_24 = 0x7f08021b;
  public static int bg_item_normal = 0x7f08021c;
  public static int bg_item_pressed = 0x7f08021e;
  public static int bg_light_blue_btn = 0x7f080225;
  public static int bg_orange_corner_15 = 0x7f080237;
  public static int bg_orange_stroke_corner_24 = 0x7f080239;
  public static int bg_rect_round_32d1ff = 0x7f08027c;
  public static int bg_rect_round_homeerror = 0x7f08027d;
  public static int bg_red = 0x7f080280;
  public static int bg_red_fe6300_corner_25 = 0x7f080281;
  public static int bg_selector_picture = 0x7f08028f;
  public static int bg_take_photo = 0x7f08029f;
  public static int bg_take_photo_press = 0x7f0802a0;
  public static int bg_take_video = 0x7f0802a1;
  public static int bg_take_video_press = 0x7f0802a2;
  public static int bg_white_large_round_corner = 0x7f0802b1;
  public static int bg_white_round_corner_25 = 0x7f0802b3;
  public static int bg_window_pop_down = 0x7f0802b4;
  public static int bg_window_pop_up = 0x7f0802b5;
  public static int bgbase_corner_ffda77 = 0x7f0802b8;
  public static int bgbase_yellow_corner_12 = 0x7f0802b9;
  public static int big_box_close = 0x7f0802ba;
  public static int big_box_open = 0x7f0802bb;
  public static int black_point_banner = 0x7f0802bd;
  public static int bn_green_selector = 0x7f0802c1;
  public static int box_close = 0x7f0802c8;
  public static int box_open = 0x7f0802c9;
  public static int btn_checkbox_checked_mtrl = 0x7f0802cb;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802cc;
  public static int btn_checkbox_unchecked_mtrl = 0x7f0802cd;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802ce;
  public static int btn_radio_off_mtrl = 0x7f0802df;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0802e0;
  public static int btn_radio_on_mtrl = 0x7f0802e1;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0802e2;
  public static int business_bg_white_line = 0x7f0802e6;
  public static int business_btn_close = 0x7f0802e7;
  public static int business_group_apply_info = 0x7f0802e8;
  public static int business_icon_radio_btn_gray = 0x7f0802e9;
  public static int business_icon_radio_btn_green = 0x7f0802ea;
  public static int business_icon_read_loading_white = 0x7f0802eb;
  public static int business_icon_search = 0x7f0802ec;
  public static int business_icon_search_white = 0x7f0802ed;
  public static int business_icon_share_dlg_circle = 0x7f0802ee;
  public static int business_icon_share_dlg_friend = 0x7f0802ef;
  public static int business_icon_share_dlg_rendavel = 0x7f0802f0;
  public static int business_icon_share_dlg_qq = 0x7f0802f1;
  public static int business_icon_share_dlg_weibo = 0x7f0802f2;
  public static int business_qq_logo = 0x7f0802f3;
  public static int business_sina_logo = 0x7f0802f4;
  public static int check_box_checked = 0x7f0802fb;
  public static int check_box_selected = 0x7f0802fe;
  public static int check_box_selector = 0x7f080300;
  public static int check_box_uncheck = 0x7f080303;
  public static int check_box_unselected = 0x7f080306;
  public static int commodity_background = 0x7f08033e;
  public static int common_item_pressed = 0x7f08033f;
  public static int data_pick_icon_close = 0x7f080369;
  public static int default_avatar = 0x7f08036a;
  public static int default_ptr_flip = 0x7f08036f;
  public static int default_ptr_rotate = 0x7f080370;
  public static int design_fab_background = 0x7f080376;
  public static int design_ic_visibility = 0x7f080377;
  public static int design_ic_visibility_off = 0x7f080378;
  public static int design_password_eye = 0x7f080379;
  public static int design_snackbar_background = 0x7f08037a;
  public static int dialog_bg = 0x7f080390;
  public static int dlg_bg_white_vip = 0x7f080396;
  public static int dlg_item_bg_left = 0x7f080398;
  /**
   * This is a separate field from dlg_item_bg_left on the line above, with a value one higher
   * (0x0399 against 0x0398). The two names differ only by the trailing underscore, so a caller
   * that adds or drops that underscore still compiles and silently gets the other id. The same
   * holds for the right-hand pair.
   */
  public static int dlg_item_bg_left_ = 0x7f080399;
  public static int dlg_item_bg_left_pressed = 0x7f08039a;
  public static int dlg_item_bg_right = 0x7f08039b;
  public static int dlg_item_bg_right_ = 0x7f08039c;
  public static int dlg_item_bg_right_pressed = 0x7f08039d;
  public static int dlg_item_click_selector = 0x7f08039e;
  public static int dlg_item_normal = 0x7f08039f;
  /**
   * The dlg_permission_ fields form one consecutive run, 0x03a0 through 0x03ab, twelve fields with
   * no gaps. Their order follows the names, so the second-level fields come after the first-level
   * ones.
   */
  public static int dlg_permission_arrow_blue = 0x7f0803a0;
  public static int dlg_permission_arrow_gray = 0x7f0803a1;
  public static int dlg_permission_camera = 0x7f0803a2;
  public static int dlg_permission_location = 0x7f0803a3;
  public static int dlg_permission_meiqia_camera = 0x7f0803a4;
  public static int dlg_permission_photo = 0x7f0803a5;
  public static int dlg_permission_record = 0x7f0803a6;
  public static int dlg_permission_second_location = 0x7f0803a7;
  public static int dlg_permission_second_manycamera = 0x7f0803a8;
  public static int dlg_permission_second_photo = 0x7f0803a9;
  public static int dlg_permission_second_record = 0x7f0803aa;
  public static int dlg_wxbind_bg = 0x7f0803ab;
  public static int eng_data_error_icon = 0x7f0803b8;
  public static int eng_no_network_icon = 0x7f0803b9;
  public static int et_bg_blue_selector = 0x7f0803c0;
  public static int et_bg_normal = 0x7f0803c1;
  public static int et_bg_pressed = 0x7f0803c2;
  public static int growup_add_bg = 0x7f080441;
  public static int growup_fg_pic_publish = 0x7f080442;
  /**
   * The six ic_call_ fields run consecutively, 0x047d to 0x0482. Each plain name is immediately
   * followed by its _low variant, so for these three pairs the _low id is always the plain id + 1.
   * For example, ic_call_decline 0x0481 gives ic_call_decline_low 0x0482.
   */
  public static int ic_call_answer = 0x7f08047d;
  public static int ic_call_answer_low = 0x7f08047e;
  public static int ic_call_answer_video = 0x7f08047f;
  public static int ic_call_answer_video_low = 0x7f080480;
  public static int ic_call_decline = 0x7f080481;
  public static int ic_call_decline_low = 0x7f080482;
  public static int ic_check = 0x7f080488;
  public static int ic_clock_black_24dp = 0x7f08048a;
  public static int ic_keyboard_black_24dp = 0x7f080495;
  public static int ic_mtrl_checked_circle = 0x7f0804a2;
  public static int ic_mtrl_chip_checked_black = 0x7f0804a3;
  public static int ic_mtrl_chip_checked_circle = 0x7f0804a4;
  public static int ic_mtrl_chip_close_circle = 0x7f0804a5;
  public static int icon_add = 0x7f0804bd;
  public static int icon_back = 0x7f0804c8;
  public static int icon_back_nav = 0x7f0804c9;
  public static int icon_black_back = 0x7f0804cb;
  public static int icon_close_dlg = 0x7f0804d0;
  public static int icon_country_select = 0x7f0804d3;
  public static int icon_download_round = 0x7f0804d5;
  public static int icon_head_cvip = 0x7f0804d7;
  public static int icon_head_not_vip = 0x7f0804d8;
  public static int icon_head_svip = 0x7f0804d9;
  public static int icon_head_vip = 0x7f0804da;
  public static int icon_hint = 0x7f0804db;
  public static int icon_picture_selected = 0x7f0804f1;
  public static int icon_picture_unselect = 0x7f0804f2;
  public static int icon_publish_delete = 0x7f0804f4;
  public static int icon_read_like_gray = 0x7f0804ff;
  public static int icon_read_like_red = 0x7f080500;
  public static int icon_selected_img_mask = 0x7f08050f;
  public static int icon_share_right = 0x7f080511;
  public static int icon_share_round = 0x7f080512;
  public static int icon_unlock_close = 0x7f080528;
  public static int icon_user_not_vip = 0x7f080529;
  public static int icon_user_vip = 0x7f08052a;
  public static int indicator_arrow = 0x7f08053a;
  public static int indicator_bg = 0x7f08053b;
  public static int indicator_bg_bottom = 0x7f08053c;
  public static int indicator_bg_top = 0x7f08053d;
  public static int item_click_selector = 0x7f080540;
  public static int item_sheet_selector = 0x7f080543;
  public static int item_sheet_selector_night = 0x7f080544;
  public static int lightbase2 = 0x7f080571;
  public static int little_fish = 0x7f080572;
  public static int load_fail = 0x7f080573;
  /**
   * Assigning a new value here, for example DrawableIds.loading = 0, changes what every later
   * reader in the same process sees. No constructor or initializer runs again to restore it, so
   * the field keeps the new value until it is assigned again.
   */
  public static int loading = 0x7f080574;
  public static int loading_fish_holder = 0x7f080575;
  public static int login_input_phone_more_pad = 0x7f080579;
  public static int login_input_phone_more_phone = 0x7f08057a;
  public static int login_input_with_close_cursor = 0x7f08057b;
  /**
   * The ten material_ fields run consecutively from 0x058f to 0x0598. The next field,
   * mtrl_dialog_background, jumps to 0x05fa, so nothing in this class lies between them.
   */
  public static int material_cursor_drawable = 0x7f08058f;
  public static int material_ic_calendar_black_24dp = 0x7f080590;
  public static int material_ic_clear_black_24dp = 0x7f080591;
  public static int material_ic_edit_black_24dp = 0x7f080592;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080593;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080594;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080595;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080596;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080597;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080598;
  public static int mtrl_dialog_background = 0x7f0805fa;
  public static int mtrl_dropdown_arrow = 0x7f0805fb;
  public static int mtrl_ic_arrow_drop_down = 0x7f0805fc;
  public static int mtrl_ic_arrow_drop_up = 0x7f0805fd;
  public static int mtrl_ic_cancel = 0x7f0805fe;
  public static int mtrl_ic_error = 0x7f080602;
  public static int mtrl_navigation_bar_item_background = 0x7f080604;
  public static int mtrl_popupmenu_background = 0x7f080605;
  public static int mtrl_tabs_default_indicator = 0x7f080613;
  public static int nav_back_blue = 0x7f08061c;
  public static int navigation_empty_icon = 0x7f08061f;
  public static int no_data = 0x7f080622;
  public static int no_data_2 = 0x7f080623;
  public static int no_data_3 = 0x7f080624;
  public static int no_network = 0x7f080625;
  /**
   * The thirteen notification-related fields from here through notify_panel_notification_icon_bg
   * hold consecutive values 0x0630 to 0x063c.
   */
  public static int notification_action_background = 0x7f080630;
  public static int notification_bg = 0x7f080631;
  public static int notification_bg_low = 0x7f080632;
  public static int notification_bg_low_normal = 0x7f080633;
  public static int notification_bg_low_pressed = 0x7f080634;
  public static int notification_bg_normal = 0x7f080635;
  public static int notification_bg_normal_pressed = 0x7f080636;
  public static int notification_icon_background = 0x7f080637;
  public static int notification_oversize_large_icon_bg = 0x7f080638;
  public static int notification_template_icon_bg = 0x7f080639;
  public static int notification_template_icon_low_bg = 0x7f08063a;
  public static int notification_tile_bg = 0x7f08063b;
  public static int notify_panel_notification_icon_bg = 0x7f08063c;
  public static int openad_shellcount_icon = 0x7f080660;
  /**
   * This field breaks alphabetical order between the openad_ and pc_ names, but the ascending
   * value order still holds across it: 0x0660, then 0x066a, then 0x0682. The list is ordered by
   * value, not strictly by name.
   */
  public static int rendavel_webview_img_back = 0x7f08066a;
  public static int pc_close_gray_icon = 0x7f080682;
  public static int pic_base_close = 0x7f080691;
  public static int pic_default = 0x7f080692;
  public static int pic_default_blur = 0x7f080693;
  public static int picbase_bg_corner_blue_29 = 0x7f0806b7;
  public static int picbase_light = 0x7f0806b8;
  public static int picbookbase_vipad_bg = 0x7f0806bc;
  public static int picture_book_vip_tip = 0x7f0806bd;
  public static int picture_catalog_selector = 0x7f0806be;
  public static int play_number = 0x7f0806c2;
  public static int podcast_comment_message = 0x7f0806c5;
  public static int podcast_create_messge = 0x7f0806c6;
  public static int red_point = 0x7f0806e5;
  public static int register_pop = 0x7f0806e8;
  public static int select_video_icon = 0x7f0806ff;
  public static int selection_divider = 0x7f080702;
  public static int selector_orange_round = 0x7f080705;
  public static int selector_radio_button_green = 0x7f080707;
  public static int selector_take_photo_bg = 0x7f080708;
  public static int selector_take_video_bg = 0x7f080709;
  public static int selector_transparent_blue_line = 0x7f08070a;
  /**
   * set_like_1 through set_like_9 hold consecutive values 0x0713 through 0x071b. For n from 1 to
   * 9, set_like_1 + (n - 1) equals set_like_n; for example, n = 5 gives 0x7f080713 + 4 =
   * 0x7f080717. That arithmetic holds only while the fields keep exactly these values.
   */
  public static int set_like_1 = 0x7f080713;
  public static int set_like_2 = 0x7f080714;
  public static int set_like_3 = 0x7f080715;
  public static int set_like_4 = 0x7f080716;
  public static int set_like_5 = 0x7f080717;
  public static int set_like_6 = 0x7f080718;
  public static int set_like_7 = 0x7f080719;
  public static int set_like_8 = 0x7f08071a;
  public static int set_like_9 = 0x7f08071b;
  public static int shape_view_progress_hud = 0x7f080722;
  public static int shape_view_splash_skip = 0x7f080723;
  public static int shape_view_splash_skip_horizontal = 0x7f080724;
  public static int share_circle = 0x7f080725;
  public static int share_class_icon = 0x7f080726;
  public static int share_friend = 0x7f080727;
  public static int share_huiben = 0x7f080729;
  public static int share_open_box_tx = 0x7f08072a;
  public static int share_qqfriend = 0x7f08072b;
  public static int share_qzone = 0x7f08072c;
  public static int share_sina = 0x7f08072d;
  public static int sheet_bg = 0x7f08072f;
  public static int sheet_bg2 = 0x7f080730;
  public static int sheet_bg_night = 0x7f080731;
  public static int splash_view_mute = 0x7f08073d;
  public static int splash_view_sound = 0x7f08073e;
  /**
   * submarine_00 through submarine_09 are consecutive, 0x0751 to 0x075a, so submarine_00 + n gives
   * frame n for n from 0 to 9. For example, n = 9 gives 0x7f08075a. The next field,
   * test_level_drawable, jumps to 0x078e.
   */
  public static int submarine_00 = 0x7f080751;
  public static int submarine_01 = 0x7f080752;
  public static int submarine_02 = 0x7f080753;
  public static int submarine_03 = 0x7f080754;
  public static int submarine_04 = 0x7f080755;
  public static int submarine_05 = 0x7f080756;
  public static int submarine_06 = 0x7f080757;
  public static int submarine_07 = 0x7f080758;
  public static int submarine_08 = 0x7f080759;
  public static int submarine_09 = 0x7f08075a;
  public static int test_level_drawable = 0x7f08078e;
  public static int toast_background = 0x7f080791;
  public static int tooltip_frame_dark = 0x7f080793;
  public static int tooltip_frame_light = 0x7f080794;
  /**
   * The twelve umcsdk_ fields run consecutively from 0x07ac to 0x07b7, and their values follow the
   * order the names are listed in.
   */
  public static int umcsdk_check_image = 0x7f0807ac;
  public static int umcsdk_load_dot_white = 0x7f0807ad;
  public static int umcsdk_login_btn_bg = 0x7f0807ae;
  public static int umcsdk_mobile_logo = 0x7f0807af;
  public static int umcsdk_return_bg = 0x7f0807b0;
  public static int umcsdk_shanyan_authbackground = 0x7f0807b1;
  public static int umcsdk_shanyan_btn_normal = 0x7f0807b2;
  public static int umcsdk_shanyan_btn_press = 0x7f0807b3;
  public static int umcsdk_shanyan_loading_bg = 0x7f0807b4;
  public static int umcsdk_shanyan_progress_anim = 0x7f0807b5;
  public static int umcsdk_shanyan_progress_bar_states = 0x7f0807b6;
  public static int umcsdk_uncheck_image = 0x7f0807b7;
  /**
   * These values follow the text order of the names, in which _10 and _11 sort before _2, not
   * numeric order. uploading_record_1 is 0x07ba, _10 is 0x07bb, _11 is 0x07bc and _2 is 0x07bd.
   * Adding n - 1 to uploading_record_1 therefore picks the wrong field for every n from 2 upward;
   * for example, n = 2 gives 0x07bb, which is _10. Frame numbers have to be mapped to these fields
   * by name.
   */
  public static int uploading_record_1 = 0x7f0807ba;
  public static int uploading_record_10 = 0x7f0807bb;
  public static int uploading_record_11 = 0x7f0807bc;
  public static int uploading_record_2 = 0x7f0807bd;
  public static int uploading_record_3 = 0x7f0807be;
  public static int uploading_record_4 = 0x7f0807bf;
  public static int uploading_record_5 = 0x7f0807c0;
  public static int uploading_record_6 = 0x7f0807c1;
  public static int uploading_record_7 = 0x7f0807c2;
  public static int uploading_record_8 = 0x7f0807c3;
  public static int uploading_record_9 = 0x7f0807c4;
  public static int view_recyclerview_error_icon = 0x7f0807ca;
  public static int vipbase_bottom_icon_new = 0x7f0807cb;
  public static int voice_play_bg = 0x7f0807d9;
  public static int voice_play_loading = 0x7f0807da;
  /**
   * voice_playing0 to voice_playing2 are consecutive, 0x07dc to 0x07de, so voice_playing0 + n
   * gives frame n for n from 0 to 2. The value 0x07db, between voice_play_loading and this field,
   * is not declared here.
   */
  public static int voice_playing0 = 0x7f0807dc;
  public static int voice_playing1 = 0x7f0807dd;
  public static int voice_playing2 = 0x7f0807de;
  public static int voice_record_bg = 0x7f0807df;
  public static int voice_record_cancel_flag = 0x7f0807e0;
  /**
   * voice_record_volume0 through voice_record_volume9 hold consecutive values 0x07e1 to 0x07ea, so
   * voice_record_volume0 + n gives level n for n from 0 to 9. For example, n = 7 gives 0x7f0807e8.
   * Any level outside 0 to 9 would land on an unrelated field or an undeclared value, so callers
   * must keep n in that range.
   */
  public static int voice_record_volume0 = 0x7f0807e1;
  public static int voice_record_volume1 = 0x7f0807e2;
  public static int voice_record_volume2 = 0x7f0807e3;
  public static int voice_record_volume3 = 0x7f0807e4;
  public static int voice_record_volume4 = 0x7f0807e5;
  public static int voice_record_volume5 = 0x7f0807e6;
  public static int voice_record_volume6 = 0x7f0807e7;
  public static int voice_record_volume7 = 0x7f0807e8;
  public static int voice_record_volume8 = 0x7f0807e9;
  public static int voice_record_volume9 = 0x7f0807ea;
  public static int voice_recording_flag = 0x7f0807eb;
  public static int web_full_screen_close = 0x7f0807ee;
  public static int web_icon_share_right = 0x7f0807ef;
  public static int web_icon_share_right_gold = 0x7f0807f0;
  public static int web_nav_back_blue = 0x7f0807f1;
  public static int web_navi_back_gold = 0x7f0807f2;
  public static int web_navi_back_white = 0x7f0807f3;
  public static int web_navi_share_right_white = 0x7f0807f4;
  public static int webview_pbar = 0x7f0807f5;
  public static int white_button_bg = 0x7f080803;
  public static int white_point_banner = 0x7f080806;
  public static int wx_circle_logo = 0x7f08080b;
  /**
   * This is the highest value in the table. The span from 0x002e to 0x080d covers 2016 low-bit
   * values, and 406 of them are declared here.
   */
  public static int wx_logo = 0x7f08080d;

  /**
   * The empty private constructor replaces the implicit public one, so new DrawableIds() does not
   * compile outside this class. The static fields are set once when the class initializes, not per
   * instance, so no object of this type is ever needed to read them.
   */
  private DrawableIds() {}
}
