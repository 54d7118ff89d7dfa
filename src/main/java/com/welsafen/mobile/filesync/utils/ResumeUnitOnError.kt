package com.welsafen.mobile.filesync.utils

import kotlin.coroutines.Continuation

/** Resumes a continuation with a failed result when an error occurs. */
class ResumeUnitOnError(
    private val continuation: Continuation<Result<Unit>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Failure is returned as a value, so the awaiting coroutine does not throw.
        continuation.resumeWith(Result.success(Result.failure(error)))
    }
}
