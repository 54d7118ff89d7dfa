package com.welsafen.listing.model

import io.realm.kotlin.types.RealmUUID

/**
 * Implemented by the stored nodes of db.model (RealmFolder, RealmFile).
 */
interface WelsafenNode {
    val id: String
    val parentId: RealmUUID
    val name: String
    val type: FolderType
    val path: String
    val lastModifiedTimestamp: Long
    val refreshTimestamp: Long
    val offlineStatus: OfflineStatus // current offline state of node
    val linkAccessType: List<LinkAccess>
}
