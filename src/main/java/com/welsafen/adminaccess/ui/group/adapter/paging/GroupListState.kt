/*
 * Describes a group list's current items, whether it is empty, and its paging load states.
 */
package com.welsafen.adminaccess.ui.group.adapter.paging

import androidx.paging.CombinedLoadStates
import items.GroupItem
import kotlinx.coroutines.flow.Flow

interface GroupListState {
    val loadStateFlow: Flow<CombinedLoadStates>

    fun items(): List<GroupItem>

    fun isEmpty(): Boolean
}
