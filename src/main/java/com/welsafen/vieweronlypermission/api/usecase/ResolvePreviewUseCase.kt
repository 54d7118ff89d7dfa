package com.welsafen.vieweronlypermission.api.usecase

import api.model.TriggerPreview
import app.core.ClientInfoHolder
import app.dispatch.DispatcherProvider
import app.time.delay
import com.welsafen.vieweronlypermission.api.ViewerOnlyPermissionApi
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private const val TAG = "ResolvePreviewUseCase"
private const val PAGE_NUMBER_TO_REPLACE = "{page}"

/** Prepare preview */
class ResolvePreviewUseCase(
  private val dispatcherProvider: DispatcherProvider,
) {

  private val api: ViewerOnlyPermissionApi by lazy { ViewerOnlyPermissionApi() }

  private fun buildPaths(path: String, pageCount: Int): List<String> {
    return (1..pageCount).map { domain() + pagePath(path, it) }
  }

  private fun domain() = "https://" + ClientInfoHolder.clientInfo.domainUrl.invoke()
  private fun pagePath(path: String, page: Int) = path.replace(PAGE_NUMBER_TO_REPLACE, "$page")

  // Polls the trigger endpoint once per second until the preview no longer needs a retry.
  private suspend fun retryTrigger(entryId: String, action: suspend () -> Unit): TriggerPreview {
    var result: Result<TriggerPreview>
    do {
      // The wait precedes each poll, so even the first retry starts a second after the initial
      // check.
      delay(DURATION_ONE_SECOND)
      result = api.getTriggerPreview(entryId = entryId)
      // Runs after every poll, emitting one Waiting per attempt.
      action()
    } while (result.getOrNull()?.needToRetry() == true)
    // A failed poll stops the loop and is thrown here, not emitted as Failure.
    return result.getOrThrow()
  }

  suspend fun resolve(eid: String): Flow<PreviewResult> {
    return flow {
      emit(PreviewResult.Progress)

      val triggerPreview = api.getTriggerPreview(entryId = eid)
        .map { preview ->
          if (preview.needToRetry()) {
            retryTrigger(entryId = eid) { emit(PreviewResult.Waiting) }
          } else {
            preview
          }
        }
        .getOrElse { e ->
          Timber.tag(TAG).e(e, "Preview resolve error")
          emit(PreviewResult.Failure)
          // Ends the flow so nothing follows Failure.
          return@flow
        }

      val previewDetails = api.getPreviewDetails(previewId = triggerPreview.previewId)
        .getOrThrow()

      when {
        previewDetails.isSuccess() -> PreviewResult.Success(
          buildPaths(
            previewDetails.imagePath,
            previewDetails.pageCount ?: 0
          )
        )

        previewDetails.isInvalid() -> PreviewResult.InvalidFileFailure
        else -> PreviewResult.Failure
      }
        .also { status ->
          Timber.tag(TAG).d("Preview resolve success, status=$status")
          emit(status)
        }
    }.flowOn(dispatcherProvider.io)
  }

  sealed class PreviewResult {
    data object Progress : PreviewResult()
    data object Waiting : PreviewResult()
    data class Success(val paths: List<String>) : PreviewResult()
    data object InvalidFileFailure : PreviewResult()
    data object Failure : PreviewResult()
  }
}
