/*
 * Holds named int values, one per public static field, that other code reads by name and compares
 * with int ids it is given. No method computes anything: the class static initializer assigns each
 * field its literal once, on first use of the class, and readers then see whatever the field
 * holds. The fields are not final, so they are not constant expressions, and any code can assign a
 * new value that every later reader in the same class loader will see. Names differ in case,
 * prefix and separator while holding different values, so the exact field name matters. Numbering
 * follows the declaration order, not the digits in a name.
 */
package com.obvalia.base.appointment;

/** @noinspection ALL */
public final class AppointmentViewIds {
  /**
   * Every field in this class is declared public static int without final, so none is a constant
   * expression. Java therefore rejects it as a case label: writing case
   * AppointmentViewIds.BOTTOM_END inside a switch does not compile, and a match has to be written
   * as an if chain with ==. For the same reason a reader compiled against this class fetches the
   * field when it runs and does not copy the literal into its own code.
   */
  public static int BOTTOM_END = 2131361793;

  /**
   * BOTTOM_START is exactly one above BOTTOM_END (2131361794 against 2131361793), but that step of
   * one is not a rule for the class. The next field, FixedBehind, jumps by three to 2131361797. No
   * field here holds 2131361795 or 2131361796, so code must never derive one id from another by
   * adding an offset.
   */
  public static int BOTTOM_START = 2131361794;

  /**
   * FixedBehind and FixedFront are consecutive (2131361797, 2131361798), so a check such as id -
   * FixedBehind works for telling these two apart. That works only because nothing sits between
   * them. LoginTitle follows at 2131361799, and MatchLayout then skips 2131361800 to land on
   * 2131361801, so a range test that runs past this pair picks up names that have nothing to do
   * with it.
   */
  public static int FixedBehind = 2131361797;

  public static int FixedFront = 2131361798;

  public static int LoginTitle = 2131361799;

  public static int MatchLayout = 2131361801;

  public static int NO_DEBUG = 2131361802;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361804, 2131361805 and 2131361806. NO_DEBUG
   * just before them holds 2131361802, and no field holds 2131361803. A range test written as
   * NO_DEBUG <= id <= SHOW_PROGRESS therefore accepts 2131361803 even though no name in this class
   * carries that value.
   */
  public static int SHOW_ALL = 2131361804;

  public static int SHOW_PATH = 2131361805;

  public static int SHOW_PROGRESS = 2131361806;

  /**
   * Scale (2131361808) and scale (2131363461) differ only in the case of their first letter, and
   * their values differ by 1653. Java treats them as two unrelated fields, so choosing the wrong
   * one compiles without complaint and only fails to match at run time. Translate (2131361811) has
   * no lower-case twin here.
   */
  public static int Scale = 2131361808;

  public static int TOP_END = 2131361809;

  public static int TOP_START = 2131361810;

  public static int Translate = 2131361811;

  public static int accelerate = 2131361813;

  /**
   * accessibility_action_clickable_span (2131361814) sits one below accessibility_custom_action_0
   * (2131361815). A test of the form id >= accessibility_action_clickable_span that is meant for
   * the custom-action block would also accept this field.
   */
  public static int accessibility_action_clickable_span = 2131361814;

  /**
   * The 32 accessibility_custom_action_N fields are numbered in the text order of their names, not
   * in numeric order of N. Trace: _0 is 2131361815, _1 is 2131361816, then _10 through _19 take
   * 2131361817 to 2131361826, so _2 is only reached at 2131361827. Computing
   * accessibility_custom_action_0 + 10 yields 2131361825, which is accessibility_custom_action_18,
   * not _10.
   */
  public static int accessibility_custom_action_0 = 2131361815;

  public static int accessibility_custom_action_1 = 2131361816;

  /**
   * accessibility_custom_action_10 is accessibility_custom_action_0 + 2 (2131361817 - 2131361815).
   * Mapping an index N to an id needs a lookup table built from these names, for example an int
   * array filled in as {_0, _1, _2, ... _31}. Arithmetic on the index gives the wrong field for
   * every N from 2 through 31.
   */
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
   * accessibility_custom_action_2 is 2131361827, twelve above _0, because all ten names from _10
   * to _19 sort before it. The same happens at _3 (2131361838), which follows _20 through _29 and
   * comes after _2 by eleven. Neither step matches the one-by-one step between _0 and _1.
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
   * accessibility_custom_action_9 (2131361846) is the largest of the 32, and _0 (2131361815) is
   * the smallest. 2131361846 - 2131361815 + 1 = 32, so the block has no holes. That makes id >= _0
   * && id <= _9 a correct membership test for the whole block, even though it says nothing about
   * which index matched.
   */
  public static int accessibility_custom_action_9 = 2131361846;

  /**
   * action0 (2131361847) holds a different value from accessibility_custom_action_0 (2131361815)
   * and from the accessibility_custom_action_N block as a whole. It sits one above that block's
   * largest value, so an upper bound of action0 instead of accessibility_custom_action_9 would
   * wrongly let it in.
   */
  public static int action0 = 2131361847;

  /**
   * actionDown, actionDownUp and actionUp take 2131361848, 2131361849 and 2131361850 in that
   * order. The combined name falls between the two single ones because of text order, not because
   * its value is some mix of the others. No bit or sum relation links them: 2131361848 +
   * 2131361850 is not 2131361849.
   */
  public static int actionDown = 2131361848;

  public static int actionDownUp = 2131361849;

  public static int actionUp = 2131361850;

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

  public static int adBottomAction = 2131361870;

  public static int adBottomVip = 2131361871;

  public static int adVipAction = 2131361873;

  public static int adVipPrompt = 2131361874;

  /**
   * add (2131361875) is followed by alertDlgFrame at 2131361879, skipping three values.
   * adVipAction (2131361873) likewise skips 2131361872 after adBottomVip (2131361871). Gaps like
   * these occur all through the class, so the count of fields and the spread of values do not
   * match. 1401 names fill a span of 2131364792 - 2131361793 + 1 = 3000 values.
   */
  public static int add = 2131361875;

  public static int alertDlgFrame = 2131361879;

  public static int alertDlgRoot = 2131361880;

  public static int alertTitle = 2131361881;

  public static int aligned = 2131361883;

  public static int allStates = 2131361885;

  public static int always = 2131361887;

  public static int ampm = 2131361888;

  public static int androidx_compose_ui_view_composition_context = 2131361889;

  public static int animateToEnd = 2131361894;

  public static int animateToStart = 2131361895;

  public static int antiClockwise = 2131361897;

  public static int anticipate = 2131361898;

  public static int arc = 2131361908;

  public static int asConfigured = 2131361909;

  public static int async = 2131361910;

  public static int attachPopupContainer = 2131361911;

  public static int auto = 2131361913;

  public static int autoComplete = 2131361914;

  public static int autoCompleteToEnd = 2131361915;

  public static int autoCompleteToStart = 2131361916;

  public static int autoScrollPoster = 2131361917;

  public static int auto_customer_report_tag = 2131361918;

  public static int auto_report_scroll = 2131361919;

  public static int auto_report_scroll_item_postion = 2131361920;

  public static int automatic = 2131361921;

  public static int back = 2131361926;

  public static int barrier = 2131361931;

  public static int baseline = 2131361933;

  public static int bestChoice = 2131361936;

  public static int bg = 2131361937;

  public static int binding_reference = 2131361939;

  public static int blocking = 2131361940;

  /**
   * The buttons come in many near-synonyms with unrelated values: bnCancel 2131361942, btnCancel
   * 2131361975, cancel 2131362036, cancelButton 2131362037, cancel_button 2131362039, text_cancel
   * 2131363704, tvCancel 2131363928, tv_cancel 2131364330. A handler that reacts to "the cancel
   * button" must name the exact field that matches the id it is given, because none of these
   * equals another.
   */
  public static int bnCancel = 2131361942;

  /**
   * bnConfirm is 2131361943, exactly one above bnCancel, since the two names sort next to each
   * other. The same pairing does not hold for the btn form: btnCancel is 2131361975 but btnConfirm
   * is 2131361977, with 2131361976 held by no field. Code must not assume confirm = cancel + 1.
   */
  public static int bnConfirm = 2131361943;

  public static int bnNavbarLeft = 2131361944;

  public static int bnNavbarRight = 2131361945;

  public static int bnNext = 2131361946;

  public static int bnSend = 2131361947;

  public static int body = 2131361948;

  public static int body_left_button = 2131361949;

  public static int body_right_button = 2131361950;

  public static int body_title = 2131361951;

  public static int bottom = 2131361954;

  public static int bottomActionContainer = 2131361955;

  public static int bottomPopupContainer = 2131361958;

  public static int bounce = 2131361961;

  public static int btnAddClass = 2131361965;

  public static int btnAddExtendPrice = 2131361966;

  public static int btnBuyAgain = 2131361974;

  public static int btnCancel = 2131361975;

  /**
   * btnConfirm (2131361977), btn_confirm (2131362006), confirm_button (2131362143), textConform
   * (2131363662), text_confirm (2131363721), tvConfirm (2131363948) and tv_confirm (2131364334)
   * are seven separate values. The spelling textConform is a separate name and does not stand for
   * text_confirm. Each field must be used exactly as written.
   */
  public static int btnConfirm = 2131361977;

  public static int btnFreeTrial = 2131361982;

  public static int btnLeft = 2131361984;

  public static int btnOk = 2131361986;

  public static int btnReConnect = 2131361989;

  public static int btnReLoad = 2131361990;

  public static int btnRecord = 2131361992;

  public static int btnRight = 2131361994;

  public static int btn_confirm = 2131362006;

  public static int btn_send_ask_message = 2131362021;

  public static int buttonHorizontalDivider = 2131362023;

  public static int buttonPanel = 2131362024;

  public static int buttonVerticalDivider = 2131362025;

