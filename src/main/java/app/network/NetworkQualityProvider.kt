/*
 * Maps a cellular subtype from the deprecated NetworkInfo to a coarse LOW, MEDIUM or HIGH quality
 * tier. The public overload turns a null NetworkInfo into UNKNOWN. Otherwise it passes the subtype
 * integer to the private overload, whose when table picks the tier. Any subtype not listed in that
 * table also yields UNKNOWN.
 */
package app.network

import android.net.NetworkInfo
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

class NetworkQualityProvider {

    /**
     * In ordinal order UNKNOWN comes before LOW, so ordinal comparisons rank "no information"
     * below the worst known tier.
     */
    enum class NetworkQuality {
        UNKNOWN,
        LOW,
        MEDIUM,
        HIGH
    }

    @Suppress("DEPRECATION")
    fun provideQuality(info: NetworkInfo?): NetworkQuality {
        // A null info skips the let and falls through to the elvis run, giving UNKNOWN; a non-null
        // info always gets its result from the private overload.
        return info?.let { provideQuality(it.subtype) } ?: run {
            NetworkQuality.UNKNOWN
        }
    }

    @Suppress("DEPRECATION")
    private fun provideQuality(type: Int): NetworkQuality {
        // The table does not follow generation order. For example, LTE maps to HIGH and HSDPA to
        // MEDIUM, but HSPA maps to LOW while HSUPA maps to MEDIUM, so each constant must be
        // checked and edited on its own.
        return when (type) {
            NETWORK_TYPE_EVDO_0 -> NetworkQuality.LOW
            NETWORK_TYPE_EVDO_A -> NetworkQuality.LOW
            NETWORK_TYPE_EVDO_B -> NetworkQuality.HIGH
            NETWORK_TYPE_EHRPD -> NetworkQuality.MEDIUM
            NETWORK_TYPE_HSPAP -> NetworkQuality.HIGH
            NETWORK_TYPE_LTE -> NetworkQuality.HIGH
            NETWORK_TYPE_UMTS -> NetworkQuality.LOW
            NETWORK_TYPE_1xRTT -> NetworkQuality.LOW
            NETWORK_TYPE_IDEN -> NetworkQuality.LOW
            NETWORK_TYPE_GPRS -> NetworkQuality.LOW
            NETWORK_TYPE_EDGE -> NetworkQuality.LOW
            NETWORK_TYPE_CDMA -> NetworkQuality.LOW
            NETWORK_TYPE_HSDPA -> NetworkQuality.MEDIUM
            NETWORK_TYPE_HSPA -> NetworkQuality.LOW
            NETWORK_TYPE_HSUPA -> NetworkQuality.MEDIUM
            else -> NetworkQuality.UNKNOWN
        }
    }
}
