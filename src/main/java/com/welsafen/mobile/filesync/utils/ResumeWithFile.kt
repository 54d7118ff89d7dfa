package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.filesync.database.JaldaNex
import kotlin.coroutines.Continuation

/** Forwards the file result to a suspending continuation. */
class ResumeWithFile(
    private val continuation: Continuation<JaldaNex?>
) : (JaldaNex) -> Unit {
    override fun invoke(file: JaldaNex) {
        // Resumes with a non-null file; the paired error handler supplies null instead.
        continuation.resumeWith(Result.success(file))
    }
}
