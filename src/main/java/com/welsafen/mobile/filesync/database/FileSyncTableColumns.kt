package com.welsafen.mobile.filesync.database

import com.welsafen.commons.models.jaldanex.FileSyncType

/**
 * isAnyActiveBySessionIdSuspended spells "files_to_sync" literally, so a rename must also change
 * that query.
 */
const val FILE_TO_SYNC_TABLE_NAME = "files_to_sync"

/**
 * The unique id.
 */
const val COLUMN_ID = "id"

/**
 * Name of the file to be synced.
 */
const val COLUMN_NAME = "name"

/**
 * Final destination path.
 */
const val COLUMN_DESTINATION_PATH = "destinationPath"

/**
 * Source path, e.g. local path in case of UPLOAD.
 */
const val COLUMN_SOURCE_PATH = "sourcePath"

/**
 * Size of the file
 */
const val COLUMN_FILE_SIZE = "fileSize"

/**
 * Becomes deprecated! DO NOT USE
 */
private const val COLUMN_ERROR_COUNTER = "errorCounter"

/**
 * Id of the final destination folder or file.
 */
const val COLUMN_EID = "eid"
const val COLUMN_LOCAL_EID = "localEid"
const val COLUMN_CLOUD_EID = "cloudEid"

/**
 * Custom headers for the transfer.
 */
const val COLUMN_HEADERS = "headers"

/**
 * Filesize, which was already uploaded or donwloaded.
 */
const val COLUMN_FILE_PROGRESS_SIZE = "fileProgressSize"

/**
 * Property, which keeps track of last error timestamp
 */
const val COLUMN_LAST_ERROR = "lastErrorTimestamp"

/**
 * Property, which keeps track of error message, rendered for the Notification display
 */
const val COLUMN_LAST_ERROR_MESSAGE = "lastErrorMessage"

/**
 * Becomes deprecated! DO NOT USE
 */
private const val COLUMN_LAST_ERROR_CODE = "lastErrorCode"

/**
 * Becomes deprecated! DO NOT USE
 */
private const val COLUMN_SUCCESS_TIMESTAMP = "successTimestamp"

/**
 * Status of the [JaldaNex] - refer to the @see for the order.
 *
 * @see FileSyncStatus
 */
const val COLUMN_FILE_STATUS = "status"

/**
 * FileSyncType specifies the type of file sync transfer.
 *
 * @see FileSyncType
 */
const val COLUMN_FILE_SYNC_TYPE = "fileSyncType"

/**
 * Whether the source file is encrypted.
 */
private const val COLUMN_IS_SOURCE_FILE_ENCRYPTED = "isSourceFileEncrypted"


private const val COLUMN_IS_FROM_OFFLINE_SYNC = "isFromOfflineSync"

/**
 * Specifies the network policy to be used for the file sync.
 */
const val COLUMN_NETWORK_POLICY = "networkPolicy"

/**
 * getAllFilesToSync sorts this ascending and getFilesToSyncBasedOnSyncBarSingle sorts it
 * descending, so which end wins depends on the query.
 */
const val COLUMN_PRIORITY = "priority"

/**
 * Internal [JaldaNex] session identifier.
 */
const val COLUMN_SESSION_ID = "sessionId"

/**
 * Put timstamp, when item added
 */
const val COLUMN_ADDED_TIMESTAMP = "addedTimestamp"

/**
 * Put uploadId here when upload's in progress for resume capabilities
 */
const val COLUMN_UPLOAD_ID = "uploadId"

/**
 * Dismissed property is added for the notification case
 */
const val COLUMN_DISMISSED = "dismissed"

/**
 * Put user name here, to append associated file to sync to the user
 */
const val COLUMN_USER = "user"

/**
 * Put domain here, to append associated file to sync to the user-domain
 */
const val COLUMN_DOMAIN = "domain"

/**
 * Stored as 0 or 1, and queries compare it to a bound Boolean or to 1.
 */
const val COLUMN_SHOW_ON_BOTTOM_BAR = "showOnBottomBar"

/**
 * Put flag to track if we upload the file instead of creating a new draft.
 */
const val COLUMN_IS_AUTO_UPDATE = "isAutoUpdate"

/**
 * These are the values stored in networkPolicy. The converters never write or accept 0.
 */
const val NETWORK_POLICY_NO_NETWORK = 0
const val NETWORK_POLICY_ANYNETWORK = 1
const val NETWORK_POLICY_WIFI = 2

/**
 * True only for CHANGED rows that come from offline sync and also have the encrypted-source flag
 * set.
 */
fun JaldaNex.isEncrypted() = fileSyncType == FileSyncType.CHANGED && isFromOfflineSync && isSourceFileEncrypted
/**
 * Must build the same path as JaldaNexCommand.cloudFullPath so both forms of a row agree.
 */
fun JaldaNex.cloudFullPath() = destinationPath + "/" + name
