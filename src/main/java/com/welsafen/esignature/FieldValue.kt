/*
 * Pairs a field's entered value with a per-type rule for whether it counts as filled, and
 * filledValue yields the value only when that rule holds. Text needs non-blank content, an
 * annotation must be non-null, and an index list must be non-empty.
 */
package com.welsafen.esignature

import com.pspdfkit.annotations.Annotation

sealed class FieldValue<T>(val value: T) {

    val filledValue get() = if (isFilled) value else null

    abstract val isFilled: Boolean

    val isNotFilled get() = !isFilled

    class TextValue(text: String?) : FieldValue<String?>(text) {
        override val isFilled get() = !value.isNullOrBlank()
    }

    class AnnotationValue(annotation: Annotation?) : FieldValue<Annotation?>(annotation) {
        override val isFilled get() = value != null
    }

    class SelectedIndexesValue(selectedIndexes: List<Int>) : FieldValue<List<Int>>(selectedIndexes) {
        override val isFilled get() = value.isNotEmpty()
    }

}
