/*
 * A rename dialog built on DialogNewItem. The original name, stored in the arguments, is trimmed
 * and handed to a NameFormatter. The formatter's before() supplies the display name the input is
 * compared against, and its after() turns the typed text into the value returned by getInputText.
 * The right-hand button is disabled while the trimmed input equals that display name. It is
 * checked once when the view is created and again after every edit.
 */
package com.welsafen.mobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import annotations.ApiAnnotation
import com.welsafen.commons.file.NameFormatterFactory
import com.welsafen.commons.file.NameFormatterFactory.NameFormatter
import com.welsafen.commons.ui.extra

class DialogRename : DialogNewItem() {
    companion object {

        /**
         * Creates DialogRename instance
         *
         * @param args: Bundle that will hold the arguments
         * @param hint: EditText text hint
         * @param name: Name of the FS instance
         * @param keepFileExtension: stored under the "keep_extension" argument
         *
         */
        @ApiAnnotation
        @JvmStatic
        fun newInstance(
            args: Bundle,
            hint: String,
            name: String?,
            keepFileExtension: Boolean
        ): DialogRename {
            // Writes "name", "hint" and "keep_extension" into the caller's own bundle, then
            // attaches that same bundle as the fragment arguments, so any keys already in it are
            // kept.
            val newInstance = DialogRename()

            with(args) {
                putString("name", name)
                putString("hint", hint)
                putBoolean("keep_extension", keepFileExtension)
            }
            newInstance.arguments = args

            return newInstance
        }
    }

    private val name: String? by extra("name")

    /**
     * Built on first use from the trimmed name, so a name of "  a.txt " reaches the factory as
     * "a.txt", and a missing name becomes an empty string.
     */
    private val fileRenameResolver: NameFormatter by lazy {
        val trimmedName = name.orEmpty().trim()
        NameFormatterFactory.create(trimmedName)
    }

    /**
     * Callers get the formatter's result, not the raw field text.
     */
    override fun getInputText(): String = fileRenameResolver.after(super.getInputText())

    override fun getOriginalDisplayName(): String? = fileRenameResolver.before()

    /**
     * Looked up once on first access. The first access is in onViewCreated, when the fragment's
     * view already exists.
     */
    private val rightButton: View? by lazy {
        view?.findViewById(R.id.dialog_btn_right)
    }

    private fun getNameFrom(editable: Editable?): String {
        return editable?.toString().orEmpty().trim()
    }

    private fun handleStateOfRenameButton(editable: Editable?) {
        // Compares the trimmed raw text, not getInputText(). With a display name of "notes",
        // typing " notes " still leaves the button disabled. If originalDisplayName is null, no
        // string matches, so the button stays enabled.
        rightButton?.isEnabled = !isNameTheSameAsOriginal(getNameFrom(editable))
    }

    private fun isNameTheSameAsOriginal(newName: String): Boolean {
        return newName == originalDisplayName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the state for the prefilled text before the watcher is attached. Otherwise the
        // button would stay enabled until the first edit.
        handleStateOfRenameButton(input.text)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                handleStateOfRenameButton(editable)
            }
        })
    }
}
