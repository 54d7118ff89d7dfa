/*
 * Gson model of an error body, its errorMessage field mapped to message.
 */
package com.welsafen.templates.ui

import com.google.gson.annotations.SerializedName

internal data class ErrorResponse(
    @SerializedName("errorMessage")
    val message: String
) {
    override fun toString(): String = "Error(message=$message)"
}
