/*
 * Possible screen states: no items, dismissed, or a list of choices to show.
 */
package com.welsafen.adminaccess.ui.choose

sealed interface ChooseState {
    object Empty : ChooseState
    object Dismissed : ChooseState
    data class ChooseItems(val items: List<ChooseItem>) : ChooseState
}
