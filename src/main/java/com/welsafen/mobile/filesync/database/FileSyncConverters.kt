/*
 * Room type converters that store sync status, sync type and network policy as integer codes and
 * custom headers as a plain string. Each column has a read converter and a write converter. The
 * read side decodes fixed integer codes with a when, and throws on any code it does not know. The
 * write side for status and type stores the enum's own code. Network policy encodes both ways
 * through the NETWORK_POLICY constants.
 */
package com.welsafen.mobile.filesync.database

import androidx.room.TypeConverter
import app.upload.CustomHeaders
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType

/**
 * Type converters for [JaldaNex] Room database.
 */
class FileSyncConverters {

    /**
     * Codes 0 to 6 are read in the listed order, so 3 reads back as PAUSED; any other stored value
     * throws while the row is read.
     */
    @TypeConverter
    fun integerToStatus(status: Int): FileSyncStatus =
        when (status) {
            0 -> FileSyncStatus.WAITING
            1 -> FileSyncStatus.INPROGRESS
            2 -> FileSyncStatus.FINISHED
            3 -> FileSyncStatus.PAUSED
            4 -> FileSyncStatus.CANCELED
            5 -> FileSyncStatus.ERRORED
            6 -> FileSyncStatus.TO_RETRY
            else -> throw Exception("Unknown filesync status")

        }

    @TypeConverter
    fun statusToInteger(status: FileSyncStatus) = status.code

    @TypeConverter
    fun integerToType(status: Int): FileSyncType =
        when (status) {
            0 -> FileSyncType.DOWNLOAD
            1 -> FileSyncType.UPLOAD
            2 -> FileSyncType.CHANGED
            else -> throw Exception("Unknown filesync type")

        }

    @TypeConverter
    fun typeToInteger(status: FileSyncType) = status.code

    /**
     * Only 1 and 2 decode; a stored 0 (NETWORK_POLICY_NO_NETWORK) throws, and the writer below
     * refuses NO_NETWORK, so that value never round-trips.
     */
    @TypeConverter
    fun integerToNetworkPolicy(policy: Int): SyncNetworkType =
            when (policy) {
                NETWORK_POLICY_ANYNETWORK -> SyncNetworkType.ANY
                NETWORK_POLICY_WIFI -> SyncNetworkType.WIFI
                else -> throw Exception("Unknow networkpolicy")
            }

    @TypeConverter
    fun networkPolicyToInteger(policy: SyncNetworkType): Int =
            when (policy) {
                SyncNetworkType.ANY -> NETWORK_POLICY_ANYNETWORK
                SyncNetworkType.WIFI -> NETWORK_POLICY_WIFI
                SyncNetworkType.NO_NETWORK -> throw Exception("It shouldnt be put into database")
            }
    /**
     * Headers round-trip as their raw string, rebuilt by wrapping it in CustomHeaders.
     */
    @TypeConverter
    fun headersToString(headers: CustomHeaders) = headers.headers

    @TypeConverter
    fun stringToHeaders(headers: String) : CustomHeaders = CustomHeaders(headers)
}
