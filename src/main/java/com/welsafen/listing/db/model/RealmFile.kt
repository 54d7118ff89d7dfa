/*
 * Stores one file of a listing as a Realm object that also serves as a WelsafenFile. fromFsi
 * builds a new instance from a FileResponse field by field: the response id and parent id become
 * RealmUUIDs, link access values become a RealmList of strings, and the revisions and notes
 * collections are reduced to their counts. Fields the response does not fill keep their defaults.
 */
package com.welsafen.listing.db.model

import app.fsi.folder.FileResponse
import app.text.empty
import com.welsafen.listing.model.FileLock
import com.welsafen.listing.model.LinkAccess
import com.welsafen.listing.model.OfflineStatus
import com.welsafen.listing.model.Owner
import com.welsafen.listing.model.WelsafenFile
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * File persisted in Realm. As in RealmFolder, wrapper types (link access, offline status, owner,
 * lock) are kept as raw values and rebuilt by the WelsafenFile getters.
 */
class RealmFile : RealmObject, WelsafenFile {

    /**
     * The primary key, so Realm keeps at most one stored RealmFile per id; the empty UUID is only
     * the value before fromFsi sets it.
     */
    @PrimaryKey
    internal var _id: RealmUUID = RealmUUID.empty

    override var entryId: String = String.empty()

    override var path: String = String.empty()

    override var name: String = String.empty()

    /**
     * Never null: fromFsi writes RealmUUID.empty when the response has no parent id.
     */
    override var parentId: RealmUUID = RealmUUID.empty

    override var lastModifiedTimestamp: Long = 0L

    override var lastModified: String = String.empty()

    override var size: Long = 0L

    override var checksum: String = String.empty()

    override var revisionCount: Int = 0

    override var commentCount: Int = 0

    override var isPreviewableOnWebUI: Boolean = false

    override var isSensitive: Boolean = false

    /**
     * -1 is the value until something else sets it; fromFsi does not write this field.
     */
    override var refreshTimestamp: Long = -1L

    /**
     * Raw LinkAccess values in response order; linkAccessType wraps each one again on every read.
     */
    internal var linkAccessTypes: RealmList<String> = realmListOf()

    /**
     * fromFsi does not set this field, so a file built from a response starts with offline status
     * 0.
     */
    internal var offlineStatusValue: Int = 0

    /**
     * Owner in the form written by Owner.serialize; null when the response had no owner.
     */
    internal var ownerValue: String? = null

    /**
     * Set only while the file is locked; the two timestamps belong to that lock.
     */
    internal var collaborationLock: String? = null

    /**
     * Both lock timestamps are copied whether or not the file is locked; lock reads them only
     * while collaborationLock is non-null.
     */
    internal var lockCreatedTimestamp: Long = 0L

    internal var lockExpiresTimestamp: Long = 0L

    override val id: String
        get() = _id.toString()

    override val linkAccessType: List<LinkAccess>
        get() = linkAccessTypes.map { LinkAccess(it) }

    override val offlineStatus: OfflineStatus
        get() = OfflineStatus(offlineStatusValue)

    /**
     * With no stored owner, readers get an Owner of three empty strings instead of null.
     */
    override val owner: Owner
        get() = ownerValue?.let { deserializeOwner(it) } ?: Owner(String.empty(), String.empty(), String.empty())

    /**
     * A non-null collaborationLock yields a CollaborationLock carrying the two stored timestamps;
     * null yields Unlocked.
     */
    override val lock: FileLock
        get() = collaborationLock?.let {
            FileLock.CollaborationLock(it, lockCreatedTimestamp, lockExpiresTimestamp)
        } ?: FileLock.Unlocked

    companion object {
        fun fromFsi(model: FileResponse) = RealmFile().also { file ->
            with(model) {
                file._id = RealmUUID.from(id)
                file.linkAccessTypes = linkAccessType.map(LinkAccess::value).toRealmList()
                file.entryId = entryId
                file.path = path
                file.name = name
                file.parentId = parentId?.let { RealmUUID.from(it) } ?: RealmUUID.empty
                file.lastModifiedTimestamp = lastModifiedTimestamp
                file.lastModified = lastModified
                file.size = size
                file.checksum = checksum
                // Only the sizes of the revisions and notes collections are kept, not their items.
                file.revisionCount = revisions.count
                file.commentCount = notes.count
                file.isPreviewableOnWebUI = previewableOnWebUI
                file.isSensitive = sensitive
                file.ownerValue = owner?.let { Owner(it.username, it.firstName, it.lastName).serialize() }
                // The collaboration value is kept only while lock.isLocked is true; otherwise it
                // is null, and the lock getter then reads Unlocked.
                file.collaborationLock = lock.collaboration.takeIf { lock.isLocked }
                file.lockCreatedTimestamp = lock.lockCreatedTimestamp
                file.lockExpiresTimestamp = lock.lockExpiresTimestamp
            }
        }
    }
}
