/*
 * Pairs a saved search query, read from the JSON key "object", with its timestamp.
 */
package app.data.history

import com.google.gson.annotations.SerializedName

data class SearchHistoryEntry(
    @SerializedName("object") val searchHistoryQuery: SearchHistoryQuery,
    val recordTimestamp: Long
)
