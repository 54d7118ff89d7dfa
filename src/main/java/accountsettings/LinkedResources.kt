/*
 * Gson-mapped linked resources, reading the JSON field itemAvatar into avatar.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class LinkedResources(
    @SerializedName("itemAvatar")
    val avatar: Avatar? = null
)
