/*
 * Gson-mapped sharing settings; allowUploadLinks defaults to false when constructed without it.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class SharingSettings(
    @SerializedName("allowUploadLinks")
    val allowUploadLinks: Boolean? = false
)
