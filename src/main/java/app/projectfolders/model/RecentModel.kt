/*
 * Holds one recent entry as decoded by kotlinx.serialization.
 */
package app.projectfolders.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecentModel(
    val id: String,
    val entryId: String,
    val name: String,
    val path: String,
    @SerialName("lastModifiedTimestamp")
    val lastModified: Long,
    val isSensitive: Boolean,
    private val type: String,
) {
    /**
     * Case-sensitive exact match; every other type string reads as not a file.
     */
    fun isFile() = type == "file"
}
