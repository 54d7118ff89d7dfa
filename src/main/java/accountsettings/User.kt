/*
 * Gson-parsed user profile with an avatar link derived from its linked resources.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class User (
    @SerializedName ("_self") val self: Self? = null,
    @SerializedName ("id") val id: Long? = null,
    @SerializedName ("firstName") val firstName: String? = null,
    @SerializedName ("lastName") val lastName:String? = null,
    @SerializedName ("mail") val mail:String? = null
    ){

    /**
     * Follows self, then linkedResources, then avatar; null if any step is null.
     */
    val avatarUrl: String?
        get() = self?.linkedResources?.avatar?.url
}
