/*
 * Re-exports integer identifiers as public static final int fields of one holder class, each field
 * copying the field of the same name in R.id. There is no logic and no branching; the only work is
 * static initialization, which reads each R.id field once, in textual order, when this class is
 * first initialized. Callers read the fields directly as ViewIds.name. No field reads another
 * field of this class, so reordering lines changes no value. The names run in ascending
 * character-code order, with the uppercase names first.
 */
package com.welsafen.garverio;

/**
 * Being final, with only a private constructor, the class cannot be subclassed or instantiated
 * from outside, so it serves only as a namespace for the static fields below. Each field's name
 * matches the R.id field it reads, so a reference to an R.id name that does not exist fails at
 * compile time on that single line rather than at run time.
 */
public final class ViewIds {

  /**
   * Private and empty. Nothing in this class calls it, so no instance is ever created, and
   * declaring it stops the compiler from adding a public no-argument constructor.
   */
  private ViewIds() {

  }

  /**
   * If an R.id field is a constant variable, javac copies its value into this field at compile
   * time, so a change to it reaches code that reads ViewIds only after recompiling. If the R.id
   * field is not constant, the value is read when ViewIds initializes, and then this field is not
   * itself a constant expression, so it cannot serve as a switch case label.
   */
  public static final int BOTTOM_END = R.id.BOTTOM_END;

  /**
   * The uppercase names come before every lowercase name because uppercase letters have lower
   * character codes than lowercase ones. For example, 'B' is 66 and 'a' is 97. A new all-caps name
   * belongs in this leading block, sorted among these entries.
   */
  public static final int BOTTOM_START = R.id.BOTTOM_START;

  /**
   * NO_DEBUG sorts after BOTTOM_START because 'N' (78) is greater than 'B' (66), and before
   * SHOW_ALL because 'N' is less than 'S' (83).
   */
  public static final int NO_DEBUG = R.id.NO_DEBUG;

  public static final int SHOW_ALL = R.id.SHOW_ALL;

  /**
   * SHOW_PATH follows SHOW_ALL and precedes SHOW_PROGRESS. The three share the prefix "SHOW_", and
   * the next characters decide the order: 'A' (65) < 'P' (80), then "PA" < "PR" because 'A' < 'R'
   * (82).
   */
  public static final int SHOW_PATH = R.id.SHOW_PATH;

  public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

  public static final int TOP_END = R.id.TOP_END;

  public static final int TOP_START = R.id.TOP_START;

  /**
   * The lowercase block starts here. From this point on, names are compared character by
   * character, and an underscore (95) or a digit sorts before every lowercase letter (97 to 122).
   */
  public static final int accelerate = R.id.accelerate;

  public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

  /**
   * The numbered custom-action fields are ordered as text, not as numbers. The sequence goes _0,
   * _1, _10 through _19, _2, _20 through _29, _3, _30, _31, _4 through _9, because "1" is a prefix
   * of "10" and '1' (49) < '2' (50).
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

  /**
   * _10 comes right after _1, since the shorter name is a prefix of the longer one. It also comes
   * before _2, because at the first differing position '1' (49) is less than '2' (50).
   */
  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

  /**
   * _2 appears only after all of _10 through _19 for the same character-code reason. A new entry
   * numbered 32 would go after _31 and before _4.
   */
  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

  /**
   * _31 is the highest number in this run. The next field, _4, follows it because '3' (51) < '4'
   * (52), even though 4 is numerically smaller.
   */
  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

  /**
   * action0 comes before actionDown because the digit '0' (48) is less than the uppercase 'D'
   * (68). It comes after the accessibility names because "acc" < "act".
   */
  public static final int action0 = R.id.action0;

  /**
   * actionDown precedes actionDownUp because it is a prefix of it. actionDownUp precedes actionUp
   * because 'D' (68) < 'U' (85). actionUp then precedes action_bar because 'U' (85) < '_' (95), so
   * camel-case names sharing a stem come before underscore names with that stem.
   */
  public static final int actionDown = R.id.actionDown;

  public static final int actionDownUp = R.id.actionDownUp;

  public static final int actionUp = R.id.actionUp;

  public static final int action_bar = R.id.action_bar;

  public static final int action_bar_activity_content = R.id.action_bar_activity_content;

  public static final int action_bar_container = R.id.action_bar_container;

  public static final int action_bar_root = R.id.action_bar_root;

  public static final int action_bar_spinner = R.id.action_bar_spinner;

  public static final int action_bar_subtitle = R.id.action_bar_subtitle;

  public static final int action_bar_title = R.id.action_bar_title;

  public static final int action_container = R.id.action_container;

  public static final int action_context_bar = R.id.action_context_bar;

  public static final int action_divider = R.id.action_divider;

  public static final int action_image = R.id.action_image;

  public static final int action_menu_divider = R.id.action_menu_divider;

  public static final int action_menu_presenter = R.id.action_menu_presenter;

  public static final int action_mode_bar = R.id.action_mode_bar;

  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = R.id.action_mode_close_button;

  public static final int action_text = R.id.action_text;

  /**
   * actions comes after every action_ name because '_' (95) < 's' (115) at the seventh character.
   * It comes before activity_chooser_view_content because "actio" < "activ".
   */
  public static final int actions = R.id.actions;

  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static final int add = R.id.add;

  public static final int additional_action_layout = R.id.additional_action_layout;

  public static final int adjust_height = R.id.adjust_height;

  public static final int adjust_width = R.id.adjust_width;

  public static final int alertTitle = R.id.alertTitle;

  public static final int alignBounds = R.id.alignBounds;

  public static final int alignMargins = R.id.alignMargins;

  public static final int aligned = R.id.aligned;

  /**
   * allStates comes before all_glyphs_rasterized_locally because 'S' (83) < '_' (95) at the fourth
   * character.
   */
  public static final int allStates = R.id.allStates;

  public static final int all_glyphs_rasterized_locally = R.id.all_glyphs_rasterized_locally;

  public static final int animateToEnd = R.id.animateToEnd;

  public static final int animateToStart = R.id.animateToStart;

  /**
   * antiClockwise comes before anticipate because uppercase 'C' (67) sorts below lowercase 'c'
   * (99), even though the two names spell the same letters up to that point.
   */
  public static final int antiClockwise = R.id.antiClockwise;

  public static final int anticipate = R.id.anticipate;

  public static final int arc = R.id.arc;

  public static final int asConfigured = R.id.asConfigured;

  public static final int async = R.id.async;

  public static final int auto = R.id.auto;

  public static final int autoComplete = R.id.autoComplete;

  public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;

  public static final int autoCompleteToStart = R.id.autoCompleteToStart;

  public static final int avatar = R.id.avatar;

  public static final int barrier = R.id.barrier;

  public static final int baseline = R.id.baseline;

  public static final int bestChoice = R.id.bestChoice;

  public static final int blocking = R.id.blocking;

  public static final int blue = R.id.blue;

  public static final int body = R.id.body;

  public static final int bold = R.id.bold;

  public static final int bottom = R.id.bottom;

  public static final int bottomLeft = R.id.bottomLeft;

  public static final int bottomRight = R.id.bottomRight;

  public static final int bounce = R.id.bounce;

  public static final int browser_actions_header_text = R.id.browser_actions_header_text;

  public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;

  public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;

  public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;

  public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;

  /**
   * btnDisconnect precedes btnForTest because 'D' (68) < 'F' (70). Both precede button because at
   * the third character 'n' (110) < 'u' (117).
   */
  public static final int btnDisconnect = R.id.btnDisconnect;

  public static final int btnForTest = R.id.btnForTest;

  public static final int button = R.id.button;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int button_more = R.id.button_more;

  public static final int button_negative = R.id.button_negative;

  public static final int button_panel = R.id.button_panel;

  public static final int button_positive = R.id.button_positive;

  public static final int callMeasure = R.id.callMeasure;

  public static final int cancel_action = R.id.cancel_action;

  public static final int cancel_button = R.id.cancel_button;

  public static final int card_view = R.id.card_view;

  public static final int carryVelocity = R.id.carryVelocity;

  public static final int center = R.id.center;

  public static final int centerCrop = R.id.centerCrop;

  public static final int centerInside = R.id.centerInside;

  public static final int chain = R.id.chain;

  /**
   * chain2 follows chain because chain is a prefix of it. A bare stem always sorts ahead of any
   * name that extends it.
   */
  public static final int chain2 = R.id.chain2;

  public static final int character_limit = R.id.character_limit;

  public static final int checkbox = R.id.checkbox;

  public static final int checked = R.id.checked;

  /**
   * chipMime comes before chip_group because 'M' (77) < '_' (95). This is the same
   * camel-case-before-underscore rule traced above for actionUp and action_bar.
   */
  public static final int chipMime = R.id.chipMime;

  public static final int chip_group = R.id.chip_group;

  public static final int chronometer = R.id.chronometer;

  public static final int circle = R.id.circle;

  public static final int circle_center = R.id.circle_center;

  public static final int clear_text = R.id.clear_text;

  public static final int clockwise = R.id.clockwise;

  public static final int closest = R.id.closest;

  public static final int coil_request_manager = R.id.coil_request_manager;

  public static final int collaboration = R.id.collaboration;

  public static final int column = R.id.column;

  public static final int column_reverse = R.id.column_reverse;

  /**
   * These long names share one common prefix and stay together because sorting by characters keeps
   * every name with that prefix in one unbroken run. They follow column_reverse because "col" <
   * "com", and they precede comfort_grid because '_' (95) < 'f' (102).
   */
  public static final int com_mixpanel_android_button_exit_wrapper = R.id.com_mixpanel_android_button_exit_wrapper;

  public static final int com_mixpanel_android_image_close = R.id.com_mixpanel_android_image_close;

  public static final int com_mixpanel_android_notification_bottom_wrapper = R.id.com_mixpanel_android_notification_bottom_wrapper;

  public static final int com_mixpanel_android_notification_button = R.id.com_mixpanel_android_notification_button;

  public static final int com_mixpanel_android_notification_gradient = R.id.com_mixpanel_android_notification_gradient;

  public static final int com_mixpanel_android_notification_image = R.id.com_mixpanel_android_notification_image;

  public static final int com_mixpanel_android_notification_second_button = R.id.com_mixpanel_android_notification_second_button;

  public static final int com_mixpanel_android_notification_subtext = R.id.com_mixpanel_android_notification_subtext;

  public static final int com_mixpanel_android_notification_title = R.id.com_mixpanel_android_notification_title;

  public static final int comfort_grid = R.id.comfort_grid;

  public static final int comfort_list = R.id.comfort_list;

  public static final int comments = R.id.comments;

  public static final int compact_grid = R.id.compact_grid;

  public static final int compact_list = R.id.compact_list;

  public static final int compress = R.id.compress;

  public static final int confirm_button = R.id.confirm_button;

  public static final int constraint = R.id.constraint;

  public static final int container = R.id.container;

  public static final int container_drop_item_here = R.id.container_drop_item_here;

  public static final int container_files_menu = R.id.container_files_menu;

  public static final int container_navigation_bar_text = R.id.container_navigation_bar_text;

  public static final int content = R.id.content;

  public static final int contentPanel = R.id.contentPanel;

  public static final int content_container = R.id.content_container;

  public static final int contiguous = R.id.contiguous;

  public static final int continuousVelocity = R.id.continuousVelocity;

  /**
   * coordinator follows continuousVelocity because "con" < "coo". The next three names, cos,
   * counterclockwise and course, are ordered by 's' (115) < 'u' (117) at the third character, and
   * then by "coun" < "cour".
   */
  public static final int coordinator = R.id.coordinator;

  public static final int cos = R.id.cos;

  public static final int counterclockwise = R.id.counterclockwise;

  public static final int course = R.id.course;

  public static final int cradle = R.id.cradle;

  public static final int currentState = R.id.currentState;

  public static final int current_folder = R.id.current_folder;

  public static final int current_folder_label = R.id.current_folder_label;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int cut = R.id.cut;

  public static final int dark = R.id.dark;

  public static final int date_picker_actions = R.id.date_picker_actions;

  public static final int decelerate = R.id.decelerate;

  public static final int decelerateAndComplete = R.id.decelerateAndComplete;

  public static final int decor_content_parent = R.id.decor_content_parent;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int default_viewport = R.id.default_viewport;

  public static final int deltaRelative = R.id.deltaRelative;

  public static final int description = R.id.description;

  public static final int design_bottom_sheet = R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = R.id.design_menu_item_text;

  public static final int design_navigation_view = R.id.design_navigation_view;

  public static final int dialog_btn_close = R.id.dialog_btn_close;

  public static final int dialog_btn_holder = R.id.dialog_btn_holder;

  public static final int dialog_btn_left = R.id.dialog_btn_left;

  public static final int dialog_btn_right = R.id.dialog_btn_right;

  public static final int dialog_button = R.id.dialog_button;

  public static final int dialog_extra_content = R.id.dialog_extra_content;

  public static final int dialog_item = R.id.dialog_item;

