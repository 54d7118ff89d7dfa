package com.welsafen.uicomponents.text

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

fun Context.getTextWithAnnotations(
    @StringRes textId: Int,
    vararg args: Any
): SpannableStringBuilder {
    /**
     * Used to format html-like strings with args.
     *
     * In strings.xml strings have to have specific tags:
     * Format for args: <annotation arg="0">placeholder</annotation>
     * Format for bolded: <annotation typeface="bold">bold substring</annotation>
     *
     * */
    val spannable = SpannableStringBuilder(getText(textId))
    // The arg value is a zero-based index into args, and a non-numeric value makes toInt throw.
    // Spans are collected once; replacing text shifts the later spans, and the builder moves them
    // along.
    spannable.getSpans(0, spannable.length, Annotation::class.java).forEach { annotation ->
        when (annotation.key) {
            "typeface" ->
                typeface(annotation, spannable)
            "arg" ->
                args(annotation, spannable, args[annotation.value.toInt()])
        }
    }
    return spannable
}

//helper functions
private fun typeface(
    annotation: Annotation,
    spannable: SpannableStringBuilder
) {
    // Only "bold" is applied; other typeface values are ignored.
    if (annotation.value == "bold") {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.getSpanStart(annotation),
            spannable.getSpanEnd(annotation),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

private fun args(annotation: Annotation, spannable: SpannableStringBuilder, arg: Any) {
    // Only String args replace the placeholder; other types leave the placeholder text as written.
    if (arg is String) {
        spannable.replace(spannable.getSpanStart(annotation), spannable.getSpanEnd(annotation), arg)
    }
}

fun Spannable.withBoldPart(textToBold: String): Spannable {
    /**
     * Makes chosen part of string bold.
     * @param textToBold part of string to be made bold.
     * */
    val start = indexOf(textToBold)
    // Only the first match of textToBold is styled.
    return withBoldPart(start to start + textToBold.length)
}

fun Spannable.withColorPart(textToColor: String, @ColorInt colorInt: Int): Spannable {
    /**
     * Colors chosen part of string with chosen color.
     * @param textToColor part of string to be colored.
     * @param colorInt selected color.
     * */
    val start = indexOf(textToColor)
    return withColorPart(start to start + textToColor.length, colorInt)
}

fun Spannable.withBoldPart(indices: Pair<Int, Int>): Spannable {
    /**
     * Makes chosen part of string bold.
     * @param indices range of indices to be made bold.
     * */
    setSpan(StyleSpan(Typeface.BOLD), indices.first, indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Returns the same instance so calls can be chained.
    return this
}

fun Spannable.withColorPart(indices: Pair<Int, Int>, @ColorInt colorInt: Int): Spannable {
    /**
     * Colors chosen part of string with chosen color.
     * @param indices range of indices to be colored.
     * @param colorInt selected color.
     * */
    setSpan(ForegroundColorSpan(colorInt), indices.first, indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
