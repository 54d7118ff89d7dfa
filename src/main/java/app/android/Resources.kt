package app.android

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import app.resources.ResourceStyle

/**
 * Converts density independent pixels to device specific pixels.
 */
fun Resources.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()

/**
 * Returns the floating point value for a given resource identifier.
 */
fun Resources.getFloat(@DimenRes dimenId: Int): Float {
    val outValue = TypedValue()
    // Passing true resolves references so the final value is read.
    getValue(dimenId, outValue, true)
    return outValue.float
}

/**
 * Returns the raw pixel dimension as defined in the XML layout file.
 */
fun Resources.getLayoutDimension(@DimenRes id: Int): Int {
    val tv = TypedValue()
    getValue(id, tv, true)
    // Plain integer values are taken as raw pixels and returned unscaled.
    if (tv.type >= TypedValue.TYPE_FIRST_INT && tv.type <= TypedValue.TYPE_LAST_INT) {
        return tv.data
    }
    // Dimension units are scaled by display metrics, then truncated; 10.7px becomes 10.
    return tv.getDimension(displayMetrics).toInt()
}

/**
 * Returns a [ResourceStyle] for the given style resource identifier.
 */
fun Resources.getStyle(@StyleRes id: Int): ResourceStyle {
    return ResourceStyle(id)
}
