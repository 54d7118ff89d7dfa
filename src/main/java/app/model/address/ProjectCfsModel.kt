/*
 * Serializable project record that adds identity and audit fields to the ProjectData contract,
 * renames several keys through SerialName, and derives its logo address from the id.
 */
package app.model.address

import app.core.ClientInfoHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.project.ProjectCfsModel")
data class ProjectCfsModel(
    val id: String,
    val rootFolderId: String,
    val createdBy: Long,
    val lastUpdatedBy: Long,
    val creationTime: String,
    val lastModifiedTime: String,

    override val name: String,
    @SerialName("projectId") override val projectVisibleId: String?,
    override val customerName: String?,
    override val description: String?,
    override val status: ProjectStatus,
    @SerialName("startDate") internal override
    val startDateString: String?,
    @SerialName("completionDate") internal override
    val completionDateString: String?,
    @SerialName("location") override
    val address: ProjectAddress?
) : ProjectData() {
    /**
     * Rebuilt on every read from the current client domain, so it follows whatever
     * ClientInfoHolder holds at that moment.
     */
    val logoFullUrl: String get() = "https://${ClientInfoHolder.clientInfo.domainUrl()}${this.logoPath}"
    /**
     * For id 42 this yields /rest/public/open-files/v2/projects/42/logo, relative to the domain.
     */
    val logoPath: String get() = "/rest/public/open-files/v2/projects/$id/logo"
}
