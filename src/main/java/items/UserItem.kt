package items

import adminaccess.model.User

/**
 * Written from its callers (no declaration was in the sources): one row of the admin users list.
 * selected is null outside selection mode, else whether the row is ticked.
 */
data class UserItem(
    var selected: Boolean?,
    val contentItem: User
) {
    val user: User
        get() = contentItem
}
