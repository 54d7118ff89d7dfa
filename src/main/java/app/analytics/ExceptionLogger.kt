/*
 * Sends a caught exception to up to three reporting sinks: Firebase Crashlytics with the current
 * network type attached, an event tracker held by TrackerState, and Pendo. logException is the
 * entry point and feeds all three in that order, while each sink method can also be called alone.
 * The tracker path keeps per-message and overall send counters in the Koin-provided TrackerState,
 * so its limits last as long as that instance.
 */
package app.analytics

import android.content.Context
import annotations.ApiAnnotation
import app.analytics2.TrackerState
import app.common.util.NetworkStatus
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.pendo.PendoAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ExceptionLogger : KoinComponent {

    private const val MESSAGE = "message"
    private const val STACKTRACE = "stacktrace"
    private const val EXCEPTION = "exception"
    private const val TAG = "tag"
    private const val NETWORK_TYPE = "networkType"

    @ApiAnnotation
    @JvmStatic
    fun logCrashlyticsException(
        exception: Throwable,
        context: Context
    ) {
        // The key is set before recordException so that the network type goes with this report.
        val networkType = NetworkStatus.getNetworkType(context)
        FirebaseCrashlytics.getInstance().setCustomKey(NETWORK_TYPE, networkType)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    @ApiAnnotation
    @JvmStatic
    fun logException(
        message: String?,
        exception: Throwable,
        context: Context?
    ) {
        // If the message or the context is null, the exception is dropped silently and no sink is
        // called.
        message ?: return
        context ?: return

        //Crashlytics Log
        logCrashlyticsException(exception, context)

        //MixPanel Log
        logMixPanelEventException(message, exception)

        //Pendo Log
        logPendoException(message, exception)
    }

    @ApiAnnotation
    @JvmStatic
    fun logMixPanelEventException(
        message: String,
        exception: Throwable
    ) {
        try {
            val trackingState = get<TrackerState>()
            // Counts are keyed by the lowercased message, so messages that differ only in case
            // share one limit. A message is sent while its count is 0, 1 or 2, so it goes out at
            // most three times.
            val count = trackingState.eventMap[message.lowercase(Locale.getDefault())] ?: 0
            if (count > 2) {
                return
            }
            val exceptionJson = JSONObject()
            exceptionJson.apply {
                put(MESSAGE, message.lowercase(Locale.getDefault()))
                put(STACKTRACE, exception.stackTraceToString())
            }
            // This caps sends across all messages at 100. Only a sent event increases either
            // counter, and a JSONException from building the payload skips the event without
            // changing them.
            if (trackingState.requestCount < 100) {
                trackingState.get().track(EXCEPTION, exceptionJson)
                trackingState.eventMap[message.lowercase(
                    Locale.getDefault()
                )] =
                    (count + 1)
                trackingState.requestCount++
            }
        } catch (_: JSONException) {
        }
    }

    @ApiAnnotation
    @JvmStatic
    fun logPendoException(
        message: String,
        exception: Throwable
    ) {
        // If the exception has no message, toString turns the null into the text "null". This path
        // has no counters, unlike the tracker path.
        val attributes = mutableMapOf(
            Pair(TAG, message.lowercase(Locale.getDefault())),
            Pair(MESSAGE, exception.message.toString()),
            Pair(STACKTRACE, exception.stackTraceToString())
        )
        val event = AnalyticsEventData(
            EXCEPTION,
            attributes
        )
        get<PendoAnalytics>().trackEvent(event)
    }
}
