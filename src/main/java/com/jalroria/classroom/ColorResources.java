/*
 * Maps color names to int ids, with one public static int field per name and nothing else but a
 * private constructor. The class is final and cannot be instantiated from outside, so callers only
 * ever read fields such as ColorResources.white. The fields are not final, so they are not
 * compile-time constants: each use loads the field at run time, none can serve as a switch case
 * label or an annotation argument, and any code in the program may assign a new value. Names
 * follow ASCII order (digits, then uppercase letters, then underscore, then lowercase), and in
 * that order the values rise but skip some numbers.
 */
package com.jalroria.classroom;

/** Color resource ids. */
public final class ColorResources {
  /**
   * Differs from transparent further down only by the case of its first letter, and the two hold
   * different ids (2131101159 - 2131099648 = 1511). Choosing the wrong spelling compiles fine but
   * reads another value. It comes first because uppercase T (84) sorts before underscore (95) and
   * every lowercase letter.
   */
  public static int Transparent = 2131099648;

  /**
   * The six fields starting with an underscore hold consecutive values from 2131099649 to
   * 2131099654. They sit between Transparent and the lowercase names because the underscore sorts
   * after uppercase letters but before lowercase ones.
   */
  public static int _xpopup_content_color = 2131099649;

  public static int _xpopup_dark_color = 2131099650;

  public static int _xpopup_list_dark_divider = 2131099651;

  public static int _xpopup_list_divider = 2131099652;

  public static int _xpopup_title_color = 2131099653;

  public static int _xpopup_white_color = 2131099654;

  /**
   * Starts a run of 25 fields that holds the 25 consecutive values 2131099655 through 2131099679
   * with no number skipped. Adding a field in the middle of such a run without shifting its
   * neighbours would break the rising order the rest of the class keeps.
   */
  public static int abc_background_cache_hint_selector_material_dark = 2131099655;

  public static int abc_background_cache_hint_selector_material_light = 2131099656;

  public static int abc_btn_colored_borderless_text_material = 2131099657;

  public static int abc_btn_colored_text_material = 2131099658;

  public static int abc_color_highlight_material = 2131099659;

  public static int abc_decor_view_status_guard = 2131099660;

  public static int abc_decor_view_status_guard_light = 2131099661;

  public static int abc_hint_foreground_material_dark = 2131099662;

  public static int abc_hint_foreground_material_light = 2131099663;

  public static int abc_primary_text_disable_only_material_dark = 2131099664;

  public static int abc_primary_text_disable_only_material_light = 2131099665;

  public static int abc_primary_text_material_dark = 2131099666;

  public static int abc_primary_text_material_light = 2131099667;

  public static int abc_search_url_text = 2131099668;

  public static int abc_search_url_text_normal = 2131099669;

  public static int abc_search_url_text_pressed = 2131099670;

  public static int abc_search_url_text_selected = 2131099671;

  public static int abc_secondary_text_material_dark = 2131099672;

  public static int abc_secondary_text_material_light = 2131099673;

  public static int abc_tint_btn_checkable = 2131099674;

  public static int abc_tint_default = 2131099675;

  public static int abc_tint_edittext = 2131099676;

  public static int abc_tint_seek_thumb = 2131099677;

  public static int abc_tint_spinner = 2131099678;

  public static int abc_tint_switch_track = 2131099679;

  /**
   * The two accent fields continue straight on from the previous run, taking 2131099680 and
   * 2131099681.
   */
  public static int accent_material_dark = 2131099680;

  public static int accent_material_light = 2131099681;

  /**
   * These two fields take 2131099682 and 2131099683. The next field jumps to 2131099688, so four
   * values are not used by any field here.
   */
  public static int androidx_core_ripple_material_light = 2131099682;

  public static int androidx_core_secondary_text_default_material_light = 2131099683;

  /**
   * Sorts before back_color_662dff because the digit 2 comes before the letter a. Its value
   * 2131099688 follows 2131099683 with four numbers left out, so no field can be found by adding
   * one to its neighbour's id.
   */
  public static int b2_000000 = 2131099688;

  public static int back_color_662dff = 2131099689;

  public static int back_color_bb = 2131099690;

  public static int back_color_e9faff = 2131099691;

  public static int background_e5 = 2131099692;

  public static int background_floating_material_dark = 2131099693;

  public static int background_floating_material_light = 2131099694;

  public static int background_material_dark = 2131099695;

  public static int background_material_light = 2131099696;

  /**
   * Sorts before bg_32c5ff because the uppercase D (68) comes before the lowercase c (99). Its
   * value 2131099698 leaves 2131099697 unused after background_material_light. c_32d1ff and
   * text_color_32d1ff are separate fields with their own ids; only the spelling of the name ties
   * them together.
   */
  public static int bg_32D1ff = 2131099698;

  public static int bg_32c5ff = 2131099699;

  public static int bg_32deff = 2131099700;

  /**
   * bg_33 holds 2131099701 and bg_66 right after it holds 2131099704, so 2131099702 and 2131099703
   * are skipped between two neighbouring names.
   */
  public static int bg_33 = 2131099701;

  public static int bg_66 = 2131099704;

  public static int bg_99 = 2131099705;

  public static int bg_FBEBCD = 2131099706;

  /**
   * Follows bg_FBEBCD (2131099706) with 2131099707 left out, and uppercase suffixes here sort
   * before bg_bb because B (66) precedes b (98).
   */
  public static int bg_FFC66A = 2131099708;

  public static int bg_bb = 2131099709;

  public static int bg_black_alpha_20 = 2131099710;

  public static int bg_black_alpha_70 = 2131099711;

  public static int bg_black_transparent = 2131099712;

  public static int bg_black_transparent_press = 2131099713;

  public static int bg_cc = 2131099714;

  public static int bg_chat_item = 2131099715;

  public static int bg_content = 2131099716;

  public static int bg_d4d4d4 = 2131099717;

  public static int bg_divider = 2131099718;

  public static int bg_divider2 = 2131099719;

  public static int bg_divider_40 = 2131099720;

  public static int bg_divider_fa = 2131099721;

  public static int bg_divider_new = 2131099722;

  public static int bg_e5f6fa = 2131099723;

  public static int bg_ff6600 = 2131099724;

  public static int bg_img_place_holder = 2131099725;

  public static int bg_item_press_night = 2131099726;

  public static int bg_navbar = 2131099727;

  public static int bg_navbar_blue = 2131099728;

  public static int bg_navbar_divider = 2131099729;

  public static int bg_new_content = 2131099730;

  public static int bg_picture_catalog_normal = 2131099731;

  public static int bg_picture_catalog_pressed = 2131099732;

  /**
   * Numbered black fields are ordered as text, not as numbers: black_1 (2131099737) is followed by
   * black_10 (2131099738) and only then by black_2 (2131099739). Code that walks these names by
   * numeric suffix must not assume their values rise with the suffix.
   */
  public static int black = 2131099733;

