/*
 * Gson-mapped holder for an avatar URL, which stays null when absent.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("url")
    val url: String? = null
)
