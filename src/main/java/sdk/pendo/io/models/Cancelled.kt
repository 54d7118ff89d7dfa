/*
 * Status for a cancelled guide: it reports the CANCELLED code and sends nothing when asked for an
 * error.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.PendoCommandParameterInjector

class Cancelled : GuideStatus() {
    override val status: Int = CANCELLED

    override fun sendError(guide: GuideModel, pcpi: PendoCommandParameterInjector) {
        // Do nothing
    }
}