  public static int black_00 = 2131099734;

  public static int black_01 = 2131099735;

  public static int black_02 = 2131099736;

  public static int black_1 = 2131099737;

  public static int black_10 = 2131099738;

  public static int black_2 = 2131099739;

  public static int black_20 = 2131099740;

  public static int black_3 = 2131099741;

  public static int black_30 = 2131099742;

  /**
   * Holds 2131099744 although black_30 holds 2131099742, so 2131099743 is not used between them.
   */
  public static int black_40 = 2131099744;

  public static int black_5 = 2131099745;

  public static int black_50 = 2131099746;

  public static int black_6 = 2131099747;

  public static int black_60 = 2131099748;

  public static int black_62 = 2131099749;

  public static int black_7 = 2131099750;

  public static int black_70 = 2131099751;

  public static int black_8 = 2131099752;

  public static int black_80 = 2131099753;

  public static int black_90 = 2131099754;

  /**
   * black_b3 comes after all the digit-suffixed black fields because lowercase letters sort after
   * digits.
   */
  public static int black_b3 = 2131099755;

  public static int blue = 2131099756;

  public static int blue_00b2ea = 2131099757;

  public static int blue_20 = 2131099758;

  public static int blue_50d8ff = 2131099759;

  public static int blue_88e0ff = 2131099760;

  public static int blue_new = 2131099761;

  public static int blue_pressed = 2131099762;

  public static int bottom_btn_disable = 2131099763;

  public static int bright_foreground_disabled_material_dark = 2131099764;

  public static int bright_foreground_disabled_material_light = 2131099765;

  public static int bright_foreground_inverse_material_dark = 2131099766;

  public static int bright_foreground_inverse_material_light = 2131099767;

  public static int bright_foreground_material_dark = 2131099768;

  public static int bright_foreground_material_light = 2131099769;

  public static int button_material_dark = 2131099770;

  public static int button_material_light = 2131099771;

  /**
   * Differs from c_32d2ff only by the missing underscore, and the ids differ by 30 (2131099802 -
   * 2131099772). It sorts before every c_ name because the digit 3 (51) comes before the
   * underscore (95).
   */
  public static int c32d2ff = 2131099772;

  /**
   * Value 2131099775 follows c32d2ff at 2131099772, so 2131099773 and 2131099774 are unused. All
   * c_ names that start with a digit come before those starting with an uppercase letter, which in
   * turn come before lowercase ones.
   */
  public static int c_007C58 = 2131099775;

  public static int c_00bcff = 2131099777;

  public static int c_00c3f1 = 2131099778;

  public static int c_02bd00 = 2131099780;

  public static int c_02d061 = 2131099781;

  public static int c_06b5e6 = 2131099782;

  public static int c_1D3F7A = 2131099787;

  public static int c_1affffff = 2131099788;

  public static int c_1cbcff = 2131099789;

  public static int c_1ce1a8 = 2131099790;

  public static int c_1e2535 = 2131099791;

  public static int c_211e1e_30 = 2131099793;

  public static int c_23cfff = 2131099794;

  public static int c_252525 = 2131099795;

  public static int c_2c9eec = 2131099796;

  public static int c_2e3236 = 2131099797;

  /**
   * c_32C4F1, c_32C8FF and c_32d1ff sort by the fifth character, uppercase C before lowercase d.
   * color_32c4f1 is a separate field with its own value, 2131100091.
   */
  public static int c_32C4F1 = 2131099798;

  public static int c_32C8FF = 2131099799;

  /**
   * Its suffixed variant c_32d1ff_10 holds the very next value, 2131099801.
   */
  public static int c_32d1ff = 2131099800;

  public static int c_32d1ff_10 = 2131099801;

  /**
   * Unlike c_32d1ff, the suffixed variant of this field does not hold the next value: c_32d2ff is
   * 2131099802 and c_32d2ff_10 is 2131099804, with 2131099803 unused. A base name and its suffixed
   * form are only linked by name.
   */
  public static int c_32d2ff = 2131099802;

  public static int c_32d2ff_10 = 2131099804;

  public static int c_32d7ff = 2131099806;

  public static int c_333333 = 2131099807;

  public static int c_333333_6 = 2131099808;

  public static int c_33a6ff = 2131099809;

  /**
   * Takes 2131099810. Short and long suffixes are mixed in one sequence and ordered as text, so
   * c_34 sits between c_33a6ff and c_35A8F4.
   */
  public static int c_34 = 2131099810;

  public static int c_35A8F4 = 2131099811;

  public static int c_38 = 2131099812;

  public static int c_383838 = 2131099813;

  public static int c_3b = 2131099814;

  public static int c_3b_30 = 2131099815;

  public static int c_434343 = 2131099816;

  public static int c_444444 = 2131099817;

  public static int c_46D6FF = 2131099818;

  /**
   * Eight characters after the prefix sort like any others, by character, so this name lands
   * between c_46D6FF and c_4a0d00 (D before a).
   */
  public static int c_4D32D2FF = 2131099819;

  public static int c_4a0d00 = 2131099820;

  public static int c_4c9388 = 2131099821;

  public static int c_505050 = 2131099822;

  public static int c_52000000 = 2131099823;

  public static int c_52d9ff = 2131099824;

  public static int c_53595F = 2131099825;

  public static int c_545454 = 2131099826;

  public static int c_54577e = 2131099827;

  public static int c_5500ff = 2131099829;

  public static int c_555555 = 2131099830;

  public static int c_55607f = 2131099831;

  public static int c_55d9ff = 2131099832;

  public static int c_596A95 = 2131099834;

  public static int c_5a73ff = 2131099837;

  public static int c_5a8900 = 2131099838;

  public static int c_5bdbff = 2131099839;

  public static int c_62360B = 2131099841;

  public static int c_648eff = 2131099843;

  public static int c_66000000 = 2131099844;

  public static int c_666666 = 2131099845;

  public static int c_69000000 = 2131099846;

  public static int c_696969 = 2131099847;

  public static int c_6CEB61 = 2131099848;

  public static int c_6fdfff = 2131099850;

  public static int c_7FFF3332 = 2131099852;

  public static int c_7b83ae = 2131099853;

  public static int c_80000000 = 2131099854;

  public static int c_804c18 = 2131099855;

  public static int c_80d5ff = 2131099856;

  public static int c_8195a5 = 2131099857;

  public static int c_84e4ff = 2131099860;

  public static int c_8583ff = 2131099861;

  public static int c_888888 = 2131099862;

  public static int c_8895A5 = 2131099863;

  public static int c_88db21 = 2131099864;

  public static int c_8a4500 = 2131099865;

  public static int c_8fc900 = 2131099867;

  public static int c_904000 = 2131099868;

  public static int c_90e6ff = 2131099869;

