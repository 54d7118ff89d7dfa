/*
 * Pairs a network type with a quality tier that defaults to UNKNOWN; isConnected is false only for
 * NONE, so UNKNOWN counts as connected.
 */
package app.network

import app.network.NetworkQualityProvider.NetworkQuality
import app.network.NetworkStatusProvider.NetworkType

data class NetworkStatus(
    val networkType: NetworkType,
    val networkQuality: NetworkQuality = NetworkQuality.UNKNOWN
) {

    val isConnected: Boolean
        get() {
            return networkType != NetworkType.NONE
        }
}
