/*
 * Content-not-ready status: sendError reports the guide as not seen because its content was not
 * ready.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.PendoCommandParameterInjector

class ContentNotReady : GuideStatus() {
    override val status: Int = CONTENT_NOT_READY

    override fun sendError(guide: GuideModel, pcpi: PendoCommandParameterInjector) {
        pcpi.handleGuideNotSeenContentNotReady(guide)
    }
}
