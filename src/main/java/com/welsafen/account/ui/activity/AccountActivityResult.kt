/*
 * Lists the closed set of outcomes the account view model reports to the account activity.
 */
package com.welsafen.account.ui.activity

import account.Account

sealed class AccountActivityResult {
    object AddAccount : AccountActivityResult()
    object Cancel : AccountActivityResult()
    class AccountSelected(val account: Account) : AccountActivityResult()
}
