/*
 * Creates argument-free analytics events for the PDF viewer, all named "PDF Viewer: " plus an
 * action. Multi-step flows are split into events with " - Start" and " - Submit" suffixes for
 * saving, saving as and restoring unsaved changes, and saving also has a " - Discard" outcome.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object PdfViewerEvents {
    private const val EVENT_PREFIX = "PDF Viewer"

    /**
     * The name here is "PDF Viewer: User Editing Visible", while the three edit events below begin
     * with "Edit".
     */
    @JvmStatic
    fun editingVisible() = AnalyticsEventData("$EVENT_PREFIX: User Editing Visible")

    @JvmStatic
    fun editFile() = AnalyticsEventData("$EVENT_PREFIX: Edit File")

    @JvmStatic
    fun annotationsEdit() = AnalyticsEventData("$EVENT_PREFIX: Edit Annotations")

    @JvmStatic
    fun fillFormEdit() = AnalyticsEventData("$EVENT_PREFIX: Edit Fill Form")

    @JvmStatic
    fun restoreUnsavedChangesStart() =
        AnalyticsEventData("$EVENT_PREFIX: Restore Unsaved Changes - Start")

    @JvmStatic
    fun restoreUnsavedChangesSubmit() =
        AnalyticsEventData("$EVENT_PREFIX: Restore Unsaved Changes - Submit")

    @JvmStatic
    fun saveStart() = AnalyticsEventData("$EVENT_PREFIX: Save File - Start")

    fun saveDiscard() = AnalyticsEventData("$EVENT_PREFIX: Save File - Discard")

    @JvmStatic
    fun saveSubmit() = AnalyticsEventData("$EVENT_PREFIX: Save File - Submit")

    @JvmStatic
    fun saveAsStart() = AnalyticsEventData("$EVENT_PREFIX: Save File As - Start")

    @JvmStatic
    fun saveAsSubmit() = AnalyticsEventData("$EVENT_PREFIX: Save File As - Submit")

}
