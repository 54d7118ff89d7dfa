package app.util2

import android.util.Patterns
import java.util.Locale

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
     * An address picked from the contacts or typed in, in the form the server keeps: trimmed and
     * lower case (the send and permission screens compare it with the users' e-mails).
     */
    @JvmStatic
    fun neutralizeEmail(email: String?): String? = email?.trim()?.lowercase(Locale.ROOT)
}
