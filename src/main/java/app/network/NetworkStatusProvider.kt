/*
 * Reads the active network's capabilities from ConnectivityManager and classifies the connection
 * as WIFI, CELLULAR, UNKNOWN or NONE. NetworkQualityProvider is consulted for a quality tier only
 * in the cellular case.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI

class NetworkStatusProvider(
    private val networkQualityProvider: NetworkQualityProvider = NetworkQualityProvider(),
) {

    enum class NetworkType {
        NONE,
        UNKNOWN,
        CELLULAR,
        WIFI
    }

    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): NetworkStatus {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, whether from no active network or no capabilities for it, produce
        // NONE.
        return if (capabilities != null) {
            val cellular = capabilities.hasTransport(TRANSPORT_CELLULAR)
            when {
                // Wi-Fi is checked first, so a network that reports both transports becomes WIFI
                // with UNKNOWN quality.
                capabilities.hasTransport(TRANSPORT_WIFI) -> {
                    NetworkStatus(NetworkType.WIFI)
                }
                cellular -> {
                    // The deprecated activeNetworkInfo supplies the subtype; if it is null, the
                    // quality comes back UNKNOWN.
                    val netInfo = connectivityManager.activeNetworkInfo
                    NetworkStatus(
                        NetworkType.CELLULAR,
                        networkQualityProvider.provideQuality(netInfo)
                    )
                }
                else -> {
                    // An active network with neither transport, such as ethernet, is reported as
                    // UNKNOWN.
                    NetworkStatus(NetworkType.UNKNOWN)
                }
            }
        } else {
            NetworkStatus(NetworkType.NONE)
        }
    }
}
