/*
 * Computes the row a failure leaves behind, stamping the error time, code and message from
 * ErrorClassifier in every branch; the status depends on whether the error is retryable and on the
 * raised counter.
 */
package com.welsafen.mobile.filesync.policy

import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.commons.models.jaldanex.FileSyncStatus

class RetryPolicy(private val maxRetryCounter: Int = 5) {

    fun updateFile(erroredJaldaNex: JaldaNex, throwable: Throwable): JaldaNex {
        val now = System.currentTimeMillis()

        // Retryable errors are retried until the counter reaches the limit.
        if (isRetryable(throwable)) {
            val errorCounter = erroredJaldaNex.errorCounter + 1
            // With the default limit of 5, a row at counter 4 reaches 5 here and is marked
            // ERRORED; at counter 3 it becomes 4 and is marked TO_RETRY.
            if (errorCounter == maxRetryCounter) {
                return erroredJaldaNex.copy(status = FileSyncStatus.ERRORED,
                        lastErrorTimestamp = now,
                        errorCounter = errorCounter,
                        errorCode = getErrorCode(throwable),
                        errorMessage = getErrorMessage(throwable))
            } else {
                return erroredJaldaNex.copy(status = FileSyncStatus.TO_RETRY,
                        lastErrorTimestamp = now,
                        errorCounter = errorCounter,
                        errorCode = getErrorCode(throwable),
                        errorMessage = getErrorMessage(throwable))
            }
        }
        // Non-retryable failures keep the counter but clear transfer progress and uploadId, so no
        // partial transfer state is kept.
        return erroredJaldaNex.copy(status = FileSyncStatus.ERRORED,
                lastErrorTimestamp = now,
                errorCode = getErrorCode(throwable),
                errorMessage = getErrorMessage(throwable),
                fileProgressSize = 0L,
                uploadId = null)

    }

}
