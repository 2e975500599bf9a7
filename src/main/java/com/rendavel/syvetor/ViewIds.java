/*
 * Holds one named int id per public static field, in a final holder class with no behavior. Other
 * code reads the ids directly as ViewIds.NAME. The values start at 0x7f0a0000 (decimal 2131361792)
 * and rise by one per declaration to 0x7f0a0bb8 (2131364792), so the 3001 fields map to 3001
 * different numbers. None of the fields is final, so they are not compile-time constants: readers
 * fetch the current value at run time, the names cannot be used as switch case labels, and an
 * assignment made anywhere changes what every later reader sees.
 */
package com.rendavel.syvetor;

/**
 * The first read of any field triggers this class's static initialization, which assigns all 3001
 * values at once. Only a static final field with a constant initializer would be inlined into the
 * reading class and skip that step; no field here qualifies.
 */
public final class ViewIds {
  /**
   * Lowest value in the table. The top byte 0x7f keeps the sign bit clear, so this value and every
   * later one is a positive int (2131361792 here). Sorting, binary search and plain <, >
   * comparisons on these ids therefore behave as unsigned order would.
   */
  public static int ALT = 0x7f0a0000;

  public static int BOTTOM_END = 0x7f0a0001;

  public static int BOTTOM_START = 0x7f0a0002;

  public static int CTRL = 0x7f0a0003;

  public static int FUNCTION = 0x7f0a0004;

  public static int FixedBehind = 0x7f0a0005;

  public static int FixedFront = 0x7f0a0006;

  public static int LoginTitle = 0x7f0a0007;

  public static int META = 0x7f0a0008;

  public static int MatchLayout = 0x7f0a0009;

  public static int NO_DEBUG = 0x7f0a000a;

  public static int SHIFT = 0x7f0a000b;

  public static int SHOW_ALL = 0x7f0a000c;

  public static int SHOW_PATH = 0x7f0a000d;

  public static int SHOW_PROGRESS = 0x7f0a000e;

  public static int SYM = 0x7f0a000f;

  /**
   * Differs from the lowercase scale field only by case, and Java names are case-sensitive. The
   * two hold different values, 0x7f0a0010 here and 0x7f0a0685 for scale, so they never compare
   * equal.
   */
  public static int Scale = 0x7f0a0010;

  public static int TOP_END = 0x7f0a0011;

  public static int TOP_START = 0x7f0a0012;

  public static int Translate = 0x7f0a0013;

  public static int absenceCourseContainer = 0x7f0a0014;

  public static int accelerate = 0x7f0a0015;

  public static int accessibility_action_clickable_span = 0x7f0a0016;

  /**
   * The 32 accessibility_custom_action_N fields fill the contiguous range 0x7f0a0017 to
   * 0x7f0a0036, but in text order of the suffix, not numeric order. _0 is 0x7f0a0017 and _1 is
   * 0x7f0a0018, then _10 through _19 take 0x7f0a0019 to 0x7f0a0022. Adding n to _0 therefore does
   * not give _n: _0 plus 2 is 0x7f0a0019, which is _10.
   */
  public static int accessibility_custom_action_0 = 0x7f0a0017;

  public static int accessibility_custom_action_1 = 0x7f0a0018;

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
   * Here the single-digit suffix resumes after _19: _2 is 0x7f0a0023, and _20 through _29 follow
   * at 0x7f0a0024 to 0x7f0a002d. Likewise _3 (0x7f0a002e) comes before _30 and _31, and _4 through
   * _9 close the range at 0x7f0a0031 to 0x7f0a0036.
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
   * actionDown, actionDownUp and actionUp sit next to each other at 0x7f0a0038, 0x7f0a0039 and
   * 0x7f0a003a, so actionDownUp falls numerically between the other two.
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

  public static int adFloatView = 0x7f0a0050;

  public static int adVipAction = 0x7f0a0051;

  public static int adVipPrompt = 0x7f0a0052;

  public static int add = 0x7f0a0053;

  public static int advice_words_and_sentences = 0x7f0a0054;

  public static int aiEntrance = 0x7f0a0055;

  public static int ai_time_container = 0x7f0a0056;

  public static int alertDlgFrame = 0x7f0a0057;

  public static int alertDlgRoot = 0x7f0a0058;

  public static int alertTitle = 0x7f0a0059;

  public static int align = 0x7f0a005a;

  public static int aligned = 0x7f0a005b;

  public static int all = 0x7f0a005c;

  public static int allStates = 0x7f0a005d;

  public static int all_close_group = 0x7f0a005e;

  public static int always = 0x7f0a005f;

  public static int ampm = 0x7f0a0060;

  public static int androidx_compose_ui_view_composition_context = 0x7f0a0061;

  public static int androidx_window_activity_scope = 0x7f0a0062;

  public static int animLoading = 0x7f0a0063;

  public static int animShareButton = 0x7f0a0064;

  public static int anim_layout = 0x7f0a0065;

  public static int animateToEnd = 0x7f0a0066;

  public static int animateToStart = 0x7f0a0067;

  public static int answerItemView = 0x7f0a0068;

  public static int antiClockwise = 0x7f0a0069;

  public static int anticipate = 0x7f0a006a;

  public static int appBar = 0x7f0a006b;

  public static int appUpdateRoot = 0x7f0a006c;

  public static int appointmentFavouriteContainer = 0x7f0a006d;

  public static int appointmentFavouriteIcon = 0x7f0a006e;

  public static int appointmentFixSubTitle = 0x7f0a006f;

  public static int appointmentFixTitle = 0x7f0a0070;

  public static int appointmentSingleSubTitle = 0x7f0a0071;

  public static int appointmentSingleTitle = 0x7f0a0072;

  public static int arStickerView = 0x7f0a0073;

  public static int arc = 0x7f0a0074;

  public static int asConfigured = 0x7f0a0075;

  public static int async = 0x7f0a0076;

  public static int attachPopupContainer = 0x7f0a0077;

  public static int audio_options = 0x7f0a0078;

  public static int auto = 0x7f0a0079;

  public static int autoComplete = 0x7f0a007a;

  public static int autoCompleteToEnd = 0x7f0a007b;

  public static int autoCompleteToStart = 0x7f0a007c;

  public static int autoScrollPoster = 0x7f0a007d;

  public static int auto_customer_report_tag = 0x7f0a007e;

  public static int auto_report_scroll = 0x7f0a007f;

  public static int auto_report_scroll_item_postion = 0x7f0a0080;

  public static int automatic = 0x7f0a0081;

  public static int avAvatar = 0x7f0a0082;

  public static int avHomeLoading = 0x7f0a0083;

  public static int avatar = 0x7f0a0084;

  public static int baStars = 0x7f0a0085;

  public static int back = 0x7f0a0086;

  public static int backTitle = 0x7f0a0087;

  public static int backward = 0x7f0a0088;

  public static int badgeContainer = 0x7f0a0089;

  public static int banner_top_medias = 0x7f0a008a;

  public static int barrier = 0x7f0a008b;

  public static int base_tag_last_click_ms = 0x7f0a008c;

  public static int baseline = 0x7f0a008d;

  public static int beginOnFirstDraw = 0x7f0a008e;

  public static int beginning = 0x7f0a008f;

  public static int bestChoice = 0x7f0a0090;

  public static int bg = 0x7f0a0091;

  public static int bgTimeMode = 0x7f0a0092;

  public static int binding_reference = 0x7f0a0093;

  public static int blocking = 0x7f0a0094;

  public static int blv_loading = 0x7f0a0095;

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

  public static int bookView = 0x7f0a00a0;

  public static int both = 0x7f0a00a1;

  public static int bottom = 0x7f0a00a2;

  public static int bottomActionContainer = 0x7f0a00a3;

  public static int bottomBar = 0x7f0a00a4;

  public static int bottomLine = 0x7f0a00a5;

  public static int bottomPopupContainer = 0x7f0a00a6;

  public static int bottom_divider = 0x7f0a00a7;

  public static int bottom_to_top = 0x7f0a00a8;

  public static int bounce = 0x7f0a00a9;

  public static int bounceBoth = 0x7f0a00aa;

  public static int bounceEnd = 0x7f0a00ab;

  public static int bounceStart = 0x7f0a00ac;

  public static int btnAddClass = 0x7f0a00ad;

  public static int btnAddExtendPrice = 0x7f0a00ae;

  public static int btnAudioListen = 0x7f0a00af;

  public static int btnAudioListenMy = 0x7f0a00b0;

  public static int btnAudioMy = 0x7f0a00b1;

  public static int btnAudioOrigin = 0x7f0a00b2;

  public static int btnAudioPlay = 0x7f0a00b3;

  public static int btnBookJunior = 0x7f0a00b4;

  public static int btnBookNow = 0x7f0a00b5;

  public static int btnBuyAgain = 0x7f0a00b6;

  public static int btnCancel = 0x7f0a00b7;

  public static int btnComposition = 0x7f0a00b8;

  public static int btnConfirm = 0x7f0a00b9;

  public static int btnCourseWare = 0x7f0a00ba;

  public static int btnDelete = 0x7f0a00bb;

  public static int btnEvaluation = 0x7f0a00bc;

  public static int btnExchange = 0x7f0a00bd;

  public static int btnFreeTrial = 0x7f0a00be;

  public static int btnJoinIn = 0x7f0a00bf;

  public static int btnLeft = 0x7f0a00c0;

  public static int btnMyComposition = 0x7f0a00c1;

  public static int btnOk = 0x7f0a00c2;

  public static int btnPlayBack = 0x7f0a00c3;

  public static int btnPractice = 0x7f0a00c4;

  public static int btnReConnect = 0x7f0a00c5;

  public static int btnReLoad = 0x7f0a00c6;

  public static int btnRecharge = 0x7f0a00c7;

  public static int btnRecord = 0x7f0a00c8;

  public static int btnRemark = 0x7f0a00c9;

  public static int btnRight = 0x7f0a00ca;

  public static int btnSample = 0x7f0a00cb;

  public static int btnSchedule = 0x7f0a00cc;

  public static int btnScoreDetail = 0x7f0a00cd;

  public static int btnShare = 0x7f0a00ce;

  public static int btnStableBookJunior = 0x7f0a00cf;

  public static int btnSubmit = 0x7f0a00d0;

  public static int btnSuggestion = 0x7f0a00d1;

  public static int btn_action = 0x7f0a00d2;

  public static int btn_back = 0x7f0a00d3;

  public static int btn_close = 0x7f0a00d4;

  public static int btn_comment = 0x7f0a00d5;

  public static int btn_confirm = 0x7f0a00d6;

  public static int btn_copy_and_share = 0x7f0a00d7;

  public static int btn_evaluate_teacher = 0x7f0a00d8;

  public static int btn_finish_record = 0x7f0a00d9;

  public static int btn_go_to_class = 0x7f0a00da;

  public static int btn_i_know = 0x7f0a00db;

  public static int btn_minus = 0x7f0a00dc;

  public static int btn_open_largeGroup = 0x7f0a00dd;

  public static int btn_open_prepare = 0x7f0a00de;

  public static int btn_plus = 0x7f0a00df;

  public static int btn_quit = 0x7f0a00e0;

  public static int btn_record = 0x7f0a00e1;

  public static int btn_reply_comment = 0x7f0a00e2;

  public static int btn_restart_record = 0x7f0a00e3;

  public static int btn_retry = 0x7f0a00e4;

  public static int btn_send_ask_message = 0x7f0a00e5;

  public static int btn_switch_camera = 0x7f0a00e6;

  public static int buttonHorizontalDivider = 0x7f0a00e7;

  public static int buttonPanel = 0x7f0a00e8;

  public static int buttonVerticalDivider = 0x7f0a00e9;

  public static int button_back = 0x7f0a00ea;

  public static int button_exchange = 0x7f0a00eb;

  public static int buttons = 0x7f0a00ec;

  public static int bvBanner = 0x7f0a00ed;

  public static int bvJunior = 0x7f0a00ee;

  public static int cache_measures = 0x7f0a00ef;

  public static int calendarView = 0x7f0a00f0;

  public static int callMeasure = 0x7f0a00f1;

  public static int calligraphy_tag_id = 0x7f0a00f2;

  public static int camera_surface_view = 0x7f0a00f3;

  public static int cancel = 0x7f0a00f4;

  public static int cancelButton = 0x7f0a00f5;

  public static int cancel_action = 0x7f0a00f6;

  public static int cancel_button = 0x7f0a00f7;

  /**
   * card1 to card4 are consecutive, 0x7f0a00f8 to 0x7f0a00fb, so card1 + k equals card(k+1) for k
   * from 0 to 3. The next fields, cardAnalysis onward, continue the count and are not part of that
   * run.
   */
  public static int card1 = 0x7f0a00f8;

  public static int card2 = 0x7f0a00f9;

  public static int card3 = 0x7f0a00fa;

  public static int card4 = 0x7f0a00fb;

  public static int cardAnalysis = 0x7f0a00fc;

  public static int cardContent = 0x7f0a00fd;

  public static int cardCourse = 0x7f0a00fe;

  public static int cardTeacherView = 0x7f0a00ff;

  public static int card_junior = 0x7f0a0100;

  public static int carryVelocity = 0x7f0a0101;

  public static int cartoon = 0x7f0a0102;

  public static int categoryDivider = 0x7f0a0103;

  public static int category_btn = 0x7f0a0104;

  public static int cbCloseSchedule = 0x7f0a0105;

  public static int cbFilterForeigner = 0x7f0a0106;

  public static int ccb_white_board_control_paint = 0x7f0a0107;

  public static int center = 0x7f0a0108;

  public static int centerCrop = 0x7f0a0109;

  public static int centerInside = 0x7f0a010a;

  public static int centerPopupContainer = 0x7f0a010b;

  public static int center_horizontal = 0x7f0a010c;

  public static int center_vertical = 0x7f0a010d;

  /**
   * chain, chain2 and chains take 0x7f0a010e, 0x7f0a010f and 0x7f0a0110, so chain2 lies between
   * the other two and is not chain + 2.
   */
  public static int chain = 0x7f0a010e;

  public static int chain2 = 0x7f0a010f;

  public static int chains = 0x7f0a0110;

  /**
   * checkBox here (0x7f0a0111) and checkbox below (0x7f0a0116) differ only by case and hold
   * different values, so one cannot stand in for the other.
   */
  public static int checkBox = 0x7f0a0111;

  public static int check_follow = 0x7f0a0112;

  public static int check_mic_view = 0x7f0a0113;

  public static int check_speaker_view = 0x7f0a0114;

  public static int check_view = 0x7f0a0115;

  public static int checkbox = 0x7f0a0116;

  public static int checked = 0x7f0a0117;

  public static int chineseTeacherAvatar = 0x7f0a0118;

  public static int chineseTeacherSelector = 0x7f0a0119;

  public static int chronometer = 0x7f0a011a;

  public static int circle_center = 0x7f0a011b;

  public static int civ_preview = 0x7f0a011c;

  public static int clAgreeStudyPlan = 0x7f0a011d;

  public static int clBottom = 0x7f0a011e;

  public static int clButton = 0x7f0a011f;

  public static int clContainer = 0x7f0a0120;

  public static int clContent = 0x7f0a0121;

  public static int clEditStudyPlan = 0x7f0a0122;

  public static int clEmptyFreeTrial = 0x7f0a0123;

  public static int clEnter = 0x7f0a0124;

  public static int clExplain = 0x7f0a0125;

  public static int clFloatMenu = 0x7f0a0126;

  public static int clIntro = 0x7f0a0127;

  public static int clListen = 0x7f0a0128;

  public static int clNavBar = 0x7f0a0129;

  public static int clPractice = 0x7f0a012a;

  public static int clPreview = 0x7f0a012b;

  public static int clReasonContainer = 0x7f0a012c;

  public static int clRecord = 0x7f0a012d;

  public static int clRemindContainer = 0x7f0a012e;

  public static int clRoot = 0x7f0a012f;

  public static int clTableSheet = 0x7f0a0130;

  public static int clTagRoot = 0x7f0a0131;

  public static int cl_anim_container = 0x7f0a0132;

  public static int cl_bottom_btn = 0x7f0a0133;

  public static int cl_camera_check_container = 0x7f0a0134;

  public static int cl_content = 0x7f0a0135;

  public static int cl_device_check_container = 0x7f0a0136;

  public static int cl_device_check_error_container = 0x7f0a0137;

  public static int cl_device_check_ok_container = 0x7f0a0138;

  public static int cl_mic_check_container = 0x7f0a0139;

  public static int cl_more_function_container = 0x7f0a013a;

  public static int cl_nav_bar = 0x7f0a013b;

  public static int cl_nav_bar_content = 0x7f0a013c;

  public static int cl_net_check_container = 0x7f0a013d;

  public static int cl_parent = 0x7f0a013e;

  public static int cl_preview_container = 0x7f0a013f;

  public static int cl_speaker_check_container = 0x7f0a0140;

  public static int class_room_hands_up_view = 0x7f0a0141;

  public static int class_room_test_button = 0x7f0a0142;

  public static int class_room_test_id = 0x7f0a0143;

  public static int class_room_test_replay = 0x7f0a0144;

  public static int class_room_test_tip = 0x7f0a0145;

  public static int class_share_list = 0x7f0a0146;

  public static int class_share_no_data = 0x7f0a0147;

  public static int class_share_no_net = 0x7f0a0148;

  public static int clear_text = 0x7f0a0149;

  public static int clickDelegate = 0x7f0a014a;

  public static int clipImage = 0x7f0a014b;

  public static int clipImageLayout = 0x7f0a014c;

  public static int clipImageRoot = 0x7f0a014d;

  public static int clip_horizontal = 0x7f0a014e;

  public static int clip_vertical = 0x7f0a014f;

  public static int clockwise = 0x7f0a0150;

  public static int close = 0x7f0a0151;

  public static int closest = 0x7f0a0152;

  public static int coil_request_manager = 0x7f0a0153;

  public static int collapseActionView = 0x7f0a0154;

  public static int column = 0x7f0a0155;

  public static int column_reverse = 0x7f0a0156;

  public static int commentDivider = 0x7f0a0157;

  public static int commit = 0x7f0a0158;

  public static int common_dlg_close = 0x7f0a0159;

  public static int compatible = 0x7f0a015a;

  public static int composeView = 0x7f0a015b;

  public static int compose_view = 0x7f0a015c;

  public static int compose_view_saveable_id_tag = 0x7f0a015d;

  public static int compress = 0x7f0a015e;

  public static int confirm_button = 0x7f0a015f;

  public static int constrainBannerContent = 0x7f0a0160;

  public static int constrainRenew = 0x7f0a0161;

  public static int constrainShareCoin = 0x7f0a0162;

  public static int constraint = 0x7f0a0163;

  public static int consume_window_insets_tag = 0x7f0a0164;

  public static int container = 0x7f0a0165;

  public static int content = 0x7f0a0166;

  public static int contentPanel = 0x7f0a0167;

  public static int contentView = 0x7f0a0168;

  public static int content_container = 0x7f0a0169;

  public static int contiguous = 0x7f0a016a;

  public static int continuousVelocity = 0x7f0a016b;

  public static int controls_shadow = 0x7f0a016c;

  public static int controls_wrapper = 0x7f0a016d;

  public static int coordinator = 0x7f0a016e;

  public static int cos = 0x7f0a016f;

  public static int counterclockwise = 0x7f0a0170;

  public static int coupon_card_number = 0x7f0a0171;

  public static int coupon_number = 0x7f0a0172;

  public static int coupon_page = 0x7f0a0173;

  public static int coupon_title = 0x7f0a0174;

  public static int coursePlanCard = 0x7f0a0175;

  public static int courseTags = 0x7f0a0176;

  public static int courseTypeContainer = 0x7f0a0177;

  public static int course_coupon_page = 0x7f0a0178;

  public static int course_coupon_title = 0x7f0a0179;

  public static int course_list = 0x7f0a017a;

  public static int course_pre_list = 0x7f0a017b;

