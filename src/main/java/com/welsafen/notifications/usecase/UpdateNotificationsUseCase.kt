/*
 * Marks notifications as read or seen by delegating to two injected update use cases, one for user
 * notifications and one for secure-and-govern notifications, each returning a flow of update
 * events. Each method builds zero, one or two flows from the notifications it receives, collects
 * them and maps success or failure events onto the caller's callbacks. When both flows exist they
 * are zipped, so a callback fires only for a pair of events at the same position that agree. Every
 * method suspends until the collected flows complete, and no state is kept between calls.
 */
package com.welsafen.notifications.usecase

import app.notification.NotificationState
import app.notifications4.Notification2 as Notification
import com.welsafen.notifications.api.usecases.UpdateUserNotificationsUseCase
import com.welsafen.notifications.api.usecases.UserNotificationsEvent
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult
import com.welsafen.sng.notifications.api.usecases.UpdateSecureAndGovernNotificationsUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.zip
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateNotificationsUseCase : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so this dependency must be registered before any
     * method here runs.
     */
    private val updateUserNotificationsUseCase: UpdateUserNotificationsUseCase by inject()
    private val updateSecureAndGovernNotificationsUseCase: UpdateSecureAndGovernNotificationsUseCase by inject()

    /**
     * Each notification is used only for its id, passed to updateAllFrom, so a null argument skips
     * that source. If both are null, no when branch matches and neither callback is called.
     */
    suspend fun markAllNotificationsAsRead(
        userNotification: Notification?,
        secureNotification: Notification?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val updateUserFlow = userNotification?.let {
            updateUserNotificationsUseCase.updateAllFrom(it.id, NotificationState.READ)
        }

        val updateSecureFlow = secureNotification?.let {
            updateSecureAndGovernNotificationsUseCase.updateAllFrom(it.id, NotificationState.READ)
        }

        when {
            updateUserFlow != null && updateSecureFlow != null -> {
                // zip pairs events by index and stops at the end of the shorter flow, so flows
                // emitting two and three events give two checked pairs. A mixed pair, such as user
                // success with secure failure, calls neither callback.
                updateUserFlow.zip(updateSecureFlow) { userEvent, secureEvent ->
                    if (userEvent is UserNotificationsEvent.UpdateEvent.UpdateSucceeded
                        && secureEvent is SecureAndGovernNotificationsResult.UpdateResult.UpdateSuccess
                    ) {
                        onSuccess()
                    } else if (userEvent is UserNotificationsEvent.UpdateEvent.UpdateFailed
                        && secureEvent is SecureAndGovernNotificationsResult.UpdateResult.UpdateFailure
                    ) {
                        onFailure()
                    }
                }.collect()
            }
            // Reached only when the secure flow is null, because the first branch already took the
            // case where both exist.
            updateUserFlow != null -> {
                updateUserFlow.collect { event ->
                    if (event is UserNotificationsEvent.UpdateEvent.UpdateSucceeded) {
                        onSuccess()
                    } else if (event is UserNotificationsEvent.UpdateEvent.UpdateFailed) {
                        onFailure()
                    }
                }
            }
            updateSecureFlow != null -> {
                updateSecureFlow.collect { result ->
                    if (result is SecureAndGovernNotificationsResult.UpdateResult.UpdateSuccess) {
                        onSuccess()
                    } else if (result is SecureAndGovernNotificationsResult.UpdateResult.UpdateFailure) {
                        onFailure()
                    }
                }
            }
        }
    }

    /**
     * A notification is updated only while its state is UNREAD_UNSEEN; any other state yields a
     * null flow. There is no failure callback, so failed updates call nothing.
     */
    suspend fun markAllNotificationsAsSeen(
        userNotification: Notification?,
        secureNotification: Notification?,
        onSuccess: () -> Unit
    ) {
        val updateUserFlow = userNotification?.takeIf { it.common.state == NotificationState.UNREAD_UNSEEN }
            ?.let {
                updateUserNotificationsUseCase.updateAllFrom(it.id, NotificationState.UNREAD_SEEN)
            }

        val updateSecureFlow = secureNotification?.takeIf { it.common.state == NotificationState.UNREAD_UNSEEN }
            ?.let { updateSecureAndGovernNotificationsUseCase.updateAllFrom(it.id, NotificationState.UNREAD_SEEN) }

        when {
            updateUserFlow != null && updateSecureFlow != null -> {
                // onSuccess runs once for each zipped pair in which both sides report success.
                updateUserFlow.zip(updateSecureFlow) { userEvent, secureEvent ->
                    if (userEvent is UserNotificationsEvent.UpdateEvent.UpdateSucceeded &&
                        secureEvent is SecureAndGovernNotificationsResult.UpdateResult.UpdateSuccess
                    ) {
                        onSuccess()
                    }
                }.collect()
            }
            updateUserFlow != null -> {
                // filterIsInstance drops all other events, so onSuccess runs once per success
                // event emitted.
                updateUserFlow.filterIsInstance<UserNotificationsEvent.UpdateEvent.UpdateSucceeded>().collect {
                    onSuccess()
                }
            }
            updateSecureFlow != null -> {
                updateSecureFlow.filterIsInstance<SecureAndGovernNotificationsResult.UpdateResult.UpdateSuccess>()
                    .collect {
                        onSuccess()
                    }
            }
        }
    }

    /**
     * SecureMessageNotification goes to the secure-and-govern use case and every other subtype to
     * the user one, each through update for this single id rather than updateAllFrom.
     */
    suspend fun markNotificationAsRead(notification: Notification, onSuccess: () -> Unit, onFailure: () -> Unit) {
        when (notification) {
            is Notification.SecureMessageNotification -> {
                updateSecureAndGovernNotificationsUseCase.update(notification.id, NotificationState.READ)
                    .collect { secureResult ->

                        when (secureResult) {
                            // These branches compare the result for equality with these values;
                            // any other result reaches else and calls no callback.
                            SecureAndGovernNotificationsResult.UpdateResult.UpdateFailure -> {
                                onFailure.invoke()
                            }

                            SecureAndGovernNotificationsResult.UpdateResult.UpdateSuccess -> {
                                onSuccess.invoke()
                            }

                            else -> {
                                // other cases are irrelevant
                            }
                        }
                    }
            }

            else -> {
                // Collects until the flow completes, so either callback can run more than once if
                // the flow emits repeatedly.
                updateUserNotificationsUseCase.update(notification.id, NotificationState.READ)
                    .collect { userResult ->
                        when (userResult) {
                            UserNotificationsEvent.UpdateEvent.UpdateFailed -> {
                                onFailure.invoke()
                            }

                            UserNotificationsEvent.UpdateEvent.UpdateSucceeded -> {
                                onSuccess.invoke()
                            }

                            else -> {}
                        }
                    }
            }
        }
    }
}
