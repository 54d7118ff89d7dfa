/*
 * Reads the "username" and "domain" fields of a JSON object into an Addressee; a missing key or
 * non-primitive value is logged and yields null.
 */
package app.notification2

import com.welsafen.mobile.utils.AppUtils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

fun JsonObject.toAddressee(): Addressee? {
    return try {
        Addressee(
            getValue("username").jsonPrimitive.content,
            getValue("domain").jsonPrimitive.content
        )
    } catch (e: Exception) {
        AppUtils.logCrashlyticsException(e)
        null
    }
}
