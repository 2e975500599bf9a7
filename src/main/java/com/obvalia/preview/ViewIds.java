/*
 * Maps names to fixed int view ids: every field of the final class is a public static int set from
 * a hex literal, and callers read them as ViewIds.name. No method computes, checks or looks
 * anything up. The JVM assigns all the fields, in declaration order, when the class is first
 * initialized, and the first read of any field triggers that. The fields are not final, so they
 * are not compile-time constants: each use reads the field at run time, none can be a case label
 * in a switch, and assigning to one changes the value every later read returns.
 */
package com.obvalia.preview;

/** View resource ids. */
public final class ViewIds {

  /**
   * The hex literal 0x7f0a0001 is 2131361793 in decimal, below Integer.MAX_VALUE (2147483647), so
   * it is a positive int that needs no cast or L suffix. The same holds at the other end of the
   * list: zoom_image_view's 0x7f0a0bb8 is 2131364792. Comparing an id seen in decimal against
   * these fields means converting one form to the other first.
   */
  public static int BOTTOM_END = 0x7f0a0001;

  /**
   * BOTTOM_START and BOTTOM_END are one apart (0x7f0a0002 and 0x7f0a0001). Nothing in the class
   * ties a name's meaning to its number, so swapping the two still compiles and quietly selects
   * the other id. The TOP_START and TOP_END pair further down works the same way.
   */
  public static int BOTTOM_START = 0x7f0a0002;

  /**
   * Capitalised names such as FixedBehind come before the lower-case block because the list mostly
   * runs in character-code order, where every capital letter sorts below every small letter. That
   * is why FixedBehind (0x7f0a0005) precedes accelerate (0x7f0a0015) even though f comes after a
   * in the alphabet.
   */
  public static int FixedBehind = 0x7f0a0005;

  public static int FixedFront = 0x7f0a0006;

  public static int LoginTitle = 0x7f0a0007;

  public static int MatchLayout = 0x7f0a0009;

  public static int NO_DEBUG = 0x7f0a000a;

  public static int SHOW_ALL = 0x7f0a000c;

  public static int SHOW_PATH = 0x7f0a000d;

  public static int SHOW_PROGRESS = 0x7f0a000e;

  /**
   * Scale (0x7f0a0010) and the lower-case scale further down (0x7f0a0685) differ only in the case
   * of the first letter. Java is case-sensitive, so they are two fields with two values. Using the
   * wrong one compiles without error but refers to a different id.
   */
  public static int Scale = 0x7f0a0010;

  public static int TOP_END = 0x7f0a0011;

  public static int TOP_START = 0x7f0a0012;

  public static int Translate = 0x7f0a0013;

  public static int accelerate = 0x7f0a0015;

  public static int accessibility_action_clickable_span = 0x7f0a0016;

  /**
   * accessibility_custom_action_0 through _31 are 32 fields holding the consecutive values
   * 0x7f0a0017 to 0x7f0a0036. They are ordered by their names as strings, not as numbers. That is
   * why _1 is followed by _10 through _19 before _2 appears.
   */
  public static int accessibility_custom_action_0 = 0x7f0a0017;

  public static int accessibility_custom_action_1 = 0x7f0a0018;

  /**
   * _10 holds 0x7f0a0019, only one above _1 (0x7f0a0018), because the string "10" sorts right
   * after "1".
   */
  public static int accessibility_custom_action_10 = 0x7f0a0019;

  public static int accessibility_custom_action_11 = 0x7f0a001a;

  public static int accessibility_custom_action_12 = 0x7f0a001b;

  public static int accessibility_custom_action_13 = 0x7f0a001c;

  public static int accessibility_custom_action_14 = 0x7f0a001d;

  public static int accessibility_custom_action_15 = 0x7f0a001e;

  public static int accessibility_custom_action_16 = 0x7f0a001f;

  public static int accessibility_custom_action_17 = 0x7f0a0020;

  public static int accessibility_custom_action_18 = 0x7f0a0021;

  public static int accessibility_custom_action_19 = 0x7f0a0022;

  /**
   * The suffix cannot be used to compute the id. For n = 2, adding 2 to _0's value 0x7f0a0017
   * gives 0x7f0a0019, which is _10's value, while _2 is really 0x7f0a0023. Any lookup by suffix
   * has to name the field or go through a table.
   */
  public static int accessibility_custom_action_2 = 0x7f0a0023;

  public static int accessibility_custom_action_20 = 0x7f0a0024;

  public static int accessibility_custom_action_21 = 0x7f0a0025;

  public static int accessibility_custom_action_22 = 0x7f0a0026;

  public static int accessibility_custom_action_23 = 0x7f0a0027;

  public static int accessibility_custom_action_24 = 0x7f0a0028;

  public static int accessibility_custom_action_25 = 0x7f0a0029;

  public static int accessibility_custom_action_26 = 0x7f0a002a;

  public static int accessibility_custom_action_27 = 0x7f0a002b;

  public static int accessibility_custom_action_28 = 0x7f0a002c;

  public static int accessibility_custom_action_29 = 0x7f0a002d;

  public static int accessibility_custom_action_3 = 0x7f0a002e;

  /**
   * _30 and _31 (0x7f0a002f and 0x7f0a0030) fall between _3 and _4, again by string order. The
   * highest value in this run belongs to _9 (0x7f0a0036), not to _31.
   */
  public static int accessibility_custom_action_30 = 0x7f0a002f;

  public static int accessibility_custom_action_31 = 0x7f0a0030;

  public static int accessibility_custom_action_4 = 0x7f0a0031;

  public static int accessibility_custom_action_5 = 0x7f0a0032;

  public static int accessibility_custom_action_6 = 0x7f0a0033;

  public static int accessibility_custom_action_7 = 0x7f0a0034;

  public static int accessibility_custom_action_8 = 0x7f0a0035;

  public static int accessibility_custom_action_9 = 0x7f0a0036;

  public static int action0 = 0x7f0a0037;

  /**
   * actionDown, actionDownUp and actionUp hold the consecutive values 0x7f0a0038, 0x7f0a0039 and
   * 0x7f0a003a. These ids cannot be combined as bit flags: 0x7f0a0038 | 0x7f0a003a gives
   * 0x7f0a003a, which is actionUp's own value, not actionDownUp's.
   */
  public static int actionDown = 0x7f0a0038;

  public static int actionDownUp = 0x7f0a0039;

  public static int actionUp = 0x7f0a003a;

  public static int action_bar = 0x7f0a003b;

  public static int action_bar_activity_content = 0x7f0a003c;

  public static int action_bar_container = 0x7f0a003d;

  public static int action_bar_root = 0x7f0a003e;

  public static int action_bar_spinner = 0x7f0a003f;

  public static int action_bar_subtitle = 0x7f0a0040;

  public static int action_bar_title = 0x7f0a0041;

  public static int action_container = 0x7f0a0042;

  public static int action_context_bar = 0x7f0a0043;

  public static int action_divider = 0x7f0a0044;

  public static int action_image = 0x7f0a0045;

  public static int action_menu_divider = 0x7f0a0046;

  public static int action_menu_presenter = 0x7f0a0047;

  public static int action_mode_bar = 0x7f0a0048;

  public static int action_mode_bar_stub = 0x7f0a0049;

  public static int action_mode_close_button = 0x7f0a004a;

  public static int action_text = 0x7f0a004b;

  public static int actions = 0x7f0a004c;

  public static int activity_chooser_view_content = 0x7f0a004d;

  public static int adBottomAction = 0x7f0a004e;

  public static int adBottomVip = 0x7f0a004f;

  public static int adVipAction = 0x7f0a0051;

  public static int adVipPrompt = 0x7f0a0052;

  public static int add = 0x7f0a0053;

  public static int alertDlgFrame = 0x7f0a0057;

  public static int alertDlgRoot = 0x7f0a0058;

  public static int alertTitle = 0x7f0a0059;

  public static int aligned = 0x7f0a005b;

  public static int allStates = 0x7f0a005d;

  public static int always = 0x7f0a005f;

  public static int androidx_compose_ui_view_composition_context = 0x7f0a0061;

  public static int animateToEnd = 0x7f0a0066;

  public static int animateToStart = 0x7f0a0067;

  public static int antiClockwise = 0x7f0a0069;

  public static int anticipate = 0x7f0a006a;

  public static int arc = 0x7f0a0074;

  public static int asConfigured = 0x7f0a0075;

  public static int async = 0x7f0a0076;

  public static int attachPopupContainer = 0x7f0a0077;

  public static int auto = 0x7f0a0079;

  public static int autoComplete = 0x7f0a007a;

  public static int autoCompleteToEnd = 0x7f0a007b;

  public static int autoCompleteToStart = 0x7f0a007c;

  public static int autoScrollPoster = 0x7f0a007d;

  public static int auto_customer_report_tag = 0x7f0a007e;

