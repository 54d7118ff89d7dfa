/*
 * Provides upload-flow lifecycle analytics by reusing the default IpvcLifecycleEvents
 * implementations and stripping keys from their results. Each override calls super first so the
 * base event is fully built, then removes the toRemove keys from it and returns that same event.
 */
package com.welsafen.analytics.events

import android.content.Intent
import android.os.Bundle
import com.welsafen.analytics.AnalyticsEventData

object UploadFlowEvents : IpvcLifecycleEvents {

    /**
     * Argument keys removed from every lifecycle event built here; all three overrides use this
     * one list.
     */
    private val toRemove = listOf(
        "FILES_TO_UPLOAD",
        "UPLOAD_PATH",
        "DOCUMENT_SCANNER_PAGE_ITEMS"
    )

    override fun handleNewIntent(intent: Intent?): AnalyticsEventData {
        val base = super.handleNewIntent(intent)
        base.removeArguments(toRemove)
        return base
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ): AnalyticsEventData {
        val base = super.onActivityResult(requestCode, resultCode, intent)
        base.removeArguments(toRemove)
        return base
    }

    override fun onCreate(savedInstanceState: Bundle?): AnalyticsEventData {
        val base = super.onCreate(savedInstanceState)
        base.removeArguments(toRemove)
        return base
    }
}