  public static final int dialog_msg = R.id.dialog_msg;

  public static final int dialog_progress_cancel_all = R.id.dialog_progress_cancel_all;

  public static final int dialog_separator = R.id.dialog_separator;

  public static final int dialog_separator_horizontal = R.id.dialog_separator_horizontal;

  public static final int dialog_title = R.id.dialog_title;

  public static final int dir_access_restricted_gallery_info = R.id.dir_access_restricted_gallery_info;

  public static final int dir_icon_mask = R.id.dir_icon_mask;

  public static final int dir_icon_mask_holder = R.id.dir_icon_mask_holder;

  public static final int disjoint = R.id.disjoint;

  public static final int download_icon_indicator = R.id.download_icon_indicator;

  public static final int downwards = R.id.downwards;

  public static final int dragAnticlockwise = R.id.dragAnticlockwise;

  public static final int dragClockwise = R.id.dragClockwise;

  public static final int dragDown = R.id.dragDown;

  public static final int dragEnd = R.id.dragEnd;

  public static final int dragLeft = R.id.dragLeft;

  public static final int dragRight = R.id.dragRight;

  public static final int dragStart = R.id.dragStart;

  public static final int dragUp = R.id.dragUp;

  public static final int drawer_layout = R.id.drawer_layout;

  /**
   * dropTarget precedes dropdown_menu because uppercase 'T' (84) is less than lowercase 'd' (100).
   */
  public static final int dropTarget = R.id.dropTarget;

  public static final int dropdown_menu = R.id.dropdown_menu;

  public static final int dummy_sync_progress = R.id.dummy_sync_progress;

  public static final int easeIn = R.id.easeIn;

  public static final int easeInOut = R.id.easeInOut;

  public static final int easeOut = R.id.easeOut;

  public static final int east = R.id.east;

  public static final int edge = R.id.edge;

  public static final int edit_query = R.id.edit_query;

  public static final int edit_text_id = R.id.edit_text_id;

  public static final int elastic = R.id.elastic;

  public static final int ellipse = R.id.ellipse;

  public static final int embed = R.id.embed;

  public static final int empty_list_img = R.id.empty_list_img;

  public static final int empty_list_info = R.id.empty_list_info;

  public static final int end = R.id.end;

  /**
   * endToStart sits between end and end_padder. end is a prefix of it, and 'T' (84) < '_' (95).
   */
  public static final int endToStart = R.id.endToStart;

  public static final int end_padder = R.id.end_padder;

  public static final int error_group = R.id.error_group;

  public static final int error_icon_indicator = R.id.error_icon_indicator;

  public static final int error_text = R.id.error_text;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expanded_menu = R.id.expanded_menu;

  public static final int fade = R.id.fade;

  public static final int file_sync_progress_view = R.id.file_sync_progress_view;

  public static final int fill = R.id.fill;

  public static final int filled = R.id.filled;

  public static final int finished_sync = R.id.finished_sync;

  public static final int fitCenter = R.id.fitCenter;

  public static final int fitEnd = R.id.fitEnd;

  public static final int fitStart = R.id.fitStart;

  public static final int fitXY = R.id.fitXY;

  public static final int fixed = R.id.fixed;

  public static final int flex_end = R.id.flex_end;

  public static final int flex_start = R.id.flex_start;

  public static final int flip = R.id.flip;

  public static final int flipped_y = R.id.flipped_y;

  public static final int floating = R.id.floating;

  public static final int folder_details = R.id.folder_details;

  public static final int folder_icon = R.id.folder_icon;

  public static final int folder_name = R.id.folder_name;

  public static final int forever = R.id.forever;

  public static final int four = R.id.four;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int fragment_holder = R.id.fragment_holder;

  public static final int frost = R.id.frost;

  public static final int fullscreen_header = R.id.fullscreen_header;

  public static final int ghost_view = R.id.ghost_view;

  public static final int ghost_view_holder = R.id.ghost_view_holder;

  public static final int go_to_selected = R.id.go_to_selected;

  public static final int gone = R.id.gone;

  public static final int green = R.id.green;

  public static final int grey = R.id.grey;

  public static final int group_divider = R.id.group_divider;

  public static final int guideline = R.id.guideline;

  public static final int handle_bar_templates = R.id.handle_bar_templates;

  public static final int header = R.id.header;

  public static final int header_title = R.id.header_title;

  public static final int heading = R.id.heading;

  public static final int height_only = R.id.height_only;

  public static final int hide_ime_id = R.id.hide_ime_id;

  public static final int home = R.id.home;

  public static final int honorRequest = R.id.honorRequest;

  public static final int horizontal = R.id.horizontal;

  public static final int horizontal_and_vertical = R.id.horizontal_and_vertical;

  public static final int horizontal_only = R.id.horizontal_only;

  public static final int icon = R.id.icon;

  public static final int icon_chevron = R.id.icon_chevron;

  public static final int icon_collaboration = R.id.icon_collaboration;

  public static final int icon_comments = R.id.icon_comments;

  public static final int icon_frame = R.id.icon_frame;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_holder = R.id.icon_holder;

  public static final int icon_lock = R.id.icon_lock;

  public static final int icon_marked_offline = R.id.icon_marked_offline;

  public static final int icon_marked_offline_outdated = R.id.icon_marked_offline_outdated;

  public static final int icon_only = R.id.icon_only;

  public static final int icon_standard_user_access = R.id.icon_standard_user_access;

  public static final int icon_version = R.id.icon_version;

  public static final int ideographs_rasterized_locally = R.id.ideographs_rasterized_locally;

  /**
   * ignore precedes ignoreRequest by the prefix rule. image then follows because "ig" < "im".
   */
  public static final int ignore = R.id.ignore;

  public static final int ignoreRequest = R.id.ignoreRequest;

  public static final int image = R.id.image;

  /**
   * imageViewFail and imageViewSuccess come before image_chevron because 'V' (86) < '_' (95).
   * Between the two of them, 'F' (70) < 'S' (83).
   */
  public static final int imageViewFail = R.id.imageViewFail;

  public static final int imageViewSuccess = R.id.imageViewSuccess;

  public static final int image_chevron = R.id.image_chevron;

  public static final int image_close = R.id.image_close;

  public static final int image_container = R.id.image_container;

  public static final int image_drag_icon = R.id.image_drag_icon;

  public static final int image_menu_item_icon = R.id.image_menu_item_icon;

  public static final int image_new_indicator = R.id.image_new_indicator;

  public static final int image_state = R.id.image_state;

  public static final int immediateStop = R.id.immediateStop;

  public static final int included = R.id.included;

  public static final int indeterminate = R.id.indeterminate;

  public static final int indicator = R.id.indicator;

  public static final int indicators_holder = R.id.indicators_holder;

  public static final int info = R.id.info;

  public static final int info_container = R.id.info_container;

  public static final int insert_connected_title = R.id.insert_connected_title;

  public static final int insert_testmode_container = R.id.insert_testmode_container;

  public static final int insert_visual_container = R.id.insert_visual_container;

  public static final int insert_visual_scrollview_container = R.id.insert_visual_scrollview_container;

  public static final int inset = R.id.inset;

  public static final int invisible = R.id.invisible;

  public static final int inward = R.id.inward;

  public static final int italic = R.id.italic;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int jumpToEnd = R.id.jumpToEnd;

  public static final int jumpToStart = R.id.jumpToStart;

  public static final int labeled = R.id.labeled;

  public static final int layout = R.id.layout;

  public static final int layout_empty = R.id.layout_empty;

  public static final int layout_home = R.id.layout_home;

  public static final int layout_no_internet = R.id.layout_no_internet;

  public static final int left = R.id.left;

  public static final int leftToRight = R.id.leftToRight;

  /**
   * lefttwards follows leftToRight because lowercase 't' (116) sorts above uppercase 'T' (84) at
   * the fifth character.
   */
  public static final int lefttwards = R.id.lefttwards;

  public static final int legacy = R.id.legacy;

  public static final int light = R.id.light;

  public static final int light_green = R.id.light_green;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int linear = R.id.linear;

  public static final int listMode = R.id.listMode;

  public static final int list_item = R.id.list_item;

  /**
   * listen_mode_status comes after list_item because, at the fifth character, '_' (95) < 'e'
   * (101). listMode comes before both because 'M' (77) is lower still.
   */
  public static final int listen_mode_status = R.id.listen_mode_status;

  public static final int listview_row = R.id.listview_row;

  public static final int loading_text = R.id.loading_text;

  public static final int location_puck_2_d = R.id.location_puck_2_d;

  public static final int location_puck_3_d = R.id.location_puck_3_d;

  public static final int lock = R.id.lock;

  /**
   * m3_side_sheet opens the m names because the digit '3' (51) is below every letter.
   */
  public static final int m3_side_sheet = R.id.m3_side_sheet;

  public static final int mapView = R.id.mapView;

  public static final int mark_offline = R.id.mark_offline;

  public static final int mark_offline_outdated = R.id.mark_offline_outdated;

  public static final int marquee = R.id.marquee;

  public static final int masked = R.id.masked;

  public static final int match_constraint = R.id.match_constraint;

  public static final int match_parent = R.id.match_parent;

  public static final int material_clock_display = R.id.material_clock_display;

  public static final int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;

  public static final int material_clock_face = R.id.material_clock_face;

  public static final int material_clock_hand = R.id.material_clock_hand;

  public static final int material_clock_level = R.id.material_clock_level;

  public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;

  public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;

  public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;

  public static final int material_hour_text_input = R.id.material_hour_text_input;

  public static final int material_hour_tv = R.id.material_hour_tv;

  public static final int material_label = R.id.material_label;

  public static final int material_minute_text_input = R.id.material_minute_text_input;

  public static final int material_minute_tv = R.id.material_minute_tv;

  public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;

  public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;

  public static final int material_timepicker_container = R.id.material_timepicker_container;

  public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;

  public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;

  public static final int material_timepicker_view = R.id.material_timepicker_view;

  public static final int material_value_index = R.id.material_value_index;

  public static final int matrix = R.id.matrix;

  public static final int media_actions = R.id.media_actions;

  public static final int menu_account = R.id.menu_account;

  public static final int menu_bookmarks = R.id.menu_bookmarks;

  public static final int menu_customize = R.id.menu_customize;

  public static final int menu_files = R.id.menu_files;

  public static final int menu_menu = R.id.menu_menu;

  public static final int menu_notifications = R.id.menu_notifications;

  public static final int menu_offline = R.id.menu_offline;

  public static final int menu_settings = R.id.menu_settings;

  public static final int menu_smart_folder = R.id.menu_smart_folder;

  public static final int menu_tasks_and_workflows = R.id.menu_tasks_and_workflows;

  public static final int message = R.id.message;

  public static final int middle = R.id.middle;

  public static final int mini = R.id.mini;

  public static final int month_grid = R.id.month_grid;

  public static final int month_navigation_bar = R.id.month_navigation_bar;

  public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

  public static final int month_navigation_next = R.id.month_navigation_next;

  public static final int month_navigation_previous = R.id.month_navigation_previous;

  public static final int month_title = R.id.month_title;

  public static final int more_menu = R.id.more_menu;

  public static final int more_menu_holder = R.id.more_menu_holder;

  public static final int motion_base = R.id.motion_base;

  public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;

  public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

  public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

  public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

  public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

  public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;

  public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

  public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

  public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

  public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

  public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;

  public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

  public static final int mtrl_picker_header = R.id.mtrl_picker_header;

  public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

  public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

  public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

  public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

  public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

  public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

  public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

  public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;

  public static final int multiply = R.id.multiply;

  public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;

  public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;

  public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;

  public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;

  public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;

  public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;

  public static final int navigation_header_container = R.id.navigation_header_container;

  public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;

  public static final int neverCompleteToStart = R.id.neverCompleteToStart;

  public static final int new_indicator = R.id.new_indicator;

  /**
   * The four names here show every rule at once. noState < no_glyphs_rasterized_locally because
   * 'S' (83) < '_' (95). no_glyphs_rasterized_locally < nonClickableLinearLayout because '_' (95)
   * < 'n' (110). nonClickableLinearLayout < none because 'C' (67) < 'e' (101).
   */
  public static final int noState = R.id.noState;

  public static final int no_glyphs_rasterized_locally = R.id.no_glyphs_rasterized_locally;

  public static final int nonClickableLinearLayout = R.id.nonClickableLinearLayout;

  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int north = R.id.north;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int nowrap = R.id.nowrap;

  public static final int off = R.id.off;

  public static final int offline_img = R.id.offline_img;

  public static final int offline_info = R.id.offline_info;

  public static final int offline_view_img = R.id.offline_view_img;

  public static final int on = R.id.on;

  public static final int one = R.id.one;

  public static final int orange = R.id.orange;

  public static final int outline = R.id.outline;

  public static final int outward = R.id.outward;

  public static final int overshoot = R.id.overshoot;

  public static final int packed = R.id.packed;

  public static final int pairingViewFail = R.id.pairingViewFail;

