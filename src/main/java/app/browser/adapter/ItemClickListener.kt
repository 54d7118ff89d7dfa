/*
 * Declares callbacks for tapping and long-pressing an item at a position.
 */
package app.browser.adapter

interface ItemClickListener {
    fun itemClicked(position: Int)
    fun itemLongPressed(position: Int)
}
