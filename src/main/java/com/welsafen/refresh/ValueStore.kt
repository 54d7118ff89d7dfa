/*
 * Holds one value in an atomic reference and treats the default value as empty.
 */
package com.welsafen.refresh

import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

interface ValueStore<V> {

    val state: AtomicReference<V>
    val default: V

    /**
     * Compares with ==, so a stored value equal to default also counts as empty.
     */
    fun isEmpty(): Boolean {
        return (default == retrieve()).apply { Timber.d("Value is empty=$this") }
    }

    fun retrieve(): V = state.get().apply { Timber.d("Retrieve value=$this") }

    fun store(value: V) = state.set(value).also { Timber.d("Store new value=$value") }

    fun clean() = store(default).also { Timber.d("Clean value") }
}
