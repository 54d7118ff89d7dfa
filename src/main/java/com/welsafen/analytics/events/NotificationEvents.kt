/*
 * Builds notification analytics events named "Notifications: " plus an action. Most public
 * builders hand a prefixed event to buildArguments, which attaches the entry point as via, the
 * comment type and the optional detection type. markAllAsRead sets only via. updateState appends a
 * read-status argument after the shared ones.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.analytics.addArgument

object NotificationEvents {

    private const val EVENT_PREFIX = "Notifications"

    /**
     * Action names appended after the prefix, e.g. GO_TO_FOLDER gives "Notifications: Go To
     * Folder".
     */
    private const val GO_TO_FOLDER = "Go To Folder"
    private const val MARK_ALL_AS_READ = "Mark All As Read"
    private const val OPEN_LINK = "Open Link"
    private const val PUSH_DISMISS = "Push Dismiss"
    private const val PUSH_INTERACTION = "Push Interaction"
    private const val PUSH_RECEIVED = "Push Received"
    private const val SHOW = "Show"
    private const val SHOW_COMMENTS = "Show Comments"
    private const val UNSUPPORTED_FALLBACK = "Unsupported Fallback"
    private const val UPDATE_STATE = "Update State"

    private fun event(action: String) =
        AnalyticsEventData("$EVENT_PREFIX: $action")

    /**
     * Adds three arguments in order: via from the entry point's value, then the comment type pair,
     * then the detection type pair. A null detectionType still yields an issue type pair whose
     * value is null, and addArgument decides what to do with that null.
     */
    private fun buildArguments(analyticsEventData: AnalyticsEventData, screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType?) =
        analyticsEventData
            .addArgument(AnalyticsArgument.VIA, screen.value)
            .addArgument(type.analyticArgument)
            .addArgument(detectionType.analyticArgument)

    /**
     * The null default for detectionType only lets Kotlin callers omit it. There is no
     * JvmOverloads, so Java callers must pass all parameters.
     */
    @JvmStatic
    fun goToFolder(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(GO_TO_FOLDER), screen, type, detectionType)

    @JvmStatic
    fun markAllAsRead(screen: NotificationEntryPoint) =
        event(MARK_ALL_AS_READ)
            .addArgument(AnalyticsArgument.VIA, screen.value)

    @JvmStatic
    fun openLink(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(OPEN_LINK), screen, type, detectionType)

    @JvmStatic
    fun pushDismiss(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(PUSH_DISMISS), screen, type, detectionType)

    @JvmStatic
    fun pushInteraction(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(PUSH_INTERACTION), screen, type, detectionType)

    @JvmStatic
    fun pushReceived(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(PUSH_RECEIVED), screen, type, detectionType)

    @JvmStatic
    fun show(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(SHOW), screen, type, detectionType)

    @JvmStatic
    fun showComments(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(SHOW_COMMENTS), screen, type, detectionType)

    @JvmStatic
    fun unsupportedFallback(screen: NotificationEntryPoint, type: CommentType, detectionType: DetectionEventType? = null) =
        buildArguments(event(UNSUPPORTED_FALLBACK), screen, type, detectionType)

    /**
     * The read-state pair is added last, after via, comment type and issue type.
     */
    @JvmStatic
    fun updateState(screen: NotificationEntryPoint, type: CommentType, state: ReadStatus, detectionType: DetectionEventType? = null) =
        buildArguments(event(UPDATE_STATE), screen, type, detectionType)
            .addArgument(state.analyticArgument)

}
