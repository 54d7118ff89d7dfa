/*
 * Defines a sealed set of events for navigation, snackbar messages, opening fragments with their
 * arguments and showing a role-change dialog, so a when over AdminEvent can cover every case
 * without an else branch.
 */
package com.welsafen.adminaccess

import com.welsafen.adminaccess.ui.choose.ChooseFragment
import ids.UserId
import adminaccess.model.Role
import adminaccess.model.User
import adminaccess.response.ChangeUsersRoleResponse

sealed interface AdminEvent {
    /**
     * Objects carry no data, so each emission reuses one shared instance and compares equal to
     * every other.
     */
    object NavigateUp : AdminEvent
    object NavigateBack : AdminEvent
    data class ShowSnackbar(val message: String) : AdminEvent
    data class OpenUserProfileFragment(val user: User) : AdminEvent

    /**
     * managedUser defaults to null, so this event can be created without passing a user.
     */
    data class OpenAddNewUserFragment(
        val managedUser: User? = null
    ) : AdminEvent

    data class OpenAddToGroupFragment(val usersIds: List<UserId>) : AdminEvent
    data class OpenChangeUsernameFragment(val userId: Long, val username: String) : AdminEvent
    data class OpenChooseFragment(
        val fragmentType: ChooseFragment.FragmentType,
        val selectedId: String?, // null when the choose fragment has no active id
        val user: User? = null
    ) : AdminEvent

    data class ShowChangeUsersRoleDialog(
        val changeUsersRoleResponse: ChangeUsersRoleResponse,
        val role: Role
    ) : AdminEvent
}
