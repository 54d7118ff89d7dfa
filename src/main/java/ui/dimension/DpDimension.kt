/*
 * A size in dp; toPx multiplies by density and truncates, so 10 dp at density 2.75 gives 27 px.
 */
package ui.dimension

import android.content.Context

class DpDimension(private val dp: Int) : Dimension {
    override fun toDp(context: Context): Int = dp

    override fun toPx(context: Context): Int = (dp.toFloat() * context.density).toInt()

    override fun toSp(context: Context): Int = (toPx(context) / context.scaledDensity).toInt()
}
