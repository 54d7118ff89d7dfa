/*
 * Ignores the Unit from the file deletion step and continues the remove chain by dropping the
 * entry for the captured key.
 */
package com.welsafen.backup.pdf

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class RemoveFromStorageMapper(private val owner: PdfBackupManager, private val key: String) : Function<Unit, SingleSource<out Unit>> {
    override fun apply(unit: Unit): SingleSource<out Unit> {
        return owner.removeFromStorage(key)
    }
}
