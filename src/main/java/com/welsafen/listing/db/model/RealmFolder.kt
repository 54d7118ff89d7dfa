/*
 * Converts folders from their JSON model into Realm rows and exposes them through the
 * WelsafenFolder interface. fromFsi copies each model field into a new RealmFolder, turning string
 * ids into RealmUUIDs and the three indicator flags into a list. Reads of the wrapped properties
 * build fresh wrapper objects from the stored values on every access, so changes must go through
 * the set functions.
 */
package com.welsafen.listing.db.model

import com.welsafen.listing.model.Contents
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.VisualIndicator
import com.welsafen.listing.model.LinkAccess
import com.welsafen.listing.model.OfflineStatus
import com.welsafen.listing.model.Permission2
import app.text.empty
import app.fsi.folder.FsiJsonFolderModel
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Folder persisted in Realm. Wrapper types are kept as their raw values in private columns and
 * rebuilt by the WelsafenFolder getters, with explicit setters for writing.
 */
class RealmFolder : RealmObject, WelsafenFolder {

    /**
     * Stays RealmUUID.empty until fromFsi or a caller assigns it, and id exposes it as a string.
     */
    @PrimaryKey
    internal var _id: RealmUUID = RealmUUID.empty

    internal var linkAccessTypeValues: RealmList<String> = realmListOf()

    /**
     * Defaults to the NAV permission value until setPermission or fromFsi replaces it.
     */
    internal var permissionValue: String = Permission2.NAV.value

    override var path: String = String.empty()

    override var name: String = String.empty()

    override var lastModifiedTimestamp: Long = 0L

    /**
     * Holds RealmUUID.empty when the JSON model has no parent.
     */
    override var parentId: RealmUUID = RealmUUID.empty

    override var hasSubfolders: Boolean = false

    override var folderDescription: String = String.empty()

    override var createdTimestamp: Long = 0L

    override var bookmarked: Boolean = false

    internal var _contents: RealmContents? = null

    internal var visualIndicatorValues: RealmList<String> = realmListOf()

    internal var offlineStatusValue: Int = 0

    /**
     * Starts at -1, and fromFsi never sets it, so folders built from JSON keep -1.
     */
    override var refreshTimestamp: Long = -1L

    override val contents: Contents?
        get() = _contents

    /**
     * Maps to a new list on each read, so editing the result does not change the stored values.
     */
    override val linkAccessType: List<LinkAccess>
        get() = linkAccessTypeValues.map { LinkAccess(it) }

    fun setLinkAccessType(value: List<LinkAccess>) {
        // Assigns a whole new RealmList instead of editing the existing one.
        linkAccessTypeValues = value.map(LinkAccess::value).toRealmList()
    }

    override val permission: Permission2
        get() = Permission2(permissionValue)

    fun setPermission(value: Permission2) {
        permissionValue = value.value
    }

    override val id: String
        get() = _id.toString()

    override val visualIndicators: List<VisualIndicator>
        get() = visualIndicatorValues.map { VisualIndicator(it) }

    fun setVisualIndicators(value: List<VisualIndicator>) {
        visualIndicatorValues = value.map(VisualIndicator::value).toRealmList()
    }

    override val offlineStatus: OfflineStatus
        get() = OfflineStatus(offlineStatusValue)

    fun setOfflineStatus(value: OfflineStatus) {
        offlineStatusValue = value.value
    }

    /**
     * Leaves out contents and refreshTimestamp.
     */
    override fun toString(): String {
        return "RealmFolder(id='$id', linkAccessType=$linkAccessType, permission=$permission, path='$path', name='$name', lastModifiedTimestamp=$lastModifiedTimestamp, parentId=$parentId, hasSubfolders=$hasSubfolders, folderDescription='$folderDescription', createdTimestamp=$createdTimestamp, bookmarked=$bookmarked, visualIndicators=$visualIndicators, offlineStatus=$offlineStatus)"
    }

    companion object {
        fun fromFsi(model: FsiJsonFolderModel) = RealmFolder().also { folder ->
            with(model) {
                // The model's id must be a UUID string that RealmUUID.from can parse.
                folder._id = RealmUUID.from(id)
                folder.setLinkAccessType(linkAccessType)
                folder.setPermission(permission)
                folder.path = path
                folder.name = name
                folder.lastModifiedTimestamp = lastModifiedTimestamp
                // Parses parentId only when it is present.
                folder.parentId = parentId?.let { RealmUUID.from(it) } ?: RealmUUID.empty
                folder.hasSubfolders = hasSubfolders
                folder.folderDescription = folderDescription
                folder.createdTimestamp = createdTimestamp
                folder.bookmarked = bookmarked
                // A null contents in the model leaves _contents null.
                folder._contents = contents?.let { RealmContents.fromFsi(it) }
                // Keeps only the indicators whose flags are true, in this fixed order. For
                // example, projectFolder true, documentRoomFolder false and standardUserAccess
                // true give [PROJECT_FOLDER, STANDARD_USER_ACCESS]. If all three flags are false,
                // the list is empty.
                folder.setVisualIndicators(listOfNotNull(
                    VisualIndicator.PROJECT_FOLDER.takeIf { visualIndicators.projectFolder },
                    VisualIndicator.DOCUMENT_ROOM.takeIf { visualIndicators.documentRoomFolder },
                    VisualIndicator.STANDARD_USER_ACCESS.takeIf { visualIndicators.standardUserAccess },
                ))
            }
        }
    }
}
