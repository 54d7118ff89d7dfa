/*
 * Builds "File action: ..." analytics events that record which file action was picked and what
 * kind of item was shown. Each event is returned unlogged for the caller to send.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.UiElement

object FileActionEvents {
    /**
     * Implemented by anything that offers a file action, so createSelect can read the label to
     * report without knowing the concrete type.
     */
    interface AnalyticsActionSource {
        val analyticsAction: String
    }

    private const val FILE_ACTION = "File action"

    /**
     * select is built once when the object initializes; each createSelect call builds its own
     * new event with the same name.
     */
    val select = event("Select")

    /**
     * Starts from the same event as createSelect and then adds a VIA argument of "toolbar", so a
     * toolbar pick carries both the action and where it came from.
     */
    @JvmStatic
    fun createSelectFromToolbar(source: AnalyticsActionSource?) =
            createSelect(source).addArgument(AnalyticsArgument.VIA.value, "toolbar")

    /**
     * A null source falls back to UiElement.OTHER for the ACTION argument, so that argument is
     * always set.
     */
    @JvmStatic
    fun createSelect(source: AnalyticsActionSource?) =
            event("Select").addArgument(
                    AnalyticsArgument.ACTION.value,
                    source?.analyticsAction ?: UiElement.OTHER.value
            )

    /**
     * A null type is reported as the UiElement.FOLDER value, so the TYPE argument is always set.
     */
    @JvmStatic
    fun createShow(type: String?) =
        event(ActionType.SHOW.value)
            .addArgument(AnalyticsArgument.TYPE.value, type ?: UiElement.FOLDER.value)

    private fun event(name: String) = AnalyticsEventData("$FILE_ACTION: $name")
}