  public static int auto_report_scroll = 0x7f0a007f;

  public static int auto_report_scroll_item_postion = 0x7f0a0080;

  public static int automatic = 0x7f0a0081;

  public static int back = 0x7f0a0086;

  public static int barrier = 0x7f0a008b;

  public static int baseline = 0x7f0a008d;

  public static int bestChoice = 0x7f0a0090;

  public static int bg = 0x7f0a0091;

  public static int binding_reference = 0x7f0a0093;

  public static int blocking = 0x7f0a0094;

  public static int bnCancel = 0x7f0a0096;

  public static int bnConfirm = 0x7f0a0097;

  public static int bnNavbarLeft = 0x7f0a0098;

  public static int bnNavbarRight = 0x7f0a0099;

  public static int bnNext = 0x7f0a009a;

  public static int bnSend = 0x7f0a009b;

  public static int body = 0x7f0a009c;

  public static int body_left_button = 0x7f0a009d;

  public static int body_right_button = 0x7f0a009e;

  public static int body_title = 0x7f0a009f;

  public static int bottom = 0x7f0a00a2;

  public static int bottomActionContainer = 0x7f0a00a3;

  public static int bottomPopupContainer = 0x7f0a00a6;

  public static int bounce = 0x7f0a00a9;

  public static int btnAudioPlay = 0x7f0a00b3;

  public static int btnOk = 0x7f0a00c2;

  public static int btnReConnect = 0x7f0a00c5;

  public static int btnReLoad = 0x7f0a00c6;

  public static int btnRecord = 0x7f0a00c8;

  public static int buttonHorizontalDivider = 0x7f0a00e7;

  public static int buttonPanel = 0x7f0a00e8;

  public static int buttonVerticalDivider = 0x7f0a00e9;

  public static int callMeasure = 0x7f0a00f1;

  public static int calligraphy_tag_id = 0x7f0a00f2;

  public static int cancel = 0x7f0a00f4;

  /**
   * cancelButton (0x7f0a00f5) and cancel_button (0x7f0a00f7) are separate fields two apart, with
   * cancel_action at 0x7f0a00f6 between them. Choosing the spelling that matches the intended view
   * matters, because a wrong pick is not a compile error.
   */
  public static int cancelButton = 0x7f0a00f5;

  public static int cancel_action = 0x7f0a00f6;

  public static int cancel_button = 0x7f0a00f7;

  public static int carryVelocity = 0x7f0a0101;

  public static int center = 0x7f0a0108;

  public static int centerCrop = 0x7f0a0109;

  public static int centerInside = 0x7f0a010a;

  public static int centerPopupContainer = 0x7f0a010b;

  public static int chain = 0x7f0a010e;

  public static int chain2 = 0x7f0a010f;

  /**
   * checkBox (0x7f0a0111) and checkbox (0x7f0a0116) differ only in case, and their values are five
   * apart. The two cannot be used in place of each other.
   */
  public static int checkBox = 0x7f0a0111;

  public static int check_view = 0x7f0a0115;

  public static int checkbox = 0x7f0a0116;

  public static int checked = 0x7f0a0117;

  public static int chronometer = 0x7f0a011a;

  public static int circle_center = 0x7f0a011b;

  public static int civ_preview = 0x7f0a011c;

  public static int clButton = 0x7f0a011f;

  public static int cl_nav_bar_content = 0x7f0a013c;

  public static int cl_parent = 0x7f0a013e;

  public static int class_share_list = 0x7f0a0146;

  public static int class_share_no_data = 0x7f0a0147;

  public static int class_share_no_net = 0x7f0a0148;

  public static int clear_text = 0x7f0a0149;

  public static int clockwise = 0x7f0a0150;

  /**
   * Several differently spelled fields hold different close-related ids: close 0x7f0a0151,
   * imgClose 0x7f0a02ee, img_close 0x7f0a0310, imvClose 0x7f0a0348 and ivClose 0x7f0a03b4. Each
   * spelling is its own value, so matching the exact name matters.
   */
  public static int close = 0x7f0a0151;

  public static int closest = 0x7f0a0152;

  public static int coil_request_manager = 0x7f0a0153;

  public static int column = 0x7f0a0155;

  public static int column_reverse = 0x7f0a0156;

  public static int common_dlg_close = 0x7f0a0159;

  public static int compatible = 0x7f0a015a;

  public static int compose_view_saveable_id_tag = 0x7f0a015d;

  /**
   * confirm_button (0x7f0a015f) sits alone here. bnConfirm (0x7f0a0097), text_confirm
   * (0x7f0a0789), tvConfirm (0x7f0a086c) and tv_confirm (0x7f0a09ee) are each a separate value
   * elsewhere in the list.
   */
  public static int confirm_button = 0x7f0a015f;

  public static int constraint = 0x7f0a0163;

  public static int consume_window_insets_tag = 0x7f0a0164;

  public static int container = 0x7f0a0165;

  public static int content = 0x7f0a0166;

  public static int contentPanel = 0x7f0a0167;

  public static int contiguous = 0x7f0a016a;

  public static int continuousVelocity = 0x7f0a016b;

  public static int controls_shadow = 0x7f0a016c;

  public static int controls_wrapper = 0x7f0a016d;

  public static int coordinator = 0x7f0a016e;

  public static int cos = 0x7f0a016f;

  public static int counterclockwise = 0x7f0a0170;

  public static int currentState = 0x7f0a017e;

  public static int custom = 0x7f0a0180;

  public static int customPanel = 0x7f0a0181;

  public static int customTab = 0x7f0a0182;

  public static int cut = 0x7f0a0183;

  public static int dataBinding = 0x7f0a018b;

  public static int datePicker = 0x7f0a018c;

  public static int date_picker_actions = 0x7f0a018e;

  public static int decelerate = 0x7f0a0191;

  public static int decelerateAndComplete = 0x7f0a0192;

  public static int decor_content_parent = 0x7f0a0196;

  public static int default_activity_button = 0x7f0a0197;

  public static int delete = 0x7f0a0198;

  public static int deltaRelative = 0x7f0a0199;

  public static int design_bottom_sheet = 0x7f0a019b;

  public static int design_menu_item_action_area = 0x7f0a019c;

  public static int design_menu_item_action_area_stub = 0x7f0a019d;

  public static int design_menu_item_text = 0x7f0a019e;

  public static int design_navigation_view = 0x7f0a019f;

  public static int dgv_wobble_tag = 0x7f0a01a9;

  public static int dialog_button = 0x7f0a01aa;

  public static int disabled = 0x7f0a01b2;

  public static int disjoint = 0x7f0a01b3;

  public static int divider = 0x7f0a01b4;

  public static int dividerExtend = 0x7f0a01b8;

  public static int dividerLine = 0x7f0a01b9;

  public static int dlgBindWXService = 0x7f0a01be;

  public static int dlgFrame = 0x7f0a01bf;

  public static int dlg_share = 0x7f0a01c0;

  public static int dlg_tip_close = 0x7f0a01c1;

  public static int dlg_tip_left = 0x7f0a01c2;

  public static int dlg_tip_middleview = 0x7f0a01c3;

  public static int dlg_tip_right = 0x7f0a01c4;

  public static int down = 0x7f0a01c5;

  public static int dragAnticlockwise = 0x7f0a01c6;

  public static int dragClockwise = 0x7f0a01c7;

  public static int dragDown = 0x7f0a01c8;

  public static int dragEnd = 0x7f0a01c9;

  public static int dragLeft = 0x7f0a01ca;

  public static int dragRight = 0x7f0a01cb;

  public static int dragStart = 0x7f0a01cc;

  public static int dragUp = 0x7f0a01cd;

  public static int drawerContentContainer = 0x7f0a01ce;

  public static int drawerLayout = 0x7f0a01cf;

  public static int dropdown_menu = 0x7f0a01d0;

  public static int easeIn = 0x7f0a01d2;

  public static int easeInOut = 0x7f0a01d3;

  public static int easeOut = 0x7f0a01d4;

  public static int east = 0x7f0a01d5;

  public static int edit_filter_text = 0x7f0a01d9;

  public static int edit_query = 0x7f0a01da;

  public static int edit_text_id = 0x7f0a01db;

  public static int elastic = 0x7f0a01dd;

  public static int empty_group = 0x7f0a01e1;

  public static int enabled = 0x7f0a01e2;

  public static int end = 0x7f0a01e3;

  public static int endToStart = 0x7f0a01e4;

  public static int end_padder = 0x7f0a01e5;

  public static int eng_data_error_icon = 0x7f0a01e6;

  public static int eng_no_data_text = 0x7f0a01e7;

  public static int eng_no_net_img = 0x7f0a01e8;

  public static int eng_no_net_refresh = 0x7f0a01e9;

  public static int eng_no_net_title = 0x7f0a01ea;

  public static int error_group = 0x7f0a01ed;

