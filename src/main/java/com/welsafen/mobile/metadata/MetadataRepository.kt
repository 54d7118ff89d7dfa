/*
 * Fetches an item's metadata and the metadata dictionary from a file-system service, running each
 * request on the IO scheduler and delivering results on the main-thread scheduler. The service
 * comes from a supplier function that is called anew on every request. That supplier defaults to
 * the shared provider instance. getMetadata turns the boolean into a type string and reshapes the
 * response sections into key and value pairs.
 */
package com.welsafen.mobile.metadata

import com.welsafen.details.metadata.MetadataDictionary
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.retrofit.FileSystemService
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import app.model.search.SearchResultsResponse
import rx.Scheduler
import rx.Observable

class MetadataRepository(
        private val serviceProvider: () -> FileSystemService = DefaultServiceProvider) : com.welsafen.details.metadata.MetadataRepository {

    /**
     * Both keys are present, so the lookup never returns null; for example, true sends "folder".
     */
    private val isFolderMapping: Map<Boolean, String> = mapOf(true to "folder", false to "file")

    private fun provideObserveScheduler(): Scheduler = WelsafenAppObj.provideRx1MainThreadScheduler()

    private fun provideSubscriptionScheduler(): Scheduler = WelsafenAppObj.provideRx1IoScheduler()

    // Each section map holds a single entry; it is turned into a (key, value) pair.
    private fun toFormattedMetadata(response: SearchResultsResponse): List<Pair<String, Map<String, Any>>> = response.sections.map { map -> map.keys.toList()[0] to map.values.toList()[0] }

    override fun getMetadata(isFolder: Boolean, cloudId: String): Observable<List<Pair<String, Map<String, Any>>>> {
        return serviceProvider().getMetadata(isFolderMapping[isFolder], cloudId)
                .map { toFormattedMetadata(it) }
                .subscribeOn(provideSubscriptionScheduler())
                .observeOn(provideObserveScheduler())
    }

    override val metadataDictionary: Observable<List<MetadataDictionary>>
        get() = serviceProvider().getMetadataDictionary()
                .subscribeOn(provideSubscriptionScheduler())
                .observeOn(provideObserveScheduler())

    /**
     * Calls getInstance on every invocation rather than keeping the service it returns.
     */
    private object DefaultServiceProvider : () -> FileSystemService {
        override fun invoke(): FileSystemService = FileSystemServiceProvider.getInstance().service
    }
}
