package com.welsafen.uicomponents.text

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.setClickablePart(clickableText: String, color: Int? = null, clickAction: () -> Unit) {
    /**
     * Function used to color any part of text view(or child) and make it clickable.
     *
     * @param clickableText text to be made clickable.
     * @param clickAction clickable part activities.
     * @param color color of clickable part.
     * **/
    val spannableString = SpannableString(text)
    // Spans are set on a copy of the current text, which is then assigned back.
    spannableString.setClickablePart(clickableText, color, clickAction)
    text = spannableString
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the selection colour drawn while the span is pressed.
    highlightColor = Color.TRANSPARENT
}

fun Spannable.setClickablePart(clickableText: String, color: Int? = null, clickAction: () -> Unit) {
    /**
     * Function used to color any part of spannable and make it clickable.
     * Spannable, Spannable method should be used with LinkMovementMethod.
     *
     * @param clickableText text to be made clickable.
     * @param clickAction clickable part activities.
     * @param color color of clickable part.
     * **/
    val from = indexOf(clickableText)
    // Only the first occurrence of clickableText is used.
    val to = indexOf(clickableText) + clickableText.length
    setClickablePart(Pair(from, to), color, clickAction)
}

fun Spannable.setClickablePart(indices: Pair<Int, Int>, color: Int? = null, clickAction: () -> Unit) {
    /**
     * Function used to color any part of spannable and make it clickable.
     * Spannable, Spannable method should be used with LinkMovementMethod.
     *
     * @param indices pair of range of indices of text to be made clickable.
     * @param clickAction clickable part activities.
     * @param color color of clickable part.
     * **/
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Falls back to the theme link colour when no color is given. Not calling super drops
            // ClickableSpan's default underline.
            ds.color = color ?: ds.linkColor
        }

    }, indices.first, indices.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
