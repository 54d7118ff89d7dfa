/*
 * Holds one saved search from history storage, with every field defaulted so that partial records
 * still construct. Strings default to String.empty(), and time bounds default to Long.undefined().
 */
package app.data.history

import app.sentinel.undefined
import app.text.empty
import org.json.JSONObject

/**
 * SearchHistoryMapper reads only id, query, location, type, extensionCategory, modifiedInLast and
 * username, so the sort, metadata and other time fields stay unused there.
 */
class SearchHistoryQuery(
    val id:String = String.empty(),
    val query:String = String.empty(),
    val displayName:String = String.empty(), //locationName?
    val location:String = String.empty(),
    val type:String = String.empty(),
    val username:String = String.empty(),
    val extensionCategory:String = String.empty(),
    val customMetadata:List<JSONObject> = listOf(),
    val sortBy:String = String.empty(),
    val sortDirection:String = String.empty(),
    val createdAfter: Long = Long.undefined(),
    val createdBefore: Long = Long.undefined(),
    val modifiedAfter: Long = Long.undefined(),
    val modifiedBefore: Long = Long.undefined(),
    val uploadedInLast:String = String.empty(),
    val modifiedInLast:String = String.empty(),
    val uploadedAfter: Long = Long.undefined(),
    val uploadedBefore: Long = Long.undefined(),
)
