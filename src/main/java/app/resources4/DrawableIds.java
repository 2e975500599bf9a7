/*
 * Copies the value of each named member of R.drawable into a public static int field of the same
 * name, so other code can read it as DrawableIds.<name>. Every field is assigned once by the
 * class's static initializer, in declaration order, the first time DrawableIds is initialized.
 * Each assignment reads only its own source member and never another field here. The class holds
 * no other state and has no methods, and it can be neither instantiated nor subclassed, so this
 * one-time copy is all it does.
 */
package app.resources4;

/**
 * Being final with a private constructor, the class works only as a holder of static fields.
 * Outside code reaches each value through the class name, for example DrawableIds.loading, or
 * through a static import, and cannot extend the class to add or hide fields.
 */
public final class DrawableIds {
  /**
   * Fields are static but not final, so none is a constant variable. javac therefore never inlines
   * DrawableIds.x into a caller, and a caller's first read of any field triggers initialization of
   * DrawableIds if it has not run yet. For the same reason these names cannot be used as switch
   * case labels or annotation element values, where Java demands constant expressions; plain
   * equality checks work instead.
   */
  public static int _xpopup_loading_bg = R.drawable._xpopup_loading_bg;

  /**
   * A leading underscore is legal at the start of a Java identifier, so _xpopup_round3_bg is an
   * ordinary field. The right-hand side must name a member that R.drawable actually has, spelled
   * exactly the same. Otherwise the line stops compiling with an unresolved symbol, and that is
   * the only check this class makes.
   */
  public static int _xpopup_round3_bg = R.drawable._xpopup_round3_bg;

  /**
   * _xpopup_round3_dark_bg is not derived from _xpopup_round3_bg; each is read from its own source
   * member. Assigning a new int to either field at run time changes only that field and leaves the
   * other field and the R.drawable member untouched. A caller that already copied the old int into
   * a local keeps the old value.
   */
  public static int _xpopup_round3_dark_bg = R.drawable._xpopup_round3_dark_bg;

  public static int _xpopup_round3_top_bg = R.drawable._xpopup_round3_top_bg;

  /**
   * _xpopup_round3_top_bg is declared before _xpopup_round3_top_dark_bg because it is a prefix of
   * it: comparing character by character, the shorter name runs out first. The same prefix rule
   * places many pairs below, such as bg_red before bg_red_fe6300_corner_25.
   */
  public static int _xpopup_round3_top_dark_bg = R.drawable._xpopup_round3_top_dark_bg;

  /**
   * Names are declared in character order with '_' first: '_' is code 95 and 'a' is 97, so
   * _xpopup_shadow precedes abc_ab_share_pack_mtrl_alpha. Order only decides when each assignment
   * runs inside the initializer. Since no assignment reads another field of this class, moving a
   * declaration up or down leaves every value the same.
   */
  public static int _xpopup_shadow = R.drawable._xpopup_shadow;

  /**
   * The abc_ fields start here. Each assignment is a plain read of the matching R.drawable member
   * at initialization time. If that member is a compile-time constant, javac folds its number
   * straight into this class's initializer, so a changed source value reaches DrawableIds only
   * after this class is recompiled.
   */
  public static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

  public static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

  public static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

  public static int abc_btn_check_material = R.drawable.abc_btn_check_material;

  /**
   * abc_btn_check_material and abc_btn_check_material_anim are two fields with two source members.
   * Nothing here links the plain form to the _anim form, so code that wants one or the other, or
   * falls back between them, must make that choice itself.
   */
  public static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

  /**
   * Digit suffixes such as _000 and _015 are just characters in the names. The class neither
   * parses nor checks them; the stored int is whatever the same-named source member holds, not the
   * number written in the name.
   */
  public static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

  public static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

  public static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

  public static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

  public static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

  public static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

  public static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

  public static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

  /**
   * abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012 both use five zero-padded
   * digits, so their text order matches their numeric order. The padded _000 and _005 pair under
   * abc_scrubber_control_to_pressed_mtrl_ works the same way. Unpadded suffixes lower down do not,
   * as the uploading_record_ fields show.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

  public static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

  /**
   * No caller outside the class can see abc_cab_background_internal_bg, or any other field, still
   * at its default 0. The JVM runs the whole static initializer before it hands a field value to
   * another class, and it makes the assigned values visible to every thread that triggers or waits
   * on that initialization. Only code re-entering DrawableIds from inside its own initializer
   * could read an unassigned 0.
   */
  public static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

  public static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

  public static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

  /**
   * abc_control_background_material, abc_dialog_material_background and abc_edit_text_material are
   * separate copies. The class offers no lookup by name string, so code that holds a name as text
   * cannot turn it into one of these values through DrawableIds and must refer to the field
   * directly.
   */
  public static int abc_control_background_material = R.drawable.abc_control_background_material;

  public static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

  public static int abc_edit_text_material = R.drawable.abc_edit_text_material;

  /**
   * In this class, abc_ic_ab_back_material is unrelated to base_nav_back, icon_back and the
   * similar fields further down. Names that look alike promise neither equal nor different values;
   * code that cares must compare the ints it reads.
   */
  public static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

  public static int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

  public static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

  public static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

  public static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

  /**
   * The abc_ic_menu_ fields copy, cut, overflow, paste, selectall and share are declared in plain
   * letter order after the shared prefix. That is why copy comes first and share last; no other
   * ordering among them is implied.
   */
  public static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

  public static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

  public static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

  public static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

  public static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

  public static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

  public static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

  public static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

  /**
   * abc_item_background_holo_dark and abc_item_background_holo_light are two unrelated ints. The
   * same split repeats for the list_pressed, list_selector and list_selector_background_transition
   * fields below. No method here chooses between a _dark and a _light field, so that selection
   * lives entirely in calling code.
   */
  public static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

  public static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

  public static int abc_list_divider_material = R.drawable.abc_list_divider_material;

  public static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

  /**
   * abc_list_focused_holo precedes abc_list_longpressed_holo because 'f' (102) sorts before 'l'
   * (108) at the first letter after abc_list_. The abc_list_divider_ fields come earlier still,
   * since 'd' (100) beats both.
   */
  public static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

  public static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

  public static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

  public static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

  /**
   * Long names like abc_list_selector_background_transition_holo_dark are fine, since Java places
   * no practical limit on identifier length. What matters is that the left and right spellings
   * stay in step, because renaming only the field breaks every caller that still uses the old
   * name.
   */
  public static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

  public static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

  public static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

  public static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

  public static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

  public static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

  public static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

  public static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

  /**
   * abc_ratingbar_indicator_material, abc_ratingbar_material and abc_ratingbar_small_material
   * follow plain text order. After abc_ratingbar_, 'i' (105) comes before 'm' (109), which comes
   * before 's' (115).
   */
  public static int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

  public static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

  public static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

  public static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

  public static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

  public static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

  /**
   * A caller needing several values together, such as abc_seekbar_thumb_material,
   * abc_seekbar_tick_mark_material and abc_seekbar_track_material, reads each field separately.
   * Once the class is initialized, every read is a plain static field load with no lookup, caching
   * or allocation.
   */
  public static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

  public static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

  public static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

  public static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

  public static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;

  /**
   * abc_star_black_48dp precedes abc_star_half_black_48dp because the names first differ at the
   * tenth character, where 'b' (98) sorts before 'h' (104). The shared 48dp tail plays no part in
   * that order and no part in the stored value.
   */
  public static int abc_star_black_48dp = R.drawable.abc_star_black_48dp;

  public static int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;

  public static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

  public static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

  public static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

  public static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

  public static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

  /**
   * The three abc_text_select_handle_ fields run left, middle, right only because that is their
   * letter order ('l', 'm', 'r'). The class has no array or index over them, so code needing them
   * in another sequence must list them itself.
   */
  public static int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;

  public static int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;

  public static int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;

  /**
   * abc_textfield_activated_mtrl_alpha and abc_textfield_default_mtrl_alpha precede the
   * abc_textfield_search_ fields because 'a' and 'd' sort before 's'. Each of the five is still
   * read from its own source member.
   */
  public static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;

  public static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

  public static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

  public static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

  public static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

  /**
   * abc_vector_test ends the abc_ fields. add_photo_news comes next because the names first differ
   * at the second character, where 'b' (98) sorts before 'd' (100).
   */
  public static int abc_vector_test = R.drawable.abc_vector_test;

  public static int add_photo_news = R.drawable.add_photo_news;

  /**
   * advertise_dialog_close_button and advertise_dialog_close_button_pad are separate fields, the
   * shorter name first by the prefix rule. Nothing here picks the _pad form automatically; a
   * caller that wants it names it.
   */
  public static int advertise_dialog_close_button = R.drawable.advertise_dialog_close_button;

  public static int advertise_dialog_close_button_pad = R.drawable.advertise_dialog_close_button_pad;

  public static int advertise_dialog_pad_di = R.drawable.advertise_dialog_pad_di;

  public static int advertise_video_button_new = R.drawable.advertise_video_button_new;

  /**
   * arrorw_up and arrow_up are distinct identifiers and therefore distinct fields, each read from
   * the R.drawable member spelled the same way. Changing a right-hand spelling to one R.drawable
   * lacks stops the line compiling. Changing only a left-hand spelling compiles here but breaks
   * callers still using the old field name.
   */
  public static int arrorw_up = R.drawable.arrorw_up;

  public static int arrow_down = R.drawable.arrow_down;

  public static int arrow_up = R.drawable.arrow_up;

  public static int audio_permission_alert = R.drawable.audio_permission_alert;

  /**
   * avd_hide_password and avd_show_password hold two separate ints. If a caller toggles between
   * them, that happens outside this class, which keeps no flag or current choice.
   */
  public static int avd_hide_password = R.drawable.avd_hide_password;

  public static int avd_show_password = R.drawable.avd_show_password;

  /**
   * base_bg_corner_f8_20 opens the base_ fields. Nothing in the class checks that a value is
   * nonzero or different from its neighbours. Whatever each source member holds, including a 0 or
   * a repeat of another member's value, is copied unchanged and handed to callers.
   */
  public static int base_bg_corner_f8_20 = R.drawable.base_bg_corner_f8_20;

  public static int base_black_cross_close = R.drawable.base_black_cross_close;

  public static int base_black_loading = R.drawable.base_black_loading;

  public static int base_dlg_notification_permission_bg = R.drawable.base_dlg_notification_permission_bg;

  public static int base_dlg_notification_permission_close = R.drawable.base_dlg_notification_permission_close;

  public static int base_gray_more_arrow = R.drawable.base_gray_more_arrow;

  /**
   * The base_icon_ fields sit between base_gray_more_arrow and base_input_background_selector.
   * After base_, 'g' (103) precedes 'i' (105), and among the 'i' names the next letters 'c' (99)
   * and 'n' (110) put icon before input.
   */
  public static int base_icon_back = R.drawable.base_icon_back;

  public static int base_icon_close_white = R.drawable.base_icon_close_white;

  public static int base_icon_picture_selected = R.drawable.base_icon_picture_selected;

  public static int base_icon_picture_unselect = R.drawable.base_icon_picture_unselect;

  public static int base_icon_select_video = R.drawable.base_icon_select_video;

  /**
   * base_icon_take_photo and base_icon_take_photo_press are two fields, the shorter name first by
   * the prefix rule. No press state is tracked here; a caller showing one form or the other reads
   * whichever field it needs each time.
   */
  public static int base_icon_take_photo = R.drawable.base_icon_take_photo;

  public static int base_icon_take_photo_press = R.drawable.base_icon_take_photo_press;

  public static int base_icon_vip = R.drawable.base_icon_vip;

  public static int base_icon_vip_grey = R.drawable.base_icon_vip_grey;

  public static int base_input_background_selector = R.drawable.base_input_background_selector;

  public static int base_more_horizontal = R.drawable.base_more_horizontal;

  public static int base_more_horizontal_white = R.drawable.base_more_horizontal_white;

