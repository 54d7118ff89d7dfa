/*
 * Gson-parsed workgroup display options: a roles flag and optional security settings.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class WorkGroupDisplay (
    @SerializedName ("roles") val roles: Boolean=false,
    @SerializedName ("securitySettings") val securitySettings: SecuritySettings?
)
