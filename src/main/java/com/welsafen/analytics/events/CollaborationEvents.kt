/*
 * Builds the analytics events for a collaboration session. Cancel, end and confirm carry only a
 * name made from the Collaboration prefix and an ActionType value. Start also records how and
 * where the session began.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object CollaborationEvents {
    private const val EVENT_PREFIX = "Collaboration"

    @JvmStatic
    fun createCancel(): AnalyticsEventData =
        AnalyticsEventData("$EVENT_PREFIX: $EVENT_PREFIX: ${ActionType.CANCEL.value}")

    @JvmStatic
    fun createEnd(): AnalyticsEventData =
        AnalyticsEventData("$EVENT_PREFIX: $EVENT_PREFIX: ${ActionType.END.value}")

    fun createConfirm(): AnalyticsEventData =
        AnalyticsEventData("$EVENT_PREFIX: $EVENT_PREFIX: ${ActionType.CONFIRM.value}")

    /**
     * Sends the enums' display strings, so CollaborationType.JOIN and TriggerSource.PREVIEW become
     * "Join" and "Preview". filetype and app are passed as given.
     */
    fun createStart(
        trigger: TriggerSource,
        collaborationType: CollaborationType,
        filetype: String,
        app: String
    ): AnalyticsEventData =
        AnalyticsEventData("$EVENT_PREFIX: $EVENT_PREFIX: ${ActionType.START.value}")
            .addArguments(
                AnalyticsArgument.TYPE.value to collaborationType.value,
                AnalyticsArgument.TRIGGER.value to trigger.value,
                AnalyticsArgument.FILE_TYPE.value to filetype,
                AnalyticsArgument.APP.value to app
            )
}
