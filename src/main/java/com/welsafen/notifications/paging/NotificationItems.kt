/*
 * Read-only view of a paged notification list: its current decorated items, whether it holds none,
 * and its combined load states.
 */
package com.welsafen.notifications.paging

import androidx.paging.CombinedLoadStates
import com.welsafen.notifications.paging.adapter.NotificationDecorator
import kotlinx.coroutines.flow.Flow

interface NotificationItems {

    fun items(): List<NotificationDecorator>
    fun isEmpty(): Boolean
    val loadStateFlow: Flow<CombinedLoadStates>
}
