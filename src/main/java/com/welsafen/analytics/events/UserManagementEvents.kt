/*
 * Logs user management events straight away, each name prefixed with "User Management" through
 * analyticEvent. Bulk actions on selected users go through countLog, which attaches the number of
 * users affected. Plain taps go through log. Add-user, filter and search events add their own
 * arguments before calling log().
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object UserManagementEvents {

    private const val MAIN_PREFIX = "User Management"

    private fun analyticEvent(name: String): AnalyticsEventData {
        return AnalyticsEventData("$MAIN_PREFIX: $name")
    }

    /**
     * Every event that acts on several users uses this helper, so they all share the "itemsCount"
     * key. For example, onResendInvitationClicked(3) logs "User Management: Resend Invitation"
     * with itemsCount 3.
     */
    private fun countLog(name: String, count: Int) {
        analyticEvent(name)
            .addArgument("itemsCount", count)
            .log()
    }

    private fun log(name: String) {
        analyticEvent(name).log()
    }

    /**
     * Sends the source's title, such as "navigation_bar", under "via".
     */
    fun onAddNewUserClicked(addNewUserSource: AddNewUserSource) {
        analyticEvent("Add New User")
            .addArgument("via", addNewUserSource.title)
            .log()
    }

    fun onNewAccountSaveClicked() {
        log("New Account: Save")
    }

    fun onUserManagementClicked() {
        log("Users: Show")
    }

    fun onActivateUserClicked(count: Int) {
        countLog("Activate User", count)
    }

    fun onUpdateAccountSaveClicked() {
        log("Update Account: Save")
    }

    fun onChangeUsernameSaveClicked() {
        log("Change Username: Save")
    }

    fun onDeactivateUserDialogClicked(count: Int) {
        countLog("Deactivate User: Deactivate", count)
    }

    fun onResetPasswordClicked() {
        log("Reset Password: Reset")
    }

    fun onResendInvitationClicked(count: Int) {
        countLog("Resend Invitation", count)
    }

    fun onAddToGroupSaveClicked() {
        log("Add To Group: Save")
    }

    /**
     * The default of 1 lets single-user callers leave out the count. Those events still carry
     * itemsCount 1.
     */
    fun onChangeUserRoleSaveClicked(count: Int = 1) {
        countLog("Change User Role: Save", count)
    }

    fun onChangeUserTypeSaveClicked(count: Int = 1) {
        countLog("Change User Type: Save", count)
    }

    fun onSelectClicked() {
        log("Users: Select")
    }

    fun onSelectAllClicked() {
        log("Users: Select: Select All")
    }

    fun onDeleteUsersDialogClicked(count: Int) {
        countLog("Delete Users: Delete", count)
    }

    /**
     * Filtering from the list sends "via" as "list", while onSearchFilterApplied sends "search".
     * The filter query text is stored as it is given.
     */
    fun onUsersFilterApplied(filterQuery: String) {
        analyticEvent("Users: Filter: Apply")
            .addArgument("filterQuery", filterQuery)
            .addArgument("via", "list")
            .log()
    }

    /**
     * The raw search text goes into the event under "searchQuery".
     */
    fun onSearchQuery(query: String) {
        analyticEvent("Users: Search")
            .addArgument("searchQuery", query)
            .log()
    }

    fun onSearchFilterApplied(filterQuery: String) {
        analyticEvent("Users: Search: Filter")
            .addArgument("filterQuery", filterQuery)
            .addArgument("via", "search")
            .log()
    }

    /**
     * The title strings are the values sent under "via" by onAddNewUserClicked.
     */
    enum class AddNewUserSource(val title: String) {
        ACTIVE_USER_CARD("active_user_card"),
        NAVIGATION_BAR("navigation_bar")
    }
}