  /**
   * etInput (0x7f0a01f4), et_input (0x7f0a01fd) and et_input_v1 (0x7f0a01fe) are three fields with
   * three values. Only the camel-case and underscore spellings tell the first two apart.
   */
  public static int etInput = 0x7f0a01f4;

  public static int etTitle = 0x7f0a01fb;

  public static int et_input = 0x7f0a01fd;

  public static int et_input_v1 = 0x7f0a01fe;

  /**
   * The exo_ fields begin here at 0x7f0a0204 and end with exo_vr at 0x7f0a0237. Their values rise
   * with each field down the group, so they can be compared by range only within those two ends.
   */
  public static int exo_ad_overlay = 0x7f0a0204;

  public static int exo_artwork = 0x7f0a0205;

  public static int exo_audio_track = 0x7f0a0206;

  public static int exo_basic_controls = 0x7f0a0207;

  public static int exo_bottom_bar = 0x7f0a0208;

  public static int exo_buffering = 0x7f0a0209;

  public static int exo_center_controls = 0x7f0a020a;

  public static int exo_check = 0x7f0a020b;

  public static int exo_content_frame = 0x7f0a020c;

  public static int exo_controller = 0x7f0a020d;

  public static int exo_controller_placeholder = 0x7f0a020e;

  public static int exo_controls_background = 0x7f0a020f;

  public static int exo_duration = 0x7f0a0210;

  public static int exo_error_message = 0x7f0a0211;

  public static int exo_extra_controls = 0x7f0a0212;

  public static int exo_extra_controls_scroll_view = 0x7f0a0213;

  public static int exo_ffwd = 0x7f0a0214;

  public static int exo_ffwd_with_amount = 0x7f0a0215;

  public static int exo_fullscreen = 0x7f0a0216;

  public static int exo_icon = 0x7f0a0217;

  public static int exo_image = 0x7f0a0218;

  public static int exo_main_text = 0x7f0a0219;

  public static int exo_minimal_controls = 0x7f0a021b;

  public static int exo_minimal_fullscreen = 0x7f0a021c;

  public static int exo_next = 0x7f0a021d;

  public static int exo_overflow_hide = 0x7f0a021e;

  public static int exo_overflow_show = 0x7f0a021f;

  public static int exo_overlay = 0x7f0a0220;

  public static int exo_pause = 0x7f0a0221;

  public static int exo_play = 0x7f0a0222;

  public static int exo_play_pause = 0x7f0a0223;

  public static int exo_playback_speed = 0x7f0a0224;

  public static int exo_position = 0x7f0a0225;

  public static int exo_prev = 0x7f0a0226;

  public static int exo_progress = 0x7f0a0227;

  public static int exo_progress_placeholder = 0x7f0a0228;

  public static int exo_repeat_toggle = 0x7f0a0229;

  public static int exo_rew = 0x7f0a022a;

  public static int exo_rew_with_amount = 0x7f0a022b;

  public static int exo_settings = 0x7f0a022c;

  public static int exo_settings_listview = 0x7f0a022d;

  public static int exo_shuffle = 0x7f0a022e;

  public static int exo_shutter = 0x7f0a022f;

  public static int exo_sub_text = 0x7f0a0230;

  public static int exo_subtitle = 0x7f0a0231;

  public static int exo_subtitles = 0x7f0a0232;

  public static int exo_text = 0x7f0a0233;

  public static int exo_time = 0x7f0a0234;

  public static int exo_track_selection_view = 0x7f0a0236;

  public static int exo_vr = 0x7f0a0237;

  public static int exp_open_box = 0x7f0a0238;

  public static int expand_activities_button = 0x7f0a0239;

  public static int expanded_menu = 0x7f0a023a;

  public static int fade = 0x7f0a0240;

  public static int fill = 0x7f0a0241;

  public static int fillCenter = 0x7f0a0242;

  public static int fillEnd = 0x7f0a0243;

  public static int fillStart = 0x7f0a0244;

  public static int filled = 0x7f0a0247;

  public static int fit = 0x7f0a0248;

  public static int fitCenter = 0x7f0a0249;

  public static int fitEnd = 0x7f0a024a;

  public static int fitStart = 0x7f0a024b;

  public static int fitXY = 0x7f0a024d;

  public static int fixed = 0x7f0a024f;

  public static int fixed_height = 0x7f0a0250;

  public static int fixed_width = 0x7f0a0251;

  public static int flDialogueX = 0x7f0a0253;

  public static int flTeletextSemiarcX = 0x7f0a025e;

  public static int flTeletextX = 0x7f0a025f;

  public static int fl_advertise_video = 0x7f0a0263;

  public static int fl_container = 0x7f0a0268;

  public static int fl_inner = 0x7f0a026c;

  public static int fl_operation_container = 0x7f0a026e;

  public static int flex_end = 0x7f0a0276;

  public static int flex_start = 0x7f0a0277;

  public static int flip = 0x7f0a0278;

  public static int floating = 0x7f0a0279;

  public static int floating_close_id = 0x7f0a027a;

  public static int floating_main_id = 0x7f0a027b;

  public static int flowLayout = 0x7f0a027c;

  public static int forever = 0x7f0a0288;

  /**
   * fragmentContainer1 to fragmentContainer10 hold the consecutive values 0x7f0a028a to
   * 0x7f0a0293, ordered by name as strings. As a result, 10 comes right after 1. Worked case for k
   * = 5: fragmentContainer1 + 4 gives 0x7f0a028e, which is fragmentContainer4, while
   * fragmentContainer5 is 0x7f0a028f.
   */
  public static int fragmentContainer1 = 0x7f0a028a;

  /**
   * fragmentContainer10 holds 0x7f0a028b, the second value in the run, so it sits between 1 and 2
   * rather than after 9 (0x7f0a0293).
   */
  public static int fragmentContainer10 = 0x7f0a028b;

  public static int fragmentContainer2 = 0x7f0a028c;

  public static int fragmentContainer3 = 0x7f0a028d;

  public static int fragmentContainer4 = 0x7f0a028e;

  public static int fragmentContainer5 = 0x7f0a028f;

  public static int fragmentContainer6 = 0x7f0a0290;

  public static int fragmentContainer7 = 0x7f0a0291;

  public static int fragmentContainer8 = 0x7f0a0292;

  public static int fragmentContainer9 = 0x7f0a0293;

  public static int fragment_container_view_tag = 0x7f0a0294;

  public static int frameLoading = 0x7f0a0299;

  public static int frost = 0x7f0a029a;

  public static int ghost_view = 0x7f0a029c;

  public static int ghost_view_holder = 0x7f0a029d;

  public static int glide_custom_view_target_tag = 0x7f0a029e;

  /**
   * gone, invisible (0x7f0a0390) and visible (0x7f0a0b8b) are plain ids, not the View visibility
   * constants. View.VISIBLE is 0, so these fields cannot stand in for those flags.
   */
  public static int gone = 0x7f0a029f;

  public static int gridview = 0x7f0a02a4;

  public static int group_divider = 0x7f0a02a7;

  public static int guest_dia_close = 0x7f0a02aa;

  public static int guest_icon = 0x7f0a02ab;

  public static int guide = 0x7f0a02ac;

  public static int hardware = 0x7f0a02ba;

  public static int head = 0x7f0a02bb;

  public static int header_title = 0x7f0a02be;

  public static int hide_graphics_layer_in_inspector_tag = 0x7f0a02bf;

  public static int hide_ime_id = 0x7f0a02c0;

  public static int hide_in_inspector_tag = 0x7f0a02c1;

  public static int home = 0x7f0a02c7;

  public static int honorRequest = 0x7f0a02c9;

  public static int horizontal_only = 0x7f0a02cb;

  public static int icon = 0x7f0a02d0;

  public static int icon_group = 0x7f0a02d2;

  public static int id_progress_for_homeyear = 0x7f0a02d3;

  public static int id_progress_for_white = 0x7f0a02d4;

  public static int id_stickynavlayout_indicator = 0x7f0a02d5;

  public static int id_stickynavlayout_innerscrollview = 0x7f0a02d6;

  public static int id_stickynavlayout_topview = 0x7f0a02d7;

  public static int id_stickynavlayout_viewpager = 0x7f0a02d8;

  public static int ignore = 0x7f0a02da;

  public static int ignoreRequest = 0x7f0a02db;

  public static int image = 0x7f0a02dc;

  public static int imageNoData = 0x7f0a02dd;

  public static int imageProgress = 0x7f0a02de;

  public static int imageView = 0x7f0a02df;

  public static int image_operation_bg = 0x7f0a02e2;

  public static int image_verify_code = 0x7f0a02e3;

  public static int image_view_crop = 0x7f0a02e4;

  public static int image_view_logo = 0x7f0a02e5;

  public static int image_view_state_aspect_ratio = 0x7f0a02e6;

  public static int image_view_state_rotate = 0x7f0a02e7;

  public static int image_view_state_scale = 0x7f0a02e8;

