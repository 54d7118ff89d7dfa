/*
 * Gathers several hundred named int values into one class so that other code can refer to each
 * value by name; the class has no methods and no mutable state. Every field except one is a
 * constant variable set at its declaration. Their values rise strictly in the order they are
 * declared, and all share the upper half 0x7f07, differing only in the lower 16 bits. The lower
 * halves are not contiguous: some stretches of numbers belong to no field, so one field's value
 * cannot be reached from another by adding an offset. The exception,
 * dialog_base_bottom_buttons_height, is a blank final set in the static initializer at the end of
 * the class. That makes it an ordinary static read at run time, not a number copied into callers
 * when they are compiled.
 */
package com.welsafen.uicomponents;

/**
 * Declared final, so no subclass can be created to add members or declare fields with these same
 * names.
 */
public final class UiComponentDimens {
  /**
   * Private and empty: nothing outside this class can create an instance and nothing inside does,
   * so every field is reached through the class name.
   */
  private UiComponentDimens() {}

  /**
   * Lowest value in the table and the base from which the rest count. For example,
   * abc_action_bar_content_inset_material is this plus 2, and wrap_content, the highest, is this
   * plus 0x509, or 1289. Because this is a constant variable, code that reads it has the number
   * copied in when that code is built, so changing any such value here reaches callers only after
   * they are rebuilt as well.
   */
  public static final int METADATA_ICONS_SEP = 0x7f070000;

  /**
   * A Java identifier cannot start with a digit, so this name keeps its leading underscore, and
   * every reference must spell it that way.
   */
  public static final int _48 = 0x7f070001;

  /**
   * First of an unbroken run of 81 fields sharing this prefix, from 0x7f070002 up to
   * abc_text_size_title_material_toolbar at 0x7f070052; 0x52 minus 0x02 is 80, plus one for this
   * first entry gives 81.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070002;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;

  public static final int abc_action_bar_default_height_material = 0x7f070004;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070005;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070006;

  public static final int abc_action_bar_elevation_material = 0x7f070007;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000A;

  public static final int abc_action_bar_stacked_max_height = 0x7f07000B;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000C;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000D;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000E;

  public static final int abc_action_button_min_height_material = 0x7f07000F;

  public static final int abc_action_button_min_width_material = 0x7f070010;

  public static final int abc_action_button_min_width_overflow_material = 0x7f070011;

  public static final int abc_alert_dialog_button_bar_height = 0x7f070012;

  public static final int abc_alert_dialog_button_dimen = 0x7f070013;

  public static final int abc_button_inset_horizontal_material = 0x7f070014;

  public static final int abc_button_inset_vertical_material = 0x7f070015;

  public static final int abc_button_padding_horizontal_material = 0x7f070016;

  public static final int abc_button_padding_vertical_material = 0x7f070017;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;

  public static final int abc_config_prefDialogWidth = 0x7f070019;

  public static final int abc_control_corner_material = 0x7f07001A;

  public static final int abc_control_inset_material = 0x7f07001B;

  public static final int abc_control_padding_material = 0x7f07001C;

  public static final int abc_dialog_corner_radius_material = 0x7f07001D;

  public static final int abc_dialog_fixed_height_major = 0x7f07001E;

  public static final int abc_dialog_fixed_height_minor = 0x7f07001F;

  public static final int abc_dialog_fixed_width_major = 0x7f070020;

  public static final int abc_dialog_fixed_width_minor = 0x7f070021;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;

  public static final int abc_dialog_min_width_major = 0x7f070024;

  public static final int abc_dialog_min_width_minor = 0x7f070025;

  public static final int abc_dialog_padding_material = 0x7f070026;

  public static final int abc_dialog_padding_top_material = 0x7f070027;

  public static final int abc_dialog_title_divider_material = 0x7f070028;

  public static final int abc_disabled_alpha_material_dark = 0x7f070029;

  public static final int abc_disabled_alpha_material_light = 0x7f07002A;

  public static final int abc_dropdownitem_icon_width = 0x7f07002B;

  public static final int abc_dropdownitem_text_padding_left = 0x7f07002C;

  public static final int abc_dropdownitem_text_padding_right = 0x7f07002D;

  public static final int abc_edit_text_inset_bottom_material = 0x7f07002E;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f07002F;

  public static final int abc_edit_text_inset_top_material = 0x7f070030;

  public static final int abc_floating_window_z = 0x7f070031;

  public static final int abc_list_item_height_large_material = 0x7f070032;

  public static final int abc_list_item_height_material = 0x7f070033;

  public static final int abc_list_item_height_small_material = 0x7f070034;

  public static final int abc_list_item_padding_horizontal_material = 0x7f070035;

  public static final int abc_panel_menu_list_width = 0x7f070036;

  public static final int abc_progress_bar_height_material = 0x7f070037;

  public static final int abc_search_view_preferred_height = 0x7f070038;

  public static final int abc_search_view_preferred_width = 0x7f070039;

  public static final int abc_seekbar_track_background_height_material = 0x7f07003A;

  public static final int abc_seekbar_track_progress_height_material = 0x7f07003B;

  public static final int abc_select_dialog_padding_start_material = 0x7f07003C;

  public static final int abc_star_big = 0x7f07003D;

  public static final int abc_star_medium = 0x7f07003E;

  public static final int abc_star_small = 0x7f07003F;

  public static final int abc_switch_padding = 0x7f070040;

  public static final int abc_text_size_body_1_material = 0x7f070041;

  public static final int abc_text_size_body_2_material = 0x7f070042;

  public static final int abc_text_size_button_material = 0x7f070043;

  public static final int abc_text_size_caption_material = 0x7f070044;

  public static final int abc_text_size_display_1_material = 0x7f070045;

  public static final int abc_text_size_display_2_material = 0x7f070046;

  public static final int abc_text_size_display_3_material = 0x7f070047;

  public static final int abc_text_size_display_4_material = 0x7f070048;

  public static final int abc_text_size_headline_material = 0x7f070049;

  public static final int abc_text_size_large_material = 0x7f07004A;

  public static final int abc_text_size_medium_material = 0x7f07004B;

  public static final int abc_text_size_menu_header_material = 0x7f07004C;

  public static final int abc_text_size_menu_material = 0x7f07004D;

  public static final int abc_text_size_small_material = 0x7f07004E;

  public static final int abc_text_size_subhead_material = 0x7f07004F;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070050;

  public static final int abc_text_size_title_material = 0x7f070051;

  public static final int abc_text_size_title_material_toolbar = 0x7f070052;

  /**
   * Continues straight on from the previous run at 0x7f070053, so the numbering from the base
   * value up to actionBarHeight at 0x7f070054 has no unused numbers.
   */
  public static final int account_avatar_size = 0x7f070053;

  /**
   * Written in camelCase among snake_case neighbours; Java names are case-sensitive, so a
   * reference spelled any other way does not resolve to this field.
   */
  public static final int actionBarHeight = 0x7f070054;

  /**
   * The sequence skips here: 0x7f070055 and 0x7f070056 belong to no field in this class.
   */
  public static final int activity_stream_avatar = 0x7f070057;

  public static final int activity_stream_avatar_half = 0x7f070058;

  public static final int activity_stream_row_last_event_extra_bottom_padding = 0x7f070059;

  /**
   * The four add_new_content fields take the consecutive values 0x7f07005A through 0x7f07005D.
   */
  public static final int add_new_content_icon_radius = 0x7f07005A;

  public static final int add_new_content_icon_size = 0x7f07005B;

  public static final int add_new_content_text_size = 0x7f07005C;

  public static final int add_new_content_top_section_height = 0x7f07005D;

  /**
   * Two more numbers, 0x7f07005E and 0x7f07005F, are skipped before this field; the app_margin
   * fields from here take eleven consecutive values ending at 0x7f07006A, since 0x6A minus 0x60 is
   * 10, plus one.
   */
  public static final int app_margin = 0x7f070060;

  public static final int app_margin_double = 0x7f070061;

  public static final int app_margin_eight = 0x7f070062;

  public static final int app_margin_for_extra_padding = 0x7f070063;

  public static final int app_margin_half = 0x7f070064;

  public static final int app_margin_minus = 0x7f070065;

  public static final int app_margin_one_and_eight = 0x7f070066;

  public static final int app_margin_one_and_half = 0x7f070067;

  public static final int app_margin_quarter = 0x7f070068;

  public static final int app_margin_three_eight = 0x7f070069;

  public static final int app_margin_three_quarters = 0x7f07006A;

  public static final int appcompat_dialog_background_inset = 0x7f07006B;

  /**
   * Starts an unbroken run of 22 autoupload fields ending at autoupload_widget_title_bar_height,
   * 0x7f070081; 0x81 minus 0x6C is 0x15, or 21, plus one for this entry.
   */
  public static final int autoupload_bottom_bar_blue_indicator_horizontal_bias = 0x7f07006C;

  public static final int autoupload_bottom_bar_blue_indicator_vertical_bias = 0x7f07006D;

  public static final int autoupload_bottom_bar_height = 0x7f07006E;

  public static final int autoupload_divider_height = 0x7f07006F;

  public static final int autoupload_listing_top_margin = 0x7f070070;

  public static final int autoupload_select_folder_width = 0x7f070071;

  public static final int autoupload_setup_content_vertical_padding = 0x7f070072;

  public static final int autoupload_setup_directory_margin = 0x7f070073;

  public static final int autoupload_setup_hint_padding = 0x7f070074;

  public static final int autoupload_setup_logo_padding = 0x7f070075;

  public static final int autoupload_setup_page_indicator_bottom_margin = 0x7f070076;

  public static final int autoupload_setup_select_btn_top_margin = 0x7f070077;

  public static final int autoupload_setup_side_margin = 0x7f070078;

  public static final int autoupload_setup_title_margin = 0x7f070079;

  public static final int autoupload_setup_title_min_height = 0x7f07007A;

  public static final int autoupload_widget_corners_radius = 0x7f07007B;

  public static final int autoupload_widget_elevation = 0x7f07007C;

  public static final int autoupload_widget_indicators_margin = 0x7f07007D;

  public static final int autoupload_widget_indicators_size = 0x7f07007E;

  public static final int autoupload_widget_settings_icon = 0x7f07007F;

  public static final int autoupload_widget_text_margin = 0x7f070080;

  public static final int autoupload_widget_title_bar_height = 0x7f070081;

  /**
   * The numbering continues without a break through the three avatar fields, 0x7f070082 to
   * 0x7f070084, and on into the bottom_sheet and branding fields.
   */
  public static final int avatar_logged_users_size = 0x7f070082;

  public static final int avatar_other_users_size = 0x7f070083;

  public static final int avatar_size = 0x7f070084;

  public static final int bottom_bar_frame_height = 0x7f070085;

  public static final int bottom_sheet_handle_width = 0x7f070086;

  public static final int bottom_sheet_shadow_height = 0x7f070087;