  public static int cover = 0x7f0a017c;

  public static int cradle = 0x7f0a017d;

  public static int currentState = 0x7f0a017e;

  public static int currentTime = 0x7f0a017f;

  public static int custom = 0x7f0a0180;

  public static int customPanel = 0x7f0a0181;

  public static int customTab = 0x7f0a0182;

  public static int cut = 0x7f0a0183;

  public static int cvComment = 0x7f0a0184;

  public static int cv_item = 0x7f0a0185;

  public static int cv_surface_container = 0x7f0a0186;

  public static int cv_surface_view = 0x7f0a0187;

  public static int cv_table_container = 0x7f0a0188;

  public static int cv_view = 0x7f0a0189;

  public static int data = 0x7f0a018a;

  public static int dataBinding = 0x7f0a018b;

  public static int datePicker = 0x7f0a018c;

  public static int dateWeek = 0x7f0a018d;

  public static int date_picker_actions = 0x7f0a018e;

  public static int date_range_label = 0x7f0a018f;

  public static int day = 0x7f0a0190;

  public static int decelerate = 0x7f0a0191;

  public static int decelerateAndComplete = 0x7f0a0192;

  public static int decode = 0x7f0a0193;

  public static int decode_failed = 0x7f0a0194;

  public static int decode_succeeded = 0x7f0a0195;

  public static int decor_content_parent = 0x7f0a0196;

  public static int default_activity_button = 0x7f0a0197;

  public static int delete = 0x7f0a0198;

  public static int deltaRelative = 0x7f0a0199;

  public static int dependency_ordering = 0x7f0a019a;

  public static int design_bottom_sheet = 0x7f0a019b;

  public static int design_menu_item_action_area = 0x7f0a019c;

  public static int design_menu_item_action_area_stub = 0x7f0a019d;

  public static int design_menu_item_text = 0x7f0a019e;

  public static int design_navigation_view = 0x7f0a019f;

  public static int device_camera_check_icon = 0x7f0a01a0;

  public static int device_camera_check_pb = 0x7f0a01a1;

  public static int device_end_check_icon = 0x7f0a01a2;

  public static int device_mic_check_icon = 0x7f0a01a3;

  public static int device_mic_check_pb = 0x7f0a01a4;

  public static int device_net_check_icon = 0x7f0a01a5;

  public static int device_net_check_pb = 0x7f0a01a6;

  public static int device_speaker_check_icon = 0x7f0a01a7;

  public static int device_speaker_check_pb = 0x7f0a01a8;

  public static int dgv_wobble_tag = 0x7f0a01a9;

  public static int dialog_button = 0x7f0a01aa;

  public static int dimension_scores_container = 0x7f0a01ab;

  public static int dimensions = 0x7f0a01ac;

  public static int direct = 0x7f0a01ad;

  public static int disableHome = 0x7f0a01ae;

  public static int disableIntraAutoTransition = 0x7f0a01af;

  public static int disablePostScroll = 0x7f0a01b0;

  public static int disableScroll = 0x7f0a01b1;

  public static int disabled = 0x7f0a01b2;

  public static int disjoint = 0x7f0a01b3;

  /**
   * divider, divider1 and divider2 run consecutively from 0x7f0a01b4 to 0x7f0a01b6, so divider + k
   * gives dividerk for k of 1 or 2. dividerBottom at 0x7f0a01b7 follows right after and is not
   * divider3.
   */
  public static int divider = 0x7f0a01b4;

  public static int divider1 = 0x7f0a01b5;

  public static int divider2 = 0x7f0a01b6;

  public static int dividerBottom = 0x7f0a01b7;

  public static int dividerExtend = 0x7f0a01b8;

  public static int dividerLine = 0x7f0a01b9;

  public static int dividerPrice = 0x7f0a01ba;

  public static int dividerTop = 0x7f0a01bb;

  public static int dividerView = 0x7f0a01bc;

  public static int dlgBindStudyPlan = 0x7f0a01bd;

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

  public static int dynamic_grid = 0x7f0a01d1;

  public static int easeIn = 0x7f0a01d2;

  public static int easeInOut = 0x7f0a01d3;

  public static int easeOut = 0x7f0a01d4;

  public static int east = 0x7f0a01d5;

  public static int edge = 0x7f0a01d6;

  public static int edit_ask_teacher_open = 0x7f0a01d7;

  public static int edit_comment = 0x7f0a01d8;

  public static int edit_filter_text = 0x7f0a01d9;

  public static int edit_query = 0x7f0a01da;

  public static int edit_text_id = 0x7f0a01db;

  public static int edt_text = 0x7f0a01dc;

  public static int elastic = 0x7f0a01dd;

  public static int embed = 0x7f0a01de;

  public static int empty = 0x7f0a01df;

  public static int emptyView = 0x7f0a01e0;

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

  public static int enterAlways = 0x7f0a01eb;

  public static int enterAlwaysCollapsed = 0x7f0a01ec;

  public static int error_group = 0x7f0a01ed;

  public static int escape = 0x7f0a01ee;

  public static int etAmount = 0x7f0a01ef;

  public static int etComment = 0x7f0a01f0;

  public static int etDescription = 0x7f0a01f1;

  public static int etFeedback = 0x7f0a01f2;

  public static int etHelp = 0x7f0a01f3;

  public static int etInput = 0x7f0a01f4;

  public static int etName = 0x7f0a01f5;

  public static int etPhoneNumber = 0x7f0a01f6;

  public static int etPrice = 0x7f0a01f7;

  public static int etQuestion = 0x7f0a01f8;

  public static int etRemarkName = 0x7f0a01f9;

  public static int etReply = 0x7f0a01fa;

  public static int etTitle = 0x7f0a01fb;

  public static int et_code_input = 0x7f0a01fc;

  public static int et_input = 0x7f0a01fd;

  public static int et_input_v1 = 0x7f0a01fe;

  public static int et_phone_input = 0x7f0a01ff;

  public static int et_room_id = 0x7f0a0200;

  public static int evaluationBackground = 0x7f0a0201;

  public static int evaluationLock = 0x7f0a0202;

  public static int exitUntilCollapsed = 0x7f0a0203;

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

  public static int exo_media_route_button_placeholder = 0x7f0a021a;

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

  public static int exo_top_controls = 0x7f0a0235;

  public static int exo_track_selection_view = 0x7f0a0236;

  public static int exo_vr = 0x7f0a0237;

  public static int exp_open_box = 0x7f0a0238;

  public static int expand_activities_button = 0x7f0a0239;

  public static int expanded_menu = 0x7f0a023a;

  public static int explainMore = 0x7f0a023b;

  public static int extendDivider = 0x7f0a023c;

  public static int extendInfo = 0x7f0a023d;

  public static int extendInfoDivider = 0x7f0a023e;

  public static int faceUnityControl = 0x7f0a023f;

  public static int fade = 0x7f0a0240;

  public static int fill = 0x7f0a0241;

  public static int fillCenter = 0x7f0a0242;

  public static int fillEnd = 0x7f0a0243;

  public static int fillStart = 0x7f0a0244;

  public static int fill_horizontal = 0x7f0a0245;

  public static int fill_vertical = 0x7f0a0246;

  public static int filled = 0x7f0a0247;

  public static int fit = 0x7f0a0248;

  public static int fitCenter = 0x7f0a0249;

  public static int fitEnd = 0x7f0a024a;

  public static int fitStart = 0x7f0a024b;

  public static int fitToContents = 0x7f0a024c;

  public static int fitXY = 0x7f0a024d;

  public static int fixAppointmentGroup = 0x7f0a024e;

  public static int fixed = 0x7f0a024f;

  public static int fixed_height = 0x7f0a0250;

  public static int fixed_width = 0x7f0a0251;

  public static int flAvatarContainer = 0x7f0a0252;

  public static int flDialogueX = 0x7f0a0253;

  public static int flEmptyView = 0x7f0a0254;

  public static int flFragmentContainer = 0x7f0a0255;

  public static int flHomeworkStar = 0x7f0a0256;

  public static int flLazyLoading = 0x7f0a0257;

  public static int flParentScore = 0x7f0a0258;

  public static int flRVGroup = 0x7f0a0259;

  public static int flSeekBarContainer = 0x7f0a025a;

  public static int flShareButtonContainer = 0x7f0a025b;

  public static int flShareImageContainer = 0x7f0a025c;

  public static int flShareMessageContainer = 0x7f0a025d;

  public static int flTeletextSemiarcX = 0x7f0a025e;

  public static int flTeletextX = 0x7f0a025f;

  public static int flVideoContainer = 0x7f0a0260;

  public static int flViewContainer = 0x7f0a0261;

  public static int flWebContainer = 0x7f0a0262;

  public static int fl_advertise_video = 0x7f0a0263;

  public static int fl_avatar_container = 0x7f0a0264;

  public static int fl_bg = 0x7f0a0265;

  public static int fl_comment_detail = 0x7f0a0266;

  public static int fl_comment_reply_detail = 0x7f0a0267;

  public static int fl_container = 0x7f0a0268;

  public static int fl_country_filter = 0x7f0a0269;

  public static int fl_finish_Container = 0x7f0a026a;

  public static int fl_gender_filter = 0x7f0a026b;

  public static int fl_inner = 0x7f0a026c;

  public static int fl_introduction = 0x7f0a026d;

  public static int fl_operation_container = 0x7f0a026e;

  public static int fl_remark_container = 0x7f0a026f;

  public static int fl_star_container = 0x7f0a0270;

  public static int fl_study_ranking = 0x7f0a0271;

  public static int fl_time_filter = 0x7f0a0272;

  public static int fl_title_filter = 0x7f0a0273;

  public static int fl_unlocked_picture_book = 0x7f0a0274;

  public static int fl_video_container = 0x7f0a0275;

  public static int flex_end = 0x7f0a0276;

  public static int flex_start = 0x7f0a0277;

  public static int flip = 0x7f0a0278;

  public static int floating = 0x7f0a0279;

  public static int floating_close_id = 0x7f0a027a;

  public static int floating_main_id = 0x7f0a027b;

  public static int flowLayout = 0x7f0a027c;

  public static int flow_bad_sentences = 0x7f0a027d;

  public static int flow_bad_words = 0x7f0a027e;

  public static int flow_good_sentences = 0x7f0a027f;

  public static int flow_good_words = 0x7f0a0280;

  public static int flow_label_container = 0x7f0a0281;

  public static int flow_rating_course_ware_labels = 0x7f0a0282;

  public static int flow_rating_network_labels = 0x7f0a0283;

  public static int flow_rating_teacher_labels = 0x7f0a0284;

  public static int footer = 0x7f0a0285;

  public static int foreignTeacherAvatar = 0x7f0a0286;

  public static int foreignTeacherSelector = 0x7f0a0287;

  public static int forever = 0x7f0a0288;

  public static int forward = 0x7f0a0289;

  /**
   * The ten fragmentContainerN fields span 0x7f0a028a to 0x7f0a0293 in text order of the suffix.
   * fragmentContainer1 is 0x7f0a028a, fragmentContainer10 is 0x7f0a028b, and fragmentContainer2 is
   * 0x7f0a028c. As a result, fragmentContainer1 + 1 yields fragmentContainer10, and
   * fragmentContainer9 (0x7f0a0293) is the highest of the ten.
   */
  public static int fragmentContainer1 = 0x7f0a028a;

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

  public static int frameChatContainer = 0x7f0a0295;

  public static int frameContainer = 0x7f0a0296;

  public static int frameDialog = 0x7f0a0297;

  public static int frameLayout = 0x7f0a0298;

  public static int frameLoading = 0x7f0a0299;

  public static int frost = 0x7f0a029a;

  public static int fullscreen_header = 0x7f0a029b;

  public static int ghost_view = 0x7f0a029c;

  public static int ghost_view_holder = 0x7f0a029d;

  public static int glide_custom_view_target_tag = 0x7f0a029e;

  public static int gone = 0x7f0a029f;

  public static int graph = 0x7f0a02a0;

  public static int graph_wrap = 0x7f0a02a1;

  /**
   * gridView (0x7f0a02a2), gridViewPhotos (0x7f0a02a3) and gridview (0x7f0a02a4) are three
   * separate values, so the two spellings of gridView never match each other.
   */
  public static int gridView = 0x7f0a02a2;

  public static int gridViewPhotos = 0x7f0a02a3;

  public static int gridview = 0x7f0a02a4;

  public static int groupCourseware = 0x7f0a02a5;

  public static int groupFold = 0x7f0a02a6;

  public static int group_divider = 0x7f0a02a7;

  public static int grouping = 0x7f0a02a8;

  public static int groups = 0x7f0a02a9;

  public static int guest_dia_close = 0x7f0a02aa;

  public static int guest_icon = 0x7f0a02ab;

  public static int guide = 0x7f0a02ac;

  public static int guidelineV = 0x7f0a02ad;

  public static int gvCoursePackage = 0x7f0a02ae;

  public static int gvLessonCategory = 0x7f0a02af;

  public static int gvLikers = 0x7f0a02b0;

  public static int gvLiveCast = 0x7f0a02b1;

  public static int gvPhoto = 0x7f0a02b2;

  public static int gvPhotos = 0x7f0a02b3;

  public static int gvSchedule = 0x7f0a02b4;

  public static int gvSchedules = 0x7f0a02b5;

  public static int gvTalkedStudents = 0x7f0a02b6;

  public static int gv_locked_picture_book = 0x7f0a02b7;

  public static int gv_talked_students = 0x7f0a02b8;

  public static int gv_unlocked_picture_book = 0x7f0a02b9;

  public static int hardware = 0x7f0a02ba;

  public static int head = 0x7f0a02bb;

  public static int header = 0x7f0a02bc;

  public static int headerContainer = 0x7f0a02bd;

  public static int header_title = 0x7f0a02be;

  public static int hide_graphics_layer_in_inspector_tag = 0x7f0a02bf;

  public static int hide_ime_id = 0x7f0a02c0;

  public static int hide_in_inspector_tag = 0x7f0a02c1;

  public static int hideable = 0x7f0a02c2;

  public static int highlight_sentences_container = 0x7f0a02c3;

  public static int hisTitle = 0x7f0a02c4;

  public static int hlvAvailableDates = 0x7f0a02c5;

  public static int hlvSubCategories = 0x7f0a02c6;

  public static int home = 0x7f0a02c7;

  public static int homeAsUp = 0x7f0a02c8;

  public static int honorRequest = 0x7f0a02c9;

  public static int hori_refresh_view = 0x7f0a02ca;

  public static int horizontal_only = 0x7f0a02cb;

  public static int hour = 0x7f0a02cc;

  public static int i_empty_view = 0x7f0a02cd;

  public static int i_ori_divider = 0x7f0a02ce;

  public static int i_ver_divider = 0x7f0a02cf;

  public static int icon = 0x7f0a02d0;

  public static int iconTopIcon = 0x7f0a02d1;

  public static int icon_group = 0x7f0a02d2;

  public static int id_progress_for_homeyear = 0x7f0a02d3;

  public static int id_progress_for_white = 0x7f0a02d4;

  public static int id_stickynavlayout_indicator = 0x7f0a02d5;

  public static int id_stickynavlayout_innerscrollview = 0x7f0a02d6;

  public static int id_stickynavlayout_topview = 0x7f0a02d7;

  public static int id_stickynavlayout_viewpager = 0x7f0a02d8;

  public static int ifRoom = 0x7f0a02d9;

  public static int ignore = 0x7f0a02da;

  public static int ignoreRequest = 0x7f0a02db;

  public static int image = 0x7f0a02dc;

  public static int imageNoData = 0x7f0a02dd;

  public static int imageProgress = 0x7f0a02de;

  public static int imageView = 0x7f0a02df;

  public static int imageViewPreview = 0x7f0a02e0;

  public static int image_grid = 0x7f0a02e1;

  public static int image_operation_bg = 0x7f0a02e2;

  public static int image_verify_code = 0x7f0a02e3;

  public static int image_view_crop = 0x7f0a02e4;

  public static int image_view_logo = 0x7f0a02e5;

  public static int image_view_state_aspect_ratio = 0x7f0a02e6;

  public static int image_view_state_rotate = 0x7f0a02e7;

  public static int image_view_state_scale = 0x7f0a02e8;

  public static int imgArrow = 0x7f0a02e9;

  public static int imgAvatar = 0x7f0a02ea;

  public static int imgBook = 0x7f0a02eb;

  public static int imgBottomBar = 0x7f0a02ec;

  public static int imgCancel = 0x7f0a02ed;

  public static int imgClose = 0x7f0a02ee;

  public static int imgController = 0x7f0a02ef;

  public static int imgCoursePicture = 0x7f0a02f0;

  public static int imgErr = 0x7f0a02f1;

  public static int imgFish = 0x7f0a02f2;

  public static int imgFixAppointmentArrow = 0x7f0a02f3;

  public static int imgFlag = 0x7f0a02f4;

  public static int imgHighlightTime = 0x7f0a02f5;

  public static int imgIcon = 0x7f0a02f6;

  public static int imgMask = 0x7f0a02f7;

  public static int imgPreface = 0x7f0a02f8;

  public static int imgQRCode = 0x7f0a02f9;

  public static int imgRightTop = 0x7f0a02fa;

  public static int imgScreenShot = 0x7f0a02fb;

  public static int imgShareWeiXin = 0x7f0a02fc;

  public static int imgShareWeiXinCircle = 0x7f0a02fd;

  public static int imgSplashImage = 0x7f0a02fe;

  public static int imgSwitch = 0x7f0a02ff;

  public static int imgThumbnail = 0x7f0a0300;

  public static int imgToShare = 0x7f0a0301;

  public static int imgTrialTips = 0x7f0a0302;

  public static int img_advertise = 0x7f0a0303;

  public static int img_advertise_avatar = 0x7f0a0304;

  public static int img_all_close_message = 0x7f0a0305;

  public static int img_avatar = 0x7f0a0306;

  public static int img_back = 0x7f0a0307;

  public static int img_banner = 0x7f0a0308;

  public static int img_bottom_arrow = 0x7f0a0309;

  public static int img_bottom_things = 0x7f0a030a;

  public static int img_button_paint = 0x7f0a030b;

  public static int img_button_paint_background = 0x7f0a030c;

  public static int img_certification = 0x7f0a030d;

  public static int img_chat = 0x7f0a030e;

  public static int img_clear = 0x7f0a030f;

  public static int img_close = 0x7f0a0310;

  public static int img_close_time_message = 0x7f0a0311;

  public static int img_close_tip_arrow = 0x7f0a0312;

  public static int img_controller = 0x7f0a0313;

  public static int img_corner_top = 0x7f0a0314;

  public static int img_course_picture = 0x7f0a0315;

  public static int img_cover = 0x7f0a0316;

  public static int img_dialog_title_bg = 0x7f0a0317;

  public static int img_download_icon = 0x7f0a0318;

  public static int img_download_process = 0x7f0a0319;

  public static int img_flag = 0x7f0a031a;

  public static int img_gender = 0x7f0a031b;

  public static int img_head = 0x7f0a031c;

  public static int img_image = 0x7f0a031d;

  public static int img_logo = 0x7f0a031e;

  public static int img_mask = 0x7f0a031f;

  public static int img_more = 0x7f0a0320;

  public static int img_remark = 0x7f0a0321;

  public static int img_remove = 0x7f0a0322;

  public static int img_right = 0x7f0a0323;

  public static int img_right_bottom = 0x7f0a0324;

  public static int img_right_left = 0x7f0a0325;

  public static int img_right_prompt = 0x7f0a0326;

  public static int img_share_image = 0x7f0a0327;

  public static int img_start_time_message = 0x7f0a0328;

  public static int img_study_ranking = 0x7f0a0329;

  public static int img_teacher_avatar = 0x7f0a032a;

  public static int img_textbook_material_title_bg = 0x7f0a032b;

  public static int img_thumb = 0x7f0a032c;

  public static int img_title_background = 0x7f0a032d;

  public static int img_top = 0x7f0a032e;

