/*
 * Callback for a click on the progress view's toggle icon.
 */
package com.welsafen.uicomponents.views.progress

interface OnToggleClickListener {
    fun onClick()
}
