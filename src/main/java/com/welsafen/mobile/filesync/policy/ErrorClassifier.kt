/*
 * Turns a sync failure into the message, code and retry decision stored on a file row; only
 * ApiIoException yields its own message, a code or a retry.
 */
package com.welsafen.mobile.filesync.policy

import com.welsafen.commons.exeptions.ApiIoException

private const val FILE_NAME_TOO_LONG_ERROR = "File name too long"
private const val MAX_RETRY_COUNTER = 5
private const val UNKNOWN_ERROR = "Unknown error"

internal fun getErrorMessage(e: Throwable): String {
    return when (e) {
        is ApiIoException -> {
            if (isFileNameTooLong(e)) {
                FILE_NAME_TOO_LONG_ERROR
            } else {
                e.message!!
            }
        }
        else -> UNKNOWN_ERROR
    }
}

internal fun getErrorCode(e: Throwable): Int? {
    return if(e is ApiIoException) {
        e.code
    } else {
        null
    }
}

/**
 * Looks at the cause's message, not the exception's own; a missing cause or message gives false.
 */
fun isFileNameTooLong(e: Throwable): Boolean {
    return e.cause?.message?.contains(FILE_NAME_TOO_LONG_ERROR) == true
}

fun isRetryable(e: Throwable): Boolean {
    return e is ApiIoException && !isFileNameTooLong(e) && e.isNetworkError()
}
