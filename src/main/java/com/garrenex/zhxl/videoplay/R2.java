/*
 * Holds int identifiers for Android resources, grouped into nested classes named after resource
 * kinds such as anim, color, dimen, id, layout, string and style, plus a styleable group of small
 * attribute positions. Nothing is computed or shared at run time. Every field is a static final
 * int set from a literal, so each is a compile-time constant that javac copies into any class
 * reading it, and it can appear in switch labels and annotation values. Within each group the
 * names are ordered by character code, and the values count up by one from ...0001. The exception
 * is styleable, where each view's list restarts at 0.
 */
package com.garrenex.zhxl.videoplay;

/**
 * The outer type is final and holds only static nested classes, so it works purely as a namespace,
 * and a field is reached as R2.group.name without creating any object. Every value is inlined
 * where it is used, so editing a literal here has no effect on an already compiled caller until
 * that caller is recompiled as well. Names are only unique inside their group. Two fields with the
 * same name in different groups never clash, because the group is part of every reference.
 */
public final class R2 {

  /**
   * Ten animation identifiers, from 0x7f010001 to 0x7f01000a; the last value's low digits equal
   * the entry count, a pattern that holds in every group except styleable. The numbers are opaque
   * ids, not durations or frame counts, so arithmetic on them has no meaning. Putting a new name
   * in the middle of the sorted list would keep the count-up pattern only if every later value
   * moved by one, and each moved value forces a recompile of its readers.
   */
  public static final class anim {
    /**
     * The first value of the group ends in 0001 rather than 0000, and every group apart from
     * styleable starts the same way.
     */
    public static final int error_frame_in = 0x7f010001;
    public static final int error_x_in = 0x7f010002;
    public static final int modal_in = 0x7f010003;
    public static final int modal_out = 0x7f010004;
    public static final int pop_dismiss = 0x7f010005;
    public static final int pop_show = 0x7f010006;
    public static final int success_bow_roate = 0x7f010007;
    public static final int success_mask_layout = 0x7f010008;
    public static final int tile_timepicker_anim_enter_bottom = 0x7f010009;
    public static final int tile_timepicker_anim_exit_bottom = 0x7f01000a;
  }

  /**
   * Two array identifiers, 0x7f030001 and 0x7f030002. Each int only names an array entry; it
   * carries no length or elements. They follow the same sorted count-up rule as the other groups,
   * with readBackgroundColorArray ahead of swipeRefreshColors because r sorts before s.
   */
  public static final class array {
    public static final int readBackgroundColorArray = 0x7f030001;
    public static final int swipeRefreshColors = 0x7f030002;
  }

  /**
   * Fifteen attribute identifiers, 0x7f040001 to 0x7f04000f. Each name here reappears as the
   * suffix of exactly one styleable field: four after CircleImageView_, six after RockerTouchView_
   * and five after Rotate3dAnimation_, which adds up to all fifteen. Renaming or removing an
   * attribute therefore goes with a matching styleable change. The two groups hold different
   * numbers for the same name: attr.civ_border_width is 0x7f040004, while
   * styleable.CircleImageView_civ_border_width is 2.
   */
  public static final class attr {
    public static final int all_direction_mode = 0x7f040001;
    public static final int civ_border_color = 0x7f040002;
    public static final int civ_border_overlay = 0x7f040003;
    public static final int civ_border_width = 0x7f040004;
    public static final int civ_fill_color = 0x7f040005;
    public static final int fromDeg = 0x7f040006;
    public static final int out_circle_background = 0x7f040007;
    public static final int pivotX = 0x7f040008;
    public static final int pivotY = 0x7f040009;
    /**
     * The same name exists in dimen as 0x7f080065, and this one is 0x7f04000a. Code that names the
     * wrong group therefore gets a different id instead of a compile error.
     */
    public static final int rocker_height = 0x7f04000a;
    public static final int rocker_point_background = 0x7f04000b;
    public static final int rocker_width = 0x7f04000c;
    public static final int rollType = 0x7f04000d;
    /**
     * The identical spelling is the suffix of styleable.RockerTouchView_roock_touch_mode. There it
     * has position 5, the last of that view's six entries, since roo sorts after rocker_.
     */
    public static final int roock_touch_mode = 0x7f04000e;
    public static final int toDeg = 0x7f04000f;
  }

