package com.welsafen.adminaccess.ui.users

import androidx.paging.b0_2

sealed interface UsersViewEvent {
    object DismissView : UsersViewEvent
    /**
     * This holds the same b0_2 state type as UsersEffect.UpdateFooter.
     */
    data class UpdateFooter(val state: b0_2) : UsersViewEvent
    data class ShowSnackbar(val stringRes: Int) : UsersViewEvent
}
