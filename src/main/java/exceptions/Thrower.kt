/*
 * Gives implementers a default method that always throws a RuntimeException; its generic return
 * type lets a call stand in for any expression.
 */
package exceptions

interface Thrower {
    fun <T> throwException(message: String = "Controller property is not setup"): T {
        throw RuntimeException(message)
    }
}