  public static final int pairing_mode_status = R.id.pairing_mode_status;

  public static final int parallax = R.id.parallax;

  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  /**
   * parentPanel, parentRelative and parent_matrix follow parent in the order 'P' (80) < 'R' (82) <
   * '_' (95) at the seventh character.
   */
  public static final int parentRelative = R.id.parentRelative;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int password_toggle = R.id.password_toggle;

  public static final int path = R.id.path;

  public static final int pathRelative = R.id.pathRelative;

  public static final int pendo_view_pager = R.id.pendo_view_pager;

  public static final int pendo_view_pager_container = R.id.pendo_view_pager_container;

  public static final int pendo_view_pager_content = R.id.pendo_view_pager_content;

  public static final int percent = R.id.percent;

  public static final int pin = R.id.pin;

  public static final int pnd_containerId = R.id.pnd_containerId;

  public static final int pnd_pairingButton = R.id.pnd_pairingButton;

  public static final int pnd_tapOnDialogLayout = R.id.pnd_tapOnDialogLayout;

  public static final int pnd_tapOnDialogProgressBar = R.id.pnd_tapOnDialogProgressBar;

  public static final int position = R.id.position;

  public static final int postLayout = R.id.postLayout;

  public static final int preferences_detail = R.id.preferences_detail;

  public static final int preferences_header = R.id.preferences_header;

  public static final int preferences_sliding_pane_layout = R.id.preferences_sliding_pane_layout;

  public static final int pressed = R.id.pressed;

  public static final int progress_and_remove_holder = R.id.progress_and_remove_holder;

  public static final int progress_bar = R.id.progress_bar;

  public static final int progress_bar_global_progress = R.id.progress_bar_global_progress;

  public static final int progress_bar_remaining_files = R.id.progress_bar_remaining_files;

  public static final int progress_bar_remaining_size = R.id.progress_bar_remaining_size;

  public static final int progress_bar_root_view = R.id.progress_bar_root_view;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_group = R.id.progress_group;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int progress_separator = R.id.progress_separator;

  public static final int progress_text = R.id.progress_text;

  public static final int progress_view = R.id.progress_view;

  public static final int progressbar = R.id.progressbar;

  /**
   * This opens the longest run of names that share one prefix followed by a double underscore. The
   * run continues unbroken down to the youtube entries, and a new name with this prefix belongs
   * somewhere inside it.
   */
  public static final int pspdf__accepted_authors_label = R.id.pspdf__accepted_authors_label;

  public static final int pspdf__accepted_authors_text_box = R.id.pspdf__accepted_authors_text_box;

  public static final int pspdf__activity_audio_inspector = R.id.pspdf__activity_audio_inspector;

  public static final int pspdf__activity_content = R.id.pspdf__activity_content;

  public static final int pspdf__activity_content_editing_bar = R.id.pspdf__activity_content_editing_bar;

  public static final int pspdf__activity_document_info_view = R.id.pspdf__activity_document_info_view;

  public static final int pspdf__activity_empty_view = R.id.pspdf__activity_empty_view;

  public static final int pspdf__activity_form_editing_bar = R.id.pspdf__activity_form_editing_bar;

  public static final int pspdf__activity_fragment_container = R.id.pspdf__activity_fragment_container;

  public static final int pspdf__activity_outline_view = R.id.pspdf__activity_outline_view;

  public static final int pspdf__activity_page_overlay = R.id.pspdf__activity_page_overlay;

  public static final int pspdf__activity_reader_view = R.id.pspdf__activity_reader_view;

  public static final int pspdf__activity_search_view_modular = R.id.pspdf__activity_search_view_modular;

  public static final int pspdf__activity_tab_bar = R.id.pspdf__activity_tab_bar;

  public static final int pspdf__activity_thumbnail_bar = R.id.pspdf__activity_thumbnail_bar;

  public static final int pspdf__activity_thumbnail_grid = R.id.pspdf__activity_thumbnail_grid;

  public static final int pspdf__activity_title_overlay = R.id.pspdf__activity_title_overlay;

  public static final int pspdf__add_new_scale = R.id.pspdf__add_new_scale;

  public static final int pspdf__alert_dialog_img = R.id.pspdf__alert_dialog_img;

  public static final int pspdf__alert_dialog_label = R.id.pspdf__alert_dialog_label;

  public static final int pspdf__align_progressbar = R.id.pspdf__align_progressbar;

  public static final int pspdf__animation_view_horizontal = R.id.pspdf__animation_view_horizontal;

  public static final int pspdf__animation_view_vertical = R.id.pspdf__animation_view_vertical;

  public static final int pspdf__annotation_creation_inspector = R.id.pspdf__annotation_creation_inspector;

  public static final int pspdf__annotation_creation_toolbar = R.id.pspdf__annotation_creation_toolbar;

  public static final int pspdf__annotation_creation_toolbar_group_drawing = R.id.pspdf__annotation_creation_toolbar_group_drawing;

  public static final int pspdf__annotation_creation_toolbar_group_markup = R.id.pspdf__annotation_creation_toolbar_group_markup;

  public static final int pspdf__annotation_creation_toolbar_group_measurement = R.id.pspdf__annotation_creation_toolbar_group_measurement;

  public static final int pspdf__annotation_creation_toolbar_group_multimedia = R.id.pspdf__annotation_creation_toolbar_group_multimedia;

  public static final int pspdf__annotation_creation_toolbar_group_undo_redo = R.id.pspdf__annotation_creation_toolbar_group_undo_redo;

  public static final int pspdf__annotation_creation_toolbar_group_writing = R.id.pspdf__annotation_creation_toolbar_group_writing;

  public static final int pspdf__annotation_creation_toolbar_item_camera = R.id.pspdf__annotation_creation_toolbar_item_camera;

  public static final int pspdf__annotation_creation_toolbar_item_circle = R.id.pspdf__annotation_creation_toolbar_item_circle;

  public static final int pspdf__annotation_creation_toolbar_item_cloudy = R.id.pspdf__annotation_creation_toolbar_item_cloudy;

  public static final int pspdf__annotation_creation_toolbar_item_cloudy_circle = R.id.pspdf__annotation_creation_toolbar_item_cloudy_circle;

  public static final int pspdf__annotation_creation_toolbar_item_cloudy_polygon = R.id.pspdf__annotation_creation_toolbar_item_cloudy_polygon;

  public static final int pspdf__annotation_creation_toolbar_item_cloudy_square = R.id.pspdf__annotation_creation_toolbar_item_cloudy_square;

  public static final int pspdf__annotation_creation_toolbar_item_dashed_circle = R.id.pspdf__annotation_creation_toolbar_item_dashed_circle;

  public static final int pspdf__annotation_creation_toolbar_item_dashed_polygon = R.id.pspdf__annotation_creation_toolbar_item_dashed_polygon;

  public static final int pspdf__annotation_creation_toolbar_item_dashed_square = R.id.pspdf__annotation_creation_toolbar_item_dashed_square;

  public static final int pspdf__annotation_creation_toolbar_item_drawing = R.id.pspdf__annotation_creation_toolbar_item_drawing;

  public static final int pspdf__annotation_creation_toolbar_item_eraser = R.id.pspdf__annotation_creation_toolbar_item_eraser;

  public static final int pspdf__annotation_creation_toolbar_item_freetext = R.id.pspdf__annotation_creation_toolbar_item_freetext;

  public static final int pspdf__annotation_creation_toolbar_item_freetext_callout = R.id.pspdf__annotation_creation_toolbar_item_freetext_callout;

  public static final int pspdf__annotation_creation_toolbar_item_highlight = R.id.pspdf__annotation_creation_toolbar_item_highlight;

  public static final int pspdf__annotation_creation_toolbar_item_image = R.id.pspdf__annotation_creation_toolbar_item_image;

  public static final int pspdf__annotation_creation_toolbar_item_ink_highlighter = R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter;

  public static final int pspdf__annotation_creation_toolbar_item_ink_pen = R.id.pspdf__annotation_creation_toolbar_item_ink_pen;

  public static final int pspdf__annotation_creation_toolbar_item_instant_comment_marker = R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker;

  public static final int pspdf__annotation_creation_toolbar_item_instant_highlight_comment = R.id.pspdf__annotation_creation_toolbar_item_instant_highlight_comment;

  public static final int pspdf__annotation_creation_toolbar_item_line = R.id.pspdf__annotation_creation_toolbar_item_line;

  public static final int pspdf__annotation_creation_toolbar_item_line_arrow = R.id.pspdf__annotation_creation_toolbar_item_line_arrow;

  public static final int pspdf__annotation_creation_toolbar_item_magic_ink = R.id.pspdf__annotation_creation_toolbar_item_magic_ink;

  public static final int pspdf__annotation_creation_toolbar_item_markup = R.id.pspdf__annotation_creation_toolbar_item_markup;

  public static final int pspdf__annotation_creation_toolbar_item_measurement = R.id.pspdf__annotation_creation_toolbar_item_measurement;

  public static final int pspdf__annotation_creation_toolbar_item_measurement_area_ellipse = R.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse;

  public static final int pspdf__annotation_creation_toolbar_item_measurement_area_polygon = R.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon;

  public static final int pspdf__annotation_creation_toolbar_item_measurement_area_rect = R.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect;

  public static final int pspdf__annotation_creation_toolbar_item_measurement_distance = R.id.pspdf__annotation_creation_toolbar_item_measurement_distance;

  public static final int pspdf__annotation_creation_toolbar_item_measurement_perimeter = R.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter;

  public static final int pspdf__annotation_creation_toolbar_item_measurement_scale_calibration = R.id.pspdf__annotation_creation_toolbar_item_measurement_scale_calibration;

  public static final int pspdf__annotation_creation_toolbar_item_multimedia = R.id.pspdf__annotation_creation_toolbar_item_multimedia;

  public static final int pspdf__annotation_creation_toolbar_item_note = R.id.pspdf__annotation_creation_toolbar_item_note;

  public static final int pspdf__annotation_creation_toolbar_item_picker = R.id.pspdf__annotation_creation_toolbar_item_picker;

  public static final int pspdf__annotation_creation_toolbar_item_polygon = R.id.pspdf__annotation_creation_toolbar_item_polygon;

  public static final int pspdf__annotation_creation_toolbar_item_polyline = R.id.pspdf__annotation_creation_toolbar_item_polyline;

  public static final int pspdf__annotation_creation_toolbar_item_redaction = R.id.pspdf__annotation_creation_toolbar_item_redaction;

  public static final int pspdf__annotation_creation_toolbar_item_redo = R.id.pspdf__annotation_creation_toolbar_item_redo;

  public static final int pspdf__annotation_creation_toolbar_item_signature = R.id.pspdf__annotation_creation_toolbar_item_signature;

  public static final int pspdf__annotation_creation_toolbar_item_sound = R.id.pspdf__annotation_creation_toolbar_item_sound;

  public static final int pspdf__annotation_creation_toolbar_item_square = R.id.pspdf__annotation_creation_toolbar_item_square;

  public static final int pspdf__annotation_creation_toolbar_item_squiggly = R.id.pspdf__annotation_creation_toolbar_item_squiggly;

  public static final int pspdf__annotation_creation_toolbar_item_stamp = R.id.pspdf__annotation_creation_toolbar_item_stamp;

  public static final int pspdf__annotation_creation_toolbar_item_strikeout = R.id.pspdf__annotation_creation_toolbar_item_strikeout;

  public static final int pspdf__annotation_creation_toolbar_item_underline = R.id.pspdf__annotation_creation_toolbar_item_underline;

  public static final int pspdf__annotation_creation_toolbar_item_undo = R.id.pspdf__annotation_creation_toolbar_item_undo;

  public static final int pspdf__annotation_creation_toolbar_item_undo_redo = R.id.pspdf__annotation_creation_toolbar_item_undo_redo;

  public static final int pspdf__annotation_creation_toolbar_item_writing = R.id.pspdf__annotation_creation_toolbar_item_writing;

  public static final int pspdf__annotation_editing_inspector = R.id.pspdf__annotation_editing_inspector;

  public static final int pspdf__annotation_editing_toolbar = R.id.pspdf__annotation_editing_toolbar;

  public static final int pspdf__annotation_editing_toolbar_group_copy_cut = R.id.pspdf__annotation_editing_toolbar_group_copy_cut;

  public static final int pspdf__annotation_editing_toolbar_group_edit_share = R.id.pspdf__annotation_editing_toolbar_group_edit_share;

  public static final int pspdf__annotation_editing_toolbar_group_inspector = R.id.pspdf__annotation_editing_toolbar_group_inspector;

  public static final int pspdf__annotation_editing_toolbar_group_undo_redo = R.id.pspdf__annotation_editing_toolbar_group_undo_redo;

  public static final int pspdf__annotation_editing_toolbar_item_annotation_note = R.id.pspdf__annotation_editing_toolbar_item_annotation_note;

  public static final int pspdf__annotation_editing_toolbar_item_copy = R.id.pspdf__annotation_editing_toolbar_item_copy;

