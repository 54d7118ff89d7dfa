/*
 * Gson-mapped security settings that wrap the optional external auth feature.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class SecuritySettings(
    @SerializedName("externalAuthFeature")
    val externalAuthFeature: ExternalAuthFeature?
)
