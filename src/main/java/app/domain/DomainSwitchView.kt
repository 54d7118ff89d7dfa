/*
 * Outcomes the domain-switch presenter reports for an unauthorized link.
 */
package app.domain

import com.welsafen.user.User2

interface DomainSwitchView {
    fun showDomainSwitchingDialog(users: List<User2>)
    fun cantShowDomainSwitchingDialog()
    fun login(url: String, loginFlow: Boolean)
}
