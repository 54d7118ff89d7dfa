// Stand-in for the Mapbox Maps SDK's plugins (com.mapbox.maps:android), not served by any registry here.
// The plugin holds its settings; nothing is drawn.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassSettings {
    var enabled: Boolean = true
    var marginRight: Float = 4f
    var marginTop: Float = 4f
}

class CompassPlugin {
    val settings = CompassSettings()

    fun updateSettings(block: CompassSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.compass: CompassPlugin
    get() = getPlugin("compass") { CompassPlugin() }
