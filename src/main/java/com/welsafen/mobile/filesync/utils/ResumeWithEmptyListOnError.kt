package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.filesync.database.JaldaNex
import kotlin.coroutines.Continuation

/** Resumes a continuation with an empty list when an error occurs. */
class ResumeWithEmptyListOnError(
    private val continuation: Continuation<List<JaldaNex>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The error is discarded; callers see an empty list, indistinguishable from having no
        // files.
        continuation.resumeWith(Result.success(emptyList()))
    }
}
