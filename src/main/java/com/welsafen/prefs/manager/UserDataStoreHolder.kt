/*
 * Builds a DataStoreHolder2 from a context and a Tink Aead. Its two concurrent maps can't be
 * injected: each instance always starts with its own empty ones, so no map is shared across
 * instances.
 */
package com.welsafen.prefs.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.crypto.tink.Aead
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class UserDataStoreHolder(
    override val context: Context,
    override val aead: Aead
) : DataStoreHolder2 {

    override val storages: ConcurrentMap<String, DataStore<Preferences>> = ConcurrentHashMap()
    override val files: ConcurrentMap<String, File> = ConcurrentHashMap()
}
