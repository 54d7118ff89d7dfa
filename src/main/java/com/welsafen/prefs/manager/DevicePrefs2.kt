/*
 * Sends every typed preference call on to dataStoreHolder, with storageName always passed as the
 * first argument. Each implementer therefore only has to supply a holder and a name. Values can be
 * read once through get, or watched over time through getFlow.
 */
package com.welsafen.prefs.manager

import com.welsafen.prefs.core.DevicePrefType
import kotlinx.coroutines.flow.Flow

interface DevicePrefs2 {

    val dataStoreHolder: DataStoreHolder
    val storageName: String

    // Read (suspend)
    suspend fun <T> get(type: DevicePrefType<T>): T =
        dataStoreHolder.get(storageName, type)

    // Write
    suspend fun <T> set(type: DevicePrefType<T>, value: T) {
        dataStoreHolder.set(storageName, type, value)
    }

    // Edit
    suspend fun <T> edit(
        type: DevicePrefType<T>,
        block: (T) -> T
    ) {
        // The block gets the current value and returns its replacement; when and how that happens
        // is left to dataStoreHolder.
        dataStoreHolder.edit(storageName, type, block)
    }

    // Presence check
    suspend fun <T> isSet(type: DevicePrefType<T>): Boolean =
        dataStoreHolder.isSet(storageName, type)

    // Remove key
    suspend fun <T> remove(type: DevicePrefType<T>) =
        dataStoreHolder.remove(storageName, type)

    // Clear device store
    suspend fun clear() =
        dataStoreHolder.clear(storageName)

    // Flow read
    fun <T> getFlow(prefType: DevicePrefType<T>): Flow<T> =
        dataStoreHolder.getFlow(storageName, prefType)
}
