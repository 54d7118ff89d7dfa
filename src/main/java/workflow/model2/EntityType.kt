/*
 * Entity kinds are decoded by constant name, so unlisted names fail instead of becoming UNKNOWN.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.EntityType")
enum class EntityType(val value: String) {

    FILE("FILE"),
    UNKNOWN("UNKNOWN")
}
