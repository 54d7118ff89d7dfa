/*
 * Serializable holder for an optional url string; a missing field decodes as null.
 */
package com.welsafen.comments.api

import kotlinx.serialization.Serializable

@Serializable
data class ItemAvatar(val url: String? = null)
