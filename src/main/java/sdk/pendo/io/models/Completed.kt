/*
 * Status for a completed guide: it reports the COMPLETED code and its sendError does nothing.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.PendoCommandParameterInjector

class Completed : GuideStatus() {
    override val status: Int = COMPLETED

    override fun sendError(guide: GuideModel, pcpi: PendoCommandParameterInjector) {
        // Do nothing
    }
}
