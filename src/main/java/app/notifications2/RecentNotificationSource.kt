package app.notifications2

/**
 * Builds the where clause selecting recent notifications that were not interacted with.
 */
interface RecentNotificationSource {
    /**
     * Returns a StringBuilder, which callers can append to before use.
     */
    fun recentUninteractedWithNotificationsWhere(): StringBuilder
}
