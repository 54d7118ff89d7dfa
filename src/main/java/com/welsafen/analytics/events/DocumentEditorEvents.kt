/*
 * Factory of argument-free analytics events for the document editor: each function returns a new
 * AnalyticsEventData named "Document Editor: " followed by the page action, such as "Document
 * Editor: Rotate Pages". Nothing here logs the event; it is only returned.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object DocumentEditorEvents {
    private const val EVENT_PREFIX = "Document Editor"

    fun show() = AnalyticsEventData("$EVENT_PREFIX: Show")

    fun exportPages() = AnalyticsEventData("$EVENT_PREFIX: Export Pages")

    fun deletePages() = AnalyticsEventData("$EVENT_PREFIX: Delete Pages")

    fun importPages() = AnalyticsEventData("$EVENT_PREFIX: Import Pages")

    fun rotatePages() = AnalyticsEventData("$EVENT_PREFIX: Rotate Pages")

    fun undoChanges() = AnalyticsEventData("$EVENT_PREFIX: Undo Changes")

    fun redoChanges() = AnalyticsEventData("$EVENT_PREFIX: Redo Changes")

    fun addPages() = AnalyticsEventData("$EVENT_PREFIX: Add Pages")

    fun duplicatePages() = AnalyticsEventData("$EVENT_PREFIX: Duplicate Pages")

}
