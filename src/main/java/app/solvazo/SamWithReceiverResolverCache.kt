/*
 * Implements SamWithReceiverResolver over the given resolvers, keeping a cache from e_2 keys to
 * o0_2 values that the storage manager creates with nullable values allowed.
 */
package app.solvazo

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.n_2
import kotlin.reflect.jvm.internal.impl.types.o0_2

class SamWithReceiverResolverCache(
    storageManager: n_2,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val functionTypesForSamInterfaces: b_2<e_2, o0_2> = storageManager.createCacheWithNullableValues()
}
