/*
 * Closed set of user-list events, so a `when` over them can be exhaustive.
 */
package com.welsafen.adminaccess.ui.users

import adminaccess.model.User

sealed interface UserListEvent {
    /**
     * The user is nullable, so handlers must cope with a selection that carries none.
     */
    data class SelectUser(val user: User?) : UserListEvent
    object ToggleSelectAll: UserListEvent
    object ClearSelection: UserListEvent
    object LoadMore: UserListEvent
    object RefreshList: UserListEvent
    object OpenDetails: UserListEvent
    object DismissSelection: UserListEvent
}
