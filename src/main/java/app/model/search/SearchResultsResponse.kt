/*
 * Gson target that maps the JSON "results" array to sections of nested string-keyed maps.
 */
package app.model.search

import com.google.gson.annotations.SerializedName

class SearchResultsResponse {
    @SerializedName("results")
    var sections: List<Map<String, Map<String, Any>>> = emptyList()
}
