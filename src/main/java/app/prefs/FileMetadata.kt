/*
 * Describes a shared file: its download link, name, link access level, size and type.
 */
package app.prefs

import com.welsafen.mobile.api.model.LinkAccessLevel

interface FileMetadata {
    val downloadLink: String
    val fileName: String
    val linkAccessType: LinkAccessLevel
    val size: Long
    val type: String
}
