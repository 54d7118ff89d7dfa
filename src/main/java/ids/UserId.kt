package ids

import java.io.Serializable

/**
 * Written from its callers (no declaration was in the sources): a user handed to the "add to
 * group" screen, with the names its messages show; it travels in the fragment's arguments.
 */
data class UserId(val id: Long, val email: String = "", val fullName: String = "", val username: String = "") : Serializable
