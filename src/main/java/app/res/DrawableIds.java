/*
 * Holds a flat table of named int IDs for drawables, one public static field each, so other code
 * can name a drawable by field instead of by a raw number. The class has no methods and cannot be
 * instantiated, so callers can only read or assign its fields. Every value starts with the same
 * upper 16 bits, 0x7f08. Values rise strictly with the alphabetical order of the names, so no two
 * fields share a value. None of the fields is final, so each read loads the current value at run
 * time rather than a constant copied into callers at compile time, and no field can serve as a
 * switch case label.
 */
package app.res;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {

  /**
   * The fields from here down to abc_vector_test run without a gap, 0x7f08002e to 0x7f08007c, one
   * step per field: 0x7c minus 0x2e plus one gives exactly these 79 entries.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002e;

  public static int abc_action_bar_item_background_material = 0x7f08002f;

  public static int abc_btn_borderless_material = 0x7f080030;

  public static int abc_btn_check_material = 0x7f080031;

  /**
   * The plain name and this _anim name are separate entries with adjacent values, 0x7f080031 and
   * 0x7f080032. Nothing here links them, so choosing between them is up to each caller.
   */
  public static int abc_btn_check_material_anim = 0x7f080032;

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
   * This is the first jump in the sequence, from 0x7f08007c to 0x7f0800e9. An ID cannot be worked
   * out from a neighbouring field plus an offset; it must be read from its own field.
   */
  public static int avd_hide_password = 0x7f0800e9;

  public static int avd_show_password = 0x7f0800ea;

  /**
   * Gaps keep appearing from here on, for example from 0x7f0800ea straight to 0x7f08012e. A
   * field's place in this list tells only its order relative to the others, not its value.
   */
  public static int bg_bottom_corner_white_24 = 0x7f08012e;

  public static int bg_custom_toast = 0x7f080203;

  public static int bg_f0_stroke_corner_24 = 0x7f080212;

  public static int bg_item_normal = 0x7f08021c;

  public static int bg_item_pressed = 0x7f08021e;

  public static int bg_orange_stroke_corner_24 = 0x7f080239;

  /**
   * The four btn_checkbox entries are contiguous, 0x7f0802cb through 0x7f0802ce, with no other
   * field between them.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f0802cb;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802cc;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0802cd;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802ce;

  public static int btn_radio_off_mtrl = 0x7f0802df;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0802e0;

  public static int btn_radio_on_mtrl = 0x7f0802e1;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0802e2;

  public static int check_box_checked = 0x7f0802fb;

  /**
   * The selector sits between the checked and unchecked entries in both name order and value:
   * 0x7f0802fb, then 0x7f080300, then 0x7f080303.
   */
  public static int check_box_selector = 0x7f080300;

  public static int check_box_uncheck = 0x7f080303;

  public static int default_avatar = 0x7f08036a;

  public static int design_fab_background = 0x7f080376;

  public static int design_ic_visibility = 0x7f080377;

  public static int design_ic_visibility_off = 0x7f080378;

  public static int design_password_eye = 0x7f080379;

  public static int design_snackbar_background = 0x7f08037a;

  public static int dialog_bg = 0x7f080390;

  public static int dlg_item_bg_left = 0x7f080398;

  /**
   * The trailing underscore makes this a distinct field, 0x7f080399, one above dlg_item_bg_left at
   * 0x7f080398. Adding or dropping that underscore still compiles, but it selects the other
   * drawable.
   */
  public static int dlg_item_bg_left_ = 0x7f080399;

  public static int dlg_item_bg_left_pressed = 0x7f08039a;

  public static int dlg_item_bg_right = 0x7f08039b;

  /**
   * This has the same pattern as the left-hand pair: dlg_item_bg_right_ is 0x7f08039c and
   * dlg_item_bg_right is 0x7f08039b. The two names differ only by the underscore.
   */
  public static int dlg_item_bg_right_ = 0x7f08039c;

  public static int dlg_item_bg_right_pressed = 0x7f08039d;

  /**
   * The six ic_call entries run from 0x7f08047d to 0x7f080482 in name order. Each plain name comes
   * directly before its _low variant, so the two differ by one.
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

  public static int icon_unlock_close = 0x7f080528;

  /**
   * The ten material_ entries form one unbroken run, 0x7f08058f through 0x7f080598.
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

  public static int navigation_empty_icon = 0x7f08061f;

  /**
   * The notification block, together with notify_panel_notification_icon_bg, is 13 contiguous
   * values, 0x7f080630 to 0x7f08063c. Name order decides the sequence, so notification_bg_low and
   * its variants come before notification_bg_normal.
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

  /**
   * pic_default and pic_default_blur are adjacent, 0x7f080692 and 0x7f080693.
   */
  public static int pic_default = 0x7f080692;

  public static int pic_default_blur = 0x7f080693;

  public static int test_level_drawable = 0x7f08078e;

  public static int toast_background = 0x7f080791;

  public static int tooltip_frame_dark = 0x7f080793;

  /**
   * This is the last and largest value in the table, 0x7f080794; every other field holds a smaller
   * one.
   */
  public static int tooltip_frame_light = 0x7f080794;

  /**
   * The private constructor is the only constructor, so no instance can be created and every field
   * is reached through the class name, as in DrawableIds.pic_default.
   */
  private DrawableIds() {}
}
