/*
 * Declares one suspending cleanup call that takes a maximum shown count, and also holds a fixed
 * limit of 49.
 */
package app.notifications3

interface NotificationCleaner {

	suspend fun clearOldestOverLimit(maxShown: Int)

	object NotificationLimits {

		val maxNumberOfNotifications = 49
	}
}
