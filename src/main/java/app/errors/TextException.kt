/*
 * Message-only Throwable that extends Throwable directly, so catching Exception misses it.
 */
package app.errors

class TextException(s: String) : Throwable(s)
