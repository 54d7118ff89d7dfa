/*
 * Installs a listener that pads the view by the system-bar insets on each dispatch, replacing its
 * existing padding, and returns the insets unconsumed.
 */
package com.welsafen.esignature

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal fun applyWindowInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        insets.apply {
            getInsets(WindowInsetsCompat.Type.systemBars()).run {
                v.setPadding(left, top, right, bottom)
            }
        }
    }
}