  public static int img_top_arrow = 0x7f0a032f;

  public static int img_top_background = 0x7f0a0330;

  public static int img_video_photo = 0x7f0a0331;

  public static int img_video_play = 0x7f0a0332;

  public static int img_voice_play = 0x7f0a0333;

  public static int img_white_board_control_refresh = 0x7f0a0334;

  public static int img_white_board_control_select_picture = 0x7f0a0335;

  public static int img_white_board_control_zoom = 0x7f0a0336;

  public static int img_workbook_material_title_bg = 0x7f0a0337;

  public static int immediateStop = 0x7f0a0338;

  public static int improvement_tips_container = 0x7f0a0339;

  public static int imvAction = 0x7f0a033a;

  public static int imvAudioClose = 0x7f0a033b;

  public static int imvAvatar = 0x7f0a033c;

  public static int imvBack = 0x7f0a033d;

  public static int imvBackGround = 0x7f0a033e;

  public static int imvBanner = 0x7f0a033f;

  public static int imvBg = 0x7f0a0340;

  public static int imvBlur = 0x7f0a0341;

  public static int imvCallIcon = 0x7f0a0342;

  public static int imvCameraHandle = 0x7f0a0343;

  public static int imvChange = 0x7f0a0344;

  public static int imvChangeLevel = 0x7f0a0345;

  public static int imvChangePic = 0x7f0a0346;

  public static int imvClean = 0x7f0a0347;

  public static int imvClose = 0x7f0a0348;

  public static int imvColorCorner = 0x7f0a0349;

  public static int imvConnectService = 0x7f0a034a;

  public static int imvController = 0x7f0a034b;

  public static int imvCornerLeftTop = 0x7f0a034c;

  public static int imvCornerRightTop = 0x7f0a034d;

  public static int imvCoursePhoto = 0x7f0a034e;

  public static int imvCrown = 0x7f0a034f;

  public static int imvDelete = 0x7f0a0350;

  public static int imvDrawableRight = 0x7f0a0351;

  public static int imvExtraIcon = 0x7f0a0352;

  public static int imvFailed = 0x7f0a0353;

  public static int imvFlag = 0x7f0a0354;

  public static int imvFollowGuideMoment = 0x7f0a0355;

  public static int imvFrame = 0x7f0a0356;

  public static int imvIcon = 0x7f0a0357;

  public static int imvImage = 0x7f0a0358;

  public static int imvJoint = 0x7f0a0359;

  public static int imvKnowFee = 0x7f0a035a;

  public static int imvLoading = 0x7f0a035b;

  public static int imvLogo = 0x7f0a035c;

  public static int imvMedal = 0x7f0a035d;

  public static int imvMicSwitch = 0x7f0a035e;

  public static int imvMore = 0x7f0a035f;

  public static int imvNext = 0x7f0a0360;

  public static int imvOperateClose = 0x7f0a0361;

  public static int imvPage = 0x7f0a0362;

  public static int imvPaint = 0x7f0a0363;

  public static int imvPaintClose = 0x7f0a0364;

  public static int imvPhoto = 0x7f0a0365;

  public static int imvPicture = 0x7f0a0366;

  public static int imvPlay = 0x7f0a0367;

  public static int imvPlayOrPause = 0x7f0a0368;

  public static int imvPreface = 0x7f0a0369;

  public static int imvPrepareArrow = 0x7f0a036a;

  public static int imvPreparePrompt = 0x7f0a036b;

  public static int imvPrev = 0x7f0a036c;

  public static int imvReply = 0x7f0a036d;

  public static int imvReserveIcon = 0x7f0a036e;

  public static int imvRole = 0x7f0a036f;

  public static int imvSchedule = 0x7f0a0370;

  public static int imvSelector = 0x7f0a0371;

  public static int imvServicer = 0x7f0a0372;

  public static int imvShareRendaVel = 0x7f0a0373;

  public static int imvShareQQ = 0x7f0a0374;

  public static int imvShareSina = 0x7f0a0375;

  public static int imvShareWeChat = 0x7f0a0376;

  public static int imvShareWeChatFriend = 0x7f0a0377;

  public static int imvStar = 0x7f0a0378;

  public static int imvSticker = 0x7f0a0379;

  public static int imvTeacherLevel = 0x7f0a037a;

  public static int imvTitleIcon = 0x7f0a037b;

  public static int imvVideoClose = 0x7f0a037c;

  public static int imvVideoMask = 0x7f0a037d;

  public static int imvVideoPlay = 0x7f0a037e;

  public static int imvVideoPoster = 0x7f0a037f;

  public static int imvVoiceControl = 0x7f0a0380;

  public static int imvVoiceImage = 0x7f0a0381;

  public static int imvWare = 0x7f0a0382;

  public static int imvWave = 0x7f0a0383;

  public static int imvWhiteBoard = 0x7f0a0384;

  public static int included = 0x7f0a0385;

  public static int indeterminate = 0x7f0a0386;

  public static int indicator = 0x7f0a0387;

  public static int infinite = 0x7f0a0388;

  public static int info = 0x7f0a0389;

  public static int info_container = 0x7f0a038a;

  public static int innerRootView = 0x7f0a038b;

  public static int inputLinear = 0x7f0a038c;

  public static int input_view = 0x7f0a038d;

  public static int inputedHintLinear = 0x7f0a038e;

  public static int inspection_slot_table_set = 0x7f0a038f;

  public static int invisible = 0x7f0a0390;

  public static int inward = 0x7f0a0391;

  public static int is_pooling_container_tag = 0x7f0a0392;

  public static int italic = 0x7f0a0393;

  /**
   * item1 to item4 are consecutive, 0x7f0a0394 to 0x7f0a0397, so item1 + k equals item(k+1) for k
   * from 0 to 3. itemBg at 0x7f0a0398 follows directly.
   */
  public static int item1 = 0x7f0a0394;

  public static int item2 = 0x7f0a0395;

  public static int item3 = 0x7f0a0396;

  public static int item4 = 0x7f0a0397;

  public static int itemBg = 0x7f0a0398;

  public static int itemCourseCl = 0x7f0a0399;

  public static int itemItemBottomLine = 0x7f0a039a;

  public static int itemRoot = 0x7f0a039b;

  public static int itemRootView = 0x7f0a039c;

  public static int itemTryClType2 = 0x7f0a039d;

  public static int itemTryGetIv1 = 0x7f0a039e;

  public static int itemTryGetTitleTv = 0x7f0a039f;

  public static int itemTryGetTv = 0x7f0a03a0;

  public static int itemTryGetTv1 = 0x7f0a03a1;

  public static int itemTryImgIv = 0x7f0a03a2;

  public static int itemTryTipTv = 0x7f0a03a3;

  public static int itemTryimgRl = 0x7f0a03a4;

  public static int item_touch_helper_previous_elevation = 0x7f0a03a5;

  /**
   * The digits in this name play no part in its value, 0x7f0a03a6. The name sorts ahead of
   * ivAddPhoto because the character 1 precedes A.
   */
  public static int iv10Times = 0x7f0a03a6;

  public static int ivAddPhoto = 0x7f0a03a7;

  public static int ivAddPoster = 0x7f0a03a8;

  public static int ivArrow = 0x7f0a03a9;

  public static int ivArrowDown = 0x7f0a03aa;

  public static int ivArrows = 0x7f0a03ab;

  public static int ivBack = 0x7f0a03ac;

  public static int ivBannerClose = 0x7f0a03ad;

  public static int ivBg = 0x7f0a03ae;

  public static int ivBoard = 0x7f0a03af;

  public static int ivBoxClose = 0x7f0a03b0;

  public static int ivBoxOpen = 0x7f0a03b1;

  public static int ivBoy = 0x7f0a03b2;

  public static int ivBtn = 0x7f0a03b3;

  public static int ivClose = 0x7f0a03b4;

  public static int ivCoinTips = 0x7f0a03b5;

  public static int ivCorsePicture = 0x7f0a03b6;

  public static int ivCourseCover = 0x7f0a03b7;

  public static int ivCourseRecordCover = 0x7f0a03b8;

  public static int ivCover = 0x7f0a03b9;

  public static int ivCustomRight = 0x7f0a03ba;

  public static int ivCustomRight2 = 0x7f0a03bb;

  public static int ivDecorate = 0x7f0a03bc;

  public static int ivDelete = 0x7f0a03bd;

  public static int ivEmpty = 0x7f0a03be;

  public static int ivEmptyPhoto = 0x7f0a03bf;

  public static int ivEnterIcon = 0x7f0a03c0;

  public static int ivEnterTitle = 0x7f0a03c1;

  public static int ivExplain = 0x7f0a03c2;

  public static int ivFix = 0x7f0a03c3;

  public static int ivFooter = 0x7f0a03c4;

  public static int ivFullScreenBack = 0x7f0a03c5;

  public static int ivFullScreenDownload = 0x7f0a03c6;

  public static int ivGuide = 0x7f0a03c7;

  public static int ivGuideCancelFixedAppointDecorate = 0x7f0a03c8;

  public static int ivHead = 0x7f0a03c9;

  public static int ivHeadFish = 0x7f0a03ca;

  public static int ivHelpX = 0x7f0a03cb;

  public static int ivHint = 0x7f0a03cc;

  public static int ivIcon = 0x7f0a03cd;

  public static int ivIconEmpty = 0x7f0a03ce;

  public static int ivIllegality = 0x7f0a03cf;

  public static int ivLabel = 0x7f0a03d0;

  public static int ivLeft = 0x7f0a03d1;

  public static int ivListen = 0x7f0a03d2;

  public static int ivLoading = 0x7f0a03d3;

  public static int ivMessage = 0x7f0a03d4;

  public static int ivMine = 0x7f0a03d5;

  public static int ivMute = 0x7f0a03d6;

  public static int ivNetworkStatus = 0x7f0a03d7;

  public static int ivNotifyIcon = 0x7f0a03d8;

  public static int ivRendavel = 0x7f0a03d9;

  public static int ivPendant = 0x7f0a03da;

  public static int ivPhoto = 0x7f0a03db;

  public static int ivPiece = 0x7f0a03dc;

  public static int ivPlay = 0x7f0a03dd;

  public static int ivPlayBtn = 0x7f0a03de;

  public static int ivPlayCover = 0x7f0a03df;

  public static int ivPlayItemBg = 0x7f0a03e0;

  public static int ivPlayMode = 0x7f0a03e1;

  public static int ivPlayNext = 0x7f0a03e2;

  public static int ivPlayPre = 0x7f0a03e3;

  public static int ivPlayStatus = 0x7f0a03e4;

  public static int ivPost = 0x7f0a03e5;

  public static int ivPractice = 0x7f0a03e6;

  public static int ivPreviewIcon = 0x7f0a03e7;

  public static int ivPreviewTitle = 0x7f0a03e8;

  public static int ivRecord = 0x7f0a03e9;

  public static int ivRecordCancelFlag = 0x7f0a03ea;

  public static int ivRecordVolume = 0x7f0a03eb;

  public static int ivRedPoint = 0x7f0a03ec;

  public static int ivRight = 0x7f0a03ed;

  public static int ivRight2 = 0x7f0a03ee;

  public static int ivRightArrow = 0x7f0a03ef;

  public static int ivRightBadge = 0x7f0a03f0;

  public static int ivRotateCamera = 0x7f0a03f1;

  public static int ivShareIcon = 0x7f0a03f2;

  public static int ivShareImage = 0x7f0a03f3;

  public static int ivShareMoment = 0x7f0a03f4;

  public static int ivShareWechat = 0x7f0a03f5;

  public static int ivShield = 0x7f0a03f6;

  public static int ivShieldUser = 0x7f0a03f7;

  public static int ivSingle = 0x7f0a03f8;

  public static int ivSplashFg = 0x7f0a03f9;

  public static int ivSplashLogo = 0x7f0a03fa;

  public static int ivStar = 0x7f0a03fb;

  /**
   * ivStar1 to ivStar3 alternate with their Tips fields: ivStar1 0x7f0a03fc, ivStar1Tips
   * 0x7f0a03fd, ivStar2 0x7f0a03fe, and so on up to ivStar3Tips 0x7f0a0401. ivStar4 (0x7f0a0402)
   * and ivStar5 (0x7f0a0403) have no Tips partner and sit one apart. So ivStar1 + 2k reaches
   * ivStar(k+1) only for k up to 3; ivStar5 is ivStar4 + 1.
   */
  public static int ivStar1 = 0x7f0a03fc;

  public static int ivStar1Tips = 0x7f0a03fd;

  public static int ivStar2 = 0x7f0a03fe;

  public static int ivStar2Tips = 0x7f0a03ff;

  public static int ivStar3 = 0x7f0a0400;

  public static int ivStar3Tips = 0x7f0a0401;

  public static int ivStar4 = 0x7f0a0402;

  public static int ivStar5 = 0x7f0a0403;

  public static int ivStarHand = 0x7f0a0404;

  public static int ivStatus = 0x7f0a0405;

  public static int ivSuccessIcon = 0x7f0a0406;

  public static int ivSun = 0x7f0a0407;

  public static int ivTeacher = 0x7f0a0408;

  public static int ivTeacherAvatar = 0x7f0a0409;

  public static int ivTeletextImage = 0x7f0a040a;

  public static int ivTeletextSemiarcImage = 0x7f0a040b;

  public static int ivThirdAvatar = 0x7f0a040c;

  public static int ivTimeMode = 0x7f0a040d;

  public static int ivTip = 0x7f0a040e;

  public static int ivTips = 0x7f0a040f;

  public static int ivTitleTip = 0x7f0a0410;

  public static int ivTriangle = 0x7f0a0411;

  public static int ivType = 0x7f0a0412;

  public static int ivViceCourseRecordCancel = 0x7f0a0413;

  public static int ivViceCourseRecordCover = 0x7f0a0414;

  public static int ivVoiceType = 0x7f0a0415;

  public static int ivX = 0x7f0a0416;

  public static int iv_agree_policy = 0x7f0a0417;

  public static int iv_alipay_check = 0x7f0a0418;

  public static int iv_alipay_tag = 0x7f0a0419;

  public static int iv_all_time = 0x7f0a041a;

  public static int iv_avatar = 0x7f0a041b;

  public static int iv_back = 0x7f0a041c;

  /**
   * iv_c1 to iv_c4 are consecutive, 0x7f0a041d to 0x7f0a0420. tv_c1 to tv_c4 further down are
   * consecutive as well, at 0x7f0a09e0 to 0x7f0a09e3. Each tv_cN therefore equals iv_cN + 0x5c3
   * (1475), for example 0x7f0a041d + 0x5c3 = 0x7f0a09e0.
   */
  public static int iv_c1 = 0x7f0a041d;

  public static int iv_c2 = 0x7f0a041e;

  public static int iv_c3 = 0x7f0a041f;

  public static int iv_c4 = 0x7f0a0420;

  public static int iv_camera = 0x7f0a0421;

  public static int iv_clear_code = 0x7f0a0422;

  public static int iv_clear_phone = 0x7f0a0423;

  public static int iv_close = 0x7f0a0424;

  public static int iv_close_anim = 0x7f0a0425;

  public static int iv_close_dialog = 0x7f0a0426;

  public static int iv_close_free_lecture = 0x7f0a0427;

  public static int iv_control = 0x7f0a0428;

  public static int iv_copy_user_id = 0x7f0a0429;

  public static int iv_country_flag = 0x7f0a042a;

  public static int iv_country_selected = 0x7f0a042b;

  public static int iv_default_pic = 0x7f0a042c;

  public static int iv_empty = 0x7f0a042d;

  public static int iv_example = 0x7f0a042e;

  public static int iv_example_play = 0x7f0a042f;

  public static int iv_free_lecture_lottile = 0x7f0a0430;

  public static int iv_fun_image = 0x7f0a0431;

  public static int iv_homework_image = 0x7f0a0432;

  public static int iv_icon = 0x7f0a0433;

  public static int iv_image = 0x7f0a0434;

  public static int iv_img = 0x7f0a0435;

  public static int iv_img_code = 0x7f0a0436;

  public static int iv_introduce_img = 0x7f0a0437;

  public static int iv_junior_cover_junior = 0x7f0a0438;

  public static int iv_last_pic = 0x7f0a0439;

  public static int iv_left_more = 0x7f0a043a;

  public static int iv_left_time = 0x7f0a043b;

  public static int iv_lock = 0x7f0a043c;

  public static int iv_mic = 0x7f0a043d;

  public static int iv_net = 0x7f0a043e;

  public static int iv_net_check_bg = 0x7f0a043f;

  public static int iv_net_check_result = 0x7f0a0440;

  public static int iv_net_check_rotate = 0x7f0a0441;

  public static int iv_one_playTips = 0x7f0a0442;

  public static int iv_one_play_time = 0x7f0a0443;

  public static int iv_open_class_room = 0x7f0a0444;

  public static int iv_overlay = 0x7f0a0445;

  public static int iv_paypal_check = 0x7f0a0446;

  public static int iv_paypal_tag = 0x7f0a0447;

  public static int iv_pic = 0x7f0a0448;

  public static int iv_pic_gallery = 0x7f0a0449;

  public static int iv_placeholder = 0x7f0a044a;

  public static int iv_play = 0x7f0a044b;

  public static int iv_playing = 0x7f0a044c;

  public static int iv_preview_image = 0x7f0a044d;

  public static int iv_qrcode = 0x7f0a044e;

  public static int iv_rank = 0x7f0a044f;

  public static int iv_report_image = 0x7f0a0450;

  public static int iv_right_more = 0x7f0a0451;

  public static int iv_search_tag = 0x7f0a0452;

  public static int iv_speaker = 0x7f0a0453;

  public static int iv_splash_bg = 0x7f0a0454;

  public static int iv_star = 0x7f0a0455;

  public static int iv_teacher = 0x7f0a0456;

  public static int iv_toggle_user_camera = 0x7f0a0457;

  public static int iv_update_pic = 0x7f0a0458;

  public static int iv_user_status = 0x7f0a0459;

  public static int iv_version = 0x7f0a045a;

  public static int iv_weixinpay_check = 0x7f0a045b;

  public static int iv_weixinpay_tag = 0x7f0a045c;

  public static int jumpToEnd = 0x7f0a045d;

  public static int jumpToStart = 0x7f0a045e;

  public static int labeled = 0x7f0a045f;

  public static int launch_product_query = 0x7f0a0460;

  public static int lav_anim = 0x7f0a0461;

  public static int lav_get_star = 0x7f0a0462;

  public static int lav_header = 0x7f0a0463;

  public static int layout = 0x7f0a0464;

  public static int layoutContainer = 0x7f0a0465;

  public static int layoutContent = 0x7f0a0466;

  public static int layoutHeaderText = 0x7f0a0467;

  public static int layoutOutSide = 0x7f0a0468;

  public static int layoutRoot = 0x7f0a0469;

  public static int layout_appointment_time = 0x7f0a046a;

  public static int layout_aspect_ratio = 0x7f0a046b;

  public static int layout_item_container = 0x7f0a046c;

  public static int layout_rotate_wheel = 0x7f0a046d;

  public static int layout_scale_wheel = 0x7f0a046e;

  public static int layout_textbook = 0x7f0a046f;

  public static int layout_workbook = 0x7f0a0470;

  public static int left = 0x7f0a0471;

  public static int leftRoot = 0x7f0a0472;

  public static int leftToRight = 0x7f0a0473;

  public static int left_to_right = 0x7f0a0474;

  public static int left_volume_bar = 0x7f0a0475;

  public static int legacy = 0x7f0a0476;

  public static int lessonProgress = 0x7f0a0477;

  public static int level = 0x7f0a0478;

  public static int levelDivider = 0x7f0a0479;

  /**
   * line, line1, line2 and line3 run from 0x7f0a047a to 0x7f0a047d, so line + k gives linek for k
   * from 1 to 3.
   */
  public static int line = 0x7f0a047a;

  public static int line1 = 0x7f0a047b;

  public static int line2 = 0x7f0a047c;

