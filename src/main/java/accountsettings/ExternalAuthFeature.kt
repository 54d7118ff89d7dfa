/*
 * Gson-mapped visibility flag for the external auth feature; null when unset.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class ExternalAuthFeature(
    @SerializedName("isVisible")
    val isVisible: Boolean?
)
