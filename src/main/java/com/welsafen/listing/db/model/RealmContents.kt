package com.welsafen.listing.db.model

import app.fsi.folder.FsiJsonFolderModel
import com.welsafen.listing.model.Contents
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * The counts of a folder's contents, stored inside its RealmFolder; the children themselves are
 * stored as nodes of their own.
 */
class RealmContents : EmbeddedRealmObject, Contents {
    override var count: Int = 0
    override var totalFileCount: Int = 0
    override var totalFolderCount: Int = 0

    companion object {
        fun fromFsi(model: FsiJsonFolderModel.Contents) = RealmContents().also {
            it.count = model.count
            it.totalFileCount = model.totalFileCount
            it.totalFolderCount = model.totalFolderCount
        }
    }
}
