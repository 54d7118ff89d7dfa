/*
 * Turns Android connectivity callbacks for networks with internet capability into a stream of
 * ConnectionState values. Nothing is emitted until register() is called. unregister() removes that
 * same callback object. The Context and ConnectivityManager are resolved lazily, on the first
 * register() or unregister() call.
 */
package com.welsafen.upload

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class NetworkMonitor : KoinComponent {

  private val context: Context by inject()
  private val manager: ConnectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

  /**
   * With replay = 1, each new collector first receives the most recent state. The result of
   * tryEmit is not checked.
   */
  private val _networkFlow = MutableSharedFlow<ConnectionState>(replay = 1)
  val networkFlow: SharedFlow<ConnectionState> = _networkFlow.asSharedFlow()

  /**
   * Callbacks fire per network, so CONNECTED may repeat, and losing one network emits DISCONNECTED
   * even if another network remains.
   */
  private val callback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      super.onAvailable(network)
      _networkFlow.tryEmit(ConnectionState.CONNECTED)
    }

    override fun onLost(network: Network) {
      super.onLost(network)
      _networkFlow.tryEmit(ConnectionState.DISCONNECTED)
    }
  }

  fun register() {
    manager.registerNetworkCallback(
      NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build(),
      callback
    )
  }

  fun unregister() {
    manager.unregisterNetworkCallback(callback)
  }
}