  public static final int pspdf__annotation_editing_toolbar_item_copy_cut = R.id.pspdf__annotation_editing_toolbar_item_copy_cut;

  public static final int pspdf__annotation_editing_toolbar_item_cut = R.id.pspdf__annotation_editing_toolbar_item_cut;

  public static final int pspdf__annotation_editing_toolbar_item_delete = R.id.pspdf__annotation_editing_toolbar_item_delete;

  public static final int pspdf__annotation_editing_toolbar_item_edit = R.id.pspdf__annotation_editing_toolbar_item_edit;

  public static final int pspdf__annotation_editing_toolbar_item_edit_share = R.id.pspdf__annotation_editing_toolbar_item_edit_share;

  public static final int pspdf__annotation_editing_toolbar_item_inspector = R.id.pspdf__annotation_editing_toolbar_item_inspector;

  public static final int pspdf__annotation_editing_toolbar_item_picker = R.id.pspdf__annotation_editing_toolbar_item_picker;

  public static final int pspdf__annotation_editing_toolbar_item_play = R.id.pspdf__annotation_editing_toolbar_item_play;

  public static final int pspdf__annotation_editing_toolbar_item_record = R.id.pspdf__annotation_editing_toolbar_item_record;

  public static final int pspdf__annotation_editing_toolbar_item_redo = R.id.pspdf__annotation_editing_toolbar_item_redo;

  public static final int pspdf__annotation_editing_toolbar_item_share = R.id.pspdf__annotation_editing_toolbar_item_share;

  public static final int pspdf__annotation_editing_toolbar_item_undo = R.id.pspdf__annotation_editing_toolbar_item_undo;

  public static final int pspdf__annotation_editing_toolbar_item_undo_redo = R.id.pspdf__annotation_editing_toolbar_item_undo_redo;

  public static final int pspdf__annotation_inspector_view_alpha_picker = R.id.pspdf__annotation_inspector_view_alpha_picker;

  public static final int pspdf__annotation_inspector_view_border_style_picker = R.id.pspdf__annotation_inspector_view_border_style_picker;

  public static final int pspdf__annotation_inspector_view_close = R.id.pspdf__annotation_inspector_view_close;

  public static final int pspdf__annotation_inspector_view_fill_color_picker = R.id.pspdf__annotation_inspector_view_fill_color_picker;

  public static final int pspdf__annotation_inspector_view_font_picker = R.id.pspdf__annotation_inspector_view_font_picker;

  public static final int pspdf__annotation_inspector_view_foreground_color_picker = R.id.pspdf__annotation_inspector_view_foreground_color_picker;

  public static final int pspdf__annotation_inspector_view_line_end_fill_color_picker = R.id.pspdf__annotation_inspector_view_line_end_fill_color_picker;

  public static final int pspdf__annotation_inspector_view_line_end_picker = R.id.pspdf__annotation_inspector_view_line_end_picker;

  public static final int pspdf__annotation_inspector_view_line_start_picker = R.id.pspdf__annotation_inspector_view_line_start_picker;

  public static final int pspdf__annotation_inspector_view_measurement_value = R.id.pspdf__annotation_inspector_view_measurement_value;

  public static final int pspdf__annotation_inspector_view_outline_color_picker = R.id.pspdf__annotation_inspector_view_outline_color_picker;

  public static final int pspdf__annotation_inspector_view_overlay_text_picker = R.id.pspdf__annotation_inspector_view_overlay_text_picker;

  public static final int pspdf__annotation_inspector_view_precision_picker = R.id.pspdf__annotation_inspector_view_precision_picker;

  public static final int pspdf__annotation_inspector_view_repeat_overlay_text_picker = R.id.pspdf__annotation_inspector_view_repeat_overlay_text_picker;

  public static final int pspdf__annotation_inspector_view_scale_calibration_picker = R.id.pspdf__annotation_inspector_view_scale_calibration_picker;

  public static final int pspdf__annotation_inspector_view_scale_picker = R.id.pspdf__annotation_inspector_view_scale_picker;

  public static final int pspdf__annotation_inspector_view_snapping_picker = R.id.pspdf__annotation_inspector_view_snapping_picker;

  public static final int pspdf__annotation_inspector_view_text_size_picker = R.id.pspdf__annotation_inspector_view_text_size_picker;

  public static final int pspdf__annotation_inspector_view_thickness_picker = R.id.pspdf__annotation_inspector_view_thickness_picker;

  public static final int pspdf__annotation_inspector_view_z_index_picker = R.id.pspdf__annotation_inspector_view_z_index_picker;

  public static final int pspdf__annotation_list_clear_all = R.id.pspdf__annotation_list_clear_all;

  public static final int pspdf__annotation_list_delete = R.id.pspdf__annotation_list_delete;

  public static final int pspdf__annotation_list_drag_handle = R.id.pspdf__annotation_list_drag_handle;

  public static final int pspdf__annotation_list_edit = R.id.pspdf__annotation_list_edit;

  public static final int pspdf__annotation_list_empty_text = R.id.pspdf__annotation_list_empty_text;

  public static final int pspdf__annotation_list_item_icon = R.id.pspdf__annotation_list_item_icon;

  public static final int pspdf__annotation_list_item_info = R.id.pspdf__annotation_list_item_info;

  public static final int pspdf__annotation_list_item_title = R.id.pspdf__annotation_list_item_title;

  public static final int pspdf__annotation_list_progress_bar = R.id.pspdf__annotation_list_progress_bar;

  public static final int pspdf__annotation_list_toolbar = R.id.pspdf__annotation_list_toolbar;

  public static final int pspdf__annotation_list_view = R.id.pspdf__annotation_list_view;

  public static final int pspdf__apply_redactions_button = R.id.pspdf__apply_redactions_button;

  public static final int pspdf__audio_controls_layout = R.id.pspdf__audio_controls_layout;

  public static final int pspdf__audio_current_time = R.id.pspdf__audio_current_time;

  public static final int pspdf__audio_error = R.id.pspdf__audio_error;

  public static final int pspdf__audio_loading_bar = R.id.pspdf__audio_loading_bar;

  public static final int pspdf__audio_play = R.id.pspdf__audio_play;

  public static final int pspdf__audio_seek_bar = R.id.pspdf__audio_seek_bar;

  public static final int pspdf__audio_stop = R.id.pspdf__audio_stop;

  public static final int pspdf__audio_total_time = R.id.pspdf__audio_total_time;

  public static final int pspdf__audio_visualizer = R.id.pspdf__audio_visualizer;

  public static final int pspdf__back_btn = R.id.pspdf__back_btn;

  public static final int pspdf__bookmark_list_add = R.id.pspdf__bookmark_list_add;

  public static final int pspdf__bookmark_list_drag_handle = R.id.pspdf__bookmark_list_drag_handle;

  public static final int pspdf__bookmark_list_edit = R.id.pspdf__bookmark_list_edit;

  public static final int pspdf__bookmark_list_empty_text = R.id.pspdf__bookmark_list_empty_text;

  public static final int pspdf__bookmark_list_item_description = R.id.pspdf__bookmark_list_item_description;

  public static final int pspdf__bookmark_list_item_page_number = R.id.pspdf__bookmark_list_item_page_number;

  public static final int pspdf__bookmark_list_item_title = R.id.pspdf__bookmark_list_item_title;

  public static final int pspdf__bookmark_list_page_image = R.id.pspdf__bookmark_list_page_image;

  public static final int pspdf__bookmark_list_page_image_container = R.id.pspdf__bookmark_list_page_image_container;

  public static final int pspdf__bookmark_list_recycler_view = R.id.pspdf__bookmark_list_recycler_view;

  public static final int pspdf__bookmark_list_toolbar = R.id.pspdf__bookmark_list_toolbar;

  public static final int pspdf__bookmark_list_view = R.id.pspdf__bookmark_list_view;

  public static final int pspdf__bottom_sheet_drag_to_resize_view = R.id.pspdf__bottom_sheet_drag_to_resize_view;

  public static final int pspdf__bottom_sheet_layout = R.id.pspdf__bottom_sheet_layout;

  public static final int pspdf__button_delete_scale = R.id.pspdf__button_delete_scale;

  public static final int pspdf__button_edit_scale = R.id.pspdf__button_edit_scale;

  public static final int pspdf__calibrate_unit_spinner = R.id.pspdf__calibrate_unit_spinner;

  public static final int pspdf__calibrate_unit_text = R.id.pspdf__calibrate_unit_text;

  public static final int pspdf__calibrate_value_text = R.id.pspdf__calibrate_value_text;

  public static final int pspdf__cancelled_authors_label = R.id.pspdf__cancelled_authors_label;

  public static final int pspdf__cancelled_authors_text_box = R.id.pspdf__cancelled_authors_text_box;

  public static final int pspdf__center_play_btn = R.id.pspdf__center_play_btn;

  public static final int pspdf__check_view = R.id.pspdf__check_view;

  public static final int pspdf__clear_redactions_button = R.id.pspdf__clear_redactions_button;

  public static final int pspdf__color = R.id.pspdf__color;

  public static final int pspdf__color_mode_pager = R.id.pspdf__color_mode_pager;

  public static final int pspdf__color_mode_tabs = R.id.pspdf__color_mode_tabs;

  public static final int pspdf__color_preview_view = R.id.pspdf__color_preview_view;

  public static final int pspdf__color_variations_palette = R.id.pspdf__color_variations_palette;

  public static final int pspdf__comparison_breadcrumbs = R.id.pspdf__comparison_breadcrumbs;

  public static final int pspdf__comparison_dialog_toolbar = R.id.pspdf__comparison_dialog_toolbar;

  public static final int pspdf__comparison_fragment_frame = R.id.pspdf__comparison_fragment_frame;

  public static final int pspdf__comparison_hint_dismiss = R.id.pspdf__comparison_hint_dismiss;

  public static final int pspdf__comparison_hint_text_card = R.id.pspdf__comparison_hint_text_card;

  public static final int pspdf__completed_authors_label = R.id.pspdf__completed_authors_label;

  public static final int pspdf__completed_authors_text_box = R.id.pspdf__completed_authors_text_box;

  public static final int pspdf__compose_fragment_container = R.id.pspdf__compose_fragment_container;

  public static final int pspdf__content_editing_bar_layout = R.id.pspdf__content_editing_bar_layout;

  public static final int pspdf__content_editing_clear_button = R.id.pspdf__content_editing_clear_button;

  public static final int pspdf__content_editing_decrease_font_size_button = R.id.pspdf__content_editing_decrease_font_size_button;

  public static final int pspdf__content_editing_font_color = R.id.pspdf__content_editing_font_color;

  public static final int pspdf__content_editing_font_name_imagebutton = R.id.pspdf__content_editing_font_name_imagebutton;

  public static final int pspdf__content_editing_font_name_textbutton = R.id.pspdf__content_editing_font_name_textbutton;

  public static final int pspdf__content_editing_font_size_imagebutton = R.id.pspdf__content_editing_font_size_imagebutton;

  public static final int pspdf__content_editing_font_size_text = R.id.pspdf__content_editing_font_size_text;

  public static final int pspdf__content_editing_font_size_unit_text = R.id.pspdf__content_editing_font_size_unit_text;

  public static final int pspdf__content_editing_increase_font_size_button = R.id.pspdf__content_editing_increase_font_size_button;

  public static final int pspdf__content_editing_inspector = R.id.pspdf__content_editing_inspector;

  public static final int pspdf__content_editing_toolbar = R.id.pspdf__content_editing_toolbar;

  public static final int pspdf__control_layout = R.id.pspdf__control_layout;

  public static final int pspdf__creator_name_input = R.id.pspdf__creator_name_input;

  public static final int pspdf__cross_hair_target = R.id.pspdf__cross_hair_target;

  public static final int pspdf__current_color_view = R.id.pspdf__current_color_view;

  public static final int pspdf__custom_color_picker_hex = R.id.pspdf__custom_color_picker_hex;

  public static final int pspdf__custom_color_picker_hsl = R.id.pspdf__custom_color_picker_hsl;

  public static final int pspdf__custom_color_picker_rgb = R.id.pspdf__custom_color_picker_rgb;

  public static final int pspdf__custom_color_picker_switcher = R.id.pspdf__custom_color_picker_switcher;

  public static final int pspdf__custom_color_slider_1 = R.id.pspdf__custom_color_slider_1;

  public static final int pspdf__custom_color_slider_2 = R.id.pspdf__custom_color_slider_2;

  public static final int pspdf__custom_color_slider_3 = R.id.pspdf__custom_color_slider_3;

  public static final int pspdf__custom_stamp_container = R.id.pspdf__custom_stamp_container;

  public static final int pspdf__custom_stamp_creator_dialog_color_date_switch = R.id.pspdf__custom_stamp_creator_dialog_color_date_switch;

  public static final int pspdf__custom_stamp_creator_dialog_color_picker = R.id.pspdf__custom_stamp_creator_dialog_color_picker;

