/*
 * Builds upload sessions, items and network policies as Realm model instances while returning them
 * through the UploadSession2, UploadItem and NetworkPolicy interfaces. Factories hang off each
 * interface's companion, so callers write UploadItem.create(...) without naming a Realm class. The
 * copy functions work like a data-class copy: each builds a fresh Realm instance, fills every
 * parameter from the source unless overridden, and leaves the source untouched.
 */
package com.welsafen.upload.db.model

import app.transfer.TransferNetworkType
import app.transfer.TransferStatus
import com.welsafen.upload.db.model.UploadSession2 as UploadSession
import com.welsafen.upload.db.model.realm.RealmItem
import com.welsafen.upload.db.model.realm.RealmNetworkPolicy
import com.welsafen.upload.db.model.realm.RealmSession
import org.mongodb.kbson.BsonObjectId

/**
 * Sets no id, so the new session's id is whatever RealmSession assigns by default; the items list
 * is assigned as given, and networkPolicy stays null unless passed.
 */
fun UploadSession.Companion.create(
  userId: Long,
  userWorkgroupId: String,
  uploadSource: String,
  startTimestamp: Long,
  items: List<UploadItem>,
  networkPolicy: NetworkPolicy? = null,
): UploadSession = RealmSession().also {
  it.userId = userId
  it.userWorkgroupId = userWorkgroupId
  it.uploadSource = uploadSource
  it.startTimestamp = startTimestamp
  it.items = items
  it.networkPolicy = networkPolicy
}

/**
 * Lets callers write String.empty() through String's companion.
 */
fun String.Companion.empty() = ""

/**
 * Full form for an item whose upload state is already known; id, entryId, localEntryId, fileSize,
 * preparedToUpload, largeFileUpload and conflictResolutionPath are not set and keep RealmItem's
 * defaults.
 */
fun UploadItem.Companion.create(
  originPath: String,
  targetPath: String,
  cloudId: String,
  uploadId: String,
  lastModificationTimestamp: Long,
  uploadedTimestamp: Long,
  status: TransferStatus,
  fileChecksum: String,
  chunkChecksums: List<String>,
  currentChunk: Int,
  chunksTotal: Int,
  chunksSize: Int,
  retryCount: Int,
  progress: Int,
  errorMessage: String? = null,
): UploadItem = RealmItem().also {
  it.originPath = originPath
  it.targetPath = targetPath
  it.cloudId = cloudId
  it.uploadId = uploadId
  it.lastModificationTimestamp = lastModificationTimestamp
  it.uploadedTimestamp = uploadedTimestamp
  it.status = status
  it.fileChecksum = fileChecksum
  it.chunkChecksums = chunkChecksums
  it.currentChunk = currentChunk
  it.chunksTotal = chunksTotal
  it.chunksSize = chunksSize
  it.retryCount = retryCount
  it.progress = progress
  it.errorMessage = errorMessage
}

/**
 * Short form for a newly found file: only the paths, timestamp, status, size and localEntryId are
 * set, with fileSize 0 when omitted; every other field, cloudId and checksums included, keeps its
 * RealmItem default.
 */
fun UploadItem.Companion.create(
  originPath: String,
  targetPath: String,
  lastModificationTimestamp: Long,
  status: TransferStatus,
  fileSize: Long = 0,
  localEntryId: String,
): UploadItem = RealmItem().also {
  it.originPath = originPath
  it.targetPath = targetPath
  it.lastModificationTimestamp = lastModificationTimestamp
  it.status = status
  it.fileSize = fileSize
  it.localEntryId = localEntryId
}

/**
 * With no arguments, the policy allows TransferNetworkType.BOTH with limit 0.
 */
fun NetworkPolicy.Companion.create(
  network: TransferNetworkType = TransferNetworkType.BOTH,
  limit: Long = 0,
): NetworkPolicy {
  return RealmNetworkPolicy().also {
    it.network = network
    it.limit = limit
  }
}

/**
 * Calling session.copy(items = newList) gives a new RealmSession with the same id and other
 * fields, and only the item list replaced; the list is assigned as passed.
 */
fun UploadSession.copy(
  id: String = this.id,
  userId: Long = this.userId,
  userWorkgroupId: String = this.userWorkgroupId,
  uploadSource: String = this.uploadSource,
  startTimestamp: Long = this.startTimestamp,
  items: List<UploadItem> = this.items,
  networkPolicy: NetworkPolicy? = this.networkPolicy,
): UploadSession {
  return RealmSession().also {
    it.id = id
    it.userId = userId
    it.userWorkgroupId = userWorkgroupId
    it.uploadSource = uploadSource
    it.startTimestamp = startTimestamp
    it.items = items
    it.networkPolicy = networkPolicy
  }
}

/**
 * Only fields that have a parameter are copied: sessionId, userId and userWorkgroupId have none,
 * so the result holds RealmItem's defaults for them, not the source's values.
 */
fun UploadItem.copy(
  id: String = this.id,
  originPath: String = this.originPath,
  targetPath: String = this.targetPath,
  cloudId: String = this.cloudId,
  entryId: String = this.entryId,
  localEntryId: String = this.localEntryId,
  uploadId: String = this.uploadId,
  lastModificationTimestamp: Long = this.lastModificationTimestamp,
  uploadedTimestamp: Long = this.uploadedTimestamp,
  status: TransferStatus = this.status,
  fileChecksum: String = this.fileChecksum,
  chunkChecksums: List<String> = this.chunkChecksums,
  currentChunk: Int = this.currentChunk,
  chunksTotal: Int = this.chunksTotal,
  chunksSize: Int = this.chunksSize,
  fileSize: Long = this.fileSize,
  preparedToUpload: Boolean = this.preparedToUpload,
  largeFileUpload: Boolean = this.largeFileUpload,
  retryCount: Int = this.retryCount,
  progress: Int = this.progress,
  errorMessage: String? = this.errorMessage,
  conflictResolutionPath: String? = this.conflictResolutionPath,
): UploadItem = RealmItem().also {
  it.id = id
  it.originPath = originPath
  it.targetPath = targetPath
  it.cloudId = cloudId
  it.entryId = entryId
  it.localEntryId = localEntryId
  it.uploadId = uploadId
  it.lastModificationTimestamp = lastModificationTimestamp
  it.uploadedTimestamp = uploadedTimestamp
  it.status = status
  it.fileChecksum = fileChecksum
  it.chunkChecksums = chunkChecksums
  it.currentChunk = currentChunk
  it.chunksTotal = chunksTotal
  it.chunksSize = chunksSize
  it.fileSize = fileSize
  it.preparedToUpload = preparedToUpload
  it.largeFileUpload = largeFileUpload
  it.retryCount = retryCount
  it.progress = progress
  it.errorMessage = errorMessage
  it.conflictResolutionPath = conflictResolutionPath
}

fun NetworkPolicy.copy(
  id: String = this.id,
  network: TransferNetworkType = this.network,
  limit: Long = this.limit,
): NetworkPolicy {
  return RealmNetworkPolicy().also {
    // The String id is turned back into a BsonObjectId for realmId, so it must be a valid ObjectId
    // hex string, or the constructor throws.
    it.realmId = BsonObjectId(id)
    it.network = network
    it.limit = limit
  }
}
