/*
 * Preview result with the image path, the processing status and a nullable page count read from
 * the pngPageCount key.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreviewDetails(
    val imagePath: String,
    val status: StatusType,
    @SerialName("pngPageCount") val pageCount: Int?
)
