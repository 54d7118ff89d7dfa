/*
 * Carries an upload link's id, URL and creation time as plain strings, serializable by
 * kotlinx.serialization and Java serialization.
 */
package uploadlink2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.uploadlinkapi.model.UploadLink")
data class UploadLink(
    val linkId: String,
    val linkUrl: String,
    val createdAt: String,
) : java.io.Serializable
