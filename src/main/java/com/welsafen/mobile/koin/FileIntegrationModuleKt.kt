/*
 * Builds the file integration Koin module and adapts the app's FileRow model to the app.resources2
 * interfaces. toLinkFileRow wraps a row as a FileSelectionRequest whose entry id decides both
 * isLocal and shouldShowRecent. toFileCommand reads shouldShowRecent to build a GetFileCommand for
 * either the latest or a specific version, and mapListing exposes rows by name only.
 */
@file:JvmName("FileIntegrationModuleKt")

package com.welsafen.mobile.koin

import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.common.model.FileRowUtils
import com.welsafen.mobile.model.FileRow
import cloud.galtavel.FileRow2 as FileRowContract
import app.resources2.FileSelectionRequest
import app.resources2.Named
import org.koin.core.module.Module
import org.koin.dsl.module

val fileIntegrationModule: Module =
    module { fileIntegrationModuleDefinition() }

fun FileRowContract.toLinkFileRow(entryId: String?): FileSelectionRequest {
    return object : FileSelectionRequest {
        override val requestedEntryId: String?
            get() = entryId
        override val fileRowContract: FileRowContract
            get() = this@toLinkFileRow
        override val isLocal: Boolean
            get() {
                // With an entry id, the local copy matches only if localRevEid equals it; for
                // example, "e2" against "e1" yields false. Without one, isUpToDate decides.
                val isEntryIdMatching = entryId?.let { localRevEid == it } ?: isUpToDate
                val hasLocal = FileRowUtils.hasLocalFile(local)
                return hasLocal && isEntryIdMatching
            }
        /**
         * A null entry id means no particular version was asked for, so the latest one is used.
         */
        override fun shouldShowRecent(): Boolean = (entryId == null)
    }
}
fun FileRow.toSimpleFileRow(): Named {
    return object : Named {
        /**
         * The name is copied once when the object is created, so later changes to the row's name
         * are not seen.
         */
        override val name: String = this@toSimpleFileRow.name
    }
}

fun FileSelectionRequest.toFileCommand(): GetFileCommand {
    return if (shouldShowRecent()) {
        GetFileCommand.GetFileCommandFactory.mostRecentVersion(
            fileRowContract.path,
            fileRowContract.eid,
            fileRowContract.local,
            fileRowContract.localRevEid,
            false,
            fileRowContract.size
        )!!
    } else {
        GetFileCommand.GetFileCommandFactory.specificVersion(
            requestedEntryId,
            null,
            fileRowContract.size,
            fileRowContract as FileRow,
            false
        )!!
    }
}
/**
 * Returns a new list and leaves the input list unchanged.
 */
fun mapListing(fileRows: ArrayList<FileRow>): ArrayList<Named> {
    val linkFileRows = fileRows.map { it.toSimpleFileRow() }
    return ArrayList(linkFileRows)
}
