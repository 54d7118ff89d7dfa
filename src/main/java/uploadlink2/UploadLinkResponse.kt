/*
 * Holds a list of upload links; decoding fails if the links key is missing.
 */
package uploadlink2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.uploadlinkapi.model.UploadLinkResponse")
data class UploadLinkResponse(
    @SerialName("links")
    val links: List<UploadLink>
) : java.io.Serializable
