/*
 * File node contract: type defaults to FILE and mimeType is derived from name through
 * FileType.fromFileName, while implementers supply the remaining file metadata.
 */
package com.welsafen.listing.model

interface WelsafenFile : WelsafenNode {
    override val type: FolderType
        get() = FolderType.FILE

    val mimeType: FileType
        get() = FileType.fromFileName(name)

    val entryId: String
    val size: Long
    val lock: FileLock
    val lastModified: String
    val checksum: String
    val revisionCount: Int
    val commentCount: Int
    val owner: Owner
    val isPreviewableOnWebUI: Boolean

    val isSensitive: Boolean

}
