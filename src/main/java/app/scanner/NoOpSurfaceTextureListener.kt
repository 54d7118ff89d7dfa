/*
 * A TextureView listener that ignores every surface event, for a view that needs a listener set
 * but reacts to none of these callbacks.
 */
package app.scanner

import android.graphics.SurfaceTexture
import android.view.TextureView

object NoOpSurfaceTextureListener : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // ignore
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // ignore
    }

    /**
     * Returning false means the view does not release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // ignore
    }

}
