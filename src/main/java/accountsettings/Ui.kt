/*
 * Gson-parsed UI options: an insights flag plus nested workgroup display settings.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class Ui (
    @SerializedName ("showUserInsights") val showUserInsights: Boolean = false,
    @SerializedName ("workgroupDisplay") val workGroupDisplay: WorkGroupDisplay
)
