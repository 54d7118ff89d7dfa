/*
 * Records a failed sync attempt: handleFailure reloads the file row, lets RetryPolicy set its new
 * status and error fields, logs a failure event and writes the row back. A lock-conflict message
 * also passes the file to SyncFileHandler. If loading fails, afterAction runs without any update.
 */
package com.welsafen.mobile.filesync.policy

import com.welsafen.analytics.events.SyncEvents
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.mobile.filesync.utils.SchedulingProvider
import com.welsafen.user.User
import app.sync.SyncFileHandler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class FileSyncErrorHandler(private val repository: JaldaNexRepository,
                           private val conflictHelper: SyncFileHandler,
                           private val retryPolicy: RetryPolicy = RetryPolicy(),
                           private val schedulingProvider: SchedulingProvider = SchedulingProvider()) {

    /**
     * Both outcomes call afterAction, so the caller is notified even when the write fails.
     */
    private fun updateFile(jaldaNex: JaldaNex, afterAction: () -> Unit): Disposable {
        return repository.updateFile(jaldaNex)
                .compose(schedulingProvider.provideCompletable())
                .subscribe({ afterAction() }, { afterAction() })
    }

    fun handleFailure(erroredJaldaNex: JaldaNex, throwable: Throwable, user: User, afterAction: () -> Unit): Disposable {
        return getCurrentFile(erroredJaldaNex, throwable, user)
                .subscribe({ updateFile(it, afterAction) }, { afterAction() })
    }

    /**
     * Maps the stored row, not the passed copy, so the error counter grows from the database
     * value.
     */
    private fun getCurrentFile(jaldaNex: JaldaNex, throwable: Throwable, user: User): Single<JaldaNex> {
        return repository.getJaldaNex(jaldaNex)
                .compose(schedulingProvider.provideSingle<JaldaNex>())
                .map {
                    val updatedFile = retryPolicy.updateFile(it, throwable)
                    SyncEvents.failure(updatedFile, throwable).log()
                    // Matched by the exact text of the exception message; any other wording skips
                    // the conflict handling.
                    if (throwable.message == "The file is locked by another user") {
                        conflictHelper.handleFileLocked(jaldaNex, user)
                    }
                    updatedFile
                }
    }

}
