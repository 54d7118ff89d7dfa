/*
 * Acts as its own JSON request body, filled once at construction with a POST method marker and a
 * one-entry resources array holding the path and its lock flag.
 */
package api.lockrequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResourceLockRequest(private val path: String, private val isLocked: Boolean) : JSONObject() {

    init {
        try {
            put("_method", "POST")
            // This works even though resources is declared below, because it is a getter computed
            // on each access, not a stored field.
            put("resources", this.resources)
        } catch (_: JSONException) { }
    }

    private val resources: JSONArray
        get() {
            return JSONArray().put(resourcesObject)
        }

    private val resourcesObject: JSONObject
        get() {
            return JSONObject().apply {
                put("path", path)
                put("lock", JSONObject().put("isLocked", isLocked))
            }
        }
}
