/*
 * Holds a flat table of named int ids as public static final fields of a final holder class that
 * cannot be instantiated; it has no methods beyond a private constructor and no mutable state.
 * Most fields carry a literal initializer, which makes them compile-time constants that javac
 * copies into each class that reads them, so such readers keep the old number until they are
 * recompiled. Thirty-four fields are instead blank finals that get their values once in the static
 * initializer, so reading one is a real field access that initializes this class on first use.
 * Callers only read these values; nothing here checks, maps or combines them.
 */
package resource;

/**
 * Final and given only a private constructor, so it can be neither subclassed nor instantiated;
 * every field is static and is reached through the class name.
 */
public final class AddCommentViewModel {
    /**
     * Like every field here with a literal initializer, this is a constant variable: javac inlines
     * 2131361796 wherever another class names AddCommentViewModel.BOTTOM_END, so changing the
     * number here leaves such a class with the old value until it is recompiled too. Reading an
     * inlined constant also does not initialize this class. The upside is that these fields are
     * legal as switch case labels and annotation element values.
     */
    public static final int BOTTOM_END = 2131361796;

    public static final int BOTTOM_START = 2131361797;

    /**
     * The upper-case names occupy 2131361796 to 2131361820, and the first lower-case name,
     * accelerate, follows at 2131361821.
     */
    public static final int NO_DEBUG = 2131361811;

    public static final int SHOW_ALL = 2131361815;

    public static final int SHOW_PATH = 2131361816;

    public static final int SHOW_PROGRESS = 2131361817;

    public static final int TOP_END = 2131361819;

    public static final int TOP_START = 2131361820;

    public static final int accelerate = 2131361821;

    public static final int accessibility_action_clickable_span = 2131361822;

    /**
     * The numbered accessibility_custom_action_ fields take values in the string order of their
     * suffix, not its numeric order. For example, _0 is 2131361823, _1 is 2131361824, _10 is
     * 2131361825, and _2 only comes at 2131361835, after _19. Each constant must be named
     * directly. Computing _0 plus n gives the right field only for n of 0 or 1; for n = 2 it lands
     * on _10's value.
     */
    public static final int accessibility_custom_action_0 = 2131361823;

    public static final int accessibility_custom_action_1 = 2131361824;

    public static final int accessibility_custom_action_10 = 2131361825;

    public static final int accessibility_custom_action_11 = 2131361826;

    public static final int accessibility_custom_action_12 = 2131361827;

    public static final int accessibility_custom_action_13 = 2131361828;

    public static final int accessibility_custom_action_14 = 2131361829;

    public static final int accessibility_custom_action_15 = 2131361830;

    public static final int accessibility_custom_action_16 = 2131361831;

    public static final int accessibility_custom_action_17 = 2131361832;

    public static final int accessibility_custom_action_18 = 2131361833;

    public static final int accessibility_custom_action_19 = 2131361834;

    /**
     * Follows _19 (2131361834) and precedes _20 (2131361836). Likewise _3 at 2131361846 comes just
     * before _30 and _31, after which _4 through _9 run from 2131361849 to 2131361854.
     */
    public static final int accessibility_custom_action_2 = 2131361835;

    public static final int accessibility_custom_action_20 = 2131361836;

    public static final int accessibility_custom_action_21 = 2131361837;

    public static final int accessibility_custom_action_22 = 2131361838;

    public static final int accessibility_custom_action_23 = 2131361839;

    public static final int accessibility_custom_action_24 = 2131361840;

    public static final int accessibility_custom_action_25 = 2131361841;

    public static final int accessibility_custom_action_26 = 2131361842;

    public static final int accessibility_custom_action_27 = 2131361843;

    public static final int accessibility_custom_action_28 = 2131361844;

    public static final int accessibility_custom_action_29 = 2131361845;

    public static final int accessibility_custom_action_3 = 2131361846;

    public static final int accessibility_custom_action_30 = 2131361847;

    public static final int accessibility_custom_action_31 = 2131361848;

    public static final int accessibility_custom_action_4 = 2131361849;

    public static final int accessibility_custom_action_5 = 2131361850;

    public static final int accessibility_custom_action_6 = 2131361851;

    public static final int accessibility_custom_action_7 = 2131361852;

    public static final int accessibility_custom_action_8 = 2131361853;

    public static final int accessibility_custom_action_9 = 2131361854;

    public static final int action0 = 2131361856;

    public static final int actionDown = 2131361857;

    public static final int actionDownUp = 2131361858;

    public static final int actionUp = 2131361859;

    public static final int action_bar = 2131361860;

    public static final int action_bar_activity_content = 2131361861;

    public static final int action_bar_container = 2131361862;

    public static final int action_bar_root = 2131361863;

    public static final int action_bar_spinner = 2131361864;

    public static final int action_bar_subtitle = 2131361865;

    public static final int action_bar_title = 2131361866;

    public static final int action_container = 2131361868;

    public static final int action_context_bar = 2131361869;

    public static final int action_divider = 2131361872;

    public static final int action_image = 2131361873;

    public static final int action_menu_divider = 2131361874;

    public static final int action_menu_presenter = 2131361875;

    public static final int action_mode_bar = 2131361876;

    public static final int action_mode_bar_stub = 2131361877;

    public static final int action_mode_close_button = 2131361878;

    public static final int action_text = 2131361880;

    public static final int actions = 2131361881;

    public static final int activity_chooser_view_content = 2131361889;

    public static final int add = 2131361902;

    public static final int additional_action_layout = 2131361913;

    public static final int adjust_height = 2131361916;

    public static final int adjust_width = 2131361917;

    public static final int alertTitle = 2131361919;

    public static final int alignBounds = 2131361920;

    public static final int alignMargins = 2131361921;

    public static final int aligned = 2131361922;

    public static final int allStates = 2131361924;

    public static final int all_glyphs_rasterized_locally = 2131361925;

    public static final int animateToEnd = 2131361928;

    public static final int animateToStart = 2131361929;

    public static final int antiClockwise = 2131361931;

    public static final int anticipate = 2131361932;

    public static final int arc = 2131361941;

    public static final int asConfigured = 2131361943;

    public static final int async = 2131361953;

    public static final int auto = 2131361954;

    public static final int autoComplete = 2131361955;

    public static final int autoCompleteToEnd = 2131361956;

    public static final int autoCompleteToStart = 2131361957;

    public static final int avatar = 2131361989;

    public static final int barrier = 2131362000;

    public static final int baseline = 2131362002;

    public static final int bestChoice = 2131362006;

    public static final int blocking = 2131362010;

    public static final int blue = 2131362011;

    public static final int body = 2131362012;

    public static final int bold = 2131362013;

    public static final int bottom = 2131362018;

    public static final int bottomLeft = 2131362020;

    public static final int bottomRight = 2131362021;

    /**
     * bottom_to_top and top_to_bottom (2131364446) are separate fields with unrelated values, so
     * reversing a direction means naming the other constant, not negating or offsetting this one.
     */
    public static final int bottom_to_top = 2131362031;

    public static final int bounce = 2131362032;

    public static final int browser_actions_header_text = 2131362043;

    public static final int browser_actions_menu_item_icon = 2131362044;

    public static final int browser_actions_menu_item_text = 2131362045;

    public static final int browser_actions_menu_items = 2131362046;

    public static final int browser_actions_menu_view = 2131362047;

    public static final int button = 2131362061;

    public static final int buttonPanel = 2131362063;

    public static final int button_more = 2131362096;

    public static final int button_negative = 2131362097;

    public static final int button_panel = 2131362107;

    public static final int button_positive = 2131362108;

    public static final int callMeasure = 2131362137;

    public static final int cancel_action = 2131362144;

    public static final int cancel_button = 2131362145;

    public static final int card_view = 2131362146;

    public static final int carryVelocity = 2131362148;

    public static final int center = 2131362158;

    public static final int centerCrop = 2131362159;

    public static final int centerInside = 2131362160;

    public static final int chain = 2131362164;

    public static final int chain2 = 2131362165;

    public static final int character_limit = 2131362170;

    public static final int checkbox = 2131362171;

    public static final int checked = 2131362173;

    public static final int chipMime = 2131362174;

    public static final int chronometer = 2131362182;

    public static final int circle = 2131362187;

    public static final int circle_center = 2131362188;

    public static final int clear_text = 2131362191;

    public static final int clockwise = 2131362194;

    public static final int closest = 2131362199;

    public static final int coil_request_manager = 2131362202;

    /**
     * Blank final. Its value, 2131362203, is set in the static initializer, so callers read it at
     * run time and always see the current number without being recompiled. The cost is that it is
     * not a constant expression: `case AddCommentViewModel.collaboration:` or its use as an
     * annotation value fails to compile. The number falls between coil_request_manager
     * (2131362202) and comfort_grid (2131362218).
     */
    public static final int collaboration;

    public static final int comfort_grid = 2131362218;

    public static final int comfort_list = 2131362219;

    /**
     * Blank final assigned 2131362223 in the static block. When another class first reads
     * AddCommentViewModel.comments, the static initializer runs if it has not run already, so the
     * field never appears unassigned to outside callers.
     */
    public static final int comments;

    public static final int compact_grid = 2131362225;

    public static final int compact_list = 2131362226;

    public static final int compress = 2131362227;

    public static final int confirm_button = 2131362229;

    public static final int constraint = 2131362232;

    public static final int container = 2131362233;

    public static final int content = 2131362320;

    public static final int contentPanel = 2131362321;

    public static final int content_container = 2131362322;

    public static final int contiguous = 2131362324;

    public static final int continuousVelocity = 2131362326;

    public static final int coordinator = 2131362327;

    public static final int cos = 2131362328;

    public static final int counterclockwise = 2131362329;

    public static final int course = 2131362333;

    public static final int cradle = 2131362334;

    public static final int currentState = 2131362337;

    public static final int current_folder = 2131362338;

    public static final int current_folder_label = 2131362341;

    public static final int custom = 2131362343;

    public static final int customPanel = 2131362344;

    /**
     * custom_metadata_item is an inlined constant (2131362345), but the four custom_metadata_item_
     * fields after it are blank finals set to 2131362346 through 2131362349.
     * custom_metadata_section_view, at 2131362350, is a constant again. Renumbering this run
     * therefore touches both the declarations and the static block.
     */
    public static final int custom_metadata_item = 2131362345;

    /**
     * Blank final holding 2131362346 once the class is initialized. It cannot appear in a switch
     * label, unlike custom_metadata_item just above.
     */
    public static final int custom_metadata_item_no_value;

    /**
     * Blank final, 2131362347, assigned in the static block together with its three siblings.
     */
    public static final int custom_metadata_item_text_view;

