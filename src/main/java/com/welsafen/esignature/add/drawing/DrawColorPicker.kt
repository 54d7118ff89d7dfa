/*
 * Horizontal row of tappable pen-color swatches, one per PenColor in declaration order, with equal
 * flexible gaps between them. A tap assigns the private color property. Its setter shrinks every
 * unselected swatch border to half size and grows the chosen one to full size. It then reports the
 * ARGB value through onColorChangedListener, and selectedColor exposes the same value for reading.
 */
package com.welsafen.esignature.add.drawing

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.ColorInt
import app.esignature.binding.ColorRadiobuttonBinding
import com.welsafen.uicomponents.getLayoutInflater

internal class DrawColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Receives the ARGB int of each new selection. The initial BLACK chosen in init reaches only
     * this default no-op, so a listener assigned after construction hears only later taps.
     */
    var onColorChangedListener: (Int) -> Unit = {}
    private val buttons = mutableListOf<Pair<PenColor, ColorRadiobuttonBinding>>()

    private var color = PenColor.BLACK
        set(newColor) {
            for ((penColor, button) in buttons) {
                button.animateSelected(newColor == penColor)
            }
            field = newColor
            onColorChangedListener(newColor.value)
        }

    init {
        PenColor.entries.forEachIndexed { index, penColor ->
            val button = ColorRadiobuttonBinding.inflate(context.getLayoutInflater(), this, true)
            button.imageColor.imageTintList = ColorStateList.valueOf(penColor.value)
            button.root.setOnClickListener { color = penColor }

            // Flexible spacer between neighbouring color buttons
            if (index != PenColor.entries.lastIndex) {
                Space(context).apply {
                    layoutParams =
                        LayoutParams(
                            /* width = */ 0,
                            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        .apply { weight = 1f }
                }.let(::addView)
            }

            buttons.add(penColor to button)
        }

        color = PenColor.BLACK
    }

    private fun ColorRadiobuttonBinding.animateSelected(selected: Boolean) {
        val scale = if (selected) 1f else 0.5f
        imageBorder
            .animate()
            .scaleX(scale)
            .scaleY(scale)
            .start()
    }

    @get:ColorInt
    val selectedColor
        get() = color.value

    internal enum class PenColor(val id: Int, @ColorInt val value: Int) {
        BLACK(id = 0, value = Color.BLACK),
        BLUE(id = 1, value = Color.BLUE),
        RED(id = 2, value = Color.RED);

        fun next(): PenColor {
            // Cycles by id. For example, RED (2) gives (2 + 1) % 3 = 0, which is BLACK.
            return Companion.valueOf((id + 1) % 3)
        }

        companion object {
            /**
             * Throws NoSuchElementException from first when no entry has the given id.
             */
            fun valueOf(id: Int) = PenColor.entries.first { it.id == id }
        }
    }
}
