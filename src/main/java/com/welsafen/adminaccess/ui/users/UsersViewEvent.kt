package com.welsafen.adminaccess.ui.users

import androidx.paging.LoadState

sealed interface UsersViewEvent {
    object DismissView : UsersViewEvent
    /**
     * This holds the same LoadState state type as UsersEffect.UpdateFooter.
     */
    data class UpdateFooter(val state: LoadState) : UsersViewEvent
    data class ShowSnackbar(val stringRes: Int) : UsersViewEvent
}
