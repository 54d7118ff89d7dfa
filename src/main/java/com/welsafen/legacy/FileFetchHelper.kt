/*
 * Resolves a file id into a UiState by asking a local source first and calling the remote source
 * only when the local one answers UiState.Ready. LocalSource reads the row from a FileRepository
 * obtained through Koin. It maps a found row to FileContent or Empty by permission, and a missing
 * row to Ready. Remote turns an Rx subscription to FileService into a suspending call, and its
 * observer resumes the continuation with a state built from the emitted row or from the error. A
 * row whose permission parses to PermissionLevel.NAV counts as not allowed.
 */
package com.welsafen.legacy

import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.commons.exeptions.getFileStatus
import com.welsafen.commons.file.PermissionLevel
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.model.FileRow
import cloud.galtavel.FileRepository
import cloud.galtavel.FileRow2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import rx.Observer
import ai.state.UiState
import java.net.UnknownHostException

/**
 * Loads a file row from the local source and falls back to the remote one when it is not found locally.
 */
class FileFetchHelper(
        private val remote: FileFetcher,
        private val local: FileFetcher
) : FileFetcher {
    override suspend fun fetch(id: String): UiState<FileRow2> = local.fetch(id).let {
        when (it) {
            // Ready means not found locally; any other local state, Empty included, is returned
            // without a remote call.
            UiState.Ready -> remote.fetch(id)
            else -> it
        }
    }

    class LocalSource : FileFetcher, KoinComponent {
        override suspend fun fetch(
            id: String
        ): UiState<FileRow2> = get<FileRepository>().getRowByCloudId(cloudId = id)?.run {
            if (isPermissionAllowed(this)) UiState.FileContent(this@run)
            else UiState.Empty
        } ?: UiState.Ready
    }

    class Remote : FileFetcher {
        private suspend fun fetchFile(id: String) = suspendCancellableCoroutine<Result<UiState<FileRow2>>> {
            // The subscription is kept so that cancelling the suspended caller unsubscribes and no
            // later callback reaches the continuation.
            val subscribeJob = FileService(WelsafenAppObj.context).getFileById(id)
                    .subscribe(FileRowObserver(it))
            it.invokeOnCancellation { subscribeJob?.unsubscribe() }
        }

        override suspend fun fetch(id: String): UiState<FileRow2> =
                fetchFile(id).let {
                    // A failed outer Result becomes Cancelled; otherwise the state produced by the
                    // observer is returned.
                    if (it.isFailure) UiState.Cancelled
                    else it.getOrThrow()
                }

        class FileRowObserver(
            private val continuation: CancellableContinuation<Result<UiState<FileRow2>>>) : Observer<FileRow> {
            /**
             * The viewer-only check runs before the permission check, so a matching row yields
             * Failure even if its permission is allowed; a null row or null path yields Ready.
             */
            override fun onNext(row: FileRow?) {
                val result = row?.run {
                    when {
                        path != null -> {
                            if (ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(row)) {
                                UiState.Failure
                            } else if (isPermissionAllowed(row)) {
                                UiState.FileContent(row)
                            } else UiState.Empty
                        }
                        else -> UiState.Ready
                    }
                } ?: UiState.Ready
                // The continuation's value type is itself a Result, so the state is wrapped twice:
                // once for resumeWith and once for the value fetch() inspects.
                continuation.resumeWith(Result.success(Result.success(result)))
            }

            /**
             * Nothing happens on completion; the caller is resumed only from onNext or onError.
             */
            override fun onCompleted() {}
            override fun onError(exception: Throwable) {
                // An ApiIoException maps to its file status, a missing host maps to Loading, and
                // any other error maps to Ready.
                val result = when (exception) {
                    is ApiIoException -> exception.getFileStatus()
                    is UnknownHostException -> UiState.Loading
                    else -> UiState.Ready
                }
                continuation.resumeWith(Result.success(Result.success(result)))
            }
        }
    }
}

/**
 * Only NAV is in the denied list, so a row with any other parsed level is allowed.
 */
private fun isPermissionAllowed(fileRow: FileRow): Boolean{
    val permissionLevels = listOf(PermissionLevel.NAV)
    val permission =  PermissionLevel.fromString(fileRow.permission)
    return !permissionLevels.contains(permission)
}

/**
 * The cast throws ClassCastException unless the FileRow2 instance is also a FileRow.
 */
private fun isPermissionAllowed(fileRow: FileRow2): Boolean {
    return isPermissionAllowed(
        fileRow as FileRow
    )
}
