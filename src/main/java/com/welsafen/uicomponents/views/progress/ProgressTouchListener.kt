/*
 * Callback for a press down on a visible progress view.
 */
package com.welsafen.uicomponents.views.progress

interface ProgressTouchListener {
    fun onTouch()
}
