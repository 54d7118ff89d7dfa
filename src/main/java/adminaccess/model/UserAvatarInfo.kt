package adminaccess.model

import java.io.Serializable

/**
 * Written from its callers (no declaration was in the sources): what the user actions sheet shows
 * of one user; it travels in the sheet's arguments.
 */
data class UserAvatarInfo(
    val userName: String,
    val email: String,
    val initials: String,
    val fullName: String,
    val avatarUrl: String?
) : Serializable