    /**
     * Blank final, 2131362348. Giving it an initializer here as well as its static-block
     * assignment would be a second assignment and would not compile.
     */
    public static final int custom_metadata_item_title;

    /**
     * Blank final, 2131362349, the last of the four; custom_metadata_section_view, the next field,
     * is the inlined 2131362350.
     */
    public static final int custom_metadata_item_value_holder;

    public static final int custom_metadata_section_view = 2131362350;

    public static final int cut = 2131362353;

    public static final int dark = 2131362354;

    public static final int date_picker_actions = 2131362359;

    public static final int decelerate = 2131362360;

    public static final int decelerateAndComplete = 2131362361;

    public static final int decor_content_parent = 2131362362;

    public static final int default_activity_button = 2131362363;

    public static final int default_viewport = 2131362364;

    /**
     * Blank final set to 2131362365. The surrounding default_viewport (2131362364) and
     * deltaRelative (2131362367) are compile-time constants, so only this field's value can change
     * without recompiling callers.
     */
    public static final int delete_action;

    public static final int deltaRelative = 2131362367;

    public static final int description = 2131362369;

    public static final int design_bottom_sheet = 2131362371;

    public static final int design_menu_item_action_area = 2131362372;

    public static final int design_menu_item_action_area_stub = 2131362373;

    public static final int design_menu_item_text = 2131362374;

    public static final int design_navigation_view = 2131362375;

    /**
     * The five details_ fields declared here are all blank finals: details_bottom_bar is
     * 2131362377, and the other four take 2131362380 to 2131362383. The values are not
     * consecutive: nothing in this class holds 2131362378 or 2131362379.
     */
    public static final int details_bottom_bar;

    /**
     * Blank final, 2131362380, assigned in the static block.
     */
    public static final int details_section_properties_holder;

    /**
     * Blank final, 2131362381; details_section_title and details_sections_holder differ only by
     * one letter and an underscore, so a mistyped reference still compiles and yields the other
     * id.
     */
    public static final int details_section_title;

    /**
     * Blank final, 2131362382.
     */
    public static final int details_sections_holder;

    /**
     * Blank final, 2131362383, the highest of the details_ run; dialog_btn_close after it is the
     * inlined 2131362396.
     */
    public static final int details_thumbnail_shimmer_container;

    public static final int dialog_btn_close = 2131362396;

    public static final int dialog_btn_holder = 2131362397;

    public static final int dialog_btn_left = 2131362398;

    public static final int dialog_btn_right = 2131362399;

    public static final int dialog_button = 2131362400;

    public static final int dialog_extra_content = 2131362404;

    public static final int dialog_item = 2131362405;

    public static final int dialog_msg = 2131362407;

    public static final int dialog_progress_cancel_all = 2131362409;

    public static final int dialog_separator = 2131362411;

    public static final int dialog_separator_horizontal = 2131362412;

    public static final int dialog_title = 2131362413;

    public static final int dir_access_restricted_gallery_info = 2131362416;

    public static final int dir_icon_mask = 2131362418;

    public static final int dir_icon_mask_holder = 2131362419;

    public static final int disjoint = 2131362428;

    public static final int download_icon_indicator = 2131362461;

    public static final int downwards = 2131362462;

    public static final int dragAnticlockwise = 2131362463;

    public static final int dragClockwise = 2131362464;

    public static final int dragDown = 2131362465;

    public static final int dragEnd = 2131362466;

    public static final int dragLeft = 2131362467;

    public static final int dragRight = 2131362468;

    public static final int dragStart = 2131362469;

    public static final int dragUp = 2131362470;

    public static final int dropdown_menu = 2131362476;

    public static final int dummy_sync_progress = 2131362477;

    public static final int easeIn = 2131362478;

    public static final int easeInOut = 2131362479;

    public static final int easeOut = 2131362480;

    public static final int east = 2131362481;

    public static final int edge = 2131362482;

    public static final int edit_query = 2131362485;

    public static final int edit_text_id = 2131362487;

    public static final int elastic = 2131362491;

    public static final int ellipse = 2131362492;

    public static final int embed = 2131362493;

    public static final int empty_list_img = 2131362499;

    public static final int empty_list_info = 2131362500;

    public static final int end = 2131362504;

    public static final int endToStart = 2131362505;

    public static final int end_padder = 2131362506;

    public static final int error_group = 2131362511;

    public static final int error_icon_indicator = 2131362512;

    public static final int error_text = 2131362514;

    public static final int expand_activities_button = 2131362568;

    public static final int expanded_menu = 2131362569;

    public static final int fade = 2131362571;

    public static final int file_sync_progress_view = 2131362581;

    /**
     * Blank final, 2131362583, declared between the inlined file_sync_progress_view (2131362581)
     * and fill (2131362595).
     */
    public static final int file_thumbnail;

    public static final int fill = 2131362595;

    public static final int filled = 2131362598;

    public static final int finished_sync = 2131362600;

    public static final int fitCenter = 2131362603;

    public static final int fitEnd = 2131362604;

    public static final int fitStart = 2131362605;

    public static final int fitXY = 2131362607;

    public static final int fixed = 2131362608;

    public static final int flip = 2131362613;

    public static final int flipped_y = 2131362614;

    public static final int floating = 2131362615;

    public static final int folder_details = 2131362618;

    public static final int folder_icon = 2131362619;

    public static final int folder_name = 2131362620;

    public static final int forever = 2131362622;

    public static final int four = 2131362625;

    public static final int fragment_container_view_tag = 2131362632;

    public static final int fragment_holder = 2131362633;

    public static final int frost = 2131362636;

    public static final int fullscreen_header = 2131362637;

    public static final int ghost_view = 2131362640;

    public static final int ghost_view_holder = 2131362641;

    public static final int go_to_selected = 2131362653;

    public static final int gone = 2131362654;

    public static final int green = 2131362657;

    public static final int grey = 2131362658;

    public static final int group_divider = 2131362660;

    public static final int handle_bar_templates = 2131362674;

    public static final int header = 2131362675;

    public static final int header_title = 2131362676;

    public static final int heading = 2131362677;

    public static final int height_only = 2131362678;

    public static final int hide_ime_id = 2131362679;

    public static final int home = 2131362681;

    public static final int honorRequest = 2131362683;

    public static final int horizontal = 2131362684;

    public static final int horizontal_and_vertical = 2131362685;

    public static final int horizontal_only = 2131362686;

    /**
     * icon is a blank final (2131362688, set in the static block), while each icon_ field after
     * it, starting with icon_chevron at 2131362692, is a compile-time constant. A change to icon
     * belongs in the static block; adding an initializer here as well is a double assignment and a
     * compile error.
     */
    public static final int icon;

    public static final int icon_chevron = 2131362692;

    /**
     * icon_collaboration and icon_comments are separate inlined constants (2131362693,
     * 2131362694). They do not share values with the blank finals collaboration and comments.
     */
    public static final int icon_collaboration = 2131362693;

    public static final int icon_comments = 2131362694;

    public static final int icon_frame = 2131362697;

    public static final int icon_group = 2131362699;

    public static final int icon_holder = 2131362700;

    public static final int icon_lock = 2131362701;

    public static final int icon_marked_offline = 2131362702;

    public static final int icon_marked_offline_outdated = 2131362703;

    public static final int icon_only = 2131362704;

    public static final int icon_standard_user_access = 2131362705;

    public static final int icon_version = 2131362706;

    public static final int ideographs_rasterized_locally = 2131362708;

    public static final int ignore = 2131362710;

    public static final int ignoreRequest = 2131362711;

    public static final int image = 2131362712;

    public static final int image_chevron = 2131362722;

    public static final int image_close = 2131362723;

    public static final int image_container = 2131362726;

    public static final int image_new_indicator = 2131362742;

    public static final int image_state = 2131362756;

    public static final int immediateStop = 2131362769;

    public static final int included = 2131362770;

    public static final int indeterminate = 2131362776;

    public static final int indicator = 2131362777;

    /**
     * Blank final, 2131362778, one above the inlined indicator (2131362777) and one below info
     * (2131362779).
     */
    public static final int indicators_holder;

    public static final int info = 2131362779;

    public static final int info_container = 2131362780;

    public static final int inset = 2131362787;

    public static final int invisible = 2131362791;

    public static final int inward = 2131362792;

    public static final int italic = 2131362794;

    public static final int item_touch_helper_previous_elevation = 2131362795;

    public static final int jumpToEnd = 2131362796;

    public static final int jumpToStart = 2131362797;

    public static final int labeled = 2131362799;

    public static final int layout = 2131362801;

    public static final int layout_empty = 2131362818;

    public static final int layout_home = 2131362827;

    public static final int layout_no_internet = 2131362832;

    public static final int left = 2131362857;

    public static final int leftToRight = 2131362858;

    /**
     * leftToRight (2131362858) and left_to_right (2131362864) are distinct fields, and so are
     * rightToLeft and right_to_left further down. Java identifiers are case sensitive and count
     * the underscore, so picking the wrong spelling compiles and silently yields the other id.
     */
    public static final int left_to_right = 2131362864;

    public static final int lefttwards = 2131362865;

    public static final int legacy = 2131362866;

    public static final int light = 2131362872;

    public static final int light_green = 2131362873;

    public static final int line1 = 2131362874;

    public static final int line3 = 2131362875;

    public static final int linear = 2131362876;

    public static final int listMode = 2131362877;

    public static final int list_item = 2131362878;

    public static final int listview_row = 2131362885;

    public static final int loading_text = 2131362889;

    public static final int location_puck_2_d = 2131362891;

    public static final int location_puck_3_d = 2131362892;

    /**
     * Blank final, 2131362893. icon_lock, declared earlier, is the unrelated inlined 2131362701.
     */
    public static final int lock;

    public static final int m3_side_sheet = 2131362903;

    public static final int mapView = 2131362908;

    /**
     * mark_offline is a blank final (2131362910), while mark_offline_outdated right after it is
     * the inlined 2131362911; the near-identical names differ in how callers bind to them.
     */
    public static final int mark_offline;

    public static final int mark_offline_outdated = 2131362911;

    public static final int marquee = 2131362912;

    public static final int masked = 2131362913;

    public static final int match_constraint = 2131362914;

    public static final int match_parent = 2131362915;

    public static final int material_clock_display = 2131362916;

    public static final int material_clock_display_and_toggle = 2131362917;

    public static final int material_clock_face = 2131362918;

    public static final int material_clock_hand = 2131362919;

    public static final int material_clock_level = 2131362920;

    public static final int material_clock_period_am_button = 2131362921;

    public static final int material_clock_period_pm_button = 2131362922;

    public static final int material_clock_period_toggle = 2131362923;

    public static final int material_hour_text_input = 2131362924;

    public static final int material_hour_tv = 2131362925;

