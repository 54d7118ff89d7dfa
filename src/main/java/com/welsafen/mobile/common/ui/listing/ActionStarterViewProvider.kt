package com.welsafen.mobile.common.ui.listing

import android.view.View

/**
 * Provides the view from which actions are started.
 */
interface ActionStarterViewProvider {
    /**
     * The view is delivered through the callback and may be null.
     */
    fun getActionStarterView(callback: (View?) -> Unit)
}
