package com.welsafen.mobile.text.loadfile

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates a [Job] for loading file content
 */
class LoadFileJob private constructor(private val scope: CoroutineScope) {

    /**
     * No-op defaults let unregistered callbacks be invoked without checks.
     */
    private var onSuccess: (String, Boolean) -> Unit = { _, _ -> }
    private var onFailure: (Throwable) -> Unit = { }
    private var onStarted: () -> Unit = { }
    private var onFinished: () -> Unit = { }

    companion object {

        const val LIMIT = 8192

        /**
         * Creates a [LoadFileJob] whose load coroutines are started in [scope].
         */
        @JvmStatic
        fun withScope(scope: CoroutineScope): LoadFileJob =
            LoadFileJob(scope)

    }

    /**
     * Starts a load file coroutine.
     * A new coroutine if any can be canceled by invoking [Job.cancel] method.
     *
     * **Warning**: coroutine will NOT be cancelled or finished immediately
     * and there is no guarantee that cancelled coroutine did not complete load file operation,
     * Make sure to check current coroutine state using [Job.isActive] method as needed.
     *
     * @param request description file object that describes targeted file and request parameters
     * @param default describes default file content to be returned in the case when described file is missing
     * (is not existed).
     * Note: the requested page is irrelevant when handling the case with missing file.
     *
     * @return [Job] for started coroutine.
     */
    fun load(
        request: LoadFileRequest,
        default: String,
    ): Job =
        scope.launch(Dispatchers.IO) {
            // All callbacks run on the main dispatcher, while the file work stays on IO.
            withContext(Dispatchers.Main) { onStarted() }
            val result =
                runCatching {
                    val file =
                        File(request.path)
                    when {
                        // The page number becomes a character offset: page 0 skips nothing, and
                        // page 2 skips 2 × 8192 = 16384 characters before reading.
                        file.exists() ->
                            getStringFromFile(
                                file.absolutePath,
                                limit = request.page * LIMIT,
                            )
                        // A missing file that is marked new yields the default text, flagged as
                        // fully loaded whatever the page.
                        request.isNew ->
                            default
                                .let { content ->
                                    content to true
                                }
                        else ->
                            throw LoadFileException(LoadFileError.NOT_FOUND)
                    }
                }
            // onFinished always runs before onFailure or onSuccess, and only one of those two
            // runs. If the job was cancelled, entering this context throws, so no callback runs.
            withContext(Dispatchers.Main) {
                onFinished()
                result.exceptionOrNull()?.let { onFailure(it) }
                result.onSuccess { (text, isEOF) ->
                    onSuccess(text, isEOF)
                }
            }
        }

    private fun getStringFromFile(
        filePath: String,
        limit: Int,
    ): Pair<String, Boolean> =
        FileInputStream(File(filePath)).use { fis ->
            fis.convertStreamToString(limit)
        }

    // Skips `limit` characters, then reads about LIMIT characters; the flag tells whether
    // fewer than LIMIT characters were left.
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun InputStream.convertStreamToString(
        limit: Int,
    ): Pair<String, Boolean> {
        val bufferLimit = 1024
        val buffer = CharArray(bufferLimit)
        var limitCounter = 0
        val isFullLoaded: Boolean
        val string =
            with(StringBuilder()) {
                // Skip and read count decoded characters, not bytes, using the platform default
                // charset. Closing the reader also closes the file stream.
                InputStreamReader(this@convertStreamToString).use { reader ->
                    reader.skip(limit.toLong())
                    // Reads continue until at least LIMIT characters are collected, so a short
                    // read can push the total past LIMIT by up to bufferLimit - 1.
                    while (limitCounter < LIMIT) {
                        val currentBufferSize = reader.read(buffer)
                        if (currentBufferSize == -1) break
                        append(buffer, 0, currentBufferSize)
                        limitCounter += currentBufferSize
                    }
                }
                // If exactly LIMIT characters were left, the flag is false even though the end was
                // reached. The next page then returns an empty string with true.
                isFullLoaded = limitCounter < LIMIT
                toString()
            }

        return string to isFullLoaded
    }

    /**
     * Register callback for success operation.
     * @param callback function called when operation is successfully finished.
     * Invoked with loaded contents and a flag telling whether the end of the file was reached.
     */
    fun onSuccess(
        callback: (String, Boolean) -> Unit,
    ): LoadFileJob {
        onSuccess = callback
        return this
    }

    /**
     * Register callback for failed operation.
     * @param callback function called when operation is not finished due to an error.
     */
    fun onFailure(
        callback: (Throwable) -> Unit,
    ): LoadFileJob {
        onFailure = callback
        return this
    }

    /**
     * Register callback for started operation.
     *
     * @param callback function called before background operation is started.
     */
    fun onStarted(
        callback: () -> Unit,
    ): LoadFileJob {
        onStarted = callback
        return this
    }

    /**
     * Register callback for finished operation.
     *
     * @param callback function called after background operation is finished
     * (either successfully or unsuccessfully).
     *
     * Warning: this function is called with any operation result including failures
     * unlike [onSuccess] and [onFailure] callbacks which are called only in one type execution.
     */
    fun onFinished(
        callback: () -> Unit,
    ): LoadFileJob {
        onFinished = callback
        return this
    }


}
