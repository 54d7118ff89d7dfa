package com.welsafen.mobile.filesync.utils

import app.sync.state.ResumeSyncEvent
import io.reactivex.functions.Action
import kotlin.coroutines.Continuation
import org.greenrobot.eventbus.EventBus

/**
 * Post resume sync event to EventBus, then resume awaiting coroutine on success.
 */
class PostSyncEventAndResume(
    private val continuation: Continuation<Result<Unit>>
) : Action {
    override fun run() {
        // The resume sync event is posted before the awaiting coroutine continues, not after.
        EventBus.getDefault().post(ResumeSyncEvent())
        continuation.resumeWith(Result.success(Result.success(Unit)))
    }
}
