/*
 * Outermost of the nesting, reached as linkedResources?.itemAvatar?.url with each level nullable.
 */
package com.welsafen.comments.api

import kotlinx.serialization.Serializable

@Serializable
data class Self(val linkedResources: LinkedResources? = null)
