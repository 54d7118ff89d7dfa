/*
 * Exposes a caller-supplied callback as isAllowed, which reruns it on each read instead of caching
 * the answer.
 */
package app.ui.bridge

import exceptions.Thrower

class AccessChecker private constructor(
    private val onIsAllowed: () -> Boolean
) : Thrower {

    val isAllowed: Boolean
        get() = onIsAllowed.invoke()

    companion object Factory {
        fun create(onIsAllowed: () -> Boolean) = AccessChecker(onIsAllowed)
    }
}