  public static final int pspdf__custom_stamp_creator_dialog_color_time_switch = R.id.pspdf__custom_stamp_creator_dialog_color_time_switch;

  public static final int pspdf__custom_stamp_creator_dialog_floating_button = R.id.pspdf__custom_stamp_creator_dialog_floating_button;

  public static final int pspdf__custom_stamp_creator_dialog_image = R.id.pspdf__custom_stamp_creator_dialog_image;

  public static final int pspdf__custom_stamp_creator_dialog_linear_container = R.id.pspdf__custom_stamp_creator_dialog_linear_container;

  public static final int pspdf__custom_stamp_creator_dialog_text = R.id.pspdf__custom_stamp_creator_dialog_text;

  public static final int pspdf__custom_stamp_creator_dialog_title = R.id.pspdf__custom_stamp_creator_dialog_title;

  public static final int pspdf__custom_value_edit_text = R.id.pspdf__custom_value_edit_text;

  public static final int pspdf__custom_value_layout = R.id.pspdf__custom_value_layout;

  public static final int pspdf__default_palette = R.id.pspdf__default_palette;

  public static final int pspdf__dialog_root = R.id.pspdf__dialog_root;

  public static final int pspdf__document_editing_toolbar = R.id.pspdf__document_editing_toolbar;

  public static final int pspdf__document_editing_toolbar_group_more = R.id.pspdf__document_editing_toolbar_group_more;

  public static final int pspdf__document_editing_toolbar_item_done = R.id.pspdf__document_editing_toolbar_item_done;

  public static final int pspdf__document_editing_toolbar_item_duplicate_pages = R.id.pspdf__document_editing_toolbar_item_duplicate_pages;

  public static final int pspdf__document_editing_toolbar_item_export_pages = R.id.pspdf__document_editing_toolbar_item_export_pages;

  public static final int pspdf__document_editing_toolbar_item_import_document = R.id.pspdf__document_editing_toolbar_item_import_document;

  public static final int pspdf__document_editing_toolbar_item_more = R.id.pspdf__document_editing_toolbar_item_more;

  public static final int pspdf__document_editing_toolbar_item_redo = R.id.pspdf__document_editing_toolbar_item_redo;

  public static final int pspdf__document_editing_toolbar_item_remove_pages = R.id.pspdf__document_editing_toolbar_item_remove_pages;

  public static final int pspdf__document_editing_toolbar_item_rotate_pages = R.id.pspdf__document_editing_toolbar_item_rotate_pages;

  public static final int pspdf__document_editing_toolbar_item_save = R.id.pspdf__document_editing_toolbar_item_save;

  public static final int pspdf__document_editing_toolbar_item_undo = R.id.pspdf__document_editing_toolbar_item_undo;

  public static final int pspdf__document_info_binding_icon = R.id.pspdf__document_info_binding_icon;

  public static final int pspdf__document_info_binding_title = R.id.pspdf__document_info_binding_title;

  public static final int pspdf__document_info_dialog_toolbar = R.id.pspdf__document_info_dialog_toolbar;

  public static final int pspdf__document_info_edit_fab = R.id.pspdf__document_info_edit_fab;

  public static final int pspdf__document_info_group_content_layout = R.id.pspdf__document_info_group_content_layout;

  public static final int pspdf__document_info_group_icon = R.id.pspdf__document_info_group_icon;

  public static final int pspdf__document_info_group_title = R.id.pspdf__document_info_group_title;

  public static final int pspdf__document_info_item_label = R.id.pspdf__document_info_item_label;

  public static final int pspdf__document_info_item_title = R.id.pspdf__document_info_item_title;

  public static final int pspdf__document_info_left_binding = R.id.pspdf__document_info_left_binding;

  public static final int pspdf__document_info_list_view = R.id.pspdf__document_info_list_view;

  public static final int pspdf__document_info_right_binding = R.id.pspdf__document_info_right_binding;

  public static final int pspdf__document_info_view = R.id.pspdf__document_info_view;

  public static final int pspdf__document_view = R.id.pspdf__document_view;

  public static final int pspdf__duration = R.id.pspdf__duration;

  public static final int pspdf__electronic_signature_font_view_holder_button = R.id.pspdf__electronic_signature_font_view_holder_button;

  public static final int pspdf__electronic_signature_font_view_holder_container = R.id.pspdf__electronic_signature_font_view_holder_container;

  public static final int pspdf__electronic_signature_font_view_holder_text = R.id.pspdf__electronic_signature_font_view_holder_text;

  public static final int pspdf__electronic_signature_layout_add_new_signature_container = R.id.pspdf__electronic_signature_layout_add_new_signature_container;

  public static final int pspdf__electronic_signature_save_chip = R.id.pspdf__electronic_signature_save_chip;

  public static final int pspdf__electronic_signature_selected_image = R.id.pspdf__electronic_signature_selected_image;

  public static final int pspdf__electronic_signature_type_signature = R.id.pspdf__electronic_signature_type_signature;

  public static final int pspdf__electronic_signature_type_signature_hint = R.id.pspdf__electronic_signature_type_signature_hint;

  public static final int pspdf__electronic_signature_type_signature_measure_helper = R.id.pspdf__electronic_signature_type_signature_measure_helper;

  public static final int pspdf__electronic_signature_typing_font_list = R.id.pspdf__electronic_signature_typing_font_list;

  public static final int pspdf__electronic_signatures_back_button = R.id.pspdf__electronic_signatures_back_button;

  public static final int pspdf__electronic_signatures_color_option_primary = R.id.pspdf__electronic_signatures_color_option_primary;

  public static final int pspdf__electronic_signatures_color_option_secondary = R.id.pspdf__electronic_signatures_color_option_secondary;

  public static final int pspdf__electronic_signatures_color_option_tertiary = R.id.pspdf__electronic_signatures_color_option_tertiary;

  public static final int pspdf__electronic_signatures_draw_signature = R.id.pspdf__electronic_signatures_draw_signature;

  public static final int pspdf__electronic_signatures_fab_delete_selected_signatures = R.id.pspdf__electronic_signatures_fab_delete_selected_signatures;

  public static final int pspdf__electronic_signatures_font_selection_spinner = R.id.pspdf__electronic_signatures_font_selection_spinner;

  public static final int pspdf__electronic_signatures_font_selection_spinner_image = R.id.pspdf__electronic_signatures_font_selection_spinner_image;

  public static final int pspdf__electronic_signatures_image_signature = R.id.pspdf__electronic_signatures_image_signature;

  public static final int pspdf__electronic_signatures_layout_title_view = R.id.pspdf__electronic_signatures_layout_title_view;

  public static final int pspdf__electronic_signatures_signature_fab_add_new_signature = R.id.pspdf__electronic_signatures_signature_fab_add_new_signature;

  public static final int pspdf__electronic_signatures_typing_signature = R.id.pspdf__electronic_signatures_typing_signature;

  public static final int pspdf__electronic_signatures_view_pager = R.id.pspdf__electronic_signatures_view_pager;

  public static final int pspdf__electronic_signatures_view_pager_tab_layout = R.id.pspdf__electronic_signatures_view_pager_tab_layout;

  public static final int pspdf__empty_text = R.id.pspdf__empty_text;

  public static final int pspdf__error_indicator = R.id.pspdf__error_indicator;

  public static final int pspdf__error_layout = R.id.pspdf__error_layout;

  public static final int pspdf__expand_icon = R.id.pspdf__expand_icon;

  public static final int pspdf__fab = R.id.pspdf__fab;

  public static final int pspdf__fixed_menu_recycler_view = R.id.pspdf__fixed_menu_recycler_view;

  public static final int pspdf__font_bold = R.id.pspdf__font_bold;

  public static final int pspdf__font_checkmark = R.id.pspdf__font_checkmark;

  public static final int pspdf__font_italic = R.id.pspdf__font_italic;

  public static final int pspdf__font_view = R.id.pspdf__font_view;

  public static final int pspdf__fontname_image = R.id.pspdf__fontname_image;

  public static final int pspdf__form_editing_bar_layout = R.id.pspdf__form_editing_bar_layout;

  public static final int pspdf__form_editing_inspector = R.id.pspdf__form_editing_inspector;

  public static final int pspdf__forms_clear_field_button = R.id.pspdf__forms_clear_field_button;

  public static final int pspdf__forms_done_button = R.id.pspdf__forms_done_button;

  public static final int pspdf__forms_navigation_button_next = R.id.pspdf__forms_navigation_button_next;

  public static final int pspdf__forms_navigation_button_previous = R.id.pspdf__forms_navigation_button_previous;

  public static final int pspdf__forms_validation_error = R.id.pspdf__forms_validation_error;

  public static final int pspdf__fragment_error_cross = R.id.pspdf__fragment_error_cross;

  public static final int pspdf__fragment_loading_view = R.id.pspdf__fragment_loading_view;

  public static final int pspdf__fragment_password = R.id.pspdf__fragment_password;

  public static final int pspdf__fragment_password_icon = R.id.pspdf__fragment_password_icon;

  public static final int pspdf__fragment_password_view = R.id.pspdf__fragment_password_view;

  public static final int pspdf__fragment_progressbar = R.id.pspdf__fragment_progressbar;

  public static final int pspdf__fragment_throbber = R.id.pspdf__fragment_throbber;

  public static final int pspdf__gallery_caption = R.id.pspdf__gallery_caption;

  public static final int pspdf__gallery_item_img = R.id.pspdf__gallery_item_img;

  public static final int pspdf__guideline_left = R.id.pspdf__guideline_left;

  public static final int pspdf__guideline_right = R.id.pspdf__guideline_right;

  public static final int pspdf__has_played = R.id.pspdf__has_played;

  public static final int pspdf__hex_container = R.id.pspdf__hex_container;

  public static final int pspdf__hex_entry = R.id.pspdf__hex_entry;

  public static final int pspdf__hex_entry_container = R.id.pspdf__hex_entry_container;

  public static final int pspdf__hex_title = R.id.pspdf__hex_title;

  public static final int pspdf__horizontal_line = R.id.pspdf__horizontal_line;

  public static final int pspdf__hsl_title = R.id.pspdf__hsl_title;

  public static final int pspdf__icon = R.id.pspdf__icon;

  public static final int pspdf__icon_background = R.id.pspdf__icon_background;

  public static final int pspdf__inspector_coordinator = R.id.pspdf__inspector_coordinator;

  public static final int pspdf__item_data_layer = R.id.pspdf__item_data_layer;

  public static final int pspdf__item_menu_layer = R.id.pspdf__item_menu_layer;

  public static final int pspdf__label = R.id.pspdf__label;

  public static final int pspdf__layout_auto_button = R.id.pspdf__layout_auto_button;

  public static final int pspdf__layout_container = R.id.pspdf__layout_container;

  public static final int pspdf__layout_content_editing_font_size_compound_button = R.id.pspdf__layout_content_editing_font_size_compound_button;

  public static final int pspdf__layout_double_button = R.id.pspdf__layout_double_button;

  public static final int pspdf__layout_header = R.id.pspdf__layout_header;

  public static final int pspdf__layout_label = R.id.pspdf__layout_label;

  public static final int pspdf__layout_separator = R.id.pspdf__layout_separator;

  public static final int pspdf__layout_settings = R.id.pspdf__layout_settings;

  public static final int pspdf__layout_single_button = R.id.pspdf__layout_single_button;

  public static final int pspdf__linearlayout = R.id.pspdf__linearlayout;

  public static final int pspdf__link_creator_dialog_edit_text = R.id.pspdf__link_creator_dialog_edit_text;

  public static final int pspdf__loading_layout = R.id.pspdf__loading_layout;

  public static final int pspdf__loading_progress = R.id.pspdf__loading_progress;

  public static final int pspdf__loading_progress_bar = R.id.pspdf__loading_progress_bar;

  public static final int pspdf__measurement_scale_view = R.id.pspdf__measurement_scale_view;

  public static final int pspdf__measurement_scale_view_label = R.id.pspdf__measurement_scale_view_label;

  public static final int pspdf__measurement_value_popup_text = R.id.pspdf__measurement_value_popup_text;

  public static final int pspdf__media_dialog_root = R.id.pspdf__media_dialog_root;

  public static final int pspdf__menu_document_editor_save = R.id.pspdf__menu_document_editor_save;

  public static final int pspdf__menu_document_editor_save_as = R.id.pspdf__menu_document_editor_save_as;

  public static final int pspdf__menu_option_edit_annotations = R.id.pspdf__menu_option_edit_annotations;

  public static final int pspdf__menu_option_edit_content = R.id.pspdf__menu_option_edit_content;

  public static final int pspdf__menu_option_info = R.id.pspdf__menu_option_info;

  public static final int pspdf__menu_option_info_view = R.id.pspdf__menu_option_info_view;

  public static final int pspdf__menu_option_open = R.id.pspdf__menu_option_open;

  public static final int pspdf__menu_option_outline = R.id.pspdf__menu_option_outline;