  public static int base_nav_arrow_down = R.drawable.base_nav_arrow_down;

  public static int base_nav_arrow_up = R.drawable.base_nav_arrow_up;

  /**
   * base_nav_back, base_nav_back_new, base_nav_back_new_pad and base_nav_back_new_white are four
   * separate assignments. DrawableIds has no fallback from one to another, so code that prefers
   * the _pad form in some cases has to pick that field explicitly.
   */
  public static int base_nav_back = R.drawable.base_nav_back;

  public static int base_nav_back_new = R.drawable.base_nav_back_new;

  public static int base_nav_back_new_pad = R.drawable.base_nav_back_new_pad;

  public static int base_nav_back_new_white = R.drawable.base_nav_back_new_white;

  public static int base_nav_icon_back = R.drawable.base_nav_icon_back;

  public static int base_nav_icon_back_black = R.drawable.base_nav_icon_back_black;

  /**
   * base_nav_red_point here, base_red_point below and red_point near the end are three fields with
   * three source members. This class does not make any of them an alias of another, whatever their
   * values turn out to be.
   */
  public static int base_nav_red_point = R.drawable.base_nav_red_point;

  public static int base_nav_search = R.drawable.base_nav_search;

  public static int base_nav_search_icon = R.drawable.base_nav_search_icon;

  public static int base_nav_search_white = R.drawable.base_nav_search_white;

  public static int base_nav_selected_thin_yellow = R.drawable.base_nav_selected_thin_yellow;

  public static int base_nav_selected_yellow = R.drawable.base_nav_selected_yellow;

  public static int base_nav_selector_normal = R.drawable.base_nav_selector_normal;

  public static int base_nav_share_new_white = R.drawable.base_nav_share_new_white;

  /**
   * The three base_parent_check_ fields sit together only because their names share a prefix.
   * Grouping in source order implies no shared value, lifetime or ordering rule beyond the single
   * initialization pass that every field goes through.
   */
  public static int base_parent_check_dlg_close = R.drawable.base_parent_check_dlg_close;

  public static int base_parent_check_dlg_head = R.drawable.base_parent_check_dlg_head;

  public static int base_parent_check_hand = R.drawable.base_parent_check_hand;

  public static int base_red_point = R.drawable.base_red_point;

  public static int base_screen_shot_bottom_bar = R.drawable.base_screen_shot_bottom_bar;

  public static int base_search_icon = R.drawable.base_search_icon;

  public static int base_seek_bar_yellow = R.drawable.base_seek_bar_yellow;

  public static int base_selected_img_mask = R.drawable.base_selected_img_mask;

  public static int base_selector_picture_background = R.drawable.base_selector_picture_background;

  public static int base_selector_picture_catalog = R.drawable.base_selector_picture_catalog;

  public static int base_selector_take_photo = R.drawable.base_selector_take_photo;

  public static int base_white_loading = R.drawable.base_white_loading;

  /**
   * bg_5a73ff_border_corner_28 starts the bg_ fields and comes first among them because digits
   * sort before letters. '5' is code 53, while 'a', the matching character of
   * bg_appointment_teacher, is 97. The letters and digits in a name are not interpreted anywhere
   * in this class.
   */
  public static int bg_5a73ff_border_corner_28 = R.drawable.bg_5a73ff_border_corner_28;

  public static int bg_appointment_teacher = R.drawable.bg_appointment_teacher;

  public static int bg_black_60 = R.drawable.bg_black_60;

  public static int bg_border_32d2ff_22 = R.drawable.bg_border_32d2ff_22;

  public static int bg_bottom_corner_white_24 = R.drawable.bg_bottom_corner_white_24;

  public static int bg_check_box = R.drawable.bg_check_box;

  public static int bg_comment_reply = R.drawable.bg_comment_reply;

  public static int bg_corner_00bcff = R.drawable.bg_corner_00bcff;

  public static int bg_corner_02bd00_18 = R.drawable.bg_corner_02bd00_18;

  /**
   * Inside the bg_corner_ names, digit runs compare as characters, not numbers.
   * bg_corner_32d2ff_23, _24 and _28 line up because '3' < '4' < '8', and bg_corner_32d2ff
   * precedes all three as their shared prefix.
   */
  public static int bg_corner_32d2ff = R.drawable.bg_corner_32d2ff;

  public static int bg_corner_32d2ff_23 = R.drawable.bg_corner_32d2ff_23;

  public static int bg_corner_32d2ff_24 = R.drawable.bg_corner_32d2ff_24;

  public static int bg_corner_32d2ff_28 = R.drawable.bg_corner_32d2ff_28;

  public static int bg_corner_576d96_18 = R.drawable.bg_corner_576d96_18;

  public static int bg_corner_5a73ff_23 = R.drawable.bg_corner_5a73ff_23;

  public static int bg_corner_90e6ff_28 = R.drawable.bg_corner_90e6ff_28;

  public static int bg_corner_999999_18 = R.drawable.bg_corner_999999_18;

  /**
   * bg_corner_black30 precedes bg_corner_black30_20 by the prefix rule. bg_corner_black60 follows
   * both because '6' (54) beats '3' (51) at the first differing character. bg_corner_black_16, _35
   * and _70 then come after, since '_' (95) is higher than any digit.
   */
  public static int bg_corner_black30 = R.drawable.bg_corner_black30;

  public static int bg_corner_black30_20 = R.drawable.bg_corner_black30_20;

  public static int bg_corner_black60 = R.drawable.bg_corner_black60;

  public static int bg_corner_black_16 = R.drawable.bg_corner_black_16;

  public static int bg_corner_black_35 = R.drawable.bg_corner_black_35;

  public static int bg_corner_black_70 = R.drawable.bg_corner_black_70;

  public static int bg_corner_blue_20 = R.drawable.bg_corner_blue_20;

  public static int bg_corner_bottom_white_10 = R.drawable.bg_corner_bottom_white_10;

  public static int bg_corner_cdd5ff_23 = R.drawable.bg_corner_cdd5ff_23;

  public static int bg_corner_content_20 = R.drawable.bg_corner_content_20;

  public static int bg_corner_d6f6ff_23 = R.drawable.bg_corner_d6f6ff_23;

  public static int bg_corner_e1ecf8_24 = R.drawable.bg_corner_e1ecf8_24;

  public static int bg_corner_e9edf2_8 = R.drawable.bg_corner_e9edf2_8;

  public static int bg_corner_eafaff_23 = R.drawable.bg_corner_eafaff_23;

  public static int bg_corner_ee_16 = R.drawable.bg_corner_ee_16;

  public static int bg_corner_f0f0f0_23 = R.drawable.bg_corner_f0f0f0_23;

  public static int bg_corner_f47000_12 = R.drawable.bg_corner_f47000_12;

  public static int bg_corner_f9f9f9_15 = R.drawable.bg_corner_f9f9f9_15;

  public static int bg_corner_f9f9f9_17 = R.drawable.bg_corner_f9f9f9_17;

  public static int bg_corner_fafafa_12 = R.drawable.bg_corner_fafafa_12;

  public static int bg_corner_fafafa_22 = R.drawable.bg_corner_fafafa_22;

  /**
   * bg_corner_ff5532_24 and bg_corner_ff5534_24 differ by a single character of name and are two
   * fields with two source members; whether their ints match depends only on what those members
   * hold. bg_corner_ff5532_white_24 sits between them because its name still starts with ff5532,
   * and '2' (50) sorts before '4' (52).
   */
  public static int bg_corner_ff5532_24 = R.drawable.bg_corner_ff5532_24;

  public static int bg_corner_ff5532_white_24 = R.drawable.bg_corner_ff5532_white_24;

  public static int bg_corner_ff5534_24 = R.drawable.bg_corner_ff5534_24;

  public static int bg_corner_ff5c00_24 = R.drawable.bg_corner_ff5c00_24;

  /**
   * bg_corner_ff6600_2, _23, _23_10 and _24 show text order at work. _2 is a prefix of _23 so it
   * comes first, _23_10 extends _23 and follows it, and _24 comes last because '4' beats '3'.
   * Declaration order here says nothing about the size of those numbers.
   */
  public static int bg_corner_ff6600_2 = R.drawable.bg_corner_ff6600_2;

  public static int bg_corner_ff6600_23 = R.drawable.bg_corner_ff6600_23;

  public static int bg_corner_ff6600_23_10 = R.drawable.bg_corner_ff6600_23_10;

  public static int bg_corner_ff6600_24 = R.drawable.bg_corner_ff6600_24;

  public static int bg_corner_ff6646_21 = R.drawable.bg_corner_ff6646_21;

  public static int bg_corner_ff8000_24 = R.drawable.bg_corner_ff8000_24;

  public static int bg_corner_ff8000_white_24 = R.drawable.bg_corner_ff8000_white_24;

  public static int bg_corner_ff9b37_25 = R.drawable.bg_corner_ff9b37_25;

  public static int bg_corner_ffd700_17 = R.drawable.bg_corner_ffd700_17;

  public static int bg_corner_ffe1ca = R.drawable.bg_corner_ffe1ca;

  public static int bg_corner_fff2e5_24 = R.drawable.bg_corner_fff2e5_24;

  public static int bg_corner_fff5e5_24 = R.drawable.bg_corner_fff5e5_24;

  /**
   * bg_corner_orange_25, _35 and _50 happen to be in both text and numeric order, because all
   * three suffixes have two digits. The same holds for bg_corner_white_10 through
   * bg_corner_white_35 below.
   */
  public static int bg_corner_orange_25 = R.drawable.bg_corner_orange_25;

  public static int bg_corner_orange_35 = R.drawable.bg_corner_orange_35;

  public static int bg_corner_orange_50 = R.drawable.bg_corner_orange_50;

  public static int bg_corner_parent_check = R.drawable.bg_corner_parent_check;

  public static int bg_corner_rb_lb_white_20 = R.drawable.bg_corner_rb_lb_white_20;

  public static int bg_corner_rt_white_20 = R.drawable.bg_corner_rt_white_20;

  public static int bg_corner_tl_tr_white_20 = R.drawable.bg_corner_tl_tr_white_20;

  public static int bg_corner_white_10 = R.drawable.bg_corner_white_10;

  public static int bg_corner_white_12 = R.drawable.bg_corner_white_12;

  public static int bg_corner_white_14 = R.drawable.bg_corner_white_14;

  public static int bg_corner_white_18 = R.drawable.bg_corner_white_18;

  public static int bg_corner_white_20 = R.drawable.bg_corner_white_20;

  public static int bg_corner_white_24 = R.drawable.bg_corner_white_24;

  public static int bg_corner_white_35 = R.drawable.bg_corner_white_35;

  /**
   * bg_corner_white_b2_30 follows bg_corner_white_35 because 'b' (98) sorts after '3' (51). The
   * _ff6600_, _orange_, _top_ and _yellow_ white forms then follow in letter order after it.
   */
  public static int bg_corner_white_b2_30 = R.drawable.bg_corner_white_b2_30;

  public static int bg_corner_white_ff6600_15 = R.drawable.bg_corner_white_ff6600_15;

  public static int bg_corner_white_orange_18 = R.drawable.bg_corner_white_orange_18;

  public static int bg_corner_white_orange_30 = R.drawable.bg_corner_white_orange_30;

  public static int bg_corner_white_top_20 = R.drawable.bg_corner_white_top_20;

  public static int bg_corner_white_yellow_15 = R.drawable.bg_corner_white_yellow_15;

  public static int bg_corner_white_yellow_24 = R.drawable.bg_corner_white_yellow_24;

  /**
   * bg_corner_white_yellow_8 comes after _15 and _24 because '8' (56) is higher than '1' and '2'.
   * The one-digit suffix therefore lands last, the reverse of its numeric place.
   */
  public static int bg_corner_white_yellow_8 = R.drawable.bg_corner_white_yellow_8;

  public static int bg_corner_yellow_15 = R.drawable.bg_corner_yellow_15;

