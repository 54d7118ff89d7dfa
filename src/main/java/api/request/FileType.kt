/*
 * Two upload entry kinds, each carrying its own lowercase string value.
 */
package api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.upload.api.model.request.FileType")
enum class FileType(val value: String) {
    FOLDER("folder"),
    FILE("file"),
    ;
}
