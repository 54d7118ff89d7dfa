/*
 * Gson-mapped self entry whose linked resources lead to the item avatar.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("linkedResources")
    val linkedResources: LinkedResources? = null
)
