/*
 * Pairs a user with a CancelPolicy; @JvmOverloads lets Java callers pass only the user.
 */
package com.welsafen.uicomponents.dialog

import com.welsafen.user.User

class DialogRequest @JvmOverloads constructor(
    val user: User,
    val source: CancelPolicy = CancelPolicy.DEFAULT,
)
