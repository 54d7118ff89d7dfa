package com.welsafen.upload.queue

/**
 * @suppress
 */
data class SessionUpdated(val id: String)
