/*
 * Declares a callback for each user-menu action, including trial, account switching, sign-out and
 * the dashboards.
 */
package com.welsafen.account.ui.usermenudialog

interface UserMenuListener {

    fun showTrial()

    fun onExploreClicked()

    fun onSwitchAccountClicked()

    fun onAddAccountClicked()

    fun onSignOutClicked()

    fun onUserDashboardClicked()

    fun onAdminDashboardClicked()

}
