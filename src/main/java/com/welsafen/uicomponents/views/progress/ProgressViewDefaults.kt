/*
 * Holds a touch listener that does nothing, used until one is assigned.
 */
package com.welsafen.uicomponents.views.progress

object ProgressViewDefaults {
    val DEFAULT_TOUCH_LISTENER = object : ProgressTouchListener {
        override fun onTouch() {
            //no-op
        }
    }
}
