/*
 * Top-level Gson payload bundling workgroup, current user, UI options and features in one object.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class WorkgroupEnvironment (
    @SerializedName("workgroup") val workgroup: Workgroup,
    @SerializedName("user") val user: User,
    @SerializedName("ui") val ui: Ui,
    @SerializedName("features") val features: Features
)
