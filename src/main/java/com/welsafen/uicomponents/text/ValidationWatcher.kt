/*
 * Runs the non-final text check after every edit. It holds all the rules so that setTextValidator
 * can attach it as a single watcher.
 */
package com.welsafen.uicomponents.text

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal class ValidationWatcher(
    private val requireNotEmpty: Boolean,
    private val text: TextInputEditText,
    private val layout: TextInputLayout,
    private val limit: Int,
    private val regex: Regex, private val isUrl: Boolean,
    private val helperText: String
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With isFinal false, incomplete URLs pass while typing. Error and helper text update on
        // each change.
        verifyText(requireNotEmpty, text, layout, limit, regex, isUrl, helperText, false)
    }
}
