/*
 * Copies Android view id numbers from the generated R.id class into 1067 public static int fields,
 * one per R.id entry of the same name. Nothing here computes, looks up or validates anything: a
 * caller reads a field and gets the int that R.id held when this class was initialized. No field
 * reads another field of this class, and nothing else shares state with them, so neither the order
 * of the lines nor any call order affects the values. The class cannot be instantiated, so every
 * use goes through the class name.
 */
package cn.obvalia.picture;

/**
 * Marked final so no subclass can exist, and together with the private constructor this leaves the
 * static fields as the only usable members. Every right-hand side is resolved at compile time
 * against R.id, so a new line here compiles only if R.id already has an entry with that exact
 * name. Removing or renaming an entry in R.id makes the matching line here fail to compile, which
 * keeps the two lists in step.
 */
public final class IdRes {

    /**
     * Nothing in the class calls this constructor and nothing outside can, so no IdRes object is
     * ever created. Values are read through the class name only, which keeps every use visibly
     * static and makes clear that there is no per-instance state to set up or tear down.
     */
    private IdRes() {}

    /**
     * The JVM runs these initializers top to bottom exactly once, on the first read or write of
     * any IdRes field, so reading TOP_END alone copies all 1067 values. Each assignment copies an
     * int by value: if R.id.TOP_END were changed after that moment, TOP_END would keep the number
     * it copied.
     */
    public static int TOP_END = R.id.TOP_END;
    /**
     * The four corner names open the list in the order TOP_END, BOTTOM_START, BOTTOM_END,
     * TOP_START rather than alphabetically. Because no initializer reads another IdRes field, this
     * order, or any reordering of these lines, leaves every value unchanged; it only changes where
     * a reader has to look.
     */
    public static int BOTTOM_START = R.id.BOTTOM_START;
    public static int BOTTOM_END = R.id.BOTTOM_END;
    public static int TOP_START = R.id.TOP_START;
    /**
     * FixedBehind and FixedFront keep the capitals of their R.id names because each field is
     * spelled the same as its source. The field name and the R.id name are independent
     * identifiers, so renaming only the left side still compiles; the field would then be a second
     * name for the same number.
     */
    public static int FixedBehind = R.id.FixedBehind;
    public static int FixedFront = R.id.FixedFront;
    public static int LoginTitle = R.id.LoginTitle;
    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are separate ints, not members of an enum,
     * so the compiler cannot tell them apart from any other id here. A method that accepts one of
     * them has to check the number itself, for example with an if chain of == comparisons, and
     * must decide what to do with an int that matches none.
     */
    public static int NO_DEBUG = R.id.NO_DEBUG;
    public static int SHOW_ALL = R.id.SHOW_ALL;
    public static int SHOW_PATH = R.id.SHOW_PATH;
    public static int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    /**
     * The 14 fields whose names start with a capital letter all sit above accelerate. In byte
     * order upper-case letters (65 to 90) come before lower-case ones (97 to 122), so a new field
     * with a capital first letter belongs in this opening block rather than among the lower-case
     * names.
     */
    public static int MatchLayout = R.id.MatchLayout;
    public static int Scale = R.id.Scale;
    public static int Translate = R.id.Translate;
    public static int accelerate = R.id.accelerate;
    public static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The 32 accessibility_custom_action_ fields, suffixes 0 to 31, are declared in text order
     * rather than numeric order: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9. Code that needs
     * the id for action number n cannot use the position in this file; it has to name the field,
     * or build its own int[] written out in numeric order.
     */
    public static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * accessibility_custom_action_10 is the third field of its run, at position 2 counting from 0,
     * because as text '10' sorts after '1' and before '2'. An int[] filled by copying these lines
     * in order would return action 10's id for index 2 and action 2's id for index 12.
     */
    public static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * accessibility_custom_action_2 comes after 19 because every name whose suffix starts with '1'
     * sorts first. Twelve fields (0, 1 and 10 through 19) come before it, so it is at position 12
     * of the 32.
     */
    public static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    /**
     * With 30 and 31 placed straight after 3, the highest suffix, 31, lands at position 25, and
     * the single-digit ids 4 to 9 fill positions 26 to 31. That is why the run ends at 9 and not
     * at 31.
     */
    public static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    /**
     * Each suffix from 0 to 31 appears exactly once in this run, so there are no duplicate field
     * names. Whether any two of the 32 fields hold the same number is decided by R.id, not by this
     * class.
     */
    public static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 sorts ahead of actionDown because '0' (48) is below 'D' (68), and actionDown ahead
     * of action_bar because 'D' (68) is below '_' (95). The shared wording with
     * accessibility_custom_action_0 means nothing here: each field reads its own R.id entry, and
     * no relation between the two numbers is assumed.
     */
    public static int action0 = R.id.action0;
    public static int actionDown = R.id.actionDown;
    public static int actionDownUp = R.id.actionDownUp;
    public static int actionUp = R.id.actionUp;
    /**
     * The action_ fields from action_bar to action_text stay together, and actions comes after
     * action_text because at the seventh character '_' (95) is below 's' (115). A new action_
     * entry is easiest to find later if it is placed by the same byte comparison.
     */
    public static int action_bar = R.id.action_bar;
    public static int action_bar_activity_content = R.id.action_bar_activity_content;
    public static int action_bar_container = R.id.action_bar_container;
    public static int action_bar_root = R.id.action_bar_root;
    public static int action_bar_spinner = R.id.action_bar_spinner;
    public static int action_bar_subtitle = R.id.action_bar_subtitle;
    public static int action_bar_title = R.id.action_bar_title;
    public static int action_container = R.id.action_container;
    public static int action_context_bar = R.id.action_context_bar;
    public static int action_divider = R.id.action_divider;
    public static int action_image = R.id.action_image;
    public static int action_menu_divider = R.id.action_menu_divider;
    public static int action_menu_presenter = R.id.action_menu_presenter;
    public static int action_mode_bar = R.id.action_mode_bar;
    public static int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static int action_mode_close_button = R.id.action_mode_close_button;
    public static int action_text = R.id.action_text;
    public static int actions = R.id.actions;
    public static int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * adBottomAction through adVipPrompt come before add because their third characters, 'B' (66)
     * and 'V' (86), are upper-case and sort below 'd' (100). adVipAction and adVipPrompt are
     * linked only by their names; nothing here pairs them.
     */
    public static int adBottomAction = R.id.adBottomAction;
    public static int adBottomVip = R.id.adBottomVip;
    public static int adVipAction = R.id.adVipAction;
    public static int adVipPrompt = R.id.adVipPrompt;
    /**
     * A field named after an ordinary word, like add or always, carries no behaviour and is only a
     * number. Since every field has the type int, passing add where another id was meant compiles
     * without complaint, and the mistake shows only at run time, for example as null from
     * findViewById.
     */
    public static int add = R.id.add;
    public static int alertDlgFrame = R.id.alertDlgFrame;
    public static int alertDlgRoot = R.id.alertDlgRoot;
    public static int alertTitle = R.id.alertTitle;
    public static int aligned = R.id.aligned;
    public static int allStates = R.id.allStates;
    public static int always = R.id.always;
    /**
     * The values written while the class is initialized are visible to every thread that reads
     * IdRes afterwards. The JVM's initialization procedure orders those writes before any thread's
     * first use of the class, and that holds for a long name like this one as for any short one.
     */
    public static int androidx_compose_ui_view_composition_context = R.id.androidx_compose_ui_view_composition_context;
    public static int animateToEnd = R.id.animateToEnd;
    public static int animateToStart = R.id.animateToStart;
    public static int antiClockwise = R.id.antiClockwise;
    public static int anticipate = R.id.anticipate;
    public static int arc = R.id.arc;
    public static int asConfigured = R.id.asConfigured;
    public static int async = R.id.async;
    public static int attachPopupContainer = R.id.attachPopupContainer;
    public static int auto = R.id.auto;
    public static int autoComplete = R.id.autoComplete;
    public static int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static int autoCompleteToStart = R.id.autoCompleteToStart;
    public static int autoScrollPoster = R.id.autoScrollPoster;
    /**
     * auto_customer_report_tag, auto_report_scroll and auto_report_scroll_item_postion are used
     * exactly as spelled. The right-hand side must match R.id character for character, since it is
     * resolved against the generated class when this file is compiled.
     */
    public static int auto_customer_report_tag = R.id.auto_customer_report_tag;
    public static int auto_report_scroll = R.id.auto_report_scroll;
    public static int auto_report_scroll_item_postion = R.id.auto_report_scroll_item_postion;
    public static int automatic = R.id.automatic;
    /**
     * Because back and the other fields are not final, none of them is a compile-time constant, so
     * case IdRes.back: is rejected inside a switch. Code that branches on View.getId() compares
     * against these fields with == in an if chain.
     */
    public static int back = R.id.back;
    public static int barrier = R.id.barrier;
    public static int baseline = R.id.baseline;
    public static int bestChoice = R.id.bestChoice;
    public static int bg = R.id.bg;
    public static int binding_reference = R.id.binding_reference;
    public static int blocking = R.id.blocking;
    /**
     * bnCancel, bnConfirm, bnNavbarLeft, bnNavbarRight, bnNext and bnSend share only a prefix.
     * Nothing in this class groups them, so code that wants to treat them as a set must list them
     * itself, for example in its own int[].
     */
    public static int bnCancel = R.id.bnCancel;
    public static int bnConfirm = R.id.bnConfirm;
    public static int bnNavbarLeft = R.id.bnNavbarLeft;
    public static int bnNavbarRight = R.id.bnNavbarRight;
    public static int bnNext = R.id.bnNext;
    public static int bnSend = R.id.bnSend;
    /**
     * body sorts before body_left_button because it is a prefix of it. In this byte order a name
     * that is a prefix of another always comes first, the same rule that puts bottom before
     * bottomActionContainer a few lines below.
     */
    public static int body = R.id.body;
    public static int body_left_button = R.id.body_left_button;
    public static int body_right_button = R.id.body_right_button;
    public static int body_title = R.id.body_title;
    public static int bottom = R.id.bottom;
    public static int bottomActionContainer = R.id.bottomActionContainer;
    public static int bottomPopupContainer = R.id.bottomPopupContainer;
    public static int bounce = R.id.bounce;
    /**
     * btnOk, btnReConnect, btnReLoad and btnRecord show how case affects the order. 'C' (67) and
     * 'L' (76) are below 'c' (99), so btnReConnect and btnReLoad come before btnRecord even
     * though, ignoring case, btnRecord would come between them.
     */
    public static int btnOk = R.id.btnOk;
    public static int btnReConnect = R.id.btnReConnect;
    public static int btnReLoad = R.id.btnReLoad;
    public static int btnRecord = R.id.btnRecord;
    public static int buttonHorizontalDivider = R.id.buttonHorizontalDivider;
    public static int buttonPanel = R.id.buttonPanel;
    public static int buttonVerticalDivider = R.id.buttonVerticalDivider;
    public static int callMeasure = R.id.callMeasure;
    public static int calligraphy_tag_id = R.id.calligraphy_tag_id;
    /**
     * cancel, cancelButton, cancel_action, cancel_button, bnCancel and later tvCancel, tv_cancel
     * and text_cancel are all distinct Java names. Whether any two hold the same int depends on
     * R.id, and a lookup with the wrong one returns null from findViewById rather than raising an
     * error.
     */
    public static int cancel = R.id.cancel;
    public static int cancelButton = R.id.cancelButton;
    public static int cancel_action = R.id.cancel_action;
    public static int cancel_button = R.id.cancel_button;
    public static int carryVelocity = R.id.carryVelocity;
    /**
     * center, centerCrop, centerInside and centerPopupContainer are separate ints whose names
     * happen to extend one another. Comparing an id against center matches only R.id.center's
     * number, never one of the longer names, because == on ints has no notion of prefix.
     */
    public static int center = R.id.center;
    public static int centerCrop = R.id.centerCrop;
    public static int centerInside = R.id.centerInside;
    public static int centerPopupContainer = R.id.centerPopupContainer;
    public static int chain = R.id.chain;
    public static int chain2 = R.id.chain2;
    /**
     * checkBox and checkbox two lines below differ only in letter case. Java names are
     * case-sensitive, so both fields exist side by side, each reads its own R.id entry, and mixing
     * up the two compiles without warning.
     */
    public static int checkBox = R.id.checkBox;
    public static int check_view = R.id.check_view;
    public static int checkbox = R.id.checkbox;
    public static int checked = R.id.checked;
    public static int chronometer = R.id.chronometer;
    public static int circle_center = R.id.circle_center;
    public static int civ_preview = R.id.civ_preview;
    public static int clButton = R.id.clButton;
    public static int cl_nav_bar_content = R.id.cl_nav_bar_content;
    public static int cl_parent = R.id.cl_parent;
    /**
     * class_share_list, class_share_no_data and class_share_no_net are three separate values. A
     * lookup with each one is independent of the others, so one can return a view while another
     * returns null in the same view tree.
     */
    public static int class_share_list = R.id.class_share_list;
    public static int class_share_no_data = R.id.class_share_no_data;
    public static int class_share_no_net = R.id.class_share_no_net;
    public static int clear_text = R.id.clear_text;
    public static int clockwise = R.id.clockwise;
    public static int close = R.id.close;
    public static int closest = R.id.closest;
    /**
     * Any of these ints can be passed wherever the platform takes a resource id. View.setTag(int,
     * Object) throws IllegalArgumentException for a key that is not an application resource id; a
     * value copied unchanged from R.id passes that check, while an arbitrary int written into the
     * field need not.
     */
    public static int coil_request_manager = R.id.coil_request_manager;
    public static int column = R.id.column;
    public static int column_reverse = R.id.column_reverse;
    public static int common_dlg_close = R.id.common_dlg_close;
    public static int compatible = R.id.compatible;
    public static int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;
    public static int confirm_button = R.id.confirm_button;
    public static int constraint = R.id.constraint;
    public static int consume_window_insets_tag = R.id.consume_window_insets_tag;
    /**
     * One id may be given to views in several layouts. findViewById returns one matching view from
     * the subtree it searches, or null if none carries the id, so which layout was inflated
     * decides what container or content resolves to at run time.
     */
    public static int container = R.id.container;
    public static int content = R.id.content;
    public static int contentPanel = R.id.contentPanel;
    public static int contiguous = R.id.contiguous;
    public static int continuousVelocity = R.id.continuousVelocity;
    public static int controls_shadow = R.id.controls_shadow;
    public static int controls_wrapper = R.id.controls_wrapper;
    /**
     * Because the fields are public and not final, an assignment such as IdRes.coordinator = 0
     * anywhere in the program would change what every later reader sees. Callers depend on each
     * field still holding the R.id number it was initialized with.
     */
    public static int coordinator = R.id.coordinator;
    public static int cos = R.id.cos;
    public static int counterclockwise = R.id.counterclockwise;
    public static int currentState = R.id.currentState;
    public static int custom = R.id.custom;
    public static int customPanel = R.id.customPanel;
    public static int customTab = R.id.customTab;
    public static int cut = R.id.cut;
    /**
     * dataBinding comes before datePicker because at the fourth character 'a' (97) is below 'e'
     * (101), and datePicker before date_picker_actions because 'P' (80) is below '_' (95).
     */
    public static int dataBinding = R.id.dataBinding;
    public static int datePicker = R.id.datePicker;
    public static int date_picker_actions = R.id.date_picker_actions;
    public static int decelerate = R.id.decelerate;
    public static int decelerateAndComplete = R.id.decelerateAndComplete;
    public static int decor_content_parent = R.id.decor_content_parent;
    public static int default_activity_button = R.id.default_activity_button;
    public static int delete = R.id.delete;
    public static int deltaRelative = R.id.deltaRelative;
    /**
     * The design_ run holds five ids, and design_menu_item_action_area_stub follows
     * design_menu_item_action_area because the shorter name is its prefix.
     */
    public static int design_bottom_sheet = R.id.design_bottom_sheet;
    public static int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static int design_menu_item_text = R.id.design_menu_item_text;
    public static int design_navigation_view = R.id.design_navigation_view;
    public static int dgv_wobble_tag = R.id.dgv_wobble_tag;
    public static int dialog_button = R.id.dialog_button;
    public static int disabled = R.id.disabled;
    public static int disjoint = R.id.disjoint;
    public static int divider = R.id.divider;
    public static int dividerExtend = R.id.dividerExtend;
    public static int dividerLine = R.id.dividerLine;
    /**
     * dlgBindWXService and dlgFrame come before dlg_share because 'B' (66) and 'F' (70) sort below
     * '_' (95). The dlg_tip_ fields then run close, left, middleview, right in plain alphabetical
     * order.
     */
    public static int dlgBindWXService = R.id.dlgBindWXService;
    public static int dlgFrame = R.id.dlgFrame;
    public static int dlg_share = R.id.dlg_share;
    public static int dlg_tip_close = R.id.dlg_tip_close;
    public static int dlg_tip_left = R.id.dlg_tip_left;
    public static int dlg_tip_middleview = R.id.dlg_tip_middleview;
    public static int dlg_tip_right = R.id.dlg_tip_right;
    /**
     * down comes before dragAnticlockwise because 'o' (111) is below 'r' (114). The eight drag
     * fields are separate numbers; nothing here pairs dragLeft with dragRight or dragStart with
     * dragEnd, so any such pairing has to be written by the caller.
     */
    public static int down = R.id.down;
    public static int dragAnticlockwise = R.id.dragAnticlockwise;
    public static int dragClockwise = R.id.dragClockwise;
    public static int dragDown = R.id.dragDown;
    public static int dragEnd = R.id.dragEnd;
    public static int dragLeft = R.id.dragLeft;
    public static int dragRight = R.id.dragRight;
    public static int dragStart = R.id.dragStart;
    public static int dragUp = R.id.dragUp;
    public static int drawerContentContainer = R.id.drawerContentContainer;
    public static int drawerLayout = R.id.drawerLayout;
    public static int dropdown_menu = R.id.dropdown_menu;
    public static int dynamic_grid = R.id.dynamic_grid;
    /**
     * easeIn comes before easeInOut by the prefix rule, and easeInOut before easeOut because 'I'
     * (73) is below 'O' (79).
     */
    public static int easeIn = R.id.easeIn;
    public static int easeInOut = R.id.easeInOut;
    public static int easeOut = R.id.easeOut;
    public static int east = R.id.east;
    public static int edit_filter_text = R.id.edit_filter_text;
    public static int edit_query = R.id.edit_query;
    public static int edit_text_id = R.id.edit_text_id;
    public static int elastic = R.id.elastic;
    public static int empty_group = R.id.empty_group;
    public static int enabled = R.id.enabled;
    public static int end = R.id.end;
    public static int endToStart = R.id.endToStart;
    public static int end_padder = R.id.end_padder;
    /**
     * The five eng_ fields are looked up one by one like every other id, so finding the view for
     * eng_no_net_img says nothing about whether eng_no_net_title exists in the same tree.
     */
    public static int eng_data_error_icon = R.id.eng_data_error_icon;
    public static int eng_no_data_text = R.id.eng_no_data_text;
    public static int eng_no_net_img = R.id.eng_no_net_img;
    public static int eng_no_net_refresh = R.id.eng_no_net_refresh;
    public static int eng_no_net_title = R.id.eng_no_net_title;
    public static int error_group = R.id.error_group;
    /**
     * etInput, et_input and et_input_v1 differ by case, an underscore and a suffix, and each
     * copies its own R.id entry. A view that carries etInput's number is not found by a lookup
     * with et_input unless the two numbers happen to be equal, because matching is by number, not
     * by name.
     */
    public static int etInput = R.id.etInput;
    public static int etTitle = R.id.etTitle;
    public static int et_input = R.id.et_input;
    public static int et_input_v1 = R.id.et_input_v1;
    /**
     * The exo_ run, from exo_ad_overlay to exo_vr, is 50 fields long and keeps byte order inside
     * the prefix, so exo_ffwd comes before exo_ffwd_with_amount and exo_play before
     * exo_play_pause.
     */
    public static int exo_ad_overlay = R.id.exo_ad_overlay;
    public static int exo_artwork = R.id.exo_artwork;
    public static int exo_audio_track = R.id.exo_audio_track;
    public static int exo_basic_controls = R.id.exo_basic_controls;
    public static int exo_bottom_bar = R.id.exo_bottom_bar;
    public static int exo_buffering = R.id.exo_buffering;
    public static int exo_center_controls = R.id.exo_center_controls;
    public static int exo_check = R.id.exo_check;
    public static int exo_content_frame = R.id.exo_content_frame;
    public static int exo_controller = R.id.exo_controller;
    public static int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static int exo_controls_background = R.id.exo_controls_background;
    public static int exo_duration = R.id.exo_duration;
    public static int exo_error_message = R.id.exo_error_message;
    public static int exo_extra_controls = R.id.exo_extra_controls;
    public static int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;
    public static int exo_ffwd = R.id.exo_ffwd;
    public static int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
    public static int exo_fullscreen = R.id.exo_fullscreen;
    public static int exo_icon = R.id.exo_icon;
    public static int exo_image = R.id.exo_image;
    public static int exo_main_text = R.id.exo_main_text;
    public static int exo_minimal_controls = R.id.exo_minimal_controls;
    public static int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
    /**
     * exo_overflow_hide and exo_overflow_show, like exo_pause and exo_play, are independent
     * numbers. Nothing stored here links one to the other or records which view is showing.
     */
    public static int exo_next = R.id.exo_next;
    public static int exo_overflow_hide = R.id.exo_overflow_hide;
    public static int exo_overflow_show = R.id.exo_overflow_show;
    public static int exo_overlay = R.id.exo_overlay;
    public static int exo_pause = R.id.exo_pause;
    public static int exo_play = R.id.exo_play;
    public static int exo_play_pause = R.id.exo_play_pause;
    public static int exo_playback_speed = R.id.exo_playback_speed;
    public static int exo_position = R.id.exo_position;
    public static int exo_prev = R.id.exo_prev;
    public static int exo_progress = R.id.exo_progress;
    public static int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static int exo_repeat_toggle = R.id.exo_repeat_toggle;
    /**
     * exo_rew comes before exo_rew_with_amount by the prefix rule, exo_settings before
     * exo_settings_listview for the same reason, and exo_subtitle before exo_subtitles because it
     * is a prefix of it.
     */
    public static int exo_rew = R.id.exo_rew;
    public static int exo_rew_with_amount = R.id.exo_rew_with_amount;
    public static int exo_settings = R.id.exo_settings;
    public static int exo_settings_listview = R.id.exo_settings_listview;
    public static int exo_shuffle = R.id.exo_shuffle;
    public static int exo_shutter = R.id.exo_shutter;
    public static int exo_sub_text = R.id.exo_sub_text;
    public static int exo_subtitle = R.id.exo_subtitle;
    public static int exo_subtitles = R.id.exo_subtitles;
    public static int exo_text = R.id.exo_text;
    public static int exo_time = R.id.exo_time;
    public static int exo_track_selection_view = R.id.exo_track_selection_view;
    public static int exo_vr = R.id.exo_vr;
    /**
     * exp_open_box follows exo_vr because 'p' (112) is above 'o' (111) at the third character, and
     * it precedes expand_activities_button because '_' (95) is below 'a' (97).
     */
    public static int exp_open_box = R.id.exp_open_box;
    public static int expand_activities_button = R.id.expand_activities_button;
    public static int expanded_menu = R.id.expanded_menu;
    /**
     * fill, fillCenter, fillEnd and fillStart follow the prefix rule; filled comes after fillStart
     * because 'e' (101) is above 'S' (83). In the same way fitXY sorts last among the fit names
     * since 'X' (88) is above 'S' (83).
     */
    public static int fade = R.id.fade;
    public static int fill = R.id.fill;
    public static int fillCenter = R.id.fillCenter;
    public static int fillEnd = R.id.fillEnd;
    public static int fillStart = R.id.fillStart;
    public static int filled = R.id.filled;
    public static int fit = R.id.fit;
    public static int fitCenter = R.id.fitCenter;
    public static int fitEnd = R.id.fitEnd;
    public static int fitStart = R.id.fitStart;
    public static int fitXY = R.id.fitXY;
    public static int fixed = R.id.fixed;
    public static int fixed_height = R.id.fixed_height;
    public static int fixed_width = R.id.fixed_width;
    /**
     * flDialogueX, flFragmentContainer, flTeletextSemiarcX and flTeletextX come before
     * fl_advertise_video because upper-case letters sort below '_'. flTeletextSemiarcX comes
     * before flTeletextX because 'S' (83) is below 'X' (88).
     */
    public static int flDialogueX = R.id.flDialogueX;
    public static int flFragmentContainer = R.id.flFragmentContainer;
    public static int flTeletextSemiarcX = R.id.flTeletextSemiarcX;
    public static int flTeletextX = R.id.flTeletextX;
    public static int fl_advertise_video = R.id.fl_advertise_video;
    public static int fl_container = R.id.fl_container;
    public static int fl_inner = R.id.fl_inner;
    public static int fl_operation_container = R.id.fl_operation_container;
    /**
     * flex_end and flex_start come after fl_operation_container because at the third character '_'
     * (95) is below 'e' (101).
     */
    public static int flex_end = R.id.flex_end;
    public static int flex_start = R.id.flex_start;
    public static int flip = R.id.flip;
    public static int floating = R.id.floating;
    public static int floating_close_id = R.id.floating_close_id;
    public static int floating_main_id = R.id.floating_main_id;
    public static int flowLayout = R.id.flowLayout;
    public static int forever = R.id.forever;
    /**
     * fragmentContainer10 sits between fragmentContainer1 and fragmentContainer2 by text order. An
     * array written by number, fragmentContainer1 to fragmentContainer10, holds
     * fragmentContainer10 at index 9, while copying the declared order would put it at index 1.
     */
    public static int fragmentContainer1 = R.id.fragmentContainer1;
    public static int fragmentContainer10 = R.id.fragmentContainer10;
    public static int fragmentContainer2 = R.id.fragmentContainer2;
    public static int fragmentContainer3 = R.id.fragmentContainer3;
    public static int fragmentContainer4 = R.id.fragmentContainer4;
    public static int fragmentContainer5 = R.id.fragmentContainer5;
    public static int fragmentContainer6 = R.id.fragmentContainer6;
    public static int fragmentContainer7 = R.id.fragmentContainer7;
    public static int fragmentContainer8 = R.id.fragmentContainer8;
    public static int fragmentContainer9 = R.id.fragmentContainer9;
    /**
     * fragment_container_view_tag follows fragmentContainer9 because 'C' (67) is below '_' (95);
     * despite the shared words it is an unrelated field with its own R.id source.
     */
    public static int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static int frameLoading = R.id.frameLoading;
    public static int frost = R.id.frost;
    public static int ghost_view = R.id.ghost_view;
    public static int ghost_view_holder = R.id.ghost_view_holder;
    public static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static int gone = R.id.gone;
    public static int gridview = R.id.gridview;
    public static int group_divider = R.id.group_divider;
    public static int guest_dia_close = R.id.guest_dia_close;
    public static int guest_icon = R.id.guest_icon;
    public static int guide = R.id.guide;
    public static int hardware = R.id.hardware;
    public static int head = R.id.head;
    public static int header_title = R.id.header_title;
    public static int hide_graphics_layer_in_inspector_tag = R.id.hide_graphics_layer_in_inspector_tag;
    public static int hide_ime_id = R.id.hide_ime_id;
    public static int hide_in_inspector_tag = R.id.hide_in_inspector_tag;
    public static int home = R.id.home;
    public static int honorRequest = R.id.honorRequest;
    public static int horizontal_only = R.id.horizontal_only;
    public static int icon = R.id.icon;
    public static int icon_group = R.id.icon_group;
    public static int id_progress_for_homeyear = R.id.id_progress_for_homeyear;
    public static int id_progress_for_white = R.id.id_progress_for_white;
    public static int id_stickynavlayout_indicator = R.id.id_stickynavlayout_indicator;
    public static int id_stickynavlayout_innerscrollview = R.id.id_stickynavlayout_innerscrollview;
    public static int id_stickynavlayout_topview = R.id.id_stickynavlayout_topview;
    public static int id_stickynavlayout_viewpager = R.id.id_stickynavlayout_viewpager;
    public static int ignore = R.id.ignore;
    public static int ignoreRequest = R.id.ignoreRequest;
    /**
     * image, imageNoData, imageProgress and imageView come before the image_ names because their
     * sixth characters are upper-case and sort below '_' (95); for example imageView precedes
     * image_operation_bg because 'V' (86) is below '_'.
     */
    public static int image = R.id.image;
    public static int imageNoData = R.id.imageNoData;
    public static int imageProgress = R.id.imageProgress;
    public static int imageView = R.id.imageView;
    public static int image_operation_bg = R.id.image_operation_bg;
    public static int image_verify_code = R.id.image_verify_code;
    public static int image_view_crop = R.id.image_view_crop;
    public static int image_view_logo = R.id.image_view_logo;
    public static int image_view_state_aspect_ratio = R.id.image_view_state_aspect_ratio;
    public static int image_view_state_rotate = R.id.image_view_state_rotate;
    public static int image_view_state_scale = R.id.image_view_state_scale;
    /**
     * imgClose, img_close, imvClose, ivClose and ivBoxClose are five different fields. A handler
     * meant to react to any of them has to compare getId() against each one in turn, since nothing
     * here maps them to a shared value.
     */
    public static int imgClose = R.id.imgClose;
    public static int imgSplashImage = R.id.imgSplashImage;
    public static int imgThumbnail = R.id.imgThumbnail;
    public static int img_advertise = R.id.img_advertise;
    public static int img_advertise_avatar = R.id.img_advertise_avatar;
    public static int img_back = R.id.img_back;
    public static int img_banner = R.id.img_banner;
    public static int img_bottom_arrow = R.id.img_bottom_arrow;
    public static int img_close = R.id.img_close;
    public static int img_corner_top = R.id.img_corner_top;
    public static int img_head = R.id.img_head;
    public static int img_image = R.id.img_image;
    public static int img_logo = R.id.img_logo;
    public static int img_right = R.id.img_right;
    public static int img_right_left = R.id.img_right_left;
    public static int img_right_prompt = R.id.img_right_prompt;
    public static int img_top = R.id.img_top;
    public static int img_top_arrow = R.id.img_top_arrow;
    public static int img_top_background = R.id.img_top_background;
    public static int img_video_play = R.id.img_video_play;
    /**
     * immediateStop sits between img_video_play and imvClose because after 'im' the next
     * characters order 'g' (103), 'm' (109), 'v' (118).
     */
    public static int immediateStop = R.id.immediateStop;
    public static int imvClose = R.id.imvClose;
    public static int imvController = R.id.imvController;
    public static int imvDrawableRight = R.id.imvDrawableRight;
    public static int imvExtraIcon = R.id.imvExtraIcon;
    public static int imvIcon = R.id.imvIcon;
    public static int imvLoading = R.id.imvLoading;
    public static int imvLogo = R.id.imvLogo;
    public static int imvPhoto = R.id.imvPhoto;
    public static int imvPlayOrPause = R.id.imvPlayOrPause;
    public static int imvReply = R.id.imvReply;
    public static int imvTitleIcon = R.id.imvTitleIcon;
    public static int imvVideoClose = R.id.imvVideoClose;
    public static int imvVideoMask = R.id.imvVideoMask;
    public static int imvVoiceControl = R.id.imvVoiceControl;
    public static int imvVoiceImage = R.id.imvVoiceImage;
    public static int imvWare = R.id.imvWare;
    public static int included = R.id.included;
    public static int indicator = R.id.indicator;
    public static int infinite = R.id.infinite;
    public static int info = R.id.info;
    public static int inputLinear = R.id.inputLinear;
    public static int input_view = R.id.input_view;
    public static int inputedHintLinear = R.id.inputedHintLinear;
    public static int inspection_slot_table_set = R.id.inspection_slot_table_set;
    public static int invisible = R.id.invisible;
    public static int inward = R.id.inward;
    public static int italic = R.id.italic;
    /**
     * item1 to item4 appear in numeric order only because each suffix has one digit; an item10
     * would sort right after item1, as fragmentContainer10 does.
     * item_touch_helper_previous_elevation follows item4 because '4' (52) is below '_' (95).
     */
    public static int item1 = R.id.item1;
    public static int item2 = R.id.item2;
    public static int item3 = R.id.item3;
    public static int item4 = R.id.item4;
    public static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    /**
     * ivBack and iv_back, ivIcon and iv_icon, ivClose and imgClose are pairs Java keeps apart, and
     * each copies its own R.id entry. The camel-case iv names all precede the iv_ names because
     * their third characters are upper-case.
     */
    public static int ivAddPhoto = R.id.ivAddPhoto;
    public static int ivBack = R.id.ivBack;
    public static int ivBg = R.id.ivBg;
    public static int ivBoxClose = R.id.ivBoxClose;
    public static int ivBoxOpen = R.id.ivBoxOpen;
    public static int ivClose = R.id.ivClose;
    public static int ivCustomRight = R.id.ivCustomRight;
    public static int ivCustomRight2 = R.id.ivCustomRight2;
    public static int ivDelete = R.id.ivDelete;
    public static int ivHint = R.id.ivHint;
    public static int ivIcon = R.id.ivIcon;
    public static int ivIconEmpty = R.id.ivIconEmpty;
    public static int ivLeft = R.id.ivLeft;
    public static int ivLoading = R.id.ivLoading;
    public static int ivNotifyIcon = R.id.ivNotifyIcon;
    public static int ivPendant = R.id.ivPendant;
    public static int ivPhoto = R.id.ivPhoto;
    public static int ivPiece = R.id.ivPiece;
    public static int ivPlay = R.id.ivPlay;
    public static int ivPlayStatus = R.id.ivPlayStatus;
    public static int ivRecordCancelFlag = R.id.ivRecordCancelFlag;
    public static int ivRecordVolume = R.id.ivRecordVolume;
    public static int ivRight = R.id.ivRight;
    public static int ivRight2 = R.id.ivRight2;
    public static int ivRightArrow = R.id.ivRightArrow;
    public static int ivRightBadge = R.id.ivRightBadge;
    public static int ivShareIcon = R.id.ivShareIcon;
    public static int ivTeletextImage = R.id.ivTeletextImage;
    public static int ivTeletextSemiarcImage = R.id.ivTeletextSemiarcImage;
    public static int iv_back = R.id.iv_back;
    public static int iv_country_flag = R.id.iv_country_flag;
    public static int iv_country_selected = R.id.iv_country_selected;
    public static int iv_icon = R.id.iv_icon;
    public static int iv_image = R.id.iv_image;
    public static int iv_search_tag = R.id.iv_search_tag;
    public static int jumpToEnd = R.id.jumpToEnd;
    public static int jumpToStart = R.id.jumpToStart;
    public static int labeled = R.id.labeled;
    /**
     * If loading R fails while this class initializes, the first access throws
     * ExceptionInInitializerError and every later access to IdRes throws NoClassDefFoundError,
     * because the JVM marks a class whose initializer failed as unusable; layout, or any other
     * field, would never be readable.
     */
    public static int layout = R.id.layout;
    public static int layoutRoot = R.id.layoutRoot;
    public static int layout_aspect_ratio = R.id.layout_aspect_ratio;
    public static int layout_rotate_wheel = R.id.layout_rotate_wheel;
    public static int layout_scale_wheel = R.id.layout_scale_wheel;
    public static int left = R.id.left;
    public static int leftToRight = R.id.leftToRight;
    public static int line1 = R.id.line1;
    public static int line3 = R.id.line3;
    public static int linear = R.id.linear;
    public static int linearItem = R.id.linearItem;
    /**
     * listCatalog and listMode precede list_country and list_item because 'C' (67) and 'M' (77)
     * are below '_' (95).
     */
    public static int listCatalog = R.id.listCatalog;
    public static int listMode = R.id.listMode;
    public static int list_country = R.id.list_country;
    public static int list_item = R.id.list_item;
    public static int llComment = R.id.llComment;
    public static int llContainer = R.id.llContainer;
    public static int llWXServiceContent = R.id.llWXServiceContent;
    public static int ll_action_container = R.id.ll_action_container;
    public static int ll_body = R.id.ll_body;
    public static int ll_bottom_bar = R.id.ll_bottom_bar;
    public static int ll_check_parent_press = R.id.ll_check_parent_press;
    public static int ll_disagree = R.id.ll_disagree;
    public static int ll_info_container = R.id.ll_info_container;
    public static int ll_letter_container = R.id.ll_letter_container;
    public static int ll_share_we_chat_circle = R.id.ll_share_we_chat_circle;
    public static int ll_share_we_chat_friend = R.id.ll_share_we_chat_friend;
    /**
     * lottieLoading, lottiePendant, lottieUpload and lottieView follow locale_tag_id because 'c'
     * (99) is below 't' (116) at the third character, while loading_lottie stays with the loading
     * names: position follows the leading characters, not a word inside the name.
     */
    public static int loadingView = R.id.loadingView;
    public static int loading_lottie = R.id.loading_lottie;
    public static int locale_tag_id = R.id.locale_tag_id;
    public static int lottieLoading = R.id.lottieLoading;
    public static int lottiePendant = R.id.lottiePendant;
    public static int lottieUpload = R.id.lottieUpload;
    public static int lottieView = R.id.lottieView;
    public static int lottie_layer_name = R.id.lottie_layer_name;
    public static int lvCountry = R.id.lvCountry;
    public static int lvMessage = R.id.lvMessage;
    /**
     * masked comes before match_constraint because 's' (115) is below 't' (116), and
     * match_constraint before match_parent because 'c' (99) is below 'p' (112).
     */
    public static int masked = R.id.masked;
    public static int match_constraint = R.id.match_constraint;
    public static int match_parent = R.id.match_parent;
    /**
     * The 18 material_ fields and the 23 mtrl_ fields below them are separate runs because the two
     * prefixes differ at the second character, 'a' (97) against 't' (116); nothing here connects
     * members of one run to the other.
     */
    public static int material_clock_display = R.id.material_clock_display;
    public static int material_clock_face = R.id.material_clock_face;
    public static int material_clock_hand = R.id.material_clock_hand;
    public static int material_clock_period_am_button = R.id.material_clock_period_am_button;
    public static int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static int material_hour_text_input = R.id.material_hour_text_input;
    public static int material_hour_tv = R.id.material_hour_tv;
    public static int material_label = R.id.material_label;
    public static int material_minute_text_input = R.id.material_minute_text_input;
    public static int material_minute_tv = R.id.material_minute_tv;
    public static int material_textinput_timepicker = R.id.material_textinput_timepicker;
    public static int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    public static int material_timepicker_container = R.id.material_timepicker_container;
    public static int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static int material_timepicker_view = R.id.material_timepicker_view;
    public static int material_value_index = R.id.material_value_index;
    public static int media_actions = R.id.media_actions;
    public static int menu_crop = R.id.menu_crop;
    public static int menu_loader = R.id.menu_loader;
    public static int message = R.id.message;
    public static int middle = R.id.middle;
    public static int middle_view = R.id.middle_view;
    public static int mini = R.id.mini;
    public static int month_grid = R.id.month_grid;
    public static int month_navigation_bar = R.id.month_navigation_bar;
    public static int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static int month_navigation_next = R.id.month_navigation_next;
    public static int month_navigation_previous = R.id.month_navigation_previous;
    public static int month_title = R.id.month_title;
    public static int motion_base = R.id.motion_base;
    public static int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static int mtrl_picker_header = R.id.mtrl_picker_header;
    public static int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    public static int multiply = R.id.multiply;
    /**
     * navBar comes before nav_controller_view_tag because 'B' (66) is below '_' (95). The nav_img_
     * and nav_text_ fields then follow alphabetically within that prefix.
     */
    public static int navBar = R.id.navBar;
    public static int nav_controller_view_tag = R.id.nav_controller_view_tag;
    public static int nav_img_back = R.id.nav_img_back;
    public static int nav_img_right_one = R.id.nav_img_right_one;
    public static int nav_img_right_two = R.id.nav_img_right_two;
    public static int nav_text_right = R.id.nav_text_right;
    public static int nav_text_title = R.id.nav_text_title;
    public static int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    public static int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    public static int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    public static int navigation_header_container = R.id.navigation_header_container;
    public static int navigator = R.id.navigator;
    public static int never = R.id.never;
    public static int neverCompleteToEnd = R.id.neverCompleteToEnd;
    public static int neverCompleteToStart = R.id.neverCompleteToStart;
    /**
     * noState comes before none because 'S' (83) is below 'n' (110), and none before normal and
     * north because 'e' (101) is below 'r' (114).
     */
    public static int noState = R.id.noState;
    public static int none = R.id.none;
    public static int normal = R.id.normal;
    public static int north = R.id.north;
    public static int notification_background = R.id.notification_background;
    public static int notification_main_column = R.id.notification_main_column;
    public static int notification_main_column_container = R.id.notification_main_column_container;
    public static int nowrap = R.id.nowrap;
    public static int numberCheckView = R.id.numberCheckView;
    /**
     * off, okButton and on interleave because at the second character 'f' (102) is below 'k'
     * (107), which is below 'n' (110). on and off are independent ints; nothing here records which
     * one is in effect.
     */
    public static int off = R.id.off;
    public static int okButton = R.id.okButton;
    public static int on = R.id.on;
    public static int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    public static int onDateChanged = R.id.onDateChanged;
    public static int openIconView = R.id.openIconView;
    public static int outline = R.id.outline;
    public static int outward = R.id.outward;
    public static int overshoot = R.id.overshoot;
    public static int pBar = R.id.pBar;
    public static int packed = R.id.packed;
    public static int pager = R.id.pager;
    public static int parallax = R.id.parallax;
    /**
     * parent, parentPanel, parentRelative and parent_matrix share six letters, then sort as 'P'
     * (80), 'R' (82) and '_' (95).
     */
    public static int parent = R.id.parent;
    public static int parentPanel = R.id.parentPanel;
    public static int parentRelative = R.id.parentRelative;
    public static int parent_matrix = R.id.parent_matrix;
    public static int password_toggle = R.id.password_toggle;
    public static int path = R.id.path;
    public static int pathRelative = R.id.pathRelative;
    public static int percent = R.id.percent;
    public static int performance = R.id.performance;
    public static int photoViewContainer = R.id.photoViewContainer;
    public static int picbook_dlg_vip_tip = R.id.picbook_dlg_vip_tip;
    public static int pin = R.id.pin;
    public static int placeholderView = R.id.placeholderView;
    public static int pointContainer = R.id.pointContainer;
    public static int position = R.id.position;
    public static int postLayout = R.id.postLayout;
    public static int profile = R.id.profile;
    public static int progress_circular = R.id.progress_circular;
    public static int progress_horizontal = R.id.progress_horizontal;
    public static int pull_to_refresh_image = R.id.pull_to_refresh_image;
    public static int pull_to_refresh_progress = R.id.pull_to_refresh_progress;
    public static int pull_to_refresh_sub_text = R.id.pull_to_refresh_sub_text;
    public static int pull_to_refresh_text = R.id.pull_to_refresh_text;
    /**
     * pvAvatar, pvCover and pvPeerAvatar are unrelated to sharePvCover further on despite the
     * shared wording; each field reads its own R.id entry.
     */
    public static int pvAvatar = R.id.pvAvatar;
    public static int pvCover = R.id.pvCover;
    public static int pvPeerAvatar = R.id.pvPeerAvatar;
    public static int radio = R.id.radio;
    public static int rbSelection = R.id.rbSelection;
    public static int recordView = R.id.recordView;
    public static int rectangles = R.id.rectangles;
    /**
     * recyclerView and recycler_view are two fields that differ only by separator style, as are
     * surfaceView and surface_view later. Code that searches for a list with one of them does not
     * find a view that carries only the other's number.
     */
    public static int recyclerView = R.id.recyclerView;
    public static int recycler_view = R.id.recycler_view;
    public static int refre_img = R.id.refre_img;
    public static int refresh_view = R.id.refresh_view;
    public static int relativeTop = R.id.relativeTop;
    public static int report_drawn = R.id.report_drawn;
    public static int restart = R.id.restart;
    public static int reverse = R.id.reverse;
    public static int reverseSawtooth = R.id.reverseSawtooth;
    public static int right = R.id.right;
    public static int rightToLeft = R.id.rightToLeft;
    public static int right_icon = R.id.right_icon;
    public static int right_side = R.id.right_side;
    /**
     * rlContainer, rlPhotoCount and rlTextUserPrivacyTail come before rl_advertise_container
     * because 'C' (67), 'P' (80) and 'T' (84) all sort below '_' (95).
     */
    public static int rlContainer = R.id.rlContainer;
    public static int rlPhotoCount = R.id.rlPhotoCount;
    public static int rlTextUserPrivacyTail = R.id.rlTextUserPrivacyTail;
    public static int rl_advertise_container = R.id.rl_advertise_container;
    public static int rl_banner_container = R.id.rl_banner_container;
    public static int rl_container = R.id.rl_container;
    public static int rl_guide_junior_container = R.id.rl_guide_junior_container;
    public static int rl_item_container = R.id.rl_item_container;
    public static int rl_message_input_bar = R.id.rl_message_input_bar;
    public static int rl_nav_bar = R.id.rl_nav_bar;
    public static int rl_title_container = R.id.rl_title_container;
    public static int root = R.id.root;
    public static int rootView = R.id.rootView;
    public static int rotate_scroll_wheel = R.id.rotate_scroll_wheel;
    public static int rounded = R.id.rounded;
    public static int row = R.id.row;
    public static int row_index_key = R.id.row_index_key;
    public static int row_reverse = R.id.row_reverse;
    public static int rvShare = R.id.rvShare;
    public static int sampleComposeView = R.id.sampleComposeView;
    public static int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static int save_overlay_view = R.id.save_overlay_view;
    public static int sawtooth = R.id.sawtooth;
    /**
     * sbProgress and seekBar further on are separate ids; the lookup uses whichever number the
     * caller passes, so two views that both show progress are told apart only by which field the
     * caller picked.
     */
    public static int sbProgress = R.id.sbProgress;
    public static int scale = R.id.scale;
    public static int scale_scroll_wheel = R.id.scale_scroll_wheel;
    public static int screen = R.id.screen;
    public static int scrollContentContainer = R.id.scrollContentContainer;
    public static int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static int scrollView = R.id.scrollView;
    public static int scrollable = R.id.scrollable;
    /**
     * The ten search_ fields, from search_badge to search_voice_btn, are read independently;
     * looking one up and getting null does not mean the others are absent from the same tree.
     */
    public static int search_badge = R.id.search_badge;
    public static int search_bar = R.id.search_bar;
    public static int search_button = R.id.search_button;
    public static int search_close_btn = R.id.search_close_btn;
    public static int search_edit_frame = R.id.search_edit_frame;
    public static int search_go_btn = R.id.search_go_btn;
    public static int search_mag_icon = R.id.search_mag_icon;
    public static int search_plate = R.id.search_plate;
    public static int search_src_text = R.id.search_src_text;
    public static int search_voice_btn = R.id.search_voice_btn;
    public static int seekBar = R.id.seekBar;
    public static int select_dialog_listview = R.id.select_dialog_listview;
    public static int selected = R.id.selected;
    public static int selection_type = R.id.selection_type;
    /**
     * The 18 sensors_analytics_ fields come before the four sensorsdata_analytics_loading_image
     * fields because at the eighth character '_' (95) is below 'd' (100).
     */
    public static int sensors_analytics_debug_mode_cancel = R.id.sensors_analytics_debug_mode_cancel;
    public static int sensors_analytics_debug_mode_message = R.id.sensors_analytics_debug_mode_message;
    public static int sensors_analytics_debug_mode_only = R.id.sensors_analytics_debug_mode_only;
    public static int sensors_analytics_debug_mode_title = R.id.sensors_analytics_debug_mode_title;
    public static int sensors_analytics_debug_mode_track = R.id.sensors_analytics_debug_mode_track;
    public static int sensors_analytics_loading = R.id.sensors_analytics_loading;
    public static int sensors_analytics_rotate_layout = R.id.sensors_analytics_rotate_layout;
    public static int sensors_analytics_tag_view_activity = R.id.sensors_analytics_tag_view_activity;
    public static int sensors_analytics_tag_view_fragment_name = R.id.sensors_analytics_tag_view_fragment_name;
    /**
     * sensors_analytics_tag_view_fragment_name2 follows sensors_analytics_tag_view_fragment_name
     * because the shorter name is its prefix; both copy separate R.id entries.
     */
    public static int sensors_analytics_tag_view_fragment_name2 = R.id.sensors_analytics_tag_view_fragment_name2;
    public static int sensors_analytics_tag_view_id = R.id.sensors_analytics_tag_view_id;
    public static int sensors_analytics_tag_view_ignored = R.id.sensors_analytics_tag_view_ignored;
    public static int sensors_analytics_tag_view_onclick_timestamp = R.id.sensors_analytics_tag_view_onclick_timestamp;
    public static int sensors_analytics_tag_view_properties = R.id.sensors_analytics_tag_view_properties;
    public static int sensors_analytics_tag_view_tree_observer_listeners = R.id.sensors_analytics_tag_view_tree_observer_listeners;
    public static int sensors_analytics_tag_view_value = R.id.sensors_analytics_tag_view_value;
    public static int sensors_analytics_tag_view_webview = R.id.sensors_analytics_tag_view_webview;
    public static int sensors_analytics_tag_view_webview_visual = R.id.sensors_analytics_tag_view_webview_visual;
    public static int sensorsdata_analytics_loading_image1 = R.id.sensorsdata_analytics_loading_image1;
    public static int sensorsdata_analytics_loading_image2 = R.id.sensorsdata_analytics_loading_image2;
    public static int sensorsdata_analytics_loading_image3 = R.id.sensorsdata_analytics_loading_image3;
    public static int sensorsdata_analytics_loading_image4 = R.id.sensorsdata_analytics_loading_image4;
    /**
     * The 23 shanyan_view_ fields keep byte order after their shared prefix, so
     * shanyan_view_shanyan_navigationbar_root comes after shanyan_view_privacy_text, because 's'
     * (115) is above 'p' (112).
     */
    public static int shanyan_view_authority_finish = R.id.shanyan_view_authority_finish;
    public static int shanyan_view_baseweb_webview = R.id.shanyan_view_baseweb_webview;
    public static int shanyan_view_bt_one_key_login = R.id.shanyan_view_bt_one_key_login;
    public static int shanyan_view_identify_tv = R.id.shanyan_view_identify_tv;
    public static int shanyan_view_loading = R.id.shanyan_view_loading;
    public static int shanyan_view_loading_parent = R.id.shanyan_view_loading_parent;
    public static int shanyan_view_log_image = R.id.shanyan_view_log_image;
    public static int shanyan_view_login_boby = R.id.shanyan_view_login_boby;
    public static int shanyan_view_login_layout = R.id.shanyan_view_login_layout;
    public static int shanyan_view_navigationbar_back = R.id.shanyan_view_navigationbar_back;
    public static int shanyan_view_navigationbar_back_root = R.id.shanyan_view_navigationbar_back_root;
    public static int shanyan_view_navigationbar_include = R.id.shanyan_view_navigationbar_include;
    public static int shanyan_view_navigationbar_title = R.id.shanyan_view_navigationbar_title;
    public static int shanyan_view_onkeylogin_loading = R.id.shanyan_view_onkeylogin_loading;
    public static int shanyan_view_privacy_checkbox = R.id.shanyan_view_privacy_checkbox;
    public static int shanyan_view_privacy_checkbox_rootlayout = R.id.shanyan_view_privacy_checkbox_rootlayout;
    public static int shanyan_view_privacy_include = R.id.shanyan_view_privacy_include;
    public static int shanyan_view_privacy_layout = R.id.shanyan_view_privacy_layout;
    public static int shanyan_view_privacy_text = R.id.shanyan_view_privacy_text;
    public static int shanyan_view_shanyan_navigationbar_root = R.id.shanyan_view_shanyan_navigationbar_root;
    public static int shanyan_view_shanyan_privacy_rootlayout = R.id.shanyan_view_shanyan_privacy_rootlayout;
    public static int shanyan_view_slogan = R.id.shanyan_view_slogan;
    public static int shanyan_view_tv_per_code = R.id.shanyan_view_tv_per_code;
    public static int sharePvCover = R.id.sharePvCover;
    public static int share_recycle = R.id.share_recycle;
    public static int sharedValueSet = R.id.sharedValueSet;
    public static int sharedValueUnset = R.id.sharedValueUnset;
    public static int shortcut = R.id.shortcut;
    public static int sin = R.id.sin;
    public static int skipped = R.id.skipped;
    public static int slide = R.id.slide;
    public static int slidingTabLayout = R.id.slidingTabLayout;
    public static int small = R.id.small;
    /**
     * smartCIV comes before smartLV because 'C' (67) is below 'L' (76); these two names carry no
     * built-in relation.
     */
    public static int smartCIV = R.id.smartCIV;
    public static int smartLV = R.id.smartLV;
    public static int snackbar_action = R.id.snackbar_action;
    public static int snackbar_text = R.id.snackbar_text;
    public static int software = R.id.software;
    public static int south = R.id.south;
    public static int space = R.id.space;
    public static int space_around = R.id.space_around;
    public static int space_between = R.id.space_between;
    public static int space_evenly = R.id.space_evenly;
    public static int spacer = R.id.spacer;
    public static int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
    public static int spline = R.id.spline;
    public static int split_action_bar = R.id.split_action_bar;
    public static int spread = R.id.spread;
    public static int spread_inside = R.id.spread_inside;
    public static int spring = R.id.spring;
    /**
     * square comes before src_atop because 'q' (113) is below 'r' (114); src_atop, src_in and
     * src_over then run by 'a', 'i' and 'o'.
     */
    public static int square = R.id.square;
    public static int src_atop = R.id.src_atop;
    public static int src_in = R.id.src_in;
    public static int src_over = R.id.src_over;
    public static int srl_classics_arrow = R.id.srl_classics_arrow;
    public static int srl_classics_center = R.id.srl_classics_center;
    public static int srl_classics_progress = R.id.srl_classics_progress;
    public static int srl_classics_title = R.id.srl_classics_title;
    public static int srl_classics_update = R.id.srl_classics_update;
    public static int standard = R.id.standard;
    /**
     * start, startHorizontal, startToEnd and startVertical follow the prefix rule and then 'H'
     * (72), 'T' (84), 'V' (86).
     */
    public static int start = R.id.start;
    public static int startHorizontal = R.id.startHorizontal;
    public static int startToEnd = R.id.startToEnd;
    public static int startVertical = R.id.startVertical;
    public static int state_aspect_ratio = R.id.state_aspect_ratio;
    public static int state_rotate = R.id.state_rotate;
    public static int state_scale = R.id.state_scale;
    public static int staticLayout = R.id.staticLayout;
    public static int staticPostLayout = R.id.staticPostLayout;
    public static int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static int sticky_header_group = R.id.sticky_header_group;
    public static int stop = R.id.stop;
    public static int stretch = R.id.stretch;
    /**
     * submit_area is declared before subTitle, although by byte order 'T' (84) sorts below 'm'
     * (109). Since declaration order does not feed into any initializer, both fields get the same
     * values wherever they are placed.
     */
    public static int submit_area = R.id.submit_area;
    public static int subTitle = R.id.subTitle;
    public static int submenuarrow = R.id.submenuarrow;
    public static int surfaceView = R.id.surfaceView;
    public static int surface_guide_video = R.id.surface_guide_video;
    public static int surface_view = R.id.surface_view;
    public static int tabMode = R.id.tabMode;
    public static int tabText = R.id.tabText;
    /**
     * The 16 tag_ fields come after tabMode and tabText because at the third character 'b' (98) is
     * below 'g' (103).
     */
    public static int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static int tag_compat_insets_dispatch = R.id.tag_compat_insets_dispatch;
    public static int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static int tag_state_description = R.id.tag_state_description;
    public static int tag_system_bar_state_monitor = R.id.tag_system_bar_state_monitor;
    public static int tag_transition_group = R.id.tag_transition_group;
    public static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static int tag_view_source_name = R.id.tag_view_source_name;
    public static int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    /**
     * text and text2 come before textCatalogName because a prefix sorts first and '2' (50) is
     * below 'C' (67). The camel-case text fields then precede the text_ run, which precedes the
     * six textinput_ fields because '_' (95) is below 'i' (105).
     */
    public static int text = R.id.text;
    public static int text2 = R.id.text2;
    public static int textCatalogName = R.id.textCatalogName;
    public static int textConform = R.id.textConform;
    public static int textErrMsg = R.id.textErrMsg;
    public static int textMessage = R.id.textMessage;
    public static int textNetSetting = R.id.textNetSetting;
    public static int textNoData = R.id.textNoData;
    public static int textPictureCount = R.id.textPictureCount;
    public static int textProgress = R.id.textProgress;
    public static int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static int textTipNoNetwork = R.id.textTipNoNetwork;
    public static int textTipReconnect = R.id.textTipReconnect;
    public static int textTitle = R.id.textTitle;
    public static int textWatcher = R.id.textWatcher;
    public static int text_advertise_desc = R.id.text_advertise_desc;
    public static int text_advertise_title = R.id.text_advertise_title;
    public static int text_cancel = R.id.text_cancel;
    public static int text_check_parent = R.id.text_check_parent;
    public static int text_check_title = R.id.text_check_title;
    public static int text_circle = R.id.text_circle;
    public static int text_code = R.id.text_code;
    public static int text_confirm = R.id.text_confirm;
    public static int text_count = R.id.text_count;
    public static int text_country = R.id.text_country;
    public static int text_friends = R.id.text_friends;
    public static int text_index_1 = R.id.text_index_1;
    public static int text_index_2 = R.id.text_index_2;
    public static int text_input_end_icon = R.id.text_input_end_icon;
    public static int text_input_error_icon = R.id.text_input_error_icon;
    public static int text_input_start_icon = R.id.text_input_start_icon;
    public static int text_item_title = R.id.text_item_title;
    public static int text_page_title = R.id.text_page_title;
    public static int text_rendavel = R.id.text_rendavel;
    public static int text_qq = R.id.text_qq;
    public static int text_right = R.id.text_right;
    public static int text_tail_1 = R.id.text_tail_1;
    public static int text_tail_2 = R.id.text_tail_2;
    public static int text_tail_3 = R.id.text_tail_3;
    public static int text_tip_message = R.id.text_tip_message;
    public static int text_title = R.id.text_title;
    public static int text_user_privacy = R.id.text_user_privacy;
    public static int text_verify_code = R.id.text_verify_code;
    public static int text_view_crop = R.id.text_view_crop;
    public static int text_view_rotate = R.id.text_view_rotate;
    public static int text_view_scale = R.id.text_view_scale;
    public static int text_weibo = R.id.text_weibo;
    public static int textinput_counter = R.id.textinput_counter;
    public static int textinput_error = R.id.textinput_error;
    public static int textinput_helper_text = R.id.textinput_helper_text;
    public static int textinput_placeholder = R.id.textinput_placeholder;
    public static int textinput_prefix_text = R.id.textinput_prefix_text;
    public static int textinput_suffix_text = R.id.textinput_suffix_text;
    public static int texture_view = R.id.texture_view;
    public static int time = R.id.time;
    public static int timePicker = R.id.timePicker;
    /**
     * title, titleDivider, titleDividerNoCustom, title_label and title_template are five separate
     * ints; title matches only R.id.title's number and not those of the longer names.
     */
    public static int title = R.id.title;
    public static int titleDivider = R.id.titleDivider;
    public static int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static int title_label = R.id.title_label;
    public static int title_template = R.id.title_template;
    public static int toolbar = R.id.toolbar;
    public static int toolbar_title = R.id.toolbar_title;
    public static int top = R.id.top;
    public static int topPanel = R.id.topPanel;
    public static int topbar = R.id.topbar;
    public static int touch_outside = R.id.touch_outside;
    public static int transition_current_scene = R.id.transition_current_scene;
    public static int transition_layout_save = R.id.transition_layout_save;
    public static int transition_position = R.id.transition_position;
    public static int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static int transition_transform = R.id.transition_transform;
    public static int triangle = R.id.triangle;
    /**
     * The 66 camel-case tv fields, tvAudioInfo to tvToastTip, come before the 11 tv_ fields
     * because their third characters are upper-case and sort below '_' (95).
     */
    public static int tvAudioInfo = R.id.tvAudioInfo;
    public static int tvAudioTitle = R.id.tvAudioTitle;
    public static int tvBlankWhiteBoard = R.id.tvBlankWhiteBoard;
    public static int tvBtn = R.id.tvBtn;
    public static int tvButton = R.id.tvButton;
    public static int tvButtonText = R.id.tvButtonText;
    public static int tvCancel = R.id.tvCancel;
    public static int tvCenter = R.id.tvCenter;
    public static int tvComment = R.id.tvComment;
    public static int tvConfirm = R.id.tvConfirm;
    public static int tvCount = R.id.tvCount;
    public static int tvCreateTime = R.id.tvCreateTime;
    public static int tvDesc = R.id.tvDesc;
    /**
     * tvDialogueButtonCancel, tvDialogueButtonNormal, tvDialogueContent, tvDialogueSubhead and
     * tvDialogueTitle are five ids with no grouping in this class; code that hides or shows them
     * together must name all five.
     */
    public static int tvDialogueButtonCancel = R.id.tvDialogueButtonCancel;
    public static int tvDialogueButtonNormal = R.id.tvDialogueButtonNormal;
    public static int tvDialogueContent = R.id.tvDialogueContent;
    public static int tvDialogueSubhead = R.id.tvDialogueSubhead;
    public static int tvDialogueTitle = R.id.tvDialogueTitle;
    public static int tvDownload = R.id.tvDownload;
    public static int tvDownloaded = R.id.tvDownloaded;
    public static int tvDuration = R.id.tvDuration;
    public static int tvDurationCurrent = R.id.tvDurationCurrent;
    public static int tvDurationTotal = R.id.tvDurationTotal;
    public static int tvHint = R.id.tvHint;
    public static int tvIndicator = R.id.tvIndicator;
    public static int tvItem = R.id.tvItem;
    public static int tvLeft = R.id.tvLeft;
    public static int tvListenCount = R.id.tvListenCount;
    public static int tvMessage = R.id.tvMessage;
    public static int tvMorePicture = R.id.tvMorePicture;
    public static int tvName = R.id.tvName;
    public static int tvNickname = R.id.tvNickname;
    public static int tvNotification = R.id.tvNotification;
    public static int tvPlayTimes = R.id.tvPlayTimes;
    public static int tvProgress = R.id.tvProgress;
    public static int tvReconnect = R.id.tvReconnect;
    public static int tvRecordingTips = R.id.tvRecordingTips;
    public static int tvReplyName = R.id.tvReplyName;
    public static int tvReplyTo = R.id.tvReplyTo;
    public static int tvRight = R.id.tvRight;
    /**
     * The nine tvShare fields are each looked up on their own. A view tree that contains only some
     * of them gives null for the rest, so each lookup result has to be checked separately.
     */
    public static int tvShare = R.id.tvShare;
    public static int tvShareCopyLink = R.id.tvShareCopyLink;
    public static int tvShareRendaVel = R.id.tvShareRendaVel;
    public static int tvShareQQFriend = R.id.tvShareQQFriend;
    public static int tvShareQQZone = R.id.tvShareQQZone;
    public static int tvShareSina = R.id.tvShareSina;
    public static int tvShareTitle = R.id.tvShareTitle;
    public static int tvShareWeChatCircle = R.id.tvShareWeChatCircle;
    public static int tvShareWeChatFriend = R.id.tvShareWeChatFriend;
    public static int tvSplashMute = R.id.tvSplashMute;
    public static int tvSplashSkip = R.id.tvSplashSkip;
    public static int tvTabTitle = R.id.tvTabTitle;
    public static int tvTabTitleContain = R.id.tvTabTitleContain;
    public static int tvTeletextButtonCancel = R.id.tvTeletextButtonCancel;
    public static int tvTeletextButtonNormal = R.id.tvTeletextButtonNormal;
    public static int tvTeletextSemiarcButtonCancel = R.id.tvTeletextSemiarcButtonCancel;
    public static int tvTeletextSemiarcButtonNormal = R.id.tvTeletextSemiarcButtonNormal;
    public static int tvTeletextStressTip = R.id.tvTeletextStressTip;
    public static int tvTeletextTip = R.id.tvTeletextTip;
    public static int tvText = R.id.tvText;
    public static int tvTimeLength = R.id.tvTimeLength;
    public static int tvTip = R.id.tvTip;
    public static int tvTitle = R.id.tvTitle;
    public static int tvToastCommon = R.id.tvToastCommon;
    public static int tvToastSuccess = R.id.tvToastSuccess;
    public static int tvToastTip = R.id.tvToastTip;
    /**
     * tv_cancel, tv_confirm and the other tv_ fields are separate from tvCancel and tvConfirm
     * above; which one a lookup needs depends on the id the view was given, not on the name style.
     */
    public static int tv_cancel = R.id.tv_cancel;
    public static int tv_confirm = R.id.tv_confirm;
    public static int tv_content = R.id.tv_content;
    public static int tv_country = R.id.tv_country;
    public static int tv_left = R.id.tv_left;
    public static int tv_letter = R.id.tv_letter;
    public static int tv_pager_indicator = R.id.tv_pager_indicator;
    public static int tv_right = R.id.tv_right;
    public static int tv_save = R.id.tv_save;
    public static int tv_text = R.id.tv_text;
    public static int tv_title = R.id.tv_title;
    public static int txshare = R.id.txshare;
    /**
     * ucrop, ucrop_frame and ucrop_photobox follow the prefix rule; txshare comes before them
     * because 't' (116) is below 'u' (117).
     */
    public static int ucrop = R.id.ucrop;
    public static int ucrop_frame = R.id.ucrop_frame;
    public static int ucrop_photobox = R.id.ucrop_photobox;
    public static int unchecked = R.id.unchecked;
    public static int uniform = R.id.uniform;
    public static int unlabeled = R.id.unlabeled;
    public static int up = R.id.up;
    /**
     * vBackReserved, vMask, vShadow and vTitleDivider come before v_divider, and all of them
     * before vertical_only, because upper-case letters and '_' (95) sort below 'e' (101).
     */
    public static int vBackReserved = R.id.vBackReserved;
    public static int vMask = R.id.vMask;
    public static int vShadow = R.id.vShadow;
    public static int vTitleDivider = R.id.vTitleDivider;
    public static int v_divider = R.id.v_divider;
    public static int vertical_only = R.id.vertical_only;
    /**
     * The 21 camel-case vg fields run from vgActionContainer to vgWebViewContainer, and vg_body
     * and vg_root follow them because '_' sorts above every upper-case letter.
     */
    public static int vgActionContainer = R.id.vgActionContainer;
    public static int vgBottom = R.id.vgBottom;
    public static int vgButton = R.id.vgButton;
    public static int vgContent = R.id.vgContent;
    public static int vgControls = R.id.vgControls;
    public static int vgCustomRight = R.id.vgCustomRight;
    public static int vgFragment = R.id.vgFragment;
    public static int vgInput = R.id.vgInput;
    public static int vgNavbarTitle = R.id.vgNavbarTitle;
    public static int vgOperations = R.id.vgOperations;
    public static int vgPhoto = R.id.vgPhoto;
    public static int vgPicture = R.id.vgPicture;
    public static int vgPiece = R.id.vgPiece;
    public static int vgRecord = R.id.vgRecord;
    public static int vgRecording = R.id.vgRecording;
    public static int vgReplyTo = R.id.vgReplyTo;
    public static int vgResult = R.id.vgResult;
    public static int vgRight = R.id.vgRight;
    public static int vgTitle = R.id.vgTitle;
    public static int vgTop = R.id.vgTop;
    public static int vgWebViewContainer = R.id.vgWebViewContainer;
    public static int vg_body = R.id.vg_body;
    public static int vg_root = R.id.vg_root;
    public static int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    /**
     * The 16 camel-case view fields, viewActionSheet to viewWavingProcessDialog, come before the
     * view_ run; viewProgressHub here and view_progress_hub below are two fields that differ only
     * in style.
     */
    public static int viewActionSheet = R.id.viewActionSheet;
    public static int viewAudioPermission = R.id.viewAudioPermission;
    public static int viewButtonDivider = R.id.viewButtonDivider;
    public static int viewDivider = R.id.viewDivider;
    public static int viewEditSheet = R.id.viewEditSheet;
    public static int viewEmptyContainer = R.id.viewEmptyContainer;
    public static int viewFlipper = R.id.viewFlipper;
    public static int viewFooterContainer = R.id.viewFooterContainer;
    public static int viewHeaderContainer = R.id.viewHeaderContainer;
    public static int viewNoTitleAlert = R.id.viewNoTitleAlert;
    public static int viewPager = R.id.viewPager;
    public static int viewPictures = R.id.viewPictures;
    public static int viewProgressHub = R.id.viewProgressHub;
    public static int viewTipsDlg = R.id.viewTipsDlg;
    public static int viewVoicePlay = R.id.viewVoicePlay;
    public static int viewWavingProcessDialog = R.id.viewWavingProcessDialog;
    public static int view_advertise_pop_up_dlg = R.id.view_advertise_pop_up_dlg;
    public static int view_alert_dlg = R.id.view_alert_dlg;
    public static int view_bg = R.id.view_bg;
    public static int view_country_search = R.id.view_country_search;
    public static int view_divider_line = R.id.view_divider_line;
    public static int view_eye_protection_dlg = R.id.view_eye_protection_dlg;
    public static int view_input_alert_dlg = R.id.view_input_alert_dlg;
    public static int view_offset_helper = R.id.view_offset_helper;
    public static int view_overlay = R.id.view_overlay;
    public static int view_rendavel_select_sheet = R.id.view_rendavel_select_sheet;
    public static int view_parent_check_dlg = R.id.view_parent_check_dlg;
    public static int view_progress_hub = R.id.view_progress_hub;
    public static int view_search_bg = R.id.view_search_bg;
    public static int view_single_picture_dlg = R.id.view_single_picture_dlg;
    public static int view_transition = R.id.view_transition;
    /**
     * The five view_tree_ fields stay together after view_transition because at the sixth
     * character 't' is shared and 'r' (114) then orders them; like every field here they are plain
     * ints with no link to one another.
     */
    public static int view_tree_disjoint_parent = R.id.view_tree_disjoint_parent;
    public static int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static int view_user_privacy_junior_dlg = R.id.view_user_privacy_junior_dlg;
    public static int view_we_chat_share_select = R.id.view_we_chat_share_select;
    /**
     * viewpump_layout_res and viewpump_tag_id follow view_we_chat_share_select because at the
     * fifth character 'p' (112) is above '_' (95).
     */
    public static int viewpump_layout_res = R.id.viewpump_layout_res;
    public static int viewpump_tag_id = R.id.viewpump_tag_id;
    public static int visible = R.id.visible;
    public static int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    /**
     * web_view and wvWebPage further down are separate fields; a lookup with one does not find a
     * view that carries only the other's number.
     */
    public static int web_view = R.id.web_view;
    public static int west = R.id.west;
    public static int when_playing = R.id.when_playing;
    public static int withinBounds = R.id.withinBounds;
    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse follow the prefix rule, and
     * the wrapper_ names come after them because at the fifth character '_' (95) is below 'p'
     * (112).
     */
    public static int wrap = R.id.wrap;
    public static int wrap_content = R.id.wrap_content;
    public static int wrap_content_constrained = R.id.wrap_content_constrained;
    public static int wrap_reverse = R.id.wrap_reverse;
    public static int wrapped_composition_tag = R.id.wrapped_composition_tag;
    public static int wrapper_controls = R.id.wrapper_controls;
    public static int wrapper_reset_rotate = R.id.wrapper_reset_rotate;
    public static int wrapper_rotate_by_angle = R.id.wrapper_rotate_by_angle;
    public static int wrapper_states = R.id.wrapper_states;
    public static int wvWebPage = R.id.wvWebPage;
    public static int wx_bind_bottom_button = R.id.wx_bind_bottom_button;
    /**
     * x_left and x_right are independent numbers; nothing in the class treats them as a pair or
     * defines which side either one refers to.
     */
    public static int x_left = R.id.x_left;
    public static int x_right = R.id.x_right;
    public static int xpopup_divider = R.id.xpopup_divider;
    public static int xpopup_divider_h = R.id.xpopup_divider_h;
    public static int zoom = R.id.zoom;
    /**
     * zoom_image_view is the last initializer. Once it has run, class initialization is complete
     * and every one of the 1067 fields holds its copied value; reads from then on involve no
     * further work beyond a static field access.
     */
    public static int zoom_image_view = R.id.zoom_image_view;
}
