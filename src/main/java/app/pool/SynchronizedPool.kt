package app.pool

/**
 * Simple, fixed-size object pool which is synchronized via mutex
 */
class SynchronizedPool<T : Any>(maxSize: Int) : FormFieldCustom<T>(maxSize) {

    /**
     * acquire and release share this one lock, so their pool updates never interleave.
     */
    private val lock = Any()

    override fun acquire(): T = synchronized(lock) { super.acquire() }

    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}
