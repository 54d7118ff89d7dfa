/*
 * Guide-wide settings read from the "capping" field, with a new GuideCapping as the default.
 */
package sdk.pendo.io.models

import sdk.pendo.io.actions.configurations.GuideCapping
import sdk.pendo.io.json.SerializedName

open class GeneralGuidesConfiguration(
    @SerializedName("capping")
    val capping: GuideCapping = GuideCapping()
)
