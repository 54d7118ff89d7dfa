/*
 * Two cancel policies; DialogRequest uses DEFAULT when none is given.
 */
package com.welsafen.uicomponents.dialog

enum class CancelPolicy {
    CANCEL_ALL,
    DEFAULT,
}
