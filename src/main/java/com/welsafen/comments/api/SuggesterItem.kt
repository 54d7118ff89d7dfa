/*
 * Holds a user record read from JSON, mapping the serialized field names onto the User2
 * properties. It also builds a display name and an HTTPS avatar address from the stored fields.
 */
package com.welsafen.comments.api

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.core.ClientInfoHolder

@Serializable
data class SuggesterItem(
    override val id: Long,
    val name: String,
    @SerialName("username")
    override val userName: String,
    @SerialName("first")
    val firstName: String?,
    @SerialName("last")
    override val lastName: String?,
    @SerialName("avatarEosObjectId") val avatarId: String?,
    @SerialName("displayEmail") override val email: String,
) : User2 {
    // Falls back to the part of the user name before "@" when no first or last name is set.
    override val fullName: String
        get() {
            // Trimming drops the joining space, so "Ann" with a null last name gives "Ann", and
            // two nulls give a blank string.
            val full = "${firstName ?: ""} ${lastName ?: ""}".trim()
            return if (full.isBlank()) {
                userName.substringBefore("@")
            } else {
                full
            }
        }

    /**
     * Null when there is no avatar id. Otherwise the host comes from the current client info, the
     * path ends with this user's id, and the avatar id is passed as objectId.
     */
    override val avatarUrl: String?
        get() = avatarId?.let { avatar ->
            URLBuilder(URLProtocol.HTTPS).apply {
                host = ClientInfoHolder.clientInfo.domainUrl()
                appendPathSegments("rest/public/1.0/avatar", id.toString())
                parameters.append("objectId", avatar)
            }.buildString()
        }
}
