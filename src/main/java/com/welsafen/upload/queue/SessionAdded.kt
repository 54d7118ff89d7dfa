package com.welsafen.upload.queue

/**
 * @suppress
 */
data class SessionAdded(val id: String)