  public static int buttons = 2131362028;

  public static int bvJunior = 2131362030;

  public static int callMeasure = 2131362033;

  public static int calligraphy_tag_id = 2131362034;

  public static int cancel = 2131362036;

  public static int cancelButton = 2131362037;

  public static int cancel_action = 2131362038;

  public static int cancel_button = 2131362039;

  /**
   * carryVelocity (2131362049) and continuousVelocity (2131362155) share a word but sit 106 apart.
   * Only text order sets where a name lands, so names that look alike give no hint that their
   * values are close.
   */
  public static int carryVelocity = 2131362049;

  public static int categoryDivider = 2131362051;

  public static int cbFilterForeigner = 2131362054;

  public static int center = 2131362056;

  public static int centerCrop = 2131362057;

  public static int centerInside = 2131362058;

  public static int centerPopupContainer = 2131362059;

  public static int chain = 2131362062;

  public static int chain2 = 2131362063;

  /**
   * checkBox (2131362065) and checkbox (2131362070) differ only by one capital letter and hold
   * values five apart. check_view (2131362069) sits between them, so a test written as checkBox <=
   * id <= checkbox would also accept check_view and any id in the three-value gap.
   */
  public static int checkBox = 2131362065;

  public static int check_view = 2131362069;

  public static int checkbox = 2131362070;

  public static int checked = 2131362071;

  public static int chineseTeacherAvatar = 2131362072;

  public static int chineseTeacherSelector = 2131362073;

  public static int chronometer = 2131362074;

  public static int circle_center = 2131362075;

  public static int civ_preview = 2131362076;

  public static int clButton = 2131362079;

  public static int cl_nav_bar = 2131362107;

  public static int cl_nav_bar_content = 2131362108;

  public static int cl_parent = 2131362110;

  /**
   * class_share_list, class_share_no_data and class_share_no_net hold 2131362118, 2131362119 and
   * 2131362120. These three are contiguous, so id - class_share_list returns 0, 1 or 2 for them.
   * clear_text follows at 2131362121 and would yield 3 from the same subtraction.
   */
  public static int class_share_list = 2131362118;

  public static int class_share_no_data = 2131362119;

  public static int class_share_no_net = 2131362120;

  public static int clear_text = 2131362121;

  public static int clickDelegate = 2131362122;

  public static int clockwise = 2131362128;

  public static int close = 2131362129;

  public static int closest = 2131362130;

  public static int coil_request_manager = 2131362131;

  public static int column = 2131362133;

  public static int column_reverse = 2131362134;

  public static int common_dlg_close = 2131362137;

  public static int compatible = 2131362138;

  public static int compose_view_saveable_id_tag = 2131362141;

  public static int confirm_button = 2131362143;

  public static int constrainBannerContent = 2131362144;

  public static int constraint = 2131362147;

  public static int consume_window_insets_tag = 2131362148;

  public static int container = 2131362149;

  public static int content = 2131362150;

  public static int contentPanel = 2131362151;

  public static int contiguous = 2131362154;

  public static int continuousVelocity = 2131362155;

  public static int controls_shadow = 2131362156;

  public static int controls_wrapper = 2131362157;

  public static int coordinator = 2131362158;

  /**
   * cos (2131362159) and sin (2131363543) are unrelated values 1384 apart, despite the paired
   * names. The same holds for clockwise (2131362128) against counterclockwise (2131362160) and
   * antiClockwise (2131361897). A lookup keyed on one of these must not expect its counterpart
   * nearby.
   */
  public static int cos = 2131362159;

  public static int counterclockwise = 2131362160;

  public static int currentState = 2131362174;

  public static int custom = 2131362176;

  public static int customPanel = 2131362177;

  public static int customTab = 2131362178;

  public static int cut = 2131362179;

  public static int dataBinding = 2131362187;

  public static int datePicker = 2131362188;

  public static int dateWeek = 2131362189;

  public static int date_picker_actions = 2131362190;

  /**
   * day (2131362192), hour (2131362508), minute (2131363138), month (2131363139) and year
   * (2131364790) are not in time-unit order. minute and month are adjacent only by text order. The
   * numeric order of these fields therefore cannot be used to rank units from smallest to largest.
   */
  public static int day = 2131362192;

  public static int decelerate = 2131362193;

  public static int decelerateAndComplete = 2131362194;

  public static int decor_content_parent = 2131362198;

  public static int default_activity_button = 2131362199;

  public static int delete = 2131362200;

  public static int deltaRelative = 2131362201;

  public static int design_bottom_sheet = 2131362203;

  public static int design_menu_item_action_area = 2131362204;

  public static int design_menu_item_action_area_stub = 2131362205;

  public static int design_menu_item_text = 2131362206;

  public static int design_navigation_view = 2131362207;

  public static int dgv_wobble_tag = 2131362217;

  public static int dialog_button = 2131362218;

  public static int disabled = 2131362226;

  public static int disjoint = 2131362227;

  /**
   * divider is 2131362228 and divider2 is 2131362230, two apart. The value in between, 2131362229,
   * belongs to no field here. dividerBottom then follows at 2131362231, so a two-element range
   * from divider to divider2 has a hole, while divider2 to dividerBottom does not.
   */
  public static int divider = 2131362228;

  public static int divider2 = 2131362230;

  public static int dividerBottom = 2131362231;

  public static int dividerExtend = 2131362232;

  public static int dividerLine = 2131362233;

  public static int dividerPrice = 2131362234;

  public static int dividerTop = 2131362235;

  public static int dlgBindWXService = 2131362238;

  public static int dlgFrame = 2131362239;

  public static int dlg_share = 2131362240;

  public static int dlg_tip_close = 2131362241;

  public static int dlg_tip_left = 2131362242;

  public static int dlg_tip_middleview = 2131362243;

  public static int dlg_tip_right = 2131362244;

  public static int down = 2131362245;

  /**
   * The eight drag fields from dragAnticlockwise (2131362246) to dragUp (2131362253) fill
   * 2131362246 through 2131362253 without a gap: 2131362253 - 2131362246 + 1 = 8. A range test
   * over these two bounds matches exactly the eight drag names. drawerContentContainer at
   * 2131362254 lies just outside.
   */
  public static int dragAnticlockwise = 2131362246;

  public static int dragClockwise = 2131362247;

  public static int dragDown = 2131362248;

  public static int dragEnd = 2131362249;

  public static int dragLeft = 2131362250;

  public static int dragRight = 2131362251;

  public static int dragStart = 2131362252;

  public static int dragUp = 2131362253;

  public static int drawerContentContainer = 2131362254;

  public static int drawerLayout = 2131362255;

  public static int dropdown_menu = 2131362256;

  public static int dynamic_grid = 2131362257;

  /**
   * easeIn, easeInOut and easeOut are consecutive (2131362258 to 2131362260), with easeInOut in
   * the middle purely by text order. east follows at 2131362261, so a bound written as id <=
   * easeOut + 1 would let east in.
   */
  public static int easeIn = 2131362258;

  public static int easeInOut = 2131362259;

  public static int easeOut = 2131362260;

  public static int east = 2131362261;

  public static int edit_ask_teacher_open = 2131362263;

  public static int edit_filter_text = 2131362265;

  public static int edit_query = 2131362266;

  public static int edit_text_id = 2131362267;

  public static int elastic = 2131362269;

  public static int empty_group = 2131362273;

  public static int enabled = 2131362274;

  public static int end = 2131362275;

  public static int endToStart = 2131362276;

  public static int end_padder = 2131362277;

  public static int eng_data_error_icon = 2131362278;

  public static int eng_no_data_text = 2131362279;

  public static int eng_no_net_img = 2131362280;

  public static int eng_no_net_refresh = 2131362281;

  public static int eng_no_net_title = 2131362282;

  public static int error_group = 2131362285;

  public static int etComment = 2131362288;

  /**
   * etInput (2131362292), et_input (2131362301) and et_input_v1 (2131362302) are three separate
   * values. The suffixed form is one above et_input only because the names sort next to each
   * other, and nothing in the class links either of them to etInput.
   */
  public static int etInput = 2131362292;

  public static int etPhoneNumber = 2131362294;

  public static int etPrice = 2131362295;

  public static int etTitle = 2131362299;

  public static int et_input = 2131362301;

  public static int et_input_v1 = 2131362302;

  /**
   * The exo_ fields run from exo_ad_overlay (2131362308) to exo_vr (2131362359). That span holds
   * 52 values, but only 50 of them are named, because 2131362330 and 2131362357 belong to no
   * field. A range test across the whole prefix therefore accepts two ids that match no exo_ name.
   */
  public static int exo_ad_overlay = 2131362308;

  public static int exo_artwork = 2131362309;

  public static int exo_audio_track = 2131362310;

  public static int exo_basic_controls = 2131362311;

  public static int exo_bottom_bar = 2131362312;

  public static int exo_buffering = 2131362313;

  public static int exo_center_controls = 2131362314;

  public static int exo_check = 2131362315;

  public static int exo_content_frame = 2131362316;

  public static int exo_controller = 2131362317;

  public static int exo_controller_placeholder = 2131362318;

  public static int exo_controls_background = 2131362319;

  public static int exo_duration = 2131362320;

  public static int exo_error_message = 2131362321;

  public static int exo_extra_controls = 2131362322;

  public static int exo_extra_controls_scroll_view = 2131362323;

  public static int exo_ffwd = 2131362324;

  public static int exo_ffwd_with_amount = 2131362325;

  public static int exo_fullscreen = 2131362326;

  public static int exo_icon = 2131362327;

  public static int exo_image = 2131362328;

  public static int exo_main_text = 2131362329;

  /**
   * exo_minimal_controls (2131362331) comes two above exo_main_text (2131362329), which is one of
   * the two holes in the exo_ range. Code that walks the exo_ fields by counting up from
   * exo_ad_overlay reaches 2131362330, and a reverse lookup from that value finds no field.
   */
  public static int exo_minimal_controls = 2131362331;

