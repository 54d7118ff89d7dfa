/*
 * Reports error analytics events for API failures, locked accounts and file preview failures. API
 * and lock errors go through a CfsEvent builder that baseLogger seeds with an "Error" prefix plus
 * the stored domain and uid; they are then sent by EventRouter along with the current user preset.
 * Preview failures are instead mapped to a type label and logged as FilePreviewEvents errors.
 */
package com.welsafen.analytics.events.legacy

import app.text.empty
import com.welsafen.analytics.events.FilePreviewEvents
import com.welsafen.commons.exeptions.AccountLockedException
import com.welsafen.commons.exeptions.ApiIoException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import user.UserPresetRepository
import java.io.IOException

/**
 * @suppress
 */
class ErrorEventLogger(private val eventsParser: ApiExceptionParser = ApiExceptionParser()) :
    KoinComponent {

    /**
     * Koin injects this lazily, and it is read again for each event, so each event uses the domain
     * and uid stored at that time.
     */
    private val userInfoFactory: UserPresetRepository by inject()

    fun logApiException(
        apiException: ApiIoException,
        callingScreen: String, actionAfter: String
    ) {
        val event = eventsParser.getMessage(apiException)
        val baseEvent = baseLogger("Api Exception", event.eventName)
        // If the message has no colon, the detail argument is an empty string; "Quota:Exceeded"
        // names the event "Api Exception - Quota" with detail "Exceeded".
        val cfsEvent = baseEvent
            .addArgument("ErrorDetailMessage", event.argument ?: "")
            .addArgument("ErrorCode", apiException.code)
            .addArgument("CallingScreen", callingScreen)
            .addArgument("DisplayMethod", actionAfter)
            .build()
        logEvent(cfsEvent)
    }

    fun logUserLockedErrorException(exception: AccountLockedException) {
        val cfsEvent = baseLogger("User Locked", exception.message)
            .addArgument("ErrorCode", exception.code)
            .build()
        logEvent(cfsEvent)
    }

    fun logFilePreviewThrowableError(throwable: Throwable, attributes: FileTypeInfo) {
        when (throwable) {
            is ApiIoException -> {
                FilePreviewEvents.createError(
                    when (throwable.code) {
                        422 -> "Preview Unsupported"
                        404 -> "Not Found"
                        503, 504 -> "Timeout"
                        else -> "Unknown"
                    }, attributes.fileExtension
                )
                    .log()
            }
            is IOException -> {
                // A null message counts as empty, so only an IOException whose message contains
                // "corrupted" is typed "Loading".
                if ((throwable.message ?: String.empty()).contains("corrupted"))
                    FilePreviewEvents.createError("Loading", attributes.fileExtension).log()
                else
                    FilePreviewEvents.createError("Unknown", attributes.fileExtension).log()
            }
            else -> FilePreviewEvents.createError("Unknown", attributes.fileExtension).log()
        }
    }

    /**
     * The message is interpolated into the name, so a null message appears there as the text
     * "null"; domain and uid fall back to "" and 0 when they are unset.
     */
    private fun baseLogger(title: String, message: String?): CfsEvent.Builder {
        val userInfo = userInfoFactory.get()
        return CfsEvent.Builder()
            .setPrefix("Error")
            .setName("$title - $message")
            .addArgument("domain", userInfo.getDomain(""))
            .addArgument("userId", userInfo.getUid(0L))
    }

    private fun logEvent(event: CfsEvent) {
        EventRouter.logEvent(event, userInfoFactory.get())
    }
}
