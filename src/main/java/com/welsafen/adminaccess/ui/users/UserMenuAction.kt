/*
 * Closed set of per-user menu actions; four of the six carry the User they act on.
 */
package com.welsafen.adminaccess.ui.users

import adminaccess.model.User

sealed interface UserMenuAction {
    data class OpenMoreMenu(val user: User) : UserMenuAction
    data class EditUser(val user: User) : UserMenuAction
    object DismissMenu : UserMenuAction
    data class ResendConfirmationEmail(val user: User) : UserMenuAction
    data class Reset2FactorAuth(val user: User) : UserMenuAction
    /**
     * Carries ready text as a String, unlike UsersEffect.ShowSnackbarResource, which holds an Int.
     */
    data class ShowSnackbarMessage(val message: String) : UserMenuAction
}
