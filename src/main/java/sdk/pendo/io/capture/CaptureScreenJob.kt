/*
 * Runs one screen capture as a coroutine. executeTask starts on the main dispatcher, then switches
 * to the IO dispatcher to serialize the given root views into a JSON array and to ask CaptureUtils
 * for a bitmap, passing this object as the callback. When onBitmapCaptured fires, the bitmap is
 * saved together with the stored JSON and the completion listener is told. The results field links
 * the two halves, and it is assigned before captureBitmap is called.
 */
package sdk.pendo.io.capture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import java.util.HashSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.pendo.io.focus.TraceManager
import sdk.pendo.io.util.CaptureUtils
import sdk.pendo.io.util.ViewSerializer
import sdk.pendo.io.callbacks.BitmapCallback
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.images.BitmapSaver

class CaptureScreenJob(private var listener: CompletionListener2) : CoroutineScope,
    BitmapCallback {
    private var results: JSONArray? = null
    private var job: Job = Job()
    /**
     * The context is rebuilt on each read but always holds the same job, so every coroutine
     * launched here is that job's child and cancelling it stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    private val exceptionHandler = CaptureExceptionHandler(this)

    private class CaptureExceptionHandler(private val captureScreenJob: CaptureScreenJob) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The exception is logged from a fresh coroutine on the main dispatcher, launched in
            // this same scope.
            captureScreenJob.launch(Dispatchers.Main) {
                PendoLogger.e(exception)
            }
        }
    }


    interface CompletionListener2 {
        fun onCaptureFinished()
    }

    private suspend fun captureOnIoThread(
        activity: Activity,
        rootViews: HashSet<View?>
    ) {
        withContext(Dispatchers.IO) {
            try {
                TraceManager.prepare()
                // A null serialization becomes an empty array, so storeBitmap is never handed null
                // from this step.
                results = ViewSerializer.serialize(rootViews, true) ?: JSONArray()
                CaptureUtils.captureBitmap(activity, this@CaptureScreenJob)
            } catch (e: Exception) {
                PendoLogger.e(e, "Screen capture background operation")
            }
        }
    }

    fun executeTask(
        activity: Activity,
        rootViews: HashSet<View?>
    ): Job {
        // The returned Job lets the caller wait for or cancel this single capture.
        return launch {
            captureOnIoThread(activity, rootViews)
        }
    }

    private fun notifyListener() {
        listener.onCaptureFinished()
    }

    private fun storeBitmap(bitmap: Bitmap) {
        BitmapSaver.save(results, bitmap)
    }

    override fun onBitmapCaptured(bitmap: Bitmap) {
        storeBitmap(bitmap)
        notifyListener()
    }
}