  public static int c_929292 = 2131099870;

  public static int c_949494 = 2131099871;

  public static int c_96da14 = 2131099872;

  public static int c_979797 = 2131099873;

  public static int c_999999 = 2131099875;

  public static int c_9dc73a = 2131099878;

  /**
   * First of the c_ names whose suffix starts with an uppercase letter; they take 2131099883 to
   * 2131099910 and all come after the digit-led c_ names and before c_a0e0ff.
   */
  public static int c_B5E65A = 2131099883;

  public static int c_C8C8C8 = 2131099884;

  public static int c_CBF3FF = 2131099885;

  public static int c_CEF4FF = 2131099886;

  public static int c_F0FBFF = 2131099893;

  public static int c_FE6600 = 2131099897;

  public static int c_FF3332 = 2131099900;

  public static int c_FF504F = 2131099901;

  /**
   * Differs from c_ffc49e only in letter case, and the ids differ by 128 (2131100038 -
   * 2131099910). Both fields exist side by side, so the case chosen in code decides which id is
   * read.
   */
  public static int c_FFC49E = 2131099910;

  /**
   * From here on the suffixes start with lowercase letters, sorted by character; values resume at
   * 2131099923, leaving 2131099911 through 2131099922 unused.
   */
  public static int c_a0e0ff = 2131099923;

  public static int c_a17700 = 2131099924;

  public static int c_a3ca46 = 2131099925;

  public static int c_a45916 = 2131099926;

  public static int c_aaabbf_14 = 2131099927;

  public static int c_aab9ca = 2131099928;

  public static int c_aab9ca_10 = 2131099929;

  public static int c_abe143 = 2131099930;

  public static int c_adedff = 2131099931;

  public static int c_aeaeae = 2131099932;

  public static int c_aed84a = 2131099933;

  public static int c_b2b2b2 = 2131099935;

  public static int c_b32b3d42 = 2131099936;

  public static int c_b6 = 2131099937;

  public static int c_bbbbbb = 2131099938;

  public static int c_bfcbd0 = 2131099939;

  public static int c_c0f1ff = 2131099940;

  public static int c_c1c1c1 = 2131099941;

  public static int c_c1f1ff = 2131099942;

  public static int c_c66c00 = 2131099943;

  public static int c_cccccc = 2131099944;

  public static int c_cdf4ff = 2131099945;

  public static int c_d1d9e6_40 = 2131099946;

  public static int c_d2dae1 = 2131099947;

  public static int c_d2f9ee = 2131099948;

  public static int c_d6d6d6 = 2131099950;

  public static int c_d6f6ff = 2131099951;

  public static int c_d8d8d8 = 2131099953;

  public static int c_dadada = 2131099954;

  public static int c_dddddd = 2131099955;

  public static int c_df8708 = 2131099956;

  public static int c_dfdfdf = 2131099957;

  public static int c_e1ecf8 = 2131099960;

  public static int c_e3e3e3 = 2131099961;

  public static int c_e5f9b5 = 2131099963;

  public static int c_e7e7e7 = 2131099964;

  public static int c_e9edf2 = 2131099966;

  public static int c_eafaff = 2131099967;

  public static int c_ebfaff = 2131099968;

  public static int c_ebfbff = 2131099969;

  public static int c_ececec = 2131099970;

  public static int c_ededed = 2131099971;

  public static int c_eeeeee = 2131099973;

  public static int c_f0f0f0 = 2131099974;

  public static int c_f1f5f7 = 2131099975;

  public static int c_f2f5f7 = 2131099977;

  public static int c_f4f6fc = 2131099981;

  public static int c_f4fbe7 = 2131099982;

  public static int c_f4fcff = 2131099983;

  public static int c_f5f5f5 = 2131099984;

  public static int c_f5fdff = 2131099986;

  public static int c_f6f7fd = 2131099987;

  public static int c_f7f8ff = 2131099988;

  public static int c_f9f9f9 = 2131099990;

  public static int c_fafafa = 2131099991;

  public static int c_fbfbfb = 2131099992;

  public static int c_fc9c32 = 2131099993;

  public static int c_fcf4f4 = 2131099994;

  public static int c_fcfcfc = 2131099995;

  public static int c_fd9412 = 2131099996;

  public static int c_fdfdfd = 2131099998;

  public static int c_feda00 = 2131099999;

  public static int c_fee967 = 2131100000;

  public static int c_fefae1 = 2131100001;

  public static int c_fefefe = 2131100002;

  public static int c_ff0000 = 2131100003;

  /**
   * Holds 2131100004, while c_333333 holds 2131099807, a difference of 197. The two are separate
   * fields with no link in code beyond the shared characters in their names.
   */
  public static int c_ff333333 = 2131100004;

  public static int c_ff383838 = 2131100005;

  public static int c_ff4747 = 2131100007;

  public static int c_ff4c00 = 2131100008;

  public static int c_ff5005 = 2131100009;

  public static int c_ff5532 = 2131100010;

  public static int c_ff5532_10 = 2131100011;

  public static int c_ff5532_14 = 2131100012;

  public static int c_ff5534 = 2131100014;

  public static int c_ff5c00 = 2131100015;

  public static int c_ff5c5c = 2131100016;

  public static int c_ff6600 = 2131100017;

  public static int c_ff6600_10 = 2131100018;

  public static int c_ff6646 = 2131100019;

  public static int c_ff666666 = 2131100020;

  public static int c_ff775d = 2131100021;

  public static int c_ff7f00 = 2131100023;

  public static int c_ff8000 = 2131100024;

  public static int c_ff9900 = 2131100026;

  public static int c_ff9984 = 2131100027;

  /**
   * c_ff9B37 and its _10 and _38 variants sort before c_ff9a00 because uppercase B (66) comes
   * before lowercase a (97). The lowercase spelling c_ff9b37 comes later, holding 2131100032,
   * which is 4 above this field's 2131100028.
   */
  public static int c_ff9B37 = 2131100028;

  public static int c_ff9B37_10 = 2131100029;

  public static int c_ff9B37_38 = 2131100030;

  public static int c_ff9a00 = 2131100031;

  /**
   * Distinct from c_ff9B37 although the names match apart from case; code reading one gets a
   * different id than code reading the other.
   */
  public static int c_ff9b37 = 2131100032;

  public static int c_ffa512 = 2131100033;

  public static int c_ffa54b = 2131100034;

  public static int c_ffa846 = 2131100035;

  public static int c_ffb500 = 2131100036;

  public static int c_ffc49e = 2131100038;

  public static int c_ffd700 = 2131100040;

  public static int c_ffde00 = 2131100042;

  public static int c_ffe800 = 2131100043;

  public static int c_ffe9cb = 2131100044;

  public static int c_ffea1d = 2131100045;

  public static int c_ffec9c = 2131100046;

