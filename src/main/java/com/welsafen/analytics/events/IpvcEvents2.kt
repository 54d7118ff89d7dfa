/*
 * Builds diagnostic events, prefixed with "IPVC", about the state of an activity and its
 * fragments. The events are returned to the caller without being logged. The object also
 * implements the IpvcLifecycleEvents interface. Both public builders go through the private event
 * helper without passing its second argument, so every event made here has crashlyticsOnly set to
 * true.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object IpvcEvents2 : IpvcLifecycleEvents {
    /**
     * Takes a snapshot of the activity's lifecycle and window-mode flags, tagged by the caller's
     * "via" string and the activity's hash. Every parameter is stored under a key with the same
     * name, which lets events from one activity instance be matched by activityHash.
     */
    @JvmStatic
    fun activityDetails(
        via: String,

        activityHash: Int,
        isActivityDestroyed: Boolean,
        isActivityFinishing: Boolean,
        isDetailsFragmentNull: Boolean,
        isFragmentManagerDestroyed: Boolean,
        isSupportFragmentManagerDestroyed: Boolean,
        isInMultiWindowMode: Boolean,
        isInPictureInPictureMode: Boolean,
        filesCount: Int,
    ): AnalyticsEventData =
        event("activityDetails").addArguments(
            "via" to via,
            "activityHash" to activityHash,
            "isActivityDestroyed" to isActivityDestroyed,
            "isActivityFinishing" to isActivityFinishing,
            "isDetailsFragmentNull" to isDetailsFragmentNull,
            "isFragmentManagerDestroyed" to isFragmentManagerDestroyed,
            "isSupportFragmentManagerDestroyed" to isSupportFragmentManagerDestroyed,
            "isInMultiWindowMode" to isInMultiWindowMode,
            "isInPictureInPictureMode" to isInPictureInPictureMode,
            "filesCount" to filesCount,
        )

    // Events of this object pass the flag as true unless told otherwise
    private fun event(name: String, isDebug: Boolean = true): AnalyticsEventData =
        AnalyticsEventData("IPVC: $name", crashlyticsOnly = isDebug)

    /**
     * Records whether file rows and a page-selected callback were present after a new intent
     * arrived, under matching key names.
     */
    @JvmStatic
    fun onAfterNewIntent(
        via: String,
        hasFileRows: Boolean,
        hasPageSelectedCallback: Boolean,
    ): AnalyticsEventData =
        event("onAfterNewIntent").addArguments(
            "via" to via,
            "hasFileRows" to hasFileRows,
            "hasPageSelectedCallback" to hasPageSelectedCallback,
        )
}
