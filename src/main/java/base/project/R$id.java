/*
 * Holds 844 named int constants in one final class and nothing else: no methods, no mutable state,
 * only values that callers read. The values form one dense block that starts at 0x7f080000 and
 * rises by exactly one per field from top to bottom, so every constant is distinct and its low 16
 * bits equal its position counted from zero. Fields are listed in plain character-code order of
 * their names, which is why names that look alike can sit far apart or right next to each other.
 */
package base.project;

/**
 * Declared final, so it cannot be subclassed; with no constructor written, the language still
 * supplies a public no-argument one, but an instance carries nothing, since every member is
 * static. Every field is a static final int with a constant initializer, which makes it a
 * compile-time constant. The Java compiler copies the number into each class that names it, and
 * reading it does not even initialize this class. A class compiled against a copy of this file
 * with different numbers keeps the numbers it was compiled with. Because all values differ, any
 * mix of them can serve as case labels in one switch on an int.
 */
public final class R$id {
  /**
   * Offset zero: 0x7f080000 is 2131230720 in decimal, which is how these ids look when printed
   * with Integer.toString or string concatenation. Every later field adds one. So a field's
   * decimal value is 2131230720 plus its zero-based position; SHIFT, the tenth field, is
   * 0x7f080009, which is 2131230729.
   */
  public static final int ALT = 0x7f080000;

  public static final int BOTTOM_END = 0x7f080001;

  public static final int BOTTOM_START = 0x7f080002;

  public static final int CTRL = 0x7f080003;

  /**
   * Ordering is by raw character code, not case-blind: FPValue comes before FUNCTION because 'P'
   * (0x50) is below 'U' (0x55). The 17 names that start with an uppercase letter fill offsets 0x00
   * to 0x10, ahead of every lowercase-initial name. That is why Weight at 0x7f080010 sits directly
   * above accelerate at 0x7f080011.
   */
  public static final int FPValue = 0x7f080004;

  public static final int FUNCTION = 0x7f080005;

  public static final int META = 0x7f080006;

  public static final int NO_DEBUG = 0x7f080007;

  /**
   * PureWeight and Weight are separate constants sixteen positions apart in the list (0x7f080008
   * and 0x7f080010), not the same id with a prefix. Code that compares an int against one of them
   * will not match the other.
   */
  public static final int PureWeight = 0x7f080008;

  public static final int SHIFT = 0x7f080009;

  public static final int SHOW_ALL = 0x7f08000a;

  public static final int SHOW_PATH = 0x7f08000b;

  public static final int SHOW_PROGRESS = 0x7f08000c;

  public static final int SYM = 0x7f08000d;

  public static final int TOP_END = 0x7f08000e;

  public static final int TOP_START = 0x7f08000f;

  public static final int Weight = 0x7f080010;

  /**
   * First lowercase-initial name, at position 17, decimal 2131230737. From here on, names
   * beginning with a lowercase letter continue in code-point order until the end of the class.
   */
  public static final int accelerate = 0x7f080011;

  public static final int accessibility_action_clickable_span = 0x7f080012;

  /**
   * The custom-action entries carry suffixes 0 to 31 but are sorted as strings, not numbers. So _1
   * is followed by _10 through _19 and only then by _2, and their values do not track the suffix.
   * Worked: _0 is 0x7f080013, _1 is 0x7f080014, _10 is 0x7f080015, _2 is 0x7f08001f, and _9 is
   * 0x7f080032. The id for suffix n therefore cannot be computed as _0 plus n; each one has to be
   * named.
   */
  public static final int accessibility_custom_action_0 = 0x7f080013;

  public static final int accessibility_custom_action_1 = 0x7f080014;

  public static final int accessibility_custom_action_10 = 0x7f080015;

  public static final int accessibility_custom_action_11 = 0x7f080016;

  public static final int accessibility_custom_action_12 = 0x7f080017;

  public static final int accessibility_custom_action_13 = 0x7f080018;

  public static final int accessibility_custom_action_14 = 0x7f080019;

  public static final int accessibility_custom_action_15 = 0x7f08001a;

  public static final int accessibility_custom_action_16 = 0x7f08001b;

  public static final int accessibility_custom_action_17 = 0x7f08001c;

  public static final int accessibility_custom_action_18 = 0x7f08001d;

  public static final int accessibility_custom_action_19 = 0x7f08001e;

  /**
   * Suffix 2 lands eleven slots after suffix 1 (0x7f08001f against 0x7f080014), because the ten
   * names _10 to _19 sort between them. Treat this as a concrete check that these values follow
   * the string order and not the number.
   */
  public static final int accessibility_custom_action_2 = 0x7f08001f;

  public static final int accessibility_custom_action_20 = 0x7f080020;

  public static final int accessibility_custom_action_21 = 0x7f080021;

  public static final int accessibility_custom_action_22 = 0x7f080022;

  public static final int accessibility_custom_action_23 = 0x7f080023;

  public static final int accessibility_custom_action_24 = 0x7f080024;

  public static final int accessibility_custom_action_25 = 0x7f080025;

  public static final int accessibility_custom_action_26 = 0x7f080026;

  public static final int accessibility_custom_action_27 = 0x7f080027;

  public static final int accessibility_custom_action_28 = 0x7f080028;

  public static final int accessibility_custom_action_29 = 0x7f080029;

  public static final int accessibility_custom_action_3 = 0x7f08002a;

  /**
   * The suffix-3 group shows the same string order: _3 at 0x7f08002a is followed by _30 and _31,
   * and only then by _4 at 0x7f08002d. The last of the 32 entries is _9 at 0x7f080032, which is
   * offset 50.
   */
  public static final int accessibility_custom_action_30 = 0x7f08002b;

  public static final int accessibility_custom_action_31 = 0x7f08002c;

  public static final int accessibility_custom_action_4 = 0x7f08002d;

  public static final int accessibility_custom_action_5 = 0x7f08002e;

  public static final int accessibility_custom_action_6 = 0x7f08002f;

  public static final int accessibility_custom_action_7 = 0x7f080030;

  public static final int accessibility_custom_action_8 = 0x7f080031;

  public static final int accessibility_custom_action_9 = 0x7f080032;

  /**
   * A name that is a prefix of another sorts first: action_bar (0x7f080033) precedes
   * action_bar_activity_content through action_bar_title, ending at 0x7f080039. Only then comes
   * action_container at 0x7f08003a, since 'b' sorts below 'c' in the character after "action_".
   */
  public static final int action_bar = 0x7f080033;

  public static final int action_bar_activity_content = 0x7f080034;

  public static final int action_bar_container = 0x7f080035;

  public static final int action_bar_root = 0x7f080036;

  public static final int action_bar_spinner = 0x7f080037;

  public static final int action_bar_subtitle = 0x7f080038;

  public static final int action_bar_title = 0x7f080039;

  public static final int action_container = 0x7f08003a;

  public static final int action_context_bar = 0x7f08003b;

  public static final int action_divider = 0x7f08003c;

  public static final int action_download = 0x7f08003d;

  public static final int action_how_to = 0x7f08003e;

  public static final int action_image = 0x7f08003f;

