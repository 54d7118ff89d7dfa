/*
 * Holds per-platform availability flags that Gson maps from the JSON keys iOS and android.
 */
package app.collaboration

import com.google.gson.annotations.SerializedName

data class AvailableOnMobile(
    @SerializedName(value = "iOS") val ios: Boolean,
    @SerializedName(value = "android") val android: Boolean
)
