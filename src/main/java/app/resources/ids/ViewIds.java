/*
 * Gathers integer view and tag IDs as public static ints. They cover accessibility custom actions,
 * notification layout parts, tag keys and a few general items. Being non-final, any code can
 * reassign one, and every later reader then sees the new value.
 */
package app.resources.ids;

/**
 * View IDs
 */
public final class ViewIds {
    /**
     * Private constructor, so the class serves only as a holder of static fields.
     */
    private ViewIds() {
    }


    /**
     * Across the whole class, values rise in the alphabetical order of the field names. For
     * example, actions (2131361868) precedes async (2131361910), so a value placed out of order
     * stands out.
     */
    public static int accessibility_action_clickable_span = 2131361814;
    /**
     * These follow string order, not numeric order: _1 is 2131361816, _10 is 2131361817 and _2 is
     * 2131361827. An action's ID therefore cannot be computed by adding its number to action_0.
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
    public static int accessibility_custom_action_9 = 2131361846;
    public static int action_container = 2131361858;
    public static int action_divider = 2131361860;
    public static int action_image = 2131361861;
    public static int action_text = 2131361867;
    public static int actions = 2131361868;
    public static int async = 2131361910;
    public static int blocking = 2131361940;
    public static int chronometer = 2131362074;
    public static int coil_request_manager = 2131362131;
    public static int dialog_button = 2131362218;
    public static int forever = 2131362440;
    public static int icon = 2131362512;
    public static int icon_group = 2131362514;
    public static int info = 2131362697;
    public static int italic = 2131362707;
    /**
     * item1 to item4 hold four consecutive values, 2131362708 to 2131362711, so their order
     * matches their suffixes.
     */
    public static int item1 = 2131362708;
    public static int item2 = 2131362709;
    public static int item3 = 2131362710;
    public static int item4 = 2131362711;
    /**
     * line1 and line3 differ by two, 2131362939 and 2131362941, and no field here holds the value
     * between them.
     */
    public static int line1 = 2131362939;
    public static int line3 = 2131362941;
    public static int normal = 2131363198;

    /**
     * notification_background and the two main-column IDs are consecutive, 2131363200 to
     * 2131363202.
     */
    public static int notification_background = 2131363200;
    public static int notification_main_column = 2131363201;
    public static int notification_main_column_container = 2131363202;
    public static int right_icon = 2131363371;
    public static int right_side = 2131363372;
    /**
     * The tag_* fields run from 2131363634 to 2131363649 in name order.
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
    public static int text2 = 2131363655;
    public static int time = 2131363844;
    public static int title = 2131363852;
    /**
     * The highest value in the class, 2131364737, since this name sorts last.
     */
    public static int view_tree_lifecycle_owner = 2131364737;
}