  public static final int action_menu_divider = 0x7f080040;

  public static final int action_menu_presenter = 0x7f080041;

  public static final int action_mode_bar = 0x7f080042;

  public static final int action_mode_bar_stub = 0x7f080043;

  public static final int action_mode_close_button = 0x7f080044;

  public static final int action_text = 0x7f080045;

  public static final int action_trend = 0x7f080046;

  public static final int actions = 0x7f080047;

  public static final int activity_chooser_view_content = 0x7f080048;

  public static final int activity_main = 0x7f080049;

  /**
   * The underscore (0x5F) sorts below every lowercase letter (0x61 and up). So all the ad_ names,
   * from ad_app_icon at 0x7f08004a through ad_titlebar at 0x7f08005a, come before adapterVerLayout
   * at 0x7f08005b even though "adapter" reads as the shorter stem.
   */
  public static final int ad_app_icon = 0x7f08004a;

  public static final int ad_attribution = 0x7f08004b;

  public static final int ad_back = 0x7f08004c;

  public static final int ad_body = 0x7f08004d;

  public static final int ad_call_to_action = 0x7f08004e;

  public static final int ad_choices = 0x7f08004f;

  public static final int ad_container = 0x7f080050;

  public static final int ad_debug = 0x7f080051;

  public static final int ad_debug_info = 0x7f080052;

  public static final int ad_headline = 0x7f080053;

  public static final int ad_image = 0x7f080054;

  public static final int ad_linearLayout = 0x7f080055;

  public static final int ad_privacy_icon = 0x7f080056;

  public static final int ad_progress = 0x7f080057;

  public static final int ad_progress_layout = 0x7f080058;

  public static final int ad_sound = 0x7f080059;

  public static final int ad_titlebar = 0x7f08005a;

  public static final int adapterVerLayout = 0x7f08005b;

  public static final int adapterVersion = 0x7f08005c;

  public static final int add = 0x7f08005d;

  public static final int adjust_height = 0x7f08005e;

  public static final int adjust_width = 0x7f08005f;

  public static final int adspaceId = 0x7f080060;

  /**
   * advID, advIdLayout and adv_id are three distinct constants with consecutive values 0x7f080061,
   * 0x7f080062 and 0x7f080063. Their order follows from 'D' (0x44) sorting below 'd' (0x64), and
   * 'I' (0x49) below '_' (0x5F). Typing one in place of another still compiles and quietly refers
   * to a different id.
   */
  public static final int advID = 0x7f080061;

  public static final int advIdLayout = 0x7f080062;

  public static final int adv_id = 0x7f080063;

  public static final int afterGetZones = 0x7f080064;

  public static final int alertTitle = 0x7f080065;

  public static final int aligned = 0x7f080066;

  public static final int all = 0x7f080067;

  public static final int always = 0x7f080068;

  public static final int amrSdkV = 0x7f080069;

  public static final int amrVersion = 0x7f08006a;

  public static final int amr_ad_banner = 0x7f08006b;

  public static final int amr_ad_body = 0x7f08006c;

  public static final int amr_ad_close = 0x7f08006d;

  public static final int amr_ad_close_text = 0x7f08006e;

  public static final int amr_ad_extra_layout = 0x7f08006f;

  public static final int amr_ad_headline = 0x7f080070;

  public static final int amr_ad_skip_text = 0x7f080071;

  public static final int amr_container_view = 0x7f080072;

  public static final int amr_pauseIcon = 0x7f080073;

  public static final int animateToEnd = 0x7f080074;

  public static final int animateToStart = 0x7f080075;

  /**
   * appID at 0x7f080076 and app_id at 0x7f08007d are different constants, seven positions apart.
   * The camelCase appIdLayout, appName, appNameLayout, appVer and appVersionLayout all fall
   * between them because uppercase letters sort below the underscore.
   */
  public static final int appID = 0x7f080076;

  public static final int appIdLayout = 0x7f080077;

  public static final int appName = 0x7f080078;

  public static final int appNameLayout = 0x7f080079;

  public static final int appVer = 0x7f08007a;

  public static final int appVersionLayout = 0x7f08007b;

  public static final int app_icon_openads = 0x7f08007c;

  public static final int app_id = 0x7f08007d;

  public static final int app_open_view = 0x7f08007e;

  public static final int applovinKey = 0x7f08007f;

  public static final int applovinKeyLayout = 0x7f080080;

  public static final int arc = 0x7f080081;

  public static final int asConfigured = 0x7f080082;

  public static final int async = 0x7f080083;

  public static final int auto = 0x7f080084;

  public static final int autoComplete = 0x7f080085;

  public static final int autoCompleteToEnd = 0x7f080086;

  public static final int autoCompleteToStart = 0x7f080087;

  public static final int automatic = 0x7f080088;

  public static final int avNoFiles = 0x7f080089;

  public static final int availableAdapterLayout = 0x7f08008a;

  public static final int availableAdapterText = 0x7f08008b;

  public static final int background = 0x7f08008c;

  public static final int bannerLayout = 0x7f08008d;

  public static final int bannerName = 0x7f08008e;

  public static final int banner_container = 0x7f08008f;

  public static final int barrier = 0x7f080090;

  public static final int baseline = 0x7f080091;

  public static final int beginOnFirstDraw = 0x7f080092;

  public static final int beginning = 0x7f080093;

  public static final int blocking = 0x7f080094;

  public static final int bottom = 0x7f080095;

  public static final int bounce = 0x7f080096;

  public static final int browser_actions_header_text = 0x7f080097;

  public static final int browser_actions_menu_item_icon = 0x7f080098;

  public static final int browser_actions_menu_item_text = 0x7f080099;

  public static final int browser_actions_menu_items = 0x7f08009a;

  public static final int browser_actions_menu_view = 0x7f08009b;

  /**
   * The btn group shows the same split: camelCase btnBack through btnShare take 0x7f08009c to
   * 0x7f0800a2, and the underscore forms follow from 0x7f0800a3. btnPlay (0x7f0800a1) and btn_play
   * (0x7f0800a5) are therefore two separate ids, and a check against one never matches the other.
   */
  public static final int btnBack = 0x7f08009c;

  public static final int btnCheck = 0x7f08009d;

  public static final int btnClear = 0x7f08009e;

  public static final int btnClose = 0x7f08009f;

  public static final int btnDownload = 0x7f0800a0;

  public static final int btnPlay = 0x7f0800a1;

  public static final int btnShare = 0x7f0800a2;

  public static final int btn_got_it = 0x7f0800a3;

  public static final int btn_pause = 0x7f0800a4;

  public static final int btn_play = 0x7f0800a5;

  public static final int buttonPanel = 0x7f0800a6;

  public static final int button_info = 0x7f0800a7;

  public static final int cancel_button = 0x7f0800a8;

  public static final int cardCover = 0x7f0800a9;

  public static final int center = 0x7f0800aa;

  public static final int centerCrop = 0x7f0800ab;

  public static final int centerInside = 0x7f0800ac;

  public static final int center_horizontal = 0x7f0800ad;

  public static final int center_vertical = 0x7f0800ae;

