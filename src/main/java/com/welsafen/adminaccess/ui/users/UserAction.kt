package com.welsafen.adminaccess.ui.users

import adminaccess.model.User

sealed interface UserAction {

    /**
     * Object actions carry no data; each is a single shared instance.
     */
    object CreateUser : UserAction
    object ExportUsers : UserAction
    object SelectAll : UserAction
    object ClearSelection : UserAction
    object ShowDetails : UserAction
    object ShowFilters : UserAction
    object OpenSearch : UserAction
    object ReloadUsers : UserAction
    object ShowHelp : UserAction
    object SignOut : UserAction
    object CloseSearch : UserAction

    /**
     * Per-user actions carry their target User; as data classes, actions on equal users compare
     * equal.
     */
    data class AddUserToGroup(val user: User) : UserAction
    data class ChangeUserRole(val user: User) : UserAction
    data class ActivateUser(val user: User) : UserAction
    data class ChangeUsername(val user: User) : UserAction
    data class ResetPassword(val user: User) : UserAction
    data class UnlockUser(val user: User) : UserAction
    data class ChangeUserType(val user: User) : UserAction
    data class DeactivateUser(val user: User) : UserAction
    data class DeleteUser(val user: User) : UserAction
    data class ResendUserInvitation(val user: User) : UserAction
}
