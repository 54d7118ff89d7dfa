/*
 * Holds a FileRow in an AtomicReference, starting from the DEFAULT row.
 */
package com.welsafen.refresh.file

import app.text.empty
import com.welsafen.mobile.model.FileRow
import com.welsafen.refresh.ValueStore
import java.util.concurrent.atomic.AtomicReference

class FileRowState(
        override val state : AtomicReference<FileRow> = AtomicReference(DEFAULT),
        override val default : FileRow = DEFAULT
) : ValueStore<FileRow> {

    companion object Util {
        /**
         * Both constructor defaults use this one instance, so a new state starts out holding its
         * own default row.
         */
        val DEFAULT = FileRow().apply { path = String.empty() }
    }

}
