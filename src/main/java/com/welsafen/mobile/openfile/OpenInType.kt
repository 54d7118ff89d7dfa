/*
 * Plain enum of three constants, with no fields or behaviour attached.
 */
package com.welsafen.mobile.openfile

enum class OpenInType {
    REGULAR_INTEGRATION,

    QUICK_OPEN_IN,

    QUICK_OPEN_IN_APP_NOT_INSTALLED
}
