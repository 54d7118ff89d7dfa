/*
 * Wraps a callback supplied by the caller so exceptions can be logged without stopping execution.
 * The constructor is private, so instances come only from Factory.create, and each log call passes
 * its arguments on unchanged.
 */
package crashlog

import android.content.Context
import exceptions.Thrower

// Useful to log exception without stopping application execution
class CrashLogger private constructor(
    private val onCrashLog: (message: String?, tag: String?, t: Exception?, context: Context) -> Unit
) : Thrower {

    fun log(message: String?, tag: String?, t: Exception?, context: Context) {
        onCrashLog(message, tag, t, context)
    }

    companion object Factory {
        fun create(onCrashLog: (
            message: String?,
            tag: String?,
            t: Exception?,
            context: Context
        ) -> Unit): CrashLogger {
            return CrashLogger(onCrashLog)
        }
    }
}
