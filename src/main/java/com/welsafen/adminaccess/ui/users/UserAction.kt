/*
 * Defines a closed set of user commands: objects that carry no data and data classes that each
 * carry one User, so a when over UserAction can be exhaustive without an else branch.
 */
package com.welsafen.adminaccess.ui.users

import adminaccess.model.User

sealed interface UserAction {

    /**
     * Object variants hold no User, so each is one shared instance and matches by identity.
     */
    object Select : UserAction
    object SelectAll : UserAction
    object AddUsersToGroup : UserAction
    object ChangeToPowerUser : UserAction
    object ChangeToStandardUser : UserAction
    object ChangeUserRoles : UserAction
    object ActivateUsers : UserAction
    object DeactivateUsers : UserAction
    object UnlockUsers : UserAction
    object DeleteUsers : UserAction
    object ResendInvitation : UserAction

    /**
     * Data-class variants compare by their User, so two actions on equal users are equal.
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
