/*
 * Gets a readable local file for a FileVersion, reusing the copy on disk when the wanted revision
 * is already there and downloading it otherwise. A download runs on the IO dispatcher, posts its
 * result on the event bus from the main thread, then looks the row up again by path. Decryption
 * into an internal file happens only when the encryptLocalFiles setting is on, and
 * downloadWithStatus turns the outcome into a UiState.
 */
package com.welsafen.legacy.mark.offline

import ai.state.UiState
import android.content.Context
import app.prefs.AppSettings
import cloud.galtavel.FileRepository
import cloud.galtavel.FileRow2
import com.welsafen.commons.exeptions.getFileStatus
import com.welsafen.legacy.rx.awaitOne
import com.welsafen.mobile.api.model.DownloadResult
import com.welsafen.mobile.api.model.FileProgress
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.api.services.FileDownloadService
import com.welsafen.mobile.encryption.DecryptUtil
import com.welsafen.mobile.openfile.DownloadResultHolder
import com.welsafen.mobile.sync.ProgressListener
import com.welsafen.mobile.utils.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class MarkOffline(
  private val context: Context,
) : KoinComponent {
  private val userSettings: AppSettings by inject()

  /**
   * A failure from the download stream or a missing row comes back as a failed Result instead of
   * being thrown.
   */
  private suspend fun downloadFile(command: GetFileCommand): Result<File> {
    return withContext(Dispatchers.IO) {
      // Progress updates are ignored
      val callback = object : ProgressListener {
        override fun onProgressUpdate(fileProgress: FileProgress) {
          // No-op
        }
      }

      val command = FileDownloadService(context).downloadFile(command, callback)
      val commandResultSimple = command.awaitOne().getOrElse {
        return@withContext Result.failure(it)
      }!!

      // Post download result
      postDownloadResult(commandResultSimple)

      // Get file row
      val fileRow = get<FileRepository>().getRowAtAbsolutePath(commandResultSimple.command.path)
        ?: return@withContext Result.failure(NullPointerException("dbRow is null"))

      // The row is read again by the downloaded command's path, so decryption sees the row as
      // stored after the download.
      getDecryptedFile(fileRow)
    }
  }

  private fun getDecryptedFile(fileRow: FileRow2): Result<File> = kotlin.runCatching {
    // With encryption on, the stored file is decrypted into an internal path and that path is
    // returned; otherwise the local file is returned as stored. Any exception becomes a failed
    // Result and its stack trace is printed.
    if (userSettings.encryptLocalFiles) {
      val encryptedFile = AppUtils.getLocalFile(context, fileRow.local, fileRow.path)
      DecryptUtil.decrypt(
        encryptedFile,
        AppUtils.getInternalDecryptedFile(fileRow.path, context),
        context,
      )
      return@runCatching AppUtils.getInternalDecryptedFile(fileRow.path, context)
    } else {
      return@runCatching AppUtils.getLocalFile(context, fileRow.local, fileRow.path)
    }
  }.onFailure {
    it.printStackTrace()
  }

  private suspend fun postDownloadResult(downloadResult: DownloadResult) {
    withContext(Dispatchers.Main) { EventBus.getDefault().post(DownloadResultHolder(downloadResult)) }
  }

  suspend fun download(
    fileVersion: FileVersion,
  ): Result<File> {
    // The local copy is reused only when hasLocalFile confirms the wanted revision is present;
    // otherwise a command is built from the version and downloaded.
    return fileVersion.takeIf { file -> file.hasLocalFile() }?.fileRow
      ?.let { fileRow ->
        getDecryptedFile(fileRow)
      } ?: downloadFile(fileVersion.toFileCommand())
  }

  suspend fun downloadWithStatus(fileVersion: FileVersion): UiState<File> {
    val decryptedFile = download(fileVersion)
    // A success that holds null maps to Cancelled, and a failure's exception is mapped to a status
    // by getFileStatus.
    return if (decryptedFile.isSuccess) {
      decryptedFile.getOrNull()?.let { file ->
        UiState.FileContent(file)
      } ?: UiState.Cancelled
    } else if (decryptedFile.isFailure) {
      decryptedFile.exceptionOrNull().getFileStatus()
    } else {
      UiState.Cancelled
    }
  }
}