  public static int exo_minimal_fullscreen = 2131362332;

  public static int exo_next = 2131362333;

  public static int exo_overflow_hide = 2131362334;

  public static int exo_overflow_show = 2131362335;

  public static int exo_overlay = 2131362336;

  /**
   * exo_pause (2131362337), exo_play (2131362338) and exo_play_pause (2131362339) are three
   * separate values. A toggle that checks only exo_play_pause will not match views that use
   * exo_play or exo_pause, and the reverse is also true.
   */
  public static int exo_pause = 2131362337;

  public static int exo_play = 2131362338;

  public static int exo_play_pause = 2131362339;

  public static int exo_playback_speed = 2131362340;

  public static int exo_position = 2131362341;

  public static int exo_prev = 2131362342;

  public static int exo_progress = 2131362343;

  public static int exo_progress_placeholder = 2131362344;

  public static int exo_repeat_toggle = 2131362345;

  public static int exo_rew = 2131362346;

  public static int exo_rew_with_amount = 2131362347;

  public static int exo_settings = 2131362348;

  public static int exo_settings_listview = 2131362349;

  public static int exo_shuffle = 2131362350;

  public static int exo_shutter = 2131362351;

  public static int exo_sub_text = 2131362352;

  public static int exo_subtitle = 2131362353;

  public static int exo_subtitles = 2131362354;

  public static int exo_text = 2131362355;

  public static int exo_time = 2131362356;

  public static int exo_track_selection_view = 2131362358;

  public static int exo_vr = 2131362359;

  public static int exp_open_box = 2131362360;

  public static int expand_activities_button = 2131362361;

  public static int expanded_menu = 2131362362;

  public static int extendDivider = 2131362364;

  public static int extendInfo = 2131362365;

  public static int extendInfoDivider = 2131362366;

  public static int fade = 2131362368;

  public static int fill = 2131362369;

  public static int fillCenter = 2131362370;

  public static int fillEnd = 2131362371;

  public static int fillStart = 2131362372;

  public static int filled = 2131362375;

  public static int fit = 2131362376;

  public static int fitCenter = 2131362377;

  public static int fitEnd = 2131362378;

  public static int fitStart = 2131362379;

  public static int fitXY = 2131362381;

  public static int fixed = 2131362383;

  public static int fixed_height = 2131362384;

  public static int fixed_width = 2131362385;

  public static int flDialogueX = 2131362387;

  public static int flFragmentContainer = 2131362389;

  public static int flRVGroup = 2131362393;

  public static int flTeletextSemiarcX = 2131362398;

  public static int flTeletextX = 2131362399;

  public static int fl_advertise_video = 2131362403;

  public static int fl_container = 2131362408;

  public static int fl_inner = 2131362412;

  public static int fl_operation_container = 2131362414;

  public static int flex_end = 2131362422;

  public static int flex_start = 2131362423;

  public static int flip = 2131362424;

  public static int floating = 2131362425;

  public static int floating_close_id = 2131362426;

  public static int floating_main_id = 2131362427;

  public static int flowLayout = 2131362428;

  public static int foreignTeacherAvatar = 2131362438;

  public static int foreignTeacherSelector = 2131362439;

  public static int forever = 2131362440;

  /**
   * The fragmentContainer fields follow the same text order as the accessibility block:
   * fragmentContainer1 is 2131362442, fragmentContainer10 is 2131362443, and fragmentContainer2
   * only comes at 2131362444. Trace: fragmentContainer1 + 1 gives 2131362443, which is container
   * 10, not 2. Any mapping from a container number to an id must list the ten fields by name.
   */
  public static int fragmentContainer1 = 2131362442;

  public static int fragmentContainer10 = 2131362443;

  public static int fragmentContainer2 = 2131362444;

  public static int fragmentContainer3 = 2131362445;

  public static int fragmentContainer4 = 2131362446;

  public static int fragmentContainer5 = 2131362447;

  public static int fragmentContainer6 = 2131362448;

  public static int fragmentContainer7 = 2131362449;

  public static int fragmentContainer8 = 2131362450;

  /**
   * fragmentContainer9 (2131362451) is the largest of the ten and fragmentContainer1 the smallest.
   * 2131362451 - 2131362442 + 1 = 10, so the range has no holes and serves as a membership test.
   * fragment_container_view_tag (2131362452) sits one past it, so the upper bound must not be
   * loosened.
   */
  public static int fragmentContainer9 = 2131362451;

  public static int fragment_container_view_tag = 2131362452;

  public static int frameLayout = 2131362456;

  public static int frameLoading = 2131362457;

  public static int frost = 2131362458;

  public static int ghost_view = 2131362460;

  public static int ghost_view_holder = 2131362461;

  public static int glide_custom_view_target_tag = 2131362462;

  public static int gone = 2131362463;

  public static int gridview = 2131362468;

  public static int group_divider = 2131362471;

  public static int guest_dia_close = 2131362474;

  public static int guest_icon = 2131362475;

  public static int guide = 2131362476;

  public static int gvCoursePackage = 2131362478;

  public static int gvLessonCategory = 2131362479;

  public static int gvLiveCast = 2131362481;

  public static int gvPhotos = 2131362483;

  public static int gvSchedule = 2131362484;

  public static int gvSchedules = 2131362485;

  public static int gvTalkedStudents = 2131362486;

  public static int hardware = 2131362490;

  public static int head = 2131362491;

  public static int headerContainer = 2131362493;

  public static int header_title = 2131362494;

  public static int hide_graphics_layer_in_inspector_tag = 2131362495;

  public static int hide_ime_id = 2131362496;

  public static int hide_in_inspector_tag = 2131362497;

  public static int hisTitle = 2131362500;

  public static int hlvAvailableDates = 2131362501;

  public static int hlvSubCategories = 2131362502;

  public static int home = 2131362503;

  public static int honorRequest = 2131362505;

  public static int horizontal_only = 2131362507;

  public static int hour = 2131362508;

  public static int icon = 2131362512;

  public static int icon_group = 2131362514;

  public static int id_progress_for_homeyear = 2131362515;

  public static int id_progress_for_white = 2131362516;

  public static int id_stickynavlayout_indicator = 2131362517;

  public static int id_stickynavlayout_innerscrollview = 2131362518;

  public static int id_stickynavlayout_topview = 2131362519;

  public static int id_stickynavlayout_viewpager = 2131362520;

  public static int ignore = 2131362522;

  public static int ignoreRequest = 2131362523;

  public static int image = 2131362524;

  public static int imageNoData = 2131362525;

  public static int imageProgress = 2131362526;

  public static int imageView = 2131362527;

  public static int image_operation_bg = 2131362530;

  public static int image_verify_code = 2131362531;

  public static int image_view_crop = 2131362532;

  public static int image_view_logo = 2131362533;

  public static int image_view_state_aspect_ratio = 2131362534;

  public static int image_view_state_rotate = 2131362535;

  public static int image_view_state_scale = 2131362536;

  public static int imgClose = 2131362542;

  public static int imgRightTop = 2131362554;

  public static int imgSplashImage = 2131362558;

  public static int imgThumbnail = 2131362560;

  public static int img_advertise = 2131362563;

  public static int img_advertise_avatar = 2131362564;

  public static int img_avatar = 2131362566;

  public static int img_back = 2131362567;

  public static int img_banner = 2131362568;

  public static int img_bottom_arrow = 2131362569;

  public static int img_clear = 2131362575;

  public static int img_close = 2131362576;

  public static int img_corner_top = 2131362580;

  public static int img_flag = 2131362586;

  public static int img_head = 2131362588;

  public static int img_image = 2131362589;

  public static int img_logo = 2131362590;

  public static int img_right = 2131362595;

  public static int img_right_bottom = 2131362596;

  public static int img_right_left = 2131362597;

  public static int img_right_prompt = 2131362598;

  public static int img_top = 2131362606;

  public static int img_top_arrow = 2131362607;

  public static int img_top_background = 2131362608;

  public static int img_video_play = 2131362610;

  public static int immediateStop = 2131362616;

  public static int imvAction = 2131362618;

  public static int imvAvatar = 2131362620;

  public static int imvBack = 2131362621;

  public static int imvCallIcon = 2131362626;

  public static int imvChange = 2131362628;

  public static int imvClose = 2131362632;

  public static int imvConnectService = 2131362634;

  public static int imvController = 2131362635;

  public static int imvCoursePhoto = 2131362638;

  public static int imvDelete = 2131362640;

  public static int imvDrawableRight = 2131362641;

  public static int imvExtraIcon = 2131362642;

  public static int imvFlag = 2131362644;

  public static int imvFrame = 2131362646;

  public static int imvIcon = 2131362647;

  public static int imvImage = 2131362648;

  public static int imvLoading = 2131362651;

  public static int imvLogo = 2131362652;

  public static int imvNext = 2131362656;

  public static int imvPhoto = 2131362661;

  public static int imvPicture = 2131362662;

  public static int imvPlayOrPause = 2131362664;

  public static int imvPreface = 2131362665;

  public static int imvPrepareArrow = 2131362666;

  public static int imvPreparePrompt = 2131362667;

  public static int imvPrev = 2131362668;

  public static int imvReply = 2131362669;

  public static int imvReserveIcon = 2131362670;

  public static int imvSchedule = 2131362672;

  public static int imvSelector = 2131362673;

  public static int imvServicer = 2131362674;

  public static int imvShareRendaVel = 2131362675;

  public static int imvShareQQ = 2131362676;

  public static int imvShareSina = 2131362677;

  public static int imvShareWeChat = 2131362678;

  public static int imvShareWeChatFriend = 2131362679;

  public static int imvTitleIcon = 2131362683;

  public static int imvVideoClose = 2131362684;

