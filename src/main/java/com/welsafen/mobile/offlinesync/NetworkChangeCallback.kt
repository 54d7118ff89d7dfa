/*
 * Reports network gain and loss from ConnectivityManager callbacks to the file sync component's
 * network-change listener. Each report is posted to a main-looper handler, so the listener runs on
 * the main thread after the callback returns, whatever thread delivered it.
 */
package com.welsafen.mobile.offlinesync

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.welsafen.mobile.WelsafenAppObj

class NetworkChangeCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {

    /**
     * The handler is created lazily on the first callback and is always bound to the main looper.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun sendNetworkChangeState(networkAvailable: Boolean) {
        handler.post {
            WelsafenAppObj.get(context).fileSyncComponent.networkChangeListener().networkChanged(networkAvailable)
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        sendNetworkChangeState(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        sendNetworkChangeState(false)
    }
}
