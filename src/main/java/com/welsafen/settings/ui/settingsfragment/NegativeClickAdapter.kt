/*
 * Wraps a no-argument callback and calls it once on each invoke.
 */
package com.welsafen.settings.ui.settingsfragment

internal class NegativeClickAdapter(private val onNegativeClick: () -> Unit) : () -> Unit {
    override fun invoke() = onNegativeClick()
}
