package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.filesync.database.JaldaNex
import kotlin.coroutines.Continuation

/** Resumes a continuation with null when an error occurs. */
class ResumeWithNullFileOnError(
    private val continuation: Continuation<JaldaNex?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The error is dropped; callers receive null and cannot tell why.
        continuation.resumeWith(Result.success(null))
    }
}