  public static int line3 = 0x7f0a047d;

  public static int line_talked_students = 0x7f0a047e;

  public static int linear = 0x7f0a047f;

  public static int linearAchieveMent = 0x7f0a0480;

  public static int linearAdvertise = 0x7f0a0481;

  public static int linearBottomBar = 0x7f0a0482;

  public static int linearContent = 0x7f0a0483;

  public static int linearData = 0x7f0a0484;

  public static int linearEmpty = 0x7f0a0485;

  public static int linearItem = 0x7f0a0486;

  public static int linearShareAwardContainer = 0x7f0a0487;

  public static int linearUserSign = 0x7f0a0488;

  public static int lisCourse = 0x7f0a0489;

  public static int lisRating = 0x7f0a048a;

  public static int listCatalog = 0x7f0a048b;

  public static int listMode = 0x7f0a048c;

  public static int list_container = 0x7f0a048d;

  public static int list_country = 0x7f0a048e;

  public static int list_item = 0x7f0a048f;

  public static int list_schedule_opened_days = 0x7f0a0490;

  public static int listenMore = 0x7f0a0491;

  public static int listenStarView = 0x7f0a0492;

  public static int llAiHistory = 0x7f0a0493;

  public static int llAnimContainer = 0x7f0a0494;

  public static int llAppointmentClassesFix = 0x7f0a0495;

  public static int llAppointmentClassesSingle = 0x7f0a0496;

  public static int llBindStudyPlanBottom = 0x7f0a0497;

  public static int llButton = 0x7f0a0498;

  public static int llButtonsContainer = 0x7f0a0499;

  public static int llClassIntro = 0x7f0a049a;

  public static int llClassRoomCondition = 0x7f0a049b;

  public static int llComment = 0x7f0a049c;

  public static int llContainer = 0x7f0a049d;

  public static int llEmptyAppointment = 0x7f0a049e;

  public static int llEmptyFollowed = 0x7f0a049f;

  public static int llEmptyPrompt = 0x7f0a04a0;

  public static int llEmptyView = 0x7f0a04a1;

  public static int llEnter = 0x7f0a04a2;

  public static int llErrorTipContainer = 0x7f0a04a3;

  public static int llExpiredTime = 0x7f0a04a4;

  public static int llHelp = 0x7f0a04a5;

  public static int llHomeworkContainer = 0x7f0a04a6;

  public static int llMore = 0x7f0a04a7;

  public static int llNoBuyPrompt = 0x7f0a04a8;

  public static int llPlayBackContainer = 0x7f0a04a9;

  public static int llPurchasedRecode = 0x7f0a04aa;

  public static int llRecord = 0x7f0a04ab;

  public static int llReportContainer = 0x7f0a04ac;

  public static int llReportSel = 0x7f0a04ad;

  public static int llReserveTip = 0x7f0a04ae;

  public static int llReviewContainer = 0x7f0a04af;

  public static int llReviewPopup = 0x7f0a04b0;

  public static int llReviewView = 0x7f0a04b1;

  public static int llStar = 0x7f0a04b2;

  public static int llWXServiceContent = 0x7f0a04b3;

  public static int ll_action = 0x7f0a04b4;

  public static int ll_action_container = 0x7f0a04b5;

  public static int ll_all_class_time = 0x7f0a04b6;

  public static int ll_audio_container = 0x7f0a04b7;

  public static int ll_body = 0x7f0a04b8;

  public static int ll_bottom_bar = 0x7f0a04b9;

  public static int ll_bottom_bar_container = 0x7f0a04ba;

  public static int ll_buttons_container = 0x7f0a04bb;

  public static int ll_center_text = 0x7f0a04bc;

  public static int ll_check_parent_press = 0x7f0a04bd;

  public static int ll_classroom_whiteboard_control_arrow = 0x7f0a04be;

  public static int ll_connect_pal_fish_container = 0x7f0a04bf;

  public static int ll_container = 0x7f0a04c0;

  public static int ll_crate_book_list = 0x7f0a04c1;

  public static int ll_cur_version = 0x7f0a04c2;

  public static int ll_date_container = 0x7f0a04c3;

  public static int ll_device_check = 0x7f0a04c4;

  public static int ll_disagree = 0x7f0a04c5;

  public static int ll_empty_result = 0x7f0a04c6;

  public static int ll_evaluate_container = 0x7f0a04c7;

  public static int ll_filter_item_container = 0x7f0a04c8;

  public static int ll_first_name_container = 0x7f0a04c9;

  public static int ll_go_to_class = 0x7f0a04ca;

  public static int ll_help_center = 0x7f0a04cb;

  public static int ll_homework_container = 0x7f0a04cc;

  public static int ll_img_code_container = 0x7f0a04cd;

  public static int ll_info_container = 0x7f0a04ce;

  public static int ll_input_phone_container = 0x7f0a04cf;

  public static int ll_introduce = 0x7f0a04d0;

  public static int ll_junior_class_time = 0x7f0a04d1;

  public static int ll_language_switch_container = 0x7f0a04d2;

  public static int ll_letter_container = 0x7f0a04d3;

  public static int ll_level_info = 0x7f0a04d4;

  public static int ll_level_select = 0x7f0a04d5;

  public static int ll_locked_picture_book = 0x7f0a04d6;

  public static int ll_loop_play = 0x7f0a04d7;

  public static int ll_model_container = 0x7f0a04d8;

  public static int ll_my_class_time = 0x7f0a04d9;

  public static int ll_my_feedback = 0x7f0a04da;

  public static int ll_my_mrd = 0x7f0a04db;

  public static int ll_my_order = 0x7f0a04dc;

  public static int ll_my_privacy = 0x7f0a04dd;

  public static int ll_my_reading = 0x7f0a04de;

  public static int ll_my_teacher = 0x7f0a04df;

  public static int ll_no_schedule_available_single_class = 0x7f0a04e0;

  public static int ll_one_play = 0x7f0a04e1;

  public static int ll_open_mouth_container = 0x7f0a04e2;

  public static int ll_policy_container = 0x7f0a04e3;

  public static int ll_preview_container = 0x7f0a04e4;

  public static int ll_random_play = 0x7f0a04e5;

  public static int ll_rating_course_ware_container = 0x7f0a04e6;

  public static int ll_rating_network_container = 0x7f0a04e7;

  public static int ll_rating_teacher_container = 0x7f0a04e8;

  public static int ll_record_evaluate = 0x7f0a04e9;

  public static int ll_record_replay = 0x7f0a04ea;

  public static int ll_report_container = 0x7f0a04eb;

  public static int ll_set_time = 0x7f0a04ec;

  public static int ll_share_button_container = 0x7f0a04ed;

  public static int ll_share_message_container = 0x7f0a04ee;

  public static int ll_share_we_chat_circle = 0x7f0a04ef;

  public static int ll_share_we_chat_friend = 0x7f0a04f0;

  public static int ll_star_content = 0x7f0a04f1;

  public static int ll_talked_students = 0x7f0a04f2;

  public static int ll_teacher_no_open_tip = 0x7f0a04f3;

  public static int ll_textbook_material_audio_container = 0x7f0a04f4;

  public static int ll_unregister = 0x7f0a04f5;

  public static int ll_user_info = 0x7f0a04f6;

  public static int ll_verify_code_container = 0x7f0a04f7;

  public static int ll_white_board_colors = 0x7f0a04f8;

  public static int ll_white_board_colors_outer = 0x7f0a04f9;

  public static int ll_workbook_material_audio_container = 0x7f0a04fa;

  public static int llroot = 0x7f0a04fb;

  public static int loadingView = 0x7f0a04fc;

  public static int loading_lottie = 0x7f0a04fd;

  public static int locale = 0x7f0a04fe;

  public static int locale_tag_id = 0x7f0a04ff;

  public static int lottieBg = 0x7f0a0500;

  public static int lottieLoading = 0x7f0a0501;

  public static int lottiePendant = 0x7f0a0502;

  public static int lottieUpload = 0x7f0a0503;

  public static int lottieView = 0x7f0a0504;

  public static int lottie_layer_name = 0x7f0a0505;

  public static int ltr = 0x7f0a0506;

  public static int lvCountry = 0x7f0a0507;

  public static int lvCoupon = 0x7f0a0508;

  public static int lvCourseCategory = 0x7f0a0509;

  public static int lvCourseClass = 0x7f0a050a;

  public static int lvCourseDescPhotos = 0x7f0a050b;

  public static int lvCoursePackage = 0x7f0a050c;

  public static int lvExtendPrice = 0x7f0a050d;

  public static int lvGoals = 0x7f0a050e;

  public static int lvHomework = 0x7f0a050f;

  public static int lvLesson = 0x7f0a0510;

  public static int lvLessons = 0x7f0a0511;

  public static int lvLevels = 0x7f0a0512;

  public static int lvMessage = 0x7f0a0513;

  public static int lvPhotos = 0x7f0a0514;

  public static int lvReasons = 0x7f0a0515;

  public static int lvSchedule = 0x7f0a0516;

  public static int lvTimeLength = 0x7f0a0517;

  public static int m3_side_sheet = 0x7f0a0518;

  public static int main = 0x7f0a0519;

  public static int manualOnly = 0x7f0a051a;

  public static int marquee = 0x7f0a051b;

  public static int mask = 0x7f0a051c;

  public static int masked = 0x7f0a051d;

  public static int match_constraint = 0x7f0a051e;

  public static int match_parent = 0x7f0a051f;

  public static int material_clock_display = 0x7f0a0520;

  public static int material_clock_display_and_toggle = 0x7f0a0521;

  public static int material_clock_face = 0x7f0a0522;

  public static int material_clock_hand = 0x7f0a0523;

  public static int material_clock_level = 0x7f0a0524;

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

  public static int matrix = 0x7f0a0534;

  public static int media_actions = 0x7f0a0535;

  public static int media_controller_compat_view_tag = 0x7f0a0536;

  public static int menu_crop = 0x7f0a0537;

  public static int menu_loader = 0x7f0a0538;

  public static int message = 0x7f0a0539;

  public static int mfwrecyclerview_foot_view = 0x7f0a053a;

  public static int mfwrecyclerview_head_view = 0x7f0a053b;

  public static int mfwrecyclerview_recycler_view = 0x7f0a053c;

  public static int mfwrecyclerview_viewstub = 0x7f0a053d;

  public static int middle = 0x7f0a053e;

  public static int middle_view = 0x7f0a053f;

  public static int min = 0x7f0a0540;

  public static int mini = 0x7f0a0541;

  public static int minute = 0x7f0a0542;

  public static int month = 0x7f0a0543;

  public static int month_grid = 0x7f0a0544;

  public static int month_navigation_bar = 0x7f0a0545;

  public static int month_navigation_fragment_toggle = 0x7f0a0546;

  public static int month_navigation_next = 0x7f0a0547;

  public static int month_navigation_previous = 0x7f0a0548;

  public static int month_title = 0x7f0a0549;

  public static int motion_base = 0x7f0a054a;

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

  public static int name = 0x7f0a0563;

  public static int navBar = 0x7f0a0564;

  public static int navBarBlack = 0x7f0a0565;

  public static int nav_controller_view_tag = 0x7f0a0566;

  public static int nav_img_back = 0x7f0a0567;

  public static int nav_img_right_one = 0x7f0a0568;

  public static int nav_img_right_two = 0x7f0a0569;

  public static int nav_text_right = 0x7f0a056a;

  public static int nav_text_title = 0x7f0a056b;

  public static int navigation_bar_item_active_indicator_view = 0x7f0a056c;

  public static int navigation_bar_item_icon_container = 0x7f0a056d;

  public static int navigation_bar_item_icon_view = 0x7f0a056e;

  public static int navigation_bar_item_labels_group = 0x7f0a056f;

  public static int navigation_bar_item_large_label_view = 0x7f0a0570;

  public static int navigation_bar_item_small_label_view = 0x7f0a0571;

  public static int navigation_header_container = 0x7f0a0572;

  public static int navigator = 0x7f0a0573;

  public static int never = 0x7f0a0574;

  public static int neverCompleteToEnd = 0x7f0a0575;

  public static int neverCompleteToStart = 0x7f0a0576;

  public static int nextTime = 0x7f0a0577;

  public static int next_camera_check = 0x7f0a0578;

  public static int next_month = 0x7f0a0579;

  public static int noScroll = 0x7f0a057a;

  public static int noState = 0x7f0a057b;

  public static int no_set_button = 0x7f0a057c;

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

  public static int onInterceptTouchReturnSwipe = 0x7f0a058a;

  public static int one = 0x7f0a058b;

  public static int online_class_drag_view_container = 0x7f0a058c;

  public static int online_class_drag_view_delete = 0x7f0a058d;

  public static int online_dot = 0x7f0a058e;

  public static int openIconView = 0x7f0a058f;

  public static int open_search_bar_text_view = 0x7f0a0590;

  public static int open_search_view_background = 0x7f0a0591;

  public static int open_search_view_clear_button = 0x7f0a0592;

  public static int open_search_view_content_container = 0x7f0a0593;

  public static int open_search_view_divider = 0x7f0a0594;

  public static int open_search_view_dummy_toolbar = 0x7f0a0595;

  public static int open_search_view_edit_text = 0x7f0a0596;

  public static int open_search_view_header_container = 0x7f0a0597;

  public static int open_search_view_root = 0x7f0a0598;

  public static int open_search_view_scrim = 0x7f0a0599;

  public static int open_search_view_search_prefix = 0x7f0a059a;

  public static int open_search_view_status_bar_spacer = 0x7f0a059b;

  public static int open_search_view_toolbar = 0x7f0a059c;

  public static int open_search_view_toolbar_container = 0x7f0a059d;

  /**
   * options1 to options3 are consecutive, 0x7f0a059e to 0x7f0a05a0, and optionspicker follows at
   * 0x7f0a05a1.
   */
  public static int options1 = 0x7f0a059e;

  public static int options2 = 0x7f0a059f;

  public static int options3 = 0x7f0a05a0;

  public static int optionspicker = 0x7f0a05a1;

  public static int outerContainer = 0x7f0a05a2;

  public static int outline = 0x7f0a05a3;

  public static int outmost_container = 0x7f0a05a4;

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

  public static int pbProgress = 0x7f0a05b2;

  public static int pb_update = 0x7f0a05b3;

  public static int pdfView = 0x7f0a05b4;

  public static int peekHeight = 0x7f0a05b5;

  public static int perRoot = 0x7f0a05b6;

  public static int percent = 0x7f0a05b7;

  public static int performance = 0x7f0a05b8;

  public static int photoViewContainer = 0x7f0a05b9;

  public static int picbook_dlg_vip_tip = 0x7f0a05ba;

  public static int pin = 0x7f0a05bb;

  public static int placeholderView = 0x7f0a05bc;

  public static int podcastListView = 0x7f0a05bd;

  public static int pointContainer = 0x7f0a05be;

  public static int pooling_container_listener_holder_tag = 0x7f0a05bf;

  public static int popUpHomeworkDivider = 0x7f0a05c0;

  public static int popUpPreviewDivider = 0x7f0a05c1;

  public static int popUpTextBookDivider = 0x7f0a05c2;

  public static int popup_course_filter = 0x7f0a05c3;

  public static int popup_teacher_filter = 0x7f0a05c4;

  public static int position = 0x7f0a05c5;

  public static int postLayout = 0x7f0a05c6;

  public static int preTime = 0x7f0a05c7;

  public static int prefaceDivider = 0x7f0a05c8;

  public static int pressed = 0x7f0a05c9;

  public static int prev_month = 0x7f0a05ca;

  public static int preview = 0x7f0a05cb;

  public static int previewView = 0x7f0a05cc;

  public static int preview_view = 0x7f0a05cd;

  public static int priceDivider = 0x7f0a05ce;

  public static int priceTitle = 0x7f0a05cf;

  public static int processing = 0x7f0a05d0;

  public static int profile = 0x7f0a05d1;

  public static int progress_circular = 0x7f0a05d2;

  public static int progress_horizontal = 0x7f0a05d3;

  public static int pullDownFromTop = 0x7f0a05d4;

  public static int pullFromEnd = 0x7f0a05d5;

  public static int pullFromStart = 0x7f0a05d6;

  public static int pullUpFromBottom = 0x7f0a05d7;

  public static int pull_to_refresh_image = 0x7f0a05d8;

  public static int pull_to_refresh_progress = 0x7f0a05d9;

  public static int pull_to_refresh_sub_text = 0x7f0a05da;

  public static int pull_to_refresh_text = 0x7f0a05db;

  public static int pvAvatar = 0x7f0a05dc;

  public static int pvBackground = 0x7f0a05dd;

  public static int pvBadge = 0x7f0a05de;

  public static int pvCover = 0x7f0a05df;

  public static int pvFlag = 0x7f0a05e0;

  public static int pvMedal = 0x7f0a05e1;

  public static int pvPeerAvatar = 0x7f0a05e2;

  public static int pvPicture = 0x7f0a05e3;

  public static int pvTopBackground = 0x7f0a05e4;

  public static int qlComments = 0x7f0a05e5;

  public static int quit = 0x7f0a05e6;

  public static int qvAllCourse = 0x7f0a05e7;

  public static int qvClassHistory = 0x7f0a05e8;

  public static int qvClasses = 0x7f0a05e9;

  public static int qvCoupon = 0x7f0a05ea;

  public static int qvCourse = 0x7f0a05eb;

  public static int qvDirectBroadcasting = 0x7f0a05ec;

  public static int qvMemberInfo = 0x7f0a05ed;

  public static int qvOrders = 0x7f0a05ee;

  public static int qvPodcast = 0x7f0a05ef;

  public static int qvRecommendLessons = 0x7f0a05f0;

  public static int qvReserve = 0x7f0a05f1;

  public static int qvSearchTeacher = 0x7f0a05f2;

  public static int qvServicer = 0x7f0a05f3;

  public static int qvServicerList = 0x7f0a05f4;

  public static int qvServicerRating = 0x7f0a05f5;

  public static int qvServicerRecommend = 0x7f0a05f6;

  public static int qvTeachers = 0x7f0a05f7;

  public static int qv_appointment = 0x7f0a05f8;

  public static int qv_moments = 0x7f0a05f9;

  public static int qv_teachers = 0x7f0a05fa;

  public static int rLayout = 0x7f0a05fb;

  public static int radio = 0x7f0a05fc;

  public static int radioPrivacyPolicy = 0x7f0a05fd;

  public static int radio_multi_select = 0x7f0a05fe;

  public static int radio_selection = 0x7f0a05ff;

  public static int ratingRootView = 0x7f0a0600;

  public static int rating_star_course_ware = 0x7f0a0601;

  public static int rating_star_network = 0x7f0a0602;

  public static int rating_star_teacher = 0x7f0a0603;

  public static int ratio = 0x7f0a0604;

  public static int rbCanReBuy = 0x7f0a0605;

  public static int rbSelection = 0x7f0a0606;

  public static int rb_courseware_lag = 0x7f0a0607;

  public static int rb_daily = 0x7f0a0608;

  public static int rb_draw_not_work = 0x7f0a0609;

  public static int rb_none = 0x7f0a060a;

  public static int rb_other = 0x7f0a060b;

  public static int rb_video_issue = 0x7f0a060c;

  public static int rb_voice_issue = 0x7f0a060d;

  public static int rb_weekly = 0x7f0a060e;

  public static int recordBanner = 0x7f0a060f;

  public static int recordMore = 0x7f0a0610;

  public static int recordView = 0x7f0a0611;

  public static int rectangles = 0x7f0a0612;

  /**
   * recyclerView here (0x7f0a0613) and recycler_view below (0x7f0a0618) are distinct values with
   * five other fields between them.
   */
  public static int recyclerView = 0x7f0a0613;

  public static int recyclerViewAchieveMent = 0x7f0a0614;

  public static int recyclerViewTime = 0x7f0a0615;

  public static int recyclerViewUnit = 0x7f0a0616;

  public static int recycler_time_selector = 0x7f0a0617;

