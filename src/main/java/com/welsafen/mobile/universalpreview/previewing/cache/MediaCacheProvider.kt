/*
 * Holds one process-wide SimpleCache for media. It is built on the first provide call in a folder
 * under the app cache directory named after the current user's workgroup, or "temp-cache" when
 * there is no user. It evicts least recently used content beyond 200 MiB and keeps its index in
 * CacheDatabase.
 */
package com.welsafen.mobile.universalpreview.previewing.cache

import android.content.Context
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.user.User
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object MediaCacheProvider {
    private const val EXO_CACHE_SIZE = 200 * 1024 * 1024L
    private lateinit var cache: SimpleCache

    private fun createCacheDirectory(context: Context): File =
        File(context.cacheDir, currentWorkgroupId()).apply { mkdirs() }

    private fun currentWorkgroupId(): String {
        val currentUser: User? = ServiceLocator.legacyUserManager.current()
        return currentUser?.workgroupId ?: "temp-cache"
    }

    fun provide(context: Context): SimpleCache {
        // Later calls return this first cache even if the current workgroup has changed since it
        // was built.
        if (!::cache.isInitialized) {
            cache = SimpleCache(
                createCacheDirectory(context),
                LeastRecentlyUsedCacheEvictor(EXO_CACHE_SIZE),
                CacheDatabase.create(context)
            )
        }

        return cache
    }

}
