/*
 * Maps each JaldaNex, in list order, to a triple of its cloud parent path, database id and a
 * FileStatus built from its progress and sync status.
 */
package com.welsafen.mobile.homepage

import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.seltaria.ui.main.suggestions.FileStatus

internal fun List<JaldaNex>.toTriple(): List<Triple<String, String, FileStatus>> =
    map {
        Triple(
            first = it.cloudParentPath,
            second = it.databaseId,
            third = FileStatus(
                percent = it.currentProgress,
                status = it.fileSyncStatus
            )
        )
    }
