package util

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

/**
 * Stand-in: the first commit imports this reader of styled attributes but has no copy of it. Each
 * getter reads one index of the TypedArray and falls back to the default when it holds no value.
 */
object TypedArrayReader {

    fun getString(array: TypedArray, index: Int): String? = array.getString(index)

    fun getString(array: TypedArray, index: Int, default: String): String = array.getString(index) ?: default

    fun getDrawable(array: TypedArray, index: Int): Drawable? = array.getDrawable(index)

    fun getInt(array: TypedArray, index: Int, default: Int): Int = array.getInt(index, default)

    fun getBoolean(array: TypedArray, index: Int, default: Boolean): Boolean = array.getBoolean(index, default)

    /** In pixels; default is in pixels too. */
    fun getDimension(array: TypedArray, index: Int, default: Int): Int = array.getDimensionPixelSize(index, default)

    /** Null when the attribute is not set. */
    fun getColor(array: TypedArray, index: Int): Int? = if (array.hasValue(index)) array.getColor(index, 0) else null
}
