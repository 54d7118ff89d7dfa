/*
 * Builds sync analytics events named "Sync: " plus an action. The per-item builders share
 * jaldaNexEvent, which copies the id, size, status, sync type, error counter and a name-derived
 * extension from a FileSyncItem into arguments. failure also logs its throwable as a side effect,
 * either through ErrorEventLogger or as a separate error event, and returns the failure event
 * unlogged.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.UiElement
import com.welsafen.analytics.events.legacy.ErrorEventLogger
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.commons.file.getFileExtension
import com.welsafen.commons.models.jaldanex.FileSyncItem

object SyncEvents {

    private const val EVENT_PREFIX = "Sync"

    const val CANCEL_SYNC = "cancelSync"
    const val CANCEL_SYNC_ON_STORAGE_CHANGE = "cancelSyncOnStorageChange"
    const val SIGNOUT_MASTER_VIEW_PAGER = "signoutFromMasterViewPager"
    const val SIGNOUT_PASSCODE_VIEW = "signoutFromPasscodeView"
    const val SWITCH_ACCOUNT_ACTION = "switching_account"
    const val DIALOG_CANCEL_ALL_SYNC_FILES = "dialog_cancel_all_sync_files"
    const val STOP_SYNC_SERVICE = "stopSyncService"
    const val TERMS_OF_SERVICE_ACTIVITY = "cancelFromTermsOfServiceActivity"

    private fun event(action: String) =
        AnalyticsEventData("$EVENT_PREFIX: $action")

    /**
     * status and syncType are converted with toString, so both are sent as text.
     */
    private fun jaldaNexEvent(action: String, jaldaNex: FileSyncItem) =
        event(action)
            .addArguments(
                "fileId" to jaldaNex.id,
                "fileSize" to jaldaNex.fileSize,
                "status" to jaldaNex.status.toString(),
                "syncType" to jaldaNex.fileSyncType.toString(),
                "errorCounter" to jaldaNex.errorCounter,
                "extension" to getFileExtension(jaldaNex.name),
            )

    fun add(jaldaNex: FileSyncItem) =
        jaldaNexEvent("Add", jaldaNex)

    fun cancelAllJobs(jobCount: Int, via: String) =
        event("Cancel All Jobs")
            .addArguments(
                "jobsAmount" to jobCount,
                AnalyticsArgument.VIA.value to via,
            )

    /**
     * Shares the "Sync: Error" name with fileSyncError but prefixes the type text, e.g. a null
     * message gives "Database error - " followed by the unknown label.
     */
    fun databaseError(errorMessage: String?) =
        event("Error")
            .addArgument(
                AnalyticsArgument.TYPE.value,
                "Database error - ${errorMessage ?: UiElement.UNKNOWN.value}"
            )

    /**
     * The also block runs before the event is returned, so this logging happens even if the caller
     * never logs the failure event.
     */
    fun failure(jaldaNex: FileSyncItem, throwable: Throwable) =
        jaldaNexEvent("Failure", jaldaNex).also {
            // Non-Exception throwables such as Errors get no extra log. ApiIoException goes to
            // ErrorEventLogger with the "File Sync" source. Other exceptions are sent at once as a
            // fileSyncError event carrying their message.
            if (throwable is Exception) {
                if (throwable is ApiIoException) {
                    ErrorEventLogger().logApiException(
                        throwable,
                        "File Sync",
                        UiElement.UNKNOWN.value,
                    )
                } else {
                    fileSyncError(throwable.message).log()
                }
            }
        }

    /**
     * A null message falls back to the unknown label.
     */
    fun fileSyncError(errorMessage: String?) =
        event("Error")
            .addArgument(AnalyticsArgument.TYPE.value, errorMessage ?: UiElement.UNKNOWN.value)

    fun filtered(elementsCount: Int) =
        event("Filtered")
            .addArgument("filteredOutElements", elementsCount)

    fun inProgress(jaldaNex: FileSyncItem) =
        jaldaNexEvent("In Progress", jaldaNex)

    /**
     * Carries only the id, not the full set of item arguments.
     */
    fun remove(id: String) =
        event("Remove")
            .addArgument("fileId", id)

    fun showNotifications() = event("Notifications: Show")

    fun success(jaldaNex: FileSyncItem) =
        jaldaNexEvent("Success", jaldaNex)
}