  public static int bg_corner_yellow_24 = R.drawable.bg_corner_yellow_24;

  /**
   * bg_custom_toast ends the bg_corner_ run because, after bg_c, 'u' (117) sorts after 'o' (111).
   * Prefixes such as bg_corner_ exist only in the names, not as any structure a caller could
   * iterate.
   */
  public static int bg_custom_toast = R.drawable.bg_custom_toast;

  public static int bg_dialog_wx_service = R.drawable.bg_dialog_wx_service;

  public static int bg_direct_broadcasting_detail_playback = R.drawable.bg_direct_broadcasting_detail_playback;

  public static int bg_extend_reading_book_list = R.drawable.bg_extend_reading_book_list;

  public static int bg_extend_reading_book_list_pad = R.drawable.bg_extend_reading_book_list_pad;

  public static int bg_f0_stroke_corner_24 = R.drawable.bg_f0_stroke_corner_24;

  public static int bg_guest_corner_blue_24 = R.drawable.bg_guest_corner_blue_24;

  /**
   * bg_item_normal, bg_item_normal_blue, bg_item_pressed and bg_item_pressed_blue pair up only by
   * name. DrawableIds has no notion of normal or pressed states, so any code that swaps between
   * these four must hold that mapping itself.
   */
  public static int bg_item_normal = R.drawable.bg_item_normal;

  public static int bg_item_normal_blue = R.drawable.bg_item_normal_blue;

  public static int bg_item_pressed = R.drawable.bg_item_pressed;

  public static int bg_item_pressed_blue = R.drawable.bg_item_pressed_blue;

  public static int bg_light_blue_btn = R.drawable.bg_light_blue_btn;

  public static int bg_list_seek_bar = R.drawable.bg_list_seek_bar;

  /**
   * bg_multiline_edit_selector, its _blue form and its _yellow form are three separate
   * assignments. The plain one comes first by the prefix rule, and the other two follow in letter
   * order.
   */
  public static int bg_multiline_edit_selector = R.drawable.bg_multiline_edit_selector;

  public static int bg_multiline_edit_selector_blue = R.drawable.bg_multiline_edit_selector_blue;

  public static int bg_multiline_edit_selector_yellow = R.drawable.bg_multiline_edit_selector_yellow;

  public static int bg_orange_corner_15 = R.drawable.bg_orange_corner_15;

  public static int bg_orange_stroke_corner_24 = R.drawable.bg_orange_stroke_corner_24;

  public static int bg_photo = R.drawable.bg_photo;

  /**
   * bg_privacy_junior_cancel, bg_privacy_junior_confirm and the matching bg_privacy_teacher_ pair
   * are four independent fields. 'j' (106) sorting before 't' (116) is the only reason the junior
   * pair is declared first.
   */
  public static int bg_privacy_junior_cancel = R.drawable.bg_privacy_junior_cancel;

  public static int bg_privacy_junior_confirm = R.drawable.bg_privacy_junior_confirm;

  public static int bg_privacy_teacher_cancel = R.drawable.bg_privacy_teacher_cancel;

  public static int bg_privacy_teacher_confirm = R.drawable.bg_privacy_teacher_confirm;

  public static int bg_progress = R.drawable.bg_progress;

  /**
   * The bg_radius_ names, like bg_corner_, are a naming pattern only. No code here reads the
   * tokens after bg_radius_, and two fields whose names differ only in those tokens are still
   * unrelated.
   */
  public static int bg_radius_10_solid_ffffff = R.drawable.bg_radius_10_solid_ffffff;

  public static int bg_radius_16_solid_f9f9f9 = R.drawable.bg_radius_16_solid_f9f9f9;

  public static int bg_radius_18_solid_375486 = R.drawable.bg_radius_18_solid_375486;

  public static int bg_radius_20_solid_ffffff = R.drawable.bg_radius_20_solid_ffffff;

  public static int bg_radius_22_solid_ffffff = R.drawable.bg_radius_22_solid_ffffff;

  /**
   * bg_radius_24_solid_1014ff_alpha_10 precedes bg_radius_24_solid_10a4ff because the two tails
   * first differ at their third character, where '1' (49) comes before 'a' (97).
   */
  public static int bg_radius_24_solid_1014ff_alpha_10 = R.drawable.bg_radius_24_solid_1014ff_alpha_10;

  public static int bg_radius_24_solid_10a4ff = R.drawable.bg_radius_24_solid_10a4ff;

  public static int bg_radius_24_solid_375486 = R.drawable.bg_radius_24_solid_375486;

  public static int bg_radius_24_solid_7768ec = R.drawable.bg_radius_24_solid_7768ec;

  public static int bg_radius_24_solid_c8cccc = R.drawable.bg_radius_24_solid_c8cccc;

  public static int bg_radius_24_solid_e5e5e5 = R.drawable.bg_radius_24_solid_e5e5e5;

  /**
   * bg_radius_24_solid_e7f6f6 and bg_radius_24_solid_e7f6ff differ only in the last character of
   * the name. They are still two fields read from two source members, and a slip between them in
   * calling code compiles without complaint.
   */
  public static int bg_radius_24_solid_e7f6f6 = R.drawable.bg_radius_24_solid_e7f6f6;

  public static int bg_radius_24_solid_e7f6ff = R.drawable.bg_radius_24_solid_e7f6ff;

  public static int bg_radius_24_solid_f0f0f0 = R.drawable.bg_radius_24_solid_f0f0f0;

  public static int bg_radius_24_solid_f5f5f5 = R.drawable.bg_radius_24_solid_f5f5f5;

  public static int bg_radius_24_solid_f7f7f7 = R.drawable.bg_radius_24_solid_f7f7f7;

  public static int bg_radius_24_solid_f9f9f9 = R.drawable.bg_radius_24_solid_f9f9f9;

  public static int bg_radius_24_solid_fafafa = R.drawable.bg_radius_24_solid_fafafa;

  public static int bg_radius_24_solid_ff5554 = R.drawable.bg_radius_24_solid_ff5554;

  public static int bg_radius_24_solid_ffffff = R.drawable.bg_radius_24_solid_ffffff;

  public static int bg_radius_24_stroke_10a4ff = R.drawable.bg_radius_24_stroke_10a4ff;

  public static int bg_radius_28_solid_7768ec = R.drawable.bg_radius_28_solid_7768ec;

  public static int bg_radius_28_solid_ff6000 = R.drawable.bg_radius_28_solid_ff6000;

  public static int bg_radius_28_solid_ffffff = R.drawable.bg_radius_28_solid_ffffff;

  /**
   * bg_radius_28_stroke_white follows the three bg_radius_28_solid_ fields because 'solid' and
   * 'stroke' first differ at their second letter, where 'o' (111) precedes 't' (116).
   */
  public static int bg_radius_28_stroke_white = R.drawable.bg_radius_28_stroke_white;

  public static int bg_radius_29_solid_ffffff = R.drawable.bg_radius_29_solid_ffffff;

  public static int bg_radius_30_solid_10a4ff = R.drawable.bg_radius_30_solid_10a4ff;

  public static int bg_radius_30_solid_ffffff = R.drawable.bg_radius_30_solid_ffffff;

  public static int bg_radius_31_solid_375486 = R.drawable.bg_radius_31_solid_375486;

  public static int bg_radius_31_solid_e7f6f6 = R.drawable.bg_radius_31_solid_e7f6f6;

  public static int bg_radius_31_solid_fafafa = R.drawable.bg_radius_31_solid_fafafa;

  public static int bg_radius_36_solid_10a4ff = R.drawable.bg_radius_36_solid_10a4ff;

  public static int bg_radius_45_solid_10a4ff = R.drawable.bg_radius_45_solid_10a4ff;

  public static int bg_radius_45_solid_c8cccc = R.drawable.bg_radius_45_solid_c8cccc;

  public static int bg_radius_45_solid_e5e5e5 = R.drawable.bg_radius_45_solid_e5e5e5;

  public static int bg_radius_45_solid_f5f5f5 = R.drawable.bg_radius_45_solid_f5f5f5;

  public static int bg_radius_45_solid_ff5554 = R.drawable.bg_radius_45_solid_ff5554;

  public static int bg_radius_45_solid_ffffff = R.drawable.bg_radius_45_solid_ffffff;

  public static int bg_radius_45_stroke_10a4ff = R.drawable.bg_radius_45_stroke_10a4ff;

  /**
   * The bg_radius_5_ and bg_radius_6_ fields follow bg_radius_45_stroke_10a4ff because '5' (53)
   * and '6' (54) beat '4' (52) at the first digit after bg_radius_, even though 5 and 6 are the
   * smallest numbers in the run. Within the 5 pair, black_30 precedes ffffff since 'b' (98) is
   * lower than 'f' (102).
   */
  public static int bg_radius_5_solid_black_30 = R.drawable.bg_radius_5_solid_black_30;

  public static int bg_radius_5_solid_ffffff = R.drawable.bg_radius_5_solid_ffffff;

  public static int bg_radius_6_solid_black_30 = R.drawable.bg_radius_6_solid_black_30;

  /**
   * bg_radius_6_solid_fafafa comes before bg_radius_6_solid_fff because the tails first differ at
   * their second character, 'a' (97) against 'f' (102), even though fff is the shorter name.
   */
  public static int bg_radius_6_solid_fafafa = R.drawable.bg_radius_6_solid_fafafa;

  public static int bg_radius_6_solid_fff = R.drawable.bg_radius_6_solid_fff;

  public static int bg_rect_round_32d1ff = R.drawable.bg_rect_round_32d1ff;

  public static int bg_rect_round_homeerror = R.drawable.bg_rect_round_homeerror;

  /**
   * bg_red precedes bg_red_fe6300_corner_25 as its prefix. The two are unrelated fields, and the
   * longer name is not built from the shorter one.
   */
  public static int bg_red = R.drawable.bg_red;

  public static int bg_red_fe6300_corner_25 = R.drawable.bg_red_fe6300_corner_25;

  public static int bg_round_32d2ff = R.drawable.bg_round_32d2ff;

  public static int bg_round_32d2ff_24 = R.drawable.bg_round_32d2ff_24;

  public static int bg_selector_orange_35 = R.drawable.bg_selector_orange_35;

  public static int bg_selector_picture = R.drawable.bg_selector_picture;

  public static int bg_share_new_user = R.drawable.bg_share_new_user;

  public static int bg_share_new_user_bottom = R.drawable.bg_share_new_user_bottom;

  public static int bg_skip = R.drawable.bg_skip;

  /**
   * bg_star_count and bg_star_count_right are separate. No left-or-right choice is made here; a
   * caller reads whichever it needs.
   */
  public static int bg_star_count = R.drawable.bg_star_count;

  public static int bg_star_count_right = R.drawable.bg_star_count_right;

  public static int bg_start_record_voice_message = R.drawable.bg_start_record_voice_message;

  public static int bg_start_text_message = R.drawable.bg_start_text_message;

  public static int bg_start_voice_message = R.drawable.bg_start_voice_message;

  /**
   * bg_take_photo, bg_take_photo_press, bg_take_video and bg_take_video_press are four assignments
   * in prefix-then-letter order. DrawableIds tracks no pressed state, so switching between a base
   * field and its _press field is left to callers.
   */
  public static int bg_take_photo = R.drawable.bg_take_photo;

  public static int bg_take_photo_press = R.drawable.bg_take_photo_press;

  public static int bg_take_video = R.drawable.bg_take_video;

  public static int bg_take_video_press = R.drawable.bg_take_video_press;

  public static int bg_voice_control_view = R.drawable.bg_voice_control_view;

  /**
   * bg_voice_play and bg_voice_stop are two plain ints. Nothing here ties them to the voice_play_
   * or voice_record_ fields near the end beyond the shared words in their names.
   */
  public static int bg_voice_play = R.drawable.bg_voice_play;

  public static int bg_voice_stop = R.drawable.bg_voice_stop;

  public static int bg_white_corner_20 = R.drawable.bg_white_corner_20;

