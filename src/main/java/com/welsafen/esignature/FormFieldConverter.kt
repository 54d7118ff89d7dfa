/*
 * Maps a SignatureFormField model to the matching FormField subclass by its type, with shared
 * properties copied into a SignatureField.
 */
package com.welsafen.esignature

import android.graphics.RectF
import esignature.model.SignatureFormField
import esignature.model.SignatureFormFieldType

private fun SignatureFormField.toCommonPdfField(): SignatureField = SignatureField(
    id = formFieldId,
    required = required,
    pageNumber = pageNumber - 1,
    boundingBox = RectF(xLeft, yTop, xRight, yBottom),
    label = label,
    displayName = displayName
)

fun SignatureFormField.toPdfFormField(): FormField = when (type) {
    SignatureFormFieldType.SIGNATURE -> FormField.SignatureFormField(
        signatureId = digitalSignatureId ?: "",
        type = if (label == "initials") SignatureMode.INITIALS else SignatureMode.NORMAL,
        common = toCommonPdfField()
    )

    // Text fields labelled "dateSigned" become date fields, and every other text field stays plain
    // text.
    SignatureFormFieldType.TEXT -> if (label == "dateSigned") {

        FormField.DateFormField(
            dateFormat = dateFormat.correctDateFormat,
            common = toCommonPdfField()
        )

    } else {

        FormField.TextFormField(common = toCommonPdfField())

    }

    SignatureFormFieldType.LIST_BOX -> FormField.ChoiceFormField(
        options = custom.options.map { it.value }.toTypedArray(),
        defaultOption = custom.defaultOption,
        optionHint = custom.optionPlaceholder ?: "",
        common = toCommonPdfField()
    )
}
