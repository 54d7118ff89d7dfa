/*
 * Contract for anything that hands out a Class object on request.
 */
package app.dimens

interface ClassProvider {
    fun provide(): Class<*>
}