  public static final int bottom_sheet_width_tablet = 0x7f070088;

  public static final int branding_colored_divider_height = 0x7f070089;

  public static final int branding_colored_divider_side_nav = 0x7f07008A;

  public static final int browser_actions_context_menu_max_width = 0x7f07008B;

  public static final int browser_actions_context_menu_min_padding = 0x7f07008C;

  /**
   * Blank final, assigned once in the static initializer rather than here, so unlike its
   * neighbours it is not a constant variable. It cannot label a switch case, a read of it from
   * another class triggers this class's initialization, and its number is fetched at run time
   * rather than copied into callers. Its value 0x7f0700F0 also breaks the ascending order at this
   * point; by value it sits between details_section_stroke_width and dialog_max_height.
   */
  public static final int dialog_base_bottom_buttons_height;

  /**
   * Resumes the ascending run at 0x7f07008E, two above browser_actions_context_menu_min_padding;
   * 0x7f07008D is held by no field.
   */
  public static final int card_corner_radius = 0x7f07008E;

  public static final int card_stroke_width = 0x7f07008F;

  public static final int cardview_compat_inset_shadow = 0x7f070090;

  public static final int cardview_default_elevation = 0x7f070091;

  public static final int cardview_default_radius = 0x7f070092;

  public static final int clock_face_margin_start = 0x7f070093;

  public static final int comfort_list_cell_horizontal_margin = 0x7f070094;

  public static final int comfort_list_cell_vertical_margin = 0x7f070095;

  public static final int comment_profile_dialog_pic_size = 0x7f070096;

  public static final int comment_row_profile_pic_size = 0x7f070097;

  public static final int comments_bottom_bar_height = 0x7f070098;

  public static final int comments_tablet_max_width = 0x7f070099;

  public static final int compact_list_action_icon_margin = 0x7f07009A;

  public static final int compact_list_cell_vertical_margin = 0x7f07009B;

  public static final int compact_list_icon_size = 0x7f07009C;

  public static final int compass_view_size = 0x7f07009D;

  public static final int compat_button_inset_horizontal_material = 0x7f07009E;

  public static final int compat_button_inset_vertical_material = 0x7f07009F;

  public static final int compat_button_padding_horizontal_material = 0x7f0700A0;

  public static final int compat_button_padding_vertical_material = 0x7f0700A1;

  public static final int compat_control_corner_material = 0x7f0700A2;

  public static final int compat_notification_large_icon_max_height = 0x7f0700A3;

  public static final int compat_notification_large_icon_max_width = 0x7f0700A4;

  public static final int current_folder_panel_padding = 0x7f0700A5;

  public static final int custom_bottom_bar_height = 0x7f0700A6;

  public static final int custom_bottom_bar_icon_height = 0x7f0700A7;

  public static final int custom_menu_horizontal_margin = 0x7f0700A8;

  public static final int custom_menu_item_height = 0x7f0700A9;

  public static final int custom_menu_placeholder_item_height = 0x7f0700AA;

  public static final int custom_menu_vertical_margin = 0x7f0700AB;

  public static final int def_drawer_elevation = 0x7f0700AC;

  public static final int default_circle_indicator_radius = 0x7f0700AD;

  public static final int default_circle_indicator_stroke_width = 0x7f0700AE;

  public static final int default_divider_size = 0x7f0700AF;

  public static final int default_gap = 0x7f0700B0;

  public static final int default_line_indicator_gap_width = 0x7f0700B1;

  public static final int default_line_indicator_line_width = 0x7f0700B2;

  public static final int default_line_indicator_stroke_width = 0x7f0700B3;

  public static final int default_row_height = 0x7f0700B4;

  public static final int default_title_indicator_clip_padding = 0x7f0700B5;

  public static final int default_title_indicator_footer_indicator_height = 0x7f0700B6;

  public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0700B7;

  public static final int default_title_indicator_footer_line_height = 0x7f0700B8;

  public static final int default_title_indicator_footer_padding = 0x7f0700B9;

  public static final int default_title_indicator_text_size = 0x7f0700BA;

  public static final int default_title_indicator_title_padding = 0x7f0700BB;

  public static final int default_title_indicator_top_padding = 0x7f0700BC;

  /**
   * Opens a run of 48 consecutive values with this prefix, from 0x7f0700BD through
   * design_textinput_caption_translate_y at 0x7f0700EC; 0xEC minus 0xBD is 0x2F, or 47, plus one.
   */
  public static final int design_appbar_elevation = 0x7f0700BD;

  public static final int design_bottom_navigation_active_item_max_width = 0x7f0700BE;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f0700BF;

  public static final int design_bottom_navigation_active_text_size = 0x7f0700C0;

  public static final int design_bottom_navigation_elevation = 0x7f0700C1;

  public static final int design_bottom_navigation_height = 0x7f0700C2;

  public static final int design_bottom_navigation_icon_size = 0x7f0700C3;

  public static final int design_bottom_navigation_item_max_width = 0x7f0700C4;

  public static final int design_bottom_navigation_item_min_width = 0x7f0700C5;

  public static final int design_bottom_navigation_label_padding = 0x7f0700C6;

  public static final int design_bottom_navigation_margin = 0x7f0700C7;

  public static final int design_bottom_navigation_shadow_height = 0x7f0700C8;

  public static final int design_bottom_navigation_text_size = 0x7f0700C9;

  public static final int design_bottom_sheet_elevation = 0x7f0700CA;

  public static final int design_bottom_sheet_modal_elevation = 0x7f0700CB;

  public static final int design_bottom_sheet_peek_height_min = 0x7f0700CC;

  public static final int design_fab_border_width = 0x7f0700CD;

  public static final int design_fab_elevation = 0x7f0700CE;

  public static final int design_fab_image_size = 0x7f0700CF;

  public static final int design_fab_size_mini = 0x7f0700D0;

  public static final int design_fab_size_normal = 0x7f0700D1;

  public static final int design_fab_translation_z_hovered_focused = 0x7f0700D2;

  public static final int design_fab_translation_z_pressed = 0x7f0700D3;

  public static final int design_navigation_elevation = 0x7f0700D4;

  public static final int design_navigation_icon_padding = 0x7f0700D5;

  public static final int design_navigation_icon_size = 0x7f0700D6;

  public static final int design_navigation_item_horizontal_padding = 0x7f0700D7;

  public static final int design_navigation_item_icon_padding = 0x7f0700D8;

  public static final int design_navigation_item_vertical_padding = 0x7f0700D9;

  public static final int design_navigation_max_width = 0x7f0700DA;

  public static final int design_navigation_padding_bottom = 0x7f0700DB;

  public static final int design_navigation_separator_vertical_padding = 0x7f0700DC;

  public static final int design_snackbar_action_inline_max_width = 0x7f0700DD;

  public static final int design_snackbar_action_text_color_alpha = 0x7f0700DE;

  public static final int design_snackbar_background_corner_radius = 0x7f0700DF;

  public static final int design_snackbar_elevation = 0x7f0700E0;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700E1;

  public static final int design_snackbar_max_width = 0x7f0700E2;

  public static final int design_snackbar_min_width = 0x7f0700E3;

  public static final int design_snackbar_padding_horizontal = 0x7f0700E4;

  public static final int design_snackbar_padding_vertical = 0x7f0700E5;

  public static final int design_snackbar_padding_vertical_2lines = 0x7f0700E6;

  public static final int design_snackbar_text_size = 0x7f0700E7;

  public static final int design_tab_max_width = 0x7f0700E8;

  public static final int design_tab_scrollable_min_width = 0x7f0700E9;

  public static final int design_tab_text_size = 0x7f0700EA;

  public static final int design_tab_text_size_2line = 0x7f0700EB;

  public static final int design_textinput_caption_translate_y = 0x7f0700EC;

  /**
   * The two details_section fields take 0x7f0700ED and 0x7f0700EE. The next number, 0x7f0700EF, is
   * used by no field, and 0x7f0700F0 is given to dialog_base_bottom_buttons_height through the
   * static initializer.
   */
  public static final int details_section_corner_radius = 0x7f0700ED;

  public static final int details_section_stroke_width = 0x7f0700EE;

  /**
   * Picks up at 0x7f0700F1, one above the value given to dialog_base_bottom_buttons_height, so
   * ordering every field by value places that field just before this one.
   */
  public static final int dialog_max_height = 0x7f0700F1;

  public static final int dialog_picker_width = 0x7f0700F2;

  public static final int dialog_title_height = 0x7f0700F3;

  public static final int dialog_title_margin = 0x7f0700F4;

  public static final int disabled_alpha_material_dark = 0x7f0700F5;

  public static final int disabled_alpha_material_light = 0x7f0700F6;

  /**
   * Twelve document_scanner fields follow with consecutive values 0x7f0700F7 to 0x7f070102; 0x102
   * minus 0xF7 is 0x0B, or 11, plus one.
   */
  public static final int document_scanner_control_bar_gallery_button_size = 0x7f0700F7;

  public static final int document_scanner_control_bar_height = 0x7f0700F8;

  public static final int document_scanner_crop_image_margin = 0x7f0700F9;

  public static final int document_scanner_crop_overlay_margin = 0x7f0700FA;

  public static final int document_scanner_page_indicator_border_margin = 0x7f0700FB;

  public static final int document_scanner_page_indicator_margin = 0x7f0700FC;

  public static final int document_scanner_page_indicator_padding = 0x7f0700FD;

  public static final int document_scanner_row_bottom_bar_arrange_margin_between = 0x7f0700FE;

  public static final int document_scanner_row_bottom_bar_icon_size = 0x7f0700FF;

  public static final int document_scanner_row_bottom_bar_margin_between = 0x7f070100;

  public static final int document_scanner_row_bottom_bar_margin_start = 0x7f070101;

  public static final int document_scanner_row_bottom_bar_min_height = 0x7f070102;

  public static final int domain_switching_adapter_cell_size = 0x7f070103;

  public static final int domain_switching_dialog_margin = 0x7f070104;

  public static final int empty_comments_icon_size = 0x7f070105;

  public static final int empty_photo_list_view_max_width = 0x7f070106;

  public static final int error_view_image_text_margin = 0x7f070107;

  /**
   * The widest jump in the table lands here. error_view_image_text_margin ends at 0x7f070107 and
   * this field starts at 0x7f07012B, so the 35 numbers from 0x7f070108 to 0x7f07012A belong to no
   * field.
   */
  public static final int fastscroll_default_thickness = 0x7f07012B;

  public static final int fastscroll_margin = 0x7f07012C;

  public static final int fastscroll_minimum_range = 0x7f07012D;

  public static final int file_action_image_size = 0x7f07012E;

  public static final int file_open_row_height = 0x7f07012F;

  public static final int folder_description_height = 0x7f070130;

