package com.welsafen.uicomponents.text

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.welsafen.uicomponents.StringResources
import com.welsafen.uicomponents.UiComponentIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Needs setCharacterLimit to have run first, otherwise the tag cast throws.
 */
fun TextInputEditText.isInCharacterLimit(): Boolean {
    /**
     * Checks if character sequence length is within allowed limit.
     *@see setCharacterLimit
     **/
    val characterLimit = getTag(UiComponentIds.character_limit) as CharacterLimit
    val limit = characterLimit.limit
    val currentText = this.text?.toString() ?: ""
    // Empty text passes unless requireNotEmpty is set. Whitespace-only text counts as empty
    // here.
    return currentText.length <= limit && (!characterLimit.requireNotEmpty || currentText.isNotBlank())
}

fun TextInputEditText.setCharacterLimit(limit: Int, withFilter: Boolean = false, requireNotEmpty: Boolean = false) {
    /**
     * TextInput length limitation. Shows error when limit is exceeded, helper text when close to it.
     *
     * @param limit maximum length for text.
     * @param withFilter potential limitation of reached limit.
     * @param requireNotEmpty TextInput field cannot be empty or whitespace(s) only.
     *
     * @see TextInputEditText.isInCharacterLimit
     * **/
    val layout = this.parent.parent as? TextInputLayout ?: throw IllegalStateException("Parent needs to be TextInputLayout")
    // The tag lets isInCharacterLimit check the same limit later.
    this.setTag(
        UiComponentIds.character_limit,
        CharacterLimit(limit, requireNotEmpty)
    )
    if (withFilter) {
        // Replaces any filters already on the field, so typing stops at limit characters.
        filters = arrayOf(InputFilter.LengthFilter(limit))
    }
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            verifyCharacterLimit(requireNotEmpty, this@setCharacterLimit, layout, limit)
        }

    })
    // Runs once now so the layout reflects the initial text before any edit.
    verifyCharacterLimit(requireNotEmpty, this, layout, limit)
}

private fun verifyCharacterLimit(requireNotEmpty: Boolean, text: TextInputEditText, layout: TextInputLayout, limit: Int) {
    // Blank text shows only the empty error and returns early, leaving any earlier helper text in
    // place.
    if (requireNotEmpty && text.text.isNullOrBlank()) {
        layout.error = text.context.getString(StringResources.field_cannot_be_empty)
        return
    }
    val length = text.text?.length ?: 0
    val helperText =
        text.context.getString(StringResources.field_max_characters, "$limit ($length/$limit)")
    if (length > limit) {
        layout.helperText = null
        layout.error = helperText
    } else if ((limit - length) < 10) {
        layout.helperText = helperText
        layout.error = null
    } else {
        layout.helperText = null
        layout.error = null
    }
}
