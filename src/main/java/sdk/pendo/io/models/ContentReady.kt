/*
 * Status for ready content: it reports the CONTENT_READY code and sends no error.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.PendoCommandParameterInjector

class ContentReady : GuideStatus() {
    override val status: Int = CONTENT_READY

    override fun sendError(guide: GuideModel, pcpi: PendoCommandParameterInjector) {
        // Do nothing
    }
}
