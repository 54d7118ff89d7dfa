/*
 * Status for a shown guide: it sends no error, and terminateGuide is overridden to do nothing.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.PendoCommandParameterInjector

class GuideShown : GuideStatus() {
    override val status: Int = GUIDE_SHOWN

    override fun sendError(guide: GuideModel, pcpi: PendoCommandParameterInjector) {
        // Do nothing
    }

    override fun terminateGuide(guide: GuideModel) {
        // Do nothing
    }
}
