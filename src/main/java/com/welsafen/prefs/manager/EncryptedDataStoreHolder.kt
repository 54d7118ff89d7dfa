/*
 * Builds a DataStoreHolder from a context, a Tink Aead and two concurrent String-keyed maps of
 * DataStore and File entries. Callers may pass in shared maps; otherwise each instance gets its
 * own empty ones.
 */
package com.welsafen.prefs.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.crypto.tink.Aead
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class EncryptedDataStoreHolder(
    override val context: Context,
    override val aead: Aead,
    override val storages: ConcurrentMap<String, DataStore<Preferences>> = ConcurrentHashMap(),
    override val files: ConcurrentMap<String, File> = ConcurrentHashMap()
) : DataStoreHolder {

}
