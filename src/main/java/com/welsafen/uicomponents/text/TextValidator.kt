/*
 * Checks a TextInputEditText against a regex, a maximum length and an optional non-empty rule, and
 * shows the result through its grandparent TextInputLayout. setTextValidator must run first: it
 * stores the rules as a view tag for isTextValid, attaches a ValidationWatcher for each edit, and
 * adds handlers for editor actions and focus loss. While typing, URL fields are checked leniently,
 * so partial input passes if some completion could still match. On the other paths the whole text
 * must match the regex.
 */
@file:JvmName("TextValidator")

package com.welsafen.uicomponents.text

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welsafen.commons.ui.KeyboardUtils
import com.welsafen.uicomponents.StringResources
import com.welsafen.uicomponents.UiComponentIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each entry is placed between the partial input and domainName. The empty entry therefore tests
 * the input directly followed by the domain.
 */
private val urlMatchingTexts =
    listOf("ttp://www.", "tp://www.", "p://www.", "://www.", "//www.", "/www.", "www.", "ww.", "w.", ".", "")
private const val domainName = "service.example"

fun TextInputEditText.isTextValid(): Boolean {
    // Throws if setTextValidator has not stored this tag on the field.
    val textLimitation = getTag(UiComponentIds.text_limitation) as TextLimitation
    val currentText = this.text?.toString() ?: ""
    val limit = textLimitation.limit
    // No URL leniency applies here. Whitespace-only text counts as non-empty.
    return currentText.length <= limit && textLimitation.regex.matches(currentText) && (!textLimitation.requireNotEmpty || currentText.isNotEmpty())
}

private fun isUrlMatchPossible(s: String, regex: Regex): Boolean {
    urlMatchingTexts.forEach { text ->
        if (regex.matches("$s$text$domainName")) {
            return true
        }
    }
    return false
}

fun TextInputEditText.setTextValidator(
    requireNotEmpty: Boolean = false,
    regex: Regex,
    helperText: String = context.getString(StringResources.field_text_invalid),
    limit: Int,
    isUrl: Boolean = false
) {
    /**
     * TextInputLayout used to validate the TextInputEditText. On the fly validation with correcting the error.
     * @param requireNotEmpty Error will be shown if TextInput is empty.
     * @param regex Text will be matched with passed regex. It may require the whole string to match the whole regex.
     * @param helperText Helper text & simple error
     * @param limit Maximum characters limit for the field to work with.
     **/
    val layout = this.parent.parent as? TextInputLayout ?: throw IllegalStateException("Parent needs to be TextInputLayout")
    // Shown from the start. verifyText moves it into the error slot when the text fails.
    layout.helperText = helperText
    this.setTag(
        UiComponentIds.text_limitation,
        TextLimitation(regex, requireNotEmpty, limit)
    )
    addTextChangedListener(
        ValidationWatcher(
            requireNotEmpty, this, layout, limit, regex, isUrl, helperText
        )
    )
    // handleEditorAction returns false on every path, so the keyboard's default action still runs
    // after verification.
    setOnEditorActionListener { v, actionId, event ->
        handleEditorAction(this, requireNotEmpty, layout, limit, regex, isUrl, helperText, v, actionId, event)
    }
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            // Leaving the field ends input, so the strict check runs with isFinal true.
            verifyText(requireNotEmpty, this, layout, limit, regex, isUrl, helperText, true)
        }
    }
}

internal fun verifyText(
    requireNotEmpty: Boolean,
    text: TextInputEditText,
    layout: TextInputLayout,
    limit: Int,
    regex: Regex,
    isUrl: Boolean,
    helperText: String,
    isFinal: Boolean
): Boolean {
    // Checked first, so an empty field reports emptiness rather than a regex failure.
    // Whitespace-only text passes this test.
    if (requireNotEmpty && text.text.isNullOrEmpty()) {
        layout.error = text.context.getString(StringResources.field_cannot_be_empty)
        return false
    }
    val length = text.text?.length ?: 0
    // The length check runs whether or not requireNotEmpty is set.
    if (length > limit) {
        layout.error =
            text.context.getString(StringResources.field_max_characters, limit.toString())
        // Returns before the regex step, so the too-long message is not overwritten by helperText.
        return false
    }
    // With isFinal false, a URL field passes partial input that a completion could match. With
    // isFinal true, the whole text must match.
    val isValid = isTextValid(text.text.toString(), regex, isUrl, isFinal)
    if (isValid) {
        layout.helperText = helperText
        layout.error = null
    } else {
        layout.error = helperText
        layout.helperText = text.error
    }
    return isValid
}

private fun isTextValid(s: String, regex: Regex, isUrl: Boolean, isFinal: Boolean) =
    if (isFinal) {
        regex.matches(s)
    } else {
        if (isUrl) {
            regex.matches(s) || isUrlMatchPossible(s, regex)
        } else {
            regex.matches(s)
        }
    }

private fun handleEditorAction(
    text: TextInputEditText,
    requireNotEmpty: Boolean,
    layout: TextInputLayout,
    limit: Int,
    regex: Regex,
    isUrl: Boolean,
    helperText: String,
    v: TextView,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
        verifyText(requireNotEmpty, text, layout, limit, regex, isUrl, helperText, true)
    }
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        verifyText(requireNotEmpty, text, layout, limit, regex, isUrl, helperText, true)
        KeyboardUtils.hideKeyboard(text)
        // Clearing focus also fires the focus listener, which verifies the text once more.
        text.clearFocus()
    }
    return false
}
