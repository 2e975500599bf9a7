/*
 * Holds integer ids for layouts, one public static field per layout, so other code can name a
 * layout by field instead of by number. The class only holds values: its private constructor
 * blocks instances. The fields are not final, so a read returns whatever value the field holds at
 * that moment.
 */
package app.generated;

/**
 * Layout resource ids
 */
public final class LayoutIds {
  /**
   * From here through abc_tooltip the values rise by one per entry, in the same order as the names
   * sort, from 2131558414 to 2131558441.
   */
  public static int abc_action_bar_title_item = 2131558414;

  public static int abc_action_bar_up_container = 2131558415;

  public static int abc_action_menu_item_layout = 2131558416;

  public static int abc_action_menu_layout = 2131558417;

  public static int abc_action_mode_bar = 2131558418;

  public static int abc_action_mode_close_item_material = 2131558419;

  public static int abc_activity_chooser_view = 2131558420;

  public static int abc_activity_chooser_view_list_item = 2131558421;

  public static int abc_alert_dialog_button_bar_material = 2131558422;

  public static int abc_alert_dialog_material = 2131558423;

  public static int abc_alert_dialog_title_material = 2131558424;

  public static int abc_cascading_menu_item_layout = 2131558425;

  public static int abc_dialog_title_material = 2131558426;

  public static int abc_expanded_menu_layout = 2131558427;

  public static int abc_list_menu_item_checkbox = 2131558428;

  public static int abc_list_menu_item_icon = 2131558429;

  public static int abc_list_menu_item_layout = 2131558430;

  public static int abc_list_menu_item_radio = 2131558431;

  public static int abc_popup_menu_header_item_layout = 2131558432;

  public static int abc_popup_menu_item_layout = 2131558433;

  public static int abc_screen_content_include = 2131558434;

  public static int abc_screen_simple = 2131558435;

  public static int abc_screen_simple_overlay_action_mode = 2131558436;

  public static int abc_screen_toolbar = 2131558437;

  public static int abc_search_dropdown_item_icons_2line = 2131558438;

  public static int abc_search_view = 2131558439;

  public static int abc_select_dialog_material = 2131558440;

  public static int abc_tooltip = 2131558441;

  /**
   * Past the abc_ run the values jump from 2131558441 to 2131558656, so ids here are not
   * contiguous and none can be found by adding an offset to a neighbour.
   */
  public static int custom_dialog = 2131558656;

  /**
   * notification_action and its tombstone entry are adjacent values, 2131559051 and 2131559052,
   * while the notification_template entries that follow skip values between them.
   */
  public static int notification_action = 2131559051;

  public static int notification_action_tombstone = 2131559052;

  public static int notification_template_custom_big = 2131559059;

  public static int notification_template_icon_group = 2131559060;

  public static int notification_template_part_chronometer = 2131559064;

  public static int notification_template_part_time = 2131559065;

  public static int select_dialog_item_material = 2131559121;

  public static int select_dialog_multichoice_material = 2131559122;

  public static int select_dialog_singlechoice_material = 2131559123;

  public static int support_simple_spinner_dropdown_item = 2131559135;

  /**
   * wwapi_activity_h5_layout holds the highest value in this class; callers read each field by
   * name, so nothing here relies on that order.
   */
  public static int wwapi_activity_h5_layout = 2131559339;

  /**
   * Private so the class is used only through its static fields.
   */
  private LayoutIds() {}
}
