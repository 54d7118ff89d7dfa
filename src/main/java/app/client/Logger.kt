/*
 * A logging contract with four tagged methods taking a message plus variable arguments; one also
 * takes a throwable.
 */
package app.client

interface Logger {
    fun d(tag: String, message: String, vararg args: Any?)
    fun e(tag: String, throwable: Throwable, message: String, vararg args: Any?)
    fun i(tag: String, message: String, vararg args: Any?)
    fun v(tag: String, message: String, vararg args: Any?)
}
