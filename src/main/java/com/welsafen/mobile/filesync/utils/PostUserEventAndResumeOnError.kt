package com.welsafen.mobile.filesync.utils

import com.welsafen.user.User2
import app.sync.state.CurrentUserHolder
import kotlin.coroutines.Continuation
import org.greenrobot.eventbus.EventBus

/**
 * Post current user to EventBus, then resume awaiting coroutine on error.
 */
class PostUserEventAndResumeOnError(
    private val user: User2,
    private val continuation: Continuation<Result<Unit>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The user is posted even on failure, so subscribers are notified either way.
        EventBus.getDefault().post(CurrentUserHolder(user))
        // The error travels as an inner failure, so the awaiting coroutine receives it without a
        // throw.
        continuation.resumeWith(Result.success(Result.failure(error)))
    }
}
