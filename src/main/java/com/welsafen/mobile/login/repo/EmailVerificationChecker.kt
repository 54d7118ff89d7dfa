package com.welsafen.mobile.login.repo

import com.google.gson.JsonParser
import retrofit2.Response

/**
 * Detects when login fails because the user has not verified their email yet.
 *
 * Parses an HTTP error response body to check whether the server returned
 * an "email verification pending" error during the authentication flow.
 */
class EmailVerificationChecker {

    /**
     * @return `true` if the response body contains an email-verification-pending error.
     */
    fun isConfirmationNeeded(response: Response<*>): Boolean {
        // Any failure (a body that is not JSON, or a missing "message" object or missing fields)
        // is caught and logged, so the result falls back to false instead of throwing.
        try {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // string() reads the whole body and closes it, so the body cannot be read again
                // afterwards.
                val jsonObject = JsonParser().parse(errorBody.string()).asJsonObject
                val errorDesciption = jsonObject.get("message")
                    .asJsonObject
                    .get("errorDescription")
                    .asString
                val errorDetails = jsonObject.get("message").asJsonObject.get("error").asString
                // Both strings must match exactly. Other "invalid authorization" errors still
                // return false.
                if (errorDetails == "invalid authorization" && errorDesciption == "Email verification after registration pending") {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