  /**
   * 0x7f070131 is skipped just before this field, between folder_description_height and this one.
   */
  public static final int gallery_thumbnail_heigh = 0x7f070132;

  public static final int gallery_thumbnail_width = 0x7f070133;

  /**
   * Five numbers, 0x7f070134 to 0x7f070138, are unassigned before this field.
   */
  public static final int grid_view_icon_min_size = 0x7f070139;

  public static final int grid_view_wrap_content = 0x7f07013A;

  public static final int group_profile_font_size = 0x7f07013B;

  public static final int highlight_alpha_material_colored = 0x7f07013C;

  public static final int highlight_alpha_material_dark = 0x7f07013D;

  public static final int highlight_alpha_material_light = 0x7f07013E;

  public static final int hint_alpha_material_dark = 0x7f07013F;

  public static final int hint_alpha_material_light = 0x7f070140;

  public static final int hint_pressed_alpha_material_dark = 0x7f070141;

  public static final int hint_pressed_alpha_material_light = 0x7f070142;

  public static final int hint_size = 0x7f070143;

  /**
   * Seven numbers, 0x7f070144 to 0x7f07014A, are unassigned before this field.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07014B;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07014C;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f07014D;

  public static final int large_notification_size = 0x7f07014E;

  public static final int list_indicators_max_height = 0x7f07014F;

  public static final int list_item_icon_elevation = 0x7f070150;

  public static final int list_margin_half = 0x7f070151;

  public static final int list_margin_one = 0x7f070152;

  public static final int list_margin_quarter = 0x7f070153;

  public static final int list_margin_top_and_bottom = 0x7f070154;

  public static final int listing_vertical_padding = 0x7f070155;

  public static final int load_more_height = 0x7f070156;

  public static final int login_corner_radius = 0x7f070157;

  public static final int login_profile_pic = 0x7f070158;

  public static final int login_width = 0x7f070159;

  /**
   * Begins the longest unbroken run sharing one prefix: 362 fields from 0x7f07015A to
   * m3_toolbar_text_size_title at 0x7f0702C3. 0x2C3 minus 0x15A is 0x169, or 361, plus one for
   * this entry.
   */
  public static final int m3_alert_dialog_action_bottom_padding = 0x7f07015A;

  public static final int m3_alert_dialog_action_top_padding = 0x7f07015B;

  public static final int m3_alert_dialog_corner_size = 0x7f07015C;

  public static final int m3_alert_dialog_elevation = 0x7f07015D;

  public static final int m3_alert_dialog_icon_margin = 0x7f07015E;

  public static final int m3_alert_dialog_icon_size = 0x7f07015F;

  public static final int m3_alert_dialog_title_bottom_margin = 0x7f070160;

  public static final int m3_appbar_expanded_title_margin_bottom = 0x7f070161;

  public static final int m3_appbar_expanded_title_margin_horizontal = 0x7f070162;

  public static final int m3_appbar_scrim_height_trigger = 0x7f070163;

  public static final int m3_appbar_scrim_height_trigger_large = 0x7f070164;

  public static final int m3_appbar_scrim_height_trigger_medium = 0x7f070165;

  public static final int m3_appbar_size_compact = 0x7f070166;

  public static final int m3_appbar_size_large = 0x7f070167;

  public static final int m3_appbar_size_medium = 0x7f070168;

  public static final int m3_badge_horizontal_offset = 0x7f070169;

  public static final int m3_badge_offset = 0x7f07016A;

  public static final int m3_badge_size = 0x7f07016B;

  public static final int m3_badge_vertical_offset = 0x7f07016C;

  public static final int m3_badge_with_text_horizontal_offset = 0x7f07016D;

  public static final int m3_badge_with_text_offset = 0x7f07016E;

  public static final int m3_badge_with_text_size = 0x7f07016F;

  public static final int m3_badge_with_text_vertical_offset = 0x7f070170;

  public static final int m3_bottom_nav_item_active_indicator_height = 0x7f070171;

  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f070172;

  public static final int m3_bottom_nav_item_active_indicator_width = 0x7f070173;

  public static final int m3_bottom_nav_item_padding_bottom = 0x7f070174;

  public static final int m3_bottom_nav_item_padding_top = 0x7f070175;

  public static final int m3_bottom_nav_min_height = 0x7f070176;

  public static final int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f070177;

  public static final int m3_bottom_sheet_elevation = 0x7f070178;

  public static final int m3_bottom_sheet_modal_elevation = 0x7f070179;

  public static final int m3_bottomappbar_fab_cradle_margin = 0x7f07017A;

  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07017B;

  public static final int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f07017C;

  public static final int m3_bottomappbar_fab_end_margin = 0x7f07017D;

  public static final int m3_bottomappbar_height = 0x7f07017E;

  public static final int m3_bottomappbar_horizontal_padding = 0x7f07017F;

  public static final int m3_btn_dialog_btn_min_width = 0x7f070180;

  public static final int m3_btn_dialog_btn_spacing = 0x7f070181;

  public static final int m3_btn_disabled_elevation = 0x7f070182;

  public static final int m3_btn_disabled_translation_z = 0x7f070183;

  public static final int m3_btn_elevated_btn_elevation = 0x7f070184;

  public static final int m3_btn_elevation = 0x7f070185;

  public static final int m3_btn_icon_btn_padding_left = 0x7f070186;

  public static final int m3_btn_icon_btn_padding_right = 0x7f070187;

  public static final int m3_btn_icon_only_default_padding = 0x7f070188;

  public static final int m3_btn_icon_only_default_size = 0x7f070189;

  public static final int m3_btn_icon_only_icon_padding = 0x7f07018A;

  public static final int m3_btn_icon_only_min_width = 0x7f07018B;

  public static final int m3_btn_inset = 0x7f07018C;

  public static final int m3_btn_max_width = 0x7f07018D;

  public static final int m3_btn_padding_bottom = 0x7f07018E;

  public static final int m3_btn_padding_left = 0x7f07018F;

  public static final int m3_btn_padding_right = 0x7f070190;

  public static final int m3_btn_padding_top = 0x7f070191;

  public static final int m3_btn_stroke_size = 0x7f070192;

  public static final int m3_btn_text_btn_icon_padding_left = 0x7f070193;

  public static final int m3_btn_text_btn_icon_padding_right = 0x7f070194;

  public static final int m3_btn_text_btn_padding_left = 0x7f070195;

  public static final int m3_btn_text_btn_padding_right = 0x7f070196;

  public static final int m3_btn_translation_z_base = 0x7f070197;

  public static final int m3_btn_translation_z_hovered = 0x7f070198;

  public static final int m3_card_disabled_z = 0x7f070199;

  public static final int m3_card_dragged_z = 0x7f07019A;

  public static final int m3_card_elevated_disabled_z = 0x7f07019B;

  public static final int m3_card_elevated_dragged_z = 0x7f07019C;

  public static final int m3_card_elevated_elevation = 0x7f07019D;

  public static final int m3_card_elevated_hovered_z = 0x7f07019E;

  public static final int m3_card_elevation = 0x7f07019F;

  public static final int m3_card_hovered_z = 0x7f0701A0;

  public static final int m3_card_stroke_width = 0x7f0701A1;

  public static final int m3_carousel_debug_keyline_width = 0x7f0701A2;

  public static final int m3_carousel_extra_small_item_size = 0x7f0701A3;

  public static final int m3_carousel_gone_size = 0x7f0701A4;

  public static final int m3_carousel_small_item_default_corner_size = 0x7f0701A5;

  public static final int m3_carousel_small_item_size_max = 0x7f0701A6;

  public static final int m3_carousel_small_item_size_min = 0x7f0701A7;

  public static final int m3_chip_checked_hovered_translation_z = 0x7f0701A8;

  public static final int m3_chip_corner_size = 0x7f0701A9;

  public static final int m3_chip_disabled_translation_z = 0x7f0701AA;

  public static final int m3_chip_dragged_translation_z = 0x7f0701AB;

  public static final int m3_chip_elevated_elevation = 0x7f0701AC;

  public static final int m3_chip_hovered_translation_z = 0x7f0701AD;

  public static final int m3_chip_icon_size = 0x7f0701AE;

  public static final int m3_comp_assist_chip_container_height = 0x7f0701AF;

  public static final int m3_comp_assist_chip_elevated_container_elevation = 0x7f0701B0;

  public static final int m3_comp_assist_chip_flat_container_elevation = 0x7f0701B1;

  public static final int m3_comp_assist_chip_flat_outline_width = 0x7f0701B2;

  public static final int m3_comp_assist_chip_with_icon_icon_size = 0x7f0701B3;

  public static final int m3_comp_badge_large_size = 0x7f0701B4;

  public static final int m3_comp_badge_size = 0x7f0701B5;

  public static final int m3_comp_bottom_app_bar_container_elevation = 0x7f0701B6;

  public static final int m3_comp_bottom_app_bar_container_height = 0x7f0701B7;

  public static final int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f0701B8;

  public static final int m3_comp_circular_progress_indicator_active_indicator_width = 0x7f0701B9;

  public static final int m3_comp_divider_thickness = 0x7f0701BA;

  public static final int m3_comp_elevated_button_container_elevation = 0x7f0701BB;

  public static final int m3_comp_elevated_button_disabled_container_elevation = 0x7f0701BC;

  public static final int m3_comp_elevated_card_container_elevation = 0x7f0701BD;

  public static final int m3_comp_elevated_card_icon_size = 0x7f0701BE;

  public static final int m3_comp_extended_fab_primary_container_elevation = 0x7f0701BF;

  public static final int m3_comp_extended_fab_primary_container_height = 0x7f0701C0;

  public static final int m3_comp_extended_fab_primary_focus_container_elevation = 0x7f0701C1;

  public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 0x7f0701C2;

  public static final int m3_comp_extended_fab_primary_hover_container_elevation = 0x7f0701C3;

  public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 0x7f0701C4;

  public static final int m3_comp_extended_fab_primary_icon_size = 0x7f0701C5;

  public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 0x7f0701C6;

  public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 0x7f0701C7;

  public static final int m3_comp_fab_primary_container_elevation = 0x7f0701C8;

  public static final int m3_comp_fab_primary_container_height = 0x7f0701C9;

  public static final int m3_comp_fab_primary_focus_state_layer_opacity = 0x7f0701CA;

  public static final int m3_comp_fab_primary_hover_container_elevation = 0x7f0701CB;

  public static final int m3_comp_fab_primary_hover_state_layer_opacity = 0x7f0701CC;

  public static final int m3_comp_fab_primary_icon_size = 0x7f0701CD;

  public static final int m3_comp_fab_primary_large_container_height = 0x7f0701CE;

  public static final int m3_comp_fab_primary_large_icon_size = 0x7f0701CF;

  public static final int m3_comp_fab_primary_pressed_container_elevation = 0x7f0701D0;

  public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 0x7f0701D1;

  public static final int m3_comp_fab_primary_small_container_height = 0x7f0701D2;

