/*
 * Downloads a shortcut file, parses its content into a target id, fetches the target's row, and
 * turns the result into a ShortcutItem posted on shortcutEvent. processFile launches this work in
 * viewModelScope, and each run goes through downloadShortcut, then processShortcutStatus
 * (parseFile, then fetchFile), then postShortcutEvent, then ShortcutAnalytics.logStatus. The
 * returned Job is kept in processJob so that cancel() can stop it. The Context used for the item's
 * strings is resolved from Koin on each access.
 */
package com.welsafen.mobile.preview.shortcut

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.legacy.FileFetchHelper
import com.welsafen.legacy.mark.offline.FileVersion
import com.welsafen.legacy.mark.offline.MarkOffline
import com.welsafen.mobile.openfile.FilePathHolder
import com.welsafen.mobile.preview.shortcut.parser.ShortcutContentParser
import cloud.galtavel.FileRow2
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ai.state.UiState
import ai.state.UiState.Cancelled
import ai.state.UiState.Empty
import ai.state.UiState.Failure
import ai.state.UiState.Initial
import ai.state.UiState.Loading
import ai.state.UiState.Ready

class ShortcutOpenerViewModel(
    private val markOffline: MarkOffline,
    private val shortcutContentParser: ShortcutContentParser,
    private val fileFetchHelper: FileFetchHelper
) : ViewModel(), KoinComponent {
    /**
     * This holds only the Job from the latest processFile call, because each call overwrites it
     * without cancelling the earlier one, so cancel() stops just that job.
     */
    var processJob: Job? = null
        private set

    private val context: Context get() = get()
    /**
     * Each processFile run that reaches postShortcutEvent posts exactly one item here.
     */
    val shortcutEvent = EventLiveData<ShortcutItem>()

    /**
     * A loaded target becomes a FileRowItem holding the fetched row, so the target itself is
     * shown. Loading gives a title-only item, and every other state gives a title plus
     * description.
     */
    private fun handleCorrectShortcut(shortcutSourceStatus: ShortcutStatus.ShortcutSourceStatus): ShortcutItem {
        val sourceStatus = shortcutSourceStatus.sourceFileStatus
        return when (sourceStatus) {
            is UiState.FileContent -> ShortcutItem.FileRowItem(sourceStatus.file)
            Loading -> ShortcutItem.TitleItem(shortcutSourceStatus.getTitle(context))
            Failure, Empty, Ready, Initial, Cancelled -> ShortcutItem.DescribedItem(
                shortcutSourceStatus.getTitle(context),
                shortcutSourceStatus.getDescription(context)
            )
        }
    }

    private suspend fun processShortcutStatus(
        fileRow: FileRow2,
        fileStatus: UiState<File>,
        shortcutSource: ShortcutSource.ShortcutKind
    ): ShortcutStatus {
        return when (fileStatus) {
            // If the download did not yield content, that download state, for example Loading or
            // Failure, is reported against the shortcut file itself.
            !is UiState.FileContent -> ShortcutStatus.ShortcutFileStatus(shortcutSource, fileRow.name, fileStatus)
            else -> {
                val file = fileStatus.file
                val idSource = parseFile(shortcutSource, file)
                if (idSource == null) {
                    // When the content cannot be parsed into an id, Initial is reported, which
                    // ShortcutStatus renders as "destination not found".
                    ShortcutStatus.ShortcutFileStatus(shortcutSource, fileRow.name, UiState.Initial)
                } else {
                    val sourceFileStatus = fetchFile(idSource.id)
                    // A shortcut pointing to another shortcut is reported as a missing destination
                    if (sourceFileStatus is UiState.FileContent && sourceFileStatus.file.isShortcut) {
                        ShortcutStatus.ShortcutFileStatus(shortcutSource, fileRow.name, UiState.Initial)
                    } else {
                        // Any target fetch result other than a nested shortcut is carried as is,
                        // including Failure or Loading.
                        ShortcutStatus.ShortcutSourceStatus(shortcutSource, fileRow.name, sourceFileStatus)
                    }
                }
            }
        }
    }

    fun cancel() {
        processJob?.cancel()
    }

    /**
     * These three suspend wrappers only delegate to the injected helpers, and processFile reaches
     * them in the order download, parse, fetch.
     */
    suspend fun downloadShortcut(fileVersion: FileVersion): UiState<File> {
        return markOffline.downloadWithStatus(fileVersion)
    }

    suspend fun fetchFile(id: String): UiState<FileRow2> {
        return fileFetchHelper.fetch(id)
    }

    suspend fun parseFile(
        shortcutKind: ShortcutSource.ShortcutKind,
        file: File
    ): ShortcutSource.IdSource? {
        return shortcutContentParser.parse(shortcutKind, file)
    }

    fun postShortcutEvent(shortcutStatus: ShortcutStatus) {
        val shortcutItem = when (shortcutStatus) {
            is ShortcutStatus.ShortcutFileStatus -> {
                when {
                    shortcutStatus.shortcutFileStatus == Loading -> ShortcutItem.TitleItem(shortcutStatus.getTitle(context))
                    else -> ShortcutItem.DescribedItem(
                        shortcutStatus.getTitle(context),
                        shortcutStatus.getDescription(context)
                    )
                }
            }
            is ShortcutStatus.ShortcutSourceStatus -> handleCorrectShortcut(shortcutStatus)
        }
        shortcutEvent.post(shortcutItem)
    }

    fun processFile(fileVersion: FileVersion): Job {
        val fileRow = fileVersion.fileRow
        // The check runs before launch, so a row without a shortcutSource throws synchronously to
        // the caller and processJob is left unchanged.
        val shortcutSource = fileRow.shortcutSource ?: throw IllegalAccessException("Current file ${fileRow.name} is not a shortcut")
        return viewModelScope.launch {
            val fileStatus = downloadShortcut(fileVersion)
            val shortcutStatus = processShortcutStatus(fileRow, fileStatus, shortcutSource)
            postShortcutEvent(shortcutStatus)
            ShortcutAnalytics.logStatus(shortcutStatus)
            when {
                // Only a download that ends in Ready posts the shortcut's own path on the
                // EventBus. Content or any other state does not, and analytics is logged first in
                // every case.
                shortcutStatus is ShortcutStatus.ShortcutFileStatus && shortcutStatus.shortcutFileStatus == Ready ->
                    EventBus.getDefault().post(FilePathHolder(fileRow.path))
            }
        }.also { processJob = it }
    }
}
