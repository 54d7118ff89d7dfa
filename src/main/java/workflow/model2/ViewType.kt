/*
 * The two view kinds, serialized under a fixed serial name, each carrying its own name as its
 * string value.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.workflow.model.ViewType")
enum class ViewType(val value: String) {
    ADMIN_ALL_WORKFLOWS("ADMIN_ALL_WORKFLOWS"),
    MY_WORKFLOWS("MY_WORKFLOWS")
}
