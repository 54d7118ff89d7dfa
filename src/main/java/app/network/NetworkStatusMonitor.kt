/*
 * Combines an externally supplied connected flag with the provider's current reading and publishes
 * the result on a BehaviorSubject, so a late subscriber first receives the most recent status.
 */
package app.network

import android.content.Context
import app.common.util.NetworkStatus as ConnectivityUtils
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject

class NetworkStatusMonitor(
    private val context: Context,
    private val networkStatusProvider: NetworkStatusProvider = NetworkStatusProvider(),
) {

    val networkStatusObservable: Subject<NetworkStatus> = BehaviorSubject.create()

    fun networkChanged(connected: Boolean) {
        val networkType = networkStatusProvider.getNetworkType(context).let { networkType ->
            when {
                // When the system sees no network but the caller says connected, the type becomes
                // UNKNOWN. When the system still sees one but the caller says disconnected and the
                // utility reports it unavailable, the type becomes NONE. Otherwise the provider's
                // status, including its quality, is kept.
                networkType.isConnected.not() && connected ->
                    NetworkStatus(NetworkStatusProvider.NetworkType.UNKNOWN)
                networkType.isConnected && connected.not() && ConnectivityUtils.isAvailable(context).not() ->
                    NetworkStatus(NetworkStatusProvider.NetworkType.NONE)
                else -> networkType
            }
        }
        networkStatusObservable.onNext(networkType)
    }
}
