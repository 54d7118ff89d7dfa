package app.fullscreen

/**
 * Written from its callers (the interface was missing): an activity that gives its pages a
 * FullScreenController.
 */
interface FullScreenHost {
    fun createFullScreenController(): FullScreenController
}
