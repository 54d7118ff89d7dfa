/*
 * Closed set of page commands that carry no data; each is a singleton, so a when over them needs
 * no else branch.
 */
package com.welsafen.adminaccess.ui.users

sealed interface UserPageAction {

    object Refresh : UserPageAction
    object Back : UserPageAction
    object Search : UserPageAction
    object Retry : UserPageAction
    object Cancel : UserPageAction
    object Confirm : UserPageAction
    object Dismiss : UserPageAction
}
