/*
 * Gson-parsed workgroup record: identity, access link, plan, industry, seat caps and user counts,
 * plus optional brand and sharing settings.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class Workgroup (
    @SerializedName ("id") val id: String,
    @SerializedName ("brandSettings") val brandSettings: BrandSettings? = null,
    @SerializedName ("name") val name: String,
    @SerializedName ("accessUrl") val accessUrl: String,
    @SerializedName ("planName") val pricingPlan: String,
    @SerializedName ("industry") val industry: String,
    @SerializedName ("maxPowerUsers") val maxPowerUsers: Int,
    @SerializedName ("maxStandardUsers") val maxStandardUsers: Int,
    @SerializedName ("currentAllUsers") val currentAllUsers: Int,
    @SerializedName ("currentStandardUsers") val  currentStandardUsers: Int,
    @SerializedName ("currentPowerUsers") val  currentPowerUsers: Int,
    @SerializedName ("sharingSettings") val sharingSettings: SharingSettings? = null
)
