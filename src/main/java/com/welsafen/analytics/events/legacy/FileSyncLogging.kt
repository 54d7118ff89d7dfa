/*
 * Adds error logging to RxJava 1 observables used for file sync: API exceptions go to the sync
 * logger, and any other error becomes a file sync error event carrying its message.
 */
package com.welsafen.analytics.events.legacy

import com.welsafen.analytics.events.SyncEvents
import com.welsafen.commons.exeptions.ApiIoException
import rx.Observable

/**
 * @suppress
 */
fun <T> Observable<T>.logFilesSync(eventsLoggerSyncFiles: SyncEventsLogger): Observable<T> {
    return this.compose(log<T>(eventsLoggerSyncFiles))
}

fun <T> log(eventsLoggerSyncFiles: SyncEventsLogger) = rx.Observable.Transformer<T, T> { obs ->
    obs.doOnError {
        if (it is ApiIoException) {
            eventsLoggerSyncFiles.logApiException(it)
        } else {
            SyncEvents.fileSyncError(it.message).log()
        }
    }
}
