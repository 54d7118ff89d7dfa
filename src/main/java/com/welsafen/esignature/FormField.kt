/*
 * Models the kinds of form fields (signature, text, date and choice), each wrapping a shared
 * SignatureField whose common properties are re-exposed here. Subclasses add only the data their
 * own kind needs.
 */
package com.welsafen.esignature

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class FormField(val common: SignatureField) {

    val boundingBox get() = common.boundingBox
    val displayName get() = common.displayName
    val id get() = common.id
    val label get() = common.label
    val pageNumber get() = common.pageNumber
    val required get() = common.required

    class SignatureFormField(
        val signatureId: String,
        val type: SignatureMode,
        common: SignatureField
    ) : FormField(common)

    class TextFormField(common: SignatureField) : FormField(common)

    class DateFormField(
        val dateFormat: String,
        common: SignatureField
    ) : FormField(common) {
        /**
         * Recomputed from the current clock on every read, with the US locale. An invalid pattern
         * makes SimpleDateFormat throw IllegalArgumentException here.
         */
        val formattedDate: String
            get() = SimpleDateFormat(dateFormat, Locale.US).format(Date(System.currentTimeMillis()))
    }

    class ChoiceFormField(
        val options: Array<String>,
        val defaultOption: String?,
        val optionHint: String,
        common: SignatureField
    ) : FormField(common) {

        /**
         * A null or blank default gives null, and so does a default missing from options, because
         * indexOf returns -1. Otherwise the result is a one-element list, e.g. options [A, B] with
         * default B gives [1].
         */
        val selectedIndexes: List<Int>?
            get() {
                val validDefaultOption = defaultOption?.takeIf { it.isNotBlank() }
                return validDefaultOption?.let(options::indexOf)
                    ?.takeIf { it >= 0 }
                    ?.let(::listOf)
            }
    }
}