  public static final int m3_comp_fab_primary_small_icon_size = 0x7f0701D3;

  public static final int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f0701D4;

  public static final int m3_comp_filled_button_container_elevation = 0x7f0701D5;

  public static final int m3_comp_filled_button_with_icon_icon_size = 0x7f0701D6;

  public static final int m3_comp_filled_card_container_elevation = 0x7f0701D7;

  public static final int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f0701D8;

  public static final int m3_comp_filled_card_focus_state_layer_opacity = 0x7f0701D9;

  public static final int m3_comp_filled_card_hover_state_layer_opacity = 0x7f0701DA;

  public static final int m3_comp_filled_card_icon_size = 0x7f0701DB;

  public static final int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f0701DC;

  public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f0701DD;

  public static final int m3_comp_filter_chip_container_height = 0x7f0701DE;

  public static final int m3_comp_filter_chip_elevated_container_elevation = 0x7f0701DF;

  public static final int m3_comp_filter_chip_flat_container_elevation = 0x7f0701E0;

  public static final int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f0701E1;

  public static final int m3_comp_filter_chip_with_icon_icon_size = 0x7f0701E2;

  public static final int m3_comp_input_chip_container_elevation = 0x7f0701E3;

  public static final int m3_comp_input_chip_container_height = 0x7f0701E4;

  public static final int m3_comp_input_chip_unselected_outline_width = 0x7f0701E5;

  public static final int m3_comp_input_chip_with_avatar_avatar_size = 0x7f0701E6;

  public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f0701E7;

  public static final int m3_comp_linear_progress_indicator_active_indicator_height = 0x7f0701E8;

  public static final int m3_comp_menu_container_elevation = 0x7f0701E9;

  public static final int m3_comp_navigation_bar_active_indicator_height = 0x7f0701EA;

  public static final int m3_comp_navigation_bar_active_indicator_width = 0x7f0701EB;

  public static final int m3_comp_navigation_bar_container_elevation = 0x7f0701EC;

  public static final int m3_comp_navigation_bar_container_height = 0x7f0701ED;

  public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 0x7f0701EE;

  public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 0x7f0701EF;

  public static final int m3_comp_navigation_bar_icon_size = 0x7f0701F0;

  public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 0x7f0701F1;

  public static final int m3_comp_navigation_drawer_container_width = 0x7f0701F2;

  public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f0701F3;

  public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f0701F4;

  public static final int m3_comp_navigation_drawer_icon_size = 0x7f0701F5;

  public static final int m3_comp_navigation_drawer_modal_container_elevation = 0x7f0701F6;

  public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f0701F7;

  public static final int m3_comp_navigation_drawer_standard_container_elevation = 0x7f0701F8;

  public static final int m3_comp_navigation_rail_active_indicator_height = 0x7f0701F9;

  public static final int m3_comp_navigation_rail_active_indicator_width = 0x7f0701FA;

  public static final int m3_comp_navigation_rail_container_elevation = 0x7f0701FB;

  public static final int m3_comp_navigation_rail_container_width = 0x7f0701FC;

  public static final int m3_comp_navigation_rail_icon_size = 0x7f0701FD;

  public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f0701FE;

  public static final int m3_comp_outlined_button_disabled_outline_opacity = 0x7f0701FF;

  public static final int m3_comp_outlined_button_outline_width = 0x7f070200;

  public static final int m3_comp_outlined_card_container_elevation = 0x7f070201;

  public static final int m3_comp_outlined_card_disabled_outline_opacity = 0x7f070202;

  public static final int m3_comp_outlined_card_icon_size = 0x7f070203;

  public static final int m3_comp_outlined_card_outline_width = 0x7f070204;

  public static final int m3_comp_outlined_icon_button_unselected_outline_width = 0x7f070205;

  public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f070206;

  public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f070207;

  public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f070208;

  public static final int m3_comp_outlined_text_field_focus_outline_width = 0x7f070209;

  public static final int m3_comp_outlined_text_field_outline_width = 0x7f07020A;

  public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f07020B;

  public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f07020C;

  public static final int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f07020D;

  public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f07020E;

  public static final int m3_comp_primary_navigation_tab_divider_height = 0x7f07020F;

  public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f070210;

  public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f070211;

  public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f070212;

  public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f070213;

  public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f070214;

  public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f070215;

  public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f070216;

  public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f070217;

  public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f070218;

  public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f070219;

  public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f07021A;

  public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f07021B;

  public static final int m3_comp_search_bar_avatar_size = 0x7f07021C;

  public static final int m3_comp_search_bar_container_elevation = 0x7f07021D;

  public static final int m3_comp_search_bar_container_height = 0x7f07021E;

  public static final int m3_comp_search_bar_hover_state_layer_opacity = 0x7f07021F;

  public static final int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f070220;

  public static final int m3_comp_search_view_container_elevation = 0x7f070221;

  public static final int m3_comp_search_view_docked_header_container_height = 0x7f070222;

  public static final int m3_comp_search_view_full_screen_header_container_height = 0x7f070223;

  public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f070224;

  public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f070225;

  public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f070226;

  public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f070227;

  public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f070228;

  public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f070229;

  public static final int m3_comp_sheet_side_docked_container_width = 0x7f07022A;

  public static final int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f07022B;

  public static final int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f07022C;

  public static final int m3_comp_slider_disabled_active_track_opacity = 0x7f07022D;

  public static final int m3_comp_slider_disabled_handle_opacity = 0x7f07022E;

  public static final int m3_comp_slider_disabled_inactive_track_opacity = 0x7f07022F;

  public static final int m3_comp_slider_inactive_track_height = 0x7f070230;

  public static final int m3_comp_snackbar_container_elevation = 0x7f070231;

  public static final int m3_comp_suggestion_chip_container_height = 0x7f070232;

  public static final int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f070233;

  public static final int m3_comp_suggestion_chip_flat_container_elevation = 0x7f070234;

  public static final int m3_comp_suggestion_chip_flat_outline_width = 0x7f070235;

  public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f070236;

  public static final int m3_comp_switch_disabled_selected_handle_opacity = 0x7f070237;

  public static final int m3_comp_switch_disabled_selected_icon_opacity = 0x7f070238;

  public static final int m3_comp_switch_disabled_track_opacity = 0x7f070239;

  public static final int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f07023A;

  public static final int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f07023B;

  public static final int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f07023C;

  public static final int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f07023D;

  public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f07023E;

  public static final int m3_comp_switch_track_height = 0x7f07023F;

  public static final int m3_comp_switch_track_width = 0x7f070240;

  public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f070241;

  public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f070242;

  public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f070243;

  public static final int m3_comp_text_button_focus_state_layer_opacity = 0x7f070244;

  public static final int m3_comp_text_button_hover_state_layer_opacity = 0x7f070245;

  public static final int m3_comp_text_button_pressed_state_layer_opacity = 0x7f070246;

  public static final int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f070247;

  public static final int m3_comp_time_picker_container_elevation = 0x7f070248;

  public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f070249;

  public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f07024A;

  public static final int m3_comp_time_picker_period_selector_outline_width = 0x7f07024B;

  public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f07024C;

  public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f07024D;

  public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f07024E;

  public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f07024F;

  public static final int m3_comp_top_app_bar_large_container_height = 0x7f070250;

  public static final int m3_comp_top_app_bar_medium_container_height = 0x7f070251;

  public static final int m3_comp_top_app_bar_small_container_elevation = 0x7f070252;

  public static final int m3_comp_top_app_bar_small_container_height = 0x7f070253;

  public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 0x7f070254;

  public static final int m3_datepicker_elevation = 0x7f070255;

  public static final int m3_divider_heavy_thickness = 0x7f070256;

  public static final int m3_extended_fab_bottom_padding = 0x7f070257;

  public static final int m3_extended_fab_end_padding = 0x7f070258;

  public static final int m3_extended_fab_icon_padding = 0x7f070259;

  public static final int m3_extended_fab_min_height = 0x7f07025A;

  public static final int m3_extended_fab_start_padding = 0x7f07025B;

  public static final int m3_extended_fab_top_padding = 0x7f07025C;

  public static final int m3_fab_border_width = 0x7f07025D;

  public static final int m3_fab_corner_size = 0x7f07025E;

  public static final int m3_fab_translation_z_hovered_focused = 0x7f07025F;

  public static final int m3_fab_translation_z_pressed = 0x7f070260;

  public static final int m3_large_fab_max_image_size = 0x7f070261;

  public static final int m3_large_fab_size = 0x7f070262;

  public static final int m3_menu_elevation = 0x7f070263;

  public static final int m3_navigation_drawer_layout_corner_size = 0x7f070264;

  public static final int m3_navigation_item_horizontal_padding = 0x7f070265;

  public static final int m3_navigation_item_icon_padding = 0x7f070266;

  public static final int m3_navigation_item_shape_inset_bottom = 0x7f070267;

  public static final int m3_navigation_item_shape_inset_end = 0x7f070268;

  public static final int m3_navigation_item_shape_inset_start = 0x7f070269;

  public static final int m3_navigation_item_shape_inset_top = 0x7f07026A;

  public static final int m3_navigation_item_vertical_padding = 0x7f07026B;

  public static final int m3_navigation_menu_divider_horizontal_padding = 0x7f07026C;

  public static final int m3_navigation_menu_headline_horizontal_padding = 0x7f07026D;

  public static final int m3_navigation_rail_default_width = 0x7f07026E;

  public static final int m3_navigation_rail_elevation = 0x7f07026F;

  public static final int m3_navigation_rail_icon_size = 0x7f070270;

  public static final int m3_navigation_rail_item_active_indicator_height = 0x7f070271;

  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f070272;

  public static final int m3_navigation_rail_item_active_indicator_width = 0x7f070273;

  public static final int m3_navigation_rail_item_min_height = 0x7f070274;

  public static final int m3_navigation_rail_item_padding_bottom = 0x7f070275;

  public static final int m3_navigation_rail_item_padding_top = 0x7f070276;

  public static final int m3_ripple_default_alpha = 0x7f070277;

  public static final int m3_ripple_focused_alpha = 0x7f070278;

  public static final int m3_ripple_hovered_alpha = 0x7f070279;

  public static final int m3_ripple_pressed_alpha = 0x7f07027A;

  public static final int m3_ripple_selectable_pressed_alpha = 0x7f07027B;

  public static final int m3_searchbar_elevation = 0x7f07027C;

  public static final int m3_searchbar_height = 0x7f07027D;

  public static final int m3_searchbar_margin_horizontal = 0x7f07027E;

  public static final int m3_searchbar_margin_vertical = 0x7f07027F;

  public static final int m3_searchbar_outlined_stroke_width = 0x7f070280;

  public static final int m3_searchbar_padding_start = 0x7f070281;

  public static final int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f070282;

  public static final int m3_searchbar_text_size = 0x7f070283;

