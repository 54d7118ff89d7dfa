/*
 * Base class whose subclasses report a count through updateBadge, which passes it with itemId() to
 * the registered callback.
 */
package app.notification

abstract class BadgeController {
    abstract fun itemId(): Int

    abstract fun initialize()

    abstract fun uninitialize()

    abstract fun refreshBadge(count: Int? = null)

    var callback: BadgeCallback? = null

    fun updateBadge(count: Int) {
        // No-op while callback is null.
        callback?.updateBadge(itemId(), count)
    }

    public interface BadgeCallback {
        fun updateBadge(itemId: Int, count: Int)
    }
}
