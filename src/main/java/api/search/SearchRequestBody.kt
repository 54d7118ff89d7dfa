/*
 * Acts as its own search request body, filled once in the constructor from the query, paging and
 * filter arguments, and always asks for collaboration fields.
 */
package api.search

import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject

class SearchRequestBody(
    query: String,
    limit: Int?,
    offset: Int,
    type: String,
    location: String?,
    modifiedInLast: String?,
    username: String?,
    extensionsCategory: String?
    ) : JSONObject() {

    init {
        try {
            put("additionalFields", "COLLABORATION")
            put("query", query)
            // A null argument here or below leaves its key out, because putting null removes the
            // mapping; for example, a null limit sends no limit key.
            put("limit", limit)
            put("offset", offset)
            put("type", type)
            put("location", location)
            put("modifiedInLast", modifiedInLast)
            put("username", username)
            put("extensionsCategory", extensionsCategory)
        } catch (e: JSONException) {
            // Failures are only logged, and any keys put before the failure stay in the body.
            Timber.Forest.e("Search Request Body Parse Error: $e")
        }
    }
}
