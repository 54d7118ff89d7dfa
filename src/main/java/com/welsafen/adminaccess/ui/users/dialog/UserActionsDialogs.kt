/*
 * Builds the lists of user actions offered for one selected user, for several selected users, or
 * for select mode, and shows confirmation dialogs that run a caller-supplied callback once the
 * confirm button is pressed. Each action list comes from listOfNotNull, so every condition either
 * adds its action or drops out, and the written order is kept. showUserActionsDialog hands a
 * prepared list to UserActionsDialogFragment and first drops the role action for a user who isn't
 * a power user.
 */
package com.welsafen.adminaccess.ui.users.dialog

import androidx.fragment.app.Fragment
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.showSimpleDialog
import com.welsafen.adminaccessapi.fromTypeName
import adminaccess.model.User
import adminaccess.model.UserAvatarInfo
import types.UserStatus
import types.UserType

/**
 * On an empty selection every "all" check is true and every "any" check is false, so resend, both
 * type changes and unlock appear alongside delete. For one ADMIN ACTIVE user plus one POWER
 * DEACTIVATED user, only ChangeToStandardUserAction of the two type changes appears, and both
 * activate and deactivate are offered.
 */
fun prepareActionsForMultipleUsers(
    canChangeGroups: Boolean,
    canManageGroups: Boolean,
    selectedUsers: List<User>,
    canChangeRoles: Boolean,
): List<UserAction> {
    // ADMIN counts in both type checks, so a selection of only admins is offered both type-change
    // actions.
    val allStandardOrAdmin =
        selectedUsers.all { it.typeName.fromTypeName() == UserType.STANDARD || it.typeName.fromTypeName() == UserType.ADMIN }
    val allPowerOrAdmin =
        selectedUsers.all { it.typeName.fromTypeName() == UserType.POWER || it.typeName.fromTypeName() == UserType.ADMIN }
    val allInvitedUser = selectedUsers.all { it.status == UserStatus.PENDING }
    val allLockedUser = selectedUsers.all { it.status == UserStatus.LOCKED }
    val anyDeactivatedUser = selectedUsers.any { it.status == UserStatus.DEACTIVATED }
    val anyActiveUser = selectedUsers.any { it.status == UserStatus.ACTIVE }
    val anyPowerUser = selectedUsers.any { it.typeName.fromTypeName() == UserType.POWER }

    return listOfNotNull(
        if (canChangeGroups || canManageGroups) UserAction.AddUsersToGroupAction else null,
        if (allInvitedUser) UserAction.ResendInvitationAction else null,
        if (allStandardOrAdmin) UserAction.ChangeToPowerUserAction else null,
        if (allPowerOrAdmin) UserAction.ChangeToStandardUserAction else null,
        if (canChangeGroups && canChangeRoles && anyPowerUser) {
            UserAction.ChangeUserRolesAction
        } else null,
        if (anyDeactivatedUser) UserAction.ActivateUsersAction else null,
        if (anyActiveUser) UserAction.DeactivateUsersAction else null,
        if (allLockedUser) UserAction.UnlockUsersAction else null,
        UserAction.DeleteUsersAction
    )
}

/**
 * Group permission comes from the current user, not from a parameter: an ADMIN always qualifies,
 * otherwise the role flag must be true, and a null role counts as no permission. A LOCKED user
 * gets reset password, activate and unlock, but not deactivate.
 */