  public static int imgClose = 0x7f0a02ee;

  public static int imgSplashImage = 0x7f0a02fe;

  public static int imgThumbnail = 0x7f0a0300;

  public static int img_advertise = 0x7f0a0303;

  public static int img_advertise_avatar = 0x7f0a0304;

  public static int img_back = 0x7f0a0307;

  public static int img_banner = 0x7f0a0308;

  public static int img_bottom_arrow = 0x7f0a0309;

  public static int img_close = 0x7f0a0310;

  public static int img_corner_top = 0x7f0a0314;

  public static int img_head = 0x7f0a031c;

  public static int img_image = 0x7f0a031d;

  public static int img_logo = 0x7f0a031e;

  public static int img_right = 0x7f0a0323;

  public static int img_right_left = 0x7f0a0325;

  public static int img_right_prompt = 0x7f0a0326;

  public static int img_top = 0x7f0a032e;

  public static int img_top_arrow = 0x7f0a032f;

  public static int img_top_background = 0x7f0a0330;

  public static int img_video_play = 0x7f0a0332;

  public static int immediateStop = 0x7f0a0338;

  public static int imvBanner = 0x7f0a033f;

  public static int imvClose = 0x7f0a0348;

  public static int imvController = 0x7f0a034b;

  public static int imvDrawableRight = 0x7f0a0351;

  public static int imvExtraIcon = 0x7f0a0352;

  public static int imvIcon = 0x7f0a0357;

  public static int imvLoading = 0x7f0a035b;

  public static int imvLogo = 0x7f0a035c;

  public static int imvPicture = 0x7f0a0366;

  public static int imvPlayOrPause = 0x7f0a0368;

  public static int imvReply = 0x7f0a036d;

  public static int imvTitleIcon = 0x7f0a037b;

  public static int imvVideoClose = 0x7f0a037c;

  public static int imvVideoMask = 0x7f0a037d;

  public static int imvVoiceControl = 0x7f0a0380;

  public static int imvVoiceImage = 0x7f0a0381;

  public static int imvWare = 0x7f0a0382;

  public static int included = 0x7f0a0385;

  public static int indicator = 0x7f0a0387;

  public static int infinite = 0x7f0a0388;

  public static int info = 0x7f0a0389;

  public static int inputLinear = 0x7f0a038c;

  public static int input_view = 0x7f0a038d;

  public static int inputedHintLinear = 0x7f0a038e;

  public static int inspection_slot_table_set = 0x7f0a038f;

  public static int invisible = 0x7f0a0390;

  public static int inward = 0x7f0a0391;

  public static int italic = 0x7f0a0393;

  /**
   * item1 to item4 hold the consecutive values 0x7f0a0394 to 0x7f0a0397, in suffix order, since no
   * suffix has two digits. For k from 1 to 4, item1 + (k - 1) equals itemk only while these four
   * literals stay consecutive.
   */
  public static int item1 = 0x7f0a0394;

  public static int item2 = 0x7f0a0395;

  public static int item3 = 0x7f0a0396;

  public static int item4 = 0x7f0a0397;

  public static int item_touch_helper_previous_elevation = 0x7f0a03a5;

  public static int ivAddPhoto = 0x7f0a03a7;

  /**
   * Back-related ids come in several spellings with unrelated values: back 0x7f0a0086, img_back
   * 0x7f0a0307, ivBack 0x7f0a03ac, iv_back 0x7f0a041c and nav_img_back 0x7f0a0567. ivBack and
   * iv_back differ only by the underscore, yet they are 0x70 apart.
   */
  public static int ivBack = 0x7f0a03ac;

  public static int ivBg = 0x7f0a03ae;

  public static int ivBoxClose = 0x7f0a03b0;

  public static int ivBoxOpen = 0x7f0a03b1;

  public static int ivClose = 0x7f0a03b4;

  public static int ivCustomRight = 0x7f0a03ba;

  public static int ivCustomRight2 = 0x7f0a03bb;

  public static int ivDelete = 0x7f0a03bd;

  public static int ivFullScreenBack = 0x7f0a03c5;

  public static int ivFullScreenDownload = 0x7f0a03c6;

  public static int ivHint = 0x7f0a03cc;

  public static int ivIcon = 0x7f0a03cd;

  public static int ivIconEmpty = 0x7f0a03ce;

  public static int ivLeft = 0x7f0a03d1;

  public static int ivLoading = 0x7f0a03d3;

  public static int ivNotifyIcon = 0x7f0a03d8;

  public static int ivPendant = 0x7f0a03da;

  public static int ivPhoto = 0x7f0a03db;

  public static int ivPiece = 0x7f0a03dc;

  public static int ivPlayStatus = 0x7f0a03e4;

  public static int ivRecordCancelFlag = 0x7f0a03ea;

  public static int ivRecordVolume = 0x7f0a03eb;

  public static int ivRight = 0x7f0a03ed;

  public static int ivRight2 = 0x7f0a03ee;

  public static int ivRightArrow = 0x7f0a03ef;

  public static int ivRightBadge = 0x7f0a03f0;

  public static int ivShareIcon = 0x7f0a03f2;

  public static int ivTeletextImage = 0x7f0a040a;

  public static int ivTeletextSemiarcImage = 0x7f0a040b;

  public static int iv_back = 0x7f0a041c;

  public static int iv_country_flag = 0x7f0a042a;

  public static int iv_country_selected = 0x7f0a042b;

  public static int iv_icon = 0x7f0a0433;

  public static int iv_image = 0x7f0a0434;

  public static int iv_search_tag = 0x7f0a0452;

  public static int jumpToEnd = 0x7f0a045d;

  public static int jumpToStart = 0x7f0a045e;

  public static int labeled = 0x7f0a045f;

  public static int layout = 0x7f0a0464;

  public static int layoutRoot = 0x7f0a0469;

  public static int layout_aspect_ratio = 0x7f0a046b;

  public static int layout_rotate_wheel = 0x7f0a046d;

  public static int layout_scale_wheel = 0x7f0a046e;

  public static int left = 0x7f0a0471;

  public static int leftToRight = 0x7f0a0473;

  public static int line1 = 0x7f0a047b;

  public static int line3 = 0x7f0a047d;

  public static int linear = 0x7f0a047f;

  public static int linearItem = 0x7f0a0486;

  public static int listCatalog = 0x7f0a048b;

  public static int listMode = 0x7f0a048c;

  public static int list_country = 0x7f0a048e;

  public static int list_item = 0x7f0a048f;

  public static int llComment = 0x7f0a049c;

  public static int llContainer = 0x7f0a049d;

  public static int llWXServiceContent = 0x7f0a04b3;

  public static int ll_action_container = 0x7f0a04b5;

  public static int ll_body = 0x7f0a04b8;

  public static int ll_bottom_bar = 0x7f0a04b9;

  public static int ll_check_parent_press = 0x7f0a04bd;

  public static int ll_disagree = 0x7f0a04c5;

  public static int ll_info_container = 0x7f0a04ce;

  public static int ll_language_switch_container = 0x7f0a04d2;

  public static int ll_letter_container = 0x7f0a04d3;

  public static int ll_share_we_chat_circle = 0x7f0a04ef;

  public static int ll_share_we_chat_friend = 0x7f0a04f0;

  public static int loadingView = 0x7f0a04fc;

  public static int loading_lottie = 0x7f0a04fd;

  public static int locale_tag_id = 0x7f0a04ff;

  public static int lottieLoading = 0x7f0a0501;

  public static int lottiePendant = 0x7f0a0502;

  public static int lottieUpload = 0x7f0a0503;

  public static int lottieView = 0x7f0a0504;

  public static int lottie_layer_name = 0x7f0a0505;

  public static int lvCountry = 0x7f0a0507;

  public static int lvMessage = 0x7f0a0513;

  public static int masked = 0x7f0a051d;

  public static int match_constraint = 0x7f0a051e;

  public static int match_parent = 0x7f0a051f;

  public static int material_clock_display = 0x7f0a0520;

  public static int material_clock_face = 0x7f0a0522;

  public static int material_clock_hand = 0x7f0a0523;

  public static int material_clock_period_am_button = 0x7f0a0525;

  public static int material_clock_period_pm_button = 0x7f0a0526;

  public static int material_clock_period_toggle = 0x7f0a0527;

  public static int material_hour_text_input = 0x7f0a0528;

  public static int material_hour_tv = 0x7f0a0529;

  public static int material_label = 0x7f0a052a;

  public static int material_minute_text_input = 0x7f0a052b;

  public static int material_minute_tv = 0x7f0a052c;

  public static int material_textinput_timepicker = 0x7f0a052d;

  public static int material_timepicker_cancel_button = 0x7f0a052e;

  public static int material_timepicker_container = 0x7f0a052f;

  public static int material_timepicker_mode_button = 0x7f0a0530;

