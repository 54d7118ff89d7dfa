/*
 * A TextInputLayout restyled as a filled, rounded box with no border and no floating hint. In
 * place of the hint, a separate label TextView sits above the edit text. After construction, a
 * posted runnable copies the edit text's hint into the label and tints the label by focus while
 * keeping any focus listener set earlier. The label then fades in only while the field holds text.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.StyleIds
import com.google.android.material.textfield.TextInputLayout
import ui.dimension.dp

class WelsafenTextInputLayout @JvmOverloads constructor(
   context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    private class LabelViewFactory(private val context: Context) : () -> TextView {
        override fun invoke() = TextView(
            /* context = */ context,
            /* attrs = */ null,
            /* defStyleAttr = */ 0,
            /* defStyleRes = */ StyleIds.TextLabel_Large_Secondary,
        )
    }

    private class LabelFadeWatcher(private val layout: WelsafenTextInputLayout) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Unit
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The label animates to full opacity when the text is non-empty, and to zero when it
            // is empty or null.
            layout.label.animate().alpha(if (s?.isNotEmpty() == true) 1f else 0f).start()
        }

        override fun afterTextChanged(s: Editable?) {
            Unit
        }
    }

    /**
     * The label is created on first access, which happens during init through addView.
     */
    private val label by lazy(LabelViewFactory(context))

    private fun updateLabelColor(hasFocus: Boolean) {
        label.setTextColor(
            context.getColor(
                if (hasFocus) ColorRes.m3_primary else ColorRes.m3_textSecondary
            )
        )
    }
        /**
         * The label is inserted at index 0, so it comes before the edit text in this vertical
         * LinearLayout.
         */
        init {
            setBoxBackgroundColorResource(ColorRes.m3_surfaceContainerLowest)
            16.dp().toPx(context).toFloat().let { size ->
                setBoxCornerRadii(size, size, size, size)
            }
            boxStrokeWidth = 0
            isHintEnabled = false
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.leftMargin = 16.dp().toPx(context)
            lp.bottomMargin = 4.dp().toPx(context)
            addView(label, 0, lp)
            // When this layout is inflated from XML, the edit text is added as a child only after
            // construction, so editText is read in a posted runnable.
            post {
                label.text = editText?.hint
                updateLabelColor(hasFocus())
                // The existing listener is wrapped rather than dropped, so it still runs before
                // the label color updates; a listener set after this runnable would replace the
                // wrapper.
                val defaultOnFocusChangeListener = editText?.onFocusChangeListener
                editText?.setOnFocusChangeListener { view, hasFocus ->
                    defaultOnFocusChangeListener?.onFocusChange(view, hasFocus)
                    updateLabelColor(hasFocus)
                }
                // The first alpha matches the current text without animating, and later changes
                // animate through LabelFadeWatcher.
                label.alpha = if (editText?.text?.isNotEmpty() == true) 1f else 0f
                editText?.addTextChangedListener(LabelFadeWatcher(this))
            }
        }



}
