/*
 * Bridges the app's form field model and PSPDFKit documents. Typed lookups find fields or elements
 * by id. setSignature turns an ink or stamp signature into a watermarked stamp on the field.
 * toSignatureSignDocument builds the signing payload from the filled values, rendering annotations
 * to base64 PNG through toBitmap and toEncodedString.
 */
package com.welsafen.esignature

import android.graphics.Bitmap
import app.esignature.model.SignatureStatus
import app.text.toBase64
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.FormProvider
import com.pspdfkit.forms.SignatureFormElement
import com.pspdfkit.signatures.Signature
import esignature.model.SignatureReview
import esignature.model.SignatureReviewDocument
import esignature.model.SignatureSignDocument
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/**
 * Returns null both when no field has the id and when the first match is not of type R.
 */
internal inline fun <reified R> List<FormField>.get(id: String): R? =
    firstOrNull { it.id == id } as? R

internal fun SignatureReview.getDocument(): SignatureReviewDocument? = reviewDocuments.firstOrNull()

internal const val MAX_CHAR_LENGTH = 100

/** Retrieves the form element from a [PdfDocument] based on the [id] provided. */
internal inline fun <reified R> PdfDocument.getFormElement(id: String): R? =
    formProvider.getFormFieldWithFullyQualifiedName(id)?.formElement as? R

/** Sets a signature onto a [PdfDocument] from a [signature] */
internal fun PdfDocument.setSignature(
    signatureField: FormField.SignatureFormField,
    signature: Signature,
    decorator: WatermarkRenderer,
    signatureAdded: (Annotation) -> Unit
) {
    // A missing or non-signature field is skipped silently, and the callback never runs.
    val signatureFormField = formProvider.getFormFieldWithFullyQualifiedName(signatureField.id)?.formElement as? SignatureFormElement
    signatureFormField?.let { field ->
        val annotation = field.annotation
        // The annotation is placed on the widget's page and box; signature types other than ink or
        // stamp throw.
        val signatureAnnotation =
            when (signature.annotationType) {
                AnnotationType.INK -> signature.toInkAnnotation(this, annotation.pageIndex, annotation.boundingBox)

                AnnotationType.STAMP -> signature
                    .toStampAnnotation(this, annotation.pageIndex, annotation.boundingBox)

                else -> throw IllegalStateException("Unhandled Signature type. Neither Ink, nor Stamp.")
            }

        // It is attached only while it is rendered at four times the box size, then removed so
        // that just the final stamp remains.
        annotationProvider.addAnnotationToPage(signatureAnnotation)
        var signatureBitmap = signatureAnnotation.toBitmap(4F)
        annotationProvider.removeAnnotationFromPage(signatureAnnotation)

        // abs keeps both sizes positive whichever way the box edges are ordered; INITIALS mode
        // sets the last flag.
        val size = annotation.boundingBox.run { Pair(abs(width()), abs(height())) }
        signatureBitmap =
            decorator.addFancyWatermarks(
                signatureBitmap,
                signatureField.id,
                size,
                signatureField.type == SignatureMode.INITIALS
            )

        val newAnnotation = StampAnnotation(annotation.pageIndex, annotation.boundingBox, signatureBitmap)
        // An earlier overlapping signature is removed so that the new stamp replaces it rather
        // than stacking on top of it.
        field.overlappingSignature?.let { annotationProvider.removeAnnotationFromPage(it) }
        annotationProvider.addAnnotationToPage(newAnnotation)
        signatureAdded(newAnnotation)
    }
}

/**
 * Sorts the [List] of [FormField]s by ascending page number and, within a page, by descending vertical centre of their bounding box
 **/
internal fun List<FormField>.sort(): List<FormField> =
    sortedWith(
        compareByDescending<FormField> { it.pageNumber }.thenBy {
            (it.boundingBox.top + it.boundingBox.bottom) / 2
        }
    ).reversed()

/**
 * Pixel size is the box size times scale, made positive and truncated: a 50.5 by 20 box at scale 4
 * gives 202 by 80 pixels. A zero dimension makes createBitmap throw.
 */
internal fun Annotation.toBitmap(scale: Float = 1F): Bitmap {
    val signatureBitmap = Bitmap.createBitmap(
        abs(boundingBox.width() * scale).toInt(),
        abs(boundingBox.height() * scale).toInt(),
        Bitmap.Config.ARGB_8888,
    )
    this.renderToBitmap(signatureBitmap)
    return signatureBitmap
}

/**
 * PNG is lossless, so the quality value of 100 is ignored; the compressed bytes then go to
 * toBase64.
 */
internal fun Bitmap.toEncodedString(): String {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    val byteArray = stream.toByteArray()
    return byteArray.toBase64()
}

/**
 * Each field of the first review document gets the agreement id, document id, value and COMPLETED
 * status, whether filled or not. With no document, formFields is empty and participantId is null.
 */
internal fun SignatureReview.toSignatureSignDocument(formFieldsValue: Map<String, FieldValue<*>>): SignatureSignDocument {
    val formFields = getDocument()?.run {
        data.formFields.map { formField ->
            val filledValue = formFieldsValue[formField.formFieldId]
            // Annotations become base64 PNG at scale 4 and text passes through unchanged. A
            // selection uses the option value at its first index, and anything else, including no
            // value, becomes an empty string.
            val userFilledValue = when (filledValue) {
                is FieldValue.AnnotationValue -> filledValue.filledValue?.toBitmap(4F)?.toEncodedString()
                is FieldValue.TextValue -> filledValue.filledValue
                is FieldValue.SelectedIndexesValue -> {
                    filledValue.filledValue?.let {
                        formField.custom.options[it[0]].value
                    }
                }

                else -> null
            }.orEmpty()

            formField.copy(
                agreementId = this@toSignatureSignDocument.agreementId,
                documentId = documentId,
                value = userFilledValue,
                status = SignatureStatus.COMPLETED
            )
        }
    }.orEmpty()
    return SignatureSignDocument(getDocument()?.data?.participantId, formFields)
}

/** Retrieves the form element from a [FormProvider] based on the [id] provided. */
internal inline fun <reified R> FormProvider.getFormElement(id: String): R? =
    getFormFieldWithFullyQualifiedName(id)?.formElement as? R
