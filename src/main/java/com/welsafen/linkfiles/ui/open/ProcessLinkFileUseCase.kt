/*
 * Turns a selected file into a stream of URL states: it emits idle, downloads the file, gets a
 * local copy according to the encryption setting, parses it as an Internet Shortcut, then emits
 * the found URL or a parsing error. Any exception thrown along the way becomes an error state, and
 * the work runs on the IO dispatcher.
 */
package com.welsafen.linkfiles.ui.open

import app.dispatch.DispatcherProvider
import app.prefs.AppSettings
import app.resources2.FileProvider
import app.resources2.FileSelectionRequest
import app.resources2.LinkDownloader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

class ProcessLinkFileUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val userSettings: AppSettings,
    private val externalFileProvider: LinkDownloader,
    private val localFileProvider: FileProvider,
    private val linkFileContentParser: InternetShortcutParser
) {
    suspend fun process(linkFileRow: FileSelectionRequest): Flow<UrlProcessingState> = flow {
        emit(UrlProcessingState.IdleState)

        val localRow = externalFileProvider.download(linkFileRow)
        // getOrThrow rethrows a failed result, which the catch below turns into an error state.
        val localFile = (localFileProvider.provide(userSettings.encryptLocalFiles, localRow) as Result<File?>)
            .getOrThrow()

        val url = if (localFile != null) {
            linkFileContentParser.parse(localFile)
        } else {
            null
        }
        val state = if (url != null) {
            UrlProcessingState.UrlFoundState(url)
        } else {
            UrlProcessingState.ErrorState(PARSING_ERROR)
        }

        emit(state)
    }.catch {
        // An exception with no message falls back to the generic processing error text.
        emit(UrlProcessingState.ErrorState(it.message ?: PROCESSING_ERROR))
    }.flowOn(dispatcherProvider.io)

    companion object {
        private const val PROCESSING_ERROR = "Url file processing error"
        private const val PARSING_ERROR = "Not a valid Internet Shortcut"
    }
}