  public static int c_ffeeea = 2131100047;

  public static int c_ffeeee = 2131100048;

  public static int c_ffefe5 = 2131100049;

  public static int c_fff2e5 = 2131100050;

  public static int c_fff2ef = 2131100051;

  public static int c_fff3eb = 2131100052;

  public static int c_fff3f3 = 2131100053;

  public static int c_fff4cd = 2131100054;

  public static int c_fff4f4 = 2131100055;

  public static int c_fff5eb = 2131100056;

  public static int c_fff6f5 = 2131100058;

  public static int c_fff7f0 = 2131100059;

  public static int c_fff7faf0 = 2131100060;

  public static int c_fffaee = 2131100061;

  public static int c_fffaf5 = 2131100062;

  public static int c_fffbef = 2131100063;

  public static int c_fffeda00 = 2131100064;

  public static int c_ffff4747 = 2131100065;

  public static int c_ffffeeee = 2131100066;

  /**
   * Last of the c_ fields at 2131100067; call_notification_answer_color follows directly at
   * 2131100068 because underscore (95) sorts before a (97).
   */
  public static int c_ffffffff = 2131100067;

  public static int call_notification_answer_color = 2131100068;

  public static int call_notification_decline_color = 2131100069;

  public static int cardview_dark_background = 2131100070;

  public static int cardview_light_background = 2131100071;

  public static int cardview_shadow_end_color = 2131100072;

  public static int cardview_shadow_start_color = 2131100073;

  public static int class_notice_red_bg = 2131100074;

  /**
   * Holds 2131100076, leaving 2131100075 unused after class_notice_red_bg.
   */
  public static int class_room_bg = 2131100076;

  /**
   * The camel-case color fields sort before color_27cbb6 because uppercase letters come before the
   * underscore. They take 2131100077 through 2131100089 without a skip, and color_27cbb6 continues
   * at 2131100090.
   */
  public static int colorBackground = 2131100077;

  public static int colorError = 2131100078;

  public static int colorOnBackground = 2131100079;

  public static int colorOnError = 2131100080;

  public static int colorOnPrimary = 2131100081;

  public static int colorOnSecondary = 2131100082;

  public static int colorOnSurface = 2131100083;

  public static int colorPrimary = 2131100084;

  public static int colorPrimaryVariant = 2131100085;

  public static int colorSecondary = 2131100086;

  public static int colorSecondaryVariant = 2131100087;

  public static int colorSurface = 2131100088;

  public static int colorWhite = 2131100089;

  public static int color_27cbb6 = 2131100090;

  public static int color_32c4f1 = 2131100091;

  public static int color_accent = 2131100092;

  /**
   * Holds 2131100095 while color_accent holds 2131100092, so 2131100093 and 2131100094 are not
   * used.
   */
  public static int color_auto_lib_wwapi_background_1 = 2131100095;

  public static int color_auto_lib_wwapi_background_2 = 2131100096;

  public static int color_auto_lib_wwapi_textColor_3 = 2131100097;

  public static int color_b3e5ff = 2131100098;

  public static int color_d0 = 2131100099;

  public static int color_da = 2131100100;

  public static int color_dc = 2131100101;

  public static int color_divider = 2131100102;

  public static int color_e2f7f4 = 2131100103;

  public static int color_e6 = 2131100104;

  public static int color_f7 = 2131100105;

  public static int color_f8 = 2131100106;

  public static int color_fa = 2131100107;

  public static int color_ff5534 = 2131100108;

  public static int color_fff4e4 = 2131100109;

  /**
   * Holds 2131100112, two numbers past color_fff4e4 (2131100109) with 2131100110 and 2131100111
   * left out.
   */
  public static int color_primary = 2131100112;

  public static int color_primary_dark = 2131100113;

  public static int color_red = 2131100114;

  public static int color_vip_text = 2131100116;

  public static int contents_text = 2131100117;

  public static int coupon_gain_bg_red = 2131100118;

  /**
   * A bare name with no prefix; c_d8d8d8 is a separate field holding 2131099953, which is 166 less
   * than this one.
   */
  public static int d8d8d8 = 2131100119;

  public static int dark_50 = 2131100120;

  public static int dark_blue = 2131100121;

  public static int dark_blue_pressed = 2131100122;

  public static int dark_green = 2131100123;

  public static int dark_yellow = 2131100124;

  public static int decorate_divider_gray = 2131100125;

  public static int default_button_color = 2131100126;

  public static int default_button_color_unchecked = 2131100127;

  /**
   * Begins a run of 38 fields holding the consecutive values 2131100128 through 2131100165. The
   * next field, dialog_background_color_dark, resumes at 2131100167 after one unused number.
   */
  public static int design_bottom_navigation_shadow_color = 2131100128;

  public static int design_box_stroke_color = 2131100129;

  public static int design_dark_default_color_background = 2131100130;

  public static int design_dark_default_color_error = 2131100131;

  public static int design_dark_default_color_on_background = 2131100132;

  public static int design_dark_default_color_on_error = 2131100133;

  public static int design_dark_default_color_on_primary = 2131100134;

  public static int design_dark_default_color_on_secondary = 2131100135;

  public static int design_dark_default_color_on_surface = 2131100136;

  public static int design_dark_default_color_primary = 2131100137;

  public static int design_dark_default_color_primary_dark = 2131100138;

  public static int design_dark_default_color_primary_variant = 2131100139;

  public static int design_dark_default_color_secondary = 2131100140;

  public static int design_dark_default_color_secondary_variant = 2131100141;

  public static int design_dark_default_color_surface = 2131100142;

  public static int design_default_color_background = 2131100143;

  public static int design_default_color_error = 2131100144;

  public static int design_default_color_on_background = 2131100145;

  public static int design_default_color_on_error = 2131100146;

  public static int design_default_color_on_primary = 2131100147;

  public static int design_default_color_on_secondary = 2131100148;

  public static int design_default_color_on_surface = 2131100149;

  public static int design_default_color_primary = 2131100150;

  public static int design_default_color_primary_dark = 2131100151;

  public static int design_default_color_primary_variant = 2131100152;

  public static int design_default_color_secondary = 2131100153;

  public static int design_default_color_secondary_variant = 2131100154;

  public static int design_default_color_surface = 2131100155;

  public static int design_error = 2131100156;

  public static int design_fab_shadow_end_color = 2131100157;

  public static int design_fab_shadow_mid_color = 2131100158;

  public static int design_fab_shadow_start_color = 2131100159;

  public static int design_fab_stroke_end_inner_color = 2131100160;

  public static int design_fab_stroke_end_outer_color = 2131100161;

  public static int design_fab_stroke_top_inner_color = 2131100162;

  public static int design_fab_stroke_top_outer_color = 2131100163;

  public static int design_icon_tint = 2131100164;

  public static int design_snackbar_background_color = 2131100165;

