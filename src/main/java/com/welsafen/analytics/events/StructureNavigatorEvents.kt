/*
 * Builds structure navigator events; goToFolder works out whether the selected path lies under the
 * starting path and how deep, then records both with the lowercased via.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData
import extensions.undefined
import java.util.Locale

object StructureNavigatorEvents {
    private const val EVENT_PREFIX = "Structure Navigator"

    private fun event(action: String) =
        AnalyticsEventData("$EVENT_PREFIX: $action")

    /**
     * Matches the path itself or anything below it after a separator, so "/a" covers "/a/b" but
     * not "/ab".
     */
    private fun isSubfolder(startingPath: String, selectedPath: String) =
        selectedPath == startingPath || selectedPath.startsWith(startingPath.removeSuffix("/") + "/")

    /**
     * Counts slashes left after the start is stripped, e.g. "/a" to "/a/b/c" leaves "/b/c", giving
     * depth 2; outside the subtree the depth is Int.undefined().
     */
    private fun calculateDepth(isSubfolder: Boolean, startingPath: String, selectedPath: String) =
        if (isSubfolder) {
            selectedPath.removePrefix(startingPath).count { char -> char == '/' }
        } else {
            Int.undefined()
        }

    @JvmStatic
    fun show() = event("Show")

    fun goToFolder(startingPath: String, selectedPath: String, via: String): AnalyticsEventData {
        val isSubfolder = isSubfolder(startingPath, selectedPath)
        val depth = calculateDepth(isSubfolder, startingPath, selectedPath)
        return event("Go To Folder")
            .addArgument("depth", depth)
            .addArgument("isSubfolder", isSubfolder)
            .addArgument("via", via.lowercase(Locale.getDefault()))
    }

    fun loadMore() = event("Load More")

    fun showTab(tabLabel: String) = event("$tabLabel: Show")
}