  public static int material_timepicker_ok_button = 0x7f0a0531;

  public static int material_timepicker_view = 0x7f0a0532;

  public static int material_value_index = 0x7f0a0533;

  public static int media_actions = 0x7f0a0535;

  public static int menu_crop = 0x7f0a0537;

  public static int menu_loader = 0x7f0a0538;

  public static int message = 0x7f0a0539;

  public static int middle = 0x7f0a053e;

  public static int middle_view = 0x7f0a053f;

  public static int mini = 0x7f0a0541;

  public static int month_grid = 0x7f0a0544;

  public static int month_navigation_bar = 0x7f0a0545;

  public static int month_navigation_fragment_toggle = 0x7f0a0546;

  public static int month_navigation_next = 0x7f0a0547;

  public static int month_navigation_previous = 0x7f0a0548;

  public static int month_title = 0x7f0a0549;

  public static int motion_base = 0x7f0a054a;

  /**
   * mtrl_anchor_parent through mtrl_view_tag_bottom_padding are 23 fields on the consecutive
   * values 0x7f0a054b to 0x7f0a0561. A new field given any value in that range would share it with
   * one of them.
   */
  public static int mtrl_anchor_parent = 0x7f0a054b;

  public static int mtrl_calendar_day_selector_frame = 0x7f0a054c;

  public static int mtrl_calendar_days_of_week = 0x7f0a054d;

  public static int mtrl_calendar_frame = 0x7f0a054e;

  public static int mtrl_calendar_main_pane = 0x7f0a054f;

  public static int mtrl_calendar_months = 0x7f0a0550;

  public static int mtrl_calendar_selection_frame = 0x7f0a0551;

  public static int mtrl_calendar_text_input_frame = 0x7f0a0552;

  public static int mtrl_calendar_year_selector_frame = 0x7f0a0553;

  public static int mtrl_card_checked_layer_id = 0x7f0a0554;

  public static int mtrl_child_content_container = 0x7f0a0555;

  public static int mtrl_internal_children_alpha_tag = 0x7f0a0556;

  public static int mtrl_motion_snapshot_view = 0x7f0a0557;

  public static int mtrl_picker_fullscreen = 0x7f0a0558;

  public static int mtrl_picker_header = 0x7f0a0559;

  public static int mtrl_picker_header_selection_text = 0x7f0a055a;

  public static int mtrl_picker_header_title_and_selection = 0x7f0a055b;

  public static int mtrl_picker_header_toggle = 0x7f0a055c;

  public static int mtrl_picker_text_input_date = 0x7f0a055d;

  public static int mtrl_picker_text_input_range_end = 0x7f0a055e;

  public static int mtrl_picker_text_input_range_start = 0x7f0a055f;

  public static int mtrl_picker_title_text = 0x7f0a0560;

  public static int mtrl_view_tag_bottom_padding = 0x7f0a0561;

  public static int multiply = 0x7f0a0562;

  public static int navBar = 0x7f0a0564;

  public static int nav_controller_view_tag = 0x7f0a0566;

  public static int nav_img_back = 0x7f0a0567;

  public static int nav_img_right_one = 0x7f0a0568;

  public static int nav_img_right_two = 0x7f0a0569;

  public static int nav_text_right = 0x7f0a056a;

  public static int nav_text_title = 0x7f0a056b;

  public static int navigation_bar_item_icon_view = 0x7f0a056e;

  public static int navigation_bar_item_labels_group = 0x7f0a056f;

  public static int navigation_bar_item_large_label_view = 0x7f0a0570;

  public static int navigation_bar_item_small_label_view = 0x7f0a0571;

  public static int navigation_header_container = 0x7f0a0572;

  public static int navigator = 0x7f0a0573;

  public static int never = 0x7f0a0574;

  public static int neverCompleteToEnd = 0x7f0a0575;

  public static int neverCompleteToStart = 0x7f0a0576;

  public static int noState = 0x7f0a057b;

  public static int none = 0x7f0a057d;

  public static int normal = 0x7f0a057e;

  public static int north = 0x7f0a057f;

  public static int notification_background = 0x7f0a0580;

  public static int notification_main_column = 0x7f0a0581;

  public static int notification_main_column_container = 0x7f0a0582;

  public static int nowrap = 0x7f0a0583;

  public static int numberCheckView = 0x7f0a0584;

  public static int off = 0x7f0a0585;

  public static int okButton = 0x7f0a0586;

  public static int on = 0x7f0a0587;

  public static int onAttachStateChangeListener = 0x7f0a0588;

  public static int onDateChanged = 0x7f0a0589;

  public static int openIconView = 0x7f0a058f;

  public static int outline = 0x7f0a05a3;

  public static int outward = 0x7f0a05a5;

  public static int overshoot = 0x7f0a05a6;

  public static int pBar = 0x7f0a05a7;

  public static int packed = 0x7f0a05a8;

  public static int pager = 0x7f0a05a9;

  public static int parallax = 0x7f0a05aa;

  public static int parent = 0x7f0a05ab;

  public static int parentPanel = 0x7f0a05ac;

  public static int parentRelative = 0x7f0a05ad;

  public static int parent_matrix = 0x7f0a05ae;

  public static int password_toggle = 0x7f0a05af;

  public static int path = 0x7f0a05b0;

  public static int pathRelative = 0x7f0a05b1;

  public static int percent = 0x7f0a05b7;

  public static int performance = 0x7f0a05b8;

  public static int photoViewContainer = 0x7f0a05b9;

  public static int picbook_dlg_vip_tip = 0x7f0a05ba;

  public static int pin = 0x7f0a05bb;

  public static int placeholderView = 0x7f0a05bc;

  public static int pointContainer = 0x7f0a05be;

  public static int position = 0x7f0a05c5;

  public static int postLayout = 0x7f0a05c6;

  public static int profile = 0x7f0a05d1;

  public static int progress_circular = 0x7f0a05d2;

  public static int progress_horizontal = 0x7f0a05d3;

  public static int pull_to_refresh_image = 0x7f0a05d8;

  public static int pull_to_refresh_progress = 0x7f0a05d9;

  public static int pull_to_refresh_sub_text = 0x7f0a05da;

  public static int pull_to_refresh_text = 0x7f0a05db;

  public static int pvAvatar = 0x7f0a05dc;

  public static int pvCover = 0x7f0a05df;

  public static int pvPeerAvatar = 0x7f0a05e2;

  public static int radio = 0x7f0a05fc;

  public static int rbSelection = 0x7f0a0606;

  public static int recordView = 0x7f0a0611;

  public static int rectangles = 0x7f0a0612;

  /**
   * recyclerView (0x7f0a0613) and recycler_view (0x7f0a0618) are distinct fields. Code that finds
   * a view under one spelling will not match a view carrying the other id.
   */
  public static int recyclerView = 0x7f0a0613;

  public static int recycler_view = 0x7f0a0618;

  public static int refre_img = 0x7f0a0619;

  public static int refresh_view = 0x7f0a061c;

  public static int report_drawn = 0x7f0a0620;

  public static int restart = 0x7f0a0621;

  public static int reverse = 0x7f0a0624;

  public static int reverseSawtooth = 0x7f0a0625;

  public static int right = 0x7f0a0628;

  public static int rightToLeft = 0x7f0a062a;

  public static int right_icon = 0x7f0a062b;

  public static int right_side = 0x7f0a062c;

  public static int rlContainer = 0x7f0a0630;

  public static int rlTextUserPrivacyTail = 0x7f0a063c;

  public static int rl_advertise_container = 0x7f0a0641;

  public static int rl_banner_container = 0x7f0a0642;

  public static int rl_container = 0x7f0a064b;

  public static int rl_guide_junior_container = 0x7f0a064d;

  public static int rl_item_container = 0x7f0a064f;

  public static int rl_message_input_bar = 0x7f0a0650;

  public static int rl_nav_bar = 0x7f0a0651;

  public static int rl_title_container = 0x7f0a0657;

  /**
   * root (0x7f0a065d), rootView (0x7f0a0661), layoutRoot (0x7f0a0469) and vg_root (0x7f0a0b25)
   * each hold their own value. Nothing here makes any of them an alias for another.
   */
  public static int root = 0x7f0a065d;

  public static int rootView = 0x7f0a0661;

  public static int rotate_scroll_wheel = 0x7f0a0663;

  public static int rounded = 0x7f0a0664;

  public static int row = 0x7f0a0665;

  public static int row_index_key = 0x7f0a0667;

  public static int row_reverse = 0x7f0a0668;

  public static int rvShare = 0x7f0a0675;

  public static int sampleComposeView = 0x7f0a067f;

  public static int save_non_transition_alpha = 0x7f0a0681;

  public static int save_overlay_view = 0x7f0a0682;

  public static int sawtooth = 0x7f0a0683;

  public static int sbProgress = 0x7f0a0684;