  public static final int m3_searchview_divider_size = 0x7f070284;

  public static final int m3_searchview_elevation = 0x7f070285;

  public static final int m3_searchview_height = 0x7f070286;

  public static final int m3_side_sheet_margin_detached = 0x7f070287;

  public static final int m3_side_sheet_modal_elevation = 0x7f070288;

  public static final int m3_side_sheet_standard_elevation = 0x7f070289;

  public static final int m3_side_sheet_width = 0x7f07028A;

  public static final int m3_simple_item_color_hovered_alpha = 0x7f07028B;

  public static final int m3_simple_item_color_selected_alpha = 0x7f07028C;

  public static final int m3_slider_inactive_track_height = 0x7f07028D;

  public static final int m3_slider_thumb_elevation = 0x7f07028E;

  public static final int m3_small_fab_max_image_size = 0x7f07028F;

  public static final int m3_small_fab_size = 0x7f070290;

  public static final int m3_snackbar_action_text_color_alpha = 0x7f070291;

  public static final int m3_snackbar_margin = 0x7f070292;

  /**
   * The six level fields, numbered 0 to 5 in their names, take six consecutive values from
   * 0x7f070293. Within this group, the level digit added to 0x7f070293 gives each field's value;
   * for example, level3 is 0x7f070296.
   */
  public static final int m3_sys_elevation_level0 = 0x7f070293;

  public static final int m3_sys_elevation_level1 = 0x7f070294;

  public static final int m3_sys_elevation_level2 = 0x7f070295;

  public static final int m3_sys_elevation_level3 = 0x7f070296;

  public static final int m3_sys_elevation_level4 = 0x7f070297;

  public static final int m3_sys_elevation_level5 = 0x7f070298;

  /**
   * Nine groups of four fields follow, each ending in x1, x2, y1 and y2 in that order, filling 36
   * consecutive values from 0x7f070299 to 0x7f0702BC. In each group the y2 field is three above
   * its x1; in this first group that is 0x7f07029C.
   */
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f070299;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f07029A;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f07029B;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f07029C;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f07029D;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f07029E;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f07029F;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f0702A0;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f0702A1;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f0702A2;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f0702A3;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f0702A4;

  public static final int m3_sys_motion_easing_legacy_control_x1 = 0x7f0702A5;

  public static final int m3_sys_motion_easing_legacy_control_x2 = 0x7f0702A6;

  public static final int m3_sys_motion_easing_legacy_control_y1 = 0x7f0702A7;

  public static final int m3_sys_motion_easing_legacy_control_y2 = 0x7f0702A8;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f0702A9;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f0702AA;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f0702AB;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f0702AC;

  public static final int m3_sys_motion_easing_linear_control_x1 = 0x7f0702AD;

  public static final int m3_sys_motion_easing_linear_control_x2 = 0x7f0702AE;

  public static final int m3_sys_motion_easing_linear_control_y1 = 0x7f0702AF;

  public static final int m3_sys_motion_easing_linear_control_y2 = 0x7f0702B0;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f0702B1;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f0702B2;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f0702B3;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f0702B4;

  public static final int m3_sys_motion_easing_standard_control_x1 = 0x7f0702B5;

  public static final int m3_sys_motion_easing_standard_control_x2 = 0x7f0702B6;

  public static final int m3_sys_motion_easing_standard_control_y1 = 0x7f0702B7;

  public static final int m3_sys_motion_easing_standard_control_y2 = 0x7f0702B8;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f0702B9;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f0702BA;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f0702BB;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f0702BC;

  /**
   * The four state_layer_opacity fields close out the sys group at 0x7f0702BD to 0x7f0702C0,
   * directly after the last y2 value.
   */
  public static final int m3_sys_state_dragged_state_layer_opacity = 0x7f0702BD;

  public static final int m3_sys_state_focus_state_layer_opacity = 0x7f0702BE;

  public static final int m3_sys_state_hover_state_layer_opacity = 0x7f0702BF;

  public static final int m3_sys_state_pressed_state_layer_opacity = 0x7f0702C0;

  public static final int m3_timepicker_display_stroke_width = 0x7f0702C1;

  public static final int m3_timepicker_window_elevation = 0x7f0702C2;

  public static final int m3_toolbar_text_size_title = 0x7f0702C3;

  public static final int main_user_avatar_sync_view = 0x7f0702C4;

  /**
   * Fifteen consecutive values, 0x7f0702C5 to 0x7f0702D3, go to the fields sharing this prefix.
   * Several of these names mix camelCase into the snake_case pattern, and each must be written
   * exactly as declared.
   */
  public static final int mapbox_angular_velocity_multiplier = 0x7f0702C5;

  public static final int mapbox_defaultMultiTapMovementThreshold = 0x7f0702C6;

  public static final int mapbox_defaultScaleSpanSinceStartThreshold = 0x7f0702C7;

  public static final int mapbox_defaultShovePixelThreshold = 0x7f0702C8;

  public static final int mapbox_density_constant = 0x7f0702C9;

  public static final int mapbox_internalMinSpan23 = 0x7f0702CA;

  public static final int mapbox_internalMinSpan24 = 0x7f0702CB;

  public static final int mapbox_locationComponentTrackingInitialMoveThreshold = 0x7f0702CC;

  public static final int mapbox_locationComponentTrackingMultiFingerMoveThreshold = 0x7f0702CD;

  public static final int mapbox_minimum_angled_scale_speed = 0x7f0702CE;

  public static final int mapbox_minimum_angular_velocity = 0x7f0702CF;

  public static final int mapbox_minimum_scale_span_when_rotating = 0x7f0702D0;

  public static final int mapbox_minimum_scale_speed = 0x7f0702D1;

  public static final int mapbox_minimum_scale_velocity = 0x7f0702D2;

  public static final int mapbox_my_locationview_outer_circle = 0x7f0702D3;

  /**
   * Nine numbers, 0x7f0702D4 to 0x7f0702DC, belong to no field before this one.
   */
  public static final int master_view_indicator_height = 0x7f0702DD;

  public static final int master_view_tab_count_margin = 0x7f0702DE;

  public static final int match_parent = 0x7f0702DF;

  public static final int material_bottom_sheet_max_width = 0x7f0702E0;

  public static final int material_clock_display_height = 0x7f0702E1;

  public static final int material_clock_display_padding = 0x7f0702E2;

  public static final int material_clock_display_width = 0x7f0702E3;

  public static final int material_clock_face_margin_top = 0x7f0702E4;

  public static final int material_clock_hand_center_dot_radius = 0x7f0702E5;

  public static final int material_clock_hand_padding = 0x7f0702E6;

  public static final int material_clock_hand_stroke_width = 0x7f0702E7;

  public static final int material_clock_number_text_size = 0x7f0702E8;

  public static final int material_clock_period_toggle_height = 0x7f0702E9;

  public static final int material_clock_period_toggle_horizontal_gap = 0x7f0702EA;

  public static final int material_clock_period_toggle_vertical_gap = 0x7f0702EB;

  public static final int material_clock_period_toggle_width = 0x7f0702EC;

  public static final int material_clock_size = 0x7f0702ED;

  public static final int material_cursor_inset = 0x7f0702EE;

  public static final int material_cursor_width = 0x7f0702EF;

  public static final int material_divider_thickness = 0x7f0702F0;

  public static final int material_emphasis_disabled = 0x7f0702F1;

  public static final int material_emphasis_disabled_background = 0x7f0702F2;

  public static final int material_emphasis_high_type = 0x7f0702F3;

  public static final int material_emphasis_medium = 0x7f0702F4;

  public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f0702F5;

  public static final int material_filled_edittext_font_1_3_padding_top = 0x7f0702F6;

  public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f0702F7;

  public static final int material_filled_edittext_font_2_0_padding_top = 0x7f0702F8;

  public static final int material_font_1_3_box_collapsed_padding_top = 0x7f0702F9;

  public static final int material_font_2_0_box_collapsed_padding_top = 0x7f0702FA;

  public static final int material_helper_text_default_padding_top = 0x7f0702FB;

  public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f0702FC;

  public static final int material_helper_text_font_1_3_padding_top = 0x7f0702FD;

  public static final int material_input_text_to_prefix_suffix_padding = 0x7f0702FE;

  public static final int material_textinput_default_width = 0x7f0702FF;

  public static final int material_textinput_max_width = 0x7f070300;

  public static final int material_textinput_min_width = 0x7f070301;

  public static final int material_time_picker_minimum_screen_height = 0x7f070302;

  public static final int material_time_picker_minimum_screen_width = 0x7f070303;

  public static final int material_timepicker_dialog_buttons_margin_top = 0x7f070304;

  /**
   * Distinct from METADATA_ICONS_SEP at the top of the class despite the shared word: Java names
   * are case-sensitive, and the two hold different values, 0x7f070305 and 0x7f070000.
   */
  public static final int metadata_shift = 0x7f070305;

  public static final int minimum_clickable = 0x7f070306;

  public static final int more_menu_touch_area = 0x7f070307;

  public static final int more_options_height_allow_downloads = 0x7f070308;

  public static final int more_options_height_no_downloads = 0x7f070309;

