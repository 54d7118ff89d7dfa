package com.welsafen.adminaccess.ui.users

import androidx.paging.LoadState

sealed interface UsersViewEvent {
    object DismissView : UsersViewEvent
    /**
     * This holds the same LoadState state type as UsersEffect.UpdateFooter.
     */
    data class UpdateFooterState(val state: LoadState) : UsersViewEvent
    data class ShowSnackbarRes(val stringRes: Int) : UsersViewEvent
}
