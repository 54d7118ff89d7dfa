package app.configuration

import app.pool.a_2

/**
 * Listeners get an Int per trim-memory event; pair every add with a remove.
 */
interface MemoryTrimRegistry {
    fun addOnTrimMemoryListener(listener: a_2<Int>)
    fun removeOnTrimMemoryListener(listener: a_2<Int>)
}
