/*
 * Ties the drawable lifecycle callbacks to one view, exposing that view alongside the start,
 * success and error events.
 */
package app.target

import android.graphics.drawable.Drawable
import android.view.View

interface ViewTarget<out T : View> : DrawableCallback {

    /** The view associated with the target. */
    val view: T

    override fun onError(error: Drawable?)

    override fun onStart(drawable: Drawable?)

    override fun onSuccess(result: Drawable?)
}
