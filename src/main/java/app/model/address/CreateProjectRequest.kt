/*
 * Builds the serializable request body for creating a project. The project is either tied to a new
 * folder made under a parent, optionally from a template, or attached to an existing folder. Both
 * factory methods copy the same fields from a ProjectData and turn its two dates into date-only
 * strings. They differ only in which folder fields they set, and the rest stay null.
 */
package app.model.address

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.project.CreateProjectRequest")
data class CreateProjectRequest(
    val parentFolderId: String? = null,
    val projectFolderId: String? = null,
    val templateFolderId: String? = null,
    val folderName: String? = null,
    override val name: String,
    @SerialName("projectId")
    override val projectVisibleId: String?,
    override val customerName: String?,
    override val description: String?,
    override val status: ProjectStatus,
    @SerialName("startDate")
    internal override val startDateString: String?,
    @SerialName("completionDate")
    internal override val completionDateString: String?,
    @SerialName("location")
    override val address: ProjectAddress?
) : ProjectData() {
    companion object {
        /**
         * Drops the time of day and the zone, keeping the calendar date as seen in the time's own
         * zone. Locale.US keeps the digits ASCII, and a null time yields null instead of throwing.
         */
        private fun parseToDateString(time: ZonedDateTime?): String? {
            return time?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US))
        }

        /**
         * Sets the parent, the template and the new folder name, but leaves projectFolderId null.
         */
        fun createNewFolder(
            parentFolderId: String,
            templateFolderId: String?,
            newFolderName: String,
            data: ProjectData
        ): CreateProjectRequest {
            return CreateProjectRequest(
                parentFolderId = parentFolderId,
                templateFolderId = templateFolderId,
                folderName = newFolderName,
                name = data.name,
                projectVisibleId = data.projectVisibleId,
                customerName = data.customerName,
                description = data.description,
                status = data.status,
                startDateString = parseToDateString(data.startDate),
                completionDateString = parseToDateString(data.completionDate),
                address = data.address,
            )
        }

        /**
         * Sets only projectFolderId, so parentFolderId, templateFolderId and folderName keep their
         * null defaults.
         */
        fun markExistingFolder(
            folderId: String,
            data: ProjectData
        ): CreateProjectRequest {
            return CreateProjectRequest(
                projectFolderId = folderId,
                name = data.name,
                projectVisibleId = data.projectVisibleId,
                customerName = data.customerName,
                description = data.description,
                status = data.status,
                startDateString = parseToDateString(data.startDate),
                completionDateString = parseToDateString(data.completionDate),
                address = data.address,
            )
        }
    }
}
