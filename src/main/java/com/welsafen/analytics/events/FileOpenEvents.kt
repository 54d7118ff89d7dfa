/*
 * Builds analytics event data for opening, editing and failing to open files, each named "Open: "
 * plus a suffix. The public builders start from a bare named event, attach arguments, and add an
 * extension argument only when one is non-empty. Device and account details, namely build info,
 * the saved user record and a Context for the network check, come from Koin at call time, so Koin
 * must already hold them.
 */
package com.welsafen.analytics.events

import android.content.Context
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.commons.BuildInfo
import com.welsafen.commons.file.getFileExtension
import app.common.util.NetworkStatus
import app.terms.model.UserPrefsFacade
import user.UserPresetRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal object FileOpenEvents : KoinComponent {

    private const val OPEN = "Open"
    private const val OPEN_FILE = "Open File"
    private const val OPEN_FILE_WITH = "Open File With"
    private const val ERROR = "Error"
    private const val EDIT_FILE = "Edit File"

    private const val ERROR_OPEN_CANNOT_FIND_ANY_APP =
            "Cannot find any app to open this file"
    /**
     * Resolved from Koin on every read, because this is a getter and not a stored value.
     */
    private val appInfo: BuildInfo get() = get()

    private fun provideUserInfo(): UserPrefsFacade {
        return get<UserPresetRepository>().get()
    }

    @JvmStatic
    fun editFile(
            via: String,
            type: String,
            extension: String
    ): AnalyticsEventData {
        // Extension is passed in as given and is not lowercased, unlike in openFileWith.
        val eventData =
                editFile().addArguments(
                        AnalyticsArgument.VIA.value to via,
                        AnalyticsArgument.TYPE.value to type
                )
        if (extension.isNotEmpty())
            eventData.addArgument(AnalyticsArgument.EXTENSION.value, extension)
        return eventData
    }

    @JvmStatic
    fun error(fileName: String, type: String): AnalyticsEventData {
        // Both lookups pass a fallback value, so a missing domain or uid yields that fallback.
        val userInfo = provideUserInfo()
        val eventData =
                error().addArguments(
                        AnalyticsArgument.TYPE.value to type,
                        AnalyticsArgument.DOMAIN.value to userInfo.getDomain(""),
                        AnalyticsArgument.USER_ID.value to (userInfo.getUid(0L))
                )
        // The extension comes from the file name, so a name without one adds no extension
        // argument.
        val fileExtension = getFileExtension(fileName)
        if (fileExtension.isNotEmpty())
            eventData.addArgument(AnalyticsArgument.EXTENSION.value, fileExtension)
        return eventData
    }

    @JvmStatic
    fun errorCannotFindAnyApp(fileName: String): AnalyticsEventData =
            error(fileName, "$OPEN_FILE - $ERROR_OPEN_CANNOT_FIND_ANY_APP")

    /**
     * JvmOverloads gives Java callers overloads that drop trailing defaults; applicationPackage
     * defaults to the running build's application id, read when the call is made.
     */
    @JvmStatic
    @JvmOverloads
    fun openFile(
        via: String,
        fileName: String,
        size: Long = 0,
        duration: Double? = null,
        applicationPackage: String = appInfo.applicationId,
        applicationName: String = "Embedded Preview"
    ): AnalyticsEventData {
        val eventData =
                openFile().addArguments(
                        AnalyticsArgument.VIA.value to via,
                        AnalyticsArgument.APP_PACKAGE.value to applicationPackage,
                        AnalyticsArgument.APP_NAME.value to applicationName,
                        AnalyticsArgument.IS_OFFLINE.value to !NetworkStatus.isAvailable(get<Context>()),
                        AnalyticsArgument.SIZE.value to size,
                        AnalyticsArgument.DURATION.value to (duration ?: 0.0)
                )
        val fileExtension = getFileExtension(fileName)
        if (fileExtension.isNotEmpty())
            eventData.addArgument(AnalyticsArgument.EXTENSION.value, fileExtension)
        return eventData
    }

    @JvmStatic
    fun editFile() = AnalyticsEventData("$OPEN: $EDIT_FILE")

    @JvmStatic
    fun openFileWith(via: String, extension: String, isPreviewable: Boolean): AnalyticsEventData {
        val eventData =
                openFileWith().addArguments(
                        AnalyticsArgument.VIA.value to via,
                        AnalyticsArgument.PREVIEWABLE.value to isPreviewable
                )
        if (extension.isNotEmpty())
            // Lowercased, so "PDF" is sent as "pdf".
            eventData.addArgument(AnalyticsArgument.EXTENSION.value, extension.lowercase())
        return eventData
    }

    @JvmStatic fun openFileWith() = AnalyticsEventData("$OPEN: $OPEN_FILE_WITH")

    @JvmStatic fun error() = AnalyticsEventData("$OPEN: $ERROR")

    @JvmStatic fun openFile() = AnalyticsEventData("$OPEN: $OPEN_FILE")
}