  public static final int chain = 0x7f0800af;

  public static final int chains = 0x7f0800b0;

  public static final int checkErrors = 0x7f0800b1;

  public static final int checkbox = 0x7f0800b2;

  public static final int checked = 0x7f0800b3;

  /**
   * Digits (0x30 to 0x39) sort below the underscore. So chip at 0x7f0800b4 is followed by chip1,
   * chip2 and chip3 at 0x7f0800b5 to 0x7f0800b7, and only then by chip_group at 0x7f0800b8.
   */
  public static final int chip = 0x7f0800b4;

  public static final int chip1 = 0x7f0800b5;

  public static final int chip2 = 0x7f0800b6;

  public static final int chip3 = 0x7f0800b7;

  public static final int chip_group = 0x7f0800b8;

  public static final int chronometer = 0x7f0800b9;

  public static final int circle_center = 0x7f0800ba;

  public static final int circularProgress = 0x7f0800bb;

  public static final int clear_text = 0x7f0800bc;

  public static final int clip_horizontal = 0x7f0800bd;

  public static final int clip_vertical = 0x7f0800be;

  public static final int clockwise = 0x7f0800bf;

  /**
   * Names that differ past a shared stem order by their next character: closeButton (0x7f0800c0),
   * closePopUpButton (0x7f0800c1), closeTestSuit (0x7f0800c2). Here 'B' < 'P' < 'T'.
   */
  public static final int closeButton = 0x7f0800c0;

  public static final int closePopUpButton = 0x7f0800c1;

  public static final int closeTestSuit = 0x7f0800c2;

  public static final int collapseActionView = 0x7f0800c3;

  public static final int compress = 0x7f0800c4;

  public static final int confirm_button = 0x7f0800c5;

  public static final int consentLayout = 0x7f0800c6;

  public static final int consentText = 0x7f0800c7;

  public static final int container = 0x7f0800c8;

  public static final int content = 0x7f0800c9;

  public static final int contentPanel = 0x7f0800ca;

  public static final int contiguous = 0x7f0800cb;

  public static final int coordinator = 0x7f0800cc;

  public static final int cos = 0x7f0800cd;

  public static final int counterclockwise = 0x7f0800ce;

  public static final int custom = 0x7f0800cf;

  public static final int customPanel = 0x7f0800d0;

  public static final int cut = 0x7f0800d1;

  public static final int dark = 0x7f0800d2;

  public static final int date_picker_actions = 0x7f0800d3;

  public static final int decelerate = 0x7f0800d4;

  public static final int decelerateAndComplete = 0x7f0800d5;

  public static final int decor_content_parent = 0x7f0800d6;

  public static final int default_activity_button = 0x7f0800d7;

  public static final int deltaRelative = 0x7f0800d8;

  public static final int design_bottom_sheet = 0x7f0800d9;

  public static final int design_menu_item_action_area = 0x7f0800da;

  public static final int design_menu_item_action_area_stub = 0x7f0800db;

  public static final int design_menu_item_text = 0x7f0800dc;

  public static final int design_navigation_view = 0x7f0800dd;

  public static final int detail_frame = 0x7f0800de;

  public static final int details = 0x7f0800df;

  public static final int dialog_button = 0x7f0800e0;

  public static final int dimensions = 0x7f0800e1;

  public static final int direct = 0x7f0800e2;

  public static final int disableHome = 0x7f0800e3;

  public static final int disablePostScroll = 0x7f0800e4;

  public static final int disableScroll = 0x7f0800e5;

  public static final int disjoint = 0x7f0800e6;

  public static final int dragDown = 0x7f0800e7;

  public static final int dragEnd = 0x7f0800e8;

  public static final int dragLeft = 0x7f0800e9;

  public static final int dragRight = 0x7f0800ea;

  public static final int dragStart = 0x7f0800eb;

  public static final int dragUp = 0x7f0800ec;

  public static final int drawer_layout = 0x7f0800ed;

  public static final int dropdown_editable = 0x7f0800ee;

  public static final int dropdown_menu = 0x7f0800ef;

  public static final int dropdown_noneditable = 0x7f0800f0;

  public static final int easeIn = 0x7f0800f1;

  public static final int easeInOut = 0x7f0800f2;

  public static final int easeOut = 0x7f0800f3;

  public static final int ecpmLay = 0x7f0800f4;

  public static final int edit_query = 0x7f0800f5;

  public static final int edittext_dropdown_editable = 0x7f0800f6;

  public static final int edittext_dropdown_noneditable = 0x7f0800f7;

  public static final int elastic = 0x7f0800f8;

  public static final int end = 0x7f0800f9;

  public static final int endToStart = 0x7f0800fa;

  public static final int enterAlways = 0x7f0800fb;

  public static final int enterAlwaysCollapsed = 0x7f0800fc;

  /**
   * Mid-list check of the position rule: errorListView is 0x7f0800fd, low part 253, so exactly 253
   * fields come before it. Its decimal value is 2131230720 + 253 = 2131230973.
   */
  public static final int errorListView = 0x7f0800fd;

  public static final int errorMessage = 0x7f0800fe;

  public static final int exitUntilCollapsed = 0x7f0800ff;

  /**
   * First field whose low part needs three hex digits: 0x100 is 256. It is the 257th constant,
   * with decimal value 2131230976. Hex-to-decimal slips at this boundary are a common source of
   * mismatched ids when reading logs.
   */
  public static final int expand_activities_button = 0x7f080100;

  public static final int expanded_menu = 0x7f080101;

  public static final int experimentCheckBox = 0x7f080102;

  public static final int experimentHeader = 0x7f080103;

  public static final int experimentId = 0x7f080104;

  public static final int experimentLinearLayout = 0x7f080105;

  public static final int experimentName = 0x7f080106;

  public static final int fade = 0x7f080107;

  public static final int fill = 0x7f080108;

  public static final int fill_horizontal = 0x7f080109;

  public static final int fill_vertical = 0x7f08010a;

  public static final int filled = 0x7f08010b;

  public static final int fitCenter = 0x7f08010c;

  public static final int fitEnd = 0x7f08010d;

  public static final int fitStart = 0x7f08010e;

  public static final int fitToContents = 0x7f08010f;

  public static final int fitXY = 0x7f080110;

  public static final int fixed = 0x7f080111;

  public static final int flip = 0x7f080112;

  public static final int floating = 0x7f080113;

  public static final int forever = 0x7f080114;

  public static final int fragment_container_view_tag = 0x7f080115;

  public static final int fullscreen_header = 0x7f080116;

  public static final int getZones = 0x7f080117;

  public static final int ghost_view = 0x7f080118;

  public static final int ghost_view_holder = 0x7f080119;

  public static final int glide_custom_view_target_tag = 0x7f08011a;

  public static final int gone = 0x7f08011b;

  public static final int graph = 0x7f08011c;

  public static final int graph_wrap = 0x7f08011d;

  public static final int groupHeader = 0x7f08011e;

  public static final int groupName = 0x7f08011f;

  public static final int group_divider = 0x7f080120;

  public static final int groups = 0x7f080121;

  public static final int guideline = 0x7f080122;

