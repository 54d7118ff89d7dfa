/*
 * Holds a signature session's identity and builds its mobile URL.
 */
package com.welsafen.esignature

import java.io.Serializable

data class SignatureUrlModel(
    val id: String,
    val completed: Boolean,
    val domain: String,
    val userToken: String?
): Serializable {
    /**
     * The userToken query parameter is added only when userToken is non-null.
     */
    fun generateUrl() = "https://$domain/es/$id?source=mobile" + (if (userToken != null) "&userToken=$userToken" else "")
}
