/*
 * Wraps an optional ItemAvatar; an absent itemAvatar key decodes as null.
 */
package com.welsafen.comments.api

import kotlinx.serialization.Serializable

@Serializable
data class LinkedResources(val itemAvatar: ItemAvatar? = null)
