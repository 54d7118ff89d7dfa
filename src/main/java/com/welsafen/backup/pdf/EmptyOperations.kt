/*
 * Holds one shared Single that emits Unit, returned when a key has nothing to remove.
 */
package com.welsafen.backup.pdf

import io.reactivex.rxjava3.core.Single

internal object EmptyOperations {
    val EMPTY_SINGLE: Single<Unit> = Single.just(Unit)
}
