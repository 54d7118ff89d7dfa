/*
 * File view filters are serialized by constant name, and each value property repeats its
 * constant's name.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.FileViewType")
enum class FileViewType( val value: String) {

    ALL("ALL"),
    ACTIVE("ACTIVE"),
    COMPLETED("COMPLETED"),
    MY_WORKFLOWS("MY_WORKFLOWS")
}
