/*
 * Builds the "Project Folders: Create" event and calls log() on it, returning nothing.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object ProjectFoldersEvents {
    private const val PREFIX = "Project Folders"

    fun createProjectFolder() {
        AnalyticsEventData("$PREFIX: Create").log()
    }
}
