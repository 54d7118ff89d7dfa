/*
 * Resolves the HLS stream URL for a file preview, or fails with a typed error. When the URL is
 * null or the feature is disabled, the public getHlsUrl returns an error without a request.
 * Otherwise it fetches the preview from FileSystemService on the transformer's schedulers. The
 * response status becomes either the preview URL or an HlsNotSupportedException.
 */
package com.welsafen.mobile.universalpreview.previewing

import com.welsafen.mobile.api.retrofit.FileSystemService
import com.welsafen.mobile.documentscanner.list.SchedulingTransformer
import timber.log.Timber
import preview.model.PreviewResponse
import preview.model.PreviewStatus
import rx.Observable

class HlsRepository @JvmOverloads constructor(
        private val service: FileSystemService,
        private val scheduler: SchedulingTransformer<PreviewResponse> = SchedulingTransformer()
) {

    fun getHlsUrl(enabled: Boolean, url: String?): Observable<String> {
        // A null URL and enabled == false both end in the same HlsDisabledException.
        return url?.let {
            when (enabled) {
                true -> getHlsUrl(url)
                false -> Observable.error(HlsDisabledException())
            }
        } ?: Observable.error(HlsDisabledException())
    }

    private fun getHlsUrl(url: String): Observable<String> {
        return service.getPreview(url)
                .compose(scheduler)
                .map {
                    // As an expression this when covers every PreviewStatus value, so a new status
                    // must be handled here before the code compiles.
                    when (it.status) {
                        PreviewStatus.COMPLETE -> {
                            Timber.d("Hls supported with url ${it.previewUrl}")
                            it.previewUrl
                        }
                        PreviewStatus.NOT_AVAILABLE -> {
                            Timber.d("Hls not supported")
                            // Throwing inside map ends the Observable with onError, so the
                            // subscriber sees it as an error.
                            throw HlsNotSupportedException()
                        }
                    }
                }
    }
}