  public static int bg_white_large_round_corner = R.drawable.bg_white_large_round_corner;

  public static int bg_white_pill = R.drawable.bg_white_pill;

  public static int bg_white_round_corner_25 = R.drawable.bg_white_round_corner_25;

  public static int bg_window_pop_down = R.drawable.bg_window_pop_down;

  public static int bg_window_pop_up = R.drawable.bg_window_pop_up;

  public static int bg_wx_service_button = R.drawable.bg_wx_service_button;

  /**
   * bgbase_corner_ffda77 comes after bg_wx_service_button because, at the third character, '_'
   * (95) sorts before 'b' (98). Every bg_ field therefore precedes every bgbase_ field.
   */
  public static int bgbase_corner_ffda77 = R.drawable.bgbase_corner_ffda77;

  public static int bgbase_yellow_corner_12 = R.drawable.bgbase_yellow_corner_12;

  /**
   * big_box_close and big_box_open, and box_close and box_open a little lower, are four separate
   * fields. The close and open forms of each pair are read independently and are never swapped or
   * derived here.
   */
  public static int big_box_close = R.drawable.big_box_close;

  public static int big_box_open = R.drawable.big_box_open;

  public static int black_point_banner = R.drawable.black_point_banner;

  public static int bn_green_selector = R.drawable.bn_green_selector;

  public static int bn_select_image = R.drawable.bn_select_image;

  public static int bn_select_video = R.drawable.bn_select_video;

  public static int book_finish_close = R.drawable.book_finish_close;

  public static int box_close = R.drawable.box_close;

  public static int box_open = R.drawable.box_open;

  /**
   * The four btn_checkbox_ fields are two plain names plus two longer _to_ names. They are
   * independent copies, and DrawableIds keeps no current state, so moving from one to another is
   * entirely the caller's job.
   */
  public static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

  public static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

  public static int btn_pause_white = R.drawable.btn_pause_white;

  public static int btn_picbook_unit = R.drawable.btn_picbook_unit;

  public static int btn_picbook_unit_pressed = R.drawable.btn_picbook_unit_pressed;

  public static int btn_play_white = R.drawable.btn_play_white;

  /**
   * btn_radio_off_mtrl, btn_radio_off_to_on_mtrl_animation, btn_radio_on_mtrl and
   * btn_radio_on_to_off_mtrl_animation are ordered by the prefix rule: each plain off or on name
   * precedes the longer _to_ name that starts with it.
   */
  public static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

  public static int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;

  public static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

  public static int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;

  /**
   * The business_ fields start here. As with every prefix group, business_ is part of each
   * identifier, not a nested class, so callers write DrawableIds.business_btn_close rather than
   * reaching into a sub-holder.
   */
  public static int business_bg_white_line = R.drawable.business_bg_white_line;

  public static int business_btn_close = R.drawable.business_btn_close;

  public static int business_group_apply_info = R.drawable.business_group_apply_info;

  /**
   * business_icon_radio_btn_gray and business_icon_radio_btn_green differ at the third letter of
   * their last word, 'a' (97) against 'e' (101). That is why the gray form is declared first.
   */
  public static int business_icon_radio_btn_gray = R.drawable.business_icon_radio_btn_gray;

  public static int business_icon_radio_btn_green = R.drawable.business_icon_radio_btn_green;

  public static int business_icon_read_loading_white = R.drawable.business_icon_read_loading_white;

  public static int business_icon_search = R.drawable.business_icon_search;

  public static int business_icon_search_white = R.drawable.business_icon_search_white;

  public static int business_icon_share_dlg_circle = R.drawable.business_icon_share_dlg_circle;

  public static int business_icon_share_dlg_friend = R.drawable.business_icon_share_dlg_friend;

  public static int business_icon_share_dlg_rendavel = R.drawable.business_icon_share_dlg_rendavel;

  public static int business_icon_share_dlg_qq = R.drawable.business_icon_share_dlg_qq;

  public static int business_icon_share_dlg_weibo = R.drawable.business_icon_share_dlg_weibo;

  public static int business_qq_logo = R.drawable.business_qq_logo;

  public static int business_sina_logo = R.drawable.business_sina_logo;

  /**
   * check_box_checked, check_box_selected, check_box_selector, check_box_uncheck and
   * check_box_unselected are five separate fields. selected precedes selector because the names
   * first differ at 'e' (101) against 'o' (111).
   */
  public static int check_box_checked = R.drawable.check_box_checked;

  public static int check_box_selected = R.drawable.check_box_selected;

  public static int check_box_selector = R.drawable.check_box_selector;

  public static int check_box_uncheck = R.drawable.check_box_uncheck;

  public static int check_box_unselected = R.drawable.check_box_unselected;

  public static int class_room_user_loading = R.drawable.class_room_user_loading;

  public static int close_enter_classroom_gray = R.drawable.close_enter_classroom_gray;

  public static int color_corner = R.drawable.color_corner;

  public static int commodity_background = R.drawable.commodity_background;

  public static int common_item_pressed = R.drawable.common_item_pressed;

  /**
   * copy_link, copy_link_round and copy_link_round_blue are declared in prefix order. Each is read
   * from its own source member, and the shorter names are not bases for the longer ones.
   */
  public static int copy_link = R.drawable.copy_link;

  public static int copy_link_round = R.drawable.copy_link_round;

  public static int copy_link_round_blue = R.drawable.copy_link_round_blue;

  public static int customer_profile = R.drawable.customer_profile;

  public static int data_pick_icon_close = R.drawable.data_pick_icon_close;

  /**
   * default_avatar, default_loading_error_pic and default_loading_pic hold whatever their source
   * members hold. The class supplies no substitute value of its own, so a caller that wants a
   * replacement when a read gives 0 must choose one itself.
   */
  public static int default_avatar = R.drawable.default_avatar;

  public static int default_loading_error_pic = R.drawable.default_loading_error_pic;

  public static int default_loading_pic = R.drawable.default_loading_pic;

  public static int default_ptr_flip = R.drawable.default_ptr_flip;

  public static int default_ptr_rotate = R.drawable.default_ptr_rotate;

  /**
   * default_scroll_handle_bottom, _left, _right and _top run in letter order b, l, r, t. The class
   * offers no other sequence over them.
   */
  public static int default_scroll_handle_bottom = R.drawable.default_scroll_handle_bottom;

  public static int default_scroll_handle_left = R.drawable.default_scroll_handle_left;

  public static int default_scroll_handle_right = R.drawable.default_scroll_handle_right;

  public static int default_scroll_handle_top = R.drawable.default_scroll_handle_top;

  /**
   * design_ic_visibility precedes design_ic_visibility_off by the prefix rule. design_password_eye
   * follows both because 'p' (112) sorts after 'i' (105), and design_snackbar_background comes
   * last with 's' (115).
   */
  public static int design_fab_background = R.drawable.design_fab_background;

  public static int design_ic_visibility = R.drawable.design_ic_visibility;

  public static int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

  public static int design_password_eye = R.drawable.design_password_eye;

  public static int design_snackbar_background = R.drawable.design_snackbar_background;

  public static int device_check_permission = R.drawable.device_check_permission;

  public static int dialog_bg = R.drawable.dialog_bg;

  public static int direct_broadcasting_close2 = R.drawable.direct_broadcasting_close2;

  /**
   * direct_broadcasting_detail_playback and its _pressed form are different fields from
   * bg_direct_broadcasting_detail_playback above. The bg_ prefix makes that a separate identifier
   * with its own source member.
   */
  public static int direct_broadcasting_detail_playback = R.drawable.direct_broadcasting_detail_playback;

  public static int direct_broadcasting_detail_playback_pressed = R.drawable.direct_broadcasting_detail_playback_pressed;

  public static int dlg_bg_white_vip = R.drawable.dlg_bg_white_vip;

  public static int dlg_item_bg_left = R.drawable.dlg_item_bg_left;

  /**
   * dlg_item_bg_left_ ends with an underscore and is a different identifier from dlg_item_bg_left.
   * Both fields exist, and a caller that adds or drops that trailing underscore silently gets the
   * other field rather than a compile error.
   */
  public static int dlg_item_bg_left_ = R.drawable.dlg_item_bg_left_;

  public static int dlg_item_bg_left_pressed = R.drawable.dlg_item_bg_left_pressed;

  /**
   * dlg_item_bg_right, dlg_item_bg_right_ and dlg_item_bg_right_pressed repeat the same three-way
   * pattern as the left fields, each with its own source member and no link to its left
   * counterpart.
   */
  public static int dlg_item_bg_right = R.drawable.dlg_item_bg_right;

  public static int dlg_item_bg_right_ = R.drawable.dlg_item_bg_right_;

  public static int dlg_item_bg_right_pressed = R.drawable.dlg_item_bg_right_pressed;

  public static int dlg_item_click_selector = R.drawable.dlg_item_click_selector;

  public static int dlg_item_normal = R.drawable.dlg_item_normal;

  /**
   * The dlg_permission_second_ fields come after dlg_permission_record because 'r' (114) precedes
   * 's' (115). Each second_ field is independent of the plain dlg_permission_ field that shares
   * its last word.
   */
  public static int dlg_permission_arrow_blue = R.drawable.dlg_permission_arrow_blue;

  public static int dlg_permission_arrow_gray = R.drawable.dlg_permission_arrow_gray;

  public static int dlg_permission_camera = R.drawable.dlg_permission_camera;

  public static int dlg_permission_location = R.drawable.dlg_permission_location;

  public static int dlg_permission_meiqia_camera = R.drawable.dlg_permission_meiqia_camera;

  public static int dlg_permission_photo = R.drawable.dlg_permission_photo;

  public static int dlg_permission_record = R.drawable.dlg_permission_record;

  public static int dlg_permission_second_location = R.drawable.dlg_permission_second_location;

  public static int dlg_permission_second_manycamera = R.drawable.dlg_permission_second_manycamera;

  public static int dlg_permission_second_photo = R.drawable.dlg_permission_second_photo;

  public static int dlg_permission_second_record = R.drawable.dlg_permission_second_record;

  public static int dlg_wxbind_bg = R.drawable.dlg_wxbind_bg;

  /**
   * download_progress_color through dragview_replay follow the same copy rule. dragview_icon_play
   * and dragview_icon_stop are separate ints, and nothing here records which one is current.
   */
  public static int download_progress_color = R.drawable.download_progress_color;

  public static int dragview_close = R.drawable.dragview_close;

  public static int dragview_icon_play = R.drawable.dragview_icon_play;

  public static int dragview_icon_stop = R.drawable.dragview_icon_stop;

  public static int dragview_replay = R.drawable.dragview_replay;

  public static int empty_vice_course_list = R.drawable.empty_vice_course_list;

  /**
   * eng_data_error_icon, eng_no_network_icon and the later no_network are three distinct fields
   * even though their words overlap. None is defined in terms of another.
   */
  public static int eng_data_error_icon = R.drawable.eng_data_error_icon;

  public static int eng_no_network_icon = R.drawable.eng_no_network_icon;

  public static int err_bg = R.drawable.err_bg;

  /**
   * et_bg_blue_selector, et_bg_normal, et_bg_pressed and et_bg_selector are independent.
   * et_bg_blue_selector is first simply because 'b' (98) is the lowest letter after et_bg_.
   */
  public static int et_bg_blue_selector = R.drawable.et_bg_blue_selector;

  public static int et_bg_normal = R.drawable.et_bg_normal;

  public static int et_bg_pressed = R.drawable.et_bg_pressed;

  public static int et_bg_selector = R.drawable.et_bg_selector;

  /**
   * The exo_ fields start here. Families such as exo_icon_, exo_legacy_controls_,
   * exo_notification_ and exo_styled_controls_ reuse words like play and pause. Even so,
   * exo_icon_play, exo_legacy_controls_play, exo_notification_play and exo_styled_controls_play
   * are four assignments from four source members, with nothing shared between them.
   */
  public static int exo_edit_mode_logo = R.drawable.exo_edit_mode_logo;