  public static final int pspdf__menu_option_print = R.id.pspdf__menu_option_print;

  public static final int pspdf__menu_option_reader_view = R.id.pspdf__menu_option_reader_view;

  public static final int pspdf__menu_option_save_as = R.id.pspdf__menu_option_save_as;

  public static final int pspdf__menu_option_search = R.id.pspdf__menu_option_search;

  public static final int pspdf__menu_option_settings = R.id.pspdf__menu_option_settings;

  public static final int pspdf__menu_option_share = R.id.pspdf__menu_option_share;

  public static final int pspdf__menu_option_signature = R.id.pspdf__menu_option_signature;

  public static final int pspdf__menu_option_thumbnail_grid = R.id.pspdf__menu_option_thumbnail_grid;

  public static final int pspdf__menu_pdf_outline_view_annotations = R.id.pspdf__menu_pdf_outline_view_annotations;

  public static final int pspdf__menu_pdf_outline_view_bookmarks = R.id.pspdf__menu_pdf_outline_view_bookmarks;

  public static final int pspdf__menu_pdf_outline_view_document_info = R.id.pspdf__menu_pdf_outline_view_document_info;

  public static final int pspdf__menu_pdf_outline_view_outline = R.id.pspdf__menu_pdf_outline_view_outline;

  public static final int pspdf__message = R.id.pspdf__message;

  public static final int pspdf__misc_guides_container = R.id.pspdf__misc_guides_container;

  public static final int pspdf__misc_settings_container = R.id.pspdf__misc_settings_container;

  public static final int pspdf__misc_smart_guides_container = R.id.pspdf__misc_smart_guides_container;

  public static final int pspdf__move_backward = R.id.pspdf__move_backward;

  public static final int pspdf__move_forward = R.id.pspdf__move_forward;

  public static final int pspdf__move_to_back = R.id.pspdf__move_to_back;

  public static final int pspdf__move_to_front = R.id.pspdf__move_to_front;

  public static final int pspdf__navigate_back = R.id.pspdf__navigate_back;

  public static final int pspdf__navigate_forward = R.id.pspdf__navigate_forward;

  public static final int pspdf__note_editor_item_author_name = R.id.pspdf__note_editor_item_author_name;

  public static final int pspdf__note_editor_item_cancel_button = R.id.pspdf__note_editor_item_cancel_button;

  public static final int pspdf__note_editor_item_card_header = R.id.pspdf__note_editor_item_card_header;

  public static final int pspdf__note_editor_item_content = R.id.pspdf__note_editor_item_content;

  public static final int pspdf__note_editor_item_created_date = R.id.pspdf__note_editor_item_created_date;

  public static final int pspdf__note_editor_item_options_item = R.id.pspdf__note_editor_item_options_item;

  public static final int pspdf__note_editor_item_save_button = R.id.pspdf__note_editor_item_save_button;

  public static final int pspdf__note_editor_layout = R.id.pspdf__note_editor_layout;

  public static final int pspdf__note_editor_option_delete_reply = R.id.pspdf__note_editor_option_delete_reply;

  public static final int pspdf__note_editor_option_set_reply_status = R.id.pspdf__note_editor_option_set_reply_status;

  public static final int pspdf__note_editor_option_share = R.id.pspdf__note_editor_option_share;

  public static final int pspdf__note_editor_recycler_view = R.id.pspdf__note_editor_recycler_view;

  public static final int pspdf__note_editor_toolbar = R.id.pspdf__note_editor_toolbar;

  public static final int pspdf__note_editor_toolbar_item_delete = R.id.pspdf__note_editor_toolbar_item_delete;

  public static final int pspdf__note_editor_toolbar_item_redo = R.id.pspdf__note_editor_toolbar_item_redo;

  public static final int pspdf__note_editor_toolbar_item_undo = R.id.pspdf__note_editor_toolbar_item_undo;

  public static final int pspdf__note_item_bottom_padding = R.id.pspdf__note_item_bottom_padding;

  public static final int pspdf__note_item_explicit_editing_controls_layout = R.id.pspdf__note_item_explicit_editing_controls_layout;

  public static final int pspdf__note_item_review_state_list_layout = R.id.pspdf__note_item_review_state_list_layout;

  public static final int pspdf__note_item_reviews_layout = R.id.pspdf__note_item_reviews_layout;

  public static final int pspdf__note_item_status_details = R.id.pspdf__note_item_status_details;

  public static final int pspdf__note_item_style_box_chevron = R.id.pspdf__note_item_style_box_chevron;

  public static final int pspdf__note_item_style_box_current_style = R.id.pspdf__note_item_style_box_current_style;

  public static final int pspdf__note_item_style_box_detail_view_root = R.id.pspdf__note_item_style_box_detail_view_root;

  public static final int pspdf__note_item_style_box_details = R.id.pspdf__note_item_style_box_details;

  public static final int pspdf__note_item_style_box_header = R.id.pspdf__note_item_style_box_header;

  public static final int pspdf__note_item_style_box_preview_image = R.id.pspdf__note_item_style_box_preview_image;

  public static final int pspdf__note_item_style_box_title = R.id.pspdf__note_item_style_box_title;

  public static final int pspdf__note_reply_status_dialog_list_view = R.id.pspdf__note_reply_status_dialog_list_view;

  public static final int pspdf__note_status_accepted_text_view = R.id.pspdf__note_status_accepted_text_view;

  public static final int pspdf__note_status_cancelled_text_view = R.id.pspdf__note_status_cancelled_text_view;

  public static final int pspdf__note_status_completed_text_view = R.id.pspdf__note_status_completed_text_view;

  public static final int pspdf__note_status_rejected_text_view = R.id.pspdf__note_status_rejected_text_view;

  public static final int pspdf__note_toolbar_item_comments = R.id.pspdf__note_toolbar_item_comments;

  public static final int pspdf__open_redact_button = R.id.pspdf__open_redact_button;

  public static final int pspdf__options_layout = R.id.pspdf__options_layout;

  public static final int pspdf__options_picker_detail_view = R.id.pspdf__options_picker_detail_view;

  public static final int pspdf__options_picker_title_row = R.id.pspdf__options_picker_title_row;

  public static final int pspdf__outline_bookmark_item_container = R.id.pspdf__outline_bookmark_item_container;

  public static final int pspdf__outline_bookmarks_name_dialog_edit_text = R.id.pspdf__outline_bookmarks_name_dialog_edit_text;

  public static final int pspdf__outline_expand_group = R.id.pspdf__outline_expand_group;

  public static final int pspdf__outline_list_search_view = R.id.pspdf__outline_list_search_view;

  public static final int pspdf__outline_list_view = R.id.pspdf__outline_list_view;

  public static final int pspdf__outline_no_match_text = R.id.pspdf__outline_no_match_text;

  public static final int pspdf__outline_page_number = R.id.pspdf__outline_page_number;

  public static final int pspdf__outline_pager = R.id.pspdf__outline_pager;

  public static final int pspdf__outline_progress = R.id.pspdf__outline_progress;

  public static final int pspdf__outline_recycler_view = R.id.pspdf__outline_recycler_view;

  public static final int pspdf__outline_text = R.id.pspdf__outline_text;

  public static final int pspdf__page_creator_add_btn = R.id.pspdf__page_creator_add_btn;

  public static final int pspdf__page_creator_cancel_btn = R.id.pspdf__page_creator_cancel_btn;

  public static final int pspdf__page_creator_color_checkmark = R.id.pspdf__page_creator_color_checkmark;

  public static final int pspdf__page_creator_color_item = R.id.pspdf__page_creator_color_item;

  public static final int pspdf__page_creator_color_recycler_view = R.id.pspdf__page_creator_color_recycler_view;

  public static final int pspdf__page_creator_content = R.id.pspdf__page_creator_content;

  public static final int pspdf__page_creator_footer = R.id.pspdf__page_creator_footer;

  public static final int pspdf__page_creator_orientation_spinner = R.id.pspdf__page_creator_orientation_spinner;

  public static final int pspdf__page_creator_page_type_image = R.id.pspdf__page_creator_page_type_image;

  public static final int pspdf__page_creator_page_type_label = R.id.pspdf__page_creator_page_type_label;

  public static final int pspdf__page_creator_page_types_pager = R.id.pspdf__page_creator_page_types_pager;

  public static final int pspdf__page_creator_size_spinner = R.id.pspdf__page_creator_size_spinner;

  public static final int pspdf__page_settings_container = R.id.pspdf__page_settings_container;

  public static final int pspdf__pager_list_view_footer = R.id.pspdf__pager_list_view_footer;

  public static final int pspdf__pager_list_view_footer_progress_bar = R.id.pspdf__pager_list_view_footer_progress_bar;

  public static final int pspdf__paste_hex_button = R.id.pspdf__paste_hex_button;

  /**
   * pointSelectionStepperView sits between paste_hex_button and popup_toolbar. After the shared
   * prefix, "pa" < "po" because 'a' < 'o', and "poi" < "pop" because 'i' (105) < 'p' (112). The
   * capital letters further along do not affect its place.
   */
  public static final int pspdf__pointSelectionStepperView = R.id.pspdf__pointSelectionStepperView;

  public static final int pspdf__popup_toolbar = R.id.pspdf__popup_toolbar;

  public static final int pspdf__positive_button = R.id.pspdf__positive_button;

  public static final int pspdf__precision_spinner = R.id.pspdf__precision_spinner;

  public static final int pspdf__precision_spinner_text = R.id.pspdf__precision_spinner_text;

  public static final int pspdf__preset_horizontal = R.id.pspdf__preset_horizontal;

  public static final int pspdf__preset_horizontal_card = R.id.pspdf__preset_horizontal_card;

  public static final int pspdf__preset_horizontal_label = R.id.pspdf__preset_horizontal_label;

  public static final int pspdf__preset_horizontal_radio = R.id.pspdf__preset_horizontal_radio;

  public static final int pspdf__preset_vertical = R.id.pspdf__preset_vertical;

  public static final int pspdf__preset_vertical_card = R.id.pspdf__preset_vertical_card;

  public static final int pspdf__preset_vertical_label = R.id.pspdf__preset_vertical_label;

  public static final int pspdf__preset_vertical_radio = R.id.pspdf__preset_vertical_radio;

  public static final int pspdf__presets = R.id.pspdf__presets;

  public static final int pspdf__previous_color_view = R.id.pspdf__previous_color_view;

  public static final int pspdf__progress = R.id.pspdf__progress;

  public static final int pspdf__progress_number = R.id.pspdf__progress_number;

  public static final int pspdf__progress_percent = R.id.pspdf__progress_percent;

  public static final int pspdf__reader_container = R.id.pspdf__reader_container;

  public static final int pspdf__reader_wev_view = R.id.pspdf__reader_wev_view;

  public static final int pspdf__recently_used_palette = R.id.pspdf__recently_used_palette;

  public static final int pspdf__recently_used_palette_title = R.id.pspdf__recently_used_palette_title;

  public static final int pspdf__recycler_view = R.id.pspdf__recycler_view;

  public static final int pspdf__redaction_actions_container = R.id.pspdf__redaction_actions_container;

  public static final int pspdf__redaction_container = R.id.pspdf__redaction_container;

  public static final int pspdf__redaction_preview_button = R.id.pspdf__redaction_preview_button;

  public static final int pspdf__redaction_view = R.id.pspdf__redaction_view;

  public static final int pspdf__rejected_authors_label = R.id.pspdf__rejected_authors_label;

  public static final int pspdf__rejected_authors_text_box = R.id.pspdf__rejected_authors_text_box;

  public static final int pspdf__remove_signature_button = R.id.pspdf__remove_signature_button;

  public static final int pspdf__rgb_title = R.id.pspdf__rgb_title;

  public static final int pspdf__save_settings = R.id.pspdf__save_settings;

  public static final int pspdf__scale_button = R.id.pspdf__scale_button;

  public static final int pspdf__scale_content = R.id.pspdf__scale_content;

  public static final int pspdf__scale_description = R.id.pspdf__scale_description;

  public static final int pspdf__scale_name = R.id.pspdf__scale_name;

  public static final int pspdf__scales_recycler_view = R.id.pspdf__scales_recycler_view;

  public static final int pspdf__screen_awake_container = R.id.pspdf__screen_awake_container;

  public static final int pspdf__screen_awake_separator = R.id.pspdf__screen_awake_separator;

  public static final int pspdf__screen_awake_switch = R.id.pspdf__screen_awake_switch;

  public static final int pspdf__screen_awake_text = R.id.pspdf__screen_awake_text;

  public static final int pspdf__scroll_container = R.id.pspdf__scroll_container;

  public static final int pspdf__scroll_header = R.id.pspdf__scroll_header;

  public static final int pspdf__scroll_horizontal_button = R.id.pspdf__scroll_horizontal_button;

  public static final int pspdf__scroll_label = R.id.pspdf__scroll_label;

  public static final int pspdf__scroll_separator = R.id.pspdf__scroll_separator;

  public static final int pspdf__scroll_settings = R.id.pspdf__scroll_settings;

