/*
 * Draws text cut at maxLines with a trailing "..." while keeping links clickable through
 * LinkMovementMethod, and calls a callback after each draw. onDraw rewrites the text before
 * drawing it, and setText(value, onEllipsize) stores the callback that runs afterwards.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class SpannedEllipsizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var spannableStringBuilder = SpannableStringBuilder()
    private var onEllipsize: () -> Unit = {}

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getEllipsizeLength(): Int {
        return "...".length
    }

    private fun isLinkClicked() = selectionStart != -1 && selectionEnd != -1

    /**
     * Returns true only while the text has a selection; otherwise the touch is reported as
     * unhandled.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        super.dispatchTouchEvent(event)
        return isLinkClicked()
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout.lineCount >= maxLines) {
            val textLength = text.length
            val lastLineEnd = layout.getLineVisibleEnd(maxLines - 1)

            /*
             * Truncate the text with length of ellipsize text ("..."). If happen to have reached the end of
             * the text, nothing need to do.
             */
            if (lastLineEnd in getEllipsizeLength() until textLength) {
                with(spannableStringBuilder) {
                    clear()
                    append(text.subSequence(0, lastLineEnd - getEllipsizeLength()))
                    append("...")
                }.also {
                    text = it
                }
            }
        }
        super.onDraw(canvas)

        // Runs after every draw, whether or not the text was shortened.
        onEllipsize()
    }

    fun setText(value: CharSequence, onEllipsize: () -> Unit) {
        this.onEllipsize = onEllipsize
        text = value
    }
}
