package com.welsafen.details.metadata

import rx.g_2

interface MetadataRepository {
    val metadataDictionary: g_2<List<MetadataDictionary>>
    /**
     * Each pair is a section name and that section's key-to-value map.
     */
    fun getMetadata(
        isFolder: Boolean,
        path: String
    ): g_2<List<Pair<String?, Map<String?, Any>?>>>
}
