/*
 * Content-error status: it sets hasError and reports the guide as not seen because of a content
 * error.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.PendoCommandParameterInjector

class ContentError : GuideStatus() {
    override val status: Int = CONTENT_ERROR

    override fun sendError(guide: GuideModel, pcpi: PendoCommandParameterInjector) {
        pcpi.handleGuideNotSeenContentError(guide)
    }

    override val hasError: Boolean = true
}
