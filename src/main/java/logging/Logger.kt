/*
 * Declares one logging method for each severity, from verbose to error. Each takes an optional
 * tag, a message and an optional throwable.
 */
package logging

import logtypes.LogMessage
import logtypes.LogTag

interface Logger {
    fun v(tag: LogTag? = null, message: LogMessage, throwable: Throwable? = null)
    fun d(tag: LogTag? = null, message: LogMessage, throwable: Throwable? = null)
    fun i(tag: LogTag? = null, message: LogMessage, throwable: Throwable? = null)
    fun w(tag: LogTag? = null, message: LogMessage, throwable: Throwable? = null)
    fun e(tag: LogTag? = null, message: LogMessage, throwable: Throwable? = null)
}
