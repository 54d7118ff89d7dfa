/*
 * Closed set of one-off effects for the users screen; only three carry data: a User, a paging
 * LoadState or an Int.
 */
package com.welsafen.adminaccess.ui.users

import androidx.paging.LoadState
import adminaccess.model.User

sealed interface UsersEffect {
    object ScrollToTop : UsersEffect
    object RetryLoad : UsersEffect
    object OpenSearch : UsersEffect
    object ClearFilters : UsersEffect
    object ExportUsers : UsersEffect
    data class ShowUserItemMoreMenu(val user: User) : UsersEffect
    /**
     * LoadState comes from AndroidX Paging and is Loading, NotLoading or Error.
     */
    data class UpdateFooter(val state: LoadState) : UsersEffect
    object DismissDialog : UsersEffect
    object NavigateBack : UsersEffect
    data class ShowSnackbarResource(val stringRes: Int) : UsersEffect
}
