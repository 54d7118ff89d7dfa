/*
 * Defines the shared placeholder user that User.temp() returns, with every text field set to
 * temporary.
 */
package com.welsafen.user

import app.sentinel.undefined

private const val SEPARATOR_CHAR: String = "@"

internal val tempUser = User(
    uid = Long.undefined(),
    name = "temporary",
    domain = "temporary",
    workgroupId = "temporary"
)
