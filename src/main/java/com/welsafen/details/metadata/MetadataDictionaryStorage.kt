/*
 * Persists the list of metadata dictionaries as a single JSON string in user preferences. The list
 * is wrapped in StoredContent so that it has a named field to map to.
 */
package com.welsafen.details.metadata

import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MetadataDictionaryStorage : KoinComponent {
    private val prefs: LegacyCurrentUserPrefs by inject()
    private val gson: Gson by lazy {
        Gson()
    }

    inner class StoredContent(val content: List<MetadataDictionary>)

    fun get(): List<MetadataDictionary> {
        val stored = gson.fromJson(
            prefs[UserPrefs.MetadataDictionary],
            StoredContent::class.java
        )
        /**
         * A null result from Gson, such as one from missing stored JSON, becomes an empty list.
         */
        return stored?.content ?: emptyList()
    }

    fun store(metadataDictionaries: List<MetadataDictionary>): Unit? {
        val contentToStore = StoredContent(metadataDictionaries)
        val json = gson.toJson(contentToStore)
        // Overwrites the whole stored list, so callers must pass every dictionary they want kept.
        return prefs.set(UserPrefs.MetadataDictionary, json)
    }
}
