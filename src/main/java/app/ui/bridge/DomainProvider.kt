/*
 * Exposes a caller-supplied callback as currentDomain; each read reruns it, so the value can
 * change between reads.
 */
package app.ui.bridge

import exceptions.Thrower

class DomainProvider private constructor(
    private val onCurrentDomain: () -> String
) : Thrower {

    val currentDomain
        get() = onCurrentDomain.invoke()

    companion object Factory {
        fun create(onCurrentDomain: () -> String) = DomainProvider(onCurrentDomain)
    }
}
