package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.commons.file.getFileExtension
import app.prefs.FileMetadata
import com.welsafen.mobile.api.model.LinkAccessLevel

object UniversalPreviewEvents {

    private const val TAG = "Universal Preview"

    @JvmStatic
    fun authNeeded(type: String, linkType: String): AnalyticsEventData =
            event("Auth Needed")
                    .addArguments(
                            AnalyticsArgument.TYPE.value to type,
                            AnalyticsArgument.LINKTYPE.value to toLinkType(linkType)
                    )

    @JvmStatic
    fun download(linkInfo: FileMetadata) : AnalyticsEventData =
            event("Download").addArguments(
                AnalyticsArgument.SIZE.value to linkInfo.size,
                AnalyticsArgument.EXTENSION.value to getFileExtension(linkInfo.fileName.orEmpty())
            )

    /**
     * A null status code is sent as an empty string, so the key is always present.
     */
    @JvmStatic
    fun error(statusCode: Int?, cause: String, linkType: String): AnalyticsEventData =
            event("Error")
                    .addArguments(
                            "status code" to (statusCode?.toString().orEmpty()),
                            "cause" to cause,
                            AnalyticsArgument.LINKTYPE.value to toLinkType(linkType)
                    )

    private fun event(name: String) = AnalyticsEventData("$TAG: $name")

    @JvmStatic
    fun openFromLink(cannotPreview: Boolean, linkInfo: FileMetadata): AnalyticsEventData =
            event("Open From Link")
                    .addArguments(
                            AnalyticsArgument.TYPE.value to linkInfo.linkAccessType.toMappedString(),
                            "can preview in-app" to !cannotPreview,
                            AnalyticsArgument.SIZE.value to linkInfo.size,
                            "preview only" to (linkInfo.downloadLink == null),
                            AnalyticsArgument.EXTENSION.value to getFileExtension(linkInfo.fileName.orEmpty()),
                            AnalyticsArgument.LINKTYPE.value to (linkInfo.type ?: "unknown")
                    )

    /**
     * Exact, case-sensitive match: "dl" gives "file", "fl" gives "folder", and anything else gives
     * "unknown".
     */
    private fun toLinkType(name: String) = when (name) {
        "dl" -> "file"
        "fl" -> "folder"
        else -> "unknown"
    }

    /**
     * This when has no else branch, so a new LinkAccessLevel value must be mapped here before the
     * code compiles.
     */
    private fun LinkAccessLevel.toMappedString() =
            when (this) {
                LinkAccessLevel.ANYONE -> "public"
                LinkAccessLevel.PASSWORD -> "password"
                LinkAccessLevel.DOMAIN -> "account"
                LinkAccessLevel.RECIPIENTS -> "listed users"
            }
}