    public static final int material_label = 2131362926;

    public static final int material_minute_text_input = 2131362927;

    public static final int material_minute_tv = 2131362928;

    public static final int material_textinput_timepicker = 2131362929;

    public static final int material_timepicker_cancel_button = 2131362930;

    public static final int material_timepicker_container = 2131362931;

    public static final int material_timepicker_mode_button = 2131362932;

    public static final int material_timepicker_ok_button = 2131362933;

    public static final int material_timepicker_view = 2131362934;

    public static final int material_value_index = 2131362935;

    public static final int matrix = 2131362936;

    public static final int media_actions = 2131362937;

    public static final int menu_account = 2131362939;

    public static final int menu_bookmarks = 2131362942;

    public static final int menu_customize = 2131362943;

    public static final int menu_files = 2131362946;

    public static final int menu_menu = 2131362956;

    public static final int menu_notifications = 2131362958;

    public static final int menu_offline = 2131362960;

    public static final int menu_settings = 2131362974;

    public static final int menu_smart_folder = 2131362976;

    public static final int menu_tasks_and_workflows = 2131362978;

    public static final int message = 2131362979;

    public static final int metadata_section_title = 2131362984;

    public static final int middle = 2131362985;

    public static final int mini = 2131362986;

    public static final int month_grid = 2131362987;

    public static final int month_navigation_bar = 2131362988;

    public static final int month_navigation_fragment_toggle = 2131362989;

    public static final int month_navigation_next = 2131362990;

    public static final int month_navigation_previous = 2131362991;

    public static final int month_title = 2131362992;

    /**
     * Blank final, 2131362994; more_menu and more_menu_holder after it are inlined constants
     * 2131362995 and 2131362996.
     */
    public static final int more_action;

    public static final int more_menu = 2131362995;

    public static final int more_menu_holder = 2131362996;

    public static final int motion_base = 2131362999;

    /**
     * move_copy_action and move_copy_title are both blank finals (2131363000 and 2131363001) and
     * sit between the inlined motion_base (2131362999) and mtrl_anchor_parent (2131363003).
     */
    public static final int move_copy_action;

    /**
     * Blank final, 2131363001, assigned right after move_copy_action in the static block.
     */
    public static final int move_copy_title;

    public static final int mtrl_anchor_parent = 2131363003;

    public static final int mtrl_calendar_day_selector_frame = 2131363004;

    public static final int mtrl_calendar_days_of_week = 2131363005;

    public static final int mtrl_calendar_frame = 2131363006;

    public static final int mtrl_calendar_main_pane = 2131363007;

    public static final int mtrl_calendar_months = 2131363008;

    public static final int mtrl_calendar_selection_frame = 2131363009;

    public static final int mtrl_calendar_text_input_frame = 2131363010;

    public static final int mtrl_calendar_year_selector_frame = 2131363011;

    public static final int mtrl_card_checked_layer_id = 2131363012;

    public static final int mtrl_child_content_container = 2131363013;

    public static final int mtrl_internal_children_alpha_tag = 2131363014;

    public static final int mtrl_motion_snapshot_view = 2131363015;

    public static final int mtrl_picker_fullscreen = 2131363016;

    public static final int mtrl_picker_header = 2131363017;

    public static final int mtrl_picker_header_selection_text = 2131363018;

    public static final int mtrl_picker_header_title_and_selection = 2131363019;

    public static final int mtrl_picker_header_toggle = 2131363020;

    public static final int mtrl_picker_text_input_date = 2131363021;

    public static final int mtrl_picker_text_input_range_end = 2131363022;

    public static final int mtrl_picker_text_input_range_start = 2131363023;

    public static final int mtrl_picker_title_text = 2131363024;

    public static final int mtrl_view_tag_bottom_padding = 2131363025;

    public static final int multiply = 2131363026;

    public static final int navigation_bar_item_active_indicator_view = 2131363035;

    public static final int navigation_bar_item_icon_container = 2131363036;

    public static final int navigation_bar_item_icon_view = 2131363037;

    public static final int navigation_bar_item_labels_group = 2131363038;

    public static final int navigation_bar_item_large_label_view = 2131363039;

    public static final int navigation_bar_item_small_label_view = 2131363040;

    public static final int navigation_header_container = 2131363041;

    public static final int neverCompleteToEnd = 2131363053;

    public static final int neverCompleteToStart = 2131363054;

    public static final int new_indicator = 2131363057;

    public static final int noState = 2131363092;

    public static final int no_glyphs_rasterized_locally = 2131363093;

    public static final int none = 2131363105;

    public static final int normal = 2131363106;

    public static final int north = 2131363107;

    public static final int notification_background = 2131363109;

    public static final int notification_main_column = 2131363112;

    public static final int notification_main_column_container = 2131363113;

    public static final int off = 2131363117;

    public static final int offline_img = 2131363128;

    public static final int offline_info = 2131363129;

    /**
     * offline_mark_offline_action (2131363132) and offline_remove_action (2131363135) are blank
     * finals, while the neighbouring offline_info and offline_view_img are inlined constants.
     */
    public static final int offline_mark_offline_action;

    /**
     * Blank final, 2131363135; offline_view_img, declared next, is the inlined 2131363137.
     */
    public static final int offline_remove_action;

    public static final int offline_view_img = 2131363137;

    public static final int on = 2131363138;

    public static final int one = 2131363140;

    /**
     * Blank final, 2131363144, read at run time; one (2131363140) and orange (2131363146) around
     * it are inlined.
     */
    public static final int open_with_action;

    public static final int orange = 2131363146;

    public static final int outline = 2131363153;

    public static final int outward = 2131363154;

    public static final int overshoot = 2131363155;

    public static final int packed = 2131363156;

    public static final int parallax = 2131363161;

    public static final int parent = 2131363162;

    public static final int parentPanel = 2131363163;

    public static final int parentRelative = 2131363164;

    public static final int parent_matrix = 2131363165;

    public static final int password_toggle = 2131363174;

    public static final int path = 2131363175;

    public static final int pathRelative = 2131363176;

    public static final int percent = 2131363184;

    public static final int pin = 2131363199;

    /**
     * Blank final, 2131363200, one above the inlined pin (2131363199); the two are separate ids
     * despite the shared prefix.
     */
    public static final int pin_to_homescreen_action;

    public static final int position = 2131363211;

    public static final int postLayout = 2131363213;

    public static final int preferences_detail = 2131363215;

    public static final int preferences_header = 2131363216;

    public static final int preferences_sliding_pane_layout = 2131363217;

    public static final int pressed = 2131363218;

    public static final int progress_and_remove_holder = 2131363252;

    public static final int progress_bar_global_progress = 2131363254;

    public static final int progress_bar_remaining_files = 2131363255;

    public static final int progress_bar_remaining_size = 2131363256;

    public static final int progress_bar_root_view = 2131363257;

    public static final int progress_circular = 2131363258;

    public static final int progress_group = 2131363262;

    public static final int progress_horizontal = 2131363263;

    public static final int progress_separator = 2131363268;

    public static final int progress_text = 2131363270;

    public static final int progress_view = 2131363273;

    public static final int progressbar = 2131363274;

    /**
     * property_description, property_title and property_value are blank finals holding 2131363276
     * to 2131363278. They come right before the long prefixed run that starts at 2131363280.
     */
    public static final int property_description;

    /**
     * Blank final, 2131363277.
     */
    public static final int property_title;

    /**
     * Blank final, 2131363278.
     */
    public static final int property_value;

    /**
     * The long run of double-underscore-prefixed names starting here contains only compile-time
     * constants, since the static block assigns none of them. Every reference to one is inlined at
     * the caller, and any of them can be a switch case label.
     */
    public static final int pspdf__accepted_authors_label = 2131363280;

    public static final int pspdf__accepted_authors_text_box = 2131363281;

    public static final int pspdf__activity_audio_inspector = 2131363282;

    public static final int pspdf__activity_content = 2131363283;

    public static final int pspdf__activity_content_editing_bar = 2131363284;

    public static final int pspdf__activity_document_info_view = 2131363285;

    public static final int pspdf__activity_empty_view = 2131363286;

    public static final int pspdf__activity_form_editing_bar = 2131363287;

    public static final int pspdf__activity_fragment_container = 2131363288;

    public static final int pspdf__activity_outline_view = 2131363289;

    public static final int pspdf__activity_page_overlay = 2131363290;

    public static final int pspdf__activity_reader_view = 2131363291;

    public static final int pspdf__activity_search_view_modular = 2131363292;

    public static final int pspdf__activity_tab_bar = 2131363293;

    public static final int pspdf__activity_thumbnail_bar = 2131363294;

    public static final int pspdf__activity_thumbnail_grid = 2131363295;

    public static final int pspdf__activity_title_overlay = 2131363296;

    public static final int pspdf__add_new_scale = 2131363297;

    public static final int pspdf__alert_dialog_img = 2131363298;

    public static final int pspdf__alert_dialog_label = 2131363299;

    public static final int pspdf__align_progressbar = 2131363300;

    public static final int pspdf__animation_view_horizontal = 2131363301;

    public static final int pspdf__animation_view_vertical = 2131363302;

    public static final int pspdf__annotation_creation_inspector = 2131363303;

    public static final int pspdf__annotation_creation_toolbar = 2131363304;

    public static final int pspdf__annotation_creation_toolbar_group_drawing = 2131363305;

    public static final int pspdf__annotation_creation_toolbar_group_markup = 2131363306;

    public static final int pspdf__annotation_creation_toolbar_group_measurement = 2131363307;

    public static final int pspdf__annotation_creation_toolbar_group_multimedia = 2131363308;

    public static final int pspdf__annotation_creation_toolbar_group_undo_redo = 2131363309;

    public static final int pspdf__annotation_creation_toolbar_group_writing = 2131363310;

    public static final int pspdf__annotation_creation_toolbar_item_camera = 2131363311;

    public static final int pspdf__annotation_creation_toolbar_item_circle = 2131363312;

    public static final int pspdf__annotation_creation_toolbar_item_cloudy = 2131363313;

    public static final int pspdf__annotation_creation_toolbar_item_cloudy_circle = 2131363314;

    public static final int pspdf__annotation_creation_toolbar_item_cloudy_polygon = 2131363315;

    public static final int pspdf__annotation_creation_toolbar_item_cloudy_square = 2131363316;

    public static final int pspdf__annotation_creation_toolbar_item_dashed_circle = 2131363317;

    public static final int pspdf__annotation_creation_toolbar_item_dashed_polygon = 2131363318;

    public static final int pspdf__annotation_creation_toolbar_item_dashed_square = 2131363319;

    public static final int pspdf__annotation_creation_toolbar_item_drawing = 2131363320;

