package app.android

import android.os.Build
import android.view.View
import androidx.annotation.Px
import androidx.annotation.RequiresApi

/**
 * Sets asymmetric bottom padding to a [View]
 */
fun View.setPaddingBottom(@Px bottom: Int) {
    // Other sides are re-read from the view so only the bottom changes.
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

/**
 * Sets asymmetric end padding to a [View]
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun View.setPaddingEnd(@Px end: Int) {
    // Start and end follow layout direction, unlike the left and right setters.
    setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)
}

/**
 * Sets symmetric left and right padding to a [View]
 */
fun View.setPaddingHorizontal(@Px value: Int) {
    // Left and right are absolute, so right-to-left layouts see the same sides.
    setPadding(value, paddingTop, value, paddingBottom)
}

/**
 * Sets asymmetric left padding to a [View]
 */
fun View.setPaddingLeft(@Px left: Int) {
    setPadding(left, paddingTop, paddingRight, paddingBottom)
}

/**
 * Sets asymmetric right padding to a [View]
 */
fun View.setPaddingRight(@Px value: Int) {
    setPadding(paddingLeft, paddingTop, value, paddingBottom)
}

/**
 * Sets asymmetric start padding to a [View]
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun View.setPaddingStart(@Px value: Int) {
    // End padding is kept from the current relative padding, not from paddingRight.
    setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Sets asymmetric top padding to a [View]
 */
fun View.setPaddingTop(@Px top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

/**
 * Sets symmetric top, bottom padding to a [View]
 */
fun View.setPaddingVertical(@Px value: Int) {
    setPadding(paddingLeft, value, paddingRight, value)
}