  public static int recycler_view = 0x7f0a0618;

  public static int refre_img = 0x7f0a0619;

  public static int refresh = 0x7f0a061a;

  public static int refreshLayout = 0x7f0a061b;

  public static int refresh_view = 0x7f0a061c;

  public static int relativeHead = 0x7f0a061d;

  public static int relativeTitle = 0x7f0a061e;

  public static int relativeTop = 0x7f0a061f;

  public static int report_drawn = 0x7f0a0620;

  public static int restart = 0x7f0a0621;

  public static int restart_preview = 0x7f0a0622;

  public static int return_scan_result = 0x7f0a0623;

  public static int reverse = 0x7f0a0624;

  public static int reverseSawtooth = 0x7f0a0625;

  public static int rg_problem_types = 0x7f0a0626;

  public static int rg_time_manager = 0x7f0a0627;

  public static int right = 0x7f0a0628;

  public static int rightRoot = 0x7f0a0629;

  public static int rightToLeft = 0x7f0a062a;

  public static int right_icon = 0x7f0a062b;

  public static int right_side = 0x7f0a062c;

  public static int right_to_left = 0x7f0a062d;

  public static int right_volume_bar = 0x7f0a062e;

  public static int riv_rotate_view = 0x7f0a062f;

  public static int rlContainer = 0x7f0a0630;

  public static int rlContent = 0x7f0a0631;

  public static int rlIllegality = 0x7f0a0632;

  public static int rlItemContainer = 0x7f0a0633;

  public static int rlMaterialContent = 0x7f0a0634;

  public static int rlPermission = 0x7f0a0635;

  public static int rlPermissionTip = 0x7f0a0636;

  public static int rlPhotoCount = 0x7f0a0637;

  public static int rlPodcastInfo = 0x7f0a0638;

  public static int rlShareButtonContainer = 0x7f0a0639;

  public static int rlShield = 0x7f0a063a;

  public static int rlShieldUser = 0x7f0a063b;

  public static int rlTextUserPrivacyTail = 0x7f0a063c;

  public static int rlUnitExamOverview = 0x7f0a063d;

  public static int rlUserInfo = 0x7f0a063e;

  public static int rlWeChatBindView = 0x7f0a063f;

  public static int rl_ad_container = 0x7f0a0640;

  public static int rl_advertise_container = 0x7f0a0641;

  public static int rl_banner_container = 0x7f0a0642;

  public static int rl_body = 0x7f0a0643;

  public static int rl_book_list_container = 0x7f0a0644;

  public static int rl_comment_container = 0x7f0a0645;

  public static int rl_comment_reply_container = 0x7f0a0646;

  public static int rl_comment_reply_more = 0x7f0a0647;

  public static int rl_comment_reply_translation_container = 0x7f0a0648;

  public static int rl_comment_translation_container = 0x7f0a0649;

  public static int rl_confirm = 0x7f0a064a;

  public static int rl_container = 0x7f0a064b;

  public static int rl_default_bg = 0x7f0a064c;

  public static int rl_guide_junior_container = 0x7f0a064d;

  public static int rl_introduction_container = 0x7f0a064e;

  public static int rl_item_container = 0x7f0a064f;

  public static int rl_message_input_bar = 0x7f0a0650;

  public static int rl_nav_bar = 0x7f0a0651;

  public static int rl_podcast_content = 0x7f0a0652;

  public static int rl_search_bar = 0x7f0a0653;

  public static int rl_teacher_information = 0x7f0a0654;

  public static int rl_textbook_container = 0x7f0a0655;

  public static int rl_textbook_material_container = 0x7f0a0656;

  public static int rl_title_container = 0x7f0a0657;

  public static int rl_top_views = 0x7f0a0658;

  public static int rl_video_container = 0x7f0a0659;

  public static int rl_white_board_control_buttons = 0x7f0a065a;

  public static int rl_workbook_container = 0x7f0a065b;

  public static int rl_workbook_material_container = 0x7f0a065c;

  public static int root = 0x7f0a065d;

  public static int rootBackView = 0x7f0a065e;

  public static int rootLeft = 0x7f0a065f;

  public static int rootRight = 0x7f0a0660;

  public static int rootView = 0x7f0a0661;

  public static int rotate = 0x7f0a0662;

  public static int rotate_scroll_wheel = 0x7f0a0663;

  public static int rounded = 0x7f0a0664;

  public static int row = 0x7f0a0665;

  public static int row_container = 0x7f0a0666;

  public static int row_index_key = 0x7f0a0667;

  public static int row_reverse = 0x7f0a0668;

  public static int rtl = 0x7f0a0669;

  public static int rvAppointment = 0x7f0a066a;

  public static int rvCourseContent = 0x7f0a066b;

  public static int rvFollowed = 0x7f0a066c;

  public static int rvHistoryList = 0x7f0a066d;

  public static int rvList = 0x7f0a066e;

  public static int rvPermissionInfo = 0x7f0a066f;

  public static int rvPurchasedRecode = 0x7f0a0670;

  public static int rvReason = 0x7f0a0671;

  public static int rvReport = 0x7f0a0672;

  public static int rvResourceList = 0x7f0a0673;

  public static int rvSelectDate = 0x7f0a0674;

  public static int rvShare = 0x7f0a0675;

  public static int rvWarning = 0x7f0a0676;

  public static int rv_answer_content = 0x7f0a0677;

  public static int rv_function_list = 0x7f0a0678;

  public static int rv_grid = 0x7f0a0679;

  public static int rv_levels = 0x7f0a067a;

  public static int rv_rank = 0x7f0a067b;

  public static int rv_table = 0x7f0a067c;

  public static int rv_teacher_certificates = 0x7f0a067d;

  public static int rv_topbar = 0x7f0a067e;

  public static int sampleComposeView = 0x7f0a067f;

  public static int sample_essays_container = 0x7f0a0680;

  public static int save_non_transition_alpha = 0x7f0a0681;

  public static int save_overlay_view = 0x7f0a0682;

  public static int sawtooth = 0x7f0a0683;

  public static int sbProgress = 0x7f0a0684;

  /**
   * Lowercase twin of Scale, with the unrelated value 0x7f0a0685 against Scale's 0x7f0a0010.
   */
  public static int scale = 0x7f0a0685;

  public static int scale_scroll_wheel = 0x7f0a0686;

  public static int screen = 0x7f0a0687;

  public static int scroll = 0x7f0a0688;

  public static int scrollContentContainer = 0x7f0a0689;

  public static int scrollIndicatorDown = 0x7f0a068a;

  public static int scrollIndicatorUp = 0x7f0a068b;

  public static int scrollView = 0x7f0a068c;

  public static int scroll_container = 0x7f0a068d;

  public static int scroll_content = 0x7f0a068e;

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

  public static int second = 0x7f0a069a;

  public static int seekBar = 0x7f0a069b;

  public static int seek_progress = 0x7f0a069c;

  public static int select_dialog_listview = 0x7f0a069d;

  public static int selected = 0x7f0a069e;

  public static int selection_type = 0x7f0a069f;

  public static int send_star_count_anim = 0x7f0a06a0;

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
   * The four sensorsdata_analytics_loading_imageN fields are consecutive, 0x7f0a06b3 to
   * 0x7f0a06b6, so image1 + k gives image(k+1) for k from 0 to 3.
   */
  public static int sensorsdata_analytics_loading_image1 = 0x7f0a06b3;

  public static int sensorsdata_analytics_loading_image2 = 0x7f0a06b4;

  public static int sensorsdata_analytics_loading_image3 = 0x7f0a06b5;

  public static int sensorsdata_analytics_loading_image4 = 0x7f0a06b6;

  public static int set_button = 0x7f0a06b7;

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

  public static int showCustom = 0x7f0a06d4;

  public static int showHome = 0x7f0a06d5;

  public static int showTitle = 0x7f0a06d6;

  public static int sin = 0x7f0a06d7;

  public static int size = 0x7f0a06d8;

  public static int skipCollapsed = 0x7f0a06d9;

  public static int skipped = 0x7f0a06da;

  /**
   * The sl fields run in text order, not counting order: slFifth 0x7f0a06db, slFirst 0x7f0a06dc,
   * slForth 0x7f0a06dd, slOther 0x7f0a06de, slSecond 0x7f0a06df, slThird 0x7f0a06e0. slOther sits
   * inside the run, so the positions cannot be mapped from ordinal words by arithmetic.
   */
  public static int slFifth = 0x7f0a06db;

  public static int slFirst = 0x7f0a06dc;

  public static int slForth = 0x7f0a06dd;

  public static int slOther = 0x7f0a06de;

  public static int slSecond = 0x7f0a06df;

  public static int slThird = 0x7f0a06e0;

  public static int slide = 0x7f0a06e1;

  public static int slidingTabLayout = 0x7f0a06e2;

  public static int small = 0x7f0a06e3;

  public static int smartCIV = 0x7f0a06e4;

  public static int smartLV = 0x7f0a06e5;

  public static int snackbar_action = 0x7f0a06e6;

  public static int snackbar_text = 0x7f0a06e7;

  public static int snap = 0x7f0a06e8;

  public static int snapMargins = 0x7f0a06e9;

  public static int software = 0x7f0a06ea;

  public static int south = 0x7f0a06eb;

  public static int space = 0x7f0a06ec;

  public static int space_around = 0x7f0a06ed;

  public static int space_between = 0x7f0a06ee;

  public static int space_evenly = 0x7f0a06ef;

  public static int spacer = 0x7f0a06f0;

  public static int special_effects_controller_view_tag = 0x7f0a06f1;

  public static int speedMenuRoot = 0x7f0a06f2;

  public static int speedRecycler = 0x7f0a06f3;

  public static int spherical_gl_surface_view = 0x7f0a06f4;

  public static int splashscreen_icon_view = 0x7f0a06f5;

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

  public static int srl_tag = 0x7f0a0704;

  public static int standard = 0x7f0a0705;

  public static int star = 0x7f0a0706;

  /**
   * star0 to star4 are consecutive, 0x7f0a0707 to 0x7f0a070b, directly after star at 0x7f0a0706.
   * So star0 + k equals stark for k from 0 to 4, and star + 1 equals star0.
   */
  public static int star0 = 0x7f0a0707;

  public static int star1 = 0x7f0a0708;

  public static int star2 = 0x7f0a0709;

  public static int star3 = 0x7f0a070a;

  public static int star4 = 0x7f0a070b;

  public static int starContent = 0x7f0a070c;

  public static int star_mask = 0x7f0a070d;

  public static int starsView = 0x7f0a070e;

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

  public static int status_view = 0x7f0a0719;

  public static int stepper_layout = 0x7f0a071a;

  public static int sticker_listView = 0x7f0a071b;

  public static int sticky_header_group = 0x7f0a071c;

  public static int stop = 0x7f0a071d;

  public static int stretch = 0x7f0a071e;

  public static int studentVideoContainer = 0x7f0a071f;

  public static int subCategoryDivider = 0x7f0a0720;

  public static int subTitle = 0x7f0a0721;

  public static int submarine = 0x7f0a0722;

  public static int submenuarrow = 0x7f0a0723;

  public static int submit_area = 0x7f0a0724;

  public static int supportScrollUp = 0x7f0a0725;

  /**
   * surfaceView (0x7f0a0726) and surface_view (0x7f0a0728) are separate values, with
   * surface_guide_video at 0x7f0a0727 between them.
   */
  public static int surfaceView = 0x7f0a0726;

  public static int surface_guide_video = 0x7f0a0727;

  public static int surface_view = 0x7f0a0728;

  public static int svRemark = 0x7f0a0729;

  public static int svStatus = 0x7f0a072a;

  public static int sv_container = 0x7f0a072b;

  public static int sv_desc = 0x7f0a072c;

  public static int sv_submit = 0x7f0a072d;

  public static int svpiTitle = 0x7f0a072e;

  public static int tab = 0x7f0a072f;

  public static int tabMode = 0x7f0a0730;

  public static int tabText = 0x7f0a0731;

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

  public static int teacherAvatar = 0x7f0a0742;

  public static int teacherContainer = 0x7f0a0743;

  public static int teacherVideoContainer = 0x7f0a0744;

  public static int testIv = 0x7f0a0745;

  public static int text = 0x7f0a0746;

  public static int text2 = 0x7f0a0747;

  public static int textAppointFavouriteSetting = 0x7f0a0748;

  public static int textCancel = 0x7f0a0749;

  public static int textCatalogName = 0x7f0a074a;

  public static int textChange = 0x7f0a074b;

  public static int textCloseTime = 0x7f0a074c;

  public static int textConfirm = 0x7f0a074d;

  public static int textConform = 0x7f0a074e;

  public static int textCreateTime = 0x7f0a074f;

  public static int textDesc = 0x7f0a0750;

  public static int textEnd = 0x7f0a0751;

  public static int textErrMsg = 0x7f0a0752;

  public static int textFilter = 0x7f0a0753;

  public static int textFixAppointment = 0x7f0a0754;

  public static int textFixAppointmentArrow = 0x7f0a0755;

  public static int textFollowStatus = 0x7f0a0756;

  public static int textMessage = 0x7f0a0757;

  public static int textNetSetting = 0x7f0a0758;

  public static int textNext = 0x7f0a0759;

  public static int textNoData = 0x7f0a075a;

  public static int textNotify = 0x7f0a075b;

  public static int textPictureCount = 0x7f0a075c;

  public static int textPodcastContent = 0x7f0a075d;

  public static int textProgress = 0x7f0a075e;

  public static int textPuid = 0x7f0a075f;

  public static int textShare = 0x7f0a0760;

  public static int textSingleAppointment = 0x7f0a0761;

  public static int textSpacerNoButtons = 0x7f0a0762;

  public static int textSpacerNoTitle = 0x7f0a0763;

  public static int textStart = 0x7f0a0764;

  public static int textStartTime = 0x7f0a0765;

  public static int textTip = 0x7f0a0766;

  public static int textTipNoNetwork = 0x7f0a0767;

  public static int textTipReconnect = 0x7f0a0768;

  public static int textTitle = 0x7f0a0769;

  public static int textTop = 0x7f0a076a;

  public static int textTopPlayBack = 0x7f0a076b;

  public static int textUserName = 0x7f0a076c;

  public static int textWatcher = 0x7f0a076d;

  public static int text_action = 0x7f0a076e;

  public static int text_advertise_desc = 0x7f0a076f;

  public static int text_advertise_title = 0x7f0a0770;

  public static int text_age = 0x7f0a0771;

  public static int text_ai_status = 0x7f0a0772;

  public static int text_appointment_class = 0x7f0a0773;

  public static int text_appointment_time = 0x7f0a0774;

  public static int text_bad_sentence_title = 0x7f0a0775;

  public static int text_bad_title = 0x7f0a0776;

  public static int text_bad_word_title = 0x7f0a0777;

  public static int text_cancel = 0x7f0a0778;

  public static int text_certification_title = 0x7f0a0779;

  public static int text_check_parent = 0x7f0a077a;

  public static int text_check_title = 0x7f0a077b;

  public static int text_circle = 0x7f0a077c;

  public static int text_clear = 0x7f0a077d;

  public static int text_close_tip = 0x7f0a077e;

  public static int text_code = 0x7f0a077f;

  public static int text_comment_more = 0x7f0a0780;

  public static int text_comment_origin = 0x7f0a0781;

  public static int text_comment_reply_more = 0x7f0a0782;

  public static int text_comment_reply_origin = 0x7f0a0783;

  public static int text_comment_reply_short = 0x7f0a0784;

  public static int text_comment_reply_translation = 0x7f0a0785;

  public static int text_comment_short = 0x7f0a0786;

  public static int text_comment_teacher = 0x7f0a0787;

  public static int text_comment_translation = 0x7f0a0788;

  public static int text_confirm = 0x7f0a0789;

  public static int text_count = 0x7f0a078a;

  public static int text_country = 0x7f0a078b;

  public static int text_country_filter = 0x7f0a078c;

  public static int text_country_title = 0x7f0a078d;

  public static int text_course_name = 0x7f0a078e;

  public static int text_course_ware_tip = 0x7f0a078f;

  public static int text_current_appointment = 0x7f0a0790;

  public static int text_desc = 0x7f0a0791;

  public static int text_dialog_title = 0x7f0a0792;

  public static int text_double = 0x7f0a0793;

  public static int text_double_desc = 0x7f0a0794;

  public static int text_duration = 0x7f0a0795;

  public static int text_enter = 0x7f0a0796;

  public static int text_err = 0x7f0a0797;

  public static int text_evaluate_title = 0x7f0a0798;

  public static int text_fan_count = 0x7f0a0799;

  public static int text_follow_status = 0x7f0a079a;

  public static int text_friends = 0x7f0a079b;

  public static int text_full_name = 0x7f0a079c;

  public static int text_full_name_title = 0x7f0a079d;

  public static int text_gender_filter = 0x7f0a079e;

  public static int text_general_issues = 0x7f0a079f;

  public static int text_good_sentence_title = 0x7f0a07a0;

  public static int text_good_title = 0x7f0a07a1;

  public static int text_good_word_title = 0x7f0a07a2;

  public static int text_greet = 0x7f0a07a3;

  /**
   * text_index_1 and text_index_2 are 0x7f0a07a4 and 0x7f0a07a5, one apart.
   */
  public static int text_index_1 = 0x7f0a07a4;

  public static int text_index_2 = 0x7f0a07a5;

  public static int text_input_end_icon = 0x7f0a07a6;

  public static int text_input_error_icon = 0x7f0a07a7;

  public static int text_input_start_icon = 0x7f0a07a8;

  public static int text_introduction_controller = 0x7f0a07a9;

  public static int text_introduction_full = 0x7f0a07aa;

  public static int text_introduction_part = 0x7f0a07ab;

  public static int text_introduction_title = 0x7f0a07ac;

  public static int text_item = 0x7f0a07ad;

  public static int text_item_title = 0x7f0a07ae;

  public static int text_label_title = 0x7f0a07af;

  public static int text_language = 0x7f0a07b0;

  public static int text_left_top = 0x7f0a07b1;

  public static int text_lesson_time = 0x7f0a07b2;

  public static int text_lesson_title = 0x7f0a07b3;

  public static int text_level = 0x7f0a07b4;

  public static int text_level_desc = 0x7f0a07b5;

  public static int text_locked_picture_book_more = 0x7f0a07b6;

  public static int text_locked_picture_book_title = 0x7f0a07b7;

  public static int text_more_students = 0x7f0a07b8;

  public static int text_name = 0x7f0a07b9;

  public static int text_network_tip = 0x7f0a07ba;

  public static int text_nick_name = 0x7f0a07bb;

  public static int text_no_schedule_available = 0x7f0a07bc;

  public static int text_official = 0x7f0a07bd;

  public static int text_open_mouth_times = 0x7f0a07be;

  public static int text_page_title = 0x7f0a07bf;

  public static int text_rendavel = 0x7f0a07c0;

  public static int text_play_back = 0x7f0a07c1;

  public static int text_play_chinese = 0x7f0a07c2;

  public static int text_play_english = 0x7f0a07c3;

  public static int text_preview = 0x7f0a07c4;

  public static int text_qq = 0x7f0a07c5;

  public static int text_rating = 0x7f0a07c6;

  public static int text_refund = 0x7f0a07c7;

  public static int text_remark = 0x7f0a07c8;

  public static int text_remark_more = 0x7f0a07c9;

  public static int text_remark_origin = 0x7f0a07ca;

  public static int text_remark_short = 0x7f0a07cb;

  public static int text_remark_title = 0x7f0a07cc;

  public static int text_remark_translation = 0x7f0a07cd;

  public static int text_review_detail = 0x7f0a07ce;

  public static int text_review_score = 0x7f0a07cf;

  public static int text_review_title = 0x7f0a07d0;

  public static int text_right = 0x7f0a07d1;

  public static int text_right_bottom = 0x7f0a07d2;

  public static int text_share_star_count = 0x7f0a07d3;

  public static int text_star_count = 0x7f0a07d4;