  public static final int pspdf__scroll_vertical_button = R.id.pspdf__scroll_vertical_button;

  public static final int pspdf__search_btn_back = R.id.pspdf__search_btn_back;

  public static final int pspdf__search_btn_next = R.id.pspdf__search_btn_next;

  public static final int pspdf__search_btn_prev = R.id.pspdf__search_btn_prev;

  public static final int pspdf__search_edit_text_inline = R.id.pspdf__search_edit_text_inline;

  public static final int pspdf__search_edit_text_modular = R.id.pspdf__search_edit_text_modular;

  public static final int pspdf__search_inline_layout = R.id.pspdf__search_inline_layout;

  public static final int pspdf__search_item_footer = R.id.pspdf__search_item_footer;

  public static final int pspdf__search_item_page = R.id.pspdf__search_item_page;

  public static final int pspdf__search_item_snippet = R.id.pspdf__search_item_snippet;

  public static final int pspdf__search_progress_inline = R.id.pspdf__search_progress_inline;

  public static final int pspdf__search_progress_modular = R.id.pspdf__search_progress_modular;

  public static final int pspdf__search_resultlist = R.id.pspdf__search_resultlist;

  public static final int pspdf__search_tv_current_result = R.id.pspdf__search_tv_current_result;

  public static final int pspdf__search_tv_no_matches_found = R.id.pspdf__search_tv_no_matches_found;

  public static final int pspdf__search_view_inline = R.id.pspdf__search_view_inline;

  public static final int pspdf__seekbar = R.id.pspdf__seekbar;

  /**
   * This name is used exactly as written. The R.id field it reads must have the identical
   * spelling, or this line will not compile.
   */
  public static final int pspdf__selecion_indicator = R.id.pspdf__selecion_indicator;

  public static final int pspdf__select_point_fab = R.id.pspdf__select_point_fab;

  public static final int pspdf__separator = R.id.pspdf__separator;

  public static final int pspdf__settings_mode_picker = R.id.pspdf__settings_mode_picker;

  public static final int pspdf__settings_view = R.id.pspdf__settings_view;

  public static final int pspdf__share_dialog_annotations_description = R.id.pspdf__share_dialog_annotations_description;

  public static final int pspdf__share_dialog_annotations_spinner = R.id.pspdf__share_dialog_annotations_spinner;

  public static final int pspdf__share_dialog_document_name = R.id.pspdf__share_dialog_document_name;

  public static final int pspdf__share_dialog_footer = R.id.pspdf__share_dialog_footer;

  public static final int pspdf__share_dialog_pages_range = R.id.pspdf__share_dialog_pages_range;

  public static final int pspdf__share_dialog_pages_spinner = R.id.pspdf__share_dialog_pages_spinner;

  public static final int pspdf__share_dialog_title = R.id.pspdf__share_dialog_title;

  public static final int pspdf__show_smart_guides_switch = R.id.pspdf__show_smart_guides_switch;

  public static final int pspdf__signature_canvas_container = R.id.pspdf__signature_canvas_container;

  public static final int pspdf__signature_canvas_view = R.id.pspdf__signature_canvas_view;

  public static final int pspdf__signature_controller_container = R.id.pspdf__signature_controller_container;

  public static final int pspdf__signature_controller_view = R.id.pspdf__signature_controller_view;

  public static final int pspdf__signature_controls_view = R.id.pspdf__signature_controls_view;

  public static final int pspdf__signature_fab_accept_edited_signature = R.id.pspdf__signature_fab_accept_edited_signature;

  public static final int pspdf__signature_fab_add_new_signature = R.id.pspdf__signature_fab_add_new_signature;

  public static final int pspdf__signature_fab_clear_edited_signature = R.id.pspdf__signature_fab_clear_edited_signature;

  public static final int pspdf__signature_fab_delete_selected_signatures = R.id.pspdf__signature_fab_delete_selected_signatures;

  public static final int pspdf__signature_info_content = R.id.pspdf__signature_info_content;

  public static final int pspdf__signature_info_summary = R.id.pspdf__signature_info_summary;

  public static final int pspdf__signature_info_throbber = R.id.pspdf__signature_info_throbber;

  public static final int pspdf__signature_items_list = R.id.pspdf__signature_items_list;

  public static final int pspdf__signature_layout = R.id.pspdf__signature_layout;

  public static final int pspdf__signature_layout_add_new_signature = R.id.pspdf__signature_layout_add_new_signature;

  public static final int pspdf__signature_layout_title_view = R.id.pspdf__signature_layout_title_view;

  public static final int pspdf__signature_list_signer_item_deletebutton = R.id.pspdf__signature_list_signer_item_deletebutton;

  public static final int pspdf__signature_list_signer_item_textview = R.id.pspdf__signature_list_signer_item_textview;

  public static final int pspdf__signature_password_edittext = R.id.pspdf__signature_password_edittext;

  public static final int pspdf__signature_sign_button = R.id.pspdf__signature_sign_button;

  public static final int pspdf__signature_sign_cancel = R.id.pspdf__signature_sign_cancel;

  public static final int pspdf__signature_signer_chip = R.id.pspdf__signature_signer_chip;

  public static final int pspdf__signature_store_checkbox = R.id.pspdf__signature_store_checkbox;

  public static final int pspdf__signature_text = R.id.pspdf__signature_text;

  public static final int pspdf__signature_text_container = R.id.pspdf__signature_text_container;

  public static final int pspdf__signature_throbber = R.id.pspdf__signature_throbber;

  public static final int pspdf__signature_view = R.id.pspdf__signature_view;

  /**
   * signerRecyclerList comes before signer_chip and signer_chip_container because 'R' (82) < '_'
   * (95).
   */
  public static final int pspdf__signerRecyclerList = R.id.pspdf__signerRecyclerList;

  public static final int pspdf__signer_chip = R.id.pspdf__signer_chip;

  public static final int pspdf__signer_chip_container = R.id.pspdf__signer_chip_container;

  /**
   * The four slider fields run sliderLabel, sliderSeekBar, sliderUnitEditText, slider_container,
   * because 'L' (76) < 'S' (83) < 'U' (85) < '_' (95).
   */
  public static final int pspdf__sliderLabel = R.id.pspdf__sliderLabel;

  public static final int pspdf__sliderSeekBar = R.id.pspdf__sliderSeekBar;

  public static final int pspdf__sliderUnitEditText = R.id.pspdf__sliderUnitEditText;

  public static final int pspdf__slider_container = R.id.pspdf__slider_container;

  public static final int pspdf__snap_to_point_switch = R.id.pspdf__snap_to_point_switch;

  public static final int pspdf__snap_to_self_switch = R.id.pspdf__snap_to_self_switch;

  public static final int pspdf__snapping_layout = R.id.pspdf__snapping_layout;

  public static final int pspdf__stamp_selection_recyclerview = R.id.pspdf__stamp_selection_recyclerview;

  public static final int pspdf__stamps_custom_section = R.id.pspdf__stamps_custom_section;

  public static final int pspdf__standard_menu_recycler_view = R.id.pspdf__standard_menu_recycler_view;

  public static final int pspdf__static_thumbnail_bar = R.id.pspdf__static_thumbnail_bar;

  public static final int pspdf__status_layout = R.id.pspdf__status_layout;

  public static final int pspdf__status_title = R.id.pspdf__status_title;

  public static final int pspdf__style_box_card = R.id.pspdf__style_box_card;

  public static final int pspdf__tab_close = R.id.pspdf__tab_close;

  public static final int pspdf__tab_item_container = R.id.pspdf__tab_item_container;

  public static final int pspdf__tab_selection_indicator = R.id.pspdf__tab_selection_indicator;

  public static final int pspdf__tab_text = R.id.pspdf__tab_text;

  public static final int pspdf__tabs_bar_list = R.id.pspdf__tabs_bar_list;

  public static final int pspdf__tag_key_bitmap = R.id.pspdf__tag_key_bitmap;

  public static final int pspdf__tag_key_overlay_provider = R.id.pspdf__tag_key_overlay_provider;

  public static final int pspdf__tag_key_page_index = R.id.pspdf__tag_key_page_index;

  public static final int pspdf__tag_key_thumbnail_position = R.id.pspdf__tag_key_thumbnail_position;

  public static final int pspdf__text = R.id.pspdf__text;

  public static final int pspdf__text_input = R.id.pspdf__text_input;

  public static final int pspdf__text_input_container = R.id.pspdf__text_input_container;

  public static final int pspdf__text_picker_title_row = R.id.pspdf__text_picker_title_row;

  public static final int pspdf__text_selection_toolbar = R.id.pspdf__text_selection_toolbar;

  public static final int pspdf__text_selection_toolbar_item_copy = R.id.pspdf__text_selection_toolbar_item_copy;

  public static final int pspdf__text_selection_toolbar_item_highlight = R.id.pspdf__text_selection_toolbar_item_highlight;

  /**
   * instantHighlightComment keeps its camel-case form inside an otherwise underscore-separated
   * group. It sorts after highlight because 'h' (104) < 'i' (105), and before link because 'i' <
   * 'l' (108).
   */
  public static final int pspdf__text_selection_toolbar_item_instantHighlightComment = R.id.pspdf__text_selection_toolbar_item_instantHighlightComment;

  public static final int pspdf__text_selection_toolbar_item_link = R.id.pspdf__text_selection_toolbar_item_link;

  public static final int pspdf__text_selection_toolbar_item_paste_annotation = R.id.pspdf__text_selection_toolbar_item_paste_annotation;

  public static final int pspdf__text_selection_toolbar_item_redact = R.id.pspdf__text_selection_toolbar_item_redact;

  public static final int pspdf__text_selection_toolbar_item_search = R.id.pspdf__text_selection_toolbar_item_search;

  public static final int pspdf__text_selection_toolbar_item_share = R.id.pspdf__text_selection_toolbar_item_share;

  public static final int pspdf__text_selection_toolbar_item_speak = R.id.pspdf__text_selection_toolbar_item_speak;

  public static final int pspdf__text_selection_toolbar_item_strikeout = R.id.pspdf__text_selection_toolbar_item_strikeout;

  public static final int pspdf__text_selection_toolbar_item_underline = R.id.pspdf__text_selection_toolbar_item_underline;

  public static final int pspdf__theme_container = R.id.pspdf__theme_container;

  public static final int pspdf__theme_default_button = R.id.pspdf__theme_default_button;

  public static final int pspdf__theme_header = R.id.pspdf__theme_header;

  public static final int pspdf__theme_label = R.id.pspdf__theme_label;

  public static final int pspdf__theme_night_button = R.id.pspdf__theme_night_button;

  public static final int pspdf__theme_separator = R.id.pspdf__theme_separator;

  public static final int pspdf__theme_settings = R.id.pspdf__theme_settings;

  public static final int pspdf__thumbnail_grid_item_bg_card = R.id.pspdf__thumbnail_grid_item_bg_card;

  public static final int pspdf__thumbnail_grid_item_content = R.id.pspdf__thumbnail_grid_item_content;

  public static final int pspdf__thumbnail_grid_item_highlight_bg = R.id.pspdf__thumbnail_grid_item_highlight_bg;

  public static final int pspdf__thumbnail_grid_item_label = R.id.pspdf__thumbnail_grid_item_label;

  public static final int pspdf__thumbnail_grid_item_selected_ic = R.id.pspdf__thumbnail_grid_item_selected_ic;

  public static final int pspdf__thumbnail_grid_item_wrapper = R.id.pspdf__thumbnail_grid_item_wrapper;

  public static final int pspdf__thumbnail_grid_recycler_view = R.id.pspdf__thumbnail_grid_recycler_view;

  public static final int pspdf__title = R.id.pspdf__title;

  public static final int pspdf__title_part = R.id.pspdf__title_part;

  public static final int pspdf__toggle = R.id.pspdf__toggle;

  public static final int pspdf__toolbar_back_button = R.id.pspdf__toolbar_back_button;

  public static final int pspdf__toolbar_close_button = R.id.pspdf__toolbar_close_button;

  public static final int pspdf__toolbar_coordinator = R.id.pspdf__toolbar_coordinator;

  public static final int pspdf__toolbar_drag_button = R.id.pspdf__toolbar_drag_button;

  public static final int pspdf__toolbar_main = R.id.pspdf__toolbar_main;

  public static final int pspdf__toolbar_more_items = R.id.pspdf__toolbar_more_items;

  public static final int pspdf__transition_container = R.id.pspdf__transition_container;

  public static final int pspdf__transition_continuous_button = R.id.pspdf__transition_continuous_button;

  public static final int pspdf__transition_header = R.id.pspdf__transition_header;

  public static final int pspdf__transition_jump_button = R.id.pspdf__transition_jump_button;

  public static final int pspdf__transition_label = R.id.pspdf__transition_label;

  public static final int pspdf__transition_settings = R.id.pspdf__transition_settings;

  public static final int pspdf__turn_button = R.id.pspdf__turn_button;

