/*
 * Lists four passcode modes, each pairing setting or verifying with required or optional.
 */
package com.welsafen.settings.ui.passcode

enum class PasscodeMode {
    SETTING_REQUIRED,
    SETTING_OPTIONAL,
    VERIFYING_REQUIRED,
    VERIFYING_OPTIONAL
}
