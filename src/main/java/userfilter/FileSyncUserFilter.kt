package userfilter

import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.user.User2

/**
 * Keeps the sync items that belong to one user, matched by username and domain.
 */
object FileSyncUserFilter {

    @JvmStatic
    fun getForUser(list: List<JaldaNex>, user: User2): List<JaldaNex> =
        list.filter { it.username == user.name && it.domain == user.domain }
}