  public static int text_start_time = 0x7f0a07d5;

  public static int text_sub_title = 0x7f0a07d6;

  /**
   * text_tail_1 to text_tail_3 are consecutive, 0x7f0a07d7 to 0x7f0a07d9.
   */
  public static int text_tail_1 = 0x7f0a07d7;

  public static int text_tail_2 = 0x7f0a07d8;

  public static int text_tail_3 = 0x7f0a07d9;

  public static int text_talk_time_length = 0x7f0a07da;

  public static int text_talked_students = 0x7f0a07db;

  public static int text_teach_time = 0x7f0a07dc;

  public static int text_teacher_information_title = 0x7f0a07dd;

  public static int text_teacher_moments = 0x7f0a07de;

  public static int text_teacher_name = 0x7f0a07df;

  public static int text_teacher_tip = 0x7f0a07e0;

  public static int text_teacher_title = 0x7f0a07e1;

  public static int text_time = 0x7f0a07e2;

  public static int text_time_filter = 0x7f0a07e3;

  public static int text_tip_message = 0x7f0a07e4;

  public static int text_title = 0x7f0a07e5;

  public static int text_title_filter = 0x7f0a07e6;

  public static int text_title_title = 0x7f0a07e7;

  public static int text_translate_comment = 0x7f0a07e8;

  public static int text_translate_comment_reply = 0x7f0a07e9;

  public static int text_translate_remark = 0x7f0a07ea;

  public static int text_unlocked_picture_book_title = 0x7f0a07eb;

  public static int text_user_name = 0x7f0a07ec;

  public static int text_user_privacy = 0x7f0a07ed;

  public static int text_verify_code = 0x7f0a07ee;

  public static int text_view_crop = 0x7f0a07ef;

  public static int text_view_rotate = 0x7f0a07f0;

  public static int text_view_scale = 0x7f0a07f1;

  public static int text_weibo = 0x7f0a07f2;

  public static int textbook_material_title = 0x7f0a07f3;

  public static int textbook_subtitle = 0x7f0a07f4;

  public static int textbook_title = 0x7f0a07f5;

  public static int textinput_counter = 0x7f0a07f6;

  public static int textinput_error = 0x7f0a07f7;

  public static int textinput_helper_text = 0x7f0a07f8;

  public static int textinput_placeholder = 0x7f0a07f9;

  public static int textinput_prefix_text = 0x7f0a07fa;

  public static int textinput_suffix_text = 0x7f0a07fb;

  public static int texture_view = 0x7f0a07fc;

  public static int tiCategory = 0x7f0a07fd;

  public static int tiDescription = 0x7f0a07fe;

  public static int tiPicture = 0x7f0a07ff;

  public static int tiSubCategory = 0x7f0a0800;

  public static int tiTimeLength = 0x7f0a0801;

  public static int tiTimeSchedule = 0x7f0a0802;

  public static int tiTitle = 0x7f0a0803;

  public static int time = 0x7f0a0804;

  public static int timeLengthDivider = 0x7f0a0805;

  public static int timeMenuRoot = 0x7f0a0806;

  public static int timePicker = 0x7f0a0807;

  public static int timeRecycler = 0x7f0a0808;

  public static int time_close_group = 0x7f0a0809;

  public static int timeline_area = 0x7f0a080a;

  public static int timepicker = 0x7f0a080b;

  public static int title = 0x7f0a080c;

  public static int titleBar = 0x7f0a080d;

  public static int titleBarContainer = 0x7f0a080e;

  public static int titleDivider = 0x7f0a080f;

  public static int titleDividerNoCustom = 0x7f0a0810;

  public static int title_label = 0x7f0a0811;

  public static int title_template = 0x7f0a0812;

  public static int toggle = 0x7f0a0813;

  /**
   * toolBar (0x7f0a0814) and toolbar (0x7f0a0815) differ only by case and are adjacent but
   * different values.
   */
  public static int toolBar = 0x7f0a0814;

  public static int toolbar = 0x7f0a0815;

  public static int toolbarLayout = 0x7f0a0816;

  public static int toolbar_title = 0x7f0a0817;

  public static int top = 0x7f0a0818;

  public static int topPanel = 0x7f0a0819;

  public static int topTabs = 0x7f0a081a;

  public static int topView = 0x7f0a081b;

  public static int top_to_bottom = 0x7f0a081c;

  public static int topbar = 0x7f0a081d;

  public static int touch_outside = 0x7f0a081e;

  public static int transitionToEnd = 0x7f0a081f;

  public static int transitionToStart = 0x7f0a0820;

  public static int transition_clip = 0x7f0a0821;

  public static int transition_current_scene = 0x7f0a0822;

  public static int transition_image_transform = 0x7f0a0823;

  public static int transition_layout_save = 0x7f0a0824;

  public static int transition_pause_alpha = 0x7f0a0825;

  public static int transition_position = 0x7f0a0826;

  public static int transition_scene_layoutid_cache = 0x7f0a0827;

  public static int transition_transform = 0x7f0a0828;

  public static int triangle = 0x7f0a0829;

  public static int tvAccountType = 0x7f0a082a;

  public static int tvAchieveMent = 0x7f0a082b;

  public static int tvAction = 0x7f0a082c;

  public static int tvAddStudyPlan = 0x7f0a082d;

  public static int tvAddTimeTips = 0x7f0a082e;

  public static int tvAdjustProgress = 0x7f0a082f;

  public static int tvAdvancedSuggestion = 0x7f0a0830;

  public static int tvAdviseTip = 0x7f0a0831;

  public static int tvAge = 0x7f0a0832;

  public static int tvAgreeStudyPlan = 0x7f0a0833;

  public static int tvAlert = 0x7f0a0834;

  public static int tvAll = 0x7f0a0835;

  public static int tvAllComment = 0x7f0a0836;

  public static int tvAllCourse = 0x7f0a0837;

  public static int tvAmount = 0x7f0a0838;

  public static int tvAnalysisTitle = 0x7f0a0839;

  public static int tvAppointCourseName = 0x7f0a083a;

  public static int tvAppointTime = 0x7f0a083b;

  public static int tvAppointment = 0x7f0a083c;

  public static int tvAppointmentFix = 0x7f0a083d;

  public static int tvAppointmentRecord = 0x7f0a083e;

  public static int tvAppointmentSingle = 0x7f0a083f;

  public static int tvAppontmentTime = 0x7f0a0840;

  public static int tvAudioInfo = 0x7f0a0841;

  public static int tvAudioTitle = 0x7f0a0842;

  public static int tvAutoOpenMsg = 0x7f0a0843;

  public static int tvAutoPlay = 0x7f0a0844;

  public static int tvAvatar = 0x7f0a0845;

  public static int tvAverage = 0x7f0a0846;

  public static int tvBadge = 0x7f0a0847;

  public static int tvBadgeMore = 0x7f0a0848;

  public static int tvBannerContent = 0x7f0a0849;

  public static int tvBasicSuggestion = 0x7f0a084a;

  public static int tvBindingTip = 0x7f0a084b;

  public static int tvBingingTitle = 0x7f0a084c;

  public static int tvBlack = 0x7f0a084d;

  public static int tvBlankWhiteBoard = 0x7f0a084e;

  public static int tvBookType = 0x7f0a084f;

  public static int tvBrief = 0x7f0a0850;

  public static int tvBtn = 0x7f0a0851;

  public static int tvButton = 0x7f0a0852;

  public static int tvButtonText = 0x7f0a0853;

  public static int tvBuyStatus = 0x7f0a0854;

  public static int tvCallInfo = 0x7f0a0855;

  public static int tvCallMe = 0x7f0a0856;

  public static int tvCallStatus = 0x7f0a0857;

  public static int tvCancel = 0x7f0a0858;

  public static int tvCancelAppoint = 0x7f0a0859;

  public static int tvCancelJunior = 0x7f0a085a;

  public static int tvCancelReason = 0x7f0a085b;

  public static int tvCategory = 0x7f0a085c;

  public static int tvCenter = 0x7f0a085d;

  public static int tvCenterTip = 0x7f0a085e;

  public static int tvChangeTeacher = 0x7f0a085f;

  public static int tvChineseTeacherTip = 0x7f0a0860;

  public static int tvClassDetail = 0x7f0a0861;

  public static int tvClassName = 0x7f0a0862;

  public static int tvClassReport = 0x7f0a0863;

  public static int tvClassTime = 0x7f0a0864;

  public static int tvClassmateMoments = 0x7f0a0865;

  public static int tvCoinCount = 0x7f0a0866;

  public static int tvComment = 0x7f0a0867;

  public static int tvCommentContent = 0x7f0a0868;

  public static int tvCommentCount = 0x7f0a0869;

  public static int tvComplete = 0x7f0a086a;

  public static int tvConcel = 0x7f0a086b;

  public static int tvConfirm = 0x7f0a086c;

  public static int tvContent = 0x7f0a086d;

  public static int tvContent1 = 0x7f0a086e;

  public static int tvCopyLinks = 0x7f0a086f;

  public static int tvCopyMessage = 0x7f0a0870;

  public static int tvCount = 0x7f0a0871;

  public static int tvCountDown = 0x7f0a0872;

  public static int tvCountry = 0x7f0a0873;

  public static int tvCountryCode = 0x7f0a0874;

  public static int tvCoupon = 0x7f0a0875;

  public static int tvCourseDesc = 0x7f0a0876;

  public static int tvCourseLessionName = 0x7f0a0877;

  public static int tvCourseLessionTime = 0x7f0a0878;

  public static int tvCourseName = 0x7f0a0879;

  public static int tvCourseNum = 0x7f0a087a;

  public static int tvCoursePrice = 0x7f0a087b;

  public static int tvCourseTime = 0x7f0a087c;

  public static int tvCourseTitle = 0x7f0a087d;

  public static int tvCourseType = 0x7f0a087e;

  public static int tvCoursewareLabel = 0x7f0a087f;

  public static int tvCreateTime = 0x7f0a0880;

  public static int tvCurrency = 0x7f0a0881;

  public static int tvDailyCheckIn = 0x7f0a0882;

  public static int tvDailyCheckInPrompt = 0x7f0a0883;

  public static int tvDate = 0x7f0a0884;

  public static int tvDel = 0x7f0a0885;

  public static int tvDelete = 0x7f0a0886;

  public static int tvDes = 0x7f0a0887;

  public static int tvDesc = 0x7f0a0888;

  public static int tvDescribe = 0x7f0a0889;

  public static int tvDescription = 0x7f0a088a;

  public static int tvDetail = 0x7f0a088b;

  public static int tvDialogueButtonCancel = 0x7f0a088c;

  public static int tvDialogueButtonNormal = 0x7f0a088d;

  public static int tvDialogueContent = 0x7f0a088e;

  public static int tvDialogueSubhead = 0x7f0a088f;

  public static int tvDialogueTip = 0x7f0a0890;

  public static int tvDialogueTitle = 0x7f0a0891;

  public static int tvDirectPrice = 0x7f0a0892;

  public static int tvDiscount = 0x7f0a0893;

  public static int tvDone = 0x7f0a0894;

  public static int tvDownload = 0x7f0a0895;

  public static int tvDownloaded = 0x7f0a0896;

  public static int tvDrawBack = 0x7f0a0897;

  public static int tvDuration = 0x7f0a0898;

  public static int tvDurationCurrent = 0x7f0a0899;

  public static int tvDurationTotal = 0x7f0a089a;

  public static int tvEditStudyPlan = 0x7f0a089b;

  public static int tvEmptyNotes = 0x7f0a089c;

  public static int tvEmptyPrompt = 0x7f0a089d;

  public static int tvEmptyTips = 0x7f0a089e;

  public static int tvEnglishName = 0x7f0a089f;

  public static int tvEnter = 0x7f0a08a0;

  public static int tvEnterClasRoom = 0x7f0a08a1;

  public static int tvErrorTip = 0x7f0a08a2;

  public static int tvEvaluation = 0x7f0a08a3;

  public static int tvExpiredTime = 0x7f0a08a4;

  public static int tvExpiredTimeTitle = 0x7f0a08a5;

  public static int tvExplain = 0x7f0a08a6;

  public static int tvExplains = 0x7f0a08a7;

  public static int tvFAQ = 0x7f0a08a8;

  public static int tvFeedBackTips = 0x7f0a08a9;

  public static int tvFinished = 0x7f0a08aa;

  public static int tvFixed = 0x7f0a08ab;

  public static int tvFixedAppointCourseName = 0x7f0a08ac;

  public static int tvFixedAppointTime = 0x7f0a08ad;

  public static int tvFixedDesc = 0x7f0a08ae;

  public static int tvFold = 0x7f0a08af;

  public static int tvFollow = 0x7f0a08b0;

  public static int tvFollowedTeacherTitle = 0x7f0a08b1;

  public static int tvFollowers = 0x7f0a08b2;

  public static int tvFooterTips = 0x7f0a08b3;

  public static int tvForeignTeacherTip = 0x7f0a08b4;

  public static int tvFrame = 0x7f0a08b5;

  public static int tvFreeTrial = 0x7f0a08b6;

  public static int tvFreeTrialPrompt = 0x7f0a08b7;

  public static int tvGetAudio = 0x7f0a08b8;

  public static int tvGetStar = 0x7f0a08b9;

  public static int tvGroup = 0x7f0a08ba;

  public static int tvGroupBuyPrice = 0x7f0a08bb;

  public static int tvGroupBuyPriceTip = 0x7f0a08bc;

  public static int tvGroupMore = 0x7f0a08bd;

  public static int tvGuideCancelFixedAppointTitle = 0x7f0a08be;

  public static int tvGuideCancelSingleAppointContent = 0x7f0a08bf;

  public static int tvHeaderDetail = 0x7f0a08c0;

  public static int tvHeaderName = 0x7f0a08c1;

  public static int tvHeaderScore = 0x7f0a08c2;

  public static int tvHeaderText = 0x7f0a08c3;

  public static int tvHelp = 0x7f0a08c4;

  public static int tvHelpCancel = 0x7f0a08c5;

  public static int tvHelpOk = 0x7f0a08c6;

  public static int tvHelpTipTwo = 0x7f0a08c7;

  public static int tvHelpTitle = 0x7f0a08c8;

  public static int tvHint = 0x7f0a08c9;

  public static int tvHintTitle = 0x7f0a08ca;

  public static int tvHistory = 0x7f0a08cb;

  public static int tvHomeWorkAction = 0x7f0a08cc;

  public static int tvHomework = 0x7f0a08cd;

  public static int tvHomeworkStarCount = 0x7f0a08ce;

  public static int tvHomeworkStatus = 0x7f0a08cf;

  public static int tvHot = 0x7f0a08d0;

  public static int tvHotDesc = 0x7f0a08d1;

  public static int tvHowTo = 0x7f0a08d2;

  public static int tvIndicator = 0x7f0a08d3;

  public static int tvIpRegion = 0x7f0a08d4;

  public static int tvItem = 0x7f0a08d5;

  public static int tvItemHelp = 0x7f0a08d6;

  public static int tvLabel = 0x7f0a08d7;

  public static int tvLeft = 0x7f0a08d8;

  public static int tvLeftGift = 0x7f0a08d9;

  public static int tvLessonDay = 0x7f0a08da;

  public static int tvLessonMore = 0x7f0a08db;

  public static int tvLessonName = 0x7f0a08dc;

  public static int tvLessonPrompt = 0x7f0a08dd;

  public static int tvLessonPromptNoss = 0x7f0a08de;

  public static int tvLessonTime = 0x7f0a08df;

  public static int tvLessonTitle = 0x7f0a08e0;

  public static int tvLevel = 0x7f0a08e1;

  public static int tvLevelChange = 0x7f0a08e2;

  public static int tvLevelLabel = 0x7f0a08e3;

  public static int tvLevelTitle = 0x7f0a08e4;

  public static int tvLikeCount = 0x7f0a08e5;

  public static int tvLikeCout = 0x7f0a08e6;

  public static int tvLikerCount = 0x7f0a08e7;

  public static int tvLimit = 0x7f0a08e8;

  public static int tvListen = 0x7f0a08e9;

  public static int tvListenCount = 0x7f0a08ea;

  public static int tvLiveCastTitle = 0x7f0a08eb;

  public static int tvLiveMore = 0x7f0a08ec;

  public static int tvLocal = 0x7f0a08ed;

  public static int tvLoopPlayTime = 0x7f0a08ee;

  public static int tvMark = 0x7f0a08ef;

  public static int tvMaterialName = 0x7f0a08f0;

  public static int tvMessage = 0x7f0a08f1;

  public static int tvMine = 0x7f0a08f2;

  public static int tvMoment = 0x7f0a08f3;

  public static int tvMore = 0x7f0a08f4;

  public static int tvMorePicture = 0x7f0a08f5;

  public static int tvName = 0x7f0a08f6;

  public static int tvNearAlert = 0x7f0a08f7;

  public static int tvNetworkStatus = 0x7f0a08f8;

  public static int tvNextCoursePlan = 0x7f0a08f9;

  public static int tvNickname = 0x7f0a08fa;

  public static int tvNoAverageScore = 0x7f0a08fb;

  public static int tvNoAverageTitle = 0x7f0a08fc;

  public static int tvNoBuyPrompt = 0x7f0a08fd;

  public static int tvNoFollowed = 0x7f0a08fe;

  public static int tvNoFollowedTeacher = 0x7f0a08ff;

  public static int tvNotFinished = 0x7f0a0900;

  public static int tvNotification = 0x7f0a0901;

  public static int tvNum = 0x7f0a0902;

  public static int tvNumBg = 0x7f0a0903;

  public static int tvOfficial = 0x7f0a0904;

  public static int tvOnceAgain = 0x7f0a0905;

  public static int tvOrderDetail = 0x7f0a0906;

  public static int tvOriginalPrice = 0x7f0a0907;

  public static int tvOtherComments = 0x7f0a0908;

  public static int tvOtherCommentsTips = 0x7f0a0909;

  public static int tvOwnerSign = 0x7f0a090a;

  public static int tvPUid = 0x7f0a090b;

  public static int tvPageCount = 0x7f0a090c;

  public static int tvPagePosition = 0x7f0a090d;

  public static int tvRendaVelTeacher = 0x7f0a090e;

  public static int tvPayWay = 0x7f0a090f;

  public static int tvPayment = 0x7f0a0910;

  public static int tvPerLeft = 0x7f0a0911;

  public static int tvPerRight = 0x7f0a0912;

  public static int tvPeriod = 0x7f0a0913;

  public static int tvPhoneticSymbol = 0x7f0a0914;

  public static int tvPhoto = 0x7f0a0915;

  public static int tvPhotoCount = 0x7f0a0916;

  public static int tvPhotoMore = 0x7f0a0917;

  public static int tvPhotoSort = 0x7f0a0918;

  public static int tvPictureCount = 0x7f0a0919;

  public static int tvPictureTitle = 0x7f0a091a;

  public static int tvPlayName = 0x7f0a091b;

  public static int tvPlayTimes = 0x7f0a091c;

  public static int tvPopUpHomework = 0x7f0a091d;

  public static int tvPopUpPreview = 0x7f0a091e;

  public static int tvPopUpTextBook = 0x7f0a091f;

  public static int tvPost = 0x7f0a0920;

  public static int tvPractice = 0x7f0a0921;

  public static int tvPrepare = 0x7f0a0922;

  public static int tvPrice = 0x7f0a0923;

  public static int tvPriceBottom = 0x7f0a0924;

  public static int tvPriceDesc = 0x7f0a0925;

  public static int tvProgress = 0x7f0a0926;

  public static int tvPrompt = 0x7f0a0927;

  public static int tvQuota = 0x7f0a0928;

  public static int tvRange = 0x7f0a0929;

  public static int tvRatingIntro = 0x7f0a092a;

  public static int tvReason = 0x7f0a092b;

  public static int tvReasonContent = 0x7f0a092c;

  public static int tvReasonTitle = 0x7f0a092d;