  /**
   * This lower-case scale (0x7f0a0685) is a different field from the capitalised Scale
   * (0x7f0a0010) near the top. Each read returns its own value.
   */
  public static int scale = 0x7f0a0685;

  public static int scale_scroll_wheel = 0x7f0a0686;

  public static int screen = 0x7f0a0687;

  public static int scrollContentContainer = 0x7f0a0689;

  public static int scrollIndicatorDown = 0x7f0a068a;

  public static int scrollIndicatorUp = 0x7f0a068b;

  public static int scrollView = 0x7f0a068c;

  public static int scrollable = 0x7f0a068f;

  public static int search_badge = 0x7f0a0690;

  public static int search_bar = 0x7f0a0691;

  public static int search_button = 0x7f0a0692;

  public static int search_close_btn = 0x7f0a0693;

  public static int search_edit_frame = 0x7f0a0694;

  public static int search_go_btn = 0x7f0a0695;

  public static int search_mag_icon = 0x7f0a0696;

  public static int search_plate = 0x7f0a0697;

  public static int search_src_text = 0x7f0a0698;

  public static int search_voice_btn = 0x7f0a0699;

  public static int seekBar = 0x7f0a069b;

  public static int select_dialog_listview = 0x7f0a069d;

  public static int selected = 0x7f0a069e;

  public static int selection_type = 0x7f0a069f;

  /**
   * sensors_analytics_debug_mode_cancel through sensors_analytics_tag_view_webview_visual are 18
   * fields on the consecutive values 0x7f0a06a1 to 0x7f0a06b2. The four
   * sensorsdata_analytics_loading_image fields continue directly at 0x7f0a06b3.
   */
  public static int sensors_analytics_debug_mode_cancel = 0x7f0a06a1;

  public static int sensors_analytics_debug_mode_message = 0x7f0a06a2;

  public static int sensors_analytics_debug_mode_only = 0x7f0a06a3;

  public static int sensors_analytics_debug_mode_title = 0x7f0a06a4;

  public static int sensors_analytics_debug_mode_track = 0x7f0a06a5;

  public static int sensors_analytics_loading = 0x7f0a06a6;

  public static int sensors_analytics_rotate_layout = 0x7f0a06a7;

  public static int sensors_analytics_tag_view_activity = 0x7f0a06a8;

  public static int sensors_analytics_tag_view_fragment_name = 0x7f0a06a9;

  public static int sensors_analytics_tag_view_fragment_name2 = 0x7f0a06aa;

  public static int sensors_analytics_tag_view_id = 0x7f0a06ab;

  public static int sensors_analytics_tag_view_ignored = 0x7f0a06ac;

  public static int sensors_analytics_tag_view_onclick_timestamp = 0x7f0a06ad;

  public static int sensors_analytics_tag_view_properties = 0x7f0a06ae;

  public static int sensors_analytics_tag_view_tree_observer_listeners = 0x7f0a06af;

  public static int sensors_analytics_tag_view_value = 0x7f0a06b0;

  public static int sensors_analytics_tag_view_webview = 0x7f0a06b1;

  public static int sensors_analytics_tag_view_webview_visual = 0x7f0a06b2;

  /**
   * sensorsdata_analytics_loading_image1 to image4 hold 0x7f0a06b3 to 0x7f0a06b6 in suffix order.
   * With single-digit suffixes, image1 + (n - 1) lands on imagen for n from 1 to 4, unlike the
   * fragmentContainer run.
   */
  public static int sensorsdata_analytics_loading_image1 = 0x7f0a06b3;

  public static int sensorsdata_analytics_loading_image2 = 0x7f0a06b4;

  public static int sensorsdata_analytics_loading_image3 = 0x7f0a06b5;

  public static int sensorsdata_analytics_loading_image4 = 0x7f0a06b6;

  /**
   * The shanyan_view_ fields are 23 consecutive values, 0x7f0a06b8 through 0x7f0a06ce, one per
   * field in declaration order. A value chosen inside that span would collide with one of them.
   */
  public static int shanyan_view_authority_finish = 0x7f0a06b8;

  public static int shanyan_view_baseweb_webview = 0x7f0a06b9;

  public static int shanyan_view_bt_one_key_login = 0x7f0a06ba;

  public static int shanyan_view_identify_tv = 0x7f0a06bb;

  public static int shanyan_view_loading = 0x7f0a06bc;

  public static int shanyan_view_loading_parent = 0x7f0a06bd;

  public static int shanyan_view_log_image = 0x7f0a06be;

  public static int shanyan_view_login_boby = 0x7f0a06bf;

  public static int shanyan_view_login_layout = 0x7f0a06c0;

  public static int shanyan_view_navigationbar_back = 0x7f0a06c1;

  public static int shanyan_view_navigationbar_back_root = 0x7f0a06c2;

  public static int shanyan_view_navigationbar_include = 0x7f0a06c3;

  public static int shanyan_view_navigationbar_title = 0x7f0a06c4;

  public static int shanyan_view_onkeylogin_loading = 0x7f0a06c5;

  public static int shanyan_view_privacy_checkbox = 0x7f0a06c6;

  public static int shanyan_view_privacy_checkbox_rootlayout = 0x7f0a06c7;

  public static int shanyan_view_privacy_include = 0x7f0a06c8;

  public static int shanyan_view_privacy_layout = 0x7f0a06c9;

  public static int shanyan_view_privacy_text = 0x7f0a06ca;

  public static int shanyan_view_shanyan_navigationbar_root = 0x7f0a06cb;

  public static int shanyan_view_shanyan_privacy_rootlayout = 0x7f0a06cc;

  public static int shanyan_view_slogan = 0x7f0a06cd;

  public static int shanyan_view_tv_per_code = 0x7f0a06ce;

  public static int sharePvCover = 0x7f0a06cf;

  public static int share_recycle = 0x7f0a06d0;

  public static int sharedValueSet = 0x7f0a06d1;

  public static int sharedValueUnset = 0x7f0a06d2;

  public static int shortcut = 0x7f0a06d3;

  public static int sin = 0x7f0a06d7;

  public static int skipped = 0x7f0a06da;

  public static int slide = 0x7f0a06e1;

  public static int slidingTabLayout = 0x7f0a06e2;

  public static int small = 0x7f0a06e3;

  public static int smartCIV = 0x7f0a06e4;

  public static int smartLV = 0x7f0a06e5;

  public static int snackbar_action = 0x7f0a06e6;

  public static int snackbar_text = 0x7f0a06e7;

  public static int software = 0x7f0a06ea;

  public static int south = 0x7f0a06eb;

  public static int space = 0x7f0a06ec;

  public static int space_around = 0x7f0a06ed;

  public static int space_between = 0x7f0a06ee;

  public static int space_evenly = 0x7f0a06ef;

  public static int spacer = 0x7f0a06f0;

  public static int special_effects_controller_view_tag = 0x7f0a06f1;

  public static int spherical_gl_surface_view = 0x7f0a06f4;

  public static int spline = 0x7f0a06f6;

  public static int split_action_bar = 0x7f0a06f7;

  public static int spread = 0x7f0a06f8;

  public static int spread_inside = 0x7f0a06f9;

  public static int spring = 0x7f0a06fa;

  public static int square = 0x7f0a06fb;

  public static int src_atop = 0x7f0a06fc;

  public static int src_in = 0x7f0a06fd;

  public static int src_over = 0x7f0a06fe;

  public static int srl_classics_arrow = 0x7f0a06ff;

  public static int srl_classics_center = 0x7f0a0700;

  public static int srl_classics_progress = 0x7f0a0701;

  public static int srl_classics_title = 0x7f0a0702;

  public static int srl_classics_update = 0x7f0a0703;

  public static int standard = 0x7f0a0705;

  public static int start = 0x7f0a070f;

  public static int startHorizontal = 0x7f0a0710;

  public static int startToEnd = 0x7f0a0711;

  public static int startVertical = 0x7f0a0712;

  public static int state_aspect_ratio = 0x7f0a0713;

  public static int state_rotate = 0x7f0a0714;

  public static int state_scale = 0x7f0a0715;

  public static int staticLayout = 0x7f0a0716;

  public static int staticPostLayout = 0x7f0a0717;

  public static int status_bar_latest_event_content = 0x7f0a0718;

  public static int sticky_header_group = 0x7f0a071c;

  public static int stop = 0x7f0a071d;

  public static int stretch = 0x7f0a071e;

  public static int subTitle = 0x7f0a0721;

  public static int submenuarrow = 0x7f0a0723;

  public static int submit_area = 0x7f0a0724;

  /**
   * surfaceView (0x7f0a0726), surface_guide_video (0x7f0a0727) and surface_view (0x7f0a0728) are
   * adjacent values. surfaceView and surface_view differ only by the underscore, so a typo picks a
   * neighbouring id without any compile error.
   */
  public static int surfaceView = 0x7f0a0726;

  public static int surface_guide_video = 0x7f0a0727;

