package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.filesync.database.JaldaNex
import kotlin.coroutines.Continuation

/** Forwards the list result to a suspending continuation. */
class ResumeWithPageList(
    private val continuation: Continuation<List<JaldaNex>>
) : (List<JaldaNex>) -> Unit {
    override fun invoke(files: List<JaldaNex>) {
        // A continuation may be resumed only once, so each instance carries a single result.
        continuation.resumeWith(Result.success(files))
    }
}
