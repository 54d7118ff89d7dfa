/*
 * Converts between FileVersion values and the download and open-file command types, so a version
 * can become a GetFileCommand and a command can become a version again.
 */
@file:JvmName("FileVersionKt")

package com.welsafen.legacy.mark.offline

import cloud.galtavel.FileRow2
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.openfile.OpenFileCommand

fun FileRow2.mostRecent(): FileVersion.MostRecent = FileVersion.MostRecent(this)

fun FileVersion.toFileCommand(): GetFileCommand = when (this) {
  is FileVersion.SpecificVersion -> {
    GetFileCommand.GetFileCommandFactory.specificVersion(
      entryId,
      fileSize,
      // Versions are listed for rows of the file list, which are FileRow
      fileRow as FileRow,
      false,
    )
  }
  is FileVersion.MostRecent -> {
    val fileRow = fileRow
    GetFileCommand.GetFileCommandFactory.mostRecentVersion(
      fileRow.path,
      fileRow.eid,
      fileRow.local,
      fileRow.localRevEid,
      false,
      fileRow.size,
    )
  }
}

/**
 * The command's own row becomes the file row of the resulting version.
 */
fun OpenFileCommand.toFileVersion(): FileVersion = getFileCommand.toFileVersion(row)

fun GetFileCommand.toFileVersion(
  fileRowContract: FileRow2,
): FileVersion {
  val requestedEntryId: String? = requestedEntryId
  // A non-null requested entry id yields a SpecificVersion carrying the command's size; a null id
  // falls back to MostRecent for the same row.
  return requestedEntryId?.let {
    FileVersion.SpecificVersion(
      fileRow = fileRowContract,
      entryId = it,
      fileSize = size,
    )
  } ?: FileVersion.MostRecent(
    fileRow = fileRowContract,
  )
}
