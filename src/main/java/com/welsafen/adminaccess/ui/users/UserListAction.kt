/*
 * Closed set of list events: show a message, or open a choose screen.
 */
package com.welsafen.adminaccess.ui.users

import com.welsafen.adminaccess.ui.choose.ChooseFragment.FragmentType
import adminaccess.model.User

sealed interface UserListAction {
    data class ShowSnackbar(val message: String) : UserListAction

    /**
     * Only selectedId has no default, so callers must pass it, even as null.
     */
    data class OpenChooseFragment(
        val chooseFragmentType: FragmentType,
        val showServiceAccount: Boolean = false,
        val user: User? = null,
        val selectedId: String?
    ) : UserListAction
}
