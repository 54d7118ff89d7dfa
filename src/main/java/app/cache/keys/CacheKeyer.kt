package app.cache.keys

import coil.request.n_2

/**
 * Contravariant in T, so a keyer for a supertype can key subtypes.
 */
interface CacheKeyer<in T> {
    fun key(data: T, request: n_2): String
}
