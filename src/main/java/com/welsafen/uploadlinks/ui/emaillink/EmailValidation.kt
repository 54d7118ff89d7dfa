/*
 * Validates the address input against Android's EMAIL_ADDRESS pattern, either as one address or
 * split into parts that must all match. The result is then passed to setEmailValidation, which
 * only displays it on the enclosing TextInputLayout as helper text or as an error.
 */
package com.welsafen.uploadlinks.ui.emaillink

import android.util.Patterns
import app.text.splitByEmpty
import com.welsafen.uicomponents.StringResources
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputEditText.areEmailsValid(): Boolean {
    val emailSplits = text.toString()
    return emailSplits.containsValidEmails()
}

/**
 * Empty text is rejected before matching, and matches() requires the whole string to be one
 * address.
 */
fun String.containsValidEmail() =
    if (isEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(this)
            .matches()
    }

/**
 * all() returns true when the split yields no parts.
 */
fun String.containsValidEmails() =
    splitByEmpty().all { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

fun TextInputEditText.setEmailValidation(result: Boolean, isDuplicated: Boolean = false) {
    val parent = parent.parent
    // The TextInputLayout is expected two levels up, the edit text's grandparent; any other layout
    // throws.
    val layout = parent as? TextInputLayout ?: throw IllegalStateException("Parent needs to be TextInputLayout")

    // The duplicate flag only swaps which message is shown; result still decides whether it is
    // helper text or error.
    val guideline = if (!isDuplicated) {
        context.getString(StringResources.upload_links_emails_guideline)
    } else {
        context.getString(StringResources.upload_links_email_duplicated)
    }

    // On success the message is shown as helper text, otherwise as the layout error
    layout.helperText = context.getString(StringResources.upload_links_emails_guideline)
    if (result) {
        layout.helperText = guideline
        layout.error = null
    } else {
        layout.error = guideline
        layout.helperText = error
    }
}
