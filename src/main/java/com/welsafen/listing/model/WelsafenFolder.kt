/*
 * Folder node contract whose type defaults to FOLDER; contents may be null, while permission,
 * description and indicators must be supplied.
 */
package com.welsafen.listing.model

interface WelsafenFolder : WelsafenNode {
    override val type: FolderType
        get() = FolderType.FOLDER

    val permission: Permission2
    val createdTimestamp: Long
    val folderDescription: String

    val contents: Contents?
    val bookmarked: Boolean
    val hasSubfolders: Boolean

    val visualIndicators: List<VisualIndicator>
}
