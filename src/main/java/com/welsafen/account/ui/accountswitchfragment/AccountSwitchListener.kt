/*
 * Callback contract through which the account list reports a tapped account.
 */
package com.welsafen.account.ui.accountswitchfragment

import account.Account

interface AccountSwitchListener {
    fun onItemClicked(account: Account)
}
