/*
 * Maps view names to integer ids through public static int fields, letting code find or tag views
 * by a readable name. Entries are sorted by name character by character, and the values rise in
 * that same order. The numbers often skip, so no id can be computed from another. The private
 * constructor keeps the class from being instantiated, and because the fields are not final a read
 * yields the field's current value.
 */
package app.generated;

/**
 * View ids
 */
public final class ViewIds {
  /**
   * This entry sits just below the custom action run, at 2131361814, one less than
   * accessibility_custom_action_0.
   */
  public static int accessibility_action_clickable_span = 2131361814;

  /**
   * The 32 custom action ids, suffixes 0 through 31, are numbered in string-sort order of their
   * names, not numeric order: _0 is 2131361815, _1 is 2131361816, then _10 is 2131361817.
   */
  public static int accessibility_custom_action_0 = 2131361815;

  public static int accessibility_custom_action_1 = 2131361816;

  public static int accessibility_custom_action_10 = 2131361817;

  public static int accessibility_custom_action_11 = 2131361818;

  public static int accessibility_custom_action_12 = 2131361819;

  public static int accessibility_custom_action_13 = 2131361820;

  public static int accessibility_custom_action_14 = 2131361821;

  public static int accessibility_custom_action_15 = 2131361822;

  public static int accessibility_custom_action_16 = 2131361823;

  public static int accessibility_custom_action_17 = 2131361824;

  public static int accessibility_custom_action_18 = 2131361825;

  public static int accessibility_custom_action_19 = 2131361826;

  /**
   * _2 follows _19 because '1' sorts before '2' character by character; its value 2131361827 is
   * eleven steps after _1 at 2131361816.
   */
  public static int accessibility_custom_action_2 = 2131361827;

  public static int accessibility_custom_action_20 = 2131361828;

  public static int accessibility_custom_action_21 = 2131361829;

  public static int accessibility_custom_action_22 = 2131361830;

  public static int accessibility_custom_action_23 = 2131361831;

  public static int accessibility_custom_action_24 = 2131361832;

  public static int accessibility_custom_action_25 = 2131361833;

  public static int accessibility_custom_action_26 = 2131361834;

  public static int accessibility_custom_action_27 = 2131361835;

  public static int accessibility_custom_action_28 = 2131361836;

  public static int accessibility_custom_action_29 = 2131361837;

  public static int accessibility_custom_action_3 = 2131361838;

  public static int accessibility_custom_action_30 = 2131361839;

  public static int accessibility_custom_action_31 = 2131361840;

  public static int accessibility_custom_action_4 = 2131361841;

  public static int accessibility_custom_action_5 = 2131361842;

  public static int accessibility_custom_action_6 = 2131361843;

  public static int accessibility_custom_action_7 = 2131361844;

  public static int accessibility_custom_action_8 = 2131361845;

  /**
   * _9 closes the run at 2131361846, which is 2131361815 plus 31, so the 32 entries fill one
   * contiguous block.
   */
  public static int accessibility_custom_action_9 = 2131361846;

  /**
   * A gap follows: action_bar is 2131361851, five above the last custom action id. The entries
   * from here through activity_chooser_view_content then rise by one each.
   */
  public static int action_bar = 2131361851;

  public static int action_bar_activity_content = 2131361852;

  public static int action_bar_container = 2131361853;

  public static int action_bar_root = 2131361854;

  public static int action_bar_spinner = 2131361855;

  public static int action_bar_subtitle = 2131361856;

  public static int action_bar_title = 2131361857;

  public static int action_container = 2131361858;

  public static int action_context_bar = 2131361859;

  public static int action_divider = 2131361860;

  public static int action_image = 2131361861;

  public static int action_menu_divider = 2131361862;

  public static int action_menu_presenter = 2131361863;

  public static int action_mode_bar = 2131361864;

  public static int action_mode_bar_stub = 2131361865;

  public static int action_mode_close_button = 2131361866;

  public static int action_text = 2131361867;

  public static int actions = 2131361868;

  public static int activity_chooser_view_content = 2131361869;

  /**
   * From add on the values scatter: add is 2131361875, alertTitle 2131361881 and async 2131361910,
   * so neighbouring names need not have neighbouring ids.
   */
  public static int add = 2131361875;

  public static int alertTitle = 2131361881;

  public static int async = 2131361910;

  public static int back = 2131361926;

  public static int blocking = 2131361940;

  public static int buttonPanel = 2131362024;

  public static int checkbox = 2131362070;

  public static int checked = 2131362071;

  public static int chronometer = 2131362074;

  public static int content = 2131362150;

  public static int contentPanel = 2131362151;

  public static int custom = 2131362176;

  public static int customPanel = 2131362177;

  public static int decor_content_parent = 2131362198;

  public static int default_activity_button = 2131362199;

  public static int dialog_button = 2131362218;

  public static int edit_query = 2131362266;

  public static int expand_activities_button = 2131362361;

  public static int expanded_menu = 2131362362;

  public static int forever = 2131362440;

  public static int fragment_container_view_tag = 2131362452;