  public static int tvRecommend = 0x7f0a092e;

  public static int tvRecommendTag = 0x7f0a092f;

  public static int tvReconnect = 0x7f0a0930;

  public static int tvRecord = 0x7f0a0931;

  public static int tvRecordingTips = 0x7f0a0932;

  public static int tvRefundTip = 0x7f0a0933;

  public static int tvRemainText = 0x7f0a0934;

  public static int tvRemains = 0x7f0a0935;

  public static int tvRemark = 0x7f0a0936;

  public static int tvRemarkTimer = 0x7f0a0937;

  public static int tvRemind = 0x7f0a0938;

  public static int tvRemindTip = 0x7f0a0939;

  public static int tvRemindTip2 = 0x7f0a093a;

  public static int tvReplyCount = 0x7f0a093b;

  public static int tvReplyName = 0x7f0a093c;

  public static int tvReplyTo = 0x7f0a093d;

  public static int tvReport = 0x7f0a093e;

  public static int tvReporterTitle = 0x7f0a093f;

  public static int tvReserved = 0x7f0a0940;

  public static int tvReview = 0x7f0a0941;

  public static int tvReviewsScore = 0x7f0a0942;

  public static int tvReward = 0x7f0a0943;

  public static int tvRight = 0x7f0a0944;

  public static int tvRole = 0x7f0a0945;

  public static int tvRule = 0x7f0a0946;

  public static int tvSampleContent = 0x7f0a0947;

  public static int tvSampleTitle = 0x7f0a0948;

  public static int tvSave = 0x7f0a0949;

  public static int tvSchedule = 0x7f0a094a;

  public static int tvScheduleSetting = 0x7f0a094b;

  public static int tvScore = 0x7f0a094c;

  public static int tvSelectClass = 0x7f0a094d;

  public static int tvSelectTeacher = 0x7f0a094e;

  public static int tvSelectTime = 0x7f0a094f;

  public static int tvSelector = 0x7f0a0950;

  public static int tvSellCount = 0x7f0a0951;

  public static int tvSeries = 0x7f0a0952;

  public static int tvServiceTime = 0x7f0a0953;

  public static int tvSetTime = 0x7f0a0954;

  public static int tvShare = 0x7f0a0955;

  public static int tvShareAward = 0x7f0a0956;

  public static int tvShareContent = 0x7f0a0957;

  public static int tvShareCopyLink = 0x7f0a0958;

  public static int tvShareCount = 0x7f0a0959;

  public static int tvShareMessage = 0x7f0a095a;

  public static int tvShareMoments = 0x7f0a095b;

  public static int tvShareRendaVel = 0x7f0a095c;

  public static int tvShareQQFriend = 0x7f0a095d;

  public static int tvShareQQZone = 0x7f0a095e;

  public static int tvShareSina = 0x7f0a095f;

  public static int tvShareTips = 0x7f0a0960;

  public static int tvShareTitle = 0x7f0a0961;

  public static int tvShareToWeChat = 0x7f0a0962;

  public static int tvShareToWeChatCircle = 0x7f0a0963;

  public static int tvShareViceTitle = 0x7f0a0964;

  public static int tvShareWeChatCircle = 0x7f0a0965;

  public static int tvShareWeChatFriend = 0x7f0a0966;

  public static int tvShareWechat = 0x7f0a0967;

  public static int tvShieldUser = 0x7f0a0968;

  public static int tvShowAll = 0x7f0a0969;

  public static int tvSign = 0x7f0a096a;

  public static int tvSignLong = 0x7f0a096b;

  public static int tvSignTips = 0x7f0a096c;

  public static int tvSize = 0x7f0a096d;

  public static int tvSkip = 0x7f0a096e;

  public static int tvSpeedMode = 0x7f0a096f;

  public static int tvSplashMute = 0x7f0a0970;

  public static int tvSplashSkip = 0x7f0a0971;

  public static int tvStar = 0x7f0a0972;

  public static int tvStar1Tips = 0x7f0a0973;

  public static int tvStar2Tips = 0x7f0a0974;

  public static int tvStar3Tips = 0x7f0a0975;

  public static int tvStarCount = 0x7f0a0976;

  public static int tvStarDesc = 0x7f0a0977;

  public static int tvStartAppointment = 0x7f0a0978;

  public static int tvStartFreeTrial = 0x7f0a0979;

  public static int tvStartThirdTime = 0x7f0a097a;

  public static int tvStatus = 0x7f0a097b;

  public static int tvStopSelling = 0x7f0a097c;

  public static int tvStudent = 0x7f0a097d;

  public static int tvStudentCount = 0x7f0a097e;

  public static int tvStudentMore = 0x7f0a097f;

  public static int tvStudyCount = 0x7f0a0980;

  public static int tvStudyInfo = 0x7f0a0981;

  public static int tvSubTitle = 0x7f0a0982;

  public static int tvSubmit = 0x7f0a0983;

  public static int tvSuccessRemind = 0x7f0a0984;

  public static int tvSuccessTitle = 0x7f0a0985;

  public static int tvSwitch = 0x7f0a0986;

  public static int tvTabTitle = 0x7f0a0987;

  public static int tvTabTitleContain = 0x7f0a0988;

  public static int tvTag = 0x7f0a0989;

  public static int tvTalkedStudent = 0x7f0a098a;

  public static int tvTalkedStudentMore = 0x7f0a098b;

  public static int tvTeachTime = 0x7f0a098c;

  public static int tvTeacher = 0x7f0a098d;

  public static int tvTeacherAdvice = 0x7f0a098e;

  public static int tvTeacherAvatar = 0x7f0a098f;

  public static int tvTeacherCount = 0x7f0a0990;

  public static int tvTeacherName = 0x7f0a0991;

  public static int tvTeacherTip = 0x7f0a0992;

  public static int tvTeacherTitle = 0x7f0a0993;

  public static int tvTeletextButtonCancel = 0x7f0a0994;

  public static int tvTeletextButtonNormal = 0x7f0a0995;

  public static int tvTeletextSemiarcButtonCancel = 0x7f0a0996;

  public static int tvTeletextSemiarcButtonNormal = 0x7f0a0997;

  public static int tvTeletextStressTip = 0x7f0a0998;

  public static int tvTeletextTip = 0x7f0a0999;

  public static int tvText = 0x7f0a099a;

  public static int tvThirdTime = 0x7f0a099b;

  public static int tvTime = 0x7f0a099c;

  public static int tvTimeEnd = 0x7f0a099d;

  public static int tvTimeLength = 0x7f0a099e;

  public static int tvTimeMode = 0x7f0a099f;

  public static int tvTimeSlice = 0x7f0a09a0;

  public static int tvTimeStart = 0x7f0a09a1;

  public static int tvTimeTips = 0x7f0a09a2;

  public static int tvTimeZone = 0x7f0a09a3;

  public static int tvTimer = 0x7f0a09a4;

  public static int tvTip = 0x7f0a09a5;

  /**
   * The tvTipN fields alternate Content and Title: tvTip1Content 0x7f0a09a6, tvTip1Title
   * 0x7f0a09a7, tvTip2Content 0x7f0a09a8, tvTip2Title 0x7f0a09a9. Going from tip 1 to tip 2 of the
   * same kind therefore adds 2.
   */
  public static int tvTip1Content = 0x7f0a09a6;

  public static int tvTip1Title = 0x7f0a09a7;

  public static int tvTip2Content = 0x7f0a09a8;

  public static int tvTip2Title = 0x7f0a09a9;

  public static int tvTipContent = 0x7f0a09aa;

  public static int tvTipTitle = 0x7f0a09ab;

  public static int tvTips = 0x7f0a09ac;

  /**
   * tvTitle and tvTitle2 are adjacent at 0x7f0a09ad and 0x7f0a09ae.
   */
  public static int tvTitle = 0x7f0a09ad;

  public static int tvTitle2 = 0x7f0a09ae;

  public static int tvTitleTips = 0x7f0a09af;

  public static int tvTitleTips1 = 0x7f0a09b0;

  public static int tvTitleTips2 = 0x7f0a09b1;

  public static int tvToastCommon = 0x7f0a09b2;

  public static int tvToastSuccess = 0x7f0a09b3;

  public static int tvToastTip = 0x7f0a09b4;

  public static int tvTogetherTime = 0x7f0a09b5;

  public static int tvTopCallStatus = 0x7f0a09b6;

  public static int tvTopicName = 0x7f0a09b7;

  public static int tvTotal = 0x7f0a09b8;

  public static int tvTotalReward = 0x7f0a09b9;

  public static int tvTreatReportTimer = 0x7f0a09ba;

  public static int tvTreatReporter = 0x7f0a09bb;

  public static int tvType = 0x7f0a09bc;

  public static int tvUnit = 0x7f0a09bd;

  public static int tvUnitExamButton = 0x7f0a09be;

  public static int tvUnitExamTitle = 0x7f0a09bf;

  public static int tvUnitName = 0x7f0a09c0;

  public static int tvUnlock = 0x7f0a09c1;

  public static int tvUserName = 0x7f0a09c2;

  public static int tvViceCourseRecordDesc = 0x7f0a09c3;

  public static int tvViceCourseRecordTime = 0x7f0a09c4;

  public static int tvViceCourseRecordTips = 0x7f0a09c5;

  public static int tvViceCourseRecordTitle = 0x7f0a09c6;

  public static int tvViceCourseScheduleTime = 0x7f0a09c7;

  public static int tvViceCourseScheduleTitle = 0x7f0a09c8;

  public static int tvVideo = 0x7f0a09c9;

  public static int tvVideoLength = 0x7f0a09ca;

  public static int tvNorneRio = 0x7f0a09cb;

  public static int tvVoice = 0x7f0a09cc;

  public static int tvVoiceType = 0x7f0a09cd;

  public static int tvWarningContent = 0x7f0a09ce;

  public static int tvWarningTitle = 0x7f0a09cf;

  public static int tvWeekDay = 0x7f0a09d0;

  public static int tvWeekly = 0x7f0a09d1;

  public static int tvWeeklyDesc = 0x7f0a09d2;

  public static int tvZone = 0x7f0a09d3;

  public static int tv_action = 0x7f0a09d4;

  public static int tv_agree = 0x7f0a09d5;

  public static int tv_ai_time = 0x7f0a09d6;

  public static int tv_ali_title = 0x7f0a09d7;

  public static int tv_all_class_tips = 0x7f0a09d8;

  public static int tv_all_time = 0x7f0a09d9;

  public static int tv_all_time_value = 0x7f0a09da;

  public static int tv_booK_list_title = 0x7f0a09db;

  public static int tv_book_list_item = 0x7f0a09dc;

  public static int tv_book_list_state = 0x7f0a09dd;

  public static int tv_bottom_desc = 0x7f0a09de;

  public static int tv_bottom_tips = 0x7f0a09df;

  /**
   * tv_c1 to tv_c4 run from 0x7f0a09e0 to 0x7f0a09e3, each 0x5c3 above the matching iv_cN.
   */
  public static int tv_c1 = 0x7f0a09e0;

  public static int tv_c2 = 0x7f0a09e1;

  public static int tv_c3 = 0x7f0a09e2;

  public static int tv_c4 = 0x7f0a09e3;

  public static int tv_camera_desc = 0x7f0a09e4;

  public static int tv_camera_device_bottom_tips = 0x7f0a09e5;

  public static int tv_camera_device_tips = 0x7f0a09e6;

  public static int tv_camera_error = 0x7f0a09e7;

  public static int tv_camera_ok = 0x7f0a09e8;

  public static int tv_camera_title = 0x7f0a09e9;

  public static int tv_cancel = 0x7f0a09ea;

  public static int tv_cancel_class = 0x7f0a09eb;

  public static int tv_center_tips = 0x7f0a09ec;

  public static int tv_close_update = 0x7f0a09ed;

  public static int tv_confirm = 0x7f0a09ee;

  public static int tv_confirm_change = 0x7f0a09ef;

  public static int tv_content = 0x7f0a09f0;

  public static int tv_continue_upload = 0x7f0a09f1;

  public static int tv_count = 0x7f0a09f2;

  public static int tv_country = 0x7f0a09f3;

  public static int tv_country_code = 0x7f0a09f4;

  public static int tv_course_type = 0x7f0a09f5;

  public static int tv_delete = 0x7f0a09f6;

  public static int tv_desc = 0x7f0a09f7;

  public static int tv_device_check_ok = 0x7f0a09f8;

  public static int tv_device_check_title = 0x7f0a09f9;

  public static int tv_empty = 0x7f0a09fa;

  public static int tv_en = 0x7f0a09fb;

  public static int tv_fun_name = 0x7f0a09fc;

  public static int tv_fun_status = 0x7f0a09fd;

  public static int tv_get_verify_code = 0x7f0a09fe;

  public static int tv_go_to_login = 0x7f0a09ff;

  public static int tv_homework_name = 0x7f0a0a00;

  public static int tv_homework_status = 0x7f0a0a01;

  public static int tv_introduce_name = 0x7f0a0a02;

  public static int tv_junior_name_small_class = 0x7f0a0a03;

  public static int tv_junior_remain = 0x7f0a0a04;

  public static int tv_junior_remain_value = 0x7f0a0a05;

  public static int tv_junior_tips_title = 0x7f0a0a06;

  public static int tv_junior_used = 0x7f0a0a07;

  public static int tv_junior_used_value = 0x7f0a0a08;

  public static int tv_label = 0x7f0a0a09;

  public static int tv_learn_day = 0x7f0a0a0a;

  public static int tv_learn_hour = 0x7f0a0a0b;

  public static int tv_learn_lecture_count = 0x7f0a0a0c;

  public static int tv_learn_level = 0x7f0a0a0d;

  public static int tv_leave = 0x7f0a0a0e;

  public static int tv_lecture_intro = 0x7f0a0a0f;

  public static int tv_lecture_name = 0x7f0a0a10;

  public static int tv_left = 0x7f0a0a11;

  public static int tv_left_class_tips = 0x7f0a0a12;

  public static int tv_left_time = 0x7f0a0a13;

  public static int tv_left_time_value = 0x7f0a0a14;

  public static int tv_letter = 0x7f0a0a15;

  public static int tv_level_name = 0x7f0a0a16;

  public static int tv_log_out = 0x7f0a0a17;

  public static int tv_login_account = 0x7f0a0a18;

  public static int tv_login_account_tips = 0x7f0a0a19;

  public static int tv_made_up = 0x7f0a0a1a;

  public static int tv_mic_desc = 0x7f0a0a1b;

  public static int tv_mic_device_bottom_tips = 0x7f0a0a1c;

  public static int tv_mic_device_tips = 0x7f0a0a1d;

  public static int tv_mic_error = 0x7f0a0a1e;

  public static int tv_mic_ok = 0x7f0a0a1f;

  public static int tv_mic_title = 0x7f0a0a20;

  public static int tv_modify_homework = 0x7f0a0a21;

  public static int tv_name = 0x7f0a0a22;

  public static int tv_name_desc = 0x7f0a0a23;

  public static int tv_net_check_bottom_tips = 0x7f0a0a24;

  public static int tv_net_check_pb = 0x7f0a0a25;

  public static int tv_net_check_result = 0x7f0a0a26;

  public static int tv_net_check_tips = 0x7f0a0a27;

  public static int tv_net_desc = 0x7f0a0a28;

  public static int tv_net_title = 0x7f0a0a29;

  public static int tv_next_class_time = 0x7f0a0a2a;

  public static int tv_one_play_time = 0x7f0a0a2b;

  public static int tv_online_count = 0x7f0a0a2c;

  public static int tv_origin_text = 0x7f0a0a2d;

  public static int tv_page_num = 0x7f0a0a2e;

  public static int tv_pager_indicator = 0x7f0a0a2f;

  public static int tv_paypal_title = 0x7f0a0a30;

  public static int tv_phone_login = 0x7f0a0a31;

  public static int tv_platform_up = 0x7f0a0a32;

  public static int tv_policy_term = 0x7f0a0a33;

  public static int tv_preview_name = 0x7f0a0a34;

  public static int tv_preview_status = 0x7f0a0a35;

  public static int tv_rank = 0x7f0a0a36;

  public static int tv_recommend_desc = 0x7f0a0a37;

  public static int tv_record_tip = 0x7f0a0a38;

  public static int tv_report_name = 0x7f0a0a39;

  public static int tv_report_status = 0x7f0a0a3a;

  public static int tv_result_subtitle = 0x7f0a0a3b;

  public static int tv_result_title = 0x7f0a0a3c;

  public static int tv_right = 0x7f0a0a3d;

  public static int tv_right_answer_content = 0x7f0a0a3e;

  public static int tv_right_answer_tips = 0x7f0a0a3f;

  public static int tv_save = 0x7f0a0a40;

  public static int tv_score = 0x7f0a0a41;

  public static int tv_section_dimension_title = 0x7f0a0a42;

  public static int tv_section_other_title = 0x7f0a0a43;

  public static int tv_select_answer_content = 0x7f0a0a44;

  public static int tv_select_answer_tips = 0x7f0a0a45;

  public static int tv_share = 0x7f0a0a46;

  public static int tv_speaker_desc = 0x7f0a0a47;

  public static int tv_speaker_device_bottom_tips = 0x7f0a0a48;

  public static int tv_speaker_device_tips = 0x7f0a0a49;

  public static int tv_speaker_error = 0x7f0a0a4a;

  public static int tv_speaker_ok = 0x7f0a0a4b;

  public static int tv_speaker_title = 0x7f0a0a4c;

  public static int tv_star_count = 0x7f0a0a4d;

  public static int tv_start_update = 0x7f0a0a4e;

  public static int tv_submit = 0x7f0a0a4f;

  public static int tv_text = 0x7f0a0a50;

  public static int tv_time = 0x7f0a0a51;

  public static int tv_timer = 0x7f0a0a52;

  /**
   * tv_tip_1 and tv_tip_2 are adjacent at 0x7f0a0a53 and 0x7f0a0a54.
   */
  public static int tv_tip_1 = 0x7f0a0a53;

  public static int tv_tip_2 = 0x7f0a0a54;

  public static int tv_tips_title = 0x7f0a0a55;

  public static int tv_title = 0x7f0a0a56;

  public static int tv_top_desc = 0x7f0a0a57;

  public static int tv_total_comment_content = 0x7f0a0a58;

  public static int tv_update_desc = 0x7f0a0a59;

  public static int tv_update_name = 0x7f0a0a5a;

  public static int tv_upload_tips = 0x7f0a0a5b;

  public static int tv_user_id = 0x7f0a0a5c;

  public static int tv_user_not_open_camera = 0x7f0a0a5d;

  public static int tv_version = 0x7f0a0a5e;

  public static int tv_view_answer = 0x7f0a0a5f;

  public static int tv_zh = 0x7f0a0a60;

  public static int two = 0x7f0a0a61;

  public static int txshare = 0x7f0a0a62;

  public static int ucrop = 0x7f0a0a63;

  public static int ucrop_frame = 0x7f0a0a64;

  public static int ucrop_photobox = 0x7f0a0a65;

  public static int unchecked = 0x7f0a0a66;

  public static int uniform = 0x7f0a0a67;

  public static int unit = 0x7f0a0a68;

  public static int unlabeled = 0x7f0a0a69;

  public static int up = 0x7f0a0a6a;

  public static int useLogo = 0x7f0a0a6b;

  public static int vBackReserved = 0x7f0a0a6c;

  public static int vEmpty = 0x7f0a0a6d;

  public static int vLine = 0x7f0a0a6e;

  public static int vMask = 0x7f0a0a6f;

  public static int vOfflineMask = 0x7f0a0a70;

  public static int vRatingView = 0x7f0a0a71;

  public static int vShadow = 0x7f0a0a72;

  public static int vStar = 0x7f0a0a73;

  public static int vStatus = 0x7f0a0a74;

  public static int vTitleDivider = 0x7f0a0a75;

  public static int v_anchor = 0x7f0a0a76;

  public static int v_answer_content = 0x7f0a0a77;

