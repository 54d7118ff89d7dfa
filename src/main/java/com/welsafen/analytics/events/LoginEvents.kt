/*
 * Builds login analytics events, most of them name-only. The error event classifies a Throwable
 * into a type string: transport and SSL failures become "Login network - ..." and a
 * DomainNotFoundException becomes "Login user - ..." with its own log message.
 */
package com.welsafen.analytics.events

import android.content.Context
import app.common.util.NetworkStatus
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.commons.exeptions.DomainNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException

@Suppress("unused")
object LoginEvents {

    private const val EVENT_PREFIX = "Login"

    /**
     * The context is needed only to check connectivity when the error is an UnknownHostException.
     */
    @JvmStatic
    fun createLoginNetworkError(context: Context, throwable: Throwable) =
        AnalyticsEventData("$EVENT_PREFIX: Error")
            .addArgument(AnalyticsArgument.TYPE.value, toNetworkType(throwable, context))

    @JvmStatic
    fun createLoginSuccess() =
        AnalyticsEventData("$EVENT_PREFIX: Success")

    @JvmStatic
    fun createShowEmailBased() = AnalyticsEventData("$EVENT_PREFIX: Show Email Based")

    @JvmStatic
    fun createShowSSO() = AnalyticsEventData("$EVENT_PREFIX: Show SSO")

    @JvmStatic
    fun createShowStandard() = AnalyticsEventData("$EVENT_PREFIX: Show Standard")

    @JvmStatic
    fun createSubmitForgotPassword() = AnalyticsEventData("$EVENT_PREFIX: Forgot Password - Submit")

    @JvmStatic
    fun createTrialRegistration() = AnalyticsEventData("$EVENT_PREFIX: Trial Registration")

    /**
     * The first matching branch wins. Because of &&, NetworkStatus.isAvailable is called only for
     * UnknownHostException. If the network is available, an UnknownHostException falls through to
     * the later branches, so unless it is also a DomainNotFoundException it ends as "Login network
     * - Unknown". A SocketTimeoutException gives "Login network - Socket timeout".
     */
    private fun toNetworkType(e: Throwable, context: Context): String {
        return when {
            e is SSLHandshakeException -> toNetworkTypeError("SSL Handshake")
            e is SSLKeyException -> toNetworkTypeError("SSL Key")
            e is SSLPeerUnverifiedException -> toNetworkTypeError("SSL peer unverified")
            e is SSLProtocolException -> toNetworkTypeError("SSL Protocol")
            e is SocketTimeoutException -> toNetworkTypeError("Socket timeout")
            e is UnknownHostException && !NetworkStatus.isAvailable(context) -> toNetworkTypeError("No network")
            e is DomainNotFoundException -> toUserTypeError(e)
            else -> toNetworkTypeError("Unknown")
        }
    }

    /**
     * The error's log message is appended unchanged after "Login user - ".
     */
    private fun toUserTypeError(domainNotFound: DomainNotFoundException) =
        "Login user - ${domainNotFound.errorLogMessage}"

    private fun toNetworkTypeError(message: String) = "Login network - $message"
}
