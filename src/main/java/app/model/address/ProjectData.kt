/*
 * Sealed base for project data that stores dates as raw strings and exposes them as UTC
 * ZonedDateTime values parsed on each read. Instances come from buildProjectData, which runs a
 * builder on a mutable draft and then freezes it. copyProjectData produces the immutable model,
 * and isContentTheSame compares two instances field by field.
 */
package app.model.address

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

sealed class ProjectData {
    companion object {
        /**
         * Expects millisecond precision and a numeric offset such as +0000, and Locale.US keeps
         * parsing independent of the device locale.
         */
        internal val dateTimeFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

        /**
         * If the builder returns some other ProjectData instead of the draft, that value is passed
         * through unchanged.
         */
        fun buildProjectData(builder: ProjectData.() -> ProjectData): ProjectData {
            // A builder result that is still mutable is turned into the immutable model
            return MutableProjectData().run(builder).let { (it as? MutableProjectData)
                ?.toProjectDataModel() ?: it }
        }
    }

    abstract val name: String
    abstract val projectVisibleId: String?
    abstract val customerName: String?
    abstract val description: String?
    abstract val status: ProjectStatus
    abstract val address: ProjectAddress?
    internal abstract val startDateString: String?
    internal abstract val completionDateString: String?

    open fun copyProjectData(
        name: String = this.name,
        projectVisibleId: String? = this.projectVisibleId,
        customerName: String? = this.customerName,
        description: String? = this.description,
        status: ProjectStatus = this.status,
        address: ProjectAddress? = this.address,
        startDate: ZonedDateTime? = this.startDate,
        completionDate: ZonedDateTime? = this.completionDate,
    ): ProjectData = ProjectDataModel(
        name = name,
        projectVisibleId = projectVisibleId,
        customerName = customerName,
        description = description,
        status = status,
        address = address,
        startDate = startDate,
        completionDate = completionDate
    )

    /**
     * The local date-time read from the string is placed at UTC, and a malformed string throws
     * DateTimeParseException on access instead of giving null.
     */
    val startDate: ZonedDateTime? get() = startDateString?.let { LocalDateTime.parse(it, dateTimeFormatter) }?.atZone(ZoneOffset.UTC)

    /**
     * Compares the parsed dates rather than the raw strings and ignores subclass fields such as
     * ids, so a malformed date string makes this throw.
     */
    fun isContentTheSame(other: ProjectData): Boolean {
        return this.name == other.name
                && this.projectVisibleId == other.projectVisibleId
                && this.customerName == other.customerName
                && this.description == other.description
                && this.status == other.status
                && this.address == other.address
                && this.startDate == other.startDate
                && this.completionDate == other.completionDate
    }

    val addressText: String? get() = address?.toString()
    val completionDate: ZonedDateTime? get() {
        return completionDateString?.let { LocalDateTime.parse(it, dateTimeFormatter) }?.atZone(ZoneOffset.UTC)
    }

}
