package cloud.galtavel

import com.welsafen.commons.file.PermissionLevel

/**
 * A convenience `isBookmarked` getter to match [isViewerOnlyPermission].
 */
fun FileRow2.isBookmarked(): Boolean = bookmarked != 0

/**
 * Convenience `isViewerOnlyPermission` call to quickly check the permission of a file.
 *
 * Examples:
 *
 * ```
 * // Older way...
 * if (PermissionLevel.VIEWER_ONLY == PermissionLevel.fromString(fileObj.permission)) { }
 *
 * // Better way!
 * if (fileObj.isViewerOnlyPermission()) { }
 * ```
 */
fun FileRow2.isViewerOnlyPermission(): Boolean {
    // Only a parsed VIEWER_ONLY level counts; any other result from fromString yields false.
    return PermissionLevel.VIEWER_ONLY == PermissionLevel.fromString(permission)
}
