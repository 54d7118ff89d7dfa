/*
 * Callbacks the account list fires when a row is tapped.
 */
package com.welsafen.mobile.sidenav.domainswitching

import com.welsafen.user.User2

interface DomainSwitchingClickEvents {
    fun onAddAccountClicked()
    fun switchTo(user: User2)
}
