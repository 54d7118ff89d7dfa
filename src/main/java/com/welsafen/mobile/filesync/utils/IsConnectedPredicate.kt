package com.welsafen.mobile.filesync.utils

import app.network.NetworkStatus

/** Checks whether a network status is connected. */
object IsConnectedPredicate : (NetworkStatus) -> Boolean {
    /**
     * Stateless singleton, so one instance can serve every network status filter.
     */
    override fun invoke(status: NetworkStatus): Boolean = status.isConnected
}
