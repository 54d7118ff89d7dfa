/*
 * Describes the state a sync row shows: an upload, an in-progress state with update-complete and
 * download-complete variants, or an error that is either offline or carries a message. Each state
 * carries three flags that are fixed when it is constructed.
 */
package com.welsafen.mobile.sync

sealed class SyncState protected constructor(
        val isIdle: Boolean = false,
        val isFinished: Boolean = false,
        val fromSoftUpdate: Boolean = false
) {

    class UploadState(
            isIdle: Boolean = false,
            isFinished: Boolean = false,
            fromSoftUpdate: Boolean = false
    ) : SyncState(isIdle, isFinished, fromSoftUpdate)

    /**
     * Being sealed makes this class abstract, so only its two nested subclasses can be created.
     */
    sealed class InProgressState(
            isIdle: Boolean = false,
            isFinished: Boolean = false,
            fromSoftUpdate: Boolean = false
    ) : SyncState(isIdle, isFinished, fromSoftUpdate) {

        class UpdateCompleteState(
                isIdle: Boolean = false,
                isFinished: Boolean = false,
                fromSoftUpdate: Boolean = false
        ) : InProgressState(isIdle, isFinished, fromSoftUpdate)

        class DownloadCompleteState(
                isIdle: Boolean = false,
                isFinished: Boolean = false,
                fromSoftUpdate: Boolean = false
        ) : InProgressState(isIdle, isFinished, fromSoftUpdate)
    }

    /**
     * Calls the base constructor with all defaults, so isIdle, isFinished and fromSoftUpdate are
     * false for every error state.
     */
    sealed class ErrorState : SyncState() {
        object OfflineState : ErrorState()

        class MessageErrorState(
                val errorMessage: String?
        ) : ErrorState()
    }
}
