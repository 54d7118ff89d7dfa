/*
 * Describes the menu entries for acting on users and maps each one to a command of the same name
 * in the ui.users package. Each entry pairs a drawable id and a string id with action(), which
 * builds that command. Selection entries and bulk entries for the current selection are stateless
 * objects that map to parameterless commands. Single-user entries are data classes that hold a
 * User and pass it into the command.
 */
package com.welsafen.adminaccess.ui.users.dialog

import com.welsafen.adminaccess.DrawableRes
import com.welsafen.adminaccess.StringResourceIds
import adminaccess.model.User
import java.io.Serializable

/**
 * Because the class is sealed, a when over it must cover every subclass. Because it extends
 * Serializable, serializing a data-class entry also serializes its User.
 */
sealed class UserAction : Serializable {

    /**
     * Holds a DrawableRes id. Several entries share one icon, so the icon alone does not identify
     * an entry: all three user-type entries use ic_change_usertype.
     */
    abstract val icon: Int

    /**
     * Holds a StringResourceIds id. Titles can also repeat: ChangeUserRoleAction and
     * ChangeUserRolesAction both use admin_access_change_role, so single and bulk entries can show
     * the same text.
     */
    abstract val title: Int

    /**
     * The return type is written in full because this sealed class has the same simple name as the
     * command type. Data classes build a new command holding their user on each call, while
     * objects return the matching singleton command.
     */
    abstract fun action(): com.welsafen.adminaccess.ui.users.UserAction

    // region selection

    object SelectMenuAction : UserAction() {
        /**
         * Chooses selection mode, while SelectAllAction below maps to SelectAll instead.
         */
        override val icon = DrawableRes.ic_select
        override val title = StringResourceIds.menu_select
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.Select
    }

    object SelectAllAction : UserAction() {
        override val icon = DrawableRes.ic_select_all
        override val title = StringResourceIds.menu_select_all
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.SelectAll
    }

    // endregion

    // region single user

    data class ActivateUserAction(val user: User) : UserAction() {
        /**
         * As a data class, equality and hashCode come from user, so two ActivateUserAction entries
         * for equal users compare equal.
         */
        override val icon = DrawableRes.ic_activate_user
        override val title = StringResourceIds.admin_access_activate_user
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ActivateUser(user)
    }

    data class DeactivateUserAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_deactivate_user
        override val title = StringResourceIds.admin_access_deactivate_user
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.DeactivateUser(user)
    }

    data class UnlockUserAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_unlock_user
        override val title = StringResourceIds.admin_access_unlock_user
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.UnlockUser(user)
    }

    data class ResetPasswordAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_reset_password
        override val title = StringResourceIds.admin_access_reset_password
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ResetPassword(user)
    }

    /**
     * Takes no user and returns the parameterless ResendInvitation. Its icon and title match
     * ResendUserInvitationAction, so the two entries look the same and differ only in the command
     * they build.
     */
    object ResendInvitationAction : UserAction() {
        override val icon = DrawableRes.ic_resend_invitation
        override val title = StringResourceIds.admin_access_resend_invitation
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ResendInvitation
    }

    /**
     * Passes the stored user into ResendUserInvitation, unlike the object above.
     */
    data class ResendUserInvitationAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_resend_invitation
        override val title = StringResourceIds.admin_access_resend_invitation
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ResendUserInvitation(user)
    }

    data class ChangeUserRoleAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_change_role
        override val title = StringResourceIds.admin_access_change_role
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ChangeUserRole(user)
    }

    /**
     * Maps to ChangeUserType(user), which leaves the target type open. The bulk entries below
     * instead fix the target as either standard or power user.
     */
    data class ChangeUserTypeAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_change_usertype
        override val title = StringResourceIds.admin_access_change_usertype
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ChangeUserType(user)
    }

    data class ChangeUsernameAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_change_username
        override val title = StringResourceIds.admin_access_change_username
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ChangeUsername(user)
    }

    data class AddUserToGroupAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_group_add
        override val title = StringResourceIds.admin_access_add_to_group
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.AddUserToGroup(user)
    }

    /**
     * Shares ic_delete_user with DeleteUsersAction, but the title is the singular
     * admin_access_delete_user.
     */
    data class DeleteUserAction(val user: User) : UserAction() {
        override val icon = DrawableRes.ic_delete_user
        override val title = StringResourceIds.admin_access_delete_user
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.DeleteUser(user)
    }

    // endregion

    // region selected users

    object ActivateUsersAction : UserAction() {
        /**
         * Bulk entries hold no user, and the command they return carries none, so this type does
         * not decide which users are affected.
         */
        override val icon = DrawableRes.ic_activate_user
        override val title = StringResourceIds.admin_access_activate_users
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ActivateUsers
    }

    object DeactivateUsersAction : UserAction() {
        override val icon = DrawableRes.ic_deactivate_user
        override val title = StringResourceIds.admin_access_deactivate_users
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.DeactivateUsers
    }

    object UnlockUsersAction : UserAction() {
        override val icon = DrawableRes.ic_unlock_user
        override val title = StringResourceIds.admin_access_unlock_users
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.UnlockUsers
    }

    object DeleteUsersAction : UserAction() {
        override val icon = DrawableRes.ic_delete_user
        override val title = StringResourceIds.admin_access_delete_users
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.DeleteUsers
    }

    /**
     * Its title is the same string as the single-user role entry, with no plural form.
     */
    object ChangeUserRolesAction : UserAction() {
        override val icon = DrawableRes.ic_change_role
        override val title = StringResourceIds.admin_access_change_role
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ChangeUserRoles
    }

    /**
     * ChangeToStandardUserAction and ChangeToPowerUserAction below share an icon and differ in
     * title and command.
     */
    object ChangeToStandardUserAction : UserAction() {
        override val icon = DrawableRes.ic_change_usertype
        override val title = StringResourceIds.admin_access_change_to_standard_user
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ChangeToStandardUser
    }

    object ChangeToPowerUserAction : UserAction() {
        override val icon = DrawableRes.ic_change_usertype
        override val title = StringResourceIds.admin_access_change_to_power_user
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.ChangeToPowerUser
    }

    /**
     * Reuses the icon and title of AddUserToGroupAction, but returns the parameterless
     * AddUsersToGroup.
     */
    object AddUsersToGroupAction : UserAction() {
        override val icon = DrawableRes.ic_group_add
        override val title = StringResourceIds.admin_access_add_to_group
        override fun action() = com.welsafen.adminaccess.ui.users.UserAction.AddUsersToGroup
    }

    // endregion

}
