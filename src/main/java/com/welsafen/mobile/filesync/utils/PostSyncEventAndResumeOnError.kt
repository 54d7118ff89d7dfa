package com.welsafen.mobile.filesync.utils

import app.sync.state.ResumeSyncEvent
import kotlin.coroutines.Continuation
import org.greenrobot.eventbus.EventBus

/**
 * Post resume sync event to EventBus, then resume awaiting coroutine on error.
 */
class PostSyncEventAndResumeOnError(
    private val continuation: Continuation<Result<Unit>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The resume sync event is posted on failure too, before the error is handed back.
        EventBus.getDefault().post(ResumeSyncEvent())
        continuation.resumeWith(Result.success(Result.failure(error)))
    }
}
