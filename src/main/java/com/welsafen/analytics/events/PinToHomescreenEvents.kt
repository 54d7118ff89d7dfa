/*
 * Builds "Pin to Homescreen: ..." analytics events for adding a pin, failing to pin and opening
 * the app from a deep link, each returned unlogged.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.UiElement
import com.welsafen.commons.file.getFileExtension

object PinToHomescreenEvents {

    private const val EVENT_PREFIX = "Pin to Homescreen"

    private fun event(name: String) =
        AnalyticsEventData("$EVENT_PREFIX: $name")

    /**
     * Folders are tagged with the folder value as FILE_TYPE; files use whatever getFileExtension
     * returns for name.
     */
    fun addPin(name: String, isFolder: Boolean) = event("Add a new pin")
        .addArgument(
            AnalyticsArgument.FILE_TYPE.value,
            if (isFolder) UiElement.FOLDER.value else name.getFileExtension())

    /**
     * The TYPE argument is fixed, so this event only ever reports the unsupported-shortcut case.
     */
    fun error() = event("Error")
        .addArgument(AnalyticsArgument.TYPE.value, "Shortcut not supported")

    fun openAppUsingDeeplink() = event("Open App Using Deeplink")

}
