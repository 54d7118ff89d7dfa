/*
 * Small view helpers for dp-to-pixel conversion and resizing a view's height.
 */
package app.scanner

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

fun convertDpToPixel(dp: Int, context: Context): Float {
    val resources = context.resources
    // Example: 10 dp at 320 dpi gives 10 × 320 / 160 = 20 px.
    return dp.toFloat() * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun setNewHeight(view: View, height: Int) {
    val layoutParams = view.layoutParams
    layoutParams.height = height
    // Reassigning layoutParams makes the view request a new layout.
    view.layoutParams = layoutParams
}
