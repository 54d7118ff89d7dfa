/*
 * A size in sp, converted through scaledDensity.
 */
package ui.dimension

import android.content.Context

class SpDimension(private val sp: Int) : Dimension {
    /**
     * This goes through toPx and so truncates twice: 10 sp at scaledDensity 2.75 gives 27 px,
     * which at density 2.0 gives 13 dp.
     */
    override fun toDp(context: Context): Int = (toPx(context) / context.density).toInt()

    override fun toPx(context: Context): Int = (context.scaledDensity * sp.toFloat()).toInt()

    override fun toSp(context: Context): Int = sp

}
