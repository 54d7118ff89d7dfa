/*
 * Closed set of user actions and paging signals for the group screen. Because the interface is
 * sealed, a when over these events can be checked for exhaustiveness. Group is nullable in
 * AddedToGroup and DeleteFromGroup but required in GroupChecked.
 */
package com.welsafen.adminaccess.ui.group

import androidx.paging.LoadState
import adminaccess.model.Group2 as Group

sealed interface GroupEvent {
    object Dismiss : GroupEvent
    data class GroupChecked(val group: Group) : GroupEvent
    data class AddedToGroup(val group: Group?) : GroupEvent
    data class DeleteFromGroup(val group: Group?) : GroupEvent

    object Retry : GroupEvent
    object Refresh : GroupEvent
    object LoadNextPage : GroupEvent
    object LoadPreviousPage : GroupEvent
    object Cancel : GroupEvent
    object Done : GroupEvent
    data class ShowSnackbar(val message: String) : GroupEvent
    data class UpdateFooter(val state: LoadState) : GroupEvent
}