  /**
   * 244 color identifiers, 0x7f060001 to 0x7f0600f4, where 0xf4 is 244. A value here is an id, not
   * an ARGB color. For example, color_ffffff is 0x7f060083, and those digits have no link to the
   * hex in its name. Passing one of these ints straight to an API that expects a color value would
   * treat the id number itself as the color. Mixed-case names are sorted by character code, so
   * they interleave in ways that can surprise when searching by value.
   */
  public static final class color {
    public static final int accent = 0x7f060001;
    public static final int action_bar_bg = 0x7f060002;
    public static final int bg_day = 0x7f060003;
    public static final int bg_half_year = 0x7f060004;
    public static final int bg_month = 0x7f060005;
    public static final int bg_season = 0x7f060006;
    public static final int bg_week = 0x7f060007;
    public static final int bg_year = 0x7f060008;
    public static final int black = 0x7f060009;
    public static final int black_1c1c1c = 0x7f06000a;
    public static final int black_212121 = 0x7f06000b;
    public static final int black_333333 = 0x7f06000c;
    public static final int black_444444 = 0x7f06000d;
    public static final int black_4c4c4c = 0x7f06000e;
    public static final int black_eceff4 = 0x7f06000f;
    public static final int blue_00abd6 = 0x7f060010;
    public static final int blue_093c7d = 0x7f060011;
    public static final int blue_367fa8 = 0x7f060012;
    public static final int blue_3992b2 = 0x7f060013;
    public static final int blue_3c8dbc = 0x7f060014;
    public static final int blue_3c8ebb = 0x7f060015;
    public static final int blue_btn_bg_color = 0x7f060016;
    public static final int blue_btn_bg_pressed_color = 0x7f060017;
    public static final int blue_f4f4f4 = 0x7f060018;
    public static final int blue_renqi = 0x7f060019;
    public static final int button_text_color = 0x7f06001a;
    public static final int cc_dark_fade = 0x7f06001b;
    public static final int cc_lay_pressed_untran_dark = 0x7f06001c;
    public static final int cc_light = 0x7f06001d;
    public static final int cc_line = 0x7f06001e;
    public static final int cc_list_title_bk = 0x7f06001f;
    public static final int cc_shadow_dark = 0x7f060020;
    public static final int cc_text_blank = 0x7f060021;
    public static final int cc_text_dark = 0x7f060022;
    /**
     * Paired names sort with _end ahead of _start, so each pair's end entry gets the lower value:
     * 0x7f060023 here against 0x7f060024 for clear_sky_day_start. The numeric order carries no
     * start-before-end meaning.
     */
    public static final int clear_sky_day_end = 0x7f060023;
    public static final int clear_sky_day_start = 0x7f060024;
    public static final int clear_sky_night_end = 0x7f060025;
    public static final int clear_sky_night_start = 0x7f060026;
    public static final int cloudy_sky_day_end = 0x7f060027;
    public static final int cloudy_sky_day_start = 0x7f060028;
    public static final int cloudy_sky_night_end = 0x7f060029;
    public static final int cloudy_sky_night_start = 0x7f06002a;
    /**
     * Uppercase letters sort before the underscore. That is why colorAccent through colorWhite, at
     * 0x7f06002b to 0x7f060033, come ahead of color_005eaa at 0x7f060034.
     */
    public static final int colorAccent = 0x7f06002b;
    public static final int colorActive = 0x7f06002c;
    public static final int colorDivisionLine = 0x7f06002d;
    public static final int colorInactive = 0x7f06002e;
    public static final int colorLine = 0x7f06002f;
    public static final int colorLine1 = 0x7f060030;
    public static final int colorPrimary = 0x7f060031;
    public static final int colorPrimaryDark = 0x7f060032;
    public static final int colorWhite = 0x7f060033;
    public static final int color_005eaa = 0x7f060034;
    public static final int color_00cee8 = 0x7f060035;
    public static final int color_010101 = 0x7f060036;
    public static final int color_0176da = 0x7f060037;
    public static final int color_17c3c1 = 0x7f060038;
    public static final int color_2095f2 = 0x7f060039;
    public static final int color_31c27c = 0x7f06003a;
    /**
     * color_333 and color_333333 are separate entries, 0x7f06003b and 0x7f06003c. Names are not
     * normalized, so each keeps its own id, and changing one leaves the other alone.
     */
    public static final int color_333 = 0x7f06003b;
    public static final int color_333333 = 0x7f06003c;
    public static final int color_383737 = 0x7f06003d;
    public static final int color_43d28d = 0x7f06003e;
    public static final int color_4bae4f = 0x7f06003f;
    public static final int color_4e555d = 0x7f060040;
    public static final int color_512da8 = 0x7f060041;
    public static final int color_5179fd = 0x7f060042;
    public static final int color_517fae = 0x7f060043;
    public static final int color_5c84fd = 0x7f060044;
    public static final int color_666 = 0x7f060045;
    public static final int color_666666 = 0x7f060046;
    public static final int color_693f3e = 0x7f060047;
    public static final int color_6cb928 = 0x7f060048;
    public static final int color_6e6e6e = 0x7f060049;
    public static final int color_70c317 = 0x7f06004a;
    public static final int color_71c317 = 0x7f06004b;
    public static final int color_757575 = 0x7f06004c;
    public static final int color_75dbcd = 0x7f06004d;
    public static final int color_787676 = 0x7f06004e;
    public static final int color_7ed321 = 0x7f06004f;
    public static final int color_8e8e8e = 0x7f060050;
    public static final int color_93e113 = 0x7f060051;
    public static final int color_999999 = 0x7f060052;
    /**
     * By character code, digits come before capitals and capitals before lowercase. The uppercase
     * hex names therefore land between color_999999 at 0x7f060052 and color_a50e0e at 0x7f06005c,
     * filling 0x7f060053 to 0x7f06005b.
     */
    public static final int color_A2E6E7 = 0x7f060053;
    public static final int color_BDC1FF = 0x7f060054;
    public static final int color_BFEEFF = 0x7f060055;
    public static final int color_BFFFCE = 0x7f060056;
    public static final int color_D9FFBF = 0x7f060057;
    public static final int color_DFB4E8 = 0x7f060058;
    public static final int color_F9BA7C = 0x7f060059;
    public static final int color_FEBCBB = 0x7f06005a;
    public static final int color_FFF6BF = 0x7f06005b;
    public static final int color_a50e0e = 0x7f06005c;
    public static final int color_aedef4 = 0x7f06005d;
    public static final int color_b2b2b2 = 0x7f06005e;
    public static final int color_b6b6b6 = 0x7f06005f;
    public static final int color_b8b9ba = 0x7f060060;
    public static final int color_bc0f0f = 0x7f060061;
    public static final int color_c3e89c = 0x7f060062;
    public static final int color_c6c6c6 = 0x7f060063;
    public static final int color_cccccc = 0x7f060064;
    public static final int color_cd3e3a = 0x7f060065;
    public static final int color_cf2525 = 0x7f060066;
    public static final int color_dddddd = 0x7f060067;
    public static final int color_dddde3 = 0x7f060068;
    public static final int color_deep_gray = 0x7f060069;
    /**
     * This entry is separate from color_e0e0e0, the next entry: 0x7f06006a against 0x7f06006b,
     * just as color_333 is separate from color_333333.
     */
    public static final int color_e0 = 0x7f06006a;
    public static final int color_e0e0e0 = 0x7f06006b;
    public static final int color_e3e4e5 = 0x7f06006c;
    public static final int color_e81d62 = 0x7f06006d;
    public static final int color_edit_bg = 0x7f06006e;
    public static final int color_eeeeee = 0x7f06006f;
    public static final int color_eefeed = 0x7f060070;
    public static final int color_f0f0f0 = 0x7f060071;
    public static final int color_f26b26 = 0x7f060072;
    public static final int color_f3f3f8 = 0x7f060073;
    public static final int color_f4f5f6 = 0x7f060074;
    public static final int color_f5f5f5 = 0x7f060075;
    public static final int color_f6f6f6 = 0x7f060076;
    public static final int color_f9efde = 0x7f060077;
    public static final int color_f9f9f9 = 0x7f060078;
    public static final int color_fa3535 = 0x7f060079;
    public static final int color_fdf3f3 = 0x7f06007a;
    public static final int color_fe881c = 0x7f06007b;
    public static final int color_fe9901 = 0x7f06007c;
    public static final int color_ff0000 = 0x7f06007d;
    public static final int color_ff274b = 0x7f06007e;
    public static final int color_ff7303 = 0x7f06007f;
    public static final int color_ff921d = 0x7f060080;
    public static final int color_ffc107 = 0x7f060081;
    public static final int color_fffffe = 0x7f060082;
    /**
     * color_ffffff (0x7f060083) and white (0x7f0600f4) are different ids, and nothing here shows
     * whether they resolve to the same color. Swapping one reference for the other is therefore a
     * change of resource, not a rename.
     */
    public static final int color_ffffff = 0x7f060083;
    public static final int color_gray = 0x7f060084;
    public static final int color_gray_d1d8d3 = 0x7f060085;
    public static final int color_gray_eeeeee = 0x7f060086;
    public static final int color_gray_mid = 0x7f060087;
    public static final int color_light = 0x7f060088;
    public static final int color_save_bg = 0x7f060089;
    public static final int color_text_bg = 0x7f06008a;
    public static final int comment_click_bg = 0x7f06008b;
    public static final int comment_popup_bg = 0x7f06008c;
    public static final int comment_popup_tx_bg = 0x7f06008d;
    public static final int common_divider_narrow = 0x7f06008e;
    public static final int controller_bg = 0x7f06008f;
    public static final int controller_pressed = 0x7f060090;
    public static final int dark_gray_divider = 0x7f060091;
    public static final int delete_click_bg = 0x7f060092;
    public static final int dialog_list_item_bg_n = 0x7f060093;
    public static final int dialog_list_item_bg_s = 0x7f060094;
    public static final int error_color = 0x7f060095;
    public static final int error_stroke_color = 0x7f060096;
    public static final int float_transparent = 0x7f060097;
    public static final int fog_sky_day_end = 0x7f060098;
    public static final int fog_sky_day_start = 0x7f060099;
    public static final int fog_sky_night_end = 0x7f06009a;
    public static final int fog_sky_night_start = 0x7f06009b;
    public static final int font_info = 0x7f06009c;
    public static final int font_text = 0x7f06009d;
    public static final int gray = 0x7f06009e;
    public static final int gray_background = 0x7f06009f;
    public static final int gray_btn_bg_color = 0x7f0600a0;
    public static final int gray_btn_bg_pressed_color = 0x7f0600a1;
    public static final int gray_divider = 0x7f0600a2;
    public static final int green = 0x7f0600a3;
    public static final int green_008d4b = 0x7f0600a4;
    public static final int green_09ca00 = 0x7f0600a5;
    public static final int green_23ba5d = 0x7f0600a6;
    public static final int green_dark = 0x7f0600a7;
    public static final int grey_737373 = 0x7f0600a8;
    public static final int grey_b2b4b3 = 0x7f0600a9;
    public static final int grey_d6d8d7 = 0x7f0600aa;
    public static final int grey_dddddd = 0x7f0600ab;
    public static final int grey_e6e6e6 = 0x7f0600ac;
    public static final int grey_e9e2d8 = 0x7f0600ad;
    public static final int grey_f0f2f1 = 0x7f0600ae;
    public static final int grey_f5f5f5 = 0x7f0600af;
    public static final int haze_sky_day_end = 0x7f0600b0;
    public static final int haze_sky_day_start = 0x7f0600b1;
    public static final int haze_sky_night_end = 0x7f0600b2;
    public static final int haze_sky_night_start = 0x7f0600b3;
    public static final int home_custom_button_bg_color = 0x7f0600b4;
    public static final int home_inside_divider_color = 0x7f0600b5;
    public static final int home_item_divider_color = 0x7f0600b6;
    public static final int home_text_color = 0x7f0600b7;
    public static final int home_text_color_dark = 0x7f0600b8;
    public static final int img_foregroundColor = 0x7f0600b9;
    public static final int item_bottom_text = 0x7f0600ba;
    public static final int item_showmore_click = 0x7f0600bb;
    public static final int line_background = 0x7f0600bc;
    public static final int line_bg = 0x7f0600bd;
    public static final int location_cri_color = 0x7f0600be;
    public static final int material_blue_grey_80 = 0x7f0600bf;
    public static final int material_blue_grey_90 = 0x7f0600c0;
    public static final int material_blue_grey_95 = 0x7f0600c1;
    public static final int material_deep_teal_20 = 0x7f0600c2;
    public static final int material_deep_teal_50 = 0x7f0600c3;
    public static final int nick = 0x7f0600c4;
    public static final int normal_font_color = 0x7f0600c5;
    public static final int orange = 0x7f0600c6;
    public static final int overcast_sky_day_end = 0x7f0600c7;
    public static final int overcast_sky_day_start = 0x7f0600c8;
    public static final int overcast_sky_night_end = 0x7f0600c9;
    public static final int overcast_sky_night_start = 0x7f0600ca;
    public static final int playback_timebar_color = 0x7f0600cb;
    public static final int popup_background = 0x7f0600cc;
    public static final int primary = 0x7f0600cd;
    public static final int primary_dark = 0x7f0600ce;
    public static final int ptr_footer_tx = 0x7f0600cf;
    public static final int ptr_header_bg = 0x7f0600d0;
    public static final int rain_sky_day_end = 0x7f0600d1;
    public static final int rain_sky_day_start = 0x7f0600d2;
    public static final int rain_sky_night_end = 0x7f0600d3;
    public static final int rain_sky_night_start = 0x7f0600d4;
    public static final int red = 0x7f0600d5;
    public static final int red_btn_bg_color = 0x7f0600d6;
    public static final int red_btn_bg_pressed_color = 0x7f0600d7;
    public static final int red_dark = 0x7f0600d8;
    public static final int red_dd4c39 = 0x7f0600d9;
    public static final int round_rect_bg = 0x7f0600da;
    public static final int stroke_bg = 0x7f0600db;
    public static final int success_stroke_color = 0x7f0600dc;
    public static final int sweet_dialog_bg_color = 0x7f0600dd;
    public static final int tab_normal_color = 0x7f0600de;
    public static final int tab_on_color = 0x7f0600df;
    public static final int table_row_bg = 0x7f0600e0;
    public static final int textColorBlueLight = 0x7f0600e1;
    public static final int textColorGrayHint = 0x7f0600e2;
    public static final int textColorGrayLight = 0x7f0600e3;
    /**
     * drawable.text_btn_bg also exists, as 0x7f09006d, while this color entry is 0x7f0600e4. The
     * group in the reference decides which id the caller gets.
     */
    public static final int text_btn_bg = 0x7f0600e4;
    public static final int text_color = 0x7f0600e5;
    public static final int text_hint_color = 0x7f0600e6;
    public static final int text_light_grey = 0x7f0600e7;
    public static final int tile_colorAccent = 0x7f0600e8;
    public static final int tile_colorPrimary = 0x7f0600e9;
    public static final int tile_colorPrimaryDark = 0x7f0600ea;
    public static final int timeline_background = 0x7f0600eb;
    public static final int trans_success_stroke_color = 0x7f0600ec;
    /**
     * transparence, transparent, transparent_white and transwhite are four distinct ids,
     * 0x7f0600ed to 0x7f0600f0. Near-identical names still mean separate entries.
     */
    public static final int transparence = 0x7f0600ed;
    public static final int transparent = 0x7f0600ee;
    public static final int transparent_white = 0x7f0600ef;
    public static final int transwhite = 0x7f0600f0;
    public static final int warning_stroke_color = 0x7f0600f1;
    public static final int wechat_green_bg = 0x7f0600f2;
    public static final int wechat_green_bg_click = 0x7f0600f3;
    /**
     * This is the last of the 244 colors, which is why its low digits read 0xf4.
     */
    public static final int white = 0x7f0600f4;
  }

