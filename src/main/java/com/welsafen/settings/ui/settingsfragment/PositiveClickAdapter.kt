/*
 * Wraps a no-argument callback and calls it once on each invoke.
 */
package com.welsafen.settings.ui.settingsfragment

internal class PositiveClickAdapter(private val onPositiveClick: () -> Unit) : () -> Unit {
    override fun invoke() = onPositiveClick()
}