  public static final int hardware = 0x7f080123;

  public static final int header = 0x7f080124;

  public static final int header_title = 0x7f080125;

  public static final int hideable = 0x7f080126;

  public static final int home = 0x7f080127;

  public static final int homeAsUp = 0x7f080128;

  public static final int honorRequest = 0x7f080129;

  public static final int icon = 0x7f08012a;

  public static final int icon_group = 0x7f08012b;

  public static final int icon_only = 0x7f08012c;

  public static final int ifRoom = 0x7f08012d;

  public static final int ignore = 0x7f08012e;

  public static final int ignoreRequest = 0x7f08012f;

  /**
   * img (0x7f080130) is followed by img1, then the camelCase imgCover, imgUser and imgVideoCover,
   * then the underscore names. So imgVideoCover at 0x7f080135 and img_video_cover at 0x7f080138
   * are distinct ids three apart.
   */
  public static final int image = 0x7f080130;

  public static final int img = 0x7f080131;

  public static final int img1 = 0x7f080132;

  public static final int imgCover = 0x7f080133;

  public static final int imgUser = 0x7f080134;

  public static final int imgVideoCover = 0x7f080135;

  public static final int img_arrow = 0x7f080136;

  public static final int img_logo = 0x7f080137;

  public static final int img_video_cover = 0x7f080138;

  public static final int info = 0x7f080139;

  public static final int invisible = 0x7f08013a;

  public static final int inward = 0x7f08013b;

  public static final int isCached = 0x7f08013c;

  public static final int isChildLayout = 0x7f08013d;

  public static final int isChildText = 0x7f08013e;

  public static final int isFilled = 0x7f08013f;

  public static final int isShown = 0x7f080140;

  public static final int italic = 0x7f080141;

  public static final int item = 0x7f080142;

  public static final int item_touch_helper_previous_elevation = 0x7f080143;

  public static final int jumpToEnd = 0x7f080144;

  public static final int jumpToStart = 0x7f080145;

  public static final int labeled = 0x7f080146;

  public static final int layout = 0x7f080147;

  public static final int left = 0x7f080148;

  public static final int leftToRight = 0x7f080149;

  public static final int light = 0x7f08014a;

  /**
   * line1 is 0x7f08014b and line3 is 0x7f08014c. The two values are adjacent because the list
   * holds no name between them, so their suffixes do not map to value offsets.
   */
  public static final int line1 = 0x7f08014b;

  public static final int line3 = 0x7f08014c;

  public static final int linear = 0x7f08014d;

  public static final int linearHowToUse = 0x7f08014e;

  public static final int linearInfo = 0x7f08014f;

  public static final int linearLanguageChance = 0x7f080150;

  public static final int linearRateGooglePlay = 0x7f080151;

  public static final int linearShare = 0x7f080152;

  public static final int linearSuccess = 0x7f080153;

  public static final int linear_ads_container = 0x7f080154;

  public static final int linear_btn = 0x7f080155;

  public static final int linear_img = 0x7f080156;

  public static final int listMode = 0x7f080157;

  public static final int listView = 0x7f080158;

  public static final int list_item = 0x7f080159;

  public static final int loadButton = 0x7f08015a;

  public static final int loading_video = 0x7f08015b;

  public static final int lottie_layer_name = 0x7f08015c;

  public static final int mainTabs = 0x7f08015d;

  public static final int mainViewPager = 0x7f08015e;

  public static final int main_container = 0x7f08015f;

  public static final int masked = 0x7f080160;

  public static final int material_clock_display = 0x7f080161;

  public static final int material_clock_face = 0x7f080162;

  public static final int material_clock_hand = 0x7f080163;

  public static final int material_clock_period_am_button = 0x7f080164;

  public static final int material_clock_period_pm_button = 0x7f080165;

  public static final int material_clock_period_toggle = 0x7f080166;

  public static final int material_hour_text_input = 0x7f080167;

  public static final int material_hour_tv = 0x7f080168;

  public static final int material_label = 0x7f080169;

  public static final int material_minute_text_input = 0x7f08016a;

  public static final int material_minute_tv = 0x7f08016b;

  public static final int material_textinput_timepicker = 0x7f08016c;

  public static final int material_timepicker_cancel_button = 0x7f08016d;

  public static final int material_timepicker_container = 0x7f08016e;

  public static final int material_timepicker_edit_text = 0x7f08016f;

  public static final int material_timepicker_mode_button = 0x7f080170;

  public static final int material_timepicker_ok_button = 0x7f080171;

  public static final int material_timepicker_view = 0x7f080172;

  public static final int material_value_index = 0x7f080173;

  public static final int matrix = 0x7f080174;

  /**
   * A long run of 175 names sharing one lowercase stem starts here and spans 0x7f080175 to
   * 0x7f080223. The three camelCase entries lead it, because 'A', 'C' and 'D' sort below the
   * underscore that begins the remaining 172.
   */
  public static final int mbridgeAttached = 0x7f080175;

  public static final int mbridgeClicked = 0x7f080176;

  public static final int mbridgeDetached = 0x7f080177;

  public static final int mbridge_animation_click_view = 0x7f080178;

  public static final int mbridge_bottom_finger_bg = 0x7f080179;

  public static final int mbridge_bottom_icon_iv = 0x7f08017a;

  public static final int mbridge_bottom_item_rl = 0x7f08017b;

  public static final int mbridge_bottom_iv = 0x7f08017c;

  public static final int mbridge_bottom_play_bg = 0x7f08017d;

  public static final int mbridge_bottom_ration = 0x7f08017e;

  public static final int mbridge_bottom_title_tv = 0x7f08017f;

  public static final int mbridge_bt_container = 0x7f080180;

  public static final int mbridge_bt_container_root = 0x7f080181;

  public static final int mbridge_center_view = 0x7f080182;

  public static final int mbridge_choice_frl = 0x7f080183;

  public static final int mbridge_choice_one_countdown_tv = 0x7f080184;

  public static final int mbridge_cta_layout = 0x7f080185;

  public static final int mbridge_ec_layout_center = 0x7f080186;

  public static final int mbridge_ec_layout_top = 0x7f080187;

  public static final int mbridge_full_animation_content = 0x7f080188;

  public static final int mbridge_full_animation_player = 0x7f080189;

  public static final int mbridge_full_iv_close = 0x7f08018a;

  public static final int mbridge_full_pb_loading = 0x7f08018b;

  public static final int mbridge_full_player_parent = 0x7f08018c;

  public static final int mbridge_full_rl_close = 0x7f08018d;

  public static final int mbridge_full_rl_playcontainer = 0x7f08018e;

  public static final int mbridge_full_tv_display_content = 0x7f08018f;

  public static final int mbridge_full_tv_display_description = 0x7f080190;

  public static final int mbridge_full_tv_display_icon = 0x7f080191;

  public static final int mbridge_full_tv_display_title = 0x7f080192;

  public static final int mbridge_full_tv_feeds_star = 0x7f080193;

  public static final int mbridge_full_tv_install = 0x7f080194;

  public static final int mbridge_interstitial_pb = 0x7f080195;

  public static final int mbridge_iv_adbanner = 0x7f080196;

