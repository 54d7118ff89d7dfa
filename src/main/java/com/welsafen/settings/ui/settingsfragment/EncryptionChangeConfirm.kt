/*
 * Positive-button callback that passes the captured checked state and auto-update folder flag back
 * to the fragment's encryption change handler.
 */
package com.welsafen.settings.ui.settingsfragment

internal class EncryptionChangeConfirm(
    private val fragment: SettingsFragment,
    private val checked: Boolean,
    private val isAutoUpdateFoldersPresent: Boolean
) :
    () -> Unit {
    override fun invoke() {
        fragment.onEncryptionChangeDialogPositiveButton(checked, isAutoUpdateFoldersPresent)
    }
}
