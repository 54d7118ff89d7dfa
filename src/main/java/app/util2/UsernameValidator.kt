/*
 * Checks usernames by length and by allowed characters as two separate tests.
 */
package app.util2

import java.util.regex.Pattern

object UsernameValidator {

    @JvmStatic
    fun isUsernameLengthValid(username: String): Boolean {
        val length = username.length
        // Accepts lengths 2 through 64.
        return 2 <= length && length < 65
    }

    @JvmStatic
    fun isUsernameValid(username: String): Boolean {
        // Flag 2 is CASE_INSENSITIVE; "a.b" passes, while "a." fails because the name cannot end
        // with a dot.
        return Pattern.compile("^[a-zA-Z0-9][\\.a-zA-Z0-9_-]*[a-zA-Z0-9_-]$", 2).matcher(username).matches()
    }
}
