/*
 * Network choices for the setting: both Wi-Fi and cellular as 0, Wi-Fi only as 1.
 */
package app.settings2

import com.welsafen.settings.StringResourceIds

enum class NetworkPreference(override val nameRes: Int, override val value: Int) : LabeledOption {
    BOTH(StringResourceIds.both_wifi_and_cellular, 0),
    WIFI_ONLY(StringResourceIds.wifi_only, 1),
}