  public static final int mbridge_iv_adbanner_bg = 0x7f080197;

  public static final int mbridge_iv_appicon = 0x7f080198;

  public static final int mbridge_iv_close = 0x7f080199;

  public static final int mbridge_iv_flag = 0x7f08019a;

  public static final int mbridge_iv_icon = 0x7f08019b;

  public static final int mbridge_iv_iconbg = 0x7f08019c;

  public static final int mbridge_iv_link = 0x7f08019d;

  public static final int mbridge_iv_logo = 0x7f08019e;

  public static final int mbridge_iv_pause = 0x7f08019f;

  public static final int mbridge_iv_play = 0x7f0801a0;

  public static final int mbridge_iv_playend_pic = 0x7f0801a1;

  public static final int mbridge_iv_sound = 0x7f0801a2;

  public static final int mbridge_iv_sound_animation = 0x7f0801a3;

  public static final int mbridge_iv_vastclose = 0x7f0801a4;

  public static final int mbridge_iv_vastok = 0x7f0801a5;

  public static final int mbridge_layout_bottomLayout = 0x7f0801a6;

  public static final int mbridge_ll_loading = 0x7f0801a7;

  public static final int mbridge_ll_playerview_container = 0x7f0801a8;

  public static final int mbridge_lv_desc_tv = 0x7f0801a9;

  public static final int mbridge_lv_icon_iv = 0x7f0801aa;

  public static final int mbridge_lv_item_rl = 0x7f0801ab;

  public static final int mbridge_lv_iv = 0x7f0801ac;

  public static final int mbridge_lv_iv_bg = 0x7f0801ad;

  public static final int mbridge_lv_iv_burl = 0x7f0801ae;

  public static final int mbridge_lv_iv_cover = 0x7f0801af;

  public static final int mbridge_lv_sv_starlevel = 0x7f0801b0;

  public static final int mbridge_lv_title_tv = 0x7f0801b1;

  public static final int mbridge_lv_tv_install = 0x7f0801b2;

  public static final int mbridge_more_offer_ll_item = 0x7f0801b3;

  public static final int mbridge_moreoffer_hls = 0x7f0801b4;

  public static final int mbridge_my_big_img = 0x7f0801b5;

  public static final int mbridge_native_ec_controller = 0x7f0801b6;

  public static final int mbridge_native_ec_layer_layout = 0x7f0801b7;

  public static final int mbridge_native_ec_layout = 0x7f0801b8;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0801b9;

  public static final int mbridge_native_order_camp_controller = 0x7f0801ba;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0801bb;

  public static final int mbridge_native_pb = 0x7f0801bc;

  public static final int mbridge_native_rl_root = 0x7f0801bd;

  public static final int mbridge_nativex_webview_layout = 0x7f0801be;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0801bf;

  public static final int mbridge_order_view_h_lv = 0x7f0801c0;

  public static final int mbridge_order_view_iv_close = 0x7f0801c1;

  public static final int mbridge_order_view_lv = 0x7f0801c2;

  public static final int mbridge_order_viewed_tv = 0x7f0801c3;

  public static final int mbridge_playercommon_ll_loading = 0x7f0801c4;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0801c5;

  public static final int mbridge_playercommon_rl_root = 0x7f0801c6;

  /**
   * Prefix-first and digit ordering hold inside the run too: the plain progress name at 0x7f0801c7
   * precedes its progressBar form at 0x7f0801c8, which precedes progressBar1 at 0x7f0801c9.
   */
  public static final int mbridge_progress = 0x7f0801c7;

  public static final int mbridge_progressBar = 0x7f0801c8;

  public static final int mbridge_progressBar1 = 0x7f0801c9;

  public static final int mbridge_reward_bottom_widget = 0x7f0801ca;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0801cb;

  public static final int mbridge_reward_click_tv = 0x7f0801cc;

  public static final int mbridge_reward_cta_layout = 0x7f0801cd;

  public static final int mbridge_reward_desc_tv = 0x7f0801ce;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0801cf;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0801d0;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0801d1;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0801d2;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0801d3;

  public static final int mbridge_reward_icon_riv = 0x7f0801d4;

  public static final int mbridge_reward_logo_iv = 0x7f0801d5;

  public static final int mbridge_reward_popview = 0x7f0801d6;

  public static final int mbridge_reward_root_container = 0x7f0801d7;

  public static final int mbridge_reward_segment_progressbar = 0x7f0801d8;

  public static final int mbridge_reward_stars_mllv = 0x7f0801d9;

  public static final int mbridge_reward_title_tv = 0x7f0801da;

  public static final int mbridge_rl_content = 0x7f0801db;

  public static final int mbridge_rl_mediaview_root = 0x7f0801dc;

  public static final int mbridge_rl_playing_close = 0x7f0801dd;

  public static final int mbridge_sound_switch = 0x7f0801de;

  public static final int mbridge_splash_feedback = 0x7f0801df;

  public static final int mbridge_splash_iv_foregroundimage = 0x7f0801e0;

  public static final int mbridge_splash_iv_icon = 0x7f0801e1;

  public static final int mbridge_splash_iv_image = 0x7f0801e2;

  public static final int mbridge_splash_iv_image_bg = 0x7f0801e3;

  public static final int mbridge_splash_iv_link = 0x7f0801e4;

  public static final int mbridge_splash_landscape_foreground = 0x7f0801e5;

  public static final int mbridge_splash_layout_appinfo = 0x7f0801e6;

  public static final int mbridge_splash_layout_foreground = 0x7f0801e7;

  public static final int mbridge_splash_topcontroller = 0x7f0801e8;

  public static final int mbridge_splash_tv_adcircle = 0x7f0801e9;

  public static final int mbridge_splash_tv_adrect = 0x7f0801ea;

  public static final int mbridge_splash_tv_appinfo = 0x7f0801eb;

  public static final int mbridge_splash_tv_click = 0x7f0801ec;

  public static final int mbridge_splash_tv_permission = 0x7f0801ed;

  public static final int mbridge_splash_tv_privacy = 0x7f0801ee;

  public static final int mbridge_splash_tv_skip = 0x7f0801ef;

  public static final int mbridge_splash_tv_title = 0x7f0801f0;

  public static final int mbridge_sv_starlevel = 0x7f0801f1;

  public static final int mbridge_tag_icon = 0x7f0801f2;

  public static final int mbridge_tag_title = 0x7f0801f3;

  public static final int mbridge_temp_container = 0x7f0801f4;

  public static final int mbridge_textView = 0x7f0801f5;

  public static final int mbridge_text_layout = 0x7f0801f6;

  public static final int mbridge_textureview = 0x7f0801f7;

  public static final int mbridge_title_layout = 0x7f0801f8;

  public static final int mbridge_top_control = 0x7f0801f9;

  public static final int mbridge_top_finger_bg = 0x7f0801fa;

  public static final int mbridge_top_icon_iv = 0x7f0801fb;

  public static final int mbridge_top_item_rl = 0x7f0801fc;

  public static final int mbridge_top_iv = 0x7f0801fd;

  public static final int mbridge_top_play_bg = 0x7f0801fe;

