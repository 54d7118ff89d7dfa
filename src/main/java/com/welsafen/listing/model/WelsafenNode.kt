package com.welsafen.listing.model

import io.realm.kotlin.types.j_2

/**
 * Sealed, so every implementation must live in this module and package.
 */
sealed interface WelsafenNode {
    val id: String
    val parentId: j_2
    val name: String
    val type: FolderType
    val path: String
    val lastModifiedTimestamp: Long
    val refreshTimestamp: Long
    val offlineStatus: OfflineStatus // current offline state of node
    val linkAccessType: List<LinkAccess>
}
