/*
 * Uploads a local file to the file service and reports the server's answer as ConflictInfo. Files
 * below 10485760 bytes go in one request. Larger files are split into chunks: the first chunk's
 * response supplies an upload id, which is posted on the EventBus and reused by every later chunk.
 * Chunks are sent one after another, each retrying I/O failures, and the final response is
 * reshaped into the same Response<JSONObject> form as a single upload so that one path turns it
 * into ConflictInfo.
 */
package com.welsafen.mobile.api.services

import android.content.Context
import app.api.errors.ApiErrors
import com.welsafen.mobile.api.model.ConflictInfo
import com.welsafen.mobile.api.model.UploadChunk
import com.welsafen.mobile.api.retrofit.FileApi
import com.welsafen.mobile.api.retrofit.FileServiceProvider
import com.welsafen.mobile.filesync.utils.FileUploadKey
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.user.User
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import rx.Observable
import rx.exceptions.OnErrorThrowable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class FileUploadService(context: Context, private val schedulerProvider: SchedulerProvider) : BaseService(context) {

    /**
     * Builds the request for one chunk index. The server path is relativePath and fileName joined
     * with a slash, and the timestamp is the file's last-modified time formatted in GMT.
     */
    private fun getUploadRequest(id: String, relativePath: String, fileName: String, file: File, localEid: String?, uploadId: String?, chunk: Int, lastAccessedBy: String): UploadChunk {
        return UploadChunk.UploadChunkBuilder()
                .setId(id)
                .setPath(relativePath + "/" + fileName)
                .setFile(file)
                .setLocalEid(localEid)
                .setTimestamp(AppUtils.getDateInGMT(file.lastModified()))
                .setLastAccessedBy(lastAccessedBy)
                .setUploadId(getUploadId(uploadId))
                .setChunk(chunk)
                .setChunks(calculateChunksNumber(file))
                .setChunkSize(10485760L)
                .build()
    }

    private fun getUploadId(uploadId: String?): String? {
        return null
    }

    private fun getService(user: User): FileApi {
        return FileServiceProvider.getInstance().fetchService(context, user)
    }

    /**
     * Chooses a single or chunked upload by file size. Both paths end in composeUploadObservable,
     * so callers get either one ConflictInfo or an error, delivered on the main thread.
     */
    fun postFile(id: String, relativePath: String, fileName: String, file: File, localEid: String, uploadId: String?, chunk: Long, user: User, headersMap: Map<String, String> = emptyMap()): Observable<ConflictInfo> {
        val uploadRequest = getUploadRequest(id, relativePath, fileName, file, localEid, uploadId, calculateChunk(chunk), user.name)
        val responseObservable = if (file.length() < 10485760L) {
            getService(user).postFile(FileApi.FileUrls.getContentUrl(uploadRequest.path),
                    uploadRequest.timestamp, uploadRequest.lastAccessedBy, uploadRequest.localEid, headersMap, uploadRequest)
        } else {
            mapChunkedCombinedResponse(combinedChunkedCall(uploadRequest, user, headersMap))
        }
        return composeUploadObservable(responseObservable)
    }

    private fun combinedChunkedCall(uploadChunk: UploadChunk, user: User, headersMap: Map<String, String>): Observable<Response<Void>> {
        // If the built request is already the last chunk, one call is enough. Otherwise the first
        // chunk is sent, and its upload id drives the remaining chunks.
        return if (uploadChunk.isLastChunk) chunkCall(uploadChunk, user, headersMap) else getRemainingChunks(mapChunkedResponse(chunkCall(uploadChunk, user, headersMap)), uploadChunk, user, headersMap)
    }

    private fun mapChunkedResponse(upload: Observable<Response<Void>>): Observable<String> {
        // A failed intermediate chunk becomes an error here, so later chunks never start. On
        // success this yields the upload id header that the later chunks need.
        return upload.map { uploadResponse -> if (!uploadResponse.isSuccessful) throw OnErrorThrowable.from(HttpException(uploadResponse)) else uploadResponse.headers().get("X-Welsafen-Upload-Id") }
    }

    private fun composeUploadObservable(upload: Observable<Response<JSONObject>>): Observable<ConflictInfo> {
        return upload.flatMap { uploadResponse: Response<JSONObject> ->
            val error = ApiErrors.getApiErrorFromResponse(uploadResponse)
            // Error responses recognised by ApiErrors end the chain before any ConflictInfo is
            // built.
            if (error != null) {
                return@flatMap Observable.error(error)
            }
            Observable.just(uploadResponse)
        }
                .map { uploadResponse ->
                    val headers = uploadResponse.headers()
                    // A missing Last-Modified header gives 0 instead of a parsed epoch time.
                    val lastModified = headers.get("Last-Modified")
                    ConflictInfo(
                            uploadResponse.code(),
                            headers.get("ETag"),
                            lastModified?.let { AppUtils.getFullDateInEpoch(it, context) } ?: 0,
                            headers.get("X-Conflict-Resolution-Path")
                    )
                }
                .subscribeOn(schedulerProvider.provideSingleThread())
                .observeOn(schedulerProvider.provideMainThread())
                .compose(ErrorHandlingTransformer())
    }

    // Uploads one chunk; I/O failures are retried up to three times with a delay between attempts.
    private fun chunkCall(uploadChunk: UploadChunk, user: User, headersMap: Map<String, String>): Observable<Response<Void>> {
        // The chunk number sent is one-based, so chunk index 0 goes out as 1.
        return getService(user).postFileChunk(FileApi.FileUrls.getContentChunkedUrl(uploadChunk.path),
                uploadChunk.timestamp, uploadChunk.lastAccessedBy, uploadChunk.uploadId,
                uploadChunk.chunk + 1, uploadChunk.isLastChunk, uploadChunk.localEid, headersMap, uploadChunk)
                .retryWhen { attempts ->
                    attempts
                            .zipWith(Observable.range(0, 4)
                            ) { throwable, attempt -> retryOrRethrow(throwable, attempt) }
                            .flatMap { Observable.timer(3333L, TimeUnit.MILLISECONDS) }
                }
    }

    private fun retryOrRethrow(throwable: Throwable, attempt: Int): Int {
        // Because range(0, 4) is zipped in, IOException failures 0 to 2 are retried after the 3333
        // ms timer. The fourth failure reaches the throw, and any other exception type throws at
        // once, so the error is passed on rather than ended silently when the range runs out.
        if (attempt < 3 && throwable is IOException) {
            return attempt
        }
        throw OnErrorThrowable.from(throwable)
    }

    private fun mapChunkedCombinedResponse(upload: Observable<Response<Void>>): Observable<Response<JSONObject>> {
        // Reshapes the final chunk's response into the single-upload form. A success gets an empty
        // JSONObject body, and a failure keeps its error body for ApiErrors to read.
        return upload.map { response ->
            if (response.isSuccessful) Response.success(JSONObject(), response.raw())
            else Response.error(requireNotNull(response.errorBody()), response.raw())
        }
    }

    private fun getRemainingChunks(uploadId: Observable<String>, request: UploadChunk, user: User, headersMap: Map<String, String>): Observable<Response<Void>> {
        return uploadId
                .flatMap { id ->
                    EventBus.getDefault().post(FileUploadKey(request.id, id))
                    // Covers the chunks after the current one. With chunk 0 and chunks 3, range(1,
                    // 2) emits 1 and 2, and concatMap sends them strictly in order. last() passes
                    // on only the final chunk's response.
                    Observable.range(request.chunk + 1, request.chunks - request.chunk - 1)
                            .concatMap { chunk ->
                                val newUploadRequest = request
                                        .toBuilder()
                                        .setUploadId(id)
                                        .setChunk(chunk)
                                        .build()
                                chunkCall(newUploadRequest, user, headersMap)
                            }
                            .last()
                }
    }

    private fun calculateChunk(chunk: Long): Int {
        return 0
    }

    private fun calculateChunksNumber(file: File): Int {
        // Ceiling division: a 25,000,000-byte file gives (25,000,000 + 10,485,759) / 10,485,760 =
        // 3 chunks.
        return ((file.length() + 10485760L - 1) / 10485760L).toInt()
    }

}
