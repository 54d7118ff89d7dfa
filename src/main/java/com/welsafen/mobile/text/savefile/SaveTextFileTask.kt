/*
 * Rebuilds a text file by writing new leading text into a destination file, copying the old file's
 * content after a given number of characters, and then renaming the destination over the old file.
 * Callers set callbacks through chained setters and then call save. The file work runs on the IO
 * dispatcher, and every callback runs on the main dispatcher.
 */
package com.welsafen.mobile.text.savefile

import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.utils.AppUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each callback defaults to a no-op, so any setter that is never called is harmless. Setters only
 * affect a save started after them.
 */
class SaveTextFileTask private constructor(private val scope: CoroutineScope) {

    companion object {
        private const val TAG = "SaveTextFileTask"

        @JvmStatic
        fun withScope(scope: CoroutineScope): SaveTextFileTask {
            return SaveTextFileTask(scope)
        }
    }

    private var onSuccess: () -> Unit = {}
    private var onFailure: (Throwable) -> Unit = {}
    private var onStarted: () -> Unit = {}
    private var onFinished: () -> Unit = {}

    fun onSuccess(callback: () -> Unit): SaveTextFileTask {
        onSuccess = callback
        return this
    }

    fun onFailure(callback: (Throwable) -> Unit): SaveTextFileTask {
        onFailure = callback
        return this
    }

    fun onFinished(callback: () -> Unit): SaveTextFileTask {
        onFinished = callback
        return this
    }

    fun onStarted(callback: () -> Unit): SaveTextFileTask {
        onStarted = callback
        return this
    }

    /**
     * For example, text "abc" with skipped 2 over an old file holding "xyzw" produces "abczw" at
     * filePath.
     */
    fun save(request: SaveFileRequest): Job {
        return scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                onStarted()
            }
            val result = runCatching {
                val dest = File(request.destPath)
                if (!dest.exists()) {
                    dest.parentFile.mkdirs()
                    dest.createNewFile()
                }
                FileWriter(dest).use { writer ->
                    writer.write(request.text)
                    val existingFile = File(request.filePath)
                    // The tail is copied only when the old file is longer than skipped. Otherwise
                    // the destination holds only the new text.
                    if (existingFile.length() > request.skipped) {
                        BufferedReader(InputStreamReader(FileInputStream(existingFile))).use {
                            // BufferedReader.skip counts decoded characters, not bytes.
                            it.skip(request.skipped)
                            val buffer = CharArray(1024)
                            var amountRead: Int
                            while (it.read(buffer).also { read -> amountRead = read } != -1) {
                                writer.write(buffer, 0, amountRead)
                            }
                        }
                    }
                }

                //Rename created file to its original name
                if (!dest.renameTo(File(request.filePath)))
                    // renameTo reports failure by returning false, so this throw is what makes
                    // runCatching record the failure.
                    throw IOException("Could not rename ${dest.path} to ${request.filePath}")
            }

            result.exceptionOrNull()?.let {
                // IOExceptions and non-Exception throwables are not logged, but they still reach
                // onFailure.
                if ((it is Exception) && (it !is IOException))
                    AppUtils.logException(TAG, "Exception", it, WelsafenAppObj.context)
            }
            withContext(Dispatchers.Main) {
                // onFinished always runs first, then exactly one of onFailure or onSuccess.
                onFinished()
                result.exceptionOrNull()?.let { onFailure(it) }
                if (result.isSuccess)
                    onSuccess()
            }
        }
    }
}