  /**
   * Starts a run of 196 consecutive fields with this prefix, from 0x7f07030A to
   * mtrl_transition_shared_axis_slide_distance at 0x7f0703CD; 0x3CD minus 0x30A is 0xC3, or 195,
   * plus one.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07030A;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f07030B;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f07030C;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f07030D;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f07030E;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f07030F;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070310;

  public static final int mtrl_badge_size = 0x7f070311;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070312;

  public static final int mtrl_badge_text_size = 0x7f070313;

  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f070314;

  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f070315;

  public static final int mtrl_badge_with_text_size = 0x7f070316;

  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070317;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070318;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070319;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07031A;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07031B;

  public static final int mtrl_bottomappbar_height = 0x7f07031C;

  public static final int mtrl_btn_corner_radius = 0x7f07031D;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f07031E;

  public static final int mtrl_btn_disabled_elevation = 0x7f07031F;

  public static final int mtrl_btn_disabled_z = 0x7f070320;

  public static final int mtrl_btn_elevation = 0x7f070321;

  public static final int mtrl_btn_focused_z = 0x7f070322;

  public static final int mtrl_btn_hovered_z = 0x7f070323;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f070324;

  public static final int mtrl_btn_icon_padding = 0x7f070325;

  public static final int mtrl_btn_inset = 0x7f070326;

  public static final int mtrl_btn_letter_spacing = 0x7f070327;

  public static final int mtrl_btn_max_width = 0x7f070328;

  public static final int mtrl_btn_padding_bottom = 0x7f070329;

  public static final int mtrl_btn_padding_left = 0x7f07032A;

  public static final int mtrl_btn_padding_right = 0x7f07032B;

  public static final int mtrl_btn_padding_top = 0x7f07032C;

  public static final int mtrl_btn_pressed_z = 0x7f07032D;

  public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f07032E;

  public static final int mtrl_btn_stroke_size = 0x7f07032F;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f070330;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f070331;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f070332;

  public static final int mtrl_btn_text_size = 0x7f070333;

  public static final int mtrl_btn_z = 0x7f070334;

  public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f070335;

  public static final int mtrl_calendar_action_height = 0x7f070336;

  public static final int mtrl_calendar_action_padding = 0x7f070337;

  public static final int mtrl_calendar_bottom_padding = 0x7f070338;

  public static final int mtrl_calendar_content_padding = 0x7f070339;

  public static final int mtrl_calendar_day_corner = 0x7f07033A;

  public static final int mtrl_calendar_day_height = 0x7f07033B;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f07033C;

  public static final int mtrl_calendar_day_today_stroke = 0x7f07033D;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f07033E;

  public static final int mtrl_calendar_day_width = 0x7f07033F;

  public static final int mtrl_calendar_days_of_week_height = 0x7f070340;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f070341;

  public static final int mtrl_calendar_header_content_padding = 0x7f070342;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070343;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f070344;

  public static final int mtrl_calendar_header_height = 0x7f070345;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f070346;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f070347;

  public static final int mtrl_calendar_header_text_padding = 0x7f070348;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070349;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f07034A;

  public static final int mtrl_calendar_landscape_header_width = 0x7f07034B;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07034C;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f07034D;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f07034E;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07034F;

  public static final int mtrl_calendar_navigation_height = 0x7f070350;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f070351;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070352;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070353;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070354;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070355;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070356;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f070357;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070358;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070359;

  public static final int mtrl_calendar_year_corner = 0x7f07035A;

  public static final int mtrl_calendar_year_height = 0x7f07035B;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f07035C;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f07035D;

  public static final int mtrl_calendar_year_width = 0x7f07035E;

  public static final int mtrl_card_checked_icon_margin = 0x7f07035F;

  public static final int mtrl_card_checked_icon_size = 0x7f070360;

  public static final int mtrl_card_corner_radius = 0x7f070361;

  public static final int mtrl_card_dragged_z = 0x7f070362;

  public static final int mtrl_card_elevation = 0x7f070363;

  public static final int mtrl_card_spacing = 0x7f070364;

  public static final int mtrl_chip_pressed_translation_z = 0x7f070365;

  public static final int mtrl_chip_text_size = 0x7f070366;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070367;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070368;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070369;

  public static final int mtrl_extended_fab_bottom_padding = 0x7f07036A;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f07036B;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07036C;

  public static final int mtrl_extended_fab_elevation = 0x7f07036D;

  public static final int mtrl_extended_fab_end_padding = 0x7f07036E;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f07036F;

  public static final int mtrl_extended_fab_icon_size = 0x7f070370;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070371;

  public static final int mtrl_extended_fab_min_height = 0x7f070372;

  public static final int mtrl_extended_fab_min_width = 0x7f070373;

  public static final int mtrl_extended_fab_start_padding = 0x7f070374;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070375;

  public static final int mtrl_extended_fab_top_padding = 0x7f070376;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f070377;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070378;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070379;

  public static final int mtrl_fab_elevation = 0x7f07037A;

  public static final int mtrl_fab_min_touch_target = 0x7f07037B;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07037C;

  public static final int mtrl_fab_translation_z_pressed = 0x7f07037D;

  public static final int mtrl_high_ripple_default_alpha = 0x7f07037E;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f07037F;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f070380;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f070381;

  public static final int mtrl_low_ripple_default_alpha = 0x7f070382;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f070383;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070384;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f070385;

  public static final int mtrl_min_touch_target_size = 0x7f070386;

  public static final int mtrl_navigation_bar_item_default_icon_size = 0x7f070387;

  public static final int mtrl_navigation_bar_item_default_margin = 0x7f070388;

  public static final int mtrl_navigation_elevation = 0x7f070389;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f07038A;

  public static final int mtrl_navigation_item_icon_padding = 0x7f07038B;

  public static final int mtrl_navigation_item_icon_size = 0x7f07038C;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07038D;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07038E;

  public static final int mtrl_navigation_rail_active_text_size = 0x7f07038F;

  public static final int mtrl_navigation_rail_compact_width = 0x7f070390;

  public static final int mtrl_navigation_rail_default_width = 0x7f070391;

  public static final int mtrl_navigation_rail_elevation = 0x7f070392;

  public static final int mtrl_navigation_rail_icon_margin = 0x7f070393;

  public static final int mtrl_navigation_rail_icon_size = 0x7f070394;

  public static final int mtrl_navigation_rail_margin = 0x7f070395;

  public static final int mtrl_navigation_rail_text_bottom_margin = 0x7f070396;

  public static final int mtrl_navigation_rail_text_size = 0x7f070397;

  public static final int mtrl_progress_circular_inset = 0x7f070398;

  public static final int mtrl_progress_circular_inset_extra_small = 0x7f070399;

  public static final int mtrl_progress_circular_inset_medium = 0x7f07039A;

  public static final int mtrl_progress_circular_inset_small = 0x7f07039B;

  public static final int mtrl_progress_circular_radius = 0x7f07039C;

  public static final int mtrl_progress_circular_size = 0x7f07039D;

  public static final int mtrl_progress_circular_size_extra_small = 0x7f07039E;

  public static final int mtrl_progress_circular_size_medium = 0x7f07039F;

  public static final int mtrl_progress_circular_size_small = 0x7f0703A0;

  public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f0703A1;

  public static final int mtrl_progress_circular_track_thickness_medium = 0x7f0703A2;

  public static final int mtrl_progress_circular_track_thickness_small = 0x7f0703A3;

  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0703A4;

  public static final int mtrl_progress_track_thickness = 0x7f0703A5;

  public static final int mtrl_shape_corner_size_large_component = 0x7f0703A6;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f0703A7;

  public static final int mtrl_shape_corner_size_small_component = 0x7f0703A8;

  public static final int mtrl_slider_halo_radius = 0x7f0703A9;

  public static final int mtrl_slider_label_padding = 0x7f0703AA;

  public static final int mtrl_slider_label_radius = 0x7f0703AB;

  public static final int mtrl_slider_label_square_side = 0x7f0703AC;

  public static final int mtrl_slider_thumb_elevation = 0x7f0703AD;

  public static final int mtrl_slider_thumb_radius = 0x7f0703AE;

  public static final int mtrl_slider_tick_radius = 0x7f0703AF;

  public static final int mtrl_slider_track_height = 0x7f0703B0;

  public static final int mtrl_slider_track_side_padding = 0x7f0703B1;

  public static final int mtrl_slider_widget_height = 0x7f0703B2;

  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0703B3;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f0703B4;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0703B5;

  public static final int mtrl_snackbar_margin = 0x7f0703B6;

  public static final int mtrl_snackbar_message_margin_horizontal = 0x7f0703B7;

  public static final int mtrl_snackbar_padding_horizontal = 0x7f0703B8;

  public static final int mtrl_switch_text_padding = 0x7f0703B9;

  public static final int mtrl_switch_thumb_elevation = 0x7f0703BA;

  public static final int mtrl_switch_thumb_size = 0x7f0703BB;

  public static final int mtrl_switch_track_height = 0x7f0703BC;

  public static final int mtrl_switch_track_width = 0x7f0703BD;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0703BE;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f0703BF;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0703C0;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f0703C1;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0703C2;

  public static final int mtrl_textinput_counter_margin_start = 0x7f0703C3;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f0703C4;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0703C5;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f0703C6;

  public static final int mtrl_toolbar_default_height = 0x7f0703C7;

  public static final int mtrl_tooltip_arrowSize = 0x7f0703C8;

  public static final int mtrl_tooltip_cornerSize = 0x7f0703C9;

  public static final int mtrl_tooltip_minHeight = 0x7f0703CA;

  public static final int mtrl_tooltip_minWidth = 0x7f0703CB;

  public static final int mtrl_tooltip_padding = 0x7f0703CC;

  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0703CD;

  /**
   * Continues directly from the previous run at 0x7f0703CE with no number skipped.
   */
  public static final int new_file_row_more_menu_margin = 0x7f0703CE;

  public static final int new_file_row_thumbnail_elevation = 0x7f0703CF;

  public static final int new_folder_actions_row_inside_margin = 0x7f0703D0;

  public static final int new_indicator_margin = 0x7f0703D1;

  public static final int nh_comments_view_toolbar_title = 0x7f0703D2;

  public static final int nh_side_comment_padding = 0x7f0703D3;

  /**
   * 0x7f0703D4 and 0x7f0703D5 are unassigned just before this field.
   */
  public static final int notification_action_icon_size = 0x7f0703D6;

  public static final int notification_action_text_size = 0x7f0703D7;

  public static final int notification_big_circle_margin = 0x7f0703D8;

  public static final int notification_content_margin_start = 0x7f0703D9;

  public static final int notification_large_icon_height = 0x7f0703DA;

  public static final int notification_large_icon_width = 0x7f0703DB;

  public static final int notification_main_column_padding_top = 0x7f0703DC;

  public static final int notification_media_narrow_margin = 0x7f0703DD;

  public static final int notification_right_icon_size = 0x7f0703DE;

  public static final int notification_right_side_padding_top = 0x7f0703DF;

  public static final int notification_row_more_margin = 0x7f0703E0;

  public static final int notification_small_icon_background_padding = 0x7f0703E1;

  public static final int notification_small_icon_size_as_large = 0x7f0703E2;

  public static final int notification_subtext_size = 0x7f0703E3;

  public static final int notification_top_pad = 0x7f0703E4;

  public static final int notification_top_pad_large_text = 0x7f0703E5;

  public static final int offline_list_cell_horizontal_margin = 0x7f0703E6;

  /**
   * 0x7f0703E7 is skipped between offline_list_cell_horizontal_margin and this field.
   */
  public static final int passcode_btn_size = 0x7f0703E8;

  public static final int passcode_indicator_diameter = 0x7f0703E9;

  public static final int permission_row_padding = 0x7f0703EA;

  public static final int picker_dropshadow_size = 0x7f0703EB;

  public static final int picker_padding = 0x7f0703EC;

  public static final int picker_right_padding = 0x7f0703ED;

  /**
   * Three numbers, 0x7f0703EE to 0x7f0703F0, go unassigned before this field.
   */
  public static final int preference_dropdown_padding_start = 0x7f0703F1;

  public static final int preference_icon_minWidth = 0x7f0703F2;

  public static final int preference_seekbar_padding_horizontal = 0x7f0703F3;

  public static final int preference_seekbar_padding_vertical = 0x7f0703F4;

  public static final int preference_seekbar_value_minWidth = 0x7f0703F5;

  public static final int preferences_detail_width = 0x7f0703F6;

  public static final int preferences_header_width = 0x7f0703F7;

