package app.util2

import android.util.Patterns

/**
 * Written for the login part: no declaration was in the sources (LoginPresenterImpl,
 * DialogForgotPassword, PasswordStepView call it). An e-mail is what Android's address pattern
 * matches, as in uploadlinks' EmailValidation.
 */
object EmailUtils {

    @JvmStatic
    fun isEmailValid(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun checkIfEmail(usernameOrEmail: String?): Boolean = isEmailValid(usernameOrEmail)

    /**
     * From its callers (the permission and send dialogs fill an e-mail field from a picked
     * contact): the bare address, without surrounding blanks or a "Name <address>" wrapper.
     */
    @JvmStatic
    fun neutralizeEmail(email: String): String {
        val trimmed = email.trim()
        return trimmed.substringAfterLast('<', trimmed).substringBefore('>').trim()
    }
}
