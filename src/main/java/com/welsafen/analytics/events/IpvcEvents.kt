/*
 * Factories for IPVC events, each named "IPVC: <eventName>" through the private event helper. The
 * helper defaults crashlyticsOnly to true, and every factory here keeps that default.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object IpvcEvents : IpvcLifecycleEvents {

    private fun event(eventName: String, crashlyticsOnly: Boolean = true) =
        AnalyticsEventData("IPVC: $eventName", crashlyticsOnly = crashlyticsOnly)

    /**
     * Fragment state is sent under raw key strings. The key "via" equals AnalyticsArgument.VIA's
     * value, so this event and toDeeplinkedFolderLoadContentFromDb share one key.
     */
    @JvmStatic
    fun fragmentDetails(
        via: String,
        fragmentHash: Int,
        isActivityDestroyed: Boolean,
        isFragmentRemoving: Boolean,
        isFragmentManagerDestroyed: Boolean,
    ) = event("fragmentDetails").addArguments(
        "via" to via,
        "fragmentHash" to fragmentHash,
        "isActivityDestroyed" to isActivityDestroyed,
        "isFragmentRemoving" to isFragmentRemoving,
        "isFragmentManagerDestroyed" to isFragmentManagerDestroyed,
    )

    /**
     * Carries no arguments, only the event name.
     */
    @JvmStatic
    fun onPathSelected() = event(eventName = "onPathSelected")

    @JvmStatic
    fun setupListingIfNeeded() = event(eventName = "setupListingIfNeeded")

    @JvmStatic
    fun toDeeplinkedFolderLoadContentFromDb(via: String) =
        event(eventName = "toDeeplinkedFolderLoadContentFromDb")
            .addArgument(AnalyticsArgument.VIA, via)

}
