/*
 * Writes the device's OS name (always "Android"), SDK level, brand, manufacturer, model and board
 * into the JSON object given to collect, under keys from PropertyKeys.deviceKeys.
 */
package sdk.pendo.io.device

import android.os.Build
import org.json.JSONException
import org.json.JSONObject
import sdk.pendo.io.collector.BaseCollector
import sdk.pendo.io.logging.PendoLogger

class BuildInfoCollector : BaseCollector() {
    private fun addBuildInfo(info: JSONObject) {
        // A JSONException stops the remaining puts but keeps the ones already written, and it is
        // only logged.
        try {
            PropertyKeys.deviceKeys.let {
                info.put(it.osNameKey(), "Android")
                // The API level is stored as text, so level 33 becomes "33".
                info.put(it.osVersionKey(), Build.VERSION.SDK_INT.toString())
                info.put(it.brandKey(), Build.BRAND)
                info.put(it.manufacturerKey(), Build.MANUFACTURER)
                info.put(it.modelKey(), Build.MODEL)
                info.put(it.boardKey(), Build.BOARD)
            }
        } catch (e: JSONException) {
            PendoLogger.e(e, e.message.toString())
        }
    }

    override fun collect(json: JSONObject) {
        addBuildInfo(json)
    }
}