    public static final int pspdf__annotation_creation_toolbar_item_eraser = 2131363321;

    public static final int pspdf__annotation_creation_toolbar_item_freetext = 2131363322;

    public static final int pspdf__annotation_creation_toolbar_item_freetext_callout = 2131363323;

    public static final int pspdf__annotation_creation_toolbar_item_highlight = 2131363324;

    public static final int pspdf__annotation_creation_toolbar_item_image = 2131363325;

    public static final int pspdf__annotation_creation_toolbar_item_ink_highlighter = 2131363326;

    public static final int pspdf__annotation_creation_toolbar_item_ink_pen = 2131363327;

    public static final int pspdf__annotation_creation_toolbar_item_instant_comment_marker = 2131363328;

    public static final int pspdf__annotation_creation_toolbar_item_instant_highlight_comment = 2131363329;

    public static final int pspdf__annotation_creation_toolbar_item_line = 2131363330;

    public static final int pspdf__annotation_creation_toolbar_item_line_arrow = 2131363331;

    public static final int pspdf__annotation_creation_toolbar_item_magic_ink = 2131363332;

    public static final int pspdf__annotation_creation_toolbar_item_markup = 2131363333;

    public static final int pspdf__annotation_creation_toolbar_item_measurement = 2131363334;

    public static final int pspdf__annotation_creation_toolbar_item_measurement_area_ellipse = 2131363335;

    public static final int pspdf__annotation_creation_toolbar_item_measurement_area_polygon = 2131363336;

    public static final int pspdf__annotation_creation_toolbar_item_measurement_area_rect = 2131363337;

    public static final int pspdf__annotation_creation_toolbar_item_measurement_distance = 2131363338;

    public static final int pspdf__annotation_creation_toolbar_item_measurement_perimeter = 2131363339;

    public static final int pspdf__annotation_creation_toolbar_item_measurement_scale_calibration = 2131363340;

    public static final int pspdf__annotation_creation_toolbar_item_multimedia = 2131363341;

    public static final int pspdf__annotation_creation_toolbar_item_note = 2131363342;

    public static final int pspdf__annotation_creation_toolbar_item_picker = 2131363343;

    public static final int pspdf__annotation_creation_toolbar_item_polygon = 2131363344;

    public static final int pspdf__annotation_creation_toolbar_item_polyline = 2131363345;

    public static final int pspdf__annotation_creation_toolbar_item_redaction = 2131363346;

    public static final int pspdf__annotation_creation_toolbar_item_redo = 2131363347;

    public static final int pspdf__annotation_creation_toolbar_item_signature = 2131363348;

    public static final int pspdf__annotation_creation_toolbar_item_sound = 2131363349;

    public static final int pspdf__annotation_creation_toolbar_item_square = 2131363350;

    public static final int pspdf__annotation_creation_toolbar_item_squiggly = 2131363351;

    public static final int pspdf__annotation_creation_toolbar_item_stamp = 2131363352;

    public static final int pspdf__annotation_creation_toolbar_item_strikeout = 2131363353;

    public static final int pspdf__annotation_creation_toolbar_item_underline = 2131363354;

    public static final int pspdf__annotation_creation_toolbar_item_undo = 2131363355;

    public static final int pspdf__annotation_creation_toolbar_item_undo_redo = 2131363356;

    public static final int pspdf__annotation_creation_toolbar_item_writing = 2131363357;

    public static final int pspdf__annotation_editing_inspector = 2131363358;

    public static final int pspdf__annotation_editing_toolbar = 2131363359;

    public static final int pspdf__annotation_editing_toolbar_group_copy_cut = 2131363360;

    public static final int pspdf__annotation_editing_toolbar_group_edit_share = 2131363361;

    public static final int pspdf__annotation_editing_toolbar_group_inspector = 2131363362;

    public static final int pspdf__annotation_editing_toolbar_group_undo_redo = 2131363363;

    public static final int pspdf__annotation_editing_toolbar_item_annotation_note = 2131363364;

    public static final int pspdf__annotation_editing_toolbar_item_copy = 2131363365;

    public static final int pspdf__annotation_editing_toolbar_item_copy_cut = 2131363366;

    public static final int pspdf__annotation_editing_toolbar_item_cut = 2131363367;

    public static final int pspdf__annotation_editing_toolbar_item_delete = 2131363368;

    public static final int pspdf__annotation_editing_toolbar_item_edit = 2131363369;

    public static final int pspdf__annotation_editing_toolbar_item_edit_share = 2131363370;

    public static final int pspdf__annotation_editing_toolbar_item_inspector = 2131363371;

    public static final int pspdf__annotation_editing_toolbar_item_picker = 2131363372;

    public static final int pspdf__annotation_editing_toolbar_item_play = 2131363373;

    public static final int pspdf__annotation_editing_toolbar_item_record = 2131363374;

    public static final int pspdf__annotation_editing_toolbar_item_redo = 2131363375;

    public static final int pspdf__annotation_editing_toolbar_item_share = 2131363376;

    public static final int pspdf__annotation_editing_toolbar_item_undo = 2131363377;

    public static final int pspdf__annotation_editing_toolbar_item_undo_redo = 2131363378;

    public static final int pspdf__annotation_inspector_view_alpha_picker = 2131363379;

    public static final int pspdf__annotation_inspector_view_border_style_picker = 2131363380;

    public static final int pspdf__annotation_inspector_view_close = 2131363381;

    public static final int pspdf__annotation_inspector_view_fill_color_picker = 2131363382;

    public static final int pspdf__annotation_inspector_view_font_picker = 2131363383;

    public static final int pspdf__annotation_inspector_view_foreground_color_picker = 2131363384;

    public static final int pspdf__annotation_inspector_view_line_end_fill_color_picker = 2131363385;

    public static final int pspdf__annotation_inspector_view_line_end_picker = 2131363386;

    public static final int pspdf__annotation_inspector_view_line_start_picker = 2131363387;

    public static final int pspdf__annotation_inspector_view_measurement_value = 2131363388;

    public static final int pspdf__annotation_inspector_view_outline_color_picker = 2131363389;

    public static final int pspdf__annotation_inspector_view_overlay_text_picker = 2131363390;

    public static final int pspdf__annotation_inspector_view_precision_picker = 2131363391;

    public static final int pspdf__annotation_inspector_view_repeat_overlay_text_picker = 2131363392;

    public static final int pspdf__annotation_inspector_view_scale_calibration_picker = 2131363393;

    public static final int pspdf__annotation_inspector_view_scale_picker = 2131363394;

    public static final int pspdf__annotation_inspector_view_snapping_picker = 2131363395;

    public static final int pspdf__annotation_inspector_view_text_size_picker = 2131363396;

    public static final int pspdf__annotation_inspector_view_thickness_picker = 2131363397;

    public static final int pspdf__annotation_inspector_view_z_index_picker = 2131363398;

    public static final int pspdf__annotation_list_clear_all = 2131363399;

    public static final int pspdf__annotation_list_delete = 2131363400;

    public static final int pspdf__annotation_list_drag_handle = 2131363401;

    public static final int pspdf__annotation_list_edit = 2131363402;

    public static final int pspdf__annotation_list_empty_text = 2131363403;

    public static final int pspdf__annotation_list_item_icon = 2131363404;

    public static final int pspdf__annotation_list_item_info = 2131363405;

    public static final int pspdf__annotation_list_item_title = 2131363406;

    public static final int pspdf__annotation_list_progress_bar = 2131363407;

    public static final int pspdf__annotation_list_toolbar = 2131363408;

    public static final int pspdf__annotation_list_view = 2131363409;

    public static final int pspdf__apply_redactions_button = 2131363410;

    public static final int pspdf__audio_controls_layout = 2131363411;

    public static final int pspdf__audio_current_time = 2131363412;

    public static final int pspdf__audio_error = 2131363413;

    public static final int pspdf__audio_loading_bar = 2131363414;

    public static final int pspdf__audio_play = 2131363415;

    public static final int pspdf__audio_seek_bar = 2131363416;

    public static final int pspdf__audio_stop = 2131363417;

    public static final int pspdf__audio_total_time = 2131363418;

    public static final int pspdf__audio_visualizer = 2131363419;

    public static final int pspdf__back_btn = 2131363420;

    public static final int pspdf__bookmark_list_add = 2131363421;

    public static final int pspdf__bookmark_list_drag_handle = 2131363422;

    public static final int pspdf__bookmark_list_edit = 2131363423;

    public static final int pspdf__bookmark_list_empty_text = 2131363424;

    public static final int pspdf__bookmark_list_item_description = 2131363425;

    public static final int pspdf__bookmark_list_item_page_number = 2131363426;

    public static final int pspdf__bookmark_list_item_title = 2131363427;

    public static final int pspdf__bookmark_list_page_image = 2131363428;

    public static final int pspdf__bookmark_list_page_image_container = 2131363429;

    public static final int pspdf__bookmark_list_recycler_view = 2131363430;

    public static final int pspdf__bookmark_list_toolbar = 2131363431;

    public static final int pspdf__bookmark_list_view = 2131363432;

    public static final int pspdf__bottom_sheet_drag_to_resize_view = 2131363433;

    public static final int pspdf__bottom_sheet_layout = 2131363434;

    public static final int pspdf__button_delete_scale = 2131363435;

    public static final int pspdf__button_edit_scale = 2131363436;

    public static final int pspdf__calibrate_unit_spinner = 2131363437;

    public static final int pspdf__calibrate_unit_text = 2131363438;

    public static final int pspdf__calibrate_value_text = 2131363439;

    public static final int pspdf__cancelled_authors_label = 2131363440;

    public static final int pspdf__cancelled_authors_text_box = 2131363441;

    public static final int pspdf__center_play_btn = 2131363442;

    public static final int pspdf__check_view = 2131363443;

    public static final int pspdf__clear_redactions_button = 2131363444;

    public static final int pspdf__color = 2131363445;

    public static final int pspdf__color_mode_pager = 2131363446;

    public static final int pspdf__color_mode_tabs = 2131363447;

    public static final int pspdf__color_preview_view = 2131363448;

    public static final int pspdf__color_variations_palette = 2131363449;

    public static final int pspdf__comparison_breadcrumbs = 2131363450;

    public static final int pspdf__comparison_dialog_toolbar = 2131363451;

    public static final int pspdf__comparison_fragment_frame = 2131363452;

    public static final int pspdf__comparison_hint_dismiss = 2131363453;

    public static final int pspdf__comparison_hint_text_card = 2131363454;

    public static final int pspdf__completed_authors_label = 2131363455;

    public static final int pspdf__completed_authors_text_box = 2131363456;

    public static final int pspdf__compose_fragment_container = 2131363457;