  public static int exo_ic_audiotrack = R.drawable.exo_ic_audiotrack;

  public static int exo_ic_check = R.drawable.exo_ic_check;

  public static int exo_ic_chevron_left = R.drawable.exo_ic_chevron_left;

  public static int exo_ic_chevron_right = R.drawable.exo_ic_chevron_right;

  public static int exo_ic_default_album_image = R.drawable.exo_ic_default_album_image;

  /**
   * exo_ic_forward precedes the two exo_ic_fullscreen_ fields because 'o' (111) sorts before 'u'
   * (117). enter precedes exit because 'n' (110) beats 'x' (120).
   */
  public static int exo_ic_forward = R.drawable.exo_ic_forward;

  public static int exo_ic_fullscreen_enter = R.drawable.exo_ic_fullscreen_enter;

  public static int exo_ic_fullscreen_exit = R.drawable.exo_ic_fullscreen_exit;

  public static int exo_ic_pause_circle_filled = R.drawable.exo_ic_pause_circle_filled;

  public static int exo_ic_play_circle_filled = R.drawable.exo_ic_play_circle_filled;

  public static int exo_ic_rewind = R.drawable.exo_ic_rewind;

  public static int exo_ic_settings = R.drawable.exo_ic_settings;

  public static int exo_ic_skip_next = R.drawable.exo_ic_skip_next;

  public static int exo_ic_skip_previous = R.drawable.exo_ic_skip_previous;

  public static int exo_ic_speed = R.drawable.exo_ic_speed;

  public static int exo_ic_subtitle_off = R.drawable.exo_ic_subtitle_off;

  public static int exo_ic_subtitle_on = R.drawable.exo_ic_subtitle_on;

  /**
   * The exo_icon_ names come after all exo_ic_ names because, after exo_ic, the next characters
   * are '_' (95) and 'o' (111), and '_' is lower.
   */
  public static int exo_icon_circular_play = R.drawable.exo_icon_circular_play;

  public static int exo_icon_fastforward = R.drawable.exo_icon_fastforward;

  public static int exo_icon_fullscreen_enter = R.drawable.exo_icon_fullscreen_enter;

  public static int exo_icon_fullscreen_exit = R.drawable.exo_icon_fullscreen_exit;

  public static int exo_icon_next = R.drawable.exo_icon_next;

  public static int exo_icon_pause = R.drawable.exo_icon_pause;

  public static int exo_icon_play = R.drawable.exo_icon_play;

  public static int exo_icon_previous = R.drawable.exo_icon_previous;

  /**
   * exo_icon_repeat_all, _off and _one are three fields with no cycling logic; the class never
   * advances from one to the next. off precedes one because 'f' (102) sorts before 'n' (110).
   */
  public static int exo_icon_repeat_all = R.drawable.exo_icon_repeat_all;

  public static int exo_icon_repeat_off = R.drawable.exo_icon_repeat_off;

  public static int exo_icon_repeat_one = R.drawable.exo_icon_repeat_one;

  public static int exo_icon_rewind = R.drawable.exo_icon_rewind;

  public static int exo_icon_shuffle_off = R.drawable.exo_icon_shuffle_off;

  public static int exo_icon_shuffle_on = R.drawable.exo_icon_shuffle_on;

  public static int exo_icon_stop = R.drawable.exo_icon_stop;

  public static int exo_icon_vr = R.drawable.exo_icon_vr;

  /**
   * The exo_legacy_controls_ fields mirror the exo_icon_ words but are not aliases. Assigning to
   * exo_legacy_controls_pause at run time would leave exo_icon_pause and exo_styled_controls_pause
   * as they were.
   */
  public static int exo_legacy_controls_fastforward = R.drawable.exo_legacy_controls_fastforward;

  public static int exo_legacy_controls_fullscreen_enter = R.drawable.exo_legacy_controls_fullscreen_enter;

  public static int exo_legacy_controls_fullscreen_exit = R.drawable.exo_legacy_controls_fullscreen_exit;

  public static int exo_legacy_controls_next = R.drawable.exo_legacy_controls_next;

  public static int exo_legacy_controls_pause = R.drawable.exo_legacy_controls_pause;

  public static int exo_legacy_controls_play = R.drawable.exo_legacy_controls_play;

  public static int exo_legacy_controls_previous = R.drawable.exo_legacy_controls_previous;

  public static int exo_legacy_controls_repeat_all = R.drawable.exo_legacy_controls_repeat_all;

  public static int exo_legacy_controls_repeat_off = R.drawable.exo_legacy_controls_repeat_off;

  public static int exo_legacy_controls_repeat_one = R.drawable.exo_legacy_controls_repeat_one;

  public static int exo_legacy_controls_rewind = R.drawable.exo_legacy_controls_rewind;

  public static int exo_legacy_controls_shuffle_off = R.drawable.exo_legacy_controls_shuffle_off;

  public static int exo_legacy_controls_shuffle_on = R.drawable.exo_legacy_controls_shuffle_on;

  public static int exo_legacy_controls_vr = R.drawable.exo_legacy_controls_vr;

  /**
   * The exo_notification_ fields end with exo_notification_small_icon and exo_notification_stop,
   * in letter order after rewind, since 's' (115) follows 'r' (114).
   */
  public static int exo_notification_fastforward = R.drawable.exo_notification_fastforward;

  public static int exo_notification_next = R.drawable.exo_notification_next;

  public static int exo_notification_pause = R.drawable.exo_notification_pause;

  public static int exo_notification_play = R.drawable.exo_notification_play;

  public static int exo_notification_previous = R.drawable.exo_notification_previous;

  public static int exo_notification_rewind = R.drawable.exo_notification_rewind;

  public static int exo_notification_small_icon = R.drawable.exo_notification_small_icon;

  public static int exo_notification_stop = R.drawable.exo_notification_stop;

  public static int exo_rounded_rectangle = R.drawable.exo_rounded_rectangle;

  /**
   * exo_styled_controls_ is the largest exo_ family. It includes pairs such as _overflow_hide and
   * _overflow_show, _shuffle_off and _shuffle_on, and _subtitle_off and _subtitle_on. Each member
   * of a pair is stored separately, and the class holds nothing that says which one is in use.
   */
  public static int exo_styled_controls_audiotrack = R.drawable.exo_styled_controls_audiotrack;

  public static int exo_styled_controls_check = R.drawable.exo_styled_controls_check;

  public static int exo_styled_controls_fastforward = R.drawable.exo_styled_controls_fastforward;

  public static int exo_styled_controls_fullscreen_enter = R.drawable.exo_styled_controls_fullscreen_enter;

  public static int exo_styled_controls_fullscreen_exit = R.drawable.exo_styled_controls_fullscreen_exit;

  public static int exo_styled_controls_next = R.drawable.exo_styled_controls_next;

  public static int exo_styled_controls_overflow_hide = R.drawable.exo_styled_controls_overflow_hide;

  public static int exo_styled_controls_overflow_show = R.drawable.exo_styled_controls_overflow_show;

  public static int exo_styled_controls_pause = R.drawable.exo_styled_controls_pause;

  public static int exo_styled_controls_play = R.drawable.exo_styled_controls_play;

  public static int exo_styled_controls_previous = R.drawable.exo_styled_controls_previous;

  public static int exo_styled_controls_repeat_all = R.drawable.exo_styled_controls_repeat_all;

  public static int exo_styled_controls_repeat_off = R.drawable.exo_styled_controls_repeat_off;

  public static int exo_styled_controls_repeat_one = R.drawable.exo_styled_controls_repeat_one;

  public static int exo_styled_controls_rewind = R.drawable.exo_styled_controls_rewind;

  public static int exo_styled_controls_settings = R.drawable.exo_styled_controls_settings;

  public static int exo_styled_controls_shuffle_off = R.drawable.exo_styled_controls_shuffle_off;

  public static int exo_styled_controls_shuffle_on = R.drawable.exo_styled_controls_shuffle_on;

  /**
   * exo_styled_controls_simple_fastforward and _simple_rewind sit after _shuffle_on because 'si'
   * sorts after 'sh': 'i' (105) is higher than 'h' (104).
   */
  public static int exo_styled_controls_simple_fastforward = R.drawable.exo_styled_controls_simple_fastforward;

  public static int exo_styled_controls_simple_rewind = R.drawable.exo_styled_controls_simple_rewind;

  public static int exo_styled_controls_speed = R.drawable.exo_styled_controls_speed;

  public static int exo_styled_controls_subtitle_off = R.drawable.exo_styled_controls_subtitle_off;

  public static int exo_styled_controls_subtitle_on = R.drawable.exo_styled_controls_subtitle_on;

  public static int exo_styled_controls_vr = R.drawable.exo_styled_controls_vr;

  public static int facebook_logo = R.drawable.facebook_logo;

  /**
   * growup_add_bg and growup_fg_pic_publish follow the same copy rule. 'a' sorting before 'f' puts
   * the add form first.
   */
  public static int growup_add_bg = R.drawable.growup_add_bg;

  public static int growup_fg_pic_publish = R.drawable.growup_fg_pic_publish;

  /**
   * The ic_ fields begin with ic_100tb because a digit sorts before every letter. ic_call_answer,
   * ic_call_answer_low, ic_call_answer_video, ic_call_answer_video_low and the two ic_call_decline
   * forms are six separate fields; the _low forms are not computed from the others.
   */
  public static int ic_100tb = R.drawable.ic_100tb;

  public static int ic_arrow_back_black_24 = R.drawable.ic_arrow_back_black_24;

  public static int ic_call_answer = R.drawable.ic_call_answer;

  public static int ic_call_answer_low = R.drawable.ic_call_answer_low;

  public static int ic_call_answer_video = R.drawable.ic_call_answer_video;

  public static int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;

  public static int ic_call_decline = R.drawable.ic_call_decline;

  public static int ic_call_decline_low = R.drawable.ic_call_decline_low;

  public static int ic_check = R.drawable.ic_check;

  public static int ic_clear_black_24 = R.drawable.ic_clear_black_24;

  public static int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;

  public static int ic_close_white_border = R.drawable.ic_close_white_border;

  public static int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;

  public static int ic_launcher = R.drawable.ic_launcher;

  /**
   * ic_m3_chip_ fields precede ic_mtrl_ fields because, after ic_m, the next characters are '3'
   * (51) and 't' (116). The m3_ and mtrl_ groups later on are unrelated to these ic_ fields apart
   * from shared words.
   */
  public static int ic_m3_chip_check = R.drawable.ic_m3_chip_check;

  public static int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;

  public static int ic_m3_chip_close = R.drawable.ic_m3_chip_close;

  public static int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;

  public static int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

  public static int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

  public static int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

  /**
   * ic_number_check_edit_bg and the four ic_parent_control_ fields are copied independently. bg,
   * close, gold and note appear in letter order, with no further meaning attached here.
   */
  public static int ic_number_check_edit_bg = R.drawable.ic_number_check_edit_bg;

  public static int ic_parent_control_bg = R.drawable.ic_parent_control_bg;

  public static int ic_parent_control_close = R.drawable.ic_parent_control_close;

  public static int ic_parent_control_gold = R.drawable.ic_parent_control_gold;

  public static int ic_parent_control_note = R.drawable.ic_parent_control_note;

  public static int ic_search_black_24 = R.drawable.ic_search_black_24;

  /**
   * The icon_ fields start after ic_search_black_24 because the names first differ at the third
   * character, where '_' (95) sorts before 'o' (111). In this class neither prefix group relates
   * to the other.
   */
  public static int icon_add = R.drawable.icon_add;

  public static int icon_add_grow_up = R.drawable.icon_add_grow_up;

  public static int icon_back = R.drawable.icon_back;

  public static int icon_back_nav = R.drawable.icon_back_nav;

  public static int icon_black_back = R.drawable.icon_black_back;

  public static int icon_close_dlg = R.drawable.icon_close_dlg;