  public static int imvVideoMask = 2131362685;

  public static int imvVoiceControl = 2131362688;

  public static int imvVoiceImage = 2131362689;

  public static int imvWare = 2131362690;

  public static int included = 2131362693;

  public static int indicator = 2131362695;

  public static int infinite = 2131362696;

  public static int info = 2131362697;

  public static int inputLinear = 2131362700;

  public static int input_view = 2131362701;

  public static int inputedHintLinear = 2131362702;

  public static int inspection_slot_table_set = 2131362703;

  public static int invisible = 2131362704;

  public static int inward = 2131362705;

  public static int italic = 2131362707;

  /**
   * item1 through item4 take 2131362708 to 2131362711, so for these four, item1 + (n - 1) does
   * give itemN. That works only because each index is a single digit. The same sum breaks as soon
   * as a two-digit sibling exists, as it does with fragmentContainer10.
   */
  public static int item1 = 2131362708;

  public static int item2 = 2131362709;

  public static int item3 = 2131362710;

  public static int item4 = 2131362711;

  public static int item_touch_helper_previous_elevation = 2131362725;

  public static int ivAddPhoto = 2131362727;

  public static int ivArrows = 2131362731;

  public static int ivBack = 2131362732;

  public static int ivBannerClose = 2131362733;

  public static int ivBg = 2131362734;

  public static int ivBoxClose = 2131362736;

  public static int ivBoxOpen = 2131362737;

  public static int ivClose = 2131362740;

  public static int ivCustomRight = 2131362746;

  public static int ivCustomRight2 = 2131362747;

  public static int ivDelete = 2131362749;

  public static int ivHint = 2131362764;

  public static int ivIcon = 2131362765;

  public static int ivIconEmpty = 2131362766;

  public static int ivLeft = 2131362769;

  public static int ivLoading = 2131362771;

  public static int ivNotifyIcon = 2131362776;

  public static int ivRendavel = 2131362777;

  public static int ivPendant = 2131362778;

  public static int ivPhoto = 2131362779;

  public static int ivPiece = 2131362780;

  public static int ivPlay = 2131362781;

  public static int ivPlayStatus = 2131362788;

  public static int ivRecordCancelFlag = 2131362794;

  public static int ivRecordVolume = 2131362795;

  public static int ivRight = 2131362797;

  public static int ivRight2 = 2131362798;

  public static int ivRightArrow = 2131362799;

  public static int ivRightBadge = 2131362800;

  public static int ivShareIcon = 2131362802;

  public static int ivTeacherAvatar = 2131362825;

  public static int ivTeletextImage = 2131362826;

  public static int ivTeletextSemiarcImage = 2131362827;

  /**
   * The back ids are spread widely: back 2131361926, img_back 2131362567, imvBack 2131362621,
   * ivBack 2131362732, iv_back 2131362844. The same goes for close, imgClose, imvClose, ivClose
   * and img_close. A click handler has to compare against the exact field whose value the view it
   * receives carries.
   */
  public static int iv_back = 2131362844;

  public static int iv_country_flag = 2131362858;

  public static int iv_country_selected = 2131362859;

  public static int iv_icon = 2131362867;

  public static int iv_image = 2131362868;

  public static int iv_search_tag = 2131362898;

  public static int jumpToEnd = 2131362909;

  public static int jumpToStart = 2131362910;

  public static int labeled = 2131362911;

  public static int layout = 2131362916;

  public static int layoutRoot = 2131362921;

  public static int layout_aspect_ratio = 2131362923;

  public static int layout_rotate_wheel = 2131362925;

  public static int layout_scale_wheel = 2131362926;

  public static int left = 2131362929;

  public static int leftToRight = 2131362931;

  /**
   * line1 is 2131362939 and line3 is 2131362941. No field holds 2131362940, so counting up from
   * line1 to reach line3 passes through a value with no name here.
   */
  public static int line1 = 2131362939;

  public static int line3 = 2131362941;

  public static int linear = 2131362943;

  public static int linearItem = 2131362950;

  public static int lisRating = 2131362954;

  public static int listCatalog = 2131362955;

  public static int listMode = 2131362956;

  public static int list_country = 2131362958;

  public static int list_item = 2131362959;

  public static int list_schedule_opened_days = 2131362960;

  public static int llComment = 2131362972;

  public static int llContainer = 2131362973;

  public static int llEmptyPrompt = 2131362976;

  public static int llExpiredTime = 2131362980;

  public static int llNoBuyPrompt = 2131362984;

  public static int llPurchasedRecode = 2131362986;

  public static int llWXServiceContent = 2131362995;

  public static int ll_action_container = 2131362997;

  public static int ll_body = 2131363000;

  public static int ll_bottom_bar = 2131363001;

  public static int ll_check_parent_press = 2131363005;

  public static int ll_container = 2131363008;

  public static int ll_date_container = 2131363011;

  public static int ll_disagree = 2131363013;

  public static int ll_info_container = 2131363022;

  public static int ll_letter_container = 2131363027;

  public static int ll_no_schedule_available_single_class = 2131363040;

  public static int ll_share_we_chat_circle = 2131363055;

  public static int ll_share_we_chat_friend = 2131363056;

  public static int ll_teacher_no_open_tip = 2131363059;

  public static int loadingView = 2131363068;

  public static int loading_lottie = 2131363069;

  public static int locale_tag_id = 2131363071;

  public static int lottieLoading = 2131363073;

  public static int lottiePendant = 2131363074;

  public static int lottieUpload = 2131363075;

  public static int lottieView = 2131363076;

  public static int lottie_layer_name = 2131363077;

  public static int lvCountry = 2131363079;

  public static int lvCourseCategory = 2131363081;

  public static int lvCourseClass = 2131363082;

  public static int lvCourseDescPhotos = 2131363083;

  public static int lvCoursePackage = 2131363084;

  public static int lvExtendPrice = 2131363085;

  public static int lvGoals = 2131363086;

  public static int lvLesson = 2131363088;

  public static int lvLessons = 2131363089;

  public static int lvLevels = 2131363090;

  public static int lvMessage = 2131363091;

  public static int lvSchedule = 2131363094;

  public static int lvTimeLength = 2131363095;

  public static int masked = 2131363101;

  public static int match_constraint = 2131363102;

  public static int match_parent = 2131363103;

  public static int material_clock_display = 2131363104;

  public static int material_clock_face = 2131363106;

  public static int material_clock_hand = 2131363107;

  public static int material_clock_period_am_button = 2131363109;

  public static int material_clock_period_pm_button = 2131363110;

  public static int material_clock_period_toggle = 2131363111;

  public static int material_hour_text_input = 2131363112;

  public static int material_hour_tv = 2131363113;

  public static int material_label = 2131363114;

  public static int material_minute_text_input = 2131363115;

  public static int material_minute_tv = 2131363116;

  public static int material_textinput_timepicker = 2131363117;

  public static int material_timepicker_cancel_button = 2131363118;

  public static int material_timepicker_container = 2131363119;

  public static int material_timepicker_mode_button = 2131363120;

  public static int material_timepicker_ok_button = 2131363121;

  public static int material_timepicker_view = 2131363122;

  public static int material_value_index = 2131363123;

  public static int media_actions = 2131363125;

  public static int menu_crop = 2131363127;

  public static int menu_loader = 2131363128;

  /**
   * message (2131363129), textMessage (2131363671), tvMessage (2131364081) and alertTitle
   * (2131361881) beside title (2131363852) show that general and prefixed names never share a
   * value. Each name is its own id, and a lookup for one never matches another.
   */
  public static int message = 2131363129;

  public static int middle = 2131363134;

  public static int middle_view = 2131363135;

  public static int mini = 2131363137;

  public static int minute = 2131363138;

  public static int month = 2131363139;

  public static int month_grid = 2131363140;

  public static int month_navigation_bar = 2131363141;

  public static int month_navigation_fragment_toggle = 2131363142;

  public static int month_navigation_next = 2131363143;

  public static int month_navigation_previous = 2131363144;

  public static int month_title = 2131363145;

  public static int motion_base = 2131363146;

  public static int mtrl_anchor_parent = 2131363147;

  public static int mtrl_calendar_day_selector_frame = 2131363148;

  public static int mtrl_calendar_days_of_week = 2131363149;

  public static int mtrl_calendar_frame = 2131363150;

  public static int mtrl_calendar_main_pane = 2131363151;

  public static int mtrl_calendar_months = 2131363152;

  public static int mtrl_calendar_selection_frame = 2131363153;

  public static int mtrl_calendar_text_input_frame = 2131363154;

  public static int mtrl_calendar_year_selector_frame = 2131363155;

  public static int mtrl_card_checked_layer_id = 2131363156;

  public static int mtrl_child_content_container = 2131363157;

  public static int mtrl_internal_children_alpha_tag = 2131363158;

  public static int mtrl_motion_snapshot_view = 2131363159;

  public static int mtrl_picker_fullscreen = 2131363160;

  public static int mtrl_picker_header = 2131363161;

  public static int mtrl_picker_header_selection_text = 2131363162;

  public static int mtrl_picker_header_title_and_selection = 2131363163;

  public static int mtrl_picker_header_toggle = 2131363164;

  public static int mtrl_picker_text_input_date = 2131363165;

  public static int mtrl_picker_text_input_range_end = 2131363166;

  public static int mtrl_picker_text_input_range_start = 2131363167;

  public static int mtrl_picker_title_text = 2131363168;

  public static int mtrl_view_tag_bottom_padding = 2131363169;

  public static int multiply = 2131363170;

  public static int navBar = 2131363172;

  public static int nav_controller_view_tag = 2131363174;

  public static int nav_img_back = 2131363175;

  public static int nav_img_right_one = 2131363176;

  public static int nav_img_right_two = 2131363177;

  public static int nav_text_right = 2131363178;

