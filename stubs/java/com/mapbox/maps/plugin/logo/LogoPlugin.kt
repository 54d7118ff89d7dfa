// Stand-in for the Mapbox Maps SDK's plugins (com.mapbox.maps:android), not served by any registry here.
// The plugin holds its settings; nothing is drawn.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoSettings {
    var position: Int = android.view.Gravity.BOTTOM or android.view.Gravity.START
}

class LogoPlugin {
    val settings = LogoSettings()

    fun updateSettings(block: LogoSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.logo: LogoPlugin
    get() = getPlugin("logo") { LogoPlugin() }