  public static int icon_country_select = R.drawable.icon_country_select;

  public static int icon_download_round = R.drawable.icon_download_round;

  /**
   * icon_head_cvip, icon_head_not_vip, icon_head_svip and icon_head_vip are four plain ints. The
   * class has no rule that maps any status to one of them, and icon_user_not_vip and icon_user_vip
   * further on are separate again.
   */
  public static int icon_head_cvip = R.drawable.icon_head_cvip;

  public static int icon_head_not_vip = R.drawable.icon_head_not_vip;

  public static int icon_head_svip = R.drawable.icon_head_svip;

  public static int icon_head_vip = R.drawable.icon_head_vip;

  public static int icon_hint = R.drawable.icon_hint;

  public static int icon_lock_pop_close = R.drawable.icon_lock_pop_close;

  public static int icon_paint_closed = R.drawable.icon_paint_closed;

  public static int icon_picture_selected = R.drawable.icon_picture_selected;

  public static int icon_picture_unselect = R.drawable.icon_picture_unselect;

  public static int icon_privacy_button = R.drawable.icon_privacy_button;

  public static int icon_publish_delete = R.drawable.icon_publish_delete;

  /**
   * icon_read_audio_play_1 to _3 and icon_read_recording_1 to _4 use single digits, so their text
   * order equals their numeric order. The class offers no array over them; code that steps through
   * them in sequence names each field itself.
   */
  public static int icon_read_audio_play_1 = R.drawable.icon_read_audio_play_1;

  public static int icon_read_audio_play_2 = R.drawable.icon_read_audio_play_2;

  public static int icon_read_audio_play_3 = R.drawable.icon_read_audio_play_3;

  public static int icon_read_like_gray = R.drawable.icon_read_like_gray;

  public static int icon_read_like_red = R.drawable.icon_read_like_red;

  public static int icon_read_loading_white = R.drawable.icon_read_loading_white;

  public static int icon_read_record_idle = R.drawable.icon_read_record_idle;

  public static int icon_read_recording_1 = R.drawable.icon_read_recording_1;

  public static int icon_read_recording_2 = R.drawable.icon_read_recording_2;

  public static int icon_read_recording_3 = R.drawable.icon_read_recording_3;

  public static int icon_read_recording_4 = R.drawable.icon_read_recording_4;

  public static int icon_refresh = R.drawable.icon_refresh;

  public static int icon_selected_img_mask = R.drawable.icon_selected_img_mask;

  public static int icon_share_right = R.drawable.icon_share_right;

  public static int icon_share_round = R.drawable.icon_share_round;

  public static int icon_share_we_chat_circle_round = R.drawable.icon_share_we_chat_circle_round;

  public static int icon_share_we_chat_circle_round_red = R.drawable.icon_share_we_chat_circle_round_red;

  public static int icon_share_we_chat_round = R.drawable.icon_share_we_chat_round;

  public static int icon_share_we_chat_white_bg = R.drawable.icon_share_we_chat_white_bg;

  /**
   * icon_star_108 is declared before icon_star_36 because '1' (49) sorts before '3' (51). The
   * following 48, 60, 72 and 96 are two-digit and run in numeric order. Nothing here treats those
   * digits as sizes or picks a field by them.
   */
  public static int icon_star_108 = R.drawable.icon_star_108;

  public static int icon_star_36 = R.drawable.icon_star_36;

  public static int icon_star_48 = R.drawable.icon_star_48;

  public static int icon_star_60 = R.drawable.icon_star_60;

  public static int icon_star_72 = R.drawable.icon_star_72;

  public static int icon_star_96 = R.drawable.icon_star_96;

  public static int icon_study_plan_dialog_close = R.drawable.icon_study_plan_dialog_close;

  public static int icon_translate_back = R.drawable.icon_translate_back;

  public static int icon_unlock_close = R.drawable.icon_unlock_close;

  public static int icon_user_not_vip = R.drawable.icon_user_not_vip;

  public static int icon_user_vip = R.drawable.icon_user_vip;

  public static int icon_wx_service_dialog_close = R.drawable.icon_wx_service_dialog_close;

  /**
   * indicator_bg precedes indicator_bg_bottom and indicator_bg_top by the prefix rule, and bottom
   * precedes top by letter. indeterminate_static comes before all indicator_ fields since 'e'
   * (101) beats 'i' (105) at the fourth character.
   */
  public static int indeterminate_static = R.drawable.indeterminate_static;

  public static int indicator_arrow = R.drawable.indicator_arrow;

  public static int indicator_bg = R.drawable.indicator_bg;

  public static int indicator_bg_bottom = R.drawable.indicator_bg_bottom;

  public static int indicator_bg_top = R.drawable.indicator_bg_top;

  public static int item_click_selector = R.drawable.item_click_selector;

  /**
   * item_sheet_selector and item_sheet_selector_night are two fields. DrawableIds has no mode
   * flag, so any choice between the plain and _night forms, as with sheet_bg and sheet_bg_night
   * further down, is made by the caller.
   */
  public static int item_sheet_selector = R.drawable.item_sheet_selector;

  public static int item_sheet_selector_night = R.drawable.item_sheet_selector_night;

  public static int junior_home_ic_defaul_teacher = R.drawable.junior_home_ic_defaul_teacher;

  public static int junior_homepage_rendavel_server = R.drawable.junior_homepage_rendavel_server;

  public static int junior_order_item_shadow_bg = R.drawable.junior_order_item_shadow_bg;

  /**
   * lightbase2 through loading_fish_holder are plain copies. load_fail precedes loading because,
   * after 'load', the next characters are '_' (95) and 'i' (105).
   */
  public static int lightbase2 = R.drawable.lightbase2;

  public static int little_fish = R.drawable.little_fish;

  public static int load_fail = R.drawable.load_fail;

  public static int loading = R.drawable.loading;

  public static int loading_fish_holder = R.drawable.loading_fish_holder;

  /**
   * The login_ fields include a _normal and a _pressed form of one name alongside several input
   * names. Each is independent, and no pressed state is tracked here.
   */
  public static int login_input_phone_more_pad = R.drawable.login_input_phone_more_pad;

  public static int login_input_phone_more_phone = R.drawable.login_input_phone_more_phone;

  public static int login_input_with_close_cursor = R.drawable.login_input_with_close_cursor;

  public static int login_wx_logo_round_normal = R.drawable.login_wx_logo_round_normal;

  public static int login_wx_logo_round_pressed = R.drawable.login_wx_logo_round_pressed;

  /**
   * The m3_avd_hide_password, m3_avd_show_password and m3_password_eye fields are separate from
   * avd_hide_password, avd_show_password and design_password_eye above, despite the matching
   * words. The m3_ prefix is part of the identifier, not a namespace.
   */
  public static int m3_avd_hide_password = R.drawable.m3_avd_hide_password;

  public static int m3_avd_show_password = R.drawable.m3_avd_show_password;

  public static int m3_bottom_sheet_drag_handle = R.drawable.m3_bottom_sheet_drag_handle;

  public static int m3_password_eye = R.drawable.m3_password_eye;

  public static int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;

  public static int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;

  public static int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;

  public static int m3_tabs_background = R.drawable.m3_tabs_background;

  public static int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;

  public static int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;

  public static int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;

  /**
   * The material_ fields follow the m3_ fields because 'a' (97) sorts after '3' (51). The four
   * keyboard_arrow_ fields run left, next, previous, right in letter order only.
   */
  public static int material_cursor_drawable = R.drawable.material_cursor_drawable;

  public static int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;

  public static int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;

  public static int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;

  public static int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;

  public static int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;

  public static int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

  public static int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;

  public static int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;

  public static int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;

  /**
   * media_icon_pause precedes media_icon_pause_fullscreen by the prefix rule.
   * media_icon_play_current sits between media_icon_play and media_icon_play_fullscreen because
   * 'c' (99) sorts before 'f' (102).
   */
  public static int media_icon_close = R.drawable.media_icon_close;

  public static int media_icon_fullscreen = R.drawable.media_icon_fullscreen;

  public static int media_icon_loading_white = R.drawable.media_icon_loading_white;

  public static int media_icon_pause = R.drawable.media_icon_pause;

  public static int media_icon_pause_fullscreen = R.drawable.media_icon_pause_fullscreen;

  public static int media_icon_play = R.drawable.media_icon_play;

  public static int media_icon_play_current = R.drawable.media_icon_play_current;

  public static int media_icon_play_fullscreen = R.drawable.media_icon_play_fullscreen;

  public static int media_player_loading_small = R.drawable.media_player_loading_small;

  /**
   * media_seekbar_bg, media_seekbar_progress_icon and media_seekbar_style, then the media_video_
   * fields, are copied one by one. None reads another, even where the names suggest they belong
   * together.
   */
  public static int media_seekbar_bg = R.drawable.media_seekbar_bg;

  public static int media_seekbar_progress_icon = R.drawable.media_seekbar_progress_icon;

  public static int media_seekbar_style = R.drawable.media_seekbar_style;

  public static int media_video_close_icon = R.drawable.media_video_close_icon;

  public static int media_video_pause_icon = R.drawable.media_video_pause_icon;

  public static int media_video_play_icon = R.drawable.media_video_play_icon;

  public static int media_video_play_node = R.drawable.media_video_play_node;

  /**
   * moment_video_play precedes moment_video_play_banner by the prefix rule. moments_ic_play comes
   * after both because 's' (115) sorts after '_' (95).
   */
  public static int menu_select_icon = R.drawable.menu_select_icon;

  public static int messenger_logo = R.drawable.messenger_logo;

  public static int mike = R.drawable.mike;

  public static int moment_video_play = R.drawable.moment_video_play;

  public static int moment_video_play_banner = R.drawable.moment_video_play_banner;

  public static int moments_ic_play = R.drawable.moments_ic_play;

  public static int mtrl_bottomsheet_drag_handle = R.drawable.mtrl_bottomsheet_drag_handle;

  /**
   * The mtrl_checkbox_button_ names combine the words checked, unchecked and indeterminate in
   * different orders, such as _checked_unchecked and _unchecked_checked. These are different
   * identifiers: swapping the word order selects a different field, and the swap still compiles.
   */
  public static int mtrl_checkbox_button = R.drawable.mtrl_checkbox_button;

  public static int mtrl_checkbox_button_checked_unchecked = R.drawable.mtrl_checkbox_button_checked_unchecked;

  public static int mtrl_checkbox_button_icon = R.drawable.mtrl_checkbox_button_icon;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = R.drawable.mtrl_checkbox_button_icon_checked_indeterminate;

  public static int mtrl_checkbox_button_icon_checked_unchecked = R.drawable.mtrl_checkbox_button_icon_checked_unchecked;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = R.drawable.mtrl_checkbox_button_icon_indeterminate_checked;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = R.drawable.mtrl_checkbox_button_icon_indeterminate_unchecked;

  public static int mtrl_checkbox_button_icon_unchecked_checked = R.drawable.mtrl_checkbox_button_icon_unchecked_checked;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate;

  public static int mtrl_checkbox_button_unchecked_checked = R.drawable.mtrl_checkbox_button_unchecked_checked;

  public static int mtrl_dialog_background = R.drawable.mtrl_dialog_background;

  public static int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;

  public static int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;

  public static int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

  public static int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;

  public static int mtrl_ic_check_mark = R.drawable.mtrl_ic_check_mark;

  public static int mtrl_ic_checkbox_checked = R.drawable.mtrl_ic_checkbox_checked;

  public static int mtrl_ic_checkbox_unchecked = R.drawable.mtrl_ic_checkbox_unchecked;

  public static int mtrl_ic_error = R.drawable.mtrl_ic_error;

  public static int mtrl_ic_indeterminate = R.drawable.mtrl_ic_indeterminate;

  public static int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;

  public static int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;

  public static int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;