  public static final int preview_bottom_sheet_elevation = 0x7f0703F8;

  public static final int profile_pic_progress_margin = 0x7f0703F9;

  public static final int profile_pic_progress_width = 0x7f0703FA;

  public static final int profile_pic_progress_width_main_account = 0x7f0703FB;

  public static final int profile_pic_sync_image_size = 0x7f0703FC;

  public static final int profile_pic_sync_image_size_current = 0x7f0703FD;

  public static final int progress_bar_in_button_size = 0x7f0703FE;

  public static final int progress_indicator_size = 0x7f0703FF;

  public static final int progress_thickness = 0x7f070400;

  /**
   * 0x7f070401 is skipped between progress_thickness and this field.
   */
  public static final int promo_profile_circle_size = 0x7f070402;

  /**
   * Starts 178 consecutive fields, from 0x7f070403 to pspdf_thumbnail_grid_item_view_margin at
   * 0x7f0704B4. They use this double-underscore prefix and then the single-underscore form that
   * closes the run; 0xB4 minus 0x03 is 0xB1, or 177, plus one.
   */
  public static final int pspdf__alert_dialog_inset = 0x7f070403;

  public static final int pspdf__annotation_note_hinter_height = 0x7f070404;

  public static final int pspdf__annotation_note_hinter_text_markup_left_padding = 0x7f070405;

  public static final int pspdf__annotation_note_hinter_width = 0x7f070406;

  public static final int pspdf__annotation_selection_border_width = 0x7f070407;

  public static final int pspdf__annotation_selection_guide_line_increase = 0x7f070408;

  public static final int pspdf__annotation_selection_guide_line_width = 0x7f070409;

  public static final int pspdf__annotation_selection_padding = 0x7f07040A;

  public static final int pspdf__audio_inspector_height = 0x7f07040B;

  public static final int pspdf__audio_view_corner_radius = 0x7f07040C;

  public static final int pspdf__audio_view_elevation = 0x7f07040D;

  public static final int pspdf__audio_view_horizontal_margin = 0x7f07040E;

  public static final int pspdf__audio_view_vertical_margin = 0x7f07040F;

  public static final int pspdf__bookmark_page_image_height = 0x7f070410;

  public static final int pspdf__bookmark_page_image_width = 0x7f070411;

  public static final int pspdf__bottom_sheet_max_width = 0x7f070412;

  public static final int pspdf__color_picker_color_padding = 0x7f070413;

  public static final int pspdf__color_picker_color_size = 0x7f070414;

  public static final int pspdf__comparison_target_icon_height = 0x7f070415;

  public static final int pspdf__comparison_target_icon_width = 0x7f070416;

  public static final int pspdf__content_editing_bar_height = 0x7f070417;

  public static final int pspdf__content_editing_compound_size_button_padding_inner = 0x7f070418;

  public static final int pspdf__content_editing_compound_size_button_padding_outer = 0x7f070419;

  public static final int pspdf__content_editing_font_colour_layout_size = 0x7f07041A;

  public static final int pspdf__content_editing_item_min_width = 0x7f07041B;

  public static final int pspdf__content_editing_margin_start_end = 0x7f07041C;

  public static final int pspdf__content_editing_margin_top_bottom = 0x7f07041D;

  public static final int pspdf__content_editing_minus_button_size = 0x7f07041E;

  public static final int pspdf__content_editing_padding_start_end = 0x7f07041F;

  public static final int pspdf__content_editing_plus_button_size = 0x7f070420;

  public static final int pspdf__content_editing_textbutton_padding = 0x7f070421;

  public static final int pspdf__custom_color_picker_padding = 0x7f070422;

  public static final int pspdf__design_bottom_sheet_peek_height_min = 0x7f070423;

  public static final int pspdf__dialog_corner_radius = 0x7f070424;

  public static final int pspdf__dialog_padding = 0x7f070425;

  public static final int pspdf__dialog_title_height = 0x7f070426;

  public static final int pspdf__dialog_title_padding = 0x7f070427;

  public static final int pspdf__dialog_title_text_size = 0x7f070428;

  public static final int pspdf__document_info_group_content_margin_start = 0x7f070429;

  public static final int pspdf__document_info_group_icon_margin_start = 0x7f07042A;

  public static final int pspdf__document_info_group_icon_size = 0x7f07042B;

  public static final int pspdf__document_info_group_margin_bottom = 0x7f07042C;

  public static final int pspdf__document_info_group_margin_end = 0x7f07042D;

  public static final int pspdf__document_info_group_margin_start = 0x7f07042E;

  public static final int pspdf__document_info_group_margin_top = 0x7f07042F;

  public static final int pspdf__document_info_group_title_margin_bottom = 0x7f070430;

  public static final int pspdf__document_info_group_title_text_size = 0x7f070431;

  public static final int pspdf__document_info_item_spacing = 0x7f070432;

  public static final int pspdf__document_info_item_title_and_value_spacing = 0x7f070433;

  public static final int pspdf__document_info_item_title_text_size = 0x7f070434;

  public static final int pspdf__document_info_item_value_text_size = 0x7f070435;

  public static final int pspdf__document_title_overlay_elevation = 0x7f070436;

  public static final int pspdf__electronic_signature_canvas_controller_picker_circles_border_width = 0x7f070437;

  public static final int pspdf__electronic_signature_canvas_controller_picker_circles_inner_inset = 0x7f070438;

  public static final int pspdf__electronic_signature_canvas_controller_picker_circles_inner_size = 0x7f070439;

  public static final int pspdf__electronic_signature_canvas_controller_picker_circles_padding = 0x7f07043A;

  public static final int pspdf__electronic_signature_canvas_controller_picker_circles_size = 0x7f07043B;

  public static final int pspdf__electronic_signature_dialog_height = 0x7f07043C;

  public static final int pspdf__electronic_signature_dialog_width = 0x7f07043D;

  public static final int pspdf__electronic_signature_font_selection_circle_size = 0x7f07043E;

  public static final int pspdf__electronic_signature_layout_padding = 0x7f07043F;

  public static final int pspdf__electronic_signature_save_signature_chip_height = 0x7f070440;

  public static final int pspdf__electronic_signature_save_signature_chip_padding = 0x7f070441;

  public static final int pspdf__floating_thumbnail_bar_corner_radius = 0x7f070442;

  public static final int pspdf__floating_thumbnail_bar_elevation = 0x7f070443;

  public static final int pspdf__floating_thumbnail_bar_margin_above_navigation = 0x7f070444;

  public static final int pspdf__floating_thumbnail_bar_margin_bottom = 0x7f070445;

  public static final int pspdf__floating_thumbnail_bar_margin_horizontal = 0x7f070446;

  public static final int pspdf__floating_thumbnail_bar_margin_top = 0x7f070447;

  public static final int pspdf__form_editing_bar_elevation = 0x7f070448;

  public static final int pspdf__form_editing_bar_height = 0x7f070449;

  public static final int pspdf__highlighted_border_width = 0x7f07044A;

  public static final int pspdf__highlighted_link_annotation_animation_padding = 0x7f07044B;

  public static final int pspdf__highlighted_link_annotation_padding = 0x7f07044C;

  public static final int pspdf__highlighted_rectangle_corner_radius_to_height_ratio = 0x7f07044D;

  public static final int pspdf__highlighted_rectangle_max_corner_radius = 0x7f07044E;

  public static final int pspdf__highlighted_rectangle_min_corner_radius = 0x7f07044F;

  public static final int pspdf__inspector_corner_radius = 0x7f070450;

  public static final int pspdf__inspector_divider_margin = 0x7f070451;

  public static final int pspdf__inspector_elevation = 0x7f070452;

  public static final int pspdf__inspector_item_height = 0x7f070453;

  public static final int pspdf__inspector_padding = 0x7f070454;

  public static final int pspdf__inspector_preview_item_height = 0x7f070455;

  public static final int pspdf__inspector_text_size = 0x7f070456;

  public static final int pspdf__inspector_vertical_padding = 0x7f070457;

  public static final int pspdf__margin_6 = 0x7f070458;

  public static final int pspdf__measurement_precision_spinner_dropdown_horizontal_offset = 0x7f070459;

  public static final int pspdf__measurement_scale_fab_icon_spacing = 0x7f07045A;

  public static final int pspdf__measurement_scale_fab_padding = 0x7f07045B;

  public static final int pspdf__measurement_scale_fab_radius = 0x7f07045C;

  public static final int pspdf__measurement_scale_view_elevation = 0x7f07045D;

  public static final int pspdf__measurement_scale_view_icon_size = 0x7f07045E;

  public static final int pspdf__measurement_scale_view_width = 0x7f07045F;

  public static final int pspdf__measurement_snapping_cross_size = 0x7f070460;

  public static final int pspdf__measurement_snapping_threshold = 0x7f070461;

  public static final int pspdf__measurement_spinner_width = 0x7f070462;

  public static final int pspdf__measurement_unit_spinner_dropdown_horizontal_offset = 0x7f070463;

  public static final int pspdf__measurement_unit_text_margin_start = 0x7f070464;

  public static final int pspdf__measurement_unit_text_width = 0x7f070465;

  public static final int pspdf__measurement_value_text_size = 0x7f070466;

  public static final int pspdf__min_editable_annotation_touch_size = 0x7f070467;

  public static final int pspdf__min_selectable_text_size = 0x7f070468;

  public static final int pspdf__navigation_bar_height = 0x7f070469;

  public static final int pspdf__note_editor_item_card_author_name_text_size = 0x7f07046A;

  public static final int pspdf__note_editor_item_card_content_text_size = 0x7f07046B;

  public static final int pspdf__note_editor_item_card_content_vertical_padding = 0x7f07046C;

  public static final int pspdf__note_editor_item_card_corner_radius = 0x7f07046D;

  public static final int pspdf__note_editor_item_card_elevation = 0x7f07046E;

  public static final int pspdf__note_editor_item_card_margin_vertical = 0x7f07046F;

  public static final int pspdf__note_editor_item_card_padding = 0x7f070470;

  public static final int pspdf__note_editor_item_created_date = 0x7f070471;

  public static final int pspdf__note_editor_item_options_item_height = 0x7f070472;

  public static final int pspdf__note_editor_item_options_item_width = 0x7f070473;

  public static final int pspdf__note_editor_item_recycler_view_padding_horizontal = 0x7f070474;

  public static final int pspdf__note_editor_item_recycler_view_padding_vertical = 0x7f070475;

  public static final int pspdf__note_editor_item_status_count_corner_radius = 0x7f070476;

  public static final int pspdf__note_editor_item_style_box_corner_radius = 0x7f070477;

  public static final int pspdf__note_editor_item_style_box_details_item_spacing_dp = 0x7f070478;

  public static final int pspdf__note_editor_item_style_box_item_padding = 0x7f070479;

  public static final int pspdf__note_editor_item_style_box_padding = 0x7f07047A;

