/*
 * Holds the current user's name and avatar endpoint and derives display initials and an absolute
 * avatar URL.
 */
package app.chat

import app.core.ClientInfoHolder
import java.io.Serializable
import app.util2.AvatarLabels

data class CurrentUserData(
    val username: String,
    val fullName: String,
    val avatarEndpoint: String
) : Serializable {
    /**
     * Falls back to the username's first two characters uppercased when AvatarLabels returns
     * nothing, so "jdoe" gives "JD".
     */
    val initials = AvatarLabels.getUserInitials(fullName).ifEmpty { username.take(2).uppercase() }

    /**
     * Returns null for a blank endpoint and prefixes https and the client domain when it lacks
     * "http".
     */
    fun getAvatarUrl(): String? =
        avatarEndpoint.takeUnless(String::isBlank)?.let { endpoint ->
            if (!endpoint.contains("http")) "https://${ClientInfoHolder.clientInfo.domainUrl()}$avatarEndpoint" else avatarEndpoint
        }
}
