/*
 * Forwards each Int it receives, unchanged, to the wrapped onPositiveClick callback.
 */
package com.welsafen.settings.ui.settingsfragment

internal class IntPositiveClickAdapter(private val onPositiveClick: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(state: Int) {
        onPositiveClick(state)
    }
}
