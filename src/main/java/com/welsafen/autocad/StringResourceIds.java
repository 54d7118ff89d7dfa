/*
 * A flat table of named int constants with no behavior: the class is final, its only constructor
 * is private, and it has no methods, so callers only read its static fields by name. Most fields
 * get their value where they are declared, while the blank finals at the top, plus
 * download_in_progress further down, get theirs from the static block at the end when the class is
 * initialized. The two kinds behave differently for callers. A declaration-initialized field is a
 * compile-time constant, so javac copies its value into every class that reads it. A static-block
 * field is read from this class at run time, and that first read triggers this class's
 * initialization.
 */
package com.welsafen.autocad;

/**
 * Declared final, and with no accessible constructor it can be neither subclassed nor
 * instantiated, so every use is a static read such as StringResourceIds.cancel.
 */
public final class StringResourceIds {

    /**
     * A blank final, so it is not a constant variable under the Java rules: other classes read it
     * at run time rather than inlining it, and it cannot serve as a switch case label. The static
     * block gives it 2132017833, one below download_completed.
     */
    public static final int download;
    /**
     * A constant variable: javac copies 2132017834 into each class that reads it, so changing it
     * here takes effect only after those classes are recompiled, and it can label a switch case,
     * unlike download above it.
     */
    public static final int download_completed = 2132017834;
    /**
     * 2132017835 sits in a run with no gaps. download is 2132017833, this field's neighbor is
     * 2132017834, download_in_progress is 2132017836 from the static block, and
     * download_will_be_cancelled is 2132017837 lower down, so the four download names take
     * consecutive values.
     */
    public static final int download_failed = 2132017835;

    /**
     * Start of the blank finals; the static block assigns each exactly once, and the compiler
     * rejects the class if one is left unassigned or assigned twice. This one gets 2132017496, one
     * above auto_update_warning_title at 2132017495 in the main list.
     */
    public static final int autocad_download_finished;
    public static final int autocad_download_started;
    public static final int autocad_downloading;
    public static final int autocad_downloading_for_file;
    /**
     * Gets 2132017500 in the static block, one below autocad_error at 2132017501, so the autocad
     * values assigned there fill slots the declaration list leaves open.
     */
    public static final int autocad_drawing;
    /**
     * Gets 2132017507, filling the slot between autocad_file_needs_storage_permission at
     * 2132017506 and autocad_log_in_required at 2132017508.
     */
    public static final int autocad_loading;
    /**
     * Gets 2132017509; with autocad_preview_description at 2132017510 and autocad_preview_question
     * at 2132017511 it runs up to automatically_save at 2132017512, so that stretch has no hole
     * once the static block has run.
     */
    public static final int autocad_opening_file;
    public static final int autocad_preview_description;
    public static final int autocad_preview_question;
    /**
     * Gets 2132017863, the value between employee at 2132017862 and empty_directory_button at
     * 2132017864.
     */
    public static final int empty;
    /**
     * Gets 2132018015, between file_name_period_end_msg at 2132018014 and
     * file_open_header_open_choose_a_different_app at 2132018016.
     */
    public static final int file_not_found;
    /**
     * Gets 2132018450, between nearby_projects_dialog_title at 2132018449 and never at 2132018451.
     */
    public static final int need_network_msg;
    /**
     * Gets 2132018475, one below no_network_connectivity at 2132018476; the two names differ only
     * in their ending and hold separate values, as does no_internet_connection at 2132018470.
     */
    public static final int no_network_connection;
    /**
     * Gets 2132018488, between no_tasks_to_care_of at 2132018487 and no_workflows_to_care_of at
     * 2132018489.
     */
    public static final int no_thanks_text;
    /**
     * Gets 2132019235, between remember_me at 2132019234 and remove at 2132019236.
     */
    public static final int remind_later_text;
    /**
     * Last of the top block of blank finals; it gets 2132019266, between
     * runtime_permission_settings at 2132019265 and same_folder at 2132019267.
     */
    public static final int runtime_permission_write_external_storage;

