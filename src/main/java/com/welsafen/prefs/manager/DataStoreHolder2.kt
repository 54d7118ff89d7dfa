/*
 * Restates the four properties inherited from DataStoreHolder as abstract overrides, so an
 * implementer must supply each of them.
 */
package com.welsafen.prefs.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.welsafen.prefs.core.EncryptedPrefsStore
import com.google.crypto.tink.Aead
import java.io.File
import java.util.concurrent.ConcurrentMap

interface DataStoreHolder2 : DataStoreHolder {

    override val context: Context
    override val aead: Aead
    /**
     * Concurrent maps keyed by String, so callers on different threads can read and update them.
     */
    override val storages: ConcurrentMap<String, DataStore<Preferences>>
    override val files: ConcurrentMap<String, File>
}
