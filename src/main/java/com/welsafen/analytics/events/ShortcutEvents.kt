/*
 * Builds "Shortcut: "-prefixed events for copy, delete, move and open outcomes. It uses the
 * imported addArgument extension, which takes an AnalyticsArgument key directly. Open events carry
 * the shortcut kind, and failed opens also carry an error kind, both as the string value of a
 * nested enum.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.COUNT
import com.welsafen.analytics.AnalyticsArgument.ERROR_TYPE
import com.welsafen.analytics.AnalyticsArgument.TYPE
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.addArgument

object ShortcutEvents {

    private const val SHORTCUT = "Shortcut"
    private const val DELETE = "Delete"
    private const val COPY = "Copy"
    private const val MOVE = "Move"
    private const val OPEN_FAILED = "Open: Failed"
    private const val OPEN_SUCCESS = "Open: Success"

    /**
     * Counts are converted to strings before they are added, so 5 is recorded as "5" rather than
     * as a number.
     */
    fun copy(count: Int) = event(COPY).addArgument(COUNT, count.toString())
    fun delete(count: Int) = event(DELETE).addArgument(COUNT, count.toString())
    fun move(count: Int) = event(MOVE).addArgument(COUNT, count.toString())
    fun openFailed(shortcutType: ShortcutType, shortcutError: ShortcutError) =
        event(OPEN_FAILED)
            .addArgument(TYPE, shortcutType.value)
            .addArgument(ERROR_TYPE, shortcutError.value)

    fun openSuccess(shortcutType: ShortcutType) =
        event(OPEN_SUCCESS).addArgument(TYPE, shortcutType.value)

    private fun event(name: String) = AnalyticsEventData("$SHORTCUT: $name")

    /**
     * The value strings are what get logged; for example, FOLDER sends "folder".
     */
    enum class ShortcutType(val value: String) {
        FILE("file"),
        FOLDER("folder")
    }

    enum class ShortcutError(val value: String) {
        NO_PERMISSION("no permission"),
        UNEXPECTED("unexpected error")
    }
}
