package com.welsafen.upload.queue

/**
 * @suppress
 */
data class ItemUpdated(val id: String)
