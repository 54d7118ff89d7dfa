/*
 * Loads one page of notifications from two sources, a user feed paged by item id and a
 * secure-and-govern feed paged by page number, and merges them into one newest-first list. fetch
 * calls both loaders, combines their next keys into a FetchPagingKey, and passes both lists to
 * rearrangeByTimeline. Items that fall outside the page's shared time window are held in
 * leftoverNotifications and merged into later pages. Because that store lives across calls, reset
 * must run before paging starts again from the beginning.
 */
package com.welsafen.notifications.usecase

import com.welsafen.commons.coroutine.lazySuspend
import com.welsafen.notifications.api.usecases.FetchUserNotificationsUseCase
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.sng.notifications.api.usecases.FetchSecureAndGovernNotificationsUseCase
import app.notifications4.Notification2
import app.notifications4.toNotification
import notifications.NotificationFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Comparator
import kotlin.math.max

class FetchNotificationsPagingUseCase : KoinComponent {
    private val userNotificationsUseCase: FetchUserNotificationsUseCase by inject()
    private val secureAndGovernNotificationsUseCase: FetchSecureAndGovernNotificationsUseCase by inject()
    private val recentNotificationBridge: RecentNotificationStore by inject()
    private val currentUserPrefsManager: CurrentUserPrefsManager by inject()
    /**
     * Full-name preference, resolved through lazySuspend and called as receiverUser() to build
     * each user notification.
     */
    private val receiverUser by lazySuspend { currentUserPrefsManager.get(UserPrefs.FullName) }
    private val secureAndGovernMessageFactory: NotificationFactory by inject()
    /**
     * Shared state between fetch calls: items held back by rearrangeByTimeline, waiting to be
     * merged into a later page.
     */
    private var leftoverNotifications: MutableList<Notification2> = ArrayList()

    private suspend fun fetchSecureAndGovernNotifications(
        loadSize: Int,
        nextKey: Int
    ): PagingNotification<Int>? {
        // A key that fails isValid means this source is exhausted, so no request is made.
        if (!nextKey.isValid()) return PagingNotification.noMoreSecureAndGovernNotifications()

        return secureAndGovernNotificationsUseCase.fetch(
            loadSize,
            nextKey
        )?.let { response ->
            val currentPage = response.pageable.pageNumber
            // The key advances by whole pages of 20. For example, page 2 with loadSize 60 gives a
            // next key of 5, kept only if the response is not the last page and 5 is less than
            // totalPages; otherwise it is -1.
            val loadPages = loadSize / 20
            val nextPointer = currentPage + loadPages
            val maybeNextKey =
                if (!response.pageable.last && nextPointer < response.pageable.totalPages) nextPointer else -1

            PagingNotification(
                maybeNextKey,
                response.notifications.mapNotNull { it.toNotification(secureAndGovernMessageFactory) }
            )
        }
    }

    private suspend fun fetchUserNotifications(
        loadSize: Int,
        nextKey: Long?
    ): PagingNotification<Long>? {
        // Same isValid check as the other source; this key is the nullable Long cursor.
        if (!nextKey.isValid()) return PagingNotification.noMoreUserNotifications()

        return userNotificationsUseCase.fetch(loadSize, nextKey)?.let { response ->
            val nextPointer =
                if (response.notifications.size == loadSize) response.notifications.last().id else -1L

            PagingNotification(
                nextPointer, response.notifications.map { it.toNotification(receiverUser()) }
            )
        }
    }

    suspend fun fetch(loadSize: Int, fetchPagingKey: FetchPagingKey): FetchPagingData? {
        val userNotifications = fetchUserNotifications(loadSize, fetchPagingKey.userNotificationNextKey)
        val secureAndGovernNotifications =
            fetchSecureAndGovernNotifications(loadSize, fetchPagingKey.secureAndGovernNotificationNextKey)

        // Both requests have already run. A failure in either one fails the whole page, and the
        // leftovers stay unchanged.
        if (userNotifications == null || secureAndGovernNotifications == null) return null

        // The newest item of each source goes to the recent-notification store only on the first
        // page.
        if (fetchPagingKey.isInitial()) {
            recentNotificationBridge.dispatchRecentNotification(
                userNotifications.notifications.firstOrNull(),
                secureAndGovernNotifications.notifications.firstOrNull()
            )
        }

        val nextPagingKey = FetchPagingKey(
            userNotifications.nextKey, secureAndGovernNotifications.nextKey
        )
        val rearrangedList = rearrangeByTimeline(
            nextPagingKey, userNotifications.notifications, secureAndGovernNotifications.notifications
        )

        return FetchPagingData(
            nextPagingKey, rearrangedList
        )
    }

    /**
     * Due to we have two datasources (API) notifications history can be broken in chronology order.
     * The logic of side load is:
     *     - Split the side loaded data into 2 groups by the newer of the two lists' oldest timestamps (from each list, and also from the leftovers)
     *     - Set aside the "wrong" chronology items for the next appending.
     *     - Keep the set-aside items in the leftover store until a later load or [reset].
     *             GetRows#1
     *             GetRows#2
     *             GetNotifications#1
     *             GetNotifications#2
     *             ------------------
     *             GetRows#3
     *             Leftovers: [GetNotifications#2 items]
     *             GetNotifications#3
     */
    private fun rearrangeByTimeline(
        pagingKey: FetchPagingKey,
        list: List<Notification2>,
        list1: List<Notification2>
    ): List<Notification2> {
        // Newer of the two lists' oldest timestamps, used as the cut-off for this page.
        val max = max(list.minByTimestamp(), list1.minByTimestamp())

        val (firstFromList, leftoversFromList) = list.partitionBy(max)
        val (firstFromList1, leftoversFromList1) = list1.partitionBy(max)
        // Old leftovers are split by the same cut-off before the clear below, so those inside the
        // window join this page.
        val (firstFromLeftovers, leftoversFromLeftovers) = leftoverNotifications.partitionBy(max)
        val firsts = firstFromList + firstFromList1 + firstFromLeftovers

        leftoverNotifications.clear()
        leftoverNotifications.addAll(leftoversFromList + leftoversFromList1 + leftoversFromLeftovers)

        // If there are no more notifications available, the leftovers must be appended to the last load.
        val mergedList = if (pagingKey.isValid()) firsts else firsts + leftoverNotifications

        return mergedList.sortedWith(TimestampDescendingComparator())
    }

    private class TimestampDescendingComparator : Comparator<Notification2> {
        /**
         * Arguments are passed in reverse order, so newer timestamps sort first.
         */
        override fun compare(o1: Notification2, o2: Notification2): Int =
            compareValues(o2.common.timeStamp, o1.common.timeStamp)
    }

    fun reset() {
        // Drops held items so a fresh first page does not mix in items from an earlier paging run.
        leftoverNotifications.clear()
    }
}