  public static int surface_view = 0x7f0a0728;

  public static int tabMode = 0x7f0a0730;

  public static int tabText = 0x7f0a0731;

  /**
   * tag_accessibility_actions through tag_window_insets_animation_callback are 16 fields on the
   * consecutive values 0x7f0a0732 to 0x7f0a0741.
   */
  public static int tag_accessibility_actions = 0x7f0a0732;

  public static int tag_accessibility_clickable_spans = 0x7f0a0733;

  public static int tag_accessibility_heading = 0x7f0a0734;

  public static int tag_accessibility_pane_title = 0x7f0a0735;

  public static int tag_compat_insets_dispatch = 0x7f0a0736;

  public static int tag_on_apply_window_listener = 0x7f0a0737;

  public static int tag_on_receive_content_listener = 0x7f0a0738;

  public static int tag_on_receive_content_mime_types = 0x7f0a0739;

  public static int tag_screen_reader_focusable = 0x7f0a073a;

  public static int tag_state_description = 0x7f0a073b;

  public static int tag_system_bar_state_monitor = 0x7f0a073c;

  public static int tag_transition_group = 0x7f0a073d;

  public static int tag_unhandled_key_event_manager = 0x7f0a073e;

  public static int tag_unhandled_key_listeners = 0x7f0a073f;

  public static int tag_view_source_name = 0x7f0a0740;

  public static int tag_window_insets_animation_callback = 0x7f0a0741;

  public static int text = 0x7f0a0746;

  public static int text2 = 0x7f0a0747;

  public static int textCatalogName = 0x7f0a074a;

  public static int textConform = 0x7f0a074e;

  public static int textErrMsg = 0x7f0a0752;

  public static int textMessage = 0x7f0a0757;

  public static int textNetSetting = 0x7f0a0758;

  public static int textNoData = 0x7f0a075a;

  public static int textPictureCount = 0x7f0a075c;

  public static int textProgress = 0x7f0a075e;

  public static int textSpacerNoButtons = 0x7f0a0762;

  public static int textSpacerNoTitle = 0x7f0a0763;

  public static int textTipNoNetwork = 0x7f0a0767;

  public static int textTipReconnect = 0x7f0a0768;

  public static int textTitle = 0x7f0a0769;

  public static int textWatcher = 0x7f0a076d;

  public static int text_advertise_desc = 0x7f0a076f;

  public static int text_advertise_title = 0x7f0a0770;

  public static int text_cancel = 0x7f0a0778;

  public static int text_check_parent = 0x7f0a077a;

  public static int text_check_title = 0x7f0a077b;

  public static int text_circle = 0x7f0a077c;

  public static int text_code = 0x7f0a077f;

  public static int text_confirm = 0x7f0a0789;

  public static int text_count = 0x7f0a078a;

  public static int text_country = 0x7f0a078b;

  public static int text_friends = 0x7f0a079b;

  public static int text_index_1 = 0x7f0a07a4;

  public static int text_index_2 = 0x7f0a07a5;

  public static int text_input_end_icon = 0x7f0a07a6;

  public static int text_input_error_icon = 0x7f0a07a7;

  public static int text_input_start_icon = 0x7f0a07a8;

  public static int text_item_title = 0x7f0a07ae;

  public static int text_page_title = 0x7f0a07bf;

  /**
   * The declaration order is not alphabetical everywhere. text_rendavel sits between
   * text_page_title (0x7f0a07bf) and text_play_chinese (0x7f0a07c2) although r sorts after p, so
   * look fields up by exact name rather than by their expected alphabetical place.
   */
  public static int text_rendavel = 0x7f0a07c0;

  public static int text_play_chinese = 0x7f0a07c2;

  public static int text_play_english = 0x7f0a07c3;

  public static int text_qq = 0x7f0a07c5;

  public static int text_right = 0x7f0a07d1;

  /**
   * text_tail_1, _2 and _3 hold the consecutive values 0x7f0a07d7 to 0x7f0a07d9. The two
   * text_index_ fields above follow the same pattern at 0x7f0a07a4 and 0x7f0a07a5.
   */
  public static int text_tail_1 = 0x7f0a07d7;

  public static int text_tail_2 = 0x7f0a07d8;

  public static int text_tail_3 = 0x7f0a07d9;

  public static int text_tip_message = 0x7f0a07e4;

  public static int text_title = 0x7f0a07e5;

  public static int text_user_privacy = 0x7f0a07ed;

  public static int text_verify_code = 0x7f0a07ee;

  public static int text_view_crop = 0x7f0a07ef;

  public static int text_view_rotate = 0x7f0a07f0;

  public static int text_view_scale = 0x7f0a07f1;

  public static int text_weibo = 0x7f0a07f2;

  public static int textinput_counter = 0x7f0a07f6;

  public static int textinput_error = 0x7f0a07f7;

  public static int textinput_helper_text = 0x7f0a07f8;

  public static int textinput_placeholder = 0x7f0a07f9;

  public static int textinput_prefix_text = 0x7f0a07fa;

  public static int textinput_suffix_text = 0x7f0a07fb;

  public static int texture_view = 0x7f0a07fc;

  public static int time = 0x7f0a0804;

  public static int timePicker = 0x7f0a0807;

  /**
   * Title ids come in many spellings, each with its own value: textTitle 0x7f0a0769, text_title
   * 0x7f0a07e5, title 0x7f0a080c, tvTitle 0x7f0a09ad and tv_title 0x7f0a0a56. The exact name
   * decides which view is meant.
   */
  public static int title = 0x7f0a080c;

  public static int titleDivider = 0x7f0a080f;

  public static int titleDividerNoCustom = 0x7f0a0810;

  public static int title_label = 0x7f0a0811;

  public static int title_template = 0x7f0a0812;

  public static int toolbar = 0x7f0a0815;

  public static int toolbar_title = 0x7f0a0817;

  public static int top = 0x7f0a0818;

  public static int topPanel = 0x7f0a0819;

  public static int topbar = 0x7f0a081d;

  public static int touch_outside = 0x7f0a081e;

  public static int transition_current_scene = 0x7f0a0822;

  public static int transition_layout_save = 0x7f0a0824;

  public static int transition_position = 0x7f0a0826;

  public static int transition_scene_layoutid_cache = 0x7f0a0827;

  public static int transition_transform = 0x7f0a0828;

  public static int triangle = 0x7f0a0829;

  public static int tvAudioInfo = 0x7f0a0841;

  public static int tvAudioTitle = 0x7f0a0842;

  public static int tvBtn = 0x7f0a0851;

  public static int tvButton = 0x7f0a0852;

  public static int tvButtonText = 0x7f0a0853;

  public static int tvCancel = 0x7f0a0858;

  public static int tvCenter = 0x7f0a085d;

  public static int tvComment = 0x7f0a0867;

  public static int tvConfirm = 0x7f0a086c;

  public static int tvCreateTime = 0x7f0a0880;

  public static int tvDesc = 0x7f0a0888;

  public static int tvDialogueButtonCancel = 0x7f0a088c;

  public static int tvDialogueButtonNormal = 0x7f0a088d;

  public static int tvDialogueContent = 0x7f0a088e;

  public static int tvDialogueSubhead = 0x7f0a088f;

  public static int tvDialogueTitle = 0x7f0a0891;

  public static int tvDone = 0x7f0a0894;

  public static int tvDownloaded = 0x7f0a0896;

  public static int tvDuration = 0x7f0a0898;

  public static int tvDurationCurrent = 0x7f0a0899;

  public static int tvDurationTotal = 0x7f0a089a;

  public static int tvGetStar = 0x7f0a08b9;

  public static int tvHint = 0x7f0a08c9;

  public static int tvIndicator = 0x7f0a08d3;

  public static int tvItem = 0x7f0a08d5;

  public static int tvLeft = 0x7f0a08d8;

  public static int tvListenCount = 0x7f0a08ea;

  public static int tvMessage = 0x7f0a08f1;

  public static int tvName = 0x7f0a08f6;

  public static int tvNickname = 0x7f0a08fa;

  public static int tvNotification = 0x7f0a0901;

  public static int tvOnceAgain = 0x7f0a0905;

  public static int tvPageCount = 0x7f0a090c;

  public static int tvPlayTimes = 0x7f0a091c;

  public static int tvProgress = 0x7f0a0926;

  public static int tvReconnect = 0x7f0a0930;

  public static int tvRecordingTips = 0x7f0a0932;

  public static int tvReplyName = 0x7f0a093c;

  public static int tvReplyTo = 0x7f0a093d;

  public static int tvRight = 0x7f0a0944;

  public static int tvShareCopyLink = 0x7f0a0958;

  /**
   * tvShareRendaVel (0x7f0a095c) comes before tvShareQQFriend (0x7f0a095d) even though R sorts
   * after Q. As with text_rendavel, the position in the list does not follow the alphabet here.
   */
  public static int tvShareRendaVel = 0x7f0a095c;

