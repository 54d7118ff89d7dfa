/*
 * Validates admin-access input fields. Each function returns a string resource id for the first
 * rule the value breaks, or null when it passes. Rules are checked in a fixed order, so at most
 * one message comes back per call.
 */
package app.adminaccess.validation

import app.text.space
import com.welsafen.adminaccess.StringResourceIds
import java.util.regex.Pattern

const val FIRST_LAST_NAME_MAX_LENGHT = 45

private const val USERNAME_MAX_LENGHT = 64
private const val USERNAME_MIN_LENGHT = 2

private const val AT = "@"
private const val DOT = "."

/**
 * A non-blank 46-character name returns stringId; null, blank or 45-character names return null.
 */
fun nameValidationMessage(name: CharSequence?, stringId: Int): Int? =
    stringId.takeIf { !name.isNullOrBlank() && name.length > FIRST_LAST_NAME_MAX_LENGHT }

fun validateEmail(text: String): Int? =
    if (text.contains(space()) || !text.substringAfter(AT).contains(DOT)) {
        StringResourceIds.admin_access_username_invalid_email
    } else {
        null
    }

fun validateUsername(username: CharSequence?): Int? =
    when {
        // Null or empty yields no error here.
        username.isNullOrEmpty() -> null
        username.startsWith(DOT) || username.endsWith(DOT) -> StringResourceIds.admin_access_username_cant_start_or_end_with_period_error
        username.length !in USERNAME_MIN_LENGHT..USERNAME_MAX_LENGHT -> StringResourceIds.admin_access_username_lenght_error
        // The anchored pattern makes find require a full match; single characters never reach it
        // because of the length check.
        !userNameFormatPattern.matcher(username).find() -> StringResourceIds.admin_access_one_or_more_characters_not_allowed_error
        else -> null
    }

/**
 * Starts with a letter or digit and ends with a word character or hyphen; letters, digits, '.', '_' and '-' allowed in between.
 */
private val userNameFormatPattern = Pattern.compile("^[a-zA-Z0-9]+[\\w.-]*[\\w-]$")