  public static int nav_text_title = 2131363179;

  public static int navigation_bar_item_icon_view = 2131363182;

  public static int navigation_bar_item_labels_group = 2131363183;

  public static int navigation_bar_item_large_label_view = 2131363184;

  public static int navigation_bar_item_small_label_view = 2131363185;

  public static int navigation_header_container = 2131363186;

  public static int navigator = 2131363187;

  public static int never = 2131363188;

  public static int neverCompleteToEnd = 2131363189;

  public static int neverCompleteToStart = 2131363190;

  public static int noState = 2131363195;

  public static int none = 2131363197;

  public static int normal = 2131363198;

  /**
   * north (2131363199), east (2131362261), south (2131363563) and west (2131364764) are in neither
   * compass order nor numeric order by direction. A direction cannot be found by subtracting
   * north, since east - north is negative (-938).
   */
  public static int north = 2131363199;

  public static int notification_background = 2131363200;

  public static int notification_main_column = 2131363201;

  public static int notification_main_column_container = 2131363202;

  public static int nowrap = 2131363203;

  public static int numberCheckView = 2131363204;

  /**
   * off (2131363205) is smaller than on (2131363207), and okButton (2131363206) lies between them.
   * A test of the form off <= id <= on also matches okButton, so each of the two states needs its
   * own == check.
   */
  public static int off = 2131363205;

  public static int okButton = 2131363206;

  public static int on = 2131363207;

  public static int onAttachStateChangeListener = 2131363208;

  public static int onDateChanged = 2131363209;

  /**
   * one (2131363211) and two (2131364449) are 1238 apart, and their values say nothing about the
   * numbers in their names. Using two - one as a count or step gives 1238, not 1.
   */
  public static int one = 2131363211;

  public static int openIconView = 2131363215;

  public static int outline = 2131363235;

  public static int outward = 2131363237;

  public static int overshoot = 2131363238;

  public static int pBar = 2131363239;

  public static int packed = 2131363240;

  public static int pager = 2131363241;

  public static int parallax = 2131363242;

  public static int parent = 2131363243;

  public static int parentPanel = 2131363244;

  public static int parentRelative = 2131363245;

  public static int parent_matrix = 2131363246;

  public static int password_toggle = 2131363247;

  public static int path = 2131363248;

  public static int pathRelative = 2131363249;

  public static int percent = 2131363255;

  public static int performance = 2131363256;

  public static int photoViewContainer = 2131363257;

  public static int picbook_dlg_vip_tip = 2131363258;

  public static int pin = 2131363259;

  public static int placeholderView = 2131363260;

  public static int pointContainer = 2131363262;

  public static int position = 2131363269;

  public static int postLayout = 2131363270;

  public static int prefaceDivider = 2131363272;

  public static int priceDivider = 2131363278;

  public static int priceTitle = 2131363279;

  public static int profile = 2131363281;

  public static int progress_circular = 2131363282;

  public static int progress_horizontal = 2131363283;

  public static int pull_to_refresh_image = 2131363288;

  public static int pull_to_refresh_progress = 2131363289;

  public static int pull_to_refresh_sub_text = 2131363290;

  public static int pull_to_refresh_text = 2131363291;

  public static int pvAvatar = 2131363292;

  public static int pvCover = 2131363295;

  public static int pvFlag = 2131363296;

  public static int pvPeerAvatar = 2131363298;

  public static int pvPicture = 2131363299;

  public static int pvTopBackground = 2131363300;

  public static int qvAllCourse = 2131363303;

  public static int qvClassHistory = 2131363304;

  public static int qvClasses = 2131363305;

  public static int qvCourse = 2131363307;

  public static int qvDirectBroadcasting = 2131363308;

  public static int qvMemberInfo = 2131363309;

  public static int qvRecommendLessons = 2131363312;

  public static int qvReserve = 2131363313;

  public static int qvSearchTeacher = 2131363314;

  public static int radio = 2131363324;

  public static int radioPrivacyPolicy = 2131363325;

  public static int radio_multi_select = 2131363326;

  public static int radio_selection = 2131363327;

  public static int rbCanReBuy = 2131363333;

  public static int rbSelection = 2131363334;

  public static int rb_daily = 2131363336;

  public static int rb_none = 2131363338;

  public static int rb_weekly = 2131363342;

  public static int recordView = 2131363345;

  public static int rectangles = 2131363346;

  /**
   * recyclerView (2131363347) and recycler_view (2131363352) differ only by separator and case,
   * and they are five apart. refre_img (2131363353) sits one above recycler_view, so neither value
   * can stand in for the other.
   */
  public static int recyclerView = 2131363347;

  public static int recycler_view = 2131363352;

  public static int refre_img = 2131363353;

  public static int refresh_view = 2131363356;

  public static int relativeHead = 2131363357;

  public static int relativeTop = 2131363359;

  public static int report_drawn = 2131363360;

  public static int restart = 2131363361;

  public static int reverse = 2131363364;

  public static int reverseSawtooth = 2131363365;

  public static int rg_time_manager = 2131363367;

  public static int right = 2131363368;

  public static int rightToLeft = 2131363370;

  public static int right_icon = 2131363371;

  public static int right_side = 2131363372;

  public static int rlContainer = 2131363376;

  public static int rlContent = 2131363377;

  public static int rlPhotoCount = 2131363383;

  public static int rlTextUserPrivacyTail = 2131363388;

  public static int rl_advertise_container = 2131363393;

  public static int rl_banner_container = 2131363394;

  public static int rl_confirm = 2131363402;

  public static int rl_container = 2131363403;

  public static int rl_guide_junior_container = 2131363405;

  public static int rl_item_container = 2131363407;

  public static int rl_message_input_bar = 2131363408;

  public static int rl_nav_bar = 2131363409;

  public static int rl_search_bar = 2131363411;

  public static int rl_title_container = 2131363415;

  public static int rl_top_views = 2131363416;

  public static int root = 2131363421;

  public static int rootView = 2131363425;

  public static int rotate_scroll_wheel = 2131363427;

  public static int rounded = 2131363428;

  /**
   * row is 2131363429, row_index_key 2131363431 and row_reverse 2131363432. No field holds
   * 2131363430. column (2131362133) and column_reverse (2131362134), by contrast, are adjacent, so
   * the row and column pairs do not share a fixed spacing.
   */
  public static int row = 2131363429;

  public static int row_index_key = 2131363431;

  public static int row_reverse = 2131363432;

  public static int rvPurchasedRecode = 2131363440;

  public static int rvShare = 2131363445;

  public static int sampleComposeView = 2131363455;

  public static int save_non_transition_alpha = 2131363457;

  public static int save_overlay_view = 2131363458;

  public static int sawtooth = 2131363459;

  public static int sbProgress = 2131363460;

  public static int scale = 2131363461;

  public static int scale_scroll_wheel = 2131363462;

  public static int screen = 2131363463;

  public static int scrollContentContainer = 2131363465;

  public static int scrollIndicatorDown = 2131363466;

  public static int scrollIndicatorUp = 2131363467;

  public static int scrollView = 2131363468;

  public static int scrollable = 2131363471;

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

  public static int seekBar = 2131363483;

  public static int select_dialog_listview = 2131363485;

  public static int selected = 2131363486;

  public static int selection_type = 2131363487;

  /**
   * The sensors_analytics_ fields run without a gap from 2131363489
   * (sensors_analytics_debug_mode_cancel) to 2131363506
   * (sensors_analytics_tag_view_webview_visual), which is 18 names. The four
   * sensorsdata_analytics_loading_image fields follow at once, so a range test on
   * 2131363489..2131363510 matches all 22 names with both prefixes.
   */
  public static int sensors_analytics_debug_mode_cancel = 2131363489;

  public static int sensors_analytics_debug_mode_message = 2131363490;

  public static int sensors_analytics_debug_mode_only = 2131363491;

  public static int sensors_analytics_debug_mode_title = 2131363492;

  public static int sensors_analytics_debug_mode_track = 2131363493;

  public static int sensors_analytics_loading = 2131363494;

  public static int sensors_analytics_rotate_layout = 2131363495;

  public static int sensors_analytics_tag_view_activity = 2131363496;

  public static int sensors_analytics_tag_view_fragment_name = 2131363497;

  /**
   * sensors_analytics_tag_view_fragment_name2 (2131363498) is one above
   * sensors_analytics_tag_view_fragment_name (2131363497). The suffix 2 here marks a separate
   * field, and the step of one comes only from the two names sitting next to each other.
   */
  public static int sensors_analytics_tag_view_fragment_name2 = 2131363498;

  public static int sensors_analytics_tag_view_id = 2131363499;

  public static int sensors_analytics_tag_view_ignored = 2131363500;

  public static int sensors_analytics_tag_view_onclick_timestamp = 2131363501;

  public static int sensors_analytics_tag_view_properties = 2131363502;

  public static int sensors_analytics_tag_view_tree_observer_listeners = 2131363503;

  public static int sensors_analytics_tag_view_value = 2131363504;

  public static int sensors_analytics_tag_view_webview = 2131363505;

  public static int sensors_analytics_tag_view_webview_visual = 2131363506;

  /**
   * sensorsdata_analytics_loading_image1 through image4 are 2131363507 to 2131363510. Since all
   * four indexes are single digits, image1 + (n - 1) gives imageN for n from 1 to 4. Index 5 would
   * give 2131363511, which no field holds, and the next field, shanyan_view_authority_finish,
   * comes at 2131363512.
   */
  public static int sensorsdata_analytics_loading_image1 = 2131363507;

  public static int sensorsdata_analytics_loading_image2 = 2131363508;

  public static int sensorsdata_analytics_loading_image3 = 2131363509;

  public static int sensorsdata_analytics_loading_image4 = 2131363510;

