/*
 * Keeps one PendoBackCapture view per root view and steers key focus to it. setFocusListener works
 * in two ways. With a new ViewTreeObserver it drops the old global focus listener, records the
 * root and its hash key, finds or creates the capture view and registers a
 * BackCaptureFocusListener. With the same observer it only finds the capture view again. Either
 * way it then binds keys to the focused view, or gives focus to the capture view when nothing has
 * focus. All work is posted through GlobalScope onto the dispatcher, which is the immediate main
 * dispatcher by default.
 */
package sdk.pendo.io.focus

import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.keyboard.FocusKeyBinder
import sdk.pendo.io.listeners.BackCaptureFocusListener
import sdk.pendo.io.views.custom.PendoBackCapture

class FocusHandler(private val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate) {

    private var viewTreeObserver: ViewTreeObserver? = null
    private var focusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    private var currentViewRef: WeakReference<ViewGroup?>? = null

    /**
     * Map of PendoBackCapture weak references keyed by root view hashcode.
     * This keeps one PendoBackCapture instance per root view.
     */
    private val backCaptures = HashMap<Int, WeakReference<PendoBackCapture>>()

    /**
     * The hashcode of the current currentViewRoot.
     */
    private var currentRootKey: Int = -1

    /**
     * Returns null once the root view has been collected. A cached capture is reused and put back
     * on the root if it was detached; otherwise a new one is made, cached under currentRootKey and
     * attached.
     */
    private fun findOrCreateBackCapture(): PendoBackCapture? {
        val currentViewRoot = currentViewRef?.get() ?: return null
        val existing = backCaptures[currentRootKey]?.get()
        if (existing != null) {
            if (existing.parent == null) {
                addPendoBackCaptureToViewGroup(currentViewRoot, existing)
            }
            return existing
        }
        val backCapture = PendoBackCapture(currentViewRoot.context)
        backCaptures[currentRootKey] = WeakReference(backCapture)
        addPendoBackCaptureToViewGroup(currentViewRoot, backCapture)
        return backCapture
    }

    @Synchronized
    private fun addPendoBackCaptureToViewGroup(
        currentViewRoot: ViewGroup, pendoBackCapture: PendoBackCapture
    ) {
        // Posting means the view is attached when the dispatcher runs this, not necessarily before
        // the caller returns.
        GlobalScope.launch(dispatcher) {
            try {
                // An Android view can have only one parent, so the capture is detached from any
                // earlier parent before being added, and a second add is skipped.
                if (pendoBackCapture.parent == currentViewRoot) {
                    return@launch
                }

                (pendoBackCapture.parent as? ViewGroup)?.removeView(pendoBackCapture)
                currentViewRoot.addView(pendoBackCapture)
            } catch (ex: Exception) {
                PendoLogger.w(ex, "Error adding pendoBackCapture")
            }
        }
    }


    fun setFocusListener(viewTree: ViewTreeObserver, currentViewRef: WeakReference<ViewGroup?>) {
        GlobalScope.launch(dispatcher) {
            try {

                val pendoBackCapture: PendoBackCapture?
                if (viewTreeObserver != viewTree) {
                    viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)
                    viewTreeObserver = viewTree
                    // A cleared reference gives key 0, so all roots seen after collection share
                    // one cache entry.
                    currentRootKey = currentViewRef.get()?.hashCode() ?: 0
                    this@FocusHandler.currentViewRef = currentViewRef
                    pendoBackCapture = findOrCreateBackCapture()
                    if (pendoBackCapture != null) {
                        focusChangeListener = BackCaptureFocusListener(pendoBackCapture)
                        viewTree.addOnGlobalFocusChangeListener(focusChangeListener)
                    }
                } else {
                    pendoBackCapture = findOrCreateBackCapture()
                }
                if (pendoBackCapture != null) {
                    addKeyListenerToCurrentFocusedViewOrToPendoBackCapture(pendoBackCapture)
                }
            } catch (ex: Exception) {
                PendoLogger.w(ex, "Error adding Focus Listener")
            }
        }
    }

    private fun addKeyListenerToCurrentFocusedViewOrToPendoBackCapture(pendoBackCapture: PendoBackCapture) {
        // This is posted again through the dispatcher, so when dispatch is queued it runs after
        // the attach posted earlier.
        GlobalScope.launch(dispatcher) {
            val focusedView = currentViewRef?.get()?.findFocus()
            if (focusedView != null) {
                FocusKeyBinder.bind(focusedView, pendoBackCapture)
            } else {
                // With nothing focused under the root, focus goes to the capture view itself.
                pendoBackCapture.requestFocus()
            }
        }
    }


}
