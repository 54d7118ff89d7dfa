/*
 * Read-only contract pairing an id with a network type and a numeric limit.
 */
package com.welsafen.upload.db.model

import app.transfer.TransferNetworkType

interface NetworkPolicy {
    val id: String
    val network: TransferNetworkType
    val limit: Long

    companion object
}
