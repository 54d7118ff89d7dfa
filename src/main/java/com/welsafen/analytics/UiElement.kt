/*
 * UI sources and element kinds as labels, each holding its string in value. Because toString
 * returns value, templates and concatenation print the value, for example "..." for THREE_DOTS,
 * while name still gives the constant name.
 */
package com.welsafen.analytics

enum class UiElement(val value: String) {
    FOLDER("folder"),
    FILE("file"),
    /**
     * This value contains a space: "file actions".
     */
    FILE_ACTIONS("file actions"),
    OTHER("other"),
    FILES("files"),
    FOLDERS("folders"),
    DRAFTS("drafts"),
    MIXED("mixed"),
    PREVIEW_SELECTION("previewSelection"),
    DETAILS_SELECTION("detailsSelection"),
    MOVE_COPY("movecopy"),
    UPLOAD("upload"),
    BOTTOM_BAR("bottomBar"),
    LONG_CLICK("longClick"),
    CLOSE_DIALOG_BUTTON("closeDialogButton"),
    BACK_BUTTON("backButton"),
    TAB_CHANGE("tabChange"),
    NO_NETWORK_CONNECTIVITY("noNetworkConnectivity"),
    CLOSE_ACTION_MODE("closeActionMode"),
    IMAGE_PREVIEW("imagePreview"),
    NEW_FOLDER_BUTTON("newFolderBtn"),
    FOLDER_BROWSER("folderBrowser"),
    SELECT_MORE("selectMore"),
    THREE_DOTS("..."),
    BUTTON("button"),
    SWIPE("swipe"),
    TAB("tab"),
    UNKNOWN("unknown");

    override fun toString() = value
}
