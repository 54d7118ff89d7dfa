/*
 * Logs office-integration analytics events, and only for integrations that pass
 * CollaborationApp.Util's new-integration check; every other integration is ignored without
 * logging. Callers either pass a CollaborationIntegration directly or pass a FileRow. For a
 * FileRow, the integration is looked up through a lazily created CollaborationButtonProvider, and
 * rows with no button log nothing. Each public method gates first and then builds an
 * OfficeIntegrationEvents event and calls log() on it, sometimes through the private OfficeApp
 * overloads.
 */
package com.welsafen.collaboration

import com.welsafen.analytics.events.OfficeIntegrationEvents
import com.welsafen.mobile.integration.office.OfficeApp
import com.welsafen.mobile.model.FileRow
import collaboration.CollaborationApp
import collaboration.CollaborationIntegration

object CollaborationAnalytics {
    /**
     * Created on first use, so only the FileRow-based methods ever instantiate the provider.
     */
    private val collaborationButton by lazy { CollaborationButtonProvider() }

    private fun CollaborationIntegration.isNewIntegration(): Boolean {
        return CollaborationApp.Util.isNewIntegrationFromMicrosoft(this)
    }

    @JvmStatic
    fun coEdit(integrationType: CollaborationIntegration, via: EntryPoint) {
        // This same early return runs at the top of each integration-based method, so an
        // integration that is not new produces no event at all.
        if (!integrationType.isNewIntegration()) return
        OfficeIntegrationEvents.coEdit(
                integrationType.provideMainIntegrationAppType().getAnalyticsName,
                via.analyticName
        ).log()
    }

    @JvmStatic
    fun downloadApp(integrationType: CollaborationIntegration) {
        if (!integrationType.isNewIntegration()) return
        // Joins the analytic names of every app type with commas, so apps named A and B give "A,B"
        // and an empty list gives an empty string.
        val analyticNames: String = integrationType.integrationAppTypes.joinToString(",") { it.getAnalyticsName }
        val downloadAppEvent = OfficeIntegrationEvents.downloadApp(
                analyticNames
        )
        downloadAppEvent.log()
    }

    @JvmStatic
    fun openApp(integrationType: CollaborationIntegration) {
        if (!integrationType.isNewIntegration()) return
        // Only the main app type is reported here, unlike downloadApp, which reports every app
        // type.
        openApp(integrationType.provideMainIntegrationAppType())
    }

    @JvmStatic
    fun openFailed(integrationType: CollaborationIntegration) {
        if (!integrationType.isNewIntegration()) return
        openFailed(integrationType.provideMainIntegrationAppType())
    }

    @JvmStatic
    fun openSuccess(fileRow: FileRow, integrationAppType: OfficeApp) {
        // The gate uses the button's integration type, not integrationAppType; the passed app only
        // names the event.
        val button = collaborationButton[fileRow] ?: return
        if (!button.type.isNewIntegration()) return
        OfficeIntegrationEvents.openSuccess(integrationAppType.getAnalyticsName).log()
    }

    @JvmStatic
    fun openApp(fileRow: FileRow, integrationAppType: OfficeApp) {
        val button = collaborationButton[fileRow] ?: return
        if (!button.type.isNewIntegration()) return
        openApp(integrationAppType)
    }

    @JvmStatic
    fun openFailed(fileRow: FileRow, integrationAppType: OfficeApp) {
        val button = collaborationButton[fileRow] ?: return
        if (!button.type.isNewIntegration()) return
        openFailed(integrationAppType)
    }

    private fun openApp(officeApp: OfficeApp) {
        OfficeIntegrationEvents.openApp(officeApp.getAnalyticsName).log()

    }

    private fun openFailed(officeApp: OfficeApp) {
        OfficeIntegrationEvents.openFailed(officeApp.getAnalyticsName).log()
    }

    /**
     * analyticName is sent as the entry-point value in coEdit events.
     */
    enum class EntryPoint(val analyticName: String) {
        CONTEXT_MENU("ContextMenu"),
        CO_EDIT_BUTTON("CoEditButton")
    }
}