    public static final int pspdf__content_editing_bar_layout = 2131363458;

    public static final int pspdf__content_editing_clear_button = 2131363459;

    public static final int pspdf__content_editing_decrease_font_size_button = 2131363460;

    public static final int pspdf__content_editing_font_color = 2131363461;

    public static final int pspdf__content_editing_font_name_imagebutton = 2131363462;

    public static final int pspdf__content_editing_font_name_textbutton = 2131363463;

    public static final int pspdf__content_editing_font_size_imagebutton = 2131363464;

    public static final int pspdf__content_editing_font_size_text = 2131363465;

    public static final int pspdf__content_editing_font_size_unit_text = 2131363466;

    public static final int pspdf__content_editing_increase_font_size_button = 2131363467;

    public static final int pspdf__content_editing_inspector = 2131363468;

    public static final int pspdf__content_editing_toolbar = 2131363469;

    public static final int pspdf__control_layout = 2131363470;

    public static final int pspdf__creator_name_input = 2131363471;

    public static final int pspdf__cross_hair_target = 2131363472;

    public static final int pspdf__current_color_view = 2131363473;

    public static final int pspdf__custom_color_picker_hex = 2131363474;

    public static final int pspdf__custom_color_picker_hsl = 2131363475;

    public static final int pspdf__custom_color_picker_rgb = 2131363476;

    public static final int pspdf__custom_color_picker_switcher = 2131363477;

    public static final int pspdf__custom_color_slider_1 = 2131363478;

    public static final int pspdf__custom_color_slider_2 = 2131363479;

    public static final int pspdf__custom_color_slider_3 = 2131363480;

    public static final int pspdf__custom_stamp_container = 2131363481;

    public static final int pspdf__custom_stamp_creator_dialog_color_date_switch = 2131363482;

    public static final int pspdf__custom_stamp_creator_dialog_color_picker = 2131363483;

    public static final int pspdf__custom_stamp_creator_dialog_color_time_switch = 2131363484;

    public static final int pspdf__custom_stamp_creator_dialog_floating_button = 2131363485;

    public static final int pspdf__custom_stamp_creator_dialog_image = 2131363486;

    public static final int pspdf__custom_stamp_creator_dialog_linear_container = 2131363487;

    public static final int pspdf__custom_stamp_creator_dialog_text = 2131363488;

    public static final int pspdf__custom_stamp_creator_dialog_title = 2131363489;

    public static final int pspdf__custom_value_edit_text = 2131363490;

    public static final int pspdf__custom_value_layout = 2131363491;

    public static final int pspdf__default_palette = 2131363492;

    public static final int pspdf__dialog_root = 2131363493;

    public static final int pspdf__document_editing_toolbar = 2131363494;

    public static final int pspdf__document_editing_toolbar_group_more = 2131363495;

    public static final int pspdf__document_editing_toolbar_item_done = 2131363496;

    public static final int pspdf__document_editing_toolbar_item_duplicate_pages = 2131363497;

    public static final int pspdf__document_editing_toolbar_item_export_pages = 2131363498;

    public static final int pspdf__document_editing_toolbar_item_import_document = 2131363499;

    public static final int pspdf__document_editing_toolbar_item_more = 2131363500;

    public static final int pspdf__document_editing_toolbar_item_redo = 2131363501;

    public static final int pspdf__document_editing_toolbar_item_remove_pages = 2131363502;

    public static final int pspdf__document_editing_toolbar_item_rotate_pages = 2131363503;

    public static final int pspdf__document_editing_toolbar_item_save = 2131363504;

    public static final int pspdf__document_editing_toolbar_item_undo = 2131363505;

    public static final int pspdf__document_info_binding_icon = 2131363506;

    public static final int pspdf__document_info_binding_title = 2131363507;

    public static final int pspdf__document_info_dialog_toolbar = 2131363508;

    public static final int pspdf__document_info_edit_fab = 2131363509;

    public static final int pspdf__document_info_group_content_layout = 2131363510;

    public static final int pspdf__document_info_group_icon = 2131363511;

    public static final int pspdf__document_info_group_title = 2131363512;

    public static final int pspdf__document_info_item_label = 2131363513;

    public static final int pspdf__document_info_item_title = 2131363514;

    public static final int pspdf__document_info_left_binding = 2131363515;

    public static final int pspdf__document_info_list_view = 2131363516;

    public static final int pspdf__document_info_right_binding = 2131363517;

    public static final int pspdf__document_info_view = 2131363518;

    public static final int pspdf__document_view = 2131363519;

    public static final int pspdf__duration = 2131363520;

    public static final int pspdf__electronic_signature_font_view_holder_button = 2131363521;

    public static final int pspdf__electronic_signature_font_view_holder_container = 2131363522;

    public static final int pspdf__electronic_signature_font_view_holder_text = 2131363523;

    public static final int pspdf__electronic_signature_layout_add_new_signature_container = 2131363524;

    public static final int pspdf__electronic_signature_save_chip = 2131363525;

    public static final int pspdf__electronic_signature_selected_image = 2131363526;

    public static final int pspdf__electronic_signature_type_signature = 2131363527;

    public static final int pspdf__electronic_signature_type_signature_hint = 2131363528;

    public static final int pspdf__electronic_signature_type_signature_measure_helper = 2131363529;

    public static final int pspdf__electronic_signature_typing_font_list = 2131363530;

    public static final int pspdf__electronic_signatures_back_button = 2131363531;

    public static final int pspdf__electronic_signatures_color_option_primary = 2131363532;

    public static final int pspdf__electronic_signatures_color_option_secondary = 2131363533;

    public static final int pspdf__electronic_signatures_color_option_tertiary = 2131363534;

    public static final int pspdf__electronic_signatures_draw_signature = 2131363535;

    public static final int pspdf__electronic_signatures_fab_delete_selected_signatures = 2131363536;

    public static final int pspdf__electronic_signatures_font_selection_spinner = 2131363537;

    public static final int pspdf__electronic_signatures_font_selection_spinner_image = 2131363538;

    public static final int pspdf__electronic_signatures_image_signature = 2131363539;

    public static final int pspdf__electronic_signatures_layout_title_view = 2131363540;

    public static final int pspdf__electronic_signatures_signature_fab_add_new_signature = 2131363541;

    public static final int pspdf__electronic_signatures_typing_signature = 2131363542;

    public static final int pspdf__electronic_signatures_view_pager = 2131363543;

    public static final int pspdf__electronic_signatures_view_pager_tab_layout = 2131363544;

    public static final int pspdf__empty_text = 2131363545;

    public static final int pspdf__error_indicator = 2131363546;

    public static final int pspdf__error_layout = 2131363547;

    public static final int pspdf__expand_icon = 2131363548;

    public static final int pspdf__fab = 2131363549;

    public static final int pspdf__fixed_menu_recycler_view = 2131363550;

    public static final int pspdf__font_bold = 2131363552;

    public static final int pspdf__font_checkmark = 2131363553;

    public static final int pspdf__font_italic = 2131363554;

    public static final int pspdf__font_view = 2131363555;

    public static final int pspdf__fontname_image = 2131363556;

    public static final int pspdf__form_editing_bar_layout = 2131363557;

    public static final int pspdf__form_editing_inspector = 2131363558;

    public static final int pspdf__forms_clear_field_button = 2131363559;

    public static final int pspdf__forms_done_button = 2131363560;

    public static final int pspdf__forms_navigation_button_next = 2131363561;

    public static final int pspdf__forms_navigation_button_previous = 2131363562;

    public static final int pspdf__forms_validation_error = 2131363563;

    public static final int pspdf__fragment_error_cross = 2131363564;

    public static final int pspdf__fragment_loading_view = 2131363565;

    public static final int pspdf__fragment_password = 2131363566;

    public static final int pspdf__fragment_password_icon = 2131363567;

    public static final int pspdf__fragment_password_view = 2131363568;

    public static final int pspdf__fragment_progressbar = 2131363569;

    public static final int pspdf__fragment_throbber = 2131363570;

    public static final int pspdf__gallery_caption = 2131363571;

    public static final int pspdf__gallery_item_img = 2131363572;

    public static final int pspdf__guideline_left = 2131363573;

    public static final int pspdf__guideline_right = 2131363574;

    public static final int pspdf__has_played = 2131363575;

    public static final int pspdf__hex_container = 2131363576;

    public static final int pspdf__hex_entry = 2131363577;

    public static final int pspdf__hex_entry_container = 2131363578;

    /**
     * The colour-entry fields nearby (hex, hsl and rgb titles and containers) are plain inlined
     * constants; nothing in this class groups or maps them, so callers must name each one.
     */
    public static final int pspdf__hex_title = 2131363579;

    public static final int pspdf__horizontal_line = 2131363580;

    public static final int pspdf__hsl_title = 2131363581;

    public static final int pspdf__icon = 2131363582;

    public static final int pspdf__icon_background = 2131363583;

    public static final int pspdf__inspector_coordinator = 2131363584;

    public static final int pspdf__item_data_layer = 2131363585;

    public static final int pspdf__item_menu_layer = 2131363586;

    public static final int pspdf__label = 2131363587;

    public static final int pspdf__layout_auto_button = 2131363588;

    public static final int pspdf__layout_container = 2131363589;

    public static final int pspdf__layout_content_editing_font_size_compound_button = 2131363590;

    public static final int pspdf__layout_double_button = 2131363591;

    public static final int pspdf__layout_header = 2131363592;

    public static final int pspdf__layout_label = 2131363593;

    public static final int pspdf__layout_separator = 2131363594;

    public static final int pspdf__layout_settings = 2131363595;

    public static final int pspdf__layout_single_button = 2131363596;

    public static final int pspdf__linearlayout = 2131363597;

    public static final int pspdf__link_creator_dialog_edit_text = 2131363598;

    public static final int pspdf__loading_layout = 2131363599;

    public static final int pspdf__loading_progress = 2131363600;

    public static final int pspdf__loading_progress_bar = 2131363601;

    public static final int pspdf__measurement_scale_view = 2131363602;

    public static final int pspdf__measurement_scale_view_label = 2131363603;

    public static final int pspdf__measurement_value_popup_text = 2131363604;

    public static final int pspdf__media_dialog_root = 2131363605;

    public static final int pspdf__menu_document_editor_save = 2131363606;

    public static final int pspdf__menu_document_editor_save_as = 2131363607;

    public static final int pspdf__menu_option_edit_annotations = 2131363608;

    public static final int pspdf__menu_option_edit_content = 2131363609;

    public static final int pspdf__menu_option_info = 2131363610;

    public static final int pspdf__menu_option_info_view = 2131363611;

    public static final int pspdf__menu_option_open = 2131363612;

    public static final int pspdf__menu_option_outline = 2131363613;

