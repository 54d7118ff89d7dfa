package com.welsafen.seltaria

/**
 * Build-time switches of the smart folder screens.
 */
object FeatureFlags {
    /**
     * Whether the file picker offers to go back and change the chosen area. Off: the area is
     * changed from the map screen.
     */
    const val SMART_FOLDER_FILE_PICKER_LOCATION_CHANGE = false
}