  public static final int mbridge_top_ration = 0x7f0801ff;

  public static final int mbridge_top_title_tv = 0x7f080200;

  public static final int mbridge_tv_appdesc = 0x7f080201;

  public static final int mbridge_tv_apptitle = 0x7f080202;

  public static final int mbridge_tv_count = 0x7f080203;

  public static final int mbridge_tv_cta = 0x7f080204;

  public static final int mbridge_tv_desc = 0x7f080205;

  public static final int mbridge_tv_install = 0x7f080206;

  public static final int mbridge_tv_number = 0x7f080207;

  public static final int mbridge_tv_number_layout = 0x7f080208;

  public static final int mbridge_tv_reward_status = 0x7f080209;

  public static final int mbridge_tv_title = 0x7f08020a;

  public static final int mbridge_tv_vasttag = 0x7f08020b;

  public static final int mbridge_tv_vasttitle = 0x7f08020c;

  public static final int mbridge_vec_btn = 0x7f08020d;

  public static final int mbridge_vec_iv_close = 0x7f08020e;

  public static final int mbridge_vec_iv_icon = 0x7f08020f;

  public static final int mbridge_vec_tv_desc = 0x7f080210;

  public static final int mbridge_vec_tv_title = 0x7f080211;

  public static final int mbridge_vfpv = 0x7f080212;

  public static final int mbridge_vfpv_fl = 0x7f080213;

  public static final int mbridge_video_common_alertview_cancel_button = 0x7f080214;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f080215;

  public static final int mbridge_video_common_alertview_contentview = 0x7f080216;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f080217;

  public static final int mbridge_video_common_alertview_line = 0x7f080218;

  public static final int mbridge_video_common_alertview_titleview = 0x7f080219;

  public static final int mbridge_video_progress_bar = 0x7f08021a;

  public static final int mbridge_video_templete_container = 0x7f08021b;

  public static final int mbridge_video_templete_progressbar = 0x7f08021c;

  public static final int mbridge_video_templete_videoview = 0x7f08021d;

  public static final int mbridge_video_templete_webview_parent = 0x7f08021e;

  public static final int mbridge_videoview_bg = 0x7f08021f;

  public static final int mbridge_view_cover = 0x7f080220;

  public static final int mbridge_viewgroup_ctaroot = 0x7f080221;

  public static final int mbridge_windwv_close = 0x7f080222;

  public static final int mbridge_windwv_content_rl = 0x7f080223;

  /**
   * First name after the long prefixed run, at offset 0x224 (548). The run ends just above because
   * its stem's second letter 'b' sorts below the 'e' in memInputUrl, while matrix at 0x7f080174,
   * with 'a', sorts just before the run.
   */
  public static final int memInputUrl = 0x7f080224;

  public static final int message = 0x7f080225;

  public static final int middle = 0x7f080226;

  public static final int mini = 0x7f080227;

  public static final int month_grid = 0x7f080228;

  public static final int month_navigation_bar = 0x7f080229;

  public static final int month_navigation_fragment_toggle = 0x7f08022a;

  public static final int month_navigation_next = 0x7f08022b;

  public static final int month_navigation_previous = 0x7f08022c;

  public static final int month_title = 0x7f08022d;

  public static final int motion_base = 0x7f08022e;

  public static final int mtrl_anchor_parent = 0x7f08022f;

  public static final int mtrl_calendar_day_selector_frame = 0x7f080230;

  public static final int mtrl_calendar_days_of_week = 0x7f080231;

  public static final int mtrl_calendar_frame = 0x7f080232;

  public static final int mtrl_calendar_main_pane = 0x7f080233;

  public static final int mtrl_calendar_months = 0x7f080234;

  public static final int mtrl_calendar_selection_frame = 0x7f080235;

  public static final int mtrl_calendar_text_input_frame = 0x7f080236;

  public static final int mtrl_calendar_year_selector_frame = 0x7f080237;

  public static final int mtrl_card_checked_layer_id = 0x7f080238;

  public static final int mtrl_child_content_container = 0x7f080239;

  public static final int mtrl_internal_children_alpha_tag = 0x7f08023a;

  public static final int mtrl_motion_snapshot_view = 0x7f08023b;

  public static final int mtrl_picker_fullscreen = 0x7f08023c;

  public static final int mtrl_picker_header = 0x7f08023d;

  public static final int mtrl_picker_header_selection_text = 0x7f08023e;

  public static final int mtrl_picker_header_title_and_selection = 0x7f08023f;

  public static final int mtrl_picker_header_toggle = 0x7f080240;

  public static final int mtrl_picker_text_input_date = 0x7f080241;

  public static final int mtrl_picker_text_input_range_end = 0x7f080242;

  public static final int mtrl_picker_text_input_range_start = 0x7f080243;

  public static final int mtrl_picker_title_text = 0x7f080244;

  public static final int mtrl_view_tag_bottom_padding = 0x7f080245;

  public static final int multiply = 0x7f080246;

  public static final int musicAnimationView = 0x7f080247;

  public static final int nav_download = 0x7f080248;

  public static final int nav_home = 0x7f080249;

  public static final int nav_how_to_use = 0x7f08024a;

  public static final int nav_settings = 0x7f08024b;

  public static final int nav_trend = 0x7f08024c;

  public static final int nav_view = 0x7f08024d;

  public static final int navigation_bar_item_active_indicator_view = 0x7f08024e;

  public static final int navigation_bar_item_icon_container = 0x7f08024f;

  public static final int navigation_bar_item_icon_view = 0x7f080250;

  public static final int navigation_bar_item_labels_group = 0x7f080251;

  public static final int navigation_bar_item_large_label_view = 0x7f080252;

  public static final int navigation_bar_item_small_label_view = 0x7f080253;

  public static final int navigation_header_container = 0x7f080254;

  /**
   * The network names show case-sensitive tie-breaking: networkErrorInfo (0x7f080255) precedes
   * networkErrorsHeader (0x7f080256) because 'I' (0x49) is below 's' (0x73). network_available
   * closes the group at 0x7f08025c, after all eight camelCase forms.
   */
  public static final int networkErrorInfo = 0x7f080255;

  public static final int networkErrorsHeader = 0x7f080256;

  public static final int networkHeader = 0x7f080257;

  public static final int networkInfoErrors = 0x7f080258;

  public static final int networkListInfo = 0x7f080259;

  public static final int networkName = 0x7f08025a;

  public static final int networkNameInfo = 0x7f08025b;

  public static final int network_available = 0x7f08025c;

  public static final int never = 0x7f08025d;

  public static final int noErrorText = 0x7f08025e;

  public static final int noSDKError = 0x7f08025f;

  public static final int noScroll = 0x7f080260;

  public static final int none = 0x7f080261;

  public static final int normal = 0x7f080262;

  public static final int notification_background = 0x7f080263;

  public static final int notification_main_column = 0x7f080264;

  public static final int notification_main_column_container = 0x7f080265;

  public static final int off = 0x7f080266;

  public static final int on = 0x7f080267;

  public static final int outline = 0x7f080268;

  public static final int outward = 0x7f080269;

