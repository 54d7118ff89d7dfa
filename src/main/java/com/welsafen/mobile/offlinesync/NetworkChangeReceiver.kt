/*
 * Handles connectivity broadcasts that carry a NetworkInfo extra. A connected state refreshes the
 * autoupload widget, calls onConnectivityRestored on the configurator from
 * oneSignalConfigurator(), posts an ItemChangedEvent on the default EventBus, and reports
 * availability to file sync. A suspended state reports that the network is unavailable. After
 * either case, every broadcast tells the upload integration whether the state is connected.
 */
package com.welsafen.mobile.offlinesync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import app.holder.ItemChangedEvent
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.upload.UploadIntegration
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkChangeReceiver : BroadcastReceiver(), KoinComponent {
    private val integration by inject<UploadIntegration>()
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun checkUpdated(context: Context) {
        AutouploadWidgetPresenter.updateWidget(context)
    }

    /**
     * Posting to the main looper means the listener runs after onReceive returns, not inline.
     */
    private fun sendNetworkChangeState(context: Context, networkAvailable: Boolean) {
        handler.post {
            WelsafenAppObj.get(context).fileSyncComponent.networkChangeListener().networkChanged(networkAvailable)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra leaves info null, so neither branch fires and the integration is told
        // the state is not connected.
        val info = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        when {
            info?.state == NetworkInfo.State.CONNECTED -> {
                checkUpdated(context)

                val appObj = WelsafenAppObj.get(context)
                appObj.applicationComponent.oneSignalConfigurator().onConnectivityRestored()

                EventBus.getDefault().post(ItemChangedEvent())
                sendNetworkChangeState(context, true)
            }
            // States such as DISCONNECTED or CONNECTING match no branch, so file sync hears
            // nothing of them here.
            info?.state == NetworkInfo.State.SUSPENDED -> sendNetworkChangeState(context, false)
        }

        // This runs for every broadcast and passes false unless the state is CONNECTED.
        integration.manageOnNetworkChange(info?.state == NetworkInfo.State.CONNECTED)
    }
}
