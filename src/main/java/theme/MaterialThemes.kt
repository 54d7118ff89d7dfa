package theme

import android.content.res.Resources
import android.util.TypedValue
import com.google.android.material.R

/**
 * Stand-in: the first commit imports this check but has no copy of it. True when the theme sets
 * Material's isMaterial3Theme attribute, as the Material3 themes do.
 */
fun Resources.Theme.isMaterial3(): Boolean {
    val value = TypedValue()
    return resolveAttribute(R.attr.isMaterial3Theme, value, true) && value.data != 0
}
