/*
 * Declares a single no-argument callback, onBack, for implementers to override.
 */
package com.welsafen.mobile.activitystream.view

interface OnBackListener {
	fun onBack()
}
