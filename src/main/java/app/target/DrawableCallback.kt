package app.target

import android.graphics.drawable.Drawable

/**
 * Lifecycle callbacks for a drawable.
 */
interface DrawableCallback {

    /**
     * Called if loading fails.
     */
    fun onError(error: Drawable?)

    /**
     * Called when loading starts.
     */
    fun onStart(drawable: Drawable?)

    /**
     * Called when loading succeeds.
     */
    fun onSuccess(result: Drawable?)
}