  public static int dialog_background_color_dark = 2131100167;

  public static int dialog_background_color_light = 2131100168;

  public static int dim_foreground_disabled_material_dark = 2131100169;

  public static int dim_foreground_disabled_material_light = 2131100170;

  public static int dim_foreground_material_dark = 2131100171;

  public static int dim_foreground_material_light = 2131100172;

  public static int divide_line_day = 2131100173;

  public static int divider_d7 = 2131100174;

  public static int dlg_bg = 2131100175;

  public static int editor_enable = 2131100176;

  public static int encode_view = 2131100177;

  public static int error_color_material_dark = 2131100178;

  public static int error_color_material_light = 2131100179;

  /**
   * Holds 2131100181, leaving 2131100180 unused after error_color_material_light.
   */
  public static int exo_black_opacity_60 = 2131100181;

  public static int exo_black_opacity_70 = 2131100182;

  public static int exo_bottom_bar_background = 2131100183;

  public static int exo_edit_mode_background_color = 2131100184;

  public static int exo_error_message_background_color = 2131100185;

  public static int exo_styled_error_message_background = 2131100186;

  public static int exo_white = 2131100187;

  public static int exo_white_opacity_70 = 2131100188;

  public static int experience_get_text_border = 2131100189;

  public static int eye_protection_color = 2131100191;

  public static int fa6600 = 2131100192;

  public static int fd882b_19 = 2131100193;

  public static int foreground_material_dark = 2131100194;

  public static int foreground_material_light = 2131100195;

  public static int goods_name_bg = 2131100196;

  public static int goods_qrcode_bg = 2131100197;

  public static int gray_80 = 2131100198;

  public static int gray_99 = 2131100199;

  public static int gray_bg = 2131100200;

  public static int gray_dd = 2131100201;

  public static int gray_disable = 2131100202;

  public static int gray_fafafa = 2131100203;

  public static int gray_holo_dark = 2131100204;

  public static int gray_holo_light = 2131100205;

  public static int gray_supplementary = 2131100206;

  public static int gray_supplementary_translucent = 2131100207;

  public static int gray_voice_press = 2131100208;

  public static int green = 2131100209;

  public static int green_00d166 = 2131100210;

  public static int green_02da6b = 2131100211;

  public static int green_text = 2131100212;

  public static int guide_blue = 2131100213;

  public static int highlighted_text_material_dark = 2131100214;

  public static int highlighted_text_material_light = 2131100215;

  public static int indicator_text_blue = 2131100219;

  /**
   * The seven level fields hold consecutive values from 2131100221 to 2131100227, so level_3 -
   * level_0 is 3. Other groups show gaps, so arithmetic on ids holds only as long as these exact
   * values stay as written.
   */
  public static int level_0 = 2131100221;

  public static int level_1 = 2131100222;

  public static int level_2 = 2131100223;

  public static int level_3 = 2131100224;

  public static int level_4 = 2131100225;

  public static int level_5 = 2131100226;

  public static int level_6 = 2131100227;

  public static int light_blue = 2131100228;

  public static int light_blue_bg = 2131100229;

  public static int light_green = 2131100230;

  public static int light_green_normal_20 = 2131100231;

  public static int light_green_pressed_20 = 2131100232;

  public static int light_yellow = 2131100233;

  /**
   * Holds 2131100234, and the next field, main_blue, holds 2131100670: a difference of 436 with
   * 435 numbers unused by this class, the widest gap between neighbouring fields.
   */
  public static int line_divider = 2131100234;

  /**
   * Starts a run of 24 fields with the consecutive values 2131100670 through 2131100693.
   */
  public static int main_blue = 2131100670;

  public static int main_blue_10 = 2131100671;

  public static int main_blue_50 = 2131100672;

  public static int main_blue_80 = 2131100673;

  public static int main_blue_pressed = 2131100674;

  public static int main_color = 2131100675;

  public static int main_color_c5c5c5 = 2131100676;

  public static int main_color_gray = 2131100677;

  public static int main_gray = 2131100678;

  public static int main_gray_pressed = 2131100679;

  public static int main_green = 2131100680;

  public static int main_green_10 = 2131100681;

  public static int main_green_20 = 2131100682;

  public static int main_green_80 = 2131100683;

  public static int main_green_pressed = 2131100684;

  public static int main_green_pressed_80 = 2131100685;

  public static int main_orange = 2131100686;

  public static int main_orange_pressed = 2131100687;

  public static int main_red = 2131100688;

  public static int main_red_pressed = 2131100689;

  public static int main_yellow = 2131100690;

  public static int main_yellow_10 = 2131100691;

  public static int main_yellow_pressed = 2131100692;

  public static int main_yellow_transparent = 2131100693;

  public static int material_blue_grey_800 = 2131100694;

  public static int material_blue_grey_900 = 2131100695;

  public static int material_blue_grey_950 = 2131100696;

  public static int material_cursor_color = 2131100697;

  public static int material_deep_teal_200 = 2131100698;

  /**
   * Holds 2131100699, and the next field jumps to 2131100774, so 74 numbers in between are not
   * used here.
   */
  public static int material_deep_teal_500 = 2131100699;

  /**
   * Names compare as text, so material_grey_50 (2131100776) comes after material_grey_300
   * (2131100775), not before material_grey_100.
   */
  public static int material_grey_100 = 2131100774;

  public static int material_grey_300 = 2131100775;

  public static int material_grey_50 = 2131100776;

  public static int material_grey_600 = 2131100777;

  public static int material_grey_800 = 2131100778;

  public static int material_grey_850 = 2131100779;

  public static int material_grey_900 = 2131100780;

  /**
   * Holds 2131100785, four numbers past material_grey_900 at 2131100780.
   */
  public static int material_on_background_disabled = 2131100785;

  public static int material_on_background_emphasis_high_type = 2131100786;

  public static int material_on_background_emphasis_medium = 2131100787;

  public static int material_on_primary_disabled = 2131100788;

  public static int material_on_primary_emphasis_high_type = 2131100789;

  public static int material_on_primary_emphasis_medium = 2131100790;

  public static int material_on_surface_disabled = 2131100791;

  public static int material_on_surface_emphasis_high_type = 2131100792;

  public static int material_on_surface_emphasis_medium = 2131100793;

  /**
   * Holds 2131100794; the slider fields start at 2131100847, leaving 52 numbers unused between the
   * two.
   */
  public static int material_on_surface_stroke = 2131100794;

  public static int material_slider_active_tick_marks_color = 2131100847;

  public static int material_slider_active_track_color = 2131100848;

  public static int material_slider_halo_color = 2131100849;

  public static int material_slider_inactive_tick_marks_color = 2131100850;

  public static int material_slider_inactive_track_color = 2131100851;

  public static int material_slider_thumb_color = 2131100852;

  public static int material_timepicker_button_background = 2131100853;

