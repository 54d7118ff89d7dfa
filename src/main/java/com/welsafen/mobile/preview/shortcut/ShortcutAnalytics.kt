/*
 * Sends shortcut analytics events. Move, copy and delete log one event carrying the number of
 * shortcuts among the given names or rows, and log nothing when that number is zero. logStatus
 * reports whether opening a shortcut succeeded and maps its kind to an event enum. On failure it
 * also maps the final state.
 */
package com.welsafen.mobile.preview.shortcut

import ai.state.UiState
import app.files.FileTypes
import cloud.galtavel.FileRow2
import com.welsafen.analytics.events.ShortcutEvents

object ShortcutAnalytics {

    @JvmStatic
    fun logMove(fileNames: List<String>) = fileNames.count { FileTypes.isShortcut(it) }.takeIf { it > 0 }?.let { shortcutCount ->
        ShortcutEvents.move(count = shortcutCount).log()
    }

    @JvmStatic
    fun logCopy(fileNames: List<String>) = fileNames.count { FileTypes.isShortcut(it) }.takeIf { it > 0 }?.let { shortcutCount ->
        ShortcutEvents.copy(count = shortcutCount).log()
    }

    @JvmStatic
    fun logDelete(fileRows: List<FileRow2>) = fileRows.count { it.isShortcut }.takeIf { it > 0 }?.let { shortcutCount ->
        ShortcutEvents.delete(count = shortcutCount).log()
    }

    fun logStatus(shortcutStatus: ShortcutStatus) {
        // The state checked is the source file's for a source status and the shortcut file's own
        // state otherwise.
        val fileStatus = when (shortcutStatus) {
            is ShortcutStatus.ShortcutSourceStatus -> shortcutStatus.sourceFileStatus
            is ShortcutStatus.ShortcutFileStatus -> shortcutStatus.shortcutFileStatus
        }
        // Only a FileContent state counts as success, and every other state is logged as a
        // failure.
        val event = if (fileStatus is UiState.FileContent) {
            ShortcutEvents.openSuccess(shortcutStatus.shortcutSource.toAnalyticName())
        } else {
            ShortcutEvents.openFailed(shortcutStatus.shortcutSource.toAnalyticName(), fileStatus.toAnalyticName())
        }
        event.log()
    }

    private fun ShortcutSource.ShortcutKind.toAnalyticName(): ShortcutEvents.ShortcutType {
        // The when is exhaustive over the sealed kinds, so a new kind must be mapped here before
        // this compiles.
        return when (this) {
            ShortcutSource.ShortcutKind.File -> ShortcutEvents.ShortcutType.FILE
            ShortcutSource.ShortcutKind.Folder -> ShortcutEvents.ShortcutType.FOLDER
        }
    }

    private fun UiState<*>.toAnalyticName(): ShortcutEvents.ShortcutError {
        return when (this) {
            // Empty is reported as NO_PERMISSION, and any other non-content state as UNEXPECTED.
            UiState.Empty -> ShortcutEvents.ShortcutError.NO_PERMISSION
            else -> ShortcutEvents.ShortcutError.UNEXPECTED
        }
    }

}