    /**
     * Opens the declaration-initialized list with 2132017152, the smallest value in the class.
     * From here values mostly rise by one per line. Where a step is larger, the skipped value
     * belongs either to a static-block field or to no field at all, so a value cannot be worked
     * out from its neighbor by adding one.
     */
    public static final int a_few_seconds_ago = 2132017152;
    /**
     * These names take 2132017153 through 2132017179, one per line with no hole, 27 fields in all.
     */
    public static final int abc_action_bar_home_description = 2132017153;
    public static final int abc_action_bar_up_description = 2132017154;
    public static final int abc_action_menu_overflow_description = 2132017155;
    public static final int abc_action_mode_done = 2132017156;
    public static final int abc_activity_chooser_view_see_all = 2132017157;
    public static final int abc_activitychooserview_choose_application = 2132017158;
    public static final int abc_capital_off = 2132017159;
    public static final int abc_capital_on = 2132017160;
    public static final int abc_menu_alt_shortcut_label = 2132017161;
    public static final int abc_menu_ctrl_shortcut_label = 2132017162;
    public static final int abc_menu_delete_shortcut_label = 2132017163;
    public static final int abc_menu_enter_shortcut_label = 2132017164;
    public static final int abc_menu_function_shortcut_label = 2132017165;
    public static final int abc_menu_meta_shortcut_label = 2132017166;
    public static final int abc_menu_shift_shortcut_label = 2132017167;
    public static final int abc_menu_space_shortcut_label = 2132017168;
    public static final int abc_menu_sym_shortcut_label = 2132017169;
    public static final int abc_prepend_shortcut_label = 2132017170;
    public static final int abc_search_hint = 2132017171;
    public static final int abc_searchview_description_clear = 2132017172;
    public static final int abc_searchview_description_query = 2132017173;
    public static final int abc_searchview_description_search = 2132017174;
    public static final int abc_searchview_description_submit = 2132017175;
    public static final int abc_searchview_description_voice = 2132017176;
    public static final int abc_shareactionprovider_share_with = 2132017177;
    public static final int abc_shareactionprovider_share_with_application = 2132017178;
    public static final int abc_toolbar_collapse_description = 2132017179;
    public static final int access_as = 2132017180;
    public static final int access_denied = 2132017181;
    public static final int access_denied_msg = 2132017182;
    public static final int access_forbidden = 2132017183;
    public static final int access_requests_ok_button = 2132017184;
    public static final int access_requests_rationale = 2132017185;
    public static final int access_requests_title = 2132017186;
    public static final int accessible_by = 2132017187;
    public static final int accessible_for_standard_users = 2132017188;
    public static final int accnt_users_only = 2132017189;
    public static final int account = 2132017190;
    public static final int account_disabled_msg = 2132017191;
    public static final int account_disabled_title = 2132017192;
    public static final int account_locked_contact_administrator = 2132017193;
    public static final int account_locked_perm = 2132017194;
    public static final int account_locked_perm_is_admin = 2132017195;
    public static final int account_locked_perm_not_admin = 2132017196;
    public static final int account_locked_temp = 2132017197;
    public static final int account_locked_temp_is_admin = 2132017198;
    public static final int account_locked_temp_not_admin = 2132017199;
    public static final int account_locked_title = 2132017200;
    public static final int account_no_confirmed = 2132017201;
    public static final int account_pay_problem = 2132017202;
    public static final int account_switched_to = 2132017203;
    public static final int action_fail = 2132017204;
    public static final int actions_sheet_selection_hint = 2132017205;
    public static final int activity_commented_on = 2132017206;
    public static final int activity_copied = 2132017207;
    public static final int activity_created = 2132017208;
    public static final int activity_deleted = 2132017209;
    public static final int activity_details = 2132017210;
    public static final int activity_moved = 2132017211;
    public static final int activity_renamed = 2132017212;
    public static final int activity_restored = 2132017213;
    public static final int activity_stream_edit = 2132017214;
    public static final int activity_stream_title = 2132017215;
    public static final int activity_this_folder = 2132017216;
    public static final int activity_uploaded = 2132017217;
    public static final int add = 2132017218;
    public static final int add_account = 2132017219;
    public static final int add_another_account = 2132017220;
    public static final int add_comment = 2132017221;
    public static final int add_content_audio = 2132017222;
    public static final int add_content_capture_media = 2132017223;
    public static final int add_content_file_templates = 2132017224;
    public static final int add_content_files = 2132017225;
    public static final int add_content_folder_templates = 2132017226;
    public static final int add_content_geotagged_photos = 2132017227;
    public static final int add_content_less = 2132017228;
    public static final int add_content_more = 2132017229;
    public static final int add_content_new_folder = 2132017230;
    public static final int add_content_new_text_file = 2132017231;
    public static final int add_content_photo = 2132017232;
    public static final int add_content_scan = 2132017233;
    public static final int add_content_scanner = 2132017234;
    public static final int add_content_templates = 2132017235;
    public static final int add_content_upload = 2132017236;
    public static final int add_content_video = 2132017237;
    public static final int add_folder_description_btn = 2132017238;
    public static final int add_group = 2132017239;
    public static final int add_initials = 2132017240;
    public static final int add_location = 2132017241;
    public static final int add_signature = 2132017242;
    public static final int add_tab_here = 2132017243;
    public static final int add_user = 2132017244;
    public static final int add_user_hint = 2132017245;
    /**
     * The names sort as text, not as numbers: admin_access_12_months (2132017246) comes before
     * admin_access_1_month (2132017247), because the character 2 has a lower code point than the
     * underscore.
     */
    public static final int admin_access_12_months = 2132017246;
    public static final int admin_access_1_month = 2132017247;
    public static final int admin_access_3_months = 2132017248;
    public static final int admin_access_6_months = 2132017249;
    public static final int admin_access_access_type_title = 2132017250;
    public static final int admin_access_activate_one_user_snackbar = 2132017251;
    public static final int admin_access_activate_user = 2132017252;
    public static final int admin_access_activate_users = 2132017253;
    public static final int admin_access_activate_users_snackbar = 2132017254;
    public static final int admin_access_active_users = 2132017255;
    public static final int admin_access_active_users_quantity = 2132017256;
    public static final int admin_access_ad_authentication = 2132017257;
    public static final int admin_access_add_new_user = 2132017258;
    public static final int admin_access_add_to_group = 2132017259;
    public static final int admin_access_add_to_group_one_user_info = 2132017260;
    public static final int admin_access_add_to_group_owner_subtitle = 2132017261;
    public static final int admin_access_add_to_group_users_info = 2132017262;
    public static final int admin_access_add_to_groups = 2132017263;
    public static final int admin_access_admin = 2132017264;
    public static final int admin_access_authentication = 2132017265;
    public static final int admin_access_cannot_activate_yourself = 2132017266;
    public static final int admin_access_cannot_change_type_yourself = 2132017267;
    public static final int admin_access_cannot_deactivate_yourself = 2132017268;
    public static final int admin_access_cannot_delete_yourself = 2132017269;
    public static final int admin_access_change_role = 2132017270;
    public static final int admin_access_change_role_error_dialog_action_completed_for_one_user = 2132017271;
    public static final int admin_access_change_role_error_dialog_action_completed_for_users = 2132017272;
    public static final int admin_access_change_role_error_dialog_text_message = 2132017273;
    public static final int admin_access_change_to_power_user = 2132017274;
    public static final int admin_access_change_to_standard_user = 2132017275;
    public static final int admin_access_change_username = 2132017276;
    public static final int admin_access_change_username_dialog_content = 2132017277;
    public static final int admin_access_change_username_dialog_positive_button_text = 2132017278;
    public static final int admin_access_change_username_dialog_title = 2132017279;
    public static final int admin_access_change_usertype = 2132017280;
    public static final int admin_access_changed_one_user_type_snackbar = 2132017281;
    public static final int admin_access_changed_users_type_snackbar = 2132017282;
    public static final int admin_access_deactivate = 2132017283;
    public static final int admin_access_deactivate_after_inactivity = 2132017284;
    public static final int admin_access_deactivate_after_inactivity_for = 2132017285;
    public static final int admin_access_deactivate_on = 2132017286;
    public static final int admin_access_deactivate_on_date = 2132017287;
    public static final int admin_access_deactivate_one_user_snackbar = 2132017288;
    public static final int admin_access_deactivate_user = 2132017289;
    public static final int admin_access_deactivate_user_dialog_content = 2132017290;
    public static final int admin_access_deactivate_user_dialog_title = 2132017291;
    public static final int admin_access_deactivate_users = 2132017292;
    public static final int admin_access_deactivate_users_dialog_content = 2132017293;
    public static final int admin_access_deactivate_users_dialog_title = 2132017294;
    public static final int admin_access_deactivate_users_snackbar = 2132017295;
    public static final int admin_access_default_role = 2132017296;
    public static final int admin_access_delete_on = 2132017297;
    public static final int admin_access_delete_on_date = 2132017298;
    public static final int admin_access_delete_one_user_snackbar = 2132017299;
    public static final int admin_access_delete_user = 2132017300;
    public static final int admin_access_delete_user_dialog_content = 2132017301;
    public static final int admin_access_delete_user_dialog_title = 2132017302;
    public static final int admin_access_delete_users = 2132017303;
    public static final int admin_access_delete_users_dialog_content = 2132017304;
    public static final int admin_access_delete_users_dialog_title = 2132017305;
    public static final int admin_access_delete_users_snackbar = 2132017306;
    public static final int admin_access_discard_message = 2132017307;
    public static final int admin_access_discard_title = 2132017308;
    public static final int admin_access_edit_profile = 2132017309;
    public static final int admin_access_welsafen_authentication = 2132017310;
    public static final int admin_access_email = 2132017311;
    public static final int admin_access_email_address_already_in_use_error = 2132017312;
    public static final int admin_access_email_cannot_be_empty = 2132017313;
    public static final int admin_access_email_in_use = 2132017314;
    public static final int admin_access_filter_name_ascending = 2132017315;
    public static final int admin_access_filter_name_descending = 2132017316;
    public static final int admin_access_filter_sort_by = 2132017317;
    public static final int admin_access_filter_status = 2132017318;
    public static final int admin_access_filter_status_active = 2132017319;
    public static final int admin_access_filter_status_any = 2132017320;
    public static final int admin_access_filter_status_deactivated = 2132017321;
    public static final int admin_access_filter_status_deleted = 2132017322;
    public static final int admin_access_filter_status_locked = 2132017323;
    public static final int admin_access_filter_status_pending = 2132017324;
    public static final int admin_access_filter_status_unknown = 2132017325;
    public static final int admin_access_filter_type = 2132017326;
    public static final int admin_access_filter_type_admin_power_users = 2132017327;
    public static final int admin_access_filter_type_all_users = 2132017328;
    public static final int admin_access_filter_type_standard_users = 2132017329;
    public static final int admin_access_first_name = 2132017330;
    public static final int admin_access_first_name_lenght_error = 2132017331;
    public static final int admin_access_for = 2132017332;
    public static final int admin_access_groups = 2132017333;
    public static final int admin_access_invalid_email_address_error = 2132017334;
    public static final int admin_access_last_name = 2132017335;
    public static final int admin_access_last_name_lenght_error = 2132017336;
    public static final int admin_access_ldap_username = 2132017337;
    public static final int admin_access_login_verification_reset = 2132017338;
    public static final int admin_access_manage_users = 2132017339;
    public static final int admin_access_manage_users_groups = 2132017340;
    public static final int admin_access_map_drive_access_type = 2132017341;
    public static final int admin_access_map_drive_web_access_type = 2132017342;
    public static final int admin_access_message = 2132017343;
    public static final int admin_access_new_account = 2132017344;
    public static final int admin_access_new_account_created_successfully = 2132017345;
    public static final int admin_access_no_groups_description = 2132017346;
    public static final int admin_access_no_groups_title = 2132017347;
    public static final int admin_access_no_user_found_title = 2132017348;
    public static final int admin_access_no_users_description = 2132017349;
    public static final int admin_access_no_users_title = 2132017350;
    public static final int admin_access_one_or_more_characters_not_allowed_error = 2132017351;
    public static final int admin_access_power_user = 2132017352;
    public static final int admin_access_power_users = 2132017353;
    public static final int admin_access_profile = 2132017354;
    public static final int admin_access_resend_confirmation_email = 2132017355;
    public static final int admin_access_resend_invitation = 2132017356;
    public static final int admin_access_resend_user_invitation_snackbar = 2132017357;
    public static final int admin_access_resend_users_invitation_snackbar = 2132017358;
    public static final int admin_access_reset = 2132017359;
    public static final int admin_access_reset_password = 2132017360;
    public static final int admin_access_reset_password_dialog_content = 2132017361;
    public static final int admin_access_reset_password_dialog_title = 2132017362;
    public static final int admin_access_reset_password_snackbar = 2132017363;
    public static final int admin_access_reset_two_factor_auth = 2132017364;
    public static final int admin_access_select_date = 2132017365;
    public static final int admin_access_selected = 2132017366;
    public static final int admin_access_service_account = 2132017367;
    public static final int admin_access_service_account_footnote = 2132017368;
    public static final int admin_access_service_account_selected = 2132017369;
    public static final int admin_access_sso_authentication = 2132017370;
    public static final int admin_access_standard_user = 2132017371;
    public static final int admin_access_standard_users = 2132017372;
    public static final int admin_access_top_results = 2132017373;
    public static final int admin_access_two_factor_auth = 2132017374;
    public static final int admin_access_two_factor_auth_info = 2132017375;
    public static final int admin_access_unlock_one_user_snackbar = 2132017376;
    public static final int admin_access_unlock_user = 2132017377;
    public static final int admin_access_unlock_users = 2132017378;
    public static final int admin_access_unlock_users_snackbar = 2132017379;
    public static final int admin_access_user_added_to_group = 2132017380;
    public static final int admin_access_user_added_to_groups = 2132017381;
    public static final int admin_access_user_details = 2132017382;
    public static final int admin_access_user_expires = 2132017383;
    public static final int admin_access_user_profile_pending_validation_info = 2132017384;
    public static final int admin_access_user_profile_updated_successfully = 2132017385;
    public static final int admin_access_user_removed_from_group = 2132017386;
    public static final int admin_access_user_removed_from_groups = 2132017387;
    public static final int admin_access_user_role = 2132017388;
    public static final int admin_access_user_role_has_been_changed = 2132017389;
    public static final int admin_access_user_type = 2132017390;
    public static final int admin_access_user_type_has_been_changed = 2132017391;
    public static final int admin_access_user_view_subtitle = 2132017392;
    public static final int admin_access_username = 2132017393;
    public static final int admin_access_username_already_in_use_error = 2132017394;
    public static final int admin_access_username_cannot_be_empty = 2132017395;
    public static final int admin_access_username_cant_start_or_end_with_period_error = 2132017396;
    public static final int admin_access_username_change_in_progress = 2132017397;
    public static final int admin_access_username_characters_hint = 2132017398;
    public static final int admin_access_username_in_use = 2132017399;
    public static final int admin_access_username_invalid_email = 2132017400;
    public static final int admin_access_username_lenght_error = 2132017401;
    public static final int admin_access_users = 2132017402;
    public static final int admin_access_users_added_to_group = 2132017403;
    public static final int admin_access_users_added_to_groups = 2132017404;
    public static final int admin_access_users_removed_from_group = 2132017405;
    public static final int admin_access_users_removed_from_groups = 2132017406;
    public static final int admin_access_users_search_not_found_title = 2132017407;
    public static final int admin_access_users_selected = 2132017408;
    public static final int admin_access_web_access_type = 2132017409;
    public static final int admin_does_not_allow_third_party_app = 2132017410;
    public static final int administrator = 2132017411;
    public static final int advanced_settings = 2132017412;
    /**
     * No field in this class is set to 2132017413, 2132017414 or 2132017415; the value jumps from
     * advanced_settings at 2132017412 to 2132017416 here.
     */
    public static final int after_14_days = 2132017416;
    public static final int after_15_min = 2132017417;
    /**
     * Text order again: after_14_days and after_15_min (2132017416, 2132017417) precede
     * after_1_day (2132017418), and after_2_min, after_30_days, after_30_min, after_5_min and
     * after_7_days follow in character order rather than by their numbers.
     */
    public static final int after_1_day = 2132017418;
    public static final int after_1_hour = 2132017419;
    public static final int after_1_min = 2132017420;
    public static final int after_2_min = 2132017421;
    public static final int after_30_days = 2132017422;
    public static final int after_30_min = 2132017423;
    public static final int after_5_min = 2132017424;
    public static final int after_7_days = 2132017425;
    public static final int ai_assistant_ask_me_anything = 2132017426;
    public static final int ai_assistant_clear_chat = 2132017427;
    public static final int ai_assistant_clear_chat_dialog_button = 2132017428;
    public static final int ai_assistant_clear_chat_dialog_message = 2132017429;
    public static final int ai_assistant_clear_chat_dialog_title = 2132017430;
    public static final int ai_assistant_menu_title = 2132017431;
    public static final int ai_assistant_more_dots = 2132017432;
    public static final int ai_assistant_qa_may_display_inaccurate_info = 2132017433;
    public static final int ai_assistant_something_went_wrong_contact_center = 2132017434;
    public static final int ai_assistant_starting_text = 2132017435;
    public static final int ai_assistant_summarize_this_file = 2132017436;
    public static final int ai_assistant_this_file_could_not_be_analyzed = 2132017437;
    public static final int ai_assistant_title = 2132017438;
    public static final int ai_assistant_try_again = 2132017439;
    public static final int ai_assistant_view_less = 2132017440;
    public static final int ai_assistant_view_more = 2132017441;
    public static final int ai_assistant_view_suggestions = 2132017442;
    public static final int ai_requests_limit_reached_description = 2132017443;
    public static final int ai_requests_limit_reached_title = 2132017444;
    public static final int ai_summary_clipboard_label = 2132017445;
    public static final int ai_summary_negative_feedback_dialog_message = 2132017446;
    public static final int ai_summary_negative_feedback_dialog_title = 2132017447;
    public static final int ai_summary_starting_text = 2132017448;
    public static final int ai_summary_title = 2132017449;
    public static final int all_files_are_up_to_date = 2132017450;
    public static final int all_groups_already_added = 2132017451;
    public static final int allow_access = 2132017452;
    public static final int allow_downloads = 2132017453;
    public static final int allow_downloads_no = 2132017454;
    public static final int allow_downloads_yes = 2132017455;
    public static final int amount_of_feet = 2132017456;
    public static final int amount_of_kms = 2132017457;
    public static final int amount_of_meters = 2132017458;
    public static final int amount_of_miles = 2132017459;
    public static final int and = 2132017460;
    public static final int and_disable_these_folders_from_auto_updating = 2132017461;
    public static final int androidx_startup = 2132017462;
    public static final int anyone = 2132017463;
    public static final int anytone_w_pwd = 2132017464;
    public static final int app_name = 2132017465;
    public static final int app_version = 2132017466;
    public static final int app_version_caption = 2132017467;
    public static final int appbar_scrolling_view_behavior = 2132017468;
    public static final int approve_task_complete = 2132017469;
    public static final int approve_task_description = 2132017470;
    public static final int approve_task_description_e_signature = 2132017471;
    public static final int approve_task_title = 2132017472;
    public static final int are_you_sure_you_would_like_to_cancel_all_files_in_progress_ = 2132017473;
    public static final int assigned_by = 2132017474;
    public static final int assignees = 2132017475;
    public static final int authentication_failed_please_re_login = 2132017476;
    public static final int auto_folder_update_size_error_cancel = 2132017477;
    public static final int auto_folder_update_size_error_continue = 2132017478;
    public static final int auto_folder_update_size_error_disable = 2132017479;
    public static final int auto_folder_update_size_error_increase_storage = 2132017480;
    public static final int auto_save = 2132017481;
    public static final int auto_save_summary = 2132017482;
    public static final int auto_update = 2132017483;
    public static final int auto_update_dismiss_title = 2132017484;
    public static final int auto_update_folder = 2132017485;
    public static final int auto_update_folder_msg = 2132017486;
    public static final int auto_update_info_message = 2132017487;
    public static final int auto_update_info_title = 2132017488;
    public static final int auto_update_storage_limit_message = 2132017489;
    public static final int auto_update_storage_limit_title = 2132017490;
    public static final int auto_update_warning_all_message = 2132017491;
    public static final int auto_update_warning_message_multiple_file_multiple_folders = 2132017492;
    public static final int auto_update_warning_message_multiple_file_single_folder = 2132017493;
    public static final int auto_update_warning_message_single = 2132017494;
    public static final int auto_update_warning_title = 2132017495;
    /**
     * 2132017501 follows autocad_drawing at 2132017500 from the static block; this line and the
     * next five run to 2132017506, and the static block supplies 2132017507.
     */
    public static final int autocad_error = 2132017501;
    public static final int autocad_feature_disabled = 2132017502;
    public static final int autocad_file_cannot_open_description = 2132017503;
    public static final int autocad_file_cannot_open_title = 2132017504;
    public static final int autocad_file_locked_to_download = 2132017505;
    public static final int autocad_file_needs_storage_permission = 2132017506;
    /**
     * 2132017508 sits between two static-block values, autocad_loading at 2132017507 and
     * autocad_opening_file at 2132017509.
     */
    public static final int autocad_log_in_required = 2132017508;
    public static final int automatically_save = 2132017512;
    public static final int autoupload_continue = 2132017513;
    public static final int autoupload_failed = 2132017514;
    public static final int autoupload_failed_files = 2132017515;
    public static final int autoupload_invalid_path_explanation = 2132017516;
    public static final int autoupload_log_out_info = 2132017517;
    public static final int autoupload_login_required = 2132017518;
    public static final int autoupload_proceed_to_login = 2132017519;
    public static final int autoupload_processing = 2132017520;
    public static final int autoupload_retry_all = 2132017521;
    public static final int autoupload_select_another_folder_explanation = 2132017522;
    public static final int autoupload_settings_sync_folder = 2132017523;
    public static final int autoupload_settings_wifi_only = 2132017524;
    public static final int autoupload_setup_change_folder = 2132017525;
    public static final int autoupload_setup_explanation = 2132017526;
    public static final int autoupload_setup_new_folder = 2132017527;
    public static final int autoupload_setup_select_another_folder = 2132017528;
    public static final int autoupload_setup_select_folder = 2132017529;
    public static final int autoupload_setup_select_folder_info = 2132017530;
    public static final int autoupload_setup_select_folder_selected = 2132017531;
    public static final int autoupload_setup_title = 2132017532;
    public static final int autoupload_take_photo = 2132017533;
    public static final int autoupload_upload_failed = 2132017534;
    public static final int autoupload_upload_paused_message = 2132017535;
    public static final int autoupload_upload_paused_title = 2132017536;
    public static final int autoupload_uploading = 2132017537;
    public static final int autoupload_widget_all_photos_synced = 2132017538;
    public static final int autoupload_widget_no_network_connection = 2132017539;
    public static final int autoupload_widget_wait_for_wifi = 2132017540;
    /**
     * No field in this class holds 2132017541, the value between autoupload_widget_wait_for_wifi
     * and this one.
     */
    public static final int backup_dialog_left = 2132017542;
    public static final int backup_dialog_message = 2132017543;
    public static final int backup_dialog_right = 2132017544;
    public static final int backup_dialog_title = 2132017545;
    public static final int billing_address = 2132017546;
    public static final int blank_filename_msg = 2132017547;
    public static final int bookmark_created_successful = 2132017548;
    public static final int bookmark_creation_unsuccessful = 2132017549;
    public static final int bookmark_delete_succesful = 2132017550;
    public static final int bookmark_delete_unsuccesful = 2132017551;
    public static final int bookmark_empty_hint = 2132017552;
    public static final int both_wifi_and_cellular = 2132017553;
    public static final int bottom_navigation_menu_bookmarks = 2132017554;
    public static final int bottom_navigation_menu_files = 2132017555;
    public static final int bottom_navigation_menu_menu = 2132017556;
    public static final int bottom_navigation_menu_offline = 2132017557;
    public static final int bottom_navigation_menu_workflows = 2132017558;
    public static final int bottom_sheet_behavior = 2132017559;
    public static final int bottomsheet_action_collapse = 2132017560;
    public static final int bottomsheet_action_expand = 2132017561;
    public static final int bottomsheet_action_expand_halfway = 2132017562;
    public static final int bottomsheet_drag_handle_clicked = 2132017563;
    public static final int bottomsheet_drag_handle_content_description = 2132017564;
    public static final int bracket_text = 2132017565;
    public static final int browse_files = 2132017566;
    public static final int by = 2132017567;
    public static final int by_clicks = 2132017568;
    public static final int by_date = 2132017569;
    public static final int call_notification_answer_action = 2132017570;
    public static final int call_notification_answer_video_action = 2132017571;
    public static final int call_notification_decline_action = 2132017572;
    public static final int call_notification_hang_up_action = 2132017573;
    public static final int call_notification_incoming_text = 2132017574;
    public static final int call_notification_ongoing_text = 2132017575;
    public static final int call_notification_screening_text = 2132017576;
    public static final int cancel = 2132017577;
    public static final int cancel_all = 2132017578;
    public static final int cancel_all_files_confirmation = 2132017579;
    /**
     * 2132017580 is skipped: cancel_all_files_confirmation holds 2132017579 and this field
     * 2132017581.
     */
    public static final int cannot_attach_google_documents = 2132017581;
    public static final int cannot_open_file_msg = 2132017582;
    public static final int cannot_show_activity_no_network_connection = 2132017583;
    public static final int cannot_show_file_no_network = 2132017584;
    public static final int cannot_upload = 2132017585;
    public static final int card_expires = 2132017586;
    public static final int card_number = 2132017587;
    public static final int cc_addy_empty = 2132017588;
    public static final int cc_cvv_empty = 2132017589;
    public static final int cc_invalid_num = 2132017590;
    public static final int cc_name_empty = 2132017591;
    public static final int cc_num_empty = 2132017592;
    public static final int cc_zip_empty = 2132017593;
    public static final int cell_network = 2132017594;
    public static final int change_passcode = 2132017595;
    public static final int change_uppercase = 2132017596;
    public static final int changing_this_setting_will_result_in_re_downloading_auto_updated_folders_and_removing_other_offline_files_ = 2132017597;
    public static final int character_counter_content_description = 2132017598;
    public static final int character_counter_overflowed_content_description = 2132017599;
    public static final int character_counter_pattern = 2132017600;
    public static final int checking_for_file_updates = 2132017601;
    public static final int checking_for_file_updates_failed = 2132017602;
    public static final int choose_different_folder = 2132017603;
    public static final int choose_time_frame = 2132017604;
    public static final int choose_visible_area = 2132017605;
    public static final int chosen_area = 2132017606;
    public static final int cidashboard = 2132017607;
    public static final int ciuserdashboard = 2132017608;
    public static final int clear = 2132017609;
    public static final int clear_initials = 2132017610;
    public static final int clear_initials_dialog_description = 2132017611;
    public static final int clear_initials_dialog_title = 2132017612;
    public static final int clear_signature = 2132017613;
    public static final int clear_signature_dialog_description = 2132017614;
    public static final int clear_signature_dialog_title = 2132017615;
    public static final int clear_text_end_icon_content_description = 2132017616;
    public static final int close = 2132017617;
    public static final int close_signature = 2132017618;
    public static final int close_signature_description = 2132017619;
    public static final int collab_file_preview_locked_message = 2132017620;
    public static final int collab_file_preview_refresh_delay_message = 2132017621;
    public static final int collab_ms_size_limit_reached_message = 2132017622;
    public static final int collapse = 2132017623;
    /**
     * No field is set to 2132017624, the value between collapse at 2132017623 and this one.
     */
    public static final int com_mixpanel_android_close = 2132017625;
    public static final int com_mixpanel_android_done = 2132017626;
    public static final int com_mixpanel_android_notification_image = 2132017627;
    public static final int combine = 2132017628;
    public static final int combine_files_msg = 2132017629;
    public static final int combine_files_title = 2132017630;
    public static final int combine_items_msg = 2132017631;
    public static final int combine_items_title = 2132017632;
    public static final int comment_non_actor_mentioned = 2132017633;
    public static final int comment_too_long = 2132017634;
    public static final int commented_on_your_file = 2132017635;
    public static final int comments = 2132017636;
    public static final int comments_counted = 2132017637;
    public static final int comments_empty = 2132017638;
    public static final int comments_mention_hint = 2132017639;
    public static final int comments_optional = 2132017640;
    public static final int comments_sending_error = 2132017641;
    /**
     * These names run from 2132017642 to 2132017656 with no hole, 15 fields.
     */
    public static final int common_google_play_services_enable_button = 2132017642;
    public static final int common_google_play_services_enable_text = 2132017643;
    public static final int common_google_play_services_enable_title = 2132017644;
    public static final int common_google_play_services_install_button = 2132017645;
    public static final int common_google_play_services_install_text = 2132017646;
    public static final int common_google_play_services_install_title = 2132017647;
    public static final int common_google_play_services_notification_channel_name = 2132017648;
    public static final int common_google_play_services_notification_ticker = 2132017649;
    public static final int common_google_play_services_unknown_issue = 2132017650;
    public static final int common_google_play_services_unsupported_text = 2132017651;
    public static final int common_google_play_services_update_button = 2132017652;
    public static final int common_google_play_services_update_text = 2132017653;
    public static final int common_google_play_services_update_title = 2132017654;
    public static final int common_google_play_services_updating_text = 2132017655;
    public static final int common_google_play_services_wear_update_text = 2132017656;
    public static final int common_open_on_phone = 2132017657;
    public static final int common_signin_button_text = 2132017658;
    public static final int common_signin_button_text_long = 2132017659;
    public static final int confirm_and_continue = 2132017660;
    public static final int confirm_passcode_title = 2132017661;
    public static final int contact_admin_msg = 2132017662;
    public static final int contact_customer_service_msg = 2132017663;
    public static final int contact_help_center = 2132017664;
    public static final int contact_help_center_link = 2132017665;
    public static final int contact_support = 2132017666;
    public static final int contact_support_description = 2132017667;
    public static final int continue_text = 2132017668;
    public static final int continue_update = 2132017669;
    public static final int copied_successfully = 2132017670;
    public static final int copy = 2132017671;
    public static final int copy_dialog_message = 2132017672;
    public static final int copy_link = 2132017673;
    public static final int copy_me = 2132017674;
    public static final int copy_shortcut_dialog_message = 2132017675;
    public static final int copy_toast_msg = 2132017676;
    public static final int copying = 2132017677;
    public static final int copyright = 2132017678;
    public static final int could_not_retrieve_file = 2132017679;
    public static final int couldn_t_find_contacts_app = 2132017680;
    public static final int couldnt_create_local_file = 2132017681;
    public static final int couldnt_prepare_following_files_for_upload = 2132017682;
    public static final int couldnt_resolve_deeplink = 2132017683;
    public static final int create = 2132017684;
    public static final int create_new_folder = 2132017685;
    public static final int create_new_project = 2132017686;
    public static final int create_or_upload = 2132017687;
    public static final int create_project_address = 2132017688;
    public static final int create_project_already_exists = 2132017689;
    public static final int create_project_failure_snackbar_message = 2132017690;
    public static final int create_project_folder_not_found = 2132017691;
    public static final int create_project_from_anywhere_description = 2132017692;
    public static final int create_project_from_anywhere_title = 2132017693;
    public static final int create_project_general = 2132017694;
    public static final int create_project_invalid_location = 2132017695;
    public static final int create_project_success_snackbar_message = 2132017696;
    public static final int create_project_timeline = 2132017697;
    public static final int create_trial_account = 2132017698;
    public static final int created_by = 2132017699;
    public static final int created_issue_detection_many_desc = 2132017700;
    public static final int created_issue_detection_many_desc_tablet = 2132017701;
    public static final int created_issue_detection_many_generic_desc = 2132017702;
    public static final int created_issue_detection_many_header = 2132017703;
    public static final int created_issue_detection_single_desc = 2132017704;
    public static final int created_issue_detection_single_desc_tablet = 2132017705;
    public static final int created_issue_detection_single_generic_desc = 2132017706;
    public static final int created_issue_detection_single_header = 2132017707;
    public static final int created_permitted_sensitive_content_detection_single_desc = 2132017708;
    public static final int created_permitted_sensitive_content_detection_single_desc_tablet = 2132017709;
    public static final int created_permitted_sensitive_content_detection_single_generic_desc = 2132017710;
    public static final int created_permitted_sensitive_content_detection_single_header = 2132017711;
    public static final int created_sensitive_content_detection_many_desc = 2132017712;
    public static final int created_sensitive_content_detection_many_desc_tablet = 2132017713;
    public static final int created_sensitive_content_detection_many_generic_desc = 2132017714;
    public static final int created_sensitive_content_detection_many_header = 2132017715;
    public static final int created_sensitive_content_detection_single_desc = 2132017716;
    public static final int created_sensitive_content_detection_single_desc_tablet = 2132017717;
    public static final int created_sensitive_content_detection_single_generic_desc = 2132017718;
    public static final int created_sensitive_content_detection_single_header = 2132017719;
    public static final int created_updated_issue_detection_many_desc = 2132017720;
    public static final int created_updated_issue_detection_many_desc_tablet = 2132017721;
    public static final int created_updated_issue_detection_many_generic_desc = 2132017722;
    public static final int created_updated_issue_detection_many_header = 2132017723;
    public static final int created_updated_sensitive_content_detection_many_desc = 2132017724;
    public static final int created_updated_sensitive_content_detection_many_desc_tablet = 2132017725;
    public static final int created_updated_sensitive_content_detection_many_generic_desc = 2132017726;
    public static final int created_updated_sensitive_content_detection_many_header = 2132017727;
    public static final int createupload_create = 2132017728;
    public static final int createupload_document_room_templates = 2132017729;
    public static final int createupload_file_templates = 2132017730;
    public static final int createupload_files = 2132017731;
    public static final int createupload_folder_templates = 2132017732;
    public static final int createupload_from_templates = 2132017733;
    public static final int createupload_geotagged_photos = 2132017734;
    public static final int createupload_new_document = 2132017735;
    public static final int createupload_new_document_room = 2132017736;
    public static final int createupload_new_folder = 2132017737;
    public static final int createupload_new_link_file = 2132017738;
    public static final int createupload_new_photo = 2132017739;
    public static final int createupload_new_project_folder = 2132017740;
    public static final int createupload_new_video = 2132017741;
    public static final int createupload_photo = 2132017742;
    public static final int createupload_project_folder_templates = 2132017743;
    public static final int createupload_scan = 2132017744;
    public static final int createupload_templates = 2132017745;
    public static final int createupload_upload = 2132017746;
    public static final int createupload_voice = 2132017747;
    public static final int creating_from_template = 2132017748;
    public static final int creating_new_folder = 2132017749;
    /**
     * 2132017750 is skipped after creating_new_folder at 2132017749.
     */
    public static final int custom_workflow = 2132017751;
    public static final int customize_menu = 2132017752;
    public static final int cvv = 2132017753;
    public static final int dashboard_error = 2132017754;
    public static final int date_asc = 2132017755;
    public static final int date_desc = 2132017756;
    public static final int default_progressbar = 2132017757;
    /**
     * 2132017758 is skipped after default_progressbar at 2132017757.
     */
    public static final int delete = 2132017759;
    public static final int delete_confirmation_msg_offline_multiple = 2132017760;
    public static final int delete_confirmation_msg_offline_single = 2132017761;
    public static final int delete_folder_desc = 2132017762;
    public static final int delete_folder_title = 2132017763;
    public static final int delete_local_files = 2132017764;
    public static final int delete_multiple_desc = 2132017765;
    public static final int delete_multiple_title = 2132017766;
    public static final int delete_shortcut_desc = 2132017767;
    public static final int delete_shortcut_title = 2132017768;
    public static final int deleting = 2132017769;
    public static final int desc_editor = 2132017770;
    public static final int desc_fill = 2132017771;
    public static final int desc_owner = 2132017772;
    public static final int desc_viewer = 2132017773;
    public static final int desc_viewer_only = 2132017774;
    public static final int detect_nearby_projects_description = 2132017775;
    public static final int detect_nearby_projects_title = 2132017776;
    public static final int device_not_supported = 2132017777;
    /**
     * 2132017778 and 2132017779 are held by no field; the value jumps here from
     * device_not_supported at 2132017777.
     */
    public static final int dialog_forgot_password_msg = 2132017780;
    public static final int dialog_forgot_password_title = 2132017781;
    /**
     * 2132017782 and 2132017783 are skipped after dialog_forgot_password_title at 2132017781.
     */
    public static final int dialog_remove = 2132017784;
    /**
     * Seven values, 2132017785 through 2132017791, are held by no field between dialog_remove and
     * this one.
     */
    public static final int direct_link = 2132017792;
    public static final int disable_auto_update = 2132017793;
    public static final int disable_auto_update_confirmation_message = 2132017794;
    public static final int disable_auto_update_confirmation_title = 2132017795;
    public static final int disable_auto_update_description = 2132017796;
    public static final int disable_auto_update_proceed_button = 2132017797;
    public static final int disable_auto_update_title = 2132017798;
    public static final int disable_local_storage = 2132017799;
    public static final int disable_local_storage_msg = 2132017800;
    public static final int disabled_third_party_apps_msg_confirmation = 2132017801;
    public static final int disabled_third_party_apps_msg_text = 2132017802;
    public static final int disabled_third_party_apps_msg_title = 2132017803;
    public static final int discard = 2132017804;
    public static final int document_scanner_activity_title = 2132017805;
    public static final int document_scanner_add_page = 2132017806;
    public static final int document_scanner_arrange = 2132017807;
    public static final int document_scanner_arrange_activity_title = 2132017808;
    public static final int document_scanner_arrange_back = 2132017809;
    public static final int document_scanner_arrange_back_title = 2132017810;
    public static final int document_scanner_arrange_onboarding = 2132017811;
    public static final int document_scanner_camera_error = 2132017812;
    public static final int document_scanner_create_pdf_fail = 2132017813;
    public static final int document_scanner_crop = 2132017814;
    public static final int document_scanner_crop_activity_title = 2132017815;
    public static final int document_scanner_file_name = 2132017816;
    public static final int document_scanner_image_preview_activity_title = 2132017817;
    public static final int document_scanner_leave_left_btn = 2132017818;
    public static final int document_scanner_leave_message = 2132017819;
    public static final int document_scanner_leave_right_btn = 2132017820;
    public static final int document_scanner_leave_title = 2132017821;
    public static final int document_scanner_menu_proceed = 2132017822;
    public static final int document_scanner_out_of_memory_error = 2132017823;
    public static final int document_scanner_page_indicator = 2132017824;
    public static final int document_scanner_process_photo_error = 2132017825;
    public static final int document_scanner_rotate = 2132017826;
    public static final int domain_hint = 2132017827;
    public static final int don_t_save = 2132017828;
    public static final int done = 2132017829;
    public static final int dont_ask_again = 2132017830;
    public static final int dont_ask_me_again = 2132017831;
    public static final int dont_show_again = 2132017832;
    /**
     * The only blank final declared inside the main list rather than in the top block. The static
     * block gives it 2132017836, between download_failed at 2132017835 and
     * download_will_be_cancelled at 2132017837, and, like download, it is read at run time rather
     * than inlined.
     */
    public static final int download_in_progress;
    public static final int download_will_be_cancelled = 2132017837;
    public static final int downloaded_from_welsafen = 2132017838;
    public static final int draft_article_url = 2132017839;
    public static final int draft_warning = 2132017840;
    public static final int drag_map_to_choose_location = 2132017841;
    /**
     * 2132017842 and 2132017843 are skipped after drag_map_to_choose_location at 2132017841.
     */
    public static final int due = 2132017844;
    public static final int due_date = 2132017845;
    public static final int dup_email_msg = 2132017846;
    public static final int dup_email_title = 2132017847;
    public static final int dup_user_msg = 2132017848;
    public static final int dup_user_title = 2132017849;
    public static final int dup_username_msg = 2132017850;
    public static final int dup_username_title = 2132017851;
    public static final int early_access_dialog_left = 2132017852;
    public static final int early_access_dialog_message = 2132017853;
    public static final int early_access_dialog_right = 2132017854;
    public static final int early_access_dialog_title = 2132017855;
    public static final int edit_file_name = 2132017856;
    public static final int edit_photo = 2132017857;
    public static final int editor = 2132017858;
    public static final int email = 2132017859;
    public static final int email_already_inserted = 2132017860;
    public static final int email_or_username = 2132017861;
    public static final int employee = 2132017862;
    /**
     * The value just below this one, 2132017863, is not missing: the static block assigns it to
     * empty.
     */
    public static final int empty_directory_button = 2132017864;
    public static final int empty_field_msg = 2132017865;
    public static final int empty_folder_label = 2132017866;
    public static final int empty_group_issue_type = 2132017867;
    public static final int empty_initials_description = 2132017868;
    public static final int empty_initials_title = 2132017869;
    public static final int empty_notifications_text = 2132017870;
    public static final int empty_photo_list_title = 2132017871;
    public static final int empty_search_history_description = 2132017872;
    public static final int empty_search_history_title = 2132017873;
    public static final int empty_signatures_description = 2132017874;
    public static final int empty_signatures_title = 2132017875;
    public static final int empty_view_beta_features_title = 2132017876;
    public static final int enable_local_storage = 2132017877;
    public static final int encryption_disabled_confirmation_msg = 2132017878;
    public static final int encryption_offline_files_removed = 2132017879;
    public static final int enter_folder_name = 2132017880;
    public static final int enter_new_file_name = 2132017881;
    public static final int enter_new_folder_name = 2132017882;
    public static final int enter_new_name = 2132017883;
    public static final int enter_valid_email = 2132017884;
    public static final int enter_valid_name = 2132017885;
    public static final int enter_valid_username = 2132017886;
    public static final int enter_your_welsafen_domain = 2132017887;
    public static final int erase_data = 2132017888;
    public static final int error_509 = 2132017889;
    public static final int error_a11y_label = 2132017890;
    public static final int error_icon_content_description = 2132017891;
    public static final int esignature_add_draw = 2132017892;
    public static final int esignature_add_image = 2132017893;
    public static final int esignature_add_type = 2132017894;
    public static final int esignature_external_description = 2132017895;
    public static final int esignature_image_max_size = 2132017896;
    public static final int esignature_image_too_big = 2132017897;
    public static final int esignature_invalid_link = 2132017898;
    public static final int esignature_invalid_link_description = 2132017899;
    public static final int esignature_no_internet = 2132017900;
    public static final int esignature_removed_illegal_chars = 2132017901;
    public static final int esignature_select_image = 2132017902;
    public static final int esignature_type_hint = 2132017903;
    public static final int excel = 2132017904;
    /**
     * The largest step in this stretch: excel holds 2132017904 and this field 2132017956, so the
     * 51 values from 2132017905 through 2132017955 belong to no field in this class.
     */
    public static final int expand = 2132017956;
    public static final int expand_button_title = 2132017957;
    public static final int exposed_dropdown_menu_content_description = 2132017958;
    public static final int external_sharing_issue_type = 2132017959;
    public static final int fab_transformation_scrim_behavior = 2132017960;
    public static final int fab_transformation_sheet_behavior = 2132017961;
    public static final int failed_cert_msg = 2132017962;
    public static final int failed_cert_title = 2132017963;
    public static final int failed_check_login_msg = 2132017964;
    public static final int failed_to_sync = 2132017965;
    public static final int fallback_menu_item_copy_link = 2132017966;
    public static final int fallback_menu_item_open_in_browser = 2132017967;
    public static final int fallback_menu_item_share_link = 2132017968;
    public static final int faqs = 2132017969;
    public static final int faqs_hint = 2132017970;
    public static final int fcm_fallback_notification_channel_label = 2132017971;
    public static final int feature_unavailable_description = 2132017972;
    public static final int feature_unavailable_title = 2132017973;
    public static final int feedback_has_beed_submitted_successfully = 2132017974;
    public static final int ffactions_360preview = 2132017975;
    public static final int ffactions_comments = 2132017976;
    public static final int ffactions_copy = 2132017977;
    public static final int ffactions_delete = 2132017978;
    public static final int ffactions_disableautoupdate = 2132017979;
    public static final int ffactions_download = 2132017980;
    public static final int ffactions_edit = 2132017981;
    public static final int ffactions_enableautoupdate = 2132017982;
    public static final int ffactions_filedetails = 2132017983;
    public static final int ffactions_folderdetails = 2132017984;
    public static final int ffactions_mark_as_project = 2132017985;
    public static final int ffactions_markoffline = 2132017986;
    public static final int ffactions_movecopy = 2132017987;
    public static final int ffactions_noactions = 2132017988;
    public static final int ffactions_permission = 2132017989;
    public static final int ffactions_pintohomescreen = 2132017990;
    public static final int ffactions_project_dashboard = 2132017991;
    public static final int ffactions_quickopenin = 2132017992;
    public static final int ffactions_remove = 2132017993;
    public static final int ffactions_rename = 2132017994;
    public static final int ffactions_request_files = 2132017995;
    public static final int ffactions_send = 2132017996;
    public static final int ffactions_tofolder = 2132017997;
    public static final int ffactions_update = 2132017998;
    public static final int ffactions_versions = 2132017999;
    public static final int ffactions_workflows = 2132018000;
    public static final int field_cannot_be_empty = 2132018001;
    public static final int field_max_characters = 2132018002;
    public static final int field_text_invalid = 2132018003;
    public static final int file_being_uploaded = 2132018004;
    public static final int file_details = 2132018005;
    public static final int file_exists = 2132018006;
    public static final int file_has_been_deleted = 2132018007;
    public static final int file_information = 2132018008;
    public static final int file_is_too_large_to_preview = 2132018009;
    public static final int file_marked_for_offline = 2132018010;
    public static final int file_modified = 2132018011;
    public static final int file_name = 2132018012;
    public static final int file_name_and_size_subtitle = 2132018013;
    public static final int file_name_period_end_msg = 2132018014;
    /**
     * The value just below, 2132018015, comes from the static block as file_not_found.
     */
    public static final int file_open_header_open_choose_a_different_app = 2132018016;
    public static final int file_open_header_open_with = 2132018017;
    public static final int file_size_warnings = 2132018018;
    public static final int file_sync_size_left = 2132018019;
    public static final int file_update_complete = 2132018020;
    public static final int file_upload_canceled = 2132018021;
    public static final int file_upload_error = 2132018022;
    public static final int file_upload_notification_action_cancel = 2132018023;
    public static final int file_upload_notification_more = 2132018024;
    public static final int file_upload_notification_user_domain = 2132018025;
    public static final int file_upload_pause = 2132018026;
    public static final int file_upload_resume = 2132018027;
    public static final int file_upload_retry = 2132018028;
    public static final int file_upload_uploaded = 2132018029;
    public static final int file_upload_uploading = 2132018030;
    public static final int file_upload_waiting = 2132018031;
    public static final int file_will_be_available_online = 2132018032;
    public static final int file_with_name_exists = 2132018033;
    public static final int file_workflows_title = 2132018034;
    public static final int filename_duplicated = 2132018035;
    public static final int filenames_changed_due_to_conflict_msg = 2132018036;
    public static final int files = 2132018037;
    /**
     * files holds 2132018037, filesFoldersCopied and filesFoldersMoved hold 2132018038 and
     * 2132018039, and files_are_up_to_date holds 2132018040. The upper-case F, code point 70,
     * sorts ahead of the underscore, code point 95, so the camelCase names come first among those
     * sharing the files prefix.
     */
    public static final int filesFoldersCopied = 2132018038;
    public static final int filesFoldersMoved = 2132018039;
    public static final int files_are_up_to_date = 2132018040;
    public static final int files_marked_for_offline = 2132018041;
    public static final int fingerprint_still_disabled = 2132018042;
    public static final int fingerprints_not_enrolled_msg = 2132018043;
    /**
     * 2132018044 is skipped after fingerprints_not_enrolled_msg at 2132018043.
     */
    public static final int folder_already_exists = 2132018045;
    public static final int folder_autoupdate = 2132018046;
    public static final int folder_degraded_processing_changes = 2132018047;
    public static final int folder_desc_hint = 2132018048;
    public static final int folder_desc_update_title = 2132018049;
    public static final int folder_details_copy_link_info = 2132018050;
    public static final int folder_details_deeplink_file_not_exist_message = 2132018051;
    public static final int folder_details_deeplink_no_permission_message = 2132018052;
    public static final int folder_details_label_share_link = 2132018053;
    public static final int folder_details_name = 2132018054;
    public static final int folder_details_paste_link = 2132018055;
    public static final int folder_dl_over_limit_msg = 2132018056;
    public static final int folder_has_been_deleted = 2132018057;
    public static final int folder_name = 2132018058;
    public static final int folder_name_suggestions = 2132018059;
    public static final int folder_not_exist = 2132018060;
    public static final int folder_permission = 2132018061;
    public static final int folder_permissions = 2132018062;
    public static final int folder_permissions_hint = 2132018063;
    public static final int folder_selector_select = 2132018064;
    public static final int folder_with_name_exists = 2132018065;
    public static final int folders = 2132018066;
    public static final int folders_already_exist = 2132018067;
    public static final int font_text_light = 2132018068;
    public static final int font_text_medium = 2132018069;
    public static final int font_text_normal = 2132018070;
    public static final int for_your_information = 2132018071;
    public static final int force_pwd_rotation_msg = 2132018072;
    public static final int forgot_password = 2132018073;
    public static final int forgot_your_passcode = 2132018074;
    public static final int fragment_send_loading_all_blocked = 2132018075;
    public static final int fragment_send_loading_failure = 2132018076;
    public static final int fragment_send_loading_file_sharing_settings = 2132018077;
    public static final int fragment_send_lowest_security_level_anyone = 2132018078;
    public static final int fragment_send_lowest_security_level_domain = 2132018079;
    public static final int fragment_send_lowest_security_level_password = 2132018080;
    public static final int fragment_send_lowest_security_level_receipients = 2132018081;
    public static final int fragment_send_new_restrictions_info = 2132018082;
    public static final int fragment_send_share_folder_warning = 2132018083;
    public static final int from = 2132018084;
    public static final int full = 2132018085;
    public static final int gb_1 = 2132018086;
    /**
     * No field holds 2132018087, between gb_1 at 2132018086 and this one.
     */
    public static final int general = 2132018088;
    public static final int generating_preview = 2132018089;
    public static final int geofences_notification_text = 2132018090;
    public static final int geofences_notification_text_group = 2132018091;
    public static final int geofences_notification_title = 2132018092;
    public static final int go_to_folder = 2132018093;
    /**
     * Seven values, 2132018094 through 2132018100, belong to no field between go_to_folder and
     * this one.
     */
    public static final int got_suggestions_we_d_love_to_hear_them_ = 2132018101;
    public static final int grid_view = 2132018102;
    public static final int group_added = 2132018103;
    public static final int group_has_permission_granted = 2132018104;
    /**
     * 2132018105 is skipped after group_has_permission_granted at 2132018104.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132018106;
    public static final int hide_file_details = 2132018107;
    public static final int human_friendly_size_gigabytes = 2132018108;
    public static final int human_friendly_size_kilobytes = 2132018109;
    public static final int human_friendly_size_megabytes = 2132018110;
    public static final int icon_content_description = 2132018111;
    public static final int immediately = 2132018112;
    public static final int in = 2132018113;
    public static final int inactive_user_issue_type = 2132018114;
    public static final int include_subfolders = 2132018115;
    public static final int incorrect_user = 2132018116;
    public static final int incorrect_user_description = 2132018117;
    public static final int increase_storage = 2132018118;
    public static final int individual_permission_issue_type = 2132018119;
    public static final int info_letter = 2132018120;
    public static final int initials = 2132018121;
    public static final int install = 2132018122;
    public static final int install_to_join_co_edit_gdccs = 2132018123;
    public static final int install_to_join_co_edit_gsheets = 2132018124;
    public static final int install_to_join_co_edit_gslides = 2132018125;
    public static final int install_to_join_co_edit_ms_excel = 2132018126;
    public static final int install_to_join_co_edit_ms_powerpoint = 2132018127;
    public static final int install_to_join_co_edit_ms_word = 2132018128;
    public static final int install_to_start_co_edit_gdccs = 2132018129;
    public static final int install_to_start_co_edit_gsheets = 2132018130;
    public static final int install_to_start_co_edit_gslides = 2132018131;
    public static final int install_to_start_co_edit_ms_excel = 2132018132;
    public static final int install_to_start_co_edit_ms_powerpoint = 2132018133;
    public static final int install_to_start_co_edit_ms_word = 2132018134;
    /**
     * 2132018135 through 2132018137 are held by no field after install_to_start_co_edit_ms_word at
     * 2132018134.
     */
    public static final int intro_fragment_learn_more_link = 2132018138;
    public static final int invalid_character = 2132018139;
    public static final int invalid_characters_found = 2132018140;
    public static final int invite = 2132018141;
    public static final int invite_new_user = 2132018142;
    public static final int invite_user = 2132018143;
    public static final int invite_user_error_message = 2132018144;
    public static final int invite_user_error_title = 2132018145;
    public static final int inviting = 2132018146;
    public static final int is_already_bookmarked = 2132018147;
    public static final int item_view_role_description = 2132018148;
    public static final int join_co_edit_gdccs = 2132018149;
    public static final int join_co_edit_gsheets = 2132018150;
    public static final int join_co_edit_gslides = 2132018151;
    public static final int join_co_edit_ms_excel = 2132018152;
    public static final int join_co_edit_ms_excel_desktop = 2132018153;
    public static final int join_co_edit_ms_powerpoint = 2132018154;
    public static final int join_co_edit_ms_powerpoint_desktop = 2132018155;
    public static final int join_co_edit_ms_word = 2132018156;
    public static final int join_co_edit_ms_word_desktop = 2132018157;
    public static final int just_now_message = 2132018158;
    /**
     * Four values, 2132018159 through 2132018162, are skipped after just_now_message at
     * 2132018158.
     */
    public static final int label_passcode_lock = 2132018163;
    public static final int label_push_notifications = 2132018164;
    public static final int large_update_size = 2132018165;
    public static final int large_update_size_msg_0 = 2132018166;
    public static final int large_update_size_msg_1 = 2132018167;
    public static final int last_update = 2132018168;
    public static final int last_upload_time = 2132018169;
    public static final int learn_about_welsafen_through_videos = 2132018170;
    public static final int learn_more = 2132018171;
    public static final int left_panel_loading_text = 2132018172;
    /**
     * 2132018173 through 2132018175 belong to no field after left_panel_loading_text at
     * 2132018172.
     */
    public static final int licenses = 2132018176;
    public static final int licenses_description = 2132018177;
    public static final int link_and_pswd_copied_msg = 2132018178;
    public static final int link_being_prepared = 2132018179;
    public static final int link_copied_msg = 2132018180;
    public static final int link_expires = 2132018181;
    public static final int link_files_create = 2132018182;
    public static final int link_files_discard_message = 2132018183;
    public static final int link_files_discard_title = 2132018184;
    public static final int link_files_done = 2132018185;
    public static final int link_files_edit_parsing_error = 2132018186;
    public static final int link_files_edit_title = 2132018187;
    public static final int link_files_file_creation_duplicate = 2132018188;
    public static final int link_files_file_creation_failure = 2132018189;
    public static final int link_files_file_creation_success = 2132018190;
    public static final int link_files_open_cannot_external_content_rationale = 2132018191;
    public static final int link_files_open_cannot_external_open = 2132018192;
    public static final int link_files_open_cannot_preview = 2132018193;
    public static final int link_files_open_cannot_redirection_label = 2132018194;
    public static final int link_files_open_invalid_url = 2132018195;
    public static final int link_files_open_not_supported = 2132018196;
    public static final int link_files_title = 2132018197;
    public static final int link_files_url = 2132018198;
    public static final int link_files_url_name = 2132018199;
    public static final int link_files_url_name_requirement = 2132018200;
    public static final int link_files_url_requirement = 2132018201;
    public static final int link_files_validation_error = 2132018202;
    public static final int links_and_pswd_copied_msg = 2132018203;
    public static final int links_copied_msg = 2132018204;
    public static final int listed_users_only = 2132018205;
    public static final int listing_loading_error = 2132018206;
    public static final int listing_not_found_error = 2132018207;
    public static final int listing_offline_mode = 2132018208;
    public static final int load_more = 2132018209;
    /**
     * 2132018210 and 2132018211 are skipped after load_more at 2132018209.
     */
    public static final int loading = 2132018212;
    public static final int local_storage = 2132018213;
    public static final int local_storage_allocation = 2132018214;
    public static final int local_storage_disabled = 2132018215;
    public static final int local_storage_disabled_msg = 2132018216;
    public static final int local_storage_encryption = 2132018217;
    public static final int local_storage_offline_files_removed = 2132018218;
    /**
     * 2132018219 through 2132018222 are held by no field after local_storage_offline_files_removed
     * at 2132018218.
     */
    public static final int location_permissions_allow = 2132018223;
    public static final int location_permissions_rationale = 2132018224;
    public static final int location_permissions_reject = 2132018225;
    public static final int location_permissions_title = 2132018226;
    public static final int lock_dialog_description = 2132018227;
    public static final int lock_dialog_title = 2132018228;
    public static final int log_in_button = 2132018229;
    public static final int log_in_to = 2132018230;
    public static final int log_in_with_a_different_account = 2132018231;
    public static final int logged_out_from_account = 2132018232;
    public static final int login_domain_list_header = 2132018233;
    public static final int login_fail_title = 2132018234;
    public static final int logout = 2132018235;
    public static final int logout_reason_description = 2132018236;
    public static final int logout_reason_title = 2132018237;
    public static final int m3_ref_typeface_brand_medium = 2132018238;
    public static final int m3_ref_typeface_brand_regular = 2132018239;
    public static final int m3_ref_typeface_plain_medium = 2132018240;
    public static final int m3_ref_typeface_plain_regular = 2132018241;
    public static final int m3_sys_motion_easing_emphasized = 2132018242;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018243;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018244;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018245;
    public static final int m3_sys_motion_easing_legacy = 2132018246;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018247;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018248;
    public static final int m3_sys_motion_easing_linear = 2132018249;
    public static final int m3_sys_motion_easing_standard = 2132018250;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018251;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018252;
    public static final int malformed_permission_issue_type = 2132018253;
    public static final int manage_all_files_dialog_description = 2132018254;
    public static final int manage_all_files_dialog_title = 2132018255;
    public static final int manage_offline_files = 2132018256;
    public static final int manage_your_projects_description = 2132018257;
    public static final int manage_your_projects_title = 2132018258;
    public static final int map_berlin_latitude = 2132018259;
    public static final int map_berlin_longitude = 2132018260;
    public static final int map_berlin_zoom = 2132018261;
    public static final int map_latitude = 2132018262;
    public static final int map_longitude = 2132018263;
    public static final int map_warsaw_latitude = 2132018264;
    public static final int map_warsaw_longitude = 2132018265;
    public static final int map_warsaw_zoom = 2132018266;
    public static final int map_washington_latitude = 2132018267;
    public static final int map_washington_longitude = 2132018268;
    public static final int map_washington_zoom = 2132018269;
    public static final int map_zoom = 2132018270;
    /**
     * 2132018271 is skipped after map_zoom at 2132018270.
     */
    public static final int mapbox_attributionErrorNoBrowser = 2132018272;
    public static final int mapbox_attributionTelemetryMessage = 2132018273;
    public static final int mapbox_attributionTelemetryNegative = 2132018274;
    public static final int mapbox_attributionTelemetryNeutral = 2132018275;
    public static final int mapbox_attributionTelemetryPositive = 2132018276;
    public static final int mapbox_attributionTelemetryTitle = 2132018277;
    public static final int mapbox_attributionsDialogTitle = 2132018278;
    public static final int mapbox_compassContentDescription = 2132018279;
    public static final int mapbox_myLocationViewContentDescription = 2132018280;
    public static final int mapbox_privacy_policy = 2132018281;
    public static final int mapbox_telemetryImproveMap = 2132018282;
    public static final int mapbox_telemetryLink = 2132018283;
    public static final int mapbox_telemetrySettings = 2132018284;
    public static final int mapbox_warning_attribution_disabled = 2132018285;
    public static final int mapbox_warning_logo_disabled = 2132018286;
    public static final int mark_a_file_for_offline_access = 2132018287;
    public static final int mark_as_read = 2132018288;
    public static final int mark_as_read_all = 2132018289;
    public static final int mark_as_unread = 2132018290;
    public static final int mark_for_offline = 2132018291;
    public static final int mark_for_offline_remove = 2132018292;
    public static final int mark_offline = 2132018293;
    public static final int mark_offline_items_selected = 2132018294;
    public static final int mark_offline_user_notification = 2132018295;
    public static final int mark_project_success_snackbar_message = 2132018296;
    public static final int marked_for_auto_update = 2132018297;
    public static final int marketing_projects = 2132018298;
    public static final int material_clock_display_divider = 2132018299;
    public static final int material_clock_toggle_content_description = 2132018300;
    public static final int material_hour_24h_suffix = 2132018301;
    public static final int material_hour_selection = 2132018302;
    public static final int material_hour_suffix = 2132018303;
    public static final int material_minute_selection = 2132018304;
    public static final int material_minute_suffix = 2132018305;
    public static final int material_motion_easing_accelerated = 2132018306;
    public static final int material_motion_easing_decelerated = 2132018307;
    public static final int material_motion_easing_emphasized = 2132018308;
    public static final int material_motion_easing_linear = 2132018309;
    public static final int material_motion_easing_standard = 2132018310;
    public static final int material_slider_range_end = 2132018311;
    public static final int material_slider_range_start = 2132018312;
    public static final int material_slider_value = 2132018313;
    public static final int material_timepicker_am = 2132018314;
    public static final int material_timepicker_clock_mode_description = 2132018315;
    public static final int material_timepicker_hour = 2132018316;
    public static final int material_timepicker_minute = 2132018317;
    public static final int material_timepicker_pm = 2132018318;
    public static final int material_timepicker_select_time = 2132018319;
    public static final int material_timepicker_text_input_mode_description = 2132018320;
    public static final int max_date_reached = 2132018321;
    public static final int max_std_users_exceeded_msg = 2132018322;
    public static final int max_std_users_exceeded_title = 2132018323;
    public static final int max_users_exceeded_msg = 2132018324;
    public static final int max_users_exceeded_title = 2132018325;
    /**
     * Text order once more: mb_1, mb_10, mb_100, mb_200, mb_25, mb_5 and mb_500 take 2132018326
     * through 2132018332 in that order, so mb_25 sits above mb_200 and mb_5 above both.
     */
    public static final int mb_1 = 2132018326;
    public static final int mb_10 = 2132018327;
    public static final int mb_100 = 2132018328;
    public static final int mb_200 = 2132018329;
    public static final int mb_25 = 2132018330;
    public static final int mb_5 = 2132018331;
    public static final int mb_500 = 2132018332;
    public static final int mention_prompt = 2132018333;
    public static final int mentioned_you = 2132018334;
    public static final int menu_activity = 2132018335;
    public static final int menu_add_new_user = 2132018336;
    public static final int menu_delete = 2132018337;
    public static final int menu_deselect_all = 2132018338;
    public static final int menu_grid_view_comfort = 2132018339;
    public static final int menu_grid_view_compact = 2132018340;
    public static final int menu_list_view_comfort = 2132018341;
    public static final int menu_list_view_compact = 2132018342;
    public static final int menu_mark_all_as_read = 2132018343;
    public static final int menu_mark_as_project = 2132018344;
    public static final int menu_project_dashboard = 2132018345;
    public static final int menu_project_settings = 2132018346;
    public static final int menu_refresh = 2132018347;
    public static final int menu_search = 2132018348;
    public static final int menu_select = 2132018349;
    public static final int menu_select_all = 2132018350;
    public static final int menu_share = 2132018351;
    public static final int menu_sort_by = 2132018352;
    public static final int merge = 2132018353;
    public static final int merge_folders_msg = 2132018354;
    public static final int merge_folders_title = 2132018355;
    public static final int message = 2132018356;
    public static final int microsoft_excel = 2132018357;
    public static final int microsoft_office365 = 2132018358;
    public static final int microsoft_powerpoint = 2132018359;
    public static final int microsoft_word = 2132018360;
    public static final int migration_dialog_text = 2132018361;
    public static final int migration_dialog_title = 2132018362;
    public static final int more_menu = 2132018363;
    public static final int more_users_count = 2132018364;
    public static final int move = 2132018365;
    public static final int move_copy = 2132018366;
    public static final int move_dialog_message = 2132018367;
    public static final int move_shortcut_dialog_message = 2132018368;
    public static final int movecopy_private_folder = 2132018369;
    public static final int movecopy_shared_folder = 2132018370;
    public static final int moved_successfully = 2132018371;
    public static final int moving = 2132018372;
    public static final int msft_integration_offline_copy = 2132018373;
    /**
     * These names take 2132018374 through 2132018435 with no hole, 62 fields ending at
     * mtrl_timepicker_confirm.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018374;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018375;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018376;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018377;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018378;
    public static final int mtrl_checkbox_button_path_checked = 2132018379;
    public static final int mtrl_checkbox_button_path_group_name = 2132018380;
    public static final int mtrl_checkbox_button_path_name = 2132018381;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018382;
    public static final int mtrl_checkbox_state_description_checked = 2132018383;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018384;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018385;
    public static final int mtrl_chip_close_icon_content_description = 2132018386;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018387;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018388;
    public static final int mtrl_picker_a11y_next_month = 2132018389;
    public static final int mtrl_picker_a11y_prev_month = 2132018390;
    public static final int mtrl_picker_announce_current_range_selection = 2132018391;
    public static final int mtrl_picker_announce_current_selection = 2132018392;
    public static final int mtrl_picker_announce_current_selection_none = 2132018393;
    public static final int mtrl_picker_cancel = 2132018394;
    public static final int mtrl_picker_confirm = 2132018395;
    public static final int mtrl_picker_date_header_selected = 2132018396;
    public static final int mtrl_picker_date_header_title = 2132018397;
    public static final int mtrl_picker_date_header_unselected = 2132018398;
    public static final int mtrl_picker_day_of_week_column_header = 2132018399;
    public static final int mtrl_picker_end_date_description = 2132018400;
    public static final int mtrl_picker_invalid_format = 2132018401;
    public static final int mtrl_picker_invalid_format_example = 2132018402;
    public static final int mtrl_picker_invalid_format_use = 2132018403;
    public static final int mtrl_picker_invalid_range = 2132018404;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018405;
    public static final int mtrl_picker_navigate_to_year_description = 2132018406;
    public static final int mtrl_picker_out_of_range = 2132018407;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018408;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018409;
    public static final int mtrl_picker_range_header_selected = 2132018410;
    public static final int mtrl_picker_range_header_title = 2132018411;
    public static final int mtrl_picker_range_header_unselected = 2132018412;
    public static final int mtrl_picker_save = 2132018413;
    public static final int mtrl_picker_start_date_description = 2132018414;
    public static final int mtrl_picker_text_input_date_hint = 2132018415;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018416;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018417;
    public static final int mtrl_picker_text_input_day_abbr = 2132018418;
    public static final int mtrl_picker_text_input_month_abbr = 2132018419;
    public static final int mtrl_picker_text_input_year_abbr = 2132018420;
    public static final int mtrl_picker_today_description = 2132018421;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018422;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018423;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018424;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018425;
    public static final int mtrl_switch_thumb_group_name = 2132018426;
    public static final int mtrl_switch_thumb_path_checked = 2132018427;
    public static final int mtrl_switch_thumb_path_morphing = 2132018428;
    public static final int mtrl_switch_thumb_path_name = 2132018429;
    public static final int mtrl_switch_thumb_path_pressed = 2132018430;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018431;
    public static final int mtrl_switch_track_decoration_path = 2132018432;
    public static final int mtrl_switch_track_path = 2132018433;
    public static final int mtrl_timepicker_cancel = 2132018434;
    public static final int mtrl_timepicker_confirm = 2132018435;
    public static final int name_asc = 2132018436;
    public static final int name_cannot_contain_characters = 2132018437;
    public static final int name_desc = 2132018438;
    public static final int name_on_credit_card = 2132018439;
    public static final int name_to_mention_someone = 2132018440;
    /**
     * 2132018441 and 2132018442 are skipped after name_to_mention_someone at 2132018440.
     */
    public static final int nav_bar_awaiting_x_files = 2132018443;
    public static final int nav_bar_downloading_x_files = 2132018444;
    public static final int nav_bar_size_with_unit = 2132018445;
    public static final int nav_bar_syncing_x_files = 2132018446;
    public static final int nav_bar_uploading_x_files = 2132018447;
    public static final int navigation_bar = 2132018448;
    public static final int nearby_projects_dialog_title = 2132018449;
    /**
     * The value just below, 2132018450, belongs to need_network_msg from the static block.
     */
    public static final int never = 2132018451;
    /**
     * new is a Java keyword and cannot name a field, so this identifier keeps its underscore; it
     * has its own value, separate from new_capitalized, new_file and the other new_ names that
     * follow.
     */
    public static final int new_ = 2132018452;
    public static final int new_capitalized = 2132018453;
    public static final int new_file = 2132018454;
    public static final int new_folder = 2132018455;
    public static final int new_name = 2132018456;
    public static final int new_text_file_name = 2132018457;
    public static final int new_txt_default_name = 2132018458;
    public static final int next = 2132018459;
    public static final int no = 2132018460;
    public static final int no_account_found = 2132018461;
    public static final int no_actions_placeholder_for_files_folders = 2132018462;
    public static final int no_apps_to_process_action = 2132018463;
    public static final int no_bookmarks_yet = 2132018464;
    /**
     * 2132018465 is skipped after no_bookmarks_yet at 2132018464.
     */
    public static final int no_email_for_contact = 2132018466;
    public static final int no_file_template = 2132018467;
    public static final int no_files_to_download = 2132018468;
    public static final int no_folder_template = 2132018469;
    public static final int no_internet_connection = 2132018470;
    /**
     * 2132018471 is skipped after no_internet_connection at 2132018470.
     */
    public static final int no_matching_domains = 2132018472;
    public static final int no_more_recents_view_description = 2132018473;
    public static final int no_more_recents_view_title = 2132018474;
    /**
     * The value just below, 2132018475, is no_network_connection from the static block.
     */
    public static final int no_network_connectivity = 2132018476;
    public static final int no_network_connectivity_tap_to_refresh = 2132018477;
    public static final int no_notifications_description = 2132018478;
    public static final int no_notifications_title = 2132018479;
    public static final int no_perm_msg = 2132018480;
    public static final int no_project_template = 2132018481;
    public static final int no_recent_activity = 2132018482;
    public static final int no_results_comments_mention = 2132018483;
    public static final int no_results_found = 2132018484;
    public static final int no_smart_projects_content = 2132018485;
    public static final int no_smart_projects_title = 2132018486;
    public static final int no_tasks_to_care_of = 2132018487;
    /**
     * The value just below, 2132018488, is no_thanks_text from the static block.
     */
    public static final int no_workflows_to_care_of = 2132018489;
    public static final int non_employee = 2132018490;
    public static final int not_available = 2132018491;
    public static final int not_now = 2132018492;
    public static final int not_set = 2132018493;
    public static final int nothing_to_copy = 2132018494;
    public static final int notification_desc_comment_on_your_file = 2132018495;
    public static final int notification_desc_you_were_mentioned = 2132018496;
    public static final int notification_details = 2132018497;
    /**
     * 2132018498 and 2132018499 belong to no field after notification_details at 2132018497.
     */
    public static final int notifications_deleted_file = 2132018500;
    public static final int notifications_empty_label = 2132018501;
    public static final int notifications_title = 2132018502;
    public static final int notify_me_when_link_is_clicked = 2132018503;
    /**
     * 2132018504 is skipped after notify_me_when_link_is_clicked at 2132018503.
     */
    public static final int off = 2132018505;
    /**
     * offline_first_DONT_SHOW_AGAIN (2132018506) and offline_first_OK (2132018507) come before
     * offline_first_hint_multiple (2132018508) because upper-case letters have lower code points
     * than lower-case ones, the same effect as filesFoldersCopied.
     */
    public static final int offline_first_DONT_SHOW_AGAIN = 2132018506;
    public static final int offline_first_OK = 2132018507;
    public static final int offline_first_hint_multiple = 2132018508;
    public static final int offline_first_hint_single = 2132018509;
    public static final int offline_hint = 2132018510;
    /**
     * 2132018511 is skipped after offline_hint at 2132018510.
     */
    public static final int offline_label_local_storage_disabled_by_admin = 2132018512;
    public static final int offline_label_local_storage_disabled_by_user = 2132018513;
    public static final int offline_sync_message_cfs = 2132018514;
    public static final int ok = 2132018515;
    public static final int ok_cap = 2132018516;
    public static final int ok_got_it = 2132018517;
    public static final int older = 2132018518;
    public static final int on = 2132018519;
    public static final int onboarding_dialog_content = 2132018520;
    public static final int onboarding_dialog_go_to_smart_upload = 2132018521;
    public static final int onboarding_dialog_ok_thanks = 2132018522;
    public static final int onboarding_dialog_title = 2132018523;
    /**
     * 2132018524 is skipped after onboarding_dialog_title at 2132018523.
     */
    public static final int open_access_issue_type = 2132018525;
    public static final int open_anyway = 2132018526;
    public static final int open_folder = 2132018527;
    public static final int open_in = 2132018528;
    public static final int open_in_browser = 2132018529;
    public static final int open_in_ellipsis = 2132018530;
    public static final int open_link = 2132018531;
    public static final int open_secure_and_govern = 2132018532;
    public static final int open_with = 2132018533;
    /**
     * 2132018534 is skipped after open_with at 2132018533.
     */
    public static final int other_accounts = 2132018535;
    public static final int overwrite = 2132018536;
    public static final int owner = 2132018537;
    public static final int paascode_preference_frequency = 2132018538;
    public static final int page_thumbnails = 2132018539;
    public static final int passcode_accessing_as = 2132018540;
    public static final int passcode_accident = 2132018541;
    public static final int passcode_enter_optional_text = 2132018542;
    public static final int passcode_enter_optional_text_fingerprint = 2132018543;
    public static final int passcode_enter_text = 2132018544;
    public static final int passcode_enter_text_fingerprint = 2132018545;
    public static final int passcode_erase_data = 2132018546;
    /**
     * The ten digit names run from 2132018548 to 2132018557, so passcode_keyboard_n holds
     * 2132018548 + n here; for example, passcode_keyboard_7 is 2132018555. The value 2132018547
     * before the run belongs to no field.
     */
    public static final int passcode_keyboard_0 = 2132018548;
    public static final int passcode_keyboard_1 = 2132018549;
    public static final int passcode_keyboard_2 = 2132018550;
    public static final int passcode_keyboard_3 = 2132018551;
    public static final int passcode_keyboard_4 = 2132018552;
    public static final int passcode_keyboard_5 = 2132018553;
    public static final int passcode_keyboard_6 = 2132018554;
    public static final int passcode_keyboard_7 = 2132018555;
    public static final int passcode_keyboard_8 = 2132018556;
    public static final int passcode_keyboard_9 = 2132018557;
    public static final int passcode_lock = 2132018558;
    public static final int passcode_mismatch_msg = 2132018559;
    /**
     * 2132018560 and 2132018561 are skipped after passcode_mismatch_msg at 2132018559.
     */
    public static final int passcode_reset_warning_message = 2132018562;
    public static final int passcode_saved_msg = 2132018563;
    /**
     * 2132018564 is skipped after passcode_saved_msg at 2132018563.
     */
    public static final int passcode_title = 2132018565;
    /**
     * 2132018566 is skipped after passcode_title at 2132018565.
     */
    public static final int passlock_description = 2132018567;
    public static final int password = 2132018568;
    public static final int password_reset_instructions_have_been_sent_ = 2132018569;
    public static final int password_toggle_content_description = 2132018570;
    public static final int past_week = 2132018571;
    public static final int path = 2132018572;
    public static final int path_not_found = 2132018573;
    public static final int path_password_eye = 2132018574;
    public static final int path_password_eye_mask_strike_through = 2132018575;
    public static final int path_password_eye_mask_visible = 2132018576;
    public static final int path_password_strike_through = 2132018577;
    public static final int pay = 2132018578;
    public static final int pay_rejected_msg = 2132018579;
    public static final int pay_rejected_title = 2132018580;
    public static final int payment_successfully_processed_thank_you_ = 2132018581;
    public static final int pdf_page_indicator = 2132018582;
    public static final int pendo_access_key = 2132018583;
    public static final int pendo_scheme_key = 2132018584;
    /**
     * 2132018585 through 2132018587 are held by no field after pendo_scheme_key at 2132018584.
     */
    public static final int permission_saved = 2132018588;
    public static final int permission_summary_text = 2132018589;
    public static final int permissions = 2132018590;
    public static final int permissions_dialog_message = 2132018591;
    public static final int permissions_dialog_title = 2132018592;
    public static final int personal_notification_channel_description = 2132018593;
    public static final int personal_notification_channel_name = 2132018594;
    public static final int photos_detected_desc = 2132018595;
    public static final int photos_detected_title = 2132018596;
    public static final int photos_from_all_time = 2132018597;
    public static final int photos_from_area = 2132018598;
    public static final int photos_from_area_count = 2132018599;
    public static final int photos_from_last_upload = 2132018600;
    public static final int photos_from_last_upload_short = 2132018601;
    public static final int photos_from_seven_days = 2132018602;
    public static final int photos_from_thirty_days = 2132018603;
    public static final int photos_from_twenty_four_hours = 2132018604;
    public static final int pin_to_homescreen_error = 2132018605;
    /**
     * 2132018606 and 2132018607 are skipped after pin_to_homescreen_error at 2132018605.
     */
    public static final int please_contact_your_administrator_to_get_access_to_shared_folders_or_files = 2132018608;
    public static final int please_enter_valid_domain = 2132018609;
    public static final int please_enter_valid_email_or_username = 2132018610;
    public static final int please_enter_valid_name = 2132018611;
    public static final int please_select_existing_user_from_list = 2132018612;
    public static final int pnd_app_id_testing = 2132018613;
    public static final int pnd_app_url = 2132018614;
    public static final int pnd_button_disconnect = 2132018615;
    public static final int pnd_capture_button_accessibility_description = 2132018616;
    public static final int pnd_capture_mode_accessibility_description = 2132018617;
    public static final int pnd_close_button_accessibility_description = 2132018618;
    public static final int pnd_connected = 2132018619;
    public static final int pnd_data_hash = 2132018620;
    public static final int pnd_data_url = 2132018621;
    public static final int pnd_debug_log = 2132018622;
    public static final int pnd_device_hash = 2132018623;
    public static final int pnd_device_url = 2132018624;
    public static final int pnd_disconnected_permanently = 2132018625;
    public static final int pnd_empty_host_app_version_name = 2132018626;
    public static final int pnd_err_already_init = 2132018627;
    public static final int pnd_error_jwt_body_format = 2132018628;
    public static final int pnd_expected_jwt_account_format = 2132018629;
    public static final int pnd_expected_jwt_visitor_format = 2132018630;
    public static final int pnd_guides_url = 2132018631;
    public static final int pnd_jsonpath_log = 2132018632;
    public static final int pnd_pager_accessibility_description = 2132018633;
    public static final int pnd_paired_connected_button_accessibility_description = 2132018634;
    public static final int pnd_paired_disconnected_button_accessibility_description = 2132018635;
    public static final int pnd_pairing_button_name_tag = 2132018636;
    public static final int pnd_pairing_error_occurred = 2132018637;
    public static final int pnd_radio_button_accessibility_description = 2132018638;
    public static final int pnd_sdk_version = 2132018639;
    public static final int pnd_sending_image = 2132018640;
    public static final int pnd_something_went_wrong = 2132018641;
    public static final int pnd_test_mode_accessibility_description = 2132018642;
    public static final int pnd_test_mode_connected_button_accessibility_description = 2132018643;
    public static final int pnd_test_mode_disconnected_button_accessibility_description = 2132018644;
    public static final int pnd_write_backend_response_to_file = 2132018645;
    public static final int pnd_wrong_link_used = 2132018646;
    public static final int pnd_your_screenshot_was = 2132018647;
    public static final int powerpoint = 2132018648;
    public static final int preference_copied = 2132018649;
    /**
     * 2132018650 is skipped after preference_copied at 2132018649.
     */
    public static final int preview_co_edit_ms_online = 2132018651;
    public static final int preview_crash_message = 2132018652;
    public static final int preview_crash_title = 2132018653;
    public static final int preview_generation_is_still_in_progress_message = 2132018654;
    public static final int privacy_policy = 2132018655;
    public static final int privacy_policy_link = 2132018656;
    public static final int private_folders_access_changed = 2132018657;
    public static final int probable_ransomware_issue_type = 2132018658;
    public static final int processing = 2132018659;
    public static final int processing_file = 2132018660;
    public static final int processing_files = 2132018661;
    /**
     * 2132018662 is skipped after processing_files at 2132018661.
     */
    public static final int progress_notification_channel_description = 2132018663;
    public static final int progress_notification_channel_name = 2132018664;
    public static final int progressing = 2132018665;
    public static final int project_address = 2132018666;
    public static final int project_bookmarks = 2132018667;
    public static final int project_canceled = 2132018668;
    public static final int project_canceled_short = 2132018669;
    public static final int project_customer = 2132018670;
    public static final int project_dashboard = 2132018671;
    public static final int project_description = 2132018672;
    public static final int project_done = 2132018673;
    public static final int project_done_short = 2132018674;
    public static final int project_end_date = 2132018675;
    public static final int project_folder_details = 2132018676;
    public static final int project_folder_no_internet = 2132018677;
    public static final int project_folder_not_found = 2132018678;
    public static final int project_folder_not_found_description = 2132018679;
    public static final int project_folder_open_in_another_app = 2132018680;
    public static final int project_folder_open_map = 2132018681;
    public static final int project_folder_project_folder = 2132018682;
    public static final int project_folder_project_location = 2132018683;
    public static final int project_folder_quota = 2132018684;
    public static final int project_folder_quota_description = 2132018685;
    public static final int project_folder_upload_folder = 2132018686;
    public static final int project_folder_warning_message_folder_scoped = 2132018687;
    public static final int project_folder_warning_message_inheritance = 2132018688;
    public static final int project_folder_warning_message_inheritance_and_folder_scoped = 2132018689;
    /**
     * 2132018690 is skipped after project_folder_warning_message_inheritance_and_folder_scoped at
     * 2132018689.
     */
    public static final int project_identifier = 2132018691;
    public static final int project_in_progress = 2132018692;
    public static final int project_in_progress_short = 2132018693;
    public static final int project_location = 2132018694;
    public static final int project_location_add_title = 2132018695;
    public static final int project_location_change_folder = 2132018696;
    public static final int project_location_copied = 2132018697;
    public static final int project_location_description = 2132018698;
    public static final int project_location_edit_title = 2132018699;
    public static final int project_location_fragment_learn_more_link = 2132018700;
    public static final int project_location_location_name = 2132018701;
    public static final int project_location_permission_denied = 2132018702;
    public static final int project_location_progress = 2132018703;
    public static final int project_location_radius = 2132018704;
    public static final int project_location_radius_note = 2132018705;
    public static final int project_location_search_hint = 2132018706;
    public static final int project_location_upload_folder = 2132018707;
    public static final int project_logo = 2132018708;
    public static final int project_logo_add = 2132018709;
    public static final int project_logo_browse = 2132018710;
    public static final int project_logo_choose_photo = 2132018711;
    public static final int project_logo_edit = 2132018712;
    public static final int project_logo_remove = 2132018713;
    public static final int project_logo_requirement = 2132018714;
    public static final int project_name = 2132018715;
    public static final int project_no_status = 2132018716;
    public static final int project_on_hold = 2132018717;
    public static final int project_on_hold_short = 2132018718;
    public static final int project_pending = 2132018719;
    public static final int project_pending_short = 2132018720;
    public static final int project_recents = 2132018721;
    public static final int project_settings = 2132018722;
    public static final int project_settings_add_logo_button = 2132018723;
    public static final int project_settings_address = 2132018724;
    public static final int project_settings_address_1 = 2132018725;
    public static final int project_settings_address_2 = 2132018726;
    public static final int project_settings_address_saved = 2132018727;
    public static final int project_settings_automatically_upload_photos_taken_at = 2132018728;
    public static final int project_settings_city = 2132018729;
    public static final int project_settings_country = 2132018730;
    public static final int project_settings_customer = 2132018731;
    public static final int project_settings_dates_error = 2132018732;
    public static final int project_settings_description = 2132018733;
    public static final int project_settings_discard = 2132018734;
    public static final int project_settings_discard_message = 2132018735;
    public static final int project_settings_discard_title = 2132018736;
    public static final int project_settings_edit_logo = 2132018737;
    public static final int project_settings_error = 2132018738;
    public static final int project_settings_general = 2132018739;
    public static final int project_settings_general_saved = 2132018740;
    public static final int project_settings_location_removed = 2132018741;
    public static final int project_settings_location_saved = 2132018742;
    public static final int project_settings_logo = 2132018743;
    public static final int project_settings_logo_error = 2132018744;
    public static final int project_settings_logo_not_found_error_description = 2132018745;
    public static final int project_settings_logo_unsupported_error_description = 2132018746;
    public static final int project_settings_name = 2132018747;
    public static final int project_settings_no_country_found_search_view_title = 2132018748;
    public static final int project_settings_remove_location = 2132018749;
    public static final int project_settings_remove_location_dialog_message = 2132018750;
    public static final int project_settings_select_end = 2132018751;
    public static final int project_settings_select_start = 2132018752;
    public static final int project_settings_smart_upload = 2132018753;
    public static final int project_settings_smart_upload_empty_state_description = 2132018754;
    public static final int project_settings_smart_upload_empty_state_title = 2132018755;
    public static final int project_settings_something_went_wrong_error = 2132018756;
    public static final int project_settings_state_province = 2132018757;
    public static final int project_settings_status = 2132018758;
    public static final int project_settings_status_error = 2132018759;
    public static final int project_settings_timeline = 2132018760;
    public static final int project_settings_timeline_saved = 2132018761;
    public static final int project_settings_unmark = 2132018762;
    public static final int project_settings_unmark_confirm = 2132018763;
    public static final int project_settings_unmark_description = 2132018764;
    public static final int project_settings_visible_id = 2132018765;
    public static final int project_settings_zip_postal_code = 2132018766;
    public static final int project_start_date = 2132018767;
    public static final int project_status = 2132018768;
    public static final int project_timeline = 2132018769;
    public static final int project_timezone = 2132018770;
    public static final int provide_access_to_files = 2132018771;
    public static final int provide_feedback = 2132018772;
    /**
     * From here to pspdf__z_index_order the values run from 2132018773 to 2132019200 with no hole:
     * 428 lines for 428 consecutive values.
     */
    public static final int pspdf__action_menu_copy = 2132018773;
    public static final int pspdf__action_menu_speak = 2132018774;
    public static final int pspdf__activity_empty_message = 2132018775;
    public static final int pspdf__activity_menu_no_outline = 2132018776;
    public static final int pspdf__activity_menu_outline = 2132018777;
    public static final int pspdf__activity_menu_pagegrid = 2132018778;
    public static final int pspdf__activity_menu_reader_view = 2132018779;
    public static final int pspdf__activity_menu_search = 2132018780;
    public static final int pspdf__activity_menu_settings = 2132018781;
    public static final int pspdf__activity_title_unnamed_document = 2132018782;
    public static final int pspdf__add = 2132018783;
    public static final int pspdf__add_bookmark = 2132018784;
    public static final int pspdf__add_link = 2132018785;
    public static final int pspdf__add_page = 2132018786;
    public static final int pspdf__add_scale = 2132018787;
    public static final int pspdf__add_signature = 2132018788;
    public static final int pspdf__align = 2132018789;
    public static final int pspdf__align_documents = 2132018790;
    public static final int pspdf__all = 2132018791;
    public static final int pspdf__annotation_copied = 2132018792;
    public static final int pspdf__annotation_creator_author_name = 2132018793;
    public static final int pspdf__annotation_creator_info_text = 2132018794;
    public static final int pspdf__annotation_cut = 2132018795;
    public static final int pspdf__annotation_editing_embed = 2132018796;
    public static final int pspdf__annotation_editing_embed_description = 2132018797;
    public static final int pspdf__annotation_editing_flatten = 2132018798;
    public static final int pspdf__annotation_editing_flatten_description = 2132018799;
    public static final int pspdf__annotation_editing_ignore = 2132018800;
    public static final int pspdf__annotation_editing_ignore_description = 2132018801;
    public static final int pspdf__annotation_list_page = 2132018802;
    public static final int pspdf__annotation_pasted = 2132018803;
    public static final int pspdf__annotation_type_camera = 2132018804;
    public static final int pspdf__annotation_type_circle = 2132018805;
    public static final int pspdf__annotation_type_cloudy = 2132018806;
    public static final int pspdf__annotation_type_cloudy_ellipse = 2132018807;
    public static final int pspdf__annotation_type_cloudy_polygon = 2132018808;
    public static final int pspdf__annotation_type_cloudy_rectangle = 2132018809;
    public static final int pspdf__annotation_type_dashed_ellipse = 2132018810;
    public static final int pspdf__annotation_type_dashed_polygon = 2132018811;
    public static final int pspdf__annotation_type_dashed_rectangle = 2132018812;
    public static final int pspdf__annotation_type_eraser = 2132018813;
    public static final int pspdf__annotation_type_file = 2132018814;
    public static final int pspdf__annotation_type_freetext = 2132018815;
    public static final int pspdf__annotation_type_highlight = 2132018816;
    public static final int pspdf__annotation_type_ink = 2132018817;
    /**
     * Placed between pspdf__annotation_type_ink (2132018817) and pspdf__annotation_type_line
     * (2132018819) because ink sorts before instantComments, the letter k coming before s.
     */
    public static final int pspdf__annotation_type_instantComments = 2132018818;
    public static final int pspdf__annotation_type_line = 2132018819;
    public static final int pspdf__annotation_type_link = 2132018820;
    public static final int pspdf__annotation_type_measure_distance = 2132018821;
    public static final int pspdf__annotation_type_measure_elliptical_area = 2132018822;
    public static final int pspdf__annotation_type_measure_perimeter = 2132018823;
    public static final int pspdf__annotation_type_measure_polygonal_area = 2132018824;
    public static final int pspdf__annotation_type_measure_rectangular_area = 2132018825;
    public static final int pspdf__annotation_type_note = 2132018826;
    public static final int pspdf__annotation_type_polygon = 2132018827;
    public static final int pspdf__annotation_type_polyline = 2132018828;
    public static final int pspdf__annotation_type_redaction = 2132018829;
    public static final int pspdf__annotation_type_rich_media = 2132018830;
    public static final int pspdf__annotation_type_screen = 2132018831;
    public static final int pspdf__annotation_type_sound = 2132018832;
    public static final int pspdf__annotation_type_square = 2132018833;
    public static final int pspdf__annotation_type_squiggly = 2132018834;
    public static final int pspdf__annotation_type_stamp = 2132018835;
    public static final int pspdf__annotation_type_strikeout = 2132018836;
    public static final int pspdf__annotation_type_underline = 2132018837;
    public static final int pspdf__annotations = 2132018838;
    public static final int pspdf__audio_error_start_playback = 2132018839;
    public static final int pspdf__audio_error_start_recording = 2132018840;
    public static final int pspdf__audio_pause = 2132018841;
    public static final int pspdf__audio_play = 2132018842;
    public static final int pspdf__audio_record = 2132018843;
    public static final int pspdf__audio_resume = 2132018844;
    public static final int pspdf__bookmark = 2132018845;
    public static final int pspdf__bookmarks = 2132018846;
    public static final int pspdf__calibrate_scale = 2132018847;
    public static final int pspdf__calibration_value_hint = 2132018848;
    public static final int pspdf__camera_not_available = 2132018849;
    public static final int pspdf__cancel = 2132018850;
    public static final int pspdf__certificate = 2132018851;
    public static final int pspdf__clear = 2132018852;
    public static final int pspdf__clear_annotations = 2132018853;
    public static final int pspdf__clear_annotations_confirm = 2132018854;
    public static final int pspdf__close = 2132018855;
    public static final int pspdf__cloudy = 2132018856;
    public static final int pspdf__color_blue = 2132018857;
    public static final int pspdf__color_green = 2132018858;
    public static final int pspdf__color_orange = 2132018859;
    public static final int pspdf__color_picker_color_variations = 2132018860;
    public static final int pspdf__color_picker_default_color_palette = 2132018861;
    public static final int pspdf__color_picker_hex = 2132018862;
    public static final int pspdf__color_picker_hex_color_value = 2132018863;
    public static final int pspdf__color_picker_hsl = 2132018864;
    public static final int pspdf__color_picker_hue = 2132018865;
    public static final int pspdf__color_picker_invalid_color_value = 2132018866;
    public static final int pspdf__color_picker_lightness = 2132018867;
    public static final int pspdf__color_picker_palette = 2132018868;
    public static final int pspdf__color_picker_paste_from_clipboard = 2132018869;
    public static final int pspdf__color_picker_recently_used = 2132018870;
    public static final int pspdf__color_picker_rgb = 2132018871;
    public static final int pspdf__color_picker_saturation = 2132018872;
    public static final int pspdf__color_pink = 2132018873;
    public static final int pspdf__color_red = 2132018874;
    public static final int pspdf__color_yellow = 2132018875;
    public static final int pspdf__comparison_hint_text = 2132018876;
    public static final int pspdf__contentediting_confirm_discard_changes = 2132018877;
    public static final int pspdf__contentediting_label_decrease_fontsize = 2132018878;
    public static final int pspdf__contentediting_label_increase_fontsize = 2132018879;
    public static final int pspdf__contentediting_label_mixed_colors = 2132018880;
    public static final int pspdf__contentediting_mixed_font_sizes = 2132018881;
    public static final int pspdf__contentediting_mixed_fonts = 2132018882;
    public static final int pspdf__contentediting_title = 2132018883;
    public static final int pspdf__contentediting_unknown_font = 2132018884;
    public static final int pspdf__copy = 2132018885;
    public static final int pspdf__create_link = 2132018886;
    public static final int pspdf__create_stamp = 2132018887;
    public static final int pspdf__current_page = 2132018888;
    public static final int pspdf__custom_stamp = 2132018889;
    public static final int pspdf__custom_value = 2132018890;
    public static final int pspdf__custom_value_hint = 2132018891;
    public static final int pspdf__cut = 2132018892;
    public static final int pspdf__date_switch = 2132018893;
    public static final int pspdf__default_values = 2132018894;
    public static final int pspdf__delete = 2132018895;
    public static final int pspdf__delete_comment = 2132018896;
    public static final int pspdf__delete_pages = 2132018897;
    public static final int pspdf__delete_scale_warning = 2132018898;
    public static final int pspdf__digital_signature_certificate_failed_retrieve_signature_contents = 2132018899;
    public static final int pspdf__digital_signature_certificate_general_validation_problem = 2132018900;
    public static final int pspdf__digital_signature_certificate_invalid = 2132018901;
    public static final int pspdf__digital_signature_certificate_not_yet_valid = 2132018902;
    public static final int pspdf__digital_signature_certificate_revoked = 2132018903;
    public static final int pspdf__digital_signature_certificate_status_expired = 2132018904;
    public static final int pspdf__digital_signature_could_not_save = 2132018905;
    public static final int pspdf__digital_signature_error_certificate_chain_invalid = 2132018906;
    public static final int pspdf__digital_signature_error_certificate_chain_not_provided = 2132018907;
    public static final int pspdf__digital_signature_error_integrity_check = 2132018908;
    public static final int pspdf__digital_signature_error_validation_failed = 2132018909;
    public static final int pspdf__digital_signature_explanation_invalid = 2132018910;
    public static final int pspdf__digital_signature_explanation_valid_modified = 2132018911;
    public static final int pspdf__digital_signature_explanation_valid_not_modified = 2132018912;
    public static final int pspdf__digital_signature_failed_compute_digest = 2132018913;
    public static final int pspdf__digital_signature_failed_encryption_padding = 2132018914;
    public static final int pspdf__digital_signature_failed_retrieve_byte_range = 2132018915;
    public static final int pspdf__digital_signature_failed_retrieve_public_key = 2132018916;
    public static final int pspdf__digital_signature_failed_retrieve_signature_contents = 2132018917;
    public static final int pspdf__digital_signature_failed_retrieve_signing_certificate = 2132018918;
    public static final int pspdf__digital_signature_general_failure = 2132018919;
    public static final int pspdf__digital_signature_integrity_self_signed = 2132018920;
    public static final int pspdf__digital_signature_invalid = 2132018921;
    public static final int pspdf__digital_signature_invalid_timestamp = 2132018922;
    public static final int pspdf__digital_signature_sign = 2132018923;
    public static final int pspdf__digital_signature_signed = 2132018924;
    public static final int pspdf__digital_signature_signed_by = 2132018925;
    public static final int pspdf__digital_signature_signed_date = 2132018926;
    public static final int pspdf__digital_signature_signed_location = 2132018927;
    public static final int pspdf__digital_signature_signed_reason = 2132018928;
    public static final int pspdf__digital_signature_signed_with_name = 2132018929;
    public static final int pspdf__digital_signature_signed_with_name_invalid = 2132018930;
    public static final int pspdf__digital_signature_signed_without_name = 2132018931;
    public static final int pspdf__digital_signature_signed_without_name_invalid = 2132018932;
    public static final int pspdf__digital_signature_signing = 2132018933;
    public static final int pspdf__digital_signature_unsupported_signature = 2132018934;
    public static final int pspdf__digital_signature_valid = 2132018935;
    public static final int pspdf__digital_signature_valid_warnings = 2132018936;
    public static final int pspdf__discard_changes = 2132018937;
    public static final int pspdf__dismiss_button = 2132018938;
    public static final int pspdf__document_comparison = 2132018939;
    public static final int pspdf__document_could_not_be_saved = 2132018940;
    public static final int pspdf__document_info = 2132018941;
    public static final int pspdf__document_info_author = 2132018942;
    public static final int pspdf__document_info_changes = 2132018943;
    public static final int pspdf__document_info_content = 2132018944;
    public static final int pspdf__document_info_content_creator = 2132018945;
    public static final int pspdf__document_info_creation_date = 2132018946;
    public static final int pspdf__document_info_file_size = 2132018947;
    public static final int pspdf__document_info_keywords = 2132018948;
    public static final int pspdf__document_info_mod_date = 2132018949;
    public static final int pspdf__document_info_not_set = 2132018950;
    public static final int pspdf__document_info_number_pf_pages = 2132018951;
    public static final int pspdf__document_info_producer = 2132018952;
    public static final int pspdf__document_info_subject = 2132018953;
    public static final int pspdf__document_info_title = 2132018954;
    public static final int pspdf__document_name = 2132018955;
    public static final int pspdf__done = 2132018956;
    public static final int pspdf__duplicate_pages = 2132018957;
    public static final int pspdf__edit = 2132018958;
    public static final int pspdf__edit_menu_callout = 2132018959;
    public static final int pspdf__edit_menu_color = 2132018960;
    public static final int pspdf__edit_menu_fill_color = 2132018961;
    public static final int pspdf__edit_menu_freetext = 2132018962;
    public static final int pspdf__edit_menu_highlight = 2132018963;
    public static final int pspdf__edit_menu_ink = 2132018964;
    public static final int pspdf__edit_menu_ink_highlighter = 2132018965;
    public static final int pspdf__edit_menu_ink_pen = 2132018966;
    public static final int pspdf__edit_menu_line_arrow = 2132018967;
    public static final int pspdf__edit_menu_magic_ink = 2132018968;
    public static final int pspdf__edit_menu_note = 2132018969;
    public static final int pspdf__edit_menu_outline_color = 2132018970;
    public static final int pspdf__edit_menu_overlay_text = 2132018971;
    public static final int pspdf__edit_menu_repeat_overlay_text = 2132018972;
    public static final int pspdf__edit_menu_squiggly = 2132018973;
    public static final int pspdf__edit_menu_strikeout = 2132018974;
    public static final int pspdf__edit_menu_text_color = 2132018975;
    public static final int pspdf__edit_menu_underline = 2132018976;
    public static final int pspdf__edit_use_existing_scale = 2132018977;
    public static final int pspdf__electronic_signature_clear_signature = 2132018978;
    public static final int pspdf__electronic_signature_draw_tab = 2132018979;
    public static final int pspdf__electronic_signature_image_tab = 2132018980;
    public static final int pspdf__electronic_signature_replace_image = 2132018981;
    public static final int pspdf__electronic_signature_save_signature = 2132018982;
    public static final int pspdf__electronic_signature_select_image = 2132018983;
    public static final int pspdf__electronic_signature_sign_here = 2132018984;
    public static final int pspdf__electronic_signature_type_tab = 2132018985;
    public static final int pspdf__electronic_signature_type_your_signature_above = 2132018986;
    public static final int pspdf__equals_sign = 2132018987;
    public static final int pspdf__export_pages = 2132018988;
    public static final int pspdf__exporting = 2132018989;
    public static final int pspdf__file_not_available = 2132018990;
    public static final int pspdf__file_not_found_message = 2132018991;
    public static final int pspdf__file_not_found_title = 2132018992;
    public static final int pspdf__filename_redacted = 2132018993;
    public static final int pspdf__font_missing = 2132018994;
    public static final int pspdf__form_type_button = 2132018995;
    public static final int pspdf__form_type_choice_field = 2132018996;
    public static final int pspdf__form_type_signature_field = 2132018997;
    public static final int pspdf__form_type_text_field = 2132018998;
    public static final int pspdf__forms_clear_field = 2132018999;
    public static final int pspdf__fragment_password_hint = 2132019000;
    public static final int pspdf__gallery_item_img_desc = 2132019001;
    public static final int pspdf__hint_add_your_comment = 2132019002;
    public static final int pspdf__import_document = 2132019003;
    public static final int pspdf__invalid_date_time = 2132019004;
    public static final int pspdf__invalid_value = 2132019005;
    public static final int pspdf__invalid_value_format = 2132019006;
    public static final int pspdf__invalid_value_greater_than_and_less_than = 2132019007;
    public static final int pspdf__invalid_value_greater_than_or_equal = 2132019008;
    public static final int pspdf__invalid_value_less_than_or_equal = 2132019009;
    public static final int pspdf__landscape = 2132019010;
    public static final int pspdf__link_annotation_creation_failed = 2132019011;
    public static final int pspdf__link_annotation_creation_parsed_text_error = 2132019012;
    public static final int pspdf__link_annotation_successfully_created = 2132019013;
    public static final int pspdf__link_destination = 2132019014;
    public static final int pspdf__link_enter_page_index_or_url = 2132019015;
    public static final int pspdf__link_page_not_found = 2132019016;
    public static final int pspdf__loading = 2132019017;
    public static final int pspdf__measurement_settings = 2132019018;
    public static final int pspdf__measurement_settings_icon = 2132019019;
    public static final int pspdf__measurement_settings_scale_not_set_icon = 2132019020;
    public static final int pspdf__more_options = 2132019021;
    public static final int pspdf__name = 2132019022;
    public static final int pspdf__new_document = 2132019023;
    public static final int pspdf__no_annotations = 2132019024;
    public static final int pspdf__no_applications_found = 2132019025;
    public static final int pspdf__no_bookmarks = 2132019026;
    public static final int pspdf__no_signatures = 2132019027;
    public static final int pspdf__note_editor_style = 2132019028;
    public static final int pspdf__note_icon_checkmark = 2132019029;
    public static final int pspdf__note_icon_circle = 2132019030;
    public static final int pspdf__note_icon_comment = 2132019031;
    public static final int pspdf__note_icon_cross = 2132019032;
    public static final int pspdf__note_icon_help = 2132019033;
    public static final int pspdf__note_icon_insert_text = 2132019034;
    public static final int pspdf__note_icon_key = 2132019035;
    public static final int pspdf__note_icon_new_paragraph = 2132019036;
    public static final int pspdf__note_icon_paragraph = 2132019037;
    public static final int pspdf__note_icon_right_arrow = 2132019038;
    public static final int pspdf__note_icon_right_pointer = 2132019039;
    public static final int pspdf__note_icon_star = 2132019040;
    public static final int pspdf__note_icon_text_note = 2132019041;
    public static final int pspdf__ok = 2132019042;
    public static final int pspdf__old_document = 2132019043;
    public static final int pspdf__open = 2132019044;
    public static final int pspdf__open_settings = 2132019045;
    public static final int pspdf__orientation = 2132019046;
    public static final int pspdf__page_binding = 2132019047;
    public static final int pspdf__page_binding_left = 2132019048;
    public static final int pspdf__page_binding_left_edge = 2132019049;
    public static final int pspdf__page_binding_right = 2132019050;
    public static final int pspdf__page_binding_right_edge = 2132019051;
    public static final int pspdf__page_binding_unknown = 2132019052;
    public static final int pspdf__page_overlay = 2132019053;
    public static final int pspdf__page_overlay_double_page = 2132019054;
    public static final int pspdf__page_overlay_with_label = 2132019055;
    public static final int pspdf__page_pattern_dot_5mm = 2132019056;
    public static final int pspdf__page_pattern_grid_5mm = 2132019057;
    public static final int pspdf__page_pattern_line_5mm = 2132019058;
    public static final int pspdf__page_pattern_line_7mm = 2132019059;
    public static final int pspdf__page_pattern_none = 2132019060;
    public static final int pspdf__page_range = 2132019061;
    public static final int pspdf__page_size_a4 = 2132019062;
    public static final int pspdf__page_size_a5 = 2132019063;
    public static final int pspdf__page_size_us_legal = 2132019064;
    public static final int pspdf__page_size_us_letter = 2132019065;
    public static final int pspdf__page_with_number = 2132019066;
    public static final int pspdf__pages = 2132019067;
    public static final int pspdf__password = 2132019068;
    public static final int pspdf__paste = 2132019069;
    public static final int pspdf__permission_rationale_local_access_denied_permanently = 2132019070;
    public static final int pspdf__permission_rationale_record_audio_denied_permanently = 2132019071;
    public static final int pspdf__picker_calibrate = 2132019072;
    public static final int pspdf__picker_font = 2132019073;
    public static final int pspdf__picker_line_end = 2132019074;
    public static final int pspdf__picker_line_ends_fill_color = 2132019075;
    public static final int pspdf__picker_line_start = 2132019076;
    public static final int pspdf__picker_line_style = 2132019077;
    public static final int pspdf__picker_opacity = 2132019078;
    public static final int pspdf__picker_precision = 2132019079;
    public static final int pspdf__picker_scale = 2132019080;
    public static final int pspdf__picker_snapping = 2132019081;
    public static final int pspdf__picker_thickness = 2132019082;
    public static final int pspdf__point_selection_step = 2132019083;
    public static final int pspdf__point_selection_target = 2132019084;
    public static final int pspdf__portrait = 2132019085;
    public static final int pspdf__print = 2132019086;
    public static final int pspdf__print_with_annotations = 2132019087;
    public static final int pspdf__print_without_annotations = 2132019088;
    public static final int pspdf__prompt_delete_annotation = 2132019089;
    public static final int pspdf__redaction_apply_dialog_failed = 2132019090;
    public static final int pspdf__redaction_apply_dialog_message = 2132019091;
    public static final int pspdf__redaction_apply_dialog_new_file = 2132019092;
    public static final int pspdf__redaction_apply_dialog_overwrite_file = 2132019093;
    public static final int pspdf__redaction_apply_redactions = 2132019094;
    public static final int pspdf__redaction_clear_redactions = 2132019095;
    public static final int pspdf__redaction_disable_preview = 2132019096;
    public static final int pspdf__redaction_editor_warning = 2132019097;
    public static final int pspdf__redaction_enable_preview = 2132019098;
    public static final int pspdf__redaction_redact = 2132019099;
    public static final int pspdf__redaction_redacting = 2132019100;
    public static final int pspdf__redo = 2132019101;
    public static final int pspdf__remove = 2132019102;
    public static final int pspdf__remove_signature = 2132019103;
    public static final int pspdf__reply_accepted_by = 2132019104;
    public static final int pspdf__reply_cancelled_by = 2132019105;
    public static final int pspdf__reply_completed_by = 2132019106;
    public static final int pspdf__reply_rejected_by = 2132019107;
    public static final int pspdf__reply_status_accepted = 2132019108;
    public static final int pspdf__reply_status_cancelled = 2132019109;
    public static final int pspdf__reply_status_completed = 2132019110;
    public static final int pspdf__reply_status_none = 2132019111;
    public static final int pspdf__reply_status_rejected = 2132019112;
    public static final int pspdf__rotate_pages = 2132019113;
    public static final int pspdf__sample = 2132019114;
    public static final int pspdf__save = 2132019115;
    public static final int pspdf__save_as = 2132019116;
    public static final int pspdf__saving = 2132019117;
    public static final int pspdf__scale_in_use = 2132019118;
    public static final int pspdf__scale_unnamed = 2132019119;
    public static final int pspdf__scale_value_hint = 2132019120;
    public static final int pspdf__search_btn_next = 2132019121;
    public static final int pspdf__search_btn_previous = 2132019122;
    public static final int pspdf__search_complete = 2132019123;
    public static final int pspdf__search_hint = 2132019124;
    public static final int pspdf__search_no_matches = 2132019125;
    public static final int pspdf__search_outline_hint = 2132019126;
    public static final int pspdf__search_result_of = 2132019127;
    public static final int pspdf__select_point = 2132019128;
    public static final int pspdf__set_reply_status = 2132019129;
    public static final int pspdf__set_scale = 2132019130;
    public static final int pspdf__settings_menu_auto = 2132019131;
    public static final int pspdf__settings_menu_continuous = 2132019132;
    public static final int pspdf__settings_menu_default = 2132019133;
    public static final int pspdf__settings_menu_double = 2132019134;
    public static final int pspdf__settings_menu_horizontal = 2132019135;
    public static final int pspdf__settings_menu_jump = 2132019136;
    public static final int pspdf__settings_menu_keep_screen_on = 2132019137;
    public static final int pspdf__settings_menu_night = 2132019138;
    public static final int pspdf__settings_menu_page_layout = 2132019139;
    public static final int pspdf__settings_menu_page_transition = 2132019140;
    public static final int pspdf__settings_menu_scroll_direction = 2132019141;
    public static final int pspdf__settings_menu_single = 2132019142;
    public static final int pspdf__settings_menu_theme = 2132019143;
    public static final int pspdf__settings_menu_vertical = 2132019144;
    public static final int pspdf__share = 2132019145;
    public static final int pspdf__show_smart_guides = 2132019146;
    public static final int pspdf__sign = 2132019147;
    public static final int pspdf__signature = 2132019148;
    public static final int pspdf__signature_sign_here = 2132019149;
    public static final int pspdf__signatures = 2132019150;
    public static final int pspdf__size = 2132019151;
    public static final int pspdf__snap_to_point = 2132019152;
    public static final int pspdf__snap_to_self = 2132019153;
    public static final int pspdf__stamp_accepted = 2132019154;
    public static final int pspdf__stamp_approved = 2132019155;
    public static final int pspdf__stamp_as_is = 2132019156;
    public static final int pspdf__stamp_completed = 2132019157;
    public static final int pspdf__stamp_confidential = 2132019158;
    public static final int pspdf__stamp_custom_description = 2132019159;
    public static final int pspdf__stamp_custom_section = 2132019160;
    public static final int pspdf__stamp_departmental = 2132019161;
    public static final int pspdf__stamp_draft = 2132019162;
    public static final int pspdf__stamp_experimental = 2132019163;
    public static final int pspdf__stamp_expired = 2132019164;
    public static final int pspdf__stamp_final = 2132019165;
    public static final int pspdf__stamp_for_comment = 2132019166;
    public static final int pspdf__stamp_for_public_release = 2132019167;
    public static final int pspdf__stamp_information_only = 2132019168;
    public static final int pspdf__stamp_initial_here = 2132019169;
    public static final int pspdf__stamp_not_approved = 2132019170;
    public static final int pspdf__stamp_not_for_public_release = 2132019171;
    public static final int pspdf__stamp_preliminary_results = 2132019172;
    public static final int pspdf__stamp_rejected = 2132019173;
    public static final int pspdf__stamp_revised = 2132019174;
    public static final int pspdf__stamp_sign_here = 2132019175;
    public static final int pspdf__stamp_sold = 2132019176;
    public static final int pspdf__stamp_standard_section = 2132019177;
    public static final int pspdf__stamp_text = 2132019178;
    public static final int pspdf__stamp_top_secret = 2132019179;
    public static final int pspdf__stamp_void = 2132019180;
    public static final int pspdf__stamp_witness = 2132019181;
    public static final int pspdf__store_signature = 2132019182;
    public static final int pspdf__text_copied_to_clipboard = 2132019183;
    public static final int pspdf__time_switch = 2132019184;
    public static final int pspdf__tts_not_available = 2132019185;
    public static final int pspdf__undo = 2132019186;
    public static final int pspdf__unit_pt = 2132019187;
    public static final int pspdf__unknown_date = 2132019188;
    public static final int pspdf__unknown_time = 2132019189;
    public static final int pspdf__unnamed_image_document = 2132019190;
    public static final int pspdf__update_required = 2132019191;
    public static final int pspdf__update_required_description = 2132019192;
    public static final int pspdf__use_calibration_tool = 2132019193;
    public static final int pspdf__use_document_size = 2132019194;
    public static final int pspdf__use_existing = 2132019195;
    public static final int pspdf__z_index_back = 2132019196;
    public static final int pspdf__z_index_backward = 2132019197;
    public static final int pspdf__z_index_forward = 2132019198;
    public static final int pspdf__z_index_front = 2132019199;
    public static final int pspdf__z_index_order = 2132019200;
    /**
     * Continues straight on from 2132019200 with 2132019201; the two underscores of pspdf__ sort
     * before the k here, since the underscore's code point is lower.
     */
    public static final int pspdfkit_cant_delete_pages = 2132019201;
    public static final int pspdfkit_exported_pages = 2132019202;
    public static final int public_link_issue_type = 2132019203;
    public static final int purge_confirmation = 2132019204;
    public static final int purge_confirmation_msg = 2132019205;
    public static final int push_notifications = 2132019206;
    public static final int push_notifications_options_desc = 2132019207;
    public static final int push_settings_commented_summary = 2132019208;
    public static final int push_settings_mentioned_summary = 2132019209;
    public static final int push_settings_mentioned_title = 2132019210;
    public static final int push_settings_subtitle = 2132019211;
    public static final int push_settngs_commented_title = 2132019212;
    public static final int pwd_copied_msg = 2132019213;
    public static final int pwd_rotation_msg = 2132019214;
    public static final int pwd_rotation_title = 2132019215;
    public static final int question_mark = 2132019216;
    public static final int radius_amount = 2132019217;
    public static final int rate_message = 2132019218;
    public static final int rate_the_welsafen_app = 2132019219;
    public static final int reached_max_number_of_characters = 2132019220;
    public static final int reached_maximum_of_items_in_nav_bar = 2132019221;
    public static final int read_only = 2132019222;
    public static final int recent_files = 2132019223;
    public static final int recent_searches = 2132019224;
    public static final int recents_empty_state_description = 2132019225;
    public static final int recents_empty_state_title = 2132019226;
    public static final int recents_pull_to_refresh_toast = 2132019227;
    public static final int registration_complete = 2132019228;
    public static final int reject_task_complete = 2132019229;
    public static final int reject_task_description = 2132019230;
    public static final int reject_task_title = 2132019231;
    public static final int reject_task_warning = 2132019232;
    public static final int reload = 2132019233;
    public static final int remember_me = 2132019234;
    /**
     * The value just below, 2132019235, is remind_later_text from the static block.
     */
    public static final int remove = 2132019236;
    public static final int remove_anyway = 2132019237;
    public static final int remove_confirmation = 2132019238;
    public static final int remove_offline_files = 2132019239;
    public static final int removed_offline_files = 2132019240;
    public static final int rename = 2132019241;
    public static final int rename_shortcut = 2132019242;
    public static final int renaming = 2132019243;
    public static final int reports = 2132019244;
    public static final int request_rate_late_msg = 2132019245;
    public static final int request_rate_no_msg = 2132019246;
    public static final int request_rate_title = 2132019247;
    public static final int require_passcode = 2132019248;
    public static final int reset_welsafen_device_data = 2132019249;
    public static final int resolving_deeplink = 2132019250;
    public static final int retry = 2132019251;
    public static final int review_task_complete = 2132019252;
    public static final int review_task_description = 2132019253;
    public static final int review_task_title = 2132019254;
    public static final int root_dir = 2132019255;
    public static final int root_dir_all_private_folders = 2132019256;
    public static final int root_dir_shared = 2132019257;
    public static final int runtime_permission_all_files = 2132019258;
    public static final int runtime_permission_camera = 2132019259;
    public static final int runtime_permission_contacts = 2132019260;
    public static final int runtime_permission_denied_default_msg = 2132019261;
    public static final int runtime_permission_location = 2132019262;
    public static final int runtime_permission_necessary_message = 2132019263;
    public static final int runtime_permission_record_audio = 2132019264;
    public static final int runtime_permission_settings = 2132019265;
    /**
     * The value just below, 2132019266, is runtime_permission_write_external_storage from the
     * static block.
     */
    public static final int same_folder = 2132019267;
    public static final int save = 2132019268;
    public static final int save_and_exit = 2132019269;
    public static final int save_as_pdf = 2132019270;
    public static final int save_initials = 2132019271;
    public static final int save_pdf = 2132019272;
    public static final int save_signature = 2132019273;
    /**
     * 2132019274 comes before the search_filter names starting at 2132019275 for the same reason
     * as filesFoldersCopied: the upper-case F sorts ahead of the underscore.
     */
    public static final int searchForFilesAndFolders = 2132019274;
    public static final int search_filter_any_location = 2132019275;
    public static final int search_filter_any_time = 2132019276;
    public static final int search_filter_any_type = 2132019277;
    public static final int search_filter_anyone = 2132019278;
    public static final int search_filter_apply = 2132019279;
    public static final int search_filter_archive = 2132019280;
    public static final int search_filter_audio_video = 2132019281;
    public static final int search_filter_cad = 2132019282;
    public static final int search_filter_clear = 2132019283;
    public static final int search_filter_current_folder = 2132019284;
    public static final int search_filter_document = 2132019285;
    public static final int search_filter_email = 2132019286;
    public static final int search_filter_files = 2132019287;
    public static final int search_filter_folders = 2132019288;
    public static final int search_filter_google_file = 2132019289;
    public static final int search_filter_image = 2132019290;
    public static final int search_filter_last_12_months = 2132019291;
    public static final int search_filter_last_24_hours = 2132019292;
    public static final int search_filter_last_3_months = 2132019293;
    public static final int search_filter_last_6_months = 2132019294;
    public static final int search_filter_last_month = 2132019295;
    public static final int search_filter_last_week = 2132019296;
    public static final int search_filter_location = 2132019297;
    public static final int search_filter_me = 2132019298;
    public static final int search_filter_pdf = 2132019299;
    public static final int search_filter_presentation = 2132019300;
    public static final int search_filter_spreadsheet = 2132019301;
    public static final int search_filter_text_source_code = 2132019302;
    public static final int search_filter_title = 2132019303;
    public static final int search_filter_type = 2132019304;
    public static final int search_filter_updated = 2132019305;
    public static final int search_filter_updated_by = 2132019306;
    public static final int search_filters_clear = 2132019307;
    public static final int search_filters_filters = 2132019308;
    public static final int search_filters_filters_applied = 2132019309;
    public static final int search_history_subtitle = 2132019310;
    public static final int search_history_subtitle_type = 2132019311;
    public static final int search_menu_title = 2132019312;
    public static final int search_results = 2132019313;
    public static final int search_too_few_characters = 2132019314;
    public static final int search_too_many_characters = 2132019315;
    public static final int search_user_hint_for_power_user = 2132019316;
    public static final int search_user_hint_for_standard_user = 2132019317;
    public static final int searchbar_scrolling_view_behavior = 2132019318;
    public static final int searchview_clear_text_content_description = 2132019319;
    public static final int searchview_navigation_content_description = 2132019320;
    public static final int secure_and_govern_notification_channel_description = 2132019321;
    public static final int secure_and_govern_notification_channel_name = 2132019322;
    public static final int security = 2132019323;
    public static final int see_list_of_pictures_from_selected_area = 2132019324;
    public static final int select_application_to_install = 2132019325;
    public static final int select_more = 2132019326;
    public static final int selected_folder = 2132019327;
    public static final int send_date_picker_date = 2132019328;
    public static final int send_link = 2132019329;
    public static final int send_to = 2132019330;
    public static final int sending_ = 2132019331;
    public static final int session_timeout = 2132019332;
    public static final int set_passcode_title = 2132019333;
    public static final int set_up_items_on_the_nav_bar = 2132019334;
    public static final int settings = 2132019335;
    public static final int settings_add_location_information_desc = 2132019336;
    /**
     * 2132019337 is held by no field, between settings_add_location_information_desc at 2132019336
     * and this one.
     */
    public static final int settings_add_location_information_title = 2132019338;
    public static final int settings_beta = 2132019339;
    public static final int settings_beta_key = 2132019340;
    public static final int settings_beta_summary = 2132019341;
    /**
     * 2132019342 is skipped after settings_beta_summary at 2132019341.
     */
    public static final int settings_delete_local_files_summary = 2132019343;
    public static final int settings_encrytpion = 2132019344;
    /**
     * 2132019345 is skipped after settings_encrytpion at 2132019344.
     */
    public static final int settings_location_information = 2132019346;
    public static final int settings_project_folder_location_detection = 2132019347;
    public static final int settings_structure_large_file_upload_title = 2132019348;
    public static final int settings_structure_navigator_key = 2132019349;
    public static final int settings_structure_navigator_summary = 2132019350;
    public static final int settings_structure_navigator_title = 2132019351;
    public static final int settings_structure_new_upload_title = 2132019352;
    public static final int settings_title = 2132019353;
    public static final int settings_unsupported_workflows_demo = 2132019354;
    /**
     * 2132019355 is skipped after settings_unsupported_workflows_demo at 2132019354.
     */
    public static final int seven_days = 2132019356;
    public static final int share = 2132019357;
    public static final int share_link = 2132019358;
    public static final int share_link_hint = 2132019359;
    public static final int share_upload_link = 2132019360;
    public static final int share_upload_link_hint = 2132019361;
    public static final int shortcut_destination_not_available = 2132019362;
    public static final int shortcut_destination_not_available_description = 2132019363;
    public static final int shortcut_destination_not_found = 2132019364;
    public static final int shortcut_destination_not_found_description = 2132019365;
    public static final int shortcut_file = 2132019366;
    public static final int shortcut_folder = 2132019367;
    public static final int shortcut_not_available = 2132019368;
    public static final int shortcut_not_available_description = 2132019369;
    public static final int shortcut_not_found = 2132019370;
    public static final int shortcut_not_found_description = 2132019371;
    public static final int shortcut_offline_tab_message = 2132019372;
    public static final int shortcut_pinned_sucess_message = 2132019373;
    public static final int show_more = 2132019374;
    public static final int side_sheet_accessibility_pane_title = 2132019375;
    public static final int side_sheet_behavior = 2132019376;
    public static final int signature_agreement_info = 2132019377;
    public static final int signature_already_signed_desc = 2132019378;
    public static final int signature_already_signed_title = 2132019379;
    public static final int signature_complete_all_required_fields = 2132019380;
    public static final int signature_disclosure_text = 2132019381;
    public static final int signature_document = 2132019382;
    public static final int signature_welsafen = 2132019383;
    public static final int signature_expiration_date = 2132019384;
    public static final int signature_filed_fields = 2132019385;
    public static final int signature_request_description = 2132019386;
    public static final int signature_request_details = 2132019387;
    public static final int signature_request_from = 2132019388;
    public static final int signature_request_pill = 2132019389;
    public static final int signature_signed_desc = 2132019390;
    public static final int signature_signed_title = 2132019391;
    public static final int signature_total_fields = 2132019392;
    public static final int signatures = 2132019393;
    public static final int sing_out = 2132019394;
    public static final int sing_out_multiple_accounts = 2132019395;
    public static final int smart_folder = 2132019396;
    public static final int smart_no_recent_upload_content = 2132019397;
    public static final int smart_no_recent_upload_title = 2132019398;
    public static final int smart_up_to_date_content = 2132019399;
    public static final int smart_up_to_date_title = 2132019400;
    public static final int smart_upload_article_url = 2132019401;
    public static final int smart_upload_go_to = 2132019402;
    public static final int smart_upload_new_photos_detected = 2132019403;
    public static final int smart_upload_no_permission_dialog_title = 2132019404;
    public static final int smart_upload_no_permission_for_multiple_folder_dialog_message = 2132019405;
    public static final int smart_upload_no_permission_for_single_folder_dialog_message = 2132019406;
    public static final int smart_upload_onboarding_description = 2132019407;
    public static final int smart_upload_onboarding_title = 2132019408;
    public static final int smart_upload_permissions_description = 2132019409;
    public static final int smart_upload_reject = 2132019410;
    public static final int smart_upload_reject_message = 2132019411;
    public static final int smart_upload_reject_suggestion = 2132019412;
    public static final int smart_upload_review = 2132019413;
    public static final int smart_upload_suggestion_dialog_title = 2132019414;
    public static final int seltaria_all_folders = 2132019415;
    public static final int seltaria_application_permission_denied = 2132019416;
    public static final int seltaria_application_settings = 2132019417;
    public static final int seltaria_change_folder = 2132019418;
    public static final int seltaria_choose_area = 2132019419;
    public static final int seltaria_file_upload_row_timestamp_size = 2132019420;
    public static final int seltaria_geocode_no_suggestions = 2132019421;
    public static final int seltaria_geocode_offline_title = 2132019422;
    public static final int seltaria_geocode_subtitle = 2132019423;
    public static final int seltaria_geocode_title = 2132019424;
    public static final int seltaria_intro_description1 = 2132019425;
    public static final int seltaria_intro_description2 = 2132019426;
    public static final int seltaria_intro_learn_more = 2132019427;
    public static final int seltaria_intro_title = 2132019428;
    public static final int seltaria_missing_location_permission = 2132019429;
    public static final int seltaria_missing_offline_content = 2132019430;
    public static final int seltaria_no_recent_folders_found_title = 2132019431;
    public static final int seltaria_recent = 2132019432;
    public static final int seltaria_recents = 2132019433;
    public static final int seltaria_search_hint = 2132019434;
    public static final int seltaria_slider_title = 2132019435;
    public static final int seltaria_suggestions = 2132019436;
    public static final int seltaria_upload_all = 2132019437;
    public static final int seltaria_upload_match = 2132019438;
    public static final int seltaria_upload_suggestions = 2132019439;
    public static final int something_went_wrong = 2132019440;
    public static final int something_went_wrong_nl_tap_to_retry = 2132019441;
    public static final int something_went_wrong_tap_to_retry = 2132019442;
    public static final int sort_folders_and_files = 2132019443;
    public static final int speed = 2132019444;
    public static final int sso_failed_title = 2132019445;
    public static final int standard_users_can_not_be_granted_owner_permission = 2132019446;
    public static final int start_co_edit_gdccs = 2132019447;
    public static final int start_co_edit_gsheets = 2132019448;
    public static final int start_co_edit_gslides = 2132019449;
    public static final int start_co_edit_ms_excel = 2132019450;
    public static final int start_co_edit_ms_excel_desktop = 2132019451;
    public static final int start_co_edit_ms_powerpoint = 2132019452;
    public static final int start_co_edit_ms_powerpoint_desktop = 2132019453;
    public static final int start_co_edit_ms_word = 2132019454;
    public static final int start_co_edit_ms_word_desktop = 2132019455;
    public static final int status_bar_notification_info_overflow = 2132019456;
    public static final int storage_limit_device_message = 2132019457;
    public static final int strings_concanenation = 2132019458;
    public static final int strings_space_concanenation = 2132019459;
    public static final int submit = 2132019460;
    public static final int subscribe = 2132019461;
    public static final int subscription_legal_notice = 2132019462;
    public static final int suggested_folder_name = 2132019463;
    public static final int summary_collapsed_preference_list = 2132019464;
    public static final int suspicious_login_issue_type = 2132019465;
    public static final int swiping_not_available_message = 2132019466;
    public static final int switch_account = 2132019467;
    /**
     * 2132019468 and 2132019469 belong to no field after switch_account at 2132019467.
     */
    public static final int switching_to_ = 2132019470;
    public static final int sync_failed = 2132019471;
    public static final int sync_mark_offline = 2132019472;
    public static final int sync_multiple_messages = 2132019473;
    public static final int sync_subtitle = 2132019474;
    public static final int synced = 2132019475;
    public static final int syncing = 2132019476;
    public static final int syncing_files = 2132019477;
    public static final int system_notification_mark_all_as_read = 2132019478;
    public static final int system_notification_mark_as_read = 2132019479;
    public static final int system_notification_more = 2132019480;
    public static final int system_notification_new_comments = 2132019481;
    public static final int system_notification_new_comments_and_mentions = 2132019482;
    public static final int system_notification_new_mentions = 2132019483;
    public static final int system_notification_reply = 2132019484;
    public static final int tap_items_to_select_ = 2132019485;
    public static final int tap_to_retry = 2132019486;
    public static final int task_details = 2132019487;
    public static final int tell_us_more_about_this_response = 2132019488;
    public static final int template_file = 2132019489;
    public static final int template_find_out_more = 2132019490;
    public static final int template_folder = 2132019491;
    public static final int template_modified_on = 2132019492;
    public static final int template_new_file = 2132019493;
    public static final int template_new_folder = 2132019494;
    public static final int template_new_folder_message = 2132019495;
    public static final int template_owner = 2132019496;
    public static final int templates_document_room_templates = 2132019497;
    public static final int templates_file_templates = 2132019498;
    public static final int templates_folder_templates = 2132019499;
    public static final int templates_project_folder_templates = 2132019500;
    public static final int text_copied_to_clipboard = 2132019501;
    public static final int text_edited_message = 2132019502;
    public static final int text_file_default_content = 2132019503;
    public static final int text_into = 2132019504;
    public static final int text_move_copy_placeholder = 2132019505;
    public static final int thirty_days = 2132019506;
    public static final int this_does_not_exist = 2132019507;
    public static final int this_file_can_only_be_opened_in_external_app = 2132019508;
    public static final int this_file_may_have_been_moved_or_deleted = 2132019509;
    public static final int this_folder_is_empty_remove_folder = 2132019510;
    public static final int this_is_harmful_unsafe = 2132019511;
    public static final int this_is_inaccurate = 2132019512;
    public static final int this_is_not_helpful = 2132019513;
    public static final int time_frame_dialog_title = 2132019514;
    public static final int timeout_msg = 2132019515;
    public static final int title_activity_comments = 2132019516;
    public static final int title_activity_content_intelligence_dashboard = 2132019517;
    public static final int title_activity_explore = 2132019518;
    public static final int title_activity_permissions = 2132019519;
    public static final int title_activity_send = 2132019520;
    public static final int title_activity_ssologin_activty = 2132019521;
    public static final int title_activity_versions = 2132019522;
    public static final int to = 2132019523;
    public static final int to_open_with = 2132019524;
    public static final int today = 2132019525;
    public static final int todo_task_complete = 2132019526;
    public static final int todo_task_description = 2132019527;
    public static final int todo_task_title = 2132019528;
    public static final int toggle_annotations = 2132019529;
    public static final int too_long_filename_msg = 2132019530;
    public static final int too_many_fingerprint_attempts = 2132019531;
    public static final int toolbar_navigation_menu_menu = 2132019532;
    public static final int tos_btn_agree_text = 2132019533;
    public static final int tos_decline_btn_back = 2132019534;
    public static final int tos_decline_btn_decline = 2132019535;
    public static final int tos_decline_message = 2132019536;
    public static final int tos_decline_title = 2132019537;
    public static final int tos_declines_info = 2132019538;
    public static final int trial2paid_activity_title = 2132019539;
    public static final int trial_ended_msg = 2132019540;
    public static final int trial_expired_title = 2132019541;
    public static final int try_again = 2132019542;
    public static final int try_again_word_msg = 2132019543;
    public static final int try_later_msg = 2132019544;
    public static final int try_to_load_more = 2132019545;
    public static final int twenty_four_hours = 2132019546;
    public static final int unable_to_load_file = 2132019547;
    public static final int unable_to_load_image = 2132019548;
    public static final int unable_to_preview_file = 2132019549;
    public static final int undo = 2132019550;
    public static final int undo_delete_failed = 2132019551;
    public static final int unexpected_error_please_reload = 2132019552;
    public static final int universal_preview_action_bar_file_invalid_link = 2132019553;
    public static final int universal_preview_action_bar_file_is_protected = 2132019554;
    public static final int universal_preview_action_bar_file_not_acceptable = 2132019555;
    public static final int universal_preview_action_bar_loading_preview = 2132019556;
    public static final int universal_preview_action_bar_no_connection = 2132019557;
    public static final int universal_preview_data_hourly_limit_reached_message = 2132019558;
    public static final int universal_preview_data_limit_reached_title = 2132019559;
    public static final int universal_preview_data_monthly_limit_reached_message = 2132019560;
    public static final int universal_preview_download_button = 2132019561;
    public static final int universal_preview_error_invalid_link_message = 2132019562;
    public static final int universal_preview_error_invalid_link_title = 2132019563;
    public static final int universal_preview_error_loading_message = 2132019564;
    public static final int universal_preview_error_loading_title = 2132019565;
    public static final int universal_preview_error_no_network_message = 2132019566;
    public static final int universal_preview_error_no_network_title = 2132019567;
    public static final int universal_preview_error_no_permission_link_title = 2132019568;
    public static final int universal_preview_error_not_acceptable_title = 2132019569;
    public static final int universal_preview_error_tap_to_retry = 2132019570;
    public static final int universal_preview_file_contact_for_information = 2132019571;
    public static final int universal_preview_file_no_permission = 2132019572;
    public static final int universal_preview_file_unavailable = 2132019573;
    public static final int universal_preview_file_unavailable_1_hr = 2132019574;
    public static final int universal_preview_link_access_restricted_subtitle = 2132019575;
    public static final int universal_preview_link_access_restricted_title = 2132019576;
    public static final int universal_preview_link_access_restricted_toolbar_title = 2132019577;
    public static final int universal_preview_login_message = 2132019578;
    public static final int universal_preview_password_dialog_message = 2132019579;
    public static final int universal_preview_password_dialog_message_folder = 2132019580;
    public static final int universal_preview_password_dialog_title = 2132019581;
    public static final int universal_preview_password_dialog_title_folder = 2132019582;
    public static final int universal_preview_password_empty = 2132019583;
    public static final int universal_preview_password_error = 2132019584;
    public static final int universal_preview_pdf_error = 2132019585;
    public static final int unknown = 2132019586;
    public static final int unlimited = 2132019587;
    public static final int unlock_with_fingerprint = 2132019588;
    public static final int unmarked_snackbar = 2132019589;
    public static final int unsupported_file_type_error_message = 2132019590;
    public static final int unsupported_notification_toast = 2132019591;
    public static final int unused_group_issue_type = 2132019592;
    public static final int unusual_access_issue_type = 2132019593;
    public static final int update = 2132019594;
    public static final int update_all = 2132019595;
    public static final int update_folder_desc = 2132019596;
    public static final int updated_issue_detection_many_desc = 2132019597;
    public static final int updated_issue_detection_many_desc_tablet = 2132019598;
    public static final int updated_issue_detection_many_generic_desc = 2132019599;
    public static final int updated_issue_detection_many_header = 2132019600;
    public static final int updated_issue_detection_single_desc = 2132019601;
    public static final int updated_issue_detection_single_desc_tablet = 2132019602;
    public static final int updated_issue_detection_single_generic_desc = 2132019603;
    public static final int updated_issue_detection_single_header = 2132019604;
    public static final int updated_permitted_sensitive_content_detection_single_desc = 2132019605;
    public static final int updated_permitted_sensitive_content_detection_single_desc_tablet = 2132019606;
    public static final int updated_permitted_sensitive_content_detection_single_generic_desc = 2132019607;
    public static final int updated_permitted_sensitive_content_detection_single_header = 2132019608;
    public static final int updated_sensitive_content_detection_many_desc = 2132019609;
    public static final int updated_sensitive_content_detection_many_desc_tablet = 2132019610;
    public static final int updated_sensitive_content_detection_many_generic_desc = 2132019611;
    public static final int updated_sensitive_content_detection_many_header = 2132019612;
    public static final int updated_sensitive_content_detection_single_desc = 2132019613;
    public static final int updated_sensitive_content_detection_single_desc_tablet = 2132019614;
    public static final int updated_sensitive_content_detection_single_generic_desc = 2132019615;
    public static final int updated_sensitive_content_detection_single_header = 2132019616;
    public static final int updating_files = 2132019617;
    public static final int updating_folder_description_failed = 2132019618;
    public static final int updating_folder_description_msg = 2132019619;
    public static final int updating_offline_files = 2132019620;
    public static final int upfolder_cannot_open_folder = 2132019621;
    public static final int upfolder_sensitive_info = 2132019622;
    public static final int upfolder_sensitive_message = 2132019623;
    public static final int upfolder_sensitive_message_owner = 2132019624;
    public static final int upfolder_shared_by = 2132019625;
    public static final int upload = 2132019626;
    public static final int upload_browser_select_path = 2132019627;
    public static final int upload_completed = 2132019628;
    public static final int upload_error = 2132019629;
    public static final int upload_error_empty = 2132019630;
    public static final int upload_error_exists = 2132019631;
    public static final int upload_failed = 2132019632;
    public static final int upload_links_copy_me_content = 2132019633;
    public static final int upload_links_copy_me_label = 2132019634;
    public static final int upload_links_email_addresses = 2132019635;
    public static final int upload_links_email_duplicated = 2132019636;
    public static final int upload_links_email_link = 2132019637;
    public static final int upload_links_email_message = 2132019638;
    public static final int upload_links_email_success = 2132019639;
    public static final int upload_links_emails_guideline = 2132019640;
    public static final int upload_links_error = 2132019641;
    public static final int upload_links_expiry_on_date = 2132019642;
    public static final int upload_links_expiry_one_month = 2132019643;
    public static final int upload_links_expiry_one_week = 2132019644;
    public static final int upload_links_expiry_two_weeks = 2132019645;
    public static final int upload_links_get_link = 2132019646;
    public static final int upload_links_get_success = 2132019647;
    public static final int upload_links_hint = 2132019648;
    public static final int upload_links_link_expires = 2132019649;
    public static final int upload_links_link_expiry_label = 2132019650;
    public static final int upload_links_no_permissions = 2132019651;
    public static final int upload_links_select_link_expiry_date = 2132019652;
    public static final int upload_links_separate_folder_content = 2132019653;
    public static final int upload_links_separate_folder_label = 2132019654;
    public static final int upload_links_settings = 2132019655;
    public static final int upload_links_title = 2132019656;
    public static final int upload_metadata_placeholder = 2132019657;
    public static final int upload_not_enough_local_storage = 2132019658;
    public static final int upload_to = 2132019659;
    public static final int upload_to_ = 2132019660;
    public static final int uploading_your_changes = 2132019661;
    public static final int used_on_device = 2132019662;
    public static final int user_added = 2132019663;
    public static final int user_already_has_perm = 2132019664;
    public static final int user_already_has_permission = 2132019665;
    public static final int user_invited = 2132019666;
    public static final int user_not_found_choose_existing = 2132019667;
    public static final int user_type = 2132019668;
    public static final int user_was_not_found = 2132019669;
    public static final int username = 2132019670;
    public static final int username_length_validation_failed = 2132019671;
    public static final int username_validation_failed = 2132019672;
    public static final int v7_preference_off = 2132019673;
    public static final int v7_preference_on = 2132019674;
    public static final int verfying = 2132019675;
    public static final int verify_credentials_msg = 2132019676;
    public static final int verify_domain_msg = 2132019677;
    public static final int veryfication_retry_word = 2132019678;
    public static final int view_details = 2132019679;
    public static final int view_file = 2132019680;
    public static final int view_less = 2132019681;
    public static final int view_more = 2132019682;
    public static final int viewer = 2132019683;
    public static final int viewer_only = 2132019684;
    public static final int viewer_only_permission_preview_disabled_message = 2132019685;
    public static final int waiting_ = 2132019686;
    public static final int waiting_for_generating_preview_message = 2132019687;
    public static final int waiting_for_network_connection = 2132019688;
    public static final int warning = 2132019689;
    public static final int watch_training_videos = 2132019690;
    public static final int we_just_sent_you_an_email = 2132019691;
    public static final int welcome_label = 2132019692;
    public static final int whats_new = 2132019693;
    public static final int wifi_network = 2132019694;
    /**
     * 2132019695 is skipped after wifi_network at 2132019694.
     */
    public static final int wifi_only = 2132019696;
    public static final int will_be_downloaded = 2132019697;
    public static final int will_be_saved_for_offline = 2132019698;
    public static final int will_cancel_file_trasfer = 2132019699;
    public static final int without_time_limit = 2132019700;
    public static final int word = 2132019701;
    public static final int workflow = 2132019702;
    public static final int workflow_any = 2132019703;
    public static final int workflow_approval = 2132019704;
    public static final int workflow_approve = 2132019705;
    public static final int workflow_approve_reason = 2132019706;
    public static final int workflow_approved = 2132019707;
    public static final int workflow_approved_by_you = 2132019708;
    public static final int workflow_assigned_to_me = 2132019709;
    public static final int workflow_assignee_tasks_assigned_to_me = 2132019710;
    public static final int workflow_assignee_workflow_i_created = 2132019711;
    public static final int workflow_avatar_more = 2132019712;
    public static final int workflow_being_canceled = 2132019713;
    public static final int workflow_canceled = 2132019714;
    public static final int workflow_comments_upcoming = 2132019715;
    public static final int workflow_complete = 2132019716;
    public static final int workflow_completed = 2132019717;
    public static final int workflow_completed_by_you = 2132019718;
    public static final int workflow_details = 2132019719;
    public static final int workflow_enter_reason = 2132019720;
    public static final int workflow_file_filter_active = 2132019721;
    public static final int workflow_file_filter_all = 2132019722;
    public static final int workflow_file_filter_completed = 2132019723;
    public static final int workflow_file_filter_my_workflows = 2132019724;
    public static final int workflow_file_not_available_message = 2132019725;
    public static final int workflow_filter_assignee = 2132019726;
    public static final int workflow_filter_status = 2132019727;
    public static final int workflow_filter_status_any = 2132019728;
    public static final int workflow_filter_status_approved = 2132019729;
    public static final int workflow_filter_status_canceled = 2132019730;
    public static final int workflow_filter_status_complete = 2132019731;
    public static final int workflow_filter_status_in_progress = 2132019732;
    public static final int workflow_filter_status_rejected = 2132019733;
    public static final int workflow_filter_title = 2132019734;
    public static final int workflow_filter_type = 2132019735;
    public static final int workflow_i_created = 2132019736;
    public static final int workflow_in_progress = 2132019737;
    public static final int workflow_no_feature_information = 2132019738;
    public static final int workflow_no_permission_action = 2132019739;
    public static final int workflow_no_permission_information = 2132019740;
    public static final int workflow_pending = 2132019741;
    public static final int workflow_reason_for_change = 2132019742;
    public static final int workflow_reject = 2132019743;
    public static final int workflow_reject_reason = 2132019744;
    public static final int workflow_rejected = 2132019745;
    public static final int workflow_rejected_by_you = 2132019746;
    public static final int workflow_review = 2132019747;
    public static final int workflow_review_approve = 2132019748;
    public static final int workflow_reviewed = 2132019749;
    public static final int workflow_reviewed_by_you = 2132019750;
    public static final int workflow_step_assigned_by = 2132019751;
    public static final int workflow_step_assigned_by_with_date = 2132019752;
    public static final int workflow_step_counter = 2132019753;
    public static final int workflow_step_i_of_x = 2132019754;
    public static final int workflow_step_progress = 2132019755;
    public static final int workflow_suspended = 2132019756;
    public static final int workflow_todo = 2132019757;
    public static final int workflow_type_filter_any = 2132019758;
    public static final int workflow_type_filter_approval = 2132019759;
    public static final int workflow_type_filter_review = 2132019760;
    public static final int workflow_type_filter_to_do = 2132019761;
    public static final int workflow_unsupported = 2132019762;
    public static final int workflow_upcoming = 2132019763;
    public static final int workflow_you = 2132019764;
    public static final int workflows_no_permission = 2132019765;
    public static final int workflows_no_permission_description = 2132019766;
    public static final int workflows_unsupported_chip_text = 2132019767;
    public static final int workflows_unsupported_get_link = 2132019768;
    public static final int workflows_unsupported_message = 2132019769;
    public static final int workflows_unsupported_title = 2132019770;
    public static final int write_a_comment = 2132019771;
    public static final int x_files_already_in_progress = 2132019772;
    public static final int yes = 2132019773;
    public static final int yesterday = 2132019774;
    public static final int you_do_not_have_access = 2132019775;
    public static final int you_do_not_have_folder_send_permission = 2132019776;
    public static final int you_do_not_have_send_permission = 2132019777;
    public static final int you_don_t_have_permission = 2132019778;
    public static final int your_permission = 2132019779;
    /**
     * The largest value in the class. The constants span 2132017152 to 2132019780, a range of
     * 2628, all well under the int maximum of 2147483647.
     */
    public static final int zip_code = 2132019780;

