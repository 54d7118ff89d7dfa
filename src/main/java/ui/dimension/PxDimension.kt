/*
 * A size in raw pixels; each division truncates, so 27 px at density 2.75 gives 9 dp.
 */
package ui.dimension

import android.content.Context

class PxDimension(private val px: Int) : Dimension {
    override fun toDp(context: Context): Int = (px / context.density).toInt()

    override fun toPx(context: Context): Int = px

    override fun toSp(context: Context): Int = (px / context.scaledDensity).toInt()
}
