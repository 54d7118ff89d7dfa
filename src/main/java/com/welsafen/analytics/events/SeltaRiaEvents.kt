/*
 * Builds analytics events for the smart-folder area search, intro, detection and upload screens,
 * with every name prefixed "Smart Folders: " by the private event helper. Unlike the other event
 * objects here, its methods lack @JvmStatic and use literal argument keys rather than
 * AnalyticsArgument values.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object SeltaRiaEvents {
    private const val EVENT_PREFIX = "Smart Folders"

    private fun event(name: String) = AnalyticsEventData("$EVENT_PREFIX: $name")

    /**
     * Records radius as a Double and the time slot unchanged, under the keys search_radius and
     * search_time_slot.
     */
    fun areaFindPhotos(radius: Double, timeSlot: String) = event("Area: Find Photos")
        .addArguments(
            "search_radius" to radius,
            "search_time_slot" to timeSlot,
        )

    fun areaSearchLocation() = event("Area: Search Location")

    fun areaShow() = event("Area: Show")

    fun areaShowYourLocation() = event("Area: Show Your Location")

    fun error(type: String) = event("Error").addArgument("type", type)

    fun introContinue() = event("Intro - Continue")

    fun introShow() = event("Intro - Show")

    fun newDetectedCancel() = event("New Detected: Cancel")

    /**
     * newDetectedConfirm and upload both use the key "file count", which contains a space.
     */
    fun newDetectedConfirm(count: Int) = event("New Detected: Confirm")
        .addArgument("file count", count)

    fun searchLocationCancel() = event("Search Location - Cancel")

    fun searchLocationResultsLoaded() = event("Search Location - Results Loaded")

    fun searchLocationStart() = event("Search Location - Start")

    fun searchLocationSubmit() = event("Search Location - Submit")

    fun upload(count: Int) = event("Upload: Upload")
        .addArgument("file count", count)

    fun uploadChangeArea() = event("Upload: Change Area")

    fun uploadShow() = event("Upload: Show")
}
