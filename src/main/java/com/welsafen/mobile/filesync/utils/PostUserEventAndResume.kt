package com.welsafen.mobile.filesync.utils

import com.welsafen.user.User2
import app.sync.state.CurrentUserHolder
import io.reactivex.functions.Action
import kotlin.coroutines.Continuation
import org.greenrobot.eventbus.EventBus

/**
 * Post current user to EventBus, then resume awaiting coroutine on success.
 */
class PostUserEventAndResume(
    private val user: User2,
    private val continuation: Continuation<Result<Unit>>
) : Action {
    override fun run() {
        // Posting comes first, so the user event is issued before the awaiting coroutine
        // continues.
        EventBus.getDefault().post(CurrentUserHolder(user))
        // Outer success resumes normally; the inner Result carries the outcome instead of
        // throwing.
        continuation.resumeWith(Result.success(Result.success(Unit)))
    }
}
