package com.welsafen.uicomponents.views

import android.view.View

/**
 * Extension function which throttles the click events in 300ms intervals
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Uses the default 300 ms interval. Each call installs a new listener with its own timer.
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}
