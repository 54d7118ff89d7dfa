/*
 * A Throwable handler that ignores every error it receives.
 */
package com.welsafen.mobile.filesync.utils

internal object NoOpThrowableFunction : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {}
}