  /**
   * The 23 shanyan_view_ fields fill 2131363512 to 2131363534 with no hole: 2131363534 -
   * 2131363512 + 1 = 23. A membership test on those two bounds is exact. Names such as
   * shanyan_view_login_boby must be used as spelled, since the class has no field by any corrected
   * spelling.
   */
  public static int shanyan_view_authority_finish = 2131363512;

  public static int shanyan_view_baseweb_webview = 2131363513;

  public static int shanyan_view_bt_one_key_login = 2131363514;

  public static int shanyan_view_identify_tv = 2131363515;

  public static int shanyan_view_loading = 2131363516;

  public static int shanyan_view_loading_parent = 2131363517;

  public static int shanyan_view_log_image = 2131363518;

  public static int shanyan_view_login_boby = 2131363519;

  public static int shanyan_view_login_layout = 2131363520;

  public static int shanyan_view_navigationbar_back = 2131363521;

  public static int shanyan_view_navigationbar_back_root = 2131363522;

  public static int shanyan_view_navigationbar_include = 2131363523;

  public static int shanyan_view_navigationbar_title = 2131363524;

  public static int shanyan_view_onkeylogin_loading = 2131363525;

  public static int shanyan_view_privacy_checkbox = 2131363526;

  public static int shanyan_view_privacy_checkbox_rootlayout = 2131363527;

  public static int shanyan_view_privacy_include = 2131363528;

  public static int shanyan_view_privacy_layout = 2131363529;

  public static int shanyan_view_privacy_text = 2131363530;

  public static int shanyan_view_shanyan_navigationbar_root = 2131363531;

  public static int shanyan_view_shanyan_privacy_rootlayout = 2131363532;

  public static int shanyan_view_slogan = 2131363533;

  public static int shanyan_view_tv_per_code = 2131363534;

  public static int sharePvCover = 2131363535;

  public static int share_recycle = 2131363536;

  public static int sharedValueSet = 2131363537;

  public static int sharedValueUnset = 2131363538;

  public static int shortcut = 2131363539;

  public static int sin = 2131363543;

  public static int skipped = 2131363546;

  public static int slide = 2131363553;

  public static int slidingTabLayout = 2131363554;

  public static int small = 2131363555;

  public static int smartCIV = 2131363556;

  public static int smartLV = 2131363557;

  public static int snackbar_action = 2131363558;

  public static int snackbar_text = 2131363559;

  public static int software = 2131363562;

  public static int south = 2131363563;

  /**
   * space, space_around, space_between and space_evenly are consecutive (2131363564 to
   * 2131363567), while spacer follows at 2131363568. An upper bound of space_evenly keeps spacer
   * out, but one of space_evenly + 1 lets it in.
   */
  public static int space = 2131363564;

  public static int space_around = 2131363565;

  public static int space_between = 2131363566;

  public static int space_evenly = 2131363567;

  public static int spacer = 2131363568;

  public static int special_effects_controller_view_tag = 2131363569;

  public static int spherical_gl_surface_view = 2131363572;

  public static int spline = 2131363574;

  public static int split_action_bar = 2131363575;

  public static int spread = 2131363576;

  public static int spread_inside = 2131363577;

  public static int spring = 2131363578;

  public static int square = 2131363579;

  public static int src_atop = 2131363580;

  public static int src_in = 2131363581;

  public static int src_over = 2131363582;

  public static int srl_classics_arrow = 2131363583;

  public static int srl_classics_center = 2131363584;

  public static int srl_classics_progress = 2131363585;

  public static int srl_classics_title = 2131363586;

  public static int srl_classics_update = 2131363587;

  public static int standard = 2131363589;

  /**
   * start (2131363599), end (2131362275), left (2131362929), right (2131363368), top (2131363864)
   * and bottom (2131361954) share no spacing. The corner fields TOP_START (2131361810) and TOP_END
   * (2131361809) are adjacent, but BOTTOM_END and BOTTOM_START come first at 2131361793 and
   * 2131361794. No corner can be built from a side value by arithmetic.
   */
  public static int start = 2131363599;

  public static int startHorizontal = 2131363600;

  public static int startToEnd = 2131363601;

  public static int startVertical = 2131363602;

  public static int state_aspect_ratio = 2131363603;

  public static int state_rotate = 2131363604;

  public static int state_scale = 2131363605;

  public static int staticLayout = 2131363606;

  public static int staticPostLayout = 2131363607;

  public static int status_bar_latest_event_content = 2131363608;

  public static int sticky_header_group = 2131363612;

  public static int stop = 2131363613;

  public static int stretch = 2131363614;

  public static int subCategoryDivider = 2131363616;

  public static int subTitle = 2131363617;

  public static int submenuarrow = 2131363619;

  public static int submit_area = 2131363620;

  public static int surfaceView = 2131363622;

  public static int surface_guide_video = 2131363623;

  public static int surface_view = 2131363624;

  public static int svStatus = 2131363626;

  public static int tabMode = 2131363632;

  public static int tabText = 2131363633;

  /**
   * The 16 tag_ fields run from 2131363634 to 2131363649 with no gap. teacherContainer at
   * 2131363651 leaves 2131363650 held by no field, so id > tag_window_insets_animation_callback
   * does not reach the next named value exactly.
   */
  public static int tag_accessibility_actions = 2131363634;

  public static int tag_accessibility_clickable_spans = 2131363635;

  public static int tag_accessibility_heading = 2131363636;

  public static int tag_accessibility_pane_title = 2131363637;

  public static int tag_compat_insets_dispatch = 2131363638;

  public static int tag_on_apply_window_listener = 2131363639;

  public static int tag_on_receive_content_listener = 2131363640;

  public static int tag_on_receive_content_mime_types = 2131363641;

  public static int tag_screen_reader_focusable = 2131363642;

  public static int tag_state_description = 2131363643;

  public static int tag_system_bar_state_monitor = 2131363644;

  public static int tag_transition_group = 2131363645;

  public static int tag_unhandled_key_event_manager = 2131363646;

  public static int tag_unhandled_key_listeners = 2131363647;

  public static int tag_view_source_name = 2131363648;

  public static int tag_window_insets_animation_callback = 2131363649;

  public static int teacherContainer = 2131363651;

  /**
   * text (2131363654) and text2 (2131363655) are adjacent, like chain (2131362062) and chain2
   * (2131362063). divider and divider2 are two apart, and vgTitle and vgTitle2 are adjacent. The
   * suffix 2 does not fix the spacing.
   */
  public static int text = 2131363654;

  public static int text2 = 2131363655;

  public static int textCatalogName = 2131363658;

  public static int textConform = 2131363662;

  public static int textErrMsg = 2131363666;

  public static int textMessage = 2131363671;

  public static int textNetSetting = 2131363672;

  public static int textNoData = 2131363674;

  public static int textPictureCount = 2131363676;

  public static int textProgress = 2131363678;

  public static int textSpacerNoButtons = 2131363682;

  public static int textSpacerNoTitle = 2131363683;

  public static int textTipNoNetwork = 2131363687;

  public static int textTipReconnect = 2131363688;

  public static int textTitle = 2131363689;

  public static int textWatcher = 2131363693;

  public static int text_advertise_desc = 2131363695;

  public static int text_advertise_title = 2131363696;

  public static int text_cancel = 2131363704;

  public static int text_check_parent = 2131363706;

  public static int text_check_title = 2131363707;

  public static int text_circle = 2131363708;

  public static int text_code = 2131363711;

  public static int text_confirm = 2131363721;

  public static int text_count = 2131363722;

  public static int text_country = 2131363723;

  public static int text_double = 2131363731;

  public static int text_double_desc = 2131363732;

  public static int text_friends = 2131363739;

  /**
   * text_index_1 (2131363748) and text_index_2 (2131363749) are adjacent, as are text_tail_1 to
   * text_tail_3 (2131363799 to 2131363801). Each series stays contiguous only while every index
   * has a single digit.
   */
  public static int text_index_1 = 2131363748;

  public static int text_index_2 = 2131363749;

  public static int text_input_end_icon = 2131363750;

  public static int text_input_error_icon = 2131363751;

  public static int text_input_start_icon = 2131363752;

  public static int text_item = 2131363757;

  public static int text_item_title = 2131363758;

  public static int text_language = 2131363760;

  public static int text_left_top = 2131363761;

  public static int text_no_schedule_available = 2131363772;

  public static int text_page_title = 2131363775;

  public static int text_rendavel = 2131363776;

  public static int text_qq = 2131363781;

  public static int text_refund = 2131363783;

  public static int text_right = 2131363793;

  public static int text_right_bottom = 2131363794;

  public static int text_sub_title = 2131363798;

  public static int text_tail_1 = 2131363799;

  public static int text_tail_2 = 2131363800;

  public static int text_tail_3 = 2131363801;

  public static int text_teacher_name = 2131363807;

  public static int text_tip_message = 2131363812;

  public static int text_title = 2131363813;

  public static int text_user_privacy = 2131363821;

  public static int text_verify_code = 2131363822;

  public static int text_view_crop = 2131363823;

  public static int text_view_rotate = 2131363824;

  public static int text_view_scale = 2131363825;

  public static int text_weibo = 2131363826;

  public static int textinput_counter = 2131363830;

  public static int textinput_error = 2131363831;

  public static int textinput_helper_text = 2131363832;

  public static int textinput_placeholder = 2131363833;

  public static int textinput_prefix_text = 2131363834;

  public static int textinput_suffix_text = 2131363835;

  public static int texture_view = 2131363836;

  public static int tiCategory = 2131363837;

  public static int tiDescription = 2131363838;

  public static int tiPicture = 2131363839;

  public static int tiSubCategory = 2131363840;

  public static int tiTimeLength = 2131363841;

  public static int tiTimeSchedule = 2131363842;

  public static int tiTitle = 2131363843;

  public static int time = 2131363844;

  public static int timeLengthDivider = 2131363845;

