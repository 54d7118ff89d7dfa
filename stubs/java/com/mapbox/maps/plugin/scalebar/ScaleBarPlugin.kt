// Stand-in for the Mapbox Maps SDK's plugins (com.mapbox.maps:android), not served by any registry here.
// The plugin holds its settings; nothing is drawn.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarSettings {
    var enabled: Boolean = true
}

class ScaleBarPlugin {
    val settings = ScaleBarSettings()

    fun updateSettings(block: ScaleBarSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.scalebar: ScaleBarPlugin
    get() = getPlugin("scalebar") { ScaleBarPlugin() }
