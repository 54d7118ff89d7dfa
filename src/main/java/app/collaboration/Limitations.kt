/*
 * Holds a single size limit that Gson reads from the JSON key sizeKB.
 */
package app.collaboration

import com.google.gson.annotations.SerializedName

data class Limitations(
    @SerializedName(value = "sizeKB") val size: Long
)
