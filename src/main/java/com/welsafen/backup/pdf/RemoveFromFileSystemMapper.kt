/*
 * Passes the stored path read by the remove chain to the manager's file deletion, returning its
 * Single unchanged.
 */
package com.welsafen.backup.pdf

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class RemoveFromFileSystemMapper(private val owner: PdfBackupManager) : Function<String, SingleSource<out Unit>> {
    override fun apply(path: String): SingleSource<out Unit> {
        return owner.removeFromFileSystem(path)
    }
}
