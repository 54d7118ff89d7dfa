/*
 * States reported by RenderFragment; isProgress marks some as in progress, and Error may carry a
 * string resource id.
 */
package com.welsafen.odaviewer

import androidx.annotation.StringRes

sealed class RenderState(val isProgress: Boolean) {
    object Idle : RenderState(isProgress = false)
    object Processing : RenderState(isProgress = true)
    object Loading : RenderState(isProgress = true)
    object Ready : RenderState(isProgress = true)
    class Error(@StringRes val messageRes: Int? = null) : RenderState(isProgress = false)
}