  public static final int packed = 0x7f08026a;

  public static final int parallax = 0x7f08026b;

  public static final int parent = 0x7f08026c;

  public static final int parentPanel = 0x7f08026d;

  public static final int parentRelative = 0x7f08026e;

  public static final int parent_matrix = 0x7f08026f;

  public static final int password_toggle = 0x7f080270;

  public static final int path = 0x7f080271;

  public static final int pathRelative = 0x7f080272;

  public static final int peekHeight = 0x7f080273;

  public static final int percent = 0x7f080274;

  public static final int pin = 0x7f080275;

  public static final int placementHeader = 0x7f080276;

  public static final int placementName = 0x7f080277;

  public static final int position = 0x7f080278;

  public static final int postLayout = 0x7f080279;

  public static final int priorityLevel = 0x7f08027a;

  public static final int privacyLayout = 0x7f08027b;

  public static final int privacyText = 0x7f08027c;

  public static final int privacy_icon = 0x7f08027d;

  public static final int progress = 0x7f08027e;

  public static final int progress_circular = 0x7f08027f;

  public static final int progress_horizontal = 0x7f080280;

  public static final int radio = 0x7f080281;

  public static final int ratio = 0x7f080282;

  /**
   * rcDownload (0x7f080283) and rcTrend (0x7f080284) come before rc_lang (0x7f080285), following
   * the same uppercase-before-underscore rule used throughout the class.
   */
  public static final int rcDownload = 0x7f080283;

  public static final int rcTrend = 0x7f080284;

  public static final int rc_lang = 0x7f080285;

  public static final int rectangles = 0x7f080286;

  public static final int relative2 = 0x7f080287;

  public static final int relativeAdsArea = 0x7f080288;

  public static final int relativeDownload = 0x7f080289;

  public static final int relativeEmpty = 0x7f08028a;

  public static final int relativeInput = 0x7f08028b;

  public static final int relativeMusicArea = 0x7f08028c;

  public static final int relativeMusicDownload = 0x7f08028d;

  public static final int relativePasteLink = 0x7f08028e;

  public static final int relativeProgress = 0x7f08028f;

  public static final int relativeSuccessArea = 0x7f080290;

  public static final int relativeVideoDownload = 0x7f080291;

  public static final int relative_action = 0x7f080292;

  public static final int restart = 0x7f080293;

  public static final int reverse = 0x7f080294;

  public static final int reverseSawtooth = 0x7f080295;

  public static final int right = 0x7f080296;

  public static final int rightToLeft = 0x7f080297;

  public static final int right_icon = 0x7f080298;

  public static final int right_side = 0x7f080299;

  public static final int rootView = 0x7f08029a;

  public static final int rounded = 0x7f08029b;

  public static final int row_index_key = 0x7f08029c;

  public static final int save_non_transition_alpha = 0x7f08029d;

  public static final int save_overlay_view = 0x7f08029e;

  public static final int sawtooth = 0x7f08029f;

  public static final int scale = 0x7f0802a0;

  public static final int screen = 0x7f0802a1;

  public static final int scroll = 0x7f0802a2;

  public static final int scrollIndicatorDown = 0x7f0802a3;

  public static final int scrollIndicatorUp = 0x7f0802a4;

  public static final int scrollView = 0x7f0802a5;

  public static final int scrollViewTestSuite = 0x7f0802a6;

  public static final int scrollable = 0x7f0802a7;

  /**
   * sdkVerLayout at 0x7f0802a9 sorts before sdkVersion at 0x7f0802aa because 'L' (0x4C) is below
   * 's' (0x73). sdkVersion in turn precedes sdkVersionLayout at 0x7f0802ab as its prefix. These
   * are four distinct ids with near-identical spellings, sdkInfoLayout at 0x7f0802a8 included.
   */
  public static final int sdkInfoLayout = 0x7f0802a8;

  public static final int sdkVerLayout = 0x7f0802a9;

  public static final int sdkVersion = 0x7f0802aa;

  public static final int sdkVersionLayout = 0x7f0802ab;

  public static final int search_badge = 0x7f0802ac;

  public static final int search_bar = 0x7f0802ad;

  public static final int search_button = 0x7f0802ae;

  public static final int search_close_btn = 0x7f0802af;

  public static final int search_edit_frame = 0x7f0802b0;

  public static final int search_go_btn = 0x7f0802b1;

  public static final int search_mag_icon = 0x7f0802b2;

  public static final int search_plate = 0x7f0802b3;

  public static final int search_src_text = 0x7f0802b4;

  public static final int search_voice_btn = 0x7f0802b5;

  public static final int select_dialog_listview = 0x7f0802b6;

  public static final int selected = 0x7f0802b7;

  public static final int selection_type = 0x7f0802b8;

  public static final int shortcut = 0x7f0802b9;

  public static final int showButton = 0x7f0802ba;

  public static final int showCustom = 0x7f0802bb;

  public static final int showHome = 0x7f0802bc;

  public static final int showTitle = 0x7f0802bd;

  public static final int simpleVideoView = 0x7f0802be;

  public static final int sin = 0x7f0802bf;

  public static final int skipCollapsed = 0x7f0802c0;

  public static final int slide = 0x7f0802c1;

  public static final int snackbar_action = 0x7f0802c2;

  public static final int snackbar_text = 0x7f0802c3;

  public static final int snap = 0x7f0802c4;

  public static final int snapMargins = 0x7f0802c5;

  public static final int software = 0x7f0802c6;

  public static final int spacer = 0x7f0802c7;

  public static final int special_effects_controller_view_tag = 0x7f0802c8;

  public static final int spinnerExperiment = 0x7f0802c9;

  public static final int spinnerGroup = 0x7f0802ca;

  public static final int spinnerNetwork = 0x7f0802cb;

  public static final int spinnerPlacement = 0x7f0802cc;

  public static final int spinnerZone = 0x7f0802cd;

  public static final int spline = 0x7f0802ce;

  public static final int split_action_bar = 0x7f0802cf;

  public static final int sponsored_text = 0x7f0802d0;

  public static final int spread = 0x7f0802d1;

  public static final int spread_inside = 0x7f0802d2;

  public static final int square = 0x7f0802d3;

  public static final int src_atop = 0x7f0802d4;

  public static final int src_in = 0x7f0802d5;

  public static final int src_over = 0x7f0802d6;

  public static final int standard = 0x7f0802d7;

  public static final int start = 0x7f0802d8;

  public static final int startHorizontal = 0x7f0802d9;

  public static final int startToEnd = 0x7f0802da;

  public static final int startVertical = 0x7f0802db;

  public static final int staticLayout = 0x7f0802dc;

  public static final int staticPostLayout = 0x7f0802dd;

  public static final int statusIcons = 0x7f0802de;

  public static final int stop = 0x7f0802df;

  public static final int stretch = 0x7f0802e0;

  public static final int submenuarrow = 0x7f0802e1;

  public static final int submit_area = 0x7f0802e2;

  public static final int supAdLayout = 0x7f0802e3;

  public static final int supAdTypes = 0x7f0802e4;

  public static final int tabMode = 0x7f0802e5;

