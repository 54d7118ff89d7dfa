/*
 * Models the result of a form check as either valid or an error that carries a string resource id.
 * verify builds a result from boolean conditions. Calling thenVerify on that result chains a
 * further check, so the first step that fails supplies the message.
 */
package com.welsafen.project.settings.form

import androidx.annotation.StringRes
import app.ids.StringIds

sealed class FormValidation {
    object ValidationValid : FormValidation()

    /**
     * Carries the string resource id given as ifInvalid by the check that failed.
     */
    class ValidationError(@StringRes val erorrMessage: Int) : FormValidation()

    // An earlier error is kept; otherwise the new conditions are checked.
    fun thenVerify(
        vararg conditions: Boolean,
        @StringRes ifInvalid: Int = StringIds.project_settings_error,
    ) =
        when (this) {
            is ValidationError -> this
            else -> verify(*conditions, ifInvalid = ifInvalid)
        }

    companion object {
        /**
         * Each false condition becomes an error with the same ifInvalid id, and the first error is
         * returned, so verify(true, false) yields ValidationError(ifInvalid). With no conditions,
         * or with every condition true, the result is ValidationValid.
         */
        fun verify(
            vararg conditions: Boolean,
            @StringRes ifInvalid: Int = StringIds.project_settings_error,
        ) = conditions
            .map { condition ->
                if (condition) {
                    ValidationValid
                } else {
                    ValidationError(
                        erorrMessage = ifInvalid,
                    )
                }
            }
            .firstOrNull { validation -> validation is ValidationError } ?: ValidationValid
    }
}
