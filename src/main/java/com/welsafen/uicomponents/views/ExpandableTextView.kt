/*
 * Shows text shortened to a set number of lines with a colored "view more"/"view less" label, and
 * shows the full text when clicked. onMeasure keeps the caller's text in originText. When the
 * laid-out text runs past maxLinesToShow, onMeasure calls updateText, which builds the shortened
 * or full string and writes it through super.setText so originText is not reset. maxLinesToShow
 * and showViewMoreText come from XML attributes, and clicks toggle only when showViewMoreText is
 * true.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.StringResources
import com.welsafen.uicomponents.StyleableRes
import androidx.core.content.ContextCompat as ColorResources
import app.text.empty

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), View.OnClickListener {

    private val expandText = context.getString(StringResources.view_more)

    private val collapseText = context.getString(StringResources.view_less)

    private val expandTextColor: Int = ColorResources.getColor(context, ColorRes.m3_primary)

    /**
     * Full text as last set by a caller; an empty value means onMeasure has not yet captured it.
     */
    private var originText: String

    /**
     * Starts collapsed and is changed only by toggle.
     */
    var isExpanded: Boolean = false
        private set

    /**
     * Handle to decide if View More text should be displayed or not
     */
    private var showViewMoreText = true

    private var maxLinesToShow = 3

    init {
        originText = String.empty()

        setOnClickListener(this)

        retrieveAttributes(context, attrs)

        // Queues another layout pass after construction, so onMeasure runs again and can capture
        // and shorten the text.
        post { requestLayout() }
    }

    private fun retrieveAttributes(context: Context, attrs: AttributeSet?) {
        // Without XML attributes the defaults stay: three lines, with the label shown.
        if (attrs == null) return

        context.obtainStyledAttributes(attrs, StyleableRes.ExpandableTextView).run {
            maxLinesToShow = getInt(StyleableRes.ExpandableTextView_maxLinesToShow, maxLinesToShow)
            showViewMoreText = getBoolean(StyleableRes.ExpandableTextView_showViewMoreText, showViewMoreText)

            recycle()
        }
    }

    private fun updateText() {
        val lineCount = layout.lineCount
        val toggleLabel = if (isExpanded) collapseText else expandText
        val ellipsis = if (isExpanded) String.empty() else "..."
        var shownText = originText
        if ((lineCount >= maxLinesToShow) != isExpanded) {
            // Cut the text at the end of the last shown line, leaving room for the ellipsis and the view_more/view_less text
            val lineEndIndex = layout.getLineEnd(maxLinesToShow - 1)
            val removeLength = toggleLabel.length + ellipsis.length
            shownText = originText.substring(0, lineEndIndex - removeLength)
        }
        val finalText = if (lineCount >= maxLinesToShow) {
            // add the view_more/view_less text for displaying
            shownText + ellipsis + " " + toggleLabel
        } else {
            shownText
        }

        if (showViewMoreText) {
            // Color the view_more/view_less text
            val styledText = SpannableString(finalText)
            // Colors the first place the label occurs in finalText; if it is absent, no span is
            // added.
            if (finalText.contains(toggleLabel)) {
                val startIndex = finalText.indexOf(toggleLabel)
                styledText.setSpan(
                    ForegroundColorSpan(expandTextColor),
                    startIndex,
                    startIndex + toggleLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            super.setText(styledText, TextView.BufferType.SPANNABLE)
        } else {
            // Skip showing view_more/view_less text
            super.setText(
                if (lineCount >= maxLinesToShow) {
                    shownText + ellipsis
                } else {
                    shownText
                },
                TextView.BufferType.NORMAL
            )
        }
        invalidate()
    }

    override fun onClick(view: View?) {
        // Expand / Collapse only if showViewMoreText is true
        if (showViewMoreText) {
            toggle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The full text is captured only while originText is empty; setting new text clears it.
        if (originText.isEmpty()) {
            originText = text.toString()
        }

        // Only text longer than maxLinesToShow lines is rewritten; shorter text is left as set.
        if (lineCount > maxLinesToShow) {
            updateText()
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Every caller's text, including text set from XML, passes here, so the stored full text
        // is replaced on the next measure.
        originText = String.empty()
        super.setText(text, type)
    }

    /**
     * Public, so callers can expand or collapse even when showViewMoreText is false and clicks are
     * ignored.
     */
    fun toggle() {
        isExpanded = !isExpanded
        updateText()
    }
}