  /**
   * mtrl_switch_thumb_checked_pressed and mtrl_switch_thumb_pressed_checked are two distinct
   * fields even though they use the same words. The same holds for _checked_unchecked against
   * _unchecked_checked and for _pressed_unchecked against _unchecked_pressed. Each has its own
   * source member, and the class never maps one word order onto the other.
   */
  public static int mtrl_switch_thumb = R.drawable.mtrl_switch_thumb;

  public static int mtrl_switch_thumb_checked = R.drawable.mtrl_switch_thumb_checked;

  public static int mtrl_switch_thumb_checked_pressed = R.drawable.mtrl_switch_thumb_checked_pressed;

  public static int mtrl_switch_thumb_checked_unchecked = R.drawable.mtrl_switch_thumb_checked_unchecked;

  public static int mtrl_switch_thumb_pressed = R.drawable.mtrl_switch_thumb_pressed;

  public static int mtrl_switch_thumb_pressed_checked = R.drawable.mtrl_switch_thumb_pressed_checked;

  public static int mtrl_switch_thumb_pressed_unchecked = R.drawable.mtrl_switch_thumb_pressed_unchecked;

  public static int mtrl_switch_thumb_unchecked = R.drawable.mtrl_switch_thumb_unchecked;

  public static int mtrl_switch_thumb_unchecked_checked = R.drawable.mtrl_switch_thumb_unchecked_checked;

  public static int mtrl_switch_thumb_unchecked_pressed = R.drawable.mtrl_switch_thumb_unchecked_pressed;

  /**
   * mtrl_switch_track and mtrl_switch_track_decoration follow the thumb fields.
   * mtrl_tabs_default_indicator closes the mtrl_ group, since 't' (116) sorts after 's' (115).
   */
  public static int mtrl_switch_track = R.drawable.mtrl_switch_track;

  public static int mtrl_switch_track_decoration = R.drawable.mtrl_switch_track_decoration;

  public static int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

  /**
   * no_data precedes no_data_2 and no_data_3 as their shared prefix. The digits are not used here
   * to pick one of them, and the three values are read separately.
   */
  public static int nav_back_blue = R.drawable.nav_back_blue;

  public static int navigation_empty_icon = R.drawable.navigation_empty_icon;

  public static int no_data = R.drawable.no_data;

  public static int no_data_2 = R.drawable.no_data_2;

  public static int no_data_3 = R.drawable.no_data_3;

  public static int no_network = R.drawable.no_network;

  public static int norm_bg_corner_shade_24 = R.drawable.norm_bg_corner_shade_24;

  public static int norm_button_contour_major = R.drawable.norm_button_contour_major;

  public static int norm_button_fill_gray = R.drawable.norm_button_fill_gray;

  /**
   * The norm_button_fill_ fields run major, major2, major3, major3_10, then major_10. After major,
   * the next characters compare as '2' (50), '3' (51) and '_' (95). The result is not a numeric
   * order, and none of these values is derived from another.
   */
  public static int norm_button_fill_major = R.drawable.norm_button_fill_major;

  public static int norm_button_fill_major2 = R.drawable.norm_button_fill_major2;

  public static int norm_button_fill_major3 = R.drawable.norm_button_fill_major3;

  public static int norm_button_fill_major3_10 = R.drawable.norm_button_fill_major3_10;

  public static int norm_button_fill_major_10 = R.drawable.norm_button_fill_major_10;

  public static int norm_button_fill_white = R.drawable.norm_button_fill_white;

  public static int norm_toast_bg = R.drawable.norm_toast_bg;

  /**
   * notification_bg_low precedes notification_bg_low_normal and notification_bg_low_pressed by the
   * prefix rule. All of the notification_ fields are independent copies.
   */
  public static int notification_action_background = R.drawable.notification_action_background;

  public static int notification_bg = R.drawable.notification_bg;

  public static int notification_bg_low = R.drawable.notification_bg_low;

  public static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

  public static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

  public static int notification_bg_normal = R.drawable.notification_bg_normal;

  public static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

  public static int notification_icon_background = R.drawable.notification_icon_background;

  public static int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;

  public static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

  public static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

  public static int notification_tile_bg = R.drawable.notification_tile_bg;

  public static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

  /**
   * number_bg_red, openad_shellcount_icon and order_deadline are single copies. Like every field,
   * each is assigned during initialization whether or not any caller ever reads it.
   */
  public static int number_bg_red = R.drawable.number_bg_red;

  public static int openad_shellcount_icon = R.drawable.openad_shellcount_icon;

  public static int order_deadline = R.drawable.order_deadline;

  public static int rendavel_logo = R.drawable.rendavel_logo;

  public static int rendavel_webview_img_back = R.drawable.rendavel_webview_img_back;

  /**
   * pic_default precedes pic_default_blur by the prefix rule. pic_base_close precedes both because
   * 'b' (98) sorts before 'd' (100).
   */
  public static int parent_dlg_body_bg = R.drawable.parent_dlg_body_bg;

  public static int pc_close_gray_icon = R.drawable.pc_close_gray_icon;

  public static int pic_base_close = R.drawable.pic_base_close;

  public static int pic_default = R.drawable.pic_default;

  public static int pic_default_blur = R.drawable.pic_default_blur;

  public static int picbase_bg_corner_blue_29 = R.drawable.picbase_bg_corner_blue_29;

  public static int picbase_light = R.drawable.picbase_light;

  /**
   * picbookbase_vipad_bg follows picbase_light because, after picb, the next characters are 'a'
   * (97) and 'o' (111). The picture_ fields come after it since 't' (116) is higher than 'b' (98)
   * at the fourth character.
   */
  public static int picbookbase_vipad_bg = R.drawable.picbookbase_vipad_bg;

  public static int picture_book_vip_tip = R.drawable.picture_book_vip_tip;

  public static int picture_catalog_selector = R.drawable.picture_catalog_selector;

  /**
   * play_num_album precedes play_number because, after play_num, the characters are '_' (95) and
   * 'b' (98). The two are unrelated fields despite the shared start.
   */
  public static int play_num_album = R.drawable.play_num_album;

  public static int play_number = R.drawable.play_number;

  public static int play_picture_book = R.drawable.play_picture_book;

  /**
   * podcast_comment_message and podcast_create_messge are separate identifiers, and each must
   * match its source member's spelling exactly, character for character.
   */
  public static int podcast_comment_message = R.drawable.podcast_comment_message;

  public static int podcast_create_messge = R.drawable.podcast_create_messge;

  /**
   * popup_action_sheet_bottom_arrow and popup_action_sheet_top_arrow are two separate ints. No
   * code here picks one by position.
   */
  public static int popup_action_sheet_bottom_arrow = R.drawable.popup_action_sheet_bottom_arrow;

  public static int popup_action_sheet_top_arrow = R.drawable.popup_action_sheet_top_arrow;

  public static int qq_logo = R.drawable.qq_logo;

  public static int qq_logo_round_normal = R.drawable.qq_logo_round_normal;

  public static int qq_logo_round_pressed = R.drawable.qq_logo_round_pressed;

  public static int qzone_logo = R.drawable.qzone_logo;

  public static int qzone_logo_round = R.drawable.qzone_logo_round;

  public static int red_point = R.drawable.red_point;

  /**
   * refresh_moments and register_pop follow red_point because 'd' (100) sorts before 'f' (102),
   * which sorts before 'g' (103).
   */
  public static int refresh_moments = R.drawable.refresh_moments;

  public static int register_pop = R.drawable.register_pop;

  /**
   * retry_btn_default, retry_btn_press and retry_btn_selector are three fields. The selector field
   * is read from its own source member and is not assembled here from the default and press
   * fields.
   */
  public static int retry_btn_default = R.drawable.retry_btn_default;

  public static int retry_btn_press = R.drawable.retry_btn_press;

  public static int retry_btn_selector = R.drawable.retry_btn_selector;

  /**
   * select_image_normal and _pressed, then select_video_icon, _normal and _pressed, are
   * independent copies. icon precedes normal because 'i' (105) sorts before 'n' (110).
   */
  public static int select_image_normal = R.drawable.select_image_normal;

  public static int select_image_pressed = R.drawable.select_image_pressed;

  public static int select_video_icon = R.drawable.select_video_icon;

  public static int select_video_normal = R.drawable.select_video_normal;

  public static int select_video_pressed = R.drawable.select_video_pressed;

  /**
   * selection_divider precedes the selector_ fields because the names first differ at the seventh
   * character, 'i' (105) against 'o' (111).
   */
  public static int selection_divider = R.drawable.selection_divider;

  public static int selector_add_photo = R.drawable.selector_add_photo;

  public static int selector_orange_round = R.drawable.selector_orange_round;

  public static int selector_radio_button_green = R.drawable.selector_radio_button_green;

  public static int selector_take_photo_bg = R.drawable.selector_take_photo_bg;

  public static int selector_take_video_bg = R.drawable.selector_take_video_bg;

  public static int selector_transparent_blue_line = R.drawable.selector_transparent_blue_line;

  /**
   * servicer_profile_unfollow is a single copy. This class never reassigns any field after its
   * initializer has run.
   */
  public static int servicer_profile_unfollow = R.drawable.servicer_profile_unfollow;

  /**
   * set_like_1 to set_like_9 use one digit each, so declaration order matches numeric order.
   * DrawableIds provides no indexed access, so a caller that cycles through them must list all
   * nine fields itself.
   */
  public static int set_like_1 = R.drawable.set_like_1;

  public static int set_like_2 = R.drawable.set_like_2;

  public static int set_like_3 = R.drawable.set_like_3;

  public static int set_like_4 = R.drawable.set_like_4;

  public static int set_like_5 = R.drawable.set_like_5;

  public static int set_like_6 = R.drawable.set_like_6;

  public static int set_like_7 = R.drawable.set_like_7;

  public static int set_like_8 = R.drawable.set_like_8;

  public static int set_like_9 = R.drawable.set_like_9;

  /**
   * shape_view_progress_hud, shape_view_splash_skip and shape_view_splash_skip_horizontal are
   * three assignments. The _horizontal form follows its prefix and is not derived from it.
   */
  public static int shape_view_progress_hud = R.drawable.shape_view_progress_hud;

  public static int shape_view_splash_skip = R.drawable.shape_view_splash_skip;

  public static int shape_view_splash_skip_horizontal = R.drawable.shape_view_splash_skip_horizontal;

  /**
   * The share_ fields run in letter order, from share_circle to share_sina. Each reads its own
   * source member, and none is linked to the business_icon_share_dlg_ or icon_share_ fields
   * elsewhere.
   */
  public static int share_circle = R.drawable.share_circle;

  public static int share_class_icon = R.drawable.share_class_icon;

  public static int share_friend = R.drawable.share_friend;

  public static int share_huiben = R.drawable.share_huiben;

  public static int share_open_box_tx = R.drawable.share_open_box_tx;

  public static int share_qqfriend = R.drawable.share_qqfriend;

  public static int share_qzone = R.drawable.share_qzone;

  public static int share_sina = R.drawable.share_sina;

  public static int sheet_bg = R.drawable.sheet_bg;

  /**
   * sheet_bg2 sits between sheet_bg and sheet_bg_night because, after sheet_bg, the next
   * characters compare as '2' (50) and '_' (95).
   */
  public static int sheet_bg2 = R.drawable.sheet_bg2;

  public static int sheet_bg_night = R.drawable.sheet_bg_night;

  public static int sina_logo = R.drawable.sina_logo;

  public static int sina_logo_round = R.drawable.sina_logo_round;

  public static int splash_ad_logo = R.drawable.splash_ad_logo;

  public static int splash_view_mute = R.drawable.splash_view_mute;

  public static int splash_view_sound = R.drawable.splash_view_sound;

  /**
   * star_coin_middle, star_coin_middle_gray and star_coin_small are plain copies.
   * task_center_star_coin and task_center_star_coin_num below are separate despite the shared
   * words.
   */
  public static int star_coin_middle = R.drawable.star_coin_middle;

  public static int star_coin_middle_gray = R.drawable.star_coin_middle_gray;

