/*
 * Contract mapping data and Coil request Options to a cache key string.
 */
package app.cache.keys

import coil.request.Options

interface CacheKeyer<in T> {
    fun key(data: T, request: Options): String
}
