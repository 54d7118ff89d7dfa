/*
 * Supplies the PSPDFKit annotation types allowed in preview as a fresh EnumSet holding every
 * AnnotationType.
 */
package com.welsafen.mobile.preview

import com.pspdfkit.annotations.AnnotationType
import java.util.EnumSet

object PdfAnnotationSets {

    @JvmStatic
    fun provideAllowedAnnotations(): EnumSet<AnnotationType> = provideAllAnnotations()

    @JvmStatic
    private fun provideAllAnnotations(): EnumSet<AnnotationType> = EnumSet.allOf(AnnotationType::class.java)

    @JvmStatic
    private fun provideNoAnnotations(): EnumSet<AnnotationType> = EnumSet.noneOf(AnnotationType::class.java)

    /**
     * EnumSet.copyOf on a plain Collection throws IllegalArgumentException when the list is empty.
     */
    private fun List<AnnotationType>.toEnumSet(): EnumSet<AnnotationType> = EnumSet.copyOf(this)
}