    static {
        // Runs once, during class initialization, before any other class can observe these fields.
        // No assignment here reads another field, so the order of the lines does not change any
        // result.
        autocad_download_finished = 2132017496;
        autocad_download_started = 2132017497;
        autocad_downloading = 2132017498;
        autocad_downloading_for_file = 2132017499;
        autocad_drawing = 2132017500;
        autocad_loading = 2132017507;
        autocad_opening_file = 2132017509;
        autocad_preview_description = 2132017510;
        autocad_preview_question = 2132017511;
        // Assigned here although declared first in the class; a blank final may be assigned
        // anywhere in the static initializer, as long as it happens exactly once.
        download = 2132017833;
        // The only static-block field declared inside the main list; its 2132017836 closes the run
        // of consecutive download values.
        download_in_progress = 2132017836;
        empty = 2132017863;
        file_not_found = 2132018015;
        need_network_msg = 2132018450;
        no_network_connection = 2132018475;
        no_thanks_text = 2132018488;
        remind_later_text = 2132019235;
        // Last assignment. Adding another blank final to the class needs a matching line in this
        // block, or compilation fails on definite assignment.
        runtime_permission_write_external_storage = 2132019266;
    }

    /**
     * The only constructor, and it is private, so code outside the class cannot write new
     * StringResourceIds(); with the class also final, it exists only as a holder for the static
     * fields above.
     */
    private StringResourceIds() {
    }
}
