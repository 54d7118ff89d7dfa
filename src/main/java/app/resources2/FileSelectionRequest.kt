/*
 * Serializable request for picking a file: the file row, an optional requested entry id, a local
 * flag and a shouldShowRecent query.
 */
package app.resources2

import cloud.galtavel.FileRow2 as FileRowContract
import java.io.Serializable

public interface FileSelectionRequest : Serializable {
    val fileRowContract: FileRowContract

    val requestedEntryId: String?

    val isLocal: Boolean

    fun shouldShowRecent(): Boolean
}
