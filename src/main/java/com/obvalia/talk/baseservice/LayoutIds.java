/*
 * Maps layout names to fixed integer identifiers through public static int fields, read as
 * LayoutIds.name wherever a layout id is needed. The class holds only these fields and a private
 * constructor, so it is never instantiated and all access is static. The fields are not final, so
 * every reader shares one mutable value per name, which any code can reassign. Because they are
 * not compile-time constants, their values are read at run time rather than copied into the
 * classes that use them, and they cannot serve as switch case labels.
 */
package com.obvalia.talk.baseservice;

/**
 * The final modifier and the private constructor together mean the class can be neither subclassed
 * nor instantiated, so the static fields are its only surface.
 */
public final class LayoutIds {
    /**
     * Entries follow the alphabetical order of their names, and the values rise strictly from top
     * to bottom, so no two names share a value. For example, abc_action_bar_title_item is
     * 2131558414 and the next entry is 2131558415. When adding a name, keep both orders and choose
     * a value that no other field uses.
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
     * The values are not always consecutive. abc_tooltip is 2131558441, but this entry jumps to
     * 2131558613. Code should therefore never compute one id from another by offset; it should
     * always refer to the named field.
     */
    public static int auto_click_dlg = 2131558613;
    public static int base_layout_loading_dialog = 2131558626;
    public static int by_dialog = 2131558642;
    public static int custom_dialog = 2131558656;
    /**
     * The design_ entries form an unbroken run from 2131558664 to 2131558678, one value per name
     * in listed order.
     */
    public static int design_bottom_navigation_item = 2131558664;
    public static int design_bottom_sheet_dialog = 2131558665;
    public static int design_layout_snackbar = 2131558666;
    public static int design_layout_snackbar_include = 2131558667;
    public static int design_layout_tab_icon = 2131558668;
    public static int design_layout_tab_text = 2131558669;
    public static int design_menu_item_action_area = 2131558670;
    public static int design_navigation_item = 2131558671;
    public static int design_navigation_item_header = 2131558672;
    public static int design_navigation_item_separator = 2131558673;
    public static int design_navigation_item_subheader = 2131558674;
    public static int design_navigation_menu = 2131558675;
    public static int design_navigation_menu_item = 2131558676;
    public static int design_text_input_end_icon = 2131558677;
    public static int design_text_input_start_icon = 2131558678;
    public static int ime_base_split_test_activity = 2131558855;
    public static int ime_secondary_split_test_activity = 2131558856;
    /**
     * The name is used exactly as written. Like every other entry, it is a plain int with no link
     * to anything else in this class.
     */
    public static int just_id = 2131558935;
    public static int layout_custom_toast = 2131558946;
    /**
     * The material_ entries run consecutively from 2131558966 to 2131558979. The mtrl_ entries
     * that follow restart at 2131559018.
     */
    public static int material_chip_input_combo = 2131558966;
    public static int material_clock_display = 2131558967;
    public static int material_clock_display_divider = 2131558968;
    public static int material_clock_period_toggle = 2131558969;
    public static int material_clock_period_toggle_land = 2131558970;
    public static int material_clockface_textview = 2131558971;
    public static int material_clockface_view = 2131558972;
    public static int material_radial_view_group = 2131558973;
    public static int material_textinput_timepicker = 2131558974;
    public static int material_time_chip = 2131558975;
    public static int material_time_input = 2131558976;
    public static int material_timepicker = 2131558977;
    public static int material_timepicker_dialog = 2131558978;
    public static int material_timepicker_textinput_display = 2131558979;
    public static int mtrl_alert_dialog = 2131559018;
    public static int mtrl_alert_dialog_actions = 2131559019;
    public static int mtrl_alert_dialog_title = 2131559020;
    public static int mtrl_alert_select_dialog_item = 2131559021;
    public static int mtrl_alert_select_dialog_multichoice = 2131559022;
    public static int mtrl_alert_select_dialog_singlechoice = 2131559023;
    /**
     * Inside the mtrl_ group one value is skipped: mtrl_alert_select_dialog_singlechoice is
     * 2131559023 and this entry is 2131559025. Rising order is the only rule the list keeps, not
     * contiguity.
     */
    public static int mtrl_calendar_day = 2131559025;
    public static int mtrl_calendar_day_of_week = 2131559026;
    public static int mtrl_calendar_days_of_week = 2131559027;
    public static int mtrl_calendar_horizontal = 2131559028;
    public static int mtrl_calendar_month = 2131559029;
    public static int mtrl_calendar_month_labeled = 2131559030;
    public static int mtrl_calendar_month_navigation = 2131559031;
    public static int mtrl_calendar_months = 2131559032;
    public static int mtrl_calendar_vertical = 2131559033;
    public static int mtrl_calendar_year = 2131559034;
    public static int mtrl_layout_snackbar = 2131559035;
    public static int mtrl_layout_snackbar_include = 2131559036;
    public static int mtrl_navigation_rail_item = 2131559037;
    public static int mtrl_picker_actions = 2131559038;
    public static int mtrl_picker_dialog = 2131559039;
    public static int mtrl_picker_fullscreen = 2131559040;
    public static int mtrl_picker_header_dialog = 2131559041;
    public static int mtrl_picker_header_fullscreen = 2131559042;
    public static int mtrl_picker_header_selection_text = 2131559043;
    public static int mtrl_picker_header_title_text = 2131559044;
    public static int mtrl_picker_header_toggle = 2131559045;
    public static int mtrl_picker_text_input_date = 2131559046;
    public static int mtrl_picker_text_input_date_range = 2131559047;
    /**
     * The notification_ entries form a consecutive block from 2131559051 through 2131559065.
     */
    public static int notification_action = 2131559051;
    public static int notification_action_tombstone = 2131559052;
    public static int notification_media_action = 2131559053;
    public static int notification_media_cancel_action = 2131559054;
    public static int notification_template_big_media = 2131559055;
    public static int notification_template_big_media_custom = 2131559056;
    public static int notification_template_big_media_narrow = 2131559057;
    public static int notification_template_big_media_narrow_custom = 2131559058;
    public static int notification_template_custom_big = 2131559059;
    public static int notification_template_icon_group = 2131559060;
    public static int notification_template_lines_media = 2131559061;
    public static int notification_template_media = 2131559062;
    public static int notification_template_media_custom = 2131559063;
    public static int notification_template_part_chronometer = 2131559064;
    public static int notification_template_part_time = 2131559065;
    /**
     * In alphabetical order, pull_to_discover sorts before pull_to_refresh, so it takes the lower
     * value, 2131559115.
     */
    public static int pull_to_discover_header_vertical = 2131559115;
    public static int pull_to_refresh_header_horizontal = 2131559116;
    public static int pull_to_refresh_header_vertical = 2131559117;
    /**
     * The names from here down to support_simple_spinner_dropdown_item keep alphabetical order
     * across different prefixes, and their values still rise: 2131559120, then 2131559121 to
     * 2131559123, 2131559132 to 2131559133, and 2131559135.
     */
    public static int safe_alert_dlg = 2131559120;
    public static int select_dialog_item_material = 2131559121;
    public static int select_dialog_multichoice_material = 2131559122;
    public static int select_dialog_singlechoice_material = 2131559123;
    public static int srl_classics_footer = 2131559132;
    public static int srl_classics_header = 2131559133;
    public static int support_simple_spinner_dropdown_item = 2131559135;
    /**
     * The view_ entries are spread widely, from 2131559147 up to 2131559315, with large gaps
     * between them. An example is view_load_fail at 2131559267, followed by view_progress_hud at
     * 2131559293.
     */
    public static int view_action_sheet = 2131559147;
    public static int view_action_sheet_item = 2131559148;
    public static int view_alert_dlg = 2131559152;
    public static int view_edit_sheet = 2131559169;
    public static int view_edit_sheet_item = 2131559170;
    public static int view_input_alert_dlg = 2131559192;
    public static int view_load_fail = 2131559267;
    public static int view_progress_hud = 2131559293;
    public static int view_select_sheet_lib = 2131559301;
    public static int view_splash_pad_horizontal = 2131559308;
    public static int view_splash_vertical = 2131559309;
    public static int view_tips_dlg = 2131559314;
    /**
     * This is the last and highest value, 2131559315. A name that sorts after view_toast would go
     * below it with a larger value.
     */
    public static int view_toast = 2131559315;

    /**
     * Being private, the constructor blocks instantiation from outside the class. Since nothing
     * inside the class calls it, no instance of LayoutIds ever exists.
     */
    private LayoutIds() {
    }
}
