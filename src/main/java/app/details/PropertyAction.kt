/*
 * Lists the three kinds of action a property entry can carry.
 */
package app.details

enum class PropertyAction {
    GO_TO, COPY_DIRECT_LINK, LACK
}