  /**
   * timePicker (2131363847) and timepicker (2131363851) differ only in one capital letter and are
   * four apart. The two cannot be swapped for one another. timeLengthDivider (2131363845) sits
   * just below the pair but does not belong to it.
   */
  public static int timePicker = 2131363847;

  public static int timepicker = 2131363851;

  /**
   * title (2131363852), textTitle (2131363689), text_title (2131363813), tvTitle (2131364269),
   * tv_title (2131364438), etTitle (2131362299) and tiTitle (2131363843) are seven different
   * values. title_label (2131363857) and title_template (2131363858) are two more. The word
   * "title" in a name never means a shared id.
   */
  public static int title = 2131363852;

  public static int titleDivider = 2131363855;

  public static int titleDividerNoCustom = 2131363856;

  public static int title_label = 2131363857;

  public static int title_template = 2131363858;

  public static int toolbar = 2131363861;

  public static int toolbar_title = 2131363863;

  public static int top = 2131363864;

  public static int topPanel = 2131363865;

  public static int topbar = 2131363869;

  public static int touch_outside = 2131363870;

  public static int transition_current_scene = 2131363874;

  public static int transition_layout_save = 2131363876;

  public static int transition_position = 2131363878;

  public static int transition_scene_layoutid_cache = 2131363879;

  public static int transition_transform = 2131363880;

  public static int triangle = 2131363881;

  public static int tvAction = 2131363884;

  public static int tvAllComment = 2131363894;

  public static int tvAppointCourseName = 2131363898;

  public static int tvAppointTime = 2131363899;

  public static int tvAudioInfo = 2131363905;

  public static int tvAudioTitle = 2131363906;

  public static int tvAvatar = 2131363909;

  public static int tvBannerContent = 2131363913;

  public static int tvBlankWhiteBoard = 2131363918;

  public static int tvBtn = 2131363921;

  public static int tvButton = 2131363922;

  public static int tvButtonText = 2131363923;

  public static int tvBuyStatus = 2131363924;

  public static int tvCallStatus = 2131363927;

  public static int tvCancel = 2131363928;

  public static int tvCategory = 2131363932;

  public static int tvCenter = 2131363933;

  public static int tvChangeTeacher = 2131363935;

  public static int tvChineseTeacherTip = 2131363936;

  public static int tvClassDetail = 2131363937;

  public static int tvClassName = 2131363938;

  public static int tvClassTime = 2131363940;

  public static int tvComment = 2131363943;

  public static int tvComplete = 2131363946;

  public static int tvConfirm = 2131363948;

  public static int tvContent = 2131363949;

  public static int tvContent1 = 2131363950;

  public static int tvCount = 2131363953;

  public static int tvCountryCode = 2131363956;

  public static int tvCourseName = 2131363961;

  public static int tvCourseNum = 2131363962;

  public static int tvCoursePrice = 2131363963;

  public static int tvCreateTime = 2131363968;

  public static int tvDate = 2131363972;

  public static int tvDelete = 2131363974;

  public static int tvDesc = 2131363976;

  public static int tvDescribe = 2131363977;

  public static int tvDescription = 2131363978;

  public static int tvDetail = 2131363979;

  public static int tvDialogueButtonCancel = 2131363980;

  public static int tvDialogueButtonNormal = 2131363981;

  public static int tvDialogueContent = 2131363982;

  public static int tvDialogueSubhead = 2131363983;

  public static int tvDialogueTitle = 2131363985;

  public static int tvDirectPrice = 2131363986;

  public static int tvDownload = 2131363989;

  public static int tvDownloaded = 2131363990;

  public static int tvDuration = 2131363992;

  public static int tvDurationCurrent = 2131363993;

  public static int tvDurationTotal = 2131363994;

  public static int tvEmptyPrompt = 2131363997;

  public static int tvEnter = 2131364000;

  public static int tvExpiredTime = 2131364004;

  public static int tvExpiredTimeTitle = 2131364005;

  public static int tvFAQ = 2131364008;

  public static int tvFinished = 2131364010;

  public static int tvFixed = 2131364011;

  public static int tvFixedDesc = 2131364014;

  public static int tvFollow = 2131364016;

  public static int tvForeignTeacherTip = 2131364020;

  public static int tvFreeTrial = 2131364022;

  public static int tvFreeTrialPrompt = 2131364023;

  public static int tvGroupBuyPrice = 2131364027;

  public static int tvGroupBuyPriceTip = 2131364028;

  public static int tvHint = 2131364041;

  public static int tvHistory = 2131364043;

  public static int tvHot = 2131364048;

  public static int tvHotDesc = 2131364049;

  public static int tvHowTo = 2131364050;

  public static int tvIndicator = 2131364051;

  public static int tvItem = 2131364053;

  public static int tvLabel = 2131364055;

  public static int tvLeft = 2131364056;

  public static int tvLeftGift = 2131364057;

  public static int tvLevel = 2131364065;

  public static int tvLevelChange = 2131364066;

  public static int tvLevelTitle = 2131364068;

  public static int tvLimit = 2131364072;

  public static int tvListenCount = 2131364074;

  public static int tvLiveCastTitle = 2131364075;

  public static int tvLiveMore = 2131364076;

  public static int tvMessage = 2131364081;

  public static int tvMore = 2131364084;

  public static int tvMorePicture = 2131364085;

  public static int tvName = 2131364086;

  public static int tvNickname = 2131364090;

  public static int tvNotification = 2131364097;

  public static int tvOfficial = 2131364100;

  public static int tvOrderDetail = 2131364102;

  public static int tvOriginalPrice = 2131364103;

  public static int tvOwnerSign = 2131364106;

  public static int tvPagePosition = 2131364109;

  public static int tvPeriod = 2131364115;

  public static int tvPhotoSort = 2131364120;

  public static int tvPictureCount = 2131364121;

  public static int tvPictureTitle = 2131364122;

  public static int tvPlayTimes = 2131364124;

  public static int tvPrepare = 2131364130;

  public static int tvPrice = 2131364131;

  public static int tvPriceDesc = 2131364133;

  public static int tvProgress = 2131364134;

  public static int tvPrompt = 2131364135;

  public static int tvRange = 2131364137;

  public static int tvRecommendTag = 2131364143;

  public static int tvReconnect = 2131364144;

  public static int tvRecordingTips = 2131364146;

  public static int tvRefundTip = 2131364147;

  public static int tvRemains = 2131364149;

  public static int tvReplyName = 2131364156;

  public static int tvReplyTo = 2131364157;

  public static int tvReserved = 2131364160;

  public static int tvReviewsScore = 2131364162;

  public static int tvRight = 2131364164;

  public static int tvSchedule = 2131364170;

  public static int tvScheduleSetting = 2131364171;

  public static int tvScore = 2131364172;

  public static int tvSelectClass = 2131364173;

  public static int tvSellCount = 2131364177;

  public static int tvSeries = 2131364178;

  public static int tvSetTime = 2131364180;

  public static int tvShare = 2131364181;

  public static int tvShareCopyLink = 2131364184;

  public static int tvShareRendaVel = 2131364188;

  public static int tvShareQQFriend = 2131364189;

  public static int tvShareQQZone = 2131364190;

  public static int tvShareSina = 2131364191;

  public static int tvShareTitle = 2131364193;

  public static int tvShareWeChatCircle = 2131364197;

  public static int tvShareWeChatFriend = 2131364198;

  public static int tvShowAll = 2131364201;

  public static int tvSign = 2131364202;

  public static int tvSignLong = 2131364203;

  public static int tvSize = 2131364205;

  public static int tvSplashMute = 2131364208;

  public static int tvSplashSkip = 2131364209;

  public static int tvStartFreeTrial = 2131364217;

  public static int tvStatus = 2131364219;

  public static int tvStopSelling = 2131364220;

  public static int tvStudentCount = 2131364222;

  public static int tvStudentMore = 2131364223;

  public static int tvSubTitle = 2131364226;

  public static int tvTabTitle = 2131364231;

  public static int tvTabTitleContain = 2131364232;

  public static int tvTeacherAvatar = 2131364239;

  public static int tvTeacherCount = 2131364240;

  public static int tvTeacherTitle = 2131364243;

  public static int tvTeletextButtonCancel = 2131364244;

  public static int tvTeletextButtonNormal = 2131364245;

  public static int tvTeletextSemiarcButtonCancel = 2131364246;

  public static int tvTeletextSemiarcButtonNormal = 2131364247;

  public static int tvTeletextStressTip = 2131364248;

  public static int tvTeletextTip = 2131364249;

  public static int tvText = 2131364250;

  public static int tvTime = 2131364252;

  public static int tvTimeLength = 2131364254;

  public static int tvTip = 2131364261;

  public static int tvTips = 2131364268;

  /**
   * tvTitle (2131364269) is followed by tvTitleTips1 (2131364272) and tvTitleTips2 (2131364273).
   * 2131364270 and 2131364271 belong to no field, so tvTitle + 1 names nothing here.
   */
  public static int tvTitle = 2131364269;

  public static int tvTitleTips1 = 2131364272;

  public static int tvTitleTips2 = 2131364273;

  public static int tvToastCommon = 2131364274;

  public static int tvToastSuccess = 2131364275;

  public static int tvToastTip = 2131364276;

  public static int tvTopCallStatus = 2131364278;

  public static int tvTotal = 2131364280;

  public static int tvUnit = 2131364285;

  public static int tvWeekDay = 2131364304;

  public static int tvWeekly = 2131364305;

  public static int tvWeeklyDesc = 2131364306;

  public static int tvZone = 2131364307;

  public static int tv_cancel = 2131364330;

  public static int tv_confirm = 2131364334;

  public static int tv_content = 2131364336;

  public static int tv_country = 2131364339;

  public static int tv_left = 2131364369;

  public static int tv_letter = 2131364373;

