package com.welsafen.adminaccess.ui.users.adapter.paging

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow

import com.welsafen.comments.ui.addcomment.UserItem

/**
 * Read-only view of the paged users list and its load states.
 */
interface UsersPagingState {
    fun items(): List<UserItem>
    fun isEmpty(): Boolean
    val loadStateFlow: Flow<CombinedLoadStates>
}
