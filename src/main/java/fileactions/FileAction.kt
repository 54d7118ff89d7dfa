/*
 * Enumerates the file and folder menu actions, each binding a string resource for its label and a
 * drawable resource for its icon. Through MenuAction these entries can sit in one menu alongside
 * other kinds of menu items. Through the analytics source interface each entry also reports a
 * stable snake_case key. FileActionSet picks subsets of these entries for files and for folders.
 */
package fileactions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welsafen.analytics.events.FileActionEvents
import com.welsafen.mobile.R

/**
 * Both properties override members, nameRes and iconRes from MenuAction, and the resource
 * annotations let Android lint flag an entry given an id of the wrong resource type.
 */
enum class FileAction(
    @StringRes
    override val nameRes: Int,
    @DrawableRes
    override val iconRes: Int
) : MenuAction, FileActionEvents.AnalyticsActionSource {
    SEND(R.string.ffactions_send, R.drawable.ic_share_on_surface),
    DELETE(R.string.ffactions_delete, R.drawable.ic_delete_onsurface),
    MARK_OFFLINE(R.string.ffactions_markoffline, R.drawable.ic_file_action_offline_black),
    DOWNLOAD_TO_DISK(R.string.ffactions_download, R.drawable.ic_cloud_download_on_surface),
    /**
     * COPY_MOVE and COPY share the same icon, as FOLDER_DETAILS and FILE_DETAILS do below, so only
     * their labels tell them apart in a menu.
     */
    COPY_MOVE(R.string.ffactions_movecopy, R.drawable.ic_content_copy),
    COPY(R.string.ffactions_copy, R.drawable.ic_content_copy),
    PERMISSION(R.string.ffactions_permission, R.drawable.ic_file_action_folder_permissions),
    VERSIONS(R.string.ffactions_versions, R.drawable.ic_rotate_left_onsurface),
    COMMENTS(R.string.ffactions_comments, R.drawable.ic_comments_on_surface),
    EDIT(R.string.ffactions_edit, R.drawable.ic_edit),
    RENAME(R.string.ffactions_rename, R.drawable.ic_format_color_text),
    UPDATE(R.string.ffactions_update, R.drawable.ic_autorenew_onsurface),
    TO_FOLDER(R.string.ffactions_tofolder, R.drawable.ic_file_action_goto_folder),
    PIN_TO_HOME_SCREEN(R.string.ffactions_pintohomescreen, R.drawable.ic_pin_to_homescreen),
    REMOVE(R.string.ffactions_remove, R.drawable.ic_phonelink_erase_onsurface),
    ENABLE_AUTO_UPDATE(R.string.ffactions_enableautoupdate, R.drawable.ic_file_actions_auto_offline),
    DISABLE_AUTO_UPDATE(R.string.ffactions_disableautoupdate, R.drawable.ic_file_action_cancel_autoupdate),
    FOLDER_DETAILS(R.string.ffactions_folderdetails, R.drawable.ic_info_on_surface),
    FILE_DETAILS(R.string.ffactions_filedetails, R.drawable.ic_info_on_surface),
    /**
     * Placeholder entry, which still carries a label, an icon and an analytics key like the real
     * actions.
     */
    NO_ACTION_FILES_FOLDERS_PLACEHOLDER(R.string.ffactions_noactions, R.drawable.close_icon),
    OPEN_IN_360_PREVIEW(R.string.ffactions_360preview, R.drawable.ic_outline_360),
    WORKFLOWS(R.string.ffactions_workflows, R.drawable.ic_workflows_on_surface),
    PROJECT_DASHBOARD(R.string.ffactions_project_dashboard, R.drawable.ic_project_dashboard),
    MARK_AS_PROJECT(R.string.ffactions_mark_as_project, R.drawable.ic_business_case),
    REQUEST_FILES(R.string.ffactions_request_files, R.drawable.ic_upload_link),
    /**
     * Takes its label from a general AI assistant string rather than from one of the ffactions_
     * strings.
     */
    AI_ASSISTANT(R.string.ai_assistant_title, R.drawable.ic_ai_summary);

    /**
     * Computed on each access by a when with no else branch, so adding an enum entry without a key
     * here fails to compile. Keys are fixed strings rather than the lowercased entry name, so
     * renaming an entry leaves its analytics key unchanged; for example, PIN_TO_HOME_SCREEN yields
     * pin_to_home_screen.
     */
    override val analyticsAction: String get() {
        return when (this) {
            SEND -> "send"
            DELETE -> "delete"
            MARK_OFFLINE -> "mark_offline"
            DOWNLOAD_TO_DISK -> "download_to_disk"
            COPY_MOVE -> "copy_move"
            COPY -> "copy"
            PERMISSION -> "permission"
            VERSIONS -> "versions"
            COMMENTS -> "comments"
            RENAME -> "rename"
            UPDATE -> "update"
            TO_FOLDER -> "to_folder"
            PIN_TO_HOME_SCREEN -> "pin_to_home_screen"
            REMOVE -> "remove"
            ENABLE_AUTO_UPDATE -> "enable_auto_update"
            DISABLE_AUTO_UPDATE -> "disable_auto_update"
            FOLDER_DETAILS -> "folder_details"
            FILE_DETAILS -> "file_details"
            NO_ACTION_FILES_FOLDERS_PLACEHOLDER -> "no_action_files_folders_placeholder"
            OPEN_IN_360_PREVIEW -> "open_in_360_preview"
            WORKFLOWS -> "workflows"
            PROJECT_DASHBOARD -> "project_dashboard"
            MARK_AS_PROJECT -> "mark_as_project"
            EDIT -> "edit"
            REQUEST_FILES -> "request_files"
            AI_ASSISTANT -> "ai_assistant"
        }
    }
}