  public static int material_timepicker_button_stroke = 2131100854;

  public static int material_timepicker_clock_text_color = 2131100855;

  public static int material_timepicker_clockface = 2131100856;

  public static int material_timepicker_modebutton_tint = 2131100857;

  /**
   * Holds 2131100866, and the previous field holds 2131100857, so 2131100858 through 2131100865
   * are skipped.
   */
  public static int mtrl_btn_bg_color_selector = 2131100866;

  public static int mtrl_btn_ripple_color = 2131100867;

  public static int mtrl_btn_stroke_color_selector = 2131100868;

  public static int mtrl_btn_text_btn_bg_color_selector = 2131100869;

  public static int mtrl_btn_text_btn_ripple_color = 2131100870;

  public static int mtrl_btn_text_color_disabled = 2131100871;

  public static int mtrl_btn_text_color_selector = 2131100872;

  public static int mtrl_btn_transparent_bg_color = 2131100873;

  public static int mtrl_calendar_item_stroke_color = 2131100874;

  public static int mtrl_calendar_selected_range = 2131100875;

  public static int mtrl_card_view_foreground = 2131100876;

  public static int mtrl_card_view_ripple = 2131100877;

  public static int mtrl_chip_background_color = 2131100878;

  public static int mtrl_chip_close_icon_tint = 2131100879;

  public static int mtrl_chip_surface_color = 2131100880;

  public static int mtrl_chip_text_color = 2131100881;

  public static int mtrl_choice_chip_background_color = 2131100882;

  public static int mtrl_choice_chip_ripple_color = 2131100883;

  public static int mtrl_choice_chip_text_color = 2131100884;

  public static int mtrl_error = 2131100885;

  public static int mtrl_fab_bg_color_selector = 2131100886;

  public static int mtrl_fab_icon_text_color_selector = 2131100887;

  public static int mtrl_fab_ripple_color = 2131100888;

  public static int mtrl_filled_background_color = 2131100889;

  public static int mtrl_filled_icon_tint = 2131100890;

  public static int mtrl_filled_stroke_color = 2131100891;

  public static int mtrl_indicator_text_color = 2131100892;

  public static int mtrl_navigation_bar_colored_item_tint = 2131100893;

  public static int mtrl_navigation_bar_colored_ripple_color = 2131100894;

  public static int mtrl_navigation_bar_item_tint = 2131100895;

  public static int mtrl_navigation_bar_ripple_color = 2131100896;

  public static int mtrl_navigation_item_background_color = 2131100897;

  public static int mtrl_navigation_item_icon_tint = 2131100898;

  public static int mtrl_navigation_item_text_color = 2131100899;

  public static int mtrl_on_primary_text_btn_text_color_selector = 2131100900;

  public static int mtrl_on_surface_ripple_color = 2131100901;

  public static int mtrl_outlined_icon_tint = 2131100902;

  public static int mtrl_outlined_stroke_color = 2131100903;

  public static int mtrl_popupmenu_overlay_color = 2131100904;

  public static int mtrl_scrim_color = 2131100905;

  /**
   * Holds 2131100910, while mtrl_scrim_color holds 2131100905, leaving four numbers unused.
   */
  public static int mtrl_tabs_colored_ripple_color = 2131100910;

  public static int mtrl_tabs_icon_color_selector = 2131100911;

  public static int mtrl_tabs_icon_color_selector_colored = 2131100912;

  public static int mtrl_tabs_legacy_text_color_selector = 2131100913;

  public static int mtrl_tabs_ripple_color = 2131100914;

  public static int mtrl_text_btn_text_color_selector = 2131100915;

  public static int mtrl_textinput_default_box_stroke_color = 2131100916;

  public static int mtrl_textinput_disabled_color = 2131100917;

  public static int mtrl_textinput_filled_box_default_background_color = 2131100918;

  public static int mtrl_textinput_focused_box_stroke_color = 2131100919;

  public static int mtrl_textinput_hovered_box_stroke_color = 2131100920;

  public static int navigator_color = 2131100921;

  public static int navpage = 2131100922;

  public static int norm_c_33 = 2131100923;

  public static int norm_c_55 = 2131100924;

  public static int norm_c_99 = 2131100925;

  public static int norm_c_cc = 2131100926;

  public static int norm_c_e5 = 2131100927;

  public static int norm_c_f0 = 2131100928;

  public static int norm_c_f7f8f9 = 2131100929;

  public static int norm_c_fa = 2131100930;

  /**
   * The unsuffixed norm_c_major holds 2131100931, but its own suffixed variants start at
   * norm_c_major_10 with 2131100962, 31 higher. The digits 2 and 3 sort before the underscore, so
   * all of norm_c_major2 and norm_c_major3 sit between them.
   */
  public static int norm_c_major = 2131100931;

  public static int norm_c_major2 = 2131100932;

  public static int norm_c_major2_10 = 2131100933;

  /**
   * Suffixes are ordered as text: _10, _135, _160, _180, _20, _230, _30, and so on to _90, with _5
   * between _40 and _50. Each of the three major groups has 15 fields with consecutive values, for
   * example norm_c_major2 at 2131100932 through norm_c_major2_90 at 2131100946.
   */
  public static int norm_c_major2_135 = 2131100934;

  public static int norm_c_major2_160 = 2131100935;

  public static int norm_c_major2_180 = 2131100936;

  public static int norm_c_major2_20 = 2131100937;

  public static int norm_c_major2_230 = 2131100938;

  public static int norm_c_major2_30 = 2131100939;

  public static int norm_c_major2_40 = 2131100940;

  public static int norm_c_major2_5 = 2131100941;

  public static int norm_c_major2_50 = 2131100942;

  public static int norm_c_major2_60 = 2131100943;

  public static int norm_c_major2_70 = 2131100944;

  public static int norm_c_major2_80 = 2131100945;

  public static int norm_c_major2_90 = 2131100946;

  public static int norm_c_major3 = 2131100947;

  public static int norm_c_major3_10 = 2131100948;

  public static int norm_c_major3_135 = 2131100949;

  public static int norm_c_major3_160 = 2131100950;

  public static int norm_c_major3_180 = 2131100951;

  public static int norm_c_major3_20 = 2131100952;

  public static int norm_c_major3_230 = 2131100953;

  public static int norm_c_major3_30 = 2131100954;

  public static int norm_c_major3_40 = 2131100955;

  public static int norm_c_major3_5 = 2131100956;

  public static int norm_c_major3_50 = 2131100957;

  public static int norm_c_major3_60 = 2131100958;

  public static int norm_c_major3_70 = 2131100959;

  public static int norm_c_major3_80 = 2131100960;

  public static int norm_c_major3_90 = 2131100961;

  public static int norm_c_major_10 = 2131100962;

  public static int norm_c_major_135 = 2131100963;

