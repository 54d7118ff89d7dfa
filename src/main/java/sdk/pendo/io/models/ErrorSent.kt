/*
 * Status after an error has been sent: it sets hasError but sends nothing more.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.PendoCommandParameterInjector

class ErrorSent : GuideStatus() {
    override val status: Int = ERROR_SENT

    override fun sendError(guide: GuideModel, pcpi: PendoCommandParameterInjector) {
        // Do nothing
    }

    override val hasError: Boolean = true
}
