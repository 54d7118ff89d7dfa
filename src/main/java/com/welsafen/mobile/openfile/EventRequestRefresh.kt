/*
 * Data holder for one cloud id, which defaults to String.empty().
 */
package com.welsafen.mobile.openfile

import app.text.empty

data class EventRequestRefresh(
    val cloudId: String = String.empty()
)
