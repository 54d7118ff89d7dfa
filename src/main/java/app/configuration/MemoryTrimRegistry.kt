/*
 * Lets callers add and remove Consumer<Int> listeners for memory-trim events.
 */
package app.configuration

import androidx.core.util.Consumer

interface MemoryTrimRegistry {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
