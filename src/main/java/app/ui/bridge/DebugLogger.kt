/*
 * Holds a logging callback supplied through create, and each log() call runs it once.
 */
package app.ui.bridge

import exceptions.Thrower

class DebugLogger private constructor(
    private val onLog: () -> Unit
) : Thrower {

    fun log() {
        onLog()
    }

    companion object Factory {
        fun create(onLog: () -> Unit) = DebugLogger(onLog)
    }
}