  /**
   * tag at 0x7f0802e6 opens a group of thirteen tag_ names, running tag_accessibility_actions at
   * 0x7f0802e7 through tag_window_insets_animation_callback at 0x7f0802f3, ordered by the text
   * after the underscore.
   */
  public static final int tag = 0x7f0802e6;

  public static final int tag_accessibility_actions = 0x7f0802e7;

  public static final int tag_accessibility_clickable_spans = 0x7f0802e8;

  public static final int tag_accessibility_heading = 0x7f0802e9;

  public static final int tag_accessibility_pane_title = 0x7f0802ea;

  public static final int tag_on_apply_window_listener = 0x7f0802eb;

  public static final int tag_on_receive_content_listener = 0x7f0802ec;

  public static final int tag_on_receive_content_mime_types = 0x7f0802ed;

  public static final int tag_screen_reader_focusable = 0x7f0802ee;

  public static final int tag_state_description = 0x7f0802ef;

  public static final int tag_transition_group = 0x7f0802f0;

  public static final int tag_unhandled_key_event_manager = 0x7f0802f1;

  public static final int tag_unhandled_key_listeners = 0x7f0802f2;

  public static final int tag_window_insets_animation_callback = 0x7f0802f3;

  public static final int test_checkbox_android_button_tint = 0x7f0802f4;

  public static final int test_checkbox_app_button_tint = 0x7f0802f5;

  public static final int test_radiobutton_android_button_tint = 0x7f0802f6;

  public static final int test_radiobutton_app_button_tint = 0x7f0802f7;

  /**
   * text (0x7f0802f8), text2 (0x7f0802f9) and textEnd (0x7f0802fa) follow the prefix-first rule
   * and then digit-before-letter order. The unrelated-looking textSpacerNoButtons follows at
   * 0x7f0802fb.
   */
  public static final int text = 0x7f0802f8;

  public static final int text2 = 0x7f0802f9;

  public static final int textEnd = 0x7f0802fa;

  public static final int textSpacerNoButtons = 0x7f0802fb;

  public static final int textSpacerNoTitle = 0x7f0802fc;

  public static final int textStart = 0x7f0802fd;

  public static final int textTop = 0x7f0802fe;

  public static final int textViewError = 0x7f0802ff;

  public static final int text_input_end_icon = 0x7f080300;

  public static final int text_input_error_icon = 0x7f080301;

  public static final int text_input_start_icon = 0x7f080302;

  public static final int textinput_counter = 0x7f080303;

  public static final int textinput_error = 0x7f080304;

  public static final int textinput_helper_text = 0x7f080305;

  public static final int textinput_placeholder = 0x7f080306;

  public static final int textinput_prefix_text = 0x7f080307;

  public static final int textinput_suffix_text = 0x7f080308;

  public static final int time = 0x7f080309;

  public static final int title = 0x7f08030a;

  public static final int titleAdmost = 0x7f08030b;

  public static final int titleDividerNoCustom = 0x7f08030c;

  public static final int title_template = 0x7f08030d;

  public static final int toggle = 0x7f08030e;

  public static final int toolbar = 0x7f08030f;

  public static final int top = 0x7f080310;

  public static final int topBar = 0x7f080311;

  public static final int topPanel = 0x7f080312;

  public static final int topPart = 0x7f080313;

  public static final int touch_outside = 0x7f080314;

  public static final int transitionToEnd = 0x7f080315;

  public static final int transitionToStart = 0x7f080316;

  public static final int transition_current_scene = 0x7f080317;

  public static final int transition_layout_save = 0x7f080318;

  public static final int transition_position = 0x7f080319;

  public static final int transition_scene_layoutid_cache = 0x7f08031a;

  public static final int transition_transform = 0x7f08031b;

  public static final int triangle = 0x7f08031c;

  /**
   * Among the tv names, all camelCase forms from tvAuthor (0x7f08031d) to tvVideoSize (0x7f080329)
   * come before any tv_ form. So tvName (0x7f080324) and tv_name (0x7f08032b) are seven apart, and
   * tvTitle (0x7f080327) and tv_title (0x7f08032c) are five apart, each pair being two distinct
   * ids.
   */
  public static final int tvAuthor = 0x7f08031d;

  public static final int tvAuthorName = 0x7f08031e;

  public static final int tvCompletedText = 0x7f08031f;

  public static final int tvDesc = 0x7f080320;

  public static final int tvFans = 0x7f080321;

  public static final int tvInfo = 0x7f080322;

  public static final int tvMusicName = 0x7f080323;

  public static final int tvName = 0x7f080324;

  public static final int tvProgress = 0x7f080325;

  public static final int tvSubTitle = 0x7f080326;

  public static final int tvTitle = 0x7f080327;

  public static final int tvVideoDesc = 0x7f080328;

  public static final int tvVideoSize = 0x7f080329;

  public static final int tv_app_name = 0x7f08032a;

  public static final int tv_name = 0x7f08032b;

  public static final int tv_title = 0x7f08032c;

  public static final int tv_version = 0x7f08032d;

  public static final int type = 0x7f08032e;

  public static final int unchecked = 0x7f08032f;

  public static final int uniform = 0x7f080330;

  public static final int unlabeled = 0x7f080331;

  public static final int up = 0x7f080332;

  public static final int useLogo = 0x7f080333;

  public static final int versionHolder = 0x7f080334;

  public static final int videoPlayerView = 0x7f080335;

  public static final int view = 0x7f080336;

  public static final int view_offset_helper = 0x7f080337;

  public static final int view_tree_lifecycle_owner = 0x7f080338;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f080339;

  public static final int view_tree_saved_state_registry_owner = 0x7f08033a;

  public static final int view_tree_view_model_store_owner = 0x7f08033b;

  public static final int visible = 0x7f08033c;

  public static final int visible_removing_fragment_view_tag = 0x7f08033d;

  public static final int waitText = 0x7f08033e;

  public static final int warningText = 0x7f08033f;

  /**
   * webView is 0x7f080340 and webView1 is 0x7f080341: the digit-suffixed name directly follows its
   * stem, as with chip1 and img1 earlier.
   */
  public static final int webView = 0x7f080340;

  public static final int webView1 = 0x7f080341;

  public static final int wide = 0x7f080342;

  public static final int withText = 0x7f080343;

  public static final int withinBounds = 0x7f080344;

  public static final int wrap = 0x7f080345;

  public static final int wrap_content = 0x7f080346;

  public static final int zero_corner_chip = 0x7f080347;

  /**
   * The four zone names fill the last four slots, 0x7f080348 to 0x7f08034b, ordered Header, Id,
   * Name, Type by their first differing uppercase letter.
   */
  public static final int zoneHeader = 0x7f080348;

  public static final int zoneId = 0x7f080349;

  public static final int zoneName = 0x7f08034a;

  /**
   * Last field, offset 0x34b, which is 843. With 843 fields before it, the class holds 844
   * constants in total. Its decimal value is 2131230720 + 843 = 2131231563, so every value here
   * lies between 2131230720 and 2131231563 inclusive, all positive ints.
   */
  public static final int zoneType = 0x7f08034b;
}
