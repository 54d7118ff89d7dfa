/*
 * Forces the given setting item into the checked state, whatever it showed before.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.ui.settingview.SettingItemView

internal class LocalStorageCheck(private val settingItem: SettingItemView) :
    () -> Unit {
    override fun invoke() {
        settingItem.isChecked(true)
    }
}
