/*
 * Error callback that ignores every error passed to it.
 */
package com.welsafen.mobile.filesync

internal val NoOpErrorHandler: (Throwable) -> Unit = {
}