  public static final int pspdf__note_editor_status_box_authors_list_label_size = 0x7f07047B;

  public static final int pspdf__note_editor_status_box_authors_list_text_size = 0x7f07047C;

  public static final int pspdf__note_editor_status_box_item_margin = 0x7f07047D;

  public static final int pspdf__page_creator_dialog_width = 0x7f07047E;

  public static final int pspdf__password_edit_text_default_bottom_space = 0x7f07047F;

  public static final int pspdf__password_edit_text_default_floating_hint_text_size = 0x7f070480;

  public static final int pspdf__popup_toolbar_edge_padding = 0x7f070481;

  public static final int pspdf__scrollable_thumbnail_height = 0x7f070482;

  public static final int pspdf__scrollable_thumbnail_width = 0x7f070483;

  public static final int pspdf__search_inline_input_text_size = 0x7f070484;

  public static final int pspdf__search_inline_result_text_size = 0x7f070485;

  public static final int pspdf__search_result_animation_padding = 0x7f070486;

  public static final int pspdf__search_result_annotation_padding = 0x7f070487;

  public static final int pspdf__search_result_border_width = 0x7f070488;

  public static final int pspdf__search_result_corner_radius_to_height_ratio = 0x7f070489;

  public static final int pspdf__search_result_max_corner_radius = 0x7f07048A;

  public static final int pspdf__search_result_min_corner_radius = 0x7f07048B;

  public static final int pspdf__search_result_padding = 0x7f07048C;

  public static final int pspdf__settings_mode_popup_window_padding = 0x7f07048D;

  public static final int pspdf__settings_mode_section_title_margin_bottom = 0x7f07048E;

  public static final int pspdf__settings_preset_selected_border = 0x7f07048F;

  public static final int pspdf__settings_preset_unselected_border = 0x7f070490;

  public static final int pspdf__shape_drawing_helpers_width = 0x7f070491;

  public static final int pspdf__signature_canvas_controller_picker_circles_padding = 0x7f070492;

  public static final int pspdf__signature_canvas_controller_picker_circles_size = 0x7f070493;

  public static final int pspdf__signature_dialog_height = 0x7f070494;

  public static final int pspdf__signature_dialog_width = 0x7f070495;

  public static final int pspdf__signature_layout_padding = 0x7f070496;

  public static final int pspdf__signature_list_item_height = 0x7f070497;

  public static final int pspdf__signature_signer_chip_avatar_padding = 0x7f070498;

  public static final int pspdf__signature_signer_chip_height = 0x7f070499;

  public static final int pspdf__signature_signer_list_selected_item_avatar_size = 0x7f07049A;

  public static final int pspdf__signature_signer_list_selected_item_height = 0x7f07049B;

  public static final int pspdf__sound_annotation_size = 0x7f07049C;

  public static final int pspdf__tab_bar_height = 0x7f07049D;

  public static final int pspdf__tab_bar_item_close_button_padding = 0x7f07049E;

  public static final int pspdf__tab_bar_item_horizontal_padding = 0x7f07049F;

  public static final int pspdf__tab_bar_item_margin_width = 0x7f0704A0;

  public static final int pspdf__tab_bar_maximum_width = 0x7f0704A1;

  public static final int pspdf__tab_bar_minimum_width = 0x7f0704A2;

  public static final int pspdf__tab_bar_text_size = 0x7f0704A3;

  public static final int pspdf__thumbnail_bar_border_size = 0x7f0704A4;

  public static final int pspdf__thumbnail_bar_content_padding = 0x7f0704A5;

  public static final int pspdf__thumbnail_bar_thumbnails_padding = 0x7f0704A6;

  public static final int pspdf__thumbnail_height = 0x7f0704A7;

  public static final int pspdf__thumbnail_width = 0x7f0704A8;

  public static final int pspdf__toolbar_elevation = 0x7f0704A9;

  public static final int pspdf__vertical_toolbar_horizontal_margin = 0x7f0704AA;

  public static final int pspdf__vertical_toolbar_vertical_margin = 0x7f0704AB;

  public static final int pspdf__view_annotation_size = 0x7f0704AC;

  /**
   * From here to the end of this run, names use a single underscore after the prefix, so the
   * one-underscore and two-underscore spellings refer to different fields. They sort next to each
   * other because the underscore character sorts below lowercase letters.
   */
  public static final int pspdf_comparison_breadcrumbs_height = 0x7f0704AD;

  public static final int pspdf_comparison_helper_width = 0x7f0704AE;

  public static final int pspdf_stepper_height = 0x7f0704AF;

  public static final int pspdf_stepper_margin_bottom = 0x7f0704B0;

  public static final int pspdf_stepper_margin_end = 0x7f0704B1;

  public static final int pspdf_stepper_margin_start = 0x7f0704B2;

  public static final int pspdf_stepper_margin_top = 0x7f0704B3;

  public static final int pspdf_thumbnail_grid_item_view_margin = 0x7f0704B4;

  /**
   * 0x7f0704B5 is unassigned, between the end of the previous run and this field.
   */
  public static final int recents_empty_state_width = 0x7f0704B6;

  public static final int recents_width = 0x7f0704B7;

  public static final int regular_button_height = 0x7f0704B8;

  public static final int row_back = 0x7f0704B9;

  public static final int row_bookmarks_size = 0x7f0704BA;

  /**
   * 0x7f0704BB is skipped between row_bookmarks_size and this field.
   */
  public static final int row_template_height = 0x7f0704BC;

  public static final int row_template_height_with_margin = 0x7f0704BD;

  public static final int search_filter_button_margin = 0x7f0704BE;

  public static final int search_filter_button_margin_between = 0x7f0704BF;

  public static final int search_filter_label_padding = 0x7f0704C0;

  public static final int search_filter_view_action_weight = 0x7f0704C1;

  public static final int search_filter_view_fragment_weight = 0x7f0704C2;

  public static final int search_filter_view_padding = 0x7f0704C3;

  public static final int search_filters_clear_radius = 0x7f0704C4;

  public static final int search_filters_elevation = 0x7f0704C5;

  public static final int search_query_input_width = 0x7f0704C6;

  public static final int side_nav_domain_height = 0x7f0704C7;

  public static final int side_nav_item_height = 0x7f0704C8;

  public static final int side_nav_popup_elevation = 0x7f0704C9;

  public static final int side_nav_trial_min_height = 0x7f0704CA;

  public static final int side_nav_trial_padding_end = 0x7f0704CB;

  public static final int side_nav_trial_padding_start = 0x7f0704CC;

  public static final int side_nav_used_space_img_size = 0x7f0704CD;

  public static final int side_nav_width = 0x7f0704CE;

  public static final int slide_view_height = 0x7f0704CF;

  public static final int slide_view_margin = 0x7f0704D0;

  public static final int slide_view_width = 0x7f0704D1;

  /**
   * 0x7f0704D2 is skipped between slide_view_width and this field.
   */
  public static final int small_icon_size = 0x7f0704D3;

  public static final int spinner_min_height = 0x7f0704D4;

  public static final int splashscreen_icon_mask_size_no_background = 0x7f0704D5;

  public static final int splashscreen_icon_mask_size_with_background = 0x7f0704D6;

  public static final int splashscreen_icon_mask_stroke_no_background = 0x7f0704D7;

  public static final int splashscreen_icon_mask_stroke_with_background = 0x7f0704D8;

  public static final int splashscreen_icon_size = 0x7f0704D9;

  public static final int splashscreen_icon_size_no_background = 0x7f0704DA;

  public static final int splashscreen_icon_size_with_background = 0x7f0704DB;

  /**
   * 0x7f0704DC is skipped between splashscreen_icon_size_with_background and this field.
   */
  public static final int structure_navigator_tabs_size = 0x7f0704DD;

  public static final int tab_padding = 0x7f0704DE;

  public static final int tab_view_text_size = 0x7f0704DF;

  public static final int tablet_row_back_height = 0x7f0704E0;

  public static final int terms_of_service_agree_height = 0x7f0704E1;

  public static final int terms_of_service_agree_width = 0x7f0704E2;

  public static final int terms_of_service_default_margin = 0x7f0704E3;

  public static final int terms_of_service_logo_size_multiplier = 0x7f0704E4;

  /**
   * 0x7f0704E5 is skipped before this field. The seven text_ fields from here take the consecutive
   * values 0x7f0704E6 to 0x7f0704EC.
   */
  public static final int text_double_extra_large = 0x7f0704E6;

  public static final int text_extra_large = 0x7f0704E7;

  public static final int text_extra_small = 0x7f0704E8;

  public static final int text_large = 0x7f0704E9;

  public static final int text_medium = 0x7f0704EA;

  public static final int text_regular = 0x7f0704EB;

  public static final int text_small = 0x7f0704EC;

  /**
   * 0x7f0704ED and 0x7f0704EE are unassigned between text_small and this field.
   */
  public static final int title_margin = 0x7f0704EF;

  public static final int toolbar_elevation = 0x7f0704F0;

  public static final int toolbar_height = 0x7f0704F1;

  public static final int toolbar_icon_size = 0x7f0704F2;

  public static final int tooltip_corner_radius = 0x7f0704F3;

  public static final int tooltip_horizontal_padding = 0x7f0704F4;

  public static final int tooltip_margin = 0x7f0704F5;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f0704F6;

  public static final int tooltip_precise_anchor_threshold = 0x7f0704F7;

  public static final int tooltip_vertical_padding = 0x7f0704F8;

  public static final int tooltip_y_offset_non_touch = 0x7f0704F9;

  public static final int tooltip_y_offset_touch = 0x7f0704FA;

  /**
   * 0x7f0704FB is skipped between tooltip_y_offset_touch and this field.
   */
  public static final int upfolder_shared_by_min_height = 0x7f0704FC;

  public static final int upload_item_margin = 0x7f0704FD;

  public static final int upload_multiple_cell_height = 0x7f0704FE;

  public static final int upload_remove_container_size = 0x7f0704FF;

  public static final int user_dialog_icons_size = 0x7f070500;

  public static final int user_profile_font_size = 0x7f070501;

  public static final int version_margin_end = 0x7f070502;

  public static final int workflow_avatar_size = 0x7f070503;

  public static final int workflow_avatar_size_with_border = 0x7f070504;

  /**
   * Highest value in the table, at 0x7f070509. The four numbers 0x7f070505 to 0x7f070508 below it
   * are unassigned, so workflow_avatar_size_with_border at 0x7f070504 holds the next lower value.
   */
  public static final int wrap_content = 0x7f070509;

  static {
    // Runs once, when the class is first initialized, and is the only assignment of this blank
    // final. The language requires exactly one, so removing this line or adding a second
    // assignment both fail to compile. Until this runs, the field holds 0, which can be seen only
    // by a read made during this class's own initialization.
    dialog_base_bottom_buttons_height = 0x7f0700F0;
  }
}