  public static int tvShareQQFriend = 0x7f0a095d;

  public static int tvShareQQZone = 0x7f0a095e;

  public static int tvShareSina = 0x7f0a095f;

  public static int tvShareTitle = 0x7f0a0961;

  public static int tvShareWeChatCircle = 0x7f0a0965;

  public static int tvShareWeChatFriend = 0x7f0a0966;

  public static int tvSplashMute = 0x7f0a0970;

  public static int tvSplashSkip = 0x7f0a0971;

  public static int tvTabTitle = 0x7f0a0987;

  public static int tvTabTitleContain = 0x7f0a0988;

  public static int tvTeletextButtonCancel = 0x7f0a0994;

  public static int tvTeletextButtonNormal = 0x7f0a0995;

  public static int tvTeletextSemiarcButtonCancel = 0x7f0a0996;

  public static int tvTeletextSemiarcButtonNormal = 0x7f0a0997;

  public static int tvTeletextStressTip = 0x7f0a0998;

  public static int tvTeletextTip = 0x7f0a0999;

  public static int tvText = 0x7f0a099a;

  public static int tvTimeLength = 0x7f0a099e;

  public static int tvTip = 0x7f0a09a5;

  public static int tvTitle = 0x7f0a09ad;

  public static int tvToastCommon = 0x7f0a09b2;

  public static int tvToastSuccess = 0x7f0a09b3;

  public static int tvToastTip = 0x7f0a09b4;

  public static int tv_cancel = 0x7f0a09ea;

  public static int tv_confirm = 0x7f0a09ee;

  public static int tv_content = 0x7f0a09f0;

  public static int tv_country = 0x7f0a09f3;

  public static int tv_left = 0x7f0a0a11;

  public static int tv_letter = 0x7f0a0a15;

  public static int tv_pager_indicator = 0x7f0a0a2f;

  public static int tv_right = 0x7f0a0a3d;

  public static int tv_save = 0x7f0a0a40;

  public static int tv_text = 0x7f0a0a50;

  public static int tv_title = 0x7f0a0a56;

  public static int txshare = 0x7f0a0a62;

  public static int ucrop = 0x7f0a0a63;

  public static int ucrop_frame = 0x7f0a0a64;

  public static int ucrop_photobox = 0x7f0a0a65;

  public static int unchecked = 0x7f0a0a66;

  public static int uniform = 0x7f0a0a67;

  public static int unlabeled = 0x7f0a0a69;

  public static int up = 0x7f0a0a6a;

  public static int vBackReserved = 0x7f0a0a6c;

  public static int vMask = 0x7f0a0a6f;

  public static int vShadow = 0x7f0a0a72;

  public static int vTitleDivider = 0x7f0a0a75;

  public static int v_divider = 0x7f0a0a7c;

  public static int vertical_only = 0x7f0a0a83;

  public static int vgActionContainer = 0x7f0a0a86;

  public static int vgBottom = 0x7f0a0a90;

  public static int vgButton = 0x7f0a0a92;

  public static int vgContent = 0x7f0a0a9e;

  public static int vgControls = 0x7f0a0a9f;

  public static int vgCustomRight = 0x7f0a0aa6;

  public static int vgFragment = 0x7f0a0ab8;

  public static int vgInput = 0x7f0a0ac5;

  public static int vgNavbarTitle = 0x7f0a0ad8;

  public static int vgPhoto = 0x7f0a0ae2;

  public static int vgPicture = 0x7f0a0ae4;

  public static int vgPiece = 0x7f0a0ae6;

  public static int vgRecord = 0x7f0a0aef;

  public static int vgRecording = 0x7f0a0af1;

  public static int vgReplyTo = 0x7f0a0af6;

  public static int vgResult = 0x7f0a0af9;

  public static int vgRight = 0x7f0a0afb;

  public static int vgTip = 0x7f0a0b13;

  public static int vgTitle = 0x7f0a0b14;

  public static int vgTop = 0x7f0a0b16;

  public static int vgWebViewContainer = 0x7f0a0b1f;

  public static int vg_body = 0x7f0a0b24;

  public static int vg_root = 0x7f0a0b25;

  public static int video_decoder_gl_surface_view = 0x7f0a0b29;

  public static int viewActionSheet = 0x7f0a0b2e;

  public static int viewAudioPermission = 0x7f0a0b31;

  public static int viewButtonDivider = 0x7f0a0b36;

  public static int viewDivider = 0x7f0a0b3f;

  public static int viewEditSheet = 0x7f0a0b41;

  public static int viewEmptyContainer = 0x7f0a0b42;

  public static int viewFlipper = 0x7f0a0b45;

  public static int viewFooterContainer = 0x7f0a0b46;

  public static int viewHeaderContainer = 0x7f0a0b49;

  public static int viewNoTitleAlert = 0x7f0a0b4c;

  public static int viewPager = 0x7f0a0b4d;

  public static int viewPictures = 0x7f0a0b4f;

  public static int viewProgressHub = 0x7f0a0b51;

  public static int viewTipsDlg = 0x7f0a0b59;

  public static int viewVoicePlay = 0x7f0a0b5b;

  public static int viewWavingProcessDialog = 0x7f0a0b5c;

  public static int view_advertise_pop_up_dlg = 0x7f0a0b5d;

  public static int view_alert_dlg = 0x7f0a0b5e;

  public static int view_bg = 0x7f0a0b5f;

  public static int view_country_search = 0x7f0a0b66;

  public static int view_divider_line = 0x7f0a0b6b;

  public static int view_eye_protection_dlg = 0x7f0a0b6c;

  public static int view_input_alert_dlg = 0x7f0a0b6d;

  public static int view_offset_helper = 0x7f0a0b6e;

  public static int view_overlay = 0x7f0a0b70;

  /**
   * view_rendavel_select_sheet (0x7f0a0b73) comes before view_parent_check_dlg (0x7f0a0b74), out
   * of alphabetical order. The values still increase from one field to the next.
   */
  public static int view_rendavel_select_sheet = 0x7f0a0b73;

  public static int view_parent_check_dlg = 0x7f0a0b74;

  public static int view_progress_hub = 0x7f0a0b75;

  public static int view_search_bg = 0x7f0a0b78;

  public static int view_single_picture_dlg = 0x7f0a0b7a;

  public static int view_transition = 0x7f0a0b7f;

  /**
   * view_tree_disjoint_parent through view_tree_view_model_store_owner are five fields on the
   * consecutive values 0x7f0a0b80 to 0x7f0a0b84.
   */
  public static int view_tree_disjoint_parent = 0x7f0a0b80;

  public static int view_tree_lifecycle_owner = 0x7f0a0b81;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0b82;

  public static int view_tree_saved_state_registry_owner = 0x7f0a0b83;

  public static int view_tree_view_model_store_owner = 0x7f0a0b84;

  public static int view_user_privacy_junior_dlg = 0x7f0a0b85;

  public static int view_we_chat_share_select = 0x7f0a0b86;

  public static int viewpump_layout_res = 0x7f0a0b89;

  public static int viewpump_tag_id = 0x7f0a0b8a;

  public static int visible = 0x7f0a0b8b;

  public static int visible_removing_fragment_view_tag = 0x7f0a0b8c;

  public static int web_view = 0x7f0a0b9a;

  public static int west = 0x7f0a0b9c;

  public static int when_playing = 0x7f0a0b9d;

  public static int withinBounds = 0x7f0a0ba1;

  public static int wrap = 0x7f0a0ba5;

  public static int wrap_content = 0x7f0a0ba6;

  public static int wrap_content_constrained = 0x7f0a0ba7;

  public static int wrap_reverse = 0x7f0a0ba8;

  public static int wrapped_composition_tag = 0x7f0a0ba9;

  public static int wrapper_controls = 0x7f0a0baa;

  public static int wrapper_reset_rotate = 0x7f0a0bab;

  public static int wrapper_rotate_by_angle = 0x7f0a0bac;

  public static int wrapper_states = 0x7f0a0bad;

  public static int wvWebPage = 0x7f0a0bae;

  public static int wx_bind_bottom_button = 0x7f0a0bb1;

  public static int x_left = 0x7f0a0bb2;

  public static int x_right = 0x7f0a0bb3;

  public static int xpopup_divider = 0x7f0a0bb4;

  public static int xpopup_divider_h = 0x7f0a0bb5;

  public static int zoom = 0x7f0a0bb7;

  /**
   * zoom_image_view is the last field declared. Its 0x7f0a0bb8 is 2131364792 in decimal, still
   * well inside the positive int range.
   */
  public static int zoom_image_view = 0x7f0a0bb8;

  /**
   * The constructor is private and empty, so no code outside the class can create a ViewIds
   * instance. With the class also declared final, callers reach the ids only through static reads
   * such as ViewIds.title.
   */
  private ViewIds() {
  }
}
