package ui.dimension

import android.content.Context

/**
 * Every conversion truncates toward zero with toInt(), so round trips can lose a unit.
 */
sealed interface Dimension {
    /**
     * 将尺寸转换为 dp
     */
    fun toDp(context: Context): Int

    /**
     * 将尺寸转换为 px
     */
    fun toPx(context: Context): Int

    /**
     * 将尺寸转换为 sp
     */
    fun toSp(context: Context): Int
}
