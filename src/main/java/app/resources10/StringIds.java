/*
 * Collects string resource ids as compile-time int constants, and the private constructor stops
 * the class from being instantiated. Each field is a constant variable, so its value is copied
 * into calling code at compile time. A changed value therefore takes effect only after the callers
 * are recompiled.
 */
package app.resources10;

public final class StringIds {

    /**
     * From here the values rise by one in declaration order, with a single gap noted below. No two
     * constants share a value.
     */
    public final static int add_bookmarks_successful = 0x7f120000;

    public final static int auto_update_file_size_notification = 0x7f120001;

    public final static int autoupload_notification_failed = 0x7f120002;

    public final static int autoupload_notification_success = 0x7f120003;

    public final static int autoupload_notification_syncing = 0x7f120004;

    public final static int bookmark_remove_conf_title = 0x7f120005;

    public final static int click_name = 0x7f120006;

    public final static int days_ago = 0x7f120007;

    public final static int delete_folders = 0x7f120008;

    public final static int delete_items = 0x7f120009;

    public final static int delete_shortcuts_note = 0x7f12000a;

    /**
     * Two values are skipped just before this one, so the ids aren't a dense index. They can't be
     * turned into array positions by subtracting the first value.
     */
    public final static int file_counted_name = 0x7f12000d;

    public final static int file_name = 0x7f12000e;

    public final static int file_sent = 0x7f12000f;

    public final static int file_sync_error_message = 0x7f120010;

    public final static int file_sync_needs_action = 0x7f120011;

    public final static int file_sync_progress_message = 0x7f120012;

    public final static int file_sync_success_message = 0x7f120013;

    public final static int file_upload_notification_title_progress = 0x7f120014;

    public final static int file_upload_notification_title_success = 0x7f120015;

    public final static int file_upload_notification_title_success_with_errors = 0x7f120016;

    public final static int folder_counted_name = 0x7f120017;

    public final static int folder_sent = 0x7f120018;

    public final static int group_name = 0x7f120019;

    public final static int have_has = 0x7f12001a;

    public final static int hours_ago = 0x7f12001b;

    public final static int human_friendly_size_bytes = 0x7f12001c;

    public final static int item_name = 0x7f12001d;

    public final static int items_selected = 0x7f12001e;

    public final static int left_panel_days_left_in_your_trial = 0x7f12001f;

    public final static int lrg_file_msg_download = 0x7f120020;

    public final static int lrg_file_msg_upload = 0x7f120021;

    public final static int lrg_file_title = 0x7f120022;

    public final static int metadata_hours_ago_message = 0x7f120023;

    public final static int metadata_minutes_ago_message = 0x7f120024;

    public final static int minutes_ago = 0x7f120025;

    public final static int months_ago = 0x7f120026;

    public final static int mtrl_badge_content_description = 0x7f120027;

    public final static int nearby_projects_dialog_description = 0x7f120028;

    public final static int no_actions_placeholder_for_files = 0x7f120029;

    public final static int no_actions_placeholder_for_folders = 0x7f12002a;

    public final static int passcode_attempt_warning = 0x7f12002b;

    public final static int photos_count = 0x7f12002c;

    public final static int pspdf__annotations_number = 0x7f12002d;

    public final static int pspdf__lines_number = 0x7f12002e;

    public final static int pspdf__measurements_used_elsewhere = 0x7f12002f;

    public final static int pspdf__pages_number = 0x7f120030;

    public final static int pspdf__search_results_found = 0x7f120031;

    public final static int recent_upload_count = 0x7f120032;

    public final static int remove_bookmarks = 0x7f120033;

    public final static int remove_bookmarks_does_not_remove_folder = 0x7f120034;

    public final static int remove_bookmarks_successful = 0x7f120035;

    public final static int settings_timeout_hours = 0x7f120036;

    public final static int settings_timeout_minutes = 0x7f120037;

    public final static int shortcut_counted_name = 0x7f120038;

    /**
     * Declaration order isn't name order at this point: shortcut_counted_name sorts after these
     * two names but holds a lower value. The sequence follows the values, not the alphabet.
     */
    public final static int seltaria_photo_count = 0x7f120039;

    public final static int seltaria_project_count = 0x7f12003a;

    public final static int undo_delete_deleted = 0x7f12003b;

    public final static int undo_delete_recovered = 0x7f12003c;

    public final static int upload_fail = 0x7f12003d;

    public final static int upload_starting = 0x7f12003e;

    public final static int upload_success = 0x7f12003f;

    public final static int upload_syncing = 0x7f120040;

    public final static int user_name = 0x7f120041;

    /**
     * This is the last and highest value. A new constant added after it with the next value keeps
     * the order ascending.
     */
    public final static int years_ago = 0x7f120042;


    /**
     * The constructor is private and empty, so no instance can be made outside the class. All
     * access goes through the static fields.
     */
    private StringIds() {
    }

}
