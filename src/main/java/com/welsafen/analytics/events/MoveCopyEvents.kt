/*
 * Builds move/copy analytics events through one private helper that names each "Move/Copy:
 * <action>" and always attaches the item count and a bulk flag. Each public factory then adds one
 * extra argument.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object MoveCopyEvents {
    private const val MOVE_COPY = "Move/Copy"

    @JvmStatic
    fun createCopy(itemsCount: Int, itemsType: String) =
        event("Copy - ${ActionType.SUBMIT.value}", itemsCount)
            .addArgument(AnalyticsArgument.ITEMS_TYPE.value, itemsType)

    @JvmStatic
    fun createMove(itemsCount: Int, itemsType: String) =
        event("Move - ${ActionType.SUBMIT.value}", itemsCount)
            .addArgument(AnalyticsArgument.ITEMS_TYPE.value, itemsType)

    @JvmStatic
    fun createShow(via: String, itemsCount: Int) =
        event(ActionType.SHOW.value, itemsCount).addArgument(AnalyticsArgument.VIA.value, via)

    /**
     * IS_BULK is true only when itemsCount > 1: a count of 1 gives false, 3 gives true, and 0 or a
     * negative count also give false.
     */
    private fun event(action: String, itemsCount: Int) =
        AnalyticsEventData("$MOVE_COPY: $action")
            .addArguments(
                AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
                AnalyticsArgument.IS_BULK.value to (itemsCount > 1)
            )
}
