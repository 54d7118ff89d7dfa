/*
 * Reports whether the given decoration is attached, comparing each decoration index by equality;
 * false when none match.
 */
package recyclerview.decor

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.containsDecoration(decor: RecyclerView.ItemDecoration): Boolean {
    for (iteration in 0 until itemDecorationCount) {
        if (getItemDecorationAt(iteration) == decor) {
            return true
        }
    }
    return false
}
