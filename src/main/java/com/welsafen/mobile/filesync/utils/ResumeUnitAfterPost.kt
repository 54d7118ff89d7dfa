package com.welsafen.mobile.filesync.utils

import io.reactivex.functions.Action
import kotlin.coroutines.Continuation

/** Forwards a successful Unit result to a suspending continuation. */
class ResumeUnitAfterPost(
    private val continuation: Continuation<Result<Unit>>
) : Action {
    override fun run() {
        // Wrapped twice: the coroutine resumes normally and reads success from the inner Result.
        continuation.resumeWith(Result.success(Result.success(Unit)))
    }
}
