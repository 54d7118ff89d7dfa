/*
 * Reports connectivity of the active network from ConnectivityManager. Each public check fetches
 * the service and the active network's capabilities again. A missing service or missing
 * capabilities make every check false.
 */
package app.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStatus {
    /**
     * Available means the active network has a NetworkCapabilities object, which is null when
     * there is no active network.
     */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = provideConnectivity(context)
        ?.let { currentNetworkCapabilities(it)} != null

    @JvmStatic
    fun isCell(context: Context): Boolean = provideConnectivity(context)
        ?.let { checkCurrentNetworkTransport(it, NetworkCapabilities.TRANSPORT_CELLULAR) } ?: false

    @JvmStatic
    fun isWifi(context: Context): Boolean = provideConnectivity(context)
        ?.let { checkCurrentNetworkTransport(it, NetworkCapabilities.TRANSPORT_WIFI) } ?: false

    @JvmStatic
    fun getNetworkType(context: Context): String =
        when {
            // Cell is tested before wifi, so a network reporting both gives "cell". Any other
            // transport gives "unknown". Each branch queries again, so the state can change
            // between checks.
            !isAvailable(context) -> "none"
            isCell(context) -> "cell"
            isWifi(context) -> "wifi"
            else -> "unknown"
        }

    private fun provideConnectivity(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun checkCurrentNetworkTransport(connectivityManager: ConnectivityManager, transportInt: Int): Boolean =
        (currentNetworkCapabilities(connectivityManager))?.hasTransport(transportInt) ?: false

    private fun currentNetworkCapabilities(connectivityManager: ConnectivityManager): NetworkCapabilities? =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
}