  public static int star_coin_small = R.drawable.star_coin_small;

  /**
   * start_record_voice_message and start_record_voice_message_pressed are not the same fields as
   * bg_start_record_voice_message above; the bg_ prefix is part of that other identifier.
   */
  public static int start_record_voice_message = R.drawable.start_record_voice_message;

  public static int start_record_voice_message_pressed = R.drawable.start_record_voice_message_pressed;

  /**
   * submarine_00 to submarine_09 are zero-padded to two digits, so text order and numeric order
   * agree across all ten. Compare the unpadded uploading_record_ fields below, where they do not.
   */
  public static int submarine_00 = R.drawable.submarine_00;

  public static int submarine_01 = R.drawable.submarine_01;

  public static int submarine_02 = R.drawable.submarine_02;

  public static int submarine_03 = R.drawable.submarine_03;

  public static int submarine_04 = R.drawable.submarine_04;

  public static int submarine_05 = R.drawable.submarine_05;

  public static int submarine_06 = R.drawable.submarine_06;

  public static int submarine_07 = R.drawable.submarine_07;

  public static int submarine_08 = R.drawable.submarine_08;

  public static int submarine_09 = R.drawable.submarine_09;

  /**
   * talk_all_dlg_close_white, the task_center_ fields, test_level_drawable and toast_background
   * are single copies. toast_background is independent of bg_custom_toast and norm_toast_bg.
   */
  public static int talk_all_dlg_close_white = R.drawable.talk_all_dlg_close_white;

  public static int task_center_star_coin = R.drawable.task_center_star_coin;

  public static int task_center_star_coin_num = R.drawable.task_center_star_coin_num;

  public static int test_level_drawable = R.drawable.test_level_drawable;

  public static int toast_background = R.drawable.toast_background;

  /**
   * tooltip_frame_dark and tooltip_frame_light are two fields, and nothing here selects between
   * them.
   */
  public static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;

  public static int tooltip_frame_light = R.drawable.tooltip_frame_light;

  public static int twitter_logo = R.drawable.twitter_logo;

  /**
   * ucrop_ic_crop and ucrop_ic_crop_unselected, ucrop_ic_rotate and ucrop_ic_rotate_unselected,
   * and ucrop_ic_scale and ucrop_ic_scale_unselected form pairs by name only. Each of the six is
   * read separately.
   */
  public static int ucrop_crop = R.drawable.ucrop_crop;

  public static int ucrop_ic_angle = R.drawable.ucrop_ic_angle;

  public static int ucrop_ic_crop = R.drawable.ucrop_ic_crop;

  public static int ucrop_ic_crop_unselected = R.drawable.ucrop_ic_crop_unselected;

  public static int ucrop_ic_cross = R.drawable.ucrop_ic_cross;

  public static int ucrop_ic_done = R.drawable.ucrop_ic_done;

  public static int ucrop_ic_next = R.drawable.ucrop_ic_next;

  public static int ucrop_ic_reset = R.drawable.ucrop_ic_reset;

  public static int ucrop_ic_rotate = R.drawable.ucrop_ic_rotate;

  public static int ucrop_ic_rotate_unselected = R.drawable.ucrop_ic_rotate_unselected;

  public static int ucrop_ic_scale = R.drawable.ucrop_ic_scale;

  public static int ucrop_ic_scale_unselected = R.drawable.ucrop_ic_scale_unselected;

  /**
   * ucrop_rotate and ucrop_scale come after all ucrop_ic_ fields because, after ucrop_, their
   * first letters 'r' (114) and 's' (115) are higher than 'i' (105). The ucrop_vector_ and
   * ucrop_wrapper_ fields follow for the same reason.
   */
  public static int ucrop_rotate = R.drawable.ucrop_rotate;

  public static int ucrop_scale = R.drawable.ucrop_scale;

  public static int ucrop_shadow_upside = R.drawable.ucrop_shadow_upside;

  public static int ucrop_vector_ic_crop = R.drawable.ucrop_vector_ic_crop;

  public static int ucrop_vector_loader = R.drawable.ucrop_vector_loader;

  public static int ucrop_vector_loader_animated = R.drawable.ucrop_vector_loader_animated;

  public static int ucrop_wrapper_controls_shape = R.drawable.ucrop_wrapper_controls_shape;

  /**
   * The umcsdk_ fields, including the longer umcsdk_shanyan_ names, are ordinary identifiers to
   * Java. The only requirement is that each one matches its source member's spelling.
   */
  public static int umcsdk_check_image = R.drawable.umcsdk_check_image;

  public static int umcsdk_load_dot_white = R.drawable.umcsdk_load_dot_white;

  public static int umcsdk_login_btn_bg = R.drawable.umcsdk_login_btn_bg;

  public static int umcsdk_mobile_logo = R.drawable.umcsdk_mobile_logo;

  public static int umcsdk_return_bg = R.drawable.umcsdk_return_bg;

  public static int umcsdk_shanyan_authbackground = R.drawable.umcsdk_shanyan_authbackground;

  public static int umcsdk_shanyan_btn_normal = R.drawable.umcsdk_shanyan_btn_normal;

  public static int umcsdk_shanyan_btn_press = R.drawable.umcsdk_shanyan_btn_press;

  public static int umcsdk_shanyan_loading_bg = R.drawable.umcsdk_shanyan_loading_bg;

  public static int umcsdk_shanyan_progress_anim = R.drawable.umcsdk_shanyan_progress_anim;

  public static int umcsdk_shanyan_progress_bar_states = R.drawable.umcsdk_shanyan_progress_bar_states;

  public static int umcsdk_uncheck_image = R.drawable.umcsdk_uncheck_image;

  public static int update_close = R.drawable.update_close;

  public static int update_icon = R.drawable.update_icon;

  /**
   * The uploading_record_ suffixes are unpadded, so text order gives 1, 10, 11, 2, 3 and so on:
   * '10' sorts before '2' because '1' (49) is lower than '2' (50). Code that needs these fields in
   * numeric sequence must list them 1 through 11 itself rather than follow declaration order.
   */
  public static int uploading_record_1 = R.drawable.uploading_record_1;

  public static int uploading_record_10 = R.drawable.uploading_record_10;

  public static int uploading_record_11 = R.drawable.uploading_record_11;

  public static int uploading_record_2 = R.drawable.uploading_record_2;

  public static int uploading_record_3 = R.drawable.uploading_record_3;

  public static int uploading_record_4 = R.drawable.uploading_record_4;

  public static int uploading_record_5 = R.drawable.uploading_record_5;

  public static int uploading_record_6 = R.drawable.uploading_record_6;

  public static int uploading_record_7 = R.drawable.uploading_record_7;

  public static int uploading_record_8 = R.drawable.uploading_record_8;

  public static int uploading_record_9 = R.drawable.uploading_record_9;

  /**
   * vertical_fish_small, video_player_bg and video_player_loading are plain copies.
   * video_player_loading is separate from loading, base_black_loading and the other loading fields
   * above.
   */
  public static int vertical_fish_small = R.drawable.vertical_fish_small;

  public static int video_player_bg = R.drawable.video_player_bg;

  public static int video_player_loading = R.drawable.video_player_loading;

  public static int view_recyclerview_error_icon = R.drawable.view_recyclerview_error_icon;

  public static int vipbase_bottom_icon_new = R.drawable.vipbase_bottom_icon_new;

  public static int voice_play_bg = R.drawable.voice_play_bg;

  public static int voice_play_loading = R.drawable.voice_play_loading;

  public static int voice_play_order_bg = R.drawable.voice_play_order_bg;

  /**
   * voice_playing0 to voice_playing2 and voice_record_volume0 to voice_record_volume9 put the
   * digit straight after the word, with no underscore. They are single digits, so declaration
   * order equals numeric order, and no index-based accessor exists for them.
   */
  public static int voice_playing0 = R.drawable.voice_playing0;

  public static int voice_playing1 = R.drawable.voice_playing1;

  public static int voice_playing2 = R.drawable.voice_playing2;

  public static int voice_record_bg = R.drawable.voice_record_bg;

  public static int voice_record_cancel_flag = R.drawable.voice_record_cancel_flag;

  public static int voice_record_volume0 = R.drawable.voice_record_volume0;

  public static int voice_record_volume1 = R.drawable.voice_record_volume1;

  public static int voice_record_volume2 = R.drawable.voice_record_volume2;

  public static int voice_record_volume3 = R.drawable.voice_record_volume3;

  public static int voice_record_volume4 = R.drawable.voice_record_volume4;

  public static int voice_record_volume5 = R.drawable.voice_record_volume5;

  public static int voice_record_volume6 = R.drawable.voice_record_volume6;

  public static int voice_record_volume7 = R.drawable.voice_record_volume7;

  public static int voice_record_volume8 = R.drawable.voice_record_volume8;

  public static int voice_record_volume9 = R.drawable.voice_record_volume9;

  public static int voice_recording_flag = R.drawable.voice_recording_flag;

  public static int we_chat_share_dialog_title_bg = R.drawable.we_chat_share_dialog_title_bg;

  public static int we_chat_share_dialog_top = R.drawable.we_chat_share_dialog_top;

  /**
   * The web_ fields start with web_full_screen_close. The web_navi_ names come after
   * web_nav_back_blue because, after web_nav, the next characters are '_' (95) and 'i' (105).
   */
  public static int web_full_screen_close = R.drawable.web_full_screen_close;

  public static int web_icon_share_right = R.drawable.web_icon_share_right;

  public static int web_icon_share_right_gold = R.drawable.web_icon_share_right_gold;

  public static int web_nav_back_blue = R.drawable.web_nav_back_blue;

  public static int web_navi_back_gold = R.drawable.web_navi_back_gold;

  public static int web_navi_back_white = R.drawable.web_navi_back_white;

  public static int web_navi_share_right_white = R.drawable.web_navi_share_right_white;

  /**
   * webview_pbar follows all web_ fields because, after web, the next characters are '_' (95) and
   * 'v' (118).
   */
  public static int webview_pbar = R.drawable.webview_pbar;

  public static int weibosdk_common_shadow_top = R.drawable.weibosdk_common_shadow_top;

  public static int weibosdk_empty_failed = R.drawable.weibosdk_empty_failed;

  public static int weixin_company_logo = R.drawable.weixin_company_logo;

  public static int weixin_logo_round = R.drawable.weixin_logo_round;

  /**
   * white_button_bg and white_point_banner are independent of black_point_banner declared earlier;
   * the class pairs no fields itself.
   */
  public static int white_button_bg = R.drawable.white_button_bg;

  public static int white_point_banner = R.drawable.white_point_banner;

  /**
   * The wwapi_ fields are four plain copies. wwapi_top_bar_button_pressed_color and
   * wwapi_top_bar_button_stateful_color are separate ints, and neither is built from the other.
   */
  public static int wwapi_top_bar_back_normal = R.drawable.wwapi_top_bar_back_normal;

  public static int wwapi_top_bar_button_pressed_color = R.drawable.wwapi_top_bar_button_pressed_color;

  public static int wwapi_top_bar_button_stateful_color = R.drawable.wwapi_top_bar_button_stateful_color;

  public static int wwapi_transparent = R.drawable.wwapi_transparent;

  public static int wx_circle_logo = R.drawable.wx_circle_logo;

  public static int wx_circle_logo_round = R.drawable.wx_circle_logo_round;

  public static int wx_logo = R.drawable.wx_logo;

  public static int wx_logo_round_normal = R.drawable.wx_logo_round_normal;

  /**
   * This is the final assignment in the static initializer. Once it runs, class initialization is
   * complete, and every field above holds the value read from its source member for all later
   * readers.
   */
  public static int wx_logo_round_pressed = R.drawable.wx_logo_round_pressed;

  /**
   * An explicit private constructor replaces the public no-argument one that Java would otherwise
   * generate, so no code outside the class can create instances. The body is empty because the
   * class keeps no per-instance state.
   */
  private DrawableIds() {
  }
}