    public static final int pspdf__menu_option_print = 2131363614;

    public static final int pspdf__menu_option_reader_view = 2131363615;

    public static final int pspdf__menu_option_save_as = 2131363616;

    public static final int pspdf__menu_option_search = 2131363617;

    public static final int pspdf__menu_option_settings = 2131363618;

    public static final int pspdf__menu_option_share = 2131363619;

    public static final int pspdf__menu_option_signature = 2131363620;

    public static final int pspdf__menu_option_thumbnail_grid = 2131363621;

    public static final int pspdf__menu_pdf_outline_view_annotations = 2131363622;

    public static final int pspdf__menu_pdf_outline_view_bookmarks = 2131363623;

    public static final int pspdf__menu_pdf_outline_view_document_info = 2131363624;

    public static final int pspdf__menu_pdf_outline_view_outline = 2131363625;

    public static final int pspdf__message = 2131363626;

    public static final int pspdf__misc_guides_container = 2131363627;

    public static final int pspdf__misc_settings_container = 2131363628;

    public static final int pspdf__misc_smart_guides_container = 2131363629;

    public static final int pspdf__move_backward = 2131363630;

    public static final int pspdf__move_forward = 2131363631;

    public static final int pspdf__move_to_back = 2131363632;

    public static final int pspdf__move_to_front = 2131363633;

    public static final int pspdf__navigate_back = 2131363634;

    public static final int pspdf__navigate_forward = 2131363635;

    public static final int pspdf__note_editor_item_author_name = 2131363636;

    public static final int pspdf__note_editor_item_cancel_button = 2131363637;

    public static final int pspdf__note_editor_item_card_header = 2131363638;

    public static final int pspdf__note_editor_item_content = 2131363639;

    public static final int pspdf__note_editor_item_created_date = 2131363640;

    public static final int pspdf__note_editor_item_options_item = 2131363641;

    public static final int pspdf__note_editor_item_save_button = 2131363642;

    public static final int pspdf__note_editor_layout = 2131363643;

    public static final int pspdf__note_editor_option_delete_reply = 2131363644;

    public static final int pspdf__note_editor_option_set_reply_status = 2131363645;

    public static final int pspdf__note_editor_option_share = 2131363646;

    public static final int pspdf__note_editor_recycler_view = 2131363647;

    public static final int pspdf__note_editor_toolbar = 2131363648;

    public static final int pspdf__note_editor_toolbar_item_delete = 2131363649;

    public static final int pspdf__note_editor_toolbar_item_redo = 2131363650;

    public static final int pspdf__note_editor_toolbar_item_undo = 2131363651;

    public static final int pspdf__note_item_bottom_padding = 2131363652;

    public static final int pspdf__note_item_explicit_editing_controls_layout = 2131363653;

    public static final int pspdf__note_item_review_state_list_layout = 2131363654;

    public static final int pspdf__note_item_reviews_layout = 2131363655;

    public static final int pspdf__note_item_status_details = 2131363656;

    public static final int pspdf__note_item_style_box_chevron = 2131363657;

    public static final int pspdf__note_item_style_box_current_style = 2131363658;

    public static final int pspdf__note_item_style_box_detail_view_root = 2131363659;

    public static final int pspdf__note_item_style_box_details = 2131363660;

    public static final int pspdf__note_item_style_box_header = 2131363661;

    public static final int pspdf__note_item_style_box_preview_image = 2131363662;

    public static final int pspdf__note_item_style_box_title = 2131363663;

    public static final int pspdf__note_reply_status_dialog_list_view = 2131363664;

    public static final int pspdf__note_status_accepted_text_view = 2131363665;

    public static final int pspdf__note_status_cancelled_text_view = 2131363666;

    public static final int pspdf__note_status_completed_text_view = 2131363667;

    public static final int pspdf__note_status_rejected_text_view = 2131363668;

    public static final int pspdf__note_toolbar_item_comments = 2131363669;

    public static final int pspdf__open_redact_button = 2131363670;

    public static final int pspdf__options_layout = 2131363671;

    public static final int pspdf__options_picker_detail_view = 2131363672;

    public static final int pspdf__options_picker_title_row = 2131363673;

    public static final int pspdf__outline_bookmark_item_container = 2131363674;

    public static final int pspdf__outline_bookmarks_name_dialog_edit_text = 2131363675;

    public static final int pspdf__outline_expand_group = 2131363676;

    public static final int pspdf__outline_list_search_view = 2131363677;

    public static final int pspdf__outline_list_view = 2131363678;

    public static final int pspdf__outline_no_match_text = 2131363679;

    public static final int pspdf__outline_page_number = 2131363680;

    public static final int pspdf__outline_pager = 2131363681;

    public static final int pspdf__outline_progress = 2131363682;

    public static final int pspdf__outline_recycler_view = 2131363683;

    public static final int pspdf__outline_text = 2131363684;

    public static final int pspdf__page_creator_add_btn = 2131363685;

    public static final int pspdf__page_creator_cancel_btn = 2131363686;

    public static final int pspdf__page_creator_color_checkmark = 2131363687;

    public static final int pspdf__page_creator_color_item = 2131363688;

    public static final int pspdf__page_creator_color_recycler_view = 2131363689;

    public static final int pspdf__page_creator_content = 2131363690;

    public static final int pspdf__page_creator_footer = 2131363691;

    public static final int pspdf__page_creator_orientation_spinner = 2131363692;

    public static final int pspdf__page_creator_page_type_image = 2131363693;

    public static final int pspdf__page_creator_page_type_label = 2131363694;

    public static final int pspdf__page_creator_page_types_pager = 2131363695;

    public static final int pspdf__page_creator_size_spinner = 2131363696;

    public static final int pspdf__page_settings_container = 2131363697;

    public static final int pspdf__pager_list_view_footer = 2131363698;

    public static final int pspdf__pager_list_view_footer_progress_bar = 2131363699;

    public static final int pspdf__paste_hex_button = 2131363700;

    public static final int pspdf__pointSelectionStepperView = 2131363701;

    public static final int pspdf__popup_toolbar = 2131363702;

    public static final int pspdf__positive_button = 2131363703;

    public static final int pspdf__precision_spinner = 2131363704;

    public static final int pspdf__precision_spinner_text = 2131363705;

    public static final int pspdf__preset_horizontal = 2131363706;

    public static final int pspdf__preset_horizontal_card = 2131363707;

    public static final int pspdf__preset_horizontal_label = 2131363708;

    public static final int pspdf__preset_horizontal_radio = 2131363709;

    public static final int pspdf__preset_vertical = 2131363710;

    public static final int pspdf__preset_vertical_card = 2131363711;

    public static final int pspdf__preset_vertical_label = 2131363712;

    public static final int pspdf__preset_vertical_radio = 2131363713;

    public static final int pspdf__presets = 2131363714;

    public static final int pspdf__previous_color_view = 2131363715;

    public static final int pspdf__progress = 2131363716;

    public static final int pspdf__progress_number = 2131363717;

    public static final int pspdf__progress_percent = 2131363718;

    public static final int pspdf__reader_container = 2131363719;

    public static final int pspdf__reader_wev_view = 2131363720;

    public static final int pspdf__recently_used_palette = 2131363721;

    public static final int pspdf__recently_used_palette_title = 2131363722;

    public static final int pspdf__recycler_view = 2131363723;

    public static final int pspdf__redaction_actions_container = 2131363724;

    public static final int pspdf__redaction_container = 2131363725;

    public static final int pspdf__redaction_preview_button = 2131363726;

    public static final int pspdf__redaction_view = 2131363727;

    public static final int pspdf__rejected_authors_label = 2131363728;

    public static final int pspdf__rejected_authors_text_box = 2131363729;

    public static final int pspdf__remove_signature_button = 2131363730;

    public static final int pspdf__rgb_title = 2131363731;

    public static final int pspdf__save_settings = 2131363732;

    public static final int pspdf__scale_button = 2131363733;

    public static final int pspdf__scale_content = 2131363734;

    public static final int pspdf__scale_description = 2131363735;

    public static final int pspdf__scale_name = 2131363736;

    public static final int pspdf__scales_recycler_view = 2131363737;

    public static final int pspdf__screen_awake_container = 2131363738;

    public static final int pspdf__screen_awake_separator = 2131363739;

    public static final int pspdf__screen_awake_switch = 2131363740;

    public static final int pspdf__screen_awake_text = 2131363741;

    public static final int pspdf__scroll_container = 2131363742;

    public static final int pspdf__scroll_header = 2131363743;

    public static final int pspdf__scroll_horizontal_button = 2131363744;

    public static final int pspdf__scroll_label = 2131363745;

    public static final int pspdf__scroll_separator = 2131363746;

    public static final int pspdf__scroll_settings = 2131363747;

    public static final int pspdf__scroll_vertical_button = 2131363748;

    public static final int pspdf__search_btn_back = 2131363749;

    public static final int pspdf__search_btn_next = 2131363750;

    public static final int pspdf__search_btn_prev = 2131363751;

    public static final int pspdf__search_edit_text_inline = 2131363752;

    public static final int pspdf__search_edit_text_modular = 2131363753;

    public static final int pspdf__search_inline_layout = 2131363754;

    public static final int pspdf__search_item_footer = 2131363755;

    public static final int pspdf__search_item_page = 2131363756;

    public static final int pspdf__search_item_snippet = 2131363757;

    public static final int pspdf__search_progress_inline = 2131363758;

    public static final int pspdf__search_progress_modular = 2131363759;

    public static final int pspdf__search_resultlist = 2131363760;

    public static final int pspdf__search_tv_current_result = 2131363761;

    public static final int pspdf__search_tv_no_matches_found = 2131363762;

    public static final int pspdf__search_view_inline = 2131363763;

    public static final int pspdf__seekbar = 2131363764;

    public static final int pspdf__selecion_indicator = 2131363765;

    public static final int pspdf__select_point_fab = 2131363766;

    public static final int pspdf__separator = 2131363767;

    public static final int pspdf__settings_mode_picker = 2131363768;

    public static final int pspdf__settings_view = 2131363769;

    public static final int pspdf__share_dialog_annotations_description = 2131363770;

    public static final int pspdf__share_dialog_annotations_spinner = 2131363771;

    public static final int pspdf__share_dialog_document_name = 2131363772;

    public static final int pspdf__share_dialog_footer = 2131363773;

    public static final int pspdf__share_dialog_pages_range = 2131363774;

    public static final int pspdf__share_dialog_pages_spinner = 2131363775;

    public static final int pspdf__share_dialog_title = 2131363776;

    public static final int pspdf__show_smart_guides_switch = 2131363777;

    public static final int pspdf__signature_canvas_container = 2131363778;

    public static final int pspdf__signature_canvas_view = 2131363779;

