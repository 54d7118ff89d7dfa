/*
 * Declares over a thousand named int constants in one class that cannot be instantiated or
 * subclassed, so callers only ever read them as static fields. Most fields get their value from an
 * initializer on the declaration line. That makes them constant variables, which the Java compiler
 * copies into every class that uses them. Eleven fields are blank finals that the static block
 * near the end assigns instead, so they are read at run time. No method here reads, checks or
 * combines these values, and nothing here makes two names hold different numbers.
 */
package app.resources11;

/**
 * The class is final and its only constructor is private, so it is a holder with no instance
 * state. Every field is a static int, shared by the whole program once the class is loaded.
 * Callers depend on the field names. Renaming a field breaks every user at compile time, while
 * changing a number behaves differently for the two kinds of field described below.
 */
public final class ViewIds {
    /**
     * Upper-case names such as this one sort ahead of the lower-case ones in the listing, but they
     * are ordinary int fields like the rest. Java names are case sensitive, so BOTTOM_END
     * (0x7f0a0004) and bottom (0x7f0a00e2) are separate constants with unrelated values.
     */
    public static final int BOTTOM_END = 0x7f0a0004;
    public static final int BOTTOM_START = 0x7f0a0005;
    public static final int NO_DEBUG = 0x7f0a0013;
    public static final int SHOW_ALL = 0x7f0a0017;
    public static final int SHOW_PATH = 0x7f0a0018;
    public static final int SHOW_PROGRESS = 0x7f0a0019;
    public static final int TOP_END = 0x7f0a001b;
    public static final int TOP_START = 0x7f0a001c;
    /**
     * This initializer is a constant expression, so the field is a constant variable. A class
     * compiled against it stores 0x7f0a001d directly in its own code. Editing the number here
     * therefore has no effect on that class until it is recompiled as well, and a partial rebuild
     * can leave two classes disagreeing about the same name.
     */
    public static final int accelerate = 0x7f0a001d;
    public static final int accessibility_action_clickable_span = 0x7f0a001e;
    /**
     * The 32 entries _0 through _31 fill the range 0x7f0a001f to 0x7f0a003e in the order they are
     * listed. That order is textual: _1, _10, _11 … _19, then _2. So index n cannot be turned into
     * a constant by adding n to _0. For n = 2, 0x7f0a001f + 2 gives 0x7f0a0021, which is _10, not
     * _2. Code that picks one of these by index needs an explicit table naming each field.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001f;
    public static final int accessibility_custom_action_1 = 0x7f0a0020;
    public static final int accessibility_custom_action_10 = 0x7f0a0021;
    public static final int accessibility_custom_action_11 = 0x7f0a0022;
    public static final int accessibility_custom_action_12 = 0x7f0a0023;
    public static final int accessibility_custom_action_13 = 0x7f0a0024;
    public static final int accessibility_custom_action_14 = 0x7f0a0025;
    public static final int accessibility_custom_action_15 = 0x7f0a0026;
    public static final int accessibility_custom_action_16 = 0x7f0a0027;
    public static final int accessibility_custom_action_17 = 0x7f0a0028;
    public static final int accessibility_custom_action_18 = 0x7f0a0029;
    public static final int accessibility_custom_action_19 = 0x7f0a002a;
    /**
     * Because of the textual order described above, _2 holds 0x7f0a002b, which is _0 + 12.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a002b;
    public static final int accessibility_custom_action_20 = 0x7f0a002c;
    public static final int accessibility_custom_action_21 = 0x7f0a002d;
    public static final int accessibility_custom_action_22 = 0x7f0a002e;
    public static final int accessibility_custom_action_23 = 0x7f0a002f;
    public static final int accessibility_custom_action_24 = 0x7f0a0030;
    public static final int accessibility_custom_action_25 = 0x7f0a0031;
    public static final int accessibility_custom_action_26 = 0x7f0a0032;
    public static final int accessibility_custom_action_27 = 0x7f0a0033;
    public static final int accessibility_custom_action_28 = 0x7f0a0034;
    public static final int accessibility_custom_action_29 = 0x7f0a0035;
    public static final int accessibility_custom_action_3 = 0x7f0a0036;
    public static final int accessibility_custom_action_30 = 0x7f0a0037;
    public static final int accessibility_custom_action_31 = 0x7f0a0038;
    /**
     * Likewise _4 is 0x7f0a0039, that is _0 + 26, and _9 at the end of the run is _0 + 31.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a0039;
    public static final int accessibility_custom_action_5 = 0x7f0a003a;
    public static final int accessibility_custom_action_6 = 0x7f0a003b;
    public static final int accessibility_custom_action_7 = 0x7f0a003c;
    public static final int accessibility_custom_action_8 = 0x7f0a003d;
    public static final int accessibility_custom_action_9 = 0x7f0a003e;
    public static final int action0 = 0x7f0a0040;
    public static final int actionDown = 0x7f0a0041;
    public static final int actionDownUp = 0x7f0a0042;
    public static final int actionUp = 0x7f0a0043;
    public static final int action_bar = 0x7f0a0044;
    public static final int action_bar_activity_content = 0x7f0a0045;
    public static final int action_bar_container = 0x7f0a0046;
    public static final int action_bar_root = 0x7f0a0047;
    public static final int action_bar_spinner = 0x7f0a0048;
    public static final int action_bar_subtitle = 0x7f0a0049;
    public static final int action_bar_title = 0x7f0a004a;
    public static final int action_container = 0x7f0a004c;
    public static final int action_context_bar = 0x7f0a004d;
    public static final int action_divider = 0x7f0a0050;
    public static final int action_image = 0x7f0a0051;
    public static final int action_menu_divider = 0x7f0a0052;
    public static final int action_menu_presenter = 0x7f0a0053;
    public static final int action_mode_bar = 0x7f0a0054;
    public static final int action_mode_bar_stub = 0x7f0a0055;
    public static final int action_mode_close_button = 0x7f0a0056;
    public static final int action_text = 0x7f0a0058;
    public static final int actions = 0x7f0a0059;
    public static final int activity_chooser_view_content = 0x7f0a0061;
    public static final int add = 0x7f0a006e;
    public static final int additional_action_layout = 0x7f0a0079;
    public static final int adjust_height = 0x7f0a007c;
    public static final int adjust_width = 0x7f0a007d;
    public static final int alertTitle = 0x7f0a007f;
    public static final int alignBounds = 0x7f0a0080;
    public static final int alignMargins = 0x7f0a0081;
    public static final int aligned = 0x7f0a0082;
    public static final int allStates = 0x7f0a0084;
    public static final int all_glyphs_rasterized_locally = 0x7f0a0085;
    public static final int animateToEnd = 0x7f0a0088;
    public static final int animateToStart = 0x7f0a0089;
    public static final int antiClockwise = 0x7f0a008b;
    public static final int anticipate = 0x7f0a008c;
    /**
     * Blank final: the declaration has no initializer, and Java requires the static block to
     * assign it exactly once. Because it is not a constant variable, it cannot serve as a switch
     * label. "case ViewIds.app_bar:" does not compile, while "case ViewIds.arc:" does. An if/else
     * chain or a map is needed wherever this field must be matched.
     */
    public static final int app_bar;
    public static final int arc = 0x7f0a0095;
    public static final int asConfigured = 0x7f0a0097;
    public static final int async = 0x7f0a00a1;
    /**
     * A class that reads a constant-initialized field like this one gets the inlined value, and by
     * Java's rules that access does not initialize ViewIds at all. Only reading one of the eleven
     * static-block fields causes the static block to run.
     */
    public static final int auto = 0x7f0a00a2;
    public static final int autoComplete = 0x7f0a00a3;
    public static final int autoCompleteToEnd = 0x7f0a00a4;
    public static final int autoCompleteToStart = 0x7f0a00a5;
    public static final int avatar = 0x7f0a00c5;
    public static final int barrier = 0x7f0a00d0;
    public static final int baseline = 0x7f0a00d2;
    public static final int bestChoice = 0x7f0a00d6;
    public static final int blocking = 0x7f0a00da;
    public static final int blue = 0x7f0a00db;
    public static final int body = 0x7f0a00dc;
    public static final int bold = 0x7f0a00dd;
    public static final int bottom = 0x7f0a00e2;
    public static final int bottomLeft = 0x7f0a00e4;
    public static final int bottomRight = 0x7f0a00e5;
    public static final int bounce = 0x7f0a00f0;
    /**
     * Also assigned in the static block, here to 0x7f0a00f6. A class using it reads the field when
     * it runs, so a new number here reaches that class without recompiling it. Its neighbour
     * bounce, a constant variable, does not behave this way.
     */
    public static final int breadcrumbs;
    public static final int browser_actions_header_text = 0x7f0a00fb;
    public static final int browser_actions_menu_item_icon = 0x7f0a00fc;
    public static final int browser_actions_menu_item_text = 0x7f0a00fd;
    public static final int browser_actions_menu_items = 0x7f0a00fe;
    public static final int browser_actions_menu_view = 0x7f0a00ff;
    public static final int btnDisconnect = 0x7f0a0101;
    public static final int btnForTest = 0x7f0a0102;
    public static final int button = 0x7f0a010d;
    public static final int buttonPanel = 0x7f0a010f;
    /**
     * This field and cancel_button further down are two different constants: 0x7f0a0119 here, set
     * in the static block, and 0x7f0a0161 there, a constant variable. Swapping one name for the
     * other still compiles and silently yields the other int.
     */
    public static final int button_cancel;
    public static final int button_more = 0x7f0a0130;
    public static final int button_negative = 0x7f0a0131;
    public static final int button_panel = 0x7f0a013b;
    public static final int button_positive = 0x7f0a013c;
    /**
     * The first read of this field from another class initializes ViewIds, which runs the static
     * block, so that read sees 0x7f0a0143. The one exception comes from Java's
     * class-initialization rules: a read made while ViewIds is itself still being initialized,
     * before the block has assigned the field, sees the default 0.
     */
    public static final int button_select;
    public static final int callMeasure = 0x7f0a0159;
    public static final int cancel_action = 0x7f0a0160;
    public static final int cancel_button = 0x7f0a0161;
    public static final int card_view = 0x7f0a0162;
    public static final int carryVelocity = 0x7f0a0164;
    public static final int center = 0x7f0a016e;
    public static final int centerCrop = 0x7f0a016f;
    public static final int centerInside = 0x7f0a0170;
    public static final int chain = 0x7f0a0174;
    public static final int chain2 = 0x7f0a0175;
    public static final int character_limit = 0x7f0a017a;
    public static final int checkbox = 0x7f0a017b;
    public static final int checked = 0x7f0a017d;
    public static final int chipMime = 0x7f0a017e;
    public static final int chip_group = 0x7f0a0180;
    public static final int chronometer = 0x7f0a0186;
    public static final int circle = 0x7f0a018b;
    public static final int circle_center = 0x7f0a018c;
    public static final int clear_text = 0x7f0a018f;
    public static final int clockwise = 0x7f0a0192;
    public static final int closest = 0x7f0a0197;
    public static final int coil_request_manager = 0x7f0a019a;
    public static final int collaboration = 0x7f0a019b;
    public static final int column = 0x7f0a019f;
    public static final int column_reverse = 0x7f0a01a0;
    public static final int com_mixpanel_android_button_exit_wrapper = 0x7f0a01a1;
    public static final int com_mixpanel_android_image_close = 0x7f0a01a2;
    public static final int com_mixpanel_android_notification_bottom_wrapper = 0x7f0a01a3;
    public static final int com_mixpanel_android_notification_button = 0x7f0a01a4;
    public static final int com_mixpanel_android_notification_gradient = 0x7f0a01a5;
    public static final int com_mixpanel_android_notification_image = 0x7f0a01a6;
    public static final int com_mixpanel_android_notification_second_button = 0x7f0a01a7;
    public static final int com_mixpanel_android_notification_subtext = 0x7f0a01a8;
    public static final int com_mixpanel_android_notification_title = 0x7f0a01a9;
    public static final int comfort_grid = 0x7f0a01aa;
    public static final int comfort_list = 0x7f0a01ab;
    public static final int comments = 0x7f0a01af;
    public static final int compact_grid = 0x7f0a01b1;
    public static final int compact_list = 0x7f0a01b2;
    public static final int compress = 0x7f0a01b3;
    public static final int confirm_button = 0x7f0a01b5;
    public static final int constraint = 0x7f0a01b8;
    public static final int container = 0x7f0a01b9;
    public static final int content = 0x7f0a0210;
    public static final int contentPanel = 0x7f0a0211;
    public static final int content_container = 0x7f0a0212;
    public static final int contiguous = 0x7f0a0214;
    public static final int continuousVelocity = 0x7f0a0216;
    public static final int coordinator = 0x7f0a0217;
    public static final int cos = 0x7f0a0218;
    public static final int counterclockwise = 0x7f0a0219;
    public static final int course = 0x7f0a021d;
    public static final int cradle = 0x7f0a021e;
    public static final int currentState = 0x7f0a0221;
    public static final int custom = 0x7f0a0227;
    public static final int customPanel = 0x7f0a0228;
    public static final int cut = 0x7f0a0231;
    public static final int dark = 0x7f0a0232;
    public static final int date_picker_actions = 0x7f0a0237;
    public static final int decelerate = 0x7f0a0238;
    public static final int decelerateAndComplete = 0x7f0a0239;
    public static final int decor_content_parent = 0x7f0a023a;
    public static final int default_activity_button = 0x7f0a023b;
    public static final int default_viewport = 0x7f0a023c;
    public static final int deltaRelative = 0x7f0a023f;
    public static final int description = 0x7f0a0241;
    public static final int design_bottom_sheet = 0x7f0a0243;
    public static final int design_menu_item_action_area = 0x7f0a0244;
    public static final int design_menu_item_action_area_stub = 0x7f0a0245;
    public static final int design_menu_item_text = 0x7f0a0246;
    public static final int design_navigation_view = 0x7f0a0247;
    public static final int dialog_btn_close = 0x7f0a025c;
    public static final int dialog_btn_holder = 0x7f0a025d;
    public static final int dialog_btn_left = 0x7f0a025e;
    public static final int dialog_btn_right = 0x7f0a025f;
    public static final int dialog_button = 0x7f0a0260;
    public static final int dialog_extra_content = 0x7f0a0264;
    public static final int dialog_item = 0x7f0a0265;
    public static final int dialog_msg = 0x7f0a0267;
    public static final int dialog_progress_cancel_all = 0x7f0a0269;
    public static final int dialog_separator = 0x7f0a026b;
    public static final int dialog_separator_horizontal = 0x7f0a026c;
    public static final int dialog_title = 0x7f0a026d;
    public static final int dir_access_restricted_gallery_info = 0x7f0a0270;
    public static final int dir_icon_mask = 0x7f0a0272;
    public static final int dir_icon_mask_holder = 0x7f0a0273;
    public static final int disjoint = 0x7f0a027c;
    public static final int download_icon_indicator = 0x7f0a029d;
    public static final int downwards = 0x7f0a029e;
    public static final int dragAnticlockwise = 0x7f0a029f;
    public static final int dragClockwise = 0x7f0a02a0;
    public static final int dragDown = 0x7f0a02a1;
    public static final int dragEnd = 0x7f0a02a2;
    public static final int dragLeft = 0x7f0a02a3;
    public static final int dragRight = 0x7f0a02a4;
    public static final int dragStart = 0x7f0a02a5;
    public static final int dragUp = 0x7f0a02a6;
    public static final int drawer_layout = 0x7f0a02a7;
    public static final int dropdown_menu = 0x7f0a02ac;
    public static final int dummy_sync_progress = 0x7f0a02ad;
    public static final int easeIn = 0x7f0a02ae;
    public static final int easeInOut = 0x7f0a02af;
    public static final int easeOut = 0x7f0a02b0;
    public static final int east = 0x7f0a02b1;
    public static final int edge = 0x7f0a02b2;
    public static final int edit_query = 0x7f0a02b5;
    public static final int edit_text_id = 0x7f0a02b7;
    public static final int elastic = 0x7f0a02bb;
    public static final int embed = 0x7f0a02bd;
    public static final int empty_list_img = 0x7f0a02c3;
    public static final int empty_list_info = 0x7f0a02c4;
    public static final int end = 0x7f0a02c8;
    public static final int endToStart = 0x7f0a02c9;
    public static final int end_padder = 0x7f0a02ca;
    public static final int error_group = 0x7f0a02cf;
    public static final int error_icon_indicator = 0x7f0a02d0;
    public static final int error_text = 0x7f0a02d2;
    public static final int expand_activities_button = 0x7f0a0308;
    public static final int expanded_menu = 0x7f0a0309;
    public static final int fade = 0x7f0a030b;
    public static final int file_sync_progress_view = 0x7f0a0315;
    public static final int fill = 0x7f0a0323;
    public static final int filled = 0x7f0a0326;
    public static final int finished_sync = 0x7f0a0328;
    public static final int fitCenter = 0x7f0a032b;
    public static final int fitEnd = 0x7f0a032c;
    public static final int fitStart = 0x7f0a032d;
    public static final int fitXY = 0x7f0a032f;
    public static final int fixed = 0x7f0a0330;
    public static final int flex_end = 0x7f0a0333;
    public static final int flex_start = 0x7f0a0334;
    public static final int flip = 0x7f0a0335;
    public static final int flipped_y = 0x7f0a0336;
    public static final int floating = 0x7f0a0337;
    public static final int forever = 0x7f0a033e;
    public static final int four = 0x7f0a0341;
    /**
     * Set to 0x7f0a0347 in the static block. fragment_container_view_tag on the next line holds
     * 0x7f0a0348, one higher, but it is an independent constant variable. Nothing here links the
     * two values, so neither should be computed from the other.
     */
    public static final int fragment_container;
    public static final int fragment_container_view_tag = 0x7f0a0348;
    public static final int frost = 0x7f0a034c;
    public static final int fullscreen_header = 0x7f0a034d;
    public static final int ghost_view = 0x7f0a0350;
    public static final int ghost_view_holder = 0x7f0a0351;
    public static final int gone = 0x7f0a035e;
    public static final int green = 0x7f0a0361;
    public static final int grey = 0x7f0a0362;
    public static final int group_divider = 0x7f0a0364;
    public static final int guideline = 0x7f0a036c;
    public static final int handle_bar_templates = 0x7f0a0372;
    public static final int header = 0x7f0a0373;
    public static final int header_title = 0x7f0a0374;
    public static final int heading = 0x7f0a0375;
    public static final int height_only = 0x7f0a0376;
    public static final int hide_ime_id = 0x7f0a0377;
    public static final int home = 0x7f0a0379;
    public static final int honorRequest = 0x7f0a037b;
    public static final int horizontal = 0x7f0a037c;
    public static final int horizontal_and_vertical = 0x7f0a037d;
    public static final int horizontal_only = 0x7f0a037e;
    public static final int icon = 0x7f0a0380;
    public static final int icon_chevron = 0x7f0a0384;
    public static final int icon_collaboration = 0x7f0a0385;
    public static final int icon_comments = 0x7f0a0386;
    public static final int icon_frame = 0x7f0a0389;
    public static final int icon_group = 0x7f0a038b;
    public static final int icon_holder = 0x7f0a038c;
    public static final int icon_lock = 0x7f0a038d;
    public static final int icon_marked_offline = 0x7f0a038e;
    public static final int icon_marked_offline_outdated = 0x7f0a038f;
    public static final int icon_only = 0x7f0a0390;
    public static final int icon_standard_user_access = 0x7f0a0391;
    public static final int icon_version = 0x7f0a0392;
    public static final int ideographs_rasterized_locally = 0x7f0a0394;
    public static final int ignore = 0x7f0a0396;
    public static final int ignoreRequest = 0x7f0a0397;
    public static final int image = 0x7f0a0398;
    public static final int imageViewFail = 0x7f0a039b;
    public static final int imageViewSuccess = 0x7f0a039c;
    public static final int image_chevron = 0x7f0a03a2;
    public static final int image_close = 0x7f0a03a3;
    public static final int image_container = 0x7f0a03a6;
    public static final int image_new_indicator = 0x7f0a03b6;
    public static final int image_state = 0x7f0a03c4;
    public static final int immediateStop = 0x7f0a03d1;
    public static final int included = 0x7f0a03d2;
    public static final int indeterminate = 0x7f0a03d8;
    public static final int indicators_holder = 0x7f0a03da;
    public static final int info = 0x7f0a03db;
    public static final int info_container = 0x7f0a03dc;
    /**
     * Because the static block assigns it, this field is not a constant expression. It also cannot
     * be used as an annotation element value, since annotation elements of type int must be
     * compile-time constants.
     */
    public static final int input_layout;
    public static final int insert_connected_title = 0x7f0a03df;
    public static final int insert_testmode_container = 0x7f0a03e0;
    public static final int insert_visual_container = 0x7f0a03e1;
    public static final int insert_visual_scrollview_container = 0x7f0a03e2;
    public static final int invisible = 0x7f0a03e7;
    public static final int inward = 0x7f0a03e8;
    public static final int italic = 0x7f0a03ea;
    public static final int item_touch_helper_previous_elevation = 0x7f0a03eb;
    public static final int jumpToEnd = 0x7f0a03ec;
    public static final int jumpToStart = 0x7f0a03ed;
    public static final int labeled = 0x7f0a03ef;
    public static final int layout = 0x7f0a03f1;
    /**
     * A blank final must be assigned exactly once. Removing its assignment from the static block,
     * or adding a second one, is a compile error. The declarations and the block therefore have to
     * change together whenever a field moves between the two forms.
     */
    public static final int layout_bottom;
    public static final int layout_empty = 0x7f0a0402;
    public static final int layout_home = 0x7f0a040b;
    public static final int layout_no_internet = 0x7f0a0410;
    public static final int left = 0x7f0a0429;
    public static final int leftToRight = 0x7f0a042a;
    public static final int lefttwards = 0x7f0a0431;
    public static final int legacy = 0x7f0a0432;
    public static final int light = 0x7f0a0438;
    public static final int light_green = 0x7f0a0439;
    /**
     * Digits in names do not map to offsets. line3 is line1 + 1 (0x7f0a043a to 0x7f0a043b), not
     * line1 + 2.
     */
    public static final int line1 = 0x7f0a043a;
    public static final int line3 = 0x7f0a043b;
    public static final int linear = 0x7f0a043c;
    public static final int listMode = 0x7f0a043d;
    public static final int list_item = 0x7f0a043e;
    public static final int listen_mode_status = 0x7f0a0442;
    /**
     * Being final, this field cannot be reassigned after the static block sets it to 0x7f0a0443.
     * The value stays fixed for as long as this class stays loaded.
     */
    public static final int listing_view;
    public static final int listview_row = 0x7f0a0445;
    public static final int loading_text = 0x7f0a0449;
    public static final int location_puck_2_d = 0x7f0a044b;
    public static final int location_puck_3_d = 0x7f0a044c;
    public static final int lock = 0x7f0a044d;
    public static final int m3_side_sheet = 0x7f0a0457;
    public static final int mapView = 0x7f0a045c;
    public static final int mark_offline = 0x7f0a045e;
    public static final int mark_offline_outdated = 0x7f0a045f;
    public static final int marquee = 0x7f0a0460;
    public static final int masked = 0x7f0a0461;
    public static final int match_constraint = 0x7f0a0462;
    public static final int match_parent = 0x7f0a0463;
    public static final int material_clock_display = 0x7f0a0464;
    public static final int material_clock_display_and_toggle = 0x7f0a0465;
    public static final int material_clock_face = 0x7f0a0466;
    public static final int material_clock_hand = 0x7f0a0467;
    public static final int material_clock_level = 0x7f0a0468;
    public static final int material_clock_period_am_button = 0x7f0a0469;
    public static final int material_clock_period_pm_button = 0x7f0a046a;
    public static final int material_clock_period_toggle = 0x7f0a046b;
    public static final int material_hour_text_input = 0x7f0a046c;
    public static final int material_hour_tv = 0x7f0a046d;
    public static final int material_label = 0x7f0a046e;
    public static final int material_minute_text_input = 0x7f0a046f;
    public static final int material_minute_tv = 0x7f0a0470;
    public static final int material_textinput_timepicker = 0x7f0a0471;
    public static final int material_timepicker_cancel_button = 0x7f0a0472;
    public static final int material_timepicker_container = 0x7f0a0473;
    public static final int material_timepicker_mode_button = 0x7f0a0474;
    public static final int material_timepicker_ok_button = 0x7f0a0475;
    public static final int material_timepicker_view = 0x7f0a0476;
    public static final int material_value_index = 0x7f0a0477;
    public static final int matrix = 0x7f0a0478;
    public static final int media_actions = 0x7f0a0479;
    public static final int menu_account = 0x7f0a047b;
    public static final int menu_bookmarks = 0x7f0a047e;
    public static final int menu_customize = 0x7f0a047f;
    public static final int menu_files = 0x7f0a0482;
    public static final int menu_menu = 0x7f0a048c;
    public static final int menu_notifications = 0x7f0a048e;
    public static final int menu_offline = 0x7f0a0490;
    public static final int menu_settings = 0x7f0a049e;
    public static final int menu_smart_folder = 0x7f0a04a0;
    public static final int menu_tasks_and_workflows = 0x7f0a04a2;
    public static final int message = 0x7f0a04a3;
    public static final int middle = 0x7f0a04a9;
    public static final int mini = 0x7f0a04aa;
    public static final int month_grid = 0x7f0a04ab;
    public static final int month_navigation_bar = 0x7f0a04ac;
    public static final int month_navigation_fragment_toggle = 0x7f0a04ad;
    public static final int month_navigation_next = 0x7f0a04ae;
    public static final int month_navigation_previous = 0x7f0a04af;
    public static final int month_title = 0x7f0a04b0;
    public static final int more_menu = 0x7f0a04b3;
    public static final int more_menu_holder = 0x7f0a04b4;
    public static final int motion_base = 0x7f0a04b7;
    public static final int mtrl_anchor_parent = 0x7f0a04bb;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a04bc;
    public static final int mtrl_calendar_days_of_week = 0x7f0a04bd;
    public static final int mtrl_calendar_frame = 0x7f0a04be;
    public static final int mtrl_calendar_main_pane = 0x7f0a04bf;
    public static final int mtrl_calendar_months = 0x7f0a04c0;
    public static final int mtrl_calendar_selection_frame = 0x7f0a04c1;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a04c2;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a04c3;
    public static final int mtrl_card_checked_layer_id = 0x7f0a04c4;
    public static final int mtrl_child_content_container = 0x7f0a04c5;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a04c6;
    public static final int mtrl_motion_snapshot_view = 0x7f0a04c7;
    public static final int mtrl_picker_fullscreen = 0x7f0a04c8;
    public static final int mtrl_picker_header = 0x7f0a04c9;
    public static final int mtrl_picker_header_selection_text = 0x7f0a04ca;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a04cb;
    public static final int mtrl_picker_header_toggle = 0x7f0a04cc;
    public static final int mtrl_picker_text_input_date = 0x7f0a04cd;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a04ce;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a04cf;
    public static final int mtrl_picker_title_text = 0x7f0a04d0;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a04d1;
    public static final int multiply = 0x7f0a04d2;
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a04db;
    public static final int navigation_bar_item_icon_container = 0x7f0a04dc;
    public static final int navigation_bar_item_icon_view = 0x7f0a04dd;
    public static final int navigation_bar_item_labels_group = 0x7f0a04de;
    public static final int navigation_bar_item_large_label_view = 0x7f0a04df;
    public static final int navigation_bar_item_small_label_view = 0x7f0a04e0;
    public static final int navigation_header_container = 0x7f0a04e1;
    public static final int neverCompleteToEnd = 0x7f0a04ed;
    public static final int neverCompleteToStart = 0x7f0a04ee;
    public static final int new_indicator = 0x7f0a04f1;
    public static final int noState = 0x7f0a0514;
    public static final int no_glyphs_rasterized_locally = 0x7f0a0515;
    public static final int nonClickableLinearLayout = 0x7f0a0520;
    public static final int none = 0x7f0a0521;
    public static final int normal = 0x7f0a0522;
    public static final int north = 0x7f0a0523;
    public static final int notification_background = 0x7f0a0525;
    public static final int notification_main_column = 0x7f0a0528;
    public static final int notification_main_column_container = 0x7f0a0529;
    public static final int nowrap = 0x7f0a052c;
    public static final int off = 0x7f0a052d;
    public static final int offline_img = 0x7f0a0538;
    public static final int offline_info = 0x7f0a0539;
    public static final int offline_view_img = 0x7f0a0541;
    /**
     * on (0x7f0a0542) and off (0x7f0a052d) are separate, arbitrary ints. Neither is 0 or 1, and
     * one cannot be derived from the other, so they cannot stand in for a boolean or be flipped
     * arithmetically. checked and unchecked behave the same way.
     */
    public static final int on = 0x7f0a0542;
    /**
     * Comparing these ints says nothing about the numbers in their names. one is 0x7f0a0544, while
     * four is 0x7f0a0341 and two is 0x7f0a0a6f, so one > four and two > three. Code that needs an
     * order among them has to define it itself.
     */
    public static final int one = 0x7f0a0544;
    public static final int orange = 0x7f0a054a;
    public static final int outline = 0x7f0a0551;
    public static final int outward = 0x7f0a0552;
    public static final int overshoot = 0x7f0a0553;
    public static final int packed = 0x7f0a0554;
    public static final int pairingViewFail = 0x7f0a0557;
    public static final int pairing_mode_status = 0x7f0a0558;
    public static final int parallax = 0x7f0a0559;
    public static final int parent = 0x7f0a055a;
    public static final int parentPanel = 0x7f0a055b;
    public static final int parentRelative = 0x7f0a055c;
    public static final int parent_matrix = 0x7f0a055d;
    public static final int password_toggle = 0x7f0a0566;
    public static final int path = 0x7f0a0567;
    public static final int pathRelative = 0x7f0a0568;
    public static final int pendo_view_pager = 0x7f0a056d;
    public static final int pendo_view_pager_container = 0x7f0a056e;
    public static final int pendo_view_pager_content = 0x7f0a056f;
    public static final int percent = 0x7f0a0570;
    public static final int pin = 0x7f0a057f;
    public static final int pnd_containerId = 0x7f0a0585;
    public static final int pnd_pairingButton = 0x7f0a0586;
    public static final int pnd_tapOnDialogLayout = 0x7f0a0587;
    public static final int pnd_tapOnDialogProgressBar = 0x7f0a0588;
    public static final int position = 0x7f0a058b;
    public static final int postLayout = 0x7f0a058d;
    public static final int preferences_detail = 0x7f0a058f;
    public static final int preferences_header = 0x7f0a0590;
    public static final int preferences_sliding_pane_layout = 0x7f0a0591;
    public static final int pressed = 0x7f0a0592;
    public static final int progress_and_remove_holder = 0x7f0a05b4;
    public static final int progress_bar = 0x7f0a05b5;
    public static final int progress_bar_global_progress = 0x7f0a05b6;
    public static final int progress_bar_remaining_files = 0x7f0a05b7;
    public static final int progress_bar_remaining_size = 0x7f0a05b8;
    public static final int progress_bar_root_view = 0x7f0a05b9;
    public static final int progress_circular = 0x7f0a05ba;
    public static final int progress_group = 0x7f0a05be;
    public static final int progress_horizontal = 0x7f0a05bf;
    public static final int progress_separator = 0x7f0a05c4;
    public static final int progress_text = 0x7f0a05c6;
    /**
     * Set to 0x7f0a05c9 in the static block. The progress_bar, progress_circular and progress_text
     * fields just above are constant variables with their own values, so code written against
     * those names does not affect this one.
     */
    public static final int progress_view;
    /**
     * From this line on, a long run of fields with one shared double-underscore prefix begins at
     * 0x7f0a05d0 and rises from there. They are plain constant variables like the rest, and the
     * class ties them together by nothing except their position in the listing.
     */
    public static final int pspdf__accepted_authors_label = 0x7f0a05d0;
    public static final int pspdf__accepted_authors_text_box = 0x7f0a05d1;
    public static final int pspdf__activity_audio_inspector = 0x7f0a05d2;
    public static final int pspdf__activity_content = 0x7f0a05d3;
    public static final int pspdf__activity_content_editing_bar = 0x7f0a05d4;
    public static final int pspdf__activity_document_info_view = 0x7f0a05d5;
    public static final int pspdf__activity_empty_view = 0x7f0a05d6;
    public static final int pspdf__activity_form_editing_bar = 0x7f0a05d7;
    public static final int pspdf__activity_fragment_container = 0x7f0a05d8;
    public static final int pspdf__activity_outline_view = 0x7f0a05d9;
    public static final int pspdf__activity_page_overlay = 0x7f0a05da;
    public static final int pspdf__activity_reader_view = 0x7f0a05db;
    public static final int pspdf__activity_search_view_modular = 0x7f0a05dc;
    public static final int pspdf__activity_tab_bar = 0x7f0a05dd;
    public static final int pspdf__activity_thumbnail_bar = 0x7f0a05de;
    public static final int pspdf__activity_thumbnail_grid = 0x7f0a05df;
    public static final int pspdf__activity_title_overlay = 0x7f0a05e0;
    public static final int pspdf__add_new_scale = 0x7f0a05e1;
    public static final int pspdf__alert_dialog_img = 0x7f0a05e2;
    public static final int pspdf__alert_dialog_label = 0x7f0a05e3;
    public static final int pspdf__align_progressbar = 0x7f0a05e4;
    public static final int pspdf__animation_view_horizontal = 0x7f0a05e5;
    public static final int pspdf__animation_view_vertical = 0x7f0a05e6;
    public static final int pspdf__annotation_creation_inspector = 0x7f0a05e7;
    public static final int pspdf__annotation_creation_toolbar = 0x7f0a05e8;
    public static final int pspdf__annotation_creation_toolbar_group_drawing = 0x7f0a05e9;
    public static final int pspdf__annotation_creation_toolbar_group_markup = 0x7f0a05ea;
    public static final int pspdf__annotation_creation_toolbar_group_measurement = 0x7f0a05eb;
    public static final int pspdf__annotation_creation_toolbar_group_multimedia = 0x7f0a05ec;
    public static final int pspdf__annotation_creation_toolbar_group_undo_redo = 0x7f0a05ed;
    public static final int pspdf__annotation_creation_toolbar_group_writing = 0x7f0a05ee;
    public static final int pspdf__annotation_creation_toolbar_item_camera = 0x7f0a05ef;
    public static final int pspdf__annotation_creation_toolbar_item_circle = 0x7f0a05f0;
    public static final int pspdf__annotation_creation_toolbar_item_cloudy = 0x7f0a05f1;
    public static final int pspdf__annotation_creation_toolbar_item_cloudy_circle = 0x7f0a05f2;
    public static final int pspdf__annotation_creation_toolbar_item_cloudy_polygon = 0x7f0a05f3;
    public static final int pspdf__annotation_creation_toolbar_item_cloudy_square = 0x7f0a05f4;
    public static final int pspdf__annotation_creation_toolbar_item_dashed_circle = 0x7f0a05f5;
    public static final int pspdf__annotation_creation_toolbar_item_dashed_polygon = 0x7f0a05f6;
    public static final int pspdf__annotation_creation_toolbar_item_dashed_square = 0x7f0a05f7;
    public static final int pspdf__annotation_creation_toolbar_item_drawing = 0x7f0a05f8;
    public static final int pspdf__annotation_creation_toolbar_item_eraser = 0x7f0a05f9;
    public static final int pspdf__annotation_creation_toolbar_item_freetext = 0x7f0a05fa;
    public static final int pspdf__annotation_creation_toolbar_item_freetext_callout = 0x7f0a05fb;
    public static final int pspdf__annotation_creation_toolbar_item_highlight = 0x7f0a05fc;
    public static final int pspdf__annotation_creation_toolbar_item_image = 0x7f0a05fd;
    public static final int pspdf__annotation_creation_toolbar_item_ink_highlighter = 0x7f0a05fe;
    public static final int pspdf__annotation_creation_toolbar_item_ink_pen = 0x7f0a05ff;
    public static final int pspdf__annotation_creation_toolbar_item_instant_comment_marker = 0x7f0a0600;
    public static final int pspdf__annotation_creation_toolbar_item_instant_highlight_comment = 0x7f0a0601;
    public static final int pspdf__annotation_creation_toolbar_item_line = 0x7f0a0602;
    public static final int pspdf__annotation_creation_toolbar_item_line_arrow = 0x7f0a0603;
    public static final int pspdf__annotation_creation_toolbar_item_magic_ink = 0x7f0a0604;
    public static final int pspdf__annotation_creation_toolbar_item_markup = 0x7f0a0605;
    public static final int pspdf__annotation_creation_toolbar_item_measurement = 0x7f0a0606;
    public static final int pspdf__annotation_creation_toolbar_item_measurement_area_ellipse = 0x7f0a0607;
    public static final int pspdf__annotation_creation_toolbar_item_measurement_area_polygon = 0x7f0a0608;
    public static final int pspdf__annotation_creation_toolbar_item_measurement_area_rect = 0x7f0a0609;
    public static final int pspdf__annotation_creation_toolbar_item_measurement_distance = 0x7f0a060a;
    public static final int pspdf__annotation_creation_toolbar_item_measurement_perimeter = 0x7f0a060b;
    public static final int pspdf__annotation_creation_toolbar_item_measurement_scale_calibration = 0x7f0a060c;
    public static final int pspdf__annotation_creation_toolbar_item_multimedia = 0x7f0a060d;
    public static final int pspdf__annotation_creation_toolbar_item_note = 0x7f0a060e;
    public static final int pspdf__annotation_creation_toolbar_item_picker = 0x7f0a060f;
    public static final int pspdf__annotation_creation_toolbar_item_polygon = 0x7f0a0610;
    public static final int pspdf__annotation_creation_toolbar_item_polyline = 0x7f0a0611;
    public static final int pspdf__annotation_creation_toolbar_item_redaction = 0x7f0a0612;
    public static final int pspdf__annotation_creation_toolbar_item_redo = 0x7f0a0613;
    public static final int pspdf__annotation_creation_toolbar_item_signature = 0x7f0a0614;
    public static final int pspdf__annotation_creation_toolbar_item_sound = 0x7f0a0615;
    public static final int pspdf__annotation_creation_toolbar_item_square = 0x7f0a0616;
    public static final int pspdf__annotation_creation_toolbar_item_squiggly = 0x7f0a0617;
    public static final int pspdf__annotation_creation_toolbar_item_stamp = 0x7f0a0618;
    public static final int pspdf__annotation_creation_toolbar_item_strikeout = 0x7f0a0619;
    public static final int pspdf__annotation_creation_toolbar_item_underline = 0x7f0a061a;
    public static final int pspdf__annotation_creation_toolbar_item_undo = 0x7f0a061b;
    public static final int pspdf__annotation_creation_toolbar_item_undo_redo = 0x7f0a061c;
    public static final int pspdf__annotation_creation_toolbar_item_writing = 0x7f0a061d;
    public static final int pspdf__annotation_editing_inspector = 0x7f0a061e;
    public static final int pspdf__annotation_editing_toolbar = 0x7f0a061f;
    public static final int pspdf__annotation_editing_toolbar_group_copy_cut = 0x7f0a0620;
    public static final int pspdf__annotation_editing_toolbar_group_edit_share = 0x7f0a0621;
    public static final int pspdf__annotation_editing_toolbar_group_inspector = 0x7f0a0622;
    public static final int pspdf__annotation_editing_toolbar_group_undo_redo = 0x7f0a0623;
    public static final int pspdf__annotation_editing_toolbar_item_annotation_note = 0x7f0a0624;
    public static final int pspdf__annotation_editing_toolbar_item_copy = 0x7f0a0625;
    public static final int pspdf__annotation_editing_toolbar_item_copy_cut = 0x7f0a0626;
    public static final int pspdf__annotation_editing_toolbar_item_cut = 0x7f0a0627;
    public static final int pspdf__annotation_editing_toolbar_item_delete = 0x7f0a0628;
    public static final int pspdf__annotation_editing_toolbar_item_edit = 0x7f0a0629;
    public static final int pspdf__annotation_editing_toolbar_item_edit_share = 0x7f0a062a;
    public static final int pspdf__annotation_editing_toolbar_item_inspector = 0x7f0a062b;
    public static final int pspdf__annotation_editing_toolbar_item_picker = 0x7f0a062c;
    public static final int pspdf__annotation_editing_toolbar_item_play = 0x7f0a062d;
    public static final int pspdf__annotation_editing_toolbar_item_record = 0x7f0a062e;
    public static final int pspdf__annotation_editing_toolbar_item_redo = 0x7f0a062f;
    public static final int pspdf__annotation_editing_toolbar_item_share = 0x7f0a0630;
    public static final int pspdf__annotation_editing_toolbar_item_undo = 0x7f0a0631;
    public static final int pspdf__annotation_editing_toolbar_item_undo_redo = 0x7f0a0632;
    public static final int pspdf__annotation_inspector_view_alpha_picker = 0x7f0a0633;
    public static final int pspdf__annotation_inspector_view_border_style_picker = 0x7f0a0634;
    public static final int pspdf__annotation_inspector_view_close = 0x7f0a0635;
    public static final int pspdf__annotation_inspector_view_fill_color_picker = 0x7f0a0636;
    public static final int pspdf__annotation_inspector_view_font_picker = 0x7f0a0637;
    public static final int pspdf__annotation_inspector_view_foreground_color_picker = 0x7f0a0638;
    public static final int pspdf__annotation_inspector_view_line_end_fill_color_picker = 0x7f0a0639;
    public static final int pspdf__annotation_inspector_view_line_end_picker = 0x7f0a063a;
    public static final int pspdf__annotation_inspector_view_line_start_picker = 0x7f0a063b;
    public static final int pspdf__annotation_inspector_view_measurement_value = 0x7f0a063c;
    public static final int pspdf__annotation_inspector_view_outline_color_picker = 0x7f0a063d;
    public static final int pspdf__annotation_inspector_view_overlay_text_picker = 0x7f0a063e;
    public static final int pspdf__annotation_inspector_view_precision_picker = 0x7f0a063f;
    public static final int pspdf__annotation_inspector_view_repeat_overlay_text_picker = 0x7f0a0640;
    public static final int pspdf__annotation_inspector_view_scale_calibration_picker = 0x7f0a0641;
    public static final int pspdf__annotation_inspector_view_scale_picker = 0x7f0a0642;
    public static final int pspdf__annotation_inspector_view_snapping_picker = 0x7f0a0643;
    public static final int pspdf__annotation_inspector_view_text_size_picker = 0x7f0a0644;
    public static final int pspdf__annotation_inspector_view_thickness_picker = 0x7f0a0645;
    public static final int pspdf__annotation_inspector_view_z_index_picker = 0x7f0a0646;
    public static final int pspdf__annotation_list_clear_all = 0x7f0a0647;
    public static final int pspdf__annotation_list_delete = 0x7f0a0648;
    public static final int pspdf__annotation_list_drag_handle = 0x7f0a0649;
    public static final int pspdf__annotation_list_edit = 0x7f0a064a;
    public static final int pspdf__annotation_list_empty_text = 0x7f0a064b;
    public static final int pspdf__annotation_list_item_icon = 0x7f0a064c;
    public static final int pspdf__annotation_list_item_info = 0x7f0a064d;
    public static final int pspdf__annotation_list_item_title = 0x7f0a064e;
    public static final int pspdf__annotation_list_progress_bar = 0x7f0a064f;
    public static final int pspdf__annotation_list_toolbar = 0x7f0a0650;
    public static final int pspdf__annotation_list_view = 0x7f0a0651;
    public static final int pspdf__apply_redactions_button = 0x7f0a0652;
    public static final int pspdf__audio_controls_layout = 0x7f0a0653;
    public static final int pspdf__audio_current_time = 0x7f0a0654;
    public static final int pspdf__audio_error = 0x7f0a0655;
    public static final int pspdf__audio_loading_bar = 0x7f0a0656;
    public static final int pspdf__audio_play = 0x7f0a0657;
    public static final int pspdf__audio_seek_bar = 0x7f0a0658;
    public static final int pspdf__audio_stop = 0x7f0a0659;
    public static final int pspdf__audio_total_time = 0x7f0a065a;
    public static final int pspdf__audio_visualizer = 0x7f0a065b;
    public static final int pspdf__back_btn = 0x7f0a065c;
    public static final int pspdf__bookmark_list_add = 0x7f0a065d;
    public static final int pspdf__bookmark_list_drag_handle = 0x7f0a065e;
    public static final int pspdf__bookmark_list_edit = 0x7f0a065f;
    public static final int pspdf__bookmark_list_empty_text = 0x7f0a0660;
    public static final int pspdf__bookmark_list_item_description = 0x7f0a0661;
    public static final int pspdf__bookmark_list_item_page_number = 0x7f0a0662;
    public static final int pspdf__bookmark_list_item_title = 0x7f0a0663;
    public static final int pspdf__bookmark_list_page_image = 0x7f0a0664;
    public static final int pspdf__bookmark_list_page_image_container = 0x7f0a0665;
    public static final int pspdf__bookmark_list_recycler_view = 0x7f0a0666;
    public static final int pspdf__bookmark_list_toolbar = 0x7f0a0667;
    public static final int pspdf__bookmark_list_view = 0x7f0a0668;
    public static final int pspdf__bottom_sheet_drag_to_resize_view = 0x7f0a0669;
    public static final int pspdf__bottom_sheet_layout = 0x7f0a066a;
    public static final int pspdf__button_delete_scale = 0x7f0a066b;
    public static final int pspdf__button_edit_scale = 0x7f0a066c;
    public static final int pspdf__calibrate_unit_spinner = 0x7f0a066d;
    public static final int pspdf__calibrate_unit_text = 0x7f0a066e;
    public static final int pspdf__calibrate_value_text = 0x7f0a066f;
    public static final int pspdf__cancelled_authors_label = 0x7f0a0670;
    public static final int pspdf__cancelled_authors_text_box = 0x7f0a0671;
    public static final int pspdf__center_play_btn = 0x7f0a0672;
    public static final int pspdf__check_view = 0x7f0a0673;
    public static final int pspdf__clear_redactions_button = 0x7f0a0674;
    public static final int pspdf__color = 0x7f0a0675;
    public static final int pspdf__color_mode_pager = 0x7f0a0676;
    public static final int pspdf__color_mode_tabs = 0x7f0a0677;
    public static final int pspdf__color_preview_view = 0x7f0a0678;
    public static final int pspdf__color_variations_palette = 0x7f0a0679;
    public static final int pspdf__comparison_breadcrumbs = 0x7f0a067a;
    public static final int pspdf__comparison_dialog_toolbar = 0x7f0a067b;
    public static final int pspdf__comparison_fragment_frame = 0x7f0a067c;
    public static final int pspdf__comparison_hint_dismiss = 0x7f0a067d;
    public static final int pspdf__comparison_hint_text_card = 0x7f0a067e;
    public static final int pspdf__completed_authors_label = 0x7f0a067f;
    public static final int pspdf__completed_authors_text_box = 0x7f0a0680;
    public static final int pspdf__compose_fragment_container = 0x7f0a0681;
    public static final int pspdf__content_editing_bar_layout = 0x7f0a0682;
    public static final int pspdf__content_editing_clear_button = 0x7f0a0683;
    public static final int pspdf__content_editing_decrease_font_size_button = 0x7f0a0684;
    public static final int pspdf__content_editing_font_color = 0x7f0a0685;
    public static final int pspdf__content_editing_font_name_imagebutton = 0x7f0a0686;
    public static final int pspdf__content_editing_font_name_textbutton = 0x7f0a0687;
    public static final int pspdf__content_editing_font_size_imagebutton = 0x7f0a0688;
    public static final int pspdf__content_editing_font_size_text = 0x7f0a0689;
    public static final int pspdf__content_editing_font_size_unit_text = 0x7f0a068a;
    public static final int pspdf__content_editing_increase_font_size_button = 0x7f0a068b;
    public static final int pspdf__content_editing_inspector = 0x7f0a068c;
    public static final int pspdf__content_editing_toolbar = 0x7f0a068d;
    public static final int pspdf__control_layout = 0x7f0a068e;
    public static final int pspdf__creator_name_input = 0x7f0a068f;
    public static final int pspdf__cross_hair_target = 0x7f0a0690;
    public static final int pspdf__current_color_view = 0x7f0a0691;
    public static final int pspdf__custom_color_picker_hex = 0x7f0a0692;
    public static final int pspdf__custom_color_picker_hsl = 0x7f0a0693;
    public static final int pspdf__custom_color_picker_rgb = 0x7f0a0694;
    public static final int pspdf__custom_color_picker_switcher = 0x7f0a0695;
    public static final int pspdf__custom_color_slider_1 = 0x7f0a0696;
    public static final int pspdf__custom_color_slider_2 = 0x7f0a0697;
    public static final int pspdf__custom_color_slider_3 = 0x7f0a0698;
    public static final int pspdf__custom_stamp_container = 0x7f0a0699;
    public static final int pspdf__custom_stamp_creator_dialog_color_date_switch = 0x7f0a069a;
    public static final int pspdf__custom_stamp_creator_dialog_color_picker = 0x7f0a069b;
    public static final int pspdf__custom_stamp_creator_dialog_color_time_switch = 0x7f0a069c;
    public static final int pspdf__custom_stamp_creator_dialog_floating_button = 0x7f0a069d;
    public static final int pspdf__custom_stamp_creator_dialog_image = 0x7f0a069e;
    public static final int pspdf__custom_stamp_creator_dialog_linear_container = 0x7f0a069f;
    public static final int pspdf__custom_stamp_creator_dialog_text = 0x7f0a06a0;
    public static final int pspdf__custom_stamp_creator_dialog_title = 0x7f0a06a1;
    public static final int pspdf__custom_value_edit_text = 0x7f0a06a2;
    public static final int pspdf__custom_value_layout = 0x7f0a06a3;
    public static final int pspdf__default_palette = 0x7f0a06a4;
    public static final int pspdf__dialog_root = 0x7f0a06a5;
    public static final int pspdf__document_editing_toolbar = 0x7f0a06a6;
    public static final int pspdf__document_editing_toolbar_group_more = 0x7f0a06a7;
    public static final int pspdf__document_editing_toolbar_item_done = 0x7f0a06a8;
    public static final int pspdf__document_editing_toolbar_item_duplicate_pages = 0x7f0a06a9;
    public static final int pspdf__document_editing_toolbar_item_export_pages = 0x7f0a06aa;
    public static final int pspdf__document_editing_toolbar_item_import_document = 0x7f0a06ab;
    public static final int pspdf__document_editing_toolbar_item_more = 0x7f0a06ac;
    public static final int pspdf__document_editing_toolbar_item_redo = 0x7f0a06ad;
    public static final int pspdf__document_editing_toolbar_item_remove_pages = 0x7f0a06ae;
    public static final int pspdf__document_editing_toolbar_item_rotate_pages = 0x7f0a06af;
    public static final int pspdf__document_editing_toolbar_item_save = 0x7f0a06b0;
    public static final int pspdf__document_editing_toolbar_item_undo = 0x7f0a06b1;
    public static final int pspdf__document_info_binding_icon = 0x7f0a06b2;
    public static final int pspdf__document_info_binding_title = 0x7f0a06b3;
    public static final int pspdf__document_info_dialog_toolbar = 0x7f0a06b4;
    public static final int pspdf__document_info_edit_fab = 0x7f0a06b5;
    public static final int pspdf__document_info_group_content_layout = 0x7f0a06b6;
    public static final int pspdf__document_info_group_icon = 0x7f0a06b7;
    public static final int pspdf__document_info_group_title = 0x7f0a06b8;
    public static final int pspdf__document_info_item_label = 0x7f0a06b9;
    public static final int pspdf__document_info_item_title = 0x7f0a06ba;
    public static final int pspdf__document_info_left_binding = 0x7f0a06bb;
    public static final int pspdf__document_info_list_view = 0x7f0a06bc;
    public static final int pspdf__document_info_right_binding = 0x7f0a06bd;
    public static final int pspdf__document_info_view = 0x7f0a06be;
    public static final int pspdf__document_view = 0x7f0a06bf;
    public static final int pspdf__duration = 0x7f0a06c0;
    public static final int pspdf__electronic_signature_font_view_holder_button = 0x7f0a06c1;
    public static final int pspdf__electronic_signature_font_view_holder_container = 0x7f0a06c2;
    public static final int pspdf__electronic_signature_font_view_holder_text = 0x7f0a06c3;
    public static final int pspdf__electronic_signature_layout_add_new_signature_container = 0x7f0a06c4;
    public static final int pspdf__electronic_signature_save_chip = 0x7f0a06c5;
    public static final int pspdf__electronic_signature_selected_image = 0x7f0a06c6;
    public static final int pspdf__electronic_signature_type_signature = 0x7f0a06c7;
    public static final int pspdf__electronic_signature_type_signature_hint = 0x7f0a06c8;
    public static final int pspdf__electronic_signature_type_signature_measure_helper = 0x7f0a06c9;
    public static final int pspdf__electronic_signature_typing_font_list = 0x7f0a06ca;
    public static final int pspdf__electronic_signatures_back_button = 0x7f0a06cb;
    public static final int pspdf__electronic_signatures_color_option_primary = 0x7f0a06cc;
    public static final int pspdf__electronic_signatures_color_option_secondary = 0x7f0a06cd;
    public static final int pspdf__electronic_signatures_color_option_tertiary = 0x7f0a06ce;
    public static final int pspdf__electronic_signatures_draw_signature = 0x7f0a06cf;
    public static final int pspdf__electronic_signatures_fab_delete_selected_signatures = 0x7f0a06d0;
    public static final int pspdf__electronic_signatures_font_selection_spinner = 0x7f0a06d1;
    public static final int pspdf__electronic_signatures_font_selection_spinner_image = 0x7f0a06d2;
    public static final int pspdf__electronic_signatures_image_signature = 0x7f0a06d3;
    public static final int pspdf__electronic_signatures_layout_title_view = 0x7f0a06d4;
    public static final int pspdf__electronic_signatures_signature_fab_add_new_signature = 0x7f0a06d5;
    public static final int pspdf__electronic_signatures_typing_signature = 0x7f0a06d6;
    public static final int pspdf__electronic_signatures_view_pager = 0x7f0a06d7;
    public static final int pspdf__electronic_signatures_view_pager_tab_layout = 0x7f0a06d8;
    public static final int pspdf__empty_text = 0x7f0a06d9;
    public static final int pspdf__error_indicator = 0x7f0a06da;
    public static final int pspdf__error_layout = 0x7f0a06db;
    public static final int pspdf__expand_icon = 0x7f0a06dc;
    public static final int pspdf__fab = 0x7f0a06dd;
    public static final int pspdf__fixed_menu_recycler_view = 0x7f0a06de;
    public static final int pspdf__font_bold = 0x7f0a06e0;
    public static final int pspdf__font_checkmark = 0x7f0a06e1;
    public static final int pspdf__font_italic = 0x7f0a06e2;
    public static final int pspdf__font_view = 0x7f0a06e3;
    public static final int pspdf__fontname_image = 0x7f0a06e4;
    public static final int pspdf__form_editing_bar_layout = 0x7f0a06e5;
    public static final int pspdf__form_editing_inspector = 0x7f0a06e6;
    public static final int pspdf__forms_clear_field_button = 0x7f0a06e7;
    public static final int pspdf__forms_done_button = 0x7f0a06e8;
    public static final int pspdf__forms_navigation_button_next = 0x7f0a06e9;
    public static final int pspdf__forms_navigation_button_previous = 0x7f0a06ea;
    public static final int pspdf__forms_validation_error = 0x7f0a06eb;
    public static final int pspdf__fragment_error_cross = 0x7f0a06ec;
    public static final int pspdf__fragment_loading_view = 0x7f0a06ed;
    public static final int pspdf__fragment_password = 0x7f0a06ee;
    public static final int pspdf__fragment_password_icon = 0x7f0a06ef;
    public static final int pspdf__fragment_password_view = 0x7f0a06f0;
    public static final int pspdf__fragment_progressbar = 0x7f0a06f1;
    public static final int pspdf__fragment_throbber = 0x7f0a06f2;
    public static final int pspdf__gallery_caption = 0x7f0a06f3;
    public static final int pspdf__gallery_item_img = 0x7f0a06f4;
    public static final int pspdf__guideline_left = 0x7f0a06f5;
    public static final int pspdf__guideline_right = 0x7f0a06f6;
    public static final int pspdf__has_played = 0x7f0a06f7;
    public static final int pspdf__hex_container = 0x7f0a06f8;
    public static final int pspdf__hex_entry = 0x7f0a06f9;
    public static final int pspdf__hex_entry_container = 0x7f0a06fa;
    public static final int pspdf__hex_title = 0x7f0a06fb;
    public static final int pspdf__horizontal_line = 0x7f0a06fc;
    public static final int pspdf__hsl_title = 0x7f0a06fd;
    public static final int pspdf__icon = 0x7f0a06fe;
    public static final int pspdf__icon_background = 0x7f0a06ff;
    public static final int pspdf__inspector_coordinator = 0x7f0a0700;
    public static final int pspdf__item_data_layer = 0x7f0a0701;
    public static final int pspdf__item_menu_layer = 0x7f0a0702;
    public static final int pspdf__label = 0x7f0a0703;
    public static final int pspdf__layout_auto_button = 0x7f0a0704;
    public static final int pspdf__layout_container = 0x7f0a0705;
    public static final int pspdf__layout_content_editing_font_size_compound_button = 0x7f0a0706;
    public static final int pspdf__layout_double_button = 0x7f0a0707;
    public static final int pspdf__layout_header = 0x7f0a0708;
    public static final int pspdf__layout_label = 0x7f0a0709;
    public static final int pspdf__layout_separator = 0x7f0a070a;
    public static final int pspdf__layout_settings = 0x7f0a070b;
    public static final int pspdf__layout_single_button = 0x7f0a070c;
    public static final int pspdf__linearlayout = 0x7f0a070d;
    public static final int pspdf__link_creator_dialog_edit_text = 0x7f0a070e;
    public static final int pspdf__loading_layout = 0x7f0a070f;
    public static final int pspdf__loading_progress = 0x7f0a0710;
    public static final int pspdf__loading_progress_bar = 0x7f0a0711;
    public static final int pspdf__measurement_scale_view = 0x7f0a0712;
    public static final int pspdf__measurement_scale_view_label = 0x7f0a0713;
    public static final int pspdf__measurement_value_popup_text = 0x7f0a0714;
    public static final int pspdf__media_dialog_root = 0x7f0a0715;
    public static final int pspdf__menu_document_editor_save = 0x7f0a0716;
    public static final int pspdf__menu_document_editor_save_as = 0x7f0a0717;
    public static final int pspdf__menu_option_edit_annotations = 0x7f0a0718;
    public static final int pspdf__menu_option_edit_content = 0x7f0a0719;
    public static final int pspdf__menu_option_info = 0x7f0a071a;
    public static final int pspdf__menu_option_info_view = 0x7f0a071b;
    public static final int pspdf__menu_option_open = 0x7f0a071c;
    public static final int pspdf__menu_option_outline = 0x7f0a071d;
    public static final int pspdf__menu_option_print = 0x7f0a071e;
    public static final int pspdf__menu_option_reader_view = 0x7f0a071f;
    public static final int pspdf__menu_option_save_as = 0x7f0a0720;
    public static final int pspdf__menu_option_search = 0x7f0a0721;
    public static final int pspdf__menu_option_settings = 0x7f0a0722;
    public static final int pspdf__menu_option_share = 0x7f0a0723;
    public static final int pspdf__menu_option_signature = 0x7f0a0724;
    public static final int pspdf__menu_option_thumbnail_grid = 0x7f0a0725;
    public static final int pspdf__menu_pdf_outline_view_annotations = 0x7f0a0726;
    public static final int pspdf__menu_pdf_outline_view_bookmarks = 0x7f0a0727;
    public static final int pspdf__menu_pdf_outline_view_document_info = 0x7f0a0728;
    public static final int pspdf__menu_pdf_outline_view_outline = 0x7f0a0729;
    public static final int pspdf__message = 0x7f0a072a;
    public static final int pspdf__misc_guides_container = 0x7f0a072b;
    public static final int pspdf__misc_settings_container = 0x7f0a072c;
    public static final int pspdf__misc_smart_guides_container = 0x7f0a072d;
    public static final int pspdf__move_backward = 0x7f0a072e;
    public static final int pspdf__move_forward = 0x7f0a072f;
    public static final int pspdf__move_to_back = 0x7f0a0730;
    public static final int pspdf__move_to_front = 0x7f0a0731;
    public static final int pspdf__navigate_back = 0x7f0a0732;
    public static final int pspdf__navigate_forward = 0x7f0a0733;
    public static final int pspdf__note_editor_item_author_name = 0x7f0a0734;
    public static final int pspdf__note_editor_item_cancel_button = 0x7f0a0735;
    public static final int pspdf__note_editor_item_card_header = 0x7f0a0736;
    public static final int pspdf__note_editor_item_content = 0x7f0a0737;
    public static final int pspdf__note_editor_item_created_date = 0x7f0a0738;
    public static final int pspdf__note_editor_item_options_item = 0x7f0a0739;
    public static final int pspdf__note_editor_item_save_button = 0x7f0a073a;
    public static final int pspdf__note_editor_layout = 0x7f0a073b;
    public static final int pspdf__note_editor_option_delete_reply = 0x7f0a073c;
    public static final int pspdf__note_editor_option_set_reply_status = 0x7f0a073d;
    public static final int pspdf__note_editor_option_share = 0x7f0a073e;
    public static final int pspdf__note_editor_recycler_view = 0x7f0a073f;
    public static final int pspdf__note_editor_toolbar = 0x7f0a0740;
    public static final int pspdf__note_editor_toolbar_item_delete = 0x7f0a0741;
    public static final int pspdf__note_editor_toolbar_item_redo = 0x7f0a0742;
    public static final int pspdf__note_editor_toolbar_item_undo = 0x7f0a0743;
    public static final int pspdf__note_item_bottom_padding = 0x7f0a0744;
    public static final int pspdf__note_item_explicit_editing_controls_layout = 0x7f0a0745;
    public static final int pspdf__note_item_review_state_list_layout = 0x7f0a0746;
    public static final int pspdf__note_item_reviews_layout = 0x7f0a0747;
    public static final int pspdf__note_item_status_details = 0x7f0a0748;
    public static final int pspdf__note_item_style_box_chevron = 0x7f0a0749;
    public static final int pspdf__note_item_style_box_current_style = 0x7f0a074a;
    public static final int pspdf__note_item_style_box_detail_view_root = 0x7f0a074b;
    public static final int pspdf__note_item_style_box_details = 0x7f0a074c;
    public static final int pspdf__note_item_style_box_header = 0x7f0a074d;
    public static final int pspdf__note_item_style_box_preview_image = 0x7f0a074e;
    public static final int pspdf__note_item_style_box_title = 0x7f0a074f;
    public static final int pspdf__note_reply_status_dialog_list_view = 0x7f0a0750;
    public static final int pspdf__note_status_accepted_text_view = 0x7f0a0751;
    public static final int pspdf__note_status_cancelled_text_view = 0x7f0a0752;
    public static final int pspdf__note_status_completed_text_view = 0x7f0a0753;
    public static final int pspdf__note_status_rejected_text_view = 0x7f0a0754;
    public static final int pspdf__note_toolbar_item_comments = 0x7f0a0755;
    public static final int pspdf__open_redact_button = 0x7f0a0756;
    public static final int pspdf__options_layout = 0x7f0a0757;
    public static final int pspdf__options_picker_detail_view = 0x7f0a0758;
    public static final int pspdf__options_picker_title_row = 0x7f0a0759;
    public static final int pspdf__outline_bookmark_item_container = 0x7f0a075a;
    public static final int pspdf__outline_bookmarks_name_dialog_edit_text = 0x7f0a075b;
    public static final int pspdf__outline_expand_group = 0x7f0a075c;
    public static final int pspdf__outline_list_search_view = 0x7f0a075d;
    public static final int pspdf__outline_list_view = 0x7f0a075e;
    public static final int pspdf__outline_no_match_text = 0x7f0a075f;
    public static final int pspdf__outline_page_number = 0x7f0a0760;
    public static final int pspdf__outline_pager = 0x7f0a0761;
    public static final int pspdf__outline_progress = 0x7f0a0762;
    public static final int pspdf__outline_recycler_view = 0x7f0a0763;
    public static final int pspdf__outline_text = 0x7f0a0764;
    public static final int pspdf__page_creator_add_btn = 0x7f0a0765;
    public static final int pspdf__page_creator_cancel_btn = 0x7f0a0766;
    public static final int pspdf__page_creator_color_checkmark = 0x7f0a0767;
    public static final int pspdf__page_creator_color_item = 0x7f0a0768;
    public static final int pspdf__page_creator_color_recycler_view = 0x7f0a0769;
    public static final int pspdf__page_creator_content = 0x7f0a076a;
    public static final int pspdf__page_creator_footer = 0x7f0a076b;
    public static final int pspdf__page_creator_orientation_spinner = 0x7f0a076c;
    public static final int pspdf__page_creator_page_type_image = 0x7f0a076d;
    public static final int pspdf__page_creator_page_type_label = 0x7f0a076e;
    public static final int pspdf__page_creator_page_types_pager = 0x7f0a076f;
    public static final int pspdf__page_creator_size_spinner = 0x7f0a0770;
    public static final int pspdf__page_settings_container = 0x7f0a0771;
    public static final int pspdf__pager_list_view_footer = 0x7f0a0772;
    public static final int pspdf__pager_list_view_footer_progress_bar = 0x7f0a0773;
    public static final int pspdf__paste_hex_button = 0x7f0a0774;
    public static final int pspdf__pointSelectionStepperView = 0x7f0a0775;
    public static final int pspdf__popup_toolbar = 0x7f0a0776;
    public static final int pspdf__positive_button = 0x7f0a0777;
    public static final int pspdf__precision_spinner = 0x7f0a0778;
    public static final int pspdf__precision_spinner_text = 0x7f0a0779;
    public static final int pspdf__preset_horizontal = 0x7f0a077a;
    public static final int pspdf__preset_horizontal_card = 0x7f0a077b;
    public static final int pspdf__preset_horizontal_label = 0x7f0a077c;
    public static final int pspdf__preset_horizontal_radio = 0x7f0a077d;
    public static final int pspdf__preset_vertical = 0x7f0a077e;
    public static final int pspdf__preset_vertical_card = 0x7f0a077f;
    public static final int pspdf__preset_vertical_label = 0x7f0a0780;
    public static final int pspdf__preset_vertical_radio = 0x7f0a0781;
    public static final int pspdf__presets = 0x7f0a0782;
    public static final int pspdf__previous_color_view = 0x7f0a0783;
    public static final int pspdf__progress = 0x7f0a0784;
    public static final int pspdf__progress_number = 0x7f0a0785;
    public static final int pspdf__progress_percent = 0x7f0a0786;
    public static final int pspdf__reader_container = 0x7f0a0787;
    public static final int pspdf__reader_wev_view = 0x7f0a0788;
    public static final int pspdf__recently_used_palette = 0x7f0a0789;
    public static final int pspdf__recently_used_palette_title = 0x7f0a078a;
    public static final int pspdf__recycler_view = 0x7f0a078b;
    public static final int pspdf__redaction_actions_container = 0x7f0a078c;
    public static final int pspdf__redaction_container = 0x7f0a078d;
    public static final int pspdf__redaction_preview_button = 0x7f0a078e;
    public static final int pspdf__redaction_view = 0x7f0a078f;
    public static final int pspdf__rejected_authors_label = 0x7f0a0790;
    public static final int pspdf__rejected_authors_text_box = 0x7f0a0791;
    public static final int pspdf__remove_signature_button = 0x7f0a0792;
    public static final int pspdf__rgb_title = 0x7f0a0793;
    public static final int pspdf__save_settings = 0x7f0a0794;
    public static final int pspdf__scale_button = 0x7f0a0795;
    public static final int pspdf__scale_content = 0x7f0a0796;
    public static final int pspdf__scale_description = 0x7f0a0797;
    public static final int pspdf__scale_name = 0x7f0a0798;
    public static final int pspdf__scales_recycler_view = 0x7f0a0799;
    public static final int pspdf__screen_awake_container = 0x7f0a079a;
    public static final int pspdf__screen_awake_separator = 0x7f0a079b;
    public static final int pspdf__screen_awake_switch = 0x7f0a079c;
    public static final int pspdf__screen_awake_text = 0x7f0a079d;
    public static final int pspdf__scroll_container = 0x7f0a079e;
    public static final int pspdf__scroll_header = 0x7f0a079f;
    public static final int pspdf__scroll_horizontal_button = 0x7f0a07a0;
    public static final int pspdf__scroll_label = 0x7f0a07a1;
    public static final int pspdf__scroll_separator = 0x7f0a07a2;
    public static final int pspdf__scroll_settings = 0x7f0a07a3;
    public static final int pspdf__scroll_vertical_button = 0x7f0a07a4;
    public static final int pspdf__search_btn_back = 0x7f0a07a5;
    public static final int pspdf__search_btn_next = 0x7f0a07a6;
    public static final int pspdf__search_btn_prev = 0x7f0a07a7;
    public static final int pspdf__search_edit_text_inline = 0x7f0a07a8;
    public static final int pspdf__search_edit_text_modular = 0x7f0a07a9;
    public static final int pspdf__search_inline_layout = 0x7f0a07aa;
    public static final int pspdf__search_item_footer = 0x7f0a07ab;
    public static final int pspdf__search_item_page = 0x7f0a07ac;
    public static final int pspdf__search_item_snippet = 0x7f0a07ad;
    public static final int pspdf__search_progress_inline = 0x7f0a07ae;
    public static final int pspdf__search_progress_modular = 0x7f0a07af;
    public static final int pspdf__search_resultlist = 0x7f0a07b0;
    public static final int pspdf__search_tv_current_result = 0x7f0a07b1;
    public static final int pspdf__search_tv_no_matches_found = 0x7f0a07b2;
    public static final int pspdf__search_view_inline = 0x7f0a07b3;
    public static final int pspdf__seekbar = 0x7f0a07b4;
    public static final int pspdf__selecion_indicator = 0x7f0a07b5;
    public static final int pspdf__select_point_fab = 0x7f0a07b6;
    public static final int pspdf__separator = 0x7f0a07b7;
    public static final int pspdf__settings_mode_picker = 0x7f0a07b8;
    public static final int pspdf__settings_view = 0x7f0a07b9;
    public static final int pspdf__share_dialog_annotations_description = 0x7f0a07ba;
    public static final int pspdf__share_dialog_annotations_spinner = 0x7f0a07bb;
    public static final int pspdf__share_dialog_document_name = 0x7f0a07bc;
    public static final int pspdf__share_dialog_footer = 0x7f0a07bd;
    public static final int pspdf__share_dialog_pages_range = 0x7f0a07be;
    public static final int pspdf__share_dialog_pages_spinner = 0x7f0a07bf;
    public static final int pspdf__share_dialog_title = 0x7f0a07c0;
    public static final int pspdf__show_smart_guides_switch = 0x7f0a07c1;
    public static final int pspdf__signature_canvas_container = 0x7f0a07c2;
    public static final int pspdf__signature_canvas_view = 0x7f0a07c3;
    public static final int pspdf__signature_controller_container = 0x7f0a07c4;
    public static final int pspdf__signature_controller_view = 0x7f0a07c5;
    public static final int pspdf__signature_controls_view = 0x7f0a07c6;
    public static final int pspdf__signature_fab_accept_edited_signature = 0x7f0a07c7;
    public static final int pspdf__signature_fab_add_new_signature = 0x7f0a07c8;
    public static final int pspdf__signature_fab_clear_edited_signature = 0x7f0a07c9;
    public static final int pspdf__signature_fab_delete_selected_signatures = 0x7f0a07ca;
    public static final int pspdf__signature_info_content = 0x7f0a07cb;
    public static final int pspdf__signature_info_summary = 0x7f0a07cc;
    public static final int pspdf__signature_info_throbber = 0x7f0a07cd;
    public static final int pspdf__signature_items_list = 0x7f0a07ce;
    public static final int pspdf__signature_layout = 0x7f0a07cf;
    public static final int pspdf__signature_layout_add_new_signature = 0x7f0a07d0;
    public static final int pspdf__signature_layout_title_view = 0x7f0a07d1;
    public static final int pspdf__signature_list_signer_item_deletebutton = 0x7f0a07d2;
    public static final int pspdf__signature_list_signer_item_textview = 0x7f0a07d3;
    public static final int pspdf__signature_password_edittext = 0x7f0a07d4;
    public static final int pspdf__signature_sign_button = 0x7f0a07d5;
    public static final int pspdf__signature_sign_cancel = 0x7f0a07d6;
    public static final int pspdf__signature_signer_chip = 0x7f0a07d7;
    public static final int pspdf__signature_store_checkbox = 0x7f0a07d8;
    public static final int pspdf__signature_text = 0x7f0a07d9;
    public static final int pspdf__signature_text_container = 0x7f0a07da;
    public static final int pspdf__signature_throbber = 0x7f0a07db;
    public static final int pspdf__signature_view = 0x7f0a07dc;
    public static final int pspdf__signerRecyclerList = 0x7f0a07dd;
    public static final int pspdf__signer_chip = 0x7f0a07de;
    public static final int pspdf__signer_chip_container = 0x7f0a07df;
    public static final int pspdf__sliderLabel = 0x7f0a07e0;
    public static final int pspdf__sliderSeekBar = 0x7f0a07e1;
    public static final int pspdf__sliderUnitEditText = 0x7f0a07e2;
    public static final int pspdf__slider_container = 0x7f0a07e3;
    public static final int pspdf__snap_to_point_switch = 0x7f0a07e4;
    public static final int pspdf__snap_to_self_switch = 0x7f0a07e5;
    public static final int pspdf__snapping_layout = 0x7f0a07e6;
    public static final int pspdf__stamp_selection_recyclerview = 0x7f0a07e7;
    public static final int pspdf__stamps_custom_section = 0x7f0a07e8;
    public static final int pspdf__standard_menu_recycler_view = 0x7f0a07e9;
    public static final int pspdf__static_thumbnail_bar = 0x7f0a07ea;
    public static final int pspdf__status_layout = 0x7f0a07eb;
    public static final int pspdf__status_title = 0x7f0a07ec;
    public static final int pspdf__style_box_card = 0x7f0a07ed;
    public static final int pspdf__tab_close = 0x7f0a07ee;
    public static final int pspdf__tab_item_container = 0x7f0a07ef;
    public static final int pspdf__tab_selection_indicator = 0x7f0a07f0;
    public static final int pspdf__tab_text = 0x7f0a07f1;
    public static final int pspdf__tabs_bar_list = 0x7f0a07f2;
    public static final int pspdf__tag_key_bitmap = 0x7f0a07f3;
    public static final int pspdf__tag_key_overlay_provider = 0x7f0a07f4;
    public static final int pspdf__tag_key_page_index = 0x7f0a07f5;
    public static final int pspdf__tag_key_thumbnail_position = 0x7f0a07f6;
    public static final int pspdf__text = 0x7f0a07f7;
    public static final int pspdf__text_input = 0x7f0a07f8;
    public static final int pspdf__text_input_container = 0x7f0a07f9;
    public static final int pspdf__text_picker_title_row = 0x7f0a07fa;
    public static final int pspdf__text_selection_toolbar = 0x7f0a07fb;
    public static final int pspdf__text_selection_toolbar_item_copy = 0x7f0a07fc;
    public static final int pspdf__text_selection_toolbar_item_highlight = 0x7f0a07fd;
    public static final int pspdf__text_selection_toolbar_item_instantHighlightComment = 0x7f0a07fe;
    public static final int pspdf__text_selection_toolbar_item_link = 0x7f0a07ff;
    public static final int pspdf__text_selection_toolbar_item_paste_annotation = 0x7f0a0800;
    public static final int pspdf__text_selection_toolbar_item_redact = 0x7f0a0801;
    public static final int pspdf__text_selection_toolbar_item_search = 0x7f0a0802;
    public static final int pspdf__text_selection_toolbar_item_share = 0x7f0a0803;
    public static final int pspdf__text_selection_toolbar_item_speak = 0x7f0a0804;
    public static final int pspdf__text_selection_toolbar_item_strikeout = 0x7f0a0805;
    public static final int pspdf__text_selection_toolbar_item_underline = 0x7f0a0806;
    public static final int pspdf__theme_container = 0x7f0a0807;
    public static final int pspdf__theme_default_button = 0x7f0a0808;
    public static final int pspdf__theme_header = 0x7f0a0809;
    public static final int pspdf__theme_label = 0x7f0a080a;
    public static final int pspdf__theme_night_button = 0x7f0a080b;
    public static final int pspdf__theme_separator = 0x7f0a080c;
    public static final int pspdf__theme_settings = 0x7f0a080d;
    public static final int pspdf__thumbnail_grid_item_bg_card = 0x7f0a080e;
    public static final int pspdf__thumbnail_grid_item_content = 0x7f0a080f;
    public static final int pspdf__thumbnail_grid_item_highlight_bg = 0x7f0a0810;
    public static final int pspdf__thumbnail_grid_item_label = 0x7f0a0811;
    public static final int pspdf__thumbnail_grid_item_selected_ic = 0x7f0a0812;
    public static final int pspdf__thumbnail_grid_item_wrapper = 0x7f0a0813;
    public static final int pspdf__thumbnail_grid_recycler_view = 0x7f0a0814;
    public static final int pspdf__title = 0x7f0a0815;
    public static final int pspdf__title_part = 0x7f0a0816;
    public static final int pspdf__toggle = 0x7f0a0817;
    public static final int pspdf__toolbar_back_button = 0x7f0a0818;
    public static final int pspdf__toolbar_close_button = 0x7f0a0819;
    public static final int pspdf__toolbar_coordinator = 0x7f0a081a;
    public static final int pspdf__toolbar_drag_button = 0x7f0a081b;
    public static final int pspdf__toolbar_main = 0x7f0a081c;
    public static final int pspdf__toolbar_more_items = 0x7f0a081d;
    public static final int pspdf__transition_container = 0x7f0a081e;
    public static final int pspdf__transition_continuous_button = 0x7f0a081f;
    public static final int pspdf__transition_header = 0x7f0a0820;
    public static final int pspdf__transition_jump_button = 0x7f0a0821;
    public static final int pspdf__transition_label = 0x7f0a0822;
    public static final int pspdf__transition_settings = 0x7f0a0823;
    public static final int pspdf__turn_button = 0x7f0a0824;
    public static final int pspdf__unit_from_spinner = 0x7f0a0825;
    public static final int pspdf__unit_from_spinner_text = 0x7f0a0826;
    public static final int pspdf__unit_to_spinner = 0x7f0a0827;
    public static final int pspdf__unit_to_spinner_text = 0x7f0a0828;
    public static final int pspdf__uri_item_copy = 0x7f0a0829;
    public static final int pspdf__uri_item_link = 0x7f0a082a;
    public static final int pspdf__uri_item_open = 0x7f0a082b;
    public static final int pspdf__use_calibration_tool = 0x7f0a082c;
    public static final int pspdf__value = 0x7f0a082d;
    public static final int pspdf__value_from_text = 0x7f0a082e;
    public static final int pspdf__value_text = 0x7f0a082f;
    public static final int pspdf__value_to_text = 0x7f0a0830;
    public static final int pspdf__view_pager_tab_buttons_bar = 0x7f0a0831;
    public static final int pspdf__view_pager_tab_view = 0x7f0a0832;
    public static final int pspdf__youtube_player = 0x7f0a0833;
    public static final int pspdf__youtube_progressbar = 0x7f0a0834;
    public static final int pspdf_divider = 0x7f0a0835;
    public static final int pspdf_meassurement_scale_view_not_set = 0x7f0a0836;
    public static final int pspdf_measurement_scale_view_button = 0x7f0a0837;
    public static final int pspdf_measurement_scale_view_container = 0x7f0a0838;
    public static final int pspdf_unknown_color_overlay = 0x7f0a0839;
    public static final int pspsdf__style_header_container = 0x7f0a083a;
    public static final int purple = 0x7f0a083c;
    public static final int radio = 0x7f0a083e;
    public static final int radio_group = 0x7f0a0840;
    public static final int rectangles = 0x7f0a0848;
    /**
     * recycler (0x7f0a0849) and recycler_view (0x7f0a0853) are distinct constants, so a one-word
     * difference in the name selects a different int.
     */
    public static final int recycler = 0x7f0a0849;
    public static final int recycler_view = 0x7f0a0853;
    public static final int red = 0x7f0a0856;
    public static final int relativeLayout = 0x7f0a0859;
    public static final int relativeLayoutMain = 0x7f0a085a;
    public static final int remove_sync = 0x7f0a085b;
    public static final int retry_button = 0x7f0a0865;
    public static final int reverseSawtooth = 0x7f0a0867;
    public static final int right = 0x7f0a0869;
    public static final int rightToLeft = 0x7f0a086a;
    public static final int right_icon = 0x7f0a086e;
    public static final int right_side = 0x7f0a086f;
    public static final int rightwards = 0x7f0a0871;
    public static final int rounded = 0x7f0a0872;
    public static final int rounded_rect = 0x7f0a0873;
    public static final int row = 0x7f0a0874;
    public static final int row_index_key = 0x7f0a087a;
    public static final int row_reverse = 0x7f0a0880;
    public static final int save_non_transition_alpha = 0x7f0a0887;
    public static final int save_overlay_view = 0x7f0a0888;
    public static final int sawtooth = 0x7f0a0889;
    public static final int scale = 0x7f0a088a;
    public static final int screen = 0x7f0a088b;
    public static final int scrollIndicatorDown = 0x7f0a088d;
    public static final int scrollIndicatorUp = 0x7f0a088e;
    /**
     * scrollView (0x7f0a088f) and scroll_view (0x7f0a0890) differ only in case and an underscore,
     * yet they are separate fields holding different values. Choosing the wrong spelling still
     * compiles.
     */
    public static final int scrollView = 0x7f0a088f;
    public static final int scroll_view = 0x7f0a0890;
    public static final int scrollable = 0x7f0a0891;
    public static final int search_badge = 0x7f0a0895;
    public static final int search_bar = 0x7f0a0896;
    public static final int search_bar_text_view = 0x7f0a0897;
    public static final int search_button = 0x7f0a0898;
    public static final int search_close_btn = 0x7f0a0899;
    public static final int search_edit_frame = 0x7f0a089b;
    public static final int search_go_btn = 0x7f0a089c;
    public static final int search_mag_icon = 0x7f0a08a2;
    public static final int search_plate = 0x7f0a08a4;
    public static final int search_src_text = 0x7f0a08a6;
    public static final int search_view_background = 0x7f0a08a7;
    public static final int search_view_clear_button = 0x7f0a08a8;
    public static final int search_view_content_container = 0x7f0a08a9;
    public static final int search_view_divider = 0x7f0a08aa;
    public static final int search_view_dummy_toolbar = 0x7f0a08ab;
    public static final int search_view_edit_text = 0x7f0a08ac;
    public static final int search_view_header_container = 0x7f0a08b1;
    public static final int search_view_root = 0x7f0a08b2;
    public static final int search_view_scrim = 0x7f0a08b3;
    public static final int search_view_search_prefix = 0x7f0a08b4;
    public static final int search_view_status_bar_spacer = 0x7f0a08b5;
    public static final int search_view_toolbar = 0x7f0a08b6;
    public static final int search_view_toolbar_container = 0x7f0a08b7;
    public static final int search_voice_btn = 0x7f0a08b8;
    public static final int seekbar = 0x7f0a08bd;
    public static final int seekbar_value = 0x7f0a08be;
    public static final int select_dialog_listview = 0x7f0a08c0;
    public static final int selected = 0x7f0a08c3;
    public static final int selection_type = 0x7f0a08c4;
    public static final int separator = 0x7f0a08d7;
    /**
     * separator_1 and separator_2 are 0x7f0a08da and 0x7f0a08db, while plain separator is
     * 0x7f0a08d7. separator_1 is therefore separator + 3, not separator + 1.
     */
    public static final int separator_1 = 0x7f0a08da;
    public static final int separator_2 = 0x7f0a08db;
    public static final int shared = 0x7f0a08e5;
    public static final int sharedValueSet = 0x7f0a08e6;
    public static final int sharedValueUnset = 0x7f0a08e7;
    public static final int shortcut = 0x7f0a08ea;
    public static final int sin = 0x7f0a08f2;
    public static final int skipped = 0x7f0a08f4;
    public static final int slide = 0x7f0a08f5;
    public static final int snackbar_action = 0x7f0a08fe;
    public static final int snackbar_container = 0x7f0a08ff;
    public static final int snackbar_text = 0x7f0a0901;
    public static final int south = 0x7f0a0904;
    public static final int space_around = 0x7f0a0905;
    public static final int space_between = 0x7f0a0906;
    public static final int spacer = 0x7f0a0908;
    public static final int special_effects_controller_view_tag = 0x7f0a090a;
    public static final int speed = 0x7f0a090b;
    public static final int spinner = 0x7f0a090d;
    public static final int splashscreen_icon_view = 0x7f0a090e;
    public static final int spline = 0x7f0a090f;
    public static final int split_action_bar = 0x7f0a0910;
    public static final int spread = 0x7f0a0911;
    public static final int spread_inside = 0x7f0a0912;
    public static final int spring = 0x7f0a0913;
    public static final int square = 0x7f0a0914;
    public static final int src_atop = 0x7f0a0915;
    public static final int src_in = 0x7f0a0916;
    public static final int src_over = 0x7f0a0917;
    public static final int standard = 0x7f0a0918;
    public static final int start = 0x7f0a091a;
    public static final int startHorizontal = 0x7f0a091b;
    public static final int startToEnd = 0x7f0a091c;
    public static final int startVertical = 0x7f0a091d;
    public static final int staticLayout = 0x7f0a091e;
    public static final int staticPostLayout = 0x7f0a091f;
    public static final int status_bar_latest_event_content = 0x7f0a0921;
    public static final int stop = 0x7f0a0923;
    public static final int stretch = 0x7f0a0924;
    public static final int submenuarrow = 0x7f0a0929;
    public static final int submit_area = 0x7f0a092a;
    public static final int subtitle = 0x7f0a092b;
    public static final int surface_view = 0x7f0a0930;
    public static final int switchWidget = 0x7f0a0932;
    public static final int sync_list = 0x7f0a093c;
    public static final int sync_progress = 0x7f0a093d;
    public static final int syncing_details = 0x7f0a093f;
    public static final int tabMode = 0x7f0a0942;
    public static final int tag_accessibility_actions = 0x7f0a0945;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0946;
    public static final int tag_accessibility_heading = 0x7f0a0947;
    public static final int tag_accessibility_pane_title = 0x7f0a0948;
    public static final int tag_on_apply_window_listener = 0x7f0a0949;
    public static final int tag_on_receive_content_listener = 0x7f0a094a;
    public static final int tag_on_receive_content_mime_types = 0x7f0a094b;
    public static final int tag_screen_reader_focusable = 0x7f0a094c;
    public static final int tag_state_description = 0x7f0a094d;
    public static final int tag_transition_group = 0x7f0a094e;
    public static final int tag_unhandled_key_event_manager = 0x7f0a094f;
    public static final int tag_unhandled_key_listeners = 0x7f0a0950;
    public static final int tag_window_insets_animation_callback = 0x7f0a0951;
    public static final int teal = 0x7f0a0954;
    public static final int text = 0x7f0a095f;
    /**
     * text2 happens to be text + 1 (0x7f0a095f to 0x7f0a0960). The class makes no promise of that,
     * so code should name text2 rather than add one to text.
     */
    public static final int text2 = 0x7f0a0960;
    public static final int textSpacerNoButtons = 0x7f0a096a;
    public static final int textSpacerNoTitle = 0x7f0a096b;
    public static final int textViewForTestClickable = 0x7f0a0972;
    public static final int text_description = 0x7f0a098f;
    public static final int text_input_end_icon = 0x7f0a09b7;
    public static final int text_input_error_icon = 0x7f0a09b8;
    public static final int text_input_start_icon = 0x7f0a09be;
    public static final int text_limitation = 0x7f0a09c5;
    public static final int text_message = 0x7f0a09d3;
    /**
     * Any expression using this static-block field is not constant either. "static final int X =
     * ViewIds.text_name + 1;" compiles, but X is then also set at run time and cannot be a switch
     * label.
     */
    public static final int text_name;
    public static final int text_subtitle = 0x7f0a0a03;
    public static final int text_time = 0x7f0a0a0d;
    public static final int text_title = 0x7f0a0a10;
    public static final int textinput_counter = 0x7f0a0a36;
    public static final int textinput_error = 0x7f0a0a37;
    public static final int textinput_helper_text = 0x7f0a0a38;
    public static final int textinput_placeholder = 0x7f0a0a39;
    public static final int textinput_prefix_text = 0x7f0a0a3a;
    public static final int textinput_suffix_text = 0x7f0a0a3b;
    public static final int texture_view = 0x7f0a0a3c;
    public static final int three = 0x7f0a0a3d;
    public static final int tile = 0x7f0a0a3f;
    public static final int time = 0x7f0a0a40;
    public static final int time_frame_items = 0x7f0a0a45;
    public static final int time_frame_title = 0x7f0a0a46;
    public static final int title = 0x7f0a0a47;
    public static final int titleDividerNoCustom = 0x7f0a0a48;
    public static final int title_layout = 0x7f0a0a4b;
    public static final int title_template = 0x7f0a0a4c;
    public static final int toggle_icon = 0x7f0a0a4f;
    /**
     * Ordinary run-time uses such as id == ViewIds.toolbar work for the static-block fields just
     * as for the others. Only compile-time uses are ruled out: case labels, annotation values and
     * constant expressions.
     */
    public static final int toolbar;
    public static final int top = 0x7f0a0a56;
    public static final int topLeft = 0x7f0a0a58;
    public static final int topPanel = 0x7f0a0a59;
    public static final int topRight = 0x7f0a0a5a;
    public static final int top_divider = 0x7f0a0a5b;
    public static final int touch_outside = 0x7f0a0a5f;
    public static final int transition_current_scene = 0x7f0a0a63;
    public static final int transition_layout_save = 0x7f0a0a66;
    public static final int transition_position = 0x7f0a0a67;
    public static final int transition_scene_layoutid_cache = 0x7f0a0a69;
    public static final int transition_transform = 0x7f0a0a6d;
    public static final int triangle = 0x7f0a0a6e;
    public static final int two = 0x7f0a0a6f;
    /**
     * unchecked is 0x7f0a0a75 and checked is 0x7f0a017d, two unrelated numbers. Toggling between
     * them needs an explicit choice, not arithmetic.
     */
    public static final int unchecked = 0x7f0a0a75;
    public static final int underline = 0x7f0a0a76;
    public static final int uniform = 0x7f0a0a77;
    public static final int unique = 0x7f0a0a78;
    public static final int unlabeled = 0x7f0a0a87;
    public static final int up = 0x7f0a0a88;
    public static final int upload_icon_indicator = 0x7f0a0a90;
    public static final int upwards = 0x7f0a0a97;
    public static final int user_action_layout = 0x7f0a0a9a;
    public static final int version = 0x7f0a0aa5;
    public static final int vertical = 0x7f0a0aab;
    public static final int vertical_only = 0x7f0a0aac;
    public static final int view_compact_list_container = 0x7f0a0ab4;
    public static final int view_offset_helper = 0x7f0a0ab8;
    public static final int view_transition = 0x7f0a0abf;
    public static final int view_tree_lifecycle_owner = 0x7f0a0ac0;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0ac1;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0ac2;
    public static final int view_tree_view_model_store_owner = 0x7f0a0ac3;
    public static final int visible = 0x7f0a0ac7;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0ac8;
    public static final int west = 0x7f0a0acc;
    public static final int wide = 0x7f0a0ace;
    public static final int width_and_height = 0x7f0a0adc;
    public static final int with_icon = 0x7f0a0add;
    public static final int withinBounds = 0x7f0a0ade;
    public static final int wrap = 0x7f0a0ae7;
    public static final int wrap_content = 0x7f0a0ae8;
    public static final int wrap_content_constrained = 0x7f0a0ae9;
    public static final int wrap_reverse = 0x7f0a0aea;
    public static final int x_left = 0x7f0a0aec;
    public static final int x_right = 0x7f0a0aed;
    public static final int yellow = 0x7f0a0aee;

    // These ids are set at class initialization, so they are not compile-time constants.
    static {
        // Assigns the eleven blank finals above, one statement each, in the order they are
        // declared. No statement reads another field, so reordering them changes nothing. The
        // block runs once, when the class is initialized, and the final modifier keeps the values
        // from changing afterwards.
        app_bar = 0x7f0a0091;
        breadcrumbs = 0x7f0a00f6;
        button_cancel = 0x7f0a0119;
        button_select = 0x7f0a0143;
        fragment_container = 0x7f0a0347;
        input_layout = 0x7f0a03dd;
        layout_bottom = 0x7f0a03fb;
        listing_view = 0x7f0a0443;
        progress_view = 0x7f0a05c9;
        text_name = 0x7f0a09d5;
        toolbar = 0x7f0a0a50;
    }

    /**
     * Other classes cannot call new ViewIds(). Together with the final class modifier, this means
     * no instance or subclass can exist, and every use goes through the static fields.
     */
    private ViewIds() {}
}
