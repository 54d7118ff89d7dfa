/*
 * Outcomes a passcode check can report back to its caller.
 */
package com.welsafen.session

enum class PasscodeCheckResult {
    TIMEOUT,
    PASSCODE_LAUNCHED,
    NONE
}
