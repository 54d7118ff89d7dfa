/*
 * Holds one project's details as a serializable record, keeping the start and completion dates as
 * preformatted strings rather than date objects. Callers build it through the public constructor,
 * which takes ZonedDateTime values and turns them into strings with dateTimeFormatter, while the
 * primary constructor stays private.
 */
package app.model.address

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.project.ProjectDataModel")
data class ProjectDataModel private constructor(
    override val name: String,
    @SerialName("projectId") override val projectVisibleId: String?,
    override val customerName: String?,
    override val description: String?,
    override val status: ProjectStatus,
    @SerialName("location") override val address: ProjectAddress?,
    @SerialName("startDate") override val startDateString: String?,
    @SerialName("completionDate") override val completionDateString: String?,

) : ProjectData() {
    /**
     * A null date stays null instead of being formatted, so either date may be absent.
     */
    constructor(
        name: String,
        projectVisibleId: String?,
        customerName: String?,
        description: String?,
        status: ProjectStatus,
        address: ProjectAddress?,
        startDate: ZonedDateTime?,
        completionDate: ZonedDateTime?,
    ) : this(
        name,
        projectVisibleId,
        customerName,
        description,
        status,
        address,
        startDate?.format(dateTimeFormatter),
        completionDate?.format(dateTimeFormatter),
    )
}