  public static int norm_c_major_160 = 2131100964;

  public static int norm_c_major_180 = 2131100965;

  public static int norm_c_major_20 = 2131100966;

  public static int norm_c_major_230 = 2131100967;

  public static int norm_c_major_30 = 2131100968;

  public static int norm_c_major_40 = 2131100969;

  public static int norm_c_major_5 = 2131100970;

  public static int norm_c_major_50 = 2131100971;

  public static int norm_c_major_60 = 2131100972;

  public static int norm_c_major_70 = 2131100973;

  public static int norm_c_major_80 = 2131100974;

  public static int norm_c_major_90 = 2131100975;

  /**
   * Each minor group uses the suffixes _120 and _150 in place of the major groups' _135 through
   * _230 and has 13 fields; norm_c_minor1 through norm_c_minor1_90 take 2131100976 to 2131100988.
   */
  public static int norm_c_minor1 = 2131100976;

  public static int norm_c_minor1_10 = 2131100977;

  public static int norm_c_minor1_120 = 2131100978;

  public static int norm_c_minor1_150 = 2131100979;

  public static int norm_c_minor1_20 = 2131100980;

  public static int norm_c_minor1_30 = 2131100981;

  public static int norm_c_minor1_40 = 2131100982;

  public static int norm_c_minor1_5 = 2131100983;

  public static int norm_c_minor1_50 = 2131100984;

  public static int norm_c_minor1_60 = 2131100985;

  public static int norm_c_minor1_70 = 2131100986;

  public static int norm_c_minor1_80 = 2131100987;

  public static int norm_c_minor1_90 = 2131100988;

  public static int norm_c_minor2 = 2131100989;

  public static int norm_c_minor2_10 = 2131100990;

  public static int norm_c_minor2_120 = 2131100991;

  public static int norm_c_minor2_150 = 2131100992;

  public static int norm_c_minor2_20 = 2131100993;

  public static int norm_c_minor2_30 = 2131100994;

  public static int norm_c_minor2_40 = 2131100995;

  public static int norm_c_minor2_5 = 2131100996;

  public static int norm_c_minor2_50 = 2131100997;

  public static int norm_c_minor2_60 = 2131100998;

  public static int norm_c_minor2_70 = 2131100999;

  public static int norm_c_minor2_80 = 2131101000;

  public static int norm_c_minor2_90 = 2131101001;

  public static int norm_c_minor3 = 2131101002;

  public static int norm_c_minor3_10 = 2131101003;

  public static int norm_c_minor3_120 = 2131101004;

  public static int norm_c_minor3_150 = 2131101005;

  public static int norm_c_minor3_20 = 2131101006;

  public static int norm_c_minor3_30 = 2131101007;

  public static int norm_c_minor3_40 = 2131101008;

  public static int norm_c_minor3_5 = 2131101009;

  public static int norm_c_minor3_50 = 2131101010;

  public static int norm_c_minor3_60 = 2131101011;

  public static int norm_c_minor3_70 = 2131101012;

  public static int norm_c_minor3_80 = 2131101013;

  public static int norm_c_minor3_90 = 2131101014;

  public static int normal_text_blue = 2131101015;

  public static int notification_action_color_filter = 2131101016;

  public static int notification_icon_bg_color = 2131101017;

  public static int notification_material_background_media_default_color = 2131101018;

  public static int notify_blue = 2131101019;

  public static int notify_blue_40 = 2131101020;

  public static int orange = 2131101021;

  public static int orange_10 = 2131101022;

  public static int orange_20 = 2131101023;

  public static int orange_60 = 2131101024;

  public static int orange_ff5534 = 2131101025;

  /**
   * Names begin with a number after percent, and they sort by those digits as text; here 15, 30,
   * 40, 50 and 60 also hold values 2131101026 through 2131101030 in that order.
   */
  public static int percent15translucentBlack = 2131101026;

  public static int percent30translucentBlack = 2131101027;

  public static int percent40translucentBlack = 2131101028;

  public static int percent50translucentBlack = 2131101029;

  public static int percent60translucentBlack = 2131101030;

  public static int perusal_bottom_bg_color = 2131101031;

  public static int perusal_select_text = 2131101032;

  public static int perusal_title_color = 2131101033;

  /**
   * Holds 2131101043 after perusal_title_color at 2131101033, so nine numbers between them are not
   * used.
   */
  public static int player_yellow = 2131101043;

  public static int possible_result_points = 2131101044;

  public static int poster_blue = 2131101045;

  public static int prepare_lesson_trainstatus_pending = 2131101046;

  public static int prepare_lesson_trainstatus_preparation = 2131101047;

  public static int prepare_lesson_trainstatus_report = 2131101048;

  public static int primary_dark_material_dark = 2131101049;

  public static int primary_dark_material_light = 2131101050;

  public static int primary_material_dark = 2131101051;

  public static int primary_material_light = 2131101052;

  public static int primary_text_default_material_dark = 2131101053;

  public static int primary_text_default_material_light = 2131101054;

  public static int primary_text_disabled_material_dark = 2131101055;

  public static int primary_text_disabled_material_light = 2131101056;

  /**
   * Holds 2131101061, four numbers past primary_text_disabled_material_light with 2131101057
   * through 2131101060 skipped.
   */
  public static int red_bg = 2131101061;

  public static int red_bg_2 = 2131101062;

  public static int red_coupon = 2131101063;

  public static int red_fe6300 = 2131101064;

  public static int red_ff5e5e = 2131101065;

  public static int red_paper_text_color = 2131101066;

  public static int red_paper_text_color_2 = 2131101067;

  public static int red_paper_text_color_60 = 2131101068;

  public static int red_text = 2131101069;

  public static int result_minor_text = 2131101070;

  public static int result_points = 2131101071;

  public static int result_text = 2131101072;

  public static int result_view = 2131101073;

  public static int reward_dialog_normal = 2131101074;

  public static int reward_dialog_pressed = 2131101075;

  public static int ripple_material_dark = 2131101076;

  public static int ripple_material_light = 2131101077;

  public static int secondary_text_default_material_dark = 2131101078;

  public static int secondary_text_default_material_light = 2131101079;

  public static int secondary_text_disabled_material_dark = 2131101080;

  public static int secondary_text_disabled_material_light = 2131101081;

  /**
   * Holds 2131101083, leaving 2131101082 unused.
   */
  public static int splash_bg = 2131101083;

  public static int status_text = 2131101084;

  public static int sticker_control_background = 2131101085;

  public static int sticker_select_border = 2131101086;

  public static int stroke_gray = 2131101087;

  public static int sub_gray = 2131101088;

  public static int switch_thumb_disabled_material_dark = 2131101089;

  public static int switch_thumb_disabled_material_light = 2131101090;

  public static int switch_thumb_material_dark = 2131101091;

  public static int switch_thumb_material_light = 2131101092;

