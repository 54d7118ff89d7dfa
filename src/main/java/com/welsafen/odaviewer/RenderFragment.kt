/*
 * Shows a drawing in a GLSurfaceView that renders through the VisualizeSdkJni native layer, and
 * reports progress to the subclass through onRenderingState. Native activation, file opening and
 * teardown are queued on one single-thread dispatcher, so they run one after another. The GL
 * thread clears and updates the native view on every frame. renderFile opens the file, then sets
 * the device up on the main thread with the surface's size and makes the surface visible. Touches
 * pass through gesture and scale detectors to a TouchGestureListener, which forwards them to the
 * native layer.
 */
package com.welsafen.odaviewer

import android.annotation.SuppressLint
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.eltalia.odaviewer.GlobalSettings
import com.eltalia.odaviewer.VisualizeSdkJni
import java.io.File
import java.util.concurrent.Executors
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class RenderFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId), GLSurfaceView.Renderer {

    /**
     * Called on every single tap, from TouchGestureListener.
     */
    abstract val surfaceClickListener: () -> Unit
    /**
     * Called on every scale step of a pinch.
     */
    abstract val onZoomListener: () -> Unit
    abstract val glSurfaceView: GLSurfaceView


    /**
     * Kept so that onDestroy can cancel the load and wait for it to end before releasing the
     * native layer.
     */
    private var loadAndDrawFileJob: Job? = null

    /**
     * One thread, so calls queued on it keep their order; onDestroy closes it as its last step.
     */
    private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Lazy because requireContext needs an attached fragment; the first touch event builds all
     * three, and both detectors share this listener.
     */
    private val touchListener by lazy { TouchGestureListener(surfaceClickListener, onZoomListener) }
    private val gestureDetector by lazy { GestureDetectorCompat(requireContext(), touchListener) }
    private val scaleDetector by lazy { ScaleGestureDetector(requireContext(), touchListener) }

    val settings = GlobalSettings()

    abstract fun onRenderingState(state: RenderState)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Queued on the single thread, so a renderFile job launched later starts only after
        // activation and global parameters are applied.
        lifecycleScope.launch(singleThreadDispatcher) {
            VisualizeSdkJni.activate()
            VisualizeSdkJni.setGlobalParams(settings)
            VisualizeSdkJni.applyGlobalParams()
        }
    }

    override fun onDestroy() {
        // A separate scope is used because lifecycleScope is cancelled on destroy, which would
        // drop this teardown.
        CoroutineScope(singleThreadDispatcher).launch {
            loadAndDrawFileJob?.cancelAndJoin()
            VisualizeSdkJni.release()
            VisualizeSdkJni.deactivate()
            singleThreadDispatcher.close()
        }
        super.onDestroy()
    }

    /**
     * Read and written only on the GL thread in onDrawFrame, so the first-frame actions run once.
     */
    var renderedFirstTime = true
    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        VisualizeSdkJni.update()
        if (renderedFirstTime){
            renderedFirstTime = false
            // lifecycleScope runs on the main thread, which moves the Idle report and navigation
            // action off the GL thread.
            lifecycleScope.launch {
                onRenderingState(RenderState.Idle)
                runNavigationAction(3)
            }
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // Passes each new surface size to the native device.
        VisualizeSdkJni.resizeDevice(0, width, height, 0)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Opaque black; glClear in onDrawFrame fills with it.
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until renderFile finishes device setup.
        glSurfaceView.visibility = View.GONE

        // Must come before setRenderer; version 2 matches the GLES20 calls.
        glSurfaceView.setEGLContextClientVersion(GL_VERSION)
        glSurfaceView.setRenderer(this)

        // Both detectors see every event, and returning true keeps later move and up events coming
        // to this view.
        glSurfaceView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            scaleDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * A missing file reports an error at once and starts no job; otherwise Loading is reported
     * before loading begins.
     */
    fun renderFile(file: File) {
        if (!file.exists()) {
            onRenderingState(RenderState.Error(StringResourceIds.file_not_found))
            return
        }
        onRenderingState(RenderState.Loading)
        loadAndDrawFileJob = lifecycleScope.launch(singleThreadDispatcher) {
            // Opening runs on the Default pool while the single thread waits; an empty status
            // string means success.
            val fileStatus = withContext(Dispatchers.Default) {
                VisualizeSdkJni.openFile(file.absolutePath)
            }
            // Setup reads the view's current width and height and changes its visibility, so it
            // runs on the main thread.
            withContext(Dispatchers.Main) {
                if (fileStatus.isNotEmpty()) {
                    onRenderingState(RenderState.Error())
                    return@withContext
                }
                val initError = VisualizeSdkJni.setupDevice(
                    glSurfaceView.context,
                    glSurfaceView.width,
                    glSurfaceView.height
                )!!
                if (initError.isNotEmpty()) {
                    onRenderingState(RenderState.Error())
                    return@withContext
                }

                // the surface is shown only once the device is set up
                glSurfaceView.visibility = View.VISIBLE
                onRenderingState(RenderState.Ready)
            }
        }
    }

    fun runNavigationAction(action: Int) {
        VisualizeSdkJni.runNavigationAction(action)
    }

    companion object {
        private const val GL_VERSION = 2
    }
}
