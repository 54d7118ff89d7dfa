/*
 * Pairs one fetched page of notifications with the key it was fetched with; nextKey turns null
 * once that key can no longer page.
 */
package com.welsafen.notifications.usecase

import app.notifications4.Notification2

data class FetchPagingData(val fetchPagingKey: FetchPagingKey, val notifications: List<Notification2>) {
    val nextKey: FetchPagingKey?
        get() = if (fetchPagingKey.isValid()) fetchPagingKey else null
}
