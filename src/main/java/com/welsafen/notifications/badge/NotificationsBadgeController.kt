/*
 * Keeps the notifications menu item's badge showing the total unseen count from the user and
 * secure-and-govern notification sources. initialize subscribes to the bridge's refresh signal,
 * and each signal runs refreshBadge. refreshBadge replaces any running fetch with a new one, pairs
 * the results of the two sources and passes their sum to updateBadge only when both succeed.
 * uninitialize cancels both jobs, so the badge stops updating.
 */
package com.welsafen.notifications.badge

import com.welsafen.notifications.ViewIds
import com.welsafen.notifications.api.usecases.FetchUserNotificationsUseCase
import com.welsafen.notifications.api.usecases.UserNotificationsEvent
import com.welsafen.sng.notifications.api.usecases.FetchSecureAndGovernNotificationsUseCase
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import app.notification.BadgeController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Controller for updating badge with notifications counter
 */
class NotificationsBadgeController : BadgeController(), KoinComponent {

    private val userNotificationsUseCase: FetchUserNotificationsUseCase by inject()

    private val secureAndGovernNotificationsUseCase: FetchSecureAndGovernNotificationsUseCase by inject()

    private val pushNotificationsBridge: PushNotificationsBridge by inject()
    /**
     * The scope uses the Main dispatcher, so the collect block and updateBadge run on the main
     * thread.
     */
    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + Job()) }

    private var refreshJob: Job? = null
    private var refreshBadgeEventJob: Job? = null

    override fun itemId(): Int = ViewIds.menu_notifications

    override fun initialize() {
        refreshBadgeEventJob = coroutineScope.launch {
            pushNotificationsBridge.refreshNotificationBadge.collect {
                refreshBadge()
            }
        }
    }

    /*
    * "count" param is not used; the counter is always fetched anew
    */
    override fun refreshBadge(count: Int?) {
        // Cancelling the earlier fetch first means an older, slower fetch cannot overwrite the
        // badge after a newer request.
        refreshJob?.cancel()

        refreshJob = coroutineScope.launch {

            // zip pairs emissions by position, first with first and second with second, and ends
            // when either flow completes. A page size of 1 is enough because only unseenCount is
            // read.
            userNotificationsUseCase.fetchFlow(1).zip(
                secureAndGovernNotificationsUseCase.fetchFlow(
                    limit = 1,
                    page = 0
                )
            ) { userResult, secureResult ->
                if (userResult is UserNotificationsEvent.FetchEvent.FetchSucceeded &&
                    secureResult is SecureAndGovernNotificationsResult.FetchResult.FetchSuccess
                ) {
                    // For example, 3 unseen user notifications and 2 unseen secure ones give a
                    // badge of 5.
                    secureResult.notifications.unseenCount + userResult.userNotifications.unseenCount
                } else {
                    // If either side is not a success event, the pair maps to null and the badge
                    // keeps its previous value.
                    null
                }
            }.collect { count ->
                count?.let {
                    updateBadge(it)
                }
            }
        }
    }

    override fun uninitialize() {
        refreshJob?.cancel()
        refreshBadgeEventJob?.cancel()
    }
}
