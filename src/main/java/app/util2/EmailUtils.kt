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
}
