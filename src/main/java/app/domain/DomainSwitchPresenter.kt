/*
 * Decides what to do when a link cannot be opened without authorization. handleUnauthorizedLink
 * reduces the base URL to a domain key with getDomainString, collects stored users whose domain
 * equals that key, and sorts them by name. It then tells the view to show a switching dialog, to
 * report that it can't, or to start a login.
 */
package app.domain

import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import java.net.URI

class DomainSwitchPresenter(
    private val usersManager: UserSessionStore,
    private val view: DomainSwitchView
) {
    // Falls back to the raw string when it has no host part
    private fun getDomainString(string: String) = (URI(string).host ?: string).let { domainStr ->
        if (domainStr.contains(".cloudshare.example")) {
            domainStr.replace(".cloudshare.example", "")
        } else {
            domainStr
        }
    }

    private fun getUsersForDomain(domain: String): List<User2> {
        return usersManager.users().filter { it.domain == domain }
    }

    fun handleUnauthorizedLink(baseUrl: String, loginUrl: String?, imagePreviewerView: Boolean) {
        val userOnDomain = getDomainString(baseUrl)
        val users = getUsersForDomain(userOnDomain).sortedWith(UserNameComparator())
        if (users.isNotEmpty()) {
            if (imagePreviewerView) {
                this.view.showDomainSwitchingDialog(users)
            } else {
                this.view.cantShowDomainSwitchingDialog()
            }
        } else {
            // No stored user matches the domain, so login starts at loginUrl when given and
            // otherwise at baseUrl.
            this.view.login(loginUrl ?: baseUrl, false)
        }
    }


    class UserNameComparator : Comparator<User2> {
        override fun compare(u1: User2, u2: User2): Int {
            return compareValues(u1.name, u2.name)
        }
    }
}
