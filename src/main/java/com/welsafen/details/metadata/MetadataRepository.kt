/*
 * Supplies the stored dictionaries and, for a path, the raw metadata as section-name and value-map
 * pairs.
 */
package com.welsafen.details.metadata

import rx.Observable

interface MetadataRepository {
    val metadataDictionary: Observable<List<MetadataDictionary>>
    fun getMetadata(
        isFolder: Boolean,
        path: String
    ): Observable<List<Pair<String, Map<String, Any>>>>
}
