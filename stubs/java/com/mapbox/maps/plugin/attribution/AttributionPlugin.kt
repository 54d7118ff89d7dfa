// Stand-in for the Mapbox Maps SDK's plugins (com.mapbox.maps:android), not served by any registry here.
// The plugin holds its settings; nothing is drawn.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionSettings {
    var position: Int = android.view.Gravity.BOTTOM or android.view.Gravity.START
}

class AttributionPlugin {
    val settings = AttributionSettings()

    fun updateSettings(block: AttributionSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.attribution: AttributionPlugin
    get() = getPlugin("attribution") { AttributionPlugin() }
