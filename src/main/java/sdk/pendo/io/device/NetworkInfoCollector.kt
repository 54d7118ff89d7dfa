/*
 * Adds a nested network object to the JSON given to collect, but only when ACCESS_NETWORK_STATE is
 * granted. addConnectivityInfo fills that object with the active network's roaming flag and type
 * name, if a network is active, and then passes it to addWifiInfo. addWifiInfo adds the MAC
 * address when ACCESS_WIFI_STATE is granted, or a mock MAC when the settings ask for mock data. It
 * then attaches the object under the network key.
 */
package sdk.pendo.io.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import org.json.JSONObject
import sdk.pendo.io.PendoSettings
import sdk.pendo.io.collector.BaseCollector
import sdk.pendo.io.utils.JsonUtils
import sdk.pendo.io.utils.MockDataProvider
import sdk.pendo.io.utils.PermissionUtils

class NetworkInfoCollector : BaseCollector() {
    @SuppressLint("MissingPermission")
    private fun addWifiInfo(info: JSONObject, netInfo: JSONObject) {
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            // Both helpers need getContext() to be non-null, or the !! throws.
            val context: Context = getContext()!!
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The real MAC is read even when the mock value replaces it.
            val mac = wifiManager.connectionInfo.macAddress
            if (PendoSettings.shouldUseMockData()) {
                JsonUtils.put(
                    netInfo,
                    PropertyKeys.NetworkKeys.instance.macAddressKey(),
                    MockDataProvider.getMockMACAddress()
                )
            } else {
                JsonUtils.put(
                    netInfo,
                    PropertyKeys.NetworkKeys.instance.macAddressKey(),
                    mac
                )
            }
        }
        // This runs with or without Wi-Fi permission, so the object may hold only connectivity
        // fields, or nothing at all when no network is active.
        JsonUtils.put(info, PropertyKeys.NetworkKeys.instance.networkKey(), netInfo)
    }

    @SuppressLint("MissingPermission")
    private fun addConnectivityInfo(info: JSONObject) {
        val context: Context = getContext()!!
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            val netInfo = JSONObject()
            connectivityManager.activeNetworkInfo?.let { networkInfo ->
                PropertyKeys.NetworkKeys.instance.let {
                    JsonUtils.put(netInfo, it.roamingKey(), networkInfo.isRoaming)
                    JsonUtils.put(netInfo, it.typeKey(), networkInfo.typeName)
                }
            }
            addWifiInfo(info, netInfo)
        }
    }

    @SuppressLint("MissingPermission")
    override fun collect(json: JSONObject) {
        addConnectivityInfo(json)
    }
}
