/*
 * Adapts a BaseFullScreenController to FullScreenController by forwarding each toggleFullScreen
 * call to toggle.
 */
package com.welsafen.mobile.preview

import app.fullscreen.FullScreenController
import com.welsafen.mobile.utils.BaseFullScreenController

class FullScreenToggler(private val toggler: BaseFullScreenController) : FullScreenController {
    override fun toggleFullScreen() {
        toggler.toggle()
    }
}
