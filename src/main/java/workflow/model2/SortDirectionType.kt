/*
 * The two sort directions, each holding its own name as its string value.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.workflow.model.SortDirectionType")
enum class SortDirectionType(val value: String) {
    ASC("ASC"), DESC("DESC");
}
