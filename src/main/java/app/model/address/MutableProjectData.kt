/*
 * Collects project fields in mutable, nullable properties and exposes them through ProjectData
 * with defaults. toProjectDataModel then turns them into a ProjectDataModel, which requires name
 * and status to be set.
 */
package app.model.address

import app.text.empty
import java.time.ZonedDateTime

data class MutableProjectData(
    private var _name: String? = null,
    override var projectVisibleId: String? = null,
    override var customerName: String? = null,
    override var description: String? = null,
    private var _status: ProjectStatus? = null,
    override var address: ProjectAddress? = null,
    override var startDateString: String? = null,
    override var completionDateString: String? = null
) : ProjectData() {

    /**
     * Reads as an empty string while unset, but conversion still rejects the unset name.
     */
    override val name: String
        get() = _name ?: String.empty()

    /**
     * Unset status reads as PENDING here, yet conversion still needs an explicit one.
     */
    override val status: ProjectStatus
        get() = _status ?: ProjectStatus.PENDING

    fun toProjectDataModel(): ProjectDataModel {
        // checkNotNull throws IllegalStateException with this message, so the defaults from the
        // getters never reach the model.
        checkNotNull(_name) { "Name was not set in builder" }
        checkNotNull(_status) { "Status was not set in builder" }
        return ProjectDataModel(
            _name!!,
            projectVisibleId,
            customerName,
            description,
            _status!!,
            address,
            startDate,
            completionDate
        )
    }

    override fun copyProjectData(
        name: String,
        projectVisibleId: String?,
        customerName: String?,
        description: String?,
        status: ProjectStatus,
        address: ProjectAddress?,
        startDate: ZonedDateTime?,
        completionDate: ZonedDateTime?,
    ): MutableProjectData {
        // Dates are stored back as strings through dateTimeFormatter, and a null date stays null.
        return MutableProjectData(
            name, projectVisibleId, customerName, description, status, address,
            startDate?.format(dateTimeFormatter),
            completionDate?.format(dateTimeFormatter)
        )
    }
}