  public static final int pspdf__unit_from_spinner = R.id.pspdf__unit_from_spinner;

  public static final int pspdf__unit_from_spinner_text = R.id.pspdf__unit_from_spinner_text;

  public static final int pspdf__unit_to_spinner = R.id.pspdf__unit_to_spinner;

  public static final int pspdf__unit_to_spinner_text = R.id.pspdf__unit_to_spinner_text;

  public static final int pspdf__uri_item_copy = R.id.pspdf__uri_item_copy;

  public static final int pspdf__uri_item_link = R.id.pspdf__uri_item_link;

  public static final int pspdf__uri_item_open = R.id.pspdf__uri_item_open;

  public static final int pspdf__use_calibration_tool = R.id.pspdf__use_calibration_tool;

  public static final int pspdf__value = R.id.pspdf__value;

  public static final int pspdf__value_from_text = R.id.pspdf__value_from_text;

  public static final int pspdf__value_text = R.id.pspdf__value_text;

  public static final int pspdf__value_to_text = R.id.pspdf__value_to_text;

  public static final int pspdf__view_pager_tab_buttons_bar = R.id.pspdf__view_pager_tab_buttons_bar;

  public static final int pspdf__view_pager_tab_view = R.id.pspdf__view_pager_tab_view;

  public static final int pspdf__youtube_player = R.id.pspdf__youtube_player;

  public static final int pspdf__youtube_progressbar = R.id.pspdf__youtube_progressbar;

  /**
   * This single-underscore name comes only after every double-underscore name above it. The names
   * agree through the first underscore, and then '_' (95) < 'd' (100) decides the order.
   */
  public static final int pspdf_divider = R.id.pspdf_divider;

  public static final int pspdf_meassurement_scale_view_not_set = R.id.pspdf_meassurement_scale_view_not_set;

  public static final int pspdf_measurement_scale_view_button = R.id.pspdf_measurement_scale_view_button;

  public static final int pspdf_measurement_scale_view_container = R.id.pspdf_measurement_scale_view_container;

  public static final int pspdf_unknown_color_overlay = R.id.pspdf_unknown_color_overlay;

  /**
   * This prefix differs from the one above at its fourth character, where 'd' (100) < 's' (115),
   * so it sorts after all of them. It stands before purple because 's' (115) < 'u' (117).
   */
  public static final int pspsdf__style_header_container = R.id.pspsdf__style_header_container;

  public static final int purple = R.id.purple;

  public static final int radio = R.id.radio;

  public static final int radio_group = R.id.radio_group;

  public static final int rectangles = R.id.rectangles;

  public static final int recycler = R.id.recycler;

  public static final int recycler_main = R.id.recycler_main;

  public static final int recycler_view = R.id.recycler_view;

  public static final int red = R.id.red;

  public static final int relativeLayout = R.id.relativeLayout;

  public static final int relativeLayoutMain = R.id.relativeLayoutMain;

  public static final int remove_sync = R.id.remove_sync;

  public static final int retry_button = R.id.retry_button;

  public static final int reverseSawtooth = R.id.reverseSawtooth;

  public static final int right = R.id.right;

  public static final int rightToLeft = R.id.rightToLeft;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int rightwards = R.id.rightwards;

  public static final int rounded = R.id.rounded;

  public static final int rounded_rect = R.id.rounded_rect;

  public static final int row = R.id.row;

  public static final int row_holder = R.id.row_holder;

  public static final int row_index_key = R.id.row_index_key;

  public static final int row_reverse = R.id.row_reverse;

  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static final int save_overlay_view = R.id.save_overlay_view;

  public static final int sawtooth = R.id.sawtooth;

  public static final int scale = R.id.scale;

  public static final int screen = R.id.screen;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  /**
   * scrollView and scroll_view are two separate fields, each copying its own like-named R.id
   * field. Nothing in this class links or compares their values. They are ordered by 'V' (86) <
   * '_' (95), and scrollable follows them because '_' (95) < 'a' (97).
   */
  public static final int scrollView = R.id.scrollView;

  public static final int scroll_view = R.id.scroll_view;

  public static final int scrollable = R.id.scrollable;

  public static final int search_badge = R.id.search_badge;

  public static final int search_bar = R.id.search_bar;

  public static final int search_bar_text_view = R.id.search_bar_text_view;

  public static final int search_button = R.id.search_button;

  public static final int search_close_btn = R.id.search_close_btn;

  public static final int search_edit_frame = R.id.search_edit_frame;

  public static final int search_go_btn = R.id.search_go_btn;

  public static final int search_mag_icon = R.id.search_mag_icon;

  public static final int search_plate = R.id.search_plate;

  public static final int search_src_text = R.id.search_src_text;

  public static final int search_view_background = R.id.search_view_background;

  public static final int search_view_clear_button = R.id.search_view_clear_button;

  public static final int search_view_content_container = R.id.search_view_content_container;

  public static final int search_view_divider = R.id.search_view_divider;

  public static final int search_view_dummy_toolbar = R.id.search_view_dummy_toolbar;

  public static final int search_view_edit_text = R.id.search_view_edit_text;

  public static final int search_view_header_container = R.id.search_view_header_container;

  public static final int search_view_root = R.id.search_view_root;

  public static final int search_view_scrim = R.id.search_view_scrim;

  public static final int search_view_search_prefix = R.id.search_view_search_prefix;

  public static final int search_view_status_bar_spacer = R.id.search_view_status_bar_spacer;

  public static final int search_view_toolbar = R.id.search_view_toolbar;

  public static final int search_view_toolbar_container = R.id.search_view_toolbar_container;

  public static final int search_voice_btn = R.id.search_voice_btn;

  public static final int seekbar = R.id.seekbar;

  public static final int seekbar_value = R.id.seekbar_value;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int selected = R.id.selected;

  public static final int selection_type = R.id.selection_type;

  public static final int separator = R.id.separator;

  public static final int separator_1 = R.id.separator_1;

  public static final int separator_2 = R.id.separator_2;

  public static final int shared = R.id.shared;

  /**
   * sharedValueSet precedes sharedValueUnset because 'S' (83) < 'U' (85). The bare shared field
   * comes first because it is a prefix of both.
   */
  public static final int sharedValueSet = R.id.sharedValueSet;

  public static final int sharedValueUnset = R.id.sharedValueUnset;

  public static final int shortcut = R.id.shortcut;

  public static final int sin = R.id.sin;

  public static final int skipped = R.id.skipped;

  public static final int slide = R.id.slide;

  public static final int snackbar_action = R.id.snackbar_action;

  public static final int snackbar_container = R.id.snackbar_container;

  public static final int snackbar_text = R.id.snackbar_text;

  public static final int south = R.id.south;

  public static final int space_around = R.id.space_around;

  public static final int space_between = R.id.space_between;

  public static final int spacer = R.id.spacer;

  public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

  public static final int speed = R.id.speed;

  public static final int spinner = R.id.spinner;

  public static final int splashscreen_icon_view = R.id.splashscreen_icon_view;

  public static final int spline = R.id.spline;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int spring = R.id.spring;

  public static final int square = R.id.square;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int standard = R.id.standard;

  public static final int start = R.id.start;

  public static final int startHorizontal = R.id.startHorizontal;

  public static final int startToEnd = R.id.startToEnd;

  public static final int startVertical = R.id.startVertical;

  /**
   * staticLayout precedes staticPostLayout because 'L' (76) < 'P' (80). Both follow startVertical
   * because "star" < "stat".
   */
  public static final int staticLayout = R.id.staticLayout;

  public static final int staticPostLayout = R.id.staticPostLayout;

  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

  public static final int stop = R.id.stop;

  public static final int stretch = R.id.stretch;

  public static final int structure_listing_holder = R.id.structure_listing_holder;

  public static final int structure_toggle = R.id.structure_toggle;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  public static final int subtitle = R.id.subtitle;

  public static final int surface_view = R.id.surface_view;

  public static final int switchWidget = R.id.switchWidget;

  public static final int sync_list = R.id.sync_list;

  /**
   * sync_progress comes before syncing_details because '_' (95) < 'i' (105) at the fifth
   * character, even though "sync_" and "syncing" read alike.
   */
  public static final int sync_progress = R.id.sync_progress;

  public static final int syncing_details = R.id.syncing_details;

  public static final int tabMode = R.id.tabMode;

  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

  public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

  public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

  public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

  public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

  public static final int tag_state_description = R.id.tag_state_description;

  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

  public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

  public static final int teal = R.id.teal;

  public static final int text = R.id.text;

  /**
   * text2 follows text by the prefix rule. The camel-case text names come next because '2' (50) <
   * 'S' (83) < 'V' (86), then the text_ names because 'V' < '_' (95), and finally textinput_
   * because '_' < 'i' (105).
   */
  public static final int text2 = R.id.text2;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textViewForTestClickable = R.id.textViewForTestClickable;

  public static final int text_description = R.id.text_description;

  public static final int text_input_end_icon = R.id.text_input_end_icon;

  public static final int text_input_error_icon = R.id.text_input_error_icon;

  public static final int text_input_start_icon = R.id.text_input_start_icon;

  public static final int text_limitation = R.id.text_limitation;

  public static final int text_menu_item_name = R.id.text_menu_item_name;

  public static final int text_message = R.id.text_message;

  public static final int text_name = R.id.text_name;

  public static final int text_set_up_items_nav_bar = R.id.text_set_up_items_nav_bar;

  public static final int text_subtitle = R.id.text_subtitle;

  public static final int text_time = R.id.text_time;

  public static final int text_title = R.id.text_title;

  public static final int textinput_counter = R.id.textinput_counter;

  public static final int textinput_error = R.id.textinput_error;

  public static final int textinput_helper_text = R.id.textinput_helper_text;

  public static final int textinput_placeholder = R.id.textinput_placeholder;

  public static final int textinput_prefix_text = R.id.textinput_prefix_text;

  public static final int textinput_suffix_text = R.id.textinput_suffix_text;

  public static final int texture_view = R.id.texture_view;

  public static final int three = R.id.three;

  public static final int tile = R.id.tile;

  public static final int time = R.id.time;

  public static final int time_frame_items = R.id.time_frame_items;

  public static final int time_frame_title = R.id.time_frame_title;

  public static final int title = R.id.title;

  /**
   * titleDividerNoCustom sits between title and title_layout because 'D' (68) < '_' (95).
   */
  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int title_layout = R.id.title_layout;

  public static final int title_template = R.id.title_template;

  public static final int toggle_icon = R.id.toggle_icon;

  public static final int toolbar = R.id.toolbar;

  public static final int top = R.id.top;

  /**
   * topLeft, topPanel, topRight and top_divider follow top in that order, because 'L' (76) < 'P'
   * (80) < 'R' (82) < '_' (95).
   */
  public static final int topLeft = R.id.topLeft;

  public static final int topPanel = R.id.topPanel;

  public static final int topRight = R.id.topRight;

  public static final int top_divider = R.id.top_divider;

  public static final int touch_outside = R.id.touch_outside;

  public static final int transition_current_scene = R.id.transition_current_scene;

  public static final int transition_layout_save = R.id.transition_layout_save;

  public static final int transition_position = R.id.transition_position;

  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = R.id.transition_transform;

  public static final int triangle = R.id.triangle;

  public static final int two = R.id.two;

  public static final int unchecked = R.id.unchecked;

  public static final int underline = R.id.underline;

  public static final int uniform = R.id.uniform;

  public static final int unique = R.id.unique;

  public static final int unlabeled = R.id.unlabeled;

  public static final int up = R.id.up;

  public static final int upload_icon_indicator = R.id.upload_icon_indicator;

  public static final int upwards = R.id.upwards;

  public static final int user_action_layout = R.id.user_action_layout;

  public static final int version = R.id.version;

  public static final int vertical = R.id.vertical;

  public static final int vertical_only = R.id.vertical_only;

  public static final int view_compact_list_container = R.id.view_compact_list_container;

  public static final int view_offset_helper = R.id.view_offset_helper;

  public static final int view_transition = R.id.view_transition;

  public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

  public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

  public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

  public static final int visible = R.id.visible;

  public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

  public static final int west = R.id.west;

  public static final int wide = R.id.wide;

  public static final int width_and_height = R.id.width_and_height;

  public static final int with_icon = R.id.with_icon;

  /**
   * withinBounds comes after with_icon because, at the fifth character, '_' (95) < 'i' (105).
   */
  public static final int withinBounds = R.id.withinBounds;

  public static final int wrap = R.id.wrap;

  public static final int wrap_content = R.id.wrap_content;

  public static final int wrap_content_constrained = R.id.wrap_content_constrained;

  public static final int wrap_reverse = R.id.wrap_reverse;

  public static final int x_left = R.id.x_left;

  public static final int x_right = R.id.x_right;

  /**
   * This is the last field. Any new name that starts with 'y' beyond "yellow", or with 'z', goes
   * after it. Adding or removing a field affects only that one line, since no other field here
   * reads it.
   */
  public static final int yellow = R.id.yellow;
}
