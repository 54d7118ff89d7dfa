package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.utils.AppUtils

/** Logs an error callback to Crashlytics. */
object LogCrashlyticsError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only reports the error; nothing is rethrown or passed back to the caller.
        AppUtils.logCrashlyticsException(error)
    }
}