  public static int group_divider = 2131362471;

  public static int home = 2131362503;

  public static int icon = 2131362512;

  public static int icon_group = 2131362514;

  public static int image = 2131362524;

  public static int info = 2131362697;

  public static int italic = 2131362707;

  public static int line1 = 2131362939;

  public static int line3 = 2131362941;

  /**
   * listMode comes before list_item because uppercase 'M' sorts before '_', matching the ordering
   * of the whole list.
   */
  public static int listMode = 2131362956;

  public static int list_item = 2131362959;

  public static int message = 2131363129;

  public static int multiply = 2131363170;

  public static int none = 2131363197;

  public static int normal = 2131363198;

  /**
   * The three notification_ view ids run consecutively, from 2131363200 to 2131363202.
   */
  public static int notification_background = 2131363200;

  public static int notification_main_column = 2131363201;

  public static int notification_main_column_container = 2131363202;

  public static int off = 2131363205;

  public static int on = 2131363207;

  public static int parentPanel = 2131363244;

  public static int progress_circular = 2131363282;

  public static int progress_horizontal = 2131363283;

  public static int radio = 2131363324;

  public static int right_icon = 2131363371;

  public static int right_side = 2131363372;

  public static int screen = 2131363463;

  public static int scrollIndicatorDown = 2131363466;

  public static int scrollIndicatorUp = 2131363467;

  public static int scrollView = 2131363468;

  /**
   * search_badge through search_voice_btn form a run of ten consecutive ids, from 2131363472 to
   * 2131363481.
   */
  public static int search_badge = 2131363472;

  public static int search_bar = 2131363473;

  public static int search_button = 2131363474;

  public static int search_close_btn = 2131363475;

  public static int search_edit_frame = 2131363476;

  public static int search_go_btn = 2131363477;

  public static int search_mag_icon = 2131363478;

  public static int search_plate = 2131363479;

  public static int search_src_text = 2131363480;

  public static int search_voice_btn = 2131363481;

  public static int select_dialog_listview = 2131363485;

  public static int shortcut = 2131363539;

  public static int spacer = 2131363568;

  public static int special_effects_controller_view_tag = 2131363569;

  public static int split_action_bar = 2131363575;

  /**
   * src_atop, src_in and src_over are consecutive, from 2131363580 to 2131363582.
   */
  public static int src_atop = 2131363580;

  public static int src_in = 2131363581;

  public static int src_over = 2131363582;

  public static int submenuarrow = 2131363619;

  public static int submit_area = 2131363620;

  public static int tabMode = 2131363632;

  /**
   * The tag_ ids rise from 2131363634 to 2131363649 but skip 2131363638, 2131363644 and
   * 2131363648.
   */
  public static int tag_accessibility_actions = 2131363634;

  public static int tag_accessibility_clickable_spans = 2131363635;

  public static int tag_accessibility_heading = 2131363636;

  public static int tag_accessibility_pane_title = 2131363637;

  public static int tag_on_apply_window_listener = 2131363639;

  public static int tag_on_receive_content_listener = 2131363640;

  public static int tag_on_receive_content_mime_types = 2131363641;

  public static int tag_screen_reader_focusable = 2131363642;

  public static int tag_state_description = 2131363643;

  public static int tag_transition_group = 2131363645;

  public static int tag_unhandled_key_event_manager = 2131363646;

  public static int tag_unhandled_key_listeners = 2131363647;

  public static int tag_window_insets_animation_callback = 2131363649;

  public static int text = 2131363654;

  /**
   * text2 sorts before textSpacerNoButtons because '2' precedes 'S'; the value then jumps from
   * 2131363655 to 2131363682.
   */
  public static int text2 = 2131363655;

  public static int textSpacerNoButtons = 2131363682;

  public static int textSpacerNoTitle = 2131363683;

  public static int time = 2131363844;

  public static int title = 2131363852;

  /**
   * titleDividerNoCustom comes before title_template because 'D' sorts before '_'.
   */
  public static int titleDividerNoCustom = 2131363856;

  public static int title_template = 2131363858;

  public static int topPanel = 2131363865;

  public static int topbar = 2131363869;

  /**
   * The jump to 2131364454 from topbar at 2131363869 is the largest gap between neighbours in this
   * list.
   */
  public static int unchecked = 2131364454;

  public static int uniform = 2131364455;

  public static int up = 2131364458;

  /**
   * The view_tree_ ids skip 2131364738 between the lifecycle owner entry and the saved state
   * registry owner entry.
   */
  public static int view_tree_lifecycle_owner = 2131364737;

  public static int view_tree_saved_state_registry_owner = 2131364739;

  public static int view_tree_view_model_store_owner = 2131364740;

  public static int visible_removing_fragment_view_tag = 2131364748;

  public static int web_view = 2131364762;

  /**
   * wrap_content holds the highest value in the class, 2131364774.
   */
  public static int wrap_content = 2131364774;

  /**
   * Private so the class serves only as a holder of static fields.
   */
  private ViewIds() {}
}