  /**
   * 106 dimension identifiers, 0x7f080001 to 0x7f08006a. As with colors, the number inside a name
   * is not the value: dimen_10dp is 0x7f08000c. Names are compared as text, so the entries are not
   * in order of the sizes their names mention.
   */
  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f080001;
    public static final int activity_vertical_margin = 0x7f080002;
    public static final int alert_width = 0x7f080003;
    public static final int call_button_padding_left = 0x7f080004;
    public static final int call_button_padding_right = 0x7f080005;
    public static final int call_button_padding_vertical = 0x7f080006;
    public static final int chat_nick_margin_left = 0x7f080007;
    public static final int common_circle_width = 0x7f080008;
    public static final int dimen_0_5dp = 0x7f080009;
    /**
     * Text ordering puts 100dp ahead of 10dp, because after the shared 10 the character 0 sorts
     * before d. So dimen_100dp gets 0x7f08000a, dimen_105dp gets 0x7f08000b, and dimen_10dp only
     * gets 0x7f08000c.
     */
    public static final int dimen_100dp = 0x7f08000a;
    public static final int dimen_105dp = 0x7f08000b;
    public static final int dimen_10dp = 0x7f08000c;
    public static final int dimen_110dp = 0x7f08000d;
    public static final int dimen_115dp = 0x7f08000e;
    public static final int dimen_11dp = 0x7f08000f;
    public static final int dimen_120dp = 0x7f080010;
    public static final int dimen_12dp = 0x7f080011;
    public static final int dimen_130dp = 0x7f080012;
    public static final int dimen_135dp = 0x7f080013;
    public static final int dimen_13dp = 0x7f080014;
    public static final int dimen_14dp = 0x7f080015;
    public static final int dimen_150dp = 0x7f080016;
    public static final int dimen_158dp = 0x7f080017;
    public static final int dimen_15dp = 0x7f080018;
    public static final int dimen_160dp = 0x7f080019;
    public static final int dimen_162dp = 0x7f08001a;
    public static final int dimen_168dp = 0x7f08001b;
    public static final int dimen_16dp = 0x7f08001c;
    public static final int dimen_170dp = 0x7f08001d;
    public static final int dimen_18dp = 0x7f08001e;
    public static final int dimen_190dp = 0x7f08001f;
    /**
     * dimen_1dp lands at 0x7f080020, right after dimen_18dp and dimen_190dp, since 1 followed by d
     * sorts after 1 followed by any digit.
     */
    public static final int dimen_1dp = 0x7f080020;
    public static final int dimen_200dp = 0x7f080021;
    public static final int dimen_205dp = 0x7f080022;
    public static final int dimen_208dp = 0x7f080023;
    public static final int dimen_20dp = 0x7f080024;
    public static final int dimen_210dp = 0x7f080025;
    public static final int dimen_220dp = 0x7f080026;
    public static final int dimen_226dp = 0x7f080027;
    public static final int dimen_227dp = 0x7f080028;
    public static final int dimen_228dp = 0x7f080029;
    public static final int dimen_22dp = 0x7f08002a;
    public static final int dimen_230dp = 0x7f08002b;
    public static final int dimen_240dp = 0x7f08002c;
    public static final int dimen_24dp = 0x7f08002d;
    public static final int dimen_250dp = 0x7f08002e;
    public static final int dimen_255dp = 0x7f08002f;
    public static final int dimen_25dp = 0x7f080030;
    public static final int dimen_260dp = 0x7f080031;
    public static final int dimen_26dp = 0x7f080032;
    public static final int dimen_28dp = 0x7f080033;
    public static final int dimen_2dp = 0x7f080034;
    public static final int dimen_300dp = 0x7f080035;
    public static final int dimen_30dp = 0x7f080036;
    public static final int dimen_32dp = 0x7f080037;
    public static final int dimen_34dp = 0x7f080038;
    public static final int dimen_36dp = 0x7f080039;
    public static final int dimen_37dp = 0x7f08003a;
    public static final int dimen_38dp = 0x7f08003b;
    public static final int dimen_3dp = 0x7f08003c;
    public static final int dimen_400dp = 0x7f08003d;
    public static final int dimen_40dp = 0x7f08003e;
    public static final int dimen_42dp = 0x7f08003f;
    public static final int dimen_45dp = 0x7f080040;
    public static final int dimen_46dp = 0x7f080041;
    public static final int dimen_48dp = 0x7f080042;
    public static final int dimen_4dp = 0x7f080043;
    public static final int dimen_50dp = 0x7f080044;
    public static final int dimen_52dp = 0x7f080045;
    public static final int dimen_56dp = 0x7f080046;
    public static final int dimen_5dp = 0x7f080047;
    public static final int dimen_60dp = 0x7f080048;
    public static final int dimen_65dp = 0x7f080049;
    public static final int dimen_6dp = 0x7f08004a;
    public static final int dimen_70dp = 0x7f08004b;
    public static final int dimen_74dp = 0x7f08004c;
    public static final int dimen_78dp = 0x7f08004d;
    public static final int dimen_7dp = 0x7f08004e;
    public static final int dimen_80dp = 0x7f08004f;
    public static final int dimen_83dp = 0x7f080050;
    public static final int dimen_8dp = 0x7f080051;
    public static final int dimen_90dp = 0x7f080052;
    public static final int dimen_92dp = 0x7f080053;
    public static final int dimen_98dp = 0x7f080054;
    public static final int dimen_9dp = 0x7f080055;
    public static final int drawer_icon_margin_left = 0x7f080056;
    public static final int drawer_icon_margin_right = 0x7f080057;
    public static final int drawer_icon_size = 0x7f080058;
    public static final int drawer_item_height = 0x7f080059;
    public static final int drawer_text_size = 0x7f08005a;
    public static final int fab_margin = 0x7f08005b;
    public static final int field_margin_right = 0x7f08005c;
    public static final int field_textsize = 0x7f08005d;
    public static final int height_row_weixin = 0x7f08005e;
    public static final int height_top_bar = 0x7f08005f;
    public static final int image_thumbnail_size = 0x7f080060;
    public static final int image_thumbnail_spacing = 0x7f080061;
    public static final int margin_chat_activity = 0x7f080062;
    public static final int padding_search_bar = 0x7f080063;
    public static final int progress_circle_radius = 0x7f080064;
    /**
     * Same name as attr.rocker_height (0x7f04000a), but here the value is 0x7f080065, so the two
     * are not interchangeable.
     */
    public static final int rocker_height = 0x7f080065;
    public static final int sidebar_text_size = 0x7f080066;
    public static final int size_avatar = 0x7f080067;
    public static final int status_bar_height = 0x7f080068;
    public static final int top = 0x7f080069;
    /**
     * This is the last of the 106 dimensions, so the value ends in 0x6a.
     */
    public static final int top_sticky = 0x7f08006a;
  }

  /**
   * 111 drawable identifiers, 0x7f090001 to 0x7f09006f. Names that carry colors or states, such as
   * bg_btn_round_008d4b or ic_arrow_left_pressed, are still only ids. Their numbers follow name
   * order, not any visual grouping.
   */
  public static final class drawable {
    public static final int aio_image_default_round = 0x7f090001;
    public static final int bg_btn_frame_d1d8de = 0x7f090002;
    public static final int bg_btn_round_008d4b = 0x7f090003;
    public static final int bg_btn_round_3c8dbc = 0x7f090004;
    public static final int bg_btn_round_3c8ebb = 0x7f090005;
    public static final int bg_btn_round_d6d8d7 = 0x7f090006;
    public static final int bg_btn_round_dddddd = 0x7f090007;
    public static final int bg_btn_round_f0f2f1 = 0x7f090008;
    public static final int bg_btn_round_frame_cccccc = 0x7f090009;
    public static final int bg_btn_round_frame_dddddd = 0x7f09000a;
    public static final int bg_checkbox = 0x7f09000b;
    public static final int bg_loading = 0x7f09000c;
    public static final int bg_patrol_btn = 0x7f09000d;
    /**
     * Although the name ends in text_color, the entry sits in the drawable group with value
     * 0x7f09000e. It is reached as R2.drawable.bg_patrol_btn_text_color, not through R2.color.
     */
    public static final int bg_patrol_btn_text_color = 0x7f09000e;
    public static final int bg_rectangle_corner = 0x7f09000f;
    public static final int bg_rectangle_corner0 = 0x7f090010;
    public static final int bg_rectangle_corner_white = 0x7f090011;
    public static final int blue_button_background = 0x7f090012;
    public static final int btn_selected = 0x7f090013;
    public static final int btn_unselected = 0x7f090014;
    public static final int delete = 0x7f090015;
    public static final int dialog_background = 0x7f090016;
    public static final int dialog_list_item_bg = 0x7f090017;
    public static final int error_center_x = 0x7f090018;
    public static final int error_circle = 0x7f090019;
    public static final int gray_button_background = 0x7f09001a;
    public static final int ic_add_icon = 0x7f09001b;
    public static final int ic_add_video = 0x7f09001c;
    public static final int ic_all_screen = 0x7f09001d;
    public static final int ic_all_screen0 = 0x7f09001e;
    public static final int ic_arrow_left = 0x7f09001f;
    public static final int ic_arrow_left_pressed = 0x7f090020;
    public static final int ic_back_down = 0x7f090021;
    public static final int ic_back_left = 0x7f090022;
    public static final int ic_back_right = 0x7f090023;
    public static final int ic_back_up = 0x7f090024;
    public static final int ic_black_right_arrow = 0x7f090025;
    public static final int ic_blankpage = 0x7f090026;
    public static final int ic_catch = 0x7f090027;
    public static final int ic_catch_camera0 = 0x7f090028;
    public static final int ic_catch_camera2 = 0x7f090029;
    public static final int ic_change = 0x7f09002a;
    public static final int ic_change0 = 0x7f09002b;
    public static final int ic_clear = 0x7f09002c;
    public static final int ic_close = 0x7f09002d;
    public static final int ic_cloud1 = 0x7f09002e;
    public static final int ic_cloud2 = 0x7f09002f;
    public static final int ic_collected = 0x7f090030;
    public static final int ic_collected1 = 0x7f090031;
    public static final int ic_collection = 0x7f090032;
    public static final int ic_collection1 = 0x7f090033;
    public static final int ic_collection_video1 = 0x7f090034;
    public static final int ic_cut = 0x7f090035;
    public static final int ic_del = 0x7f090036;
    public static final int ic_delete1 = 0x7f090037;
    public static final int ic_dh = 0x7f090038;
    public static final int ic_direction = 0x7f090039;
    public static final int ic_edit1 = 0x7f09003a;
    public static final int ic_edit_delete = 0x7f09003b;
    public static final int ic_edit_search = 0x7f09003c;
    public static final int ic_fanhuianniu = 0x7f09003d;
    public static final int ic_flag = 0x7f09003e;
    public static final int ic_item_home = 0x7f09003f;
    public static final int ic_item_video = 0x7f090040;
    public static final int ic_large = 0x7f090041;
    public static final int ic_large1 = 0x7f090042;
    public static final int ic_left = 0x7f090043;
    public static final int ic_maximum_white_nor_24 = 0x7f090044;
    public static final int ic_minimum_white_nor_24 = 0x7f090045;
    public static final int ic_pause1 = 0x7f090046;
    public static final int ic_play1 = 0x7f090047;
    public static final int ic_player = 0x7f090048;
    public static final int ic_pop_arrow = 0x7f090049;
    public static final int ic_recent_video0 = 0x7f09004a;
    public static final int ic_resource_list1 = 0x7f09004b;
    public static final int ic_right1 = 0x7f09004c;
    public static final int ic_right2 = 0x7f09004d;
    public static final int ic_search_black = 0x7f09004e;
    public static final int ic_select1 = 0x7f09004f;
    public static final int ic_selected = 0x7f090050;
    public static final int ic_small = 0x7f090051;
    public static final int ic_small1 = 0x7f090052;
    public static final int ic_tc1 = 0x7f090053;
    public static final int ic_tc2 = 0x7f090054;
    public static final int ic_tc3 = 0x7f090055;
    public static final int ic_tc4 = 0x7f090056;
    public static final int ic_tc7 = 0x7f090057;
    public static final int ic_tc8 = 0x7f090058;
    public static final int ic_tick = 0x7f090059;
    public static final int ic_time = 0x7f09005a;
    public static final int icon_time_bar_center_line = 0x7f09005b;
    public static final int out_arrow = 0x7f09005c;
    public static final int red_button_background = 0x7f09005d;
    public static final int rocker_bg = 0x7f09005e;
    public static final int rocker_point = 0x7f09005f;
    public static final int rotate_loading = 0x7f090060;
    public static final int scroll = 0x7f090061;
    public static final int search = 0x7f090062;
    public static final int selector_bg_input = 0x7f090063;
    public static final int shape_bg_input_disable = 0x7f090064;
    public static final int shape_bg_input_enable = 0x7f090065;
    public static final int shape_biankuang = 0x7f090066;
    public static final int shape_dialog = 0x7f090067;
    public static final int shape_rect_btn_white = 0x7f090068;
    public static final int success_bow = 0x7f090069;
    public static final int success_circle = 0x7f09006a;
    public static final int table_h_divider = 0x7f09006b;
    public static final int text_bg = 0x7f09006c;
    /**
     * Shares its name with color.text_btn_bg (0x7f0600e4); this one is 0x7f09006d.
     */
    public static final int text_btn_bg = 0x7f09006d;
    public static final int warning_circle = 0x7f09006e;
    /**
     * This is the last of the 111 drawables, matching the 0x6f ending.
     */
    public static final int warning_sigh = 0x7f09006f;
  }

  /**
   * 203 view identifiers, 0x7f0c0001 to 0x7f0c00cb. Many names differ only by a trailing number,
   * and those suffixes are sorted as text rather than as numbers. A run such as iv_direction1
   * through iv_direction12 is therefore not in numeric order by value. Code that stepped through
   * such ids by adding to a base value would pick up entries other than the ones its names
   * suggest.
   */
  public static final class id {
    public static final int auto_hide_view = 0x7f0c0001;
    public static final int back = 0x7f0c0002;
    public static final int backll1 = 0x7f0c0003;
    public static final int backll2 = 0x7f0c0004;
    public static final int backll3 = 0x7f0c0005;
    public static final int backll4 = 0x7f0c0006;
    public static final int btnCancel = 0x7f0c0007;
    public static final int cancel_button = 0x7f0c0008;
    public static final int capture_button = 0x7f0c0009;
    public static final int ck = 0x7f0c000a;
    public static final int confirm_button = 0x7f0c000b;
    public static final int content_text = 0x7f0c000c;
    public static final int country_lvcountry = 0x7f0c000d;
    public static final int custom_image = 0x7f0c000e;
    public static final int date_button = 0x7f0c000f;
    public static final int decode_switch = 0x7f0c0010;
    public static final int digital_scale_text = 0x7f0c0011;
    public static final int error_frame = 0x7f0c0012;
    public static final int error_x = 0x7f0c0013;
    public static final int et_folder = 0x7f0c0014;
    public static final int filter_edit1 = 0x7f0c0015;
    public static final int fl = 0x7f0c0016;
    public static final int fl_country = 0x7f0c0017;
    public static final int frameLayout = 0x7f0c0018;
    public static final int frame_layout = 0x7f0c0019;
    public static final int hsv = 0x7f0c001a;
    public static final int iconImg = 0x7f0c001b;
    public static final int iconImg1 = 0x7f0c001c;
    public static final int iconImg2 = 0x7f0c001d;
    public static final int iv = 0x7f0c001e;
    public static final int iv1 = 0x7f0c001f;
    public static final int iv2 = 0x7f0c0020;
    public static final int iv3 = 0x7f0c0021;
    public static final int iv4 = 0x7f0c0022;
    public static final int iv_add = 0x7f0c0023;
    public static final int iv_add1 = 0x7f0c0024;
    public static final int iv_add2 = 0x7f0c0025;
    public static final int iv_add3 = 0x7f0c0026;
    public static final int iv_add4 = 0x7f0c0027;
    public static final int iv_collect = 0x7f0c0028;
    public static final int iv_collect1 = 0x7f0c0029;
    public static final int iv_collect2 = 0x7f0c002a;
    public static final int iv_collect3 = 0x7f0c002b;
    public static final int iv_collect4 = 0x7f0c002c;
    public static final int iv_del = 0x7f0c002d;
    public static final int iv_del1 = 0x7f0c002e;
    public static final int iv_del2 = 0x7f0c002f;
    public static final int iv_del3 = 0x7f0c0030;
    public static final int iv_del4 = 0x7f0c0031;
    public static final int iv_direction = 0x7f0c0032;
    /**
     * The order runs like this: iv_direction1 is 0x7f0c0033, then iv_direction10, 11 and 12 take
     * 0x7f0c0034 to 0x7f0c0036. iv_direction2 only follows at 0x7f0c0037, with 3 to 9 after it up
     * to 0x7f0c003e.
     */
    public static final int iv_direction1 = 0x7f0c0033;
    public static final int iv_direction10 = 0x7f0c0034;
    public static final int iv_direction11 = 0x7f0c0035;
    public static final int iv_direction12 = 0x7f0c0036;
    public static final int iv_direction2 = 0x7f0c0037;
    public static final int iv_direction3 = 0x7f0c0038;
    public static final int iv_direction4 = 0x7f0c0039;
    public static final int iv_direction5 = 0x7f0c003a;
    public static final int iv_direction6 = 0x7f0c003b;
    public static final int iv_direction7 = 0x7f0c003c;
    public static final int iv_direction8 = 0x7f0c003d;
    public static final int iv_direction9 = 0x7f0c003e;
    public static final int iv_down = 0x7f0c003f;
    public static final int iv_edit = 0x7f0c0040;
    public static final int iv_guide = 0x7f0c0041;
    public static final int iv_large = 0x7f0c0042;
    public static final int iv_left = 0x7f0c0043;
    public static final int iv_right = 0x7f0c0044;
    public static final int iv_select = 0x7f0c0045;
    public static final int iv_small = 0x7f0c0046;
    public static final int iv_up = 0x7f0c0047;
    public static final int lbSubTitle = 0x7f0c0048;
    public static final int lbTitle = 0x7f0c0049;
    public static final int line = 0x7f0c004a;
    /**
     * ll0 to ll9 use single digits, so text order and numeric order agree here, and the values run
     * 0x7f0c004b to 0x7f0c0054 in sequence.
     */
    public static final int ll0 = 0x7f0c004b;
    public static final int ll1 = 0x7f0c004c;
    public static final int ll2 = 0x7f0c004d;
    public static final int ll3 = 0x7f0c004e;
    public static final int ll4 = 0x7f0c004f;
    public static final int ll5 = 0x7f0c0050;
    public static final int ll6 = 0x7f0c0051;
    public static final int ll7 = 0x7f0c0052;
    public static final int ll8 = 0x7f0c0053;
    public static final int ll9 = 0x7f0c0054;
    public static final int ll_cancel = 0x7f0c0055;
    public static final int ll_content = 0x7f0c0056;
    public static final int ll_data = 0x7f0c0057;
    public static final int ll_data1 = 0x7f0c0058;
    public static final int ll_down = 0x7f0c0059;
    public static final int ll_flag = 0x7f0c005a;
    public static final int ll_focus_far = 0x7f0c005b;
    public static final int ll_focus_near = 0x7f0c005c;
    public static final int ll_iris_enlarge = 0x7f0c005d;
    public static final int ll_iris_reduce = 0x7f0c005e;
    public static final int ll_large = 0x7f0c005f;
    public static final int ll_left = 0x7f0c0060;
    public static final int ll_left_down = 0x7f0c0061;
    public static final int ll_left_up = 0x7f0c0062;
    public static final int ll_new_folder = 0x7f0c0063;
    public static final int ll_no_data = 0x7f0c0064;
    public static final int ll_no_data1 = 0x7f0c0065;
    public static final int ll_ok = 0x7f0c0066;
    public static final int ll_part = 0x7f0c0067;
    public static final int ll_play = 0x7f0c0068;
    public static final int ll_right = 0x7f0c0069;
    public static final int ll_right_down = 0x7f0c006a;
    public static final int ll_right_up = 0x7f0c006b;
    public static final int ll_rocker = 0x7f0c006c;
    public static final int ll_root = 0x7f0c006d;
    public static final int ll_small = 0x7f0c006e;
    public static final int ll_status = 0x7f0c006f;
    public static final int ll_up = 0x7f0c0070;
    public static final int ll_video_grid = 0x7f0c0071;
    public static final int ll_zoom_in = 0x7f0c0072;
    public static final int ll_zoom_out = 0x7f0c0073;
    public static final int loading = 0x7f0c0074;
    public static final int loopView = 0x7f0c0075;
    public static final int mask_left = 0x7f0c0076;
    public static final int mask_right = 0x7f0c0077;
    public static final int nameTv = 0x7f0c0078;
    public static final int panelContainer = 0x7f0c0079;
    public static final int panelContainer2 = 0x7f0c007a;
    public static final int panelItems = 0x7f0c007b;
    public static final int panelItems1 = 0x7f0c007c;
    public static final int pause_button = 0x7f0c007d;
    public static final int pb_loading = 0x7f0c007e;
    public static final int pb_loading1 = 0x7f0c007f;
    public static final int pb_loading2 = 0x7f0c0080;
    public static final int pb_loading3 = 0x7f0c0081;
    public static final int playback_input_layout = 0x7f0c0082;
    public static final int playback_uri_edit = 0x7f0c0083;
    public static final int pop_succ = 0x7f0c0084;
    public static final int progressWheel = 0x7f0c0085;
    public static final int progress_bar = 0x7f0c0086;
    public static final int progress_dialog = 0x7f0c0087;
    public static final int record_button = 0x7f0c0088;
    public static final int record_file_path_text = 0x7f0c0089;
    public static final int result_hint_text = 0x7f0c008a;
    public static final int rl = 0x7f0c008b;
    public static final int rocker_view = 0x7f0c008c;
    public static final int rv = 0x7f0c008d;
    public static final int rv1 = 0x7f0c008e;
    public static final int rv2 = 0x7f0c008f;
    public static final int rv3 = 0x7f0c0090;
    public static final int rv4 = 0x7f0c0091;
    public static final int showin = 0x7f0c0092;
    public static final int smart_switch = 0x7f0c0093;
    public static final int sound_button = 0x7f0c0094;
    public static final int srv = 0x7f0c0095;
    public static final int start = 0x7f0c0096;
    public static final int stop = 0x7f0c0097;
    public static final int success_frame = 0x7f0c0098;
    public static final int success_tick = 0x7f0c0099;
    public static final int sv = 0x7f0c009a;
    public static final int sv1 = 0x7f0c009b;
    public static final int sv2 = 0x7f0c009c;
    public static final int sv3 = 0x7f0c009d;
    public static final int sv4 = 0x7f0c009e;
    public static final int switch_screen_view = 0x7f0c009f;
    public static final int tag_key = 0x7f0c00a0;
    public static final int tag_val = 0x7f0c00a1;
    public static final int text = 0x7f0c00a2;
    public static final int text1 = 0x7f0c00a3;
    public static final int text2 = 0x7f0c00a4;
    public static final int textView18 = 0x7f0c00a5;
    public static final int texture_view = 0x7f0c00a6;
    public static final int time_bar = 0x7f0c00a7;
    public static final int title_text = 0x7f0c00a8;
    public static final int toolbar = 0x7f0c00a9;
    public static final int toolbar_nav = 0x7f0c00aa;
    public static final int tv = 0x7f0c00ab;
    public static final int tv1 = 0x7f0c00ac;
    public static final int tv2 = 0x7f0c00ad;
    public static final int tv3 = 0x7f0c00ae;
    public static final int tv4 = 0x7f0c00af;
    public static final int tv_add = 0x7f0c00b0;
    public static final int tv_all = 0x7f0c00b1;
    public static final int tv_back = 0x7f0c00b2;
    public static final int tv_call = 0x7f0c00b3;
    public static final int tv_cancel = 0x7f0c00b4;
    public static final int tv_collect = 0x7f0c00b5;
    public static final int tv_content = 0x7f0c00b6;
    public static final int tv_data = 0x7f0c00b7;
    public static final int tv_dy = 0x7f0c00b8;
    public static final int tv_ok = 0x7f0c00b9;
    public static final int tv_qx = 0x7f0c00ba;
    public static final int tv_right = 0x7f0c00bb;
    public static final int tv_save = 0x7f0c00bc;
    public static final int tv_sc = 0x7f0c00bd;
    public static final int tv_search = 0x7f0c00be;
    public static final int tv_sz = 0x7f0c00bf;
    public static final int tv_time = 0x7f0c00c0;
    public static final int tv_tip = 0x7f0c00c1;
    public static final int tv_title = 0x7f0c00c2;
    public static final int view = 0x7f0c00c3;
    public static final int view1 = 0x7f0c00c4;
    public static final int view2 = 0x7f0c00c5;
    public static final int view3 = 0x7f0c00c6;
    public static final int view4 = 0x7f0c00c7;
    public static final int warning_frame = 0x7f0c00c8;
    public static final int x = 0x7f0c00c9;
    public static final int y = 0x7f0c00ca;
    /**
     * This is the last of the 203 view ids, and 0xcb is 203.
     */
    public static final int z = 0x7f0c00cb;
  }

  /**
   * Holds a single entry, rocker_weight at 0x7f0d0001. Like the rest, it identifies an integer
   * value rather than being that integer, so doing arithmetic on it yields nothing meaningful.
   */
  public static final class integer {
    public static final int rocker_weight = 0x7f0d0001;
  }

  /**
   * 26 layout identifiers, 0x7f0f0001 to 0x7f0f001a. Each names a whole layout; ids for individual
   * views are kept separately in the id group.
   */
  public static final class layout {
    public static final int activity_collect_path = 0x7f0f0001;
    public static final int activity_playback = 0x7f0f0002;
    public static final int activity_rocker_touch_view = 0x7f0f0003;
    public static final int activity_rtsp_player = 0x7f0f0004;
    public static final int activity_search_camera1 = 0x7f0f0005;
    /**
     * style.alert_dialog also exists, as 0x7f160032, while this layout entry is 0x7f0f0006.
     */
    public static final int alert_dialog = 0x7f0f0006;
    public static final int bottom_dialog = 0x7f0f0007;
    public static final int bottom_dialog_1 = 0x7f0f0008;
    public static final int delete_preset_name = 0x7f0f0009;
    public static final int dialog_confirm = 0x7f0f000a;
    public static final int dialog_edit_catogry = 0x7f0f000b;
    public static final int dialog_new_folder = 0x7f0f000c;
    public static final int dialog_wheel_view = 0x7f0f000d;
    public static final int edit_preset_name = 0x7f0f000e;
    public static final int fragment_surface_video = 0x7f0f000f;
    public static final int image_list_item1 = 0x7f0f0010;
    public static final int item_collect = 0x7f0f0011;
    public static final int item_lawyers_list = 0x7f0f0012;
    public static final int item_video_collection = 0x7f0f0013;
    public static final int layout_new_module_item = 0x7f0f0014;
    public static final int pop_video_cloud = 0x7f0f0015;
    public static final int text_list_item = 0x7f0f0016;
    public static final int text_list_item1 = 0x7f0f0017;
    public static final int text_list_item2 = 0x7f0f0018;
    public static final int text_list_item3 = 0x7f0f0019;
    /**
     * This is the last of the 26 layouts, so the value ends in 0x1a.
     */
    public static final int view_auto_hide = 0x7f0f001a;
  }

  /**
   * 28 string identifiers, 0x7f150001 to 0x7f15001c. Each value is a key for the text, not the
   * text itself, so comparing two of these ints compares ids, never wording.
   */
  public static final class string {
    /**
     * Capitals sort before lowercase, so LOADING takes the first value, 0x7f150001, ahead of
     * app_name at 0x7f150002.
     */
    public static final int LOADING = 0x7f150001;
    public static final int app_name = 0x7f150002;
    public static final int capture = 0x7f150003;
    public static final int close_record = 0x7f150004;
    public static final int decode_device = 0x7f150005;
    public static final int dialog_cancel = 0x7f150006;
    public static final int dialog_default_title = 0x7f150007;
    public static final int dialog_ok = 0x7f150008;
    public static final int pause = 0x7f150009;
    public static final int playback = 0x7f15000a;
    public static final int please_input_playback_uri = 0x7f15000b;
    public static final int please_input_preview_uri = 0x7f15000c;
    public static final int please_input_voicetalk_uri = 0x7f15000d;
    public static final int real_preview = 0x7f15000e;
    public static final int resume = 0x7f15000f;
    public static final int smart_detect = 0x7f150010;
    public static final int sound_close = 0x7f150011;
    public static final int sound_open = 0x7f150012;
    public static final int start_playback = 0x7f150013;
    public static final int start_preview = 0x7f150014;
    public static final int start_record = 0x7f150015;
    public static final int start_talk = 0x7f150016;
    public static final int stop_playback = 0x7f150017;
    public static final int stop_preview = 0x7f150018;
    public static final int stop_talk = 0x7f150019;
    public static final int title_activity_playback = 0x7f15001a;
    public static final int title_activity_preview = 0x7f15001b;
    /**
     * This is the last of the 28 strings, matching the 0x1c ending.
     */
    public static final int voice_talk = 0x7f15001c;
  }

  /**
   * 55 style identifiers, 0x7f160001 to 0x7f160037. In character order the underscore follows
   * uppercase letters and digits. Names such as AppTheme_NoActionBar or Button_Big_Bg_3c8ebb
   * therefore sort right after their shorter stem, and each stem sits next to its variants.
   */
  public static final class style {
    public static final int AppTheme = 0x7f160001;
    public static final int AppTheme_AppBarOverlay = 0x7f160002;
    public static final int AppTheme_NoActionBar = 0x7f160003;
    public static final int AppTheme_PopupOverlay = 0x7f160004;
    public static final int BaseInfoTagTextStyle = 0x7f160005;
    public static final int BaseInfoTextStyle = 0x7f160006;
    public static final int BottomSheetDialog = 0x7f160007;
    public static final int Button = 0x7f160008;
    public static final int Button_Big = 0x7f160009;
    public static final int Button_Big_Bg_3c8ebb = 0x7f16000a;
    public static final int Button_Big_FrameBg_d6d8d7_f0f2f1 = 0x7f16000b;
    public static final int Button_Big_FrameBg_dddddd_f4f4f4 = 0x7f16000c;
    public static final int Button_Middle = 0x7f16000d;
    public static final int Button_Middle_Bg_008d4b = 0x7f16000e;
    public static final int Button_Middle_Bg_3c8dbc = 0x7f16000f;
    public static final int Button_Middle_Bg_dddddd = 0x7f160010;
    public static final int Button_Middle_FrameBg_d1d8de = 0x7f160011;
    public static final int Button_Small = 0x7f160012;
    public static final int Button_Small_FrameBg_ccc_fff = 0x7f160013;
    public static final int CaseDetailEditStyle = 0x7f160014;
    public static final int CaseDetailTextStyle = 0x7f160015;
    public static final int CaseItemContentStyle = 0x7f160016;
    public static final int CaseItemContentStyle_Patrol = 0x7f160017;
    public static final int CaseItemTitleStyle = 0x7f160018;
    public static final int CaseItemTitleStyle_Patrol = 0x7f160019;
    public static final int CaseLayoutStyle = 0x7f16001a;
    public static final int CasePropertyGrayStyle = 0x7f16001b;
    public static final int CasePropertyTitleStyle = 0x7f16001c;
    public static final int CasePropertyValueStyle = 0x7f16001d;
    public static final int CaseSaveCancelTxStyle = 0x7f16001e;
    public static final int CaseTextBtnStyle = 0x7f16001f;
    public static final int CheckBox = 0x7f160020;
    public static final int CustomProgressBarHorizontal = 0x7f160021;
    public static final int HorizontalLine = 0x7f160022;
    public static final int Icon = 0x7f160023;
    public static final int Icon_DateIcon = 0x7f160024;
    public static final int Icon_DateIcon_Circle = 0x7f160025;
    public static final int Icon_DateIcon_Rectangle = 0x7f160026;
    public static final int Input = 0x7f160027;
    public static final int MyEditText = 0x7f160028;
    public static final int RadioGroupStyle = 0x7f160029;
    public static final int RatingBar = 0x7f16002a;
    public static final int ResumeListStyle = 0x7f16002b;
    public static final int TabLayoutTextStyle = 0x7f16002c;
    public static final int TableRowStyle = 0x7f16002d;
    public static final int TableRowStyle_Patrol = 0x7f16002e;
    public static final int TableRowStyle_Patrol_Dark = 0x7f16002f;
    public static final int TextEditStyle = 0x7f160030;
    public static final int VerticalLine = 0x7f160031;
    /**
     * Shares its name with layout.alert_dialog (0x7f0f0006). Lowercase names come after every
     * capitalized one, which is why this is the first lowercase entry, at 0x7f160032.
     */
    public static final int alert_dialog = 0x7f160032;
    public static final int bottomSheetStyleWrapper = 0x7f160033;
    public static final int dialog_blue_button = 0x7f160034;
    public static final int popwin_anim_style = 0x7f160035;
    public static final int popwindow_anim_style = 0x7f160036;
    /**
     * This is the last of the 55 styles, so the value ends in 0x37.
     */
    public static final int toolBarStyle = 0x7f160037;
  }

  /**
   * Unlike every other group, these values are not ids but zero-based positions in one view's
   * attribute list, and they repeat: 0 appears three times, once per view prefix. A value alone
   * cannot tell the views apart, so only the full field name identifies an attribute. Within a
   * prefix, positions follow the attribute names in the same text order attr uses, so position k
   * is that view's k-th attribute after sorting.
   */
  public static final class styleable {
    /**
     * CircleImageView has four positions, 0 to 3: civ_border_color, civ_border_overlay,
     * civ_border_width and civ_fill_color. That is their order by name, and also the order of
     * their attr ids 0x7f040002 to 0x7f040005.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_fill_color = 3;
    /**
     * Positions restart at 0 for RockerTouchView's six attributes. Their attr ids are not
     * contiguous (0x7f040001, 0x7f040007, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000e), because
     * attr sorts every view's names together. The positions here still run 0 to 5 with no gaps.
     */
    public static final int RockerTouchView_all_direction_mode = 0;
    public static final int RockerTouchView_out_circle_background = 1;
    public static final int RockerTouchView_rocker_height = 2;
    public static final int RockerTouchView_rocker_point_background = 3;
    public static final int RockerTouchView_rocker_width = 4;
    /**
     * This is the highest RockerTouchView position. 0 to 5 gives six entries, matching the six
     * RockerTouchView names in attr.
     */
    public static final int RockerTouchView_roock_touch_mode = 5;
    /**
     * Positions restart at 0 again for Rotate3dAnimation's five attributes. Their attr ids are
     * 0x7f040006, 0x7f040008, 0x7f040009, 0x7f04000d and 0x7f04000f.
     */
    public static final int Rotate3dAnimation_fromDeg = 0;
    public static final int Rotate3dAnimation_pivotX = 1;
    public static final int Rotate3dAnimation_pivotY = 2;
    public static final int Rotate3dAnimation_rollType = 3;
    /**
     * The five Rotate3dAnimation positions run 0 to 4, with toDeg last because t sorts after r in
     * rollType.
     */
    public static final int Rotate3dAnimation_toDeg = 4;
  }

}