fun prepareActionsForSingleUser(currentUser: User, user: User): List<UserAction> {
    val managedUser = user
    val currentUserType = currentUser.typeName.fromTypeName()
    val canManageGroups = currentUserType == UserType.ADMIN ||
            (currentUser.role?.canManageGroups == true)

    return listOfNotNull(
        if (canManageGroups) UserAction.AddUserToGroupAction(managedUser) else null,
        if (managedUser.status == UserStatus.ACTIVE || managedUser.status == UserStatus.LOCKED)
            UserAction.ResetPasswordAction(managedUser) else null,
        if (managedUser.status == UserStatus.PENDING) UserAction.ResendUserInvitationAction(managedUser) else null,
        UserAction.ChangeUserTypeAction(managedUser),
        if (currentUserType == UserType.ADMIN) UserAction.ChangeUsernameAction(managedUser) else null,
        if (currentUserType == UserType.ADMIN) UserAction.ChangeUserRoleAction(managedUser) else null,
        if (managedUser.status == UserStatus.ACTIVE || managedUser.status == UserStatus.PENDING)
            UserAction.DeactivateUserAction(managedUser) else null,
        if (managedUser.status == UserStatus.DEACTIVATED || managedUser.status == UserStatus.LOCKED)
            UserAction.ActivateUserAction(managedUser) else null,
        if (managedUser.status == UserStatus.LOCKED) UserAction.UnlockUserAction(managedUser) else null,
        UserAction.DeleteUserAction(managedUser)
    )
}

fun prepareSelectActions(): List<UserAction> =
    listOf(
        UserAction.SelectMenuAction,
        UserAction.SelectAllAction
    )


/**
 * The singular or plural text is picked from users.size, but when selectedUser is given the
 * callback receives only that user.
 */
fun showDeactivateUsersDialog(
    fragment: Fragment,
    users: List<User>,
    selectedUser: User? = null,
    deactivateUsers: (List<User>) -> Unit
) {
    val (title, content) = if (users.size > 1) {
        R.string.admin_access_deactivate_users_dialog_title to R.string.admin_access_deactivate_users_dialog_content
    } else {
        R.string.admin_access_deactivate_user_dialog_title to R.string.admin_access_deactivate_user_dialog_content
    }
    fragment.requireActivity().showSimpleDialog(fragment.viewLifecycleOwner, title, content, R.string.admin_access_deactivate) {
        deactivateUsers(selectedUser?.let { listOf(it) } ?: users)
    }
}

/**
 * Follows the same text and target rules as showDeactivateUsersDialog: plural text when users has
 * more than one entry, and selectedUser, when given, replaces the list passed to the callback.
 */
fun showDeleteUsersDialog(
    fragment: Fragment,
    users: List<User>,
    selectedUser: User? = null,
    deleteUsers: (List<User>) -> Unit
) {
    val (title, content) = if (users.size > 1) {
        R.string.admin_access_delete_users_dialog_title to R.string.admin_access_delete_users_dialog_content
    } else {
        R.string.admin_access_delete_user_dialog_title to R.string.admin_access_delete_user_dialog_content
    }
    fragment.requireActivity().showSimpleDialog(fragment.viewLifecycleOwner, title, content, R.string.delete) {
        deleteUsers(selectedUser?.let { listOf(it) } ?: users)
    }
}

/**
 * The reset callback runs only after the user confirms.
 */
fun showResetPasswordDialog(fragment: Fragment, user: User, resetPassword: (User) -> Unit) {
    fragment.requireActivity().showSimpleDialog(
        fragment.viewLifecycleOwner,
        R.string.admin_access_reset_password_dialog_title,
        R.string.admin_access_reset_password_dialog_content,
        R.string.admin_access_reset
    ) {
        resetPassword(user)
    }
}

/**
 * Avatar info is built only when a single user is given; otherwise null is passed along with
 * selectedUsersCount.
 */
fun showUserActionsDialog(
    fragment: Fragment,
    user: User? = null,
    selectedUsersCount: Int? = null,
    actions: List<UserAction>
) {
    UserActionsDialogFragment.show(
        fragment.childFragmentManager,
        user?.let { UserAvatarInfo(it.userName, it.email, it.initials, it.fullName, it.avatarUrl) },
        selectedUsersCount,
        // remove Change Roles option as user is not a Power User
        if (user != null && user.typeName.fromTypeName() != UserType.POWER) {
            actions - UserAction.ChangeUserRoleAction(user)
        } else {
            actions
        }
    )
}
