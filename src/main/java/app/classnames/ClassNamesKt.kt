/*
 * Memoizes b_2.getClassName per d_2 in a file-level map, computing and storing the name on first
 * lookup.
 */
package app.classnames

import fr.d_2
import vv.b_2

private val classNames: MutableMap<d_2<*>, String> = b_2.safeHashMap()

fun d_2<*>.getFullName(): String {
    return classNames[this] ?: saveCache()
}

fun d_2<*>.saveCache(): String {
    val name = b_2.getClassName(this)
    classNames[this] = name
    return name
}