  public static int switch_thumb_normal_material_dark = 2131101093;

  public static int switch_thumb_normal_material_light = 2131101094;

  /**
   * Holds 2131101097 after switch_thumb_normal_material_light at 2131101094, with two values
   * skipped.
   */
  public static int text_blue = 2131101097;

  public static int text_color_00a8ff = 2131101098;

  public static int text_color_22 = 2131101099;

  public static int text_color_25 = 2131101100;

  public static int text_color_26 = 2131101101;

  public static int text_color_32d1ff = 2131101102;

  public static int text_color_33 = 2131101103;

  public static int text_color_339dff = 2131101104;

  public static int text_color_35 = 2131101105;

  public static int text_color_35A8F4 = 2131101106;

  public static int text_color_41 = 2131101107;

  public static int text_color_43 = 2131101108;

  public static int text_color_44 = 2131101109;

  public static int text_color_4a = 2131101110;

  public static int text_color_50 = 2131101111;

  public static int text_color_5a = 2131101112;

  public static int text_color_62 = 2131101113;

  public static int text_color_66 = 2131101114;

  public static int text_color_73 = 2131101115;

  public static int text_color_80 = 2131101116;

  public static int text_color_8f = 2131101117;

  public static int text_color_90 = 2131101118;

  public static int text_color_92 = 2131101119;

  public static int text_color_94 = 2131101120;

  public static int text_color_95 = 2131101121;

  /**
   * Holds 2131101123 while text_color_95 holds 2131101121, so 2131101122 is not used.
   */
  public static int text_color_99 = 2131101123;

  public static int text_color_9b = 2131101124;

  public static int text_color_9d6300 = 2131101125;

  public static int text_color_ac = 2131101126;

  public static int text_color_b2 = 2131101127;

  public static int text_color_b4 = 2131101128;

  public static int text_color_bf = 2131101129;

  public static int text_color_c8 = 2131101130;

  public static int text_color_clickable = 2131101131;

  public static int text_color_clickable_new = 2131101132;

  public static int text_color_dd = 2131101133;

  public static int text_color_e0f5ff = 2131101134;

  public static int text_color_e5 = 2131101135;

  public static int text_color_empty_content = 2131101136;

  public static int text_color_fd6700 = 2131101137;

  public static int text_color_fee132 = 2131101138;

  public static int text_color_ff775d = 2131101139;

  public static int text_color_ff9300 = 2131101140;

  public static int text_color_ffa512 = 2131101141;

  public static int text_color_light_gray = 2131101142;

  public static int text_color_order_translate = 2131101143;

  public static int text_color_supplement = 2131101144;

  public static int text_color_warning = 2131101145;

  public static int text_color_white_transparent = 2131101146;

  public static int text_gray = 2131101147;

  public static int text_light_blue = 2131101148;

  public static int text_middle_gray = 2131101149;

  public static int text_red = 2131101150;

  public static int text_sub_title = 2131101151;

  public static int text_title = 2131101152;

  public static int text_yellow = 2131101153;

  public static int tip_back_color = 2131101154;

  public static int title_532C00 = 2131101155;

  public static int tm = 2131101156;

  public static int tooltip_background_dark = 2131101157;

  public static int tooltip_background_light = 2131101158;

  /**
   * The lowercase twin of Transparent at the top of the class; it sorts here because lowercase t
   * comes after every other first letter used before it. The two hold different ids.
   */
  public static int transparent = 2131101159;

  /**
   * Starts a run of 25 fields, ending at ucrop_scale_text_view_selector, with the consecutive
   * values 2131101160 through 2131101184.
   */
  public static int ucrop_color_active_aspect_ratio = 2131101160;

  public static int ucrop_color_active_controls_color = 2131101161;

  public static int ucrop_color_black = 2131101162;

  public static int ucrop_color_blaze_orange = 2131101163;

  public static int ucrop_color_crop_background = 2131101164;

  public static int ucrop_color_default_crop_frame = 2131101165;

  public static int ucrop_color_default_crop_grid = 2131101166;

  public static int ucrop_color_default_dimmed = 2131101167;

  public static int ucrop_color_default_logo = 2131101168;

  public static int ucrop_color_ebony_clay = 2131101169;

  public static int ucrop_color_heather = 2131101170;

  public static int ucrop_color_inactive_aspect_ratio = 2131101171;

  public static int ucrop_color_inactive_controls_color = 2131101172;

  public static int ucrop_color_progress_wheel_line = 2131101173;

  public static int ucrop_color_statusbar = 2131101174;

  public static int ucrop_color_toolbar = 2131101175;

  public static int ucrop_color_toolbar_widget = 2131101176;

  public static int ucrop_color_white = 2131101177;

  public static int ucrop_color_widget = 2131101178;

  public static int ucrop_color_widget_active = 2131101179;

  public static int ucrop_color_widget_background = 2131101180;

  public static int ucrop_color_widget_rotate_angle = 2131101181;

  public static int ucrop_color_widget_rotate_mid_line = 2131101182;

  public static int ucrop_color_widget_text = 2131101183;

  public static int ucrop_scale_text_view_selector = 2131101184;

  public static int url_color_clickable = 2131101185;

  public static int vector_tint_color = 2131101186;

  public static int vector_tint_theme_color = 2131101187;

  public static int view_play_duration_text_color = 2131101188;

  public static int viewfinder_laser = 2131101189;

  public static int viewfinder_mask = 2131101190;

  public static int vip_btn_tip = 2131101191;

  public static int vip_ddb87f_bg = 2131101192;

  public static int vip_ffda77_bg = 2131101193;

  public static int vip_sub_tip = 2131101194;

  public static int vip_tip = 2131101195;

  public static int voice_message_time = 2131101196;

  public static int webview_bg = 2131101197;

  public static int webview_nav_bg = 2131101198;

  /**
   * The white fields, including white_alpha_60, white_pressed and white_vip, hold the 11
   * consecutive values 2131101199 through 2131101209; white_alpha_60 follows white_80 because a
   * letter sorts after a digit.
   */
  public static int white = 2131101199;

  public static int white_20 = 2131101200;

  public static int white_26 = 2131101201;

  public static int white_30 = 2131101202;

  public static int white_40 = 2131101203;

  public static int white_50 = 2131101204;

  public static int white_60 = 2131101205;

  public static int white_80 = 2131101206;

  public static int white_alpha_60 = 2131101207;

  public static int white_pressed = 2131101208;

  public static int white_vip = 2131101209;

  public static int yellow = 2131101210;

  public static int yellow_bg = 2131101211;

  /**
   * Holds 2131101212, the last and highest value in the class.
   */
  public static int yellow_vip = 2131101212;

  /**
   * Being the only constructor and private, it keeps other classes from creating instances, and
   * because the class is final no subclass can call it either.
   */
  private ColorResources() {
  }
}
