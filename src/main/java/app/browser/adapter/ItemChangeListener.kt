/*
 * Declares callbacks for refreshing one item, all items, or a diffed list.
 */
package app.browser.adapter

interface ItemChangeListener<FR> {
    fun itemChanged(position: Int)
    fun dataSetChanged()
    fun refreshWithDifUtil(items: ArrayList<FR>)
}
