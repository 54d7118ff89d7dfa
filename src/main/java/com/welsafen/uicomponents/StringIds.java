/*
 * Named int constants, one per entry. All but item_name are initialized in their declarations with
 * constant expressions, so Java treats them as compile-time constants and copies their values into
 * any class that uses them; a changed value reaches those classes only when they are recompiled.
 * item_name is assigned in the static initializer instead, so reading it is a real field access
 * that initializes this class.
 */
package com.welsafen.uicomponents;

public final class StringIds {
    /**
     * Values rise by one in declaration order; item_name's 2131886109 fills the slot between
     * human_friendly_size_bytes and items_selected, and no field uses 2131886091 or 2131886092.
     */
    public static final int add_bookmarks_successful = 2131886080;
    public static final int auto_update_file_size_notification = 2131886081;
    public static final int autoupload_notification_failed = 2131886082;
    public static final int autoupload_notification_success = 2131886083;
    public static final int autoupload_notification_syncing = 2131886084;
    public static final int bookmark_remove_conf_title = 2131886085;
    public static final int click_name = 2131886086;
    public static final int days_ago = 2131886087;
    public static final int delete_folders = 2131886088;
    public static final int delete_items = 2131886089;
    public static final int delete_shortcuts_note = 2131886090;
    public static final int file_counted_name = 2131886093;
    public static final int file_name = 2131886094;
    public static final int file_sent = 2131886095;
    public static final int file_sync_error_message = 2131886096;
    public static final int file_sync_needs_action = 2131886097;
    public static final int file_sync_progress_message = 2131886098;
    public static final int file_sync_success_message = 2131886099;
    public static final int file_upload_notification_title_progress = 2131886100;
    public static final int file_upload_notification_title_success = 2131886101;
    public static final int file_upload_notification_title_success_with_errors = 2131886102;
    public static final int folder_counted_name = 2131886103;
    public static final int folder_sent = 2131886104;
    public static final int group_name = 2131886105;
    public static final int have_has = 2131886106;
    public static final int hours_ago = 2131886107;
    public static final int human_friendly_size_bytes = 2131886108;
    public static final int items_selected = 2131886110;
    public static final int left_panel_days_left_in_your_trial = 2131886111;
    public static final int lrg_file_msg_download = 2131886112;
    public static final int lrg_file_msg_upload = 2131886113;
    public static final int lrg_file_title = 2131886114;
    public static final int metadata_hours_ago_message = 2131886115;
    public static final int metadata_minutes_ago_message = 2131886116;
    public static final int minutes_ago = 2131886117;
    public static final int months_ago = 2131886118;
    public static final int mtrl_badge_content_description = 2131886119;
    public static final int nearby_projects_dialog_description = 2131886120;
    public static final int no_actions_placeholder_for_files = 2131886121;
    public static final int no_actions_placeholder_for_folders = 2131886122;
    public static final int passcode_attempt_warning = 2131886123;
    public static final int photos_count = 2131886124;
    public static final int pspdf__annotations_number = 2131886125;
    public static final int pspdf__lines_number = 2131886126;
    public static final int pspdf__measurements_used_elsewhere = 2131886127;
    public static final int pspdf__pages_number = 2131886128;
    public static final int pspdf__search_results_found = 2131886129;
    public static final int recent_upload_count = 2131886130;
    public static final int remove_bookmarks = 2131886131;
    public static final int remove_bookmarks_does_not_remove_folder = 2131886132;
    public static final int remove_bookmarks_successful = 2131886133;
    public static final int settings_timeout_hours = 2131886134;
    public static final int settings_timeout_minutes = 2131886135;
    public static final int shortcut_counted_name = 2131886136;
    public static final int seltaria_photo_count = 2131886137;
    public static final int seltaria_project_count = 2131886138;
    public static final int undo_delete_deleted = 2131886139;
    public static final int undo_delete_recovered = 2131886140;
    public static final int upload_fail = 2131886141;
    public static final int upload_starting = 2131886142;
    public static final int upload_success = 2131886143;
    public static final int upload_syncing = 2131886144;
    public static final int user_name = 2131886145;
    public static final int years_ago = 2131886146;
    public static final int item_name;

    static {
        // Because item_name is set here rather than in its declaration, it cannot serve as a
        // switch case label, unlike the other fields.
        item_name = 2131886109;
    }

    /**
     * The private constructor stops instantiation, so the class is only a holder of static fields.
     */
    private StringIds() {
    }
}