  public static int v_bg = 0x7f0a0a78;

  public static int v_bg_action = 0x7f0a0a79;

  public static int v_course_more = 0x7f0a0a7a;

  public static int v_device_check_bg = 0x7f0a0a7b;

  public static int v_divider = 0x7f0a0a7c;

  public static int v_divider_line = 0x7f0a0a7d;

  public static int v_hands_up = 0x7f0a0a7e;

  public static int v_red_point = 0x7f0a0a7f;

  public static int v_shadow = 0x7f0a0a80;

  public static int v_star_bg = 0x7f0a0a81;

  public static int v_update_bg = 0x7f0a0a82;

  public static int vertical_only = 0x7f0a0a83;

  public static int vg = 0x7f0a0a84;

  public static int vgAction = 0x7f0a0a85;

  public static int vgActionContainer = 0x7f0a0a86;

  public static int vgAddVideo = 0x7f0a0a87;

  public static int vgAliPay = 0x7f0a0a88;

  public static int vgAllComment = 0x7f0a0a89;

  public static int vgArrow = 0x7f0a0a8a;

  public static int vgAudio = 0x7f0a0a8b;

  public static int vgAudioPodcast = 0x7f0a0a8c;

  public static int vgAvatar = 0x7f0a0a8d;

  public static int vgAvatarIcon = 0x7f0a0a8e;

  public static int vgBadge = 0x7f0a0a8f;

  public static int vgBottom = 0x7f0a0a90;

  public static int vgBottomBar = 0x7f0a0a91;

  public static int vgButton = 0x7f0a0a92;

  public static int vgButtons = 0x7f0a0a93;

  public static int vgBuyStatus = 0x7f0a0a94;

  public static int vgCall = 0x7f0a0a95;

  public static int vgCallStatus = 0x7f0a0a96;

  public static int vgCategory = 0x7f0a0a97;

  public static int vgChat = 0x7f0a0a98;

  public static int vgChineseTeacher = 0x7f0a0a99;

  public static int vgClassRoom = 0x7f0a0a9a;

  public static int vgClockIn1 = 0x7f0a0a9b;

  public static int vgContainer = 0x7f0a0a9c;

  public static int vgContainsAverage = 0x7f0a0a9d;

  public static int vgContent = 0x7f0a0a9e;

  public static int vgControls = 0x7f0a0a9f;

  public static int vgCourse = 0x7f0a0aa0;

  public static int vgCourseClassTitle = 0x7f0a0aa1;

  public static int vgCourseName = 0x7f0a0aa2;

  public static int vgCoursePhoto = 0x7f0a0aa3;

  public static int vgCourseTitle = 0x7f0a0aa4;

  public static int vgCover = 0x7f0a0aa5;

  public static int vgCustomRight = 0x7f0a0aa6;

  public static int vgDelete = 0x7f0a0aa7;

  public static int vgDescription = 0x7f0a0aa8;

  public static int vgDirectBuy = 0x7f0a0aa9;

  public static int vgDivider = 0x7f0a0aaa;

  /**
   * vgDivider (0x7f0a0aaa) is followed by vgDivider1 to vgDivider3 at 0x7f0a0aab to 0x7f0a0aad, so
   * vgDivider + k equals vgDividerk for k from 1 to 3.
   */
  public static int vgDivider1 = 0x7f0a0aab;

  public static int vgDivider2 = 0x7f0a0aac;

  public static int vgDivider3 = 0x7f0a0aad;

  public static int vgDuration = 0x7f0a0aae;

  public static int vgEditAvatar = 0x7f0a0aaf;

  public static int vgEnter = 0x7f0a0ab0;

  public static int vgExpiredTime = 0x7f0a0ab1;

  public static int vgExtendInfo = 0x7f0a0ab2;

  public static int vgExtendPrice = 0x7f0a0ab3;

  public static int vgFilter = 0x7f0a0ab4;

  public static int vgFollowers = 0x7f0a0ab5;

  public static int vgForClassCourse = 0x7f0a0ab6;

  public static int vgForeignTeacher = 0x7f0a0ab7;

  public static int vgFragment = 0x7f0a0ab8;

  public static int vgFreeTrial = 0x7f0a0ab9;

  /**
   * vgGroup, vgGroup1 and vgGroup2 run from 0x7f0a0aba to 0x7f0a0abc.
   */
  public static int vgGroup = 0x7f0a0aba;

  public static int vgGroup1 = 0x7f0a0abb;

  public static int vgGroup2 = 0x7f0a0abc;

  public static int vgGroupBuy = 0x7f0a0abd;

  public static int vgGuideRoot = 0x7f0a0abe;

  public static int vgHomeWork = 0x7f0a0abf;

  public static int vgImageContainer = 0x7f0a0ac0;

  public static int vgIncome = 0x7f0a0ac1;

  public static int vgInfo = 0x7f0a0ac2;

  public static int vgInfoCard = 0x7f0a0ac3;

  public static int vgInfoDivider = 0x7f0a0ac4;

  public static int vgInput = 0x7f0a0ac5;

  public static int vgIntroduction = 0x7f0a0ac6;

  public static int vgItem = 0x7f0a0ac7;

  public static int vgLabel = 0x7f0a0ac8;

  public static int vgLabelContainer = 0x7f0a0ac9;

  public static int vgLeftButtons = 0x7f0a0aca;

  public static int vgLessonPrompt = 0x7f0a0acb;

  public static int vgLevel = 0x7f0a0acc;

  public static int vgLikers = 0x7f0a0acd;

  public static int vgListenAudioWithScore = 0x7f0a0ace;

  public static int vgListenButtons = 0x7f0a0acf;

  public static int vgListenControls = 0x7f0a0ad0;

  public static int vgLiveCastTitle = 0x7f0a0ad1;

  public static int vgLoading = 0x7f0a0ad2;

  public static int vgMedia = 0x7f0a0ad3;

  public static int vgMediaContainer = 0x7f0a0ad4;

  public static int vgMoment = 0x7f0a0ad5;

  public static int vgMomentGuide = 0x7f0a0ad6;

  public static int vgName = 0x7f0a0ad7;

  public static int vgNavbarTitle = 0x7f0a0ad8;

  public static int vgNetworkStatus = 0x7f0a0ad9;

  public static int vgNoAverage = 0x7f0a0ada;

  public static int vgOperations = 0x7f0a0adb;

  public static int vgOtherInfo = 0x7f0a0adc;

  public static int vgOtherRechargeWays = 0x7f0a0add;

  public static int vgOwnerInfo = 0x7f0a0ade;

  public static int vgRendaVelTeacher = 0x7f0a0adf;

  public static int vgPayPal = 0x7f0a0ae0;

  public static int vgPhoneNumber = 0x7f0a0ae1;

  public static int vgPhoto = 0x7f0a0ae2;

  public static int vgPhotos = 0x7f0a0ae3;

  public static int vgPicture = 0x7f0a0ae4;

  public static int vgPictures = 0x7f0a0ae5;

  public static int vgPiece = 0x7f0a0ae6;

  public static int vgPractice = 0x7f0a0ae7;

  public static int vgPreface = 0x7f0a0ae8;

  public static int vgPrepare = 0x7f0a0ae9;

  public static int vgPrice = 0x7f0a0aea;

  public static int vgPrompt = 0x7f0a0aeb;

  public static int vgQueryResult = 0x7f0a0aec;

  public static int vgRating = 0x7f0a0aed;

  public static int vgRecommendCourse = 0x7f0a0aee;

  public static int vgRecord = 0x7f0a0aef;

  public static int vgRecordControls = 0x7f0a0af0;

  public static int vgRecording = 0x7f0a0af1;

  public static int vgRecording2 = 0x7f0a0af2;

  public static int vgRemark = 0x7f0a0af3;

  public static int vgRemarkButton = 0x7f0a0af4;

  public static int vgRemarkText = 0x7f0a0af5;

  public static int vgReplyTo = 0x7f0a0af6;

  public static int vgReporter = 0x7f0a0af7;

  public static int vgReserve = 0x7f0a0af8;

  public static int vgResult = 0x7f0a0af9;

  public static int vgReward = 0x7f0a0afa;

  public static int vgRight = 0x7f0a0afb;

  public static int vgRole = 0x7f0a0afc;

  public static int vgScore = 0x7f0a0afd;

  public static int vgScoreAndTimeLength = 0x7f0a0afe;

  public static int vgScores = 0x7f0a0aff;

  public static int vgServiceInfo = 0x7f0a0b00;

  public static int vgServiceTime = 0x7f0a0b01;

  public static int vgShare = 0x7f0a0b02;

  public static int vgShareButtons = 0x7f0a0b03;

  public static int vgShareWxCircle = 0x7f0a0b04;

  public static int vgShowVideo = 0x7f0a0b05;

  public static int vgSign = 0x7f0a0b06;

  public static int vgStar = 0x7f0a0b07;

  public static int vgStarCount = 0x7f0a0b08;

  public static int vgStarList = 0x7f0a0b09;

  public static int vgStars = 0x7f0a0b0a;

  public static int vgStartGroupBuy = 0x7f0a0b0b;

  public static int vgStateNickname = 0x7f0a0b0c;

  public static int vgStudents = 0x7f0a0b0d;

  public static int vgSubCategory = 0x7f0a0b0e;

  public static int vgTeacher = 0x7f0a0b0f;

  public static int vgTeachers = 0x7f0a0b10;

  public static int vgTimeLength = 0x7f0a0b11;

  public static int vgTimeSchedule = 0x7f0a0b12;

  public static int vgTip = 0x7f0a0b13;

  /**
   * vgTitle and vgTitle2 are adjacent at 0x7f0a0b14 and 0x7f0a0b15.
   */
  public static int vgTitle = 0x7f0a0b14;

  public static int vgTitle2 = 0x7f0a0b15;

  public static int vgTop = 0x7f0a0b16;

  public static int vgTopRepeat = 0x7f0a0b17;

  public static int vgTranslation = 0x7f0a0b18;

  public static int vgTreatReporter = 0x7f0a0b19;

  public static int vgUserInfo = 0x7f0a0b1a;

  public static int vgUserViews = 0x7f0a0b1b;

  public static int vgVideo = 0x7f0a0b1c;

  public static int vgVideoPodcast = 0x7f0a0b1d;

  public static int vgVoice = 0x7f0a0b1e;

  public static int vgWebViewContainer = 0x7f0a0b1f;

  public static int vgWeiXinPay = 0x7f0a0b20;

  public static int vgWhiteBoard = 0x7f0a0b21;

  public static int vgWhiteBoardContainer = 0x7f0a0b22;

  public static int vgWhiteBoardTools = 0x7f0a0b23;

  public static int vg_body = 0x7f0a0b24;

  public static int vg_root = 0x7f0a0b25;

  public static int viceCourseContainer = 0x7f0a0b26;

  public static int videoContainer = 0x7f0a0b27;

  public static int videoMask = 0x7f0a0b28;

  public static int video_decoder_gl_surface_view = 0x7f0a0b29;

  public static int video_options = 0x7f0a0b2a;

  public static int video_play = 0x7f0a0b2b;

  public static int videoplayer = 0x7f0a0b2c;

  public static int view = 0x7f0a0b2d;

  public static int viewActionSheet = 0x7f0a0b2e;

  public static int viewAppointment = 0x7f0a0b2f;

  public static int viewAskForHelp = 0x7f0a0b30;

  public static int viewAudioPermission = 0x7f0a0b31;

  public static int viewBg = 0x7f0a0b32;

  public static int viewBlank = 0x7f0a0b33;

  public static int viewBottom = 0x7f0a0b34;

  public static int viewButtom = 0x7f0a0b35;

  public static int viewButtonDivider = 0x7f0a0b36;

  public static int viewChangeLevelMagnify = 0x7f0a0b37;

  public static int viewClassesFixCard = 0x7f0a0b38;

  public static int viewClassesSingleCard = 0x7f0a0b39;

  public static int viewContent = 0x7f0a0b3a;

  public static int viewCourseLevelCard = 0x7f0a0b3b;

  public static int viewCourseLevelCardBg = 0x7f0a0b3c;

  public static int viewCourseLevelSet = 0x7f0a0b3d;

  public static int viewDictionaryQueryResultDlg = 0x7f0a0b3e;

  public static int viewDivider = 0x7f0a0b3f;

  public static int viewDividerLineBottom = 0x7f0a0b40;

  public static int viewEditSheet = 0x7f0a0b41;

  public static int viewEmptyContainer = 0x7f0a0b42;

  public static int viewEnter = 0x7f0a0b43;

  public static int viewEnterTopLine = 0x7f0a0b44;

  public static int viewFlipper = 0x7f0a0b45;

  public static int viewFooterContainer = 0x7f0a0b46;

  public static int viewForbidden = 0x7f0a0b47;

  public static int viewFreeTrial = 0x7f0a0b48;

  public static int viewHeaderContainer = 0x7f0a0b49;

  public static int viewHelper = 0x7f0a0b4a;

  public static int viewLine = 0x7f0a0b4b;

  public static int viewNoTitleAlert = 0x7f0a0b4c;

  /**
   * viewPager here (0x7f0a0b4d), view_pager (0x7f0a0b71) and viewpager (0x7f0a0b88) are three
   * different values spread across the table.
   */
  public static int viewPager = 0x7f0a0b4d;

  public static int viewPagerIndicator = 0x7f0a0b4e;

  public static int viewPictures = 0x7f0a0b4f;

  public static int viewPreview = 0x7f0a0b50;

  public static int viewProgressHub = 0x7f0a0b51;

  public static int viewRenew = 0x7f0a0b52;

  public static int viewRoot = 0x7f0a0b53;

  public static int viewShareCoinBg = 0x7f0a0b54;

  public static int viewTeacher = 0x7f0a0b55;

  public static int viewTimeBar = 0x7f0a0b56;

  public static int viewTimeDivider = 0x7f0a0b57;

  public static int viewTipBg = 0x7f0a0b58;

  public static int viewTipsDlg = 0x7f0a0b59;

  public static int viewTopDottedLine = 0x7f0a0b5a;

  public static int viewVoicePlay = 0x7f0a0b5b;

  public static int viewWavingProcessDialog = 0x7f0a0b5c;

  public static int view_advertise_pop_up_dlg = 0x7f0a0b5d;

  public static int view_alert_dlg = 0x7f0a0b5e;

  public static int view_bg = 0x7f0a0b5f;

  public static int view_button_divider = 0x7f0a0b60;

  public static int view_buy_direct_broadcasting_dlg = 0x7f0a0b61;

  public static int view_classroom_star_dlg = 0x7f0a0b62;

  public static int view_click_delegate = 0x7f0a0b63;

  public static int view_comment_reply_translation_divider = 0x7f0a0b64;

  public static int view_comment_translation_divider = 0x7f0a0b65;

  public static int view_country_search = 0x7f0a0b66;

  public static int view_coupon_dialog = 0x7f0a0b67;

  public static int view_coupon_gain_dialog = 0x7f0a0b68;

  public static int view_date_divider = 0x7f0a0b69;

  public static int view_divider = 0x7f0a0b6a;

  public static int view_divider_line = 0x7f0a0b6b;

  public static int view_eye_protection_dlg = 0x7f0a0b6c;

  public static int view_input_alert_dlg = 0x7f0a0b6d;

  public static int view_offset_helper = 0x7f0a0b6e;

  public static int view_open_mouth_divider = 0x7f0a0b6f;

  public static int view_overlay = 0x7f0a0b70;

  public static int view_pager = 0x7f0a0b71;

  public static int view_pager_teachers = 0x7f0a0b72;

  public static int view_rendavel_select_sheet = 0x7f0a0b73;

  public static int view_parent_check_dlg = 0x7f0a0b74;

  public static int view_progress_hub = 0x7f0a0b75;

  public static int view_rating_star = 0x7f0a0b76;

  public static int view_remark_translation_divider = 0x7f0a0b77;

  public static int view_search_bg = 0x7f0a0b78;

  public static int view_share_teacher = 0x7f0a0b79;

  public static int view_single_picture_dlg = 0x7f0a0b7a;

  public static int view_study_diary_share = 0x7f0a0b7b;

  public static int view_study_diary_share_invite = 0x7f0a0b7c;

  public static int view_study_diary_share_message = 0x7f0a0b7d;

  public static int view_top_divider = 0x7f0a0b7e;

  public static int view_transition = 0x7f0a0b7f;

  public static int view_tree_disjoint_parent = 0x7f0a0b80;

  public static int view_tree_lifecycle_owner = 0x7f0a0b81;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0b82;

  public static int view_tree_saved_state_registry_owner = 0x7f0a0b83;

  public static int view_tree_view_model_store_owner = 0x7f0a0b84;

  public static int view_user_privacy_junior_dlg = 0x7f0a0b85;

  public static int view_we_chat_share_select = 0x7f0a0b86;

  public static int viewfinder_view = 0x7f0a0b87;

  public static int viewpager = 0x7f0a0b88;

  public static int viewpump_layout_res = 0x7f0a0b89;

  public static int viewpump_tag_id = 0x7f0a0b8a;

  public static int visible = 0x7f0a0b8b;

  public static int visible_removing_fragment_view_tag = 0x7f0a0b8c;

  /**
   * vline1 and vline2 are adjacent at 0x7f0a0b8d and 0x7f0a0b8e.
   */
  public static int vline1 = 0x7f0a0b8d;

  public static int vline2 = 0x7f0a0b8e;

  public static int voiceControlView = 0x7f0a0b8f;

  public static int voiceVoicePlayViewController = 0x7f0a0b90;

  public static int voice_introduction = 0x7f0a0b91;

  public static int vp_content = 0x7f0a0b92;

  public static int vp_my_composition = 0x7f0a0b93;

  public static int vpcRecordPlayController = 0x7f0a0b94;

  public static int vsGuide = 0x7f0a0b95;

  public static int vs_header_podcast_detail_audio = 0x7f0a0b96;

  public static int vs_header_podcast_detail_moment = 0x7f0a0b97;

  public static int vs_header_podcast_detail_video = 0x7f0a0b98;

  /**
   * webView, web_view and webview hold 0x7f0a0b99, 0x7f0a0b9a and 0x7f0a0b9b, so each spelling is
   * a separate id that never equals the others.
   */
  public static int webView = 0x7f0a0b99;

  public static int web_view = 0x7f0a0b9a;

  public static int webview = 0x7f0a0b9b;

  public static int west = 0x7f0a0b9c;

  public static int when_playing = 0x7f0a0b9d;

  public static int whiteBoardContainer = 0x7f0a0b9e;

  public static int withText = 0x7f0a0b9f;

  public static int with_icon = 0x7f0a0ba0;

  public static int withinBounds = 0x7f0a0ba1;

  public static int workbook_material_title = 0x7f0a0ba2;

  public static int workbook_subtitle = 0x7f0a0ba3;

  public static int workbook_title = 0x7f0a0ba4;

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

  /**
   * wvWhiteBoard (0x7f0a0baf) and wvWhiteboard (0x7f0a0bb0) differ only in the case of one letter
   * and hold adjacent, different values.
   */
  public static int wvWhiteBoard = 0x7f0a0baf;

  public static int wvWhiteboard = 0x7f0a0bb0;

  public static int wx_bind_bottom_button = 0x7f0a0bb1;

  public static int x_left = 0x7f0a0bb2;

  public static int x_right = 0x7f0a0bb3;

  public static int xpopup_divider = 0x7f0a0bb4;

  public static int xpopup_divider_h = 0x7f0a0bb5;

  public static int year = 0x7f0a0bb6;

  public static int zoom = 0x7f0a0bb7;

  /**
   * Highest value in the table, 0x7f0a0bb8 (2131364792). It sits 3000 above ALT at 0x7f0a0000,
   * which matches the 3001 fields declared.
   */
  public static int zoom_image_view = 0x7f0a0bb8;

  /**
   * Private and empty, so no instance can be created. Readers reach the fields only through the
   * class name, and static access never needs an instance.
   */
  private ViewIds() {
  }
}
