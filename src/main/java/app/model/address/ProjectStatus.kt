/*
 * Lists the five states a project can be in; each is serialized as the lowercase, hyphenated name
 * in its SerialName, not the constant's Kotlin name.
 */
package app.model.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.project.ProjectStatus")
enum class ProjectStatus {
    @SerialName("pending")
    PENDING,
    @SerialName("in-progress")
    IN_PROGRESS,
    @SerialName("completed")
    COMPLETED,
    @SerialName("on-hold")
    ON_HOLD,
    @SerialName("canceled")
    CANCELED
}
