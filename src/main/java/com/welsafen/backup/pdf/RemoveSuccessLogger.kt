/*
 * Debug-logs the key when the remove chain for a stored key ends.
 */
package com.welsafen.backup.pdf

import timber.log.Timber

class RemoveSuccessLogger(private val key: String) : (Unit?, Throwable?) -> Unit {
    override fun invoke(result: Unit?, throwable: Throwable?) {
        Timber.d("Backup remove success, key=$key")
    }

}
