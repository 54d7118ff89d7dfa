package app.fullscreen

/**
 * Written from its callers (the interface was missing): a preview page asks its host's controller
 * to switch full-screen mode on or off.
 */
interface FullScreenController {
    fun toggleFullScreen()
}
