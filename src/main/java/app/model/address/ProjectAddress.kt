/*
 * Stores a project address whose six parts are all optional and renders them as one line, leaving
 * out any part that is null or blank.
 */
package app.model.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.project.ProjectAddress")
data class ProjectAddress(
    // Project Address
    val streetAddress1: String?,
    val streetAddress2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?
) {
    /**
     * Parts are joined with the default ", " separator, so a city of "Oslo" and a country of
     * "Norway", with every other part missing, give "Oslo, Norway".
     */
    override fun toString(): String {
        return listOf(
            streetAddress1,
            streetAddress2,
            city,
            state,
            country,
            postalCode
        ).filterNotNull()
            .filterNot {
                it.isBlank()
            }.joinToString {
                it
            }
    }

    companion object
}