    public static final int pspdf__signature_controller_container = 2131363780;

    public static final int pspdf__signature_controller_view = 2131363781;

    public static final int pspdf__signature_controls_view = 2131363782;

    public static final int pspdf__signature_fab_accept_edited_signature = 2131363783;

    public static final int pspdf__signature_fab_add_new_signature = 2131363784;

    public static final int pspdf__signature_fab_clear_edited_signature = 2131363785;

    public static final int pspdf__signature_fab_delete_selected_signatures = 2131363786;

    public static final int pspdf__signature_info_content = 2131363787;

    public static final int pspdf__signature_info_summary = 2131363788;

    public static final int pspdf__signature_info_throbber = 2131363789;

    public static final int pspdf__signature_items_list = 2131363790;

    public static final int pspdf__signature_layout = 2131363791;

    public static final int pspdf__signature_layout_add_new_signature = 2131363792;

    public static final int pspdf__signature_layout_title_view = 2131363793;

    public static final int pspdf__signature_list_signer_item_deletebutton = 2131363794;

    public static final int pspdf__signature_list_signer_item_textview = 2131363795;

    public static final int pspdf__signature_password_edittext = 2131363796;

    public static final int pspdf__signature_sign_button = 2131363797;

    public static final int pspdf__signature_sign_cancel = 2131363798;

    public static final int pspdf__signature_signer_chip = 2131363799;

    public static final int pspdf__signature_store_checkbox = 2131363800;

    public static final int pspdf__signature_text = 2131363801;

    public static final int pspdf__signature_text_container = 2131363802;

    public static final int pspdf__signature_throbber = 2131363803;

    public static final int pspdf__signature_view = 2131363804;

    public static final int pspdf__signerRecyclerList = 2131363805;

    public static final int pspdf__signer_chip = 2131363806;

    public static final int pspdf__signer_chip_container = 2131363807;

    public static final int pspdf__sliderLabel = 2131363808;

    public static final int pspdf__sliderSeekBar = 2131363809;

    public static final int pspdf__sliderUnitEditText = 2131363810;

    public static final int pspdf__slider_container = 2131363811;

    public static final int pspdf__snap_to_point_switch = 2131363812;

    public static final int pspdf__snap_to_self_switch = 2131363813;

    public static final int pspdf__snapping_layout = 2131363814;

    public static final int pspdf__stamp_selection_recyclerview = 2131363815;

    public static final int pspdf__stamps_custom_section = 2131363816;

    public static final int pspdf__standard_menu_recycler_view = 2131363817;

    public static final int pspdf__static_thumbnail_bar = 2131363818;

    public static final int pspdf__status_layout = 2131363819;

    public static final int pspdf__status_title = 2131363820;

    public static final int pspdf__style_box_card = 2131363821;

    public static final int pspdf__tab_close = 2131363822;

    public static final int pspdf__tab_item_container = 2131363823;

    public static final int pspdf__tab_selection_indicator = 2131363824;

    public static final int pspdf__tab_text = 2131363825;

    public static final int pspdf__tabs_bar_list = 2131363826;

    public static final int pspdf__tag_key_bitmap = 2131363827;

    public static final int pspdf__tag_key_overlay_provider = 2131363828;

    public static final int pspdf__tag_key_page_index = 2131363829;

    public static final int pspdf__tag_key_thumbnail_position = 2131363830;

    public static final int pspdf__text = 2131363831;

    public static final int pspdf__text_input = 2131363832;

    public static final int pspdf__text_input_container = 2131363833;

    public static final int pspdf__text_picker_title_row = 2131363834;

    public static final int pspdf__text_selection_toolbar = 2131363835;

    public static final int pspdf__text_selection_toolbar_item_copy = 2131363836;

    public static final int pspdf__text_selection_toolbar_item_highlight = 2131363837;

    public static final int pspdf__text_selection_toolbar_item_instantHighlightComment = 2131363838;

    public static final int pspdf__text_selection_toolbar_item_link = 2131363839;

    public static final int pspdf__text_selection_toolbar_item_paste_annotation = 2131363840;

    public static final int pspdf__text_selection_toolbar_item_redact = 2131363841;

    public static final int pspdf__text_selection_toolbar_item_search = 2131363842;

    public static final int pspdf__text_selection_toolbar_item_share = 2131363843;

    public static final int pspdf__text_selection_toolbar_item_speak = 2131363844;

    public static final int pspdf__text_selection_toolbar_item_strikeout = 2131363845;

    public static final int pspdf__text_selection_toolbar_item_underline = 2131363846;

    public static final int pspdf__theme_container = 2131363847;

    public static final int pspdf__theme_default_button = 2131363848;

    public static final int pspdf__theme_header = 2131363849;

    public static final int pspdf__theme_label = 2131363850;

    public static final int pspdf__theme_night_button = 2131363851;

    public static final int pspdf__theme_separator = 2131363852;

    public static final int pspdf__theme_settings = 2131363853;

    public static final int pspdf__thumbnail_grid_item_bg_card = 2131363854;

    public static final int pspdf__thumbnail_grid_item_content = 2131363855;

    public static final int pspdf__thumbnail_grid_item_highlight_bg = 2131363856;

    public static final int pspdf__thumbnail_grid_item_label = 2131363857;

    public static final int pspdf__thumbnail_grid_item_selected_ic = 2131363858;

    public static final int pspdf__thumbnail_grid_item_wrapper = 2131363859;

    public static final int pspdf__thumbnail_grid_recycler_view = 2131363860;

    public static final int pspdf__title = 2131363861;

    public static final int pspdf__title_part = 2131363862;

    public static final int pspdf__toggle = 2131363863;

    public static final int pspdf__toolbar_back_button = 2131363864;

    public static final int pspdf__toolbar_close_button = 2131363865;

    public static final int pspdf__toolbar_coordinator = 2131363866;

    public static final int pspdf__toolbar_drag_button = 2131363867;

    public static final int pspdf__toolbar_main = 2131363868;

    public static final int pspdf__toolbar_more_items = 2131363869;

    public static final int pspdf__transition_container = 2131363870;

    public static final int pspdf__transition_continuous_button = 2131363871;

    public static final int pspdf__transition_header = 2131363872;

    public static final int pspdf__transition_jump_button = 2131363873;

    public static final int pspdf__transition_label = 2131363874;

    public static final int pspdf__transition_settings = 2131363875;

    public static final int pspdf__turn_button = 2131363876;

    public static final int pspdf__unit_from_spinner = 2131363877;

    public static final int pspdf__unit_from_spinner_text = 2131363878;

    public static final int pspdf__unit_to_spinner = 2131363879;

    public static final int pspdf__unit_to_spinner_text = 2131363880;

    public static final int pspdf__uri_item_copy = 2131363881;

    public static final int pspdf__uri_item_link = 2131363882;

    public static final int pspdf__uri_item_open = 2131363883;

    public static final int pspdf__use_calibration_tool = 2131363884;

    public static final int pspdf__value = 2131363885;

    public static final int pspdf__value_from_text = 2131363886;

    public static final int pspdf__value_text = 2131363887;

    public static final int pspdf__value_to_text = 2131363888;

    public static final int pspdf__view_pager_tab_buttons_bar = 2131363889;

    public static final int pspdf__view_pager_tab_view = 2131363890;

    public static final int pspdf__youtube_player = 2131363891;

    public static final int pspdf__youtube_progressbar = 2131363892;

    /**
     * The names from here to pspsdf__style_header_container use different prefixes from the
     * double-underscore run above. They are still separate constants, and each must be spelled
     * exactly as declared.
     */
    public static final int pspdf_divider = 2131363893;

    public static final int pspdf_meassurement_scale_view_not_set = 2131363894;

    public static final int pspdf_measurement_scale_view_button = 2131363895;

    public static final int pspdf_measurement_scale_view_container = 2131363896;

    public static final int pspdf_unknown_color_overlay = 2131363897;

    public static final int pspsdf__style_header_container = 2131363898;

    public static final int purple = 2131363900;

    public static final int radial = 2131363901;

    public static final int radio = 2131363902;

    public static final int radio_group = 2131363904;

    public static final int rectangles = 2131363912;

    public static final int recycler = 2131363913;

    public static final int recycler_view = 2131363923;

    public static final int red = 2131363926;

    public static final int relativeLayout = 2131363929;

    public static final int remove_sync = 2131363931;

    public static final int restart = 2131363932;

    public static final int retry_button = 2131363941;

    public static final int reverse = 2131363942;

    public static final int reverseSawtooth = 2131363943;

    public static final int right = 2131363945;

    public static final int rightToLeft = 2131363946;

    public static final int right_icon = 2131363950;

    public static final int right_side = 2131363951;

    public static final int right_to_left = 2131363952;

    public static final int rightwards = 2131363953;

    public static final int rounded = 2131363954;

    public static final int rounded_rect = 2131363955;

    public static final int row_holder = 2131363961;

    public static final int row_index_key = 2131363962;

    public static final int save_non_transition_alpha = 2131363975;

    public static final int save_overlay_view = 2131363976;

    public static final int sawtooth = 2131363977;

    public static final int scale = 2131363978;

    public static final int screen = 2131363979;

    public static final int scrollIndicatorDown = 2131363981;

    public static final int scrollIndicatorUp = 2131363982;

    /**
     * scrollView (2131363983) and scroll_view (2131363984, a blank final set in the static block)
     * are different fields that differ only by case and an underscore. A typo between them
     * compiles and picks the other id, and only scroll_view can change value without recompiling
     * callers.
     */
    public static final int scrollView = 2131363983;

    /**
     * Blank final, 2131363984.
     */
    public static final int scroll_view;

    public static final int scrollable = 2131363985;

    public static final int search_badge = 2131363989;

    public static final int search_bar = 2131363990;

    public static final int search_bar_text_view = 2131363991;

    public static final int search_button = 2131363992;

    public static final int search_close_btn = 2131363993;

    public static final int search_edit_frame = 2131363995;

    public static final int search_go_btn = 2131363996;

    public static final int search_mag_icon = 2131364002;

    public static final int search_plate = 2131364004;

    public static final int search_src_text = 2131364006;

    public static final int search_view_background = 2131364007;

    public static final int search_view_clear_button = 2131364008;

    public static final int search_view_content_container = 2131364009;

    public static final int search_view_divider = 2131364010;

    public static final int search_view_dummy_toolbar = 2131364011;

    public static final int search_view_edit_text = 2131364012;

    public static final int search_view_header_container = 2131364017;

    public static final int search_view_root = 2131364018;

    public static final int search_view_scrim = 2131364019;

    public static final int search_view_search_prefix = 2131364020;

    public static final int search_view_status_bar_spacer = 2131364021;

