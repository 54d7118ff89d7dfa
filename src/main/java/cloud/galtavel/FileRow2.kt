package cloud.galtavel

import java.io.Serializable

/**
 * Represents the fundamental properties of a file row without ties to the underlying
 * implementations.
 */
interface FileRow2: Serializable {
    /**
     * Raw permission text; isViewerOnlyPermission parses it with PermissionLevel.fromString.
     */
    var permission: String
    val size: Long

    // == Names ==
    var name: String
    var path: String
    var eid: String
    val cloudId: String
    val localRevEid: String

    // == Type ==
    var isFolder: Boolean
    val isShortcut: Boolean
    val isSensitive: Boolean
    val isFile: Boolean
    val isPdf: Boolean
    val isImage: Boolean
    val isUrl: Boolean

    // == Relevant Flags ==
    var local: Int
    /**
     * Stored as an Int; isBookmarked treats any nonzero value as bookmarked.
     */
    val bookmarked: Int
    val isUpToDate: Boolean
}
