/*
 * Maps the auto upload wifi-only setting to a JobInfo network constraint: unmetered when wifi-only
 * is set, any network otherwise.
 */
package com.welsafen.scheduler.utils

import android.app.job.JobInfo
import com.welsafen.autoupload.widget.AutouploadSettings

enum class NetworkType(val value:Int){
    WifiOnlyNetwork(JobInfo.NETWORK_TYPE_UNMETERED),
    AnyNetwork(JobInfo.NETWORK_TYPE_ANY);
    /**
     * Picks the network type from the auto upload settings.
     */
    companion object {
        fun build(storage: AutouploadSettings): NetworkType {
            return  if(storage.isWifiOnly) WifiOnlyNetwork else AnyNetwork
        }
    }

}
