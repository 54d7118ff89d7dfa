/*
 * Maps named dimension entries to fixed int values and does nothing else: each public static final
 * field pairs one name with one large integer, and no member reads or changes another. Names
 * appear in code-point order (uppercase letters first, then the underscore, then lowercase), and
 * values rise with them, from 2131165184 at the top to 2131166474 at the bottom. Every field
 * except one is a compile-time constant; that one is a blank final that the static initializer at
 * the end assigns. The private constructor leaves the static fields as the only way in.
 */
package app.resource;

/**
 * Final with a private constructor, so it can't be subclassed or created, and every field is
 * static. There are 1227 fields. Their values cover 1291 consecutive integers, and 64 of those
 * integers are never used. Because the values rise strictly in declaration order, no two fields
 * share a value, so any value found here names exactly one field. To add an entry without breaking
 * that, pick an unused integer that fits between its sorted neighbours, or move the later values.
 * Callers that compare or switch on these ids depend on the numbers staying distinct.
 */
public final class DimensionIds {
    /**
     * This name is all uppercase, so it sorts ahead of every underscore and lowercase name. That
     * puts it first, with the lowest value, 2131165184. Each later field's value is larger than
     * the one before it, so this is the lower bound of the whole range.
     */
    public static final int METADATA_ICONS_SEP = 2131165184;
    /**
     * Begins with an underscore (code point 95). That falls between uppercase 'M' (77) and
     * lowercase 'a' (97), so it comes after the uppercase entry and before every lowercase one.
     * Its value, 2131165185, is one more than the field above, which keeps the run unbroken.
     */
    public static final int _48 = 2131165185;
    /**
     * Starts an unbroken run of 81 ids sharing this prefix, from 2131165186 up to 2131165266.
     * Every value in that range is used, each one more than the last. So a new entry with this
     * prefix can't fit in without renumbering the later fields or breaking the order.
     */
    public static final int abc_action_bar_content_inset_material = 2131165186;
    public static final int abc_action_bar_content_inset_with_nav = 2131165187;
    public static final int abc_action_bar_default_height_material = 2131165188;
    public static final int abc_action_bar_default_padding_end_material = 2131165189;
    public static final int abc_action_bar_default_padding_start_material = 2131165190;
    public static final int abc_action_bar_elevation_material = 2131165191;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165193;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165194;
    public static final int abc_action_bar_stacked_max_height = 2131165195;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
    public static final int abc_action_button_min_height_material = 2131165199;
    public static final int abc_action_button_min_width_material = 2131165200;
    public static final int abc_action_button_min_width_overflow_material = 2131165201;
    public static final int abc_alert_dialog_button_bar_height = 2131165202;
    public static final int abc_alert_dialog_button_dimen = 2131165203;
    public static final int abc_button_inset_horizontal_material = 2131165204;
    public static final int abc_button_inset_vertical_material = 2131165205;
    public static final int abc_button_padding_horizontal_material = 2131165206;
    public static final int abc_button_padding_vertical_material = 2131165207;
    public static final int abc_cascading_menus_min_smallest_width = 2131165208;
    /**
     * A camel-case part follows the prefix here. Ordering is by raw code point, so "config" still
     * sorts before "control": at the fourth letter 'f' (102) comes before 'n' (110). Uppercase
     * letters inside a name count only where two names differ at that position.
     */
    public static final int abc_config_prefDialogWidth = 2131165209;
    public static final int abc_control_corner_material = 2131165210;
    public static final int abc_control_inset_material = 2131165211;
    public static final int abc_control_padding_material = 2131165212;
    public static final int abc_dialog_corner_radius_material = 2131165213;
    public static final int abc_dialog_fixed_height_major = 2131165214;
    public static final int abc_dialog_fixed_height_minor = 2131165215;
    public static final int abc_dialog_fixed_width_major = 2131165216;
    public static final int abc_dialog_fixed_width_minor = 2131165217;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;
    public static final int abc_dialog_list_padding_top_no_title = 2131165219;
    public static final int abc_dialog_min_width_major = 2131165220;
    public static final int abc_dialog_min_width_minor = 2131165221;
    public static final int abc_dialog_padding_material = 2131165222;
    public static final int abc_dialog_padding_top_material = 2131165223;
    public static final int abc_dialog_title_divider_material = 2131165224;
    /**
     * Two fields differ only by a trailing dark or light suffix. They get neighbouring values,
     * 2131165225 and 2131165226, because "dark" sorts before "light". The same pair of suffixes
     * shows up in several later groups, each time in the same order.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165225;
    public static final int abc_disabled_alpha_material_light = 2131165226;
    public static final int abc_dropdownitem_icon_width = 2131165227;
    public static final int abc_dropdownitem_text_padding_left = 2131165228;
    public static final int abc_dropdownitem_text_padding_right = 2131165229;
    public static final int abc_edit_text_inset_bottom_material = 2131165230;
    public static final int abc_edit_text_inset_horizontal_material = 2131165231;
    public static final int abc_edit_text_inset_top_material = 2131165232;
    public static final int abc_floating_window_z = 2131165233;
    public static final int abc_list_item_height_large_material = 2131165234;
    public static final int abc_list_item_height_material = 2131165235;
    public static final int abc_list_item_height_small_material = 2131165236;
    public static final int abc_list_item_padding_horizontal_material = 2131165237;
    public static final int abc_panel_menu_list_width = 2131165238;
    public static final int abc_progress_bar_height_material = 2131165239;
    public static final int abc_search_view_preferred_height = 2131165240;
    public static final int abc_search_view_preferred_width = 2131165241;
    public static final int abc_seekbar_track_background_height_material = 2131165242;
    public static final int abc_seekbar_track_progress_height_material = 2131165243;
    public static final int abc_select_dialog_padding_start_material = 2131165244;
    /**
     * Three size variants come in alphabetical order of their suffix: big, medium, small. So the
     * numbers go 2131165245, 2131165246, 2131165247. That is not the order of the sizes, so the
     * value gives no ranking of size.
     */
    public static final int abc_star_big = 2131165245;
    public static final int abc_star_medium = 2131165246;
    public static final int abc_star_small = 2131165247;
    public static final int abc_switch_padding = 2131165248;
    /**
     * The text-size names run from here to the end of the prefix run, again in code-point order of
     * the suffix. "body_1" sorts before "body_2", and "display_1" through "display_4" are numbered
     * the same way. The value 2131165266 ends the run.
     */
    public static final int abc_text_size_body_1_material = 2131165249;
    public static final int abc_text_size_body_2_material = 2131165250;
    public static final int abc_text_size_button_material = 2131165251;
    public static final int abc_text_size_caption_material = 2131165252;
    public static final int abc_text_size_display_1_material = 2131165253;
    public static final int abc_text_size_display_2_material = 2131165254;
    public static final int abc_text_size_display_3_material = 2131165255;
    public static final int abc_text_size_display_4_material = 2131165256;
    public static final int abc_text_size_headline_material = 2131165257;
    public static final int abc_text_size_large_material = 2131165258;
    public static final int abc_text_size_medium_material = 2131165259;
    public static final int abc_text_size_menu_header_material = 2131165260;
    public static final int abc_text_size_menu_material = 2131165261;
    public static final int abc_text_size_small_material = 2131165262;
    public static final int abc_text_size_subhead_material = 2131165263;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165264;
    public static final int abc_text_size_title_material = 2131165265;
    public static final int abc_text_size_title_material_toolbar = 2131165266;
    /**
     * "account_" sorts before "actionBarHeight" because at the third letter 'c' (99) comes before
     * 't' (116). The mixed-case name that follows still sorts by its lowercase opening letters, so
     * it lands here with 2131165268.
     */
    public static final int account_avatar_size = 2131165267;
    public static final int actionBarHeight = 2131165268;
    /**
     * The integers 2131165269 and 2131165270 come right after 2131165268 and are not used by any
     * field here. The next group therefore starts at 2131165271. Any code that walks these ids by
     * adding one each step would hit those two gaps.
     */
    public static final int activity_stream_avatar = 2131165271;
    /**
     * A trailing "_half" makes the name longer but identical in its first part, so it sorts
     * straight after the shorter name and gets the next value, 2131165272. Any name that extends
     * another name by a suffix is placed this way.
     */
    public static final int activity_stream_avatar_half = 2131165272;
    public static final int activity_stream_row_last_event_extra_bottom_padding = 2131165273;
    /**
     * Four entries share one prefix and use 2131165274 to 2131165277 without a gap. They sit
     * between the activity stream entries and the app_margin family.
     */
    public static final int add_new_content_icon_radius = 2131165274;
    public static final int add_new_content_icon_size = 2131165275;
    public static final int add_new_content_text_size = 2131165276;
    public static final int add_new_content_top_section_height = 2131165277;
    /**
     * Eleven app_margin entries take 2131165280 to 2131165290. They come after two unused
     * integers, 2131165278 and 2131165279. The suffixes (double, eight, half, minus, quarter and
     * so on) are sorted as text, not by any size they might suggest. For example, "_double"
     * (2131165281) comes before "_half" (2131165284).
     */
    public static final int app_margin = 2131165280;
    public static final int app_margin_double = 2131165281;
    public static final int app_margin_eight = 2131165282;
    public static final int app_margin_for_extra_padding = 2131165283;
    public static final int app_margin_half = 2131165284;
    public static final int app_margin_minus = 2131165285;
    public static final int app_margin_one_and_eight = 2131165286;
    public static final int app_margin_one_and_half = 2131165287;
    public static final int app_margin_quarter = 2131165288;
    public static final int app_margin_three_eight = 2131165289;
    public static final int app_margin_three_quarters = 2131165290;
    /**
     * "appcompat_" follows every "app_margin" name. When the two are compared, "app_" has an
     * underscore (95) where "appc" has 'c' (99), so all the underscore forms come first. The value
     * 2131165291 continues the run with no gap.
     */
    public static final int appcompat_dialog_background_inset = 2131165291;
    /**
     * Twenty-two entries with this prefix take 2131165292 to 2131165313 in an unbroken run. The
     * bottom-bar entries come first, then the setup entries, then the widget entries, following
     * the alphabet after the shared prefix.
     */
    public static final int autoupload_bottom_bar_blue_indicator_horizontal_bias = 2131165292;
    public static final int autoupload_bottom_bar_blue_indicator_vertical_bias = 2131165293;
    public static final int autoupload_bottom_bar_height = 2131165294;
    public static final int autoupload_divider_height = 2131165295;
    public static final int autoupload_listing_top_margin = 2131165296;
    public static final int autoupload_select_folder_width = 2131165297;
    public static final int autoupload_setup_content_vertical_padding = 2131165298;
    public static final int autoupload_setup_directory_margin = 2131165299;
    public static final int autoupload_setup_hint_padding = 2131165300;
    public static final int autoupload_setup_logo_padding = 2131165301;
    public static final int autoupload_setup_page_indicator_bottom_margin = 2131165302;
    public static final int autoupload_setup_select_btn_top_margin = 2131165303;
    public static final int autoupload_setup_side_margin = 2131165304;
    public static final int autoupload_setup_title_margin = 2131165305;
    public static final int autoupload_setup_title_min_height = 2131165306;
    public static final int autoupload_widget_corners_radius = 2131165307;
    public static final int autoupload_widget_elevation = 2131165308;
    public static final int autoupload_widget_indicators_margin = 2131165309;
    public static final int autoupload_widget_indicators_size = 2131165310;
    public static final int autoupload_widget_settings_icon = 2131165311;
    public static final int autoupload_widget_text_margin = 2131165312;
    public static final int autoupload_widget_title_bar_height = 2131165313;
    /**
     * Three avatar sizes sit together: "avatar_logged", "avatar_other" and "avatar_size". They get
     * 2131165314 to 2131165316 because 'l' < 'o' < 's'.
     */
    public static final int avatar_logged_users_size = 2131165314;
    public static final int avatar_other_users_size = 2131165315;
    public static final int avatar_size = 2131165316;
    /**
     * This is where the "b" names begin, with no gap after the last "a" entry. "bottom_bar" sorts
     * before "bottom_sheet", so the bar frame gets 2131165317 and the three sheet entries follow.
     */
    public static final int bottom_bar_frame_height = 2131165317;
    public static final int bottom_sheet_handle_width = 2131165318;
    public static final int bottom_sheet_shadow_height = 2131165319;
    public static final int bottom_sheet_width_tablet = 2131165320;
    public static final int branding_colored_divider_height = 2131165321;
    public static final int branding_colored_divider_side_nav = 2131165322;
    public static final int browser_actions_context_menu_max_width = 2131165323;
    public static final int browser_actions_context_menu_min_padding = 2131165324;
    public static final int button_corner_radius = 2131165325;
    /**
     * "card_corner_radius" and "card_stroke_width" come before the "cardview_" entries. The
     * underscore after "card" sorts below the letter 'v'. That is why a shorter prefix always
     * groups ahead of its longer relatives in this class.
     */
    public static final int card_corner_radius = 2131165326;
    public static final int card_stroke_width = 2131165327;
    public static final int cardview_compat_inset_shadow = 2131165328;
    public static final int cardview_default_elevation = 2131165329;
    public static final int cardview_default_radius = 2131165330;
    public static final int clock_face_margin_start = 2131165331;
    /**
     * "comfort", "comment", "comments", "compact", "compass", "compat": these neighbouring names
     * split at their fourth to sixth letters. That explains why entries that may look unrelated
     * sit side by side. They hold 2131165332 through 2131165346 with no gap.
     */
    public static final int comfort_list_cell_horizontal_margin = 2131165332;
    public static final int comfort_list_cell_vertical_margin = 2131165333;
    public static final int comment_profile_dialog_pic_size = 2131165334;
    public static final int comment_row_profile_pic_size = 2131165335;
    public static final int comments_bottom_bar_height = 2131165336;
    public static final int comments_tablet_max_width = 2131165337;
    public static final int compact_list_action_icon_margin = 2131165338;
    public static final int compact_list_cell_vertical_margin = 2131165339;
    public static final int compact_list_icon_size = 2131165340;
    public static final int compass_view_size = 2131165341;
    /**
     * Seven entries with this prefix take 2131165342 to 2131165348. They sort after
     * "compass_view_size" because, after the shared "compa", 's' (115) comes before 't' (116).
     */
    public static final int compat_button_inset_horizontal_material = 2131165342;
    public static final int compat_button_inset_vertical_material = 2131165343;
    public static final int compat_button_padding_horizontal_material = 2131165344;
    public static final int compat_button_padding_vertical_material = 2131165345;
    public static final int compat_control_corner_material = 2131165346;
    public static final int compat_notification_large_icon_max_height = 2131165347;
    public static final int compat_notification_large_icon_max_width = 2131165348;
    public static final int current_folder_panel_padding = 2131165349;
    public static final int custom_bottom_bar_height = 2131165350;
    public static final int custom_bottom_bar_icon_height = 2131165351;
    public static final int custom_menu_horizontal_margin = 2131165352;
    public static final int custom_menu_item_height = 2131165353;
    public static final int custom_menu_placeholder_item_height = 2131165354;
    public static final int custom_menu_vertical_margin = 2131165355;
    /**
     * "def_drawer_elevation" sorts before all "default_" names because its fourth character, an
     * underscore, is lower than 'a'. So it takes 2131165356 just ahead of the default run.
     */
    public static final int def_drawer_elevation = 2131165356;
    /**
     * Sixteen entries named "default_..." take 2131165357 to 2131165372. The circle, divider, gap,
     * line, row and title entries follow in alphabetical order, with no gap in the values.
     */
    public static final int default_circle_indicator_radius = 2131165357;
    public static final int default_circle_indicator_stroke_width = 2131165358;
    public static final int default_divider_size = 2131165359;
    public static final int default_gap = 2131165360;
    public static final int default_line_indicator_gap_width = 2131165361;
    public static final int default_line_indicator_line_width = 2131165362;
    public static final int default_line_indicator_stroke_width = 2131165363;
    public static final int default_row_height = 2131165364;
    public static final int default_title_indicator_clip_padding = 2131165365;
    public static final int default_title_indicator_footer_indicator_height = 2131165366;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165367;
    public static final int default_title_indicator_footer_line_height = 2131165368;
    public static final int default_title_indicator_footer_padding = 2131165369;
    public static final int default_title_indicator_text_size = 2131165370;
    public static final int default_title_indicator_title_padding = 2131165371;
    public static final int default_title_indicator_top_padding = 2131165372;
    /**
     * Forty-eight entries with this prefix take 2131165373 to 2131165420 without a break. Inside
     * the run, the bottom navigation, bottom sheet, fab, navigation, snackbar, tab and text input
     * names each form their own block, because the alphabet groups them.
     */
    public static final int design_appbar_elevation = 2131165373;
    public static final int design_bottom_navigation_active_item_max_width = 2131165374;
    public static final int design_bottom_navigation_active_item_min_width = 2131165375;
    public static final int design_bottom_navigation_active_text_size = 2131165376;
    public static final int design_bottom_navigation_elevation = 2131165377;
    public static final int design_bottom_navigation_height = 2131165378;
    public static final int design_bottom_navigation_icon_size = 2131165379;
    public static final int design_bottom_navigation_item_max_width = 2131165380;
    public static final int design_bottom_navigation_item_min_width = 2131165381;
    public static final int design_bottom_navigation_label_padding = 2131165382;
    public static final int design_bottom_navigation_margin = 2131165383;
    public static final int design_bottom_navigation_shadow_height = 2131165384;
    public static final int design_bottom_navigation_text_size = 2131165385;
    public static final int design_bottom_sheet_elevation = 2131165386;
    public static final int design_bottom_sheet_modal_elevation = 2131165387;
    public static final int design_bottom_sheet_peek_height_min = 2131165388;
    public static final int design_fab_border_width = 2131165389;
    public static final int design_fab_elevation = 2131165390;
    public static final int design_fab_image_size = 2131165391;
    public static final int design_fab_size_mini = 2131165392;
    public static final int design_fab_size_normal = 2131165393;
    public static final int design_fab_translation_z_hovered_focused = 2131165394;
    public static final int design_fab_translation_z_pressed = 2131165395;
    public static final int design_navigation_elevation = 2131165396;
    public static final int design_navigation_icon_padding = 2131165397;
    public static final int design_navigation_icon_size = 2131165398;
    public static final int design_navigation_item_horizontal_padding = 2131165399;
    public static final int design_navigation_item_icon_padding = 2131165400;
    public static final int design_navigation_item_vertical_padding = 2131165401;
    public static final int design_navigation_max_width = 2131165402;
    public static final int design_navigation_padding_bottom = 2131165403;
    public static final int design_navigation_separator_vertical_padding = 2131165404;
    public static final int design_snackbar_action_inline_max_width = 2131165405;
    public static final int design_snackbar_action_text_color_alpha = 2131165406;
    public static final int design_snackbar_background_corner_radius = 2131165407;
    public static final int design_snackbar_elevation = 2131165408;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165409;
    public static final int design_snackbar_max_width = 2131165410;
    public static final int design_snackbar_min_width = 2131165411;
    public static final int design_snackbar_padding_horizontal = 2131165412;
    public static final int design_snackbar_padding_vertical = 2131165413;
    /**
     * A "_2lines" suffix sorts right after the plain name it extends, and
     * "design_tab_text_size_2line" does the same two entries later. In each pair the suffixed
     * entry's value is one higher.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131165414;
    public static final int design_snackbar_text_size = 2131165415;
    public static final int design_tab_max_width = 2131165416;
    public static final int design_tab_scrollable_min_width = 2131165417;
    public static final int design_tab_text_size = 2131165418;
    public static final int design_tab_text_size_2line = 2131165419;
    public static final int design_textinput_caption_translate_y = 2131165420;
    /**
     * After the design run, the details, dialog and disabled names take 2131165421 to 2131165430
     * in order. The two disabled_alpha names without a prefix sit far from their prefixed twins
     * near the top. Sorting puts unprefixed names by their own first letter.
     */
    public static final int details_section_corner_radius = 2131165421;
    public static final int details_section_stroke_width = 2131165422;
    public static final int details_thumbnail_height = 2131165423;
    public static final int dialog_base_bottom_buttons_height = 2131165424;
    public static final int dialog_max_height = 2131165425;
    public static final int dialog_picker_width = 2131165426;
    public static final int dialog_title_height = 2131165427;
    public static final int dialog_title_margin = 2131165428;
    public static final int disabled_alpha_material_dark = 2131165429;
    public static final int disabled_alpha_material_light = 2131165430;
    /**
     * Twelve document scanner entries take 2131165431 to 2131165442. The control bar names come
     * first, then crop, then page indicator, then row bottom bar, as their suffixes sort.
     */
    public static final int document_scanner_control_bar_gallery_button_size = 2131165431;
    public static final int document_scanner_control_bar_height = 2131165432;
    public static final int document_scanner_crop_image_margin = 2131165433;
    public static final int document_scanner_crop_overlay_margin = 2131165434;
    public static final int document_scanner_page_indicator_border_margin = 2131165435;
    public static final int document_scanner_page_indicator_margin = 2131165436;
    public static final int document_scanner_page_indicator_padding = 2131165437;
    public static final int document_scanner_row_bottom_bar_arrange_margin_between = 2131165438;
    public static final int document_scanner_row_bottom_bar_icon_size = 2131165439;
    public static final int document_scanner_row_bottom_bar_margin_between = 2131165440;
    public static final int document_scanner_row_bottom_bar_margin_start = 2131165441;
    public static final int document_scanner_row_bottom_bar_min_height = 2131165442;
    public static final int domain_switching_adapter_cell_size = 2131165443;
    public static final int domain_switching_dialog_margin = 2131165444;
    public static final int empty_comments_icon_size = 2131165445;
    public static final int empty_photo_list_view_max_width = 2131165446;
    public static final int error_view_image_text_margin = 2131165447;
    /**
     * The values jump here from 2131165447 to 2131165483. The 35 integers from 2131165448 to
     * 2131165482 belong to no field. Three fastscroll entries then take 2131165483 to 2131165485.
     */
    public static final int fastscroll_default_thickness = 2131165483;
    public static final int fastscroll_margin = 2131165484;
    public static final int fastscroll_minimum_range = 2131165485;
    public static final int file_action_image_size = 2131165486;
    public static final int file_open_row_height = 2131165487;
    public static final int folder_description_height = 2131165488;
    public static final int folder_icon_width = 2131165489;
    /**
     * The next two entries have the values 2131165490 and 2131165491. The height entry comes
     * before the width entry because its name sorts first.
     */
    public static final int gallery_thumbnail_heigh = 2131165490;
    public static final int gallery_thumbnail_width = 2131165491;
    /**
     * Four more unused integers, 2131165492 to 2131165495, come before this entry's 2131165496. So
     * the id right after gallery_thumbnail_width is not this one.
     */
    public static final int goto_button_width_rate = 2131165496;
    public static final int grid_view_icon_min_size = 2131165497;
    public static final int grid_view_wrap_content = 2131165498;
    public static final int group_profile_font_size = 2131165499;
    /**
     * From here through hint_size, the entries hold 2131165500 to 2131165507. The highlight, hint
     * and hint-pressed alpha groups each list their colored, dark or light variants in
     * alphabetical order of the suffix.
     */
    public static final int highlight_alpha_material_colored = 2131165500;
    public static final int highlight_alpha_material_dark = 2131165501;
    public static final int highlight_alpha_material_light = 2131165502;
    public static final int hint_alpha_material_dark = 2131165503;
    public static final int hint_alpha_material_light = 2131165504;
    public static final int hint_pressed_alpha_material_dark = 2131165505;
    public static final int hint_pressed_alpha_material_light = 2131165506;
    public static final int hint_size = 2131165507;
    /**
     * Seven integers, 2131165508 to 2131165514, are skipped before this group. Three entries then
     * take 2131165515 to 2131165517.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165515;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165516;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165517;
    public static final int large_notification_size = 2131165518;
    public static final int list_indicators_max_height = 2131165519;
    /**
     * The only blank final field in the class. Its declaration has no initializer, so the static
     * block at the bottom must assign it exactly once, or compilation fails. That makes it not a
     * constant variable, unlike every other field. Code in other classes reads it when the program
     * runs rather than having 2131165520 copied in at compile time. It can't be used as a switch
     * case label, and reading it first runs this class's static initializer. Its value still falls
     * between its neighbours, 2131165519 and 2131165521.
     */
    public static final int list_item_icon_elevation;
    /**
     * The constants above and below hold constant expressions, so the compiler copies their values
     * into every class that reads them. If one of those values changes here, classes compiled
     * earlier keep the old number until they are recompiled.
     */
    public static final int list_margin_half = 2131165521;
    public static final int list_margin_one = 2131165522;
    public static final int list_margin_quarter = 2131165523;
    public static final int list_margin_top_and_bottom = 2131165524;
    public static final int listing_vertical_padding = 2131165525;
    public static final int load_more_height = 2131165526;
    /**
     * The login entries take 2131165527 to 2131165529. They close off the "l" names just before
     * the long prefixed block that follows.
     */
    public static final int login_corner_radius = 2131165527;
    public static final int login_profile_pic = 2131165528;
    public static final int login_width = 2131165529;
    /**
     * Begins the largest unbroken run: 362 entries with this prefix, from 2131165530 to
     * 2131165891, with every integer in that range used. The groups inside it (alert dialog,
     * appbar, badge, bottom nav, button, card, carousel, chip, component and so on) follow in the
     * order their next name part sorts.
     */
    public static final int m3_alert_dialog_action_bottom_padding = 2131165530;
    public static final int m3_alert_dialog_action_top_padding = 2131165531;
    public static final int m3_alert_dialog_corner_size = 2131165532;
    public static final int m3_alert_dialog_elevation = 2131165533;
    public static final int m3_alert_dialog_icon_margin = 2131165534;
    public static final int m3_alert_dialog_icon_size = 2131165535;
    public static final int m3_alert_dialog_title_bottom_margin = 2131165536;
    public static final int m3_appbar_expanded_title_margin_bottom = 2131165537;
    public static final int m3_appbar_expanded_title_margin_horizontal = 2131165538;
    public static final int m3_appbar_scrim_height_trigger = 2131165539;
    public static final int m3_appbar_scrim_height_trigger_large = 2131165540;
    public static final int m3_appbar_scrim_height_trigger_medium = 2131165541;
    public static final int m3_appbar_size_compact = 2131165542;
    public static final int m3_appbar_size_large = 2131165543;
    public static final int m3_appbar_size_medium = 2131165544;
    /**
     * Badge entries with and without "_with_text" alternate by sort rules. All plain badge names
     * come first, ending at 2131165548, because "vertical" sorts before "with". The four
     * "with_text" variants then take 2131165549 to 2131165552.
     */
    public static final int m3_badge_horizontal_offset = 2131165545;
    public static final int m3_badge_offset = 2131165546;
    public static final int m3_badge_size = 2131165547;
    public static final int m3_badge_vertical_offset = 2131165548;
    public static final int m3_badge_with_text_horizontal_offset = 2131165549;
    public static final int m3_badge_with_text_offset = 2131165550;
    public static final int m3_badge_with_text_size = 2131165551;
    public static final int m3_badge_with_text_vertical_offset = 2131165552;
    public static final int m3_bottom_nav_item_active_indicator_height = 2131165553;
    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165554;
    public static final int m3_bottom_nav_item_active_indicator_width = 2131165555;
    public static final int m3_bottom_nav_item_padding_bottom = 2131165556;
    public static final int m3_bottom_nav_item_padding_top = 2131165557;
    public static final int m3_bottom_nav_min_height = 2131165558;
    public static final int m3_bottom_sheet_drag_handle_bottom_padding = 2131165559;
    public static final int m3_bottom_sheet_elevation = 2131165560;
    public static final int m3_bottom_sheet_modal_elevation = 2131165561;
    /**
     * "m3_bottomappbar_" names come after all "m3_bottom_" names, because when the two are
     * compared the underscore sorts below 'a'. So the bottom nav and bottom sheet entries sit
     * before these six, which hold 2131165562 to 2131165567.
     */
    public static final int m3_bottomappbar_fab_cradle_margin = 2131165562;
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165563;
    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131165564;
    public static final int m3_bottomappbar_fab_end_margin = 2131165565;
    public static final int m3_bottomappbar_height = 2131165566;
    public static final int m3_bottomappbar_horizontal_padding = 2131165567;
    public static final int m3_btn_dialog_btn_min_width = 2131165568;
    public static final int m3_btn_dialog_btn_spacing = 2131165569;
    public static final int m3_btn_disabled_elevation = 2131165570;
    public static final int m3_btn_disabled_translation_z = 2131165571;
    public static final int m3_btn_elevated_btn_elevation = 2131165572;
    public static final int m3_btn_elevation = 2131165573;
    public static final int m3_btn_icon_btn_padding_left = 2131165574;
    public static final int m3_btn_icon_btn_padding_right = 2131165575;
    public static final int m3_btn_icon_only_default_padding = 2131165576;
    public static final int m3_btn_icon_only_default_size = 2131165577;
    public static final int m3_btn_icon_only_icon_padding = 2131165578;
    public static final int m3_btn_icon_only_min_width = 2131165579;
    public static final int m3_btn_inset = 2131165580;
    public static final int m3_btn_max_width = 2131165581;
    public static final int m3_btn_padding_bottom = 2131165582;
    public static final int m3_btn_padding_left = 2131165583;
    public static final int m3_btn_padding_right = 2131165584;
    public static final int m3_btn_padding_top = 2131165585;
    public static final int m3_btn_stroke_size = 2131165586;
    public static final int m3_btn_text_btn_icon_padding_left = 2131165587;
    public static final int m3_btn_text_btn_icon_padding_right = 2131165588;
    public static final int m3_btn_text_btn_padding_left = 2131165589;
    public static final int m3_btn_text_btn_padding_right = 2131165590;
    public static final int m3_btn_translation_z_base = 2131165591;
    public static final int m3_btn_translation_z_hovered = 2131165592;
    public static final int m3_card_disabled_z = 2131165593;
    public static final int m3_card_dragged_z = 2131165594;
    public static final int m3_card_elevated_disabled_z = 2131165595;
    public static final int m3_card_elevated_dragged_z = 2131165596;
    public static final int m3_card_elevated_elevation = 2131165597;
    public static final int m3_card_elevated_hovered_z = 2131165598;
    public static final int m3_card_elevation = 2131165599;
    public static final int m3_card_hovered_z = 2131165600;
    public static final int m3_card_stroke_width = 2131165601;
    public static final int m3_carousel_debug_keyline_width = 2131165602;
    public static final int m3_carousel_extra_small_item_size = 2131165603;
    public static final int m3_carousel_gone_size = 2131165604;
    public static final int m3_carousel_small_item_default_corner_size = 2131165605;
    public static final int m3_carousel_small_item_size_max = 2131165606;
    public static final int m3_carousel_small_item_size_min = 2131165607;
    public static final int m3_chip_checked_hovered_translation_z = 2131165608;
    public static final int m3_chip_corner_size = 2131165609;
    public static final int m3_chip_disabled_translation_z = 2131165610;
    public static final int m3_chip_dragged_translation_z = 2131165611;
    public static final int m3_chip_elevated_elevation = 2131165612;
    public static final int m3_chip_hovered_translation_z = 2131165613;
    public static final int m3_chip_icon_size = 2131165614;
    /**
     * Begins a sub-run of 166 entries that share the longer "m3_comp_" prefix. They take
     * 2131165615 to 2131165780 inside the larger run. Each component's entries group together:
     * first by component name, then by state or part, all in code-point order.
     */
    public static final int m3_comp_assist_chip_container_height = 2131165615;
    public static final int m3_comp_assist_chip_elevated_container_elevation = 2131165616;
    public static final int m3_comp_assist_chip_flat_container_elevation = 2131165617;
    public static final int m3_comp_assist_chip_flat_outline_width = 2131165618;
    public static final int m3_comp_assist_chip_with_icon_icon_size = 2131165619;
    public static final int m3_comp_badge_large_size = 2131165620;
    public static final int m3_comp_badge_size = 2131165621;
    public static final int m3_comp_bottom_app_bar_container_elevation = 2131165622;
    public static final int m3_comp_bottom_app_bar_container_height = 2131165623;
    public static final int m3_comp_checkbox_selected_disabled_container_opacity = 2131165624;
    public static final int m3_comp_circular_progress_indicator_active_indicator_width = 2131165625;
    public static final int m3_comp_divider_thickness = 2131165626;
    public static final int m3_comp_elevated_button_container_elevation = 2131165627;
    public static final int m3_comp_elevated_button_disabled_container_elevation = 2131165628;
    public static final int m3_comp_elevated_card_container_elevation = 2131165629;
    public static final int m3_comp_elevated_card_icon_size = 2131165630;
    public static final int m3_comp_extended_fab_primary_container_elevation = 2131165631;
    public static final int m3_comp_extended_fab_primary_container_height = 2131165632;
    public static final int m3_comp_extended_fab_primary_focus_container_elevation = 2131165633;
    /**
     * Names ending in "state_layer_opacity" are spread among elevation and size entries, not
     * gathered in one place. Sorting by whole name places focus, hover and pressed variants next
     * to each component's other parts.
     */
    public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131165634;
    public static final int m3_comp_extended_fab_primary_hover_container_elevation = 2131165635;
    public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131165636;
    public static final int m3_comp_extended_fab_primary_icon_size = 2131165637;
    public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 2131165638;
    public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131165639;
    public static final int m3_comp_fab_primary_container_elevation = 2131165640;
    public static final int m3_comp_fab_primary_container_height = 2131165641;
    public static final int m3_comp_fab_primary_focus_state_layer_opacity = 2131165642;
    public static final int m3_comp_fab_primary_hover_container_elevation = 2131165643;
    public static final int m3_comp_fab_primary_hover_state_layer_opacity = 2131165644;
    public static final int m3_comp_fab_primary_icon_size = 2131165645;
    public static final int m3_comp_fab_primary_large_container_height = 2131165646;
    public static final int m3_comp_fab_primary_large_icon_size = 2131165647;
    public static final int m3_comp_fab_primary_pressed_container_elevation = 2131165648;
    public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 2131165649;
    public static final int m3_comp_fab_primary_small_container_height = 2131165650;
    public static final int m3_comp_fab_primary_small_icon_size = 2131165651;
    public static final int m3_comp_filled_autocomplete_menu_container_elevation = 2131165652;
    public static final int m3_comp_filled_button_container_elevation = 2131165653;
    public static final int m3_comp_filled_button_with_icon_icon_size = 2131165654;
    public static final int m3_comp_filled_card_container_elevation = 2131165655;
    public static final int m3_comp_filled_card_dragged_state_layer_opacity = 2131165656;
    public static final int m3_comp_filled_card_focus_state_layer_opacity = 2131165657;
    public static final int m3_comp_filled_card_hover_state_layer_opacity = 2131165658;
    public static final int m3_comp_filled_card_icon_size = 2131165659;
    public static final int m3_comp_filled_card_pressed_state_layer_opacity = 2131165660;
    public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165661;
    public static final int m3_comp_filter_chip_container_height = 2131165662;
    public static final int m3_comp_filter_chip_elevated_container_elevation = 2131165663;
    public static final int m3_comp_filter_chip_flat_container_elevation = 2131165664;
    public static final int m3_comp_filter_chip_flat_unselected_outline_width = 2131165665;
    public static final int m3_comp_filter_chip_with_icon_icon_size = 2131165666;
    public static final int m3_comp_input_chip_container_elevation = 2131165667;
    public static final int m3_comp_input_chip_container_height = 2131165668;
    public static final int m3_comp_input_chip_unselected_outline_width = 2131165669;
    public static final int m3_comp_input_chip_with_avatar_avatar_size = 2131165670;
    public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165671;
    public static final int m3_comp_linear_progress_indicator_active_indicator_height = 2131165672;
    public static final int m3_comp_menu_container_elevation = 2131165673;
    public static final int m3_comp_navigation_bar_active_indicator_height = 2131165674;
    public static final int m3_comp_navigation_bar_active_indicator_width = 2131165675;
    public static final int m3_comp_navigation_bar_container_elevation = 2131165676;
    public static final int m3_comp_navigation_bar_container_height = 2131165677;
    public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 2131165678;
    public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 2131165679;
    public static final int m3_comp_navigation_bar_icon_size = 2131165680;
    public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 2131165681;
    public static final int m3_comp_navigation_drawer_container_width = 2131165682;
    public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165683;
    public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165684;
    public static final int m3_comp_navigation_drawer_icon_size = 2131165685;
    public static final int m3_comp_navigation_drawer_modal_container_elevation = 2131165686;
    public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165687;
    public static final int m3_comp_navigation_drawer_standard_container_elevation = 2131165688;
    public static final int m3_comp_navigation_rail_active_indicator_height = 2131165689;
    public static final int m3_comp_navigation_rail_active_indicator_width = 2131165690;
    public static final int m3_comp_navigation_rail_container_elevation = 2131165691;
    public static final int m3_comp_navigation_rail_container_width = 2131165692;
    public static final int m3_comp_navigation_rail_icon_size = 2131165693;
    public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165694;
    public static final int m3_comp_outlined_button_disabled_outline_opacity = 2131165695;
    public static final int m3_comp_outlined_button_outline_width = 2131165696;
    public static final int m3_comp_outlined_card_container_elevation = 2131165697;
    public static final int m3_comp_outlined_card_disabled_outline_opacity = 2131165698;
    public static final int m3_comp_outlined_card_icon_size = 2131165699;
    public static final int m3_comp_outlined_card_outline_width = 2131165700;
    public static final int m3_comp_outlined_icon_button_unselected_outline_width = 2131165701;
    public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165702;
    public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165703;
    public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165704;
    public static final int m3_comp_outlined_text_field_focus_outline_width = 2131165705;
    public static final int m3_comp_outlined_text_field_outline_width = 2131165706;
    public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165707;
    public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165708;
    public static final int m3_comp_primary_navigation_tab_active_indicator_height = 2131165709;
    public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165710;
    public static final int m3_comp_primary_navigation_tab_divider_height = 2131165711;
    public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165712;
    public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165713;
    public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165714;
    public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165715;
    public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165716;
    public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165717;
    public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165718;
    public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165719;
    public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165720;
    public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165721;
    public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165722;
    public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165723;
    public static final int m3_comp_search_bar_avatar_size = 2131165724;
    public static final int m3_comp_search_bar_container_elevation = 2131165725;
    public static final int m3_comp_search_bar_container_height = 2131165726;
    public static final int m3_comp_search_bar_hover_state_layer_opacity = 2131165727;
    public static final int m3_comp_search_bar_pressed_state_layer_opacity = 2131165728;
    public static final int m3_comp_search_view_container_elevation = 2131165729;
    public static final int m3_comp_search_view_docked_header_container_height = 2131165730;
    public static final int m3_comp_search_view_full_screen_header_container_height = 2131165731;
    public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165732;
    public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165733;
    public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165734;
    public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165735;
    public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165736;
    public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165737;
    public static final int m3_comp_sheet_side_docked_container_width = 2131165738;
    public static final int m3_comp_sheet_side_docked_modal_container_elevation = 2131165739;
    public static final int m3_comp_sheet_side_docked_standard_container_elevation = 2131165740;
    public static final int m3_comp_slider_disabled_active_track_opacity = 2131165741;
    public static final int m3_comp_slider_disabled_handle_opacity = 2131165742;
    public static final int m3_comp_slider_disabled_inactive_track_opacity = 2131165743;
    public static final int m3_comp_slider_inactive_track_height = 2131165744;
    public static final int m3_comp_snackbar_container_elevation = 2131165745;
    public static final int m3_comp_suggestion_chip_container_height = 2131165746;
    public static final int m3_comp_suggestion_chip_elevated_container_elevation = 2131165747;
    public static final int m3_comp_suggestion_chip_flat_container_elevation = 2131165748;
    public static final int m3_comp_suggestion_chip_flat_outline_width = 2131165749;
    public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165750;
    public static final int m3_comp_switch_disabled_selected_handle_opacity = 2131165751;
    public static final int m3_comp_switch_disabled_selected_icon_opacity = 2131165752;
    public static final int m3_comp_switch_disabled_track_opacity = 2131165753;
    public static final int m3_comp_switch_disabled_unselected_handle_opacity = 2131165754;
    public static final int m3_comp_switch_disabled_unselected_icon_opacity = 2131165755;
    public static final int m3_comp_switch_selected_focus_state_layer_opacity = 2131165756;
    public static final int m3_comp_switch_selected_hover_state_layer_opacity = 2131165757;
    public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165758;
    public static final int m3_comp_switch_track_height = 2131165759;
    public static final int m3_comp_switch_track_width = 2131165760;
    public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165761;
    public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165762;
    public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165763;
    public static final int m3_comp_text_button_focus_state_layer_opacity = 2131165764;
    public static final int m3_comp_text_button_hover_state_layer_opacity = 2131165765;
    public static final int m3_comp_text_button_pressed_state_layer_opacity = 2131165766;
    public static final int m3_comp_time_input_time_input_field_focus_outline_width = 2131165767;
    public static final int m3_comp_time_picker_container_elevation = 2131165768;
    public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165769;
    public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165770;
    public static final int m3_comp_time_picker_period_selector_outline_width = 2131165771;
    public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165772;
    public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165773;
    public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165774;
    public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165775;
    public static final int m3_comp_top_app_bar_large_container_height = 2131165776;
    public static final int m3_comp_top_app_bar_medium_container_height = 2131165777;
    public static final int m3_comp_top_app_bar_small_container_elevation = 2131165778;
    public static final int m3_comp_top_app_bar_small_container_height = 2131165779;
    public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 2131165780;
    public static final int m3_datepicker_elevation = 2131165781;
    public static final int m3_divider_heavy_thickness = 2131165782;
    public static final int m3_extended_fab_bottom_padding = 2131165783;
    public static final int m3_extended_fab_end_padding = 2131165784;
    public static final int m3_extended_fab_icon_padding = 2131165785;
    public static final int m3_extended_fab_min_height = 2131165786;
    public static final int m3_extended_fab_start_padding = 2131165787;
    public static final int m3_extended_fab_top_padding = 2131165788;
    public static final int m3_fab_border_width = 2131165789;
    public static final int m3_fab_corner_size = 2131165790;
    public static final int m3_fab_translation_z_hovered_focused = 2131165791;
    public static final int m3_fab_translation_z_pressed = 2131165792;
    public static final int m3_large_fab_max_image_size = 2131165793;
    public static final int m3_large_fab_size = 2131165794;
    public static final int m3_menu_elevation = 2131165795;
    public static final int m3_navigation_drawer_layout_corner_size = 2131165796;
    public static final int m3_navigation_item_horizontal_padding = 2131165797;
    public static final int m3_navigation_item_icon_padding = 2131165798;
    public static final int m3_navigation_item_shape_inset_bottom = 2131165799;
    public static final int m3_navigation_item_shape_inset_end = 2131165800;
    public static final int m3_navigation_item_shape_inset_start = 2131165801;
    public static final int m3_navigation_item_shape_inset_top = 2131165802;
    public static final int m3_navigation_item_vertical_padding = 2131165803;
    public static final int m3_navigation_menu_divider_horizontal_padding = 2131165804;
    public static final int m3_navigation_menu_headline_horizontal_padding = 2131165805;
    public static final int m3_navigation_rail_default_width = 2131165806;
    public static final int m3_navigation_rail_elevation = 2131165807;
    public static final int m3_navigation_rail_icon_size = 2131165808;
    public static final int m3_navigation_rail_item_active_indicator_height = 2131165809;
    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165810;
    public static final int m3_navigation_rail_item_active_indicator_width = 2131165811;
    public static final int m3_navigation_rail_item_min_height = 2131165812;
    public static final int m3_navigation_rail_item_padding_bottom = 2131165813;
    public static final int m3_navigation_rail_item_padding_top = 2131165814;
    public static final int m3_ripple_default_alpha = 2131165815;
    public static final int m3_ripple_focused_alpha = 2131165816;
    public static final int m3_ripple_hovered_alpha = 2131165817;
    public static final int m3_ripple_pressed_alpha = 2131165818;
    public static final int m3_ripple_selectable_pressed_alpha = 2131165819;
    public static final int m3_searchbar_elevation = 2131165820;
    public static final int m3_searchbar_height = 2131165821;
    public static final int m3_searchbar_margin_horizontal = 2131165822;
    public static final int m3_searchbar_margin_vertical = 2131165823;
    public static final int m3_searchbar_outlined_stroke_width = 2131165824;
    public static final int m3_searchbar_padding_start = 2131165825;
    public static final int m3_searchbar_text_margin_start_no_navigation_icon = 2131165826;
    public static final int m3_searchbar_text_size = 2131165827;
    public static final int m3_searchview_divider_size = 2131165828;
    public static final int m3_searchview_elevation = 2131165829;
    public static final int m3_searchview_height = 2131165830;
    public static final int m3_side_sheet_margin_detached = 2131165831;
    public static final int m3_side_sheet_modal_elevation = 2131165832;
    public static final int m3_side_sheet_standard_elevation = 2131165833;
    public static final int m3_side_sheet_width = 2131165834;
    public static final int m3_simple_item_color_hovered_alpha = 2131165835;
    public static final int m3_simple_item_color_selected_alpha = 2131165836;
    public static final int m3_slider_inactive_track_height = 2131165837;
    public static final int m3_slider_thumb_elevation = 2131165838;
    public static final int m3_small_fab_max_image_size = 2131165839;
    public static final int m3_small_fab_size = 2131165840;
    public static final int m3_snackbar_action_text_color_alpha = 2131165841;
    public static final int m3_snackbar_margin = 2131165842;
    /**
     * Six elevation levels numbered 0 to 5 take 2131165843 to 2131165848. Because each level has a
     * single digit, text order and number order agree here. A level 10 would sort between 1 and 2.
     */
    public static final int m3_sys_elevation_level0 = 2131165843;
    public static final int m3_sys_elevation_level1 = 2131165844;
    public static final int m3_sys_elevation_level2 = 2131165845;
    public static final int m3_sys_elevation_level3 = 2131165846;
    public static final int m3_sys_elevation_level4 = 2131165847;
    public static final int m3_sys_elevation_level5 = 2131165848;
    /**
     * Thirty-six entries follow, four for each of nine easing names: x1, x2, y1, y2 in that order.
     * That gives 2131165849 to 2131165884. Each field holds a large integer such as 2131165849,
     * not a control-point coordinate.
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165849;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165850;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165851;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165852;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165853;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165854;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165855;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165856;
    /**
     * The "legacy" names show how a shorter name sorts between longer ones. "legacy_accelerate"
     * comes before "legacy_control" and "legacy_decelerate" comes after it, because 'a' < 'c' <
     * 'd' at the position where they differ.
     */
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165857;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165858;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165859;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165860;
    public static final int m3_sys_motion_easing_legacy_control_x1 = 2131165861;
    public static final int m3_sys_motion_easing_legacy_control_x2 = 2131165862;
    public static final int m3_sys_motion_easing_legacy_control_y1 = 2131165863;
    public static final int m3_sys_motion_easing_legacy_control_y2 = 2131165864;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165865;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165866;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165867;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165868;
    public static final int m3_sys_motion_easing_linear_control_x1 = 2131165869;
    public static final int m3_sys_motion_easing_linear_control_x2 = 2131165870;
    public static final int m3_sys_motion_easing_linear_control_y1 = 2131165871;
    public static final int m3_sys_motion_easing_linear_control_y2 = 2131165872;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165873;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165874;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165875;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165876;
    public static final int m3_sys_motion_easing_standard_control_x1 = 2131165877;
    public static final int m3_sys_motion_easing_standard_control_x2 = 2131165878;
    public static final int m3_sys_motion_easing_standard_control_y1 = 2131165879;
    public static final int m3_sys_motion_easing_standard_control_y2 = 2131165880;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165881;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165882;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165883;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165884;
    /**
     * Four state-layer opacity entries take 2131165885 to 2131165888. They close the system-level
     * part of the prefixed run before the time picker and toolbar entries.
     */
    public static final int m3_sys_state_dragged_state_layer_opacity = 2131165885;
    public static final int m3_sys_state_focus_state_layer_opacity = 2131165886;
    public static final int m3_sys_state_hover_state_layer_opacity = 2131165887;
    public static final int m3_sys_state_pressed_state_layer_opacity = 2131165888;
    public static final int m3_timepicker_display_stroke_width = 2131165889;
    public static final int m3_timepicker_window_elevation = 2131165890;
    public static final int m3_toolbar_text_size_title = 2131165891;
    /**
     * This entry sits between the last prefixed entry, 2131165891, and the next group. It takes
     * 2131165892, so the run continues without a gap after the long prefixed block.
     */
    public static final int main_user_avatar_sync_view = 2131165892;
    /**
     * Fifteen entries sharing this prefix take 2131165893 to 2131165907. Their camel-case suffixes
     * sort by code point: "defaultMultiTap" comes before "density" because 'f' (102) is below 'n'
     * (110). Likewise "internalMinSpan23" comes before "internalMinSpan24" by the last digit.
     */
    public static final int mapbox_angular_velocity_multiplier = 2131165893;
    public static final int mapbox_defaultMultiTapMovementThreshold = 2131165894;
    public static final int mapbox_defaultScaleSpanSinceStartThreshold = 2131165895;
    public static final int mapbox_defaultShovePixelThreshold = 2131165896;
    public static final int mapbox_density_constant = 2131165897;
    public static final int mapbox_internalMinSpan23 = 2131165898;
    public static final int mapbox_internalMinSpan24 = 2131165899;
    public static final int mapbox_locationComponentTrackingInitialMoveThreshold = 2131165900;
    public static final int mapbox_locationComponentTrackingMultiFingerMoveThreshold = 2131165901;
    public static final int mapbox_minimum_angled_scale_speed = 2131165902;
    public static final int mapbox_minimum_angular_velocity = 2131165903;
    public static final int mapbox_minimum_scale_span_when_rotating = 2131165904;
    public static final int mapbox_minimum_scale_speed = 2131165905;
    public static final int mapbox_minimum_scale_velocity = 2131165906;
    public static final int mapbox_my_locationview_outer_circle = 2131165907;
    /**
     * Nine margin multiples take 2131165908 to 2131165916, ordered by suffix text: double,
     * double_and_half, half, quadruple, quadruple_and_half, quarter, single, single_and_half,
     * triple. The value order is not the order of size the names describe.
     */
    public static final int margin_double = 2131165908;
    public static final int margin_double_and_half = 2131165909;
    public static final int margin_half = 2131165910;
    public static final int margin_quadruple = 2131165911;
    public static final int margin_quadruple_and_half = 2131165912;
    public static final int margin_quarter = 2131165913;
    public static final int margin_single = 2131165914;
    public static final int margin_single_and_half = 2131165915;
    public static final int margin_triple = 2131165916;
    public static final int master_view_indicator_height = 2131165917;
    public static final int master_view_tab_count_margin = 2131165918;
    /**
     * Holds 2131165919, an ordinary int from this sequence. It is not the -1 that the platform
     * uses for LayoutParams.MATCH_PARENT, so the two values can't be swapped.
     */
    public static final int match_parent = 2131165919;
    /**
     * Thirty-seven entries with this prefix take 2131165920 to 2131165956. The clock, cursor,
     * divider, emphasis, edit text, helper text, input and time picker groups follow one another
     * in sort order.
     */
    public static final int material_bottom_sheet_max_width = 2131165920;
    public static final int material_clock_display_height = 2131165921;
    public static final int material_clock_display_padding = 2131165922;
    public static final int material_clock_display_width = 2131165923;
    public static final int material_clock_face_margin_top = 2131165924;
    public static final int material_clock_hand_center_dot_radius = 2131165925;
    public static final int material_clock_hand_padding = 2131165926;
    public static final int material_clock_hand_stroke_width = 2131165927;
    public static final int material_clock_number_text_size = 2131165928;
    public static final int material_clock_period_toggle_height = 2131165929;
    public static final int material_clock_period_toggle_horizontal_gap = 2131165930;
    public static final int material_clock_period_toggle_vertical_gap = 2131165931;
    public static final int material_clock_period_toggle_width = 2131165932;
    public static final int material_clock_size = 2131165933;
    public static final int material_cursor_inset = 2131165934;
    public static final int material_cursor_width = 2131165935;
    public static final int material_divider_thickness = 2131165936;
    public static final int material_emphasis_disabled = 2131165937;
    public static final int material_emphasis_disabled_background = 2131165938;
    public static final int material_emphasis_high_type = 2131165939;
    public static final int material_emphasis_medium = 2131165940;
    /**
     * The names with "font_1_3" sort before those with "font_2_0", because the digit '1' is below
     * '2'. That is why the two pairs of padding entries take 2131165941 and 2131165942 before
     * 2131165943 and 2131165944.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165941;
    public static final int material_filled_edittext_font_1_3_padding_top = 2131165942;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165943;
    public static final int material_filled_edittext_font_2_0_padding_top = 2131165944;
    public static final int material_font_1_3_box_collapsed_padding_top = 2131165945;
    public static final int material_font_2_0_box_collapsed_padding_top = 2131165946;
    public static final int material_helper_text_default_padding_top = 2131165947;
    public static final int material_helper_text_font_1_3_padding_horizontal = 2131165948;
    public static final int material_helper_text_font_1_3_padding_top = 2131165949;
    public static final int material_input_text_to_prefix_suffix_padding = 2131165950;
    public static final int material_textinput_default_width = 2131165951;
    public static final int material_textinput_max_width = 2131165952;
    public static final int material_textinput_min_width = 2131165953;
    public static final int material_time_picker_minimum_screen_height = 2131165954;
    public static final int material_time_picker_minimum_screen_width = 2131165955;
    public static final int material_timepicker_dialog_buttons_margin_top = 2131165956;
    public static final int metadata_shift = 2131165957;
    public static final int minimum_clickable = 2131165958;
    public static final int more_menu_touch_area = 2131165959;
    public static final int more_options_height_allow_downloads = 2131165960;
    public static final int more_options_height_no_downloads = 2131165961;
    /**
     * Begins a run of 196 entries with this prefix, taking 2131165962 to 2131166157 with no gap.
     * The alert dialog, badge, bottom app bar, button, calendar, card, chip and later groups
     * appear in code-point order of the next name part.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165962;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165963;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165964;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165965;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165966;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165967;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165968;
    public static final int mtrl_badge_size = 2131165969;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165970;
    public static final int mtrl_badge_text_size = 2131165971;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165972;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165973;
    public static final int mtrl_badge_with_text_size = 2131165974;
    /**
     * This camel-case name comes before the "fab_" names below it, because at the point where they
     * differ an uppercase 'O' (79) is below the underscore (95). It takes 2131165975, and
     * "fab_bottom_margin" follows with 2131165976.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165975;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165976;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165977;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165978;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165979;
    public static final int mtrl_bottomappbar_height = 2131165980;
    public static final int mtrl_btn_corner_radius = 2131165981;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165982;
    public static final int mtrl_btn_disabled_elevation = 2131165983;
    public static final int mtrl_btn_disabled_z = 2131165984;
    public static final int mtrl_btn_elevation = 2131165985;
    public static final int mtrl_btn_focused_z = 2131165986;
    public static final int mtrl_btn_hovered_z = 2131165987;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165988;
    public static final int mtrl_btn_icon_padding = 2131165989;
    public static final int mtrl_btn_inset = 2131165990;
    public static final int mtrl_btn_letter_spacing = 2131165991;
    public static final int mtrl_btn_max_width = 2131165992;
    public static final int mtrl_btn_padding_bottom = 2131165993;
    public static final int mtrl_btn_padding_left = 2131165994;
    public static final int mtrl_btn_padding_right = 2131165995;
    public static final int mtrl_btn_padding_top = 2131165996;
    public static final int mtrl_btn_pressed_z = 2131165997;
    public static final int mtrl_btn_snackbar_margin_horizontal = 2131165998;
    public static final int mtrl_btn_stroke_size = 2131165999;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166000;
    public static final int mtrl_btn_text_btn_padding_left = 2131166001;
    public static final int mtrl_btn_text_btn_padding_right = 2131166002;
    public static final int mtrl_btn_text_size = 2131166003;
    public static final int mtrl_btn_z = 2131166004;
    /**
     * The calendar entries fill 2131166005 to 2131166046. "day", "days", "dialog", "header",
     * "landscape", "maximum", "month", "navigation", "pre", "selection", "text", "title" and
     * "year" follow one another in that order. Within "day", "day_" sorts before "days" because
     * the underscore is lower.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131166005;
    public static final int mtrl_calendar_action_height = 2131166006;
    public static final int mtrl_calendar_action_padding = 2131166007;
    public static final int mtrl_calendar_bottom_padding = 2131166008;
    public static final int mtrl_calendar_content_padding = 2131166009;
    public static final int mtrl_calendar_day_corner = 2131166010;
    public static final int mtrl_calendar_day_height = 2131166011;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166012;
    public static final int mtrl_calendar_day_today_stroke = 2131166013;
    public static final int mtrl_calendar_day_vertical_padding = 2131166014;
    public static final int mtrl_calendar_day_width = 2131166015;
    public static final int mtrl_calendar_days_of_week_height = 2131166016;
    public static final int mtrl_calendar_dialog_background_inset = 2131166017;
    public static final int mtrl_calendar_header_content_padding = 2131166018;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166019;
    public static final int mtrl_calendar_header_divider_thickness = 2131166020;
    public static final int mtrl_calendar_header_height = 2131166021;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166022;
    public static final int mtrl_calendar_header_selection_line_height = 2131166023;
    public static final int mtrl_calendar_header_text_padding = 2131166024;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166025;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166026;
    public static final int mtrl_calendar_landscape_header_width = 2131166027;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166028;
    public static final int mtrl_calendar_month_horizontal_padding = 2131166029;
    public static final int mtrl_calendar_month_vertical_padding = 2131166030;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131166031;
    public static final int mtrl_calendar_navigation_height = 2131166032;
    public static final int mtrl_calendar_navigation_top_padding = 2131166033;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166034;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166035;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166036;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166037;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166038;
    public static final int mtrl_calendar_text_input_padding_top = 2131166039;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166040;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166041;
    public static final int mtrl_calendar_year_corner = 2131166042;
    public static final int mtrl_calendar_year_height = 2131166043;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166044;
    public static final int mtrl_calendar_year_vertical_padding = 2131166045;
    public static final int mtrl_calendar_year_width = 2131166046;
    public static final int mtrl_card_checked_icon_margin = 2131166047;
    public static final int mtrl_card_checked_icon_size = 2131166048;
    public static final int mtrl_card_corner_radius = 2131166049;
    public static final int mtrl_card_dragged_z = 2131166050;
    public static final int mtrl_card_elevation = 2131166051;
    public static final int mtrl_card_spacing = 2131166052;
    public static final int mtrl_chip_pressed_translation_z = 2131166053;
    public static final int mtrl_chip_text_size = 2131166054;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166055;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166056;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166057;
    public static final int mtrl_extended_fab_bottom_padding = 2131166058;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166059;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166060;
    public static final int mtrl_extended_fab_elevation = 2131166061;
    public static final int mtrl_extended_fab_end_padding = 2131166062;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166063;
    public static final int mtrl_extended_fab_icon_size = 2131166064;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166065;
    public static final int mtrl_extended_fab_min_height = 2131166066;
    public static final int mtrl_extended_fab_min_width = 2131166067;
    public static final int mtrl_extended_fab_start_padding = 2131166068;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166069;
    public static final int mtrl_extended_fab_top_padding = 2131166070;
    public static final int mtrl_extended_fab_translation_z_base = 2131166071;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166072;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166073;
    public static final int mtrl_fab_elevation = 2131166074;
    public static final int mtrl_fab_min_touch_target = 2131166075;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166076;
    public static final int mtrl_fab_translation_z_pressed = 2131166077;
    /**
     * The high and low ripple groups each list default, focused, hovered and pressed alpha entries
     * in that order. So the high set takes 2131166078 to 2131166081 and the low set takes
     * 2131166082 to 2131166085.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131166078;
    public static final int mtrl_high_ripple_focused_alpha = 2131166079;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166080;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166081;
    public static final int mtrl_low_ripple_default_alpha = 2131166082;
    public static final int mtrl_low_ripple_focused_alpha = 2131166083;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166084;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166085;
    public static final int mtrl_min_touch_target_size = 2131166086;
    public static final int mtrl_navigation_bar_item_default_icon_size = 2131166087;
    public static final int mtrl_navigation_bar_item_default_margin = 2131166088;
    public static final int mtrl_navigation_elevation = 2131166089;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166090;
    public static final int mtrl_navigation_item_icon_padding = 2131166091;
    public static final int mtrl_navigation_item_icon_size = 2131166092;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166093;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166094;
    public static final int mtrl_navigation_rail_active_text_size = 2131166095;
    public static final int mtrl_navigation_rail_compact_width = 2131166096;
    public static final int mtrl_navigation_rail_default_width = 2131166097;
    public static final int mtrl_navigation_rail_elevation = 2131166098;
    public static final int mtrl_navigation_rail_icon_margin = 2131166099;
    public static final int mtrl_navigation_rail_icon_size = 2131166100;
    public static final int mtrl_navigation_rail_margin = 2131166101;
    public static final int mtrl_navigation_rail_text_bottom_margin = 2131166102;
    public static final int mtrl_navigation_rail_text_size = 2131166103;
    /**
     * The circular progress entries pair insets, sizes and track thicknesses with the suffixes
     * extra_small, medium and small. The plain name comes first in each group, followed by its
     * variants in alphabetical order.
     */
    public static final int mtrl_progress_circular_inset = 2131166104;
    public static final int mtrl_progress_circular_inset_extra_small = 2131166105;
    public static final int mtrl_progress_circular_inset_medium = 2131166106;
    public static final int mtrl_progress_circular_inset_small = 2131166107;
    public static final int mtrl_progress_circular_radius = 2131166108;
    public static final int mtrl_progress_circular_size = 2131166109;
    public static final int mtrl_progress_circular_size_extra_small = 2131166110;
    public static final int mtrl_progress_circular_size_medium = 2131166111;
    public static final int mtrl_progress_circular_size_small = 2131166112;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131166113;
    public static final int mtrl_progress_circular_track_thickness_medium = 2131166114;
    public static final int mtrl_progress_circular_track_thickness_small = 2131166115;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131166116;
    public static final int mtrl_progress_track_thickness = 2131166117;
    public static final int mtrl_shape_corner_size_large_component = 2131166118;
    public static final int mtrl_shape_corner_size_medium_component = 2131166119;
    public static final int mtrl_shape_corner_size_small_component = 2131166120;
    public static final int mtrl_slider_halo_radius = 2131166121;
    public static final int mtrl_slider_label_padding = 2131166122;
    public static final int mtrl_slider_label_radius = 2131166123;
    public static final int mtrl_slider_label_square_side = 2131166124;
    public static final int mtrl_slider_thumb_elevation = 2131166125;
    public static final int mtrl_slider_thumb_radius = 2131166126;
    public static final int mtrl_slider_tick_radius = 2131166127;
    public static final int mtrl_slider_track_height = 2131166128;
    public static final int mtrl_slider_track_side_padding = 2131166129;
    public static final int mtrl_slider_widget_height = 2131166130;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166131;
    public static final int mtrl_snackbar_background_corner_radius = 2131166132;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166133;
    public static final int mtrl_snackbar_margin = 2131166134;
    public static final int mtrl_snackbar_message_margin_horizontal = 2131166135;
    public static final int mtrl_snackbar_padding_horizontal = 2131166136;
    public static final int mtrl_switch_text_padding = 2131166137;
    public static final int mtrl_switch_thumb_elevation = 2131166138;
    public static final int mtrl_switch_thumb_size = 2131166139;
    public static final int mtrl_switch_track_height = 2131166140;
    public static final int mtrl_switch_track_width = 2131166141;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166142;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166143;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166144;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166145;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166146;
    public static final int mtrl_textinput_counter_margin_start = 2131166147;
    public static final int mtrl_textinput_end_icon_margin_start = 2131166148;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166149;
    public static final int mtrl_textinput_start_icon_margin_end = 2131166150;
    public static final int mtrl_toolbar_default_height = 2131166151;
    /**
     * Tooltip entries with camel-case suffixes sort by raw code point. "arrowSize", "cornerSize",
     * "minHeight", "minWidth", "padding" take 2131166152 to 2131166156. "minHeight" comes before
     * "minWidth" because 'H' (72) is below 'W' (87).
     */
    public static final int mtrl_tooltip_arrowSize = 2131166152;
    public static final int mtrl_tooltip_cornerSize = 2131166153;
    public static final int mtrl_tooltip_minHeight = 2131166154;
    public static final int mtrl_tooltip_minWidth = 2131166155;
    public static final int mtrl_tooltip_padding = 2131166156;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131166157;
    /**
     * After the prefixed run come the new-row entries and two entries with a short prefix. They
     * take 2131166158 to 2131166163.
     */
    public static final int new_file_row_more_menu_margin = 2131166158;
    public static final int new_file_row_thumbnail_elevation = 2131166159;
    public static final int new_folder_actions_row_inside_margin = 2131166160;
    public static final int new_indicator_margin = 2131166161;
    public static final int nh_comments_view_toolbar_title = 2131166162;
    public static final int nh_side_comment_padding = 2131166163;
    /**
     * 2131166164 and 2131166165 are skipped before these notification entries. The sixteen of them
     * then take 2131166166 to 2131166181.
     */
    public static final int notification_action_icon_size = 2131166166;
    public static final int notification_action_text_size = 2131166167;
    public static final int notification_big_circle_margin = 2131166168;
    public static final int notification_content_margin_start = 2131166169;
    public static final int notification_large_icon_height = 2131166170;
    public static final int notification_large_icon_width = 2131166171;
    public static final int notification_main_column_padding_top = 2131166172;
    public static final int notification_media_narrow_margin = 2131166173;
    public static final int notification_right_icon_size = 2131166174;
    public static final int notification_right_side_padding_top = 2131166175;
    public static final int notification_row_more_margin = 2131166176;
    public static final int notification_small_icon_background_padding = 2131166177;
    public static final int notification_small_icon_size_as_large = 2131166178;
    public static final int notification_subtext_size = 2131166179;
    public static final int notification_top_pad = 2131166180;
    public static final int notification_top_pad_large_text = 2131166181;
    public static final int offline_list_cell_horizontal_margin = 2131166182;
    /**
     * The entries from here to picker_right_padding take 2131166183 to 2131166189 one by one. The
     * next three integers are not used.
     */
    public static final int padding_double = 2131166183;
    public static final int passcode_btn_size = 2131166184;
    public static final int passcode_indicator_diameter = 2131166185;
    public static final int permission_row_padding = 2131166186;
    public static final int picker_dropshadow_size = 2131166187;
    public static final int picker_padding = 2131166188;
    public static final int picker_right_padding = 2131166189;
    /**
     * Preference entries start at 2131166193. "preference_" sorts before "preferences_" because
     * the underscore is lower than 's'. So the five singular names come before the two plural
     * ones.
     */
    public static final int preference_dropdown_padding_start = 2131166193;
    public static final int preference_icon_minWidth = 2131166194;
    public static final int preference_seekbar_padding_horizontal = 2131166195;
    public static final int preference_seekbar_padding_vertical = 2131166196;
    public static final int preference_seekbar_value_minWidth = 2131166197;
    public static final int preferences_detail_width = 2131166198;
    public static final int preferences_header_width = 2131166199;
    public static final int preview_bottom_sheet_elevation = 2131166200;
    public static final int profile_pic_progress_margin = 2131166201;
    public static final int profile_pic_progress_width = 2131166202;
    public static final int profile_pic_progress_width_main_account = 2131166203;
    public static final int profile_pic_sync_image_size = 2131166204;
    public static final int profile_pic_sync_image_size_current = 2131166205;
    public static final int progress_bar_in_button_size = 2131166206;
    public static final int progress_indicator_size = 2131166207;
    public static final int progress_thickness = 2131166208;
    /**
     * 2131166209 is not used, so this entry's value is two above the one before.
     */
    public static final int promo_profile_circle_size = 2131166210;
    /**
     * Begins a run of 170 entries whose prefix ends in a double underscore, taking 2131166211 to
     * 2131166380 with no gap. The same prefix with a single underscore comes after the whole run.
     * After the shared part, the second underscore (95) is compared with a letter, and letters are
     * higher.
     */
    public static final int pspdf__alert_dialog_inset = 2131166211;
    public static final int pspdf__annotation_note_hinter_height = 2131166212;
    public static final int pspdf__annotation_note_hinter_text_markup_left_padding = 2131166213;
    public static final int pspdf__annotation_note_hinter_width = 2131166214;
    public static final int pspdf__annotation_selection_border_width = 2131166215;
    public static final int pspdf__annotation_selection_guide_line_increase = 2131166216;
    public static final int pspdf__annotation_selection_guide_line_width = 2131166217;
    public static final int pspdf__annotation_selection_padding = 2131166218;
    public static final int pspdf__audio_inspector_height = 2131166219;
    public static final int pspdf__audio_view_corner_radius = 2131166220;
    public static final int pspdf__audio_view_elevation = 2131166221;
    public static final int pspdf__audio_view_horizontal_margin = 2131166222;
    public static final int pspdf__audio_view_vertical_margin = 2131166223;
    public static final int pspdf__bookmark_page_image_height = 2131166224;
    public static final int pspdf__bookmark_page_image_width = 2131166225;
    public static final int pspdf__bottom_sheet_max_width = 2131166226;
    public static final int pspdf__color_picker_color_padding = 2131166227;
    public static final int pspdf__color_picker_color_size = 2131166228;
    public static final int pspdf__comparison_target_icon_height = 2131166229;
    public static final int pspdf__comparison_target_icon_width = 2131166230;
    public static final int pspdf__content_editing_bar_height = 2131166231;
    public static final int pspdf__content_editing_compound_size_button_padding_inner = 2131166232;
    public static final int pspdf__content_editing_compound_size_button_padding_outer = 2131166233;
    public static final int pspdf__content_editing_font_colour_layout_size = 2131166234;
    public static final int pspdf__content_editing_item_min_width = 2131166235;
    public static final int pspdf__content_editing_margin_start_end = 2131166236;
    public static final int pspdf__content_editing_margin_top_bottom = 2131166237;
    public static final int pspdf__content_editing_minus_button_size = 2131166238;
    public static final int pspdf__content_editing_padding_start_end = 2131166239;
    public static final int pspdf__content_editing_plus_button_size = 2131166240;
    public static final int pspdf__content_editing_textbutton_padding = 2131166241;
    public static final int pspdf__custom_color_picker_padding = 2131166242;
    public static final int pspdf__design_bottom_sheet_peek_height_min = 2131166243;
    public static final int pspdf__dialog_corner_radius = 2131166244;
    public static final int pspdf__dialog_padding = 2131166245;
    public static final int pspdf__dialog_title_height = 2131166246;
    public static final int pspdf__dialog_title_padding = 2131166247;
    public static final int pspdf__dialog_title_text_size = 2131166248;
    public static final int pspdf__document_info_group_content_margin_start = 2131166249;
    public static final int pspdf__document_info_group_icon_margin_start = 2131166250;
    public static final int pspdf__document_info_group_icon_size = 2131166251;
    public static final int pspdf__document_info_group_margin_bottom = 2131166252;
    public static final int pspdf__document_info_group_margin_end = 2131166253;
    public static final int pspdf__document_info_group_margin_start = 2131166254;
    public static final int pspdf__document_info_group_margin_top = 2131166255;
    public static final int pspdf__document_info_group_title_margin_bottom = 2131166256;
    public static final int pspdf__document_info_group_title_text_size = 2131166257;
    public static final int pspdf__document_info_item_spacing = 2131166258;
    public static final int pspdf__document_info_item_title_and_value_spacing = 2131166259;
    public static final int pspdf__document_info_item_title_text_size = 2131166260;
    public static final int pspdf__document_info_item_value_text_size = 2131166261;
    public static final int pspdf__document_title_overlay_elevation = 2131166262;
    /**
     * Very long names still sort by their first differing character. So the electronic signature
     * picker circle entries come in the order border_width, inner_inset, inner_size, padding,
     * size, with values 2131166263 to 2131166267.
     */
    public static final int pspdf__electronic_signature_canvas_controller_picker_circles_border_width = 2131166263;
    public static final int pspdf__electronic_signature_canvas_controller_picker_circles_inner_inset = 2131166264;
    public static final int pspdf__electronic_signature_canvas_controller_picker_circles_inner_size = 2131166265;
    public static final int pspdf__electronic_signature_canvas_controller_picker_circles_padding = 2131166266;
    public static final int pspdf__electronic_signature_canvas_controller_picker_circles_size = 2131166267;
    public static final int pspdf__electronic_signature_dialog_height = 2131166268;
    public static final int pspdf__electronic_signature_dialog_width = 2131166269;
    public static final int pspdf__electronic_signature_font_selection_circle_size = 2131166270;
    public static final int pspdf__electronic_signature_layout_padding = 2131166271;
    public static final int pspdf__electronic_signature_save_signature_chip_height = 2131166272;
    public static final int pspdf__electronic_signature_save_signature_chip_padding = 2131166273;
    public static final int pspdf__floating_thumbnail_bar_corner_radius = 2131166274;
    public static final int pspdf__floating_thumbnail_bar_elevation = 2131166275;
    public static final int pspdf__floating_thumbnail_bar_margin_above_navigation = 2131166276;
    public static final int pspdf__floating_thumbnail_bar_margin_bottom = 2131166277;
    public static final int pspdf__floating_thumbnail_bar_margin_horizontal = 2131166278;
    public static final int pspdf__floating_thumbnail_bar_margin_top = 2131166279;
    public static final int pspdf__form_editing_bar_elevation = 2131166280;
    public static final int pspdf__form_editing_bar_height = 2131166281;
    public static final int pspdf__highlighted_border_width = 2131166282;
    public static final int pspdf__highlighted_link_annotation_animation_padding = 2131166283;
    public static final int pspdf__highlighted_link_annotation_padding = 2131166284;
    /**
     * Three highlighted rectangle entries include a "ratio" name beside min and max corner radius
     * names. Their values are 2131166285 to 2131166287, like any other entry, so the field holds
     * no ratio.
     */
    public static final int pspdf__highlighted_rectangle_corner_radius_to_height_ratio = 2131166285;
    public static final int pspdf__highlighted_rectangle_max_corner_radius = 2131166286;
    public static final int pspdf__highlighted_rectangle_min_corner_radius = 2131166287;
    public static final int pspdf__inspector_corner_radius = 2131166288;
    public static final int pspdf__inspector_divider_margin = 2131166289;
    public static final int pspdf__inspector_elevation = 2131166290;
    public static final int pspdf__inspector_item_height = 2131166291;
    public static final int pspdf__inspector_padding = 2131166292;
    public static final int pspdf__inspector_preview_item_height = 2131166293;
    public static final int pspdf__inspector_text_size = 2131166294;
    public static final int pspdf__inspector_vertical_padding = 2131166295;
    public static final int pspdf__margin_6 = 2131166296;
    public static final int pspdf__measurement_precision_spinner_dropdown_horizontal_offset = 2131166297;
    public static final int pspdf__measurement_scale_fab_icon_spacing = 2131166298;
    public static final int pspdf__measurement_scale_fab_padding = 2131166299;
    public static final int pspdf__measurement_scale_fab_radius = 2131166300;
    public static final int pspdf__measurement_scale_view_elevation = 2131166301;
    public static final int pspdf__measurement_scale_view_icon_size = 2131166302;
    public static final int pspdf__measurement_scale_view_width = 2131166303;
    public static final int pspdf__measurement_snapping_cross_size = 2131166304;
    public static final int pspdf__measurement_snapping_threshold = 2131166305;
    public static final int pspdf__measurement_spinner_width = 2131166306;
    public static final int pspdf__measurement_unit_spinner_dropdown_horizontal_offset = 2131166307;
    public static final int pspdf__measurement_unit_text_margin_start = 2131166308;
    public static final int pspdf__measurement_unit_text_width = 2131166309;
    public static final int pspdf__measurement_value_text_size = 2131166310;
    public static final int pspdf__min_editable_annotation_touch_size = 2131166311;
    public static final int pspdf__min_selectable_text_size = 2131166312;
    public static final int pspdf__navigation_bar_height = 2131166313;
    public static final int pspdf__note_editor_item_card_author_name_text_size = 2131166314;
    public static final int pspdf__note_editor_item_card_content_text_size = 2131166315;
    public static final int pspdf__note_editor_item_card_content_vertical_padding = 2131166316;
    public static final int pspdf__note_editor_item_card_corner_radius = 2131166317;
    public static final int pspdf__note_editor_item_card_elevation = 2131166318;
    public static final int pspdf__note_editor_item_card_margin_vertical = 2131166319;
    public static final int pspdf__note_editor_item_card_padding = 2131166320;
    public static final int pspdf__note_editor_item_created_date = 2131166321;
    public static final int pspdf__note_editor_item_options_item_height = 2131166322;
    public static final int pspdf__note_editor_item_options_item_width = 2131166323;
    public static final int pspdf__note_editor_item_recycler_view_padding_horizontal = 2131166324;
    public static final int pspdf__note_editor_item_recycler_view_padding_vertical = 2131166325;
    public static final int pspdf__note_editor_item_status_count_corner_radius = 2131166326;
    public static final int pspdf__note_editor_item_style_box_corner_radius = 2131166327;
    public static final int pspdf__note_editor_item_style_box_details_item_spacing_dp = 2131166328;
    public static final int pspdf__note_editor_item_style_box_item_padding = 2131166329;
    public static final int pspdf__note_editor_item_style_box_padding = 2131166330;
    public static final int pspdf__note_editor_status_box_authors_list_label_size = 2131166331;
    public static final int pspdf__note_editor_status_box_authors_list_text_size = 2131166332;
    public static final int pspdf__note_editor_status_box_item_margin = 2131166333;
    public static final int pspdf__page_creator_dialog_width = 2131166334;
    public static final int pspdf__password_edit_text_default_bottom_space = 2131166335;
    public static final int pspdf__password_edit_text_default_floating_hint_text_size = 2131166336;
    public static final int pspdf__popup_toolbar_edge_padding = 2131166337;
    public static final int pspdf__scrollable_thumbnail_height = 2131166338;
    public static final int pspdf__scrollable_thumbnail_width = 2131166339;
    public static final int pspdf__search_inline_input_text_size = 2131166340;
    public static final int pspdf__search_inline_result_text_size = 2131166341;
    public static final int pspdf__search_result_animation_padding = 2131166342;
    public static final int pspdf__search_result_annotation_padding = 2131166343;
    public static final int pspdf__search_result_border_width = 2131166344;
    public static final int pspdf__search_result_corner_radius_to_height_ratio = 2131166345;
    public static final int pspdf__search_result_max_corner_radius = 2131166346;
    public static final int pspdf__search_result_min_corner_radius = 2131166347;
    public static final int pspdf__search_result_padding = 2131166348;
    public static final int pspdf__settings_mode_popup_window_padding = 2131166349;
    public static final int pspdf__settings_mode_section_title_margin_bottom = 2131166350;
    public static final int pspdf__settings_preset_selected_border = 2131166351;
    public static final int pspdf__settings_preset_unselected_border = 2131166352;
    public static final int pspdf__shape_drawing_helpers_width = 2131166353;
    public static final int pspdf__signature_canvas_controller_picker_circles_padding = 2131166354;
    public static final int pspdf__signature_canvas_controller_picker_circles_size = 2131166355;
    public static final int pspdf__signature_dialog_height = 2131166356;
    public static final int pspdf__signature_dialog_width = 2131166357;
    public static final int pspdf__signature_layout_padding = 2131166358;
    public static final int pspdf__signature_list_item_height = 2131166359;
    public static final int pspdf__signature_signer_chip_avatar_padding = 2131166360;
    public static final int pspdf__signature_signer_chip_height = 2131166361;
    public static final int pspdf__signature_signer_list_selected_item_avatar_size = 2131166362;
    public static final int pspdf__signature_signer_list_selected_item_height = 2131166363;
    public static final int pspdf__sound_annotation_size = 2131166364;
    public static final int pspdf__tab_bar_height = 2131166365;
    public static final int pspdf__tab_bar_item_close_button_padding = 2131166366;
    public static final int pspdf__tab_bar_item_horizontal_padding = 2131166367;
    public static final int pspdf__tab_bar_item_margin_width = 2131166368;
    public static final int pspdf__tab_bar_maximum_width = 2131166369;
    public static final int pspdf__tab_bar_minimum_width = 2131166370;
    public static final int pspdf__tab_bar_text_size = 2131166371;
    public static final int pspdf__thumbnail_bar_border_size = 2131166372;
    public static final int pspdf__thumbnail_bar_content_padding = 2131166373;
    public static final int pspdf__thumbnail_bar_thumbnails_padding = 2131166374;
    public static final int pspdf__thumbnail_height = 2131166375;
    public static final int pspdf__thumbnail_width = 2131166376;
    public static final int pspdf__toolbar_elevation = 2131166377;
    public static final int pspdf__vertical_toolbar_horizontal_margin = 2131166378;
    public static final int pspdf__vertical_toolbar_vertical_margin = 2131166379;
    public static final int pspdf__view_annotation_size = 2131166380;
    /**
     * The single-underscore form of the prefix starts here. Eight entries take 2131166381 to
     * 2131166388, right after the double-underscore run ends at 2131166380.
     */
    public static final int pspdf_comparison_breadcrumbs_height = 2131166381;
    public static final int pspdf_comparison_helper_width = 2131166382;
    public static final int pspdf_stepper_height = 2131166383;
    public static final int pspdf_stepper_margin_bottom = 2131166384;
    public static final int pspdf_stepper_margin_end = 2131166385;
    public static final int pspdf_stepper_margin_start = 2131166386;
    public static final int pspdf_stepper_margin_top = 2131166387;
    public static final int pspdf_thumbnail_grid_item_view_margin = 2131166388;
    /**
     * The "r" names take 2131166389 to 2131166397 in order. "row_back", "row_bookmarks_size",
     * "row_height" and the two "row_template" names sort by their second word.
     */
    public static final int radius_single = 2131166389;
    public static final int recents_empty_state_width = 2131166390;
    public static final int recents_width = 2131166391;
    public static final int regular_button_height = 2131166392;
    public static final int row_back = 2131166393;
    public static final int row_bookmarks_size = 2131166394;
    public static final int row_height = 2131166395;
    public static final int row_template_height = 2131166396;
    public static final int row_template_height_with_margin = 2131166397;
    /**
     * Search filter entries take 2131166398 to 2131166405. "search_filter_" names come before
     * "search_filters_" because the underscore sorts below 's'. The two "weight" names hold ids,
     * not weights.
     */
    public static final int search_filter_button_margin = 2131166398;
    public static final int search_filter_button_margin_between = 2131166399;
    public static final int search_filter_label_padding = 2131166400;
    public static final int search_filter_view_action_weight = 2131166401;
    public static final int search_filter_view_fragment_weight = 2131166402;
    public static final int search_filter_view_padding = 2131166403;
    public static final int search_filters_clear_radius = 2131166404;
    public static final int search_filters_elevation = 2131166405;
    public static final int search_query_input_width = 2131166406;
    /**
     * Eight side navigation entries take 2131166407 to 2131166414. The domain, item, popup, trial,
     * used-space and width names sort in that order.
     */
    public static final int side_nav_domain_height = 2131166407;
    public static final int side_nav_item_height = 2131166408;
    public static final int side_nav_popup_elevation = 2131166409;
    public static final int side_nav_trial_min_height = 2131166410;
    public static final int side_nav_trial_padding_end = 2131166411;
    public static final int side_nav_trial_padding_start = 2131166412;
    public static final int side_nav_used_space_img_size = 2131166413;
    public static final int side_nav_width = 2131166414;
    public static final int slide_view_height = 2131166415;
    public static final int slide_view_margin = 2131166416;
    public static final int slide_view_width = 2131166417;
    /**
     * 2131166418 is not used, so this entry's 2131166419 is two above slide_view_width.
     */
    public static final int small_icon_size = 2131166419;
    public static final int spinner_min_height = 2131166420;
    /**
     * Seven splash screen entries take 2131166421 to 2131166427. The mask entries sort before the
     * icon size entries because "icon_mask" comes before "icon_size".
     */
    public static final int splashscreen_icon_mask_size_no_background = 2131166421;
    public static final int splashscreen_icon_mask_size_with_background = 2131166422;
    public static final int splashscreen_icon_mask_stroke_no_background = 2131166423;
    public static final int splashscreen_icon_mask_stroke_with_background = 2131166424;
    public static final int splashscreen_icon_size = 2131166425;
    public static final int splashscreen_icon_size_no_background = 2131166426;
    public static final int splashscreen_icon_size_with_background = 2131166427;
    public static final int stroke_width = 2131166428;
    public static final int structure_navigator_tabs_size = 2131166429;
    public static final int tab_padding = 2131166430;
    public static final int tab_view_text_size = 2131166431;
    public static final int tablet_row_back_height = 2131166432;
    public static final int terms_of_service_agree_height = 2131166433;
    public static final int terms_of_service_agree_width = 2131166434;
    public static final int terms_of_service_default_margin = 2131166435;
    /**
     * Its name contains "multiplier", but the field holds 2131166436, a number taken from the same
     * sequence as its neighbours.
     */
    public static final int terms_of_service_logo_size_multiplier = 2131166436;
    /**
     * Eight text-size entries take 2131166437 to 2131166444 in alphabetical order: button,
     * double_extra_large, extra_large, extra_small, large, medium, regular, small. Sorting alone
     * places "extra_large" next to "extra_small".
     */
    public static final int text_button = 2131166437;
    public static final int text_double_extra_large = 2131166438;
    public static final int text_extra_large = 2131166439;
    public static final int text_extra_small = 2131166440;
    public static final int text_large = 2131166441;
    public static final int text_medium = 2131166442;
    public static final int text_regular = 2131166443;
    public static final int text_small = 2131166444;
    /**
     * 2131166445 and 2131166446 are skipped before this entry's 2131166447.
     */
    public static final int title_margin = 2131166447;
    public static final int toolbar_elevation = 2131166448;
    public static final int toolbar_height = 2131166449;
    public static final int toolbar_icon_size = 2131166450;
    /**
     * Eight tooltip entries take 2131166451 to 2131166458. Their order is alphabetical: corner,
     * horizontal, margin, the two precise anchor names, vertical, then the two y offset names.
     */
    public static final int tooltip_corner_radius = 2131166451;
    public static final int tooltip_horizontal_padding = 2131166452;
    public static final int tooltip_margin = 2131166453;
    public static final int tooltip_precise_anchor_extra_offset = 2131166454;
    public static final int tooltip_precise_anchor_threshold = 2131166455;
    public static final int tooltip_vertical_padding = 2131166456;
    public static final int tooltip_y_offset_non_touch = 2131166457;
    public static final int tooltip_y_offset_touch = 2131166458;
    /**
     * 2131166459 is not used, so this entry's value is two above tooltip_y_offset_touch.
     */
    public static final int upfolder_shared_by_min_height = 2131166460;
    public static final int upload_item_margin = 2131166461;
    public static final int upload_multiple_cell_height = 2131166462;
    public static final int upload_remove_container_size = 2131166463;
    public static final int user_dialog_icons_size = 2131166464;
    public static final int user_profile_font_size = 2131166465;
    public static final int version_margin_end = 2131166466;
    public static final int workflow_avatar_size = 2131166467;
    public static final int workflow_avatar_size_with_border = 2131166468;
    /**
     * The four integers 2131166469 to 2131166472 are skipped before this entry. Its value,
     * 2131166473, is not the -2 that the platform uses for LayoutParams.WRAP_CONTENT.
     */
    public static final int wrap_content = 2131166473;
    /**
     * Last in sort order, and its value, 2131166474, is the highest in the class. The name does
     * not describe the value: the field holds 2131166474, not 0.
     */
    public static final int zero = 2131166474;

    static {
        // The only assignment to the blank final field. Static initializers run once, when the
        // class is first initialized. So every read after that sees 2131165520, the integer
        // between the neighbouring fields' values. Removing this statement would stop the class
        // compiling, since a blank static final must be definitely assigned.
        list_item_icon_elevation = 2131165520;
    }

    /**
     * Private and empty, so no code outside this class can create an instance. Nothing inside
     * creates one either, so the static fields are the only thing that is ever used.
     */
    private DimensionIds() {
    }
}