    public static final int search_view_toolbar = 2131364022;

    public static final int search_view_toolbar_container = 2131364023;

    public static final int search_voice_btn = 2131364024;

    public static final int seekbar = 2131364029;

    public static final int seekbar_value = 2131364030;

    public static final int select_dialog_listview = 2131364032;

    public static final int selected = 2131364035;

    public static final int selection_type = 2131364036;

    public static final int separator = 2131364055;

    public static final int separator_1 = 2131364058;

    public static final int separator_2 = 2131364059;

    public static final int shared = 2131364069;

    public static final int sharedValueSet = 2131364070;

    public static final int sharedValueUnset = 2131364071;

    /**
     * Blank final set to 2131364065. That is lower than shared (2131364069), although this field
     * is declared after it. Values therefore do not strictly rise with declaration order, and no
     * code should assume that they do when testing ranges.
     */
    public static final int share_action;

    public static final int shortcut = 2131364074;

    public static final int sin = 2131364082;

    public static final int skipped = 2131364084;

    public static final int slide = 2131364085;

    public static final int snackbar_action = 2131364094;

    /**
     * Blank final, 2131364095, between the inlined snackbar_action (2131364094) and snackbar_text
     * (2131364097).
     */
    public static final int snackbar_container;

    public static final int snackbar_text = 2131364097;

    public static final int south = 2131364100;

    public static final int spacer = 2131364104;

    public static final int special_effects_controller_view_tag = 2131364106;

    public static final int speed = 2131364107;

    public static final int spinner = 2131364109;

    public static final int splashscreen_icon_view = 2131364110;

    public static final int spline = 2131364111;

    public static final int split_action_bar = 2131364112;

    public static final int spread = 2131364113;

    public static final int spread_inside = 2131364114;

    public static final int spring = 2131364115;

    public static final int square = 2131364116;

    public static final int src_atop = 2131364117;

    public static final int src_in = 2131364118;

    public static final int src_over = 2131364119;

    public static final int standard = 2131364120;

    public static final int start = 2131364122;

    public static final int startHorizontal = 2131364123;

    public static final int startToEnd = 2131364124;

    public static final int startVertical = 2131364125;

    public static final int staticLayout = 2131364126;

    public static final int staticPostLayout = 2131364127;

    public static final int status_bar_latest_event_content = 2131364129;

    public static final int stop = 2131364131;

    public static final int stretch = 2131364132;

    public static final int structure_listing_holder = 2131364133;

    public static final int structure_toggle = 2131364136;

    public static final int submenuarrow = 2131364137;

    public static final int submit_area = 2131364138;

    /**
     * Blank final, 2131364139. text_subtitle (2131364355) is a separate inlined constant.
     */
    public static final int subtitle;

    public static final int surface_view = 2131364144;

    public static final int switchWidget = 2131364146;

    public static final int sync_list = 2131364156;

    public static final int sync_progress = 2131364157;

    public static final int syncing_details = 2131364159;

    public static final int tabMode = 2131364162;

    public static final int tag_accessibility_actions = 2131364165;

    public static final int tag_accessibility_clickable_spans = 2131364166;

    public static final int tag_accessibility_heading = 2131364167;

    public static final int tag_accessibility_pane_title = 2131364168;

    public static final int tag_on_apply_window_listener = 2131364169;

    public static final int tag_on_receive_content_listener = 2131364170;

    public static final int tag_on_receive_content_mime_types = 2131364171;

    public static final int tag_screen_reader_focusable = 2131364172;

    public static final int tag_state_description = 2131364173;

    public static final int tag_transition_group = 2131364174;

    public static final int tag_unhandled_key_event_manager = 2131364175;

    public static final int tag_unhandled_key_listeners = 2131364176;

    public static final int tag_window_insets_animation_callback = 2131364177;

    public static final int teal = 2131364180;

    public static final int text = 2131364191;

    public static final int text2 = 2131364192;

    public static final int textSpacerNoButtons = 2131364202;

    public static final int textSpacerNoTitle = 2131364203;

    public static final int text_description = 2131364239;

    public static final int text_input_end_icon = 2131364279;

    public static final int text_input_error_icon = 2131364280;

    public static final int text_input_start_icon = 2131364286;

    public static final int text_limitation = 2131364293;

    public static final int text_message = 2131364307;

    public static final int text_name = 2131364309;

    public static final int text_subtitle = 2131364355;

    public static final int text_time = 2131364365;

    public static final int text_title = 2131364368;

    public static final int textinput_counter = 2131364406;

    public static final int textinput_error = 2131364407;

    public static final int textinput_helper_text = 2131364408;

    public static final int textinput_placeholder = 2131364409;

    public static final int textinput_prefix_text = 2131364410;

    public static final int textinput_suffix_text = 2131364411;

    public static final int texture_view = 2131364412;

    public static final int three = 2131364413;

    public static final int tile = 2131364415;

    public static final int time = 2131364416;

    public static final int time_frame_items = 2131364421;

    public static final int time_frame_title = 2131364422;

    /**
     * Blank final, 2131364423, one below the inlined titleDividerNoCustom (2131364424). text_title
     * (2131364368) and header_title are separate ids.
     */
    public static final int title;

    public static final int titleDividerNoCustom = 2131364424;

    public static final int title_layout = 2131364427;

    public static final int title_template = 2131364428;

    public static final int toggle_icon = 2131364431;

    public static final int top = 2131364438;

    public static final int topLeft = 2131364440;

    public static final int topPanel = 2131364441;

    public static final int topRight = 2131364442;

    public static final int top_divider = 2131364443;

    /**
     * Blank final, 2131364445; top_divider before it is the inlined 2131364443.
     */
    public static final int top_separator_view;

    public static final int top_to_bottom = 2131364446;

    public static final int touch_outside = 2131364447;

    public static final int transition_current_scene = 2131364451;

    public static final int transition_layout_save = 2131364454;

    public static final int transition_position = 2131364455;

    public static final int transition_scene_layoutid_cache = 2131364457;

    public static final int transition_transform = 2131364461;

    public static final int triangle = 2131364462;

    public static final int two = 2131364463;

    public static final int unchecked = 2131364469;

    public static final int underline = 2131364470;

    public static final int uniform = 2131364471;

    public static final int unique = 2131364472;

    public static final int unlabeled = 2131364487;

    public static final int up = 2131364488;

    public static final int upload_icon_indicator = 2131364496;

    public static final int upwards = 2131364503;

    public static final int user_action_layout = 2131364506;

    /**
     * Blank final, 2131364517. icon_version (2131362706) is an unrelated inlined constant.
     */
    public static final int version;

    public static final int vertical = 2131364523;

    public static final int vertical_only = 2131364524;

    public static final int view_compact_list_container = 2131364532;

    public static final int view_offset_helper = 2131364536;

    public static final int view_transition = 2131364543;

    public static final int view_tree_lifecycle_owner = 2131364544;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364545;

    public static final int view_tree_saved_state_registry_owner = 2131364546;

    public static final int view_tree_view_model_store_owner = 2131364547;

    public static final int visible = 2131364551;

    public static final int visible_removing_fragment_view_tag = 2131364552;

    public static final int west = 2131364556;

    public static final int wide = 2131364558;

    public static final int width_and_height = 2131364572;

    public static final int with_icon = 2131364574;

    public static final int withinBounds = 2131364575;

    public static final int wrap = 2131364583;

    public static final int wrap_content = 2131364584;

    public static final int wrap_content_constrained = 2131364585;

    public static final int x_left = 2131364588;

    public static final int x_right = 2131364589;

    /**
     * Any new value written as an int literal here must stay at or below Integer.MAX_VALUE,
     * 2147483647, or the declaration will not compile. This one leaves 16119057 of room.
     */
    public static final int yellow = 2131364590;

    // Assigned here so these ids are not compile-time constants.
    static {
        // Each blank final declared above must be definitely assigned exactly once by the end of
        // this block. Dropping a line here, or assigning the same field twice, is a compile error.
        // The block runs once, when the class is first initialized. Reading any of these fields
        // from another class triggers that, whereas reading an inlined constant does not.
        collaboration = 2131362203;
        // No assignment here reads another field, so the order of these lines does not affect the
        // resulting values.
        comments = 2131362223;
        // The four custom_metadata_item_ values are assigned in a row, 2131362346 to 2131362349,
        // matching their declarations.
        custom_metadata_item_no_value = 2131362346;
        custom_metadata_item_text_view = 2131362347;
        custom_metadata_item_title = 2131362348;
        custom_metadata_item_value_holder = 2131362349;
        // Assigns the field declared without an initializer between default_viewport and
        // deltaRelative.
        delete_action = 2131362365;
        // The five details_ assignments share the same gap as their declarations: 2131362377, then
        // 2131362380 onward.
        details_bottom_bar = 2131362377;
        details_section_properties_holder = 2131362380;
        details_section_title = 2131362381;
        details_sections_holder = 2131362382;
        details_thumbnail_shimmer_container = 2131362383;
        file_thumbnail = 2131362583;
        // Only the bare name icon is assigned here; the icon_ fields keep their literal
        // initializers.
        icon = 2131362688;
        indicators_holder = 2131362778;
        lock = 2131362893;
        // mark_offline gets 2131362910, while mark_offline_outdated keeps its inlined 2131362911.
        mark_offline = 2131362910;
        more_action = 2131362994;
        // move_copy_action and move_copy_title take consecutive values, 2131363000 and 2131363001.
        move_copy_action = 2131363000;
        move_copy_title = 2131363001;
        // The two offline_ action ids are set here, 2131363132 and 2131363135; offline_info and
        // offline_view_img are not.
        offline_mark_offline_action = 2131363132;
        offline_remove_action = 2131363135;
        open_with_action = 2131363144;
        pin_to_homescreen_action = 2131363200;
        // The three property_ assignments fill 2131363276 through 2131363278.
        property_description = 2131363276;
        property_title = 2131363277;
        property_value = 2131363278;
        // Gives scroll_view its value; scrollView is not assigned here, because it already has an
        // initializer.
        scroll_view = 2131363984;
        // share_action's 2131364065 is lower than the inlined shared, sharedValueSet and
        // sharedValueUnset declared before it.
        share_action = 2131364065;
        snackbar_container = 2131364095;
        subtitle = 2131364139;
        title = 2131364423;
        top_separator_view = 2131364445;
        // The last of the 34 assignments. Once it runs, the class is fully initialized and every
        // blank final holds the value shown, which can no longer change.
        version = 2131364517;
    }

    /**
     * Private and empty, so no code outside this class can create an instance: new
     * AddCommentViewModel() elsewhere fails to compile. The class serves only as a namespace for
     * its static fields.
     */
    private AddCommentViewModel() {}
}
