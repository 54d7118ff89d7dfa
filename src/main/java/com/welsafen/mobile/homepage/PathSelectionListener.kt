package com.welsafen.mobile.homepage

/**
 * Single-method callback for a non-null selected path, so it can be written as a lambda.
 */
fun interface PathSelectionListener {
    fun onPathSelected(path: String)
}