  public static int tv_pager_indicator = 2131364399;

  public static int tv_right = 2131364413;

  public static int tv_save = 2131364416;

  public static int tv_text = 2131364432;

  public static int tv_title = 2131364438;

  public static int two = 2131364449;

  public static int txshare = 2131364450;

  public static int ucrop = 2131364451;

  public static int ucrop_frame = 2131364452;

  public static int ucrop_photobox = 2131364453;

  public static int unchecked = 2131364454;

  public static int uniform = 2131364455;

  public static int unlabeled = 2131364457;

  public static int up = 2131364458;

  public static int vBackReserved = 2131364460;

  public static int vMask = 2131364463;

  public static int vShadow = 2131364466;

  public static int vStatus = 2131364468;

  public static int vTitleDivider = 2131364469;

  public static int v_divider = 2131364476;

  public static int vertical_only = 2131364483;

  public static int vgAction = 2131364485;

  public static int vgActionContainer = 2131364486;

  public static int vgAllComment = 2131364489;

  public static int vgArrow = 2131364490;

  public static int vgAvatar = 2131364493;

  public static int vgBottom = 2131364496;

  public static int vgButton = 2131364498;

  public static int vgButtons = 2131364499;

  public static int vgBuyStatus = 2131364500;

  public static int vgCall = 2131364501;

  public static int vgCallStatus = 2131364502;

  public static int vgCategory = 2131364503;

  public static int vgChineseTeacher = 2131364505;

  public static int vgClassRoom = 2131364506;

  public static int vgContainer = 2131364508;

  public static int vgContent = 2131364510;

  public static int vgControls = 2131364511;

  public static int vgCourseClassTitle = 2131364513;

  public static int vgCourseName = 2131364514;

  public static int vgCoursePhoto = 2131364515;

  public static int vgCourseTitle = 2131364516;

  public static int vgCover = 2131364517;

  public static int vgCustomRight = 2131364518;

  public static int vgDescription = 2131364520;

  public static int vgDirectBuy = 2131364521;

  public static int vgDivider = 2131364522;

  /**
   * vgDivider, vgDivider1, vgDivider2 and vgDivider3 fill 2131364522 to 2131364525. For n from 1
   * to 3, vgDivider + n gives vgDividerN, and the unsuffixed field comes first only because it is
   * the shortest name.
   */
  public static int vgDivider1 = 2131364523;

  public static int vgDivider2 = 2131364524;

  public static int vgDivider3 = 2131364525;

  public static int vgDuration = 2131364526;

  public static int vgEditAvatar = 2131364527;

  public static int vgEnter = 2131364528;

  public static int vgExpiredTime = 2131364529;

  public static int vgExtendInfo = 2131364530;

  public static int vgExtendPrice = 2131364531;

  public static int vgFilter = 2131364532;

  public static int vgForClassCourse = 2131364534;

  public static int vgForeignTeacher = 2131364535;

  public static int vgFragment = 2131364536;

  public static int vgFreeTrial = 2131364537;

  public static int vgGroupBuy = 2131364541;

  public static int vgInfo = 2131364546;

  public static int vgInfoDivider = 2131364548;

  public static int vgInput = 2131364549;

  public static int vgIntroduction = 2131364550;

  public static int vgItem = 2131364551;

  public static int vgLeftButtons = 2131364554;

  public static int vgLessonPrompt = 2131364555;

  public static int vgLevel = 2131364556;

  public static int vgLiveCastTitle = 2131364561;

  public static int vgNavbarTitle = 2131364568;

  public static int vgOperations = 2131364571;

  public static int vgOwnerInfo = 2131364574;

  public static int vgPhoneNumber = 2131364577;

  public static int vgPhoto = 2131364578;

  public static int vgPicture = 2131364580;

  public static int vgPictures = 2131364581;

  public static int vgPiece = 2131364582;

  public static int vgPreface = 2131364584;

  public static int vgPrepare = 2131364585;

  public static int vgPrice = 2131364586;

  public static int vgPrompt = 2131364587;

  public static int vgRecommendCourse = 2131364590;

  public static int vgRecord = 2131364591;

  public static int vgRecording = 2131364593;

  public static int vgReplyTo = 2131364598;

  public static int vgReserve = 2131364600;

  public static int vgResult = 2131364601;

  public static int vgRight = 2131364603;

  public static int vgScore = 2131364605;

  public static int vgScoreAndTimeLength = 2131364606;

  public static int vgShare = 2131364610;

  public static int vgShareButtons = 2131364611;

  public static int vgSign = 2131364614;

  public static int vgStartGroupBuy = 2131364619;

  public static int vgStudents = 2131364621;

  public static int vgSubCategory = 2131364622;

  public static int vgTeachers = 2131364624;

  public static int vgTimeLength = 2131364625;

  public static int vgTimeSchedule = 2131364626;

  public static int vgTitle = 2131364628;

  public static int vgTitle2 = 2131364629;

  public static int vgTop = 2131364630;

  public static int vgWebViewContainer = 2131364639;

  public static int vg_body = 2131364644;

  public static int vg_root = 2131364645;

  public static int video_decoder_gl_surface_view = 2131364649;

  public static int view = 2131364653;

  public static int viewActionSheet = 2131364654;

  public static int viewAudioPermission = 2131364657;

  public static int viewButtonDivider = 2131364662;

  public static int viewDivider = 2131364671;

  public static int viewEditSheet = 2131364673;

  public static int viewEmptyContainer = 2131364674;

  public static int viewFlipper = 2131364677;

  public static int viewFooterContainer = 2131364678;

  public static int viewForbidden = 2131364679;

  public static int viewHeaderContainer = 2131364681;

  public static int viewNoTitleAlert = 2131364684;

  public static int viewPager = 2131364685;

  public static int viewPictures = 2131364687;

  public static int viewProgressHub = 2131364689;

  public static int viewRoot = 2131364691;

  public static int viewTipsDlg = 2131364697;

  public static int viewVoicePlay = 2131364699;

  public static int viewWavingProcessDialog = 2131364700;

  public static int view_advertise_pop_up_dlg = 2131364701;

  public static int view_alert_dlg = 2131364702;

  public static int view_bg = 2131364703;

  public static int view_country_search = 2131364710;

  public static int view_date_divider = 2131364713;

  public static int view_divider_line = 2131364715;

  public static int view_eye_protection_dlg = 2131364716;

  public static int view_input_alert_dlg = 2131364717;

  public static int view_offset_helper = 2131364718;

  public static int view_overlay = 2131364720;

  public static int view_rendavel_select_sheet = 2131364723;

  public static int view_parent_check_dlg = 2131364724;

  public static int view_progress_hub = 2131364725;

  public static int view_search_bg = 2131364728;

  public static int view_single_picture_dlg = 2131364730;

  public static int view_top_divider = 2131364734;

  public static int view_transition = 2131364735;

  public static int view_tree_disjoint_parent = 2131364736;

  public static int view_tree_lifecycle_owner = 2131364737;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131364738;

  public static int view_tree_saved_state_registry_owner = 2131364739;

  public static int view_tree_view_model_store_owner = 2131364740;

  public static int view_user_privacy_junior_dlg = 2131364741;

  public static int view_we_chat_share_select = 2131364742;

  public static int viewpump_layout_res = 2131364745;

  public static int viewpump_tag_id = 2131364746;

  /**
   * visible (2131364747), invisible (2131362704) and gone (2131362463) are separate values. They
   * are plain ints read by name, not flags, so combining them with | produces a number that
   * matches none of the three.
   */
  public static int visible = 2131364747;

  public static int visible_removing_fragment_view_tag = 2131364748;

  public static int web_view = 2131364762;

  public static int west = 2131364764;

  public static int when_playing = 2131364765;

  public static int withinBounds = 2131364769;

  /**
   * wrap, wrap_content, wrap_content_constrained and wrap_reverse take 2131364773 to 2131364776 in
   * a row. wrapped_composition_tag (2131364777) and the four wrapper_ fields (2131364778 to
   * 2131364781) follow at once. A prefix-based range on "wrap" would therefore take in all nine
   * names up to 2131364781.
   */
  public static int wrap = 2131364773;

  public static int wrap_content = 2131364774;

  public static int wrap_content_constrained = 2131364775;

  public static int wrap_reverse = 2131364776;

  public static int wrapped_composition_tag = 2131364777;

  public static int wrapper_controls = 2131364778;

  public static int wrapper_reset_rotate = 2131364779;

  public static int wrapper_rotate_by_angle = 2131364780;

  public static int wrapper_states = 2131364781;

  public static int wvWebPage = 2131364782;

  public static int wx_bind_bottom_button = 2131364785;

  /**
   * x_left (2131364786), x_right (2131364787), xpopup_divider (2131364788) and xpopup_divider_h
   * (2131364789) are adjacent. These two pairs are contiguous only because their names sort next
   * to each other at the end of the list.
   */
  public static int x_left = 2131364786;

  public static int x_right = 2131364787;

  public static int xpopup_divider = 2131364788;

  public static int xpopup_divider_h = 2131364789;

  public static int year = 2131364790;

  /**
   * zoom (2131364791) and zoom_image_view (2131364792) are the last two values. Every value here
   * is positive and at most 2131364792, which is 16118855 below Integer.MAX_VALUE. Adding two ids
   * overflows: BOTTOM_END + BOTTOM_START is 4262723587 in exact arithmetic, but as an int it wraps
   * to -32243709. Any hash or sum over ids must use long or tolerate the wrap.
   */
  public static int zoom = 2131364791;

  public static int zoom_image_view = 2131364792;

  /**
   * The private constructor means no instance can be made from outside, and the final class means
   * it cannot be subclassed. The fields are reached only through the class name. Reading any field
   * starts class initialization, which assigns every field its literal before the first value is
   * returned.
   */
  private AppointmentViewIds() {
  }
}
